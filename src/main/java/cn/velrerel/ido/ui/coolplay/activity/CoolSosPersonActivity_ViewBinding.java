/*
 * Binds the title bar and the contact list of CoolSosPersonActivity by id and casts them to their
 * field types, without attaching any listeners. unbind clears both fields and can run only once,
 * because it nulls target first and a second call throws.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class CoolSosPersonActivity_ViewBinding implements Unbinder {
  private CoolSosPersonActivity target;

  @UiThread
  public CoolSosPersonActivity_ViewBinding(CoolSosPersonActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_cool_sos_person, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sos_person, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolSosPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
