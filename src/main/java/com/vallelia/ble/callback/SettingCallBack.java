package com.vallelia.ble.callback;


import java.util.List;

/**
 * 设置后使用的回调
 */
public class SettingCallBack {

    public enum SettingType {
        ALARM, LONG_SIT, ANTI_LOST_MODE, FIND_PHONE_SWITCH, TIME, GOAL, USER_INFO, UNIT, HAND_MODE, HEART_RATE_INTERVAL, HEART_RATE_MEASURE_MODE, UP_HAND_GESTURE, ONE_KEY_RESET, NOT_DISTURB, MUSIC_SWITCH, DISPLAY_MODE, ONE_KEY_SOS, SLEEP_MONITORING_TIME_RANGE, DIAL_PLATE, SHORTCUT, BLOOD_ADJUST, WEATHER_SWITCH, QUICK_SPORT_MODE, SCREEN_BRIGHTNESS, INCOMING_CALL
    }

    public interface ICallBack {
        void onSuccess(SettingType type);

        void onFailed(SettingType type);
    }

    public static void onCallBack(final boolean isSuccess, final SettingType type) {
        final List<SettingCallBack.ICallBack> callBackList = CallBackManager.getManager().getSettingCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (SettingCallBack.ICallBack callBack : callBackList) {
                    if (isSuccess) {
                        callBack.onSuccess(type);
                    } else {
                        callBack.onFailed(type);
                    }
                }
            }
        });
    }
}
