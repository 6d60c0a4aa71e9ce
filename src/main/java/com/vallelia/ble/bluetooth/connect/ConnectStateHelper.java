package com.vallelia.ble.bluetooth.connect;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.bluetooth.utils.ConnectConstants;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.logs.LogTool;

/**
 * 连接状态的汇总：把各个连接Presenter的状态转成 ConnectCallBack 的通知，
 * 并把连接动作交给对应的Presenter（自动连接用 AutoConnectPresenter，直连与DFU连接用 DfuConnectPresenter）
 */
public class ConnectStateHelper implements IConnectStateHelper {

    private static ConnectStateHelper helper = new ConnectStateHelper();

    public static ConnectStateHelper getHelper() {
        return helper;
    }

    /**
     * 当前在用的连接（最后一次发起连接的那个）
     */
    private IConnectOperator mCurrentOperator;

    private ConnectStateHelper() {
    }

    private IConnectOperator getAutoOperator() {
        return AutoConnectPresenter.getOperator(this);
    }

    private IConnectOperator getStraightOperator() {
        return DfuConnectPresenter.getOperator(this);
    }

    /*
    ========================================state========================================
     */

    @Override
    public void onConnectStart() {
        ConnectCallBack.onConnectStart();
    }

    @Override
    public void onTryReconnect() {
        LogTool.p(ConnectConstants.LOG_TGA, "[ConnectStateHelper] try reconnect");
    }

    @Override
    public void onConnecting() {
        ConnectCallBack.onConnecting();
    }

    @Override
    public void onDiscoverServicesFailed() {
        LogTool.e(ConnectConstants.LOG_TGA, "[ConnectStateHelper] connect failed: discover services failed");
        ConnectCallBack.onConnectFailed();
    }

    @Override
    public void onConnectFailedByEnableNotifyFailed() {
        LogTool.e(ConnectConstants.LOG_TGA, "[ConnectStateHelper] connect failed: enable notify failed");
        ConnectCallBack.onConnectFailed();
    }

    @Override
    public void onConnectFailedByGATT(int gattStatus, int newState) {
        LogTool.e(ConnectConstants.LOG_TGA, "[ConnectStateHelper] connect failed: gatt status = " + gattStatus);
        ConnectCallBack.onConnectFailed();
    }

    @Override
    public void onConnectFailedByErrorParas() {
        LogTool.e(ConnectConstants.LOG_TGA, "[ConnectStateHelper] connect failed: error paras");
        ConnectCallBack.onConnectFailed();
    }

    @Override
    public void onConnectFailedByOutOfMaxRetryTimes() {
        LogTool.e(ConnectConstants.LOG_TGA, "[ConnectStateHelper] connect failed: out of max retry times");
        ConnectCallBack.onConnectFailed();
    }

    @Override
    public void onConnectFailedByPhoneBlueToothSwitchClosed() {
        LogTool.e(ConnectConstants.LOG_TGA, "[ConnectStateHelper] connect failed: phone bluetooth switch closed");
        ConnectCallBack.onConnectFailed();
    }

    @Override
    public void onPhoneBlueToothSwitchClosed() {
        LogTool.e(ConnectConstants.LOG_TGA, "[ConnectStateHelper] phone bluetooth switch closed");
    }

    @Override
    public void onPhoneBlueToothSwitchOpen() {
        LogTool.p(ConnectConstants.LOG_TGA, "[ConnectStateHelper] phone bluetooth switch open");
    }

    @Override
    public void onInDFUMode(BLEDevice bleDevice) {
        ConnectCallBack.onInDfuMode(bleDevice);
    }

    @Override
    public void onConnectBreakByGATT(int reconnectTimes, int maxRetryTimes) {
        ConnectCallBack.onConnectBreak();
    }

    @Override
    public void onConnected() {
        ConnectCallBack.onConnectSuccess();
    }

    /*
    ========================================action========================================
     */

    @Override
    public void toStraightConnect(BLEDevice bleDevice) {
        switchTo(getStraightOperator());
        mCurrentOperator.toConnectDevice(bleDevice);
    }

    @Override
    public void toStraightConnect(BLEDevice bleDevice, long maxRetry) {
        switchTo(getStraightOperator());
        mCurrentOperator.toConnectDevice(bleDevice, maxRetry);
    }

    @Override
    public void toDfuConnect(BLEDevice bleDevice) {
        switchTo(getStraightOperator());
        mCurrentOperator.toConnectDevice(bleDevice);
    }

    @Override
    public void toAutoConnect(String mac) {
        switchTo(getAutoOperator());
        mCurrentOperator.toConnectDevice(mac, false);
    }

    @Override
    public void toDisconnect() {
        if (mCurrentOperator != null) {
            mCurrentOperator.toDisconnectDevice();
        }
    }

    @Override
    public boolean isConnectedAndReady() {
        return mCurrentOperator != null && mCurrentOperator.isConnectedToDevice();
    }

    @Override
    public String getCurrentConnectedMacAddress() {
        return mCurrentOperator == null ? "" : mCurrentOperator.getCurrentConnectedMacAddress();
    }

    /**
     * 当前连接的设备，未连接时为null
     */
    public BLEDevice getCurrentDevice() {
        return isConnectedAndReady() ? ((BytesDataConnect) mCurrentOperator).getCurrentDevice() : null;
    }

    @Override
    public void writeBytes(byte[] bytes) {
        if (isConnectedAndReady()) {
            mCurrentOperator.writeDataToDevice(bytes);
        } else {
            LogTool.e(ConnectConstants.LOG_TGA, "[ConnectStateHelper] not connected, ignore write");
        }
    }

    /**
     * 换用另一个连接时，先断开当前的
     */
    private void switchTo(IConnectOperator operator) {
        if (mCurrentOperator != null && mCurrentOperator != operator) {
            mCurrentOperator.toDisconnectDevice();
        }
        mCurrentOperator = operator;
    }
}
