package com.vallelia.ble;

import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.PhoneMsgNoticeCallBack;

/** PhoneMsgNoticeCallBack has no BLEManager registration; the SDK's CallBackManager holds it. */
final class CallBackManagerAccess {
    private CallBackManagerAccess() {
    }

    static void registerPhoneMsgNotice(PhoneMsgNoticeCallBack.ICallBack callBack) {
        CallBackManager.getManager().registerPhoneMsgNoticeCallBack(callBack);
    }
}
