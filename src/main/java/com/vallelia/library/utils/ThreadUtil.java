package com.vallelia.library.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * <p> 线程工具类：主线程投递与后台执行</p>
 */
public class ThreadUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** one background thread: work handed to it (GPS fixes for the run's track) runs in the order it came */
    private static final ThreadPoolUtils pool = new ThreadPoolUtils(2, 1);

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * 在主线程执行，已在主线程时直接执行
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
