/*
 * Lets the user replace the account phone number. The screen shows the current number passed in,
 * sends a verification code to a new number, and submits the number and code to the user
 * presenter. Text watchers copy both inputs into fields and keep the confirm button disabled until
 * the lengths fit. A successful code request starts a 60-second countdown that locks the resend
 * link. A successful change returns the new number to the caller with result code 1002 and closes
 * the screen. The presenter is looked up in initData, so both click handlers need that to have run
 * first.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.AfterTextChangeWather;
import cn.velrerel.ido.util.AccountUtils;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;

/**
 * Description:修改账户（修改手机号）
 */
public class ChangeAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 手机号
     */
    private TextView phoneNumberView;
    /**
     * 获取验证码
     */
    private TextView getCodeView;
    /**
     * 输入手机号
     */
    private EditText phoneInput;
    /**
     * 输入验证码
     */
    private EditText codeInput;
    /**
     * 确定按钮
     */
    private Button confirmButton;
    private TitleView titleView;
    /**
     * Fetched from the BusImpl registry in initData; both network calls go through it.
     */
    private UserPresenterCard userPresenter;
    /**
     * Last trimmed phone text, written by the watcher on every edit and read again from the input
     * before each request.
     */
    private String phone = "";
    private String code = "";
    /**
     * Passed to setResult on success; the caller gets it together with the CHANGED_ACCOUNT extra.
     */
    private final int resultCode = 1002;
    /**
     * Kept in a field so a new countdown can replace a running one and onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private String initialPhone = "";
    private UserInfoDomain userInfo;

    /**
     * Each edit stores the trimmed number and checks the confirm button again, so the button
     * follows typing rather than waiting for submit.
     */
    private AfterTextChangeWather phoneWatcher = new AfterTextChangeWather() {
        @Override
        public void afterTextChanged(Editable editable) {
            phone = editable.toString().trim();
            updateConfirmButton();
        }
    };

    /**
     * Works like the phone watcher but for the code; both feed updateConfirmButton, which needs
     * both values.
     */
    private AfterTextChangeWather codeWatcher = new AfterTextChangeWather() {
        @Override
        public void afterTextChanged(Editable editable) {
            code = editable.toString().trim();
            updateConfirmButton();

        }
    };

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));

        phoneNumberView = (TextView) findViewById(R.id.tv_phone_number);
        getCodeView = (TextView) findViewById(R.id.tv_get_verificationcode);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_verificationcode);
        confirmButton = (Button) findViewById(R.id.bt_sure);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.change_phone));
    }

    @Override
    protected void initListeners() {
        confirmButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        phoneInput.addTextChangedListener(phoneWatcher);
        codeInput.addTextChangedListener(codeWatcher);
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        userPresenter = (UserPresenterCard) BusImpl.getInstance().getPresenter(UserPresenterCard.class.getName());
        userInfo = userPresenter.getCurrentUser(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Shown as the current number; when the extra is absent the field becomes null and the
            // label keeps its layout text.
            initialPhone = intent.getStringExtra("PHONE");
            if (initialPhone != null) {
                phoneNumberView.setText(initialPhone);
            }
        }
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_account;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verificationcode:
                requestVerificationCode();
                break;

            case R.id.bt_sure:
                changeAccount();
                break;
        }
    }

    /**
     * Checks the network, then that the number is non-empty, then its format, and stops at the
     * first failure with a message; only after that does it ask the server for a code.
     */
    private void requestVerificationCode() {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            showMessage(getResources().getString(R.string.network_unavailable));
            return;
        }
        phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showMessage(getResources().getString(R.string.enter_phone_number2));
            return;
        }
        if (!AccountUtils.isValidAccount(phone)) {
            showMessage(getResources().getString(R.string.number_style_error));
            return;
        }

        userPresenter.getCodeForChangeMobile(phone, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                DebugLog.printInfo("获取验证码成功");

                // The link is changed through postRunnable rather than directly in the callback;
                // it turns grey and unclickable before the countdown starts, so it cannot be
                // pressed again meanwhile.
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        getCodeView.setTextColor(getResources().getColor(R.color.grey));
                        getCodeView.setClickable(false);
                        startCountDown();
                    }
                }, -1);
            }

            @Override
            public void error(AGException agException) {
                DebugLog.printInfo("获取验证码失败：" + agException.getDescription());
                // Only codes 10013 and 10012 show a message; any other error is only logged, and
                // the link stays clickable.
                int errorCode = agException.getErrorCode();
                if (errorCode == 10013) { // 手机号/邮箱已经被注册
                    showMessageRes(R.string.phone_already_regist);
                } else if (errorCode == 10012) {  //手机号/邮箱格式错误
                    showMessageRes(R.string.number_style_error);
                }

            }
        });
    }


    private void startCountDown() {
        // Cancel a running timer first so that two countdowns never write into the same link.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for 60 s with a tick each second; only onFinish makes the link usable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Remaining milliseconds become whole seconds shown in red before the resend text;
                // for example, l = 42350 shows 42s.
                String showText = "<font color='#FF0000'>" + ((int) l / 1000) + "s</font>" + getResources().getString(R.string.again_send1);
                getCodeView.setText(Html.fromHtml(showText));
            }

            @Override
            public void onFinish() {
                // Restores the resend text, clickability and theme colour that the success path
                // took away.
                getCodeView.setText(Html.fromHtml(getResources().getString(R.string.again_send2)));
                getCodeView.setClickable(true);
                getCodeView.setTextColor(getResources().getColor(R.color.color_theme));
            }
        };
        countDownTimer.start();
    }

    /**
     * 确定
     */
    private void changeAccount() {

        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            showMessage(getResources().getString(R.string.network_unavailable));
            return;
        }

        // Reads both inputs again instead of relying on the watcher fields; only the number's
        // format is checked here, and the code goes to the server as typed.
        phone = phoneInput.getText().toString().trim();
        code = codeInput.getText().toString().trim();
        if (!AccountUtils.isValidAccount(phone)) {
            showMessage(getResources().getString(R.string.number_style_error));
            return;
        }
        // The loading indicator is dismissed on both the success and the error path below.
        showLoading2();
        userPresenter.changeMobile(phone, code, new AngleFitCallback() {
            @Override
            public void success(Object o) {
                handleSuccess((String) o);
            }


            public void handleSuccess(String o) {
                DebugLog.printInfo("修改账户成功");
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading2();
                        showMessage(getString(R.string.change_success));

                        Intent intent = new Intent();
                        // The new number goes back to the caller under CHANGED_ACCOUNT with result
                        // code 1002.
                        intent.putExtra("CHANGED_ACCOUNT", phone);
                        setResult(resultCode, intent);
                        finish();

                    }
                }, -1);
            }

            @Override
            public void error(AGException agException) {
                DebugLog.printInfo("修改账户失败：" + agException.getDescription());
                int errorCode = agException.getErrorCode();
                if (errorCode == 10015) { //验证码已经失效
                    showMessageRes(R.string.verification_code_invalid);
                } else if (errorCode == 10014) { //验证码错误
                    showMessageRes(R.string.verification_code_error);
                } else if (errorCode == 10013) {// 手机号/邮箱已经被注册
                    showMessageRes(R.string.phone_already_regist);
                } else if (errorCode == 10012) {//手机号/邮箱格式错误
                    showMessageRes(R.string.number_style_error);
                }
                // Loading is dismissed for every error code, including those that show no message.
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading2();
                    }
                }, -1);

            }
        });
    }

    /**
     * 手机号为11位且验证码为6位时，确定按钮才可以点击
     */
    private void updateConfirmButton() {

        // Lengths must match exactly; for example, an 11-digit number with a 5-digit code keeps
        // the button disabled, and typing a sixth code digit enables it.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && phone.length() == 11 && code.length() == 6) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the timer so its ticks no longer update the views of a closed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        phoneWatcher = null;
        codeWatcher = null;

    }
}
