/*
 * Shows either the about page or the user agreement in the Tencent SDK WebView, chosen by the
 * integer TYPE extra of the launching intent (1 or 2). initData reads the type and sets the
 * matching title. initListeners attaches the web clients and loads the page that matches pageType.
 * A progress bar follows the load progress and hides when loading completes.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;

/**
 * Description: 关于我们、用户协议界面
 */
public class UsAndProtocolActivity extends BaseActivity implements View.OnClickListener {

    private ProgressBar progressBar;//WebView的加载滚动条
    private TitleView titleView;
    private WebView webView;
    /**
     * Stays 0 until initData reads the intent. Only 1 and 2 select a page and a title.
     */
    private int pageType = 0;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void  onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
            // At 100 the bar is filled and removed from the layout. Below 100 it is made visible
            // again only when it is INVISIBLE, not when it is GONE.
            if (newProgress == 100) {
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_us_and_protocol;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView = (WebView) findViewById(R.id.tencent_webview);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setSpaceLineShow(false);
    }

    @Override
    protected void initListeners() {
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // The page loads only if pageType is already 1 or 2 when this runs. With the default 0,
        // nothing is loaded.
        if (pageType==1){
            webView.loadUrl(AngleFitHttpConstant.ATICAL_URL_BASE + "prd/app/about.html");
        }else if (pageType==2){
            webView.loadUrl(AngleFitHttpConstant.ATICAL_URL_BASE + "prd/app/userAgreement.html");
        }
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        if (null != intent) {
            // Any value other than 1 or 2 leaves the title unset.
            pageType = intent.getIntExtra("TYPE", 0);
            if (pageType==1){
                titleView.setTitle(getResources().getString(R.string.about_us));
            }else if (pageType==2){
                titleView.setTitle(getResources().getString(R.string.user_protocol));
            }
        }
        // Enables JavaScript for the loaded pages.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's references to the web clients after teardown.
        webViewClient = null;
        webChromeClient = null;
    }
}
