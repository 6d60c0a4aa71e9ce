package com.solmeza.multi.jsonprotocol;

/**
 * 抬手亮屏 (以 json 存在 DeviceConfigDomain 中, 读出时按 protocol.model.UpHandGesture 解析, 字段名须一致)
 * onOff: 0xAA 开, 0x55 关
 */
public class UpHandGestrue {
    public int onOff = 0xAA;
    public int showSecond = 5; // 亮屏秒数
    public int hasTimeRange; // 1 代表只在时间段内有效  0 代表全天
    public int startHour;
    public int startMinute;
    public int endHour = 23;
    public int endMinute = 59;

    public UpHandGestrue() {
    }
}
