/*
 * Lets the user choose a new password for the phone number passed in the starting Intent, and
 * submits it through the shared LoginPresenter. A text watcher strips every character that is not
 * an ASCII letter or digit and keeps the result in password. updateButtonState enables the finish
 * button once that value has six or more characters. A successful resetPassword2 call either
 * broadcasts and closes the screen or opens LoginActivity, depending on the entry type. Errors are
 * mapped from their code to a message.
 */
package cn.velrerel.ido.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.LoginPresenter;
import cn.velrerel.ido.ui.view.AfterTextChangeWather;
import cn.velrerel.ido.ui.view.TitleView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.DebugLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.check)
    CheckBox mCheck;
    @BindView(R.id.regist)
    TextView mFinish;
    /**
     * Read from the Intent extra "phoneNumber" in initData and sent with the new password on
     * submit.
     */
    private String phoneNumber;
    private String verificationCode;
    private LoginPresenter loginPresenter;
    /**
     * Entry mode read from the extra ACTIVITY_IN_TYPE, defaulting to 0; only the value 1 changes
     * what happens after a successful reset.
     */
    private int activityType = 0;
    /**
     * Latest filtered text of the field, written in afterTextChanged; it is null until the first
     * edit, and updateButtonState treats null as empty.
     */
    private String password;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpassword;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white));
        mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // password is still null at this point, so the finish button starts disabled.
        updateButtonState();
    }

    @Override
    protected void initData() {
        loginPresenter = (LoginPresenter) BusImpl.getInstance().getPresenter("idoo_default_presenter");
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        verificationCode = intent.getStringExtra("verificationCode");
        activityType = intent.getIntExtra("ACTIVITY_IN_TYPE", 0);
    }

    @Override
    protected void initListeners() {
        mPassword.addTextChangedListener(new AfterTextChangeWather(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editPassword = mPassword.getText().toString();
                String trim = filterPassword(editPassword);
                // The text is rewritten only when filtering changed it. setText fires this watcher
                // again, but on that pass the text is already clean, so the check stops the
                // recursion. Typing "ab#1" yields "ab1" with the cursor placed at 3.
                if (!editPassword.equals(trim)) {
                    mPassword.setText(trim);
                    mPassword.setSelection(trim.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                updateButtonState();
            }
        });
        mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Puts the cursor back at the end of the text after the display mode changes.
                    mPassword.setSelection(mPassword.getText().length());
                } else {
                    //否则隐藏密码
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPassword.setSelection(mPassword.getText().length());
                }
            }
        });
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void updateButtonState() {
        // Six characters is the threshold: "abc12" leaves the button disabled and "abc123" enables
        // it.
        if (!TextUtils.isEmpty(password) && password.length() >= 6) {
            mFinish.setEnabled(true);
        } else {
            mFinish.setEnabled(false);
        }
    }

    @OnClick(R.id.regist)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist:
                // Sends the phone number and the filtered password; the outcome arrives through
                // this callback.
                loginPresenter.resetPassword2(phoneNumber, password, new AngleFitCallback() {
                    @Override
                    public void success(Object userInfoDomain) {
                        handlePasswordChanged((String) userInfoDomain);
                    }

                    public void handlePasswordChanged(String strFetus) {
                        DebugLog.info("改变密码成功");
                        // Entry type 1 sends the VERIFICATION_PHONE_SUCCESS_ACTIVITY_FINISH
                        // broadcast and closes this screen. Any other type opens LoginActivity
                        // without finishing this one.
                        if (activityType == 1) {
                            sendBroadcast(new Intent("VERIFICATION_PHONE_SUCCESS_ACTIVITY_FINISH"));
                            finish();
                        } else {
                            startActivity(new Intent(SetPasswordActivity.this, LoginActivity.class));
                        }
                    }

                    @Override
                    public void error(AGException e) {
                        DebugLog.info("改变密码失败：" + e.getDescription());
                        int errorCode = e.getErrorCode();
                        // Codes 10006 and 10007 are only logged. 10012, 10016 and 10026 each show
                        // their own string resource, and any other code shows set_fail.
                        if (errorCode == 10006) {
                            DebugLog.info("获取验证码失效");
                        } else if (errorCode == 10007) {
                            DebugLog.info("获取验证码错误");
                        } else if (errorCode == 10012) {
                            showMessageRes(R.string.number_style_error);
                        } else if (errorCode == 10016) {
                            showMessageRes(R.string.password_style_error);
                        } else if (errorCode == 10026) {
                            showMessageRes(R.string.number_not_regist);
                        } else {
                            showMessageRes(R.string.set_fail);
                        }
                    }
                });
                break;
            default:
        }
    }



    /**
     * 过滤字母和数字以外的字符
     */
    public String filterPassword(String src) {
        // Matches each single character outside ASCII letters and digits, and replaceAll removes
        // every match, so "a b_9é" becomes "ab9".
        String regEx = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(src);
        return m.replaceAll("").trim();
    }
}
