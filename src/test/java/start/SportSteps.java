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
        String code = AccountSteps.smsCode(mobile);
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

    private static final java.util.Map<String, android.app.Service> SERVICES = new java.util.HashMap<>();

    /**
     * Idles the main looper until the condition holds (at most 15 s), meanwhile running the services the app starts
     * and ending those it stops, as Android would (Robolectric only records both).
     */
    public static boolean served(BooleanSupplier condition) throws Exception {
        for (int t = 0; t < 150; t++) {
            serve();
            if (condition.getAsBoolean()) {
                return true;
            }
            AppStart.idle(100);
        }
        return condition.getAsBoolean();
    }

    private static void serve() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        AppStart.endFinished(OPEN);//a finished screen goes
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            String name = i.getComponent() == null ? null : i.getComponent().getClassName();
            if (name == null || !name.startsWith("cn.velrerel.ido.ui.sport")) {
                continue;
            }
            // called as Android calls them, without the controller's idling (AMap's wait for its own service, which
            // Robolectric never binds, would sleep the looper's clock forward and run the countdown past the start)
            if (!SERVICES.containsKey(name)) {
                android.app.Service service = Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), i).get();
                service.onCreate();
                SERVICES.put(name, service);
            }
            SERVICES.get(name).onStartCommand(i, 0, 1);
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            android.app.Service service = i.getComponent() == null ? null : SERVICES.remove(i.getComponent().getClassName());
            if (service != null) {
                service.onDestroy();
            }
        }
    }

    /** Whether the service runs (started through served() and not stopped since). */
    public static boolean running(Class<?> service) {
        return SERVICES.containsKey(service.getName());
    }

    /** Waits for the app to ask for the activity and starts it as Android would (Robolectric only records it). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        return next(type, false);
    }

    /** As next(), and the services the screen starts as it is created run before it goes on (as on Android). */
    public static <T extends Activity> T nextServed(Class<T> type) throws Exception {
        return next(type, true);
    }

    private static <T extends Activity> T next(Class<T> type, boolean serve) throws Exception {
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
        Phone.top(intent[0].getComponent());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent[0]);
        if (serve) {
            // the countdown's animations take their time, as on a phone (Robolectric's scale ends them at once)
            android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 1f);
            controller.create();
            serve();
            controller.start().postCreate(null).resume().visible();
        } else {
            controller.setup();
        }
        OPEN.add(controller);
        return Phone.shown(controller.get());
    }

    /**
     * A new user logged in (HomeSteps.newUser). A process has one Application: VelreRel keeps the first it sees in a
     * static (an earlier test's here) and its server answers point SPUtils at it; this run's is the app's own.
     */
    public static void newUser() throws Exception {
        java.lang.reflect.Field instance = cn.velrerel.ido.VelreRel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
        HomeSteps.newUser();
    }

    /**
     * Starts the app (a user logged in) and returns the main screen; under load the launcher's route can come after
     * the app first settles, then it is waited for.
     */
    public static FragmentActivity main() throws Exception {
        Activity top = AppStart.run();
        if (!(top instanceof cn.velrerel.ido.ui.activity.MainActivity)) {
            top = next(cn.velrerel.ido.ui.activity.MainActivity.class);
        }
        return (FragmentActivity) top;
    }

    /** Closes the screens next() opened, as Android would when they finish (Robolectric leaves them alive). */
    public static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
        for (android.app.Service service : SERVICES.values()) {
            service.onDestroy();
        }
        SERVICES.clear();
        try {
            android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
