/*
 * Runs a firmware update over BLE and reports its progress to an attached IDfuUpdate view.
 * startDfu builds a DFUConfig from the device domain and the file path, registers one inner
 * listener and starts the update. The listener sets a ten-minute timeout when it is created and
 * uploads step logs 2 and 3. On success, failure or cancel it cancels that timeout and forwards
 * the outcome to the view. A success also resets the stored resume progress, uploads the step 4
 * log and rewrites the stored device basic info. Helper checks show a toast for the first
 * Bluetooth condition that fails.
 */
package cn.velrerel.ido.ui.coolplay.mvp;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.activity.mvp.UpDateDfuLogStatePresenter;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.DfuFirmwareBeanRes;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.dfu.DFUConfig;
import com.vallelia.ble.dfu.DFUState;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.ble.BleManager;

public class DfuUpdatePresent extends UpDateDfuLogStatePresenter<IDfuUpdate> {
    /**
     * Shared by startDfu, the listener's own callbacks, onUpgradeFinished and stopDfu; once
     * created it is kept and reused by later startDfu calls.
     */
    private MyDfuStateListener dfuStateListener;


    /**
     * 获取设备型号名称
     */
    public String getDeviceModelName(Context context){
        //从中文英文名数组中取对应的设备名称
        //拿到型号名称中英文对应的数组
        String modelNameEn = VelreRelDao.getInstance().getDevice().getName();
        // The two arrays are read in parallel, so entry i of device_model maps to entry i of
        // device_model_zn; both resources must keep the same order and length.
        String[] modelNameZn = context.getResources().getStringArray(R.array.device_model_zn);
        String[] modelNameArray = context.getResources().getStringArray(R.array.device_model);
        String modelName = "";
        for (int i = 0; i < modelNameArray.length; i++) {
            // A null or empty stored name matches nothing and falls through to return "". A name
            // equal to the third entry of device_model returns the third entry of device_model_zn.
            if(!TextUtils.isEmpty(modelNameEn)&&modelNameEn.equals(modelNameArray[i])){
                return modelNameZn[i];
            }
        }
        return modelName;
    }

