/*
 * Moves sport-session records between the remote SDK, the local DAO and UI callbacks. Loading
 * history uses the remote service when the network is up and the local cache otherwise. The remote
 * summary is turned into an overall total, per-month rows and per-session detail domains. These go
 * to the callback as a map keyed "total" and "items" and are then written to the DAO. Uploading
 * one session sends it remotely and then always re-saves it locally with an upload flag, or saves
 * it locally only when offline. Batch upload rebuilds upload entities from stored detail domains;
 * the paging fields are read only by the remote history request.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.entity.LatlngAndSpeedEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailEntity;
import cn.velrerel.ido.ui.sport.entity.SportDetailForUploadEntity;
import cn.velrerel.ido.ui.sport.entity.SportHistoryEntity;
import cn.velrerel.ido.ui.sport.entity.SportResultEntity;
import cn.velrerel.ido.ui.sport.entity.UpLoadItemsEntity;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.SportHistoryForMonthBean;
import com.garmevio.odmframework.device.bean.SportHistoryItemBean;
import com.garmevio.odmframework.device.bean.SportHistorySummaryBean;
import com.garmevio.odmframework.device.bean.SprotHistoryItemBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.garmevio.odmframework.domain.SportHistoryDomain;
import com.garmevio.odmframework.presenter.PresenterCard;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 运动详细数据Presenter
 */
public class SportHistoryPresenter implements PresenterCard {

    /**
     * Paging arguments passed as they are to getSportHistory. Nothing in this class changes them,
     * so every remote load asks for page 1 with 50 entries and descending set to false.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    private boolean descending = false;

    /**
     * Returns null, so callers of init get no card from this presenter. set ignores its arguments.
     */
    @Override
    public ODMCard init(Object... object) {
        return null;
    }

    @Override
    public void set(String key, Object obj) {

    }

    /**
     * 生成运动分享链接(服务器返回分享编号)
     */
    public void createShareLink(String uid, String content, AngleFitCallback<String> callback) {
        // Pure delegation: the uid and content go to the SDK, and its callback receives whatever
        // the SDK reports.
        AngleFitSdk.getInstance().createShareLink(uid, content, callback);
    }

