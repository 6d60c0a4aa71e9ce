/*
 * Gathers the int codes for events and commands passed between the app and a BLE device, grouped
 * by kind: connection state, app set and get commands, device replies and notices, function calls,
 * sync progress, JSON data transfer, device-to-app and app-to-device controls, binding,
 * data-exchange switching and iBeacon writes. Every member is a public static final int set from a
 * constant expression, so the values are compile-time constants that the compiler inlines wherever
 * they are used. The groups sit in separate numeric bands, such as 3 to 19 for sync events, 100 to
 * 164 for set commands, 300 to 316 for get commands and 600 to 629 for switching. The EVT_BASE
 * values step by 0x100 from 0x2000.
 */
package com.solmeza.multi.nativeprotocol;

/**
 * Declared final and holding nothing but constants, so code refers to values as ProtocolEvt.NAME.
 * Because each constant is inlined at compile time, changing a value here only reaches code that
 * uses it once that code is recompiled.
 */
public final class ProtocolEvt {

    // ============================================================================================
    // GLOBAL EVENT
    // ============================================================================================

    /** ble 事件 */
    public static final int SET_BLE_EVT_CONNECT = 1;
    /**
     * Counterpart of SET_BLE_EVT_CONNECT (1). These two connection codes sit just under the
     * sync-event codes, which begin at 3, so a third connection code given the value 3 would
     * collide with SYNC_EVT_ALARM_SYNC_COMPLETE.
     */
    public static final int SET_BLE_EVT_DISCONNECT = 2;




    // ============================================================================================
    // APP SET EVENT
    // ============================================================================================

    /** app设置*/
    public static final int EVT_BASE_SET = 0x2000;
    /** 闹钟 */
    public static final int SET_CMD_ALARM = 100;
    /** 久坐 */
    public static final int SET_CMD_LONG_SIT = 101;
    /** 防丢 */
    public static final int SET_CMD_LOST_FIND = 102;
    /** 查找手机 */
    public static final int SET_CMD_FIND_PHONE = 103;
    /** 同步时间 */
    public static final int SET_CMD_TIME = 104;
    /** 设置目标值 */
    public static final int SET_CMD_SPORT_GOAL = 105;
    /** 设置睡眠目标值 */
    public static final int SET_CMD_SLEEP_GOAL = 106;
    /** 设置用户信息 */
    public static final int SET_CMD_USER_INFO = 107;
    /** 设置单位 */
    public static final int SET_CMD_UINT = 108;
    /** 设置抬手功能 */
    public static final int SET_CMD_HAND = 109;
    /** 心率传感器参数设置*/
    public static final int SET_CMD_HR_SENSOR_PARAM = 110;
    /** gsensor参数设置 */
    public static final int SET_CMD_GSENSOR_PARAM = 111;
    /** 设置音乐控制开关 */
    public static final int SET_CMD_MUSIC_ONOFF = 117;
    /** 设置勿扰功能 */
    public static final int SET_CMD_DO_NOT_DISTURB = 116;
    /** 恢复默认配置 */
    public static final int SET_CMD_DEFAULT_CONFIG = 115;
    /** 设置抬腕手势 */
    public static final int SET_UP_HAND_GESTURE = 114;
    /** 设置心率间隔 */
    public static final int SET_HEART_RATE_INTERVAL = 112;
    /** 设置心率模式 */
    public static final int SET_HEART_RATE_MODE = 113;
    /** 设置显示模式 */
    public static final int SET_CMD_DISPLAY_MODE = 118;
    /** 设置SOS */
    public static final int SET_CMD_ONEKEY_SOS = 119;
    /** 设置实时传感器数据 */
    public static final int SET_CMD_REAL_TIME_SENSOR_DATA = 122;
    /** 设置马达参数 */
    public static final int SET_CMD_MOTOR_PARAM = 123;
    /** 设置手表表盘 */
    public static final int SET_CMD_WATCH_DIAL = 124;
    /** 设置快捷方式 */
    public static final int SET_CMD_SHORTCUT = 125;
    /** 设置血压校准 */
    public static final int SET_CMD_BP_CAL = 126;
    /** 设置血压检测 */
    public static final int SET_CMD_BP_MEASURE = 127;
    /** 设置天气开关 */
    public static final int JSON_SET_WEATHER_SWITCH = 150;
    /** 设置运动模式 */
    public static final int JSON_SET_SPORT_MODE_SELECT = 151;
    /** 设置睡眠时段 */
    public static final int JSON_SET_SLEEP_PERIOD = 152;
    /** 配置GPS */
    public static final int JSON_SET_CONFIG_GPS = 155;
    /** 控制GPS */
    public static final int JSON_SET_CONTROL_GPS = 156;
    /** 配置天气信息 */
    public static final int JSON_SET_WEATHER_DATA = 153;
    /** 设置屏幕亮度 */
    public static final int JSON_SET_SCREEN_BRIGHTNESS = 154;
    /** 设置连接参数*/
    public static final int JSON_SET_CONN_PARAM = 157;
    /** 设置GPS热启动 */
    public static final int JSON_SET_GPS_HOT_START_PARAM = 158;
    /** 设置生理周期*/
    public static final int JSON_SET_MENSTRUATION = 159;
    /** 设置生理周期提醒*/
    public static final int JSON_SET_MENSTRUATION_REMIND = 160;
    /** 设置目标*/
    public static final int JSON_SET_CALORIE_DISTANCE_GOAL = 161;
    /** 设置血氧参数*/
    public static final int JSON_SET_SPO2_PARAM = 162;
    /** 设置压力参数*/
    public static final int JSON_SET_PRESSURE_PARAM = 163;
    /** 设置运动模式顺序*/
    public static final int JSON_SET_SPORT_MODE_SORT = 164;



