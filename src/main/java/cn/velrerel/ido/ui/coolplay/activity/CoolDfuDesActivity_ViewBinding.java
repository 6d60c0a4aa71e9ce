/*
 * Connects CoolDfuDesActivity's title, text and layout fields to views in its layout by id, and
 * sends clicks on the update button to the activity's onClick. unbind reverses this: it nulls the
 * fields, detaches the listener and drops the activity, and it can run only once.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class CoolDfuDesActivity_ViewBinding implements Unbinder {
    private CoolDfuDesActivity target;

    private View dfuUpView;

    @UiThread
    public CoolDfuDesActivity_ViewBinding(CoolDfuDesActivity target, View source) {
        this.target = target;

        // A missing id, or a view of a different type, fails here with an error naming the field,
        // so the layout must provide all six views.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_cool_dfu_des, "field 'titleView'", TitleView.class);
        target.tvDfuDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_dfu_device, "field 'tvDfuDeviceName'", TextView.class);
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
        target.tvDfuDate = Utils.findRequiredViewAsType(source, R.id.tv_dfu_date, "field 'tvDfuDate'", TextView.class);
        target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
        View view;
        // The update button view serves both as the tvDfuUp field and as the click source. The raw
        // view is kept in dfuUpView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_dfu_up, "field 'tvDfuUp' and method 'onClick'");
        target.tvDfuUp = Utils.castView(view, R.id.tv_dfu_up, "field 'tvDfuUp'", TextView.class);
        dfuUpView = view;
        // The debounced listener passes the clicked view on, so onClick can switch on its id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoolDfuDesActivity target = this.target;
        // A second unbind throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tvDfuDeviceName = null;
        target.tvNewVersion = null;
        target.tvDfuDate = null;
        target.llDes = null;
        target.tvDfuUp = null;

        // Detaching the listener stops a click that arrives after unbind from reaching the
        // released activity.
        dfuUpView.setOnClickListener(null);
        dfuUpView = null;
    }
}
