/*
 * Routes the device's replies to settings commands. An integer status for each setting code
 * becomes a success flag on SettingCallBack, and a JSON reply for code 126 is parsed into blood
 * pressure adjustment data for QueryStatusCallBack. is0x03SettingType lets a caller check whether
 * a code belongs here before dispatching to either handler. Codes missing from a switch are
 * silently ignored. All methods are static and share no state.
 */
package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.vallelia.ble.callback.QueryStatusCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.model.BloodPressureAdjustDeviceReplyInfo;

final class SettingHandler {
    /**
     * value is the reply status, with 0 meaning success, and valueLen is not used. Each case maps
     * one code to one SettingType; for example, 105 becomes a GOAL result.
     */
    public static void handleIntResult(int data_type, int value, int valueLen) {
        switch (data_type) {
            case 3:
                callBack(value, SettingCallBack.SettingType.ALARM);
                break;
            case 101:
                callBack(value, SettingCallBack.SettingType.LONG_SIT);
                break;
            case 102:
                callBack(value, SettingCallBack.SettingType.ANTI_LOST_MODE);
                break;
            case 103:
                callBack(value, SettingCallBack.SettingType.FIND_PHONE_SWITCH);
                break;
            case 104:
                callBack(value, SettingCallBack.SettingType.TIME);
                break;
            case 105:
                callBack(value, SettingCallBack.SettingType.GOAL);
                break;
            case 107:
                callBack(value, SettingCallBack.SettingType.USER_INFO);
                break;
            case 108:
                callBack(value, SettingCallBack.SettingType.UNIT);
                break;
            case 109:
                callBack(value, SettingCallBack.SettingType.HAND_MODE);
                break;
            case 112:
                callBack(value, SettingCallBack.SettingType.HEART_RATE_INTERVAL);
                break;
            case 113:
                callBack(value, SettingCallBack.SettingType.HEART_RATE_MEASURE_MODE);
                break;
            case 114:
                callBack(value, SettingCallBack.SettingType.UP_HAND_GESTURE);
                break;
            case 115:
                callBack(value, SettingCallBack.SettingType.ONE_KEY_RESET);
                break;
            case 116:
                callBack(value, SettingCallBack.SettingType.NOT_DISTURB);
                break;
            case 117:
                callBack(value, SettingCallBack.SettingType.MUSIC_SWITCH);
                break;
            case 118:
                callBack(value, SettingCallBack.SettingType.DISPLAY_MODE);
                break;
            case 119:
                callBack(value, SettingCallBack.SettingType.ONE_KEY_SOS);
                break;
            case 152:
                callBack(value, SettingCallBack.SettingType.SLEEP_MONITORING_TIME_RANGE);
                break;
            case 124:
                callBack(value, SettingCallBack.SettingType.DIAL_PLATE);
                break;
            case 125:
                callBack(value, SettingCallBack.SettingType.SHORTCUT);
                break;
            // 126 also has a JSON form, handled in handleJsonResult; here only its status is
            // reported.
            case 126:
                callBack(value, SettingCallBack.SettingType.BLOOD_ADJUST);
                break;
            case 150:
                callBack(value, SettingCallBack.SettingType.WEATHER_SWITCH);
                break;
            case 151:
                callBack(value, SettingCallBack.SettingType.QUICK_SPORT_MODE);
                break;
            case 154:
                callBack(value, SettingCallBack.SettingType.SCREEN_BRIGHTNESS);
                break;
        }
    }

    public static void handleJsonResult(int data_type, byte[] value, int valueLen) {
        switch (data_type) {
            case 126:
                // The payload bytes are turned into a JSON string before Gson maps it onto
                // BloodPressureAdjustDeviceReplyInfo. valueLen is not used, so the whole array is
                // passed.
                final String result = ByteDataConvertUtil.bytetoString(value);
                // A new Gson instance is made for each reply. Gson returns null for empty input
                // and throws JsonSyntaxException on malformed JSON, which is not caught here and
                // reaches the caller.
                final BloodPressureAdjustDeviceReplyInfo tempData = new Gson().fromJson(result, BloodPressureAdjustDeviceReplyInfo.class);
                // A null parse result produces no callback at all, so a listener waiting on this
                // query hears nothing.
                if (tempData != null) {
                    QueryStatusCallBack.onQueryBloodAdjustResult(tempData.toResult());
                }
                break;
        }
    }

    /**
     * Any nonzero state counts as failure; for example, state 1 gives onCallBack(false, type).
     */
    private static void callBack(int state, SettingCallBack.SettingType type) {
        if (state == 0) {
            SettingCallBack.onCallBack(true, type);
        } else {
            SettingCallBack.onCallBack(false, type);
        }
    }


    /**
     * 是否属于0x03 Setting type
     */
    static final boolean is0x03SettingType(int dataType) {
        // Besides the codes handleIntResult dispatches, this also accepts 100, 106, 110, 111, 122
        // and 123. handleIntResult has no case for those, so no callback fires.
        switch (dataType) {
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 107:
            case 108:
            case 109:
            case 112:
            case 118:
            case 114:
            case 115:
            case 116:
            case 117:
            case 119:
            case 3:
            case 126:
            case 125:
            case 124:
            case 152:
            case 150:
            case 151:
            case 154:
            case 100:
            case 106:
            case 110:
            case 111:
            case 113:
            case 122:
            case 123:
                return true;
        }
        return false;
    }
}
