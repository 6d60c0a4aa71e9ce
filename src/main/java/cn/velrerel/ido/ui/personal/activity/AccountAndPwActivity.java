/*
 * Account settings screen for the loaded user: a phone-number row, a password-change row and two
 * switches that bind or unbind WeChat (type "1") and QQ (type "2"). initData asks the presenter to
 * load the current user and derives bindState, the row texts and the switch states from it.
 * Toggling a switch either opens an unbind confirmation or, after a network check, starts a
 * platform login through the presenter. Results come back through the IAccountAndPwdView methods,
 * which hide the loading indicator, show a message and flip the switch back on failure. Every
 * presenter call casts presenter to AccountAndPwdPresenter, so createPresenter must keep returning
 * that type.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.personal.mvp.AccountAndPwdPresenter;
import cn.velrerel.ido.ui.personal.mvp.IAccountAndPwdView;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.ItemCommonLayout;
import cn.velrerel.ido.ui.view.SwitchButton;

import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.NetWorkUtil;

public class AccountAndPwActivity extends BaseActivity implements View.OnClickListener, IAccountAndPwdView {

    @BindView(R.id.sb_wechat)
    SwitchButton sbWechat;
    @BindView(R.id.sb_qq)
    SwitchButton sbQQ;
    @BindView(R.id.thrid_bind_layout)
    LinearLayout thridBindLayout;

    private ItemCommonLayout accountLayout;
    private ItemCommonLayout pwChangeLayout;
    private TitleView titleView;

    /**
     * Tags the ChangeAccountActivity launch; onActivityResult accepts a result only with this
     * request code and result code 1002.
     */
    private final int changeAccountRequestCode = 1001;
    /**
     * Code reported when the device is offline: passed to showAccountResult for binds and wrapped
     * in an AGException for showAccountError on unbinds, so both paths append the
     * network-unavailable text.
     */
    private final int networkErrorCode = -1011;

    /**
     * Gates onClick: the account row opens only when this is not 0, and the password row only when
     * it is 1.
     */
    private int bindState = 0;//0:未绑定账号。1：已经绑定过手机号
    private String mobile = "";
    private boolean enabledFlag = true;

    private boolean loadingFlag = false;

    /**
     * createPresenter delegates here, which keeps the AccountAndPwdPresenter casts elsewhere
     * valid.
     */
    protected AccountAndPwdPresenter buildPresenter() {
        return new AccountAndPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_pw;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        accountLayout = (ItemCommonLayout) findViewById(R.id.icl_account);
        pwChangeLayout = (ItemCommonLayout) findViewById(R.id.icl_pw_change);
        // Both rows start disabled and are enabled only in initData once a user is loaded; with no
        // user they stay disabled.
        accountLayout.setEnabled(false);
        pwChangeLayout.setEnabled(false);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.account_pw));
        initHandler();
    }

    @Override
    protected void initData() {
        ((AccountAndPwdPresenter) presenter).loadCurrentUser();
        // loadCurrentUser must run first; if getUserInfo still returns null, nothing below runs
        // and the switches keep their layout state.
        if (((AccountAndPwdPresenter) presenter).getUserInfo() != null) {
            String phone = ((AccountAndPwdPresenter) presenter).getUserInfo().getMobile();
            // A non-empty phone sets bindState to 1 and enables the password row; otherwise the
            // password row is disabled and greyed, and the account row stays enabled but onClick
            // ignores it while bindState is 0.
            if (phone != null && !TextUtils.isEmpty(phone)) {
                bindState = 1;
                mobile = phone;
                accountLayout.setValueText(mobile);
                pwChangeLayout.setTitleTextColor(getResources().getColor(R.color.color_text_darkgray));
                pwChangeLayout.setEnabled(true);
                accountLayout.setEnabled(true);
            } else {
                bindState = 0;
                accountLayout.setValueText(getResources().getString(R.string.no_bind));
                pwChangeLayout.setTitleTextColor(getResources().getColor(R.color.color_text_disable));
                pwChangeLayout.setEnabled(false);
                accountLayout.setEnabled(true);
            }
            // A switch starts on only when its id is non-null and non-empty; an empty string
            // counts as unbound.
            sbWechat.setChecked(((AccountAndPwdPresenter) presenter).getUserInfo().getWeixin() == null || ((AccountAndPwdPresenter) presenter).getUserInfo().getWeixin().isEmpty() ? false : true);
            sbQQ.setChecked(((AccountAndPwdPresenter) presenter).getUserInfo().getQq() == null || ((AccountAndPwdPresenter) presenter).getUserInfo().getQq().isEmpty() ? false : true);
        }
    }

    @Override
    protected BaseMvpPresent createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initListeners() {
        accountLayout.setOnClickListener(this);
        pwChangeLayout.setOnClickListener(this);
        titleView.setBackListener(() -> finish());
        // Turning the switch off asks for confirmation only when a QQ id is stored; with a null id
        // nothing happens. Turning it on shows loading, then either reports networkErrorCode
        // straight to showAccountResult or calls loginThirdPlatform("2").
        sbQQ.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (((AccountAndPwdPresenter) presenter).getUserInfo() != null) {
                if (!isChecked && ((AccountAndPwdPresenter) presenter).getUserInfo().getQq() != null) {
                    showUnbindDialog("2", getString(R.string.unbind_qq_tip_msg));
                } else if (isChecked) {
                    showLoading2();
                    if (!NetWorkUtil.isNetworkAvailable(getApplicationContext())) {//网络不可用
                        showAccountResult("2", -1011);
                    } else {
                        ((AccountAndPwdPresenter) presenter).loginThirdPlatform("2");
                    }
                }
            } else {
                // With no loaded user the change is undone so the switch keeps showing its
                // previous state.
                sbQQ.setChecked(!isChecked);
            }
        });
        // Same flow as the QQ switch, using the WeChat id and type "1".
        sbWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (((AccountAndPwdPresenter) presenter).getUserInfo() != null) {
                if (!isChecked && ((AccountAndPwdPresenter) presenter).getUserInfo().getWeixin() != null) {
                    showUnbindDialog("1", getString(R.string.unbind_wechat_tip_msg));
                } else if (isChecked) {
                    showLoading2();
                    if (!NetWorkUtil.isNetworkAvailable(getApplicationContext())) {//网络不可用
                        showAccountResult("1", -1011);
                    } else {
                        ((AccountAndPwdPresenter) presenter).loginThirdPlatform("1");
                    }
                }
            } else {
                sbWechat.setChecked(!isChecked);
            }
        });
    }

    //显示三方解绑对话框
    private void showUnbindDialog(String type, String remind) {
        // Confirming unbinds the account for the current user id, but only when a user is loaded;
        // offline it goes to showAccountError with networkErrorCode, which turns the switch back
        // on and shows the failure.
        CommonDialog dialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        dialog.setMessage(remind);
        dialog.setYesButton(getString(R.string.sure), (CommonDialog.onYesOnclickListener) () -> {
            dialog.dismiss();
            if (((AccountAndPwdPresenter) presenter).getUserInfo() != null) {
                if (!NetWorkUtil.isNetworkAvailable(getApplicationContext())) {//网络不可用
                    showAccountError(type, new AGException(networkErrorCode));
                } else {
                    ((AccountAndPwdPresenter) presenter).unbindPlatform(((AccountAndPwdPresenter) presenter).getUserInfo().getUserId(), type);
                }
            }
        });
        dialog.setNoButton(getString(R.string.cancel), (CommonDialog.onNoOnclickListener) () -> {
            dialog.dismiss();
            // Cancel undoes the user's off-toggle on the matching switch; any type other than "1"
            // or "2" changes nothing.
            if (type.equals("1")) {
                sbWechat.setChecked(sbWechat.isChecked() ? false : true);
            } else if (type.equals("2")) {
                sbQQ.setChecked(sbQQ.isChecked() ? false : true);
            }
        });
        dialog.show();
    }

    //显示三方登录绑定手机账号对话框
    private void showBindDialog(String type, String remind) {
        // Shown by showAccountResult for code 20001 with a masked phone in the message; confirming
        // runs performBindAction for the type, cancelling reverts the switch.
        CommonDialog dialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        dialog.setMessage(remind);
        dialog.setYesButton(getString(R.string.sure), (CommonDialog.onYesOnclickListener) () -> {
            dialog.dismiss();
            performBindAction(type);
        });
        dialog.setNoButton(getString(R.string.cancel), (CommonDialog.onNoOnclickListener) () -> {
            dialog.dismiss();
            if (type.equals("1")) {
                sbWechat.setChecked(sbWechat.isChecked() ? false : true);
            } else if (type.equals("2")) {
                sbQQ.setChecked(sbQQ.isChecked() ? false : true);
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both targets receive the current phone under "PHONE"; only the account change is started
        // for a result so the new number can come back.
        switch (v.getId()) {
            case R.id.icl_account:
                if (bindState != 0) {
                    Intent changeAccountIntent = new Intent(this, ChangeAccountActivity.class);
                    changeAccountIntent.putExtra("PHONE", mobile);
                    startActivityForResult(changeAccountIntent, changeAccountRequestCode);
                }
                break;
            case R.id.icl_pw_change:
                if (bindState == 1) {
                    Intent changePwIntent = new Intent(this, ChangePasswordActivity.class);
                    changePwIntent.putExtra("PHONE", mobile);
                    startActivity(changePwIntent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 with a non-null "CHANGED_ACCOUNT" extra updates the phone, in
        // order: the field, the row text, the presenter's cached user and the presenter's
        // updateMobile call.
        if (requestCode == changeAccountRequestCode && resultCode == 1002 && data != null) {
            String changedPhone = data.getStringExtra("CHANGED_ACCOUNT");
            if (changedPhone != null) {
                mobile = changedPhone;
                accountLayout.setValueText(mobile);
                ((AccountAndPwdPresenter) presenter).getUserInfo().setMobile(mobile);
                ((AccountAndPwdPresenter) presenter).updateMobile(mobile);
            }
        }
    }

    //执行绑定操作
    private void performBindAction(String type) {
        // Does nothing without a loaded user; otherwise dispatches on type to bindWechat or bindQq
        // with the user's id.
        if (((AccountAndPwdPresenter) presenter).getUserInfo() != null) {
            if (type.equals("1")) {
                ((AccountAndPwdPresenter) presenter).bindWechat(((AccountAndPwdPresenter) presenter).getUserInfo().getUserId());
            } else if (type.equals("2")) {
                ((AccountAndPwdPresenter) presenter).bindQq(((AccountAndPwdPresenter) presenter).getUserInfo().getUserId());
            }
        }
    }

    //绑定结果
    @Override
    public void showAccountResult(String type, int resultCode) {
        // Code 1 goes straight to binding. Code 20001 hides loading and offers the bind dialog
        // only when the user has a phone; without one no dialog appears and the switch is left on.
        // Any other code is handled as a failure below.
        if (resultCode == 1) {
            performBindAction(type);
        } else if (resultCode == 20001) {
            dismissLoading2();
            if (((AccountAndPwdPresenter) presenter).getUserInfo() != null && ((AccountAndPwdPresenter) presenter).getUserInfo().getMobile() != null && !((AccountAndPwdPresenter) presenter).getUserInfo().getMobile().isEmpty()) {
                String mobile = ((AccountAndPwdPresenter) presenter).getUserInfo().getMobile();
                // Keeps the first three and last two digits, e.g. "12345678901" becomes "123" +
                // "******" + "01" = "123******01".
                mobile = mobile.substring(0, 3) + "" + "******" + mobile.substring(mobile.length() - 2, mobile.length());
                if (type.equals("1")) {
                    showBindDialog(type, getString(R.string.bind_tip_msg, getString(R.string.remind_wechat), mobile));
                } else if (type.equals("2")) {
                    showBindDialog(type, getString(R.string.bind_tip_msg, getString(R.string.remind_qq), mobile));
                }
            }
        } else {
            dismissLoading2();
            // The message and the switch revert run through handler.post rather than inline.
            handler.post(() -> {
                int msgResId = R.string.bind_fail;
                if (type.equals("1")) {
                    // Message choice: 20002 already bound, -3011 the login-invalid text,
                    // networkErrorCode bind failure plus network unavailable, -3010 the
                    // missing-client text, and anything else the generic bind failure.
                    if (resultCode == 20002) {//已经绑定过账号了
                        showMessage(getString(R.string.already_bind));
                    } else if (resultCode == -3011) {
                        showMessageRes(R.string.bind_fail_login_invalid);
                    } else if (resultCode == networkErrorCode) {//网络异常
                        showMessage(getString(R.string.bind_fail) + "," + getString(R.string.network_unavailable));
                    } else {
                        showMessageRes(resultCode == -3010 ? R.string.no_weixin_client : msgResId);
                    }
                    // Whatever the message, the failed bind turns the switch back off.
                    sbWechat.setChecked(!sbWechat.isChecked());
                } else if (type.equals("2")) {
                    if (resultCode == 20002) {//已经绑定过账号了
                        showMessage(getString(R.string.already_bind));
                    } else if (resultCode == -3011) {
                        showMessageRes(R.string.bind_fail_login_invalid);
                    } else if (resultCode == networkErrorCode) {//网络异常
                        showMessage(getString(R.string.bind_fail) + "," + getString(R.string.network_unavailable));
                    } else {
                        showMessageRes(resultCode == -3010 ? R.string.no_qq_client : msgResId);
                    }
                    sbQQ.setChecked(!sbQQ.isChecked());
                }
            });
        }
    }

    @Override
    public void showAccountName(String type) {
        // Called after a successful unbind: hides loading and shows the per-platform success text
        // while the switch stays off.
        dismissLoading2();
        if (type.equals("1")) {
            showMessage(getString(R.string.wechat_unbind_success));
        } else if (type.equals("2")) {
            showMessage(getString(R.string.qq_unbind_success));
        }
    }

    @Override
    public void showAccountError(String type, AGException e) {
        // Unbind failure: the switch is flipped back on and, for error code -1011, the text
        // becomes "<unbind failed>,<network unavailable>".
        dismissLoading2();
        if (type.equals("1")) {
            sbWechat.setChecked(sbWechat.isChecked() ? false : true);
            showMessage(getString(R.string.wechat_unbind_failed) + (e.getErrorCode() == networkErrorCode ? "," + getString(R.string.network_unavailable) : ""));
        } else if (type.equals("2")) {
            sbQQ.setChecked(sbQQ.isChecked() ? false : true);
            showMessage(getString(R.string.qq_unbind_failed) + (e.getErrorCode() == networkErrorCode ? "," + getString(R.string.network_unavailable) : ""));
        }
    }

    @Override
    public void showPasswordResult(String type) {
        // Bind success: hides loading and shows the per-platform text; the switch stays on.
        dismissLoading2();
        if (type.equals("1")) {
            showMessage(getString(R.string.wechat_bind_success));
        } else if (type.equals("2")) {
            showMessage(getString(R.string.qq_bind_success));
        }
    }

    @Override
    public void showPasswordError(String type, AGException e) {
        // Bind failure: error code 2 shows the already-bound text instead of the generic one, and
        // the switch is flipped back off.
        dismissLoading2();
        if (type.equals("1")) {
            showMessage(getString(e.getErrorCode() == 2 ? R.string.already_bind : R.string.wechat_bind_failed));
            sbWechat.setChecked(!sbWechat.isChecked());
        } else if (type.equals("2")) {
            showMessage(getString(e.getErrorCode() == 2 ? R.string.already_bind : R.string.qq_bind_failed));
            sbQQ.setChecked(sbQQ.isChecked() ? false : true);
        }
    }

}
