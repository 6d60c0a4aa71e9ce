package com.vallelia.ble.data.manage.inter;

import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.inter.base.HealthBaseItemInter;

/**
 * <p>
 * 简介：心率 数据 接口
 * </p>
 */
public interface HealthHeartRateItemInter extends HealthBaseItemInter<HealthHeartRateItem> {

}
