/*
 * Pulls a user's step, sleep and heart-rate history and device configuration back from the cloud
 * through AngleFitSdk and writes it into the local database via VelreRelDao. Each recover method
 * passes the current user id, an empty string and the caller's judgeTime and authTime to the SDK.
 * It converts every returned bean into a domain object marked upload=1, saves it, and then hands
 * the SDK's list to the caller. Sleep and heart-rate conversion goes through two private save
 * helpers that re-encode the per-minute item arrays. The configuration download compares server
 * and local update times to decide whether to keep the server copy or push the local one, and it
 * may ask SynDataPresenterCard to re-upload in the newer format.
 */
package com.garmevio.odmframework.presenter;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DeviceConfigBean;
import com.garmevio.odmframework.device.bean.HeartRateBean;
import com.garmevio.odmframework.device.bean.SleepBean;
import com.garmevio.odmframework.device.bean.StepBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.domain.HealthHeartRateDomain;
import com.garmevio.odmframework.domain.HealthSleepDomain;
import com.garmevio.odmframework.domain.HealthSportDomain;
import com.garmevio.odmframework.model.DeviceConfigCommonItemBean;
import com.garmevio.odmframework.model.DomainChangeUtil;
import com.garmevio.odmframework.service.UploadServerDataService;
import com.garmevio.odmframework.util.DeviceConfigUtil;
import com.google.gson.Gson;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class RecoverDataPresenterCard extends LywPresenterCard{
    /**
     * Shared parser used only by the configuration download callback; the two save helpers build
     * their own local Gson instead.
     */
    Gson gson = new Gson();

    /**
     * A null or empty result skips the save loop but is still passed to callback.success, so on
     * success the caller gets the SDK's list as is, and on failure the AGException unchanged.
     */
    public void recoverStepsAndSave(String judgeTime, String authTime, final BaseCallback<List<StepBean>> callback) {
        AngleFitSdk.getInstance().recoverSteps(BusImpl.getInstance().getCurrentUserId(),"", judgeTime,authTime,new AngleFitCallback<List<StepBean>>() {
            @Override
            public void success(List<StepBean> data) {
                if(data!= null&& !data.isEmpty()){
                    for (StepBean stepBean : data) {
                        HealthSportDomain healthSportDomain = new HealthSportDomain();
                        healthSportDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
                        // 1 is the value the upload code in SynDataPresenterCard sets after a
                        // successful send, marking a record as already on the server.
                        healthSportDomain.setUpload(1);
                        healthSportDomain.setSteps(stepBean.getSteps());
                        healthSportDomain.setDistances(stepBean.getDistances());
                        healthSportDomain.setCalories(stepBean.getCalories());
                        healthSportDomain.setTotalTime(stepBean.getTotalSeconds());
                        healthSportDomain.setItems(stepBean.getItems());
                        healthSportDomain.setDate(DateUtil.parseDateLong(stepBean.getDate()));
                        VelreRelDao.getInstance().saveHealthSportDomain(healthSportDomain);
                    }
                }
                callback.success(data);
            }

            @Override
            public void error(AGException e) {
                callback.error(e);
            }
        });
    }

    /**
     * 获取服务器的配置信息，将其格式化，然后与本地对比；
     * 本地较新则上传本地的配置，否则保存服务器的配置；服务器是老格式时保存后主动上传。
     */
    public void getDeviceConfigAndSave(final BaseCallback<DeviceConfigDomain> callback) {
        // Callback outcomes: success(null) after the server copy is stored, error(null) when the
        // local copy is newer and upload is started instead, and success(null) again when the
        // download itself fails, so the callback alone does not tell a failed download from a
        // saved one.
        AngleFitSdk.getInstance().getDeviceConfig(BusImpl.getInstance().getCurrentUserId(), new AngleFitCallback<String>() {
            @Override
            public void success(String data) {
                DeviceConfigDomain deviceConfigDomain = null;
                try{
                    DeviceConfigBean deviceConfig = gson.fromJson(data, DeviceConfigBean.class);

                    DebugLog.printInfo("synData-->（未保存到本地）下载:"+data);
                    // The marker is searched in the raw response text, not in the parsed bean;
                    // new-format items are a DeviceConfigCommonItemBean JSON string that
                    // DomainChangeUtil converts, carrying the server's user id and update time.
                    if (data.contains("isNewFormat")) {
                        DeviceConfigCommonItemBean item = gson.fromJson(deviceConfig.items, DeviceConfigCommonItemBean.class);
                        deviceConfigDomain = DomainChangeUtil.toDeviceConfigDomain(item, deviceConfig.getUserId(), deviceConfig.getUpdateTime());
                    } else {
                        // Old-format items decode straight into the domain; the user id comes from
                        // the current session rather than from the response, and only the update
                        // time is taken from the server.
                        deviceConfigDomain = gson.fromJson(deviceConfig.items, DeviceConfigDomain.class);
                        deviceConfigDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
                        deviceConfigDomain.setUpdateTime(deviceConfig.getUpdateTime());
                    }
                }catch (Exception e){
                    // Any parse failure, such as a malformed response, falls back to the factory
                    // default config, which then goes through the same comparison below.
                    e.printStackTrace();
                    //服务器返回的数据有问题，用默认的。
                    deviceConfigDomain = DeviceConfigDomainFactory.getDefaultDeviceConfig();
                }
                //和本地的做对比，如果本地较新，就上传本地的。
                DeviceConfigDomain deviceConfigDomainLocal = VelreRelDao.getInstance().getDeviceConfig();
                // The local copy wins only when it has a non-empty update time that
                // DateUtil.isFirstAfterSecond reports as later than the server's; a null or empty
                // local time always lets the server copy be saved.
                if(deviceConfigDomainLocal.getUpdateTime()!=null&&!deviceConfigDomainLocal.getUpdateTime().equals("")&&DateUtil.isFirstAfterSecond(deviceConfigDomainLocal.getUpdateTime(),deviceConfigDomain.getUpdateTime())){
                    // On this branch the server copy is discarded and nothing is written locally;
                    // UploadServerDataService is started in its place.
                    BusImpl.getInstance().startServiceByClass(UploadServerDataService.class);
                    DebugLog.printInfo("synData--->本地有未同步的配置信息,不保存配置信息。。反而上传");
                    if(callback!=null){
                        callback.error(null);
                    }
                }else{
                    // Marked as synced because the data came from the server.
                    deviceConfigDomain.setUpload(1);
                    // An alarm value with no '{' is cleared to null, so the only alarm text stored
                    // is text containing a JSON object brace.
                    if(deviceConfigDomain.getAlarm() != null && !deviceConfigDomain.getAlarm().contains("{"))
                        deviceConfigDomain.setAlarm(null);
                    VelreRelDao.getInstance().saveDeviceConfig(deviceConfigDomain);//保存配置
                    DebugLog.printInfo("synData--->更新保存到数据库从服务器获取下来的配置信息。。。。本地updataTime:"+(deviceConfigDomainLocal.getUpdateTime()==null?"null":deviceConfigDomainLocal.getUpdateTime()));
                    // Follows the save, so the SDK configuration is refreshed only on the branch
                    // that accepted the server copy.
                    DeviceConfigUtil.setSDKDeviceConfig();
                    if(!data.contains("isNewFormat")){
                        DebugLog.printInfo("synData--->配置信息不是最新的格式字段。。。。主动上传替换。。。。。。。。。");
                        // The old-format data was just saved with upload=1, and the unforced
                        // upload in SynDataPresenterCard skips a config whose upload is 1, so the
                        // forced variant is needed to replace the server copy.
                        SynDataPresenterCard synDataPresenterCard = (SynDataPresenterCard) BusImpl.getInstance().getPresenter(SynDataPresenterCard.class.getName());
                        synDataPresenterCard.synDeviceConfigToServer(true);
                    }
                    callback.success(null);
                }
            }

            @Override
            public void error(AGException e) {
                e.printStackTrace();
                // Download errors are reported as success(null); the AGException itself only
                // reaches the stack trace.
                callback.success(null);
            }
        });
    }
    /**
     * Converts and stores each restored sleep record; a null or empty list stores nothing.
     */
    private void saveSleep(List<SleepBean>data ){
        if (data!= null&& !data.isEmpty()) {
            for (SleepBean sleepBean : data) {
                HealthSleepDomain healthSleepDomain = new HealthSleepDomain();
                healthSleepDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
                healthSleepDomain.setUpload(1);
                healthSleepDomain.setTotalMinutes(sleepBean.getTotalMinutes());
                // The end time arrives as a minute count in a string and is split into hours and
                // minutes; for example "450" gives 450/60 = 7 and 450%60 = 30.
                int endTime = Integer.parseInt(sleepBean.getEndedDatetime());
                int hour = endTime / 60;
                int minute = endTime % 60;
                healthSleepDomain.setSleepEndedTimeH(hour);
                healthSleepDomain.setSleepEndedTimeM(minute);
                healthSleepDomain.setAwakeSleepMinutes(sleepBean.getAwakeSleepMinutes());
                healthSleepDomain.setDeepSleepMinutes(sleepBean.getDeepSleepMinutes());
                healthSleepDomain.setLightSleepMinutes(sleepBean.getLightSleepMinutes());
                healthSleepDomain.setDate(DateUtil.parseDateLong(sleepBean.getDate()));

                Gson gson = new Gson();
                List<HealthSleepItem> healthSleepItems = new ArrayList<HealthSleepItem>();
                try {
                    // Items are a JSON array of [offsetMinute, sleepStatus] pairs, e.g.
                    // [[0,2],[30,3]] becomes two HealthSleepItem entries. If parsing fails, the
                    // exception is caught and the record is still saved with the items built so
                    // far, down to "[]".
                    Integer[][] temp = gson.fromJson(sleepBean.getItems(), Integer[][].class);
                    for (Integer[] item : temp) {
                        HealthSleepItem healthSleepItem = new HealthSleepItem();
                        healthSleepItem.setOffsetMinute(item[0]);
                        healthSleepItem.setSleepStatus(item[1]);
                        healthSleepItems.add(healthSleepItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The items are re-serialized from HealthSleepItem objects, so the stored JSON
                // uses that class's field layout instead of the server's nested arrays.
                healthSleepDomain.setItems(gson.toJson(healthSleepItems));
                VelreRelDao.getInstance().saveHealthSleepDomain(healthSleepDomain);
            }
        }
    }

    /**
     * Saves through saveSleep before forwarding the unchanged SDK list, so the callback runs only
     * after storage completes.
     */
    public void recoverSleepsAndSave(String judgeTime, String authTime, BaseCallback callback) {
        AngleFitSdk.getInstance().recoverSleeps(BusImpl.getInstance().getCurrentUserId(),"",judgeTime,authTime, new AngleFitCallback<List<SleepBean>>() {
            @Override
            public void success(List<SleepBean> data) {
                saveSleep(data);
                callback.success(data);
            }

            @Override
            public void error(AGException e) {
                callback.error(e);
            }
        });
    }

    /**
     * Same flow as recoverSleepsAndSave, with saveHeartRate doing the storage.
     */
    public void recoverHeartRatesAndSave(String judgeTime, String authTime, final BaseCallback callback) {
        AngleFitSdk.getInstance().recoverHeartRates(BusImpl.getInstance().getCurrentUserId(),"",judgeTime,authTime, new AngleFitCallback<List<HeartRateBean>>() {
            @Override
            public void success(List<HeartRateBean> data) {
                saveHeartRate(data);
                callback.success(data);
            }

            @Override
            public void error(AGException e) {
                callback.error(e);
            }
        });
    }
    /**
     * Heart-rate counterpart of saveSleep: the zone thresholds and minutes are copied field by
     * field, and the item pairs are [offsetMinute, heart rate value], e.g. [[0,72],[5,80]] becomes
     * two HealthHeartRateItem entries.
     */
    private void saveHeartRate(List<HeartRateBean>data){
        if (data!= null&& !data.isEmpty()) {
            for (HeartRateBean heartRateBean : data) {
                HealthHeartRateDomain healthHeartRateDomain = new HealthHeartRateDomain();
                healthHeartRateDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
                healthHeartRateDomain.setUpload(1);
                healthHeartRateDomain.setLimitThreshold(heartRateBean.getLimitThreshold());
                healthHeartRateDomain.setLimitMinutes(heartRateBean.getLimitMinutes());
                healthHeartRateDomain.setAerobicMinutes(heartRateBean.getAerobicMinutes());
                healthHeartRateDomain.setAerobicThreshold(heartRateBean.getAerobicThreshold());
                healthHeartRateDomain.setBurnFatMinutes(heartRateBean.getBurnFatMinutes());
                healthHeartRateDomain.setBurnFatThreshold(heartRateBean.getBurnFatThreshold());
                healthHeartRateDomain.setSilentHeartRate(heartRateBean.getSilentHeartRate());
                healthHeartRateDomain.setDate(DateUtil.parseDateLong(heartRateBean.getDate()));
                List<HealthHeartRateItem> HeartRateItems = new ArrayList<>();
                Gson gson = new Gson();
                try {
                    Integer[][] temp = gson.fromJson(heartRateBean.getItems(), Integer[][].class);
                    for (Integer[] item : temp) {
                        HealthHeartRateItem heartRateItem = new HealthHeartRateItem();
                        heartRateItem.setOffsetMinute(item[0]);
                        heartRateItem.setHeartRaveValue(item[1]);
                        HeartRateItems.add(heartRateItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                healthHeartRateDomain.setItems(gson.toJson(HeartRateItems));
                healthHeartRateDomain.setItemsStartTime(heartRateBean.getItemsStartTime());
                VelreRelDao.getInstance().saveHealthHeartRateDomain(healthHeartRateDomain);
                VelreRelDao.getInstance().getHealthHeartRateDomains();
            }
        }
    }
}
