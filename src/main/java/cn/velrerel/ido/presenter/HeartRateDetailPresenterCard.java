/*
 * Builds a heart-rate detail object for one day. When the network is available it asks the server
 * first; otherwise it reads the local database. The remote path saves every returned day into the
 * database and then runs the local path, on success and on failure alike. So callers get a value
 * built from stored data either way. The local path parses the day's stored item JSON in an
 * AsyncTaskUtil task, computes the average, maximum and non-zero minimum, spreads the readings
 * over a 288-slot day grid, caches the result and passes it to the callback.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.vo.HeartRateDetailVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.HeartRateBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.HealthHeartRateDomain;
import com.garmevio.odmframework.presenter.LywPresenterCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.solmeza.multi.nativedatabase.HealthHeartRateItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeartRateDetailPresenterCard extends LywPresenterCard {

    /**
     * Holds results keyed by the long from DateUtil.makeDateLong. The background task writes each
     * entry after a local build, and a later build for the same day replaces the earlier one.
     */
    private Map<Long, HeartRateDetailVO> detailCache = new HashMap<>();

    /**
     * 心率页面
     */
    public void loadHeartRateDetail(int beforeYear, int beforeMonth, int beforeDay,
                                    final BaseCallback<HeartRateDetailVO> callback) {

        // This date long keys both the database lookup and the cache, and the remote path formats
        // it back into a date string.
        final long dateTime = DateUtil.makeDateLong(beforeYear, beforeMonth, beforeDay);

        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            fetchRemoteHeartRateDetail(dateTime, callback);
        } else {
            loadLocalHeartRateDetail(dateTime, callback);
        }
    }

    private void loadLocalHeartRateDetail(final long dateTime, final BaseCallback<HeartRateDetailVO> callback) {
        // The day's record is fetched before the task is created. When no record exists, the
        // caller gets an error with code -1 instead of a result.
        final HealthHeartRateDomain domain = VelreRelDao.getInstance().getHealthHeartRate(dateTime);

        if (domain != null) {
            new AsyncTaskUtil().setCallBack(new AsyncTaskUtil.IAsyncTaskCallBack() {
                @Override
                public Object runInBackground(String... strings) {
                    int maxHeartRate = 0, minHeartRate = 0;
                    int sumRate = 0;
                    // isFirst turns true once a positive reading has seeded minHeartRate, so zero
                    // readings never pull the minimum down.
                    boolean isFirst = false;
                    List<HealthHeartRateItem> heartRateItems;
                    List<HealthHeartRateItem> items;

                    HeartRateDetailVO detailVO = new HeartRateDetailVO();

                    detailVO.setRestHeartRate(String.valueOf(domain.getSilentHeartRate()));

                    if (domain.getItemsStartTime() != null) {
                        detailVO.setItemsStartTime(domain.getItemsStartTime());
                    }

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<HealthHeartRateItem>>() {
                    }.getType();

                    // If Gson throws, this empty list stays in place, and the null check below
                    // covers fromJson returning null, so the loop always has a list to walk.
                    heartRateItems = new ArrayList<>();
                    try {
                        heartRateItems = gson.fromJson(domain.getItems(), type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (heartRateItems == null) {
                        heartRateItems = new ArrayList<>();
                    }

                    DebugLog.printInfo("getHeartRateDetailFromLocal:" + heartRateItems.toString());

                    int count = heartRateItems.size();

                    for (int i = 0; i < count; i++) {
                        HealthHeartRateItem htc = heartRateItems.get(i);

                        sumRate += htc.getHeartRaveValue();
                        maxHeartRate = Math.max(maxHeartRate, htc.getHeartRaveValue());
                        // Example: readings 0, 80, 65, 0 give max 80 and min 65. The first
                        // positive value, 80, seeds the minimum and the zeros are skipped. A day
                        // of only zeros leaves min at 0.
                        if (isFirst && htc.getHeartRaveValue() > 0) {
                            minHeartRate = Math.min(minHeartRate, htc.getHeartRaveValue());
                        } else if (htc.getHeartRaveValue() > 0) {
                            minHeartRate = htc.getHeartRaveValue();
                            isFirst = true;
                        }
                    }

                    // The start time on the view object is set from the domain only when the
                    // domain's value was non-null.
                    items = buildItemList(detailVO.getItemsStartTime(), heartRateItems);

                    // This is integer division over all readings, zeros included: readings 80, 70,
                    // 0 give 150 / 3 = 50. An empty list gives 0 instead of dividing by zero.
                    detailVO.setAvgHeartRate(count == 0 ? String.valueOf(0) : String.valueOf(sumRate / count));
                    detailVO.setMaxHeartRate(String.valueOf(maxHeartRate));
                    detailVO.setMinHeartRate(String.valueOf(minHeartRate));
                    detailVO.setFatExercise(domain.getBurnFatMinutes());
                    detailVO.setExtremeExercise(domain.getLimitMinutes());
                    detailVO.setHeartExercise(domain.getAerobicMinutes());


                    detailVO.setItemList(items);

                    DebugLog.printInfo(detailVO.toString());

                    detailCache.put(dateTime, detailVO);

                    return detailVO;
                }

                @Override
                public void onResult(Object o) {
                    // The cast holds because runInBackground always returns the HeartRateDetailVO
                    // it built.
                    callback.success((HeartRateDetailVO) o);
                }
            }).execute("");

        } else {
            callback.error(new AGException(-1, "没有数据"));
        }
    }

    /**
     * Returns 288 slots, one per five minutes of a 1440-minute day; slots with no reading stay as
     * freshly constructed items. Readings whose computed slot falls outside 0 to 287 are dropped.
     */
    private List<HealthHeartRateItem> buildItemList(String dataTime, List<HealthHeartRateItem> rateItems) {
        List<HealthHeartRateItem> items = new ArrayList<>();
        for (int i = 0; i < 288; i++) {
            items.add(new HealthHeartRateItem());
        }

        // Without a usable start time, the first reading only fixes the base slot and its own
        // value is not placed. Each later reading adds its offset divided by five to a running
        // total. Example: offsets 30, 5, 10 give base 6, then slots 7 and 9.
        if (dataTime == null || dataTime.equals("0") || dataTime.equals("")) {
            int baseNum = 0;
            int offsetMinitue = 0;
            for (int i = 0; i < rateItems.size(); i++) {
                if (i == 0) {
                    baseNum = rateItems.get(i).getOffsetMinute() / 5;
                } else {
                    offsetMinitue += rateItems.get(i).getOffsetMinute() / 5;

                    if (baseNum + offsetMinitue < 288 && baseNum + offsetMinitue >= 0) {
                        items.get(baseNum + offsetMinitue).setHeartRaveValue(rateItems.get(i).getHeartRaveValue());
                    }
                }
            }

            return items;
        }

        int baseNum = 0;
        int offsetMinitue = 0;
        // The start time is treated as minutes and must parse as an integer, or parseInt throws.
        // Example: start "480" gives base 96, and offsets 0, 5, 5 fill slots 96, 97 and 98,
        // because every offset, the first included, adds to the running total.
        baseNum = Integer.parseInt(dataTime) / 5;
        for (HealthHeartRateItem heartRaveItem : rateItems) {
            offsetMinitue += heartRaveItem.getOffsetMinute() / 5;
            if (baseNum + offsetMinitue < 288 && baseNum + offsetMinitue >= 0) {
                items.get(baseNum + offsetMinitue).setHeartRaveValue(heartRaveItem.getHeartRaveValue());
            }
        }

        return items;
    }

    private void fetchRemoteHeartRateDetail(final long dateTime, final BaseCallback<HeartRateDetailVO> callback) {
        String dateStr = DateUtil.formatLongDate(dateTime);
        // The formatted date is passed as both the start and the end of the requested range.
        AngleFitSdk.getInstance().recoverHeartRates(BusImpl.getInstance().getCurrentUserId(),
                "", dateStr, dateStr, new AngleFitCallback() {
                    @Override
                    public void success(Object o) {
                        List<HeartRateBean> heartRateBeens = (List<HeartRateBean>) o;
                        handleHeartRates(heartRateBeens);
                    }

                    public void handleHeartRates(List<HeartRateBean> heartRateBeens) {
                        DebugLog.debug("从服务器获取心率详情成功。。。");

                        // Each returned bean becomes a new domain marked with upload 1 and is
                        // saved. A null or empty list skips saving but still reads the local data.
                        if (heartRateBeens != null && !heartRateBeens.isEmpty()) {

                            for (HeartRateBean heartTemp : heartRateBeens) {
                                HealthHeartRateDomain healthHeartRateDomain = new HealthHeartRateDomain();
                                healthHeartRateDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
                                healthHeartRateDomain.setUpload(1);
                                healthHeartRateDomain.setLimitThreshold(heartTemp.getLimitThreshold());
                                healthHeartRateDomain.setLimitMinutes(heartTemp.getLimitMinutes());
                                healthHeartRateDomain.setAerobicMinutes(heartTemp.getAerobicMinutes());
                                healthHeartRateDomain.setAerobicThreshold(heartTemp.getAerobicThreshold());
                                healthHeartRateDomain.setBurnFatMinutes(heartTemp.getBurnFatMinutes());
                                healthHeartRateDomain.setBurnFatThreshold(heartTemp.getBurnFatThreshold());
                                healthHeartRateDomain.setSilentHeartRate(heartTemp.getSilentHeartRate());
                                healthHeartRateDomain.setDate(DateUtil.parseDateLong(heartTemp.getDate()));

                                if (heartTemp.getItemsStartTime() != null) {
                                    healthHeartRateDomain.setItemsStartTime(heartTemp.getItemsStartTime());
                                }

                                List<HealthHeartRateItem> itemList = new ArrayList<>();
                                Gson gson = new Gson();
                                try {
                                    // Server items come as an array of [offset, value] pairs. A
                                    // parse failure, a null result or a short pair all land in the
                                    // catch, which keeps any pairs already converted.
                                    Integer[][] results = gson.fromJson(heartTemp.getItems(), Integer[][].class);

                                    for (Integer[] item : results) {
                                        HealthHeartRateItem dbItem = new HealthHeartRateItem();
                                        dbItem.setOffsetMinute(item[0]);
                                        dbItem.setHeartRaveValue(item[1]);
                                        itemList.add(dbItem);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Items are re-encoded as a list of item objects so the local path
                                // can decode them with its TypeToken.
                                healthHeartRateDomain.setItems(gson.toJson(itemList));

                                VelreRelDao.getInstance().saveHealthHeartRateDomain(healthHeartRateDomain);
                            }
                        }

                        // Reading back from the database makes the remote and offline paths build
                        // the view object the same way.
                        loadLocalHeartRateDetail(dateTime, callback);
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.debug("从服务器获取心率详情。。。" + exception.toString());
                        // A server failure still answers the caller from whatever the database
                        // holds.
                        loadLocalHeartRateDetail(dateTime, callback);
                    }
                });
    }

}
