/*
 * Reports statistics for automatic connection attempts to EventStat and EventStatTwo.
 * onConnectStart stamps the start time, clears the collected failure causes and arms a 60-second
 * timer. Failure callbacks add their causes, and onConnectSuccess reports those causes together
 * with the elapsed seconds. Whether the success-rate stat counts a success or a failure depends on
 * whether success arrives before that timer fires. onConnectBreak measures online time from the
 * last success.
 */
package com.vallelia.ble.bluetooth.connect.eventstat;

import com.vallelia.ble.common.TimeOutTaskManager;
import com.vallelia.ble.event.stat.one.EventEffectCause;
import com.vallelia.ble.event.stat.one.EventStat;
import com.vallelia.ble.event.stat.two.EventStatTwo;

public class AutoConnectEventStat implements IConnectEventStat {

    private long mLastConnectedTimeMs = 0;
    private long mLastStartConnectTimeMs = 0;


    private EventEffectCause mConnectTimeEffectCause = new EventEffectCause();
    /**
     * Holds the id of the pending 60-second timer, or -1 once it has fired or been stopped after
     * reporting the rate stat.
     */
    private int mStatTimeoutTaskId = -1; //超时统计数据id

    public void onConnectStart() {
        mLastStartConnectTimeMs = System.currentTimeMillis();
        mConnectTimeEffectCause.clear();
        // If the timer fires before onConnectSuccess stops it, the attempt is counted as a failure
        // in the success-rate stat.
        mStatTimeoutTaskId = TimeOutTaskManager.startTask(new TimeOutTaskManager.ITimeOut() {
            @Override
            public void onTimeOut() {
                EventStat.onStatOnePeriodTimeConnectSuccessPercent(false);
                mStatTimeoutTaskId = -1;
            }
        }, 60 * 1000);
    }

    public void onConnectSuccess() {
        // The success is counted in the rate stat only when stopTask returns true for the stored
        // id.
        if (TimeOutTaskManager.stopTask(mStatTimeoutTaskId)) {
            EventStat.onStatOnePeriodTimeConnectSuccessPercent(true);
            mStatTimeoutTaskId = -1;
        }

        String reason = System.currentTimeMillis() + "--" + mLastStartConnectTimeMs;
        // Duration is in whole seconds since onConnectStart, so 12,700 ms gives 12.
        EventStat.onConnectSuccess((System.currentTimeMillis() - mLastStartConnectTimeMs) / 1000, getConnectTimeEffectCause(), "系统自动连接", reason);
        mLastConnectedTimeMs = System.currentTimeMillis();

        EventStatTwo.onAutoConnectOneTimeSuccess();
    }

    public void onConnectBreak(int status, int newState) {
        EventStat.onConnectBreak("status=" + status + ",newState=" + newState);
        // Online time is in whole minutes since the last success, so 150,000 ms gives 2.
        EventStat.onOnlineTime((System.currentTimeMillis() - mLastConnectedTimeMs) / 1000 / 60);
        // A drop within 5 seconds of connecting is also reported as a connect-then-break event.
        if ((System.currentTimeMillis() - mLastConnectedTimeMs) < 5 * 1000) {
            EventStatTwo.onAutoConnectedAndBreak("status=" + status + ",newState=" + newState);
        }
    }

    /**
     * 连接超时处理
     */
    public void onConnectTimeOut() {
        EventStatTwo.onAutoConnectOneTimeTimeout();
    }

    /**
     * 发现服务失败
     */
    public void onFailedByDiscoverServices() {
        EventStat.onConnectFailedEffectCause("发现服务失败");
        // The cause is kept in the list so that the next onConnectSuccess report includes it.
        addConnectTimeEffectCause("发现服务失败");
        EventStatTwo.onAutoConnectOneTimeFailed("发现服务失败");
    }

    /**
     * 连接失败-GATT错误
     *
     * @param status   Gatt 错误码
     * @param newState 连接状态
     */
    public void onFailedByGattError(int status, int newState) {
        String gattString = "(" + status + "," + newState + ")";
        EventStat.onConnectFailedEffectCause("GATT错误" + gattString);
        addConnectTimeEffectCause("GATT错误" + gattString);
        EventStatTwo.onAutoConnectOneTimeFailed("GATT错误" + gattString);
    }

    /**
     * 连接失败-未扫描到已绑定的设备
     */
    public void onFailedByNotFindTargetDevice() {
        // Unlike the other failures, this one sends no EventStatTwo failure event.
        EventStat.onConnectFailedEffectCause("未扫描到已绑定的设备");
        addConnectTimeEffectCause("未扫描到已绑定的设备");
    }

    public void onFailedByEnableNormalNotify() {
        EventStat.onConnectFailedEffectCause("开启通知失败-normal");
        addConnectTimeEffectCause("开启通知失败-normal");
        EventStatTwo.onAutoConnectOneTimeFailed("开启通知失败-normal");
    }

    public void onFailedByEnableHealthNotify() {
        EventStat.onConnectFailedEffectCause("开启通知失败-health");
        addConnectTimeEffectCause("开启通知失败-health");
        EventStatTwo.onAutoConnectOneTimeFailed("开启通知失败-health");
    }

    private void addConnectTimeEffectCause(String cause) {
        mConnectTimeEffectCause.addCause(cause);
    }

    private String getConnectTimeEffectCause() {
        // Falls back to the literal text "null" when there is no cause collector.
        return mConnectTimeEffectCause != null ? mConnectTimeEffectCause.getResult() : "null";
    }

}
