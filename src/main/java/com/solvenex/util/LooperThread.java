/*
 * Thread that prepares its own Looper and then runs its message loop, which blocks until that
 * looper quits.
 */
package com.solvenex.util;

import android.os.Looper;

class LooperThread extends Thread {
    final CrashHandler crashHandler;

    LooperThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
