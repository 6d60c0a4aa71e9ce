/*
 * Lists the supported device models and starts binding for the tapped one. Rows are built from
 * three string arrays, and the tapped position picks the title passed on. A tap saves the entry
 * type to shared preferences and opens the Bluetooth-open or search screen, depending on whether
 * Bluetooth is on. The entry type from the intent decides what the unbind link and back do. The
 * screen also registers with ActivityManageUtil and closes on the bind-success broadcast inherited
 * from BindBaseActivity.
 */
package cn.velrerel.ido.ui.devicebind.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.activity.MainActivity;
import cn.velrerel.ido.ui.devicebind.adapter.ChoseDeviceAdapter;
import cn.velrerel.ido.ui.view.MeasureListView;
import cn.velrerel.ido.util.ActivityManageUtil;
import cn.velrerel.ido.util.BluetoothUtil;

import com.vallelia.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseDeviceActivity extends BindBaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView unbindButton;
    private MeasureListView deviceListView;
    private ChoseDeviceAdapter deviceAdapter;
    private List<Map<String, String>> deviceList;
    private String[] deviceModels;
    /**
     * Read from the ACTIVITY_IN_TYPE extra, default 0. The values 0, 1 and 2 pick the unbind-link
     * behaviour, and back does nothing while the value is 0.
     */
    private int activityInType = 0;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_device;
    }

    @Override
    protected void initListeners() {
        ActivityManageUtil.getInstance().addActivity(this);
        backButton.setOnClickListener(this);
        unbindButton.setOnClickListener(this);
        deviceListView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps at positions at or beyond deviceModels.length are ignored.
            if (position < deviceModels.length) {
                // The entry type is written under ACTIVITY_IN_TYPE before either next screen
                // opens.
                SPUtils.put(ChoseDeviceActivity.this, "ACTIVITY_IN_TYPE", activityInType);
                if (!BluetoothUtil.isBluetoothOpen2()) {
                    // 蓝牙未开启 -> 打开蓝牙开启页面
                    String title = deviceModels[position];
                    Intent intent = new Intent(ChoseDeviceActivity.this, BlueToothOpenActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                } else {
                    // 蓝牙已开启 -> 打开蓝牙搜索页面
                    String title = deviceModels[position];
                    Intent intent = new Intent(ChoseDeviceActivity.this, SearchDeviceActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            activityInType = intent.getIntExtra("ACTIVITY_IN_TYPE", 0);
        }
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        backButton = (ImageView) findViewById(R.id.iv_chose_back);
        deviceListView = (MeasureListView) findViewById(R.id.lv_decice);
        unbindButton = (TextView) findViewById(R.id.tv_unbind);

        deviceList = new ArrayList<>();
        deviceModels = getResources().getStringArray(R.array.device_model);
        String[] deviceModelsDesc = getResources().getStringArray(R.array.device_model_des);
        String[] deviceModels_Zn = getResources().getStringArray(R.array.device_model_zn);

        // Rows are built only when the zn array is non-empty. One row is added for each index that
        // is within both deviceModels and deviceModelsDesc, so 5 models and 4 descriptions give 4
        // rows.
        if (deviceModels_Zn.length > 0) {
            for (int i = 0; i < deviceModels.length; i++) {
                if (i < deviceModelsDesc.length) {
                    Map<String, String> map = new HashMap<>();
                    map.put("title", deviceModels_Zn[i]);
                    map.put("remind", deviceModelsDesc[i]);
                    deviceList.add(map);
                }
            }
        }

        View footView = LayoutInflater.from(this).inflate(R.layout.space_footview_layout, null);
        // The footer is added before setAdapter.
        deviceListView.addFooterView(footView);

        deviceAdapter = new ChoseDeviceAdapter(this, deviceList);
        deviceListView.setAdapter(deviceAdapter);

        ((TextView) findViewById(R.id.tv_space_rank)).setVisibility(VelreRel.lightStatusBar ? View.GONE : View.INVISIBLE);
    }

    /**
     * 绑定成功的界面销毁
     */
    @Override
    protected void onPageFinish() {
        // Runs on the bind-success broadcast. Removal from ActivityManageUtil happens in
        // onDestroy.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_chose_back:
                ActivityManageUtil.getInstance().removeActivity(this);
                finish();
                // Exits with the bottom exit animation and no enter animation.
                overridePendingTransition(0, R.anim.activity_bottom_exit);
                break;
            case R.id.tv_unbind:
                // Type 0 opens MainActivity, type 1 returns result 114 to the caller, and type 2
                // just closes. Any other value does nothing.
                if (activityInType == 0) {
                    Intent intent = new Intent(ChoseDeviceActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (activityInType == 1) {
                    setResult(114);
                    finish();
                    overridePendingTransition(0, R.anim.activity_bottom_exit);
                } else if (activityInType == 2) {
                    ActivityManageUtil.getInstance().removeActivity(this);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With type 0 the back press is swallowed, so the user leaves only through the back icon
        // or the unbind link.
        if (activityInType != 0) {
            ActivityManageUtil.getInstance().removeActivity(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal also happens on the back-icon and type-2 paths. This call covers every other way
        // the screen is destroyed.
        ActivityManageUtil.getInstance().removeActivity(this);
    }

}
