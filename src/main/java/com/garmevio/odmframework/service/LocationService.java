/*
 * Records a sport track from AMap fixes while a session is active. onStartCommand reads the sport
 * type and active flag. An active session picks a fix interval, creates the client on first use
 * and starts it. An inactive session clears the stored points and stops the client. Each
 * successful fix is filtered by accuracy, zero coordinates and distance from the last stored
 * point, then stamped with whole seconds since the previous stored point and appended to
 * pathPoints. It is then handed to SportRunPresenterCard.locationChange on a pool thread, and
 * mockMode swaps the fix's coordinates for a synthetic walk.
 */
package com.garmevio.odmframework.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.ADLatLngDomain;
import com.garmevio.odmframework.presenter.SportRunPresenterCard;
import com.garmevio.odmframework.vo.LatLngVO;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ThreadUtil;
import com.solmeza.multi.config.Constants;

import java.util.ArrayList;
import java.util.List;

public class LocationService extends Service implements AMapLocationListener {

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;


    private long lastLocationTime;
    private int intervalTime;
    public static String startLocationAction = "com.START_LOCATION";
    public static String endLocationAction = "com.END_LOCATION";
    private final int maxAccuracy = 300;
    private int sportType;
    private boolean sportActive;
    /**
     * Static, so the value chosen by configureSport is shared by all instances; it reaches the
     * client option only when initClient first creates the client.
     */
    private static int locationInterval = 0;
    public  static  boolean mockMode = false;
    protected float[] currentThresholds;
    protected float[] runThresholds = new float[]{3f, 5f, 6f, 7f, 8f, 9f, 10f};
    protected float[] cyclingThresholds = new float[]{21f, 22f, 23f, 24f, 25f, 26f, 30f};
    protected float[] walkThresholds = new float[]{3f, 4f, 5f, 6f, 7f, 7.5f, 8f};

    int mockStep ;
    /**
     * Starting point of the synthetic walk; outside mock mode these fields are overwritten with
     * each real fix, so turning mockMode on continues from the last real position.
     */
    double mockLatitude = 22.67586 ;
    double mockLongitude = 113.97072399999999;
    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.d("onCreate.............经纬度size" );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.d("startLocation---经纬度size" );
        if (intent != null) {
            if (intent.getExtras() != null) {
                // Defaults are walk when no sport type is given and an active session when the
                // state extra is missing; a null intent or one without extras changes nothing.
                sportType = intent.getIntExtra("SPORT_TYPE_KEY", Constants.SPORT_TYPE_WALK);
                sportActive = intent.getBooleanExtra("SPORT_STATE_KEY", true);
                DebugLog.d("startLocation---经纬度size" + sportActive );
                if(sportActive){
                    startTracking();
                }else{
                    stopTracking();
                }

            }
        }


