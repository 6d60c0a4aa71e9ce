/*
 * Runs the phone side of pairing a band: scanning, connecting, then binding, each with its own
 * state field, timeout and listener set. Scan results arrive from the BLE SDK through
 * SdkIScanCallBack, are filtered by name in findDevice, and are passed to one IScanCallBack.
 * connect looks up the chosen address in the scanned list, starts a 30-second timeout, and reports
 * success only after the device's function list has been read. A bind, started by sendBindCmd or
 * sendBindAndAuthCode, first syncs the stored user profile to the band through configCallBack and
 * then either sends the bind command or completes. The bleDevice field links the phases, so a
 * connect must run before any bind.
 */
package com.garmevio.odmframework.presenter;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.callback.BaseConnCallBack;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.dao.SolmeZaPlusDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bledevice.BaseNewADDevice;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.util.DeviceConfigUtil;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ThreadUtil;
import com.solmeza.multi.entity.BleDevice;
import com.solmeza.multi.util.BleScanTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Both state machines are plain int fields driven by SDK callbacks and posted runnables, so every
 * transition happens inside a callback or a delayed runnable rather than in a caller's thread of
 * control.
 */
public class DeviceBindPresenterCard extends BaseDevicePresenterCard {

    /**
     * 是否是验证码的绑定，默认为不带验证码的绑定
     */
    private boolean isAuthCodeBind;

    public DeviceBindPresenterCard() {
        // TIME_BIND_OUT is static, so raising it to 80000 ms on these two phone models changes the
        // bind timeout for every instance created afterwards, not only this one.
        String MODEL = Build.MODEL;
        if (MODEL.contains("SM-J5008") || MODEL.contains("HTC M9et")) {
            TIME_BIND_OUT = 80000;
        }
    }

    /**
     * 设置扫描回调
     */
    public void setScanCallback(IScanCallBack iScanCallBack) {
        // Each call creates and registers a new SDK listener, and keeps only the latest one in
        // sdkIScanCallBack, which is the one removeScanCallback unregisters.
        this.iScanCallBack = iScanCallBack;
        sdkIScanCallBack = new SdkIScanCallBack();
        BLEManager.registerScanCallBack(sdkIScanCallBack);
    }

    private SdkIScanCallBack sdkIScanCallBack;

    /**
     * Adapts SDK scan events to this presenter: each found device goes to findDevice and the end
     * of a scan goes to scanFinished, while onStart only logs the active filter.
     */
    private class SdkIScanCallBack implements ScanCallBack.ICallBack {
        @Override
        public void onStart() {
            DebugLog.printInfo(" debug_log 扫描蓝牙设备开始----");
            Log.i("FILTER_NAME", "filterName:" + filterName);
            LogUtil.d("ScanCallBack.ICallBack onStart 扫描蓝牙名称:" + filterName
                    + " isFilterOTA:" + isFilterOTA);
        }

        @Override
        public void onFindDevice(BLEDevice bleDevice) {
            String title = "[search ble device] deviceName:" + bleDevice.mDeviceName + "-- deviceAddress:" + bleDevice.mDeviceAddress + "--deviceId:" + bleDevice.mDeviceId + " -- rss:" + bleDevice.mRssi;
            DebugLog.printInfo(" debug_log " + title);
            DebugLog.debug(" debug_log ------------------------------------");
            LogUtil.d(title);

            findDevice(bleDevice);

        }

        @Override
        public void onScanFinished() {
            DebugLog.printInfo(" debug_log 扫描结束");
            LogUtil.d("ScanCallBack.ICallBack onScanFinished");
            LogUtil.d("..............扫描结束................");
            scanFinished();
        }

    }

