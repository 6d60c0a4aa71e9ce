/*
 * Broadcast receiver that starts the two upload services whenever a connectivity broadcast finds a
 * connected network. On API 21 and later it scans every network the ConnectivityManager reports.
 * Older versions check only the legacy mobile and Wi-Fi entries.
 */
package cn.velrerel.ido.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.sport.service.UpLoadSportResultService;

import com.garmevio.odmframework.service.UploadServerDataService;
import com.vallelia.library.utils.DebugLog;

/**
 * @desc 监听网络连接变换的广播接收器，当网络连接时上传服务器数据
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        DebugLog.printInfo("onReceive.................");
        // Either branch starts the upload services at most once per broadcast.
        if (Build.VERSION.SDK_INT >= 21) {
            ConnectivityManager conn =  (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = conn.getAllNetworks();
            // Stops at the first connected network, so two active networks still start the
            // services only once.
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo netWorkInfo = conn.getNetworkInfo(networks[i]);
                if (netWorkInfo != null && netWorkInfo.isConnected()) {
                    DebugLog.printInfo("getWeather........3333");
                    startUploadServices();
                    break;
                }
            }
        } else {
            ConnectivityManager conn =  (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Type ids 0 and 1 are ConnectivityManager's legacy mobile and Wi-Fi types. Either
            // entry can be null on devices without that radio.
            NetworkInfo mobileNetWorkInfo=conn.getNetworkInfo(0);
            NetworkInfo wifiNetworkInfo=conn.getNetworkInfo(1);
            boolean wifiConnected = wifiNetworkInfo != null && wifiNetworkInfo.isConnected();
            boolean mobileConnected = mobileNetWorkInfo != null && mobileNetWorkInfo.isConnected();
            // Both-connected and one-connected cases end in the same call, so any single live
            // connection is enough.
            if (wifiConnected && mobileConnected) {
                DebugLog.printInfo("wifiNetworkInfo........2222");
                startUploadServices();
            } else if(wifiConnected || mobileConnected) {
                DebugLog.printInfo("wifiNetworkInfo........1111");
                startUploadServices();
            }
        }

    }

    /**
     * Uses the application instance as the Context, so the services outlive this receiver. Each
     * broadcast starts them again, and Android delivers another start command to a service that is
     * already running.
     */
    private void startUploadServices() {
        DebugLog.info("getWeather........1111");
        VelreRel.getInstance().startService(new Intent(VelreRel.getInstance(), UploadServerDataService.class));
        VelreRel.getInstance().startService(new Intent(VelreRel.getInstance(), UpLoadSportResultService.class));
    }
}
