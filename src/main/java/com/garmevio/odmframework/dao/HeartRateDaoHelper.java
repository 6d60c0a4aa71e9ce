/*
 * Stores heart-rate day records per date and current user in greenDAO and tracks which are
 * uploaded. saveRate converts a library HealthHeartRate and its items into a
 * HealthHeartRateDomain, serializing the items to JSON, and hands it to replaceDomain. New records
 * carry upload = 0. getUnuploaded selects those for the current user, and markUploaded sets them
 * to 1 and rewrites them. Every query takes its DAO from VelreRelDao's checked session rather than
 * the inherited session field, and filters by the current user id.
 */
package com.garmevio.odmframework.dao;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.DaoSession;
import com.garmevio.odmframework.domain.HealthHeartRateDomain;
import com.garmevio.odmframework.domain.HealthHeartRateDomainDao;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.library.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class HeartRateDaoHelper extends DaoHelper {


  public HeartRateDaoHelper(DaoSession daoSession) {
    super(daoSession);
  }

  /**
   * Matches both date and current user; greenDAO's unique() returns null when nothing matches and
   * throws if several rows match.
   */
  public HealthHeartRateDomain findByDate(long date) {
    HealthHeartRateDomainDao distanceDao =
        VelreRelDao.getInstance().getCheckedDaoSession().getHealthHeartRateDomainDao();
    final WhereCondition whereCondition = HealthHeartRateDomainDao.Properties.Date.eq(date);
    final WhereCondition whereCondition1 =
        HealthHeartRateDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
    return distanceDao.queryBuilder()
        .where(distanceDao.queryBuilder().and(whereCondition, whereCondition1)).unique();
  }

  public List<HealthHeartRateDomain> findAll() {
    HealthHeartRateDomainDao distanceDao =
        VelreRelDao.getInstance().getCheckedDaoSession().getHealthHeartRateDomainDao();
    final WhereCondition whereCondition1 =
        HealthHeartRateDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
    return distanceDao.queryBuilder().where(whereCondition1).list();
  }

  public void saveRate(HealthHeartRate distance, List<HealthHeartRateItem> items) {

    HealthHeartRateDomain healthHearRateDomain = new HealthHeartRateDomain();
    // The date key comes from DateUtil using year, month and day; findByDate and replaceDomain
    // match it exactly, so callers must build their date the same way.
    healthHearRateDomain.setDate(
        DateUtil.makeDateLong(distance.getYear(), distance.getMonth(), distance.getDay()));
    // The start time is stored as text through string concatenation.
    healthHearRateDomain.setItemsStartTime(distance.getStartTime() + "");
    healthHearRateDomain.setUserId(getUserId());
    healthHearRateDomain.setAerobicMinutes(distance.getAerobic_mins());
    healthHearRateDomain.setAerobicThreshold(distance.getAerobic_threshold());
    healthHearRateDomain.setBurnFatMinutes(distance.getBurn_fat_mins());
    healthHearRateDomain.setBurnFatThreshold(distance.getBurn_fat_threshold());
    healthHearRateDomain.setLimitMinutes(distance.getLimit_mins());
    healthHearRateDomain.setLimitThreshold(distance.getLimit_threshold());
    healthHearRateDomain.setSilentHeartRate(distance.getSilentHeart());
    // 0 marks the record as not yet uploaded, which getUnuploaded selects on.
    healthHearRateDomain.setUpload(0);

    // A null item list is stored as the JSON "[]" rather than null.
    if (items == null) {
      items = new ArrayList<>();
    }

    healthHearRateDomain.setItems(gson.toJson(items));
    replaceDomain(healthHearRateDomain);
  }

  /** Deletes any stored record for the same date and user, then saves the given one. */
  public void replaceDomain(HealthHeartRateDomain healthHearRateDomain) {
    HealthHeartRateDomainDao distanceDao =
        VelreRelDao.getInstance().getCheckedDaoSession().getHealthHeartRateDomainDao();
    final WhereCondition whereCondition = HealthHeartRateDomainDao.Properties.Date.eq(
        healthHearRateDomain.getDate());
    final WhereCondition whereCondition1 = HealthHeartRateDomainDao.Properties.UserId.eq(
        getUserId());
    // Deletes by date and the current user id, not the record's own userId, before saving, so at
    // most one row per date and user is left from writes through this method; cached session
    // entities are not detached.
    distanceDao.queryBuilder()
        .where(distanceDao.queryBuilder()
            .and(whereCondition, whereCondition1))
        .buildDelete()
        .executeDeleteWithoutDetachingEntities();
    distanceDao.save(healthHearRateDomain);
  }

  /**
   * Copies the query result into a new ArrayList, so the caller receives its own list of
   * unuploaded records for the current user.
   */
  public List<HealthHeartRateDomain> getUnuploaded() {
    List<HealthHeartRateDomain> toUpload = new ArrayList<>();
    HealthHeartRateDomainDao healthHeartRateDomainDao =
        VelreRelDao.getInstance().getCheckedDaoSession().getHealthHeartRateDomainDao();
    final WhereCondition whereCondition = HealthHeartRateDomainDao.Properties.Upload.eq(0);
    final WhereCondition whereCondition1 =
        HealthHeartRateDomainDao.Properties.UserId.eq(getUserId());
    toUpload.addAll(healthHeartRateDomainDao.queryBuilder()
        .where(healthHeartRateDomainDao.queryBuilder().and(whereCondition, whereCondition1))
        .list());
    return toUpload;
  }

  /**
   * Each record is rewritten through replaceDomain, so it is matched by its date and the current
   * user; an empty list does nothing.
   */
  public void markUploaded(List<HealthHeartRateDomain> healthHeartRateDomains) {
    for (HealthHeartRateDomain healthHeartRateDomain : healthHeartRateDomains) {
      healthHeartRateDomain.setUpload(1);
      replaceDomain(healthHeartRateDomain);
    }
  }
}