    /** 其他命令 */
    public static final int REBOOT_CMD = 0x193;
    /**
     * Reboot, power-off, OTA start, direct OTA start, disconnect and bond clearing use the hex
     * values 0x190 to 0x195, which are 400 to 405; here 0x192 is 402. They fall between the get
     * codes, which end at 316, and the notice codes, which begin at 410.
     */
    public static final int SYSTEM_OFF_CMD = 0x192;
    /**
     * 0x190 is 400, the lowest code in this group; OTA_DIRECT_START follows at 401.
     */
    public static final int OTA_START = 0x190;
    /**
     * 0x191 is 401, one above OTA_START.
     */
    public static final int OTA_DIRECT_START = 0x191;
    /**
     * 0x195 is 405, the highest code of the group, even though it is declared before
     * CONTROL_DISCONNECT at 404.
     */
    public static final int CLEAN_BOND_INFO = 0x195;
    /**
     * 0x194 is 404. With REBOOT_CMD at 403, all six values from 400 to 405 are taken, so a new
     * command in this group needs a value from 406 to 409 to stay below the notice codes.
     */
    public static final int CONTROL_DISCONNECT = 0x194;



    // ============================================================================================
    // APP GET EVENT
    // ============================================================================================

    public static final int EVT_BASE_GET = 0x2100;

    /** 获得mac地址 */
    public static final int GET_MAC_ADDR = 300;
    /** 获得设备信息 */
    public static final int GET_DEVICE_INFO = 301;
    /** 获得功能列表 */
    public static final int GET_FUNC_TABLE = 302;
    /** 获得用户配置功能 */
    public static final int GET_FUNC_TABLE_USER = 303;
    /** 获得实时数据 */
    public static final int GET_LIVE_DATA = 304;
    /** 获得设备时间 */
    public static final int GET_DEVICE_TIME = 305;
    /** 获得通知状态 */
    public static final int GET_NOTICE_STATUS = 306;
    /** 获得心率传感器 */
    public static final int GET_HR_SENSOR_PARAM = 307;
    /** 获得GS参数 */
    public static final int GET_GSENSOR_PARAM = 308;
    /** 获得当天计步、卡路里、距离、ActivityTime */
    public static final int JSON_GET_ACTIVITY_COUNT = 309;
    /** 获得hid信息 */
    public static final int GET_HID_INFO = 310;
    /** 获得功能表扩展 */
    public static final int GET_FUNC_TABLE_EX = 311;
    /** 获得GPS信息 */
    public static final int GET_GPS_INFO = 312;
    /** 获得GPS热启动*/
    public static final int GET_GPS_HOT_START_PARAM = 313;
    /** 获得GPS状态*/
    public static final int GET_GPS_STATUS = 314;
    /** 获得版本信息*/
    public static final int GET_VERSION_INFO = 315;
    /** 获得是否在勿扰模式*/
    public static final int GET_GET_DO_NOT_DISTURB = 316;


