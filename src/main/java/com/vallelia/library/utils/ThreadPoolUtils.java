/*
 * Holds an ExecutorService picked by a type code at construction; execute hands each Runnable
 * straight to it, so concurrency and ordering follow the chosen pool.
 */
package com.vallelia.library.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ThreadPoolUtils {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private ExecutorService executor;

    private ScheduledExecutorService scheduledExecutor;

    private ThreadPoolUtils() {
        // Throws even if reached by reflection, so instances come only from the two-argument
        // constructor.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // type: 0 = fixed, 1 = cached, 2 = single thread
    public ThreadPoolUtils(@Type final int type, final int fixedThreads) {
        // fixedThreads also sizes this scheduled pool for every type; for type 0 it must be
        // positive, since newFixedThreadPool rejects zero or less.
        scheduledExecutor = Executors.
                newScheduledThreadPool(fixedThreads);
        switch (type) {
            case 0:
                executor = Executors.newFixedThreadPool(fixedThreads);
                break;
            case 1:
                executor = Executors.newCachedThreadPool();
                break;
            case 2:
                executor = Executors.newSingleThreadExecutor();
                break;
        }
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
