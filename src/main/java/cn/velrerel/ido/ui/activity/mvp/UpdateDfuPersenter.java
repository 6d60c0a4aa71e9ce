/*
 * Finds, fetches and caches a firmware package for the bound device, then raises an update red
 * point. There are two entry points, both guarded by the checking flag that finishUpdate clears:
 * startDfuUpdate for a given device id with withoutLimit set, and checkDfuUpdate for the stored
 * device. Online, the server reply goes to handleFirmwareInfo, which saves the package metadata
 * and looks for a cached file named "<firmwareId>&<version>". If that file is absent, step 1 is
 * logged through uploadDfuLog, and the onFirmwareResult override starts downloadFirmware. Offline,
 * tryUseLocalPackage reuses the file saved under DFU_FILE_PATH.
 */
package cn.velrerel.ido.ui.activity.mvp;

import android.text.TextUtils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.event.DfuRedEvent;
import cn.velrerel.ido.util.FileUtils;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DfuFirmwareBeanReq;
import com.garmevio.odmframework.device.bean.DfuFirmwareBeanRes;
import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.device.networkdevice.DownloadFileManager;
import com.garmevio.odmframework.device.networkdevice.impl.DownLoadFileObserver;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 固件升级[检测][下载]
 *
 */

public abstract class UpdateDfuPersenter<V> extends UpDateDfuLogStatePresenter<V> {
    /**
     * Device id used as the first part of the package file name; it comes from the caller or from
     * the request built from the stored device.
     */
    public String firmwareId;
    /**
     * Latest parsed server reply; its url and version choose the file to look for and to download.
     */
    private DfuFirmwareBeanRes firmwareInfo;
    /**
     * Picks the step-1 log endpoint in recordFirmwareStep: true after startDfuUpdate, false after
     * checkDfuUpdate.
     */
    public boolean withoutLimit = false;
    /**
     * Re-entry guard: while a check is running, both entry points return at once.
     */
    public boolean checking = false;

