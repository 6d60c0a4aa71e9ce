/*
 * Wires BindCodeActivity's views from a root view. It looks up the code field and the "not
 * received" text by id, stores them in the activity's fields, and routes debounced clicks on the
 * text to onViewClicked. unbind clears those fields and the listener and may run only once.
 */
package cn.velrerel.ido.ui.devicebind.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.devicebind.view.VerificationCodeEditText;

public class BindCodeActivity_ViewBinding implements Unbinder {
  private BindCodeActivity target;

  private View clickView;

  @UiThread
  public BindCodeActivity_ViewBinding(final BindCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method in the error raised when a required view
    // is missing.
    target.verificationEt = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verificationEt'", VerificationCodeEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_no_recevie, "field 'tvNoRecevie' and method 'onViewClicked'");
    target.tvNoRecevie = Utils.castView(view, R.id.tv_no_recevie, "field 'tvNoRecevie'", TextView.class);
    // The clicked view is kept so unbind can remove its listener.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCodeActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationEt = null;
    target.tvNoRecevie = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
