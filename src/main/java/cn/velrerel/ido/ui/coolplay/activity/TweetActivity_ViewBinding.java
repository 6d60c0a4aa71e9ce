/*
 * Attaches the layout's title view to a TweetActivity and releases it again. The constructor fills
 * the field; unbind clears both the field and the stored target, so calling unbind a second time
 * throws IllegalStateException.
 */
package cn.velrerel.ido.ui.coolplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

public class TweetActivity_ViewBinding implements Unbinder {
  private TweetActivity target;

  @UiThread
  public TweetActivity_ViewBinding(TweetActivity target, View source) {
    this.target = target;

    // Throws an exception if the layout has no view with this id or the view is not a TitleView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.cool_tweet_title, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
