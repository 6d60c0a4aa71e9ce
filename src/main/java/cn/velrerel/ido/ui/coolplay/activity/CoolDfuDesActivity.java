/*
 * Shows details of a pending firmware update for the connected device: its model name, the new
 * version, the update date and a description. All of these except the model name are read from
 * values stored in SPUtils. The update button opens CoolDfuUpdateActivity only if three conditions
 * hold: the presenter reports Bluetooth ready and connected, the device's battery status is not 3,
 * and the stored DFU_RED_POINT flag is true. Otherwise it shows a toast or does nothing. The
 * IDfuUpdate callbacks are empty here, and the activity stays registered with ActivityManageUtil
 * until back or destroy removes it.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.coolplay.mvp.DfuUpdatePresent;
import cn.velrerel.ido.ui.coolplay.mvp.IDfuUpdate;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.util.ActivityManageUtil;

import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.domain.DeviceDomain;
import com.vallelia.ble.dfu.DFUState;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;

/**
 * DFU描述更新页面
 */
public class CoolDfuDesActivity extends BaseActivity implements IDfuUpdate {

    @BindView(R.id.tv_cool_dfu_des)
    protected TitleView titleView;
    @BindView(R.id.tv_dfu_device)
    protected TextView tvDfuDeviceName;
    @BindView(R.id.tv_new_version)
    protected TextView tvNewVersion;
    @BindView(R.id.tv_dfu_date)
    protected TextView tvDfuDate;
    @BindView(R.id.ll_des)
    protected LinearLayout llDes;
    @BindView(R.id.tv_dfu_up)
    protected TextView tvDfuUp;

    private String dfuUrl;
    private DeviceDomain device;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createDfuUpdatePresent();
    }

    protected DfuUpdatePresent createDfuUpdatePresent() {
        presenter = new DfuUpdatePresent();
        return (DfuUpdatePresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_dfu_des;
    }

    @Override
    protected void initListeners() {
        // Registers the activity here; it is removed both in the back handler and in onDestroy.
        ActivityManageUtil.getInstance().addActivity(this);
        titleView.setBackListener(() -> {
            ActivityManageUtil.getInstance().removeActivity(this);
            finish();
        });

        // The stored download URL and version are read here only for the debug log.
        dfuUrl = (String) SPUtils.get("DFU_DOWN_URL", "");
        String version = (String) SPUtils.get("DFU_UPDATE_VERSION", "");
        DebugLog.d(" debug_log  dfu下载地址 " + dfuUrl + "  新版本 " + version);
    }

    @Override
    protected void initData() {
        showUpdateDate(tvDfuDate);
        addDescriptionViews(llDes);
    }

    /**
     * Adds two text views in order: first the fixed device_dfu_des text, then the stored
     * DFU_UPDATE_DES description rendered from HTML.
     */
    private void addDescriptionViews(LinearLayout llDes) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);

        String des = (String) SPUtils.get("DFU_UPDATE_DES", "");

        for (int i = 0; i < 2; i++) {
            TextView tv = new TextView(this);
            // Both views use the same params object, so they get identical margins.
            params.topMargin = (int) getResources().getDimension(R.dimen.sw_dp_19);
            params.rightMargin = (int) getResources().getDimension(R.dimen.sw_dp_15);
            tv.setLayoutParams(params);
            tv.setLineSpacing(1.2f, 1.2f);
            tv.setTextColor(getResources().getColor(R.color.color_333333));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            switch (i) {
                case 0:
                    tv.setText(getString(R.string.device_dfu_des));
                    break;
                default:
                    // Html.fromHtml turns the stored markup into styled text; an empty stored
                    // value gives an empty view.
                    tv.setText(Html.fromHtml(des));
                    break;
            }
            llDes.addView(tv);
        }
    }

    private void showUpdateDate(TextView tvDfuDate) {
        String time = (String) SPUtils.get("DFU_UPDATE_DATE", "");
        // With no stored date, device_dfu_date is filled with today's year, month and day strings.
        // Otherwise DateUtil.formatDate formats the stored value.
        if (time.equals("")) {
            String year = DateUtil.getYear(DateUtil.getCurrentDate());
            String month = DateUtil.getMonth(DateUtil.getCurrentDate());
            String day = DateUtil.getDay(DateUtil.getCurrentDate());
            tvDfuDate.setText(String.format(getResources().getString(R.string.device_dfu_date), year, month, day));
        } else {
            tvDfuDate.setText(DateUtil.formatDate(time));
        }
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        titleView.setTitle(getString(R.string.device_dfu_title));
        tvDfuDeviceName.setText(((DfuUpdatePresent) presenter).getDeviceModelName(this));
        String version = (String) SPUtils.get("DFU_UPDATE_VERSION", "");
        // Appends a full-width exclamation mark after the formatted version text.
        tvNewVersion.setText(String.format(getString(R.string.device_dfu_new_version), version) + "！");
    }

    @OnClick({ R.id.tv_dfu_up })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dfu_up:
                // When Bluetooth is not ready or not connected, this method shows no message and
                // does nothing.
                if (((DfuUpdatePresent) presenter).isBleReadyAndConnected()) {
                    device = VelreRelDao.getInstance().getDevice();

                    // A battery status of 3 blocks the update and shows the low-energy toast
                    // instead.
                    if(device.getBattStatus()==3){
                        ToastUtil.showToast(this, getString(R.string.cool_low_energy));
                    }else {
                        // A false DFU_RED_POINT shows the already-latest message; only true opens
                        // the update screen.
                        Boolean redPoint = (Boolean) SPUtils.get("DFU_RED_POINT", false);
                        if (!redPoint) {
                            ToastUtil.showToast(this, getString(R.string.device_dfu_already_last));
                        } else {
                            DebugLog.d(" debug_log  filePath  " + (String) SPUtils.get("DFU_FILE_PATH", ""));
                            startActivity(new Intent(this, CoolDfuUpdateActivity.class));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDfuPrepared() {
    }

    @Override
    public void isLightColor(int color) {
    }

    @Override
    public void onDfuFinished() {
    }

    @Override
    public void onDfuFailed(final DFUState.FailReason reason) {
    }

    /**
     * Also removes the activity when it is destroyed without going through the back button.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManageUtil.getInstance().removeActivity(this);
    }
}
