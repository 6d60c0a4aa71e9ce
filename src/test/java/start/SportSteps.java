package start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Steps the sport and calendar tests share: a fresh user logged in on the replacement server; the next screen. */
public final class SportSteps {

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private SportSteps() {
    }

    /** Registers a fresh account with the server's SMS code, as the login screen does; the app is then logged in. */
    public static void logIn() throws Exception {
        AppStart.current();
        String mobile = "138" + String.format("%08d", new Random().nextInt(100000000));
        final boolean[] done = {false};
        AngleFitSdk.getInstance().getRegistCheckCode(mobile, answer(done));
        until(() -> done[0]);
        done[0] = false;
        String code = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("velrerel.server.log")), StandardCharsets.UTF_8)) {
            if (line.startsWith("sms " + mobile + " ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        ((AccoutManagerPresenter) BusImpl.getInstance().getPresenter(AccoutManagerPresenter.class.getName()))
                .register(mobile, "123456", code, answer(done));
        until(() -> done[0]);
    }

    /** Idles the main looper until the condition holds (at most 15 s). */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int t = 0; t < 150 && !condition.getAsBoolean(); t++) {
            AppStart.idle(100);
        }
        return condition.getAsBoolean();
    }

    /** Waits for the app to ask for the activity and starts it as Android would (Robolectric only records it). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] intent = {null};
        until(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    intent[0] = i;
                }
            }
            return intent[0] != null;
        });
        if (intent[0] == null) {
            return null;
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent[0]).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Closes the screens next() opened, as Android would when they finish (Robolectric leaves them alive). */
    public static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** The fragment of the given type on the activity's pager. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static <T> AngleFitCallback<T> answer(final boolean[] done) {
        return new AngleFitCallback<T>() {
            @Override
            public void success(T o) {
                done[0] = true;
            }

            @Override
            public void error(AGException e) {
                done[0] = true;
            }
        };
    }
}
