/*
 * Keeps a list of bound-device records as a JSON string in shared preferences, adds the current
 * device when a preference flag says one was just bound, and sends the list to the server through
 * AngleFitSdk. After a successful device-info upload, or when nothing is queued but the access-log
 * flag is set, it looks up a server id for the current device's MAC and then uploads one
 * access-log record built from app and phone details. Two boolean fields keep a second request of
 * the same kind from starting while one is pending, and every callback path sets them back. The
 * stored JSON and the access-log flag are cleared only on success, so a failed upload is tried
 * again on a later call.
 */
package cn.velrerel.ido.presenter;

import android.os.Build;
import android.text.TextUtils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.devicebind.vo.AccessLogVo;
import cn.velrerel.ido.ui.devicebind.vo.AddDeviceVo;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.presenter.PresenterCard;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceInfoUploadPresenter implements PresenterCard {

    /**
     * Created on the first set call and holds only entries whose key is valid and whose value is
     * non-null.
     */
    private Map<String , Object> params;
    /**
     * False from the moment setDeviceInfo is sent until either of its callbacks runs.
     */
    private boolean canUploadDeviceInfo = true;
    /**
     * False from the start of the MAC-to-id lookup until the access-log upload finishes or the
     * chain stops early.
     */
    private boolean canUploadAccessLog = true;

    /**
     * Takes one of three paths: append the newly bound device and upload, retry records that are
     * still queued, or send only the access log.
     */
    public void uploadDeviceInfo (){
        String infoJsonStr = (String) SPUtils.get("IS_BIND_DEVICE_INFOMATION","");
        DebugLog.info("upLoadDeviceInfo()初始进来的infoJsonStr："+infoJsonStr);
        List<AddDeviceVo> deviceInfoVoList = new ArrayList<>();
        // If parsing throws, the exception is only printed and the list stays empty, so the JSON
        // saved below then holds only the new device.
        if (!TextUtils.isEmpty(infoJsonStr)){
            try {
                deviceInfoVoList = GsonUtil.parseList(infoJsonStr,AddDeviceVo.class);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Cleared right after the device is appended, so one bind adds exactly one record.
        boolean isFirstAddNewDevice = (boolean) SPUtils.get("IS_ALLOW_SAVE_DEVICE_INFO",false);
        if (isFirstAddNewDevice){
            DebugLog.info("upLoadDeviceInfo()  刚绑定了新手环，添加新手环信息");
            DeviceDomain deviceDomain = VelreRelDao.getInstance().getDevice();
            AddDeviceVo deviceInfoVo = new AddDeviceVo();
            // Null string fields are stored as empty strings; the device type and firmware version
            // are passed through unchanged.
            deviceInfoVo.setShowName(deviceDomain.getShowName() == null ? "" : deviceDomain.getShowName());
            deviceInfoVo.setName(deviceDomain.getName() == null ? "" : deviceDomain.getName());
            deviceInfoVo.setType(deviceDomain.getDeviceType());
            deviceInfoVo.setMacAddress(deviceDomain.getMacAddress() == null ? "" : deviceDomain.getMacAddress());
            deviceInfoVo.setFirmwareVersion( deviceDomain.getFirmwareVersion());
            deviceInfoVo.setDeviceId(deviceDomain.getDeviceId() == null ? "" : deviceDomain.getDeviceId());

            deviceInfoVoList.add(deviceInfoVo);
            String deviceInfoJsonStr = GsonUtil.listToJson(deviceInfoVoList);
            // The record is saved before any network check, so it is kept if the network is down
            // or the upload fails; the next call then takes the else branch and sends it from
            // storage.
            SPUtils.put(VelreRel.getInstance(), "IS_BIND_DEVICE_INFOMATION", deviceInfoJsonStr);
            SPUtils.put(VelreRel.getInstance(), "IS_ALLOW_SAVE_DEVICE_INFO", false);
            DebugLog.info("upLoadDeviceInfo()  添加完新手环信息后的jsonStr："+deviceInfoJsonStr);
            if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance()) && canUploadDeviceInfo) {
                canUploadDeviceInfo = false;
                DebugLog.info("upLoadDeviceInfo()  添加完新手环信息后上传jsonStr");
                uploadDeviceInfoJson(deviceInfoJsonStr);
            }

        }else {
            // Retries records left from an earlier call; the access log is not sent here directly
            // but follows from the success callback.
            if (!TextUtils.isEmpty(infoJsonStr)&& NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
                DebugLog.info("upLoadDeviceInfo()  没有绑定新手环，上次保留的infoJsonStr："+infoJsonStr);
                if (canUploadDeviceInfo){
                    canUploadDeviceInfo = false;
                    DebugLog.info("upLoadDeviceInfo()  没有绑定新手环，上传infoJsonStr");
                    uploadDeviceInfoJson(infoJsonStr);
                }
            }else if (TextUtils.isEmpty(infoJsonStr) && NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())
                    //是否需要上传访问日志--上传完成后赋值为false
                    && (boolean) SPUtils.get("IS_ALLOW_UPLOAD_ACCESS_LOG", false)){
                    // Reached only when nothing is queued, the network is up and the access-log
                    // flag is still true; the id lookup needs a non-empty MAC.
                    String deviceMac = VelreRelDao.getInstance().getDevice().getMacAddress();
                    if (!TextUtils.isEmpty(deviceMac) && canUploadAccessLog ){
                        canUploadAccessLog = false;
                        DebugLog.info("upLoadDeviceInfo()  上传访问日志");
                        fetchDeviceIdByMac(deviceMac);
                    }
            }
        }

    }

    /**
     * On error the stored JSON stays in place, so the next uploadDeviceInfo call sends it again.
     */
    private void uploadDeviceInfoJson(String deviceInfoJsonStr) {

        DebugLog.printInfo("DeviceInfoUploadPresenter deviceInfoJsonStr:" + deviceInfoJsonStr);

        AngleFitSdk.getInstance().setDeviceInfo(deviceInfoJsonStr, new AngleFitCallback<Object>() {
            @Override
            public void success(Object response) {
                // An empty string makes the next call see that nothing is queued.
                SPUtils.put(VelreRel.getInstance(),"IS_BIND_DEVICE_INFOMATION","");
                canUploadDeviceInfo = true;
                DebugLog.info("绑定的手环信息上传服务器：成功");
                // The access-log chain starts after every successful device-info upload, whether
                // or not IS_ALLOW_UPLOAD_ACCESS_LOG is set.
                String deviceMac = VelreRelDao.getInstance().getDevice().getMacAddress();
                if (!TextUtils.isEmpty(deviceMac) && canUploadAccessLog ){
                    canUploadAccessLog = false;
                    DebugLog.info("upLoadDeviceInfo()  上传访问日志");
                    fetchDeviceIdByMac(deviceMac);

                }
            }


            @Override
            public void error(AGException e) {
                canUploadDeviceInfo = true;
                DebugLog.info("绑定的手环信息上传服务器：失败");
            }
        });
    }

    /**
     * The server answers with the id as a String; any other response type, an empty id or an error
     * ends the chain and sets the guard back.
     */
    private void fetchDeviceIdByMac(String mac) {
        AngleFitSdk.getInstance().getIdByMac(mac, new AngleFitCallback<Object>() {
            @Override
            public void success(Object response) {

                if (response instanceof String ){
                    String id = (String) response;
                    // Strips surrounding JSON quotes, e.g. "\"abc\"" becomes abc.
                    if (id.startsWith("\"")) {
                        id = id.substring(1, id.length()-1);
                    }
                    DebugLog.info("通过mac地址获取id成功 id:"+id);
                    if (!TextUtils.isEmpty(id)){
                        AccessLogVo accessLogVo = new AccessLogVo();
                        accessLogVo.setDeviceId(id);
                        accessLogVo.setAppName(VelreRel.getInstance().getResources().getString(R.string.app_name));
                        accessLogVo.setAppVersion(AppUtil.getVersionName(VelreRel.getInstance()));
                        accessLogVo.setCreateTime(DateUtil.formatDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
                        accessLogVo.setIp(NetWorkUtil.getIpAddress(VelreRel.getInstance()));
                        accessLogVo.setMobileBrand(Build.MANUFACTURER + " " + Build.DEVICE);
                        accessLogVo.setOs(1);
                        accessLogVo.setOsVersion(Build.VERSION.RELEASE);
                        accessLogVo.setUserId(BusImpl.getInstance().getCurrentUserId());

                        DebugLog.info(accessLogVo.toString());
                        List<AccessLogVo> accessLogVos = new ArrayList<>();
                        accessLogVos.add(accessLogVo);
                        uploadAccessLog2(accessLogVos);
                    }else {
                        canUploadAccessLog = true;
                    }
                }else {
                    canUploadAccessLog = true;
                }
            }

            @Override
            public void error(AGException e) {
                canUploadAccessLog = true;
                DebugLog.info("通过mac地址获取id：失败");
            }
        });
    }

    /**
     * Success clears IS_ALLOW_UPLOAD_ACCESS_LOG, so later calls stop taking the access-log branch;
     * on error the flag stays set and a later call can retry.
     */
    private void uploadAccessLog2(List<AccessLogVo> logVoList) {

        // Callers in this class always pass a single record; the guard is still set back so an
        // empty list cannot leave it stuck at false.
        if (logVoList == null ||  logVoList.size() ==0){
            canUploadAccessLog = true;
            return;
        }
        String data = GsonUtil.listToJson(logVoList);
        AngleFitSdk.getInstance().uploadAccessLog(data, new AngleFitCallback<Object>() {
            @Override
            public void success(Object response) {
                SPUtils.put(VelreRel.getInstance(), "IS_ALLOW_UPLOAD_ACCESS_LOG", false);
                canUploadAccessLog = true;
                DebugLog.info("uploadAccessLog 成功");
            }

            @Override
            public void error(AGException e) {
                canUploadAccessLog = true;
                DebugLog.info("uploadAccessLog 失败");
            }
        });

    }

    @Override
    public ODMCard init(Object... args) {
        return null;
    }

    @Override
    public void set(String key, Object value) {
        // The map is created lazily; a key that fails StringUtil.isValidString or a null value is
        // dropped without error, and existing entries are left as they are.
        if(params == null){
            params = new HashMap<>();
        }
        if(StringUtil.isValidString(key) && value != null){
            params.put(key,value);
        }
    }
}
