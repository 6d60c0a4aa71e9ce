/*
 * Connects CoolAlarmListActivity's title, list and add-button fields to the views in its layout,
 * and sends clicks on the add button to onViewClicked. unbind clears the fields, removes the click
 * listener and forgets the activity.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class CoolAlarmListActivity_ViewBinding implements Unbinder {
    private CoolAlarmListActivity target;

    private View addAlarmView;

    @UiThread
    public CoolAlarmListActivity_ViewBinding(CoolAlarmListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_cool_alarm_title, "field 'tvTitle'", TitleView.class);
        target.lvAlarm = Utils.findRequiredViewAsType(source, R.id.lv_alarm, "field 'lvAlarm'", ListView.class);
        View view;
        // The add button is looked up once and used both for the tvAddAlarm field and as the click
        // source; addAlarmView keeps it so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_add_alarm, "field 'tvAddAlarm' and method 'onViewClicked'");
        target.tvAddAlarm = Utils.castView(view, R.id.tv_add_alarm, "field 'tvAddAlarm'", TextView.class);
        addAlarmView = view;
        // The debouncing listener ignores a click that comes right after one it has just handled,
        // so a rapid double tap opens the editor once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolAlarmListActivity target = this.target;
        // Unbinding twice throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.lvAlarm = null;
        target.tvAddAlarm = null;

        // Removing the listener stops later clicks from calling into the released activity.
        addAlarmView.setOnClickListener(null);
        addAlarmView = null;
    }
}
