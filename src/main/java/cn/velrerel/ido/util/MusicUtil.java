package cn.velrerel.ido.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.coolplay.vo.MusicPlayData;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找手机上可以被手环控制的音乐播放器(接收媒体按键广播的应用)
 */
public class MusicUtil {

    public static List<MusicPlayData> getMusicPlayList() {
        PackageManager packageManager = VelreRel.getInstance().getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(new Intent(Intent.ACTION_MEDIA_BUTTON), 0);
        List<MusicPlayData> list = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : receivers) {
            String packageName = info.activityInfo.packageName;
            if (packages.contains(packageName)) {
                continue;
            }
            packages.add(packageName);
            MusicPlayData data = new MusicPlayData();
            data.setPackageName(packageName);
            data.setPlayName(info.activityInfo.applicationInfo.loadLabel(packageManager).toString());
            data.setPlayIcon(info.activityInfo.applicationInfo.loadIcon(packageManager));
            list.add(data);
        }
        return list;
    }

    public static List<MusicPlayData> getMusicPlayDataList() {
        return getMusicPlayList();
    }
}
