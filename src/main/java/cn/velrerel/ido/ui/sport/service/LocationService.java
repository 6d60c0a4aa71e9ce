/*
 * Runs one sport session's recording and its finish. On start it takes the shared detail entity
 * from SportDetailPresenterCard and restores the previous distance and last coordinate. It then
 * reads the sport type, attaches band callbacks if a device is connected, and, for distance
 * sports, starts AMap location updates every 2000 ms. Each accepted fix adds to totalDistance and
 * appends a position/pace entry to the entity's list. A band stop leads to finishSportIfReady,
 * which either drops a too-short session or fills the summary and hands it to saveAndFinishSport.
 * Upload results come back through HandlerUtil messages 1019/1020 to handleMessage, which
 * dispatches app messages and stops the service. onDestroy writes the route and distance back to
 * the presenter.
 */
package cn.velrerel.ido.ui.sport.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.presenter.CalendarPresenter;
import cn.velrerel.ido.presenter.SportBandPresenter;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.presenter.SportHistoryPresenter;
import cn.velrerel.ido.ui.sport.activity.HaveTrackSummaryActivity;
import cn.velrerel.ido.ui.sport.activity.NoTrackSummaryActivity;
import cn.velrerel.ido.ui.sport.activity.SportResultActivity;
import cn.velrerel.ido.ui.sport.entity.BandDataEntity;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.helper.SportProcessHelper;
import cn.velrerel.ido.ui.sport.helper.SportVoiceHelper;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.util.HandlerUtil;
import cn.velrerel.ido.util.OnHandlerCallBack;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.ble.BleManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 定位服务
 *
 */
public class LocationService extends Service implements OnHandlerCallBack,AMapLocationListener {

    /**
     * Holds the entity's own list reference, set in onStartCommand, so entries appended by
     * addPositionSpeed land directly in the detail entity.
     */
    private List<LatlngAndSpeedEntity> positionSpeeds; //所有位置坐标对应的移动速度集合
    private SportDetailEntity detailEntity; //运动详情实体
    //运动类型
    private SportType sportType;
    private SportDetailPresenterCard detailPresenter; //运动的Presenter
    private SportBandPresenter bandPresenter;//手环运动的Presenter
    private BandDataEntity bandData;//手环运动各种数据的封装类

    private long startTime;//开始运动时间
    /**
     * Total distance in meters. It is seeded from the domain's distance string at start, grows
     * with each accepted fix and is written back as a string in onDestroy.
     */
    private double totalDistance;
    private LatLng lastLatLng;//上一定位坐标(经纬)
    private SportProcessHelper processHelper;//运动数据处理工具帮助类(计算逻辑)
    /**
     * Stops SportService on both finish paths, whether the session is saved or discarded.
     */
    private Intent sportServiceIntent;//用于停止SportService
    private HandlerUtil<LocationService> handlerUtil;//保存运动记录后切回主线程结束服务
    private SportVoiceHelper voiceHelper;//运动语音播报
    private boolean isVoiceEnabled;//为真->代表手机开启运动播报声音



    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    @Override public void onCreate() {
        super.onCreate();
        DebugLog.print("LocationService onCreate");
    }

    @Nullable @Override public IBinder onBind(Intent intent) {
        DebugLog.print("LocationService onBind");
        return null;
    }

