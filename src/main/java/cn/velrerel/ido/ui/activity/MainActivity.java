/*
 * Builds the five-page home screen and routes the presenter's results back into it. initViews
 * creates the fragments, pager, adapter, tab bar and receivers, and initListeners then attaches
 * listeners to the first page's fragment, so initViews must run first. MainPresenter runs version
 * checks, downloads, activation and sport resume, and reports back through the IMainView methods
 * here. Those methods move one reused update dialog through offer, downloading, failed and done
 * states, using the shared forceUpdate, cancelable and updateRemark fields. A global sport state
 * value decides which page onResume shows. Receivers and the EventBus subscription registered in
 * initViews are released in onDestroy.
 */
package cn.velrerel.ido.ui.activity;

import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.event.DfuRedEvent;
import cn.velrerel.ido.event.TweetRedEvent;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.activity.mvp.IMainView;
import cn.velrerel.ido.ui.activity.mvp.MainPresenter;
import cn.velrerel.ido.ui.calendar.fragment.CalendarHomeFragment;
import cn.velrerel.ido.ui.coolplay.fragment.CoolFragment;
import cn.velrerel.ido.ui.velrerel.adapter.HomePagerAdapter;
import cn.velrerel.ido.ui.velrerel.fragment.VelrerelFragment;
import cn.velrerel.ido.ui.velrerel.listener.OnDragDownListener;
import cn.velrerel.ido.ui.personal.fragment.PersonalFragment;
import cn.velrerel.ido.ui.service.DownAPKService;
import cn.velrerel.ido.ui.service.IntelligentNotificationService;
import cn.velrerel.ido.ui.sport.fragment.SportOutDoorFragment;
import cn.velrerel.ido.ui.sport.service.SportBrocastReceiver;
import cn.velrerel.ido.ui.sport.service.UpLoadSportResultService;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.HomePageBar;
import cn.velrerel.ido.ui.view.PopActiveDialog;
import cn.velrerel.ido.util.PermissionUtils;
import cn.velrerel.ido.util.blurtutils.BaiduUtils;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.VersionResBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitHttpConstant;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.service.AssistService;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */

public class MainActivity extends BaseActivity implements IMainView {
    /**
     * The five pages are created in initViews. velrerelFragment also receives the pager adapter
     * and the drag listener set in initListeners.
     */
    private VelrerelFragment velrerelFragment;
    private CoolFragment coolFragment;
    private PersonalFragment personalFragment;
    private SportOutDoorFragment sportOutDoorFragment;
    @BindView(R.id.homepage_bar)
    HomePageBar homePageBar;
    private CalendarHomeFragment calendarHomeFragment;

    private SportBrocastReceiver sportBroadcastReceiver;

    private RebootDeviceReceiver rebootDeviceReceiver;

    /**
     * Set to true by onDragDownShow and to false by onDragDownReset, in step with the white or
     * black status bar chosen for the first page.
     */
    private boolean dragDown;
    /**
     * The one update dialog, created on the first offer and reused by later offers. The download
     * callbacks change its message, progress and buttons.
     */
    private CommonDialog updateDialog;

    /**
     * Kept from the last offer so that onDownloadFailed can decide whether to show the No button
     * and allow back-key cancel again.
     */
    private boolean forceUpdate;
    /**
     * Release notes of the offered version. onDownloadStarted compares the dialog's message with
     * them to decide whether to swap in the waiting text.
     */
    private String updateRemark;

    @BindView(R.id.main_viewpager)
    ViewPager pageContent;

    /**
     * Equals the number of fragments added to the pager in initViews.
     */
    public final int pageCount = 5;
    /**
     * Read by the update dialog's key listener: while false, back is swallowed as long as the
     * dialog shows. Forced offers and forced failures set it to false, and completion sets it to
     * true.
     */
    private boolean cancelable = true;

    /**
     * Every cast of presenter to MainPresenter in this class depends on this returning a
     * MainPresenter.
     */
    @Override
    protected BaseMvpPresent createPresenter() {
        return createMainPresenter();
    }

    /**
     * Subclasses can override this to supply their own MainPresenter while keeping the casts
     * valid.
     */
    protected MainPresenter createMainPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Needed for the two @Subscribe red-dot handlers below, and paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        setStatusBarColor(getResources().getColor(R.color.black));
        velrerelFragment = new VelrerelFragment();
        calendarHomeFragment = new CalendarHomeFragment();
        coolFragment = new CoolFragment();
        personalFragment = new PersonalFragment();
        sportOutDoorFragment = new SportOutDoorFragment();