    // ============================================================================================
    // SET REPLY EVENT
    // ============================================================================================

    /** 设备回复 */
    public static final int EVT_BASE_BLE_REPLY = 0x2200;

    // ============================================================================================
    // NOTICE EVENT
    // ============================================================================================

    /** 主动通知app */
    public static final int EVT_BASE_NOTICE_APP = 0x2300;
    /** 电话通知 */
    public static final int SET_NOTICE_CALL = 410;
    /** 短信通知 */
    public static final int SET_NOTICE_MSG = 411;
    /** 停止电话通知 */
    public static final int SET_NOTICE_STOP_CALL = 412;
    /** 电话通知正在处理　*/
    public static final int SET_NOTICE_CALL_PROCESSING = 413;
    /** 短信通知正在处理 */
    public static final int SET_NOTICE_MSG_PROCESSING = 414;



    // ============================================================================================
    // APP / REQUEST EVENT BASE
    // ============================================================================================

    public static final int EVT_BASE_APP_SET = 0x2400;
    /**
     * 0x2500 is 9472. The EVT_BASE values climb in steps of 0x100 (256): SET is 0x2000, GET
     * 0x2100, BLE reply 0x2200, notice 0x2300, app set 0x2400, then this one.
     */
    public static final int EVT_BASE_APP_GET = 0x2500;
    /**
     * 0x2600 is 9728, the next 0x100 step after EVT_BASE_APP_GET and the highest base in this
     * class.
     */
    public static final int EVT_BASE_REQUEST = 0x2600;



    // ============================================================================================
    // FUNCTION EVENT
    // ============================================================================================

    /** 添加闹钟*/
    public static final int FUNC_ADD_ALARM = 5000;
    /** 获得库版本*/
    public static final int FUNC_GET_LIB_VERSION = 5001;
    /** 开始同步v3健康数据*/
    public static final int FUNC_START_SYNC_V3_HEALTH = 5003;
    /** 停止同步v3健康数据*/
    public static final int FUNC_STOP_SYNC_V3_HEALTH = 5003;


    // ============================================================================================
    // SYNC DATA EVENT
    // ============================================================================================

    /** 健康数据同步事件 */
    /** 数据同步进度 */
    public static final int SYNC_EVT_ALARM_PROGRESS = 7;
    /**
     * Health progress takes 6, one below SYNC_EVT_ALARM_PROGRESS at 7. Both are distinct from the
     * *_PROCESSING codes, which use 8 to 10.
     */
    public static final int SYNC_EVT_HEALTH_PROGRESS = 6;

    /** 闹钟同步完成 */
    public static final int SYNC_EVT_ALARM_SYNC_COMPLETE = 3;
    /** 配置同步完成 */
    public static final int SYNC_EVT_CONFIG_SYNC_COMPLETE = 4;
    /** 健康完成 */
    public static final int SYNC_EVT_HEALTH_SYNC_COMPLETE = 5;
    /** 闹钟正在处理 */
    public static final int SYNC_EVT_ALARM_PROCESSING = 9;
    /** 配置正在处理 */
    public static final int SYNC_EVT_CONFIG_PROCESSING = 10;
    /** 配置快速同步完成 */
    public static final int SYNC_EVT_CONFIG_FAST_SYNC_COMPLETE = 11;
    /** 健康正在处理 */
    public static final int SYNC_EVT_HEALTH_PROCESSING = 8;
    /** 同步一次 */
    public static final int SYNC_EVT_ACTIVITY_STOP_ONCE = 12;
    /**
     * Pairs with SYNC_EVT_ACTIVITY_STOP_ONCE: stop is 12 and start is 13, and the single comment
     * above STOP_ONCE covers both.
     */
    public static final int SYNC_EVT_ACTIVITY_START_ONCE = 13;
    /** ACTNEW处理中 */
    public static final int SYNC_EVT_ACTIVITY_PROCESSING = 14;
    /**
     * The data-transfer codes follow the same processing-then-complete pairing as the other sync
     * groups, with processing at 15 and complete at 16.
     */
    public static final int SYNC_EVT_DATA_TRAN_PROCESSING = 15;
    /**
     * One above SYNC_EVT_DATA_TRAN_PROCESSING. The sync-event band has no gaps: every value from 3
     * up to 19 is taken, so a new sync event needs 20 or higher.
     */
    public static final int SYNC_EVT_DATA_TRAN_COMPLETE = 16;
    /** gps同步进度 */
    public static final int SYNC_EVT_GPS_PROCESSING = 17;
    /** v3 health sync finish*/
    public static final int SYNC_EVT_V3_HEALTH_COMPLETE = 18;
    /** v3 health data */
    public static final int SYNC_EVT_V3_HEALTH_PROCESSING = 19;


