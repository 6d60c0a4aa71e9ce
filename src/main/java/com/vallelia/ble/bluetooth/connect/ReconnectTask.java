package com.vallelia.ble.bluetooth.connect;

import android.os.Handler;
import android.os.Looper;

import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.logs.LogTool;

/**
 * 重连：每次 start 计一次，等待一段时间后回调 onTry；超过最大次数回调 onOutOfMaxRtyTimes；stop 清零
 */
class ReconnectTask {

    interface IStateChangeListener {
        void onTry();

        void onOutOfMaxRtyTimes();
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static int sTimes = 0;
    private static IStateChangeListener sListener;

    private static final Runnable sTryRunnable = new Runnable() {
        @Override
        public void run() {
            IStateChangeListener listener = sListener;
            sListener = null;
            if (listener != null) {
                LogTool.p(ConnectConstants.LOG_TGA, "[ReconnectTask] try reconnect, times = " + sTimes);
                listener.onTry();
            }
        }
    };

    static void start(IStateChangeListener listener) {
        sHandler.removeCallbacks(sTryRunnable);
        sTimes++;
        if (sTimes > ConnectConstants.RECONNECT_MAX_TIMES) {
            LogTool.e(ConnectConstants.LOG_TGA, "[ReconnectTask] out of max retry times");
            sListener = null;
            listener.onOutOfMaxRtyTimes();
            return;
        }
        sListener = listener;
        sHandler.postDelayed(sTryRunnable, ConnectConstants.RECONNECT_DELAY_MS);
    }

    static void stop() {
        sHandler.removeCallbacks(sTryRunnable);
        sListener = null;
        sTimes = 0;
    }
}
