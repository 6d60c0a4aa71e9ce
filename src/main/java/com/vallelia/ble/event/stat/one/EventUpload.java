package com.vallelia.ble.event.stat.one;

import com.aliyun.sls.android.sdk.model.Log;
import com.vallelia.ble.logs.LogTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计日志的上传: 记入SDK日志, 并保留最近的记录等待上传
 */
public class EventUpload {

    private static final String TAG = "EVENT_STAT";
    private static final int MAX_KEEP = 100;
    private static final List<Log> sWaitingLogs = new ArrayList<>();

    public static void uploadLog(Log log) {
        if (log == null) {
            return;
        }
        synchronized (sWaitingLogs) {
            if (sWaitingLogs.size() >= MAX_KEEP) {
                sWaitingLogs.remove(0);
            }
            sWaitingLogs.add(log);
        }
        LogTool.i(TAG, String.valueOf(log.GetContent()));
    }

    /**
     * @return 等待上传的日志, 取出后清空
     */
    public static List<Log> takeWaitingLogs() {
        synchronized (sWaitingLogs) {
            List<Log> logs = new ArrayList<>(sWaitingLogs);
            sWaitingLogs.clear();
            return logs;
        }
    }
}
