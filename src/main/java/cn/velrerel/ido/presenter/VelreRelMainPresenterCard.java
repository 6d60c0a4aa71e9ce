/*
 * Assembles the home-screen summary in the shared velreRelMainData object, and also fetches
 * goal-completion lists over a range for steps, sleep and heart rate. With a network, the summary
 * comes from the server as JSON, is parsed with fastjson and is stored through SPUtils under a
 * per-user key. Without a network, or when the request fails, the saved JSON is parsed again. Only
 * when no saved JSON exists are the sport, sleep, heart, blood-pressure and body sections filled
 * from the local database. The fill methods write only fields that are null, empty or "0", so
 * existing values are kept.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.vo.BloodDataVO;
import cn.velrerel.ido.vo.BloodDetailDataVO;
import cn.velrerel.ido.vo.BodyDataVO;
import cn.velrerel.ido.vo.VelreRelMainDataVO;
import cn.velrerel.ido.vo.GoalCompleVo;
import cn.velrerel.ido.vo.HeartDataVO;
import cn.velrerel.ido.vo.HeartRateListVo;
import cn.velrerel.ido.vo.MainDataVO;
import cn.velrerel.ido.vo.SleepDataVO;
import cn.velrerel.ido.vo.StepCardDataVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.BloodPressureDomainItem;
import com.garmevio.odmframework.domain.HealthHeartRateDomain;
import com.garmevio.odmframework.domain.HealthSleepDomain;
import com.garmevio.odmframework.domain.HealthSportDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.domain.WeightDomain;
import com.garmevio.odmframework.presenter.LywPresenterCard;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.nativedatabase.healthSleepItem;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VelreRelMainPresenterCard extends LywPresenterCard {

    MainDataVO mainData = new MainDataVO();

    /**
     * This is the shared result object: cacheMainData replaces it, the fill methods add to it, and
     * callbacks receive this same reference.
     */
    VelreRelMainDataVO velreRelMainData = new VelreRelMainDataVO();

    //本周时间
    private List<String> dateList = new ArrayList<>();


    /**
     * Fills dateList with seven yyyy-MM-dd strings: the week start from
     * DateUtil.getWeekStartDate(0, 1) and the six days after it.
     */
    public VelreRelMainPresenterCard() {

        dateList.clear();
        Calendar weekCal = Calendar.getInstance();
        weekCal.setTimeInMillis(DateUtil.getWeekStartDate(0, 1).getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (int j = 0; j <= 6; j++) {
            String week = sdf.format(weekCal.getTime());
            dateList.add(week);
            weekCal.add(Calendar.DATE, 1);
        }
        DebugLog.printInfo(dateList.toString());
    }

    /**
     * 首页数据
     */
    public void loadMainData(int beforeYear, int beforeMonth, int beforeDay, final BaseCallback<VelreRelMainDataVO> callback) {

        // Network availability only picks the first source; the remote path still falls back to
        // local data when it fails.
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            //有网络
            fetchRemoteMainData(callback);
        } else {
            //没有网络
            loadLocalMainData(callback);
        }
    }

    private void fetchRemoteMainData(final BaseCallback<VelreRelMainDataVO> callback) {

        AngleFitSdk.getInstance().getVelreRelMainDataByRank(BusImpl.getInstance().getCurrentUserId(), new AngleFitCallback() {
            @Override
            public void success(Object o) {
                // The success result is cast to String, so any other type from the SDK throws
                // here.
                handleResponse((String) o);
            }

            public void handleResponse(final String response) {

                // Parsing must come first so the callback below receives the newly parsed object,
                // not the previous one.
                cacheMainData(response);


                if (callback != null) {
                    callback.success(velreRelMainData);
                }
            }

            @Override
            public void error(AGException exception) {
                // A failed request answers from the saved JSON or the database, the same as having
                // no network.
                loadLocalMainData(callback);
            }
        });
    }

    /**
     * 活动达标率
     */
    public void loadStepGoals(String startTime, String endTime, final BaseCallback<List<GoalCompleVo>> callback) {

        AngleFitSdk.getInstance().getStepDatasDate(BusImpl.getInstance().getCurrentUserId(), startTime, endTime, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                String goals = (String) o;
                handleResponse(goals);
            }

            public void handleResponse(String goals) {
                // The raw response is stored before parsing, so it is kept even if Gson then
                // fails. loadHeartGoals writes the same key, so whichever call finishes last wins.
                SPUtils.put("ACHIVEMENT_DATELIST_KEY", goals);
                DebugLog.info("success: " + goals.toString());
                Gson gson = new Gson();
                Type type = new TypeToken<List<GoalCompleVo>>() {
                }.getType();
                // Gson maps the JSON array onto GoalCompleVo items; with a null callback the
                // response is still stored and parsed.
                List<GoalCompleVo> list = gson.fromJson(goals, type);
                if (callback != null)
                    callback.success(list);
            }

            @Override
            public void error(AGException exception) {
                handleGoalError(callback);
            }
        });
    }

    /**
     * 睡眠达标率
     */
    public void loadSleepGoals(String startTime, String endTime, final BaseCallback<List<GoalCompleVo>> callback) {
        AngleFitSdk.getInstance().getSleepDatasDate(BusImpl.getInstance().getCurrentUserId(), startTime, endTime, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                String goals = (String) o;
                handleResponse(goals);
            }

            // Parses the same way as the step goals but does not store the raw response.
            public void handleResponse(String goals) {
                DebugLog.info("success: " + goals.toString());
                Gson gson = new Gson();
                Type type = new TypeToken<List<GoalCompleVo>>() {
                }.getType();
                List<GoalCompleVo> list = gson.fromJson(goals, type);
                if (callback != null)
                    callback.success(list);
            }

            @Override
            public void error(AGException exception) {
            }
        });
    }

    /**
     * 心率达标率
     */
    public void loadHeartGoals(String startTime, String endTime, final BaseCallback<List<GoalCompleVo>> callback) {
        // Same flow as loadStepGoals, including the shared storage key.
        AngleFitSdk.getInstance().gethertDatasDate(BusImpl.getInstance().getCurrentUserId(), startTime, endTime, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                String goals = (String) o;
                handleResponse(goals);
            }

            public void handleResponse(String goals) {
                SPUtils.put("ACHIVEMENT_DATELIST_KEY", goals);
                DebugLog.info("success: " + goals.toString());
                Gson gson = new Gson();
                Type type = new TypeToken<List<GoalCompleVo>>() {
                }.getType();
                List<GoalCompleVo> list = gson.fromJson(goals, type);
                if (callback != null)
                    callback.success(list);
            }

            @Override
            public void error(AGException exception) {
                handleGoalError(callback);
            }
        });
    }

    private void cacheMainData(final String response) {

        // fastjson replaces the whole shared object, discarding anything the fill methods had
        // added.
        velreRelMainData = JSON.parseObject(response, VelreRelMainDataVO.class);

        SPUtils.init(VelreRel.getInstance());
        // The key starts with the current user id, so each user's summary is stored separately;
        // loadLocalMainData reads the same key.
        SPUtils.put(BusImpl.getInstance().getCurrentUserId() + "DONG_HA_MIAN_DATA_KEY", response);
        DebugLog.info("save velrerel " + SPUtils.get(BusImpl.getInstance().getCurrentUserId() + "DONG_HA_MIAN_DATA_KEY", ""));
    }

    /**
     * 达标率请求失败时不做处理
     */
    private void handleGoalError(BaseCallback<List<GoalCompleVo>> callback) {
    }

    public void loadLocalMainData(final BaseCallback<VelreRelMainDataVO> callback) {
        new AsyncTaskUtil().setCallBack(new AsyncTaskUtil.IAsyncTaskCallBack() {
            @Override
            public Object runInBackground(String... strings) {
                // An empty default means no saved summary. Only then does the database fallback
                // run, filling whatever object velreRelMainData currently holds.
                String response = (String) SPUtils.get(BusImpl.getInstance().getCurrentUserId() + "DONG_HA_MIAN_DATA_KEY", "");

                if (StringUtil.isValidString(response)) {
                    cacheMainData(response);
                } else {
                    //活动
                    fillSportData(velreRelMainData, velreRelMainData.getSportVo());
                    //睡眠
                    fillSleepData(velreRelMainData, velreRelMainData.getSleepVo());
                    //心率
                    fillHeartData(velreRelMainData, velreRelMainData.getHeartRateVo());
                    //血压
                    fillBloodData(velreRelMainData, velreRelMainData.getBloodPressure());
                    //身体数据
                    fillBodyData(velreRelMainData, velreRelMainData.getBodyIndex());
                }

                if (callback != null) {
                    // The callback fires from runInBackground itself, not from onResult, so it
                    // runs wherever AsyncTaskUtil runs that method.
                    callback.success(velreRelMainData);
                }
                return null;
            }

            @Override
            public void onResult(Object o) {
            }
        }).execute("");
    }

    /**
     * When the section object is absent, a new one is created and attached to source first, so
     * source and sportVo share the instance filled below.
     */
    private void fillSportData(VelreRelMainDataVO source, StepCardDataVO sportVo) {

        if (sportVo == null) {
            sportVo = new StepCardDataVO();
            source.setSportVo(sportVo);
        }

        List<HealthSportDomain> sportDomains = VelreRelDao.getInstance().getHealthSportDomains();
        if (sportDomains != null && !sportDomains.isEmpty()) {
            int maxValue = 0;

            //最大步数
            if ("0".equals(sportVo.getMaxValue()) || !StringUtil.isValidString(sportVo.getMaxValue())) {
                // Example: stored steps 3000, 8200, 5000 give a max value of "8200".
                for (HealthSportDomain sportDomain : sportDomains) {
                    maxValue = sportDomain.getSteps() > maxValue ? sportDomain.getSteps() : maxValue;
                }
                sportVo.setMaxValue("" + maxValue);
            }
            //最后一次同步数据
            if ("0".equals(sportVo.getLastValue()) || !StringUtil.isValidString(sportVo.getLastValue())) {
                // The last value comes from the final element of the DAO list.
                HealthSportDomain sportDomain = sportDomains.get(sportDomains.size() - 1);
                sportVo.setLastValue(sportDomain.getSteps() + "");
            }
            //当日运动数据

            if (sportVo.getSportSteps() == null) {
                // Today's items come from the DAO, keyed by DateUtil.getCurrentDay(). A null list
                // leaves steps untouched, while an empty list sets them to null because isZero
                // stays true.
                List<HealthSportItem> sportItemList = VelreRelDao.getInstance().getHealthSportItems(DateUtil.getCurrentDay());
                if (sportItemList != null) {
                    // 96 slots hold one day of items; items past the 96th are not stored but still
                    // count toward isZero. isZero stays true only if every item has zero steps,
                    // and in that case steps are set to null.
                    float[] steps = new float[96];
                    boolean isZero = true;
                    int i = 0;
                    for (HealthSportItem temp : sportItemList) {
                        if (i < steps.length) {
                            steps[i] = temp.getStepCount();
                        }
                        i++;
                        isZero = temp.getStepCount() == 0 && isZero;
                    }

                    if (!isZero) {
                        sportVo.setSteps(steps);
                    } else {
                        //空步数数据
                        sportVo.setSteps(null);
                    }
                }
            }
        }
    }

    /**
     * Follows the same create-and-attach and fill-only-empty rules as fillSportData, reading sleep
     * domains instead.
     */
    private void fillSleepData(VelreRelMainDataVO source, SleepDataVO sleepVo) {
        if (sleepVo == null) {
            sleepVo = new SleepDataVO();
            source.setSleepVo(sleepVo);
        }

        List<HealthSleepDomain> sleepDomains = VelreRelDao.getInstance().getHealthSleepDomains();
        if (sleepDomains != null && !sleepDomains.isEmpty()) {
            int maxValue = 0;


            //最大睡眠值
            if ("0".equals(sleepVo.getMaxValue()) || !StringUtil.isValidString(sleepVo.getMaxValue())) {
                for (HealthSleepDomain sleepDomain : sleepDomains) {
                    // Same max rule as for steps, using each record's total minutes.
                    maxValue = sleepDomain.getTotalMinutes() > maxValue ? sleepDomain.getTotalMinutes() : maxValue;
                }
                sleepVo.setMaxValue("" + maxValue);
            }
            //最后一次睡眠数据
            if ("0".equals(sleepVo.getLastValue()) || !StringUtil.isValidString(sleepVo.getLastValue())) {
                HealthSleepDomain sleepDomain = sleepDomains.get(sleepDomains.size() - 1);
                sleepVo.setLastValue("" + sleepDomain.getTotalMinutes());
            }

            // Unlike the step items, this list is rebuilt whenever today has items, overwriting
            // any itemList and totalSleepTime already present.
            List<HealthSleepItem> sleepLists = VelreRelDao.getInstance().getHealthSleepItems(DateUtil.getCurrentDay());
            if (sleepLists != null && !sleepLists.isEmpty()) {
                List<healthSleepItem> items = new ArrayList<>();

                healthSleepItem dbSleepItem;
                int totalSleepTime = 0;
                // Items are copied into the other healthSleepItem type, and totalSleepTime sums
                // every offsetMinute: offsets 120, 45, 90 give 255.
                for (HealthSleepItem sleepItem : sleepLists) {
                    dbSleepItem = new healthSleepItem();
                    dbSleepItem.setSleepStatus(sleepItem.getSleepStatus());
                    dbSleepItem.setOffsetMinute(sleepItem.getOffsetMinute());

                    totalSleepTime += sleepItem.getOffsetMinute();
                    items.add(dbSleepItem);
                }

                sleepVo.setTotalSleepTime(totalSleepTime);
                sleepVo.setItemList(items);
            }

        }
    }

    /**
     * Applies the sport rules to heart data; lastItems is filled only when its current value is
     * not a valid string.
     */
    private void fillHeartData(VelreRelMainDataVO source, HeartDataVO heartVo) {
        if (heartVo == null) {
            heartVo = new HeartDataVO();
            source.setHeartRateVo(heartVo);
        }

        List<HealthHeartRateDomain> heartRateDomains = VelreRelDao.getInstance().getHealthHeartRateDomains();
        if (heartRateDomains != null && !heartRateDomains.isEmpty()) {
            int maxValue = 0;

            //最后一次心率值
            if ("0".equals(heartVo.getLastValue()) || !StringUtil.isValidString(heartVo.getLastValue())) {
                // Both the last value and the maximum come from each record's getSilentHeartRate,
                // not from the individual readings.
                HealthHeartRateDomain healthHeartRateDomain = heartRateDomains.get(heartRateDomains.size() - 1);
                heartVo.setLastValue("" + healthHeartRateDomain.getSilentHeartRate());
            }
            //最大心率值
            if ("0".equals(heartVo.getMaxValue()) || !StringUtil.isValidString(heartVo.getMaxValue())) {
                for (HealthHeartRateDomain healthHeartRateDomain : heartRateDomains) {
                    maxValue = healthHeartRateDomain.getSilentHeartRate() > maxValue ? healthHeartRateDomain.getSilentHeartRate() : maxValue;
                }
                heartVo.setMaxValue("" + maxValue);
            }

            // lastItems holds the last record's readings as a JSON array of [offset, value] pairs.
            // For example, offset 0 value 72 and offset 5 value 75 become two two-element arrays,
            // and a null parse gives an empty array.
            if (!StringUtil.isValidString(heartVo.getLastItems())) {
                HealthHeartRateDomain healthHeartRateDomain = heartRateDomains.get(heartRateDomains.size() - 1);

                String items = healthHeartRateDomain.getItems();
                Type type = new TypeToken<List<HeartRateListVo>>() {
                }.getType();
                List<HeartRateListVo> heartRateItems = new Gson().fromJson(items, type);

                List<int[]> lastItems = new ArrayList<>();
                int s = 0;
                if (heartRateItems != null) {
                    for (HeartRateListVo temp : heartRateItems) {
                        lastItems.add(new int[]{temp.getOffsetMinute(), temp.getHeartRaveValue()});
                        s++;
                    }
                }

                heartVo.setLastItems(GsonUtil.toJsonWithoutHtmlEscape(lastItems));
            }
        }
    }

    /**
     * Blood values are checked for null rather than compared with "0": maxBlood and lastData are
     * filled only when null.
     */
    private void fillBloodData(VelreRelMainDataVO source, BloodDataVO bloodVo) {
        if (bloodVo == null) {
            bloodVo = new BloodDataVO();
            source.setBloodPressure(bloodVo);
        }

        List<BloodPressureDomainItem> dbBloodList = VelreRelDao.getInstance().getBloodPressureItems();
        if (dbBloodList != null && !dbBloodList.isEmpty()) {
            //最大值
            if (bloodVo.getMaxBlood() == null) {
                int maxNum = 0;
                int index = 0;
                for (BloodPressureDomainItem dbBlood : dbBloodList) {
                    // The strict greater-than keeps the first of equal peaks: systolic 120, 135,
                    // 135 selects index 1. The comparison starts against element 0, which is its
                    // own baseline.
                    if (dbBlood.systolic_pressure > dbBloodList.get(maxNum).systolic_pressure) {
                        maxNum = index;
                    }
                    index++;
                }

                BloodDetailDataVO vo = new BloodDetailDataVO();
                vo.setSysBlood(dbBloodList.get(maxNum).systolic_pressure);
                vo.setDiasBlood(dbBloodList.get(maxNum).diastolic_pressure);
                bloodVo.setMaxBlood(vo);
            }

            //近期的
            if (bloodVo.getLastData() == null) {
                List<BloodPressureDomainItem> dbBloodItemsTemp = new ArrayList<>();
                // Keeps at most the last 15 entries by list position: with 20 readings,
                // subList(size - 15, size) is subList(5, 20), which copies indices 5 to 19.
                if (dbBloodList.size() > 15) {
                    dbBloodItemsTemp.addAll(dbBloodList.subList(dbBloodList.size() - 15, dbBloodList.size()));
                } else {
                    dbBloodItemsTemp.addAll(dbBloodList);
                }

                List<BloodDetailDataVO> detailList = new ArrayList<>();
                BloodDetailDataVO vo;
                for (BloodPressureDomainItem tempBlood : dbBloodItemsTemp) {
                    vo = new BloodDetailDataVO();
                    vo.setSysBlood(tempBlood.systolic_pressure);
                    vo.setDiasBlood(tempBlood.diastolic_pressure);
                    detailList.add(vo);
                }

                bloodVo.setLastData(detailList);
            }

        }
    }

    /**
     * Fills weight and BMI from the local database, using the last weight record by list position.
     */
    private void fillBodyData(VelreRelMainDataVO source, BodyDataVO bodyVo) {
        if (bodyVo == null) {
            bodyVo = new BodyDataVO();
            source.setBodyIndex(bodyVo);
        }

        List<WeightDomain> weightDomains = VelreRelDao.getInstance().getWeights();
        if (weightDomains != null && !weightDomains.isEmpty()) {
            WeightDomain weightDomain = weightDomains.get(weightDomains.size() - 1);
            if (weightDomain != null) {
                // The stored weight replaces an empty or "0" value only when it is positive.
                if (("0".equals(bodyVo.getWeight()) || !StringUtil.isValidString(bodyVo.getWeight())) && weightDomain.getWeight() > 0) {
                    bodyVo.setWeight("" + weightDomain.getWeight());
                }

                UserInfoDomain userInfoDomain = VelreRelDao.getInstance().getUserInfo();
                //bmi
                if ("0".equals(bodyVo.getBmi()) || !StringUtil.isValidString(bodyVo.getBmi())) {
                    // The height is cast to float before dividing by 100, so 170 becomes 1.7. A
                    // missing user record or a zero height falls back to 1.75 before
                    // NumUtil.calculateBmi.
                    float height = userInfoDomain != null ? (float) userInfoDomain.getHeight() / 100 : 0;
                    if (height == 0) {
                        height = 1.75f;
                    }

                    String bmi = NumUtil.calculateBmi(weightDomain.getWeight(), height);
                    bodyVo.setBmi(bmi);
                }

                //基础代谢
                if (!"0".equals(bodyVo.getMetabolicRate()) && !StringUtil.isValidString(bodyVo.getMetabolicRate())) {

                }


            }
        }


    }
}
