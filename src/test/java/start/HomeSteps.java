package start;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;
import com.garmevio.odmframework.presenter.DeviceBindPresenterCard;
import com.solmeza.multi.entity.BleDevice;
import com.vallelia.ble.band.StandInBand;
import com.vallelia.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * For the home and band tabs' tests: a fresh user logged in (the guide already seen), the stand-in band bound through
 * the bind card as the bind screens do, waits on the looper, and a user's pull on a list.
 */
public final class HomeSteps {

    private HomeSteps() {
    }

    /** Registers a new user with the SMS code the server issues; the next start goes to the main screen. */
    public static void newUser() throws Exception {
        // an earlier test's Application may still stand in SPUtils (a static); this run's is the app's own
        SPUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // VelreRel keeps the first Application it sees (a process has one) and code re-inits SPUtils with it
        AppStart.current();
        SPUtils.put("IS_FIRST_START", false);
        // ButterKnife turns its clicks off until a posted runnable turns them on; an earlier test's looper may have
        // been dropped with it still queued (a process would have run it)
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // an earlier test's link to its band may still stand (the SDK keeps it in statics; a process has one)
        com.vallelia.ble.BLEManager.disConnect();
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

    /** Scans, connects and binds the stand-in band as the bind screen does for its model (no code). */
    public static StandInBand bindBand() throws Exception {
        return bindBand("DH115Plus HR");
    }

    /** The same with a band of the model picked from the model list (a model bound without a code). */
    public static StandInBand bindBand(String model) throws Exception {
        StandInBand band = StandInBand.reset(model);
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        com.vallelia.ble.band.BandRadio.on();
        DeviceBindPresenterCard binder = (DeviceBindPresenterCard) BusImpl.getInstance().getPresenter(DeviceBindPresenterCard.class.getName());
        final List<BleDevice> found = new ArrayList<>();
        binder.setScanCallback(new DeviceBindPresenterCard.IScanCallBack() {
            public void onFind(BleDevice device) { found.add(device); }
            public void onFinish() { }
        });
        binder.startScan(model, false, false);
        until(() -> !found.isEmpty());
        binder.removeScanCallback();
        final boolean[] state = new boolean[3];
        binder.connect(band.getMac(), new DeviceBindPresenterCard.IConnctCallBack() {
            public void connectSuccess() { state[0] = true; }
            public void connectFaild() { }
        });
        until(() -> state[0]);
        binder.setiBindCallBack(new DeviceBindPresenterCard.IBindCallBack() {
            public void bindFaild() { }
            public void bindSuccess() { state[1] = true; }
        });
        binder.sendBindCmd();
        until(() -> state[1]);
        return band;
    }

    /**
     * Lets the looper run (with real time for the server's threads) until the condition holds, at most 20 s; the
     * services the app starts meanwhile are run as Android would (Robolectric only records them).
     */
    public static void until(BooleanSupplier done) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (int t = 0; t < 600 && !done.getAsBoolean(); t++) {
            // a started service is created before what the looper holds runs, as Android queues its creation
            android.content.Intent service;
            while ((service = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null) {
                if (service.getComponent() != null && service.getComponent().getClassName().startsWith("com.garmevio")) {
                    org.robolectric.Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                            .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                }
            }
            AppStart.idle(100);
        }
        assertTrue("not in time", done.getAsBoolean());
    }

    /** A user's pull down on the view (the list's pull to refresh). */
    public static void pull(View view) {
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + 10;
        float y = at[1] + 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 800, 0));
    }

    /** The next activity of this type the app asked to start (others it started meanwhile are passed over), started. */
    public static <T extends Activity> T next(Class<T> type) {
        android.content.Intent intent;
        do {
            intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        assertTrue("started " + type.getSimpleName(), intent != null);
        return start(type, intent);
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen as Android would; close() ends it (a finished screen lets go of its presenter's callbacks). */
    public static <T extends Activity> T start(Class<T> type, android.content.Intent intent) {
        Phone.top(new android.content.ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), type));
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return Phone.shown(controller.get());
    }

    /** Ends the screens the test started, last first, as Android destroys finished ones, and drops the band's link. */
    public static void close() {
        com.vallelia.ble.BLEManager.disConnect();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                started.get(i).destroy();
            }
        }
        started.clear();
        // the screens the host started (AppStart.run) end too: their presenters would stay in the band SDK's static
        // callback lists and answer the next test's band (a process has one main screen)
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor =
                androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (androidx.test.runner.lifecycle.Stage stage : androidx.test.runner.lifecycle.Stage.values()) {
            String name = stage.name();
            for (Activity activity : new ArrayList<>(monitor.getActivitiesInStage(stage))) {
                try {
                    if (name.equals("RESUMED")) {
                        instrumentation.callActivityOnPause(activity);
                    }
                    if (name.equals("RESUMED") || name.equals("PAUSED") || name.equals("STARTED") || name.equals("RESTARTED")) {
                        instrumentation.callActivityOnStop(activity);
                    }
                    if (!name.equals("DESTROYED") && !name.equals("PRE_ON_CREATE")) {
                        instrumentation.callActivityOnDestroy(activity);
                    }
                } catch (RuntimeException e) {
                    // a screen that cannot end cleanly here is left as it is
                }
            }
        }
        AppStart.endServices(); // and the services the host started, for the same reason
    }

    private static <T> Answer<T> answer(final boolean[] done) {
        return new Answer<T>() {
            public void success(T o) {
                done[0] = true;
            }

            public void error(AGException e) {
                done[0] = true;
            }
        };
    }

    private abstract static class Answer<T> implements AngleFitCallback<T>, com.garmevio.odmframework.callback.BaseCallback<T> {
    }

    /** The row of a list that shows this name (the list laid out as on a phone screen, so every row is there). */
    public static View row(android.support.v7.widget.RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
