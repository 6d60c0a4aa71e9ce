/*
 * Runs one AMap location lookup per startLocation call and reports the result through
 * LocationResultCallBack. The listener either passes country and city to the callback and persists
 * location details through SPUtils, or counts failures and reports locationFail on the third. Both
 * outcomes stop and destroy the client and drop the callback, so the callback has to be set again
 * before the next start.
 */
package com.garmevio.odmframework.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.SPUtils;

/**
 * 定位逻辑控制类，提供位置接口，使用后记得释放相关资源
 *
 */

public class LocationPersenter {

    /**
     * These private keys hold the "country city" text and the "lon,lat" pair; the public keys
     * below name the other stored values for readers elsewhere.
     */
    private static final String LOCATION_DETAIL_KEY = "LOCATION_DETAIL_KEY";
    private static final String LOCATION_POINT_KEY = "LOCATION_POINT_KEY";
    public static final String COUNTRY_CODE_KEY = "COUNTRY_CODE_KEY";
    public static final String COUNTRY_KEY = "COUNTRY_KEY";
    public static final String CITY_KEY = "CITY_KEY";
    public static final String LOCATION = "LOCATION";
    /**
     * 定位方式
     */
    public static final int LOCATION_TYPE_FAILD = 0;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_SENSOR = 2;
    public static final int LOCATION_TYPE_CACHE = 4;
    public static final int LOCATION_TYPE_WIFI = 5;
    public static final int LOCATION_TYPE_NET = 6;
    public static final int LOCATION_TYPE_OFFLINE = 8;
    //高德
    private AMapLocationClient gaoDeLocationClient = null;

    /**
     * These are the options actually applied when locating starts; destroyLocation swaps in a new
     * default instance, so nothing set on the old one survives a finished lookup.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private int intervalTime = 3 * 1000;

    private Context context;
    //是否只定位一次
    private boolean onceLocation = false;
    private boolean saveCity = false;
    private LocationResultCallBack mLocationResultCallBack;

    public LocationPersenter() {
        this.onceLocation = true;
    }

    public LocationPersenter(boolean mol) {
        this.onceLocation = mol;
    }

    /**
     * The client gets the application context, but the passed context is kept too; a null context
     * fails at getApplicationContext before it is stored, so once this runs the listener's context
     * check passes.
     */
    private void initLocation(Context context) {
        gaoDeLocationClient = new AMapLocationClient(context.getApplicationContext());
        gaoDeLocationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        gaoDeLocationClient.setLocationListener(locationListener);
        this.context = context;
    }

    /**
     * 默认的gaode定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // These options are applied in initLocation, but gaoDeStartLocation then sets
        // locationOption on the same client, which replaces them.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        mOption.setLocationMode(mode);
        mOption.setMockEnable(true);//设置是否允许模拟位置,默认为false，不允许模拟位置
        mOption.setGpsFirst(true);// 设置首次定位是否等待GPS定位结果，默认值为false
        mOption.setOnceLocation(true);
        return mOption;
    }

    public void stopLocation() {
        if (gaoDeLocationClient != null) {
            gaoDeLocationClient.stopLocation();
        }
    }

    /**
     * 1.销毁定位
     * 2.remove callback
     */
    public void destroyLocation() {
        // Only a live client is destroyed and nulled, which makes later stop and destroy calls
        // no-ops; the callback is cleared in every case.
        if (gaoDeLocationClient != null) {
            gaoDeLocationClient.onDestroy();
            gaoDeLocationClient = null;
            locationOption = new AMapLocationClientOption();
        }
        mLocationResultCallBack = null;
    }

    /**
     * Needs a non-null context; each call builds a new client through initLocation and restarts
     * the failure count, giving three failures before locationFail.
     */
    public void startLocation(Context context) {
        gaoDeStartLocation(context);
        locationFaildCount = 0;
        DebugLog.printInfo("\u5f00\u59cb\u5b9a\u4f4d");
    }

    private int locationFaildCount = 0;

    /**
     * 高德定位
     */
    private void gaoDeStartLocation(Context context) {

        initLocation(context);
        locationFaildCount = 0;
        gaoDeLocationClient.setLocationOption(locationOption);
        gaoDeLocationClient.startLocation();
    }

