/*
 * Lets the user change a password by entering the old password and the new one twice. Three text
 * watchers copy each trimmed field into a string field and re-evaluate whether the confirm button
 * is enabled. A confirm click re-reads the fields, checks the network, compares the old password
 * with the secret stored under CURRENT_PWD_KEY, validates the new one and passes phone, old and
 * new password to the shared user presenter. The presenter answers through passwordCallback, whose
 * handlers post view work through postRunnable to hide the loading dialog and report the result. A
 * broadcast receiver registered in initListeners closes the screen when the forgot-password flow
 * sends its finish action.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.login.activity.VerificationPhoneActivity;
import cn.velrerel.ido.ui.view.AfterTextChangeWather;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;

/**
 * Description:修改密码（原密码）
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 手机号
     */
    private TextView phoneNumberView;
    /**
     * 忘记密码
     */
    private TextView forgetPasswordView;
    /**
     * 输入原密码
     */
    private EditText oldPasswordInput;
    /**
     * 输入新密码
     */
    private EditText newPasswordInput;
    /**
     * 再次输入新密码
     */
    private EditText confirmPasswordInput;
    /**
     * 确定按钮
     */
    private Button confirmButton;
    private UserPresenterCard userPresenter;
    /**
     * Trimmed copies of the three inputs, kept current by the watchers below; they start empty so
     * the length checks in updateConfirmButton do not see null before any typing.
     */
    private String oldPassword = "";
    private String newPassword = "";
    private String confirmPassword = "";

    /**
     * Phone number taken from the PHONE extra and sent with the change request; getStringExtra
     * returns null when that extra is absent.
     */
    private String phone = "";
    private TitleView titleView;

    /**
     * Each watcher overwrites its field after every edit and re-runs updateConfirmButton, so the
     * button state follows all three inputs together.
     */
    private AfterTextChangeWather oldPasswordWatcher = new AfterTextChangeWather() {
        @Override
        public void afterTextChanged(Editable editable) {
            oldPassword = editable.toString().trim();
            updateConfirmButton();
        }
    };


    private AfterTextChangeWather newPasswordWatcher = new AfterTextChangeWather() {
        @Override
        public void afterTextChanged(Editable editable) {
            newPassword = editable.toString().trim();
            updateConfirmButton();
        }
    };


    private AfterTextChangeWather confirmPasswordWatcher = new AfterTextChangeWather() {
        @Override
        public void afterTextChanged(Editable editable) {
            confirmPassword = editable.toString().trim();
            updateConfirmButton();
        }
    };

    /**
     * No MVP presenter is created here; the request goes through the UserPresenterCard looked up
     * in initData instead.
     */
    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pw;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));

        phoneNumberView = (TextView) findViewById(R.id.tv_phone_number);
        forgetPasswordView = (TextView) findViewById(R.id.tv_forget_pw);
        oldPasswordInput = (EditText) findViewById(R.id.et_old_pw);
        newPasswordInput = (EditText) findViewById(R.id.et_new_pw);
        confirmPasswordInput = (EditText) findViewById(R.id.et_re_new_pw);
        confirmButton = (Button) findViewById(R.id.bt_sure);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.change_pw));
    }

    @Override
    protected void initListeners() {
        forgetPasswordView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        oldPasswordInput.addTextChangedListener(oldPasswordWatcher);
        newPasswordInput.addTextChangedListener(newPasswordWatcher);
        confirmPasswordInput.addTextChangedListener(confirmPasswordWatcher);
        titleView.setBackListener(() -> finish());

        // Paired with the unregisterReceiver call in onDestroy, so the receiver stays registered
        // for the lifetime of this screen.
        registerPasswordReceiver();
    }

    @Override
    protected void initData() {
        // Looked up from the BusImpl registry by class name and cast; changePassword calls it
        // directly, so this lookup must have produced it before a confirm click.
        userPresenter = (UserPresenterCard) BusImpl.getInstance().getPresenter(UserPresenterCard.class.getName());

        Intent intent = getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("PHONE");
            if (phone != null) {
                phoneNumberView.setText(phone);
            }
        }

    }


    /**
     * 三个密码输入框都至少输入6位时，确定按钮才可以点击
     */
    private void updateConfirmButton() {

        // Lengths are measured after trimming, so surrounding spaces do not count; for example old
        // "abc123" (6), new "abcdef" (6) and confirm "abcde" (5) leave the button disabled until
        // the confirm field gets a sixth character.
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)
                && oldPassword.length() >= 6 && newPassword.length() >= 6 && confirmPassword.length() >= 6) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_sure:
                changePassword();
                break;

            // Opens phone verification with ACTIVITY_IN_TYPE 1 while this screen stays open; it
            // closes when that flow sends the finish broadcast.
            case R.id.tv_forget_pw: //忘记密码
                Intent intent = new Intent(this, VerificationPhoneActivity.class);
                intent.putExtra("ACTIVITY_IN_TYPE", 1);
                startActivity(intent);
                break;
        }

    }

    /**
     * 确定
     */
    private void changePassword() {
        // Checked first, so no validation message or loading dialog appears while offline.
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            showMessage(getResources().getString(R.string.network_unavailable));
            return;
        }
        // Re-read from the views at click time rather than taken from the watcher copies.
        oldPassword = oldPasswordInput.getText().toString().trim();
        newPassword = newPasswordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();

        // The old password is verified locally against the secret saved under CURRENT_PWD_KEY
        // before any request is made; a mismatch stops here with an error message.
        String currentPassword = SPUtils.getSecret("CURRENT_PWD_KEY");


        if (!oldPassword.equals(currentPassword)) {
            showMessage(getResources().getString(R.string.oldpw_error));
            return;
        }

        // Only the new password's length is checked again here; the confirm field then just has to
        // equal it exactly.
        if (newPassword.length() < 6) {
            showMessage(getResources().getString(R.string.newpw_remind));
            return;
        }

        if (!newPassword.equals(confirmPassword)) {
            showMessage(getResources().getString(R.string.pw_old_no_equal_new));
            return;
        }
        // The loading dialog shown here is dismissed by whichever callback branch runs.
        showLoading2();

        userPresenter.changPassword(phone, oldPassword, newPassword, passwordCallback);
    }


    /**
     * Both branches hand their view work to postRunnable with the argument -1 instead of touching
     * views inside the callback itself.
     */
    private AngleFitCallback<String> passwordCallback = new AngleFitCallback() {
        @Override
        public void success(Object o) {
            // The payload is cast to String; handleSuccess does not read it.
            handleSuccess((String) o);
        }

        public void handleSuccess(String o) {
            DebugLog.printInfo("修改密码成功");
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    dismissLoading2();
                    showMessage(getResources().getString(R.string.change_success));
                    finish();
                }
            }, -1);
        }

        @Override
        public void error(AGException agException) {
            DebugLog.printInfo("修改密码失败");
            // The known error codes are only logged with their meaning; every failure, including
            // codes not listed, ends in the same change_fail message.
            int errorCode = agException.getErrorCode();
            if (errorCode == 10010) {
                DebugLog.printInfo("手机号或者密码为空");
            } else if (errorCode == 10012) {
                DebugLog.printInfo("手机号码格式有误");
            } else if (errorCode == 10016) {
                DebugLog.printInfo("密码格式不正确");
            } else if (errorCode == 10026) {
                DebugLog.printInfo("手机号码未注册");
            } else if (errorCode == 10027) {
                DebugLog.printInfo("修改密码失败");
            }
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    dismissLoading2();
                    showMessage(getResources().getString(R.string.change_fail));
                }
            }, -1);
        }
    };


    private BroadcastReceiver passwordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action was added to the filter, so the check guards the single case that
            // closes the screen.
            if (intent.getAction().equals("VERIFICATION_PHONE_SUCCESS_ACTIVITY_FINISH")) {

                finish();
            }
        }

    };

    private void registerPasswordReceiver() {
        // passwordReceiver is assigned at construction, so this guard passes on every call.
        if (passwordReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("VERIFICATION_PHONE_SUCCESS_ACTIVITY_FINISH");
            registerReceiver(passwordReceiver, intentFilter);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears this activity's references to the callback and watchers; the receiver is then
        // unregistered so it stops receiving the finish broadcast.
        passwordCallback = null;
        oldPasswordWatcher = null;
        newPasswordWatcher = null;
        confirmPasswordWatcher = null;
        if (passwordReceiver != null) {
            unregisterReceiver(passwordReceiver);
        }

    }

}
