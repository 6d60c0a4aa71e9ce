package cn.velrerel.ido.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.NumTextView;
import cn.velrerel.ido.ui.view.TitleView;
import cn.velrerel.ido.ui.view.seekbar.IndicatorSeekBar;

public class SetTargetActivity_ViewBinding implements Unbinder {
    private SetTargetActivity target;

    @UiThread
    public SetTargetActivity_ViewBinding(SetTargetActivity target, View source) {
        this.target = target;

        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", NumTextView.class);
        target.tvStepPer = Utils.findRequiredViewAsType(source, R.id.tv_step_per, "field 'tvStepPer'", TextView.class);
        target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", NumTextView.class);
        target.tvSleepPer = Utils.findRequiredViewAsType(source, R.id.tv_sleep_per, "field 'tvSleepPer'", TextView.class);
        target.skStep = Utils.findRequiredViewAsType(source, R.id.sk_step, "field 'skStep'", IndicatorSeekBar.class);
        target.skSleep = Utils.findRequiredViewAsType(source, R.id.sk_sleep, "field 'skSleep'", IndicatorSeekBar.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", NumTextView.class);
        target.tvWeightPer = Utils.findRequiredViewAsType(source, R.id.tv_weight_per, "field 'tvWeightPer'", TextView.class);
        target.skWeight = Utils.findRequiredViewAsType(source, R.id.sk_weight, "field 'skWeight'", IndicatorSeekBar.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", TitleView.class);
        target.rl_dis_layout = Utils.findRequiredViewAsType(source, R.id.rl_distance_layout, "field 'rl_dis_layout'", RelativeLayout.class);
        target.rl_cal_layout = Utils.findRequiredViewAsType(source, R.id.rl_cal_layout, "field 'rl_cal_layout'", RelativeLayout.class);
        target.tv_cal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tv_cal'", NumTextView.class);
        target.tv_cal_per = Utils.findRequiredViewAsType(source, R.id.tv_cal_per, "field 'tv_cal_per'", TextView.class);
        target.sk_cal = Utils.findRequiredViewAsType(source, R.id.sk_cal, "field 'sk_cal'", IndicatorSeekBar.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", NumTextView.class);
        target.tv_distance_per = Utils.findRequiredViewAsType(source, R.id.tv_distance_per, "field 'tv_distance_per'", TextView.class);
        target.sk_distance = Utils.findRequiredViewAsType(source, R.id.sk_distance, "field 'sk_distance'", IndicatorSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetTargetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStep = null;
        target.tvStepPer = null;
        target.tvSleep = null;
        target.tvSleepPer = null;
        target.skStep = null;
        target.skSleep = null;
        target.tvWeight = null;
        target.tvWeightPer = null;
        target.skWeight = null;
        target.titleView = null;
        target.rl_dis_layout = null;
        target.rl_cal_layout = null;
        target.tv_cal = null;
        target.tv_cal_per = null;
        target.sk_cal = null;
        target.tv_distance = null;
        target.tv_distance_per = null;
        target.sk_distance = null;
    }
}
