/*
 * Runs a firmware update for the band and shows its progress. initData reads the target device
 * from the "deviceInfos" extra and the firmware path from SPUtils, and initListeners passes both
 * to DfuUpdatePresent.startDfu; if no device was read, the device stored in VelreRelDao is used
 * instead. The presenter reports back through the IDfuUpdate callbacks: onDfuPrepared first,
 * isLightColor for each progress value, then onDfuFinished or onDfuFailed. Each of these callbacks
 * redraws the wave view and the status texts. A single button's text decides whether a click
 * closes the flow or restarts the update.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.event.DfuRedEvent;
import cn.velrerel.ido.ui.coolplay.mvp.DfuUpdatePresent;
import cn.velrerel.ido.ui.coolplay.mvp.IDfuUpdate;
import cn.velrerel.ido.ui.view.WaveLoadingView;
import cn.velrerel.ido.util.ActivityManageUtil;
import cn.velrerel.ido.util.FileUtils;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.dfu.DFUState;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class CoolDfuUpdateActivity extends BaseActivity implements IDfuUpdate {

    @BindView(R.id.dfu_wave_laod)
    protected WaveLoadingView waveLoadingView;

    @BindView(R.id.tv_device_state)
    protected TextView tvDeviceState;

    @BindView(R.id.tv_dfu_state_clcik)
    protected TextView tvDfuClick;

    @BindView(R.id.tv_dfu_state_cancel)
    protected TextView tvDfuStateCancel;

    @BindView(R.id.tv_hint)
    protected TextView tvHint;

    /*用于重试的记录*/
    private int retryCount;

    /*硬件升级资源文件地址*/
    private String filePath;

    /*关于设备状态的枚举类型*/
    public enum BleState {
        /**
         * State passed with each progress value to WaveLoadingView.updateProgress: BREAK on
         * failure, SUCCESS at 100, UPDATEING while sending, and DEFULT at zero before a start or a
         * retry.
         */
        BLE_CONNECT_BREAK,
        BLE_CONNECT_SUCCESS,
        BLE_CONNECT_UPDATEING,
        BLE_CONNECT_DEFULT
    }

    private DeviceDomain deviceDomain;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createDfuPresenter();
    }

    /**
     * Stores the new presenter in the inherited presenter field. Every later cast of presenter to
     * DfuUpdatePresent depends on it being the object created here.
     */
    protected DfuUpdatePresent createDfuPresenter() {
        presenter = new DfuUpdatePresent();
        return (DfuUpdatePresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_dfu_update;
    }

    @Override
    protected void initData() {
        try {
            // Missing extras or an array shorter than three entries throws here. The catch leaves
            // deviceDomain null, so startDfu uses the device from VelreRelDao instead. Entries 0,
            // 1 and 2 go to createDeviceDomain in that order.
            if (getIntent().getExtras().containsKey("deviceInfos")) {
                String[] deviceInfos = getIntent().getExtras().getStringArray("deviceInfos");
                deviceDomain = ((DfuUpdatePresent) presenter).createDeviceDomain(deviceInfos[0], deviceInfos[1], deviceInfos[2]);
            }
        } catch (Exception e) {
            deviceDomain = null;
        }
        // Gives an empty string when no path has been stored.
        filePath = (String) SPUtils.get("DFU_FILE_PATH", "");
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.BLACK);
    }

    @Override
    protected void initListeners() {
        ((DfuUpdatePresent) presenter).startDfu(
                (deviceDomain == null) ? VelreRelDao.getInstance().getDevice() : deviceDomain, filePath);
        // Registered so that the cancel and done buttons can close this screen along with the
        // other tracked activities through finishAll.
        ActivityManageUtil.getInstance().addActivity(this);
    }

    @Override
    public void onDfuFinished() {
        waveLoadingView.updateProgress(100, BleState.BLE_CONNECT_SUCCESS);
        // Clears the stored red-dot flag and posts DfuRedEvent(false), so EventBus subscribers can
        // drop their update marker.
        SPUtils.put("DFU_RED_POINT", false);
        EventBus.getDefault().post(new DfuRedEvent(false));
        tvDfuClick.setText(getString(R.string.device_dfu_ok));
        tvDfuClick.setVisibility(View.VISIBLE);
        tvDeviceState.setText(getString(R.string.device_dfu_state_success));
        tvHint.setVisibility(View.INVISIBLE);
        tvDfuStateCancel.setVisibility(View.INVISIBLE);
        //after success delete firmware
        FileUtils.deleteFile(FileUtils.getDfuFile().getAbsolutePath());
        DebugLog.debug("dfuUpdate--->升级成功，清除固件包boo:");
    }

    @Override
    public void onDfuFailed(DFUState.FailReason reason) {
        tvDfuClick.setText(getString(R.string.device_dfu_again));
        tvDfuClick.setVisibility(View.VISIBLE);
        // Only FILE_ERROR deletes the firmware file at FileUtils.getDfuFile. Every other reason
        // leaves the file in place and only switches the button to the retry text.
        switch (reason) {
            case FILE_ERROR:
                FileUtils.deleteFile(FileUtils.getDfuFile().getAbsolutePath());
                DebugLog.debug("dfuUpdate--->升级失败（原因：固件包有问题）清除固件包boo:");
                LogUtil.e(" file error - delete dfu file");
                break;
        }
        SPUtils.put("DFU_BREAK_PREOGRESS", 0);

        tvDeviceState.setText(getString(R.string.device_dfu_state_fail));
        int breakprogress = (int) SPUtils.get("DFU_BREAK_PREOGRESS", 0);
        waveLoadingView.updateProgress(breakprogress, BleState.BLE_CONNECT_BREAK);
        tvDfuStateCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDfuPrepared() {
        // Resets the wave to zero, hides cancel while the update is being set up, and clears the
        // stored progress to 0.
        tvDeviceState.setText(getString(R.string.device_dfu_state_init));
        waveLoadingView.updateProgress(0, BleState.BLE_CONNECT_DEFULT);
        tvDfuStateCancel.setVisibility(View.INVISIBLE);
        SPUtils.put("DFU_BREAK_PREOGRESS", 0);
    }

    @Override
    public void isLightColor(int progress) {
        // Each progress value is stored under DFU_BREAK_PREOGRESS before the wave view is updated.
        // Cancel stays hidden while data is being sent.
        SPUtils.put("DFU_BREAK_PREOGRESS", progress);
        waveLoadingView.updateProgress(progress, BleState.BLE_CONNECT_UPDATEING);
        tvDeviceState.setText(getString(R.string.device_dfu_state_update));
        tvDfuStateCancel.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((DfuUpdatePresent) presenter).stopDfu();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_dfu_state_cancel, R.id.tv_dfu_state_clcik})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dfu_state_cancel:
                ActivityManageUtil.getInstance().finishAll();
                break;
            case R.id.tv_dfu_state_clcik:
                // Picks the action from the button's current text. Only onDfuFinished sets
                // device_dfu_ok and only onDfuFailed sets device_dfu_again, so the same view acts
                // as either done or retry.
                String textClick = tvDfuClick.getText().toString();
                if (textClick.equals(getString(R.string.device_dfu_ok))) {
                    // After a success, asks BLEManager to reconnect, then closes all tracked
                    // activities.
                    BLEManager.autoConnect();
                    ActivityManageUtil.getInstance().finishAll();
                } else if (textClick.equals(getString(R.string.device_dfu_again))) {
                    // A retry starts only when the presenter reports Bluetooth usable. Otherwise
                    // the click does nothing and the retry button stays visible.
                    if (((DfuUpdatePresent) presenter).isBleAvailable()) {
                        retryCount++;
                        waveLoadingView.updateProgress(0, BleState.BLE_CONNECT_DEFULT);
                        tvDfuClick.setVisibility(View.INVISIBLE);

                        ((DfuUpdatePresent) presenter).startDfu(
                                (deviceDomain == null) ? VelreRelDao.getInstance().getDevice() : deviceDomain, filePath);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it cannot leave the update screen; only the two buttons can.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            DebugLog.printInfo(" debug_log  onKeyDown  textClick ");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
