package cn.velrerel.ido.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.WebContentPresent;
import cn.velrerel.ido.presenter.impl.ILiveHeartView;
import cn.velrerel.ido.ui.devicebind.activity.ChoseDeviceActivity;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.ShareDialog;
import cn.velrerel.ido.util.ActivityManageUtil;
import cn.velrerel.ido.util.DialogUtil;
import cn.velrerel.ido.util.FileUtils;
import cn.velrerel.ido.util.PermissionUtils;
import cn.velrerel.ido.util.ShareBitMapUtil;
import cn.velrerel.ido.util.ShareUtils;
import cn.velrerel.ido.util.blurtutils.BaiduUtils;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.BitmapUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 酷玩部分web页面显示模块和攻略部分web页面显示Activity
 */
public class WebContentActivity extends BaseActivity implements View.OnClickListener, ILiveHeartView {
    /**
     * Kept as a field so onDestroy can turn JavaScript off on the same settings object that
     * initListeners turned it on for.
     */
    private WebSettings webSettings;
    private WebView webView;
    private TitleView titleView;
    /**
     * Stays null below Lollipop, and the share button then returns without doing anything.
     */
    private MediaProjectionManager projectionManager;
    /**
     * The "" default is replaced in initViews by the "Strage_url" extra, and every page-specific
     * branch compares against this value.
     */
    private String url = "";

    private Dialog dialog;

    private List<Integer> heartRates;
    private boolean isRecording;
    /**
     * Set only in submitHeartData, to "h5two" or "h5four", and read in onHeartSaved to pick the
     * next page.
     */
    private String pageTag;
    private String title;
    private LinearLayout rootLayout;

    /**
     * Both callbacks are empty, and onDestroy sets the field to null.
     */
    private QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        // 预初始化结束后回调：x5内核是否被成功加载。true：成功，false后续将使用系统内核
        @Override
        public void onViewInitFinished(boolean arg0) {
        }

