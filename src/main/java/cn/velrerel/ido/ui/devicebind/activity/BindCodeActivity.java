/*
 * Drives the verification-code step of binding a device. The device address comes from the
 * launching intent. Once four characters are typed, each one is parsed into an int and sent
 * through the BindDevicePersenter, which reports back through the IBindDeviceView callbacks. The
 * "not received" link and the error dialog either reconnect or ask for a new code, and a
 * successful connection itself triggers a code request. The screen ends with result 100 on success
 * and 101 or 102 on the back and failure exits, which first disconnect if the presenter reports a
 * connection.
 */
package cn.velrerel.ido.ui.devicebind.activity;

import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.BindDevicePersenter;
import cn.velrerel.ido.presenter.impl.IBindDeviceView;
import cn.velrerel.ido.ui.devicebind.view.VerificationAction;
import cn.velrerel.ido.ui.devicebind.view.VerificationCodeEditText;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.CommonDialog;

import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NumUtil;

import java.lang.reflect.Method;

/**
 * 绑定设备界面
 */

public class BindCodeActivity extends BaseActivity implements IBindDeviceView {


    @BindView(R.id.verification_et)
    VerificationCodeEditText verificationEt;
    private TitleView titleView;
    @BindView(R.id.tv_no_recevie)
    TextView tvNoRecevie;
    private String deviceAddr;
    private String inputCode = "";
    /**
     * Counts wrong codes and is raised only after the retry dialog is shown. A bind failure at 5
     * or more ends the screen, and so does a failed code request.
     */
    private int errorCount = 0;

    @Override
    protected BaseMvpPresent createPresenter() {
        // Goes through newBindPresenter so a subclass can supply its own presenter. Every use
        // below casts presenter to BindDevicePersenter, so the returned object must be one.
        return newBindPresenter();
    }

    protected BindDevicePersenter newBindPresenter() {
        return new BindDevicePersenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_code;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        titleView = (TitleView) findViewById(R.id.tv_cool_bind_title);
        titleView.setTitle("");
        // This is null when the extra is absent. It is passed to connectDevice whenever the screen
        // has to reconnect.
        deviceAddr = getIntent().getStringExtra("deviceAddr");
    }

