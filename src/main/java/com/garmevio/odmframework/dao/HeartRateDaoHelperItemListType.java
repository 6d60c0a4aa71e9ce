/*
 * Gson TypeToken capturing List<HealthHeartRateItem>, for reading back the item JSON that saveRate
 * writes.
 */
package com.garmevio.odmframework.dao;

import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;

import java.util.List;

class HeartRateDaoHelperItemListType extends TypeToken<List<HealthHeartRateItem>> {
    HeartRateDaoHelperItemListType() {
    }
}