    /**
     * 根据设备id从服务器获取固件信息
     *
     * @param deviceId      设备id
     */
    public void startDfuUpdate(String deviceId, final String version, final String firmwareVerId) {
        if (checking){
            return;
        }
        checking = true;
        //跳过限制
        withoutLimit = true;
        firmwareId = deviceId;
        //记录本地固件信息
        setDeviceDomain(createDeviceDomain(deviceId, version, firmwareVerId));
        //有网络 向服务器发送请求
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance().getApplicationContext())) {
            DebugLog.printInfo("dfuUpdate---> 根据设备id从服务器获取固件信息： " + deviceId);
            AngleFitSdk.getInstance().getLastDfuByDeviceId(deviceId, new AngleFitCallback() {
                @Override
                public void success(Object result) {
                    onFirmwareInfo((String) result);
                }

                @Override
                public void error(AGException error) {
                    DebugLog.printInfo("dfuUpdate---> 从服务器获取固件信息失败 " + error.toString());
                    onUpdateError(error);
                    finishUpdate();
                }

                public void onFirmwareInfo(String deviceId) {
                    handleFirmwareInfo(deviceId);
                }
            });
        } else { //无网络 尝试使用本地固件

            // Current version 0 accepts any saved package for this id with a positive version.
            // With no match, the call reports error code 4 and ends.
            if (!tryUseLocalPackage(deviceId, 0)) {
                onUpdateError(new AGException(4));
                finishUpdate();
            }
        }
    }

    /**
     * 固件检测
     */
    public void checkDfuUpdate() {
        if (checking){
            return;
        }
        checking = true;
        withoutLimit = false;
        final DeviceDomain deviceDomain = VelreRelDao.getInstance().getDevice();
        //记录本地固件信息
        setDeviceDomain(deviceDomain);

        //有网络 向服务器发送请求
        if (NetWorkUtil.isNetworkAvailable(VelreRel.getInstance().getApplicationContext())) {
            final DfuFirmwareBeanReq deviceBean = buildFirmwareRequest();
            // When no device is stored, firmwareId stays null and the package name becomes "null".
            firmwareId = deviceBean.getFirmwareId();
            DebugLog.printInfo("dfuUpdate--->本地固件参数信息：" + (GsonUtil.toJsonWithoutHtmlEscape(deviceBean) == null ? "null" : GsonUtil.toJsonWithoutHtmlEscape(deviceBean)));
            AngleFitSdk.getInstance().getLastDfu(deviceBean, new AngleFitCallback() {
                @Override
                public void success(Object result) {
                    onFirmwareInfo((String) result);
                }

                @Override
                public void error(AGException error) {
                    DebugLog.printInfo("dfuUpdate---> 从服务器获取固件信息失败 " + error.toString());
                    onUpdateError(error);
                    finishUpdate();
                }

                public void onFirmwareInfo(String deviceId) {
                    handleFirmwareInfo(deviceId);
                }
            });
        } else { //无网络 尝试使用本地固件
            // Unlike startDfuUpdate, this offline path ends without calling onUpdateError.
            if (deviceDomain == null || !tryUseLocalPackage(deviceDomain.getDeviceId(), deviceDomain.getFirmwareVersion())) {
                finishUpdate();
            }
        }
    }

    /**
     * Looks only at the file recorded in DFU_FILE_PATH, and only when the firmware directory has
     * files. Example: "D12&35.zip" splits into ["D12","35"]; with deviceId "D12" and
     * currentVersion 30, 30 < 35 gives a match, so the red point is shown and
     * onDownloadedFile(null) is called.
     */
    private boolean tryUseLocalPackage(String deviceId, int currentVersion) {
        boolean hasLocal = false;
        File[] files = FileUtils.listFiles(FileUtils.getFirmwareDir().getAbsolutePath());
        if (files != null && files.length != 0) {
            String path = (String) SPUtils.get("DFU_FILE_PATH", "");
            File file = new File(path);
            if (file.exists()) {
                String[] name = file.getName().substring(0, file.getName().lastIndexOf(".")).split("&");
                if (name != null && name.length >= 2 && name[0].equals(deviceId) && currentVersion < NumUtil.parseIntOrZero(name[1])) {
                    hasLocal = true;
                    DebugLog.printInfo("dfuUpdate--->发送红点更新，存在此设备id的本地包:" + file.getName());
                    showRedPoint();
                    // Passes null because nothing was downloaded; the package path is already in
                    // DFU_FILE_PATH.
                    onDownloadedFile(null);
                    finishUpdate();
                }
            }
        }
        if (!hasLocal) {
            DebugLog.printInfo("dfuUpdate--->不发送红点更新，不存在此设备id的或者大于此设备固件版本最新的固件包");
        }
        return hasLocal;
    }


    /***
     * 1.保存固件信息
     * 2.检测本地文件
     * @param s 固件信息
     */
    private void handleFirmwareInfo(String s) {
        // A reply that cannot be parsed, or has no url, ends the check with error -1010.
        firmwareInfo = GsonUtil.parseObjectSafely(s, DfuFirmwareBeanRes.class);
        //解析服务器返回的数据
        if (firmwareInfo == null || TextUtils.isEmpty(firmwareInfo.getUrl())) {
            onUpdateError(new AGException(-1010));
            finishUpdate();
        } else {
            // Saves version, id, description and publish time of the offered package.
            SPUtils.put("DFU_UPDATE_VERSION", String.valueOf(firmwareInfo.getVersion()));
            SPUtils.put("DFU_FIRMWARE_ID", firmwareInfo.getId());
            SPUtils.put("DFU_UPDATE_DES", firmwareInfo.getDescriptionChinese());
            SPUtils.put("DFU_UPDATE_DATE", firmwareInfo.getPublishTime());
            //检测本地是否已存在此版本固件包,存在则直接用
            checkCachedFirmware();
            //不存在下载
        }
        DebugLog.printInfo("dfuUpdate--->从服务器获取固件信息成功：" + s);
    }

    /**
     * 检测本地文件
     * 记录升级步骤1：检测将使用的固件包
     */
    private void checkCachedFirmware() {
        String fileName;
        if (firmwareId == null) {
            fileName = "null";
        } else {
            // Same naming as downloadFirmware, so a package downloaded earlier is found here.
            // Example: id "D12" with version 35 gives "D12&35", plus the suffix that
            // DownloadFileInfo.getSuffixFileName takes from the url.
            fileName = (firmwareId + "&" + firmwareInfo.getVersion());
        }
        File file = new File(FileUtils.getFirmwareDir(), DownloadFileInfo.getSuffixFileName(firmwareInfo.getUrl(), fileName));
        if (file.exists()) {
            DebugLog.printInfo("dfuUpdate--->检测本地已存在在此版本固件包fileName:" + fileName);
            // Points DFU_FILE_PATH at this file, so the offline path in tryUseLocalPackage can
            // reuse it.
            SPUtils.put("DFU_FILE_PATH", file.getAbsolutePath());
            onDownloadedFile(null);
            finishUpdate();
            showRedPoint();
        } else {
            DebugLog.printInfo("dfuUpdate--->检测本地不存在此版本固件包fileName:" + fileName);
            recordFirmwareStep();
        }
    }

    private void recordFirmwareStep() {
        // The endpoint depends on the entry point, through withoutLimit.
        String url = withoutLimit ? "firmware/recordStep1WithoutLimit" : "firmware/recordStep1";
        uploadDfuLog(url);
    }

    @Override
    protected void onFirmwareResult(DfuFirmwareBeanRes firmwareBeanRes) {
        // Downloads under the firmwareId field set by whichever entry point started this run.
        downloadFirmware(firmwareId);
    }

    @Override
    protected void onFirmwareError(AGException error) {
        // Wraps only the error code in a new exception before reporting it.
        onUpdateError(new AGException(error.getErrorCode()));
        finishUpdate();
    }

    public abstract void onUpdateError(AGException error);

    public abstract void onDownloadedFile(DownloadFileInfo info);

    private void downloadFirmware(final String firmwareId) {
        if (firmwareInfo != null) {
            final String url = firmwareInfo.getUrl();
            String fileName;
            if (firmwareId == null) {
                fileName = "null";
            } else {
                fileName = (firmwareId + "&" + firmwareInfo.getVersion());
            }

            // This observer's onComplete is empty; results are handled by the load callback set on
            // the shared manager just after.
            DownloadFileManager.getInstance().download(url, FileUtils.getFirmwareDir(), fileName, "", new DownLoadFileObserver() {
                @Override
                public void onComplete() {

                }
            });
            final String finalFileName = fileName;
            DownloadFileManager.getInstance().setLoadCallBack(new DownloadFileManager.DownLoadCallBack() {
                @Override
                public void onProgress(DownloadFileInfo file) {
                }

                @Override
                public void onError(Throwable e) {
                    // An already-downloaded file is only logged: this branch neither reports an
                    // error nor calls finishUpdate.
                    if ("file_already_download".equals(e.getMessage())) {
                        //已经有这个文件
                        DebugLog.printInfo("dfuUpdate--->从服务器下载固件包失败,本地已存在此文件包fileName:" + finalFileName);
                    } else {
                        onUpdateError(new AGException(e.hashCode()));
                        finishUpdate();
                        DebugLog.printInfo("dfuUpdate--->从服务器下载固件包失败,url:" + firmwareInfo.getUrl() + "\n fileName:" + finalFileName);
                    }
                }

                @Override
                public void onCompele(DownloadFileInfo file) {
                    // Saving the path lets tryUseLocalPackage find this package later when
                    // offline.
                    SPUtils.put("DFU_FILE_PATH", file.getFile().getAbsolutePath());
                    onDownloadedFile(file);
                    finishUpdate();
                    showRedPoint();
                    if (firmwareInfo != null) {
                        DebugLog.printInfo("dfuUpdate--->从服务器下载固件包成功,url:" + (firmwareInfo.getUrl() == null ? "" : firmwareInfo.getUrl()) + "\n fileName:" + finalFileName);
                    }
                }
            });
        }
    }

    /**
     * 构建固件检测请求参数
     *
     * @return
     */
    public DfuFirmwareBeanReq buildFirmwareRequest() {
        DfuFirmwareBeanReq deviceBean = new DfuFirmwareBeanReq();
        //shouji信息
        deviceBean.setAppVersionCode(AppUtil.getVersionCode(VelreRel.getInstance()));
        deviceBean.setMobileBrand(AppUtil.getPhoneBrand());
        //设备信息
        DeviceDomain deviceDomain = VelreRelDao.getInstance().getDevice();
        if (deviceDomain != null) {
            deviceBean.setMac(deviceDomain.getMacAddress());
            deviceBean.setFirmwareId(deviceDomain.getDeviceId());
            deviceBean.setVersion(deviceDomain.getFirmwareVersion());
        }
        //用户信息
        UserInfoDomain userInfoDomain = VelreRelDao.getInstance().getUserInfo();
        if (userInfoDomain != null) {
            // Age in whole years, from the birth year only.
            deviceBean.setAge(DateUtil.getCurrentYear() - userInfoDomain.getYear());
            // Gender 0 maps to 1; every other value maps to 2.
            deviceBean.setGender(userInfoDomain.getGender() == 0 ? 1 : 2);
        }
        return deviceBean;
    }

    private void showRedPoint() {
        // The red point is raised only for a bound device: the flag is persisted and a DfuRedEvent
        // is posted on EventBus.
        if (ProtocolUtils.getIsBind()) {
            SPUtils.put("DFU_RED_POINT", true);
            EventBus.getDefault().post(new DfuRedEvent(true));
        }
    }

    private void finishUpdate() {
        DebugLog.printInfo("dfuUpdate--->固件升级[检测][下载]完成");
        // Clearing the flag lets the next startDfuUpdate or checkDfuUpdate run.
        checking = false;
    }
}
