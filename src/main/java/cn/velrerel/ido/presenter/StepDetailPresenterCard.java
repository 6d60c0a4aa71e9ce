/*
 * Builds a StepDetailVO for one day. With a network connection it first downloads the week's step
 * records through the SDK and stores each one locally, then builds from local data whether the
 * download succeeds or fails; offline it builds from local data directly. The local build formats
 * distance to two decimals, fills 96 step slots from the day's items JSON, and scans the seven
 * records from the start of the week to sum steps in runs of consecutive filled slots that reach
 * the thresholds. The result is cached by date and delivered in onResult.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.velrerel.vo.ExerciseAmountDataVO;
import cn.velrerel.ido.vo.StepDetailVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.StepBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.HealthSportDomain;
import com.garmevio.odmframework.domain.HealthSportDomainDao;
import com.garmevio.odmframework.presenter.LywPresenterCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class StepDetailPresenterCard extends LywPresenterCard {

    private String getUserId() {
        return BusImpl.getInstance().getCurrentUserId();
    }

    /**
     * The date long from DateUtil.makeDateLong is the same key HealthSportDomain uses for its
     * date.
     */
    public void loadStepDetail(int year, int month, int dayOfMonth, BaseCallback<StepDetailVO> callback) {
        long dateLong = DateUtil.makeDateLong(year, month, dayOfMonth);
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            loadRemoteStepDetail(dateLong, callback);
        } else {
            loadLocalStepDetail(dateLong, callback);
        }
    }

    /**
     * Matches both date and current user; greenDAO's unique() returns null when nothing matches.
     */
    private HealthSportDomain queryHealthSportDomain(long dateLong) {
        HealthSportDomainDao healthSportDao = VelreRelDao.getInstance().getCheckedDaoSession().getHealthSportDomainDao();
        WhereCondition dateCond = HealthSportDomainDao.Properties.Date.eq(dateLong);
        WhereCondition userId = HealthSportDomainDao.Properties.UserId.eq(getUserId());
        QueryBuilder<HealthSportDomain> qb = healthSportDao.queryBuilder();
        qb.where(healthSportDao.queryBuilder().and(dateCond, userId));
        return qb.unique();
    }

    /**
     * The items JSON maps a slot index to an int array; a parse exception yields an empty map, so
     * that day shows no slot steps.
     */
    private Map<Integer, int[]> parseStepItems(String json) {
        Gson gson = new Gson();
        try {
            return (Map<Integer, int[]>) gson.fromJson(json, new TypeToken<Map<Integer, int[]>>() {
            }.getType());
        } catch (Exception e) {

        }
        return new HashMap<Integer, int[]>();
    }

    private void loadLocalStepDetail(final long dateLong, final BaseCallback<StepDetailVO> callback) {
        final int currentYear = DateUtil.yearOfLong(dateLong);
        final int currentMonth = DateUtil.monthOfLong(dateLong);
        final int currentDay = DateUtil.dayOfLong(dateLong);
        final HealthSportDomain sportDomain = VelreRelDao.getInstance().getHealthSport(dateLong);
        // No record for the day sends error -1 and starts no task.
        if (sportDomain == null) {
            callback.error(new AGException(-1, "暂无数据"));
            return;
        }
        new AsyncTaskUtil().setCallBack(new AsyncTaskUtil.IAsyncTaskCallBack() {
            @Override
            public Object runInBackground(String... strings) {

                StepDetailVO detail = new StepDetailVO();
                detail.setCalories(String.valueOf(sportDomain.getCalories()));
                // Distance divided by 1000 and rounded, then padded to two decimals: "1.5" becomes
                // "1.50", and text with no dot gets ".00".
                String kilometre = String.valueOf(NumUtil.formatTwoDecimals((double) sportDomain.getDistances() / 1000));
                int posIndex = kilometre.indexOf(".");
                if (posIndex != -1) {
                    int length = kilometre.length() - 1;
                    if (length - posIndex < 2) {
                        kilometre += "0";
                    }
                } else {
                    kilometre += ".00";
                }
                detail.setDistance(kilometre);
                detail.setStepDate(String.valueOf(sportDomain.getDate()));
                detail.setSteps(String.valueOf(sportDomain.getSteps()));
                // 96 zero-filled slots, so set(k) works only for keys 0 to 95.
                List<Float> steps = new ArrayList<>(96);
                for (int i = 0; i < 96; i++) {
                    steps.add(i, 0f);
                }
                int mExerciseTimeTemp = 0;//连续大于110步运动时长
                Map<Integer, int[]> stepMap = parseStepItems(sportDomain.getItems());
                for (Integer k : stepMap.keySet()) {
                    int[] values = stepMap.get(k);
                    steps.set(k, (float) values[0]);
                    // values[0] is the slot's step count and values[3] is summed as seconds.
                    if (values[0] >= 110 && values[3] >= 10) {
                        mExerciseTimeTemp = mExerciseTimeTemp + values[3];
                    }
                }
                detail.setMetTimeDay(String.valueOf(sportDomain.getTotalTime()));//日明星
                detail.setStepDetail(steps);
                //计算一周的数据
                long startLong = DateUtil.getWeekStartLong(currentYear, currentMonth, currentDay);
                // The loop steps the date key by one, covering seven keys from the week start.
                long endLong = startLong + 6;
                DebugLog.printInfo("startDay:" + startLong);
                DebugLog.printInfo("endDay:" + endLong);
                int weekMetSteps = 0;//一周连续大于110步的步数
                int mStepTemp = 0;//连续大于110步的步数
                int mExerciseTime = 0;//连续大于110步运动时长
                List<ExerciseAmountDataVO> exerciseAmountDataVOs = new ArrayList<>(7);//一周日明星
                for (long l = startLong; l <= endLong; l++) {
                    HealthSportDomain domain = queryHealthSportDomain(l);
                    //运动数据转换
                    ExerciseAmountDataVO dataVo = new ExerciseAmountDataVO();

                    if (domain != null) {//缺少的记录运动明细为0
                        Map<Integer, int[]> mapItems = parseStepItems(domain.getItems());
                        int mSteps = 0;//连续大于110步的步数
                        int mExerciseSeconds = 0;//连续大于110步行走的时长，用于计算
                        // A run is made of consecutive slots present in the map. It counts only
                        // when a missing slot or the end of the day closes it with at least 110
                        // steps and 10 seconds. For example, 60 and 70 steps with 8 and 5 seconds,
                        // then a gap, gives a run of 130 steps and 13 seconds, which counts.
                        for (int index = 0; index < 96; index++) {
                            int[] values = mapItems.get(index);
                            if (values != null) {
                                mSteps = mSteps + values[0];
                                mExerciseSeconds = mExerciseSeconds + values[3];
                            } else {
                                if (mSteps >= 110 && mExerciseSeconds >= 10) {
                                    mStepTemp = mStepTemp + mSteps;
                                    mExerciseTime = mExerciseTime + mExerciseSeconds;
                                }
                                mSteps = 0;
                                mExerciseSeconds = 0;
                            }
                        }
                        if (mSteps >= 110 && mExerciseSeconds >= 10) {
                            mExerciseTime = mExerciseTime + mExerciseSeconds;
                            mStepTemp = mStepTemp + mSteps;
                        }
                        // mStepTemp holds this day's counted steps at this point, which are added
                        // to the weekly total.
                        weekMetSteps = weekMetSteps + mStepTemp;
                    }
                    dataVo.setMetTime(String.valueOf(mExerciseTime));
                    dataVo.setMetStep(String.valueOf(mStepTemp));
                    // Reset after each day, so a day with no record reports "0" for both values.
                    mExerciseTime = 0;
                    mStepTemp = 0;
                    exerciseAmountDataVOs.add(dataVo);
                }
                detail.setMetStep(String.valueOf(weekMetSteps));
                detail.setExerciseAmountDataList(exerciseAmountDataVOs);
                DebugLog.printInfo(detail.toString());
                // The cache is keyed by the requested day and written only here.
                stepDetailCache.put(dateLong, detail);
                return detail;
            }

            @Override
            public void onResult(Object o) {
                callback.success((StepDetailVO) o);
            }
        }).execute("");
    }

    private void loadRemoteStepDetail(final long dateLong, final BaseCallback<StepDetailVO> callback) {
        final int currentYear = DateUtil.yearOfLong(dateLong);
        final int currentMonth = DateUtil.monthOfLong(dateLong);
        final int currentDay = DateUtil.dayOfLong(dateLong);
        long startLong = DateUtil.getWeekStartLong(currentYear, currentMonth, currentDay);
        long endLong = DateUtil.getWeekEndLong(currentYear, currentMonth, currentDay);
        String startDate = DateUtil.formatLongDate(startLong);
        String endDate = DateUtil.formatLongDate(endLong);
        // Requests the whole week, from its start to end date; the second argument is an empty
        // string.
        AngleFitSdk.getInstance().recoverSteps(BusImpl.getInstance().getCurrentUserId(), "", startDate, endDate, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleSteps((List<StepBean>) o);
            }

            public void handleSteps(List<StepBean> datas) {
                // Each returned bean is stored locally for the current user, with upload flag 1
                // and its date parsed to a date long.
                if (datas != null && !datas.isEmpty()) {
                    for (StepBean data : datas) {
                        HealthSportDomain domain = new HealthSportDomain();
                        domain.setUserId(BusImpl.getInstance().getCurrentUserId());
                        domain.setUpload(1);
                        domain.setSteps(data.getSteps());
                        domain.setDistances(data.getDistances());
                        domain.setCalories(data.getCalories());
                        domain.setTotalTime(data.getTotalSeconds());
                        domain.setItems(data.getItems());
                        domain.setDate(DateUtil.parseDateLong(data.getDate()));
                        VelreRelDao.getInstance().saveHealthSportDomain(domain);
                    }
                }
                loadLocalStepDetail(dateLong, callback);
            }

            @Override
            public void error(AGException e) {
                // A failed download still shows whatever is stored locally.
                loadLocalStepDetail(dateLong, callback);
            }
        });
    }

    /**
     * Keyed by date long; filled from runInBackground.
     */
    private Map<Long, StepDetailVO> stepDetailCache = new HashMap<>();
}
