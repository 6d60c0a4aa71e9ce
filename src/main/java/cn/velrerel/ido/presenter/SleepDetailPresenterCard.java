/*
 * Builds the sleep detail shown for one calendar day. With a network connection it first pulls
 * heart-rate and sleep records from the server into the local database; without one it reads the
 * database directly. Both paths end in loadSleepFromDb, which reads the stored sleep row and
 * converts it in a background task into a SleepDitailVO. That object holds wake time, bedtime,
 * deep and light minutes, and the deep-sleep percentage, plus the night's heart-rate samples
 * chosen by buildHeartRateItems.
 */
package cn.velrerel.ido.presenter;

import android.text.TextUtils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.vo.SleepDitailVO;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.HealthHeartRateDomain;
import com.garmevio.odmframework.domain.HealthSleepDomain;
import com.garmevio.odmframework.presenter.RecoverDataPresenterCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.solmeza.multi.nativedatabase.HealthHeartRateItem;
import com.solmeza.multi.nativedatabase.healthSleepItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepDetailPresenterCard extends RecoverDataPresenterCard {

    private Map<Long, SleepDitailVO> detailCache = new HashMap<>();

    /**
     * 加载睡眠详情
     */
    public void loadSleepDetail(int year, int monty,
                                int day, final BaseCallback<SleepDitailVO> callback) {

        // The date becomes the day key that both the database lookups and the server sync use;
        // monty is passed unchanged to DateUtil.makeDateLong.
        long time = DateUtil.makeDateLong(year, monty, day);

        // Network availability only decides whether a server sync runs first; both branches finish
        // in loadSleepFromDb for the same day key.
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) { //有网，同步后数据库获取
            recoverAndLoadSleep(time, callback);
        } else { //    无网络，直接从数据库获取
            loadSleepFromDb(time, callback);
        }

    }

    /**
     * 从数据库中获取详情数据
     */
    private void loadSleepFromDb(final long time, final BaseCallback<SleepDitailVO> callback) {

        // The sleep row is read synchronously on the calling thread; only the conversion below
        // runs inside the async task.
        final HealthSleepDomain sleepDomain = VelreRelDao.getInstance().getHealthSleep(time);

        // If no row is stored for this day, the request ends with error code -1 and success is
        // never called.
        if (sleepDomain == null) {
            callback.error(new AGException(-1, "暂无数据"));
            return;
        }

        DebugLog.printInfo(sleepDomain.toString());

        // The value returned by runInBackground is handed to onResult, which casts it back to
        // SleepDitailVO and passes it to success.
        AsyncTaskUtil asyncTaskUtil = new AsyncTaskUtil().setCallBack(new AsyncTaskUtil.IAsyncTaskCallBack() {
            @Override
            public Object runInBackground(String... params) {
                SleepDitailVO sleepDitail = new SleepDitailVO();

                // Wake time is zero-padded to HH:mm, so hour 7 and minute 5 become 07:05.
                sleepDitail.setAwakeTime(String.format("%02d", sleepDomain.getSleepEndedTimeH()) + ":" + String.format("%02d", sleepDomain.getSleepEndedTimeM()));
                sleepDitail.setSleepDeep(String.valueOf(sleepDomain.getDeepSleepMinutes()));
                sleepDitail.setSleepShallow(String.valueOf(sleepDomain.getLightSleepMinutes()));

                // Deep-sleep share in whole percent, truncated by integer division: 120 deep
                // minutes out of 480 total gives 25. A zero total gives 0 instead of dividing by
                // zero.
                int sleepPercent = sleepDomain.getTotalMinutes() == 0 ? 0 : sleepDomain.getDeepSleepMinutes() * 100 / sleepDomain.getTotalMinutes();
                sleepDitail.setSleepPercent(String.valueOf(sleepPercent));

                int totalSleepTime = sleepDomain.getTotalMinutes();
                sleepDitail.setTotalSleepTime(String.valueOf(totalSleepTime));

                int sleepTime = 0;
                boolean ovetTwelve = false;
                // Bedtime is the wake minute-of-day minus total sleep. If that would be negative,
                // the night crossed midnight, so 1440 minutes are added and ovetTwelve is set.
                // Waking at 07:30 (450) after 480 minutes gives 450 + 1440 - 480 = 1410, i.e.
                // 23:30. Waking at 23:00 (1380) after 120 minutes gives 1260, i.e. 21:00, with no
                // wrap.
                if (sleepDomain.getSleepEndedTimeH() * 60 + sleepDomain.getSleepEndedTimeM() < totalSleepTime) {
                    ovetTwelve = true;
                    sleepTime = ((sleepDomain.getSleepEndedTimeH() * 60 + sleepDomain.getSleepEndedTimeM()) + 1440) - totalSleepTime;
                } else {
                    sleepTime = (sleepDomain.getSleepEndedTimeH() * 60 + sleepDomain.getSleepEndedTimeM()) - totalSleepTime;
                }
                DebugLog.printInfo("开始时间:" + (sleepTime / 60) + ":" + (sleepTime % 60));

                // sleepTime is a minute of the day, split into hours and minutes for HH:mm.
                sleepDitail.setSleepTime(String.format("%02d", (sleepTime / 60)) + ":" + String.format("%02d", (sleepTime % 60)));

                Gson gson = new Gson();
                // The stored items string is parsed as a JSON array of healthSleepItem; the
                // anonymous TypeToken keeps the element type so Gson can rebuild the list.
                List<healthSleepItem> healthSleepItems = gson.fromJson(sleepDomain.getItems(), new TypeToken<List<healthSleepItem>>() {
                }.getType());
                sleepDitail.setItems(healthSleepItems);

                // The wrap flag decides whether heart-rate samples come from this day alone or
                // from the previous day plus this day.
                sleepDitail.setHeartRateItems(buildHeartRateItems(sleepDomain, sleepTime, ovetTwelve));
                DebugLog.printInfo(sleepDitail.toString());
                detailCache.put(time, sleepDitail);
                return sleepDitail;
            }

            @Override
            public void onResult(Object result) {
                callback.success((SleepDitailVO) result);
            }
        });

        // runInBackground never reads the string argument; execute only starts the task.
        asyncTaskUtil.execute("");

    }

    /**
     * Returns the heart-rate samples from 30 minutes after bedtime until 30 minutes after waking.
     * A sample's minute of day comes from the record's itemsStartTime (0 when absent) plus the
     * offsetMinute of every item up to and including it. Items must therefore be read in stored
     * order. If no record or no sample matches, the list is empty.
     */
    private List<HealthHeartRateItem> buildHeartRateItems(HealthSleepDomain sleepDomain, int sleepTime, boolean ovetTwelve) {
        HealthHeartRateDomain healthHeartRate;
        int sleepEndTime;
        List<HealthHeartRateItem> healthHeartRateItemsAll;
        sleepEndTime = (sleepDomain.getSleepEndedTimeH() * 60 + sleepDomain.getSleepEndedTimeM());
        healthHeartRateItemsAll = new ArrayList<>();
        if (ovetTwelve) {
            //  如果过了12点
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence the minus one. Stepping back one day gives the
            // previous date, whose heart-rate record holds the part of the night before midnight.
            calendar.set(DateUtil.yearOfLong(sleepDomain.getDate()), DateUtil.monthOfLong(sleepDomain.getDate()) - 1, DateUtil.dayOfLong(sleepDomain.getDate()));
            calendar.add(Calendar.DATE, -1);
                    /* 前一天心率*/
            long yesterDayTime = DateUtil.dateToLong(calendar.getTime());
            HealthHeartRateDomain yesterdayHealthHeartRate = VelreRelDao.getInstance().getHealthHeartRate(yesterDayTime);
            /* 当天心率*/
            HealthHeartRateDomain todayHealthHeartRate = VelreRelDao.getInstance().getHealthHeartRate(sleepDomain.getDate());

            List<HealthHeartRateItem> healthHeartRateItems;
            int rate;
            // From the previous day, only samples later than bedtime plus 30 minutes are kept;
            // with bedtime 1410 that means after minute 1440.
            if (yesterdayHealthHeartRate != null && !TextUtils.isEmpty(yesterdayHealthHeartRate.getItems())) {
                rate = yesterdayHealthHeartRate.getItemsStartTime() != null ? NumUtil.toInteger(yesterdayHealthHeartRate.getItemsStartTime()) : 0;
                DebugLog.printInfo("sleepHeartRate-->" + yesterdayHealthHeartRate.getItems());
                healthHeartRateItems = GsonUtil.jsonToList(yesterdayHealthHeartRate.getItems(), HealthHeartRateItem.class);
                if (healthHeartRateItems != null && healthHeartRateItems.size() > 0) {
                    for (HealthHeartRateItem heartRateItem : healthHeartRateItems) {
                        rate += heartRateItem.getOffsetMinute();
                        boolean b = rate > sleepTime + 30;
                        if (b) {
                            healthHeartRateItemsAll.add(heartRateItem);
                        }
                    }
                }
            }
            // From this day, only samples before wake time plus 30 minutes are kept. Each kept
            // item's offsetMinute is raised by 1440, placing it a day after the previous day's
            // samples. The running total rate is updated before that change, so the cut-off test
            // is unaffected.
            if (todayHealthHeartRate != null && !TextUtils.isEmpty(todayHealthHeartRate.getItems())) {
                healthHeartRateItems = GsonUtil.jsonToList(todayHealthHeartRate.getItems(), HealthHeartRateItem.class);
                rate = todayHealthHeartRate.getItemsStartTime() != null ? NumUtil.toInteger(todayHealthHeartRate.getItemsStartTime()) : 0;
                if (healthHeartRateItems != null && healthHeartRateItems.size() > 0) {
                    for (HealthHeartRateItem heartRateItem : healthHeartRateItems) {
                        rate += heartRateItem.getOffsetMinute();
                        boolean b = rate < sleepEndTime + 30;
                        if (b) {
                            heartRateItem.setOffsetMinute(heartRateItem.getOffsetMinute() + 1440);
                            healthHeartRateItemsAll.add(heartRateItem);
                        }
                    }
                }
            }
        } else {
            // Without a midnight crossing, the whole night lies in this day's record, so both
            // bounds are tested on the same running minute.
            healthHeartRate = VelreRelDao.getInstance().getHealthHeartRate(sleepDomain.getDate());
            if (healthHeartRate != null) {
                List<HealthHeartRateItem> healthHeartRateItems = GsonUtil.jsonToList(healthHeartRate.getItems()
                        , HealthHeartRateItem.class);
                int rate = healthHeartRate.getItemsStartTime() != null ? NumUtil.toInteger(healthHeartRate.getItemsStartTime()) : 0;
                if (healthHeartRateItems != null && healthHeartRateItems.size() > 0) {
                    for (HealthHeartRateItem heartRateItem : healthHeartRateItems) {
                        rate += heartRateItem.getOffsetMinute();
                        boolean b = rate > sleepTime + 30 && rate < sleepEndTime + 30;
                        if (b) {
                            healthHeartRateItemsAll.add(heartRateItem);
                        }
                    }
                }
            }
        }
        return healthHeartRateItemsAll;
    }

    /**
     * 同步后再从数据库中获取详情数据
     */
    private void recoverAndLoadSleep(final long time, final BaseCallback<SleepDitailVO> callback) {


        // dateStr is the sleep day and strEndTime is the day before it. Heart rates are requested
        // from the earlier day through the sleep day, which covers both records the
        // midnight-crossing case reads.
        String dateStr = DateUtil.formatLongDate(time);

        int yearNum = DateUtil.yearOfLong(time);
        int monthNum = DateUtil.monthOfLong(time);
        int dayNum = DateUtil.dayOfLong(time);
        Calendar calendar = Calendar.getInstance();
        calendar.set(yearNum, monthNum - 1, dayNum);
        calendar.add(Calendar.DATE, -1);

        String strEndTime =  DateUtil.formatLongDate(DateUtil.dateToLong(calendar.getTime()));

        // The sleep sync runs whether the heart-rate sync succeeds or fails, so a heart-rate error
        // does not stop the sleep detail from loading.
        recoverHeartRatesAndSave(strEndTime,dateStr,new BaseCallback() {
            @Override
            public void success(Object o) {

                recoverSleepsAndSave(dateStr, dateStr, new MyCallBack(time, callback));

            }

            @Override
            public void error(AGException e) {
                recoverSleepsAndSave(dateStr, dateStr, new MyCallBack(time, callback));
            }
        });

    }

    /**
     * Bridges the sleep sync to the local read. Success and error both load from the database, so
     * the caller still gets whatever data is stored when the sync fails.
     */
    class MyCallBack implements BaseCallback {
        public long time;
        BaseCallback<SleepDitailVO> callback;
        public MyCallBack(long _time,BaseCallback<SleepDitailVO> _callback) {
            time = _time;
            callback = _callback;
        }
        @Override
        public void success(Object o) {
            loadSleepFromDb(time, callback);
        }

        @Override
        public void error(AGException e) {
            loadSleepFromDb(time, callback);
        }
    }

}
