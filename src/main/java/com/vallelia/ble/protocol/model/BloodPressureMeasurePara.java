package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 血压测量: 1 开始, 2 停止, 3 获取
 */
public class BloodPressureMeasurePara extends BloodPressureBasePara implements Serializable {
    private static final long serialVersionUID = 1L;

}
