/*
 * Finds the pager and home bar in the given root view by id and assigns them to MainActivity's
 * bound fields; unbind sets both fields back to null. findRequiredViewAsType requires each view to
 * exist with the expected type.
 */
package cn.velrerel.ido.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.view.HomePageBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.pageContent = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'pageContent'", ViewPager.class);
    target.homePageBar = Utils.findRequiredViewAsType(source, R.id.homepage_bar, "field 'homePageBar'", HomePageBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageContent = null;
    target.homePageBar = null;
  }
}
