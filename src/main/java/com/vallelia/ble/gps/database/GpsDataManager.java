/*
 * Static facade that routes HealthGps day records and HealthGpsItem entries to their singleton
 * presenters, tagging every call with the id of the last connected device. No state is held here.
 * Each method looks the id up again through getBindId, so once a different device is stored, later
 * calls read and write that device's records.
 */
package com.vallelia.ble.gps.database;

import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.gps.database.presenter.HealthGpsDataPresenter;
import com.vallelia.ble.gps.database.presenter.HealthGpsItemDataPresenter;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class GpsDataManager {

    //healthGps
    public static void addHealthGps(HealthGps healthGps) {
        // The record goes to the presenter together with the device id read at the moment of the
        // call.
        HealthGpsDataPresenter.getInstance().add(getBindId(), healthGps);
    }

    public static void deleteHealthGps(int year, int month, int day) {
        HealthGpsDataPresenter.getInstance().delete(getBindId(), year, month, day);
    }

    public static void updateHealthGps(HealthGps healthGps) {
        HealthGpsDataPresenter.getInstance().update(getBindId(), healthGps);
    }

    public static List<HealthGps> getHealthGpsByWeek(int weekNum) {
        // Forwards to the two-argument overload with 0 as the second argument.
        return getHealthGpsByWeek(weekNum, 0);
    }

    public static List<HealthGps> getHealthGpsByWeek(int weekNum, int lastTimeSecond) {
        // The year comes from Calendar.getInstance() at call time, so weekNum is always looked up
        // within the current year of the default time zone.
        return HealthGpsDataPresenter.getInstance().getWeekList(getBindId(), Calendar.getInstance().get(Calendar.YEAR), weekNum);
    }

    public static HealthGps getHealthGpsByDate(int year, int month, int day) {
        return HealthGpsDataPresenter.getInstance().get(getBindId(), year, month, day);
    }

    public static List<HealthGps> getHealthGpsByMonth(int year, int month) {
        return HealthGpsDataPresenter.getInstance().getMonthList(getBindId(), year, month);
    }

    public static List<HealthGps> getHealthGpsByYear(int year) {
        return HealthGpsDataPresenter.getInstance().getYearList(getBindId(), year);
    }

    public static List<HealthGps> getHealthGpsByCustom(WhereCondition where, WhereCondition... params) {
        // The caller's conditions are passed on unchanged, alongside the device id.
        return HealthGpsDataPresenter.getInstance().get(getBindId(), where, params);
    }

    public static List<HealthGps> getAllHealthGps() {
        return HealthGpsDataPresenter.getInstance().getAll(getBindId());
    }

    //healthGpsItem
    public static void addHealthGpsItem(HealthGpsItem healthGpsItem) {
        HealthGpsItemDataPresenter.getInstance().add(getBindId(), healthGpsItem);
    }

    public static void addHealthGpsItemTX(List<HealthGpsItem> healthGpsItems) {
        // The whole list is handed over in one addTx call, not item by item through add.
        HealthGpsItemDataPresenter.getInstance().addTx(getBindId(), healthGpsItems);
    }

    public static List<HealthGpsItem> getHealthGpsItemByDate(long beginTime) {
        return HealthGpsItemDataPresenter.getInstance().get(getBindId(), beginTime);
    }

    public static List<HealthGpsItem> getHealthGpsItemByCustom(WhereCondition where, WhereCondition... params) {
        return HealthGpsItemDataPresenter.getInstance().get(getBindId(), where, params);
    }

    private static long getBindId() {
        // Nothing is cached, so a newly stored last connected device takes effect on the next
        // call.
        return SPDataUtils.getInstance().getLastConnectedDeviceInfo().mDeviceId;
    }
}
