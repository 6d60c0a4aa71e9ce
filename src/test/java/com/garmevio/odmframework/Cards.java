package com.garmevio.odmframework;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;

/**
 * For the framework's tests: the app's framework started the way VelreRel starts it (MainBoardImpl with
 * assets/config.json), the server stand-in that .ci/run starts, and a callback that waits for its answer.
 */
public final class Cards {

    private Cards() {
    }

    static Application boot() {
        Application app = RuntimeEnvironment.getApplication();
        // as VelreRel.onCreate: the logs, the band SDK, then the framework
        com.vallelia.library.utils.LogUtil.initRootPath("VelreRel");
        com.vallelia.ble.BLEManager.onApplicationCreate(app);
        com.vallelia.ble.BLEManager.init();
        com.solmeza.multi.ble.BleManager.init(app);
        com.solmeza.multi.util.BleScanTool.getInstance().init(app);
        MainBoard board = MainBoardImpl.getInstance();
        board.attachContext(app);
        try {
            ODMConfig.getInstance().load(app.getAssets().open("config.json"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        board.loadConfig(ODMConfig.getInstance());
        return app;
    }

    public static <T> T card(Class<T> type) {
        return type.cast(BusImpl.getInstance().getPresenter(type.getName()));
    }

    /** A mobile number no earlier test used. */
    public static String newMobile() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** The SMS code the server last issued for the mobile (it writes them to its log). */
    static String smsCode(String mobile) throws IOException {
        String code = null;
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("velrerel.server.log",
                "target/app-server/server.log")), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.startsWith("sms " + mobile + " ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Runs the main looper until the condition holds (the cards answer on the main thread). */
    public static void until(java.util.function.BooleanSupplier done) {
        until(done, 0);
    }

    /** The same, the main looper's clock moving on by tickMs each round (for the cards' delayed steps). */
    public static void until(java.util.function.BooleanSupplier done, long tickMs) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(tickMs));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    public static final class Answer<T> implements AngleFitCallback<T>, BaseCallback<T> {
        volatile boolean done;
        T value;
        AGException error;

        @Override
        public void success(T data) {
            value = data;
            done = true;
        }

        @Override
        public void error(AGException e) {
            error = e == null ? new AGException(0) : e;
            done = true;
        }

        Answer<T> await() {
            until(() -> done);
            return this;
        }

        public T ok() {
            await();
            if (error != null) {
                throw new AssertionError("error " + error.getErrorCode() + " " + error.getMessage());
            }
            return value;
        }

        int code() {
            await();
            return error == null ? 1 : error.getErrorCode();
        }
    }

    /** Registers a new user with the SMS code the server issues, logged in through AccoutManagerPresenter. */
    public static com.garmevio.odmframework.device.bean.UserInfoBean newUser(String mobile, String password) throws IOException {
        start.AppStart.current();
        Answer<String> sent = new Answer<>();
        com.garmevio.odmframework.device.networkdevice.AngleFitSdk.getInstance().getRegistCheckCode(mobile, sent);
        sent.ok();
        Answer<com.garmevio.odmframework.device.bean.UserInfoBean> user = new Answer<>();
        card(com.garmevio.odmframework.presenter.AccoutManagerPresenter.class).register(mobile, password, smsCode(mobile), user);
        return user.ok();
    }

    /**
     * Scans, connects and binds the stand-in band through DeviceBindPresenterCard as the bind screen does for its
     * model (no code): the settings are synced to it, then the bind.
     */
    public static com.vallelia.ble.band.StandInBand bindBand(com.vallelia.ble.band.StandInBand band) {
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        com.vallelia.ble.band.BandRadio.on();
        com.garmevio.odmframework.presenter.DeviceBindPresenterCard binder =
                card(com.garmevio.odmframework.presenter.DeviceBindPresenterCard.class);
        java.util.List<com.solmeza.multi.entity.BleDevice> found = new java.util.ArrayList<>();
        binder.setScanCallback(new com.garmevio.odmframework.presenter.DeviceBindPresenterCard.IScanCallBack() {
            public void onFind(com.solmeza.multi.entity.BleDevice device) { found.add(device); }
            public void onFinish() { }
        });
        binder.startScan("DH115 plus HR", false, false);
        until(() -> !found.isEmpty(), 20);
        binder.removeScanCallback();

        boolean[] connected = new boolean[1];
        binder.connect(band.getMac(), new com.garmevio.odmframework.presenter.DeviceBindPresenterCard.IConnctCallBack() {
            public void connectSuccess() { connected[0] = true; }
            public void connectFaild() { }
        });
        until(() -> connected[0], 20);

        boolean[] bound = new boolean[1];
        binder.setiBindCallBack(new com.garmevio.odmframework.presenter.DeviceBindPresenterCard.IBindCallBack() {
            public void bindFaild() { }
            public void bindSuccess() { bound[0] = true; }
        });
        binder.sendBindCmd();
        until(() -> bound[0], 20);
        return band;
    }

    /** The service of this class the code last asked to start (AMap starts its own too). */
    public static android.content.Intent startedService(Application app, Class<?> service) {
        android.content.Intent found = null;
        android.content.Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (service.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }

    static VelreRelDao dao() {
        return VelreRelDao.getInstance();
    }
}
