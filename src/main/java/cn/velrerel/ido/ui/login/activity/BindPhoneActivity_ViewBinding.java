/*
 * Looks up every view that BindPhoneActivity marks with @BindView inside the given source view and
 * assigns it to the matching field. It fails immediately, with a message naming the field, if an
 * id is missing or has the wrong type. The two clickable views are also kept here, so that their
 * listeners can be removed later; those listeners forward clicks to the activity's single onClick
 * as a TextView. unbind reverses all of this and may run only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can detach the click listener from the get-code view; viewRegist does the
   * same for the bind view.
   */
  private View viewGetVerificationCode;

  private View viewRegist;

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneEdit'", EditText.class);
    target.verificationCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'verificationCodeEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCodeTv' and method 'onClick'");
    target.getVerificationCodeTv = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCodeTv'", TextView.class);
    viewGetVerificationCode = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding. castParam casts
    // the clicked View to TextView to fit onClick's parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    target.eyesCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'eyesCheck'", CheckBox.class);
    // Uses the same lookup and click forwarding as the code view, for the bind button; the
    // activity tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.regist, "field 'bindTv' and method 'onClick'");
    target.bindTv = Utils.castView(view, R.id.regist, "field 'bindTv'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
      }
    });
    target.errorTipPhoneTv = Utils.findRequiredViewAsType(source, R.id.error_tip_phone_tv, "field 'errorTipPhoneTv'", TextView.class);
    target.errorTipCodeTv = Utils.findRequiredViewAsType(source, R.id.error_tip_code_tv, "field 'errorTipCodeTv'", TextView.class);
    target.errorTipPasswordTv = Utils.findRequiredViewAsType(source, R.id.error_tip_password_tv, "field 'errorTipPasswordTv'", TextView.class);
    target.phoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'phoneLine'");
    target.codeLine = Utils.findRequiredView(source, R.id.code_line, "field 'codeLine'");
    target.passwordLine = Utils.findRequiredView(source, R.id.password_line, "field 'passwordLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleTv = null;
    target.phoneEdit = null;
    target.verificationCodeEdit = null;
    target.passwordEdit = null;
    target.getVerificationCodeTv = null;
    target.eyesCheck = null;
    target.bindTv = null;
    target.errorTipPhoneTv = null;
    target.errorTipCodeTv = null;
    target.errorTipPasswordTv = null;
    target.phoneLine = null;
    target.codeLine = null;
    target.passwordLine = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
  }
}
