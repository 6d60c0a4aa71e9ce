/*
 * Keeps train records keyed by timestamp, data source and current user, working on the DaoSession
 * given to its constructor. saveDomain deletes any record with the same three values before
 * inserting, so getTrainDomain finds at most one match.
 */
package com.garmevio.odmframework.dao;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.DaoSession;
import com.garmevio.odmframework.domain.TrainDomain;
import com.garmevio.odmframework.domain.TrainDomainDao;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.WhereCondition;

public class TrainDaoHelper extends DaoHelper {
    public TrainDaoHelper(DaoSession session) {
        super(session);
    }

    /**
     * Conditions passed together to where are combined with AND, so only the record with this
     * date, data source and user is removed before the insert.
     */
    public void saveDomain(TrainDomain trainDomain) {
        TrainDomainDao trainDomainDao = session.getTrainDomainDao();
        WhereCondition c1 = TrainDomainDao.Properties.Date.eq(trainDomain.getDate());
        WhereCondition c3 = TrainDomainDao.Properties.DataSource.eq(trainDomain.getDataSource());
        WhereCondition c2 = TrainDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
        DeleteQuery<TrainDomain> query = trainDomainDao.queryBuilder().where(c1,c3,c2).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
        trainDomainDao.insert(trainDomain);
    }

    public TrainDomain getTrainDomain(long date, int dataSource) {
        TrainDomainDao trainDomainDao = session.getTrainDomainDao();
        WhereCondition c1 = TrainDomainDao.Properties.Date.eq(date);
        WhereCondition c3 = TrainDomainDao.Properties.DataSource.eq(dataSource);
        WhereCondition c2 = TrainDomainDao.Properties.UserId.eq(BusImpl.getInstance().getCurrentUserId());
        // unique() returns null when nothing matches and throws when more than one record matches.
        TrainDomain healthDomain = trainDomainDao.queryBuilder().where(c1,c3,c2).unique();
        return healthDomain;
    }
}
