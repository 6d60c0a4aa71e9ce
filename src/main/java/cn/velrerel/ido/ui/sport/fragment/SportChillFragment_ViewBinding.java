/*
 * ButterKnife binding for SportChillFragment. The constructor looks up recycler_item in the given
 * view and assigns it to recyclerItem, failing if that view is missing, and unbind clears both the
 * field and the stored target.
 */
package cn.velrerel.ido.ui.sport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;

public class SportChillFragment_ViewBinding implements Unbinder {
  private SportChillFragment target;

  @UiThread
  public SportChillFragment_ViewBinding(SportChillFragment target, View source) {
    this.target = target;

    target.recyclerItem = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recyclerItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportChillFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerItem = null;
  }
}
