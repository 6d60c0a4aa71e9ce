package com.solmeza.multi.jsonprotocol;

/**
 * 睡眠时段 (以 json 存在 DeviceConfigDomain 中)
 * onOff: 0xAA 开, 0x55 关
 */
public class SleepPeriod {
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int onOff;

    public SleepPeriod() {
    }
}
