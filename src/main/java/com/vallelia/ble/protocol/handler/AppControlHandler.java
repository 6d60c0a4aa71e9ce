/*
 * Turns native results for app-control commands into callbacks. handleIntResult maps protocol
 * types 500 to 507 to an AppControlType and reports success only when the result is 0.
 * handleJsonResult turns the blood pressure reply for type 0x7F from JSON bytes into a model with
 * Gson and hands it to BloodPressureMeasureCallBack. is0x06AppControlType decides which command
 * types belong to this handler.
 */
package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.BloodPressureMeasureCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.model.BloodPressureMeasureDeviceReplyData;

final class AppControlHandler {

    /**
     * Types come in enter/exit pairs, e.g. 500 and 501 for music play; a type outside 500 to 507
     * produces no callback.
     */
    public static void handleIntResult(int protocolType, int result, int errorCode) {
        switch (protocolType) {
            case 500:
                callBack(result, AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_ENTER);
                break;
            case 501:
                callBack(result, AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_EXIT);
                break;
            case 502:
                callBack(result, AppControlDeviceCallBack.AppControlType.CAMERA_ENTER);
                break;
            case 503:
                callBack(result, AppControlDeviceCallBack.AppControlType.CAMERA_EXIT);
                break;
            case 504:
                callBack(result, AppControlDeviceCallBack.AppControlType.FIND_DEVICE_ENTER);
                break;
            case 505:
                callBack(result, AppControlDeviceCallBack.AppControlType.FIND_DEVICE_EXIT);
                break;
            case 506:
                callBack(result, AppControlDeviceCallBack.AppControlType.OPEN_ANCS);
                break;
            case 507:
                callBack(result, AppControlDeviceCallBack.AppControlType.CLOSE_ANCS);
                break;
        }
    }

    /**
     * The bytes become a string, a new Gson instance parses it into the reply model, and the
     * parsed object goes to the static callback.
     */
    private static void handleBloodPressureMeasure(byte[] jsonData) {
        String jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
        Gson gson = new Gson();
        BloodPressureMeasureDeviceReplyData data = gson.fromJson(jsonStr, BloodPressureMeasureDeviceReplyData.class);
        BloodPressureMeasureCallBack.onReply(data);
    }

    public static void handleJsonResult(int protocolType, byte[] jsonData, int errorCode) {
        switch (protocolType) {
            case 0x7F:
                handleBloodPressureMeasure(jsonData);
                break;
        }
    }

    /**
     * Only 0 counts as success; e.g. a result of 1 or -1 both report false.
     */
    private static void callBack(int result, AppControlDeviceCallBack.AppControlType appControlType) {
        if (result == 0) {
            AppControlDeviceCallBack.onCallBack(true, appControlType);
        } else {
            AppControlDeviceCallBack.onCallBack(false, appControlType);
        }
    }

    /**
     * Accepts 0x7F, which only handleJsonResult handles, and 500 to 510. handleIntResult maps just
     * 500 to 507, so 508 to 510 pass this test but raise no callback.
     */
    static boolean is0x06AppControlType(int cmdType) {
        switch (cmdType) {
            case 0x7F:
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
            case 506:
            case 507:
            case 508:
            case 509:
            case 510:
                return true;
        }
        return false;
    }
}
