/*
 * Finds the seven annotated view fields of CoolNotDisturbActivity in the given root view and sets
 * them, then nulls them again in unbind, following ButterKnife's Unbinder contract.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.ItemCommonToggleLayout;

/**
 * 酷玩手环 -> 勿扰模式
 */
public class CoolNotDisturbActivity_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind; null means the bindings have been cleared.
     */
    private CoolNotDisturbActivity target;

    @UiThread
    public CoolNotDisturbActivity_ViewBinding(CoolNotDisturbActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // from the layout or the view has another type. The layout must therefore contain all
        // seven ids.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_not_disturb, "field 'titleView'", TitleView.class);
        target.ictNotDisturb = Utils.findRequiredViewAsType(source, R.id.icl_not_disturb, "field 'ictNotDisturb'", ItemCommonToggleLayout.class);
        target.llSetDisturb = Utils.findRequiredViewAsType(source, R.id.setting_time_ll, "field 'llSetDisturb'", LinearLayout.class);
        target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.start_time_rl, "field 'rlStartTime'", RelativeLayout.class);
        target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.end_time_rl, "field 'rlEndTime'", RelativeLayout.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.start_times_tv, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.end_times_tv, "field 'tvEndTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolNotDisturbActivity target = this.target;
        // A second unbind throws, because the target reference is cleared before the view fields
        // are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so no code may use them once unbind has
        // run.
        target.titleView = null;
        target.ictNotDisturb = null;
        target.llSetDisturb = null;
        target.rlStartTime = null;
        target.rlEndTime = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
    }
}
