/*
 * Stores one step summary row per day and user, with per-slot detail kept as a JSON map from slot
 * index to an array of values. saveSport keeps only slots with steps and only the first 96
 * indices, packing each into an int array, and saveDomain replaces any row with the same date and
 * user id. getSportItems always returns 96 items, filling slots that were not stored with fresh
 * HealthSportItem objects. Rows start with upload flag 0; getPendingUploads collects them, and
 * markUploaded sets the flag to 1 and rewrites each row.
 */
package com.garmevio.odmframework.dao;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.DaoSession;
import com.garmevio.odmframework.domain.HealthSportDomain;
import com.garmevio.odmframework.domain.HealthSportDomainDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.library.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.WhereCondition;

public class SportDaoHelper extends DaoHelper {
    public SportDaoHelper(DaoSession session) {
        super(session);
    }

    /**
     * Builds a fixed list of 96 items, then overwrites the slots found in the stored JSON map.
     */
    public List<HealthSportItem> getSportItems(long date) {
        HealthSportDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSportDomainDao();
        WhereCondition c1 = HealthSportDomainDao.Properties.Date.eq(date);
        WhereCondition c2 = HealthSportDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
        HealthSportDomain healthDomain = healthDomainDao.queryBuilder().where
                (healthDomainDao.queryBuilder().and(c1, c2)).unique();


        List<HealthSportItem> hsis = new ArrayList<>(96);
        for (int i = 0; i < 96; i++) {
            hsis.add(new HealthSportItem());
        }
        if (healthDomain != null) {
            // Keys are slot indices as written by saveSport, so each lies below 96.
            Map<Integer, int[]> items = parseItems(healthDomain.getItems());

            Set<Integer> ks = items.keySet();
            for (Integer k : ks) {
                int[] hasValues = items.get(k);
                HealthSportItem healthSportItem = new HealthSportItem();
                // Array layout is step count, calories, distance, active time; saveSport writes a
                // fifth value, 0, which is not read here.
                healthSportItem.setStepCount(hasValues[0]);
                healthSportItem.setCalory(hasValues[1]);
                healthSportItem.setDistance(hasValues[2]);
                healthSportItem.setActiveTime(hasValues[3]);
                hsis.set(k, healthSportItem);
            }
        }


        return hsis;
    }

    /**
     * Gson needs the TypeToken so map keys come back as Integer and values as int arrays; parse
     * errors give an empty map.
     */
    private Map<Integer, int[]> parseItems(String itemStr) {
        Map<Integer, int[]> items;

        try {
            Gson gson = new Gson();

            java.lang.reflect.Type type = new TypeToken<Map<Integer, int[]>>() {
            }.getType();

            items = gson.fromJson(itemStr, type);

        } catch (Exception e) {
            items = new HashMap<>();
        }

        return items;
    }

    public HealthSportDomain getDomainByDate(long date) {
        HealthSportDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSportDomainDao();
        WhereCondition c1 = HealthSportDomainDao.Properties.Date.eq(date);
        WhereCondition c2 = HealthSportDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
        HealthSportDomain healthDomain = healthDomainDao.queryBuilder().where
                (healthDomainDao.queryBuilder().and(c1, c2)).unique();
        return healthDomain;
    }

    public List<HealthSportDomain> getAllDomains() {
        HealthSportDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSportDomainDao();
        WhereCondition c1 = HealthSportDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
        List<HealthSportDomain> healthDomain = healthDomainDao.queryBuilder().where(c1).list();
        return healthDomain;
    }

    /**
     * Deletes the day's row for the user id and then inserts, so a second save for the same date
     * replaces the first row instead of adding another.
     */
    public void saveDomain(HealthSportDomain healthDomain) {
        HealthSportDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSportDomainDao();
        WhereCondition c1 = HealthSportDomainDao.Properties.Date.eq(healthDomain.getDate());
        WhereCondition c2 = HealthSportDomainDao.Properties.UserId.eq(getUserId());
        DeleteQuery<HealthSportDomain> query = healthDomainDao.queryBuilder().where(healthDomainDao.queryBuilder().and(c1, c2)).buildDelete();
        // The bulk delete runs in SQL and leaves entities already loaded in the session attached.
        query.executeDeleteWithoutDetachingEntities();
        healthDomainDao.insert(healthDomain);

    }

    public void saveSport(HealthSport hs, List<HealthSportItem> hsis) {
        long long_date = DateUtil.makeDateLong(hs.getYear(), hs.getMonth(), hs.getDay());
        HealthSportDomain healthDomain = new HealthSportDomain();
        healthDomain.setCalories(hs.getTotalCalory());
        healthDomain.setDate(long_date);
        healthDomain.setUserId(getUserId());
        healthDomain.setDistances(hs.getTotalDistance());
        healthDomain.setSteps(hs.getTotalStepCount());
        healthDomain.setTotalTime(hs.getTotalActiveTime());
        // New data starts as not uploaded, so getPendingUploads will pick this row up.
        healthDomain.setUpload(0);
        Map<Integer, int[]> items = new HashMap<>();
        for (HealthSportItem hsi : hsis) {
            // Slots with no steps are left out of the map; getSportItems restores them as empty
            // items.
            if (hsi.getStepCount() > 0) {
                // indexOf returns the first position whose element equals hsi, and that position
                // becomes the JSON key, e.g. a third element with 250 steps is stored under key 2.
                int index = hsis.indexOf(hsi);
                // Positions from 96 on are dropped so the keys stay within the 96 slots that
                // getSportItems builds.
                if (index < 96) {
                    items.put(index, new int[]{hsi.getStepCount(), hsi.getCalory(), hsi.getDistance(), hsi.getActiveTime(), 0});


                }
            }
        }
        // Gson writes the Integer keys as JSON strings, which parseItems turns back into integers.
        healthDomain.setItems(gson.toJson(items));
        saveDomain(healthDomain);
    }


    /**
     * Rows still flagged 0 for getUserId(), copied into a fresh list the caller may change.
     */
    public List<HealthSportDomain> getPendingUploads() {
        List<HealthSportDomain> uploadDomains = new ArrayList<>();
        HealthSportDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSportDomainDao();
        WhereCondition c1 = HealthSportDomainDao.Properties.Upload.eq(0);
        WhereCondition c2 = HealthSportDomainDao.Properties.UserId.eq(getUserId());
        List<HealthSportDomain> healthDomain = healthDomainDao.queryBuilder().where(healthDomainDao.queryBuilder().and(c1, c2)).list();
        uploadDomains.addAll(healthDomain);
        return uploadDomains;
    }

    /**
     * Each row is rewritten through saveDomain, which deletes the stored copy for that date and
     * inserts this one with flag 1.
     */
    public void markUploaded(List<HealthSportDomain> uploads) {
        for (HealthSportDomain healthSport : uploads) {
            healthSport.setUpload(1);
            saveDomain(healthSport);
        }
    }
}
