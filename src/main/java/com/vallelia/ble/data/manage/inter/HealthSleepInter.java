package com.vallelia.ble.data.manage.inter;

import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.inter.base.HealthBaseInter;

/**
 * <p>
 * 简介：睡眠 整合 接口
 * </p>
 */
public interface HealthSleepInter extends HealthBaseInter<HealthSleep> {

}
