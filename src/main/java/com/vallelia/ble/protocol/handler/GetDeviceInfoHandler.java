package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;

/**
 * 获取设备信息(300~316)的回复, 基本信息和功能表保存到 LocalDataManager
 */
final class GetDeviceInfoHandler {

    public static void handleIntResult(int dataType, int result, int extra) {
    }

    public static void handleJsonResult(int dataType, byte[] value, int valueLen) {
        String json = ByteDataConvertUtil.bytetoString(value);
        Gson gson = new Gson();
        switch (dataType) {
            case 300:
                JsonObject mac = gson.fromJson(json, JsonObject.class);
                GetDeviceInfoCallBack.onGetMacAddress(mac != null && mac.has("macAddr") ? mac.get("macAddr").getAsString() : "");
                break;
            case 301:
                BasicInfo basicInfo = gson.fromJson(json, BasicInfo.class);
                LocalDataManager.saveBasicInfo(basicInfo);
                GetDeviceInfoCallBack.onGetBasicInfo(basicInfo);
                break;
            case 302:
            case 303:
            case 311:
                SupportFunctionInfo functionInfo = gson.fromJson(json, SupportFunctionInfo.class);
                LocalDataManager.saveSupportFunctionInfo(functionInfo);
                GetDeviceInfoCallBack.onGetFunctionTable(functionInfo);
                break;
            case 304:
                LiveData liveData = gson.fromJson(json, LiveData.class);
                LocalDataManager.saveLiveData(liveData);
                GetDeviceInfoCallBack.onGetLiveData(liveData);
                break;
            case 305:
                GetDeviceInfoCallBack.onGetTime(gson.fromJson(json, SystemTime.class));
                break;
            case 306:
                GetDeviceInfoCallBack.onGetNoticeCenterSwitchStatus(gson.fromJson(json, NoticeSwitchInfo.class));
                break;
            case 309:
                ActivityDataCount count = gson.fromJson(json, ActivityDataCount.class);
                LocalDataManager.saveActivityDataCount(count);
                GetDeviceInfoCallBack.onGetActivityCount(count);
                break;
            case 310:
                GetDeviceInfoCallBack.onGetHIDInfo(gson.fromJson(json, HIDInfo.class));
                break;
            case 315:
                GetDeviceInfoCallBack.onGetDeviceSummarySoftVersionInfo(gson.fromJson(json, DeviceSummarySoftVersionInfo.class));
                break;
            case 316:
                GetDeviceParaCallBack.onGetNotDisturbPara(gson.fromJson(json, NotDisturbPara.class));
                break;
        }
    }

    static boolean isGetDeviceInfoType(int dataType) {
        switch (dataType) {
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 309:
            case 310:
            case 311:
            case 315:
            case 316:
                return true;
        }
        return false;
    }
}
