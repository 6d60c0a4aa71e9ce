package com.solmeza.multi.jsonprotocol;

import com.vallelia.ble.protocol.model.SleepMonitoringPara;

/**
 * 睡眠时段 (以 json 存在 DeviceConfigDomain 中), 字段与 SDK 的 SleepMonitoringPara 相同
 * onOff: 0xAA 开, 0x55 关
 */
public class SleepPeriod extends SleepMonitoringPara {

    public SleepPeriod() {
    }
}
