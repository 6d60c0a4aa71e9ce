/*
 * Uploads locally stored health data (steps, sleep, heart rate, weight and blood pressure), the
 * device config, the device record and a saved device log to the server. Each kind is read from
 * the VelreRelDao singleton, converted to request beans and sent through the AngleFitSdk
 * singleton. Each handled intent resets a shared counter and calls uploadAll, which starts one
 * AsyncTaskUtil task for each kind that has pending data. Steps, sleep and heart rate each add one
 * to the counter when they finish, whether they succeed or fail, or right away when nothing is
 * pending. The third increment sends the SYN_UPLOAD_SERVER_SUCCESS_ACTION broadcast.
 */
package com.garmevio.odmframework.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.BloodPressureBean;
import com.garmevio.odmframework.device.bean.BloodPressureBeanItem;
import com.garmevio.odmframework.device.bean.DeviceBean;
import com.garmevio.odmframework.device.bean.HeartRateBean;
import com.garmevio.odmframework.device.bean.SleepBean;
import com.garmevio.odmframework.device.bean.StepBean;
import com.garmevio.odmframework.device.bean.WeightBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.BloodPressureDomain;
import com.garmevio.odmframework.domain.BloodPressureDomainItem;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.domain.HealthHeartRateDomain;
import com.garmevio.odmframework.domain.HealthSleepDomain;
import com.garmevio.odmframework.domain.HealthSportDomain;
import com.garmevio.odmframework.domain.WeightDomain;
import com.garmevio.odmframework.presenter.SynDataPresenterCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.library.utils.AsyncTaskUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ThreadPoolUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * An {@link IntentService} that uploads locally stored health data to the server
 * on a separate handler thread.
 */
public class UploadServerDataService extends IntentService {

    /**
     * Shared Gson used by the sleep and heart-rate tasks to read stored item JSON and write the
     * compact item arrays. The blood-pressure task builds its own instance instead.
     */
    private Gson gson = new Gson();

    /**
     * No-argument constructor, which the system needs to create the service. It fixes the worker
     * thread name.
     */
    public UploadServerDataService() {
        super("UploadServerDataService");
    }

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public UploadServerDataService(String name) {
        super(name);
    }

