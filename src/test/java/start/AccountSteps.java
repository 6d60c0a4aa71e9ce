package start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.velrerel.ido.R;
import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.activity.MainActivity;
import cn.velrerel.ido.ui.login.activity.LoginActivity;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account steps for the account screens' tests: a fresh mobile on the server, the SMS code it logged, waiting. */
public final class AccountSteps {

    private AccountSteps() {
    }

    public static String newMobile() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Registers a new account on the server (SMS code, then register) and returns its mobile. */
    public static String register(String password) throws Exception {
        String mobile = newMobile();
        final boolean[] done = {false};
        AngleFitSdk.getInstance().getRegistCheckCode(mobile, answer(done));
        until(() -> done[0]);
        done[0] = false;
        ((AccoutManagerPresenter) BusImpl.getInstance().getPresenter(AccoutManagerPresenter.class.getName()))
                .register(mobile, password, smsCode(mobile), answer(done));
        until(() -> done[0]);
        return mobile;
    }

    /** A new account logged in through the login screen (the app then holds its session); returns its mobile. */
    public static String loggedIn(String password) throws Exception {
        String mobile = register(password);
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_phone).performClick();
        started(MainActivity.class);
        return mobile;
    }

    /** The account as the server holds it (a fresh login's answer). */
    public static UserInfoBean serverUser(String mobile, String password) throws Exception {
        final UserInfoBean[] user = {null};
        final boolean[] done = {false};
        AngleFitSdk.getInstance().logon(mobile, password, new AngleFitCallback<UserInfoBean>() {
            @Override
            public void success(UserInfoBean o) {
                user[0] = o;
                done[0] = true;
            }

            @Override
            public void error(AGException e) {
                done[0] = true;
            }
        });
        until(() -> done[0]);
        return user[0];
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

    /** The last SMS code the server logged for this mobile, or null. */
    public static String smsCode(String mobile) throws Exception {
        List<String> codes = smsCodes(mobile);
        return codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** The SMS codes the server logged for this mobile, oldest first. */
    public static List<String> smsCodes(String mobile) throws Exception {
        List<String> codes = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("velrerel.server.log")), StandardCharsets.UTF_8)) {
            if (line.startsWith("sms " + mobile + " ")) {
                codes.add(line.substring(line.lastIndexOf(' ') + 1));
            }
        }
        return codes;
    }

    /** Idles the main looper until the condition holds (at most 15 s); fails if it never does. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int t = 0; t < 600; t++) {
            if (condition.call()) {
                return;
            }
            AppStart.idle(100);
        }
        assertTrue("condition not reached", condition.call());
    }

    /** Waits for the app to start an activity of this type and returns its intent. */
    public static Intent started(Class<? extends Activity> type) throws Exception {
        final Intent[] found = {null};
        until(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        current();
        Phone.top(new android.content.ComponentName(RuntimeEnvironment.getApplication(), type));
        return Phone.shown(Robolectric.buildActivity(type, intent).setup().get());
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Robolectric makes a new Application for each test in one process; VelreRel.getInstance() keeps the first
     * (a process on a phone has one): point it at this test's. Butterknife's click guard waits for a re-enable it
     * posts to the main loop; a test that ends on a click drops it: let clicks through again.
     */
    private static void current() {
        try {
            java.lang.reflect.Field instance = VelreRel.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, RuntimeEnvironment.getApplication());
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap: a moment after the last one (Butterknife's click guard lets one click through per frame). */
    public static void tap(View view) throws Exception {
        AppStart.idle(100);
        current();
        view.performClick();
    }

    public static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view.isShown() ? ((TextView) view).getText().toString() : "";
    }
}
