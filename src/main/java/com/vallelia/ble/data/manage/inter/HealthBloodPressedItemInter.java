package com.vallelia.ble.data.manage.inter;

import com.vallelia.ble.data.manage.database.HealthBloodPressedItem;
import com.vallelia.ble.data.manage.inter.base.HealthBaseItemInter;

/**
 * <p>
 * 简介：健康测量项目 接口
 * </P>
 */
public interface HealthBloodPressedItemInter extends HealthBaseItemInter<HealthBloodPressedItem> {

}
