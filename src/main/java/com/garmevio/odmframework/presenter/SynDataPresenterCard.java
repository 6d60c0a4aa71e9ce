/*
 * Pushes the locally stored device configuration to the server, and restores or sets step, sleep,
 * weight, calorie and distance goals through AngleFitSdk, keeping the local VelreRelDao copies in
 * step with the server. The upload flag drives configuration sync: 1 means the stored config
 * matches the server, any other value marks it pending, and only a successful upload sets it back
 * to 1. Goal records are written locally only after a successful server call, and always with
 * upload=1.
 */
package com.garmevio.odmframework.presenter;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.GoalBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.GoalDomain;
import com.garmevio.odmframework.model.DeviceConfigCommonItemBean;
import com.garmevio.odmframework.model.DomainChangeUtil;
import com.google.gson.JsonObject;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;

/**
 * 同步数据用户相关数据卡槽。
 */
public class SynDataPresenterCard extends LywPresenterCard{

    /**
     * Unforced variant: uploads only when the stored config is pending.
     */
    public void synDeviceConfigToServer(){
        synDeviceConfigToServer(false);
    }
    /**
     * isForceUpload sends the config even when it is already marked synced;
     * RecoverDataPresenterCard uses this to replace old-format server data.
     */
    public void synDeviceConfigToServer(boolean isForceUpload) {
        final DeviceConfigDomain deviceConfigDomain = VelreRelDao.getInstance().getDeviceConfig();
        if(deviceConfigDomain.getUpload()!= 1||isForceUpload){
            DeviceConfigCommonItemBean item = DomainChangeUtil.toCommonItemBean(deviceConfigDomain);
            JsonObject paramObject = new JsonObject();
            // The common item bean is serialized to a JSON string and added as a string property,
            // so items travels as nested JSON text; this is why the download path in
            // RecoverDataPresenterCard parses deviceConfig.items a second time.
            paramObject.addProperty("items", GsonUtil.toJsonWithoutHtmlEscape(item));
            paramObject.addProperty("userId", deviceConfigDomain.getUserId());
            DebugLog.printInfo("synData-->上传isForceUpload:"+ isForceUpload +"---"+paramObject.toString());
            AngleFitSdk.getInstance().updateDeviceConfig(paramObject,new AngleFitCallback<String>() {
                @Override
                public void success(String data) {
                    DebugLog.printInfo("*****************上传配置信息  success。。。。。。。。。。。。。。。");
                    // The flag is set on the instance read before the request and then saved
                    // again. On error nothing changes, so the config stays pending and the next
                    // unforced call retries.
                    deviceConfigDomain.setUpload(1);
                    VelreRelDao.getInstance().saveDeviceConfig(deviceConfigDomain);
                }

                @Override
                public void error(AGException e) {
                    DebugLog.printInfo("*****************上传配置信息  error。"+e.toString());
                }
            });
        }
    }


    public void recoverGoals(final BaseCallback<GoalDomain> callback){
        AngleFitSdk.getInstance().getGoal(BusImpl.getInstance().getCurrentUserId(),new AngleFitCallback<GoalBean>() {
            @Override
            public void success(GoalBean goalBean) {
                // A null goal is passed on as success(null) without touching the database.
                if(goalBean==null){
                    if (callback != null) {
                        callback.success(null);
                    }
                }else {
                    // Zero fields take defaults before saving: 8000 steps, 100 calories, 10000
                    // distance, 65.0 weight and 480 sleep. For example, a server goal with
                    // stepNumber 10000 and every other field 0 is stored with the other four
                    // defaults.
                    if(goalBean.getStepNumber()==0){
                        goalBean.setStepNumber(8000);
                    }
                    if(goalBean.getCalories()==0){
                        goalBean.setCalories(100);
                    }
                    if(goalBean.getDistances()==0){
                        goalBean.setDistances(10000);
                    }
                    if(goalBean.getWeight()==0.0f){
                        goalBean.setWeight(65.0f);
                    }
                    if(goalBean.getSleepTime()==0){
                        goalBean.setSleepTime(480);
                    }
                    GoalDomain goalDomain = null;
                    goalDomain = new GoalDomain();
                    goalDomain.setUserId(goalBean.getUserId());
                    goalDomain.setGoalStep(goalBean.getStepNumber());
                    goalDomain.setGoalSleep(goalBean.getSleepTime());
                    goalDomain.setGoalWeigthFloat(goalBean.getWeight());
                    goalDomain.setGoalCalory(goalBean.getCalories());
                    goalDomain.setGoalDistance(goalBean.getDistances());
                    goalDomain.setUpload(1);
                    VelreRelDao.getInstance().saveGoal(goalDomain);
                    if (callback != null) {
                        callback.success(goalDomain);
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }



    public void setGoaltoServer(final GoalBean goalBean, final BaseCallback<GoalDomain> callback){
        // Stamps the current user id onto the caller's GoalBean, changing that object, before
        // sending. Unlike recoverGoals, zero fields are not replaced with defaults, and nothing is
        // saved if the server rejects the goal.
        goalBean.setUserId(BusImpl.getInstance().getCurrentUserId());
        AngleFitSdk.getInstance().setGoal(goalBean, new AngleFitCallback<String>() {
            @Override
            public void success(String data) {
                GoalDomain goalDomain;
                goalDomain = new GoalDomain();
                goalDomain.setUserId(goalBean.getUserId());
                goalDomain.setGoalStep(goalBean.getStepNumber());
                goalDomain.setGoalSleep(goalBean.getSleepTime());
                goalDomain.setGoalWeigthFloat(goalBean.getWeight());
                goalDomain.setGoalDistance(goalBean.getDistances());
                goalDomain.setGoalCalory(goalBean.getCalories());
                goalDomain.setUpload(1);
                VelreRelDao.getInstance().saveGoal(goalDomain);
                if (callback != null) {
                    callback.success(goalDomain);
                }
            }

            @Override
            public void error(AGException e) {
                if (callback != null) {
                    callback.error(e);
                }
            }
        });
    }

}
