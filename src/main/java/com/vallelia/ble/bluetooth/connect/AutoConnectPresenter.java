/*
 * Keeps a bound BLE device connected and reconnects it after a break. toConnectDevice either
 * connects straight to the last saved device or scans for the target address. GATT breaks and each
 * failure stage lead to tryReconnect, which starts ReconnectTask; each try rescans through
 * scanTargetDevice. Success, DFU mode, a user disconnect, Bluetooth being off, invalid parameters
 * or running out of retries all end in stopReconnect. The flow shares mMacAddress,
 * isAutoConnecting and mIsInitiativeDisConnect, and one static instance serves every caller.
 */
package com.vallelia.ble.bluetooth.connect;

import android.bluetooth.BluetoothAdapter;

import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.bluetooth.connect.eventstat.AutoConnectEventStat;
import com.vallelia.ble.bluetooth.connect.eventstat.IConnectEventStat;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.logs.LogTool;

/**
 * 功能：
 * -- 1）设备长连保持能力：连接断开后，会自动进行重连
 */
class AutoConnectPresenter extends CommonConnectPresenter {

    /**
     * Target address, set by toConnectDevice and read by scanTargetDevice and
     * notFindDeviceTryToConnectDirect; until the first call it is empty, which
     * checkBluetoothAddress rejects.
     */
    private String mMacAddress = "";
    /**
     * Set true when toConnectDevice starts a cycle and cleared only by stopReconnect, so a second
     * toConnectDevice cannot start a parallel cycle.
     */
    private boolean isAutoConnecting = false;//扫描定时器是否正在运行
    /**
     * Makes the next tryReconnect stop instead of retrying; stopReconnect resets it.
     */
    private boolean mIsInitiativeDisConnect = false; //是否主动断开连接
    //事件统计
    private IConnectEventStat mIConnectEventStat = new AutoConnectEventStat();
    private static IConnectOperator mIConnectOperator;

    /**
     * The helper given on the first call is kept; helpers passed on later calls are ignored.
     */
    static IConnectOperator getOperator(IConnectStateHelper iConnectStateHelper) {
        if (mIConnectOperator == null) {
            mIConnectOperator = new AutoConnectPresenter(iConnectStateHelper);
        }
        return mIConnectOperator;
    }

    /**
     * 构造器，不暴露在外部使用，为了保持单例模式，用 {@link #getOperator(IConnectStateHelper)}
     * @param iConnectStateHelper 连接回调
     */
    private AutoConnectPresenter(IConnectStateHelper iConnectStateHelper) {
        super(iConnectStateHelper);

    }

    /*
    ========================================public========================================
     */

    @Override
    public void toConnectDevice(String macAddress, boolean needScan) {
        LogTool.p(ConnectConstants.LOG_TGA, "[AutoConnectPresenter] toConnectDevice()");
        if (isConnectedAndReady()) {//若已经连接上
            LogTool.e(ConnectConstants.LOG_TGA, "[AutoConnectPresenter] is on connected state, ignore this action!");
        } else {//未连接上
            if (isAutoConnecting) {//若正处于连接目标设备的过程中（定时器运行着呢）
                // While a cycle runs, no new attempt starts; cancelDelay's result only decides
                // whether the ignore message is logged.
                if (!ScanTargetDeviceTask.cancelDelay()) {
                    LogTool.e(
                            ConnectConstants.LOG_TGA,
                            "[AutoConnectPresenter] isAutoConnecting = true, ignore this action!");
                }
            } else {//未运行定时器
                LogTool.p(
                        ConnectConstants.LOG_TGA,
                        "[AutoConnectPresenter] to connect device, macAddress is " + macAddress);
                // 上传事件源
                mIConnectStateHelper.onConnectStart();
                // 连接事件统计
                mIConnectEventStat.onConnectStart();
                //标记正在重连的目标设备
                isAutoConnecting = true;
                mMacAddress = macAddress;
                //========确定重连的目标设备 开始========
                BLEDevice targetDevice = SPDataUtils.getInstance().getLastConnectedDeviceInfo();
                // Scans when the caller asks, when nothing is saved, or when the saved address
                // differs, e.g. saved ...:01 but requested ...:02. Before scanning it stops the
                // retry timer and any running scan, so the new scan does not run alongside them.
                if (needScan
                        || null == targetDevice
                        || !mMacAddress.equals(targetDevice.mDeviceAddress)) {
                    LogTool.p(ConnectConstants.LOG_TGA, "[AutoConnectPresenter] to scan target device.");
                    ReconnectTask.stop();
                    ScanManager.getManager().stopScanDevices();
                    scanTargetDevice();
                } else {
                    // The saved device already matches, so scanning is skipped and the base
                    // connect runs directly.
                    LogTool.p(ConnectConstants.LOG_TGA, "[AutoConnectPresenter] try to connect straight.");
                    mIConnectStateHelper.onConnecting();
                    connect(targetDevice);//直接连接设备
                }
                //========确定重连的目标设备 结束========
            }
        }
    }

