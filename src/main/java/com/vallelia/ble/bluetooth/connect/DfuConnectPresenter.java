/*
 * Singleton presenter for DFU connections that forwards each connection callback to the state
 * helper. Start, success, the failures and breaks are also recorded in a StraightConnectEventStat.
 * Only the single-device toConnectDevice is overridden, so the other connect overloads stay
 * no-ops.
 */
package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.connect.eventstat.IConnectEventStat;
import com.vallelia.ble.bluetooth.connect.eventstat.StraightConnectEventStat;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.logs.LogTool;

/**
 * 用于DFU连接的Presenter
 */
public class DfuConnectPresenter extends CommonConnectPresenter {

    /**
     * Shared by every caller of getOperator.
     */
    private static IConnectOperator mIConnectOperator;

    private IConnectEventStat mIConnectEventStat = new StraightConnectEventStat();

    private DfuConnectPresenter(IConnectStateHelper iConnectStateHelper) {
        super(iConnectStateHelper);
    }

    /**
     * The helper passed on the first call is the one kept. For example, a first call with helper A
     * creates the instance, and a later call with helper B returns that same instance, still
     * reporting to A.
     */
    public static IConnectOperator getOperator(IConnectStateHelper iConnectStateHelper) {
        if (null == mIConnectOperator)
            mIConnectOperator = new DfuConnectPresenter(iConnectStateHelper);
        return mIConnectOperator;
    }

    @Override
    protected void callOnConnectStart() {
        mIConnectStateHelper.onConnectStart();
        mIConnectEventStat.onConnectStart();
    }

    @Override
    protected void callOnConnecting() {
        // Unlike the other callbacks, this one is not recorded in the event statistics.
        mIConnectStateHelper.onConnecting();
    }

    @Override
    protected void callOnConnectedAndReady(BLEDevice bleDevice) {
        // The superclass saves the device and notifies the helper before success is recorded in
        // the statistics.
        super.callOnConnectedAndReady(bleDevice);
        mIConnectEventStat.onConnectSuccess();
    }

    @Override
    protected void callOnConnectFailedByGATT(int gattStatus, int newState) {
        mIConnectStateHelper.onConnectFailedByGATT(gattStatus, newState);
        mIConnectEventStat.onFailedByGattError(gattStatus, newState);
    }

    @Override
    protected void callOnDiscoverServiceFailed() {
        mIConnectStateHelper.onDiscoverServicesFailed();
        mIConnectEventStat.onFailedByDiscoverServices();
    }

    @Override
    protected void callOnEnableNormalNotifyFailed() {
        mIConnectStateHelper.onConnectFailedByEnableNotifyFailed();
        mIConnectEventStat.onFailedByEnableNormalNotify();
    }

    @Override
    protected void callOnEnableHealthNotifyFailed() {
        mIConnectStateHelper.onConnectFailedByEnableNotifyFailed();
        mIConnectEventStat.onFailedByEnableHealthNotify();
    }


    @Override
    protected void callOnConnectBreakByGATT(int reconnectTimes, int maxRetryTimes) {
        // The superclass handling runs first, then the helper and the statistics each get the same
        // retry counts.
        super.callOnConnectBreakByGATT(reconnectTimes, maxRetryTimes);
        mIConnectStateHelper.onConnectBreakByGATT(reconnectTimes, maxRetryTimes);
        mIConnectEventStat.onConnectBreak(reconnectTimes, maxRetryTimes);
    }

    /**
     * 连接设备
     *
     * @param bleDevice 要连接的设备
     */
    @Override
    public void toConnectDevice(BLEDevice bleDevice) {
        // bleDevice must be non-null, since toString is called on it before connect.
        LogTool.p(ConnectConstants.LOG_TGA, "[DfuConnectPresenter] to connect device, bleDevice is " + bleDevice.toString());
        connect(bleDevice);
    }
}