    /**
     * 服务启动时的触发:构建服务里面对象的参数等
     *
     * @param intent
     * @param flags
     * @param startId
     * @return
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        DebugLog.print("LocationService onStartCommand");
        //运动详细业务层
        detailPresenter = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
        detailEntity = detailPresenter.getDetailEntity();//实体类参数包含了速度，位置等
        startTime = System.currentTimeMillis();

        // A restarted service continues from the stored distance: domain distance "1520.5" seeds
        // totalDistance with 1520.5 instead of 0.
        if (detailPresenter.getDetailEntity() != null && detailPresenter.getDetailEntity().getDetailDomain() != null && detailPresenter.getDetailEntity().getDetailDomain().getDistance() != null) {
            totalDistance = NumUtil.toDouble(detailPresenter.getDetailEntity().getDetailDomain().getDistance());
        }
        if (detailPresenter.getDetailEntity() != null && detailPresenter.getDetailEntity().getPositionSpeed() != null) {
            // The last recorded point becomes lastLatLng, so the first new fix is measured from it
            // rather than only becoming a baseline.
            positionSpeeds = detailPresenter.getDetailEntity().getPositionSpeed();//已记录的位置速度集合
            if (positionSpeeds != null && !positionSpeeds.isEmpty() && positionSpeeds.size() >= 1) {//以最后一个坐标作为上一定位点
                lastLatLng = new LatLng(positionSpeeds.get(positionSpeeds.size() - 1).getLatitude(), positionSpeeds.get(positionSpeeds.size() - 1).getLongitude());
            }
        }

        // Must run before the isDistance check and before processHelper is built, because both
        // need sportType.
        initSportConfig();//获取运动类型,并初始化语音播报
        bindBandCallBacks();//注册手环回调
        // Non-distance sports never create a location client, which is why onDestroy checks
        // locationClient for null.
        if (sportType.isDistance()) {//需要定位的运动
            startLocation();//开始定位
        }
        // Built after bindBandCallBacks, so a band stop that fires before this line would stop a
        // null intent.
        sportServiceIntent = new Intent(LocationService.this, SportService.class);
        processHelper = new SportProcessHelper(sportType);
        return super.onStartCommand(intent, flags, startId);
    }

    private void bindBandCallBacks() {
        // Band callbacks are attached only if a device is connected when the service starts.
        // Otherwise bandPresenter and bandData stay null, and no band stop ever reaches
        // finishSportIfReady from this class.
        if (BleManager.getInstance().isDeviceConnected()) {
            bandPresenter = (SportBandPresenter) BusImpl.getInstance().getPresenter(SportBandPresenter.class.getName());
            bandPresenter.addDataCallBack(new SportBandPresenter.OnSportDataExchangeCallBack() {
                @Override public void onDataUpdate(BandDataEntity bandDataEntity) {
                    // Only the latest band snapshot is kept; fillDetailDomain reads it at finish
                    // time.
                    bandData = bandDataEntity;
                    DebugLog.print("service band data " + bandDataEntity.getCurHrValue());
                }
            });
            bandPresenter.setRunCallBack(new SportBandPresenter.ISportRunCallBack() {
                @Override public void onPaused(boolean isSuccess) {
                    onBandPause(isSuccess);
                }

                @Override public void onResumed(boolean isSuccess) {
                    onBandResume(isSuccess);
                }

                @Override public void onStopped(boolean isSuccess) {
                    onBandStop(isSuccess, "device");
                }

                @Override public void onTick() {
                    // Each band tick asks the band to report data again, which feeds the data
                    // callback above.
                    bandPresenter.reportSportData(0, 0, 0);
                }
            });
        }
    }

    private void onBandPause(boolean isSuccess) {
        detailPresenter.setPaused(true);
        // Pause and stop both mark the presenter paused with SPORT_STATUS 0; only resume sets it
        // back to 1.
        detailPresenter.set("SPORT_STATUS", 0);
        DebugLog.print("test pauseSport  isSuccess = " + isSuccess);
    }

    private void onBandResume(boolean isSuccess) {
        detailPresenter.setPaused(false);
        detailPresenter.set("SPORT_STATUS", 1);
        DebugLog.print("test reStartSport  isSuccess = " + isSuccess);
    }

    private void onBandStop(boolean isSuccess, String from) {
        detailPresenter.setPaused(true);
        detailPresenter.set("SPORT_STATUS", 0);
        DebugLog.print("test stop from = " + from + " isSuccess = " + isSuccess);
        finishSportIfReady();//满足条件时结束运动
    }

    private void finishSportIfReady() {
        // An empty entity is substituted when no band data ever arrived. As a result,
        // fillDetailDomain always takes its band-data branch when reached through this method.
        if (bandData == null) {
            bandData = new BandDataEntity();
        }

        // The session is marked over before the length check, so a discarded session is flagged as
        // over too.
        detailEntity.getDetailDomain().setIsOver(1);
        // Any session under 300 elapsed seconds is discarded without saving or showing a result.
        // Longer sessions are also dropped when a treadmill's band distance is under 100 or a
        // distance sport's GPS total is under 100 m. For example, a distance sport at 600 s with
        // 95 m is discarded, and a treadmill at 600 s with band distance 80 is discarded.
        if ((sportType == SportType.RUNNINGMACHINE && bandData != null && bandData.getDistance() < 100)//跑步机运动距离小于100
                || (detailPresenter.getElapsedSeconds() < 300)//运动时间小于300
                || (sportType.isDistance() && totalDistance < 100)//有距离并且小于100
                || (detailPresenter.getElapsedSeconds() < 300)//运动时间小于300
                || ((!sportType.isDistance() && sportType != SportType.RUNNINGMACHINE) && detailPresenter.getElapsedSeconds() < 300)) {//非定位且非跑步机的运动时间小于300
            stopService(sportServiceIntent);
            stopSelf();
            return;
        }

        // A long enough session stops SportService first; this service keeps running until the
        // save result arrives or the no-upload branch calls stopSelf.
        stopService(sportServiceIntent);
        saveAndFinishSport();
    }

    /**
     * 结束运动
     */
    private void saveAndFinishSport() {
        fillDetailDomain();
        // complete records the outcome. 0 means the entity's own target was reached and 1 means
        // isGotTarget returned 0. Otherwise a matching calendar goal gives 2 if met and 3 if
        // missed, and -1 means nothing matched.
        int targetResult = detailEntity.isGotTarget();
        DebugLog.print("targetResult = " + targetResult);
        int complete = -1;
        if (StringUtil.isNotEmpty(detailEntity.getTarget()) && targetResult == 1) {
            complete = 0;
            SPUtils.put("ADD_CALENDAR_FLAG", true);
            SPUtils.put("ADD_CALENDAR_MONTH_FLAG", true);
        } else if (targetResult == 0) {
            complete = 1;
            SPUtils.put("ADD_CALENDAR_FLAG", true);
            SPUtils.put("ADD_CALENDAR_MONTH_FLAG", true);
        } else {
            CalendarPresenter calendarPresenter = (CalendarPresenter) BusImpl.getInstance().getPresenter(CalendarPresenter.class.getName());
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to get the calendar month.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            List<CalendarRecordDomain> calendarRecordDomainList = calendarPresenter.getRecords();
            long milliOfCurrentDay = DateUtil.getDayMillis(year, month, day);
            complete = -1;
            // A record matches when its date equals today's day millis as a string, its sport type
            // equals the domain calendar type and it is unfinished. The loop does not stop at a
            // match, so a later matching record overwrites complete.
            for (CalendarRecordDomain calendarRecordDomain : calendarRecordDomainList) {
                if (calendarRecordDomain.getDate().equals(String.valueOf(milliOfCurrentDay)) && calendarRecordDomain.getSportType().equals(String.valueOf(detailEntity.getDetailDomain().getCalendarType())) && calendarRecordDomain.getIsFinished() == 0) {
                    if (calendarRecordDomain.getGoalUnit() == 1) {//单位:km
                        // Domain distance is in meters, so "5300" becomes 5.3 km. Against a goal
                        // of "5" that gives complete = 2.
                        float distance = NumUtil.toFloat(detailEntity.getDetailDomain().getDistance()) / 1000;
                        if (distance >= NumUtil.toFloat(calendarRecordDomain.getSportGoal())) {
                            complete = 2;
                            SPUtils.put("ADD_CALENDAR_FLAG", true);
                            SPUtils.put("ADD_CALENDAR_MONTH_FLAG", true);
                        } else {
                            complete = 3;
                        }
                    } else if (calendarRecordDomain.getGoalUnit() == 2) {//单位: minute
                        // Total time is stored in seconds, so "1500" becomes 25 minutes. Against a
                        // goal of "30" that gives complete = 3.
                        float totalTime = NumUtil.toFloat(detailEntity.getDetailDomain().getTotalTime()) / 60F;
                        if (totalTime >= NumUtil.toFloat(calendarRecordDomain.getSportGoal())) {
                            complete = 2;
                            SPUtils.put("ADD_CALENDAR_FLAG", true);
                            SPUtils.put("ADD_CALENDAR_MONTH_FLAG", true);
                        } else {
                            complete = 3;
                        }
                    } else if (calendarRecordDomain.getGoalUnit() == 3) {//单位:大卡
                        // Calories are compared directly, with no unit conversion.
                        float calorie = NumUtil.toFloat(detailEntity.getDetailDomain().getCalorie());
                        if (calorie >= NumUtil.toFloat(calendarRecordDomain.getSportGoal())) {
                            complete = 2;
                            SPUtils.put("ADD_CALENDAR_FLAG", true);
                            SPUtils.put("ADD_CALENDAR_MONTH_FLAG", true);
                        } else {
                            complete = 3;
                        }
                    }
                }
            }
        }

        Intent intent;
        // Any target outcome goes to SportResultActivity with the code as "target". Only when no
        // target applies does the sport type choose the track or no-track summary screen.
        if (complete != -1) {
            intent = new Intent(this, SportResultActivity.class);
            intent.putExtra("target", complete);
        } else if (sportType.isDistance()) {
            intent = new Intent(this, HaveTrackSummaryActivity.class);
        } else {
            intent = new Intent(this, NoTrackSummaryActivity.class);
        }

        // Outcomes 0, 2 and -1 upload the record first and finish only after the callback.
        // Outcomes 1 and 3 skip the upload, dispatch 8012 with the entity immediately and stop.
        if (complete == 0 || complete == 2 || complete == -1) {//完成了目标

            VelreRel.getInstance().dispatchMessage(8009, null);
            VelreRel.getInstance().dispatchMessage(8010, null);

            // A final copy of the intent is needed because the anonymous callback captures it.
            Intent finalIntent = intent;
            SportHistoryPresenter sportHistoryPresenter = (SportHistoryPresenter) BusImpl.getInstance().getPresenter(SportHistoryPresenter.class.getName());
            // Success goes through out(): the returned id is stored on the entity, the entity is
            // put into the chosen intent as "data", and message 1019 carries that intent to
            // handleMessage. Error sends 1020 without an intent.
            sportHistoryPresenter.uploadSportDetail(detailEntity, new BaseCallback() {//保存运动记录

                public void out(String dataResultId) {
                    if (handlerUtil == null) {
                        ensureHandler();
                    }
                    Bundle bundle = new Bundle();
                    detailPresenter.getDetailEntity().setDataResultId(dataResultId);
                    bundle.putSerializable("data", detailEntity);
                    finalIntent.putExtras(bundle);
                    Message message = Message.obtain();
                    message.obj = finalIntent;
                    message.what = 1019;
                    handlerUtil.sendMessage(message);
                }

                @Override public void success(Object result) {
                    out((String) result);
                }

                @Override public void error(AGException e) {
                    if (handlerUtil == null) {
                        ensureHandler();
                    }
                    handlerUtil.sendEmptyMessage(1020);

                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detailEntity);
            intent.putExtras(bundle);
            VelreRel.getInstance().dispatchMessage(8012, intent);//结束运动
            this.stopSelf();
        }
    }

    /**
     * Handler初始化
     */
    private void ensureHandler() {
        // Created lazily and only from the upload callback, so handleMessage runs only for upload
        // results.
        if (handlerUtil == null) {
            handlerUtil = new HandlerUtil<>(this);
        }
    }

    private void initSportConfig() {
        // Falls back to RUN when the presenter carries no "SPORT_TYPE" extra.
        if (detailPresenter.getExtra("SPORT_TYPE") != null) {
            sportType = (SportType) detailPresenter.getExtra("SPORT_TYPE");
        } else {
            sportType = SportType.RUN;
        }
        // The voice switch defaults to true when it has never been saved.
        isVoiceEnabled = (boolean) SPUtils.get("SPORT_VOICE_SWITCH", true);

        if ((sportType == SportType.RUN
                || sportType == SportType.RUNNINGMACHINE
                || sportType == SportType.WALKTHONS
                || sportType == SportType.CYCLING
                || sportType == SportType.CLIMBING)
                && isVoiceEnabled) {//支持语音播报的运动类型
            // voiceHelper stays null for other sport types or when voice is off, hence the null
            // check in onDestroy.
            voiceHelper = new SportVoiceHelper(LocationService.this, sportType);
        }
    }

    /**
     * 服务关闭时调用
     */
    @Override public void onDestroy() {
        DebugLog.print("LocationService onDestroy");
        super.onDestroy();
        // Runs on every stop, including the discard path, so the presenter always receives the
        // latest route and the meter total as a string, e.g. 1520.5 becomes "1520.5".
        detailPresenter.setRoute(positionSpeeds);
        detailPresenter.getDetailEntity().getDetailDomain().setDistance("" + totalDistance);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (voiceHelper != null) {
            voiceHelper.release();
        }
    }

    /**
     * GPS开启服务
     */
    private void startLocation() {
        //初始化AMapLocationClient
        locationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy, 高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a fix every 2000 ms, so route points and distance steps are at least about two
        // seconds apart.
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 定位远程返回的异步监听
     * @param location 包含了位置的实体类
     */
    @Override public void onLocationChanged(AMapLocation location) {
        DebugLog.print("LocationService " + location.getLatitude() + location.getLongitude());
        onLocationUpdate(location);
    }

    private void onLocationUpdate(AMapLocation location) {
        DebugLog.print("LocationService saveRecordToCache");

        // An error code of 0 means a usable fix; a failed fix leaves lastLatLng and totalDistance
        // unchanged.
        if (location.getErrorCode() == 0) {//定位成功
            LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The first good fix without a previous point only sets the baseline and adds no
            // distance.
            if (lastLatLng != null) {
                float currentDistance = calculateDistance(lastLatLng, currentLatLng);
                if (currentDistance > 1) {//最小距离为1
                    // Pace uses the distance from before this step is added. On a fresh session
                    // the first recorded point therefore gets pace 0.
                    float currentPace = calculatePace(detailPresenter.getElapsedSeconds());
                    DebugLog.print("\u5f53\u524d\u914d\u901f " + currentPace);
                    addPositionSpeed(currentLatLng, currentPace, location.getSpeed());//手机的运动速度
                    totalDistance += currentDistance;//本次运动总距离
                }
            }
            lastLatLng = currentLatLng;
        } else {
            DebugLog.print("LocationService location failer");
        }
    }

    /**
     * 添加位置移动速度:运动的位置实体类
     *
     * @param currentLatLng
     * @param avgPace
     * @param speed
     */
    private void addPositionSpeed(LatLng currentLatLng, float avgPace, float speed) {
        LatlngAndSpeedEntity latlngAndSpeedEntity = new LatlngAndSpeedEntity();
        latlngAndSpeedEntity.setLatitude(currentLatLng.latitude);//纬度:南北方向
        latlngAndSpeedEntity.setLongitude(currentLatLng.longitude);//经度：东西方向
        latlngAndSpeedEntity.setAvgPaceSpeed(avgPace);
        latlngAndSpeedEntity.setCurrentSpeed(speed);
        positionSpeeds.add(latlngAndSpeedEntity);
    }

    //填充运动的详细信息
    private void fillDetailDomain() {
        // Fills the domain summary from the route list, the latest band snapshot and elapsed time;
        // every numeric field is stored as a string.
        detailEntity.setPositionSpeed(positionSpeeds);
        SportHistoryDetailDomain detailDomain = detailEntity.getDetailDomain();
        detailDomain.setEndTime(detailPresenter.formatClock(System.currentTimeMillis()));//结束时间
        detailDomain.setTotalTime(detailPresenter.getElapsedSeconds() + "");//总时间
        detailDomain.setCalendarType(sportType.getType());
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        int map = 0;
        if (bandData != null) {
            // Heart-rate slots are read by position, with the same meaning as the band data
            // callback in DataExchangeService. The heart float comes from slots 0 and 1.
            int[] heartRanges = processHelper.getHeartRateZones(this, bandData.getAvgHrValues(), 5000);
            if (heartRanges != null) {
                detailDomain.setMaxHeartRate(heartRanges[0] + "");
                detailDomain.setMinHeartRate(heartRanges[1] + "");
                detailDomain.setDangerHeartRate(heartRanges[2] + "");
                detailDomain.setLimitExerTime(heartRanges[3] + "");
                detailDomain.setHeartExerTime(heartRanges[4] + "");
                detailDomain.setFatExerTime(heartRanges[5] + "");
                detailDomain.setDateHeartRate(heartRanges[6] + "");
                detailDomain.setHeartFloat(processHelper.getRoundedHalfRange((float) heartRanges[0], (float) heartRanges[1]) + "");
            }
            detailDomain.setSteps(bandData.getStep() + "");
            detailDomain.setStepRate(processHelper.getCadencePerMinute(bandData.getStep(), detailPresenter.getElapsedSeconds()) + "");

            // Step range is computed against the GPS total for distance sports and against the
            // band distance for all other sports.
            double distance = 0D;
            if (sportType.isDistance()) {
                distance = totalDistance;
            } else {
                distance = bandData.getDistance();
            }
            detailDomain.setStepRange(StringUtil.formatDecimal(decimalFormat.format(processHelper.getSpeedRatio(bandData.getStep(), distance))));

            detailEntity.setAvgHrValues(bandData.getAvgHrValues());
            detailDomain.setHeartRateAvg(bandData.getAvgHrValueCount() + "");

            // Band calories are the default. Distance sports replace them below with a value
            // computed from GPS kilometres.
            map = bandData.getCalories();
        }

        String[] paces = processHelper.getPaceStats(LocationService.this, positionSpeeds);
        if (paces != null) {
            detailDomain.setRunningPaceAvg(paces[0]);
            detailDomain.setRunPaceFloat(paces[1]);
            detailDomain.setFastestRunPace(paces[2]);
            detailDomain.setSlowlyRunPace(paces[3]);
        }

        if (sportType.isDistance()) {
            map = processHelper.calculateCalories(LocationService.this, (double) totalDistance / 1000);
            detailDomain.setDistance(totalDistance + "");
        } else if (bandData != null) {
            detailDomain.setDistance(bandData.getDistance() + "");
        }
        detailDomain.setCalorie(map + "");//卡路里的消耗
        if (detailPresenter.getElapsedSeconds() > 0) {//总时间
            // The MET is formatted to two decimals and then the last character is dropped, so
            // 3.456 becomes "3.46" and then "3.4". Zero elapsed time stores "0" instead.
            String met = decimalFormat.format(processHelper.getMetabolicRate(LocationService.this, map, detailPresenter.getElapsedSeconds()));
            detailDomain.setMet(met.substring(0, met.length() - 1));
        } else {
            detailDomain.setMet("0");
        }

        if (sportType.isDistance()) {
            // Speed for distance sports is km divided by hours. For example, 3000 m over 1200 s
            // gives 3 / 0.333 = 9.0, stored as "9.00".
            detailDomain.setSpeedAvg(decimalFormat.format(NumUtil.toFloat(decimalFormat.format((double) totalDistance / 1000 / ((float) detailPresenter.getElapsedSeconds() / 3600)))));
        } else if (bandData != null) {
            detailDomain.setSpeedAvg(decimalFormat.format(processHelper.getSpeedKmh((double) bandData.getDistance(), detailPresenter.getElapsedSeconds())));
        }
        detailDomain.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        detailDomain.setUserId(BusImpl.getInstance().getUserId());
        detailEntity.setDetailDomain(detailDomain);

        // Speed statistics are cast to int, so fractions are dropped: 3.9 becomes 3.
        float[] speedStatistics = processHelper.getSpeedStats(positionSpeeds);
        if (speedStatistics != null) {
        detailDomain.setFastestSpeed((int) speedStatistics[0]);
        detailDomain.setSlowestSpeed((int) speedStatistics[1]);
        detailDomain.setSpeedFluctuation((int) speedStatistics[2]);
        }
    }

    /**
     * 计算以米为单位的两点之间的真实距离
     *
     * @param lastLatLng    点1
     * @param currentLatLng 点2
     *
     * @return 两点之间的真实距离//米为单位
     */
    private float calculateDistance(LatLng lastLatLng, LatLng currentLatLng) {
        return AMapUtils.calculateLineDistance(lastLatLng, currentLatLng);
    }

    /**
     * 获取总距离:转成km并保留两位小数
     *
     * @return
     */
    private double getTotalDistanceKm() {
        // Rounds half-up to two decimals, e.g. 1234.5 m becomes 1.2345 km, then 1.23.
        return new BigDecimal((double) totalDistance / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 计算当前配速
     *
     * @param totalTime
     *
     * @return
     */
    private float calculatePace(long totalTime) {
        // Returns 0 when no distance has been covered, which avoids dividing by zero.
        if (totalDistance <= 0) {
            return 0F;
        }
        // Gives minutes per km: 600 s over 2000 m gives 10 / 2 = 5.0.
        return (float) (((float) totalTime / 60) / (totalDistance / 1000));
    }

    /**
     * 保存运动记录结果的回调
     * @param msg
     */
    @Override public void handleMessage(Message msg) {
        // 1019 (save succeeded) dispatches 8011 and then 8012 with the result intent. 1020 (save
        // failed) dispatches only 8011. Both stop the service, and other message codes are
        // ignored.
        switch (msg.what) {
            case 1019:
                VelreRel.getInstance().dispatchMessage(8011, null);
                VelreRel.getInstance().dispatchMessage(8012, (Intent) msg.obj);

                stopSelf();
                break;
            case 1020:
                VelreRel.getInstance().dispatchMessage(8011, null);
                stopSelf();
                break;
        }
    }
}