    @Override
    public void toDisconnectDevice() {
        // Set before the base disconnect, so a break callback caused by this disconnect goes to
        // stopReconnect rather than a retry.
        mIsInitiativeDisConnect = true;
        super.toDisconnectDevice();
    }

    /*
    ========================================callback========================================
     */

    @Override
    protected void callOnConnectStart() {
    }

    /**
     * Left empty, like callOnConnectStart; onConnectStart and onConnecting are reported from
     * toConnectDevice instead.
     */
    @Override
    protected void callOnConnecting() {
    }

    /**
     * 进入 ota 模式
     *
     * @param deviceConnected 正在连接的目标设备
     */
    @Override
    protected void callOnInDfuMode(BLEDevice deviceConnected) {
        super.callOnInDfuMode(deviceConnected);
        LogTool.p(ConnectConstants.LOG_TGA, "[AutoConnectPresenter]  callOnInDfuMode");
        // Ends the cycle so that no retry or scan runs while the device is in DFU mode.
        stopReconnect();
    }

    /**
     * 连接可用
     */
    @Override
    protected void callOnConnectedAndReady(BLEDevice deviceConnected) {
        super.callOnConnectedAndReady(deviceConnected);
        mIConnectEventStat.onConnectSuccess();
        LogTool.p(ConnectConstants.LOG_TGA, "[AutoConnectPresenter]  callOnConnectedAndReady");
        // A usable connection ends the cycle and clears isAutoConnecting, so a later
        // toConnectDevice can start a new one.
        stopReconnect();
    }

    /**
     * GATT 断开连接
     * @param status GATT status
     */
    @Override
    protected void callOnConnectBreakByGATT(int status, int newState) {
        super.callOnConnectBreakByGATT(status, newState);
        // The break is reported to the helper and counted before a retry is tried.
        mIConnectStateHelper.onConnectBreakByGATT(status, newState);
        mIConnectEventStat.onConnectBreak(status, newState);
        tryReconnect();
    }

    /**
     * 连接 GATT 失败
     *
     * @param status GATT status
     */
    @Override
    protected void callOnConnectFailedByGATT(int status, int newState) {
        // This failure skips the base handler; it only records the stat and retries.
        mIConnectEventStat.onFailedByGattError(status, newState);
        tryReconnect();
    }

    /**
     * Discover, normal-notify and health-notify failures each record their own stat and then retry
     * the same way.
     */
    @Override
    protected void callOnDiscoverServiceFailed() {
        mIConnectEventStat.onFailedByDiscoverServices();
        tryReconnect();
    }

    @Override
    protected void callOnEnableNormalNotifyFailed() {
        mIConnectEventStat.onFailedByEnableNormalNotify();
        tryReconnect();
    }

    @Override
    protected void callOnEnableHealthNotifyFailed() {
        mIConnectEventStat.onFailedByEnableHealthNotify();
        tryReconnect();
    }

    /**
     * The timeout only records a stat after the base handling and starts no retry here.
     */
    @Override
    protected void callOnConnectTimeOut() {
        super.callOnConnectTimeOut();
        mIConnectEventStat.onConnectTimeOut();
    }

    /*
    ========================================try reconnect========================================
     */

    /**
     * 停止重连
     */
    private void stopReconnect() {
        LogTool.e(ConnectConstants.LOG_TGA, "[AutoConnectPresenter]  stop reconnect task");
        // Called from every path that ends a cycle; clearing both flags lets the next
        // toConnectDevice and tryReconnect behave as fresh.
        isAutoConnecting = false;
        mIsInitiativeDisConnect = false;
        //停止各种扫描，连接定时器
        ScanManager.getManager().stopScanDevices();
        ReconnectTask.stop();
        ScanTargetDeviceTask.stop();
    }

