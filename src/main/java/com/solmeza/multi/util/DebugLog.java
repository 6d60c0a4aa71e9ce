package com.solmeza.multi.util;

/**
 * solmeza 层的日志入口, 交给 library 的 DebugLog 输出
 */
public class DebugLog {

    public static void d(String msg) {
        com.vallelia.library.utils.DebugLog.debug(msg);
    }

    public static void i(String msg) {
        com.vallelia.library.utils.DebugLog.info(msg);
    }
}
