/*
 * Reports statistics for user-initiated connections. It keeps no timer or cause list. A success
 * reports elapsed seconds with an empty cause, and each failure callback reports its cause plus a
 * generic failure under the manual-connect label. The start and last-connected timestamps are set
 * back to 0 after a success and after a break respectively.
 */
package com.vallelia.ble.bluetooth.connect.eventstat;

import com.vallelia.ble.event.stat.one.EventStat;
import com.vallelia.ble.event.stat.two.EventStatTwo;

public class StraightConnectEventStat implements IConnectEventStat {

    private long mLastConnectedTimeMs = 0;
    private long mLastStartConnectTimeMs = 0;

    public void onConnectStart() {
        mLastStartConnectTimeMs = System.currentTimeMillis();
    }

    public void onConnectSuccess() {
        String reason = System.currentTimeMillis() + "--" + mLastStartConnectTimeMs;
        EventStat.onConnectSuccess((System.currentTimeMillis() - mLastStartConnectTimeMs) / 1000, "", "用户手动连接", reason);
        mLastConnectedTimeMs = System.currentTimeMillis();
        // The start time is cleared once it has been used, so a meaningful duration needs a fresh
        // onConnectStart.
        mLastStartConnectTimeMs = 0;

        EventStatTwo.onConnectSuccessByUser();
    }

    public void onConnectBreak(int status, int newState) {
        EventStat.onConnectBreak("status=" + status + ",newState=" + newState);
        // Online time is in whole minutes, so 150,000 ms since connecting gives 2.
        EventStat.onOnlineTime((System.currentTimeMillis() - mLastConnectedTimeMs) / 1000 / 60);
        // Drops within 5 seconds of connecting are also flagged as a connect-then-break event.
        if ((System.currentTimeMillis() - mLastConnectedTimeMs) < 5 * 1000) {
            EventStatTwo.onConnectedAndBreakByUser("status=" + status + ",newState=" + newState);
        }
        mLastConnectedTimeMs = 0;
    }

    public void onConnectTimeOut() {
        EventStatTwo.onConnectTimeoutByUser();
    }

    public void onFailedByDiscoverServices() {
        EventStat.onConnectFailedEffectCause("发现服务失败");
        // Besides the specific cause, a generic failure is counted under the manual-connect label.
        EventStat.onConnectFailed("用户手动连接");
        EventStatTwo.onConnectFailedByUser("发现服务失败");
    }

    public void onFailedByGattError(int status, int newState) {
        String gattString = "(" + status + "," + newState + ")";
        EventStat.onConnectFailedEffectCause("GATT错误" + gattString);
        EventStat.onConnectFailed("用户手动连接");
        EventStatTwo.onConnectFailedByUser("GATT错误" + gattString);
    }

    /**
     * This failure is not reported for manual connections.
     */
    public void onFailedByNotFindTargetDevice() {

    }

    public void onFailedByEnableNormalNotify() {
        EventStat.onConnectFailedEffectCause("开启通知失败-normal");
        EventStat.onConnectFailed("用户手动连接");
        EventStatTwo.onConnectFailedByUser("开启通知失败-normal");
    }

    public void onFailedByEnableHealthNotify() {
        EventStat.onConnectFailedEffectCause("开启通知失败-health");
        EventStat.onConnectFailed("用户手动连接");
        EventStatTwo.onConnectFailedByUser("开启通知失败-health");
    }
}
