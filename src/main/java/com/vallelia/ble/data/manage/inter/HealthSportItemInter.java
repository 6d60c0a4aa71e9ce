package com.vallelia.ble.data.manage.inter;

import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.inter.base.HealthBaseItemInter;

/**
 * <p>
 * 简介：运动 数据 接口
 * </p>
 */
public interface HealthSportItemInter extends HealthBaseItemInter<HealthSportItem> {

}
