package com.vallelia.ble.data.manage.inter;

import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.inter.base.HealthBaseItemInter;

/**
 * <p>
 * 简介：睡眠 数据 接口
 * </p>
 */
public interface HealthSleepItemInter extends HealthBaseItemInter<HealthSleepItem> {

}
