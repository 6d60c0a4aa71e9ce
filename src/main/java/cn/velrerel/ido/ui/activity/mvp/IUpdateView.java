/*
 * Callbacks a presenter uses to drive a view through an update: the check result, download start,
 * progress, failure and completion. It also covers binding a download service and reporting that
 * service's connection state.
 */
package cn.velrerel.ido.ui.activity.mvp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garmevio.odmframework.device.bean.VersionResBean;

import java.io.File;

public interface IUpdateView {

    void onVersionUpdateAvailable(boolean checkRes, VersionResBean.VersionBean versionBean);

    void logVersionCheck(String result);

    void onDownloadStarted();

    void onDownloadProgress(int progress);

    void onDownloadFailed(String firmwareUrl);

    void onDownloadComplete(File downloadFile);

    void bindDownloadService(ServiceConnection connection);

    void onDownloadServiceConnected(ComponentName name, IBinder service);

    void onDownloadServiceDisconnected(ComponentName name);
}
