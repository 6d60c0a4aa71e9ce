/*
 * Reports the outcome of data the app sends to the device: protocol type 0x99 maps to the WEATHER
 * data type, and a result of 0 means success while any other value means failure. JSON results
 * produce no callback.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.AppSendDataCallBack;

public class AppSendDataHandler {

    public static void handleIntResult(int protocolType, int result, int errorCode) {
        switch (protocolType) {
            case 0x99:
                callBack(result, AppSendDataCallBack.DataType.WEATHER);
                break;
        }
    }

    public static void handleJsonResult(int protocolType, byte[] jsonData, int errorCode) {

    }

    private static void callBack(int result, AppSendDataCallBack.DataType type) {
        if (result == 0) {
            AppSendDataCallBack.onCallBack(true, type);
        } else {
            AppSendDataCallBack.onCallBack(false, type);
        }
    }

    /**
     * Only 0x99 belongs to this handler.
     */
    static boolean is0x0AAppSendDataType(int cmdType) {
        switch (cmdType) {
            case 0x99:
                return true;
        }
        return false;
    }
}
