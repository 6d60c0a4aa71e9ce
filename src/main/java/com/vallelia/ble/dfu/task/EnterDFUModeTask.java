package com.vallelia.ble.dfu.task;

import static com.vallelia.ble.dfu.DFUConstants.LOG_TAG;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.EnterDfuModeCallback;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.cmd.CmdHelper;

/**
 * 让已连接的设备进入DFU模式（命令 400）
 */
public class EnterDFUModeTask {

    public interface IResult {
        void onSuccess();

        void onFailed(String error);

        void onConnectBreak();
    }

    static final long TIME_OUT_MS = 10 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IResult mResult;

    private final EnterDfuModeCallback.ICallBack mEnterDfuCallBack = new EnterDfuModeCallback.ICallBack() {
        @Override
        public void onSuccess() {
            IResult r = finish();
            if (r != null) {
                r.onSuccess();
            }
        }

        @Override
        public void onError(EnterDfuModeCallback.DfuError error) {
            IResult r = finish();
            if (r != null) {
                r.onFailed(String.valueOf(error));
            }
        }
    };

    private final ConnectStateListener mConnectListener = new ConnectStateListener() {
        @Override
        public void onConnectBreak() {
            IResult r = finish();
            if (r != null) {
                r.onConnectBreak();
            }
        }
    };

    public void start(IResult result) {
        stop();
        LogTool.p(LOG_TAG, "[EnterDFUModeTask] to enter dfu mode");
        mResult = result;
        CallBackManager.getManager().registerEnterDfuModeCallBack(mEnterDfuCallBack);
        CallBackManager.getManager().registerConnectCallBack(mConnectListener);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IResult r = finish();
                if (r != null) {
                    r.onFailed("time out");
                }
            }
        }, TIME_OUT_MS);
        CmdHelper.enterDfuMode();
    }

    public void stop() {
        finish();
    }

    private IResult finish() {
        mHandler.removeCallbacksAndMessages(null);
        CallBackManager.getManager().unregisterEnterDfuModeCallBack(mEnterDfuCallBack);
        CallBackManager.getManager().unregisterConnectCallBack(mConnectListener);
        IResult r = mResult;
        mResult = null;
        return r;
    }
}
