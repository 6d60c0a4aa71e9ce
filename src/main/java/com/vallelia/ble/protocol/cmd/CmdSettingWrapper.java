package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.SystemTime;

import java.util.Calendar;
import java.util.List;

/**
 * 设置类指令(SET 100~164): 立即发送, 或保存到so库在同步配置时发送(Pending)
 */
class CmdSettingWrapper {

    static final int SET_ALARM = 100;
    static final int SET_LONG_SIT = 101;
    static final int SET_ANTI_LOST = 102;
    static final int SET_FIND_PHONE = 103;
    static final int SET_TIME = 104;
    static final int SET_GOAL = 105;
    static final int SET_USER_INFO = 107;
    static final int SET_UNIT = 108;
    static final int SET_HEART_RATE_INTERVAL = 112;
    static final int SET_HEART_RATE_MODE = 113;
    static final int SET_UP_HAND_GESTURE = 114;
    static final int SET_NOT_DISTURB = 116;
    static final int SET_MUSIC_SWITCH = 117;
    static final int SET_DISPLAY_MODE = 118;
    static final int SET_ONE_KEY_SOS = 119;
    static final int SET_DIAL_PLATE = 124;
    static final int SET_WEATHER_SWITCH = 150;
    static final int SET_QUICK_SPORT_MODE = 151;
    static final int SET_SLEEP_PERIOD = 152;
    static final int SET_CALORIE_DISTANCE_GOAL = 161;
    static final int SET_SPORT_MODE_SORT = 164;

    static int set(int type, Object para) {
        return SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)), type);
    }

    static int setPending(int type, Object para) {
        return SoLibNativeMethodWrapper.setPendingJsonData(ByteDataConvertUtil.getJsonByte(new Gson().toJson(para)), type);
    }

    static JsonObject alarms(List<? extends Alarm> alarms) {
        JsonObject object = new JsonObject();
        object.add("alarms", new Gson().toJsonTree(alarms));
        return object;
    }

    static JsonObject onOff(boolean onOff) {
        JsonObject object = new JsonObject();
        object.addProperty("onOff", onOff ? 1 : 0);
        return object;
    }

    /**
     * 手机当前时间
     */
    static SystemTime phoneTime() {
        Calendar calendar = Calendar.getInstance();
        SystemTime time = new SystemTime();
        time.year = calendar.get(Calendar.YEAR);
        time.monuth = calendar.get(Calendar.MONTH) + 1;
        time.day = calendar.get(Calendar.DAY_OF_MONTH);
        time.hour = calendar.get(Calendar.HOUR_OF_DAY);
        time.minute = calendar.get(Calendar.MINUTE);
        time.second = calendar.get(Calendar.SECOND);
        //周一为0
        time.week = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return time;
    }
}