    /**
     * 加载运动历史
     *
     * @param callback
     */
    public void loadSportHistory(BaseCallback<Map<String, Object>> callback) {
        // The network check decides the source. Offline, a toast is shown before the cache is
        // read. Both branches answer through the same callback with a map whose "total" entry is a
        // SportHistoryDomain and whose "items" entry, when present, is a list of
        // SportHistoryEntity.
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            loadSportHistoryRemote(callback);
        } else {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            loadSportHistoryLocal(callback);
        }

    }


    /**
     * 从服务器加载详细数据
     */
    public void loadSportDetail(String dataId, BaseCallback<SportDetailEntity> callback) {
        // Always remote: there is no network check and no local fallback, so failures reach the
        // caller through callback.error.
        fetchSportDetailRemote(dataId, callback);
    }

    /**
     * 加载最新数据,从网络中
     *
     * @param dataId
     */
    private void fetchSportDetailRemote(String dataId, final BaseCallback<SportDetailEntity> callback) {
        // The SDK returns the session as a JSON string. It is parsed with Gson into
        // SportHistoryItemBean and mapped by toSportDetailEntity before the caller's success is
        // called.
        AngleFitSdk.getInstance().getTrainDetailById(dataId, new AngleFitCallback<String>() {

            @Override
            public void success(String sportDetail) {
                parseSportDetail(sportDetail);
            }

            public void parseSportDetail(String sportDetail) {
                //parse data
                SportHistoryItemBean sportHistoryItemBean = new Gson().fromJson(sportDetail, new TypeToken<SportHistoryItemBean>() {
                }.getType());
                // The same bean-to-domain mapping is written out again inside
                // loadSportHistoryRemote; keep the two in step when adding a field.
                SportDetailEntity sportDetailEntity = toSportDetailEntity(sportHistoryItemBean);
                callback.success(sportDetailEntity);
            }

            @Override
            public void error(AGException e) {
                DebugLog.info("SportDetailEntityerror: " + e.getMessage());
                callback.error(e);
            }
        });
    }

    /**
     * Copies a server session bean into a new SportHistoryDetailDomain, mostly turning numbers
     * into strings with + "" (a value of 12 becomes "12"). Several names are paired crosswise:
     * maxSpeed goes to fastestRunPace, minSpeed to slowlyRunPace, sportType to calendarType and
     * height to altitude. Both upload converters map these back the same way, so a download
     * followed by an upload keeps each value in its server field.
     */
    private SportDetailEntity toSportDetailEntity(SportHistoryItemBean sportHistoryItemBean) {
        SportDetailEntity entity = new SportDetailEntity();
        SportHistoryDetailDomain sportHistoryDetailDomain = new SportHistoryDetailDomain();
        sportHistoryDetailDomain.setFatExerTime(sportHistoryItemBean.getFatExercise() + "");
        sportHistoryDetailDomain.setDataId(sportHistoryItemBean.getDataId());
        sportHistoryDetailDomain.setFastestRunPace(sportHistoryItemBean.getMaxSpeed() + "");

        sportHistoryDetailDomain.setEndTime(sportHistoryItemBean.getEndTime());
        sportHistoryDetailDomain.setStartTime(sportHistoryItemBean.getStartTime());

        sportHistoryDetailDomain.setDistance(sportHistoryItemBean.getDistance() + "");
        sportHistoryDetailDomain.setCalendarType(sportHistoryItemBean.getSportType());
        sportHistoryDetailDomain.setCalorie(sportHistoryItemBean.getCalorie() + "");
        sportHistoryDetailDomain.setDangerHeartRate(sportHistoryItemBean.getDangerousHeartRate() + "");
        sportHistoryDetailDomain.setDate(sportHistoryItemBean.getDate());
        sportHistoryDetailDomain.setDateHeartRate(sportHistoryItemBean.getDailyHeartRate() + "");
        sportHistoryDetailDomain.setHeartFloat(sportHistoryItemBean.getHeartRateFluctuations() + "");
        sportHistoryDetailDomain.setDayOfWeek(sportHistoryItemBean.getDayOfWeek());
        sportHistoryDetailDomain.setHeartExerTime(sportHistoryItemBean.getCardiopulmonaryExercise() + "");
        sportHistoryDetailDomain.setHeartRateAvg(sportHistoryItemBean.getAverageHeartRate() + "");
        sportHistoryDetailDomain.setSpeedAvg(sportHistoryItemBean.getAverageSpeed() + "");
        sportHistoryDetailDomain.setRunningPaceAvg(sportHistoryItemBean.getAveragePace() + "");
        // The owner comes from the current session user, not from the bean.
        sportHistoryDetailDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
        sportHistoryDetailDomain.setSteps(sportHistoryItemBean.getSteps() + "");
        sportHistoryDetailDomain.setTotalTime(sportHistoryItemBean.getTotalTime() + "");
        // totalTime and totalSportTime receive the same server value.
        sportHistoryDetailDomain.setTotalSportTime(sportHistoryItemBean.getTotalTime() + "");
        // Step frequency goes through StringUtil.formatNumber instead of plain concatenation,
        // unlike the other numeric fields.
        sportHistoryDetailDomain.setStepRate(StringUtil.formatNumber(String.valueOf(sportHistoryItemBean.getStepFrequency())));
        sportHistoryDetailDomain.setStepRange(sportHistoryItemBean.getStride() + "");
        sportHistoryDetailDomain.setSlowlyRunPace(sportHistoryItemBean.getMinSpeed() + "");
        sportHistoryDetailDomain.setMet(sportHistoryItemBean.getMet() + "");
        sportHistoryDetailDomain.setMaxHeartRate(sportHistoryItemBean.getMaxHeartRate() + "");
        sportHistoryDetailDomain.setMinHeartRate(sportHistoryItemBean.getMinHeartRate() + "");
        sportHistoryDetailDomain.setLimitExerTime(sportHistoryItemBean.getExtremeExercise() + "");
        sportHistoryDetailDomain.setAltitude(sportHistoryItemBean.getHeight());

        sportHistoryDetailDomain.setRunPaceFloat(sportHistoryItemBean.getPaceSpeedFloating());
        sportHistoryDetailDomain.setClimbingMileage(sportHistoryItemBean.getClimbingMileage());
        sportHistoryDetailDomain.setDownhillMileage(sportHistoryItemBean.getDownhillMileage());
        sportHistoryDetailDomain.setFastestSpeed(sportHistoryItemBean.getFastestSpeed());
        sportHistoryDetailDomain.setSlowestSpeed(sportHistoryItemBean.getSlowestSpeed());
        sportHistoryDetailDomain.setSpeedFluctuation(sportHistoryItemBean.getSpeedFluctuation());

        // Marked as uploaded because the record was read from the server. saveSportDetailLocal
        // uses this flag to decide whether to call back.
        sportHistoryDetailDomain.setIsUpload(1);
        entity.setDetailDomain(sportHistoryDetailDomain);

        // The items payload is decoded with Gson into UpLoadItemsEntity. Only heart rates,
        // coordinates and paces are copied into a fresh entity. When items is null, the result has
        // no UpLoadItemsEntity set, so readers must handle that being absent.
        if (sportHistoryItemBean.getItems() != null) {
            UpLoadItemsEntity entity1 = new UpLoadItemsEntity();
            UpLoadItemsEntity uploadItemsEntity = new Gson().fromJson(sportHistoryItemBean.getItems(), new TypeToken<UpLoadItemsEntity>() {
            }.getType());
            entity1.setHeartRates(uploadItemsEntity.getHeartRates());
            entity1.setLatlngs(uploadItemsEntity.getLatlngs());
            entity1.setPaces(uploadItemsEntity.getPaces());
            entity.setUpLoadItemsEntity(entity1);
        }
        return entity;
    }

    /**
     * 加载本地缓存的运动历史
     *
     * @param callback
     */
    private void loadSportHistoryLocal(final BaseCallback<Map<String, Object>> callback) {
        // The callback is called from inside runInBackground, not from onResult, which is empty.
        // The caller therefore receives results on whatever thread AsyncTaskUtil runs the
        // background work on.
        new AsyncTaskUtil().setCallBack(new AsyncTaskUtil.IAsyncTaskCallBack() {
            @Override
            public Object runInBackground(String... strings) {
                Map<String, Object> result = new HashMap<>();
                // Passing null as the date returns the summary rows, and only the first one is
                // used as the overall total. With no rows the caller gets an error with code -1
                // and nothing else is read.
                List<SportHistoryDomain> sportHistoryDomains = VelreRelDao.getInstance().getSportHistoriesByDate(null);
                if (sportHistoryDomains.isEmpty()) {
                    callback.error(new AGException(-1, "暂无数据"));
                    return null;
                } else {
                    DebugLog.info("query " + sportHistoryDomains.get(0).getExceCountForWeek());
                    result.put("total", sportHistoryDomains.get(0));
                }
                // Month rows drive the item list. When there are none, success is called with a
                // map holding only "total", so callers must cope with the "items" key being
                // missing.
                List<SportHistoryDomain> monthDomains = VelreRelDao.getInstance().getSportHistories();
                List<SportHistoryEntity> entities = new ArrayList<>();
                if (monthDomains.isEmpty()) {
                    callback.success(result);
                } else {
                    for (SportHistoryDomain monthDomain : monthDomains) {
                        // Details are looked up by the month row's date string. Each detail
                        // becomes one entity that repeats its month's totals.
                        List<SportHistoryDetailDomain> detailDomain = VelreRelDao.getInstance().getSportHistoryDetailsByDate(monthDomain.getDate());
                        for (SportHistoryDetailDomain domain : detailDomain) {
                            SportHistoryEntity historyEntity = new SportHistoryEntity();
                            // Month rows are stored as year, '-', then a zero-padded month, so
                            // "Y-05" gives dateOfYearMon "Y&05". The remote path builds the same
                            // key unpadded as "Y&5", so code grouping by this key sees different
                            // strings depending on the source.
                            String[] dates = monthDomain.getDate().split("-");
                            // With fewer than two '-' parts, dateOfYearMon is left unset for that
                            // entity.
                            if (dates.length >= 2)
                                historyEntity.setDateOfYearMon(dates[0] + "&" + dates[1]);
                            historyEntity.setTotalCalori(monthDomain.getTotalCalories());
                            historyEntity.setTotalTime(monthDomain.getTotalExerTime());
                            historyEntity.setTotalCount(monthDomain.getTotalExerCount());
                            if (!detailDomain.isEmpty()) {
                                historyEntity.setDetailDomain(domain);
                                historyEntity.setDateOfWeek(domain.getDayOfWeek());
                            }
                            entities.add(historyEntity);
                        }
                    }
                    result.put("items", entities);
                    callback.success(result);
                }
                return null;
            }

            @Override
            public void onResult(Object object) {

            }
        }).start("");
    }

    /**
     * 加载服务器端的运动历史
     *
     * @param callback
     */
    private void loadSportHistoryRemote(final BaseCallback<Map<String, Object>> callback) {
        // Requests the current user's summary using the paging fields. The summary carries overall
        // counts, month counts and the session list together.
        AngleFitSdk.getInstance().getSportHistory(BusImpl.getInstance().getCurrentUserId(), pageIndex, pageSize, descending, new AngleFitCallback<SportHistorySummaryBean>() {
            @Override
            public void success(SportHistorySummaryBean sportHistorySummaryBean) {
                handleSportSummary(sportHistorySummaryBean);
            }

            public void handleSportSummary(SportHistorySummaryBean sportHistorySummaryBean) {
                // A null summary is reported as error -1, and nothing is built or saved.
                if (sportHistorySummaryBean == null) {
                    callback.error(new AGException(-1, "暂无数据"));
                    return;
                }
                Map<String, Object> result = new HashMap<>();

                SportHistoryDomain total = new SportHistoryDomain();
                total.setUserId(BusImpl.getInstance().getCurrentUserId());
                // The overall total comes from getCount(): minutes become total exercise time, and
                // calories and distance are stored as strings.
                total.setTotalExerTime(sportHistorySummaryBean.getCount().getMinute() + "");
                total.setTotalCalories(sportHistorySummaryBean.getCount().getCalorie() + "");
                DebugLog.info("insert---------------");
                // The count's getCount value is stored as the weekly exercise count, and
                // getTotalCount as the total exercise count.
                total.setExceCountForWeek(sportHistorySummaryBean.getCount().getCount() + "");
                total.setTotalExerCount(sportHistorySummaryBean.getCount().getTotalCount() + "");
                // Distance is narrowed to float and passed to ChangeDataUtil.roundToDigits with 2
                // digits before being turned into a string.
                total.setTotolDistance(ChangeDataUtil.roundToDigits((float) sportHistorySummaryBean.getCount().getDistance(), 2) + "");

                result.put("total", total);
                // With no sessions, only the total is returned and saved. Month counts are not
                // turned into rows even if the server sent some. The callback runs before the
                // save.
                if (sportHistorySummaryBean.getSprotsHistory() == null || sportHistorySummaryBean.getSprotsHistory().isEmpty()) {
                    callback.success(result);
                    VelreRelDao.getInstance().saveSportHistory(total);
                    return;
                }
                List<SportHistoryDomain> monthDomains = new ArrayList<>();
                List<SportHistoryEntity> listData = new ArrayList<>();
                // Month rows and items are built only when month counts exist. Otherwise "items"
                // is an empty list and only the total is saved.
                if (sportHistorySummaryBean.getMonthCount() != null && sportHistorySummaryBean.getMonthCount().size() > 0) {
                    List<SportHistoryForMonthBean> countByMonth = sportHistorySummaryBean.getMonthCount();
                    List<SportHistoryForMonthBean> countByMonths = new ArrayList<>();
                    // Reverses the server's month list: with size 3 the loop adds indexes 2, 1, 0,
                    // so [A, B, C] becomes [C, B, A]. Items are therefore grouped by month in the
                    // reverse of server order, while sessions within a month keep server order.
                    for (int i = countByMonth.size(); i > 0; i--) {
                        countByMonths.add(countByMonth.get(i - 1));
                    }
                    for (SportHistoryForMonthBean monthBean : countByMonths) {
                        SportHistoryDomain monthDomain = new SportHistoryDomain();
                        monthDomain.setTotalExerCount(monthBean.getCount() + "");
                        // Zero-pads single-digit months so the stored date reads year-05 for month
                        // 5, while month 11 stays "11".
                        String m = monthBean.getMonth() + "";
                        if (monthBean.getMonth() < 10) {
                            m = "0" + monthBean.getMonth();
                        }
                        monthDomain.setDate(monthBean.getYear() + "-" + m);
                        monthDomain.setTotalCalories(monthBean.getCalorie() + "");
                        monthDomain.setTotalExerTime(monthBean.getMinute() + "");

                        monthDomain.setTotalExerCount(monthBean.getCount() + "");
                        monthDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
                        monthDomains.add(monthDomain);
                        // Every month scans the whole session list, so the work grows with months
                        // times sessions. Session dates must have year and month as their first
                        // two '-' separated parts. A session whose year and month match no month
                        // count is neither returned nor saved.
                        for (SprotHistoryItemBean itemBean : sportHistorySummaryBean.getSprotsHistory()) {
                            String[] historyDates = itemBean.getDate().split("-");
                            int year = NumUtil.parseInt(historyDates[0]);
                            int month = NumUtil.parseInt(historyDates[1]);
                            if (monthBean.getYear() == year && monthBean.getMonth() == month) {
                                SportHistoryEntity historyEntity = new SportHistoryEntity();
                                // The grouping key uses the unpadded month here, for example
                                // "Y&5".
                                historyEntity.setDateOfYearMon(monthBean.getYear() + "&" + monthBean.getMonth());
                                historyEntity.setTotalCalori(monthBean.getCalorie() + "");
                                historyEntity.setTotalTime(monthBean.getMinute() + "");
                                historyEntity.setTotalCount(monthBean.getCount() + "");
                                historyEntity.setDateOfWeek(itemBean.getDayOfWeek());//星期
                                // Built field for field like toSportDetailEntity, except that the
                                // raw items payload and the server id are set on the history
                                // entity instead of being decoded.
                                SportHistoryDetailDomain sportHistoryDetailDomain = new SportHistoryDetailDomain();
                                sportHistoryDetailDomain.setFatExerTime(itemBean.getFatExercise() + "");
                                sportHistoryDetailDomain.setDataId(itemBean.getDataId());
                                sportHistoryDetailDomain.setFastestRunPace(itemBean.getMaxSpeed() + "");
                                sportHistoryDetailDomain.setEndTime(itemBean.getEndTime());
                                sportHistoryDetailDomain.setStartTime(itemBean.getStartTime());

                                sportHistoryDetailDomain.setDistance(itemBean.getDistance() + "");
                                sportHistoryDetailDomain.setCalendarType(itemBean.getSportType());
                                sportHistoryDetailDomain.setCalorie(itemBean.getCalorie() + "");
                                sportHistoryDetailDomain.setDangerHeartRate(itemBean.getDangerousHeartRate() + "");
                                sportHistoryDetailDomain.setDate(itemBean.getDate());
                                sportHistoryDetailDomain.setDateHeartRate(itemBean.getDailyHeartRate() + "");
                                sportHistoryDetailDomain.setHeartFloat(itemBean.getHeartRateFluctuations() + "");
                                sportHistoryDetailDomain.setDayOfWeek(itemBean.getDayOfWeek());
                                sportHistoryDetailDomain.setHeartExerTime(itemBean.getCardiopulmonaryExercise() + "");
                                sportHistoryDetailDomain.setHeartRateAvg(itemBean.getAverageHeartRate() + "");
                                sportHistoryDetailDomain.setSpeedAvg(itemBean.getAverageSpeed() + "");
                                sportHistoryDetailDomain.setRunningPaceAvg(itemBean.getAveragePace() + "");
                                sportHistoryDetailDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
                                sportHistoryDetailDomain.setSteps(itemBean.getSteps() + "");
                                sportHistoryDetailDomain.setTotalTime(itemBean.getTotalTime() + "");
                                sportHistoryDetailDomain.setTotalSportTime(itemBean.getTotalTime() + "");
                                sportHistoryDetailDomain.setStepRate(StringUtil.formatNumber(String.valueOf(itemBean.getStepFrequency())));

                                sportHistoryDetailDomain.setStepRange(itemBean.getStride() + "");
                                sportHistoryDetailDomain.setSlowlyRunPace(itemBean.getMinSpeed() + "");
                                sportHistoryDetailDomain.setMet(itemBean.getMet() + "");
                                sportHistoryDetailDomain.setMaxHeartRate(itemBean.getMaxHeartRate() + "");
                                sportHistoryDetailDomain.setMinHeartRate(itemBean.getMinHeartRate() + "");
                                sportHistoryDetailDomain.setLimitExerTime(itemBean.getExtremeExercise() + "");
                                sportHistoryDetailDomain.setAltitude(itemBean.getHeight());
                                sportHistoryDetailDomain.setRunPaceFloat(itemBean.getPaceSpeedFloating());

                                sportHistoryDetailDomain.setClimbingMileage(itemBean.getClimbingMileage());
                                sportHistoryDetailDomain.setDownhillMileage(itemBean.getDownhillMileage());
                                sportHistoryDetailDomain.setFastestSpeed(itemBean.getFastestSpeed());
                                sportHistoryDetailDomain.setSlowestSpeed(itemBean.getSlowestSpeed());
                                sportHistoryDetailDomain.setSpeedFluctuation(itemBean.getSpeedFluctuation());

                                sportHistoryDetailDomain.setIsUpload(1);
                                historyEntity.setDetailDomain(sportHistoryDetailDomain);
                                // The items payload stays in the form the server sent it; it is
                                // decoded only by toSportDetailEntity when a single session is
                                // fetched.
                                historyEntity.setItems(itemBean.getItems());
                                historyEntity.setId(itemBean.getId());

                                listData.add(historyEntity);
                            }
                        }
                    }
                }
                // The UI gets the data first, and persistence then runs on the SDK callback's
                // thread. It saves the total, then every month row, then every session's detail
                // domain, with each item's domain saved once.
                result.put("items", listData);
                callback.success(result);
                VelreRelDao.getInstance().saveSportHistory(total);
                for (SportHistoryDomain monthDomain : monthDomains) {
                    VelreRelDao.getInstance().saveSportHistory(monthDomain);
                }
                for (SportHistoryEntity entity : listData) {
                    VelreRelDao.getInstance().saveSportHistoryDetail(entity.getDetailDomain());
                }
            }

            @Override
            public void error(AGException e) {
                // Remote failures pass straight through. There is no fallback to the local cache
                // when online.
                callback.error(e);
            }
        });
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday whatever first day is set, so a
     * Wednesday gives 4 - 1 = 3. The weekday_allname array must therefore start with Sunday and
     * hold at least seven names.
     */
    private String getWeekdayName(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.setFirstDayOfWeek(Calendar.SUNDAY);
        // Subtracting 1 turns the Calendar value into a zero-based array index.
        int index = c.get(Calendar.DAY_OF_WEEK) - 1;//1-7
        String weeks[] = VelreRel.getInstance().getResources().getStringArray(R.array.weekday_allname);
        return weeks[index];
    }

    /**
     * Parses a yyyy-MM-dd string. Locale.US keeps parsing independent of the device locale.
     */
    private Date parseRecordDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (Exception e) {
            // Any parse failure, including a null argument, falls back to the current time. The
            // weekday sent for such a record is then today's.
            return new Date();
        }
    }


    /**
     * 保存运动详情到远程后台和本地库
     *
     * @param callback
     * @param sportDetailEntity
     */
    public void uploadSportDetail(SportDetailEntity sportDetailEntity, BaseCallback<String> callback) {
        // Online, the record is uploaded and then saved locally with its upload flag updated.
        // Offline, it is saved locally only, keeping whatever upload flag the domain already had.
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            uploadSportDetailRemote(callback, sportDetailEntity);
        } else {
            // Offline saves call the callback only when the domain's upload flag is not 1.
            saveSportDetailLocal(callback, sportDetailEntity);
        }
    }

    /**
     * The lock is held only while this method creates and starts the task; the DAO write happens
     * later inside runInBackground.
     */
    public synchronized void saveSportDetailLocal(final BaseCallback<String> callback, final SportDetailEntity sportDetailEntity) {
        new AsyncTaskUtil().setCallBack(new AsyncTaskUtil.IAsyncTaskCallBack() {
            @Override
            public Object runInBackground(String... strings) {
                SportHistoryDetailDomain detailDomain = sportDetailEntity.getDetailDomain();
                // Only sport types whose SportType reports isDistance have their track points
                // turned into the latlngs and paces JSON strings.
                if (SportType.getTypeByKey(detailDomain.getCalendarType()).isDistance()) {
                    // The loop runs over this local copy, so later changes to the entity's
                    // position list do not affect it.
                    List<LatlngAndSpeedEntity> latlngAndSpeed = new CopyOnWriteArrayList();
                    latlngAndSpeed.addAll(sportDetailEntity.getPositionSpeed());
                    List<Double[]> latlngs = new ArrayList<>();
                    List<Float[]> paces = new ArrayList<>();
                    for (LatlngAndSpeedEntity model : latlngAndSpeed) {
                        if (model != null) {
                            // Each point becomes [avgPaceSpeed, latitude, longitude, kmFlag] as
                            // doubles, and a matching pace entry is [5, avgPaceSpeed]. Null points
                            // are skipped.
                            latlngs.add(new Double[]{(double) model.getAvgPaceSpeed(),
                                    model.getLatitude(), model.getLongitude(),
                                    (double) model.getKmFlag()});
                            paces.add(new Float[]{5f, model.getAvgPaceSpeed()});
                            // The whole list is serialized again after each point, so the stored
                            // strings end up holding every non-null point. With no non-null
                            // points, the domain's previous values stay.
                            detailDomain.setLatlngs(JSON.toJSONString(latlngs));
                            detailDomain.setPaces(JSON.toJSONString(paces));
                        }
                    }
                }
                // Heart rates are serialized only when present; otherwise the domain keeps its
                // earlier heart-rate string.
                if (sportDetailEntity.getAvgHrValues() != null)
                    detailDomain.setHeartRates(JSON.toJSONString(sportDetailEntity.getAvgHrValues()));
                // 保存运动细节
                VelreRelDao.getInstance().saveSportHistoryDetail(detailDomain);

                // 如果未上传，直接回调
                if (detailDomain.getIsUpload() != 1) {
                    // An uploaded record (flag 1) gets no call here, so the remote success path,
                    // which already passed the server id, does not call back twice. After a failed
                    // upload (flag 0) the caller instead sees success with an empty string,
                    // meaning the record is stored locally only.
                    callback.success("");
                }

                return null;
            }

            @Override
            public void onResult(Object object) {

            }
        }).start("");
    }


    /**
     * Converts the entity, logs the JSON and sends it. Whatever the server answers, the record is
     * then saved locally with its upload flag set to show the outcome.
     */
    private void uploadSportDetailRemote(final BaseCallback<String> callback, final SportDetailEntity sportDetailEntity) {
        SportDetailForUploadEntity entity = toUploadEntityFromDetail(sportDetailEntity);
        DebugLog.info("sportMove-->上传运动小结数据：" + JSON.toJSONString(entity));
        AngleFitSdk.getInstance().saveSportHistory(JSON.toJSONString(entity), new AngleFitCallback<String>() {
            @Override
            public void success(String result) {
                onSportDetailSaved(result);
            }

            public void onSportDetailSaved(String result) {
                DebugLog.info("sportMove-->上传运动小结数据成功：" + result);
                // The server reply is parsed as SportResultEntity and its id is passed on. An
                // empty reply skips this, and because the flag is then set to 1 the local save
                // does not call back either, so the caller hears nothing.
                if (callback != null && StringUtil.isNotEmpty(result)) {
                    SportResultEntity sportResultEntity = JSON.parseObject(result, SportResultEntity.class);
                    callback.success(sportResultEntity.getId());
                }
                // The flag must be set before saving, because saveSportDetailLocal reads it to
                // decide on the callback.
                sportDetailEntity.getDetailDomain().setIsUpload(1);
                //上传成功了，需要更新domain的上传状态
                saveSportDetailLocal(callback, sportDetailEntity);
            }

            @Override
            public void error(AGException e) {
                DebugLog.debug("sportMove--> 上传运动小结数据失败： " + e.toString());
                // Flag 0 marks the record as waiting for upload. The local save then reports
                // success with an empty string instead of forwarding this error.
                sportDetailEntity.getDetailDomain().setIsUpload(0);
                //上传失败了，需要更新domain的上传状态
                saveSportDetailLocal(callback, sportDetailEntity);
            }
        });

    }

    /**
     * 批量上传运动小节数据
     * @param callback
     * @param detailDomains
     */
    public void uploadSportDetails(final BaseCallback<String> callback, List<SportHistoryDetailDomain> detailDomains) {
        // A null or empty list returns at once, and the callback is never called.
        if (detailDomains == null || detailDomains.isEmpty()) {
            return;
        }
        List<SportDetailForUploadEntity> uploadEntities = new ArrayList<>();
        // Each stored domain is converted by toUploadEntity, and all of them are sent as one JSON
        // array in a single request.
        for (SportHistoryDetailDomain domain : detailDomains) {
            uploadEntities.add(toUploadEntity(domain));
        }

        AngleFitSdk.getInstance().saveMoreSportHistory(JSON.toJSONString(uploadEntities), new AngleFitCallback<String>() {
            @Override
            public void success(String result) {
                onSportDetailSaved(result);
            }

            public void onSportDetailSaved(String result) {
                DebugLog.info("saveSportCountDataFromServer "+ result);
                // The caller receives the raw server string, not a parsed id.
                if (callback != null && StringUtil.isNotEmpty(result)) {
                    callback.success(result);
                }
            }

            @Override
            public void error(AGException e) {
                // Failures are only logged; the callback is not called, and no domain's upload
                // flag is changed here.
                DebugLog.info("saveSportCountDataFromServer "+ e.getDescription());
            }
        });
    }

    /**
     * Builds the upload form of a stored detail domain, reversing the crosswise field pairing of
     * toSportDetailEntity. Averages that the server takes as integers are parsed as decimals and
     * truncated, so a heart-rate average of "72.6" is sent as 72.
     */
    private SportDetailForUploadEntity toUploadEntity(SportHistoryDetailDomain sportHistoryDetailDomain) {
        SportDetailForUploadEntity entity = new SportDetailForUploadEntity();
        entity.setUserId(sportHistoryDetailDomain.getUserId());
        entity.setAverageHeartRate((int) NumUtil.parseDecimal(sportHistoryDetailDomain.getHeartRateAvg()));
        entity.setCalorie(sportHistoryDetailDomain.getCalorie());
        entity.setCardiopulmonaryExercise(sportHistoryDetailDomain.getHeartExerTime());
        entity.setDailyHeartRate(sportHistoryDetailDomain.getDateHeartRate());
        entity.setDangerousHeartRate(sportHistoryDetailDomain.getDangerHeartRate());

        entity.setDataId(String.valueOf(sportHistoryDetailDomain.getDataId()));
        entity.setDate(sportHistoryDetailDomain.getDate());
        // The weekday is worked out again from the record's own date, and falls back to today's
        // when the date does not parse.
        entity.setDayOfWeek(getWeekdayName(parseRecordDate(sportHistoryDetailDomain.getDate())));

        entity.setDistance(sportHistoryDetailDomain.getDistance());
        entity.setEndTime(sportHistoryDetailDomain.getEndTime());
        entity.setStartTime(sportHistoryDetailDomain.getStartTime());
        entity.setExtremeExercise(sportHistoryDetailDomain.getLimitExerTime());

        entity.setFatExercise(sportHistoryDetailDomain.getFatExerTime());
        // Heart-rate fluctuation is truncated the same way: "4.9" becomes 4.
        entity.setHeartRateFluctuations((int) NumUtil.parseDecimal(sportHistoryDetailDomain.getHeartFloat()));
        entity.setHeight(0);

        entity.setClimbingMileage(sportHistoryDetailDomain.getClimbingMileage() + "");
        entity.setDownhillMileage(sportHistoryDetailDomain.getDownhillMileage() + "");
        // Speed extremes and fluctuation are cast from the domain's numeric getters, dropping any
        // fraction.
        entity.setFastestSpeed((int) sportHistoryDetailDomain.getMaxSpeed());
        entity.setSlowestSpeed((int) sportHistoryDetailDomain.getMinSpeed());
        entity.setSpeedFluctuation((int) sportHistoryDetailDomain.getSpeedFloat());
        // Rebuilds the items payload from the JSON strings written by saveSportDetailLocal. A
        // string that is missing or empty leaves that list empty.
        UpLoadItemsEntity items = new UpLoadItemsEntity();
        List<Integer[]> heartRates = new ArrayList<>();
        List<Double[]> latlngs = new ArrayList<>();
        List<Float[]> paces = new ArrayList<>();
        if (StringUtil.isNotEmpty(sportHistoryDetailDomain.getPaces())) {
            paces = JSON.parseObject(sportHistoryDetailDomain.getPaces(), new TypeReference<ArrayList<Float[]>>() {
            });
        }
        if (StringUtil.isNotEmpty(sportHistoryDetailDomain.getLatlngs())) {
            latlngs = JSON.parseObject(sportHistoryDetailDomain.getLatlngs(), new TypeReference<ArrayList<Double[]>>() {
            });
        }
        List<Integer> tempHeartRates = new ArrayList<>();

        // Stored heart rates are a flat integer list; each value is wrapped below as a pair.
        if (StringUtil.isNotEmpty(sportHistoryDetailDomain.getHeartRates()))
            tempHeartRates = JSON.parseObject(sportHistoryDetailDomain.getHeartRates(), new TypeReference<ArrayList<Integer>>() {
            });
        // Guards against a null parse result, which then yields an empty heart-rate list.
        if (tempHeartRates != null) {
            for (Integer heartRate : tempHeartRates) {
                // Each heart rate becomes [5, value], so a stored [70,72] is sent as
                // [[5,70],[5,72]].
                heartRates.add(new Integer[]{5, heartRate});
            }
        }
        items.setHeartRates(heartRates);
        items.setLatlngs(latlngs);
        items.setPaces(paces);
        entity.setItems(JSON.toJSONString(items));

        entity.setAveragePace(sportHistoryDetailDomain.getRunningPaceAvg());
        entity.setMaxSpeed(sportHistoryDetailDomain.getFastestRunPace());
        entity.setMinSpeed(sportHistoryDetailDomain.getSlowlyRunPace());
        entity.setPaceSpeedFloating(sportHistoryDetailDomain.getRunPaceFloat());

        entity.setMaxHeartRate(sportHistoryDetailDomain.getMaxHeartRate());
        entity.setMet(sportHistoryDetailDomain.getMet());
        entity.setMinHeartRate(sportHistoryDetailDomain.getMinHeartRate());

        entity.setSportType(sportHistoryDetailDomain.getCalendarType());
        entity.setStepFrequency(sportHistoryDetailDomain.getStepRate());
        entity.setSteps(sportHistoryDetailDomain.getSteps());
        entity.setStride(sportHistoryDetailDomain.getStepRange());
        entity.setTotalTime(sportHistoryDetailDomain.getTotalTime());
        entity.setAverageSpeed(NumUtil.parseDecimal(sportHistoryDetailDomain.getSpeedAvg()));
        entity.setHeight(sportHistoryDetailDomain.getAltitude());
        return entity;
    }

    /**
     * Builds the upload form of a freshly recorded session. Unlike toUploadEntity, items come from
     * the entity's UpLoadItemsEntity through GsonUtil and not from the domain's JSON strings.
     */
    private SportDetailForUploadEntity toUploadEntityFromDetail(SportDetailEntity sportDetailEntity) {

        SportHistoryDetailDomain sportHistoryDetailDomain = sportDetailEntity.getDetailDomain();
        // Both the domain and the upload use today's weekday, not one derived from the record
        // date. The domain keeps this value when it is later saved locally.
        sportHistoryDetailDomain.setDayOfWeek(getWeekdayName(new Date()));
        SportDetailForUploadEntity uploadEntity = new SportDetailForUploadEntity();
        uploadEntity.setUserId(sportHistoryDetailDomain.getUserId());

        uploadEntity.setDataId(String.valueOf(sportHistoryDetailDomain.getDataId()));
        uploadEntity.setDate(sportHistoryDetailDomain.getDate());
        uploadEntity.setDayOfWeek(getWeekdayName(new Date()));

        uploadEntity.setEndTime(sportHistoryDetailDomain.getEndTime());
        uploadEntity.setStartTime(sportHistoryDetailDomain.getStartTime());

        uploadEntity.setCardiopulmonaryExercise(sportHistoryDetailDomain.getHeartExerTime());
        uploadEntity.setDailyHeartRate(sportHistoryDetailDomain.getDateHeartRate());

        uploadEntity.setDangerousHeartRate(sportHistoryDetailDomain.getDangerHeartRate());
        uploadEntity.setExtremeExercise(sportHistoryDetailDomain.getLimitExerTime());
        uploadEntity.setFatExercise(sportHistoryDetailDomain.getFatExerTime());

        uploadEntity.setClimbingMileage(sportHistoryDetailDomain.getClimbingMileage() + "");
        uploadEntity.setDownhillMileage(sportHistoryDetailDomain.getDownhillMileage() + "");
        // If the entity has no UpLoadItemsEntity, the result depends on how GsonUtil serializes
        // null.
        uploadEntity.setItems(GsonUtil.toJson(sportDetailEntity.getUpLoadItemsEntity()));

        uploadEntity.setSportType(sportHistoryDetailDomain.getCalendarType());
        uploadEntity.setDistance(sportHistoryDetailDomain.getDistance());

        uploadEntity.setTotalTime(sportHistoryDetailDomain.getTotalTime());
        uploadEntity.setCalorie(sportHistoryDetailDomain.getCalorie());

        uploadEntity.setAveragePace(sportHistoryDetailDomain.getRunningPaceAvg());
        uploadEntity.setMaxSpeed(sportHistoryDetailDomain.getFastestRunPace());
        uploadEntity.setMinSpeed(sportHistoryDetailDomain.getSlowlyRunPace());
        uploadEntity.setPaceSpeedFloating(sportHistoryDetailDomain.getRunPaceFloat());

        // Average speed is set only when the string is non-empty. Otherwise the upload entity
        // keeps its default, whereas toUploadEntity always parses it.
        if (sportHistoryDetailDomain.getSpeedAvg() != null && !sportHistoryDetailDomain.getSpeedAvg().equals("")) {
            uploadEntity.setAverageSpeed(NumUtil.parseDecimal(sportHistoryDetailDomain.getSpeedAvg()));
        }

        uploadEntity.setFastestSpeed((int) sportHistoryDetailDomain.getMaxSpeed());
        uploadEntity.setSlowestSpeed((int) sportHistoryDetailDomain.getMinSpeed());
        uploadEntity.setSpeedFluctuation((int) sportHistoryDetailDomain.getSpeedFloat());

        // Average heart rate is parsed as a decimal and truncated, as in toUploadEntity.
        uploadEntity.setAverageHeartRate((int) NumUtil.parseDecimal(sportHistoryDetailDomain.getHeartRateAvg()));
        uploadEntity.setMaxHeartRate(sportHistoryDetailDomain.getMaxHeartRate());
        uploadEntity.setMet(sportHistoryDetailDomain.getMet());
        uploadEntity.setMinHeartRate(sportHistoryDetailDomain.getMinHeartRate());
        uploadEntity.setHeartRateFluctuations((int) NumUtil.parseDecimal(sportHistoryDetailDomain.getHeartFloat()));

        uploadEntity.setStepFrequency(sportHistoryDetailDomain.getStepRate());
        uploadEntity.setSteps(sportHistoryDetailDomain.getSteps());
        uploadEntity.setStride(sportHistoryDetailDomain.getStepRange());
        uploadEntity.setHeight(sportHistoryDetailDomain.getAltitude());
        return uploadEntity;
    }

    /**
     * Asks the SDK for a count for the given year and month arguments. The answer always reaches
     * the caller as a string, and a null callback is tolerated on both paths.
     */
    public void loadCountByYearAndType(String year, String month, final AngleFitCallback<String> callback) {
        AngleFitSdk.getInstance().getCountByYearAndType(year, month, new AngleFitCallback<Object>() {
            @Override
            public void success(Object result) {
                // A Boolean result is reported as "0". Any other result is cast to String, so the
                // SDK must return either a Boolean or a String here.
                if (result instanceof Boolean) {
                    if (callback != null)
                        callback.success("0");
                } else if (callback != null)
                    callback.success((String) result);
            }

            @Override
            public void error(AGException e) {
                if (callback != null)
                    callback.error(e);
            }
        });
    }
}
