package cn.velrerel.ido.ui.sport.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import cn.velrerel.ido.R;
import cn.velrerel.ido.event.EventBusUtils;
import cn.velrerel.ido.ui.sport.activity.SportMoveActivity;
import cn.velrerel.ido.ui.sport.entity.TimeEvents;
import cn.velrerel.ido.util.ChangeDataUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动进行中的常驻通知，点击回到运动界面
 */
public class SportNotifyService extends Service {

    private static final int NOTIFY_ID = 4103;

    private NotificationCompat.Builder builder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent sportIntent = new Intent(this, getSportActivity());
        sportIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, sportIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.sport_process))
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        startForeground(NOTIFY_ID, builder.build());
        EventBusUtils.register(this);
    }

    /**
     * 点击通知打开的运动界面
     */
    protected Class<?> getSportActivity() {
        return SportMoveActivity.class;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * 计时更新通知里的运动时长
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTimeEventBus(TimeEvents timeEvent) {
        if (timeEvent.getCode() == 4103) {
            builder.setContentText(getString(R.string.sport_process) + " " + ChangeDataUtil.formatHourMinuteSecond(timeEvent.getCountime()));
            Notification notification = builder.build();
            startForeground(NOTIFY_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        stopForeground(true);
        super.onDestroy();
    }
}
