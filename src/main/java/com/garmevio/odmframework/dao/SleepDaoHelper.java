/*
 * Stores one sleep summary row per day and user, with the night's detail items kept as a JSON
 * string inside that row. saveSleep turns a device HealthSleep and its items into a
 * HealthSleepDomain and passes it to saveDomain. saveDomain first deletes any row with the same
 * date and user id, so repeated saves replace that day's row. getSleepItems reads the row back
 * through getDomainByDate and parses the JSON. Rows start with upload flag 0; getPendingUploads
 * collects them, and markUploaded sets the flag to 1 and rewrites each row.
 */
package com.garmevio.odmframework.dao;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.DaoSession;
import com.garmevio.odmframework.domain.HealthSleepDomain;
import com.garmevio.odmframework.domain.HealthSleepDomainDao;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.library.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.WhereCondition;

public class SleepDaoHelper extends DaoHelper {
    public SleepDaoHelper(DaoSession session) {
        super(session);
    }

    /**
     * Returns the parsed items of the day's row, or an empty list when no row exists or its JSON
     * cannot be parsed.
     */
    public List<HealthSleepItem> getSleepItems(long date) {
        HealthSleepDomain l = getDomainByDate(date);
        List<HealthSleepItem> hsis = new ArrayList<>();
        if (l != null)
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // HealthSleepItem objects rather than maps; a null result from fromJson makes
                // addAll throw, and the catch below also turns that into an empty list.
                hsis.addAll(gson.<List<HealthSleepItem>>fromJson(l.getItems(), new TypeToken<List<HealthSleepItem>>() {
                }.getType()));
            } catch (Exception e) {

            }

        return hsis;
    }

    /**
     * Replaces rather than updates: deleting by date and user id first keeps a second row for the
     * same day from piling up, since getDomainByDate expects a unique match.
     */
    public void saveDomain(HealthSleepDomain healthDomain) {
        HealthSleepDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSleepDomainDao();
        WhereCondition c1 = HealthSleepDomainDao.Properties.Date.eq(healthDomain.getDate());
        WhereCondition c2 = HealthSleepDomainDao.Properties.UserId.eq(getUserId());
        DeleteQuery<HealthSleepDomain> query = healthDomainDao.queryBuilder().where(healthDomainDao.queryBuilder().and(c1, c2)).buildDelete();
        // The bulk delete runs in SQL and leaves entities already loaded in the session attached.
        query.executeDeleteWithoutDetachingEntities();
        healthDomainDao.save(healthDomain);

    }

    public void saveSleep(HealthSleep sl, List<HealthSleepItem> items) {
        long long_date = DateUtil.makeDateLong(sl.getYear(), sl.getMonth(), sl.getDay());
        HealthSleepDomain healthDomain = new HealthSleepDomain();
        healthDomain.setDate(long_date);
        healthDomain.setUserId(getUserId());
        // Awake time is what remains of the total after deep and light sleep, e.g. 480 total, 120
        // deep and 300 light give 60.
        healthDomain.setAwakeSleepMinutes(sl.getTotalSleepMinutes() - sl.getDeepSleepMinutes() - sl.getLightSleepMinutes());
        healthDomain.setDeepSleepMinutes(sl.getDeepSleepMinutes());

        healthDomain.setLightSleepMinutes(sl.getLightSleepMinutes());
        healthDomain.setTotalMinutes(sl.getTotalSleepMinutes());
        healthDomain.setSleepEndedTimeH(sl.getSleepEndedTimeH());
        healthDomain.setSleepEndedTimeM(sl.getSleepEndedTimeM());
        // New data starts as not uploaded, so getPendingUploads will pick this row up.
        healthDomain.setUpload(0);
        // A null item list is stored as an empty JSON array, so getSleepItems later reads back an
        // empty list.
        if (items == null)
            items = new ArrayList<>();

        healthDomain.setItems(gson.toJson(items));
        saveDomain(healthDomain);
    }

    /**
     * Returns the single row for this date and the current user, or null when there is none.
     */
    public HealthSleepDomain getDomainByDate(long date) {
        HealthSleepDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSleepDomainDao();
        WhereCondition c1 = HealthSleepDomainDao.Properties.Date.eq(date);
        WhereCondition c2 = HealthSleepDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
        HealthSleepDomain healthDomain = healthDomainDao.queryBuilder().where
                (healthDomainDao.queryBuilder().and(c1, c2)).unique();
        return healthDomain;
    }

    public List<HealthSleepDomain> getAllDomains() {
        HealthSleepDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSleepDomainDao();
        WhereCondition c1 = HealthSleepDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
        List<HealthSleepDomain> healthDomain = healthDomainDao.queryBuilder().where(c1).list();
        return healthDomain;
    }

    /**
     * Each row is rewritten through saveDomain, which deletes the stored copy for that date and
     * saves this one with flag 1.
     */
    public void markUploaded(List<HealthSleepDomain> uploads) {
        for (HealthSleepDomain healthSport : uploads) {
             healthSport.setUpload(1);
            saveDomain(healthSport);
        }
    }

    /**
     * Rows still flagged 0 for getUserId(), copied into a fresh list the caller may change.
     */
    public List<HealthSleepDomain> getPendingUploads() {
        List<HealthSleepDomain> uploadDomains = new ArrayList<>();
        HealthSleepDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSleepDomainDao();
        WhereCondition c1 = HealthSleepDomainDao.Properties.Upload.eq(0);
        WhereCondition c2 = HealthSleepDomainDao.Properties.UserId.eq(getUserId());
        List<HealthSleepDomain> healthDomain = healthDomainDao.queryBuilder().where(healthDomainDao.queryBuilder().and(c1, c2)).list();

        uploadDomains.addAll(healthDomain);

        return uploadDomains;
    }
}
