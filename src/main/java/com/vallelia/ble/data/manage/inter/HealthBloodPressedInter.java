package com.vallelia.ble.data.manage.inter;

import com.vallelia.ble.data.manage.database.HealthBloodPressed;
import com.vallelia.ble.data.manage.inter.base.HealthBaseInter;

/**
 * <p>
 * 简介：健康测量接口
 * </P>
 */
public interface HealthBloodPressedInter extends HealthBaseInter<HealthBloodPressed> {

}
