/*
 * Printer meant to receive the main Looper's message logging; it turns the dispatch-start and
 * dispatch-finish log lines into LogMonitor start and stop calls.
 */
package com.vallelia.library.monitor;

import android.util.Printer;

/**
 * 根据主线程消息分发的日志输出来开始和结束卡顿监测
 */
final class BlockDetectByPrinterLooperPrinter implements Printer {
    @Override
    public void println(String x) {
        // The Looper prints a line with this prefix just before handing a message to its handler,
        // so timing starts here.
        if (x.startsWith(">>>>> Dispatching")) {
            LogMonitor.getInstance().startMonitor();
        }
        // The Looper prints this prefix after the handler returns; stopping here cancels the
        // pending dump for a message that finished quickly.
        if (x.startsWith("<<<<< Finished")) {
            LogMonitor.getInstance().stopMonitor();
        }
    }
}
