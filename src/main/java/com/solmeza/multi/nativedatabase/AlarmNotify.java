/*
 * Models one alarm record keyed by device id and alarm id, holding its hour and minute, type code,
 * repeat value, snooze length, status code and a sync flag. Two static helpers work on raw values:
 * one checks a type code, and the other packs seven weekday flags plus a smart flag into an int
 * bit mask.
 */
package com.solmeza.multi.nativedatabase;

public class AlarmNotify {
    /**
     * Type codes run from 0 to 7 in a fixed order, and getType accepts exactly these values.
     */
    public static final int TYPE_ALARM_WAKEUP = 0;
    public static final int TYPE_ALARM_SLEEP = 1;
    public static final int TYPE_ALARM_SPORT = 2;
    public static final int TYPE_ALARM_MEDICINE = 3;
    public static final int TYPE_ALARM_DATING = 4;
    public static final int TYPE_ALARM_PARTY = 5;
    public static final int TYPE_ALARM_METTING = 6;
    public static final int TYPE_ALARM_CUSTOM = 7;

    /**
     * Only two status values exist. 0xAA means both deleted and hidden, and 0x55 means both shown
     * and added or modified, so the meaning depends on which code reads alarmStatus.
     */
    public static final int STATUS_DELETE = 0xAA;//闹钟被删除
    public static final int STATUS_DISPLAY = 0x55;//闹钟开启
    public static final int STATUS_UNDISPLAY = 0xAA;//闹钟关闭
    public static final int STATUS_ADD_MODIFY = 0x55;//闹钟被添加或者修改了

    /**
     * Limit on the alarm count; this class itself never checks it.
     */
    public static final int MAX_ALARM_COUNT = 10;

    public long dId;
    public int alarmId; //闹钟ID
    public boolean isSync;
    public int alarmStatus;//闹钟状态 0xAA 删除   0x55  表示 更新 或者 添加
    public int alarmType; //闹钟类型
    public int alarmHour;//闹钟时
    public int alarmMinute;//闹钟分
    public int alarmRepetitions;//闹钟重复天数
    public int alarmSnoozeDuration;//闹钟贪睡时间

    /**
     * Leaves every number at 0 and isSync false.
     */
    public AlarmNotify(){}
    public AlarmNotify(long dId, int alarmId, boolean isSync, int alarmStatus,
                       int alarmType, int alarmHour, int alarmMinute, int alarmRepetitions,
                       int alarmSnoozeDuration) {
        super();
        this.dId = dId;
        this.alarmId = alarmId;
        this.isSync = isSync;
        this.alarmStatus = alarmStatus;
        this.alarmType = alarmType;
        this.alarmHour = alarmHour;
        this.alarmMinute = alarmMinute;
        this.alarmRepetitions = alarmRepetitions;
        this.alarmSnoozeDuration = alarmSnoozeDuration;
    }
    //getter and setter
    public long getDId() {
        return dId;
    }
    public void setDId(long dId) {
        this.dId = dId;
    }
    public int getAlarmId() {
        return alarmId;
    }
    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }
    public boolean getIsSync() {
        return isSync;
    }
    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }
    public int getAlarmStatus() {
        return alarmStatus;
    }
    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }
    public int getAlarmType() {
        return alarmType;
    }
    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }
    public int getAlarmHour() {
        return alarmHour;
    }
    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }
    public int getAlarmMinute() {
        return alarmMinute;
    }
    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }
    public int getAlarmRepetitions() {
        return alarmRepetitions;
    }
    public void setAlarmRepetitions(int alarmRepetitions) {
        this.alarmRepetitions = alarmRepetitions;
    }
    public int getAlarmSnoozeDuration() {
        return alarmSnoozeDuration;
    }
    public void setAlarmSnoozeDuration(int alarmSnoozeDuration) {
        this.alarmSnoozeDuration = alarmSnoozeDuration;
    }
    /**
     * 0 起床
     * 1 睡眠
     * 2 运动
     * 3 服药
     * 4 约会
     * 5 聚会
     * 6 会议
     * 7 自定义
     * @param type
     * @return
     */
    public static int getType(int type){
        // Each case maps a code to the constant of equal value, so inputs 0 to 7 come back
        // unchanged. Any other input, such as 9 or a negative number, returns -1.
        switch (type) {
            case 0:
                type = TYPE_ALARM_WAKEUP;
                break;
            case 1:
                type = TYPE_ALARM_SLEEP;
                break;
            case 2:
                type = TYPE_ALARM_SPORT;
                break;
            case 3:
                type = TYPE_ALARM_MEDICINE;
                break;
            case 4:
                type = TYPE_ALARM_DATING;
                break;
            case 5:
                type = TYPE_ALARM_PARTY;
                break;
            case 6:
                type = TYPE_ALARM_METTING;
                break;
            case 7:
                type = TYPE_ALARM_CUSTOM;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    /**
     * Packs entry i of vaule into bit i+1 for i from 0 to 6, and isSmart into bit 0. Example:
     * {true,false,true,false,false,false,false} with isSmart true sets bits 1 and 3, giving 0x0A,
     * and bit 0 then makes it 0x0B (11). The array needs at least seven entries or an
     * ArrayIndexOutOfBoundsException is thrown; entries past the seventh are ignored.
     */
    public static int tobyte(boolean[] vaule,boolean isSmart) {
        int repeat = 0;
        for (int i = 0; i < 7; i++) {
            if (vaule[i]) {
                repeat |= 0x01 << (i + 1);
            }
        }
        // The shift above starts at bit 1, so setting bit 0 here never overlaps a day flag.
        if(isSmart){
            repeat = repeat | 0x01;
        }
        return repeat;
    }

    @Override
    public String toString() {
        return "AlarmNotify [dId=" + dId + ", alarmId=" + alarmId + ", isSync="
                + isSync + ", alarmStatus=" + alarmStatus + ", alarmType="
                + alarmType + ", alarmHour=" + alarmHour + ", alarmMinute="
                + alarmMinute + ", alarmRepetitions=" + alarmRepetitions
                + ", alarmSnoozeDuration=" + alarmSnoozeDuration + "]";
    }
}
