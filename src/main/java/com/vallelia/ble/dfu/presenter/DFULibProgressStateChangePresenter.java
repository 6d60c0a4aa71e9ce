package com.vallelia.ble.dfu.presenter;

import static com.vallelia.ble.dfu.DFUConstants.LOG_TAG;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.logs.LogTool;

/**
 * 监视Nordic升级库的进度：开始后若长时间没有任何状态变化，则回调超时
 */
public class DFULibProgressStateChangePresenter implements IDFULibProgressStateChange {

    /**
     * 升级库无响应的超时回调
     */
    public interface IDFULibProgressStateTimeOutListener {
        void onTimeOut();
    }

    /**
     * 升级库多久没有状态变化算超时
     */
    static final long NO_STATE_CHANGE_TIME_OUT_MS = 60 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IDFULibProgressStateTimeOutListener mTimeOutListener;

    private final Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            IDFULibProgressStateTimeOutListener listener = mTimeOutListener;
            mTimeOutListener = null;
            if (listener != null) {
                LogTool.e(LOG_TAG, "[DFULibProgressStateChangePresenter] no state change, time out");
                listener.onTimeOut();
            }
        }
    };

    @Override
    public void onStart(IDFULibProgressStateTimeOutListener timeOutListener) {
        mTimeOutListener = timeOutListener;
        restartTimer();
    }

    @Override
    public void onStateChange() {
        if (mTimeOutListener != null) {
            restartTimer();
        }
    }

    @Override
    public void onEnd() {
        mTimeOutListener = null;
        mHandler.removeCallbacks(mTimeOutRunnable);
    }

    private void restartTimer() {
        mHandler.removeCallbacks(mTimeOutRunnable);
        mHandler.postDelayed(mTimeOutRunnable, NO_STATE_CHANGE_TIME_OUT_MS);
    }
}
