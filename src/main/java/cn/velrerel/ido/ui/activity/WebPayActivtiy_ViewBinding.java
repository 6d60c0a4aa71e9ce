/*
 * Looks up the four annotated views of WebPayActivtiy in a source view and assigns them to its
 * fields, then clears them on unbind. Each lookup fails with an exception if the id is missing or
 * the view has another type.
 */
package cn.velrerel.ido.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.tencent.smtt.sdk.WebView;

public class WebPayActivtiy_ViewBinding implements Unbinder {
    private WebPayActivtiy target;

    @UiThread
    public WebPayActivtiy_ViewBinding(WebPayActivtiy target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_web_h5, "field 'titleView'", TitleView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.wv_progressbar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_h5, "field 'webView'", WebView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPayActivtiy target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer references the views.
        target.titleView = null;
        target.progressBar = null;
        target.webView = null;
        target.linearLayout = null;
    }
}
