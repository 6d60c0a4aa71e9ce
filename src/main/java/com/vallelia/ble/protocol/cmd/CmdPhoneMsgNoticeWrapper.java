/*
 * Pushes phone call and message notices to the device through dedicated native calls instead of
 * JSON. Each text field is converted with stringToByte and passed as its own byte array. Stopping
 * a call sends no data.
 */
package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.UnreadMessageInfo;

class CmdPhoneMsgNoticeWrapper {
    /**
     * 设置手机来电信息
     */
    public static void setIncomingCallInfo(IncomingCallInfo info) {
        // Reads info.name and info.phoneNumber directly, so a null info throws
        // NullPointerException before anything is sent.
        SoLibNativeMethodWrapper.protocolSetCallEvt(ByteDataConvertUtil.stringToByte(info.name), ByteDataConvertUtil.stringToByte(info.phoneNumber));
    }

    /**
     * 通知断开来电
     */
    public static void setStopInComingCall() {
        SoLibNativeMethodWrapper.protocolStopCallEvt();
    }

    /**
     * 设置新消息详细信息
     */
    public static void setNewMessageDetailInfo(NewMessageInfo info) {
        SoLibNativeMethodWrapper.protocolSetNoticeEvt(info.type, ByteDataConvertUtil.stringToByte(info.name), ByteDataConvertUtil.stringToByte(info.number), ByteDataConvertUtil.stringToByte(info.content));
    }


    @Deprecated
    public static void setUnreadMessage(UnreadMessageInfo info){

    }
}
