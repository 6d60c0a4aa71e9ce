package cn.velrerel.ido.ui.coolplay.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.presenter.BraceletSetPresenter;
import cn.velrerel.ido.presenter.impl.IBraceletSet;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.ui.activity.WebPayActivtiy;
import cn.velrerel.ido.ui.coolplay.adapter.CoolRecyclerAdapter;
import cn.velrerel.ido.ui.coolplay.vo.FunctionShowBean;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.CommonDialog;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手环设置：功能列表（打开各设置页）和设置列表（开关、重启、解绑）
 */
public class BraceletSetActivtiy extends BaseActivity<IBraceletSet, BraceletSetPresenter> implements IBraceletSet {

    private TitleView titleView;
    private TextView deviceNameText;
    private TextView deviceStateText;
    private TextView deviceInfoText;
    private TextView dfuNewText;
    private RecyclerView functionRecycler;
    private RecyclerView settingRecycler;
    private List<FunctionShowBean> functions = new ArrayList<>();
    private List<FunctionShowBean> settings = new ArrayList<>();
    private CoolRecyclerAdapter functionAdapter;
    private CoolRecyclerAdapter settingAdapter;
    private String deviceName = "";
    private CommonDialog confirmDialog;

    @Override
    protected BraceletSetPresenter createPresenter() {
        return new BraceletSetPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_set;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getString(R.string.cool_bracelet_set));
        deviceNameText = (TextView) findViewById(R.id.tv_device_name);
        deviceStateText = (TextView) findViewById(R.id.tv_device_state);
        deviceInfoText = (TextView) findViewById(R.id.tv_device_info);
        dfuNewText = (TextView) findViewById(R.id.tv_dfu_new);
        functionRecycler = (RecyclerView) findViewById(R.id.rv_function);
        settingRecycler = (RecyclerView) findViewById(R.id.rv_setting);
        functionRecycler.setLayoutManager(new LinearLayoutManager(this));
        settingRecycler.setLayoutManager(new LinearLayoutManager(this));
        functionRecycler.setNestedScrollingEnabled(false);
        settingRecycler.setNestedScrollingEnabled(false);
        functionAdapter = new CoolRecyclerAdapter(this, functions);
        settingAdapter = new CoolRecyclerAdapter(this, settings);
        functionRecycler.setAdapter(functionAdapter);
        settingRecycler.setAdapter(settingAdapter);
    }

    @Override
    protected void initData() {
        DeviceDomain device = VelreRelDao.getInstance().getDevice();
        if (device != null && device.getName() != null) {
            deviceName = device.getName();
        }
        deviceNameText.setText(deviceName);
        deviceStateText.setText(getString(R.string.device_connecting));
        presenter.fetchDeviceInfo();
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(() -> finish());
        titleView.setRightTextListener(R.string.syn, (View view) -> presenter.syncAllSettings());
        functionAdapter.setOnItemClickListener((position, name) -> openFunction(name));
        settingAdapter.setOnItemClickListener((position, name) -> changeSetting(position, name));
        //固件升级：说明页检查新版本并开始升级
        findViewById(R.id.ll_device_dfu).setOnClickListener(v -> startActivity(new Intent(this, CoolDfuDesActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        dfuNewText.setVisibility((Boolean) SPUtils.get("DFU_RED_POINT", false) ? View.VISIBLE : View.GONE);
        refreshLists();
    }

    private void refreshLists() {
        functions.clear();
        functions.addAll(presenter.getFunctionList());
        functionAdapter.notifyDataSetChanged();
        showSettings(presenter.getSettingsList(deviceName));
    }

    private void showSettings(List<FunctionShowBean> list) {
        settings.clear();
        settings.addAll(list);
        settingAdapter.notifyDataSetChanged();
    }

    /**
     * 功能列表：打开对应的设置页
     */
    private void openFunction(String name) {
        Class target = null;
        if (name.equals(getString(R.string.cool_sport_type))) {
            target = CoolSportTypeActivity.class;
        } else if (name.equals(getString(R.string.dial_plate))) {
            target = CoolDiaPlatActivtiy.class;
        } else if (name.equals(getString(R.string.alarm))) {
            target = CoolAlarmListActivity.class;
        } else if (name.equals(getString(R.string.cool_long_sit))) {
            target = CoolLongSitActivtiy.class;
        } else if (name.equals(getString(R.string.cool_heart_section))) {
            target = CoolHeartIntervalActivity.class;
        } else if (name.equals(getString(R.string.cool_call_reminder))) {
            target = CallReminderActivity.class;
        } else if (name.equals(getString(R.string.cool_msg_reminder))) {
            target = CoolMsgReminderActivity.class;
        } else if (name.equals(getString(R.string.cool_camera_control))) {
            if (!presenter.checkBleConnected()) {
                return;
            }
            showBraceletLoading();
            return;
        } else if (name.equals(getString(R.string.cool_music_control))) {
            target = CoolMusicControlActivity.class;
        } else if (name.equals(getString(R.string.cool_call_sos))) {
            target = CoolSosActivtiy.class;
        } else if (name.equals(getString(R.string.cool_not_disturb))) {
            target = CoolNotDisturbActivity.class;
        } else if (name.equals(getString(R.string.cool_mobile_pay))) {
            Intent intent = new Intent(this, WebPayActivtiy.class);
            intent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/mobilePay.html");
            intent.putExtra("title", name);
            startActivity(intent);
            return;
        }
        if (target != null) {
            startActivity(new Intent(this, target));
        }
    }

    /**
     * 设置列表：切换开关，重启或解绑
     */
    private void changeSetting(int position, String name) {
        if (name.equals(getString(R.string.cool_unbind_device))) {
            showConfirm(getString(R.string.cool_unbind_tips), () -> {
                showLoading2();
                presenter.unbindDevice();
            });
            return;
        }
        if (!presenter.checkBleConnected()) {
            return;
        }
        String state = settings.get(position).getFunctionType();
        if (name.equals(getString(R.string.cool_start_device))) {
            showConfirm(getString(R.string.cool_restart_tips), () -> {
                showLoading2();
                presenter.restartDevice();
            });
            return;
        }
        showLoading2();
        if (name.equals(getString(R.string.cool_time_system))) {
            presenter.updateTimeMode(!getString(R.string.hour_24).equals(state), true);
        } else if (name.equals(getString(R.string.cool_language_set))) {
            presenter.updateLanguage(!getString(R.string.cool_language_cn).equals(state), true);
        } else if (name.equals(getString(R.string.cool_weather_forecast))) {
            presenter.updateWeather(!presenter.isWeatherOn(), true);
        } else if (name.equals(getString(R.string.cool_heart_examine))) {
            presenter.updateHeartRateMode(!presenter.isHeartRateModeOn(), true);
        } else if (name.equals(getString(R.string.cool_raise_wake))) {
            presenter.updateRaiseToWake(!presenter.isUpHandOn(), true);
        } else if (name.equals(getString(R.string.cool_lost_remind))) {
            presenter.updateAntiLost(!presenter.isAntiLostOff(), true);
        } else if (name.equals(getString(R.string.cool_find_phone))) {
            presenter.updateFindPhone(!presenter.isFindPhoneOff(), true);
        } else if (name.equals(getString(R.string.cool_display_modle))) {
            presenter.toggleDisplayMode();
        } else {
            dismissLoading2();
        }
    }

    private void showConfirm(String message, CommonDialog.onYesOnclickListener yes) {
        confirmDialog = new CommonDialog(this);
        confirmDialog.setMessage(message);
        confirmDialog.setYesButton(getString(R.string.confirm), () -> {
            confirmDialog.dismiss();
            yes.onYesClick();
        });
        confirmDialog.setNoButton(getString(R.string.cancel_delete), () -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    @Override
    public void showFunctionList(int type, List<FunctionShowBean> functions) {
        dismissLoading2();
        showSettings(functions);
    }

    @Override
    public void showError(AGException error) {
        dismissLoading2();
        ToastUtil.showToast(this, R.string.set_fail);
    }

    @Override
    public void showBasicInfo(BasicInfo deviceBasicInfo) {
        deviceStateText.setText(getString(R.string.device_connected));
        deviceInfoText.setText(String.format(getString(R.string.cool_device_info), deviceBasicInfo.energe, deviceBasicInfo.firmwareVersion));
    }

    @Override
    public void showFunctionSwitch(boolean isEnable, List<FunctionShowBean> supportFunctions) {
        dismissLoading2();
        showSettings(supportFunctions);
        ToastUtil.showToast(this, isEnable ? R.string.set_success : R.string.set_fail);
    }

    @Override
    public void showSaveError(AGException error) {
        dismissLoading2();
        ToastUtil.showToast(this, R.string.save_fail);
    }

    /**
     * 手环请求打开相机（OPEN_CAMERA）：打开遥控拍照
     */
    @Override
    public void showBraceletLoading() {
        Intent intent = new Intent(this, CoolTakePhotoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void showConnected() {
        deviceStateText.setText(getString(BLEManager.isConnected() ? R.string.device_connected : R.string.device_no_connect));
    }

    @Override
    public void showDisconnected() {
        dismissLoading2();
        deviceStateText.setText(getString(R.string.device_no_connect));
        ToastUtil.showToast(this, R.string.cool_restarting);
    }

    @Override
    public void hideBraceletLoading() {
        dismissLoading2();
    }

    @Override
    public void onSyncComplete() {
        refreshLists();
    }

    @Override
    public void showSyncing() {
        ToastUtil.showToast(this, R.string.syn_success);
    }

    @Override
    public void onSyncFailed() {
        ToastUtil.showToast(this, R.string.syn_failed);
    }

    @Override
    public void onSettingsSaved() {
        ToastUtil.showToast(this, R.string.save_success);
    }

    @Override
    public void onSetDisplayModeFailed() {
        dismissLoading2();
        ToastUtil.showToast(this, R.string.set_fail);
    }

    @Override
    public void onUnbindSuccess() {
        dismissLoading2();
        ToastUtil.showToast(this, R.string.cool_unbind_success);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.unregisterCallback();
        super.onDestroy();
    }
}
