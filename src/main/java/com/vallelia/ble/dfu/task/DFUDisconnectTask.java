package com.vallelia.ble.dfu.task;

import static com.vallelia.ble.dfu.DFUConstants.LOG_TAG;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.logs.LogTool;

/**
 * 断开当前连接，让出设备给升级库
 */
public class DFUDisconnectTask {

    public interface IResult {
        void onFinished();
    }

    static final long TIME_OUT_MS = 5 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IResult mResult;

    private final ConnectStateListener mConnectListener = new ConnectStateListener() {
        @Override
        public void onConnectBreak() {
            finished();
        }
    };

    public void start(IResult result) {
        stop();
        mResult = result;
        if (!DeviceManager.isConnected()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    finished();
                }
            });
            return;
        }
        LogTool.p(LOG_TAG, "[DFUDisconnectTask] disconnect");
        CallBackManager.getManager().registerConnectCallBack(mConnectListener);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finished();
            }
        }, TIME_OUT_MS);
        DeviceManager.disConnect();
    }

    public void stop() {
        mHandler.removeCallbacksAndMessages(null);
        CallBackManager.getManager().unregisterConnectCallBack(mConnectListener);
        mResult = null;
    }

    private void finished() {
        IResult r = mResult;
        stop();
        if (r != null) {
            r.onFinished();
        }
    }
}
