/*
 * Asks the user to turn Bluetooth on before the device search. The chosen device title arrives in
 * the intent and is passed on to SearchDeviceActivity. The open button goes straight to search
 * when Bluetooth is already on. Otherwise it asks BluetoothUtil to enable it, and a 1002 result
 * shows a dialog leading to app settings. A receiver registered with the click listeners and
 * unregistered in onDestroy watches adapter state changes and hands off to the search screen once
 * the state reaches STATE_ON.
 */
package cn.velrerel.ido.ui.devicebind.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.util.BluetoothUtil;

import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ToastUtil;

public class BlueToothOpenActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private Button cancelButton, openButton;
    /**
     * Starts as "" but becomes null when the intent lacks the extra. Either value is forwarded
     * unchanged.
     */
    private String title = "";

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_open;
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
        // The state receiver is registered together with the click listeners, and onDestroy
        // unregisters it.
        registerStateReceiver();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        backButton = (ImageView) findViewById(R.id.iv_back);
        cancelButton = (Button) findViewById(R.id.bt_cancel);
        openButton = (Button) findViewById(R.id.bt_open);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_open:
                //尝试打开蓝牙
                if (BluetoothUtil.isBluetoothOpen2()) {
                    Intent intent = new Intent(this, SearchDeviceActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);
                    finish();
                } else {
                    // Only the 1002 result is handled. Any other value leaves the screen waiting
                    // for the STATE_ON broadcast.
                    int isOpen = BluetoothUtil.enableBluetooth();
                    if (isOpen == 1002) {
                        showPermissionDialog();
                    }
                }
                break;
        }
    }

    //显示蓝牙权限弹框
    private void showPermissionDialog() {
        final CommonDialog dialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        // The dialog cannot be dismissed by tapping outside, so the user must pick settings or
        // cancel.
        dialog.setOutsideCancelable(false);
        dialog.setMessage(getString(R.string.ble_no_premission));
        dialog.setYesButton(getString(R.string.go_set), new CommonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                // Settings are opened with request code 100, but onActivityResult ignores the
                // result, so returning from settings leaves the user here.
                AppUtil.openAppSettings(BlueToothOpenActivity.this, 100);
            }
        });
        dialog.setNoButton(getString(R.string.cancel), new CommonDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                ToastUtil.showToast(BlueToothOpenActivity.this, getString(R.string.ble_no_premission));
            }
        });
        dialog.show();
    }

    protected BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields BluetoothAdapter.ERROR, which matches no case and is
                // ignored.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Only STATE_ON acts. The turning-on, turning-off and off states are no-ops.
                switch (blueState) {
                    case BluetoothAdapter.STATE_TURNING_ON:
                        break;
                    case BluetoothAdapter.STATE_ON:
                        DebugLog.printInfo("STATE_ON 手机蓝牙开启");
                        // Same hand-off as the open button's already-on branch, but posted through
                        // postRunnable with delay 100.
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(BlueToothOpenActivity.this, SearchDeviceActivity.class);
                                intent.putExtra("title", title);
                                startActivity(intent);
                                finish();
                            }
                        }, 100);
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        break;
                }
            }
        }
    };

    /**
     * 注册蓝牙状态广播
     */
    protected void registerStateReceiver() {
        if (stateReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(stateReceiver, filter);
            DebugLog.printInfo("BlueToothOpenActivity 注册了蓝牙状态广播");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not examined. Bluetooth coming on is detected only through
        // stateReceiver.
        super.onActivityResult(requestCode, resultCode, data);
        //do nothing
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in registerStateReceiver.
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
            DebugLog.printInfo("BlueToothOpenActivity 注销广播");
        }
    }
}
