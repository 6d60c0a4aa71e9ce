package com.vallelia.ble.common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * 超时任务: 到时未被停止则回调 onTimeOut
 */
public class TimeOutTaskManager {

    public interface ITimeOut {
        void onTimeOut();
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<Integer, Runnable> TASKS = new HashMap<>();
    private static int sNextId = 0;

    /**
     * @return 任务id, 用于 stopTask
     */
    public static synchronized int startTask(final ITimeOut timeOut, long delayMs) {
        final int id = ++sNextId;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (TimeOutTaskManager.class) {
                    if (TASKS.remove(id) == null) {
                        return;
                    }
                }
                timeOut.onTimeOut();
            }
        };
        TASKS.put(id, runnable);
        HANDLER.postDelayed(runnable, delayMs);
        return id;
    }

    /**
     * @return 任务还未超时并被停止时返回true
     */
    public static synchronized boolean stopTask(int id) {
        Runnable runnable = TASKS.remove(id);
        if (runnable == null) {
            return false;
        }
        HANDLER.removeCallbacks(runnable);
        return true;
    }
}