    /**
     * 尝试重连
     */
    private void tryReconnect() {
        // A user disconnect is checked first, so it stops retries even while Bluetooth is on.
        if (mIsInitiativeDisConnect) {
            LogTool.e(ConnectConstants.LOG_TGA, "[AutoConnectPresenter]  tryReconnect() is refused, " +
                    "mIsInitiativeDisConnect = true");
            stopReconnect();
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {//判断手机蓝牙开关
            LogTool.e(ConnectConstants.LOG_TGA, "[AutoConnectPresenter]  tryReconnect() is refused, " +
                    "bluetooth switch is off");
            stopReconnect();
        } else {
            // The helper is told before ReconnectTask starts. ReconnectTask sets the number and
            // timing of tries. Each onTry rescans, and onOutOfMaxRtyTimes reports the failure and
            // ends the cycle.
            mIConnectStateHelper.onTryReconnect();
            ReconnectTask.start(new ReconnectTask.IStateChangeListener() {
                @Override
                public void onTry() {
                    scanTargetDevice();
                }

                @Override
                public void onOutOfMaxRtyTimes() {
                    mIConnectStateHelper.onConnectFailedByOutOfMaxRetryTimes();
                    stopReconnect();
                }
            });
        }
    }

    /**
     * 扫描指定设备
     */
    private void scanTargetDevice() {
        LogTool.p(ConnectConstants.LOG_TGA, "[AutoConnectPresenter] scanTargetDevice(), address is " + mMacAddress);
        // Checks run in order: already connected, bound, Bluetooth on, valid address. Each failed
        // check ends the cycle, and all but the first also report onConnectFailedByErrorParas. For
        // example, an empty or lowercase address fails checkBluetoothAddress, which accepts only
        // uppercase colon-separated hex.
        if (isConnectedAndReady()) {
            LogTool.e(ConnectConstants.LOG_TGA,
                    "[AutoConnectPresenter] scanTargetDevice() is refused, already connected " +
                            "to device");
            stopReconnect();
        } else if (!DeviceManager.isBind()) {
            LogTool.e(ConnectConstants.LOG_TGA,
                    "[AutoConnectPresenter]  scanTargetDevice() is refused, not bind");
            stopReconnect();
            mIConnectStateHelper.onConnectFailedByErrorParas();
        } else if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {//判断手机蓝牙开关
            LogTool.e(ConnectConstants.LOG_TGA, "[AutoConnectPresenter]  scanTargetDevice() is refused, " +
                    "bluetooth switch is off");
            stopReconnect();
            mIConnectStateHelper.onConnectFailedByErrorParas();
        } else if (!BluetoothAdapter.checkBluetoothAddress(mMacAddress)) {
            LogTool.e(ConnectConstants.LOG_TGA, "[AutoConnectPresenter]  scanTargetDevice() is refused, " +
                    "address is invalid");
            stopReconnect();
            mIConnectStateHelper.onConnectFailedByErrorParas();
        } else {
            LogTool.p(ConnectConstants.LOG_TGA, "[AutoConnectPresenter] scanTargetDevice...");
            // onFind connects to the device the scan found. onNotFind only records a stat, so
            // retrying is left to ReconnectTask.
            ScanTargetDeviceTask.start(mMacAddress, new ScanTargetDeviceTask.IStateChangeListener() {
                @Override
                public void onFind(BLEDevice targetDevice) {//扫描到目标设备
                    connect(targetDevice);
                }

                @Override
                public void onNotFind() {
                    mIConnectEventStat.onFailedByNotFindTargetDevice();
                }

                @Override
                public boolean tryConnectDirect(String address) {
                    // The address argument is ignored; the match is made against mMacAddress.
                    return notFindDeviceTryToConnectDirect();
                }

                @Override
                public void onStopByPhoneBluetoothSwitchClosed() {
                    // The Bluetooth switch closing during a scan ends the cycle and is reported as
                    // its own failure.
                    stopReconnect();
                    mIConnectStateHelper.onConnectFailedByPhoneBlueToothSwitchClosed();
                }
            });
        }
    }

    /**
     * 未扫描到目标设备时，若上次连接的设备就是目标设备，则直接连接
     *
     * @return true: 已尝试直连;false: 未尝试直连
     */
    private boolean notFindDeviceTryToConnectDirect() {
        LogTool.p(ConnectConstants.LOG_TGA, "[AutoConnectPresenter] Not Find Device and Try To Connect Direct");
        BLEDevice targetDevice = SPDataUtils.getInstance().getLastConnectedDeviceInfo();
        boolean tryConnectDirect = false;
        // Connects directly only when a saved device exists and its address equals mMacAddress
        // exactly, including case; the method then returns true.
        if (null != targetDevice && mMacAddress.equals(targetDevice.mDeviceAddress)) {
            connect(targetDevice);//直连设备
            tryConnectDirect = true;
        }
        return tryConnectDirect;
    }
}
