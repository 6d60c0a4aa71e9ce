package cn.velrerel.ido.ui.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.LoginPresenter;
import cn.velrerel.ido.ui.view.TitleView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.StringUtil;

/**
 * 忘记密码：验证手机号
 */
public class VerificationPhoneActivity extends BaseActivity {

    TitleView mTitle;
    EditText mPhoneNumber;
    EditText mVerificationCode;
    TextView mGetVerificationCode;
    TextView mNext;
    View idPhoneLine;
    TextView idErrorTipPhoneTv;
    View idCodeLine;
    TextView idErrorTipCodeTv;

    private LoginPresenter loginPresenter;
    private CountDownTimer countDownTimer;
    private int activityType;//0 忘记密码 1 修改密码

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        loginPresenter = (LoginPresenter) BusImpl.getInstance().getPresenter(LoginPresenter.class.getName());
        activityType = getIntent().getIntExtra("ACTIVITY_IN_TYPE", 0);
        registerReceiver(finishReceiver, new IntentFilter("VERIFICATION_PHONE_SUCCESS_ACTIVITY_FINISH"));
    }

    @Override
    protected void initListeners() {
        mTitle.setLeftClickListener(v -> finish());
    }

    public void onViewClicked(View view) {
        final String phone = mPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showError(0, R.string.enter_phone_number2);
            return;
        }
        if (!StringUtil.isValidPhoneNumber(phone)) {
            showError(0, R.string.number_style_error);
            return;
        }
        resetErrorStyles();
        switch (view.getId()) {
            case R.id.get_verification_code:
                mGetVerificationCode.setClickable(false);
                mGetVerificationCode.setTextColor(getResources().getColor(R.color.grey));
                showLoading2();
                loginPresenter.requestForgetPasswordCode(phone, new AngleFitCallback<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading2();
                        startCountdown();
                    }

                    @Override
                    public void error(AGException e) {
                        dismissLoading2();
                        resetCodeButton();
                        int code = e != null ? e.getErrorCode() : -1;
                        if (code == 10026) {
                            showError(0, R.string.number_not_regist);
                        } else if (code == 10012) {
                            showError(0, R.string.number_style_error);
                        } else if (code != 0) {
                            showError(1, R.string.send_verification_code_fail);
                        }
                    }
                });
                break;
            case R.id.next:
                final String code = mVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showError(1, R.string.verification_code_error);
                    return;
                }
                showLoading2();
                loginPresenter.confirmCheckCode2(phone, code, new AngleFitCallback<String>() {
                    @Override
                    public void success(String result) {
                        dismissLoading2();
                        Intent intent = new Intent(VerificationPhoneActivity.this, SetPasswordActivity.class);
                        intent.putExtra("phoneNumber", phone);
                        intent.putExtra("verificationCode", code);
                        intent.putExtra("ACTIVITY_IN_TYPE", activityType);
                        startActivity(intent);
                    }

                    @Override
                    public void error(AGException e) {
                        dismissLoading2();
                        int errorCode = e != null ? e.getErrorCode() : -1;
                        if (errorCode == 10006) {
                            showError(1, R.string.verification_code_invalid);
                        } else if (errorCode != 0) {
                            showError(1, R.string.verification_code_error);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void startCountdown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String str = "<font color='#FF0000'>" + (int) millisUntilFinished / 1000 + "s</font>" + getString(R.string.again_send1);
                mGetVerificationCode.setText(Html.fromHtml(str));
            }

            @Override
            public void onFinish() {
                mGetVerificationCode.setText(Html.fromHtml(getString(R.string.again_send2)));
                resetCodeButton();
            }
        };
        countDownTimer.start();
    }

    private void resetCodeButton() {
        mGetVerificationCode.setClickable(true);
        mGetVerificationCode.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * 输入框错误提示 0手机号 1验证码
     */
    private void showError(int type, int resId) {
        resetErrorStyles();
        TextView tip = type == 0 ? idErrorTipPhoneTv : idErrorTipCodeTv;
        tip.setVisibility(View.VISIBLE);
        tip.setText(getString(resId));
        (type == 0 ? idPhoneLine : idCodeLine).setBackgroundColor(getResources().getColor(R.color.color_ff0000));
    }

    private void resetErrorStyles() {
        idErrorTipPhoneTv.setVisibility(View.INVISIBLE);
        idErrorTipCodeTv.setVisibility(View.INVISIBLE);
        idPhoneLine.setBackgroundColor(getResources().getColor(R.color.color_line_bg_fine));
        idCodeLine.setBackgroundColor(getResources().getColor(R.color.color_line_bg_fine));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unregisterReceiver(finishReceiver);
    }
}