    /**
     * 按经纬度范围粗略判断国家编号并保存
     */
    private void saveCounty(double lat, double lon) {
        // Boxes are tested in order, so a point inside both goes to CN, and anything outside both
        // becomes ES. Example: lat 39.9, lon 116.4 gives CN; lat 40.7, lon -74.0 misses the CN
        // longitude range and gives US; lat 48.8, lon 2.3 and a 0,0 fix both give ES.
        String cnCode = "";
        if (lat > -38.057 && lat < 60.978 && lon > 47.343 && lon < 169.160) {// 中国
            cnCode = "CN";
        } else if (lat > -40.371 && lat < 64.515 && lon > -169.745 && lon < -21.738) {// 美国
            cnCode = "US";
        } else {
            cnCode = "ES";
        }
        String msg = "\u56fd\u5bb6\u7f16\u53f7:" + cnCode;
        DebugLog.printInfo(msg);
        LogUtil.writeCountyLog(msg);
        SPUtils.put(COUNTRY_CODE_KEY, cnCode);

    }

    /**
     * 暂时不使用该方法
     */
    private void saveCurrentCity(String Countryry, String province, String city) {
    }

    public boolean isSaveCity() {
        return saveCity;
    }

    public LocationPersenter setSaveCity(boolean saveCity) {
        this.saveCity = saveCity;
        return this;
    }

    /**
     * 监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location and a non-zero error code each count as one failure.
            if (location == null) {//有可能走这里
                DebugLog.printInfo("\u5b9a\u4f4d\u5931\u8d25...");
                onLocationFaild();
            } else {
                DebugLog.printInfo("\u5b9a\u4f4d..." + location.toString());
                if (location.getErrorCode() != 0) {
                    onLocationFaild();
                } else if (null != context) {
                    // The callback runs before destroyLocation because that method nulls it;
                    // reversing the order would lose the success silently.
                    if (mLocationResultCallBack != null) {
                        mLocationResultCallBack.locationSuccess(location.getCountry(), location.getCity());
                    }
                    stopLocation();
                    destroyLocation();
                    DebugLog.printInfo("getCountry:" + location.getCountry() + location.getProvince() + location.getCity() + location.getAddress());
                    DebugLog.printInfo("loc:" + location.toString());
                    DebugLog.printInfo("getAccuracy:" + location.getAccuracy());
                    //保存当前位置
                    SPUtils.put(LOCATION_DETAIL_KEY, location.getCountry() + " " + location.getCity());
                    // Longitude comes first, e.g. latitude 39.9 and longitude 116.4 store
                    // "116.4,39.9".
                    String pointKey = location.getLongitude() + "," + location.getLatitude();
                    DebugLog.printInfo("pointKey:" + pointKey);
                    SPUtils.put(LOCATION_POINT_KEY, pointKey);
                    LogUtil.writeWeatherLog(pointKey);
                    SPUtils.put(COUNTRY_KEY, location.getCountry());
                    SPUtils.put(CITY_KEY, location.getCity());
                    SPUtils.put(LOCATION, location.toString());
                    saveCounty(location.getLatitude(), location.getLongitude());
                }

            }

        }
    };


    /**
     * The first two failures only increment the counter and leave the client running; the third
     * reports locationFail and tears down, after which a fresh startLocation is required.
     */
    private void onLocationFaild() {
        locationFaildCount++;
        if (locationFaildCount >= 3) {
            if (mLocationResultCallBack != null) {
                mLocationResultCallBack.locationFail();
            }
            stopLocation();
            destroyLocation();
        }

    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public LocationResultCallBack getmLocationResultCallBack() {
        return mLocationResultCallBack;
    }

    /**
     * This must be set before startLocation and again after each finished lookup, because both
     * outcomes clear it.
     */
    public void setmLocationResultCallBack(LocationResultCallBack mLocationResultCallBack) {
        this.mLocationResultCallBack = mLocationResultCallBack;
    }

    public interface LocationResultCallBack {

        void locationSuccess(String country, String city);

        void locationFail();
    }
}