    /**
     * Started-only service: returning null means no client can bind to it.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs on the IntentService worker thread. The counter must be reset before uploadAll so that
     * the three completion signals of this run land exactly on 3. A count left over from an
     * earlier run would fire the broadcast early, or never if it was already 3 or more.
     */
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        uploadCount = 0;
        uploadAll();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On API 26 and above, a low-importance channel is created and the service is moved to the
        // foreground under notification id 10001, using the app icon. Creating a channel whose id
        // already exists changes nothing, so repeating this on every create is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("upload_service", "UploadServerDataService",
                    NotificationManager.IMPORTANCE_LOW));
            startForeground(10001, new Notification.Builder(this, "upload_service")
                    .setSmallIcon(getApplicationInfo().icon).build());
        }
    }

    /**
     * Delegates unchanged. IntentService queues each intent and handles them one at a time on its
     * worker thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Decides, kind by kind, whether an upload task is needed. AsyncTaskUtil runs each task in the
     * background, so this returns as soon as the tasks are started, and the results arrive later
     * through the SDK callbacks.
     */
    private void uploadAll() {
        DebugLog.info("VelrerelFragment UploadServerDataService");


        // An empty step list still counts towards the completion counter, so the broadcast can
        // fire when only some kinds have data. Example: no steps but sleep and heart rate pending
        // gives a count of 1 here, then 2 and 3 as the two tasks report back.
        if (VelreRelDao.getInstance().getUploadableHealthSports().isEmpty()) {
            DebugLog.printInfo("synData--->没有未上传的步数数据.................");
            checkUploadFinish();
        } else {
            // Started with no arguments, unlike the others; every runInBackground here ignores its
            // string arguments, so this makes no difference.
            new AsyncTaskUtil().setCallBack(stepCallBack).execute();
        }

        if (VelreRelDao.getInstance().getUploadableHealthSleeps().isEmpty()) {
            DebugLog.printInfo("synData--->没有未上传的睡眠数据.................");
            checkUploadFinish();
        } else {
            new AsyncTaskUtil().setCallBack(sleepCallBack).execute("");
        }

        if (VelreRelDao.getInstance().getUploadableHealthHeartRates().isEmpty()) {
            DebugLog.printInfo("synData--->没有未上传的心率数据.................");
            checkUploadFinish();
        } else {
            new AsyncTaskUtil().setCallBack(heartRateCallBack).execute("");
        }


        // Neither path for weight or blood pressure calls checkUploadFinish, so these two kinds
        // never delay or trigger the completion broadcast.
        if (VelreRelDao.getInstance().getUploadableWeights().isEmpty()) {
            DebugLog.printInfo("synData--->没有未上传的体重数据.................");
        } else {
            new AsyncTaskUtil().setCallBack(weightCallBack).execute("");
        }

        if (VelreRelDao.getInstance().getUploadableBloodPressures().isEmpty()) {
            DebugLog.printInfo("synData--->没有未上传的血压数据.................");
        } else {
            new AsyncTaskUtil().setCallBack(bloodPressureCallBack).execute("");
        }


        // The config is pushed only when its upload flag is not 1; a flag of 1 skips it and is
        // logged as nothing pending.
        if (VelreRelDao.getInstance().getDeviceConfig().getUpload() == 1) {
            DebugLog.printInfo("synData--->没有未上传的配置信息数据.....");
        } else {
            new AsyncTaskUtil().setCallBack(configCallBack).execute("");
        }
        // The device record and stored device log are sent on every run, whatever the checks above
        // found.
        new AsyncTaskUtil().setCallBack(deviceLogCallBack).execute("");


    }


    /**
     * Background task that first sends the device record through uploadDevice, then any saved
     * device log.
     */
    AsyncTaskUtil.IAsyncTaskCallBack deviceLogCallBack = new AsyncTaskUtil.IAsyncTaskCallBack() {
        @Override
        public Object runInBackground(String... strings) {
            //上传设备信息
            uploadDevice();
            String key = "save_device_log";
            // A missing key and an empty stored value both fall back to the empty string, and both
            // skip the log upload.
            String deviceLog = (String) SPUtils.get(key, "");
            if (!TextUtils.isEmpty(deviceLog)) {
                // The stored text is wrapped in square brackets so it is sent as one array: stored
                // text X is sent as [X].
                deviceLog = "[" + deviceLog + "]";
                AngleFitSdk.getInstance().uploadDeviceLog(deviceLog, new AngleFitCallback<Object>() {

                    @Override
                    public void success(Object o) {
                        DebugLog.printInfo("上传手机和手环信息成功");
                        // The key is cleared only after the server accepts the log. On error it
                        // stays stored, so the next run sends it again.
                        SPUtils.remove(key);
                    }

                    @Override
                    public void error(AGException error) {
                        DebugLog.printInfo("上传手机和手环信息失败");
                    }
                });
            }
            return null;
        }

        @Override
        public void onResult(Object o) {

        }
    };


    AsyncTaskUtil.IAsyncTaskCallBack configCallBack = new AsyncTaskUtil.IAsyncTaskCallBack() {
        @Override
        public Object runInBackground(String... strings) {

            // Fetches the presenter registered on BusImpl under this class name and lets it send
            // the device config. The cast assumes the registered object is of this type.
            SynDataPresenterCard dataPresenter = (SynDataPresenterCard) BusImpl.getInstance().getPresenter(SynDataPresenterCard.class.getName());
            dataPresenter.synDeviceConfigToServer();
            return null;
        }

        @Override
        public void onResult(Object o) {

        }

    };


    /**
     * Converts every uploadable blood-pressure record, together with its JSON item list, into a
     * bean and sends them all in one request.
     */
    AsyncTaskUtil.IAsyncTaskCallBack bloodPressureCallBack = new AsyncTaskUtil.IAsyncTaskCallBack() {
        @Override
        public Object runInBackground(String... strings) {
            List<BloodPressureDomain> list = VelreRelDao.getInstance().getUploadableBloodPressures();
            List<BloodPressureBean> pressureBeans = new ArrayList<>();
            BloodPressureBean bean;
            BloodPressureBeanItem itemBean;

            List<BloodPressureDomainItem> items;

            for (BloodPressureDomain domain : list) {
                bean = new BloodPressureBean();
                bean.setUserId(BusImpl.getInstance().getCurrentUserId());
                bean.setCreateTime(DateUtil.formatDateWithPattern(domain.getDate(), "yyyy-MM-dd HH:mm:ss"));
                bean.setDiastolicPressure(domain.getDiastolicPressure());
                bean.setSystolicPressure(domain.getSystolicPressure());
                List<BloodPressureBeanItem> _items = new ArrayList<>();
                // If the stored item JSON cannot be parsed, or an item fails to convert, the
                // exception is swallowed. The record is still sent with the items added before the
                // failure, possibly none.
                try {
                    items = new Gson().fromJson(domain.getItems(), new TypeToken<List<BloodPressureDomainItem>>() {
                    }.getType());
                    for (BloodPressureDomainItem item : items) {
                        itemBean = new BloodPressureBeanItem();
                        itemBean.createTime = DateUtil.formatDateWithPattern(item.date, "yyyy-MM-dd HH:mm:ss");
                        itemBean.diasBlood = item.diastolic_pressure;
                        itemBean.offset = item.offset;
                        itemBean.sysBlood = item.systolic_pressure;
                        _items.add(itemBean);
                    }
                } catch (Exception e) {

                }
                bean.items = _items;
                pressureBeans.add(bean);
            }

            // The callback captures the list read above, so exactly the records that were sent are
            // marked, not any that were stored in the meantime.
            AngleFitSdk.getInstance().recordBloodPressures(pressureBeans, new AngleFitCallback() {
                @Override
                public void success(Object o) {
                    handleSuccess((String) o);
                }

                @Override
                public void error(AGException error) {
                    DebugLog.printInfo("recordBloodPressures  error。。。。。。。。。。。。。。。");
                    LogUtil.writeServerLog("上传血压数据失败" + ":" + error.getMessage() + " " + error.getDescription());
                }

                public void handleSuccess(String json) {
                    DebugLog.printInfo("recordBloodPressures  success。。。。。。。。。。。。。。。");

                    // Records are marked only here on success; an error leaves them unmarked and
                    // only writes to the server log.
                    VelreRelDao.getInstance().markBloodPressuresUploaded(list);
                    LogUtil.writeServerLog("上传血压数据成功" + ":" + Arrays.toString(list.toArray()));
                }
            });
            return null;
        }

        @Override

        public void onResult(Object o) {

        }

    };


    /**
     * Converts every uploadable weight record into a bean and sends them in one request.
     */
    AsyncTaskUtil.IAsyncTaskCallBack weightCallBack = new AsyncTaskUtil.IAsyncTaskCallBack() {

        @Override
        public Object runInBackground(String... strings) {

            List<WeightDomain> list = VelreRelDao.getInstance().getUploadableWeights();

            List<WeightBean> weightBeans = new ArrayList<>();
            WeightBean bean;
            // One formatter and one Calendar are reused for every record in this call. Both are
            // local, so no other task shares them.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            for (WeightDomain domain : list) {
                bean = new WeightBean();
                bean.setUserId(BusImpl.getInstance().getCurrentUserId());
                calendar.setTimeInMillis(domain.getDate());
                bean.setCreateTime(format.format(calendar.getTime()));
                // The source is fixed at 1 for every weight record sent from here.
                bean.setSource(1);
                bean.setWeight(domain.getWeight());
                weightBeans.add(bean);
            }
            AngleFitSdk.getInstance().recordWeights(weightBeans, new AngleFitCallback() {
                @Override
                public void success(Object o) {
                    handleSuccess((String) o);
                }

                @Override
                public void error(AGException error) {
                    DebugLog.printInfo("recordWeights  error。。。。。。。。。。。。。。。");
                    LogUtil.writeServerLog("上传体重数据失败" + ":" + error.getMessage() + " " + error.getDescription());
                }

                public void handleSuccess(String json) {
                    ThreadPoolUtils threadPoolUtils = new ThreadPoolUtils(1, 1);
                    // Logging and marking run on a newly started thread rather than on the thread
                    // that delivers the SDK callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DebugLog.printInfo("recordWeights  success。。。。。。。。。。。。。。。");
                            LogUtil.writeServerLog("上传体重数据成功" + ":" + Arrays.toString(list.toArray()));
                            VelreRelDao.getInstance().markWeightsUploaded(list);

                        }
                    }).start();

                }
            });

            return null;
        }

        @Override

        public void onResult(Object o) {

        }

    };


    /**
     * The conversion lives in uploadSteps; this wrapper only moves it onto a background thread.
     */
    AsyncTaskUtil.IAsyncTaskCallBack stepCallBack = new AsyncTaskUtil.IAsyncTaskCallBack() {
        @Override
        public Object runInBackground(String... strings) {
            uploadSteps();
            return null;
        }

        @Override
        public void onResult(Object o) {

        }

    };

    /**
     * Converts every uploadable sleep record into a bean and sends them in one request. Both
     * outcomes count towards completion.
     */
    AsyncTaskUtil.IAsyncTaskCallBack sleepCallBack = new AsyncTaskUtil.IAsyncTaskCallBack() {
        @Override
        public Object runInBackground(String... strings) {

            List<HealthSleepDomain> list = VelreRelDao.getInstance().getUploadableHealthSleeps();
            List<SleepBean> sleepBeanArrayList = new ArrayList<>();
            SleepBean bean;
            HealthSleepItem sleepItem;
            List<HealthSleepItem> sleepItems;
            int[][] array;
            for (HealthSleepDomain domain : list) {
                bean = new SleepBean();
                bean.setUserId(BusImpl.getInstance().getCurrentUserId());
                // Minute counts are narrowed to short; any value up to 32767 passes through
                // unchanged, which covers the 1440 minutes of a day.
                bean.setAwakeSleepMinutes((short) domain.getAwakeSleepMinutes());
                bean.setDeepSleepMinutes((short) domain.getDeepSleepMinutes());
                bean.setLightSleepMinutes((short) domain.getLightSleepMinutes());
                // The end time is sent as minutes since midnight: 7 h 30 m gives 7*60+30 = 450,
                // sent as the string "450".
                int min = domain.getSleepEndedTimeH() * 60 + domain.getSleepEndedTimeM();
                bean.setEndedDatetime(String.valueOf((short) min));
                bean.setDate(DateUtil.formatLongDate(domain.getDate()));

                try {
                    // The stored items are reduced to [offsetMinute, sleepStatus] pairs. Items at
                    // offsets 0 and 15 with statuses 2 and 1 become [[0,2],[15,1]]. Any failure,
                    // including null item JSON giving a null list, falls back to "[]".
                    sleepItems = gson.fromJson(domain.getItems(), new TypeToken<List<HealthSleepItem>>() {
                    }.getType());
                    array = new int[sleepItems.size()][];
                    for (int i = 0; i < array.length; i++) {
                        sleepItem = sleepItems.get(i);
                        array[i] = new int[]{sleepItem.getOffsetMinute(), sleepItem.getSleepStatus()};
                    }
                    bean.setItems(gson.toJson(array));
                } catch (Exception e) {
                    bean.setItems("[]");
                }
                // An empty string is sent as the device id when no device is stored.
                bean.setDeviceId(getBoundDeviceId());
                bean.setTotalMinutes((short) domain.getTotalMinutes());
                sleepBeanArrayList.add(bean);
            }

            AngleFitSdk.getInstance().recordSleeps(sleepBeanArrayList, new AngleFitCallback() {
                @Override
                public void success(Object o) {
                    handleSuccess((String) o);
                }

                @Override
                public void error(AGException error) {
                    DebugLog.printInfo("###################上传睡眠数据失败  error。。。。。。。。。。。。。。。" + error.toString());
                    LogUtil.writeServerLog("上传睡眠数据失败" + ":" + error.getMessage() + " " + error.getDescription());
                    checkUploadFinish();
                }

                public void handleSuccess(String json) {
                    DebugLog.printInfo("###################上传睡眠数据成功  success。。。。。。。。。。。。。。。");
                    LogUtil.writeServerLog("上传睡眠数据成功" + ":" + Arrays.toString(list.toArray()));
                    // On success the same list is handed back to the DAO through
                    // saveHealthSleepDomainList. Success and error both call checkUploadFinish
                    // exactly once.
                    VelreRelDao.getInstance().saveHealthSleepDomainList(list);
                    checkUploadFinish();
                }
            });

            return null;
        }

        @Override
        public void onResult(Object o) {

        }

    };

    /**
     * Converts every uploadable heart-rate record into a bean, with thresholds and minute counts
     * narrowed to short, and sends them in one request.
     */
    AsyncTaskUtil.IAsyncTaskCallBack heartRateCallBack = new AsyncTaskUtil.IAsyncTaskCallBack() {
        @Override
        public Object runInBackground(String... strings) {

            List<HealthHeartRateDomain> heartRateDomainList = VelreRelDao.getInstance().getUploadableHealthHeartRates();
            List<HeartRateBean> beanList = new ArrayList<>();
            HeartRateBean bean;
            HealthHeartRateItem rateItem;
            List<HealthHeartRateItem> rateItems;
            int[][] array;
            for (HealthHeartRateDomain domain : heartRateDomainList) {
                bean = new HeartRateBean();
                bean.setUserId(BusImpl.getInstance().getCurrentUserId());
                bean.setDate(DateUtil.formatLongDate(domain.getDate()));
                // The items start time is passed through as stored, while the date goes through
                // DateUtil.formatLongDate like the other kinds.
                bean.setItemsStartTime(domain.getItemsStartTime());

                bean.setAerobicMinutes((short) domain.getAerobicMinutes());
                bean.setBurnFatMinutes((short) domain.getBurnFatMinutes());
                bean.setBurnFatThreshold((short) domain.getBurnFatThreshold());
                bean.setLimitMinutes((short) domain.getLimitMinutes());
                bean.setLimitThreshold((short) domain.getLimitThreshold());
                bean.setSilentHeartRate((short) domain.getSilentHeartRate());

                bean.setDeviceId(getBoundDeviceId());

                bean.setAerobicThreshold((short) domain.getAerobicThreshold());
                bean.setSilentHeartRate((short) domain.getSilentHeartRate());

                try {
                    // The stored items are reduced to [offsetMinute, heart-rate value] pairs.
                    // Offsets 0 and 5 with values 72 and 75 give [[0,72],[5,75]]. Any failure
                    // sends "[]" instead.
                    rateItems = gson.fromJson(domain.getItems(), new TypeToken<List<HealthHeartRateItem>>() {
                    }.getType());
                    array = new int[rateItems.size()][];
                    for (int i = 0; i < array.length; i++) {
                        rateItem = rateItems.get(i);
                        array[i] = new int[]{rateItem.getOffsetMinute(), rateItem.getHeartRaveValue()};
                    }
                    bean.setItems(gson.toJson(array));
                } catch (Exception e) {
                    bean.setItems("[]");
                }
                beanList.add(bean);
            }

            AngleFitSdk.getInstance().recordHeartRates(beanList, new AngleFitCallback() {
                @Override
                public void success(Object o) {
                    handleSuccess((String) o);
                }

                @Override
                public void error(AGException error) {
                    DebugLog.printInfo("-----------------上传心率数据失败  error。。。。。。。。。。。。。。。" + error.toString());
                    LogUtil.writeServerLog("上传心率数据失败" + ":" + error.getMessage() + " " + error.getDescription());
                    checkUploadFinish();
                }

                public void handleSuccess(String json) {
                    DebugLog.printInfo("-----------------上传心率数据成功  success。。。。。。。。。。。。。。。");
                    LogUtil.writeServerLog("上传心率数据成功" + ":" + Arrays.toString(heartRateDomainList.toArray()));

                    // The captured list is saved back only on success. Both outcomes count towards
                    // completion, so a failed heart-rate upload still lets the broadcast fire.
                    VelreRelDao.getInstance().saveHealthHeartRateDomainList(heartRateDomainList);
                    checkUploadFinish();
                }
            });


            return null;
        }

        @Override
        public void onResult(Object o) {

        }
    };


    /**
     * Sends the stored device as a one-element list with its type fixed at 1. It is called from
     * the device-log task and so runs on that task's background thread. The result is only logged;
     * nothing is stored or counted.
     */
    public void uploadDevice() {
        DeviceDomain device = VelreRelDao.getInstance().getDevice();

        DeviceBean bean = new DeviceBean();
        bean.setId(device.getDeviceId());
        bean.setMacAddress(device.getMacAddress());
        bean.setName(device.getName());
        bean.setShowName(device.getShowName());
        bean.setType((short) 1);
        List<DeviceBean> list = new ArrayList<>();
        list.add(bean);
        AngleFitSdk.getInstance().addDevice(list, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleSuccess((String) o);
            }

            @Override
            public void error(AGException error) {
                DebugLog.printInfo("上传设备信息失败..........." + error.toString());
            }

            public void handleSuccess(String json) {
                DebugLog.printInfo("上传设备信息成功..........");
            }
        });

    }

    /**
     * Runs inside the step task. Unlike sleep and heart rate, the stored items string is passed on
     * unchanged rather than re-encoded as pairs.
     */
    void uploadSteps() {

        List<HealthSportDomain> arrayList = VelreRelDao.getInstance().getUploadableHealthSports();
        List<StepBean> stepBeanArrayList = new ArrayList<>();
        StepBean domain;
        for (HealthSportDomain sportDomain : arrayList) {
            domain = new StepBean();
            domain.setUserId(BusImpl.getInstance().getCurrentUserId());
            domain.setCalories(sportDomain.getCalories());
            domain.setDate(DateUtil.formatLongDate(sportDomain.getDate()));
            domain.setDistances(sportDomain.getDistances());
            domain.setDeviceId(getBoundDeviceId());
            // The domain's total time is sent as the bean's total seconds.
            domain.setTotalSeconds(sportDomain.getTotalTime());
            domain.setSteps(sportDomain.getSteps());
            domain.setItems(sportDomain.getItems());
            stepBeanArrayList.add(domain);
        }
        AngleFitSdk.getInstance().recordSteps(stepBeanArrayList, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleSuccess((String) o);
            }

            @Override
            public void error(AGException error) {
                DebugLog.printInfo("~~~~~~~~~~~~~~~~~上传步数失败  error。。。。。。。。。。。。。。。");
                LogUtil.writeServerLog("上传步数数据失败" + ":" + error.getMessage() + " " + error.getDescription());
                checkUploadFinish();
            }

            public void handleSuccess(String json) {
                DebugLog.printInfo("~~~~~~~~~~~~~~~~~上传步数成功  success。。。。。。。。。。。。。。。");
                LogUtil.writeServerLog("上传步数数据成功" + ":" + Arrays.toString(arrayList.toArray()));
                // The list captured above is handed back to the DAO only on success. Both outcomes
                // call checkUploadFinish once.
                VelreRelDao.getInstance().saveHealthSportList(arrayList);
                checkUploadFinish();
            }
        });

    }

    /**
     * 绑定设备的id (上传数据的deviceId)
     */
    private String getBoundDeviceId() {
        // Read again on every call, which is once per converted record, so each record carries the
        // device stored at that moment.
        DeviceDomain device = VelreRelDao.getInstance().getDevice();
        return device == null ? "" : device.getDeviceId();
    }

    /**
     * Reset to 0 at the start of each handled intent. Being volatile makes the latest write
     * visible to any thread that calls checkUploadFinish.
     */
    private volatile int uploadCount = 0;// 已完成的上传类型数（步数、睡眠、心率），到 3 时发送完成广播

    /**
     * Fires on the exact step to 3 and not for any later call in the same run. The broadcast
     * Intent carries only the action string and no extras.
     */
    private void checkUploadFinish() {

        uploadCount++;
        if (uploadCount == 3) {
            DebugLog.printInfo(" debug_log ..............................chechUploadFinish");

            sendBroadcast(new Intent("SYN_UPLOAD_SERVER_SUCCESS_ACTION"));
        }
    }

    /**
     * Only adds a log line after the framework teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.printInfo("onDestroy...............");
    }

}
