package com.vallelia.ble.dfu.task;

import static com.vallelia.ble.dfu.DFUConstants.LOG_TAG;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.connect.ConnectStateHelper;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.logs.LogTool;

/**
 * 连接要升级的设备
 */
public class DFUConnectTask {

    public interface IResult {
        void onConnectSuccess();

        void onConnectFailed();

        void onAlreadyInDfuMode();
    }

    static final long TIME_OUT_MS = 30 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IResult mResult;

    private final ConnectStateListener mConnectListener = new ConnectStateListener() {
        @Override
        public void onConnectSuccess() {
            IResult r = finish();
            if (r != null) {
                r.onConnectSuccess();
            }
        }

        @Override
        public void onConnectFailed() {
            failed();
        }

        @Override
        public void onConnectBreak() {
            failed();
        }

        @Override
        public void onInDfuMode(BLEDevice device) {
            IResult r = finish();
            if (r != null) {
                r.onAlreadyInDfuMode();
            }
        }
    };

    public void start(IResult result, BLEDevice device) {
        stop();
        LogTool.p(LOG_TAG, "[DFUConnectTask] connect " + device);
        mResult = result;
        CallBackManager.getManager().registerConnectCallBack(mConnectListener);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogTool.e(LOG_TAG, "[DFUConnectTask] time out");
                failed();
            }
        }, TIME_OUT_MS);
        ConnectStateHelper.getHelper().toDfuConnect(device);
    }

    public void stop() {
        finish();
    }

    private void failed() {
        IResult r = finish();
        if (r != null) {
            r.onConnectFailed();
        }
    }

    private IResult finish() {
        mHandler.removeCallbacksAndMessages(null);
        CallBackManager.getManager().unregisterConnectCallBack(mConnectListener);
        IResult r = mResult;
        mResult = null;
        return r;
    }
}
