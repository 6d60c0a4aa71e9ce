/*
 * Stores weight entries for the current user, keeping at most one per date. saveWeight stamps the
 * entry with the current user id and replaces any entry for the same date. getAllWeights lists the
 * user's entries in ascending date order, and getPendingUploads returns the entries still flagged
 * 0 for upload.
 */
package com.garmevio.odmframework.dao;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.DaoSession;
import com.garmevio.odmframework.domain.WeightDomain;
import com.garmevio.odmframework.domain.WeightDomainDao;
import com.vallelia.library.utils.DataVaildUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.WhereCondition;

public class WeightDaoHelper extends DaoHelper {
    public WeightDaoHelper(DaoSession session) {
        super(session);
    }

    /**
     * Sorted by date ascending; the null check means callers always get a list.
     */
    public List<WeightDomain> getAllWeights() {
        WeightDomainDao weightDao = VelreRelDao.getInstance().getCheckedDaoSession().getWeightDomainDao();
        WhereCondition whereCondition = WeightDomainDao.Properties.UserId.eq(BusImpl.getInstance().
                getCurrentUserId());
        List<WeightDomain> weights = weightDao.queryBuilder().where(whereCondition).orderAsc(WeightDomainDao.Properties.Date).list();
        if (weights == null)
            weights = new ArrayList<>();
        return weights;
    }

    public void saveWeight(WeightDomain weightDomain) {
        DataVaildUtil.checkNotNull(weightDomain);
        // The user id is set before the delete and insert, so the stored row always belongs to the
        // current user, whatever the caller put there.
        weightDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
        WeightDomainDao weightDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getWeightDomainDao();
        WhereCondition c1 = WeightDomainDao.Properties.Date.eq(weightDomain.getDate());
        WhereCondition c2 = WeightDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
        DeleteQuery<WeightDomain> query = weightDomainDao.queryBuilder().where(weightDomainDao.queryBuilder().and(c1, c2)).buildDelete();
        // Removing the old entry for that date first keeps only one entry per date and user.
        query.executeDeleteWithoutDetachingEntities();
        weightDomainDao.insert(weightDomain);
    }
    /**
     * Entries with upload flag 0 for getUserId(), copied into a fresh list the caller may change.
     */
    public List<WeightDomain> getPendingUploads() {
        List<WeightDomain> uploadDomains = new ArrayList<>();

        WeightDomainDao healthDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getWeightDomainDao();
        WhereCondition c1 = WeightDomainDao.Properties.Upload.eq(0);
        WhereCondition c2 = WeightDomainDao.Properties.UserId.eq(getUserId());
        List<WeightDomain> healthDomain = healthDomainDao.queryBuilder().where(healthDomainDao.queryBuilder().and(c1, c2)).list();

        uploadDomains.addAll(healthDomain);

        return uploadDomains;
    }
}
