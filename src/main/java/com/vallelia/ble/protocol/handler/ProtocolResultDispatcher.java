package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.logs.LogTag;
import com.vallelia.ble.logs.LogTool;

/**
 * so库解析出的结果 (类型, 结果) 或 (类型, json) 交给对应的处理者
 */
public final class ProtocolResultDispatcher {

    private ProtocolResultDispatcher() {
    }

    public static void handleIntResult(int type, int result, int extra) {
        LogTool.p(LogTag.TAG_CMD, "int result type=" + type + " result=" + result);
        if (SettingHandler.is0x03SettingType(type)) {
            SettingHandler.handleIntResult(type, result, extra);
        } else if (SyncHandler.isSyncType(type)) {
            SyncHandler.handleIntResult(type, result, extra);
        } else if (BindHandler.isBindType(type)) {
            BindHandler.handleIntResult(type, result, extra);
        } else if (OtherProtocolHandler.isOtherProtocolType(type)) {
            OtherProtocolHandler.handleIntResult(type, result, extra);
        } else if (AppControlHandler.is0x06AppControlType(type)) {
            AppControlHandler.handleIntResult(type, result, extra);
        } else if (DeviceControlHandler.is0x07DeviceControlType(type)) {
            DeviceControlHandler.handleIntResult(type, result, extra);
        } else if (PhoneMsgNoticeHandler.is0x05PhoneNoticeType(type)) {
            PhoneMsgNoticeHandler.handleIntResult(type, result, extra);
        } else if (DataExchangeHandler.is0x10DataExchangeType(type)) {
            DataExchangeHandler.handleIntResult(type, result, extra);
        } else if (AppSendDataHandler.is0x0AAppSendDataType(type)) {
            AppSendDataHandler.handleIntResult(type, result, extra);
        } else if (RebootHandler.is0xF0RebootType(type)) {
            RebootHandler.handleIntResult(type, result, extra);
        } else if (EnterDfuModeHandler.isDfuType(type)) {
            EnterDfuModeHandler.handleIntResult(type, result, extra);
        } else if (GetDeviceInfoHandler.isGetDeviceInfoType(type)) {
            GetDeviceInfoHandler.handleIntResult(type, result, extra);
        } else if (GpsHandler.isGpsType(type)) {
            GpsHandler.handleIntResult(type, result, extra);
        } else {
            FirmwareUpdateHandler.handleIntResult(type, result, extra);
        }
    }

    public static void handleJsonResult(int type, byte[] json, int len) {
        LogTool.p(LogTag.TAG_CMD, "json result type=" + type + " len=" + len);
        if (SettingHandler.is0x03SettingType(type)) {
            SettingHandler.handleJsonResult(type, json, len);
        } else if (SyncHandler.isSyncType(type)) {
            SyncHandler.handleJsonResult(type, json, len);
        } else if (OtherProtocolHandler.isOtherProtocolType(type)) {
            OtherProtocolHandler.handleJsonResult(type, json, len);
        } else if (AppControlHandler.is0x06AppControlType(type)) {
            AppControlHandler.handleJsonResult(type, json, len);
        } else if (DeviceControlHandler.is0x07DeviceControlType(type)) {
            DeviceControlHandler.handleJsonResult(type, json, len);
        } else if (PhoneMsgNoticeHandler.is0x05PhoneNoticeType(type)) {
            PhoneMsgNoticeHandler.handleJsonResult(type, json, len);
        } else if (DataExchangeHandler.is0x10DataExchangeType(type)) {
            DataExchangeHandler.handleJsonResult(type, json, len);
        } else if (AppSendDataHandler.is0x0AAppSendDataType(type)) {
            AppSendDataHandler.handleJsonResult(type, json, len);
        } else if (RebootHandler.is0xF0RebootType(type)) {
            RebootHandler.handleJsonResult(type, json, len);
        } else if (EnterDfuModeHandler.isDfuType(type)) {
            EnterDfuModeHandler.handleJsonResult(type, json, len);
        } else if (GetDeviceInfoHandler.isGetDeviceInfoType(type)) {
            GetDeviceInfoHandler.handleJsonResult(type, json, len);
        } else if (GpsHandler.isGpsType(type)) {
            GpsHandler.handleJsonResult(type, json, len);
        } else {
            FirmwareUpdateHandler.handleJsonResult(type, json, len);
        }
    }
}
