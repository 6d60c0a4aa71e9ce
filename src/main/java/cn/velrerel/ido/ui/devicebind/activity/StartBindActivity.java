/*
 * Drives the screen shown while a Bluetooth band is connected and bound. initData reads a
 * BleDevice and a device name from the intent extras, asks the presenter to connect, and picks an
 * icon for the name. Presenter callbacks from IBindDeviceView then move the screen between three
 * display states through isLightColor: 0 is binding, 1 is success and 2 is failure. After a
 * connect, two models go through BindCodeActivity for an auth code, and its result code feeds back
 * into the same states; other models bind directly. The bottom button's current text records which
 * outcome is shown, and the back key is refused until that button is visible.
 */
package cn.velrerel.ido.ui.devicebind.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.BindDevicePersenter;
import cn.velrerel.ido.presenter.impl.IBindDeviceView;
import cn.velrerel.ido.ui.activity.MainActivity;
import cn.velrerel.ido.ui.activity.WebContentActivity;
import cn.velrerel.ido.ui.devicebind.view.FreezView;
import cn.velrerel.ido.ui.devicebind.view.HookOrForkView;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.util.ActivityManageUtil;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.ScreenUtils;
import com.solmeza.multi.entity.BleDevice;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StartBindActivity extends BaseActivity implements IBindDeviceView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.freezView)
    FreezView freezView;
    @BindView(R.id.iv_bind_normal)
    CircleImageView ivBindNormal;
    @BindView(R.id.bind_success_or_fail_view)
    HookOrForkView bindResultView;
    @BindView(R.id.bt_bottom)
    Button btBottom;

    private BleDevice bleDevice;
    /**
     * Size of the result view as read from its layout params before the first draw in state 0.
     * States 1 and 2 enlarge from these saved values, so repeated result states do not keep
     * growing the view.
     */
    private int bindResultWidth = 0;
    private int bindResultHeight = 0;
    /**
     * Stays empty unless a BleDevice is supplied. It is passed to BindCodeActivity as
     * "deviceAddr".
     */
    private String deviceAddress = "";
    /**
     * Set when a connect succeeded while another activity was on top, and replayed once by
     * onResume. A connect failure clears it so that a lost link is not replayed.
     */
    private boolean connectPending = false;

    //设备图标，顺序与 device_model 数组对应
    private int[] deviceIconResIds = new int[]{
            R.mipmap.device_205n_round,
            R.mipmap.device_dh132_round,
            R.mipmap.device_dh130_round,
            R.mipmap.device_pom_pro_round,
            R.mipmap.device_new_pom_pro_round,
            R.mipmap.device_dh115_plus_hr_round,
            R.mipmap.device_dh128_tempo_round,
            R.mipmap.device_id115plus_color_hr_round,
            R.mipmap.device_dh101hr_pom_round,
            R.mipmap.device_id130hr_round,
            R.mipmap.device_dh115hr_round,
            R.mipmap.device_dh115_round,
            R.mipmap.device_dh115lite_round
    };

    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresenter();
    }

    /**
     * Every cast to BindDevicePersenter in this class relies on createPresenter returning an
     * instance from here.
     */
    protected BindDevicePersenter newPresenter() {
        return new BindDevicePersenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        // Starts in the binding state, which also records the result view's original size.
        isLightColor(0);
    }

    @Override
    protected void initListeners() {
        // Registration lets finishAll in the start-use path close this screen. onBackPressed and
        // onDestroy remove it again.
        ActivityManageUtil.getInstance().addActivity(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the intent carries extras. Without a BleDevice no connect is requested, so the
        // screen stays in the binding state.
        bleDevice = (BleDevice) bundle.getSerializable("bleDevice");
        String deviceName = bundle.getString("DEVICE_NAME");
        if (bleDevice != null) {
            deviceAddress = bleDevice.mDeviceAddress;
            ((BindDevicePersenter) presenter).connectDevice(deviceAddress);
        }

        // A null or empty name leaves the layout's default image.
        if (null != deviceName && !deviceName.equals("")) {
            ivBindNormal.setImageResource(getDeviceIconRes(deviceName));
        }
    }

    @Override
    public void onBindSuccess() {
        dismissLoading2();
        postRunnable(()->{
            DebugLog.printInfo(" debug_log 手环绑定成功--");
            isLightColor(1);
        }, -1L);
    }

    @Override
    public void onBindFailed() {
        dismissLoading2();
        postRunnable(()->{
            DebugLog.printInfo(" debug_log 手环绑定失败--");
            // Drops an open link so that a retry starts from an unconnected device.
            if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
                ((BindDevicePersenter) presenter).disconnect();
            }
            isLightColor(2);
        }, -1L);
    }

    @Override
    public void onConnectSuccess() {
        postRunnable(()-> {
            //判断页面是否是在顶部，是在顶部才去将手环配对好代码
            if (isTopActivity(StartBindActivity.this, StartBindActivity.class.getName())) {
                DebugLog.printInfo(" debug_log 手环连接成功--");
                // Uses contains for the 132HR name but equals for the DH130Color_PAY name. Those
                // models go to requestAuthCode, whose success opens BindCodeActivity, and all
                // others bind at once.
                if (bleDevice.mDeviceName.contains(getString(R.string.device_132HR)) || bleDevice.mDeviceName.equals(getString(R.string.device_DH130Color_PAY))) {
                    DebugLog.printInfo(" debug_log 发送验证码--");
                    ((BindDevicePersenter) presenter).requestAuthCode();
                } else
                    ((BindDevicePersenter) presenter).sendBind();
            } else {
                // Binding is deferred because this screen is covered, and onResume calls this
                // method again.
                connectPending = true;
            }
        }, -1L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectPending) {
            // Cleared before the replay, so if the screen is still not on top the replay sets the
            // flag again rather than leaving a stale value.
            connectPending = false;
            onConnectSuccess();
        }
    }

    @Override
    public void onConnectFailed() {
        connectPending = false;
        DebugLog.printInfo(" debug_log 手环连接失败");
        postRunnable(()-> isLightColor(2), -1L);
    }

    @Override
    public void onUnbindSuccess() {
        dismissLoading2();
        showMessage(getString(R.string.unbind_success));
        // Both unbind outcomes end in the failure state, which offers the try-again button.
        postRunnable(()->isLightColor(2), -1L);
    }

    @Override
    public void onUnbindFailed() {
        dismissLoading2();
        showMessage(getString(R.string.unbind_failed));
        postRunnable(()-> isLightColor(2), -1L);
    }

    @Override
    public void onAuthCodeSuccess() {
        DebugLog.printInfo(" debug_log 获取验证码成功---");
        Intent intent = new Intent(this, BindCodeActivity.class);
        intent.putExtra("deviceAddr", deviceAddress);
        // onActivityResult branches only on the result code: 100 means success, 101 means failure
        // and 102 means an error carried in the "errorMsg" extra.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onAuthCodeFailed(String message) {
        DebugLog.printInfo(" debug_log 获取验证码失败---" + message);
        handleError(message);
    }

    /**
     * 状态
     *
     * @param state 状态
     */
    private void isLightColor(int state) {
        //0 正在绑定状态
        if (state == 0) {
            tvTitle.setText(getResources().getString(R.string.binding));
            tvRemind.setText(getResources().getString(R.string.start_bind_remind));
            btBottom.setVisibility(View.INVISIBLE);
            ivBindNormal.setVisibility(View.VISIBLE);
            bindResultView.setVisibility(View.INVISIBLE);
            freezView.startAnimation();
            // The listener removes itself on its first call, so the size is read once for each
            // state-0 call. Returning false cancels that one draw pass. The values are raw layout
            // param fields, so MATCH_PARENT or WRAP_CONTENT would appear as negative constants.
            bindResultView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    bindResultView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ViewGroup.LayoutParams layoutParams = bindResultView.getLayoutParams();
                    bindResultWidth = layoutParams.width;
                    bindResultHeight = layoutParams.height;
                    return false;
                }
            });
            //1、为成功状态
        } else if (state == 1) {
            DebugLog.printInfo(" debug_log  绑定成功马上体验~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            btBottom.setVisibility(View.VISIBLE);
            ivBindNormal.setVisibility(View.GONE);
            bindResultView.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.bind_success));
            tvRemind.setText(getResources().getString(R.string.bind_success_remind));
            btBottom.setText(getResources().getString(R.string.start_use));
            // For example, if dpToPx returns 40 (20dp at density 2), a captured width of 100
            // becomes 100 + 40 * 2 = 180.
            int padding = ScreenUtils.getInstance(this).dpToPx(20.0F);

            ViewGroup.LayoutParams layoutParams = bindResultView.getLayoutParams();
            layoutParams.width = bindResultWidth + padding * 2;
            layoutParams.height = bindResultHeight + padding * 2;
            bindResultView.setLayoutParams(layoutParams);

            //绑定状态上次 true表示绑定成功 false表示绑定失败
            bindResultView.setIsdrawtrue(true);
            bindResultView.start();
            //2、为失败状态
        } else if (state == 2) {
            // This branch mirrors state 1 with failure text, the try-again label and a false draw
            // flag. Any state other than 0, 1 or 2 changes nothing.
            btBottom.setVisibility(View.VISIBLE);
            ivBindNormal.setVisibility(View.GONE);
            bindResultView.setVisibility(View.VISIBLE);

            tvTitle.setText(getResources().getString(R.string.bind_fail));
            tvRemind.setText(getResources().getString(R.string.bind_fail_remind));
            btBottom.setText(getResources().getString(R.string.try_agin));
            int padding = ScreenUtils.getInstance(this).dpToPx(20.0F);

            ViewGroup.LayoutParams layoutParams = bindResultView.getLayoutParams();
            layoutParams.width = bindResultWidth + padding * 2;
            layoutParams.height = bindResultHeight + padding * 2;
            bindResultView.setLayoutParams(layoutParams);

            //绑定状态上次 true表示绑定成功 false表示绑定失败
            bindResultView.setIsdrawtrue(false);
            bindResultView.start();
        }
    }

    /**
     * 异常处理
     *
     * @param errorMsg 错误消息
     */
    private void handleError(String errorMsg) {
        // The message must be non-null because contains is called on it. A message containing
        // ALREADY_IN_BIND also offers the unbind dialog, and the failure state is shown in every
        // case.
        if (errorMsg.contains("ALREADY_IN_BIND")) {// 已绑定
            // Posting to the button's queue builds the dialog after this call has returned.
            btBottom.post(this::showAlreadyBoundDialog);
        }
        DebugLog.printInfo(errorMsg);
        // show bind failure state
        postRunnable(()->isLightColor(2), -1L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            isLightColor(1);
        } else if (resultCode == 101) {
            isLightColor(2);
        } else if (resultCode == 102) {
            String errorMsg = data != null ? data.getStringExtra("errorMsg") : "";
            handleError(errorMsg);
        }
    }

    public void showAlreadyBoundDialog() {
        final CommonDialog dialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        dialog.setMessage(getString(R.string.dev_already_bind_state));
        dialog.setOutsideCancelable(true);
        // Confirming shows a loading indicator and asks for an unbind. onUnbindSuccess or
        // onUnbindFailed later dismisses it.
        dialog.setYesButton(getString(R.string.sure), (CommonDialog.onYesOnclickListener) () -> {
            showLoading2();
            ((BindDevicePersenter) presenter).unbindDevice();
            dialog.dismiss();
        });
        dialog.setNoButton(getString(R.string.cancel), (CommonDialog.onNoOnclickListener) () -> dialog.dismiss());
        // Avoids showing a dialog on a window that is being torn down.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 根据设备名获取设备图标资源
     *
     * @param deviceName 设备名称
     * @return int 图标资源ID
     */
    public int getDeviceIconRes(String deviceName) {
        // Returns 0 when nothing matches.
        int res = 0;
        // The first three branches map names by hand to icons 0, 1 and 2, with three DH132 names
        // sharing icon 1. Any other name is looked up by its position in the device_model array,
        // so a name found at index 5 returns deviceIconResIds[5]. An index beyond the icon array
        // gives 0.
        if (deviceName.equals(getString(R.string.device_ID205N))) {
            res = deviceIconResIds[0];
        } else if (deviceName.equals(getString(R.string.device_DH132HR_Pay))
                || deviceName.equals(getString(R.string.device_DH132PAY_HR))
                || deviceName.equals(getString(R.string.device_DH132NFC_PAY))) {
            res = deviceIconResIds[1];
        } else if (deviceName.equals(getString(R.string.device_DH130Color_PAY))) {
            res = deviceIconResIds[2];
        } else {
            String[] deviceNameArray = getResources().getStringArray(R.array.device_model);
            if (deviceNameArray == null || deviceNameArray.length <= 0) {
                return res;
            }
            for (int i = 0; i < deviceNameArray.length; i++) {
                if (deviceName.equals(deviceNameArray[i])) {
                    if (i < deviceIconResIds.length) {
                        return deviceIconResIds[i];
                    }
                }
            }
        }
        return res;
    }

    @OnClick(R.id.bt_bottom)
    public void onViewClicked() {
        onBottomButtonClicked();
    }

    private void onBottomButtonClicked() {
        // The label set by isLightColor acts as the state flag here: start_use means a success is
        // shown and try_agin means a failure is shown.
        if (btBottom.getText().toString().equals(getResources().getString(R.string.start_use))) {
            SPUtils.put(this, "IS_ALLOW_SAVE_DEVICE_INFO", true);
            SPUtils.put(this, "IS_ALLOW_UPLOAD_ACCESS_LOG", true);
            // The stored value defaults to 0. For 0 the screen broadcasts, opens MainActivity and
            // finishes. For 1 it broadcasts and finishes. For 2 it closes every registered
            // activity and opens a web page whose URL ends with the current user id.
            int ACTIVITY_IN_TYPE = (Integer) SPUtils.get(this, "ACTIVITY_IN_TYPE", Integer.valueOf(0));
            if (ACTIVITY_IN_TYPE == 0) {
                sendBroadcast(new Intent("BIND_SUCCESS_ACTIVITY_FINISH"));//发送广播把这个绑定界面关闭
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else if (ACTIVITY_IN_TYPE == 1) {
                sendBroadcast(new Intent("BIND_SUCCESS_ACTIVITY_FINISH"));//发送广播把这个绑定界面关闭
                finish();
            } else if (ACTIVITY_IN_TYPE == 2) {
                // This screen registered itself in initListeners, so finishAll also closes it.
                ActivityManageUtil.getInstance().finishAll();
                Intent activeintent = new Intent();
                activeintent.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + "prd/velrerel/activityContent.html?id=" + BusImpl.getInstance().getCurrentUserId());
                activeintent.putExtra("title", this.getResources().getString(R.string.cool_ng_active));
                activeintent.setClass(StartBindActivity.this, WebContentActivity.class);
                startActivity(activeintent);
            }
        } else if (btBottom.getText().toString().equals(getResources().getString(R.string.try_agin))) {
            if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
                ((BindDevicePersenter) presenter).disconnect();
            }
            // Result 1001 tells the caller that the user chose to try again.
            setResult(1001, null);
            finish();
        }
    }

    //判断是否处于顶部
    public boolean isTopActivity(Context mContext, String className) {
        boolean result = false;
        if (mContext == null || TextUtils.isEmpty(className)) return result;

        ActivityManager am = (ActivityManager) mContext.getSystemService(ACTIVITY_SERVICE);
        // The first entry is the foreground task. Since Android 5.0 this call only returns the
        // caller's own tasks, which is enough to test for this app's activity.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            if (className.equals(runningTaskInfos.get(0).topActivity.getClassName())) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // A visible button means a result is shown. While binding, back only shows a wait message.
        if (btBottom.getVisibility() == View.VISIBLE) {
            ActivityManageUtil.getInstance().removeActivity(this);
            DebugLog.debug(" debug_log 绑定状态：" + ((BindDevicePersenter) presenter).isBound());
            // The link is dropped only when the presenter reports the device as not bound, so a
            // bound band keeps its connection.
            if (!((BindDevicePersenter) presenter).isBound()) {// 未绑定，断开连接
                if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
                    ((BindDevicePersenter) presenter).disconnect();
                }
            }
            // Back performs the same action as the bottom button before the default handling.
            onBottomButtonClicked();
            super.onBackPressed();
        } else {
            showMessage(getString(R.string.binding_please_wait));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the screen is unregistered.
        ActivityManageUtil.getInstance().removeActivity(this);
        ((BindDevicePersenter) presenter).release();
    }
}