    @Override
    protected void initListeners() {
        // Title-bar back matches onBackPressed: disconnect if connected, set result 101 and
        // finish.
        titleView.setBackListener(() -> {
            if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
                ((BindDevicePersenter) presenter).disconnect();
            }
            setResult(101);
            finish();
        });
        verificationEt.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onCodeChanged(CharSequence code) {
                inputCode = code.toString();
                // Only an input exactly four characters long is sent. Shorter input is just kept
                // in inputCode.
                if (!inputCode.equals("") && inputCode.length() == 4) {
                    // 验证码输入完整，发送绑定
                    String codeStr = inputCode.toString();
                    int[] code2 = new int[codeStr.length()];

                    for (int i = 0; i < codeStr.length(); i++) {
                        // Each character is parsed on its own, so "1234" becomes {1, 2, 3, 4}.
                        code2[i] = NumUtil.parseIntOrZero(String.valueOf(codeStr.charAt(i)));
                    }
                    // With no connection the code is not sent and no loading indicator appears.
                    // The typed code stays in the field.
                    if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
                        showLoading2();
                        ((BindDevicePersenter) presenter).sendBindAuth(code2);
                    }

                    // The keyboard is hidden only when softInputMode is 0, the opposite of the
                    // test in onAuthCodeSuccess.
                    if (getWindow().getAttributes().softInputMode == 0) {
                        hideSoftInput();
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
    }


    @OnClick(R.id.tv_no_recevie)
    public void onViewClicked() {
        // Without a connection it reconnects, and onConnectSuccess then requests the code. With a
        // connection it requests a new code directly.
        if (!((BindDevicePersenter) presenter).isDeviceConnected2()) {
            ((BindDevicePersenter) presenter).connectDevice(deviceAddr);
        } else {
            ((BindDevicePersenter) presenter).requestAuthCode();
        }
    }

    @Override
    public void onBindSuccess() {
        dismissLoading2();

        // Result 100 and finish run inside the posted runnable, after the loading indicator has
        // been dismissed.
        postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.printInfo("手环绑定成功");
                setResult(100);
                finish();
            }
        }, -1);

    }

    @Override
    public void onBindFailed() {
        dismissLoading2();
        postRunnable(new Runnable() {
            @Override
            public void run() {
                DebugLog.printInfo("手环绑定失败");
                // The count rises only in the else branch, so the exit comes on the sixth failure.
                // Failures one to five each show the dialog and take errorCount from 0 to 5.
                if (errorCount >= 5) {
                    // 错误达到5次，提示后退出绑定
                    showMessage(getString(R.string.input_error_more));
                    if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
                        ((BindDevicePersenter) presenter).disconnect();
                    }
                    setResult(101);
                    finish();
                } else {
                    // Clearing both the field and inputCode lets a freshly typed four-character
                    // code fire onCodeChanged and be sent again.
                    verificationEt.getText().delete(0, verificationEt.getText().length());
                    inputCode = "";

                    final CommonDialog dialog = new CommonDialog(BindCodeActivity.this, CommonDialog.TYPE.IMG_TEXT);
                    dialog.setImage(R.mipmap.ic_red_error);
                    dialog.setMessage(getString(R.string.input_code_error));
                    // The retry button makes the same reconnect-or-request choice as
                    // onViewClicked.
                    dialog.setYesButton(getString(R.string.again_connect), (CommonDialog.onYesOnclickListener) () -> {

                        DebugLog.printInfo(" debug_log  -- " + ((BindDevicePersenter) presenter).isDeviceConnected2());

                        if (!((BindDevicePersenter) presenter).isDeviceConnected2()) {
                            DebugLog.printInfo(" debug_log 手环已经断开连接");
                            ((BindDevicePersenter) presenter).connectDevice(deviceAddr);
                        } else {
                            DebugLog.printInfo(" debug_log 直接发送获取验证码");
                            ((BindDevicePersenter) presenter).requestAuthCode();
                        }

                        dialog.dismiss();
                    });
                    dialog.setNoButton(null,null);
                    dialog.show();
                    errorCount += 1;
                }
            }
        }, -1);

    }

    @Override
    public void onConnectSuccess() {
        // Every successful connection, whether from the retry dialog or the "not received" link,
        // goes straight on to a code request.
        DebugLog.printInfo(" debug_log 手环连接成功");
        ((BindDevicePersenter) presenter).requestAuthCode();
    }

    @Override
    public void onConnectFailed() {
        DebugLog.printInfo(" debug_log 手环连接失败");
        dismissLoading2();
        showMessage(getString(R.string.ble_connect_failed));
        // A failed connection always ends the screen with result 101, after disconnecting if the
        // presenter still reports a connection.
        if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
            ((BindDevicePersenter) presenter).disconnect();
        }
        setResult(101);
        finish();
    }

    @Override
    public void onUnbindSuccess() {

    }

    @Override
    public void onUnbindFailed() {

    }

    @Override
    public void onAuthCodeSuccess() {
        DebugLog.printInfo(" debug_log 获取验证码成功");
        showMessage(getString(R.string.send_bind_code_success));
        // Focuses the code field and shows the keyboard only when softInputMode is non-zero.
        if (getWindow().getAttributes().softInputMode != 0) {
            showSoftInput();
        }
    }

    @Override
    public void onAuthCodeFailed(String message) {
        DebugLog.printInfo(" debug_log 获取验证码失败");
        showMessage(getString(R.string.send_bind_code_failed));
        // errorCount rises only on bind failures, so a failed code request ends the screen only
        // after five wrong codes. Before that, only the message is shown. Result 102 sets this
        // exit apart from the 101 exits.
        if (errorCount >= 5) {
            if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
                ((BindDevicePersenter) presenter).disconnect();
            }
            setResult(102);
            finish();
        }
    }

    public void hideSoftInput() {
        try {
            // Obtains the InputMethodManager by reflection on its peekInstance method. Any
            // exception from the lookup or the call is caught and only logged.
            Class<?> forName = Class.forName("android.view.inputmethod.InputMethodManager");
            Method method = forName.getDeclaredMethod("peekInstance");
            method.setAccessible(true);
            Object obj = method.invoke(null);
            if (obj != null) {
                InputMethodManager iMM = (InputMethodManager) obj;
                // Hides the keyboard only while the code field is the active input view. The
                // window token comes from getCurrentFocus(), and a null focus would throw into the
                // catch below.
                if (iMM != null && iMM.isActive(verificationEt)) {
                    iMM.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception o) {
            DebugLog.printInfo(" debug_log 隐藏键盘失败");
        }
    }

    public void showSoftInput() {
        try {
            Class<?> forName = Class.forName("android.view.inputmethod.InputMethodManager");
            Method method = forName.getDeclaredMethod("peekInstance");
            method.setAccessible(true);
            Object obj = method.invoke(null);
            if (obj != null) {
                InputMethodManager iMM = (InputMethodManager) obj;
                if (iMM != null) {
                    // Focus is requested before showSoftInput so the keyboard attaches to the code
                    // field.
                    verificationEt.requestFocus();
                    iMM.showSoftInput(verificationEt, 0);
                }
            }
        } catch (Exception o) {
            DebugLog.printInfo(" debug_log 显示键盘失败");
        }
    }

    @Override
    public void onBackPressed() {
        if (((BindDevicePersenter) presenter).isDeviceConnected2()) {
            ((BindDevicePersenter) presenter).disconnect();
        }
        setResult(101);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after the base class has run its own teardown.
        super.onDestroy();
        ((BindDevicePersenter) presenter).release();
    }
}
