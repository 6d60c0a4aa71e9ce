/*
 * Shows a web page in a WebView, with the URL and title taken from the launching Intent, and hands
 * off to an external app when the page navigates to one exact scheme URL. initViews reads the
 * extras and styles the title bar, and initData configures the WebView and loads url. The extra is
 * therefore used only if initViews has run before initData; otherwise the empty default is loaded.
 * The WebViewClient toggles the progress bar and intercepts every navigation, and a failed app
 * launch opens a dialog that offers a download page. A BLE connection callback only logs, onStart
 * reconnects, and a successful hand-off disconnects.
 */
package cn.velrerel.ido.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.ui.velrerel.listener.OnFunctionListener;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.CommonDialog;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.library.utils.DebugLog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebPayActivtiy extends BaseActivity {
    @BindView(R.id.title_web_h5)
    protected TitleView titleView;
    private String title;
    /**
     * Replaced in initViews by the "Strage_url" extra, which is null when the launching Intent
     * lacks it.
     */
    private String url = "";

    @BindView(R.id.wv_progressbar)
    protected ProgressBar progressBar;

    @BindView(R.id.wv_h5)
    protected WebView webView;
    @BindView(R.id.ll_content)
    protected FrameLayout linearLayout;
    private WebSettings settings;
    private CommonDialog dialog;


    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_pay;
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(new OnFunctionListener() {
            @Override
            public void onFunctionClick() {
                finish();
            }
        });

        // Only success, failure and break are logged; the other connection events are ignored.
        BLEManager.registerConnectCallBack(new ConnectCallBack.ICallBack() {
            @Override
            public void onConnectStart() {

            }

            @Override
            public void onConnecting() {

            }

            @Override
            public void onConnectSuccess() {
                DebugLog.printInfo(" debug_log  蓝牙-----onConnectSuccess");
            }

            @Override
            public void onConnectFailed() {
                DebugLog.printInfo(" debug_log  蓝牙-----onConnectFailed");
            }

            @Override
            public void onConnectBreak() {
                DebugLog.printInfo(" debug_log  蓝牙-----onConnectBreak");
            }

            @Override
            public void onInDfuMode(BLEDevice bleDevice) {

            }

            @Override
            public void onInitCompleted() {

            }
        });
    }

    @Override
    protected void initData() {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        // The client is installed before loadUrl so the progress bar and URL interception apply
        // from the first page.
        webView.setWebViewClient(webViewClient);
        //加载需要显示的网页
        webView.loadUrl(url);

    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.black));
        url = getIntent().getStringExtra("Strage_url");
        title = getIntent().getStringExtra("title");
        titleView.setTitle(title);
        titleView.setBackDrawble(R.mipmap.ic_back_white);
        titleView.setTitleBarColors(R.color.translate,R.color.color_white);
        linearLayout.setBackgroundResource(R.mipmap.bg_use_tech);
        titleView.setSpaceLineShow(true);


    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            progressBar.setVisibility(View.GONE);
        }

        // Only the Alipay scheme is handled; every other navigation is swallowed
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            DebugLog.printInfo("urlStr " + url);

            // Exact equality: only the bare scheme string matches. A URL carrying anything after
            // it falls through and is still consumed by the return below.
            if (url.equals("alipays://")) {
                try {
                    // getLaunchIntentForPackage returns null when that package has no launch
                    // entry. Starting a null intent throws, so the catch shows the download dialog
                    // instead.
                    Intent intent = getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                    startActivity(intent);
                    // Reached only when the launch succeeded. The device stays disconnected while
                    // the other app is in front, and onStart reconnects when this screen is
                    // visible again.
                    BLEManager.disConnect();

                } catch (Exception e) {
                    showPayDialog();

                }
            }
            return true;
        }
    };


    private void showPayDialog(){
        // One dialog is created per activity and reused; its image, texts and listeners are set
        // again on every call.
        if (dialog == null) {
            dialog = new CommonDialog(this);
        }

        dialog.setImage(R.mipmap.iv_cool_ali_pay);
        dialog.setMessage(getResources().getString(R.string.cool_pay_dialog));
        dialog.setYesButton(getString(R.string.confirm), new CommonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Intent intent = new Intent();
                // A VIEW intent on an https URI is handled by the browser or whichever app claims
                // the link.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://ds.alipay.com/?from=mobileweb");
                intent.setData(content_url);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setNoButton(getString(R.string.cancel_delete), new CommonDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, pairing with the disconnect done before the external app is opened.
        BLEManager.autoConnect();
        DebugLog.printInfo(" debug_log  重连蓝牙-----onStart");
    }


}
