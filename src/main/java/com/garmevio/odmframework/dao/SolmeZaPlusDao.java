/*
 * Singleton DAO that adds train records, GPS points, unit settings and activity import on top of
 * VelreRelDao. getUnits reads the user's device config row and falls back to locale-based defaults
 * when no usable JSON is stored. Train reads and writes go through a TrainDaoHelper that
 * initDaoHelpers creates, so that call must come before saveTrain, getTrainDomain or saveActivity.
 * saveActivity converts a device HealthActivity into a TrainDomain, filling its maximum heart rate
 * from the day's heart-rate row.
 */
package com.garmevio.odmframework.dao;

import android.content.Context;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.ADLatLngDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomainDao;
import com.garmevio.odmframework.domain.HealthHeartRateDomain;
import com.garmevio.odmframework.domain.TrainDomain;
import com.garmevio.odmframework.util.GsonUtils;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.config.Constants;

import java.util.Locale;

public class SolmeZaPlusDao extends VelreRelDao {
    /**
     * Eagerly created single instance; the private constructor keeps other code from making more.
     */
    static SolmeZaPlusDao instance2 = new SolmeZaPlusDao();
    private TrainDaoHelper trainHelper;

    public static SolmeZaPlusDao getPlusInstance() {
        return instance2;
    }

    private SolmeZaPlusDao() {
    }

    /**
     * Never returns null: parsing a missing or bad units string yields null or throws, and both
     * lead to the defaults below.
     */
    public Units getUnits() {
        DeviceConfigDomain deviceConfigDomain = getDeviceConfig2();
        Units units = null;
        try {
            units = gson.fromJson(deviceConfigDomain.getUnits(), Units.class);
        } catch (Exception e) {

        }

        if (units == null) {
            units = new Units();
            // Defaults depend only on whether the device language is "zh", picking the first value
            // of each pair for it and the second otherwise.
            boolean isCh = Locale.getDefault().getLanguage().equals("zh");
            units.dist = isCh ? 1 : 2;
            units.stride = 75;
            units.language = 0;
            units.temp = isCh ? Constants.TEMP_C : Constants.TEMP_F;
            units.dist = isCh ? 1 : 2;
            units.weight = 1;

        }
        return units;
    }

    /**
     * Returns the stored config for the current user, or a new unsaved one carrying only that user
     * id, so callers never see null.
     */
    private DeviceConfigDomain getDeviceConfig2() {
        DeviceConfigDomainDao deviceConfigDomainDao = VelreRelDao.getInstance().getCheckedDaoSession().getDeviceConfigDomainDao();
        DeviceConfigDomain deviceConfig = deviceConfigDomainDao.queryBuilder().where(DeviceConfigDomainDao.Properties.UserId.
                eq(BusImpl.getInstance().getCurrentUserId())).unique();
        if (deviceConfig == null) {
            deviceConfig = new DeviceConfigDomain();
            deviceConfig.setUserId(BusImpl.getInstance().getCurrentUserId());
        }
        return deviceConfig;
    }

    /**
     * Runs the base setup first, then creates the train helper only once on the session the base
     * has set up.
     */
    @Override
    public void initDaoHelpers(Context context) {
        super.initDaoHelpers(context);
        if (trainHelper == null)
            trainHelper = new TrainDaoHelper(daoSession);
    }


    public void saveTrain(TrainDomain trainDomain) {
        trainHelper.saveDomain(trainDomain);
    }


    /**
     * Looks up by timestamp, a value the helper matches against the data source column, and the
     * current user.
     */
    public TrainDomain getTrainDomain(long date, int trainType) {
        return trainHelper.getTrainDomain(date, trainType);
    }


    public void saveLatLng(ADLatLngDomain latLngDomain) {
        // insertOrReplace overwrites a row that has the same key instead of adding a duplicate.
        VelreRelDao.getInstance().getCheckedDaoSession().getADLatLngDomainDao().insertOrReplace(latLngDomain);
    }


    /**
     * A null activity is ignored.
     */
    public void saveActivity(HealthActivity healthActivity) {

        if (healthActivity != null) {
            TrainDomain healthDomain = new TrainDomain();
            long full_date_time = DateUtil.makeDateTimeLong(healthActivity.getYear(), healthActivity.getMonth(),
                    healthActivity.getDay(), healthActivity.getHour(), healthActivity.getMinute(), healthActivity.getSecond());
            // Skips the import when a record with data source 1 already exists at the same second;
            // otherwise the new record is written with data source 2.
            if(getTrainDomain(full_date_time, 1)==null){
                healthDomain.setDataSource(2);
                healthDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
                healthDomain.setCalories(healthActivity.getCalories());
                healthDomain.setDistances(healthActivity.getDistance());
                healthDomain.setDuration(healthActivity.getDurations());
                if (StringUtil.isValidString(healthActivity.getHr_data_vlaue_json())) {
                    // The heart-rate values are stored only when the activity carries a valid JSON
                    // string.
                    String hrStr = GsonUtils.stringToArrayString(healthActivity.getHr_data_vlaue_json());
                    healthDomain.setHeartRates(hrStr);
                }
                HealthHeartRateDomain hrDomain = getHealthHeartRate(DateUtil.makeDateLong(healthActivity.getYear(), healthActivity.getMonth(),
                        healthActivity.getDay()));
                // The maximum heart rate is the day's limit threshold divided by 0.85 and rounded
                // up, e.g. a threshold of 150 gives 176.47, stored as 177; a zero threshold or a
                // missing row leaves both fields unset.
                if (hrDomain != null && hrDomain.getLimitThreshold() != 0) {
                    int max = (int) Math.ceil(hrDomain.getLimitThreshold() / .85f);
                    healthDomain.setMaxHeartRate(max);
                    healthDomain.setMaxHeartThreshold(max);
                }
                healthDomain.setAverateHeartRate(healthActivity.getAvg_hr_value());
                healthDomain.setType(healthActivity.getType());
                // Imported activities are stored as non-GPS records.
                healthDomain.setIsGps(0);
                healthDomain.setDate(full_date_time);
                saveTrain(healthDomain);
            }

        }
    }

}
