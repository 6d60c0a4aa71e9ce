/*
 * Shows per-app notification reminder switches and pushes the chosen settings to a connected
 * device. initData loads a NoticeDomain from the presenter, copies its flags into ten boolean
 * fields and mirrors them onto the switches. Each switch listener writes back into its own field.
 * The sync title button copies the fields into that same NoticeDomain, starts
 * IntelligentNotificationService and hands the object to the presenter, but only when the
 * presenter reports a BLE connection. During setup the screen also requests SMS permissions and
 * opens the notification-listener settings if the service is not yet enabled.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.MsgReminderPresenter;
import cn.velrerel.ido.presenter.impl.IMsgReminderView;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.service.IntelligentNotificationService;
import cn.velrerel.ido.ui.view.SwitchButton;
import cn.velrerel.ido.util.PermissionUtils;

import com.garmevio.odmframework.domain.NoticeDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.ToastUtil;

public class CoolMsgReminderActivity extends BaseActivity implements IMsgReminderView {

    @BindView(R.id.tv_cool_msg_reminder)
    protected TitleView tvTitle;
    @BindView(R.id.sb_msgreminder_onoff)
    protected SwitchButton sbTotalOnoff;
    @BindView(R.id.sb_msg)
    protected SwitchButton sbmsgOnoff;
    @BindView(R.id.sb_weibo)
    protected SwitchButton sbWeiboOnoff;
    @BindView(R.id.sb_qq)
    protected SwitchButton sbQqOnoff;
    @BindView(R.id.sb_facebook)
    protected SwitchButton sbFaceBookOnoff;
    @BindView(R.id.sb_twiter)
    protected SwitchButton sbTwiterOnoff;
    @BindView(R.id.sb_wechat)
    protected SwitchButton sbWechatOnoff;
    @BindView(R.id.sb_instagram)
    protected SwitchButton sbInstagramOnoff;
    @BindView(R.id.sb_linkedin)
    protected SwitchButton sbLinkedinOnoff;
    @BindView(R.id.sb_whatsap)
    protected SwitchButton sbWhatsapOnoff;
    @BindView(R.id.ns_msg_prent)
    protected NestedScrollView nsParent;

    /**
     * Loaded once in initData; the sync handler writes into this same instance rather than a new
     * one, so it must be set before sync is pressed.
     */
    private NoticeDomain noticeDomain;

    /**
     * These flags mirror the switches and are the only source the sync handler reads; the toggles
     * change nothing on the device until sync succeeds.
     */
    private boolean totalOnOff;
    private boolean msgOnOff;
    private boolean wechatOnOff;
    private boolean weiboOnOff;
    private boolean qqOnOff;
    private boolean facebookOnOff;
    private boolean twitterOnOff;
    private boolean instagramOnOff;
    private boolean linkedinOnOff;
    private boolean whatsappOnOff;

    private int requestCode = 1112;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createMsgReminderPresenter();
    }

    /**
     * Assigns the inherited presenter field as well as returning it, which is what lets later code
     * cast presenter to MsgReminderPresenter.
     */
    protected MsgReminderPresenter createMsgReminderPresenter() {
        presenter = new MsgReminderPresenter(this, this);
        return (MsgReminderPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_reminder;
    }

    @Override
    protected void initListeners() {
        tvTitle.setBackListener(() -> {
            finish();
        });
        // The master switch also shows or hides the scroll area holding the per-app switches;
        // hidden switches keep their values, and those values are still sent on sync.
        sbTotalOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            totalOnOff = isChecked;
            sbTotalOnoff.setChecked(totalOnOff);
            nsParent.setVisibility(totalOnOff ? View.VISIBLE : View.GONE);
        });
        sbmsgOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            msgOnOff = isChecked;
            sbmsgOnoff.setChecked(msgOnOff);
        });
        sbWechatOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            wechatOnOff = isChecked;
            sbWechatOnoff.setChecked(wechatOnOff);
        });
        sbWeiboOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            weiboOnOff = isChecked;
            sbWeiboOnoff.setChecked(weiboOnOff);
        });
        sbQqOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            qqOnOff = isChecked;
            sbQqOnoff.setChecked(qqOnOff);
        });
        sbFaceBookOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            facebookOnOff = isChecked;
            sbFaceBookOnoff.setChecked(facebookOnOff);
        });
        sbTwiterOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            twitterOnOff = isChecked;
            sbTwiterOnoff.setChecked(twitterOnOff);
        });
        sbInstagramOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            instagramOnOff = isChecked;
            sbInstagramOnoff.setChecked(instagramOnOff);
        });
        sbLinkedinOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            linkedinOnOff = isChecked;
            sbLinkedinOnoff.setChecked(linkedinOnOff);
        });
        sbWhatsapOnoff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            whatsappOnOff = isChecked;
            sbWhatsapOnoff.setChecked(whatsappOnOff);
        });
        // The sync button does nothing unless checkBleConnected returns true, so toggles made
        // while disconnected stay only in the fields and are lost when the screen closes.
        tvTitle.setActionButton(R.string.syn, view -> {
            if (((MsgReminderPresenter) presenter).checkBleConnected()) {
                noticeDomain.setOnOff(totalOnOff);
                noticeDomain.setMsgonOff(msgOnOff);
                noticeDomain.setWxonOff(wechatOnOff);
                noticeDomain.setWeiboonOff(weiboOnOff);
                noticeDomain.setQQonOff(qqOnOff);
                noticeDomain.setFacebookonOff(facebookOnOff);
                noticeDomain.setTwitteronOff(twitterOnOff);
                noticeDomain.setInstagramonOff(instagramOnOff);
                noticeDomain.setLinkedinonOff(linkedinOnOff);
                noticeDomain.setWhatsapponOff(whatsappOnOff);
                // The listener service is started before the presenter receives the updated
                // settings; success or failure comes back through onMsgReminderSaved or
                // showMsgReminderName.
                startBackgroundService(IntelligentNotificationService.class);
                ((MsgReminderPresenter) presenter).updateNoticeDomain(noticeDomain);
            }
        });
    }

    @Override
    protected void initData() {
        // Settings are read before the switches are filled, so the switch values below come from
        // this object.
        noticeDomain = ((MsgReminderPresenter) presenter).getNoticeDomain2();
        DebugLog.d("noticeDomain " + noticeDomain.toString());
        checkPermissions();
        // With a null domain every flag keeps its default of false, so all switches show off and
        // the per-app list is hidden.
        if (noticeDomain != null) {
            totalOnOff = noticeDomain.isOnOff();
            msgOnOff = noticeDomain.isMsgonOff();
            wechatOnOff = noticeDomain.isWxonOff();
            weiboOnOff = noticeDomain.isWeiboonOff();
            qqOnOff = noticeDomain.isQQonOff();
            facebookOnOff = noticeDomain.isFacebookonOff();
            twitterOnOff = noticeDomain.isTwitteronOff();
            instagramOnOff = noticeDomain.isInstagramonOff();
            linkedinOnOff = noticeDomain.isLinkedinonOff();
            whatsappOnOff = noticeDomain.isWhatsapponOff();
        }
        // Visibility follows the stored master flag directly, since the master switch's listener
        // may not fire on the initial setChecked.
        if (totalOnOff) {
            nsParent.setVisibility(View.VISIBLE);
        } else {
            nsParent.setVisibility(View.GONE);
        }
        sbTotalOnoff.setChecked(totalOnOff);
        sbmsgOnoff.setChecked(msgOnOff);
        sbWechatOnoff.setChecked(wechatOnOff);
        sbWeiboOnoff.setChecked(weiboOnOff);
        sbQqOnoff.setChecked(qqOnOff);
        sbFaceBookOnoff.setChecked(facebookOnOff);
        sbTwiterOnoff.setChecked(twitterOnOff);
        sbInstagramOnoff.setChecked(instagramOnOff);
        sbLinkedinOnoff.setChecked(linkedinOnOff);
        sbWhatsapOnoff.setChecked(whatsappOnOff);
    }

    /**
     * 请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 10 is the one checkPermissions uses; the success toast needs at least one result
        // with the first permission granted. For code 10 a denial shows no toast, while any other
        // request code shows the failure toast.
        switch (requestCode) {
            case 10:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 模式：同意授权
                    ToastUtil.showToast(this, "短信提醒授权成功");
                }
                break;
            default:
                ToastUtil.showToast(this, "短信提醒授权失败");
                break;
        }
    }

    @Override
    protected void initViews() {
        setStatusBarColor(Color.WHITE);
        tvTitle.setTitle(getString(R.string.cool_msg_reminder));
        // Runs on each initViews call, so the user is sent to the system settings page every time
        // the screen opens until the service is enabled.
        if (!isNotificationListenerEnabled()) {
            openNotificationSettings();
        }
    }


    @Override
    public void onMsgReminderSaved() {
        ToastUtil.showToast(this, getString(R.string.syn_success));
    }

    /**
     * Presenter callback that only shows the sync-failed toast; the name argument is not used.
     */
    @Override
    public void showMsgReminderName(String name) {
        ToastUtil.showToast(this, getString(R.string.syn_failed));
    }

    /**
     * The secure setting holds the enabled listener component names as one string, so a substring
     * match on the service's class name is enough. A null or empty value means no listener is
     * enabled and gives false.
     */
    private boolean isNotificationListenerEnabled() {
        String enabledListeners = Settings.Secure.getString(
                getContentResolver(),
                "enabled_notification_listeners"
        );
        DebugLog.d("enabledListeners:" + enabledListeners);
        if (!TextUtils.isEmpty(enabledListeners)) {
            return enabledListeners.contains(IntelligentNotificationService.class.getName());
        }
        return false;
    }

    // 跳转到通知监听设置页面
    public void openNotificationSettings() {
        // Opens the system page where the user grants or revokes notification access; the app
        // cannot enable the listener itself.
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        startActivityForResult(intent, 1);
    }

    /**
     * Uses request code 10 so that onRequestPermissionsResult can match the answer; nothing is
     * requested when all SMS permissions are already held.
     */
    private void checkPermissions() {
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.getSmsPermissions())) {
            PermissionUtils.requestPermissions(this, 10, PermissionUtils.getSmsPermissions());
        }
    }

}
