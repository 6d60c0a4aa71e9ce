/*
 * Singleton logger created on first use. Its log, info, warn, debug and trace methods all have
 * empty bodies, so calls have no effect beyond the caller evaluating the arguments.
 */
package com.solvenex.util;

public class AppLogger {

    private static volatile AppLogger instance;

    /**
     * 获取AppLogger的单例
     *
     * @return AppLogger的实例
     */
    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            synchronized (AppLogger.class) {
                instance = new AppLogger();
            }
        }
        return instance;
    }

    public void log(String logMsg) {
    }

    public void logInfo(String msg, Object... args) {
    }

    public void logWarn(String msg, Object... args) {
    }

    public void logDebug(String tag, Object... args) {
    }

    public void logTrace(String msg, Object... args) {
    }
}
