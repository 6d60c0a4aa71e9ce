package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * Test of blood pressure-check the status.
 * <p>
 * 血压-查询设备是否在校准
 */
public class BloodPressureQueryAdjustResultPara extends BloodPressureBasePara implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each new instance starts with the inherited flag set to 0x02.
     */
    public BloodPressureQueryAdjustResultPara() {
        flag = 0x02;
    }
}
