/*
 * Application subclass that starts the app's SDKs at launch: stats and crash reporting, debug
 * tooling, two BLE libraries, the device framework loaded from an asset config, sharing and the X5
 * web core, then listens for system time changes. A static instance set in onCreate serves as the
 * global context. BaseActivity adds itself to an activity list here and removes itself again,
 * which lets dispatchMessage route numeric codes to a live MainActivity and lets
 * finishAllActivities close every screen. Tagged background work runs on a lazily built thread
 * pool, and only tasks still queued can be withdrawn by tag.
 */
package cn.velrerel.ido;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.ui.activity.MainActivity;
import cn.velrerel.ido.util.ValueUtils;
import cn.velrerel.ido.util.blurtutils.BaiduUtils;
import cn.sharesdk.framework.ShareSDK;

import com.garmevio.odmframework.MainBoard;
import com.garmevio.odmframework.MainBoardImpl;
import com.garmevio.odmframework.ODMConfig;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.baidu.mobstat.StatService;
import com.facebook.stetho.Stetho;
import com.vallelia.ble.BLEManager;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.util.BleScanTool;
import com.solmeza.multi.util.TimeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class VelreRel extends MultiDexApplication {
    /**
     * Written by BaseActivity.setStatusBarColor: false after it runs on API 23 and up, true on
     * older versions; starts as true.
     */
    public static boolean lightStatusBar = true;
    /**
     * App id handed to the crash-report SDK in initCrashReport.
     */
    private String crashAppId = "YOUR_BUGLY_APP_ID";
    public boolean enableDebug = false;
    /**
     * Set in onCreate; getInstance and getContext return null if called before that.
     */
    private static VelreRel instance;
    private static MainBoard mainBoard;
    /**
     * Built on the first executeTask call; while it is null, cancelTask returns at once.
     */
    private ThreadPoolExecutor threadPool;
    /**
     * Maps a tag to the most recent runnable submitted under it: a repeated tag overwrites the
     * earlier entry, and entries are never removed, even after the task ends or is cancelled.
     */
    private HashMap<String, Runnable> runnableMap;
    /**
     * Activities in creation order, filled by BaseActivity.onCreate and emptied by its onDestroy;
     * created on the first addActivity call.
     */
    private List<BaseActivity> activityStack;
    /**
     * Plain value held for callers through getState and setState; nothing in this class reads it.
     */
    private int state;

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.printInfo("APP onCreate");
        // The null check keeps an instance that is already set.
        if (instance == null) instance = this;
        // Stats debug output and DebugLog both follow whether the installed APK is debuggable.
        StatService.setDebugOn(AppUtil.isApkDebuggable(this));
        DebugLog.setEnabled(AppUtil.isApkDebuggable(this));
        StatService.autoTrace(this, true, false);
        createAppDirectory();
        initCrashReport();
        LogUtil.initRootPath(getString(R.string.app_name));
        Stetho.initializeWithDefaults(this);
        // Both BLE libraries and the scan helper get the application context here, before any
        // activity starts.
        BLEManager.onApplicationCreate(this);
        BLEManager.init();
        BleManager.init(this);
        BleScanTool.getInstance().init(this);
        // Loads the device framework config; initMainBoard describes what happens when the asset
        // is missing.
        initMainBoard();
        ShareSDK.initSDK(getApplicationContext(), "YOUR_SHARESDK_APP_KEY");
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
        // Registered after BLEManager and the device framework are set up, since the receiver's
        // handler calls into both.
        registerReceiver(timeChangeReceiver, createTimeSetFilter());
        BaiduUtils.getInstance().loadEventLabels();
    }

    /**
     * Crash uploads are allowed only from the main process: the strategy enables upload when the
     * process name equals the package name, or when the name could not be read (null). A secondary
     * process named like package:remote would not upload. The SDK's debug flag follows the
     * manifest's debuggable bit.
     */
    private void initCrashReport() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        DebugLog.printInfo("是否为debug " + isDebuggable());
        CrashReport.initCrashReport(context, crashAppId, isDebuggable(), strategy);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, which holds the process name followed by NUL
     * bytes; trim strips those because it removes every char at or below a space. Returns null if
     * the file can't be opened or read.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            if (!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            return line;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The reader is closed on both the success and the failure path; an error while
            // closing is only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
        return null;
    }

    private boolean isDebuggable() {
        boolean debuggable = false;
        try {
            ApplicationInfo pinfo = getApplicationContext().getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit in the manifest flags; any failure leaves the result
            // false.
            debuggable = (0 != (pinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            DebugLog.printInfo("velrerel----Apk debugable check failed!");
        }
        return debuggable;
    }

    /**
     * Counts entries in /sys/devices/system/cpu named cpu plus exactly one digit, so cpu0 to cpu9
     * count and cpu10 does not, giving at most 10. Falls back to 1 on any error.
     */
    private int getCpuCount() {
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        int count = 1;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            // listFiles returns null when the directory can't be read; the resulting
            // NullPointerException lands in the catch and yields 1.
            count = files.length;
        } catch (Exception e) {
            count = 1;
        }
        return count;
    }

    /**
     * 创建目录
     */
    public void createAppDirectory() {
        // mkdirs also creates any missing parent directories.
        File dirFile = new File(ValueUtils.appDataDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    //初始化SDK 填入配置文件
    private void initMainBoard() {
        // The board gets the application context before any config is loaded. If config.json can't
        // be opened, the IOException is printed, the ODMConfig singleton is fetched but left
        // unloaded, and the board gets no config.
        mainBoard = MainBoardImpl.getInstance();
        mainBoard.attachContext(this);
        InputStream is = null;
        try {
            is = getAssets().open("config.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ODMConfig oDMConfig = ODMConfig.getInstance();
        if (is != null) {
            oDMConfig.load(is);
            mainBoard.loadConfig(oDMConfig);
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        DebugLog.printInfo("APP onTerminate");
        // Releases the device framework board set up in initMainBoard.
        mainBoard.release();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        DebugLog.printInfo("APP onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
        DebugLog.printInfo("APP onTrimMemory");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DebugLog.printInfo("APP onConfigurationChanged");
    }

    public static VelreRel getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files as soon as the base context exists, before onCreate
        // runs.
        MultiDex.install(this);
    }

    /**
     * Pool settings are 4 core threads, a maximum of 4 or the CPU count if larger, a 1 second idle
     * timeout for extra threads, and a queue of 16. New tasks start core threads first, then fill
     * the queue, then add threads up to the maximum. With 8 CPUs that is 4 running, 16 queued and
     * 4 extra, so 24 tasks fit before execute throws RejectedExecutionException under the default
     * policy; with 4 or fewer CPUs, 20 fit.
     */
    public void executeTask(Runnable runnable, String tag) {
        if (threadPool == null) {
            // 最大线程数不能小于核心线程数
            threadPool =
                    new ThreadPoolExecutor(4, Math.max(4, this.getCpuCount()), 1, TimeUnit.SECONDS, new
                            LinkedBlockingDeque<Runnable>(16));
        }
        if (runnableMap == null) runnableMap = new HashMap<>();
        threadPool.execute(runnable);
        // Stored after execute, so a task that is rejected throws before its tag is recorded.
        runnableMap.put(tag, runnable);
    }

    /**
     * Withdraws a task only while it still waits in the queue; a task already running or finished
     * is untouched, and an unknown tag does nothing. The tag stays in runnableMap.
     */
    public void cancelTask(String tag) {
        if (threadPool == null || runnableMap == null) return;
        Runnable runnable = runnableMap.get(tag);
        if (runnable == null) return;
        BlockingQueue<Runnable> queue = threadPool.getQueue();
        if (queue.contains(runnable)) {
            threadPool.remove(runnable);
        }
    }

    public void addActivity(BaseActivity activity) {
        // Skips null and finishing or destroyed activities; there is no duplicate check, so adding
        // the same activity twice lists it twice.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (activityStack == null) {
            activityStack = new ArrayList<>();
        }
        activityStack.add(activity);
    }

    /**
     * finish only schedules destruction, so the removeActivity call from each onDestroy comes
     * later, after clear, and finds an empty list; the loop itself does not see the list change.
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            BaseActivity activity;
            for (BaseActivity baseActivity : activityStack) {
                activity = baseActivity;
                if (activity != null) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
            }
            activityStack.clear();
        }
    }


    /**
     * Finishes the given activity if it is still live and drops the first entry equal to it from
     * the list. The break right after remove stops the iterator before its next call, which would
     * otherwise throw ConcurrentModificationException.
     */
    public void removeActivity(BaseActivity activity) {
        if (activityStack != null && activityStack.size() != 0) {
            Iterator it = activityStack.iterator();
            while (it.hasNext()) {
                BaseActivity a = (BaseActivity) it.next();
                if (activity == a) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) activity.finish();
                    activityStack.remove(activity);
                    break;
                }
            }

        }
    }

    /**
     * On a system time change it re-applies unit settings with no callback, stores the clock mode
     * (1 for 24-hour, 2 for 12-hour) in DeviceConfigDomainFactory.systemTimeMode, then calls
     * BLEManager.setTime.
     */
    private BroadcastReceiver timeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.printInfo("synData--->action=" + action);
            // The registered filter admits only TIME_SET, so this test only confirms the action
            // string.
            if (action.equals("android.intent.action.TIME_SET")) {
                //修改系统时间时跟换成24小时制/12小时制
                new DeviceConfigPresenterCard().setUnitsFlowSystem(VelreRel.getInstance(), null);
                DeviceConfigDomainFactory.systemTimeMode = TimeUtils.is24HourFormat(context) ? 1 : 2;
                BLEManager.setTime();
            }
        }
    };

    private IntentFilter createTimeSetFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_SET");
        return filter;
    }

    /**
     * Acts only on codes 8008 to 8012, and only when a MainActivity is in the list and is not
     * finishing or destroyed. 8008 shows the save dialog, 8009 ends the sport, 8010 shows the
     * sport page, 8012 launches extData when it is non-null, and 8011 falls to the else branch and
     * reloads data. Other codes are logged and ignored.
     */
    public void dispatchMessage(int msgType, Intent extData) {
        DebugLog.info("message " + msgType);
        if (msgType == 8009 || msgType == 8008 || msgType == 8010
                || msgType == 8011 || msgType == 8012) {
            BaseActivity activity = findActivity(MainActivity.class);
            if (activity != null) {
                MainActivity mainActivity = (MainActivity) activity;
                if (mainActivity.isFinishing() || mainActivity.isDestroyed()) return;
                if (msgType == 8008) {//显示运动结果弹框
                    mainActivity.showSaveRecordDialog();
                } else if (msgType == 8009) {
                    mainActivity.endSport();
                } else if (msgType == 8010) {//显示运动主界面
                    mainActivity.onSportPageShown();
                } else if (msgType == 8012) {
                    if (extData != null) {
                        mainActivity.launchIntent(extData);
                    }
                } else {
                    mainActivity.reloadData();
                }
            }
        }

    }

    /**
     * Returns the first listed activity whose runtime class is exactly targetActivity, so an
     * instance of a subclass does not match. Returns null when the list is empty or was never
     * created.
     */
    private BaseActivity findActivity(Class targetActivity) {
        if (activityStack == null || activityStack.isEmpty()) return null;
        for (BaseActivity activity : activityStack) {
            if (activity.getClass() == targetActivity) {
                return activity;
            }
        }
        return null;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Only logs the X5 core and view init results.
     */
    private QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onCoreInitFinished() {
            DebugLog.printInfo(" debug_log  onCoreInitFinished is ");
        }

        @Override
        public void onViewInitFinished(boolean b) {
            DebugLog.printInfo(" debug_log  onViewInitFinished b " + b);
        }
    };

}
