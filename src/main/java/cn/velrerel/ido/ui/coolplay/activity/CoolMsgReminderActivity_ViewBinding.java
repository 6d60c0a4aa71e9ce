/*
 * Connects the activity's twelve view fields to views in an inflated layout, and later clears them
 * again. The constructor looks up each id in source and casts the view to the field's type,
 * failing at once if a view is missing or has another type. unbind nulls every field and drops the
 * target, so the activity no longer points at the views after teardown.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.SwitchButton;

public class CoolMsgReminderActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; a null value here marks bindings as already cleared.
     */
    private CoolMsgReminderActivity target;

    @UiThread
    public CoolMsgReminderActivity_ViewBinding(CoolMsgReminderActivity target, View source) {
        this.target = target;
        
        // The quoted field name appears only in the exception message when the lookup fails.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cool_msg_reminder, "field 'tvTitle'", TitleView.class);
        target.sbTotalOnoff = Utils.findRequiredViewAsType(source, R.id.sb_msgreminder_onoff, "field 'sbTotalOnoff'", SwitchButton.class);
        target.sbmsgOnoff = Utils.findRequiredViewAsType(source, R.id.sb_msg, "field 'sbmsgOnoff'", SwitchButton.class);
        target.sbWeiboOnoff = Utils.findRequiredViewAsType(source, R.id.sb_weibo, "field 'sbWeiboOnoff'", SwitchButton.class);
        target.sbQqOnoff = Utils.findRequiredViewAsType(source, R.id.sb_qq, "field 'sbQqOnoff'", SwitchButton.class);
        target.sbFaceBookOnoff = Utils.findRequiredViewAsType(source, R.id.sb_facebook, "field 'sbFaceBookOnoff'", SwitchButton.class);
        target.sbTwiterOnoff = Utils.findRequiredViewAsType(source, R.id.sb_twiter, "field 'sbTwiterOnoff'", SwitchButton.class);
        target.sbWechatOnoff = Utils.findRequiredViewAsType(source, R.id.sb_wechat, "field 'sbWechatOnoff'", SwitchButton.class);
        target.sbInstagramOnoff = Utils.findRequiredViewAsType(source, R.id.sb_instagram, "field 'sbInstagramOnoff'", SwitchButton.class);
        target.sbLinkedinOnoff = Utils.findRequiredViewAsType(source, R.id.sb_linkedin, "field 'sbLinkedinOnoff'", SwitchButton.class);
        target.sbWhatsapOnoff = Utils.findRequiredViewAsType(source, R.id.sb_whatsap, "field 'sbWhatsapOnoff'", SwitchButton.class);
        target.nsParent = Utils.findRequiredViewAsType(source, R.id.ns_msg_prent, "field 'nsParent'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolMsgReminderActivity target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.sbTotalOnoff = null;
        target.sbmsgOnoff = null;
        target.sbWeiboOnoff = null;
        target.sbQqOnoff = null;
        target.sbFaceBookOnoff = null;
        target.sbTwiterOnoff = null;
        target.sbWechatOnoff = null;
        target.sbInstagramOnoff = null;
        target.sbLinkedinOnoff = null;
        target.sbWhatsapOnoff = null;
        target.nsParent = null;
    }
}
