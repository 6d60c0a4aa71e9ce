/*
 * Bound service that downloads an app package, shows progress in a notification and offers to
 * install it. A client binds, gets the service from DownloadBinder and calls startDownload.
 * Download events from DownloadFileManager become Message codes 0 to 3 (start, failure, progress,
 * end), which the handler turns into callback calls, notification updates and changes to status.
 * Every notification uses id 0. The clickable ones broadcast notificationAction, which
 * notificationReceiver (registered in onCreate) handles by restarting the download according to
 * status. A finished file is installed only after its MD5 matches the value in the download info.
 */
package cn.velrerel.ido.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;

import cn.velrerel.ido.R;
import cn.velrerel.ido.util.FileUtils;
import cn.velrerel.ido.util.ValueUtils;

import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.garmevio.odmframework.device.networkdevice.DownloadFileManager;
import com.garmevio.odmframework.device.networkdevice.impl.DownLoadFileObserver;
import com.garmevio.odmframework.util.MD5Util;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class DownAPKService extends Service {
    /**
     * Reassigned on every getDownloadDir call.
     */
    protected static String downloadDir = "";
    /**
     * Id of the notification channel created on Android O and later; unbindService deletes the
     * same id.
     */
    String channelId = "0";
    String channelName = "update";
    private String url;
    private String fileName;
    private Notification.Builder builder;
    private NotificationManager notificationManager = null;
    private DownloadCallback callback;
    /**
     * Last percentage reported, used in onProgress to send a message only when the whole-number
     * percentage changes.
     */
    private float progress = 0;
    private DownloadBinder binder = new DownloadBinder();
    /**
     * Set only by the handler. notificationReceiver reads it to choose how to restart.
     */
    private Status status = Status.INIT;
    private String notificationAction = "notification_clicked";
    /**
     * Built while the service is created, so it is bound to that thread's looper. Download events
     * from DownloadFileManager reach callback and the notification on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    status = Status.DOWNLOAD_START;
                    callback.onStart();
                    break;
                case 1:
                    status = Status.DOWNLOAD_FAILED;
                    // Clears the progress notification before the error notification below reuses
                    // id 0.
                    notificationManager.cancel(0);
                    String msgError = String.valueOf(message.obj);
                    // Error texts are matched by substring: any message containing "connection" or
                    // "timeout" gets the matching localized text.
                    if (msgError.contains("connection")) {
                        msgError = getString(R.string.net_inconnect);
                    } else if (msgError.contains("timeout")) {
                        msgError = getString(R.string.net_time_out);
                    } else if (msgError.equals("file_already_download")) {
                        if (FileUtils.deleteFile(getDownloadDir().getPath(), DownloadFileManager.getInstance().getDownLoadInfoByUrl(url).getFileName())) {
                            doDownload(url, fileName);
                            return false;
                        }
                    } else {
                        msgError = getString(R.string.net_error);
                    }

                    callback.onFail(msgError);
                    showErrorNotification(msgError);
                    break;

                case 2:
                    status = Status.DOWNLOAD_ING;
                    // Percentage from 0 to 100 computed in onProgress. For example, 25 shows "25%"
                    // with the bar at 25 of 100.
                    int progress = (int) message.obj;
                    callback.onProgress2(progress);
                    builder.setContentTitle(getString(R.string.now_download))
                            .setContentText(String.format(Locale.CHINESE, "%d%%", progress))
                            .setProgress(100, progress, false).setWhen(System.currentTimeMillis());
                    Notification notification = builder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(0, notification);
                    break;
                case 3:
                    status = Status.DOWNLOAD_END;
                    DownloadFileInfo downloadFileInfo = (DownloadFileInfo) message.obj;
                    // onSuccess is called before the MD5 check, so a client hears about success
                    // even for a file that then fails verification.
                    callback.onSuccess(downloadFileInfo.getFile());
                    boolean checkValue = false;
                    //MD5校验
                    try {
                        // Either exception leaves checkValue false, so a checksum that cannot be
                        // computed is handled like a mismatch.
                        checkValue = MD5Util.getFileMD5(downloadFileInfo.getFile()).equals(downloadFileInfo.getMd5());
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                        DebugLog.debug(" debug_log Md5判断：" + e.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                        DebugLog.debug(" debug_log Md5判断：" + e.getMessage());
                    }

                    if (checkValue) {
                        //表示md5比对成功
                        Intent intent = AppUtil.getInstallIntent(DownAPKService.this,downloadFileInfo.getFile());

                        // The same install intent is attached to the notification and started
                        // right away, so tapping the notification later opens the installer again.
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
                        showActionNotification(pendingIntent, getString(R.string.velrerel_download_finish_click_install));
                        // Cancels the manager's entry for this url before the service stops
                        // itself.
                        DownloadFileManager.getInstance().cancel(url);
                        stopSelf();
                        startActivity(intent);
                        notificationManager.cancel(0);
                    } else {
                        //表示md5比对失败，提示重新下载
                        PendingIntent downPendingIntent = createClickIntent();
                        // The redownload notification broadcasts notificationAction. With status
                        // at DOWNLOAD_END, the receiver deletes the file and downloads it again.
                        showActionNotification(downPendingIntent, getString(R.string.package_error_click_redownload));
                    }

                    break;
            }
            return false;
        }
    });
    /**
     * Handles taps on clickable notifications. It first cancels the notification whose id is in
     * the "type" extra; createClickIntent always puts 0 there, the id every notification here
     * uses.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            int notifyId = intent.getIntExtra("type", -1);
            // 根据notifyId来取消对应的通知
            if (notifyId != -1) {
                NotificationManager manger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manger.cancel(notifyId);
            }
            if (action.equals(notificationAction)) {
                if (status == Status.DOWNLOAD_END) {
                    DebugLog.debug(" debug_log 重新下载");
                    // The file name comes from the manager's stored info for this url, not from
                    // the fileName field.
                    FileUtils.deleteFile(getDownloadDir().getPath(), DownloadFileManager.getInstance().getDownLoadInfoByUrl(url).getFileName());
                    // Reuses the url, name and callback from the last startDownload, so a tap
                    // works only while this service instance is alive.
                    startDownload(url, fileName, callback);
                } else if (status == Status.DOWNLOAD_FAILED) {
                    startDownload(url, fileName, callback);
                }

            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered here and removed in onDestroy, so taps are handled only while the service
        // exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction(notificationAction);
        registerReceiver(notificationReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 下载器
     */
    public void startDownload(String url, String fileName, DownloadCallback callback) {
        this.url = url;
        this.fileName = fileName;
        //验证
        if (null != callback) {
            this.callback = callback;
            if (TextUtils.isEmpty(url)) {
                showErrorNotification(getString(R.string.download_url_error));
            } else {
                initNotification();
                doDownload(url, fileName);
            }
        }
    }

    private void doDownload(String url, String fileName) {
        // Message 0 sets status to DOWNLOAD_START and calls onStart before the transfer starts.
        handler.sendEmptyMessage(0);
        DownloadFileManager.getInstance().download(url, getDownloadDir(), fileName, fileName, new DownLoadFileObserver() {
            @Override
            public void onComplete() {

            }
        });

        // Sets the manager's load callback on every doDownload call, so progress, error and
        // completion are reported through this service's handler.
        DownloadFileManager.getInstance().setLoadCallBack(new DownloadFileManager.DownLoadCallBack() {

            @Override
            public void onProgress(DownloadFileInfo downloadFileInfo) {

                // Multiplying by 100L before dividing keeps whole-number precision: 512 of 2048
                // bytes gives 512*100/2048 = 25.
                int newProgress = (int) (downloadFileInfo.getProgress() * 100L / downloadFileInfo.getTotal());
                if (progress != newProgress) {
                    DebugLog.info(" debug_log 进度值：" + downloadFileInfo.getProgress() + "--总大小：" + downloadFileInfo.getTotal());
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = newProgress;
                    handler.sendMessage(message);
                    progress = newProgress;
                }
            }

            @Override
            public void onError(Throwable e) {
                // For any error other than "file_already_download" the manager's entry for the url
                // is cancelled. That one error keeps the entry so the handler can delete the file
                // and restart.
                if (!"file_already_download".equals(e.getMessage())) {
                    DownloadFileManager.getInstance().cancel(url);
                }
                Message message = Message.obtain();
                message.what = 1;
                message.obj = e.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void onCompele(DownloadFileInfo downloadFileInfo) {
                // Posts the end message only when the info has no message or a message other than
                // "download_success".
                if (null == downloadFileInfo.getMsg() || !downloadFileInfo.getMsg().equals("download_success")) {
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = downloadFileInfo;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Uses the app data directory while external storage is mounted, otherwise a folder under
     * internal files. Missing folders are created; whether creation succeeded is only logged.
     */
    private File getDownloadDir() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            downloadDir = ValueUtils.appDataDir + "/download/";
        else
            downloadDir = this.getApplicationContext().getFilesDir().getAbsolutePath() + "/VelreRelYunDong/download/";
        File dataDir = new File(downloadDir);
        if (!dataDir.exists()) {
            boolean isSuccess = dataDir.mkdirs();
            Log.i("zzz", "创建文件：" + isSuccess);
        }
        return dataDir;
    }

    /**
     * Creates the manager and builder only once. On Android O and later it adds a low-importance
     * channel and only builds the notification; the first post then comes from a later handler
     * update. Earlier versions post the starting notification at once.
     */
    private void initNotification() {
        //获取系统服务
        if (null == notificationManager)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //定义一个Builder
        if (null == builder) {
            builder = new Notification.Builder(this);
            builder.setContentTitle(getString(R.string.start_download))
                    .setContentText(getString(R.string.connecting_service))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                channel.setBypassDnd(true);//可否绕过，请勿打扰模式
                channel.canBypassDnd();//可否绕过，请勿打扰模式
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏可见性
                channel.setDescription("update velrerel apk");
                channel.setLightColor(Color.DKGRAY);//闪光颜色
                channel.setName(channelName);
                channel.setShowBadge(false);
                channel.enableVibration(true);    //是否允许震动
                channel.enableLights(true);//小红灯

                if(null!=notificationManager){
                    notificationManager.createNotificationChannel(channel);
                }

                builder.setChannelId(channelId);
                builder.build();
            } else {
                if (null != notificationManager) {
                    notificationManager.notify(0, builder.build());
                }
            }
        }
    }

    /**
     * FLAG_ONE_SHOT lets each pending intent fire once; the "type" extra 0 lets the receiver
     * cancel the notification with that id.
     */
    private PendingIntent createClickIntent() {
        Intent intent = new Intent(notificationAction);
        // 添加附加内容
        intent.putExtra("type", 0);
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    //下载失败，出现错误提示
    private void showErrorNotification(String msg) {
        // When no builder exists yet (for example, an empty url on the first call), nothing is
        // shown, but the service still stops itself.
        PendingIntent intent = createClickIntent();
        if (null != builder) {
            builder.setContentIntent(intent)
                    .setContentTitle(getString(R.string.velrerel_new_apk))
                    .setContentText(msg + "," + getString(R.string.click_redownload));
            Notification notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
        }
        stopSelf();
    }

    private void showActionNotification(PendingIntent pendingIntent, String msg) {
        // setProgress(0, 0, false) removes the progress bar; DEFAULT_ALL adds the default sound,
        // vibration and lights.
        builder.setContentIntent(pendingIntent)
                .setContentTitle(getPackageName())
                .setContentText(msg)
                .setProgress(0, 0, false)
                .setDefaults(Notification.DEFAULT_ALL);
        Notification notification1 = builder.build();
        notification1.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, notification1);
    }


    /**
     * Deletes the channel, cancels every notification and drops the manager and builder, so the
     * next initNotification builds them again.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        notificationManager.deleteNotificationChannel(channelId);
        notificationManager.cancelAll();
        notificationManager = null;
        builder = null;
    }

    @Override
    public void onDestroy() {
        // The manager is dropped before the receiver is unregistered.
        notificationManager = null;
        unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }



    /**
     * Returned from onBind so a bound client can call startDownload directly.
     */
    public class DownloadBinder extends Binder {
        /**
         * @return 当前Service
         */
        public DownAPKService getService() {
            return DownAPKService.this;
        }
    }


    /**
     * Moves from DOWNLOAD_START through DOWNLOAD_ING to DOWNLOAD_END or DOWNLOAD_FAILED, set in
     * the handler for message codes 0, 2, 3 and 1.
     */
    private enum Status {
        INIT,
        DOWNLOAD_START,
        DOWNLOAD_ING,
        DOWNLOAD_FAILED,
        DOWNLOAD_END,
    }

    /**
     * Called on the handler's thread. onProgress2 gets a percentage from 0 to 100, and onFail gets
     * a localized text or the raw message when deleting an existing file failed.
     */
    public interface DownloadCallback {
        void onStart();

        void onProgress2(int progress);

        void onSuccess(File file);

        void onFail(String msg);
    }


}
