/*
 * Reports firmware-upgrade steps to the server and keeps a local retry cache for steps that fail
 * to send. uploadDfuLog builds a RecordDfuLogReq from the device and from values in SPUtils, then
 * sends it under a step URL. The two step-1 URLs pass their parsed response or error to the
 * subclass. Failed sends for steps 2, 3 and 4 are appended as JSON strings to one SPUtils list per
 * step. uploadCachedRecords replays every cached entry, and each successful replay removes the
 * first entry in that step's list whose mac matches the record.
 */
package cn.velrerel.ido.ui.activity.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.base.CommonCardPresenter;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DfuFirmwareBeanRes;
import com.garmevio.odmframework.device.bean.RecordDfuLogReq;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.util.SystemUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpDateDfuLogStatePresenter<V> extends CommonCardPresenter<V> {

    /**
     * Set by setDeviceDomain, or loaded from the DAO on the first upload and then kept for later
     * ones.
     */
    private DeviceDomain deviceDomain;
    private Gson gson = new Gson();

    public void setDeviceDomain(DeviceDomain deviceDomain) {
        this.deviceDomain = deviceDomain;
    }

    public void uploadDfuLog(final String urlMode) {
        if (deviceDomain == null) {
            deviceDomain = VelreRelDao.getInstance().getDevice();
        }
        // With no device from either source, nothing is uploaded and neither abstract callback
        // runs.
        if (deviceDomain != null) {

            // 上传到服务器的日志
            final RecordDfuLogReq dfuLogReq = buildRecordReq(deviceDomain);
            // The JSON is taken before the request, so a failure caches exactly what was sent.
            final String logStr = GsonUtil.toJsonWithoutHtmlEscape(dfuLogReq);

            AngleFitSdk.getInstance().uploadDfuRecordStep(dfuLogReq, urlMode, new AngleFitCallback() {
                @Override
                public void success(Object o) {
                    handleSuccess((String) o);
                }

                public void handleSuccess(String result) {
                    // Step-1 modes return firmware information, which is parsed and handed to the
                    // subclass; other modes only log on success.
                    if (urlMode.equals("firmware/recordStep1") || urlMode.equals("firmware/recordStep1WithoutLimit")) {
                        DfuFirmwareBeanRes firmwareResp = GsonUtil.parseObjectSafely(result, DfuFirmwareBeanRes.class);
                        onFirmwareResult(firmwareResp);
                    } else {
                        LogUtil.writeDfuLog("[uploadRecordStepDfuLog] [success] [" + urlMode + "]" + " logStr:" + (logStr == null ? "null" : logStr));
                    }

                }

                @Override
                public void error(AGException e) {
                    if (urlMode.equals("firmware/recordStep1") || urlMode.equals("firmware/recordStep1WithoutLimit")) {
                        onFirmwareError(e);
                    } else {
                        LogUtil.writeDfuLog("[uploadRecordStepDfuLog] [failed] [" + urlMode + "] logStr:" + (logStr == null ? "null" : logStr));
                        // isOverwrite false skips an entry equal to one already cached. Failures
                        // of modes other than steps 2 to 4 match no case in cacheFailedStep and
                        // are dropped.
                        cacheFailedStep(false, urlMode, logStr);
                    }

                }
            });

            DebugLog.printInfo("dfuUpdate--->urlMode:" + urlMode);
            DebugLog.printInfo("dfuUpdate--->UploadLog:" + logStr);
        }
    }

    /**
     * Called only for the two step-1 modes, with the parsed response or the error.
     */
    protected abstract void onFirmwareResult(DfuFirmwareBeanRes firmwareResp);

    protected abstract void onFirmwareError(AGException e);

    @NonNull
    private RecordDfuLogReq buildRecordReq(DeviceDomain deviceDomain) {
        RecordDfuLogReq dfuLogReq = new RecordDfuLogReq();

        String country = (String) SPUtils.get("COUNTRY_KEY", "");
        // A missing or empty stored country falls back to a fixed default.
        if (country == null || country.equals("")) {
            country = "中国";
        }
        dfuLogReq.setCountry(country);
        dfuLogReq.setDeviceId(deviceDomain.getDeviceId());
        dfuLogReq.setDeviceName(deviceDomain.getName());
        dfuLogReq.setMac(deviceDomain.getMacAddress());
        // A domain built by createDeviceDomain reports "-1" here.
        dfuLogReq.setFirmwareVersion(String.valueOf(deviceDomain.getFirmwareVersion()));

        // The firmware id and update version come from SPUtils and are empty strings when never
        // stored.
        String dfuFirmwareId = (String) SPUtils.get("DFU_FIRMWARE_ID", "");
        dfuLogReq.setFirmwareId(dfuFirmwareId);

        String dfuUpdateVersion = (String) SPUtils.get("DFU_UPDATE_VERSION", "");
        dfuLogReq.setUpdateVersion(dfuUpdateVersion);

        dfuLogReq.setMobileBrand(AppUtil.getDeviceBrand());
        dfuLogReq.setPhoneModel(AppUtil.getPhoneModel());
        dfuLogReq.setOsVersion(SystemUtil.getSystemVersion());
        dfuLogReq.setNetwork(NetWorkUtil.getNetworkType(VelreRel.getInstance().getApplicationContext()));
        dfuLogReq.setVersionName(AppUtil.getVersionName(VelreRel.getInstance().getApplicationContext()));
        return dfuLogReq;
    }

    /**
     * Builds a bare device record for the current user, with the firmware version fixed at -1.
     */
    public DeviceDomain createDeviceDomain(String deviceId, String macAddress, String deviceName) {
        DeviceDomain deviceDomain = new DeviceDomain();
        deviceDomain.setUserId(BusImpl.getInstance().getCurrentUserId());
        deviceDomain.setMacAddress(macAddress);
        deviceDomain.setDeviceId(deviceId);
        deviceDomain.setName(deviceName);
        deviceDomain.setFirmwareVersion(-1);
        return deviceDomain;
    }

    // update_prepare_ota_failed_list: recordStep2 缓存记录
    // update_have_progress_failed_list: recordStep3 缓存记录
    // update_ota_success_failed_list: recordStep4 缓存记录
    private void clearFailedStep(boolean isOverwrite, String urlMode, String mac) {
        // Does nothing unless isOverwrite is true. The stored list is rewritten only when
        // removeFailedMac returns false, which needs a non-empty list; a missing or empty list is
        // left as stored. Example: a step-3 list with entries for macs A and B, cleared with mac
        // B, is saved back as the A entry alone. With no match, the unchanged list is written
        // again.
        ArrayList<String> list = new ArrayList<>();
        if (isOverwrite) {
            // recordStep: 传对应url
            switch (urlMode) {
                case "firmware/recordStep2":
                    list = readFailedList("update_prepare_ota_failed_list");
                    boolean isExistedDevice = removeFailedMac(isOverwrite, mac, list);
                    if (!isExistedDevice) {
                        SPUtils.put("update_prepare_ota_failed_list", GsonUtil.toJsonWithoutHtmlEscape(list));
                    }
                    break;
                case "firmware/recordStep3":
                    list = readFailedList("update_have_progress_failed_list");
                    boolean isExistedDevice3 = removeFailedMac(isOverwrite, mac, list);
                    if (!isExistedDevice3) {
                        SPUtils.put("update_have_progress_failed_list", GsonUtil.toJsonWithoutHtmlEscape(list));
                    }
                    break;
                case "firmware/recordStep4":
                    list = readFailedList("update_ota_success_failed_list");
                    boolean isExistedDevice4 = removeFailedMac(isOverwrite, mac, list);
                    if (!isExistedDevice4) {
                        SPUtils.put("update_ota_success_failed_list", GsonUtil.toJsonWithoutHtmlEscape(list));
                    }
                    break;

            }
        }

    }

    /**
     * Maps the step URL to its SPUtils list, appends json there and stores the whole list back as
     * JSON; any other urlMode is ignored.
     */
    private void cacheFailedStep(boolean isOverwrite, String urlMode, String json) {

        ArrayList<String> list = null;
        switch (urlMode) {
            case "firmware/recordStep2":
                list = readFailedList("update_prepare_ota_failed_list");
                String updatePrepareOtaFailedListCache = buildFailedListJson(isOverwrite, json, list, urlMode);
                SPUtils.put("update_prepare_ota_failed_list", updatePrepareOtaFailedListCache);
                break;
            case "firmware/recordStep3":
                list = readFailedList("update_have_progress_failed_list");
                String updateHaveProgressFailedListCache = buildFailedListJson(isOverwrite, json, list, urlMode);
                SPUtils.put("update_have_progress_failed_list", updateHaveProgressFailedListCache);
                break;
            case "firmware/recordStep4":
                list = readFailedList("update_ota_success_failed_list");
                String updateOtaSuccessFailedListCache = buildFailedListJson(isOverwrite, json, list, urlMode);
                SPUtils.put("update_ota_success_failed_list", updateOtaSuccessFailedListCache);
                break;

        }
    }

    @Nullable
    private ArrayList<String> readFailedList(String key) {
        // An absent key yields "", for which Gson's fromJson returns null; this is why the method
        // is @Nullable and why callers check for null.
        String failedList = (String) SPUtils.get(key, "");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(failedList, type);
    }

    @NonNull
    private String buildFailedListJson(boolean isOverwrite, String json, ArrayList<String> list, String urlMode) {
        // A null list from an absent key starts a new one.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Example: with cached ["x"] and json "x", isOverwrite false leaves the list as ["x"],
        // while true makes it ["x", "x"].
        if (isOverwrite || !list.contains(json)) {
            list.add(json);
        }
        String jsonList = GsonUtil.toJsonWithoutHtmlEscape(list);
        DebugLog.printInfo("dfuUpdate--->添加缓存固件升级的日志,urlMode:" + urlMode + " json:" + (jsonList == null ? "null" : jsonList));
        return jsonList;
    }

    // Removes the first cached entry for the mac; returns true only when nothing was checked
    private boolean removeFailedMac(boolean isOverwrite, String mac, ArrayList<String> list) {
        // A missing or empty list, or isOverwrite false, leaves the list untouched.
        if (list != null && list.size() != 0 && isOverwrite) {
            synchronized (this) {
                for (int i = 0; i < list.size(); i++) {
                    JSONObject jsonObject = null;
                    String failedMac = null;
                    try {
                        // An entry that is not valid JSON or has no "mac" leaves failedMac null
                        // and is skipped.
                        jsonObject = new JSONObject(list.get(i));
                        failedMac = jsonObject.getString("mac");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (failedMac != null) {
                        if (failedMac.equals(mac)) {
                            // Only the first match is removed: for entries [A1, B, A2] and mac A,
                            // the list becomes [B, A2]. Each successful replay removes one entry.
                            list.remove(i);
                            return false;
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Starts one asynchronous upload per cached entry of steps 2, 3 and 4 without changing the
     * lists. Each success later removes one entry for the record's mac, and failures stay cached.
     * Calling this again before the callbacks return sends the same entries again.
     */
    public void uploadCachedRecords() {
        ArrayList<String> list = null;
        // recordStep2 updatePrepareOtaFailedList
        list = readFailedList("update_prepare_ota_failed_list");
        if (list != null && list.size() != 0) {
            DebugLog.printInfo("dfuUpdate--->recordStep2(prepare) cache size：" + list.size());
            for (String json : list) {
                uploadCachedRecord(json, "firmware/recordStep2");
            }
        }
        // recordStep3 updateHaveProgressFailedList
        list = readFailedList("update_have_progress_failed_list");
        if (list != null && list.size() != 0) {
            DebugLog.printInfo("dfuUpdate--->recordStep3(progress > 0) cache size：" + list.size());

            for (String json : list) {
                uploadCachedRecord(json, "firmware/recordStep3");
            }
        }

        // recordStep4 updateOtaSuccessFailedList
        list = readFailedList("update_ota_success_failed_list");
        if (list != null && list.size() != 0) {
            DebugLog.printInfo("dfuUpdate--->recordStep4(success) cache size：" + list.size());
            for (String json : list) {
                uploadCachedRecord(json, "firmware/recordStep4");
            }
        }
    }

    /**
     * 补偿请求
     */
    private void uploadCachedRecord(final String json, final String urlMode) {
        // The cached JSON is parsed back into a request; its mac picks the entry to clear on
        // success.
        final RecordDfuLogReq record = GsonUtil.parseObjectSafely(json, RecordDfuLogReq.class);

        AngleFitSdk.getInstance().uploadDfuRecordStep(record, urlMode, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleSuccess((String) o);
            }

            public void handleSuccess(String result) {
                if (!(urlMode.equals("firmware/recordStep1") || urlMode.equals("firmware/recordStep1WithoutLimit"))) {
                    // Passes true so clearFailedStep acts on the step's list.
                    clearFailedStep(true, urlMode, record.getMac());
                    DebugLog.printInfo("dfuUpdate--->上传日志缓存成功，urlMode:" + urlMode + " json:" + json);
                    LogUtil.writeDfuLog("[uploadCacheRecordStepDfuLog] [CacheLocalLog] [Success] [" + urlMode + "] logStr:" + json);
                }

            }

            @Override
            public void error(AGException e) {
                // The entry stays cached for the next replay.
                DebugLog.printInfo("dfuUpdate--->上传日志缓存失败，urlMode:" + urlMode + " error:" + e.toString() + " json:" + json);
                LogUtil.writeDfuLog("[uploadCacheRecordStepDfuLog] [CacheLocalLog] [Failed] [" + urlMode + "] logStr:" + json);
            }
        });
    }
}
