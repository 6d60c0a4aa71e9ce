package com.solmeza.multi.jsonprotocol;

import com.vallelia.ble.protocol.model.UpHandGesture;

/**
 * 抬手亮屏的默认值 (以 json 存在 DeviceConfigDomain 中, 读出时按 UpHandGesture 解析)
 * onOff: 0xAA 开, 0x55 关
 */
public class UpHandGestrue extends UpHandGesture {

    public UpHandGestrue() {
        onOff = 0xAA;
        showSecond = 5; // 亮屏秒数
        endHour = 23;
        endMinute = 59;
    }
}
