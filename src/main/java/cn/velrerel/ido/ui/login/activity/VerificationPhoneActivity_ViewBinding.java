/*
 * Connects a VerificationPhoneActivity to its layout: the constructor looks up every widget in the
 * given root view, stores each one in a field of the activity, and routes clicks on the get-code
 * and next buttons to the activity's single onViewClicked handler. unbind reverses this by nulling
 * the activity's fields and detaching both click listeners, so it must run at most once per
 * binding, after the constructor.
 */
package cn.velrerel.ido.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.TitleView;

public class VerificationPhoneActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private VerificationPhoneActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View getVerificationCodeView;
    private View nextView;

    @UiThread
    public VerificationPhoneActivity_ViewBinding(VerificationPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has the wrong
        // type, so the layout must contain all nine ids.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'mPhoneNumber'", EditText.class);
        target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'mGetVerificationCode' and method 'onViewClicked'");
        target.mGetVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'mGetVerificationCode'", TextView.class);
        getVerificationCodeView = view;
        // Both buttons share onViewClicked, which has to tell them apart by the clicked view's id.
        // The debouncing listener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
        target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.idPhoneLine = Utils.findRequiredView(source, R.id.id_phone_line, "field 'idPhoneLine'");
        target.idErrorTipPhoneTv = Utils.findRequiredViewAsType(source, R.id.id_error_tip_phone_tv, "field 'idErrorTipPhoneTv'", TextView.class);
        target.idCodeLine = Utils.findRequiredView(source, R.id.id_code_line, "field 'idCodeLine'");
        target.idErrorTipCodeTv = Utils.findRequiredViewAsType(source, R.id.id_error_tip_code_tv, "field 'idErrorTipCodeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerificationPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mPhoneNumber = null;
        target.mVerificationCode = null;
        target.mGetVerificationCode = null;
        target.mNext = null;
        target.idPhoneLine = null;
        target.idErrorTipPhoneTv = null;
        target.idCodeLine = null;
        target.idErrorTipCodeTv = null;

        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
