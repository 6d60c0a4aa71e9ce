/*
 * Binds SetPasswordActivity's views and its click handler. The constructor finds the title,
 * password field, check box and finish view by id in the given root view and stores them in the
 * activity's fields. It routes clicks on the finish view through a debouncing listener to
 * onViewClicked. unbind clears those fields and the listener, and works once per binding.
 */
package cn.velrerel.ido.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.TitleView;

public class SetPasswordActivity_ViewBinding implements Unbinder {
    private SetPasswordActivity target;
    private View clickView;

    @UiThread
    public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        target.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", CheckBox.class);
        // One lookup serves both the mFinish field and the click binding.
        View view = Utils.findRequiredView(source, R.id.regist, "field 'mFinish' and method 'onViewClicked'");
        target.mFinish = Utils.castView(view, R.id.regist, "field 'mFinish'", TextView.class);
        // Kept so that unbind can detach the listener after the activity's fields are cleared.
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPasswordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mPassword = null;
        target.mCheck = null;
        target.mFinish = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
