/*
 * Shows the user's maximum heart rate and three training zones derived from it, and lets the user
 * change the maximum and send it to the band. initViews finds the views. initData reads the
 * current HeartRateInterval from a DeviceConfigPresenterCard, looked up in BusImpl by class name,
 * and fills in the texts. The wheel dialog opened by the adjust view updates userMaxHr and the
 * zones. The title's sync action sends userMaxHr through the same presenter only after
 * checkBleReady passes, and the screen closes whether the save succeeds or fails.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.util.DialogUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.vallelia.ble.protocol.model.HeartRateInterval;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ToastUtil;
import com.solmeza.multi.ble.BleManager;

public class CoolHeartIntervalActivity extends BaseActivity implements View.OnClickListener {

    private TextView handJustView;
    private TextView intervalText;
    private TextView fatBurnText;
    private TextView heartLungText;
    private TextView peakText;
    private TextView maxHrTipText;
    private TitleView titleView;

    /**
     * Maximum heart rate currently shown and sent on sync; it stays 0 if the band returned no
     * interval.
     */
    private int userMaxHr;
    private int savedMaxHr;

    private DeviceConfigPresenterCard presenter2;

    @Override
    protected BaseMvpPresent createPresenter() {
        // No base presenter is used; device calls go through presenter2 instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_heart_interval;
    }

    @Override
    protected void initListeners() {
        handJustView.setOnClickListener(this);
        titleView.setBackListener(() -> {
            finish();
        });
        titleView.setRightTextListener(R.string.syn, (View view) -> {
            if (checkBleReady()) {
                saveHeartInterval();
            }
        });
    }

    /**
     * Checks in order that the phone has a Bluetooth adapter, that the adapter is on, and that a
     * band is connected, showing a toast for the first failure. Returns true only when all three
     * checks pass.
     */
    public boolean checkBleReady() {
        boolean isCanSend = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.showToast(VelreRel.getInstance(), VelreRel.getInstance().getString(R.string.phone_has_no_ble));
        } else if (!adapter.isEnabled()) {
            ToastUtil.showToast(VelreRel.getInstance(), VelreRel.getInstance().getString(R.string.phone_ble_close));
        } else if (!BleManager.getInstance().isDeviceConnected()) {
            ToastUtil.showToast(VelreRel.getInstance(), VelreRel.getInstance().getString(R.string.conn_wrist));
        } else {
            isCanSend = true;
        }
        return isCanSend;
    }

    @Override
    protected void initData() {
        String standardText = getResources().getString(R.string.heart_rate_max);
        String right = getResources().getString(R.string.age_str);
        // Shows the rule max = 220 - age as a hint only; the displayed value itself comes from the
        // band.
        maxHrTipText.setText(standardText + " = 220 - " + right);

        presenter2 = (DeviceConfigPresenterCard) BusImpl.getInstance()
                .getPresenter("com.garmevio.odmframework.presenter.DeviceConfigPresenterCard");
        HeartRateInterval heartInterval = presenter2.getHeartRateInterval();

        // With a null interval both fields stay 0, and every zone shows 0.
        if (heartInterval != null) {
            userMaxHr = heartInterval.userMaxHR;
            savedMaxHr = heartInterval.userMaxHR;
        }
        String userMaxHr2Str = userMaxHr + "";
        intervalText.setText(userMaxHr2Str);
        // Zones are 50, 70 and 85 percent of the maximum, with fractions cut off: a maximum of 190
        // gives 95, 133 and 161 (161.5 truncated).
        fatBurnText.setText(String.valueOf(((int) (userMaxHr * 0.5))));
        heartLungText.setText((int) (userMaxHr * 0.7) + "");
        peakText.setText((int) (userMaxHr * 0.85) + "");
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        handJustView = (TextView) findViewById(R.id.hand_just);
        intervalText = (TextView) findViewById(R.id.interval_tv);
        fatBurnText = (TextView) findViewById(R.id.fat_burnning);
        heartLungText = (TextView) findViewById(R.id.heartlung_exercise);
        peakText = (TextView) findViewById(R.id.peak_exercise);
        maxHrTipText = (TextView) findViewById(R.id.tv_maxhr_tip);
        titleView = (TitleView) findViewById(R.id.view_title);

        titleView.setTitle(getResources().getString(R.string.set_heartInterval));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hand_just:
                DialogUtil.showIntervalDialog(this, userMaxHr, new DialogUtil.OnWheelSelectorListener() {
                    @Override
                    public void onSelected(Object data) {
                        // The cast requires the dialog to deliver an Integer. The new value is
                        // saved locally under USER_INTERVAL at once but reaches the band only on
                        // sync.
                        userMaxHr = (int) data;
                        fatBurnText.setText((int) (userMaxHr * 0.5) + "");
                        heartLungText.setText((int) (userMaxHr * 0.7) + "");
                        peakText.setText((int) (userMaxHr * 0.85) + "");
                        String userInterval = data + "";
                        SPUtils.put(CoolHeartIntervalActivity.this, "USER_INTERVAL", userInterval);
                        intervalText.setText(userInterval);
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void saveHeartInterval() {
        // Both callbacks show a toast and then finish the screen, so a failed save also closes it.
        presenter2.setHeartRateInterval(userMaxHr, new BaseCallback() {
            @Override
            public void success(Object o) {
                ToastUtil.showToast(CoolHeartIntervalActivity.this, R.string.save_success);
                finish();
            }

            @Override
            public void error(AGException e) {
                ToastUtil.showToast(CoolHeartIntervalActivity.this, R.string.save_fail);
                finish();
            }
        });
    }
}
