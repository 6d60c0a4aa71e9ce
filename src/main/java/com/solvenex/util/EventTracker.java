/*
 * Singleton created on first use whose trackEvent method has an empty body, so events passed to it
 * are discarded.
 */
package com.solvenex.util;

import android.content.Context;

public class EventTracker {

    private static volatile EventTracker instance;

    /**
     * 获取EventTracker的单例
     *
     * @return EventTracker的实例
     */
    public static synchronized EventTracker getInstance() {
        // The method is synchronized, so only one instance is ever created.
        if (instance == null) {
            synchronized (EventTracker.class) {
                instance = new EventTracker();
            }
        }
        return instance;
    }

    public void trackEvent(Context context, String eventName, Object... args) {

    }
}
