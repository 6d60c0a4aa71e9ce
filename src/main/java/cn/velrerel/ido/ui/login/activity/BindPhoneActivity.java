/*
 * Collects a phone number, SMS verification code and password, and binds the phone to a user
 * account through BindPhonePresenter. Text watchers copy each input into a String field and
 * re-check whether the bind button may be enabled. The "get code" button validates the phone and
 * asks the presenter to send a code, and the bind button submits all three values. The presenter
 * answers through the IBindPhoneView callbacks, which drive the countdown on the code button, the
 * per-field error tips and navigation after success. Every presenter call casts the base presenter
 * field, so createPresenter must return a BindPhonePresenter.
 */
package cn.velrerel.ido.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.activity.MainActivity;
import cn.velrerel.ido.ui.login.activity.mvp.BindPhonePresenter;
import cn.velrerel.ido.ui.login.activity.mvp.IBindPhoneView;
import cn.velrerel.ido.ui.view.AfterTextChangeWather;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.TitleView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.StringUtil;

/**
 * @des 完善信息（绑定手机号码）
 */

public class BindPhoneActivity extends BaseActivity implements IBindPhoneView {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.phone_number)
    EditText phoneEdit;
    @BindView(R.id.et_verification_code)
    EditText verificationCodeEdit;
    @BindView(R.id.password)
    EditText passwordEdit;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCodeTv;
    @BindView(R.id.check)
    CheckBox eyesCheck;
    @BindView(R.id.regist)
    TextView bindTv;
    @BindView(R.id.error_tip_phone_tv)
    TextView errorTipPhoneTv;
    @BindView(R.id.error_tip_code_tv)
    TextView errorTipCodeTv;
    @BindView(R.id.error_tip_password_tv)
    TextView errorTipPasswordTv;
    @BindView(R.id.phone_line)
    View phoneLine;
    @BindView(R.id.code_line)
    View codeLine;
    @BindView(R.id.password_line)
    View passwordLine;

    /**
     * Comes from the "userId" extra; when that extra is absent this stays null and bind uses the
     * current user id from BusImpl instead.
     */
    private String userId;
    /**
     * Latest text of each input, set by the watchers; these start null, which updateBindButton
     * treats as empty.
     */
    private String phone;
    private String verificationCode;
    private String password;
    private String className;//告诉我这个Activity是从哪里跳转过来的
    /**
     * Read from the "isFrist" extra, defaulting to false; after a successful bind, true opens
     * SetSexActivity and false opens MainActivity.
     */
    private boolean isFirstBind;//是否第一次进入绑定页


    /**
     * Delegates to the overridable newPresenter factory, whose result must stay a
     * BindPhonePresenter because of the casts below.
     */
    @Override
    protected BaseMvpPresent createPresenter() {
        return newPresenter();
    }

    protected BindPhonePresenter newPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViews() {

        setStatusBarColor(getResources().getColor(R.color.white));
        //密码默认不显示
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Runs while phone, code and password are still null, so the bind button starts disabled.
        updateBindButton();
        titleTv.setText(getString(R.string.account_bind));
        bindTv.setText(getString(R.string.bind));
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        className = getIntent().getStringExtra("className");
        isFirstBind = getIntent().getBooleanExtra("isFrist",false);
    }

    @Override
    protected void initListeners() {
        //返回
        title.setLeftClickListener(v -> onBackPressed());

        //手机号码监听
        phoneEdit.addTextChangedListener(new AfterTextChangeWather() {
            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString();
                updateBindButton();
            }
        });

        //验证码监听
        verificationCodeEdit.addTextChangedListener(new AfterTextChangeWather() {
            @Override
            public void afterTextChanged(Editable s) {
                verificationCode = s.toString();
                updateBindButton();
            }
        });

        //密码监听
        passwordEdit.addTextChangedListener(new AfterTextChangeWather() {
            // Passes the password text through the presenter's sanitize and writes the result back
            // only if it changed. setText fires this watcher again, so the cycle stops once
            // sanitize returns its input unchanged. setSelection then puts the cursor after the
            // last character.
            @Override
            public void onTextChanged(CharSequence s, int startt, int before,
                                      int count) {
                String editable = passwordEdit.getText().toString();
                String str = ((BindPhonePresenter) presenter).sanitize(editable.toString());
                if (!editable.equals(str)) {
                    passwordEdit.setText(str);
                    passwordEdit.setSelection(str.length());// 设置新的光标所在位置
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                updateBindButton();
            }
        });


        //密码显示或隐藏监听
        eyesCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //选择状态 显示明文
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //非选择状态 隐藏密码
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Keeps the cursor after the last character once the transformation method has been
            // swapped.
            passwordEdit.setSelection(passwordEdit.getText().length());
        });
    }


    /**
     * Both buttons share this handler, which dispatches on the view id. A code request is checked
     * in order for an empty phone, then the format via StringUtil, then the network; each check
     * shows its own message and returns before anything is sent.
     */
    @OnClick({R.id.get_verification_code, R.id.regist})
    public void onClick(TextView view) {
        switch (view.getId()) {
            case R.id.get_verification_code:
                //获取验证码
                if (TextUtils.isEmpty(phone)) {
                    showErrorResId(0, R.string.enter_phone_number2);
                    return;
                }
                if (!StringUtil.isValidPhoneNumber(phone)) {
                    showErrorResId(0, R.string.number_style_error);
                    return;
                }
                if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
                    //没有网不让提交
                    showMessageRes(R.string.network_unavailable);
                    return;
                }

                //显示灰色避免重复点击
                getVerificationCodeTv.setTextColor(getResources().getColor(R.color.grey));
                getVerificationCodeTv.setClickable(false);

                resetErrorStyles();

                showLoading2();
                ((BindPhonePresenter) presenter).sendCode(phoneEdit.getText().toString().trim());

                break;
            // Nothing is validated here because a disabled view delivers no clicks, and
            // updateBindButton enables this button only for valid-length input.
            case R.id.regist:
                resetErrorStyles();
                showLoading2();
                ((BindPhonePresenter) presenter).bindPhone(userId == null ? BusImpl.getInstance().getCurrentUserId() : userId, phone, verificationCode, password);
                break;
            default:
                break;
        }
    }

    /**
     * 根据输入内容启用或禁用绑定按钮
     */
    private void updateBindButton() {
        // The phone must be exactly 11 characters, the code exactly 6 and the password at least 6.
        // For example, a 10-character phone or a 7-character code keeps the button disabled.
        // TextUtils.isEmpty covers the initial null values before length is read.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(verificationCode) && verificationCode.length() == 6
                && !TextUtils.isEmpty(password) && password.length() >= 6) {
            bindTv.setEnabled(true);
            return;
        }
        bindTv.setEnabled(false);
    }

    /**
     * 按字符串资源显示输入框错误提示
     */
    public void showErrorResId(int type, int resId) {
        showErrorMessage(type, getString(resId));
    }

    /**
     * 输入框错误提示
     */
    public void showErrorMessage(int type, String msg) {
        // All styles are cleared first, so at most one field shows an error at a time. Type 0
        // marks the phone field, 1 the code field and 2 the password field; any other type only
        // clears.
        resetErrorStyles();
        //edit控件错误时变色，并提示错误原因
        if (type == 0) {
            //手机号码错误
            errorTipPhoneTv.setVisibility(View.VISIBLE);
            errorTipPhoneTv.setText(msg);//错误信息
            phoneLine.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
        } else if (type == 1) {
            //验证码错误
            errorTipCodeTv.setVisibility(View.VISIBLE);
            errorTipCodeTv.setText(msg);//错误信息
            codeLine.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
        } else if (type == 2) {
            //密码错误
            errorTipPasswordTv.setVisibility(View.VISIBLE);
            errorTipPasswordTv.setText(msg);//错误信息
            passwordLine.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
        }
    }

    /**
     * 恢复输入框默认样式
     */
    public void resetErrorStyles() {
        // INVISIBLE rather than GONE keeps the tips' space, so the layout does not shift when an
        // error appears.
        errorTipPhoneTv.setVisibility(View.INVISIBLE);
        errorTipCodeTv.setVisibility(View.INVISIBLE);
        errorTipPasswordTv.setVisibility(View.INVISIBLE);
        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_line_bg_fine));
        codeLine.setBackgroundColor(getResources().getColor(R.color.color_line_bg_fine));
        passwordLine.setBackgroundColor(getResources().getColor(R.color.color_line_bg_fine));
    }

    @Override
    public void showCountdown(long millisUntilFinished) {
        // The cast binds before the division, so 59500 ms becomes 59500 / 1000 = 59 and shows
        // "59s" in red, followed by the again_send1 text.
        String str = "<font color='#FF0000'>" + (int) millisUntilFinished / 1000 + "s</font>" + getString(R.string.again_send1);
        getVerificationCodeTv.setText(Html.fromHtml(str));
    }

    /**
     * 倒计时结束，恢复获取验证码按钮
     */
    @Override
    public void resetCountdown() {
        getVerificationCodeTv.setText(Html.fromHtml(getString(R.string.again_send2)));
        getVerificationCodeTv.setClickable(true);
        getVerificationCodeTv.setTextColor(getResources().getColor(R.color.blue));
    }

    /**
     * Only the loading indicator is cleared; the code button stays disabled until resetCountdown.
     */
    @Override
    public void showCodeSent() {
        dismissLoading2();
    }

    /**
     * Failure callback for sending a code. Each listed value sends its message to the code field
     * (type 1) or the phone field (type 0), and any other value shows the generic send-failure
     * text under the code field. The code button is re-enabled at once rather than after a
     * countdown.
     */
    @Override
    public void isLightColor(int n) {
        if (n == 10006) {
            showErrorResId(1, R.string.verification_code_invalid);
        } else if (n == 10007) {
            showErrorResId(1, R.string.verification_code_error);
        } else if (n == 10013) {
            showErrorResId(0, R.string.phone_already_regist_user_login);
        } else if (n == 10012) {
            showErrorResId(0, R.string.number_style_error);
        } else {
            showErrorResId(1, R.string.send_verification_code_fail);
        }
        dismissLoading2();
        //恢复样式
        getVerificationCodeTv.setTextColor(getResources().getColor(R.color.blue));
        getVerificationCodeTv.setClickable(true);
    }

    /**
     * 绑定成功
     */
    @Override
    public void showBindSuccess(UserInfoBean user) {
        dismissLoading2();
        //得到用户信息后跳转
        showMessage(getString(R.string.bind_success));
        ((BindPhonePresenter) presenter).onBindSuccess(user);
        // The presenter has already received the user at this point.
        if (isFirstBind){
            //跳转手机完善资料界面
            startActivity(new Intent(this,SetSexActivity.class));
        }else {
            //跳转主页面
            startActivity(new Intent(this, MainActivity.class));
        }

    }

    /**
     * 绑定失败
     */
    @Override
    public void showBindError(int n) {
        // Bind failures use their own values. 10015 and 10014 go to the code field and 10013 and
        // 10012 to the phone field, while anything else shows a general bind_fail message instead
        // of a field tip. The code button state is left as it was.
        dismissLoading2();
        if(n == 10015) {
            showErrorResId(1, R.string.verification_code_invalid);
        } else if(n == 10014) {
            showErrorResId(1, R.string.verification_code_error);
        } else if(n == 10013) {
            showErrorResId(0, R.string.phone_already_regist_user_login);
        } else if(n == 10012) {
            showErrorResId(0, R.string.number_style_error);
        } else {
            showMessageRes(R.string.bind_fail);
        }

    }

    /**
     * "Continue" only closes the dialog and keeps the user on this screen. "Cancel" closes it,
     * kills this app's own process and then calls System.exit(1), so the app ends instead of
     * returning to an earlier screen.
     */
    protected void showExitDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessage(getString(R.string.need_bind_phone_can_contiue_use));
        commonDialog.setYesButton(getString(R.string.conitue_bind), (CommonDialog.onYesOnclickListener) () -> {
            commonDialog.dismiss();
        });
        commonDialog.setNoButton(getString(R.string.cancel), (CommonDialog.onNoOnclickListener) () -> {
            commonDialog.dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        });
        commonDialog.show();
    }

    /**
     * The title's left button also routes here. When the activity was opened with className equal
     * to SplashActivity's simple name, back logs out through the presenter and shows the exit
     * dialog; from any other caller it is a normal back press.
     */
    @Override
    public void onBackPressed() {
        //从启动页进入时，点击返回退出登录并弹出提示
        if (className != null && className.equals(SplashActivity.class.getSimpleName())) {
            ((BindPhonePresenter) presenter).logout2();
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }
}