    /**
     * 检查蓝牙是否可用并连接成功
     */
    public boolean isBleReadyAndConnected(){
        boolean flag = false;
        // A null default adapter means the phone has no Bluetooth support. The checks run in
        // order, so only the first failing condition shows a toast.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter == null){
            ToastUtil.showToast(VelreRel.getInstance(), VelreRel.getInstance().getString(R.string.phone_has_no_ble));
        } else if(!adapter.isEnabled()){
            ToastUtil.showToast(VelreRel.getInstance(), VelreRel.getInstance().getString(R.string.phone_ble_close));
        } else {
            // The connection state comes from BleManager, a different manager class from the
            // BLEManager used to run the update.
            flag = BleManager.getInstance().isDeviceConnected();
            if(!flag){
                ToastUtil.showToast(VelreRel.getInstance(), VelreRel.getInstance().getString(R.string.device_dfu_no_hint));
            }
        }
        return flag;
    }

    /**
     * 检查蓝牙是否可用
     */
    public boolean isBleAvailable(){
        // The same adapter checks as isBleReadyAndConnected, without the device connection check.
        boolean flag = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter == null){
            ToastUtil.showToast(VelreRel.getInstance(), VelreRel.getInstance().getString(R.string.phone_has_no_ble));
        } else if(!adapter.isEnabled()){
            ToastUtil.showToast(VelreRel.getInstance(), VelreRel.getInstance().getString(R.string.phone_ble_close));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 提供deviceDomain源和最新的固件包
     * @param deviceDomain
     */
    public void startDfu(DeviceDomain deviceDomain,String credentialFilePath){
        setDeviceDomain(deviceDomain);
        DFUConfig params = new DFUConfig();
        DebugLog.printInfo("dfuUpdate--->开始升级 deviceDomain " + deviceDomain.toString());

        // An empty device id, MAC address or file path is not set on the config, so DFUConfig
        // keeps its own value for that field.
        String deviceId = deviceDomain.getDeviceId();
        if (!TextUtils.isEmpty(deviceId))
            params.setDeviceId(deviceId);

        String macAddress = deviceDomain.getMacAddress();
        if (!TextUtils.isEmpty(macAddress))
            params.setMacAddress(macAddress);

        if (!TextUtils.isEmpty(credentialFilePath))
            params.setFilePath(credentialFilePath);

        DebugLog.printInfo("dfuUpdate--->---- dfuUpdate start---- ");
        LogUtil.writeDfuLog("[UpdateDfu] start---->");

        // The listener is created, and its timeout set, only on the first call; later calls reuse
        // it without setting a new timeout.
        if (dfuStateListener == null){
            dfuStateListener = new MyDfuStateListener().startTimeout();
        }
        DebugLog.printInfo("dfuUpdate--->dfuUpdate addDFUStateListener");
        LogUtil.writeDfuLog("[UpdateDfu] addDFUStateListener");
        // The listener is registered before startDFU so it receives callbacks raised as the update
        // starts.
        BLEManager.addDFUStateListener(dfuStateListener);
        BLEManager.startDFU(params);
    }


    private class MyDfuStateListener implements DFUState.IListener {

        /**
         * The no-argument Handler binds to the looper of the thread that builds the listener, and
         * the timeout runs on that thread.
         */
        Handler handler = new Handler();
        /**
         * Stays true until the first progress of at least 1 is reported, so the step 3 log is
         * uploaded at most once for the life of this listener object.
         */
        private boolean progressReported = true;

        public MyDfuStateListener() {
        }

        public MyDfuStateListener startTimeout() {
            // The delay is 10 × 60 × 1000 = 600000 ms, ten minutes. When it expires, the code only
            // removes the listener and reports a failure of type OTHER; it makes no call to stop
            // the transfer.
            handler.postDelayed(() -> {
                DebugLog.printInfo("dfuUpdate---> 固件升级超时了10分钟------- ");
                handler.removeCallbacksAndMessages(null);
                //超时退出升级
                if (DfuUpdatePresent.this.dfuStateListener != null) {
                    BLEManager.removeDFUStateListener(DfuUpdatePresent.this.dfuStateListener);
                }
                if (isViewAttached())
                    getView2().onDfuFailed(DFUState.FailReason.OTHER);

            }, 10 * 60 * 1000);
            return this;
        }

        @Override
        public void onPrepare() {
            DebugLog.printInfo("dfuUpdate--->MyDfuStateListener onPrepare ");

            LogUtil.writeDfuLog("[MyDfuStateListener] onPrepare-----");
            //上传
            LogUtil.writeDfuLog("[start uploadLog] recordDfu Step2--upload onPrepare log");
            // Entering the prepare phase uploads the step 2 log before the view is told the update
            // is prepared.
            uploadDfuLog("firmware/recordStep2");

            if (isViewAttached()) getView2().onDfuPrepared();
        }

        @Override
        public void onDeviceInDFUMode() {
            DebugLog.printInfo("dfuUpdate--->MyDfuStateListener onDeviceInDFUMode ");
            LogUtil.writeDfuLog("[MyDfuStateListener] onDeviceInDFUMode-----");
        }

        @Override
        public void onProgress(int progress) {
            DebugLog.printInfo("dfuUpdate--->MyDfuStateListener onProgress " + progress);
            //首次收到大于0的进度时上传一次记录
            if(progress >= 1&&progressReported){
                LogUtil.writeDfuLog("[MyDfuStateListener] onProgress = " + progress + "[uploadLog] recordDfu Step3--upload onProgress > 0 log");
                //上传
                LogUtil.writeDfuLog("[start uploadLog] recordDfu Step3--upload onProgress > 0 log");
                progressReported = false;
                uploadDfuLog("firmware/recordStep3");
            }

            // Every progress value, including 0, goes to the view.
            if (isViewAttached())
                getView2().isLightColor(progress);
        }

        @Override
        public void onSuccess() {
            DebugLog.printInfo("dfuUpdate--->MyDfuStateListener onSuccess ");
            LogUtil.writeDfuLog("[MyDfuStateListener] onSuccess");
            // Both success callbacks cancel the timeout before they run the same finish path, so
            // the timeout cannot report a failure after a success.
            handler.removeCallbacksAndMessages(null);
            onUpgradeFinished();
        }

        @Override
        public void onSuccessAndNeedToPromptUser() {
            DebugLog.printInfo("dfuUpdate--->MyDfuStateListener onSuccessAndNeedToPromptUser");
            LogUtil.writeDfuLog("[MyDfuStateListener] onSuccessAndNeedToPromptUser");
            handler.removeCallbacksAndMessages(null);
            onUpgradeFinished();
        }

        @Override
        public void onRetry(int progress) {
        }

        @Override
        public void onFailed(DFUState.FailReason error) {
            DebugLog.printInfo("dfuUpdate--->MyDfuStateListener onFailed " + error);
            LogUtil.writeDfuLog("[MyDfuStateListener] onFailed " + error);
            // On failure the timeout is cancelled and the listener removed before the error is
            // passed on unchanged.
            handler.removeCallbacksAndMessages(null);
            if (DfuUpdatePresent.this.dfuStateListener != null) {
                BLEManager.removeDFUStateListener(DfuUpdatePresent.this.dfuStateListener);
            }
            if (isViewAttached())
                getView2().onDfuFailed(error);
        }

        @Override
        public void onCanceled() {
            DebugLog.printInfo("dfuUpdate---> onCanceled ");
            LogUtil.writeDfuLog("[MyDfuStateListener] onCanceled");
            handler.removeCallbacksAndMessages(null);
            if (DfuUpdatePresent.this.dfuStateListener != null) {
                BLEManager.removeDFUStateListener(DfuUpdatePresent.this.dfuStateListener);
            }
            if (isViewAttached())
                getView2().onDfuFailed(DFUState.FailReason.OTHER);
        }
    }


    @Override
    protected void onFirmwareResult(DfuFirmwareBeanRes model) {
        //APP没有做任何反馈
    }

    @Override
    protected void onFirmwareError(AGException e) {
        //APP没有做任何反馈
    }

    /**
     * 固件升级完成
     */
    private void onUpgradeFinished() {
        // The listener is removed first, so no more callbacks arrive while the finish steps run.
        if (dfuStateListener != null) {
            BLEManager.removeDFUStateListener(dfuStateListener);
        }
        //重置断点续传进度
        SPUtils.put("DFU_BREAK_PREOGRESS", 0);
        //上传
        uploadDfuLog("firmware/recordStep4");
        LogUtil.writeDfuLog("[uploadLog] recordDfu Step4--upload succeess log");
        // Runs before the view is told, so the stored info is already updated when onDfuFinished
        // is called.
        saveDeviceBasicInfo();
        if (isViewAttached())
            getView2().onDfuFinished();
    }

    /**
     * 根据本地记录更新设备基本信息
     */
    private void saveDeviceBasicInfo(){
        //保存设备信息 根据是否有绑定过的设备
        String lastBindDevice = (String) SPUtils.get("BING_DEVICE_KEY", "");
        // Nothing is saved unless a bound-device key has been stored.
        if (lastBindDevice == null || lastBindDevice.equals("")) return;
        DeviceDomain device = VelreRelDao.getInstance().getDevice();
        // The device id and battery fields come from the stored device. The firmware version comes
        // from the DFU_UPDATE_VERSION preference, with both id and version parsed from strings to
        // int.
        BasicInfo basicInfo = new BasicInfo();
        //{设备id}
        basicInfo.deivceId = NumUtil.parseIntOrZero(device.getDeviceId());
        //{电量}
        basicInfo.energe = device.getEnerge();
        //{电池充电状态}
        basicInfo.battStatus = device.getBattStatus();
        //{固件版本号}
        basicInfo.firmwareVersion = NumUtil.parseIntOrZero((String) SPUtils.get("DFU_UPDATE_VERSION", ""));
        //保存basicInfo
        VelreRelDao.getInstance().saveDeviceBasicInfo(basicInfo);
    }

    /***
     * 移除升级状态监听
     */
    public void stopDfu() {
        // Only removes the listener. The timeout from startTimeout stays pending, and the listener
        // object is kept for the next startDfu.
        if (dfuStateListener != null) {
            BLEManager.removeDFUStateListener(dfuStateListener);
        }
    }
}
