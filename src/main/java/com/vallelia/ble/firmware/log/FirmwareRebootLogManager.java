package com.vallelia.ble.firmware.log;

import com.vallelia.ble.bluetooth.DeviceManager;
import com.vallelia.ble.logs.LogTool;

import java.nio.charset.Charset;

/**
 * 设备重启日志的采集. 日志命令以 0x21 开头, 不经过so库:
 * 手机发 [0x21, 0x01] 开始; 设备回 [0x21, 0x02, 长度, 内容...] 日志数据, [0x21, 0x03] 结束.
 */
public class FirmwareRebootLogManager {

    static final byte LOG_CMD_HEAD = 0x21;
    static final byte LOG_CMD_START = 0x01;
    static final byte LOG_CMD_DATA = 0x02;
    static final byte LOG_CMD_END = 0x03;

    private static final FirmwareRebootLogManager instance = new FirmwareRebootLogManager();

    private boolean mIsCollecting = false;
    private boolean mWithRawData = false;
    private ICollectDeviceRebootLogListener mListener;
    private final StringBuilder mLog = new StringBuilder();

    public static FirmwareRebootLogManager getManager() {
        return instance;
    }

    /**
     * @return 正在采集或未连接时返回false
     */
    public synchronized boolean start(boolean withRawData, ICollectDeviceRebootLogListener listener) {
        if (mIsCollecting || !DeviceManager.isConnected()) {
            return false;
        }
        mIsCollecting = true;
        mWithRawData = withRawData;
        mListener = listener;
        mLog.setLength(0);
        if (listener != null) {
            listener.onStart();
        }
        DeviceManager.writeBytes(new byte[]{LOG_CMD_HEAD, LOG_CMD_START});
        return true;
    }

    public boolean isDeviceLogCmd(byte[] data) {
        return data != null && data.length >= 2 && data[0] == LOG_CMD_HEAD;
    }

    public synchronized void handleDeviceRespond(byte[] data) {
        if (!mIsCollecting) {
            return;
        }
        if (data[1] == LOG_CMD_DATA && data.length > 2) {
            int len = Math.min(data[2] & 0xFF, data.length - 3);
            mLog.append(new String(data, 3, len, Charset.forName("UTF-8")));
            if (mWithRawData) {
                mLog.append(" [").append(toHex(data)).append("]");
            }
        } else if (data[1] == LOG_CMD_END) {
            mIsCollecting = false;
            String path = WriteFileUtils.writeDeviceRebootLog(mLog.toString());
            LogTool.p(FirmwareLogConstants.LOG_TAG, "reboot log saved: " + path);
            ICollectDeviceRebootLogListener listener = mListener;
            mListener = null;
            if (listener != null) {
                if (path != null) {
                    listener.onSuccess(path);
                } else {
                    listener.onFailed();
                }
            }
        }
    }

    /**
     * 采集中连接断开: 结束采集并通知失败
     */
    public synchronized void onConnectBreak() {
        if (!mIsCollecting) {
            return;
        }
        mIsCollecting = false;
        ICollectDeviceRebootLogListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.onFailed();
        }
    }

    private static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}
