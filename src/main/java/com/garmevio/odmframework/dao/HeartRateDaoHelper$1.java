package com.garmevio.odmframework.dao;

import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;

import java.util.List;

class HeartRateDaoHelper$1 extends TypeToken<List<HealthHeartRateItem>> {
    HeartRateDaoHelper$1() {
    }
}
