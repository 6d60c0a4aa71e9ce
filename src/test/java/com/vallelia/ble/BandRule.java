package com.vallelia.ble;

import android.app.Application;
import android.os.Looper;

import com.vallelia.ble.band.BandRadio;
import com.vallelia.ble.band.StandInBand;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's SDK and the stand-in band, as the app starts them; connects the two.
 */
final class BandRule {

    private BandRule() {
    }

    /** A fresh band on the air and the SDK started; returns the band. */
    static StandInBand start() {
        return start("DH115Plus HR");
    }

    /** A fresh band of the model on the air (a "DH130 Color Pay" asks for a code) and the SDK started. */
    static StandInBand start(String model) {
        StandInBand band = StandInBand.reset(model);
        Application app = RuntimeEnvironment.getApplication();
        BLEManager.onApplicationCreate(app);
        LocalDataManager.setBind(false);
        android.bluetooth.BluetoothAdapter.getDefaultAdapter().enable();
        BandRadio.on();
        return band;
    }

    /** Drops the link at the end of a test. */
    static void stop() {
        BLEManager.disConnect();
        run(0);
    }

    /** Lets the main looper run for the given time (radio, band answers, callbacks). */
    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Connects to the band and waits for the SDK's init after the connect. */
    static void connect(StandInBand band) {
        final boolean[] initCompleted = {false};
        ConnectCallBack.ICallBack callBack = new BaseConnectCallBack() {
            @Override
            public void onInitCompleted() {
                initCompleted[0] = true;
            }
        };
        BLEManager.registerConnectCallBack(callBack);
        BLEDevice device = new BLEDevice();
        device.mDeviceAddress = band.getMac();
        device.mDeviceName = band.getName();
        BLEManager.connect(device);
        for (int i = 0; i < 100 && !initCompleted[0]; i++) {
            run(100);
        }
        BLEManager.unregisterConnectCallBack(callBack);
        assertTrue("connected and initialised", BLEManager.isConnected() && initCompleted[0]);
    }

    /** Binds (the band's model binds without a code). */
    static void bind(StandInBand band) {
        BLEManager.bind();
        run(500);
        assertTrue(BLEManager.isBind());
    }

    static class BaseConnectCallBack implements ConnectCallBack.ICallBack {
        @Override
        public void onConnectStart() {
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnectSuccess() {
        }

        @Override
        public void onConnectFailed() {
        }

        @Override
        public void onConnectBreak() {
        }

        @Override
        public void onInDfuMode(BLEDevice device) {
        }

        @Override
        public void onInitCompleted() {
        }
    }
}
