package com.vallelia.ble.event.stat.one;

import com.aliyun.sls.android.sdk.model.Log;

/**
 * 连接与固件升级的统计事件
 */
public class EventStat {

    private static Log create(String type) {
        Log log = new Log();
        log.a("log_type", type);
        return log;
    }

    private static void upload(Log log) {
        EventUpload.uploadLog(log);
    }

    // ---------------------------------------------------------------- 连接

    public static void onConnectSuccess(long seconds, String effectCause, String connectType, String reason) {
        Log log = create("connect_success");
        log.a("use_time", String.valueOf(seconds));
        log.a("effect_cause", effectCause);
        log.a("connect_type", connectType);
        log.a("reason", reason);
        upload(log);
    }

    public static void onConnectFailed(String connectType) {
        Log log = create("connect_failed");
        log.a("connect_type", connectType);
        upload(log);
    }

    public static void onConnectFailedEffectCause(String cause) {
        Log log = create("connect_failed_cause");
        log.a("cause", cause);
        upload(log);
    }

    public static void onConnectBreak(String cause) {
        Log log = create("connect_break");
        log.a("cause", cause);
        upload(log);
    }

    /**
     * @param minutes 本次连接保持的分钟数
     */
    public static void onOnlineTime(long minutes) {
        Log log = create("online_time");
        log.a("minutes", String.valueOf(minutes));
        upload(log);
    }

    /**
     * 一分钟内是否连接成功
     */
    public static void onStatOnePeriodTimeConnectSuccessPercent(boolean isSuccess) {
        Log log = create("connect_in_period");
        log.a("success", String.valueOf(isSuccess));
        upload(log);
    }

    // ---------------------------------------------------------------- 固件升级

    public static void onDfuSuccess(long seconds, String effectCause) {
        Log log = create("dfu_success");
        log.a("use_time", String.valueOf(seconds));
        log.a("effect_cause", effectCause);
        upload(log);
    }

    public static void onDfuFailed(String cause) {
        Log log = create("dfu_failed");
        log.a("cause", cause);
        upload(log);
    }

    public static void onDfuErrorOccurred(String error) {
        Log log = create("dfu_error");
        log.a("error", error);
        upload(log);
    }

    public static void onDfuInDoingState(String deviceId) {
        Log log = create("dfu_doing");
        log.a("device", deviceId);
        upload(log);
    }

    public static void onDfuInCompletedState(String deviceId) {
        Log log = create("dfu_completed");
        log.a("device", deviceId);
        upload(log);
    }
}