    /** 同步acitvity数据超时 */
    public static final int ACTIVITY_SYNC_TIMEOUT = 650;
    /** 同步acitvity数据完成 */
    public static final int ACTIVITY_SYNC_COMPLETE = 651;
    /** 同步acitvity数据完成单次 */
    public static final int ACTIVITY_SYNC_ONCE_COMPLETE_JSON_NOTEICE = 652;
    /** gps同步完成 */
    public static final int GPS_SYNC_COMPLETE = 653;



    // ============================================================================================
    // JSON DATA TRANSFER EVENT
    // ============================================================================================

    public static final int TRAN_JSON_HEALTH_SPORT = 6000;
    /**
     * JSON transfer codes start at 6000 for sport, and sleep, heart rate, blood pressure and GPS
     * take 6001 to 6004.
     */
    public static final int TRAN_JSON_HEALTH_SLEEP = 6001;
    public static final int TRAN_JSON_HEALTH_HR = 6002;
    public static final int TRAN_JSON_HEALTH_BP = 6003;
    public static final int TRAN_JSON_HEALTH_GPS = 6004;
    /**
     * The V3 entries resume at 6006 after GPS at 6004, so no constant in this group takes 6005.
     */
    public static final int TRAN_JSON_V3_SPO2 = 6006;
    /**
     * 6007 follows SpO2 at 6006 and is the highest JSON transfer code here.
     */
    public static final int TRAN_JSON_V3_PRESSURE = 6007;




    // ============================================================================================
    // DEVICE BLE EVENT
    // ============================================================================================

    /** 设备->应用蓝牙事件　*/
    public static final int BLE_TO_APP_EVT_BASE = 550;
    /** 开始音乐 */
    public static final int BLE_TO_APP_MUSIC_START = BLE_TO_APP_EVT_BASE + 1;
    /** 音乐暂停 */
    public static final int BLE_TO_APP_MUSIC_PAUSE = BLE_TO_APP_EVT_BASE + 2;
    /** 停止音乐 */
    public static final int BLE_TO_APP_MUSIC_STOP = BLE_TO_APP_EVT_BASE + 3;
    /** 上一首　*/
    public static final int BLE_TO_APP_MUSIC_LAST = BLE_TO_APP_EVT_BASE + 4;
    /** 下一首　*/
    public static final int BLE_TO_APP_MUSIC_NEXT = BLE_TO_APP_EVT_BASE + 5;
    /** 拍照 */
    public static final int BLE_TO_APP_PHOTO_SINGLE_SHOT = BLE_TO_APP_EVT_BASE + 6;
    /** 连拍 */
    public static final int BLE_TO_APP_PHOTO_BURES = BLE_TO_APP_EVT_BASE + 7;
    /** 手机音量加 */
    public static final int BLE_TO_APP_VOLUME_UP = BLE_TO_APP_EVT_BASE + 8;
    /** 手机音量减　*/
    public static final int BLE_TO_APP_VOLUME_DOWN = BLE_TO_APP_EVT_BASE + 9;
    /** 打开应用相机 */
    public static final int BLE_TO_APP_OPEN_CAMERA = BLE_TO_APP_EVT_BASE + 10;
    /** 关闭应用相机 */
    public static final int BLE_TO_APP_CLOSE_CAMERA = BLE_TO_APP_EVT_BASE + 11;
    /** 接听电话 */
    public static final int BLE_TO_APP_PHONE_ANSWER = BLE_TO_APP_EVT_BASE + 12;
    /** 拒绝接听电话 */
    public static final int BLE_TO_APP_PHONE_REJECT = BLE_TO_APP_EVT_BASE + 13;
    /** 开始查找手机 */
    public static final int BLE_TO_APP_FIND_PHONE_START = BLE_TO_APP_EVT_BASE + 20;
    /** 停止查找手机 */
    public static final int BLE_TO_APP_FIND_PHONE_STOP = BLE_TO_APP_EVT_BASE + 21;
    /** 防丢功能打开 */
    public static final int BLE_TO_APP_ANTI_LOST_START = BLE_TO_APP_EVT_BASE + 22;
    /** 防丢功能关闭 */
    public static final int BLE_TO_APP_ANTI_LOST_STOP = BLE_TO_APP_EVT_BASE + 23;
    /** 一键SOS*/
    public static final int BLE_TO_APP_ONEKEY_SOS = BLE_TO_APP_EVT_BASE + 24;
     /** 传感器数据*/
    public static final int BLE_TO_APP_SENSOR_DATA_NOTICE = BLE_TO_APP_EVT_BASE + 25;
    /** 设备操作 */
    public static final int BLE_TO_APP_DEVICE_OPERATE = BLE_TO_APP_EVT_BASE + 26;

