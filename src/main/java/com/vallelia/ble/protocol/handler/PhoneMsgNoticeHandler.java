/*
 * Forwards phone notices from the device to PhoneMsgNoticeCallBack: incoming call, new message and
 * stop call. is0x05PhoneNoticeType tells a caller which codes belong here. The handlers are static
 * and hold no state.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;
import com.vallelia.ble.callback.SettingCallBack;

/**
 * @Description: 设置通话、消息回调
 */
final class PhoneMsgNoticeHandler {

    public static void handleIntResult(int dataType, int state, int functionId) {

        switch (dataType) {
            // 来电
            case 410:
                PhoneMsgNoticeCallBack.onCalling();
                // Only the incoming-call code reports a setting result, which is a success when
                // state is 0; the other codes ignore state.
                SettingCallBack.onCallBack(state == 0, SettingCallBack.SettingType.INCOMING_CALL);
                break;
            // 新消息
            case 411:
                PhoneMsgNoticeCallBack.onNewMessage();
                break;
            // 停止呼叫
            case 412:
                PhoneMsgNoticeCallBack.onStopCall();
                break;
        }
    }

    public static void handleJsonResult(int dataType, byte[] resultData, int function) {
    }

    /**
     * 是否属于0x05 回调
     */
    static boolean is0x05PhoneNoticeType(int dataType) {
        switch (dataType) {
            case 410:
            case 411:
            case 412:
            // 413 and 414 are accepted here, but handleIntResult has no case for them, so they
            // produce no callback.
            case 413:
            case 414:
                return true;
        }
        return false;
    }
}
