/*
 * Stand-in for StatService of Baidu Mobile Stat (com.baidu.mobstat, an analytics service that is not served).
 * It sends nothing; with debug on it writes the page and event calls to the log.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    private static boolean debugOn;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void autoTrace(Context context, boolean trace, boolean webView) {
        log("autoTrace " + trace);
    }

    public static void onPageStart(Context context, String page) {
        log("pageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        log("pageEnd " + page);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("event " + eventId + " " + label);
    }

    public static void onEventStart(Context context, String eventId, String label) {
        log("eventStart " + eventId + " " + label);
    }

    public static void onEventEnd(Context context, String eventId, String label) {
        log("eventEnd " + eventId + " " + label);
    }

    private static void log(String msg) {
        if (debugOn) {
            Log.d("StatService", msg);
        }
    }
}
