/*
 * Connects CoolLongSitActivtiy's annotated fields to views found by id in source and routes clicks
 * on the two time labels and the seven day views to target.onClick. Each required lookup throws if
 * the id is absent or the view has another type, so binding fails fast on a layout that lacks any
 * of these ids. Views given click listeners are also kept in this class's own fields so unbind can
 * remove those listeners after nulling the target's view fields. One instance supports a single
 * unbind; a second call throws.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.SwitchButton;
import cn.velrerel.ido.ui.view.ValueStateTextView;

public class CoolLongSitActivtiy_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CoolLongSitActivtiy target;

    /**
     * Held only so unbind can detach the click listeners later.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewWeekDay1;
    private View viewWeekDay2;
    private View viewWeekDay3;
    private View viewWeekDay4;
    private View viewWeekDay5;
    private View viewWeekDay6;
    private View viewWeekDay7;

    @UiThread
    public CoolLongSitActivtiy_ViewBinding(final CoolLongSitActivtiy target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cool_long_sit, "field 'tvTitle'", TitleView.class);
        target.sbLongSitOnoff = Utils.findRequiredViewAsType(source, R.id.sb_longsit_onoff, "field 'sbLongSitOnoff'", SwitchButton.class);
        target.sbLongTime = Utils.findRequiredViewAsType(source, R.id.sb_long_sit_time, "field 'sbLongTime'", SeekBar.class);
        // Found as a plain View and then cast, because the same view is both assigned to
        // tvStartTime and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_sit_start_time, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tv_sit_start_time, "field 'tvStartTime'", TextView.class);
        viewStartTime = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // double tap delivered together opens one dialog or toggles one day only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sit_end_time, "field 'tvEndTime' and method 'onClick'");
        target.tvEndTime = Utils.castView(view, R.id.tv_sit_end_time, "field 'tvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each day view follows the same pattern and forwards to the one onClick, which switches
        // on the view id.
        view = Utils.findRequiredView(source, R.id.week_day1, "field 'weekDay1' and method 'onClick'");
        target.weekDay1 = Utils.castView(view, R.id.week_day1, "field 'weekDay1'", ValueStateTextView.class);
        viewWeekDay1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_day2, "field 'weekDay2' and method 'onClick'");
        target.weekDay2 = Utils.castView(view, R.id.week_day2, "field 'weekDay2'", ValueStateTextView.class);
        viewWeekDay2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_day3, "field 'weekDay3' and method 'onClick'");
        target.weekDay3 = Utils.castView(view, R.id.week_day3, "field 'weekDay3'", ValueStateTextView.class);
        viewWeekDay3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_day4, "field 'weekDay4' and method 'onClick'");
        target.weekDay4 = Utils.castView(view, R.id.week_day4, "field 'weekDay4'", ValueStateTextView.class);
        viewWeekDay4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_day5, "field 'weekDay5' and method 'onClick'");
        target.weekDay5 = Utils.castView(view, R.id.week_day5, "field 'weekDay5'", ValueStateTextView.class);
        viewWeekDay5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_day6, "field 'weekDay6' and method 'onClick'");
        target.weekDay6 = Utils.castView(view, R.id.week_day6, "field 'weekDay6'", ValueStateTextView.class);
        viewWeekDay6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.week_day7, "field 'weekDay7' and method 'onClick'");
        target.weekDay7 = Utils.castView(view, R.id.week_day7, "field 'weekDay7'", ValueStateTextView.class);
        viewWeekDay7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two get no listener, so no view is stored for them.
        target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
        target.llLongSit = Utils.findRequiredViewAsType(source, R.id.ll_long_sit, "field 'llLongSit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolLongSitActivtiy target = this.target;
        // A repeated unbind finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the guard above.
        this.target = null;

        target.tvTitle = null;
        target.sbLongSitOnoff = null;
        target.sbLongTime = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.weekDay1 = null;
        target.weekDay2 = null;
        target.weekDay3 = null;
        target.weekDay4 = null;
        target.weekDay5 = null;
        target.weekDay6 = null;
        target.weekDay7 = null;
        target.tvLongTime = null;
        target.llLongSit = null;

        // Removing each listener drops the anonymous class's captured reference to target before
        // the stored view is released.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewWeekDay1.setOnClickListener(null);
        viewWeekDay1 = null;
        viewWeekDay2.setOnClickListener(null);
        viewWeekDay2 = null;
        viewWeekDay3.setOnClickListener(null);
        viewWeekDay3 = null;
        viewWeekDay4.setOnClickListener(null);
        viewWeekDay4 = null;
        viewWeekDay5.setOnClickListener(null);
        viewWeekDay5 = null;
        viewWeekDay6.setOnClickListener(null);
        viewWeekDay6 = null;
        viewWeekDay7.setOnClickListener(null);
        viewWeekDay7 = null;
    }
}