        // The add order fixes the page indices: 0 is velrerelFragment, 2 is the sport page that
        // onResume, onActivityResult and the sport state jump to, and 4 is the page whose status
        // bar is black.
        List<Fragment> pages = new ArrayList<Fragment>();
        pages.add(velrerelFragment);
        pages.add(calendarHomeFragment);
        pages.add(sportOutDoorFragment);
        pages.add(coolFragment);
        pages.add(personalFragment);

        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), pages);
        pageContent.setAdapter(adapter);
        velrerelFragment.setPagerAdapter(adapter);
        homePageBar.setHomeViewPager(pageContent);
        // With a limit of 5 and only five pages, every fragment stays attached when off screen, so
        // swiping never recreates a page.
        pageContent.setOffscreenPageLimit(5);
        // 百度统计
        BaiduUtils.startPage(0);

        // Both receivers registered here are unregistered in onDestroy. Once registered they stay
        // active for the activity's whole life, not just while it is resumed.
        this.registerRebootReceiver();
        this.registerSportReceiver();

        // 启动运动上传 Service
        VelreRel.getInstance().startService(new Intent(VelreRel.getInstance(), UpLoadSportResultService.class));
    }

    /**
     * Registered in code because screen-on and screen-off broadcasts only reach receivers
     * registered at runtime, not ones declared in the manifest.
     */
    private void registerSportReceiver() {
        // manually receive broadcast
        sportBroadcastReceiver = new SportBrocastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(sportBroadcastReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.printInfo(" debug_log onResume");
        // Page 2 opens without animation only when the device bind and the stored sport flag are
        // both set. A sport flag with no device bind is reset to false, so it does not apply on
        // the next resume.
        boolean ble_bind = ProtocolUtils.getIsBind();
        boolean sport_bind = (boolean) SPUtils.get(this, "isbinded_sport", false);
        if (ble_bind && sport_bind) {
            pageContent.setCurrentItem(2, false);
            BaiduUtils.startPage(2);
        } else if (sport_bind) {
            SPUtils.put(this, "isbinded_sport", false);
        }
        // 运动回来 显示
        if (VelreRel.getInstance().getState() == 112) {
            // State 112 opens page 2 with the bar in sport mode and asks the presenter to resume.
            // endSport later sets the state to 113, so this branch stops firing.
            pageContent.setCurrentItem(2, false);
            BaiduUtils.startPage(2);
            homePageBar.setSportModel(true);
            ((MainPresenter) presenter).resumeSport();
        }
        // Runs on every resume while notices are enabled, so the component is toggled and the
        // service started each time the screen comes back.
        if (((MainPresenter) presenter).isNoticeEnabled()) {
            toggleNotificationService();
            // 启动智能通知
            Intent intent = new Intent(this, IntelligentNotificationService.class);
            startService(intent);
        }

    }

    @Override
    protected void initData() {
        String handAxx = Build.MANUFACTURER;
        DebugLog.info("手机的版本名称" + handAxx);
        // Request code 10058 is not matched in onRequestPermissionsResult below, so its result
        // goes to the superclass handler.
        if (!PermissionUtils.hasStoragePermission(this)) {
            PermissionUtils.requestStoragePermission(this, 10058);
        }

        // Call notices need the phone permissions before AssistService can start. If they are
        // missing, request code 2 starts the service later, but only when all of them are granted.
        // Find-phone alone starts the service without asking.
        if (((MainPresenter) presenter).isCallNoticeOn()) {
            if (PermissionUtils.hasPermissions(this, PermissionUtils.getPhonePermissions())) {
                // 已申请过该权限 直接启动服务
                startBackgroundService(AssistService.class);
            } else {
                // 否则先申请权限
                PermissionUtils.requestPermissions(this, 2, PermissionUtils.getPhonePermissions());
            }
        } else if (((MainPresenter) presenter).isFindPhoneEnabled()) {
            startBackgroundService(AssistService.class);
        }

        ((MainPresenter) presenter).checkActivation();
        ((MainPresenter) presenter).checkVersion();
        ((MainPresenter) presenter).loginAndAddPoints();
        ((MainPresenter) presenter).startTweetReply();
    }

    @Override
    protected void initListeners() {
        pageContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page left of the swipe, so the colour changes as soon as a drag
                // begins. Page 0 is skipped because the drag listener sets its colour; page 4 gets
                // black and every other page gets white.
                if (position != 0) {
                    if (position == 4) {
                        setStatusBarColor(getResources().getColor(R.color.black));
                    } else {
                        setStatusBarColor(getResources().getColor(R.color.white));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page reports its pull-down state. The status bar turns white while it is shown
        // and black again on reset, matching the black set in initViews.
        velrerelFragment.setDragDownListener(new OnDragDownListener() {
            @Override
            public void onDragDownReset() {
               setStatusBarColor(getResources().getColor(R.color.black));
               dragDown = false;
            }

            @Override
            public void onDragDownShow() {
                setStatusBarColor(getResources().getColor(R.color.white));
                dragDown = true;
            }
        });
    }

    /**
     * Called only from onActivityChecked. Yes records the event with the user's show name, or a
     * default name if that is not a valid string. It then opens WebContentActivity and closes the
     * popup; No only closes it.
     */
    private void showActivePopup() {
        PopActiveDialog mPopActiveDialog = new PopActiveDialog(MainActivity.this);
        mPopActiveDialog.setIconResource(R.mipmap.iv_cool_active_bg);
        mPopActiveDialog.setYesListener((PopActiveDialog.onYesOnclickListener) () -> {
            String userId = BusImpl.getInstance().getCurrentUserId();
            UserInfoDomain user = VelreRelDao.getInstance().getUserInfo();
            String nickName = StringUtil.isValidString(user.getShowName()) ? user.getShowName() : getString(R.string.cool_defult_name);
            ((MainPresenter) presenter).recordUserEvent(userId, nickName);

            // Example: a bound device gives ATICAL_URL_BASE +
            // "prd/velrerel/activityContent.html?id=" + user id, and an unbound one uses
            // noBindActivity.html instead.
            String basePath = AngleFitHttpConstant.ATICAL_URL_BASE +
                    (LocalDataManager.isBind() ? "prd/velrerel/activityContent.html" : "prd/velrerel/noBindActivity.html") +
                    "?id=" + BusImpl.getInstance().getCurrentUserId();
            Intent intent = new Intent();
            intent.putExtra("Strage_url", basePath);
            intent.putExtra("title", getResources().getString(R.string.cool_ng_active));
            intent.setClass(MainActivity.this, WebContentActivity.class);
            startActivity(intent);
            mPopActiveDialog.dismiss();
        });
        // 设置否
        mPopActiveDialog.setNoListener((PopActiveDialog.onNoOnclickListener) () -> mPopActiveDialog.dismiss());
        mPopActiveDialog.show();
    }

    /**
     * 重启系统 广播注册
     */
    private void registerRebootReceiver() {
        // RebootDeviceReceiver reacts to this app-defined action by returning to page 0.
        rebootDeviceReceiver = new RebootDeviceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("velrerel.action.reboot_device_broadcast");
        registerReceiver(rebootDeviceReceiver, intentFilter);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 112 and 113 return to page 2 with sport mode off. The adapter checks skip
        // the jump when the pager has no adapter or no pages. Code 114 only whitens the status
        // bar.
        if (resultCode == 112 || resultCode == 113) {
            if (pageContent != null && pageContent.getAdapter() != null && pageContent.getAdapter().getCount() != 0) {
                pageContent.setCurrentItem(2, false);
                BaiduUtils.startPage(2);
                homePageBar.setSportModel(false);
            }
        } else if (resultCode == 114) {
            setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 版本更新 dialog 弹出
     *
     * @param necessaryUpdate
     * @param newVersion
     */
    private void showUpdateDialog(boolean necessaryUpdate, VersionResBean.VersionBean newVersion) {
        // Both flags are set before the dialog shows. The key listener and onDownloadFailed read
        // them later, not the argument.
        forceUpdate = necessaryUpdate;
        cancelable = !necessaryUpdate;

        // Reused across offers. The text, buttons, key listener and visibility are all set again
        // below for every new version.
        if (updateDialog == null) {
            updateDialog = new CommonDialog(MainActivity.this, CommonDialog.TYPE.VERSION_UPDATA);
        }
        // 版本号
        updateDialog.setVersionTitle(getString(R.string.version_update) + "\n" + newVersion.getVersion());
        // 更新内容
        updateRemark = newVersion.getRemark();
        updateDialog.setMessage(newVersion.getRemark());
        // 立即升级
        updateDialog.setYesButton(getString(R.string.atnoce_update), (CommonDialog.onYesOnclickListener) () -> {
            // 存储读取权限
            if (PermissionUtils.hasStoragePermission(MainActivity.this)) {

                // On Android O and later, installing an APK needs the install-unknown-apps
                // permission. Without it, this tap only opens that settings screen with request 11
                // and returns, so no download starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!PermissionUtils.canInstallApk(MainActivity.this)) {   //没有未知应用权限
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        startActivityForResult(intent, 11);
                        return;
                    }
                }

                String url = newVersion.getUrl();
                // Without a network the dialog becomes a retry prompt. A non-Wi-Fi network asks
                // first through showWifiDownloadDialog. Wi-Fi downloads at once, passing forced as
                // true only when getForceUpdating is 1.
                if (!NetWorkUtil.isNetworkAvailable(MainActivity.this)) {
                    // 无网络则提示
                    updateDialog.setMessage(getString(R.string.net_no_connect));
                    updateDialog.setProgressVisible(true);
                    // 更新按钮名称改为"重试"
                    updateDialog.setYesText(getString(R.string.try_again));
                } else if (!NetWorkUtil.isWifi(MainActivity.this)) {
                    //非wifi环境
                    showWifiDownloadDialog(newVersion);
                } else {
                    ((MainPresenter) presenter).bindAndDownload(url, newVersion.getMd5(), newVersion.getForceUpdating() == 1);
                }

            } else if (!PermissionUtils.shouldShowStorageRationale(MainActivity.this)) {
                // Without storage permission: if no rationale should be shown, the settings dialog
                // opens; otherwise storage is requested with code 3.
                showStoragePermissionDialog(newVersion);
            } else {
                PermissionUtils.requestStoragePermission(MainActivity.this, 3);
            }

        });

        // 取 消
        updateDialog.setNoButton(getString(R.string.cancel), (CommonDialog.onNoOnclickListener) () -> {
            // Only a ticked checkbox stores the ignored version code and the current time in
            // milliseconds. onDownloadComplete removes both keys again.
            if (updateDialog.isChecked()) {
                /**保存忽略的versionCode*/
                SPUtils.put("ignoreCode", newVersion.getVersionCode());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // 存储忽略时间
                SPUtils.put("ignore_time", calendar.getTimeInMillis());
            }
            updateDialog.dismiss();
        });
        // 取消 不可用
        updateDialog.setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes back, so a non-cancelable offer stays open. Other keys, or a
            // cancelable dialog, fall through by returning false.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!cancelable && updateDialog != null && updateDialog.isShowing()) {
                    return true;
                }
            }
            return false;
        });

        // Non-forced offers show the checkbox, use yes style 0 and show No. Forced offers hide the
        // checkbox, use style 1 and hide No.
        updateDialog.setCheckBoxVisible(!necessaryUpdate);
        updateDialog.setYesButtonStyle(necessaryUpdate ? 1 : 0);
        updateDialog.setNoVisible(necessaryUpdate ? false : true);
        updateDialog.show();
    }


    /**
     * Asks before downloading over a non-Wi-Fi network. Continue makes the same bindAndDownload
     * call as the Wi-Fi path; cancel only closes this prompt.
     */
    private void showWifiDownloadDialog(final VersionResBean.VersionBean newVersion) {
        final CommonDialog updateDialogNetRemind = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        updateDialogNetRemind.setMessage(getString(R.string.no_wifi_net));
        updateDialogNetRemind.setYesButton(getString(R.string.continue_download), (CommonDialog.onYesOnclickListener) () -> {
            updateDialogNetRemind.dismiss();
            String url = newVersion.getUrl();
            ((MainPresenter) presenter).bindAndDownload(url, newVersion.getMd5(), newVersion.getForceUpdating() == 1);
        });

        updateDialogNetRemind.setNoButton(getString(R.string.cancel), (CommonDialog.onNoOnclickListener) () -> updateDialogNetRemind.dismiss());
        updateDialogNetRemind.show();
    }

    /**
     * Offers a jump to the app's settings page to grant storage. Nothing here retries the download
     * after the user comes back.
     */
    private void showStoragePermissionDialog(final VersionResBean.VersionBean newVersion) {
        final CommonDialog updateDialogStorage = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        updateDialogStorage.setMessage(getString(R.string.storge_permission));
        //去设置
        updateDialogStorage.setYesButton(getString(R.string.go_set), (CommonDialog.onYesOnclickListener) () -> {
            updateDialogStorage.dismiss();
            AppUtil.openAppSettings(this);
        });
        //取消
        updateDialogStorage.setNoButton(getString(R.string.cancel), (CommonDialog.onNoOnclickListener) () -> updateDialogStorage.dismiss());
        updateDialogStorage.show();
    }


    @Override
    public void onVersionUpdateAvailable(boolean necessaryUpdate, VersionResBean.VersionBean newVersion) {
        showUpdateDialog(necessaryUpdate, newVersion);
    }

    /**
     * 版本升级检查传回的参数
     *
     * @param checkParam
     */
    @Override
    public void logVersionCheck(String checkParam) {
        DebugLog.debug("版本升级检查" + checkParam);
    }

    @Override
    public void onDownloadServiceConnected(ComponentName name, IBinder service) {

    }

    /**
     * Shows a failure message with the progress area on, but leaves the buttons and cancelable as
     * they were.
     */
    @Override
    public void onDownloadServiceDisconnected(ComponentName name) {
        if (updateDialog != null) {
            updateDialog.setProgressVisible(true);
            updateDialog.setMessage(getString(R.string.download_failed) + "，" + getString(R.string.service_connect_failed));
        }
    }


    /**
     * BIND_AUTO_CREATE creates DownAPKService if it is not running. The given connection receives
     * the service's connect and disconnect callbacks.
     */
    @Override
    public void bindDownloadService(ServiceConnection serviceConnection) {
        Intent intent = new Intent(this, DownAPKService.class);
        bindService(intent, serviceConnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * 开始下载
     */
    @Override
    public void onDownloadStarted() {
        // Locks the dialog during the download: Yes is disabled and relabelled, and No is hidden,
        // so the only way out is whatever back allows through cancelable.
        if (updateDialog != null) {
            updateDialog.setProgressVisible(true);
            updateDialog.setYesEnabled(false);
            updateDialog.setYesText(getString(R.string.downloading));
            updateDialog.setNoVisible(false);
            // 下载中加提示语句
            if (!updateDialog.getMessage().equals(updateRemark)) {
                updateDialog.setMessage(getString(R.string.downloading_wait));
            }
        }
    }

    /**
     * 下载进度回调
     *
     * @param progressPercent 百分比
     */
    @Override
    public void onDownloadProgress(int progressPercent) {
        DebugLog.info(" debug_log 下载当前进度百分比：" + progressPercent);
        // The value goes straight to the dialog, for example 40 for 40 percent.
        updateDialog.setProgress(progressPercent);
    }

    /**
     * 失败
     *
     * @param responeTitle
     */
    @Override
    public void onDownloadFailed(String responeTitle) {
        // Back-key cancel and the No button return only for non-forced updates. Yes is re-enabled
        // and relabelled as a retry, with the response title appended to the failure message.
        cancelable = forceUpdate ? false : true;

        if (updateDialog != null) {
            updateDialog.setProgressVisible(true);
            updateDialog.setMessage(getString(R.string.download_failed) + "," + responeTitle);
            updateDialog.setYesEnabled(true);
            updateDialog.setYesText(getString(R.string.try_again));
            updateDialog.setNoVisible(!forceUpdate);
        }
    }

    /**
     * 下载成功
     *
     * @param file
     */
    @Override
    public void onDownloadComplete(File file) {
        // Dismisses the dialog and resets its Yes button. Clearing the ignore keys drops any
        // ignored version code and time saved by the cancel button.
        cancelable = true;

        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog.setYesEnabled(true);
            updateDialog.setYesText(getString(R.string.finish));
        }

        SPUtils.remove("ignoreCode");
        SPUtils.remove("ignore_time");
    }

    /**
     * 登录成功结果返回
     *
     * @param msg
     */
    @Override
    public void onActivityChecked(String msg) {
        DebugLog.printInfo(" debug_log  登录成功加积分");
        // Only the message isActivite shows the popup, and only once: the stored flag defaults to
        // true and is set to false before the popup shows.
        if (msg.equals("isActivite")) {
            boolean isActivite = (boolean) SPUtils.get("isActivite", true);
            DebugLog.printInfo(" debug_log  activite--- isActivite " + isActivite);
            if (isActivite) {
                SPUtils.put("isActivite", false);
                showActivePopup();
            }
        }
    }

    /**
     * 登录失败结果返回
     *
     * @param msg
     */
    @Override
    public void onActivityFailed(String msg) {
        DebugLog.printInfo(" debug_log  登录失败不加积分");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        // Code 2 comes from initData's phone request and starts AssistService only if every
        // permission is granted. Code 3 comes from the update dialog; after a grant it only checks
        // the install permission and does not start the download. Only other codes reach the
        // superclass.
        if (requestCode == 2) {
            if (PermissionUtils.isAllGranted(grantResults)) {
                startBackgroundService(AssistService.class);
            }
        } else if (requestCode == 3) {
            if (PermissionUtils.isAllGranted(grantResults)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!PermissionUtils.canInstallApk(MainActivity.this)) {   //没有未知应用权限
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        startActivityForResult(intent1, 11);
                        return;
                    }
                }
            }
        }

        else {
            super.onRequestPermissionsResult(requestCode, permission, grantResults);
        }
    }

    /**
     * 在主界面 点击返回 响应 home的效果
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches the home screen instead of finishing, so this activity stays in its task
        // with its pages intact.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 响应 home的效果
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 智能通知
     */
    private void toggleNotificationService() {
        // Disables and then re-enables the notification service component. DONT_KILL_APP keeps the
        // app's process running through both changes.
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, IntelligentNotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, IntelligentNotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * endSport runs right after show, not when OK is tapped. OK only dismisses, and cancel does
     * nothing.
     */
    public void showSaveRecordDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(null);
        dialog.setMessage(R.string.save_record_tips);
        dialog.setPositiveButton(R.string.sure, (dialog1, which) -> {
            dialog1.dismiss();
        });

        dialog.setOnCancelListener(dialog1 -> {
        });
        dialog.show();
        endSport();

    }

    /**
     * 固件升级 红点显示
     *
     * @param dfuRedEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dfuRedEventBus(DfuRedEvent dfuRedEvent) {
        DebugLog.printInfo(" debug_log  MainActivity 的红点 " + dfuRedEvent.getShowRed());
        // ThreadMode.MAIN delivers events on the main thread, so the bar can be updated directly
        // here.
        homePageBar.setDfuRed(dfuRedEvent.getShowRed());
    }

    /**
     * 管理员回复红点
     * @param tweetRed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tweetRedEvent(TweetRedEvent tweetRed) {
        DebugLog.printInfo(" debug_log  MainAct 的管理员回复红点 "+tweetRed.getShowRed());
        homePageBar.setTweetRed(tweetRed.getShowRed());
    }

    public void endSport() {
        // The presenter is looked up by class name on the bus and is reset only if one is
        // registered.
        SportDetailPresenterCard v =
                (SportDetailPresenterCard) getBus().getPresenter(SportDetailPresenterCard.class.getName());
        if (v != null) {
            v.reset();
        }
        // 底部 bar 显示
        homePageBar.setSportModel(false);
        // Puts the bar back in normal mode with view status 0, and sets the shared state to 113 so
        // that onResume's 112 branch no longer reopens the sport page.
        homePageBar.setSportViewStatus(0);
        // 运动状态修改
        VelreRel.getInstance().setState(113);
    }

    public void onSportPageShown() {
    }

    public void reloadData() {
        dismissLoading2();
    }

    public void launchIntent(Intent intent) {
        startActivity(intent);
    }


    /**
     * 重启系统 广播接收者
     */
    public class RebootDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.printInfo(" debug_log 重启设备 " + action);
            // Any matching broadcast jumps to page 0 without animation and records that page,
            // whichever page was shown.
            if (action.equals("velrerel.action.reboot_device_broadcast")) {
                pageContent.setCurrentItem(0, false);
                BaiduUtils.startPage(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what initViews registered. Without these calls the event bus and the receivers
        // would keep references to the destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(sportBroadcastReceiver);
        unregisterReceiver(rebootDeviceReceiver);
        ((MainPresenter) presenter).release(this);
    }
}
