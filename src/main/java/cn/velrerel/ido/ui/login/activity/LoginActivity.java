package cn.velrerel.ido.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.activity.MainActivity;
import cn.velrerel.ido.ui.login.activity.mvp.ILoginView;
import cn.velrerel.ido.ui.login.activity.mvp.LoginPresenterMvp;
import cn.velrerel.ido.ui.view.AfterTextChangeWather;

import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.vallelia.library.utils.StringUtil;

/**
 * 登录：手机号登录、微信登录、QQ登录、忘记密码
 */
public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener {

    private EditText phoneEdit;
    private EditText passwordEdit;
    private CheckBox eyesCheck;
    private TextView loginTv;
    private TextView errorTipPhoneTv;
    private TextView errorTipPasswordTv;
    private View phoneLine;
    private View passwordLine;

    @Override
    protected BaseMvpPresent createPresenter() {
        return new LoginPresenterMvp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        phoneEdit = (EditText) findViewById(R.id.phone_number);
        passwordEdit = (EditText) findViewById(R.id.password);
        eyesCheck = (CheckBox) findViewById(R.id.check);
        loginTv = (TextView) findViewById(R.id.login_phone);
        errorTipPhoneTv = (TextView) findViewById(R.id.error_tip_phone_tv);
        errorTipPasswordTv = (TextView) findViewById(R.id.error_tip_password_tv);
        phoneLine = findViewById(R.id.phone_line);
        passwordLine = findViewById(R.id.password_line);
        //密码默认不显示
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        updateLoginButton();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        loginTv.setOnClickListener(this);
        findViewById(R.id.tv_forget_pw).setOnClickListener(this);
        findViewById(R.id.iv_wechat_login).setOnClickListener(this);
        findViewById(R.id.iv_qq_login).setOnClickListener(this);

        phoneEdit.addTextChangedListener(new AfterTextChangeWather() {
            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        passwordEdit.addTextChangedListener(new AfterTextChangeWather() {
            @Override
            public void afterTextChanged(Editable s) {
                //过滤非法字符
                String str = LoginPresenterMvp.sanitize(s.toString());
                if (!s.toString().equals(str)) {
                    passwordEdit.setText(str);
                    passwordEdit.setSelection(str.length());
                }
                updateLoginButton();
            }
        });
        //密码显示或隐藏
        eyesCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            passwordEdit.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            passwordEdit.setSelection(passwordEdit.getText().length());
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_phone:
                String phone = phoneEdit.getText().toString().trim();
                if (!StringUtil.isValidPhoneNumber(phone)) {
                    showErrorResId(0, R.string.number_style_error);
                    return;
                }
                resetErrorStyles();
                showLoading2();
                ((LoginPresenterMvp) presenter).login(phone, passwordEdit.getText().toString());
                break;
            case R.id.tv_forget_pw:
                startActivity(new Intent(this, VerificationPhoneActivity.class));
                break;
            case R.id.iv_wechat_login:
                showLoading2();
                ((LoginPresenterMvp) presenter).thirdLogin();
                break;
            case R.id.iv_qq_login:
                showLoading2();
                ((LoginPresenterMvp) presenter).thirdBind();
                break;
            default:
                break;
        }
    }

    private void updateLoginButton() {
        loginTv.setEnabled(phoneEdit.getText().length() == 11 && passwordEdit.getText().length() >= 6);
    }

    /**
     * 输入框错误提示 0手机号 1密码
     */
    private void showErrorResId(int type, int resId) {
        resetErrorStyles();
        TextView tip = type == 0 ? errorTipPhoneTv : errorTipPasswordTv;
        tip.setVisibility(View.VISIBLE);
        tip.setText(getString(resId));
        (type == 0 ? phoneLine : passwordLine).setBackgroundColor(getResources().getColor(R.color.color_ff0000));
    }

    private void resetErrorStyles() {
        errorTipPhoneTv.setVisibility(View.INVISIBLE);
        errorTipPasswordTv.setVisibility(View.INVISIBLE);
        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_line_bg_fine));
        passwordLine.setBackgroundColor(getResources().getColor(R.color.color_line_bg_fine));
    }

    @Override
    public void showLoginSuccess(UserInfoBean userInfo) {
        dismissLoading2();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showThirdLoginSuccess(boolean isRegister, UserInfoBean user) {
        onThirdLogin(isRegister, user);
    }

    @Override
    public void showThirdBindSuccess(boolean isRegister, UserInfoBean user) {
        onThirdLogin(isRegister, user);
    }

    /**
     * 第三方登录成功：没有手机号的先绑定手机
     */
    private void onThirdLogin(boolean isRegister, UserInfoBean user) {
        dismissLoading2();
        if (user == null) {
            showMessageRes(R.string.login_fail);
            return;
        }
        if (TextUtils.isEmpty(user.getMobile())) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("userId", user.getId());
            intent.putExtra("className", LoginActivity.class.getSimpleName());
            intent.putExtra("isFrist", isRegister);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void showLoginError(int code) {
        dismissLoading2();
        if (code == 10011) {
            showErrorResId(1, R.string.password_error);
        } else if (code == 10026) {
            showErrorResId(0, R.string.number_not_regist);
        } else if (code == 10012) {
            showErrorResId(0, R.string.number_style_error);
        } else if (code == 10016) {
            showErrorResId(1, R.string.password_style_error);
        } else if (code != 0) {
            //code 0 没有网络，已提示
            showMessageRes(R.string.login_fail);
        }
    }

    @Override
    public void showThirdLoginError(int code) {
        onThirdError(code, R.string.no_weixin_client);
    }

    @Override
    public void showThirdBindError(int code) {
        onThirdError(code, R.string.no_qq_client);
    }

    private void onThirdError(int code, int noClientRes) {
        dismissLoading2();
        if (code == -3010) {
            showMessageRes(noClientRes);
        } else if (code == -2) {
            showMessageRes(R.string.login_cancel);
        } else if (code != 0) {
            showMessageRes(R.string.login_fail);
        }
    }
}
