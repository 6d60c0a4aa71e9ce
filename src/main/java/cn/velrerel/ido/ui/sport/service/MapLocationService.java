package cn.velrerel.ido.ui.sport.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.velrerel.ido.event.BaseMsgEvent;
import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.sport.entity.GpsSignEvent;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.helper.SportCalculateHelper;
import cn.velrerel.ido.ui.sport.utils.SportType;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;

import java.util.List;

/**
 * 运动（SportMoveActivity）中的高德定位：
 * 4102 当前坐标，4112 轨迹点（带配速、速度），4113 GPS 信号强弱；
 * 同时把距离、配速、速度、卡路里写进当前运动详情
 */
public class MapLocationService extends Service implements AMapLocationListener {

    private AMapLocationClient locationClient;
    private SportDetailPresenterCard detailPresenter;
    private SportCalculateHelper calculateHelper;
    private SportType sportType;
    private LatLng lastLatLng;//上一个记录的坐标
    private double totalDistance;//米

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        detailPresenter = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
        sportType = detailPresenter.getExtra("SPORT_TYPE") != null ? (SportType) detailPresenter.getExtra("SPORT_TYPE") : SportType.RUN;
        calculateHelper = new SportCalculateHelper(sportType);
        SportDetailEntity detailEntity = detailPresenter.getDetailEntity();
        if (detailEntity.getDetailDomain() != null && detailEntity.getDetailDomain().getDistance() != null) {
            totalDistance = NumUtil.toDouble(detailEntity.getDetailDomain().getDistance());
        }
        List<LatlngAndSpeedEntity> points = detailEntity.getPositionSpeed();
        if (!points.isEmpty()) {//继续上次的轨迹
            LatlngAndSpeedEntity last = points.get(points.size() - 1);
            lastLatLng = new LatLng(last.getLatitude(), last.getLongitude());
        }
        startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);
        option.setSensorEnable(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            EventBusUtils.post(new GpsSignEvent(4113, -1));
            return;
        }
        EventBusUtils.post(new GpsSignEvent(4113, location.getGpsAccuracyStatus()));
        LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
        EventBusUtils.post(new BaseMsgEvent<>(4102, current));
        if (!isRecording()) {
            lastLatLng = null;//暂停期间的移动不计入距离
            return;
        }
        float distance = lastLatLng == null ? 0 : AMapUtils.calculateLineDistance(lastLatLng, current);
        if (lastLatLng != null && distance <= 1) {//最小距离为1米
            return;
        }
        long seconds = detailPresenter.getElapsedSeconds();
        int lastKm = (int) (totalDistance / 1000);
        totalDistance += distance;
        LatlngAndSpeedEntity point = new LatlngAndSpeedEntity();
        point.setLatitude(current.latitude);
        point.setLongitude(current.longitude);
        point.setAvgPaceSpeed(totalDistance <= 0 ? 0 : (float) ((seconds / 60.0) / (totalDistance / 1000)));//分钟/公里
        point.setCurrentSpeed(location.getSpeed());
        point.setKmFlag((int) (totalDistance / 1000) > lastKm ? 1 : 0);
        detailPresenter.getDetailEntity().addPointSpeed(point);
        lastLatLng = current;
        updateDetail(seconds);
        fillStatistics();
        EventBusUtils.post(new BaseMsgEvent<>(4112, point));
    }

    /**
     * 倒计时结束并且没有暂停时才记录轨迹
     */
    private boolean isRecording() {
        Object status = detailPresenter.getExtra("SPORT_STATUS");
        return detailPresenter.getExtra("SPORT_START") != null && (status == null || (int) status != 0);
    }

    /**
     * 距离（米）、配速、速度、卡路里、代谢当量
     */
    private void updateDetail(long seconds) {
        SportHistoryDetailDomain domain = detailPresenter.getDetailEntity().getDetailDomain();
        if (domain == null) {
            return;
        }
        int meters = (int) totalDistance;
        int calories = calculateHelper.calculateCalories(meters);
        domain.setIsLocus(1);
        domain.setDistance(String.valueOf(meters));
        domain.setRunningPaceAvg(calculateHelper.formatPace(seconds, meters));
        domain.setSpeedAvg(String.valueOf(calculateHelper.getAvgSpeed(seconds, meters)));
        domain.setCalorie(String.valueOf(calories));
        domain.setMet(String.valueOf(calculateHelper.getMetabolicRate(calories, seconds)));
    }

    /**
     * 结束时统计配速和速度
     */
    private void fillStatistics() {
        SportDetailEntity detailEntity = detailPresenter.getDetailEntity();
        SportHistoryDetailDomain domain = detailEntity.getDetailDomain();
        List<LatlngAndSpeedEntity> points = detailEntity.getPositionSpeed();
        if (domain == null || points.isEmpty()) {
            return;
        }
        String[] paces = calculateHelper.getPaceStats(points);
        domain.setRunningPaceAvg(paces[0]);
        domain.setSlowlyRunPace(paces[1]);
        domain.setFastestRunPace(paces[2]);
        domain.setRunPaceFloat(paces[3]);
        float[] speeds = calculateHelper.getSpeedStats(points, (int) totalDistance, detailPresenter.getElapsedSeconds());
        if (speeds != null) {
            domain.setMaxSpeed(speeds[1]);
            domain.setMinSpeed(speeds[2]);
            domain.setSpeedFloat(speeds[3]);
            domain.setFastestSpeed((int) speeds[1]);
            domain.setSlowestSpeed((int) speeds[2]);
            domain.setSpeedFluctuation((int) speeds[3]);
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.debug("sportMove--> MapLocationService onDestroy");
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        fillStatistics();
        super.onDestroy();
    }
}
