package com.vallelia.ble.data.manage.inter;

import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.inter.base.HealthBaseInter;

/**
 * <p>
 * 简介： 运动 整合 接口
 * </p>
 */
public interface HealthSportInter extends HealthBaseInter<HealthSport> {

}
