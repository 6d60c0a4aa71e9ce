/*
 * Reports a reboot reply to RebootCallback as a success when the status is 0 and as a failure
 * otherwise.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.RebootCallback;

/**
 * @Description: 重启
 */
final class RebootHandler {
    public static void handleJsonResult(int dataType, byte[] resultData, int function) {

    }

    /**
     * dataType is not checked, so callers should pass only codes for which is0xF0RebootType holds,
     * and that is only 403.
     */
    public static void handleIntResult(int dataType, int state, int functionId) {
        if (state == 0) {
            RebootCallback.onCallBack(true);
        } else {
            RebootCallback.onCallBack(false);
        }
    }


    public static boolean is0xF0RebootType(int dataType) {
        return 403 == dataType;
    }
}
