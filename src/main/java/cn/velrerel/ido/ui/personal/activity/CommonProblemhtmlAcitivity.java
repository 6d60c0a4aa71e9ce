/*
 * Shows one help article in a Tencent X5 WebView. initViews builds the page address from a fixed
 * base plus the "ID" string extra of the launching intent, and initListeners loads it with
 * JavaScript enabled. A loading indicator is shown before the page starts and hidden once the page
 * reports full progress, and the back icon closes the screen. initListeners reads webView and url,
 * so it needs initViews to have run first.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;

public class CommonProblemhtmlAcitivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;

    /**
     * The article id is appended directly after id=. With no "ID" extra, getStringExtra yields
     * null and the text null is appended.
     */
    private String baseUrl = AngleFitHttpConstant.ATICAL_URL_BASE + "prd/app/problemDetail.html?id=";
    private String url;
    private ImageView backImage;

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activityhtml_common_problem;
    }

    @Override
    protected void initListeners() {
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadingUrl) {
                // webview 内显示
                view.loadUrl(loadingUrl);
                // Loading the link in this same view and returning true keeps every followed link
                // inside this screen instead of handing it to another app.
                return true;
            }
        });

        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Only a progress value of 100 hides the loading indicator that initViews shows.
                if (progress == 100) {
                    dismissLoading2();
                }
                super.onProgressChanged(view, progress);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        findViewById(R.id.tv_syn).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("常见问题");
        backImage = (ImageView) findViewById(R.id.iv_back);

        showLoading2();
        String ID = getIntent().getStringExtra("ID");
        url = baseUrl + ID;
        webView = (WebView) findViewById(R.id.tencent_webview);
        backImage.setOnClickListener(CommonProblemhtmlAcitivity.this);
        // The callback only logs whether X5 view setup finished. initListeners loads the page
        // without waiting for it.
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    // --------腾讯服务————————————————
    private QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean finished) {
            Log.d("app", " onViewInitFinished is " + finished);
        }

        @Override
        public void onCoreInitFinished() {
        }
    };
}
