/*
 * Process-wide holder, created on the first getInstance call, that keeps the application context
 * and a weak reference to the last bound activity.
 */
package com.solvenex.util;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class ScreenManager {
    private Context appContext;
    public static ScreenManager instance;
    private WeakReference activityRef;    // activity

    private ScreenManager(Context appContext) {
        this.appContext = appContext;
    }

    public static ScreenManager getInstance(Context appContext) {
        if (instance == null) {
            // Only the first call's context is kept and later arguments are ignored; storing the
            // application context keeps no activity alive.
            instance = new ScreenManager(appContext.getApplicationContext());
        }
        return instance;
    }

    public void bindActivity(Activity activity) {
        // The weak reference lets the activity be garbage-collected after it is destroyed.
        activityRef = new WeakReference(activity);
    }
}
