/*
 * Drives the calendar home screen: it turns server plan data and locally stored week records into
 * the list and counts shown by an ICalendarHomeView, and turns upcoming goal days into device
 * alarms. loadPlans reads the current week from the local database, then either shows it when
 * offline or fetches a date range from the SDK, upserts each returned plan into the database and
 * shows the reloaded week. addPlans uploads new plans and then calls loadPlans over their date
 * span. Counts are cached as JSON under the preference key week_month_count, written by loadPlans
 * and read back by getWeekMonthCount.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ICalendarHomeView;
import cn.velrerel.ido.ui.calendar.vo.PlanVo;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.VelreRelAlarm;
import com.garmevio.odmframework.device.bean.PlanCountVo;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.CalendarRecordDomain;
import com.garmevio.odmframework.util.SportUtil;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CalenderHomePresent extends BaseBusinessPresent<ICalendarHomeView> {

    /**
     * Kept for the toast messages in isDeviceBound and addPlans; the other toasts use the
     * application instance.
     */
    private Context context;
    /**
     * Snapshot taken at the start of each loadPlans call; the offline path and the request-failure
     * fallback both display it, so it reflects the database before any server plans are written.
     */
    private List<CalendarRecordDomain> weekRecords;//本周的计划记录

    public CalenderHomePresent(Context context) {

        this.context = context;
    }

    /**
     * Maps a weather code to a drawable; the cloudy icon is the default, so code 2 and every code
     * without a branch, for example 12, return weather_cloudy.
     */
    public int getWeatherIcon(int weatherCode) {

        int icon = R.mipmap.weather_cloudy;
        DebugLog.d("weather:" + weatherCode);


        if (weatherCode == 1) { //晴
            icon = R.mipmap.weather_sun;


        } else if (weatherCode == 2) {//阴

        } else if (weatherCode == 3) {//晴夜

            icon = R.mipmap.weather_night_cloudy;
        } else if (weatherCode == 4) {//雨
            icon = R.mipmap.weather_rain;

        } else if (weatherCode == 5) {//暴雨
            icon = R.mipmap.weather_rainstorm;

        } else if (weatherCode == 6) {//阵雨
            icon = R.mipmap.weather_shower;

        } else if (weatherCode == 7) {//小雪
            icon = R.mipmap.weather_snow;

        } else if (weatherCode == 8) {//雨夹雪
            icon = R.mipmap.weather_sleet;

        } else if (weatherCode == 9) {//台风
            icon = R.mipmap.weather_typhoon;

        } else if (weatherCode == 10) {//沙尘暴
            icon = R.mipmap.weather_sandstorm;

        } else if (weatherCode == 17) {//雾霾
            icon = R.mipmap.weather_haze;

        } else if (weatherCode == 13) {//酷暑
            icon = R.mipmap.weather_hot;

        } else if (weatherCode == 18) {//阵雨转多云
            icon = R.mipmap.weather_shower;//没有

        } else if (weatherCode == 19) {//晴转有云
            icon = R.mipmap.weather_shine;

        } else if (weatherCode == 11) {//无云夜晚
            icon = R.mipmap.weather_clear_night;
        }


        return icon;

    }

    /**
     * startDate and endDate bound only the server request; local records are always read for the
     * week of the current date, whatever range is asked for.
     */
    public void loadPlans(String startDate, final String endDate) {
        DebugLog.d(" debug_log  startDate " + startDate + " endDate " + endDate);
        weekRecords = VelreRelDao.getInstance().getCalendarRecordsOfWeek(DateUtil.getCurrentDate());
        // Cached counts from preferences, used whenever the server gives no counts of its own or
        // the request cannot be made.
        weekMonthCount = getWeekMonthCount();
        boolean networkConnect = NetWorkUtil.isNetworkAvailable(VelreRel.getInstance());
        // Offline: warn, then show the local week with the cached counts without contacting the
        // server.
        if (!networkConnect) {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            showCalendarData(weekRecords, weekMonthCount);
        } else {
            // The callback runs after the request returns, when the view may have been detached,
            // so each display path checks isViewAttached first.
            AngleFitSdk.getInstance().getPlansByStartDate(startDate, endDate, getUserId2(), "true", "true", new AngleFitCallback<PlanCountVo>() {
                private List<CalendarRecordDomain> recordList;

                @Override
                public void success(PlanCountVo result) {
                    handlePlanCount(result);
                }

                @Override
                public void error(AGException agException) {
                    DebugLog.d("result " + agException);
                    handleFailure();

                }

                private void handlePlanCount(PlanCountVo result) {
                    // A null response shows an empty week with the cached counts rather than the
                    // snapshot records.
                    if (result == null) {
                        showCalendarData(null, weekMonthCount);
                        return;
                    }
                    DebugLog.d("result " + result);
                    List<PlanCountVo.PlanModelPlus> list = result.getList();
                    PlanCountVo.CountData count = result.getCount();
                    // Each returned plan becomes a CalendarRecordDomain that is inserted or
                    // updated in the database, so server data overwrites the matching local
                    // records.
                    if (list != null && list.size() > 0) {
                        recordList = new ArrayList<>();
                        for (PlanCountVo.PlanModelPlus plan : list) {
                            CalendarRecordDomain record = new CalendarRecordDomain();
                            // The weekday is stored as the numeric index of the plan date, in
                            // string form.
                            record.setWeekday(String.valueOf(DateUtil.getDayOfWeekIndex(plan.getDate())));
                            record.setDate(plan.getDate());
                            // Any finish value other than 1 is stored as unfinished.
                            record.setIsFinished(plan.getFinish() == 1 ? 1 : 0);
                            record.setUserId(getUserId2());
                            int goalType = plan.getGoalType();
                            record.setGoalUnit(goalType);
                            // Goal type 0 carries a distance goal: the value is formatted as
                            // kilometres and the expected time is converted from seconds to
                            // minutes.
                            if (goalType == 0) {
                                record.setSportGoal(String.valueOf(ChangeDataUtil.formatKilometers(plan.getGoalValue())));
                                record.setExpectTime(secondsToMinutes(plan.getExpectTime()));
                                record.setExpectCalorie(plan.getExpectCalorie());
                            } else if (goalType == 1) {
                                record.setSportGoal(String.valueOf(secondsToMinutes(plan.getGoalValue())));
                                record.setExpectCalorie(plan.getExpectCalorie());
                                int sportType = plan.getSportType();
                                if (!SportUtil.isIndoor(sportType)) {
                                    DebugLog.d(" debug_log  ------轨迹运动  " + sportType + " 公里333333333333 " + plan.getExpectDistance() + " 类型 " + VelreRel.getInstance().getResources().getStringArray(R.array.calendar_sport_type)[sportType]);
                                    record.setExpectDistance(plan.getExpectDistance());
                                } else {
                                    record.setExpectDistance(0);
                                }
                            }
                            record.setSportType(String.valueOf(plan.getSportType()));
                            VelreRelDao.getInstance().insertOrUpdateCalendarRecord(record);
                        }
                        // The display list comes from the database reload for the current week,
                        // not from the converted plans, so plans outside this week are stored but
                        // not shown.
                        recordList = loadLocalRecords();
                        // Stores the fresh counts so later offline or failed loads can show them
                        // through getWeekMonthCount.
                        SPUtils.put("week_month_count", GsonUtil.toJson2(count));
                        if (isViewAttached()) {
                            getView2().showCalendarRecords(recordList, count);
                        }
                    } else {
                        // With no plans in the range, the server counts are preferred over the
                        // cached ones when present.
                        if (count != null) {
                            showCalendarData(null, count);
                        } else {
                            showCalendarData(null, weekMonthCount);
                        }
                    }
                }

                // Falls back to the locally stored records and the cached counts
                private void handleFailure() {
                    showCalendarData(weekRecords, weekMonthCount);
                }
            });
        }


    }

    /**
     * Null and empty lists both reach fillWeekRecords as null, so callers need not tell them
     * apart; the current time is passed as the reference point for the week.
     */
    private void showCalendarData(List<CalendarRecordDomain> list, PlanCountVo.CountData countData) {
        List<CalendarRecordDomain> records;
        long timeMillis = System.currentTimeMillis();
        if (list != null && list.size() > 0) {
            records = fillWeekRecords(list, timeMillis);
        } else {
            records = fillWeekRecords(null, timeMillis);
        }
        if (isViewAttached()) {
            getView2().showCalendarRecords(records, countData);
        }

    }


    /**
     * The success result is cast to WeatherInfo; on error the view receives null instead of a
     * WeatherInfo.
     */
    public void loadWeather() {
        getWeatherPresenterCard().getWeather(new BaseCallback() {
            @Override
            public void success(Object result) {

                WeatherInfo mWeatherInfo = (WeatherInfo)result;
                DebugLog.d("WeatherInfo " + mWeatherInfo.toString());
                if (isViewAttached()) {
                    getView2().showWeather(mWeatherInfo);
                }

            }

            @Override
            public void error(AGException e) {
                DebugLog.d("WeatherInfo  AGException " + e.toString());
                if (isViewAttached()) {
                    getView2().showWeather(null);
                }

            }
        });
    }

    /**
     * Keeps the input order: appends formatMonthDayEnd of each record whose goal is neither empty
     * nor exactly "0" and whose date is on or after today, so a goal of "0.0" would still be
     * included.
     */
    public String sortRecords(List<CalendarRecordDomain> records) {
        StringBuffer goalDays = new StringBuffer();
        for (CalendarRecordDomain record : records) {

            if (!TextUtils.isEmpty(record.getSportGoal()) &&
                    !record.getSportGoal().equals("0") &&
                    DateUtil.isOnOrAfter(record.getDate(), DateUtil.getCurrentDate())) {
                goalDays.append(formatMonthDayEnd(record.getDate()));
            }
        }

        return goalDays.toString();
    }


    /**
     * Counts records by the same three conditions as sortRecords and syncAlarms; keep them in step
     * so the count matches the alarms sent to the device.
     */
    public int countGoalDays(List<CalendarRecordDomain> records) {
        List<CalendarRecordDomain> list = new ArrayList<>();
        for (CalendarRecordDomain record : records) {

            if (!TextUtils.isEmpty(record.getSportGoal()) &&
                    !record.getSportGoal().equals("0") &&
                    DateUtil.isOnOrAfter(record.getDate(), DateUtil.getCurrentDate())) {
                list.add(record);
            }
        }

        return list.size();
    }

    /**
     * Appends one alarm per upcoming goal day, using the same filter as countGoalDays, to the list
     * from getVelrerelAlarms, then sends the whole list to the device.
     */
    public void syncAlarms(List<CalendarRecordDomain> records) {
        List<VelreRelAlarm> velreRelAlarms = getVelrerelAlarms();
        for (CalendarRecordDomain record : records) {

            if (!TextUtils.isEmpty(record.getSportGoal()) &&
                    !record.getSportGoal().equals("0") &&
                    DateUtil.isOnOrAfter(record.getDate(), DateUtil.getCurrentDate())) {
                VelreRelAlarm alarm = buildAlarm(record);
                velreRelAlarms.add(alarm);
            }
        }

        // Sorted by the natural ordering of VelreRelAlarm, so the device receives the combined
        // list in that order.
        Collections.sort(velreRelAlarms);

        getDeviceConfigPresenterCard().setVelrerelAlarm(velreRelAlarms, new BaseCallback() {
            @Override
            public void success(Object result) {

                // The Boolean is unboxed from the result, but the view is told the calendar was
                // added whatever its value.
                Boolean aBoolean =(Boolean) result;
                onAlarmsSynced(aBoolean);
            }

            private void onAlarmsSynced(Boolean success) {
                if (isViewAttached()) {
                    getView2().onCalendarAdded();
                }
            }

            @Override
            public void error(AGException agException) {
                if (isViewAttached()) {
                    getView2().onCalendarAddFailed();
                }
            }
        });
    }

    /**
     * Builds an alarm at 10:00 with alarm type 2, switched on and marked unsynced; the record
     * date's year, month and day are parsed to ints with NumUtil.toInt.
     */
    private VelreRelAlarm buildAlarm(CalendarRecordDomain record) {
        VelreRelAlarm alarm = new VelreRelAlarm();

        int year = NumUtil.toInt(DateUtil.getYearOf(record.getDate()));
        int month = NumUtil.toInt(DateUtil.getMonthOf(record.getDate()));
        int day = NumUtil.toInt(DateUtil.getDayOf(record.getDate()));
        alarm.setYear(year);
        alarm.setMonth(month);
        alarm.setDay(day);

        alarm.setAlarmHour(10);
        alarm.setAlarmMinute(0);
        alarm.setAlarmType(2);
        alarm.setOn_off(true);
        alarm.syn = false;

        // Repeats only on the weekday of the record's date
        int weekday = DateUtil.getDayOfWeekIndex(record.getDate());
        // Entry i is isSameWeekday(i + 1, weekday), so days 1 to 7 line up with array indices 0 to
        // 6.
        alarm.setWeekRepeat(new boolean[]{
                DateUtil.isSameWeekday(1, weekday),
                DateUtil.isSameWeekday(2, weekday),
                DateUtil.isSameWeekday(3, weekday),
                DateUtil.isSameWeekday(4, weekday),
                DateUtil.isSameWeekday(5, weekday),
                DateUtil.isSameWeekday(6, weekday),
                DateUtil.isSameWeekday(7, weekday)
        });

        return alarm;
    }


    /**
     * 手环是否支持闹钟
     */
    public boolean isAlarmAvailable() {
        // Reads alarmCount from the function info cached in the database; a count of 0 means the
        // band reports no alarm support.
        return ProtocolUtils.getInstance().getFunctionInfosByDb().alarmCount > 0;
    }

    /**
     * Returns the bind flag and, as a side effect, shows a toast when no device is bound.
     */
    public boolean isDeviceBound() {
        boolean bind = ProtocolUtils.getIsBind();
        if (!bind) {
            ToastUtil.showToastMessage(context, context.getString(R.string.device_not_bind));
        }
        return bind;
    }

    @Override
    public PlanCountVo.CountData getWeekMonthCount() {

        // Reads the JSON written by loadPlans; an absent key yields the empty default and
        // therefore null.
        String json = (String)SPUtils.get("week_month_count", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            PlanCountVo.CountData countData = GsonUtil.fromJson2(json, PlanCountVo.CountData.class);
            return countData == null ? null : countData;
        }
    }

    /**
     * planList must not be empty, since get(0) is read in both branches. firstDate and lastDate
     * come from the first and last elements, so for plans dated the 3rd, 5th and 9th in that order
     * the reload spans the 3rd to the 9th.
     */
    public void addPlans(final List<PlanVo> planList) {
        boolean networkConnect = NetWorkUtil.isNetworkAvailable(VelreRel.getInstance());
        if (!networkConnect) {
            ToastUtil.showToastMessage(context, context.getResources().getString(R.string.network_unavailable));
            return;
        }

        final String firstDate, lastDate;
        if (planList.size() == 1) {
            lastDate = planList.get(0).getDate();
            firstDate = lastDate;
        } else {
            firstDate = planList.get(0).getDate();
            lastDate = planList.get(planList.size() - 1).getDate();
        }
        String s = GsonUtil.toJsonWithoutHtmlEscape(planList);

        // A failed serialization skips the upload and just asks the view to refresh.
        if (s == null) {
            if (isViewAttached()) {
                getView2().refreshCalendar();
            }
            return;
        }
        AngleFitSdk.getInstance().addCalendarPlanList(s, new AngleFitCallback<String>() {
            @Override
            public void success(String result) {
                onPlanAdded(result);
            }

            /*请求成功后 加载数据*/
            public void onPlanAdded(String success) {
                // Reloads over the uploaded range, which writes the server plans into the database
                // and redraws the current week.
                loadPlans(firstDate, lastDate);
            }


            // An upload failure refreshes the calendar and shows no message here.
            @Override
            public void error(AGException agException) {
                if (isViewAttached()) {
                    getView2().refreshCalendar();
                }
            }
        });
    }

    /**
     * Fills the database records of the current week relative to now; loadPlans uses it to build
     * the list shown after a successful fetch.
     */
    public List<CalendarRecordDomain> loadLocalRecords() {

        return this.fillWeekRecords(VelreRelDao.getInstance().getCalendarRecordsOfWeek(DateUtil.getCurrentDate()), System.currentTimeMillis());
    }
}