        // START_STICKY has Android recreate the service after it is killed, and such a restart may
        // pass a null intent, which the checks above skip.
        return START_STICKY;
    }

    /**
     * Run gets 4000 ms, cycling 3000 ms, and every other type, walk included, 5000 ms, each with
     * its own threshold table.
     */
    private void configureSport(){
        // 根据运动类型设置定位间隔和阈值
        if(sportType == Constants.SPORT_TYPE_RUN){
            locationInterval = 4000;
            currentThresholds = runThresholds;
        }else if(sportType ==  Constants.SPORT_TYPE_CYCLING){
            locationInterval = 3000;
            currentThresholds = cyclingThresholds;
        }else{
            locationInterval = 5000;
            currentThresholds = walkThresholds;
        }
    }

    private List<ADLatLngDomain> pathPoints = new ArrayList<>(); // 存储运动轨迹的点

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                DebugLog.d("Lat=" + aMapLocation.getLatitude() + ",Long=" +
                        aMapLocation.getLongitude() + ",LocationType=" + aMapLocation.getLocationType() + "," +
                        "Provider=" + aMapLocation.getProvider() + ",Accurac =" + aMapLocation.getAccuracy());

                final ADLatLngDomain latLng = new ADLatLngDomain();


                if(mockMode){
                    // 模拟模式下按步数交替生成偏移的轨迹点
                    mockStep++;
                    // Even steps move mostly north (latitude +5e-5 to 6e-5, longitude +7e-6 to
                    // 2.7e-5) and odd steps mostly east (latitude +1.7e-5 to 2.7e-5, longitude
                    // +7e-5 to 8e-5); the first fix is step 1, an odd step.
                    if ( mockStep % 2 == 0 ) {
                        mockLatitude +=5e-05  + Math.random()*1e-05;
                        mockLongitude += 7e-06 + Math.random()*0.00002;
                    } else {
                        mockLatitude +=1.7e-5 + Math.random()*0.00001 ;
                        mockLongitude += 7e-5  + Math.random()*0.00001;
                    }
                }else{
                    mockLatitude = aMapLocation.getLatitude() ;
                    mockLongitude = aMapLocation.getLongitude();
                }

                final LatLngVO latLngVO = new LatLngVO();
                // Accuracy is truncated to int before the limit test, so 300.9 becomes 300 and is
                // kept while 301 is dropped.
                latLngVO.setAccuracy((int) aMapLocation.getAccuracy());

                // The float cast keeps about 7 significant digits: near longitude 113, adjacent
                // float values are about 7.6e-6 degrees apart, and the distance test works on
                // these rounded values.
                latLng.setLatitude((float) mockLatitude);
                latLng.setLongtitude((float) mockLongitude);
                latLng.setUserId(BusImpl.getInstance().getCurrentUserId());



                latLngVO.setSpeed(aMapLocation.getSpeed());
                if(mockMode){
                    latLngVO.setGpsAccuracyStatus(0);
                }else{
                    latLngVO.setGpsAccuracyStatus(aMapLocation.getGpsAccuracyStatus());
                }

                latLngVO.setMyLatLng(latLng);

                // Points dropped here do not update lastLocationTime, so the next kept point's
                // interval also covers the skipped fixes.
                if (latLngVO.getAccuracy() > maxAccuracy) {
                    DebugLog.d("定位精度太大:" + latLngVO.getAccuracy());
                    return;
                } else if( latLng.getLatitude() == 0 || latLng.getLongtitude() == 0){
                    return ;
                }

                if(!pathPoints.isEmpty()){
                    // The distance is truncated to int and compared with 1 and 1000 in the units
                    // getDistance returns, so 0.9 counts as 0 and is dropped; rejected fixes never
                    // become the reference, so each later fix is measured against the last kept
                    // point.
                    int intevalDis = Math.abs((int)SportRunPresenterCard.getDistance(latLng,pathPoints.get(pathPoints.size()-1)));
                    if(intevalDis < 1 || intevalDis > 1000){
                        DebugLog.d("两个点之间距离太短,不做保存....." + "intevalDis:"+intevalDis);
                        return;
                    }
                }

                //计算两个点的时间戳差值，统计速度使用
                if(lastLocationTime == 0){
                    latLng.setIntervalTime(0);
                }else{
                    // The cast applies to the millisecond difference before dividing by 1000, so
                    // 4999 ms gives 4 s; when lastLocationTime is 0 this is skipped and the next
                    // line stores the field's previous value, not the 0 set just above.
                    intervalTime =  (int) (System.currentTimeMillis()- lastLocationTime) / 1000;
                }
                lastLocationTime =  System.currentTimeMillis();
                latLng.setIntervalTime(intervalTime);

                pathPoints.add(latLng);
                DebugLog.d( pathPoints.size() + "经纬度size" );


                // 在线程池中执行
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        ((SportRunPresenterCard) BusImpl.getInstance().getPresenter(SportRunPresenterCard.class.getName())).locationChange(latLngVO);
                    }
                });

            }
        }
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开始运动
     */
    public void startTracking() {
        initClient();
        lastLocationTime = System.currentTimeMillis();
        // Needed on later sessions, when initClient skips its setup because the client already
        // exists; on the first session startLocation therefore runs twice.
        if (null != locationClient) {
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止运动
     */
    public void stopTracking() {
        // Emptied so the next session's first point is not distance-checked against the previous
        // track.
        pathPoints.clear();

        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    private void initClient() {
        configureSport();
        if (null == locationClient) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            locationOption.setInterval(locationInterval);

            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // Set after the option was already passed to the client; startTracking passes the same
            // option object again right after initClient returns.
            locationOption.setMockEnable(true);
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void onDestroy() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

}
