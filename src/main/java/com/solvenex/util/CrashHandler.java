/*
 * Uncaught-exception handler that starts a LooperThread when both the throwable and the context
 * are non-null. It then waits about 100 ms and passes the exception to the saved default handler,
 * if one is set.
 */
package com.solvenex.util;

import android.content.Context;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private boolean handleException(Throwable th) {
        if (th != null && context != null) {
            new LooperThread(this).start();
        }
        // This returns true for every input, so uncaughtException always takes the
        // sleep-then-forward branch.
        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        boolean handled = this.handleException(throwable);
        if (!handled && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // 等待被打断时直接结束
            }
            if (this.defaultHandler != null) {
                this.defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }
}
