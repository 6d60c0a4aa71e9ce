/*
 * Detects slow main-thread messages: startMonitor posts a stack-dump task with a 1000 ms delay on
 * a background HandlerThread, and stopMonitor removes it. A dump is logged only when the gap
 * between the two calls exceeds that delay. The one instance is built at class load, which starts
 * the thread before getInstance returns.
 */
package com.vallelia.library.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.vallelia.library.utils.LogUtil;

public class LogMonitor {
    private static LogMonitor instance = new LogMonitor();

    private HandlerThread logThread = new HandlerThread("log");
    private Handler handler;

    private LogMonitor() {
        logThread.start();
        handler = new Handler(logThread.getLooper());
    }

    public static LogMonitor getInstance() {
        return instance;
    }


    /**
     * A single static Runnable shared by both methods, so removeCallbacks with this same object
     * drops each pending post of it.
     */
    private static Runnable stackDumpTask = new Runnable() {
        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            // Reads the main thread's stack while the slow message is still running, which shows
            // where it is stuck.
            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
            for (StackTraceElement element : stackTrace) {
                sb.append(element.toString() + "\n");
            }
            Log.e("TAG---这是卡顿信息", sb.toString());
            LogUtil.writeCountyLog("卡顿信息 "+sb.toString());

        }
    };

    public void startMonitor() {
        handler.postDelayed(stackDumpTask, 1000);
    }

    public void stopMonitor() {
        handler.removeCallbacks(stackDumpTask);
    }
}
