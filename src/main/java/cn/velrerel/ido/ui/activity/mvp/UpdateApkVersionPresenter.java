/*
 * Adds app-update handling on top of the firmware presenter. checkVersion asks the server for the
 * newest app version and lets VersionCheckCallback turn the reply into onVersionUpdateAvailable or
 * onVersionCheckError. bindAndDownload asks the subclass to bind a download service, keeps the
 * bound service, and starts the download, forwarding start, progress, completion and failure to
 * abstract hooks. The ServiceConnection is built once and reused, and unbindDownloadService
 * releases it.
 */
package cn.velrerel.ido.ui.activity.mvp;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.RequiresApi;

import cn.velrerel.ido.ui.service.DownAPKService;

import cn.velrerel.ido.VelreRel;

import com.garmevio.odmframework.device.bean.VersionResBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.vallelia.library.utils.AppUtil;

import java.io.File;

/**
 * 下载最新APK
 *
 */

public abstract class UpdateApkVersionPresenter<V> extends UpdateDfuPersenter<V> {

    private static final String VERSION_CHANNEL = "velrerel";//版本检查的渠道
    /**
     * Built on the first bindAndDownload call and reused after that; its onServiceConnected keeps
     * the URL and target of that first call, while later calls pass their own arguments straight
     * to startDownload.
     */
    private ServiceConnection serviceConnection;
    /**
     * Null until the service connects; while it is null, startDownload does nothing.
     */
    private DownAPKService downloadService;

    public abstract void onVersionCheckError(String s);

    public abstract void onDownloadFailed(String s);

    public abstract void onVersionUpdateAvailable(boolean force, VersionResBean.VersionBean lastVersion);

    /**
     * 向服务器查询最新版本，结果由 VersionCheckCallback 分为强制更新、普通更新(168 小时内忽略过的不再提示)
     */
    public void checkVersion() {
        VersionCheckCallback callback = new VersionCheckCallback();
        callback.presenter = this;
        // Installed version code; the callback compares the server's version codes against it.
        callback.currentVersionCode = AppUtil.getVersionCode(VelreRel.getInstance());
        AngleFitSdk.getInstance().checkVersion(VERSION_CHANNEL, callback);
    }

    /**
     * 下载apk 升级
     */
    public void bindAndDownload(final String downUrl, final String targetEntity, boolean rebind){
        // First call: build the connection, whose onServiceConnected takes the service from the
        // binder and then starts the download. Later calls: start at once with the held service,
        // then bind again.
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    onDownloadServiceConnected(name, service);
                    // The binder must be the service's DownloadBinder; any other binder type
                    // throws ClassCastException here.
                    DownAPKService.DownloadBinder binder = (DownAPKService.DownloadBinder) service;
                    downloadService = binder.getService();
                    startDownload(downUrl, targetEntity);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    onDownloadServiceDisconnected(name);
                }
            };
        } else {
            startDownload(downUrl, targetEntity);
        }
        // Runs on every call, so each call asks the subclass to bind again with the same
        // connection.
        bindDownloadService(serviceConnection);
    }

    private void startDownload(String downUrl, String targetEntity) {
        // A request made before the service connects is dropped here; the first call depends on
        // onServiceConnected to start the download instead.
        if (downloadService != null) {
            downloadService.startDownload(downUrl, targetEntity, new DownAPKService.DownloadCallback() {
                @Override
                public void onStart() {
                    onDownloadStarted();
                }

                @Override
                public void onProgress2(int progress) {
                    onDownloadProgress(progress);
                }

                @Override
                public void onSuccess(File file) {
                    onDownloadComplete(file);
                }

                @Override
                public void onFail(String s) {
                    onDownloadFailed(s);
                }
            });
        }
    }

    /**
     * 取消绑定 download service
     */
    public void unbindDownloadService(Context context) {
        // Skipped when no download was ever requested (no connection yet) or no context is given.
        if (serviceConnection != null && context != null) {
            context.unbindService(serviceConnection);
        }
    }


    public abstract void onDownloadStarted();

    public abstract void onDownloadProgress(int percent);

    public abstract void onDownloadComplete(File file);

    public abstract void bindDownloadService(ServiceConnection serviceConnection);

    public abstract void onDownloadServiceConnected(ComponentName name, IBinder service);

    public abstract void onDownloadServiceDisconnected(ComponentName name);
}
