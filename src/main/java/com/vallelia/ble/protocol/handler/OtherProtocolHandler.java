/*
 * Turns the device's integer reply status for pressure, sport-mode order, menstrual, SpO2 and
 * calorie/distance goal settings into success or failure callbacks on OtherProtocolCallBack, with
 * 0 meaning success. isOtherProtocolType accepts exactly the six codes that handleIntResult
 * dispatches, so a caller can test a code before routing it here. The class keeps no state and
 * every method is static.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.OtherProtocolCallBack;
import com.vallelia.ble.callback.SettingCallBack;

/**
 * 其他
 */
public class OtherProtocolHandler {
    public static void handleIntResult(int requestCode, int result, int resultCode) {
        switch (requestCode) {
            case 163:
                callBack(result, OtherProtocolCallBack.SettingType.PRESSURE);
                break;
            case 164:
                callBack(result, OtherProtocolCallBack.SettingType.SPORT_MODE_SORT);
                break;
            case 159:
                callBack(result, OtherProtocolCallBack.SettingType.MENSTRUAL);
                break;
            case 160:
                callBack(result, OtherProtocolCallBack.SettingType.MENSTRUAL_REMIND);
                break;
            case 162:
                callBack(result, OtherProtocolCallBack.SettingType.SPO2);
                break;
            case 161:
                callBack(result, OtherProtocolCallBack.SettingType.CALORIE_DISTANCE_GOAL);
                // The goal reply is also reported as a SettingCallBack GOAL result, so listeners
                // for goal settings hear it too, and both callbacks get the same success flag.
                SettingCallBack.onCallBack(result == 0, SettingCallBack.SettingType.GOAL);
                break;
        }
    }

    public static void handleJsonResult(int data_type, byte[] value, int valueLen) {

    }

    /**
     * Any nonzero result, negative values included, is reported as failure.
     */
    private static void callBack(int result, OtherProtocolCallBack.SettingType type) {
        if (result == 0) {
            OtherProtocolCallBack.onSetCallBack(true, type);
        } else {
            OtherProtocolCallBack.onSetCallBack(false, type);
        }
    }

    static boolean isOtherProtocolType(int dataType) {
        switch (dataType) {
            case 163:
            case 164:
            case 159:
            case 160:
            case 162:
            case 161:
                return true;
        }
        return false;
    }
}