    /**
     * Data update is 550 + 27 = 577, the highest device-to-app code. The offsets run from 1 to 13
     * and then from 20 to 27, so 564 to 569 (offsets 14 to 19) have no constant in this class.
     */
    public static final int BLE_TO_APP_DATA_UPDATE = BLE_TO_APP_EVT_BASE + 27;



    // ============================================================================================
    // BIND
    // ============================================================================================

    public static final int BIND_CMD_REQUEST = 200;
    /**
     * Bind codes run from 200 to 203 in the order request, remove, auth and refuse. They sit
     * between the app set codes (100 to 164) and the get codes (300 to 316).
     */
    public static final int BIND_CMD_REMOVE = 201;
    /**
     * 202, between remove at 201 and refuse at 203.
     */
    public static final int BIND_CMD_AUTH = 202;
    /**
     * 203, the last bind code; 204 to 299 have no constant in this class.
     */
    public static final int BIND_CMD_REFUSE = 203;



    // ============================================================================================
    // APP -> BLE EVENT
    // ============================================================================================

    /** 控制命令　*/
    /** 开启音乐控制 */
    public static final int APP_TO_BLE_MUSIC_START = 500;

    /** 停止音乐控制 */
    public static final int APP_TO_BLE_MUSIC_STOP = APP_TO_BLE_MUSIC_START + 1;
    /** 开始拍照 */
    public static final int APP_TO_BLE_PHOTO_START = APP_TO_BLE_MUSIC_START + 2;
    /** 结束拍照 */
    public static final int APP_TO_BLE_PHOTO_STOP = APP_TO_BLE_MUSIC_START + 3;
    /** 开始查找设备 */
    public static final int APP_TO_BLE_FIND_DEVICE_START = APP_TO_BLE_MUSIC_START + 4;
    /** 停止查找设备 */
    public static final int APP_TO_BLE_FIND_DEVICE_STOP = APP_TO_BLE_MUSIC_START + 5;
    /** 开启ANCS */
    public static final int APP_TO_BLE_OPEN_ANCS = APP_TO_BLE_MUSIC_START + 6;
    /** 关闭ANCS */
    public static final int APP_TO_BLE_CLOSE_ANCS = APP_TO_BLE_MUSIC_START + 7;
    /** 开始血压测量　*/
    public static final int APP_TO_BLE_START_BP = APP_TO_BLE_MUSIC_START + 8;
    /** 结束血压测量 */
    public static final int APP_TO_BLE_END_BP = APP_TO_BLE_MUSIC_START + 9;
    /** 获取手表血压　*/
    public static final int APP_TO_BLE_GET_BP = APP_TO_BLE_MUSIC_START + 10;



    // ============================================================================================
    // BLE SWITCH EVENT
    // ============================================================================================

