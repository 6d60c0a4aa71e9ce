/*
 * Reports whether the device agreed to enter DFU mode by mapping the int result to success or to
 * one error kind. The protocol type is not checked, so any type routed here is read the same way.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.EnterDfuModeCallback;

final class EnterDfuModeHandler {
    public static void handleIntResult(int protocolType, int result, int errorCode) {
        // 0 is success and 1 to 3 each name a specific error. Any other value, e.g. 7 or -1, falls
        // to PARA_OTHER.
        if (result == 0) {
            EnterDfuModeCallback.onSuccess();
        } else if (result == 1) {
            EnterDfuModeCallback.onError(EnterDfuModeCallback.DfuError.LOW_BATTERY);
        } else if (result == 2) {
            EnterDfuModeCallback.onError(EnterDfuModeCallback.DfuError.DEVICE_NOT_SUPPORT);
        } else if (result == 3) {
            EnterDfuModeCallback.onError(EnterDfuModeCallback.DfuError.PARA_ERROR);
        } else {
            EnterDfuModeCallback.onError(EnterDfuModeCallback.DfuError.PARA_OTHER);
        }
    }


    public static void handleJsonResult(int protocolType, byte[] jsonData, int errorCode) {
    }

    /**
     * 0x190 and 0x191 are 400 and 401 in decimal.
     */
    public static boolean isDfuType(int cmdType) {
        switch (cmdType) {
            case 0x190:
            case 0x191:
                return true;
        }
        return false;
    }
}
