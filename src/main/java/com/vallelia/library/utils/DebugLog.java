package com.vallelia.library.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Useful tool for logging debug messages. Logging can be enabled or disabled
 * by calling setEnabled().
 */
public class DebugLog {
    /**
     * Written by captureCaller just before each message is built and read by buildLogMessage; all
     * callers share them.
     */
    static int lineNumber;
    static String methodName;
    static String fileName;

    /**
     * Whether debug logging is enabled.
     */
    static boolean enabled = false;


    private DebugLog() {
    }


    /**
     * Returns the state of the debug logger.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Enable or disable debug logging.
     *
     * @param enabled Indicates if logging should be enabled or disabled
     */
    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }

    /**
     * 把格式化之前传进来的消息重新格式化, 如是{或者是[则重新把消息格式化成json
     */
    public static String formatMessage(String message) {
        // Text before the first "{" (or "[" when there is no "{") is kept, and the rest is
        // re-indented by four spaces as JSON, so resp {"a":1} gives "resp " followed by the object
        // over several lines.
        StringBuffer sb = new StringBuffer();
        int k = -1;
        String msg = message;
        try {
            if (message.contains("{")) {
                k = message.indexOf("{");
            } else if (message.contains("[")) {
                k = message.indexOf("[");
            }

            if (k != -1) {
                sb.append(message.substring(0, k));
                msg = message.substring(k);
            }

            if (msg.startsWith("{")) {
                JSONObject js = new JSONObject(msg);
                msg = js.toString(4);
            } else if (msg.startsWith("[")) {
                JSONArray jsa = new JSONArray(msg);
                msg = jsa.toString(4);
            }
        } catch (Exception e) {

        }
        // If parsing fails, the prefix and unparsed rest rejoin into the original message; a null
        // message gives "null".
        sb.append(msg);
        return sb.toString();
    }

    /**
     * 构造调试信息的格式
     */
    private static String buildLogMessage(String logMsg) {
        long timpstart = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        // Produces "[(File.java:42)#method]" followed by the message.
        sb.append("[").append("(").append(fileName).append(":").append(lineNumber).append(")")
                .append("#").append(methodName).append("]")
                .append(formatMessage(logMsg));
        // Formatting time is logged separately under the tag DebugLog on every enabled call.
        timpstart = System.currentTimeMillis() - timpstart;
        Log.d("DebugLog", timpstart + "ms");
        return sb.toString();
    }

    /**
     * 获取调用日志方法处的文件名、方法名和行号
     *
     * @param sts
     */
    private static void captureCaller(StackTraceElement[] sts) {
        int i = 1;
        // Frame 0 is the logging method that created the Throwable; the loop also skips wrappers
        // such as d, log and print, and stops at the last frame so the index stays in range.
        while (i < sts.length - 1 && DebugLog.class.getName().equals(sts[i].getClassName())) {// 跳过 d/log/print 这一层
            i++;
        }
        DebugLog.fileName = sts[i].getFileName();
        DebugLog.methodName = sts[i].getMethodName();
        DebugLog.lineNumber = sts[i].getLineNumber();
    }

    /**
     * Log a debug message.
     *
     * @param logMsg The string to log.
     */
    public static void debug(String logMsg) {
        if (isEnabled()) {
            // The Throwable is created here so its stack starts at this method.
            StackTraceElement[] sts = (new Throwable()).getStackTrace();
            captureCaller(sts);
            Log.d(fileName, buildLogMessage(logMsg));
        }
    }

    public static void d(String logMsg) {
        debug(logMsg);
    }

    public static void log(String logMsg) {
        info(logMsg);
    }

    public static void print(String logMsg) {
        printInfo(logMsg);
    }

    /**
     * Log an error message.
     */
    public static void error(String logMsg) {
        if (isEnabled()) {
            StackTraceElement[] sts = (new Throwable()).getStackTrace();
            captureCaller(sts);
            Log.e(fileName, buildLogMessage(logMsg));
        }
    }

    /**
     * Log an info message.
     *
     * @param logMsg The string to log.
     */
    public static void info(String logMsg) {
        if (isEnabled()) {
            StackTraceElement[] sts = (new Throwable()).getStackTrace();
            captureCaller(sts);
            Log.i(fileName, buildLogMessage(logMsg));
        }
    }

    /**
     * 在日志只管打印
     *
     * @param logMsg
     */
    public static void printInfo(String logMsg) {
        if (isEnabled()) {
            StackTraceElement[] sts = (new Throwable()).getStackTrace();
            captureCaller(sts);
            Log.i(fileName, buildLogMessage(logMsg));
        }
    }


}
