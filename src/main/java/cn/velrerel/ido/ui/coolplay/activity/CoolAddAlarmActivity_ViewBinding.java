/*
 * ButterKnife binding for CoolAddAlarmActivity. The constructor resolves twelve views from source
 * and assigns them to the activity's protected fields: the title, three wheels, seven weekday
 * toggles and the type radio group. unbind clears the same twelve fields. findRequiredViewAsType
 * fails at once when an id is missing or its view has another type, naming the field in the
 * message, so activity_add_alarm must contain every one of these ids with the matching view class.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.GridRadioGroup;
import cn.velrerel.ido.ui.view.ValueStateTextView;
import cn.velrerel.ido.ui.view.wheel.alarm.WheelAlarmView;

public class CoolAddAlarmActivity_ViewBinding implements Unbinder {
    private CoolAddAlarmActivity target;

    @UiThread
    public CoolAddAlarmActivity_ViewBinding(CoolAddAlarmActivity target, View source) {
        this.target = target;

        // These field names must match the activity's declarations, so renaming a field in the
        // activity needs the same change in both methods here.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_add_alarm_title, "field 'titleView'", TitleView.class);
        target.wlAmOrPm = Utils.findRequiredViewAsType(source, R.id.wl_alarm_am_pm, "field 'wlAmOrPm'", WheelAlarmView.class);
        target.wlHourSet = Utils.findRequiredViewAsType(source, R.id.wl_alarm_set_hour, "field 'wlHourSet'", WheelAlarmView.class);
        target.wlMinSet = Utils.findRequiredViewAsType(source, R.id.wl_alarm_set_min, "field 'wlMinSet'", WheelAlarmView.class);
        target.weekDay1 = Utils.findRequiredViewAsType(source, R.id.week_day1, "field 'weekDay1'", ValueStateTextView.class);
        target.weekDay2 = Utils.findRequiredViewAsType(source, R.id.week_day2, "field 'weekDay2'", ValueStateTextView.class);
        target.weekDay3 = Utils.findRequiredViewAsType(source, R.id.week_day3, "field 'weekDay3'", ValueStateTextView.class);
        target.weekDay4 = Utils.findRequiredViewAsType(source, R.id.week_day4, "field 'weekDay4'", ValueStateTextView.class);
        target.weekDay5 = Utils.findRequiredViewAsType(source, R.id.week_day5, "field 'weekDay5'", ValueStateTextView.class);
        target.weekDay6 = Utils.findRequiredViewAsType(source, R.id.week_day6, "field 'weekDay6'", ValueStateTextView.class);
        target.weekDay7 = Utils.findRequiredViewAsType(source, R.id.week_day7, "field 'weekDay7'", ValueStateTextView.class);
        target.GvRadioGroup = Utils.findRequiredViewAsType(source, R.id.rb_alarm_type, "field 'GvRadioGroup'", GridRadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolAddAlarmActivity target = this.target;
        // Guards against a second unbind: target is cleared before the fields, so any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to each bound view; the activity must not touch these
        // fields after unbinding.
        target.titleView = null;
        target.wlAmOrPm = null;
        target.wlHourSet = null;
        target.wlMinSet = null;
        target.weekDay1 = null;
        target.weekDay2 = null;
        target.weekDay3 = null;
        target.weekDay4 = null;
        target.weekDay5 = null;
        target.weekDay6 = null;
        target.weekDay7 = null;
        target.GvRadioGroup = null;
    }
}