    /*　切换到app同步单方面只发一包数据　*/
    /** App数据同步开始,通知BLE进入等待状态　*/
    public static final int SWITCH_APP_STAERT = 600;
    /**
     * In this app-side group each reply is the request code plus one. Start 600
     * (SWITCH_APP_STAERT) is answered by 601, in-progress 602 by 603, end 604 by 605, pause 606 by
     * 607 and restore 608 by 609.
     */
    public static final int SWITCH_APP_START_REPLY = 601;
    /**
     * In-progress is the even request 602; its reply follows at 603.
     */
    public static final int SWITCH_APP_ING= 602;
    public static final int SWITCH_APP_ING_REPLY = 603;
    /**
     * End is the even request 604; its reply is 605.
     */
    public static final int SWITCH_APP_END = 604;
    public static final int SWITCH_APP_END_REPLY = 605;
    /**
     * Pause is 606 and its reply is 607, one higher, following the request-plus-one rule.
     */
    public static final int SWITCH_APP_PAUSE = 606;
    public static final int SWITCH_APP_PAUSE_REPLY = 607;
    /**
     * Restore is 608 and its reply is 609, the last value of the app-initiated run.
     */
    public static final int SWITCH_APP_RESTORE = 608;
    public static final int SWITCH_APP_RESTORE_REPLY = 609;


    /*　切换到ble同步单方面只发一包数据　*/
    public static final int SWITCH_APP_BLE_PAUSE = 610;
    /**
     * This group follows the same even-request, odd-reply rule across 610 to 615. It has pause,
     * restore and end codes but no start or in-progress codes.
     */
    public static final int SWITCH_APP_BLE_PAUSE_REPLY = 611;
    public static final int SWITCH_APP_BLE_RESTORE = 612;
    /**
     * Restore reply is 613, one above SWITCH_APP_BLE_RESTORE at 612.
     */
    public static final int SWITCH_APP_BLE_RESTORE_REPLY = 613;
    public static final int SWITCH_APP_BLE_END = 614;
    /**
     * End reply is 615, the top of this group; 616 to 619 have no constant in this class.
     */
    public static final int SWITCH_APP_BLE_END_REPLY = 615;


    /*　设备同步数据发起请求　*/
    public static final int SWITCH_BLE_START = 620;
    /**
     * Device-initiated switching mirrors the app-initiated group at 20 higher. SWITCH_BLE_START at
     * 620 matches SWITCH_APP_STAERT at 600, and so on up to restore reply 629, which matches 609.
     */
    public static final int SWITCH_BLE_START_REPLY = 621;
    public static final int SWITCH_BLE_ING = 622;
    /**
     * In-progress is 622, answered by 623, the same as the app group's 602 and 603 shifted by 20.
     */
    public static final int SWITCH_BLE_ING_REPLY = 623;
    public static final int SWITCH_BLE_END = 624;
    public static final int SWITCH_BLE_END_REPLY = 625;
    /**
     * Pause is 626 and its reply is 627.
     */
    public static final int SWITCH_BLE_PAUSE = 626;
    public static final int SWITCH_BLE_PAUSE_REPLY = 627;
    public static final int SWITCH_BLE_RESTORE = 628;
    /**
     * 629 closes the switch codes; the sync timeout and completion codes begin at 650.
     */
    public static final int SWITCH_BLE_RESTORE_REPLY = 629;



    // ============================================================================================
    // IBEACON
    // ============================================================================================

    public static final int IBEACON_WRITE_HEAD = 1000;
    /**
     * iBeacon codes pair an even request with the odd reply right after it: write head 1000/1001,
     * write UUID 1002/1003, write password 1004/1005, get head 1006/1007 and get UUID 1008/1009.
     */
    public static final int IBEACON_WRITE_HEAD_REPLY = 1001;
    public static final int IBEACON_WRITE_UUID = 1002;
    public static final int IBEACON_WRITE_UUID_REPLY = 1003;
    /**
     * Write password is the even request 1004; its reply is 1005.
     */
    public static final int IBEACON_WRITE_PASSWORD = 1004;
    public static final int IBEACON_WRITE_PASSWORD_REPLY = 1005;
    public static final int IBEACON_GET_HEAD = 1006;
    /**
     * 1007 is the reply to IBEACON_GET_HEAD at 1006.
     */
    public static final int IBEACON_GET_HEAD_REPY = 1007;
    public static final int IBEACON_GET_UUID = 1008;
    /**
     * 1009 answers IBEACON_GET_UUID at 1008 and is the highest iBeacon code.
     */
    public static final int IBEACON_GET_UUID_REPLY = 1009;

}