        @Override
        public void onCoreInitFinished() {
        }
    };
    /**
     * Read from the "rankFlag" extra; when true it switches the title bar to a dark style and may
     * add a link-share button.
     */
    private boolean rankFlag;

    @Override
    protected BaseMvpPresent createPresenter() {
        return createPresent();
    }

    /**
     * Stores the new presenter in the inherited presenter field and returns it, so every later
     * cast of presenter to WebContentPresent depends on this method.
     */
    protected WebContentPresent createPresent() {
        presenter = new WebContentPresent();
        return (WebContentPresent) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cool_play_strategy;
    }

    /**
     * Needs webView and url from initViews, so initViews has to run first; it loads the page and
     * then wires up the back and share buttons.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initListeners() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // No caching, so each load gets the page again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(true);
        // The client defined below takes every navigation, which is how the custom schemes reach
        // native code.
        webView.setWebViewClient(webViewClient);
        DebugLog.printInfo(" debug_log  url-----  " + url);
        webView.loadUrl(url);
        // Before choosing a parent page, the title-bar back action removes this activity from
        // ActivityManageUtil and stops the presenter's data switch.
        titleView.setBackListener(() -> {
            ActivityManageUtil.getInstance().removeActivity(WebContentActivity.this);
            //停止数据切换
            ((WebContentPresent) presenter).stopDataSwitch();
            DebugLog.printInfo(" debug_log  url-----onFunction  " + url);
            // Each heart-rate or gift page goes to a fixed parent page, using the same mapping as
            // onKeyDown; any other page just finishes.
            if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateTwo.html")){
                startOtherWeb("prd/velrerel/heartRateOne.html", "", getString(R.string.cool_heart_curve));
            }else if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/noBindMyGifts.html")){
                startOtherWeb("prd/velrerel/noBindActivity.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_ng_active));
            }else if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateThree.html")) {
                startOtherWeb("prd/velrerel/activityContent.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_ng_active));
            }else if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/myGifts.html")){
                startOtherWeb("prd/velrerel/activityContent.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_ng_active));
            }else if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateFour.html")){
                startOtherWeb("prd/velrerel/heartRateThree.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_heart_curve));
            }else {
                finish();
            }
        });
        // The screenshot-share button is added only on heartRateTwo and heartRateFour, the two
        // pages shown after a save.
        if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateTwo.html") || ((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateFour.html")){
            titleView.setRightImage(R.mipmap.iv_web_share, (view) ->{
                    BaiduUtils.getInstance().logEvent("A2");
                    // Both required apps are checked by package name, and a missing one stops the
                    // share with a message.
                    if(!AppUtil.isAppInstalled(this, "com.tencent.mobileqq")){
                        showMessage(getString(R.string.cool_not_qq));
                        return;
                    }
                    if(!AppUtil.isAppInstalled(this, "com.tencent.mm")){
                        showMessage(getString(R.string.cool_not_wenchat));
                        return;
                    }
                    // With storage permission granted, the screen-capture request is started with
                    // request code 200, and onActivityResult waits for that code.
                    if(PermissionUtils.hasStoragePermission(this)){
                        if(projectionManager == null){
                            return;
                        }
                        startActivityForResult(projectionManager.createScreenCaptureIntent(), 200);
                    } else {
                        // A false result from the request leads to the dialog that sends the user
                        // to the app settings.
                        if(!PermissionUtils.requestStoragePermission(this)){
                            showPermissionDialog();
                        }
                    }
            });
        }
    }

    /**
     * initHandler has to run here because onActivityResult posts the delayed capture to handler.
     */
    @Override
    protected void initData() {
        initHandler();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The projection service exists only from Lollipop on, which matches the API
            // requirement on initListeners.
            projectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        heartRates = new ArrayList<>();
    }

    /**
     * Reads the intent extras and styles the screen; title is dereferenced directly, so the
     * "title" extra has to be present.
     */
    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        url = getIntent().getStringExtra("Strage_url");
        title = getIntent().getStringExtra("title");
        rootLayout = (LinearLayout) findViewById(R.id.root);
        webView = (WebView) findViewById(R.id.tencent_view);
        titleView = (TitleView) findViewById(R.id.title_web);
        titleView.setTitle(title);
        //使用技巧
        if(title.equals(getResources().getString(R.string.useful_teach))){
            rootLayout.setBackgroundResource(R.mipmap.bg_use_tech);
            setStatusBarColor(getResources().getColor(R.color.black));
        }
        // Hardware layers are used only for the heart-curve page, and every other page is drawn in
        // software.
        if(getString(R.string.cool_heart_curve).equals(title)){
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        rankFlag = getIntent().getBooleanExtra("rankFlag", false);
        // The rank style uses a dark status bar, a white back icon, and a transparent bar for the
        // usage-tips page or a dark bar for any other page.
        if(rankFlag){
            titleView.setSpaceLineShow(false);
            setStatusBarColor(getResources().getColor(R.color.black));
            if(title.equals(getResources().getString(R.string.useful_teach))){
                titleView.setBarColors(R.color.translate, R.color.color_white);
            } else {
                titleView.setBarColors(R.color.color_2C3959, R.color.color_white);
            }
            titleView.setBackDrawble(R.mipmap.ic_back_white);
            // The usage-tips page gets no share button even in rank mode.
            if(!title.equals(getResources().getString(R.string.useful_teach))) {
                titleView.setRightImage(R.mipmap.ic_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击分享按钮
                        if(!NetWorkUtil.isNetworkAvailable(WebContentActivity.this)){
                            showMessage(getResources().getString(R.string.network_unavailable));
                            return;
                        }
                        // The first tap builds the dialog from the page URL and title; the
                        // description is the rank text only for the health-rank title, and
                        // otherwise the URL itself.
                        if (dialog == null) {
                            String rankShareDescribe = getString(R.string.rank_describe);
                            dialog = DialogUtil.showShareDialog(WebContentActivity.this, url, ShareUtils.rankShareThumbUrl,
                                    getIntent().getStringExtra("title"), title.equals(getResources().getString(R.string.health_rank)) ? rankShareDescribe : url);
                        } else {
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                    }
                });
            }
        }else {
            titleView.setSpaceLineShow(true);
        }
    }

    /**
     * Shows and hides the loading indicator around each page load and turns custom scheme URLs
     * into native actions.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            //显示进度条
            showLoading2();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            //进度条消失
            dismissLoading2();
        }

        // Always returns true, so the WebView never handles a navigation itself; URLs that are not
        // recognised are loaded again through webView.loadUrl in the default branch.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String urlStr) {
            DebugLog.printInfo(" debug_log  urlStr " + urlStr);
            switch (urlStr){
                case "next://":
                    //点击分享按钮
                    if (dialog == null) {
                        String weekShareDescribe = getString(R.string.week_share_discribe);
                        dialog = DialogUtil.showShareDialog(WebContentActivity.this, url, ShareUtils.weekShareImageUrl, getString(R.string.me_sport_week_title), weekShareDescribe);
                    } else {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    }
                    break;
                // Measurement starts only when a device is bound and the Bluetooth link is up;
                // either failure shows a toast and stops there.
                case "begin://":
                    //开始测量
                    BaiduUtils.getInstance().logEvent("A4");
                    //判断是否绑定
                    if(!LocalDataManager.isBind()) {
                        ToastUtil.showToast(WebContentActivity.this, getString(R.string.device_status_unbind));
                        return true;
                    }
                    //判断蓝牙是否连接
                    if(!BLEManager.isConnected()){
                        ToastUtil.showToast(WebContentActivity.this, getString(R.string.scan_dialog_remind));
                        return true;
                    }
                    //启动百度事件统计
                    BaiduUtils.getInstance().startTimedEvent("A4");
                    //标志正在开始测量
                    heartRates.clear();
                    // The sample list is cleared just before this flag is set, so each measurement
                    // starts from zero samples.
                    isRecording = true;
                    ((WebContentPresent) presenter).startHeartMonitor();
                    break;
                case "end://":
                    //结束测量
                    BaiduUtils.getInstance().logEvent("A5");
                    //判断蓝牙是否连接
                    if(!BLEManager.isConnected()){
                        ToastUtil.showToast(WebContentActivity.this, getString(R.string.scan_dialog_remind));
                        return true;
                    }
                    //判断网络是否连接
                    if(!NetWorkUtil.isNetworkAvailable(WebContentActivity.this)){
                        ToastUtil.showToast(WebContentActivity.this, getResources().getString(R.string.network_unavailable));
                        return true;
                    }
                    // With fewer than 10 samples the monitor keeps running and a toast asks for
                    // more data; for example, 7 collected pulses return here without stopping.
                    if(isRecording){
                        if(heartRates.size() < 10){
                            ToastUtil.showToast(WebContentActivity.this, getString(R.string.cool_data_not_enough));
                            return true;
                        }
                        //结束百度事件统计
                        BaiduUtils.getInstance().endTimedEvent("A4");
                        ((WebContentPresent) presenter).stopHeartMonitor();
                    }
                    break;
                case "againopen://":
                    startOtherWeb("prd/velrerel/heartRateThree.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_heart_curve));
                    break;
                case "mygift://":
                    startOtherWeb("prd/velrerel/myGifts.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_data_gift));
                    break;
                // Opens device selection with ACTIVITY_IN_TYPE 2 and registers this activity with
                // ActivityManageUtil; the title-bar back action removes it again.
                case "join://":
                    //立即参加
                    Intent intent = new Intent(WebContentActivity.this, ChoseDeviceActivity.class);
                    intent.putExtra("ACTIVITY_IN_TYPE", 2);
                    startActivityForResult(intent,0);
                    overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_keep);
                    ActivityManageUtil.getInstance().addActivity(WebContentActivity.this);
                    break;
                case "nobindmygift://":
                    startOtherWeb("prd/velrerel/noBindMyGifts.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_data_gift));
                    break;
                // Opens a new instance of this activity on a fixed product URL and, unlike
                // startOtherWeb, leaves the current page open.
                case "buy://":
                    //立即购买
                    BaiduUtils.getInstance().logEvent("A1");
                    Intent intentWrist = new Intent();
                    intentWrist.putExtra("Strage_url", "http://item.jd.com/7472524.html");
                    intentWrist.putExtra("title", getResources().getString(R.string.coolplay_buy_wristband));
                    intentWrist.setClass(WebContentActivity.this, WebContentActivity.class);
                    startActivity(intentWrist);
                    break;
                default: 
                    if(urlStr.contains("create://")) {
                        urlStr.split("=");
                        String heartInterval = StringUtil.getValueAfterEquals(urlStr);
                        if (TextUtils.isEmpty(heartInterval)) {
                            ToastUtil.showToast(WebContentActivity.this, getString(R.string.cool_data_wrong));
                            return true;
                        }
                        submitHeartData(heartInterval, "h5four");
                        break;
                    }
                    // Every other URL is loaded in this same WebView, so ordinary links keep
                    // working.
                    webView.loadUrl(urlStr);
                    break;
            }
            return true;
        }
    };

    /**
     * Only a click on the view with id iv_back is handled, and it finishes the activity; any other
     * id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before it is stopped and destroyed, so
            // nothing in the layout still holds it when destroy runs.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webSettings.setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            // Once the WebView is destroyed, both callback fields are set to null.
            preInitCallback = null;
            webViewClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void showHeartRate(int pulse) {
        // A pulse of 0 is dropped, so only non-zero readings count toward the 10-sample minimum.
        if(pulse != 0){
            heartRates.add(pulse);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a granted screen-capture request (code 200 with RESULT_OK) goes on; a denied
        // request or any other code is ignored.
        if(resultCode == RESULT_OK && requestCode == 200){
            //分享模块
            handler.postDelayed(() -> {
                // The capture is posted to handler with a 1000 ms delay and draws the WebView
                // itself into a bitmap; a null bitmap shows a retry toast and nothing is shared.
                final Bitmap bitmap = BitmapUtil.getViewBitmap(webView);
                if(bitmap == null){
                    ToastUtil.showToast(WebContentActivity.this, "图片生成错误,请重试");
                    return;
                }
                // The bitmap is saved to a file first, and both the bitmap and the saved path are
                // passed to the share dialog.
                String imagePath = FileUtils.saveBitmap(bitmap);
                shareBitmap(bitmap, imagePath);
            }, 1000);
        }
    }

    private void shareBitmap(final Bitmap bitmap, final String imagePath) {
        final ShareDialog shareDialog = new ShareDialog(this, R.style.MyDialog);
        shareDialog.setOnItemClickListener(position -> {
            // List positions 0, 1 and 2 call ShareBitMapUtil.shareImage with types 1, 2 and 3; on
            // success the dialog closes and the presenter records the share, while an error or
            // cancel shows a toast and only closes the dialog.
            switch (position){
                case 0:
                    ShareBitMapUtil.shareImage(1, bitmap, imagePath, new ShareUtils.OnShareListener() {
                        @Override
                        public void onError2(int shareType) {
                            ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_fail);
                            shareDialog.dismissDialog();
                        }

                        @Override
                        public void onComplete2(int shareType) {
                            DebugLog.printInfo(" debug_log  朋友圈回调完成---------- shareType " + shareType);
                            shareDialog.dismissDialog();
                            ((WebContentPresent) presenter).shareActivityData();
                        }

                        @Override
                        public void onCancel2(int shareType) {
                            ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_cancel);
                            shareDialog.dismissDialog();
                        }
                    });
                    break;
                case 1:
                    ShareBitMapUtil.shareImage(2, bitmap, imagePath, new ShareUtils.OnShareListener() {
                        @Override
                        public void onError2(int shareType) {
                            ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_fail);
                            shareDialog.dismissDialog();
                        }

                        @Override
                        public void onComplete2(int shareType) {
                            DebugLog.printInfo(" debug_log  微信回调完成---------- shareType " + shareType);
                            shareDialog.dismissDialog();
                            ((WebContentPresent) presenter).shareActivityData();
                        }

                        @Override
                        public void onCancel2(int shareType) {
                            ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_cancel);
                            shareDialog.dismissDialog();
                        }
                    });
                    break;
                case 2:
                    ShareBitMapUtil.shareImage(3, bitmap, imagePath, new ShareUtils.OnShareListener() {
                        @Override
                        public void onError2(int shareType) {
                            ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_fail);
                            shareDialog.dismissDialog();
                        }

                        @Override
                        public void onComplete2(int shareType) {
                            DebugLog.printInfo(" debug_log  QQ回调完成---------- shareType " + shareType);
                            shareDialog.dismissDialog();
                            ((WebContentPresent) presenter).shareActivityData();
                        }

                        @Override
                        public void onCancel2(int shareType) {
                            ToastUtil.showToast(VelreRel.getInstance(), R.string.sharing_cancel);
                            shareDialog.dismissDialog();
                        }
                    });
                    // For position 2 the dialog is also dismissed right after the share starts,
                    // without waiting for a callback.
                    shareDialog.dismissDialog();
                    break;
            }
        });
        shareDialog.show();
    }

    @Override
    public void submitHeartRecord() {
        isRecording = false;
        //提交本次停止的记录
        submitHeartData(StringUtil.listToString(heartRates), "h5two");
    }

    /** 提交数据
     */
    private void submitHeartData(String heartItems, String urlFrix){
        pageTag = urlFrix;
        UserInfoDomain userInfo = VelreRelDao.getInstance().getUserInfo();
        String user = BusImpl.getInstance().getCurrentUserId();
        // When the stored show name is not valid, the default name string is used; userInfo itself
        // must not be null.
        String name = StringUtil.isValidString(userInfo.getShowName()) ? userInfo.getShowName() : getString(R.string.cool_defult_name);
        // When the user has no image, a fixed default avatar URL is sent instead.
        String image = userInfo.getImage() == null ? "http://images.example/open/images/default_avatar.png" : userInfo.getImage();
        DebugLog.printInfo(" debug_log  items " + heartItems +" userId " + user);
        ((WebContentPresent) presenter).saveHeartRecord(user, heartItems, name, image);
    }

    @Override
    public void onHeartSaved() {
        //保存心率数据成功
        DebugLog.printInfo(" debug_log  saveHeartSuccess ");
        if (pageTag.equals("h5two")) {
            startOtherWeb("prd/velrerel/heartRateTwo.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_heart_curve));
        } else if (pageTag.equals("h5four")) {
            startOtherWeb("prd/velrerel/heartRateFour.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_heart_curve));
        }
    }

    @Override
    public void onHeartSaveFailed() {
        //保存心率数据失败
        ToastUtil.showToast(this, getString(R.string.save_fail));
    }

    @Override
    public void showHeartMonitorStopped() {
        //设备已经停止
        if(heartRates.size() < 10){
            // With fewer than 10 samples at stop time, nothing is saved and the original page is
            // loaded again so a new measurement can start.
            ToastUtil.showToast(this, getString(R.string.cool_data_little));
            webView.loadUrl(url);
        } else {
            submitHeartRecord();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Page-specific back targets are checked first, the WebView's own history second, and the
        // default key handling last.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DebugLog.printInfo(" debug_log  onKeyDown  url " + url);
            //酷玩心率
            if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateTwo.html")){
                startOtherWeb("prd/velrerel/heartRateOne.html", "", getString(R.string.cool_heart_curve));
                return true;
            }
            //我的激活
            if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateThree.html") || ((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/myGifts.html")){
                startOtherWeb("prd/velrerel/activityContent.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_ng_active));
                return true;
            }
            //酷玩心率
            if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateFour.html")){
                startOtherWeb("prd/velrerel/heartRateThree.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_heart_curve));
                return true;
            }
            //酷玩心率
            if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/heartRateFour.html")){
                startOtherWeb("prd/velrerel/heartRateThree.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_heart_curve));
                return true;
            }
            if(((WebContentPresent) presenter).isCurrentUserUrl(url, "prd/velrerel/noBindMyGifts.html")){
                startOtherWeb("prd/velrerel/noBindActivity.html", BusImpl.getInstance().getCurrentUserId(), getString(R.string.cool_ng_active));
                return true;
            }
            // When none of the heart or gift pages match, the back key steps back through the
            // WebView history while there is any.
            if (webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Here url is the page path and urls is the user id; it builds the base URL plus the path, and
     * "?id=" plus the id when the id is not empty.
     */
    private void startOtherWeb(String url, String urls, String title) {
        DebugLog.printInfo(" debug_log  startOtherWeb  h5Url " + url);
        Intent intent3 = new Intent(WebContentActivity.this, WebContentActivity.class);
        if(TextUtils.isEmpty(urls)){
            intent3.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + url);
        } else {
            // For example, the path "prd/velrerel/myGifts.html" with id "42" gives ATICAL_URL_BASE
            // + "prd/velrerel/myGifts.html?id=42".
            intent3.putExtra("Strage_url", AngleFitHttpConstant.ATICAL_URL_BASE + url + "?id=" + urls);
        }
        intent3.putExtra("title", title);
        startActivity(intent3);
        // Finishing after the start replaces the current page, so each page change leaves one
        // instance of this activity on the stack.
        finish();
    }

    /**
     * 存储权限提示对话框
     */
    private void showPermissionDialog() {
        // The settings button closes the dialog and opens this app's details page in system
        // settings; the cancel button only closes it.
        final CommonDialog commonDialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        commonDialog.setMessage(getString(R.string.cool_storge_permission));
        commonDialog.setYesButton(getString(R.string.go_set), new CommonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                commonDialog.dismiss();
                //前往应用详情
                AppUtil.openAppDetailSettings(WebContentActivity.this);
            }
        });
        commonDialog.setNoButton(getString(R.string.cancel), new CommonDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }
}
