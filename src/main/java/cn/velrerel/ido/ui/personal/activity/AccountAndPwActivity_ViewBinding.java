/*
 * Binds AccountAndPwActivity's three annotated views: the constructor looks each up in source by
 * id and type, and unbind nulls them and the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.SwitchButton;

public class AccountAndPwActivity_ViewBinding implements Unbinder {
  private AccountAndPwActivity target;

  @UiThread
  public AccountAndPwActivity_ViewBinding(AccountAndPwActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view has
    // another type.
    target.sbWechat = Utils.findRequiredViewAsType(source, R.id.sb_wechat, "field 'sbWechat'", SwitchButton.class);
    target.sbQQ = Utils.findRequiredViewAsType(source, R.id.sb_qq, "field 'sbQQ'", SwitchButton.class);
    target.thridBindLayout = Utils.findRequiredViewAsType(source, R.id.thrid_bind_layout, "field 'thridBindLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAndPwActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbWechat = null;
    target.sbQQ = null;
    target.thridBindLayout = null;
  }
}
