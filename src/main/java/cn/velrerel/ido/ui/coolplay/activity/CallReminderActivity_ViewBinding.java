/*
 * ButterKnife binding for CallReminderActivity. The constructor looks up each of the five
 * annotated views in source by id, checks its type and assigns it to the activity's protected
 * field, and unbind clears those fields again. findRequiredViewAsType fails at bind time when an
 * id is missing or has the wrong type, and its message quotes the field name.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.SwitchButton;

public class CallReminderActivity_ViewBinding implements Unbinder {
    private CallReminderActivity target;

    @UiThread
    public CallReminderActivity_ViewBinding(CallReminderActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cool_call_reminder, "field 'tvTitle'", TitleView.class);
        target.sbCallOnoff = Utils.findRequiredViewAsType(source, R.id.sb_callreminder_onoff, "field 'sbCallOnoff'", SwitchButton.class);
        target.sbCallDelayTime = Utils.findRequiredViewAsType(source, R.id.sb_call_delay_time, "field 'sbCallDelayTime'", SeekBar.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_delay_control, "field 'relativeLayout'", RelativeLayout.class);
        target.tvDealyTime = Utils.findRequiredViewAsType(source, R.id.tv_call_delay_time, "field 'tvDealyTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CallReminderActivity target = this.target;
        // Guards against a second unbind: target is nulled on the first call before the fields are
        // cleared, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.sbCallOnoff = null;
        target.sbCallDelayTime = null;
        target.relativeLayout = null;
        target.tvDealyTime = null;
    }
}
