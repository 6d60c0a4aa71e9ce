/*
 * Binds three text views and one image view from the login choice layout to fields of
 * SelectLoginActivity, and sends clicks on the three text views to its onViewClicked method. The
 * constructor finds each view by id and keeps the clickable ones in its own fields, which unbind
 * later uses to remove their listeners. unbind may run only once per binding.
 */
package cn.velrerel.ido.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

public class SelectLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SelectLoginActivity target;

    private View viewLoginOther;
    private View viewLoginPhone;
    private View viewRegist;

    @UiThread
    public SelectLoginActivity_ViewBinding(final SelectLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException with this description if the layout has
        // no such id, so a layout mismatch fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.login_other, "field 'loginOther' and method 'onViewClicked'");
        target.loginOther = Utils.castView(view, R.id.login_other, "field 'loginOther'", TextView.class);
        viewLoginOther = view;
        // The debouncing listener ignores a repeat click that arrives before the previous click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onViewClicked'");
        target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", TextView.class);
        viewLoginPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.regist, "field 'regist' and method 'onViewClicked'");
        target.regist = Utils.castView(view, R.id.regist, "field 'regist'", TextView.class);
        viewRegist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The background image gets no listener, so no view reference is kept for it.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated call hits the exception above instead
        // of touching views that were already released.
        this.target = null;

        target.loginOther = null;
        target.loginPhone = null;
        target.regist = null;
        target.ivBg = null;

        viewLoginOther.setOnClickListener(null);
        viewLoginOther = null;
        viewLoginPhone.setOnClickListener(null);
        viewLoginPhone = null;
        viewRegist.setOnClickListener(null);
        viewRegist = null;
    }
}
