package com.vallelia.ble.data.manage.inter;

import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.inter.base.HealthBaseInter;

/**
 * <p>
 * 简介：心率 整合 接口
 * </p>
 */
public interface HealthHeartRateInter extends HealthBaseInter<HealthHeartRate> {

}
