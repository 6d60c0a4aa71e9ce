/*
 * Carries the JSON messages for a data exchange between app and device. Each method serialises its
 * parameter with a new Gson, converts the string with getJsonByte and passes the bytes to
 * writeJsonData with a fixed code, discarding the result. Exchanges the app starts use even codes
 * 600 to 608 for start, ongoing data, stop, pause and resume. Replies come in two groups: 611, 613
 * and 615 answer device notices to pause, resume or stop, and 621 to 629 answer an exchange the
 * device started.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.AppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngAppReplyPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopAppReplyData;

class CmdExchangeDataWrapper {
    /**
     * App主动发起数据开始交换协议
     */
    public static void appExchangeDataStart(AppExchangeDataStartPara para) {
        // No exchange state is kept here, so call order is left to the caller. Gson turns a null
        // para into the text null rather than throwing, and that text is still sent.
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),600);
    }

    /**
     * app在数据交换中返回给设备的数据
     */
    public static void appExchangeDataIng(AppExchangeDataIngPara para) {
        // Code 602 sits between start 600 and stop 604. The device-started counterpart is
        // replyDeviceExchangeDataIng at 623.
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),602);
    }

    /**
     * APP主动发起数据断开交换
     */
    public static void appExchangeDataStop(AppExchangeDataStopPara para) {
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),604);
    }

    /**
     * APP主动暂停数据交互,和设备进入双方都保持等待的状态
     */
    public static void appExchangeDataPause(AppExchangeDataPausePara para) {
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),606);
    }

    /**
     * APP主动开始和设备恢复交换数据
     */
    public static void appExchangeDataResume(AppExchangeDataResumePara para) {
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),608);
    }

    /**
     * 回复设备请求结束数据交互
     */
    public static void replyDeviceNoticeAppExchangeDataStop(DeviceNoticeAppExchangeDataStopAppReplyData para) {
        // Codes here do not follow declaration order: stop uses 615, while the pause and resume
        // replies below use 611 and 613.
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),615);
    }

    /**
     * 回复设备请求暂停数据交互
     */
    public static void replyDeviceNoticeAppExchangeDataPause(DeviceNoticeAppExchangeDataPauseAppReplyData para) {
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),611);
    }

    /**
     * 回复设备请求恢复数据交互
     */
    public static void replyDeviceNoticeAppExchangeDataResume(DeviceNoticeAppExchangeDataResumeAppReplyData para) {
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),613);
    }

    /**
     * 回复设备发起的数据开始交换
     */
    public static void replyDeviceExchangeDataStart(DeviceExchangeDataStartAppReplyData para) {
        // Replies to a device-started exchange run 621 start, 623 data, 625 stop, 627 pause and
        // 629 resume. Each is the matching app-started code plus 21; for example, 606 for pause
        // becomes 627.
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),621);
    }

    /**
     * app在数据交换中返回给设备的数据
     */
    public static void replyDeviceExchangeDataIng(DeviceExchangeDataIngAppReplyPara para) {
        // This shares its description with appExchangeDataIng but takes a different parameter type
        // and uses code 623, so the two must not be swapped.
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),623);
    }

    /**
     * APP回复结束交互指令
     */
    public static void replyDeviceExchangeDataStop(DeviceExchangeDataStopAppReplyData para) {
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),625);
    }

    /**
     * APP回复暂停交互指令
     */
    public static void replyDeviceExchangeDataPause(DeviceExchangeDataPauseAppReplyData para) {
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),627);
    }

    /**
     * APP回复恢复交互指令
     */
    public static void replyDeviceExchangeDataResume(DeviceExchangeDataResumeAppReplyData para) {
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)),629);
    }
}
