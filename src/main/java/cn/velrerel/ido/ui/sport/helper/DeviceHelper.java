/*
 * Forwards BLE connection events to a listener. The constructor registers a connect callback with
 * BLEManager, and of its events only connection success and connection break reach the listener,
 * as onConnected and onDisconnected. clearListener drops the listener and unregisters the
 * callback, so it must be called when the owner is done or the callback stays registered.
 */
package cn.velrerel.ido.ui.sport.helper;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.library.utils.DebugLog;

public class DeviceHelper {

    private OnDeviceStatusChangeListener statusListener;

    public DeviceHelper(OnDeviceStatusChangeListener statusListener) {
        this.statusListener = statusListener;
        registerCallBack();
    }

    private void registerCallBack() {
        BLEManager.registerConnectCallBack(callBack);
    }

    /**
     * Kept as a field so the same instance can be passed to both register and unregister.
     */
    ConnectCallBack.ICallBack callBack = new ConnectCallBack.ICallBack() {

        @Override
        public void onConnectStart() {

        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnectSuccess() {
            if (statusListener != null) {
                statusListener.onConnected();
            }
        }

        @Override
        public void onConnectFailed() {

        }

        @Override
        public void onConnectBreak() {
            DebugLog.info("onBLEDisConnected: ");
            if (statusListener != null) {
                statusListener.onDisconnected();
            }
        }

        @Override
        public void onInitCompleted() {

        }

        @Override
        public void onInDfuMode(BLEDevice bleDevice) {

        }
    };

    public void clearListener(){
        statusListener = null;
        BLEManager.unregisterConnectCallBack(callBack);
    }


    public interface OnDeviceStatusChangeListener {

        void onConnected();

        void onDisconnected();
    }

}