    /**
     * Stored by sendBindAndAuthCode and also handed straight to BLEManager.setBindAuth.
     */
    private int[] authCode;
    /**
     * Name filter set by startScan; when it is empty, every device whose address is not yet in
     * macList is reported.
     */
    private String filterName;
    /**
     * When true, devices in DFU mode also pass the filters in findDevice, even if their names do
     * not match.
     */
    private boolean isFilterOTA;
    /**
     * 绑定手环
     */
    public void sendBindCmd() {
        // Re-entry guard: a second call during a running bind only logs, so the first attempt's
        // timeout and sync continue undisturbed.
        if (state == STATE_BIND_ING) {
            DebugLog.printInfo("已经绑定过程中.......");
        } else {
            state = STATE_BIND_ING;
            DebugLog.printInfo("开始绑定.......");
            DebugLog.printInfo("开始绑定");
            LogUtil.d("开始绑定");
            // Passing false marks a bind without a code, so when the config sync ends,
            // configCallBack sends the bind command through baseADDevice.setBind.
            uploadServerConfig(false);
            // Clearing every pending message leaves at most one bind timeout armed, and it also
            // cancels a pending reconnect posted by scanConnect.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String title = "绑定超时 .......state：" + state;
                    DebugLog.printInfo(title);
                    LogUtil.d(title);
                    // bindFaild acts only while the state is still STATE_BIND_ING, so this timeout
                    // does nothing if the bind has already ended.
                    bindFaild();
                }
            }, TIME_BIND_OUT);
        }
    }

    /**
     * 获取验证码
     *
     * @param baseCallback
     */
    public void getAuthCode(BaseCallback baseCallback) {
        DebugLog.printInfo("获取验证码.......");
        LogUtil.d("获取验证码");
        // The code is obtained from the connected device and delivered asynchronously through
        // baseCallback; the presenter state is not changed.
        baseADDevice.getAuthCode(baseCallback);
    }

    /**
     * 带验证码绑定
     *
     * @param authCode 验证码
     */
    public void sendBindAndAuthCode(int[] authCode) {
        // Unlike sendBindCmd, this arms no timeout and starts no config sync here; the sync starts
        // in myBindCallBack.onSuccess.
        if (state == STATE_BIND_ING) {
            DebugLog.printInfo("已经绑定过程中.......");
        } else {
            this.authCode = authCode;
            state = STATE_BIND_ING;
            DebugLog.printInfo("开始绑定(带验证码的绑定)...");
            LogUtil.d("开始绑定(带验证码的绑定)...");
            // The listener is registered before setBindAuth so that a fast result from the SDK is
            // not missed.
            BLEManager.registerBindCallBack(myBindCallBack);
            BLEManager.setBindAuth(authCode);
        }
    }

    /**
     * Receives the result of a bind that uses a code; every terminal callback unregisters it, so
     * later SDK bind events do not reach this presenter.
     */
    BaseNewADDevice.MyBindCallBack myBindCallBack = new BaseNewADDevice.MyBindCallBack() {

        @Override
        public void onNeedAuth() {
            DebugLog.printInfo("带验证码的手环,onNeedAuth .......");
        }

        @Override
        public void onSuccess() {
            DebugLog.printInfo("手环发送绑定命令成功（带验证码的手环）....... 然后开始获取同步配置信息：");
            LogUtil.d("手环发送绑定命令成功（带验证码的手环）....... 然后开始获取同步配置信息：");
            // The sync starts with isAuthCodeBind true, and bindSuccess runs at once, so the bind
            // is already reported before the sync ends; the later configCallBack results then see
            // a state that is no longer STATE_BIND_ING.
            uploadServerConfig(true);
            bindSuccess();
            BLEManager.unregisterBindCallBack(this);
        }

        @Override
        public void onCancel() {

            DebugLog.printInfo("手环发送绑定命令被取消（带验证码的手环）.......");
            LogUtil.d("手环发送绑定命令被取消（带验证码的手环）.......");
            bindFaild();
            BLEManager.unregisterBindCallBack(this);

        }

        @Override
        public void onFailed(BindCallBack.BindFailedError error) {
            // The base handling runs before this presenter marks the bind as failed.
            super.onFailed(error);
            DebugLog.printInfo("手环发送绑定命令失败（带验证码的手环）.......");
            LogUtil.d("手环发送绑定命令失败（带验证码的手环）.......");
            bindFaild();
            BLEManager.unregisterBindCallBack(this);
        }

    };
    /**
     * Drives the profile sync that precedes every bind: onStart queues the user info, and each of
     * the three terminal callbacks sets isBindSynsConfigEnd and chooses the next step from
     * isAuthCodeBind.
     */
    SyncCallBack.IConfigCallBack configCallBack = new SyncCallBack.IConfigCallBack() {

        @Override
        public void onStart() {
            isBindSynsConfigEnd = false;
            //同步个人信息
            UserInfoDomain userInfoDomain = SolmeZaPlusDao.getPlusInstance().getUserInfo();
            // Without a stored profile, nothing is queued and the sync still proceeds.
            if (userInfoDomain != null) {
                DebugLog.printInfo(userInfoDomain.toString());

                UserInfo userInfo = new UserInfo();
                // The casts truncate, so a stored height of 172.9 is sent as 172.
                userInfo.height = (int) userInfoDomain.getHeight();
                userInfo.weight = (int) userInfoDomain.getWeight();
                userInfo.gender = userInfoDomain.getGender();
                BLEManager.setUserInfoPending(userInfo);
            }

            // Logs the SDK's local copy of the user info, not the object queued above.
            String title = "同步配置信息开始 .......onStart：" + LocalDataManager.getUserInfo().toString();
            DebugLog.printInfo("setConfig-->" + title);
            LogUtil.d(title);
        }

        @Override
        public void onStop() {
            isBindSynsConfigEnd = true;
            DebugLog.printInfo("setConfig-->" + "同步配置信息 .......onStop");
            LogUtil.d("同步配置信息 .......onStop isAuthCodeBind:" + isAuthCodeBind);

            // Without a code, the bind command is sent whether the sync stopped, succeeded or
            // failed, and its result arrives in bindCallBack.
            if (!isAuthCodeBind) {
                baseADDevice.setBind(bindCallBack);
            } else {
                //绑定失败
                bindFaild();
            }
            BLEManager.unregisterSyncConfigCallBack(configCallBack);
        }

        @Override
        public void onSuccess() {
            isBindSynsConfigEnd = true;
            DebugLog.printInfo("setConfig-->" + "同步配置信息 .......onSuccess");
            LogUtil.d("同步配置信息 .......onSuccess isAuthCodeBind:" + isAuthCodeBind);
            if (!isAuthCodeBind) {
                baseADDevice.setBind(bindCallBack);
            } else {
                bindSuccess();
            }
            BLEManager.unregisterSyncConfigCallBack(configCallBack);
        }

        @Override
        public void onFailed() {
            isBindSynsConfigEnd = true;
            DebugLog.printInfo("setConfig-->" + "同步配置信息 .......onFailed");
            LogUtil.d("同步配置信息 .......onFailed isAuthCodeBind:" + isAuthCodeBind);
            if (!isAuthCodeBind) {
                baseADDevice.setBind(bindCallBack);
            } else {
                bindSuccess();
            }

            BLEManager.unregisterSyncConfigCallBack(this);

        }
    };

    /**
     * 同步配置信息
     */
    private void synConfig() {
        // Set false here and back to true by any terminal callback of configCallBack, which lets
        // callers poll isBindSynsConfigEnd while a sync runs.
        isBindSynsConfigEnd = false;
        DebugLog.printInfo("开始同步配置信息 ......");
        LogUtil.d("开始同步配置信息 ......");
        // Unregistering first keeps configCallBack from being registered twice across repeated
        // binds.
        BLEManager.unregisterSyncConfigCallBack(configCallBack);

        BLEManager.registerSyncConfigCallBack(configCallBack);
        BLEManager.startSyncConfigInfo();
    }

    private void uploadServerConfig(boolean isAuthCodeBind) {

        // Must be stored before the sync starts, because configCallBack reads it only when the
        // sync ends.
        this.isAuthCodeBind = isAuthCodeBind;
        // bleDevice must already have been set by connect or initConnect, since its name selects
        // the SDK configuration.
        DebugLog.printInfo("bindDevice-->setConfig-->同步配置信息至手环：" + bleDevice.toString());
        DeviceConfigUtil.updateSDKConfig(bleDevice.mDeviceName);
        synConfig();

    }

    /**
     * Result of the bind command sent after the sync when no code is used; failure goes through
     * bindFaild, so it is reported only while the bind is still in progress.
     */
    private BaseCallback bindCallBack = new BaseCallback<Boolean>() {
        @Override
        public void success(Boolean o) {
            DebugLog.printInfo("手环发送绑定命令成功（不带验证码的手环）.......：");
            LogUtil.d("手环发送绑定命令成功（不带验证码的手环）.......：");
            bindSuccess();
        }

        @Override
        public void error(AGException e) {
            String result = "手环绑定失败（不带验证码的）.......error：" + (e != null ? e.toString() : "e is null");
            DebugLog.printInfo(result);
            LogUtil.d(result);

            //绑定失败
            bindFaild();
        }
    };


    /**
     * 绑定失败
     */
    private void bindFaild() {
        // Only an attempt still in progress can fail, so a timeout, a cancel and an SDK error
        // together notify the listener at most once per attempt.
        if (state == STATE_BIND_ING) {
            DebugLog.printInfo("正在绑定过程中.....");
            state = STATE_BIND_FAILD;
            handler.removeCallbacksAndMessages(null);
            if (iBindCallBack != null) {
                iBindCallBack.bindFaild();
            }
        }

    }

    /**
     * 绑定成功
     */
    private void bindSuccess() {
        // Has no state guard: every call sets success, cancels pending handler work, persists
        // bleDevice again and notifies the listener.
        String result = "绑定成功 .......bindSuccess：";
        DebugLog.printInfo(result);
        LogUtil.d(result);
        state = STATE_BIND_SUCCESS;
        handler.removeCallbacksAndMessages(null);

        // Stores true under this preference key on every successful bind.
        SPUtils.put("FIRST_SYNC_DEVICE_KEY", true);

        if (bleDevice != null) {
            VelreRelDao.getInstance().saveDevice(bleDevice);
        }
        if (iBindCallBack != null) {
            iBindCallBack.bindSuccess();
        }
    }

    /**
     * True before any sync and after a sync finishes; false from synConfig until configCallBack
     * receives a terminal event.
     */
    public boolean isBindSynsConfigEnd() {
        return isBindSynsConfigEnd;
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public DeviceBindPresenterCard setiBindCallBack(IBindCallBack iBindCallBack) {
        this.iBindCallBack = iBindCallBack;
        return this;
    }

    public void removeCallBack() {
        iBindCallBack = null;
    }

    @Override
    public void destroy() {
        // Clears the connect listener and the bind listener and resets connectState; the bind
        // state and the SDK registrations made here stay as they are.
        super.destroy();
        iConnctCallBack = null;
        iBindCallBack = null;
        connectState = STATE_CONNECT_NONE;
    }

    private IBindCallBack iBindCallBack;

    private IScanCallBack iScanCallBack;
    private IConnctCallBack iConnctCallBack;

    /**
     * A separate handler for the connect timeout, so removeCallbacksAndMessages on the bind
     * handler does not cancel it, and the reverse.
     */
    private Handler connectHandler = new Handler();
    /**
     * Addresses already reported in the current scan; an address is added only when its device
     * passes the filter, so rejected devices are checked again on every advertisement.
     */
    private List<String> macList = new ArrayList<>();

    /**
     * Every listener here is notified of connect results; iConnctCallBack holds only the most
     * recent one.
     */
    private List<IConnctCallBack> iConnctCallBackList = new ArrayList<>();
    /**
     * Saved by the three-argument connect and read only for logging.
     */
    private boolean connectAndGetFunction = false;

    /**
     * 发现连接设备
     */
    private void findDevice(final BLEDevice bleDevice) {
        // False after scanConnect has started a reconnect, so scan results that arrive meanwhile
        // are ignored.
        if (!isScanCallBack) {
            return;
        }

        String macAddress = bleDevice.mDeviceAddress;
        if (macList.contains(macAddress)) {
            DebugLog.printInfo("bindDevice-->macAddress is contain：" + bleDevice.toString());
            LogUtil.d("macAddress is contain：" + bleDevice.toString());
        } else {

            // The filter and the listener call run in a runnable posted through ThreadUtil, after
            // the address check above.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    if (iScanCallBack != null) {
                        // With no filter, any device is accepted, including ones in DFU mode and
                        // ones without a name.
                        if (TextUtils.isEmpty(filterName)) {
                            bleDeviceList.add(bleDevice);
                            macList.add(bleDevice.mDeviceAddress);
                            iScanCallBack.onFind(BleDevice.BLEDevice2BleDevice(bleDevice));
                        } else {
                            if (!TextUtils.isEmpty(bleDevice.mDeviceName)) {
                                // Substring match: with filterName "DH132 Pro", a device named
                                // "DH132-AB" that is not in DFU mode is accepted, and any DFU-mode
                                // device is accepted when isFilterOTA is set.
                                if (filterName.contains("DH132")){
                                    if ((bleDevice.mDeviceName.contains("DH132") && !bleDevice.mIsInDfuMode)
                                            || (isFilterOTA && bleDevice.mIsInDfuMode)) {
                                        DebugLog.printInfo(" debug_log [callback filterDevice] filterName:" + filterName + " -- mDeviceName:" + bleDevice.mDeviceName);
                                        LogUtil.d("[callback filterDevice]：bleDevice.mDeviceName:" + bleDevice.mDeviceName + " Mac:" + bleDevice.mDeviceAddress);
                                        bleDeviceList.add(bleDevice);
                                        DebugLog.printInfo("bindDevice-->[bleDevice add list]：" + bleDevice.toString());

                                        macList.add(bleDevice.mDeviceAddress);

                                        iScanCallBack.onFind(BleDevice.BLEDevice2BleDevice(bleDevice));
                                    }
                                }else if (filterName.contains("DH130")){
                                    if ((bleDevice.mDeviceName.contains("DH130") && !bleDevice.mIsInDfuMode)
                                            || (isFilterOTA && bleDevice.mIsInDfuMode)) {
                                        DebugLog.printInfo(" debug_log [callback filterDevice] filterName:" + filterName + ",bleDevice.mDeviceName:" + bleDevice.mDeviceName );
                                        LogUtil.d("[callback filterDevice]：bleDevice.mDeviceName:" + bleDevice.mDeviceName + " Mac:" + bleDevice.mDeviceAddress);
                                        bleDeviceList.add(bleDevice);
                                        DebugLog.printInfo("bindDevice-->[bleDevice add list]：" + bleDevice.toString());

                                        macList.add(bleDevice.mDeviceAddress);

                                        iScanCallBack.onFind(BleDevice.BLEDevice2BleDevice(bleDevice));
                                    }
                                }else {
                                    // Because of the final !mIsInDfuMode term, this check accepts
                                    // only devices outside DFU mode whose name is "DH115Plus HR"
                                    // or equals the filter, given that the filter is "DH115 plus
                                    // HR" or the OTA clause holds; for example, filter "DH115 plus
                                    // HR" with device "DH115Plus HR" passes.
                                    if ((filterName.equals("DH115 plus HR") || (isFilterOTA && bleDevice.mIsInDfuMode))
                                            && (bleDevice.mDeviceName.equals("DH115Plus HR") || filterName.equals(bleDevice.mDeviceName)) && !bleDevice.mIsInDfuMode) {
                                        DebugLog.printInfo(" debug_log filterName:" + filterName + ",bleDevice.mDeviceName:" + bleDevice.mDeviceName );
                                        LogUtil.d("[callback filterDevice]：bleDevice.mDeviceName:" + bleDevice.mDeviceName + " Mac:" + bleDevice.mDeviceAddress);
                                        bleDeviceList.add(bleDevice);
                                        DebugLog.printInfo("bindDevice-->[bleDevice add list]：" + bleDevice.toString());

                                        macList.add(bleDevice.mDeviceAddress);

                                        iScanCallBack.onFind(BleDevice.BLEDevice2BleDevice(bleDevice));
                                    }
                                    // && binds tighter than ||, so this reads as an exact name
                                    // match outside DFU mode, or any DFU-mode device when
                                    // isFilterOTA is set.
                                    if (filterName.equals(bleDevice.mDeviceName)&& !bleDevice.mIsInDfuMode
                                            || (isFilterOTA && bleDevice.mIsInDfuMode)) {
                                        DebugLog.printInfo(" debug_log filterName:" + filterName + ",bleDevice.mDeviceName:" + bleDevice.mDeviceName );
                                        LogUtil.d("[callback filterDevice]：bleDevice.mDeviceName:" + bleDevice.mDeviceName + " Mac:" + bleDevice.mDeviceAddress);
                                        bleDeviceList.add(bleDevice);
                                        DebugLog.printInfo("bindDevice-->[bleDevice add list]：" + bleDevice.toString());

                                        macList.add(bleDevice.mDeviceAddress);

                                        iScanCallBack.onFind(BleDevice.BLEDevice2BleDevice(bleDevice));
                                    }
                                }
                            }

                        }

                    }

                }
            });

        }
    }

    private void scanFinished() {
        // Suppressed during a reconnect, like findDevice, so the listener gets no finish event for
        // a scan it has stopped following.
        if (!isScanCallBack) {
            return;
        }
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (iScanCallBack != null) {
                    iScanCallBack.onFinish();
                }
            }
        });
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        DebugLog.printInfo(LogUtil.bugPath + "结束扫描.........");
        // Posted through ThreadUtil like startScan, so a stop issued right after a start runs
        // after it.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                BLEManager.stopScanDevices();
            }
        });
    }

    public void unBind(BaseCallback baseCallback, boolean isDelete) {

        // True sends the normal unbind; false sends enforceUnBind. Both results go to
        // baseCallback.
        if (isDelete) {
            DebugLog.printInfo(" debug_log  unBind------isDelete ");
            baseADDevice.unBind(baseCallback);
        } else {
            DebugLog.printInfo(" debug_log  enforceUnBind------isDelete ");
            baseADDevice.enforceUnBind(baseCallback);
        }

    }

    public void startScan(String filterName, boolean isFilterOTA, boolean isContinueScan) {
        this.filterName = filterName;
        this.isFilterOTA = isFilterOTA;

        // A continued scan keeps the earlier results, so devices already reported are not reported
        // again; the filter settings are replaced on every call.
        if (!isContinueScan) {
            macList.clear();
            bleDeviceList.clear();
        }

        // Turns reporting back on after a reconnect has suppressed it.
        isScanCallBack = true;
        DebugLog.printInfo("开始扫描........." );
        LogUtil.d("..............开始扫描................");
        ThreadUtil.post(() -> {
            BLEManager.startScanDevices();
        });
    }

    /**
     * Devices accepted by the filter; connect searches this list by address to reuse the full
     * scanned record.
     */
    private List<BLEDevice> bleDeviceList = new ArrayList<>();

    private void scanConnect(final String mac) {
        // The address argument is not used; the retry reconnects to the current bleDevice after
        // 2000 ms, posted on the bind handler.
        isScanCallBack = false;

        DebugLog.printInfo("断开连接，继续去连");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                baseADDevice.connect(bleDevice);
            }
        }, 2000);
    }

    /**
     * Clears the listener first, so a result already posted through ThreadUtil sees null and is
     * dropped.
     */
    public void removeScanCallback() {
        iScanCallBack = null;
        if (sdkIScanCallBack != null) {
            BLEManager.unregisterScanCallBack(sdkIScanCallBack);
        }
    }

    public void removeConnCallback(IConnctCallBack iConnctCallBack) {
        // Removes the given listener from the list but clears the current listener whichever one
        // it was.
        iConnctCallBackList.remove(iConnctCallBack);
        this.iConnctCallBack = null;
    }

    /**
     * 开始连接
     */
    public void connect(final BLEDevice bleDevice, final IConnctCallBack iConnctCallBack) {
        connect(bleDevice.mDeviceAddress, iConnctCallBack);
    }

    @Deprecated
    public void connect(final String mac) {
        // A null listener is added to the list by connect; the notification loops skip null
        // entries.
        connect(mac, null);
    }

    public void connect(final String mac, final IConnctCallBack iConnctCallBack) {
        connect(mac, false, iConnctCallBack);
    }

    public void initConnect(BLEDevice bleDevice, IConnctCallBack iConnctCallBack) {
        // Equality decides whether the device changed; only a new device resets both states and
        // drops the current link.
        if (!bleDevice.equals(this.bleDevice)) {
            this.bleDevice = bleDevice;
            initParam();
            BLEManager.disConnect();

        }
            // The reconnect always runs after 2000 ms, even when the device is unchanged and
            // nothing was disconnected.
            ThreadUtil.postDelayed(2000, new Runnable() {
                @Override
                public void run() {
                    connect(DeviceBindPresenterCard.this.bleDevice.mDeviceAddress, iConnctCallBack);
                }
            });

    }

    public void connect(final String mac, final boolean connectAndGetFunction, final IConnctCallBack iConnctCallBack) {//connectAndGetFunction:是否是连接和获取功能列表
        // An empty or null address is a caller error and throws at once, before any state changes.
        if (TextUtils.isEmpty(mac)) {
            throw new IllegalArgumentException("mac 不能为空....");
        }
        DebugLog.printInfo("bindDevice-->bleDeviceList：" + bleDeviceList.size());
        // The first scanned record with the same address replaces bleDevice, keeping its name for
        // the later bind configuration.
        for (BLEDevice bleDevice1 : bleDeviceList) {
            DebugLog.printInfo("bindDevice-->bleDeviceList：" + bleDevice1.toString());
            if (mac.equals(bleDevice1.mDeviceAddress)) {
                DebugLog.printInfo("bindDevice-->找到连接的device：" + bleDevice1.toString());
                bleDevice = bleDevice1;
                break;
            }
        }

        // With no scanned match, and a current device at another address, a bare record carrying
        // only the address is used.
        if (bleDevice == null || !mac.equals(bleDevice.mDeviceAddress)) {
            bleDevice = new BLEDevice();
        }
        bleDevice.mDeviceAddress = mac;

            // With Bluetooth off, listeners get a failure at once and connectState becomes failed.
            if (!BleScanTool.getInstance().isBluetoothOpen()) {
                DebugLog.printInfo(" debug_log 蓝牙未打开.........");
                handConnFaildCallBack();
                return;
            }
            // Scanning stops before the connect; bleDevice has already been updated above, even if
            // the next check returns.
            stopScan();

            // Only one connect runs at a time; a call during a connect returns without registering
            // its listener.
            if (connectState == STATE_CONNECT_ING) {
                DebugLog.printInfo(" debug_log 已经在连接了......");
                return;
            }
            connectState = STATE_CONNECT_ING;

            this.connectAndGetFunction = connectAndGetFunction;
            this.iConnctCallBack = iConnctCallBack;

            // The containment check stops one listener from being notified twice per result.
            if (!iConnctCallBackList.contains(iConnctCallBack)) {
                iConnctCallBackList.add(iConnctCallBack);
            }

            connectHandler.removeCallbacksAndMessages(null);
            // After 30 s, listeners get a failure only if the connect is still in progress; a
            // connect that has already succeeded or failed is left alone.
            connectHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DebugLog.printInfo(" debug_log  连接超时了----------------------");
                    if (connectState == STATE_CONNECT_ING) {
                        handConnFaildCallBack();
                    }
                }
            }, TIME_CONNECT_OUT);

            // Unregister before register so repeated connects leave one registration; success and
            // failure both unregister it later.
            BLEManager.unregisterConnectCallBack(connectCallBack);
            BLEManager.registerConnectCallBack(connectCallBack);

            if (bleDevice == null)
                throw new IllegalArgumentException(" debug_log bleDevice 参数不能为空");

            DebugLog.printInfo(" debug_log  DevicePresenterCard开始发起连接----------------------");
            baseADDevice.connect(bleDevice);
    }

    /**
     * 初始化参数和状态
     */
    private void initParam() {
        // Both constants are -1, so both the bind state and the connect state return to their idle
        // value.
        connectState = STATE_BIND_NONE;
        state = STATE_CONNECT_NONE;
        DebugLog.printInfo("重置状态...");
    }

    public void removeConn(IConnctCallBack iConnctCallBack) {
        // Removes the listener from the list only; the current listener field is left set.
        if (iConnctCallBackList.contains(iConnctCallBack)) {
            iConnctCallBackList.remove(iConnctCallBack);
        }
    }

    private void connectSuccess() {
        // After the link is up, the function list is requested 2000 ms later, and listeners hear
        // of the connect only when IGetFunctionCallBack succeeds.
        ThreadUtil.postDelayed(2000, new Runnable() {
            @Override
            public void run() {
                DebugLog.printInfo(" debug_log connectAndGetFunction:" + connectAndGetFunction);

                baseADDevice.getFunctionInfos(new IGetFunctionCallBack());
            }
        });
    }

    private void handConnSuccessCallback() {
        // Cancels the connect timeout, so a success cannot later be followed by a timeout failure.
        connectState = STATE_CONNECT_SUCCESS;
        connectHandler.removeCallbacksAndMessages(null);
        for (IConnctCallBack iConnctCallBack : iConnctCallBackList) {
            if (iConnctCallBack != null) {
                DebugLog.printInfo(LogUtil.bugPath + iConnctCallBack.toString());
                iConnctCallBack.connectSuccess();
            }
        }
    }

    private void handConnFaildCallBack() {
        // The timeout is not cancelled here; when it fires, connectState is no longer
        // STATE_CONNECT_ING, so no second failure is sent.
        connectState = STATE_CONNECT_FAILD;
        BLEManager.unregisterConnectCallBack(connectCallBack);
        for (IConnctCallBack iConnctCallBack : iConnctCallBackList) {
            if (iConnctCallBack != null) {
                iConnctCallBack.connectFaild();
            }
        }
    }

    /**
     * Link events from the SDK: a success unregisters and starts reading the function list, while
     * a failure during a connect schedules scanConnect. Failures therefore retry every 2 s until
     * the 30-second timeout sets the state to failed and unregisters.
     */
    private BaseConnCallBack connectCallBack = new BaseConnCallBack() {
        @Override
        public void onConnectSuccess() {
            DebugLog.printInfo(" debug_log DeviceBindPresenterCard onConnectSuccess ");
            connectSuccess();
            BLEManager.unregisterConnectCallBack(this);
        }

        @Override
        public void onConnectFailed() {
            DebugLog.printInfo(" debug_log DeviceBindPresenterCard onConnectFailed ");
            if (connectState == STATE_CONNECT_ING) {
                scanConnect(bleDevice.mDeviceAddress);
            }
        }

        @Override
        public void onInitCompleted() {
            super.onInitCompleted();
            DebugLog.printInfo(" debug_log DeviceBindPresenterCard onInitCompleted ");
        }
    };

    /**
     * 状态码
     */
    private int state = STATE_BIND_NONE;
    /**
     * Holds one of the STATE_CONNECT_* values, separate from the bind state; starts idle at -1.
     */
    private int connectState = STATE_CONNECT_NONE;

    private static final int TIME_CONNECT_OUT = 30 * 1000;
    /**
     * Not final because the constructor may raise it for certain phone models.
     */
    private static int TIME_BIND_OUT = 30 * 1000;

    /**
     * The bind and connect constants share the values 0, 1, 2 and -1, so the two fields are
     * compared only with their own family.
     */
    private static final int STATE_BIND_ING = 0;
    private static final int STATE_BIND_FAILD = 1;
    private static final int STATE_BIND_SUCCESS = 2;
    private static final int STATE_BIND_NONE = -1;

    private static final int STATE_CONNECT_ING = 0;
    private static final int STATE_CONNECT_FAILD = 1;
    private static final int STATE_CONNECT_SUCCESS = 2;
    private static final int STATE_CONNECT_NONE = -1;

    /**
     * Starts true so that callers polling before any bind see no sync in progress.
     */
    private boolean isBindSynsConfigEnd = true;
    /**
     * Gate for scan reports: set by startScan, cleared by scanConnect.
     */
    private boolean isScanCallBack = false;

    /**
     * The target device, set by connect or initConnect and then read by the bind steps and the
     * reconnect.
     */
    private BLEDevice bleDevice;


    /**
     * Completes a connect: on success it reports once, guarded by connectState; on error it only
     * logs, so the pending 30-second timeout then reports the failure.
     */
    private class IGetFunctionCallBack implements BaseCallback {

        @Override
        public void success(Object o) {

            DebugLog.printInfo(LogUtil.bugPath + "获取功能列表成功.........connectAndGetFunction:" + connectAndGetFunction);
            if (connectState != STATE_CONNECT_SUCCESS) {
                handConnSuccessCallback();
            }

        }

        @Override
        public void error(AGException e) {
            DebugLog.printInfo(LogUtil.bugPath + "获取功能列表.........失败:");
        }
    }

    /**
     * Implemented by the caller that starts scans; the presenter calls it from runnables posted
     * through ThreadUtil.
     */
    public interface IScanCallBack {
        void onFind(BleDevice bleDevice);

        void onFinish();
    }


    /**
     * Receives the bind result; bindFaild fires at most once per attempt, while bindSuccess has no
     * such guard.
     */
    public interface IBindCallBack {
        void bindFaild();

        void bindSuccess();
    }


    /**
     * Listeners kept in iConnctCallBackList; each gets one result per connect, unless the
     * Bluetooth check fails first.
     */
    public interface IConnctCallBack {
        void connectSuccess();

        void connectFaild();
    }
}
