package cn.velrerel.ido.ui.sport.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.sport.activity.SportMoveActivity;

import com.garmevio.odmframework.BusImpl;

/**
 * 屏幕点亮、熄灭、解锁：运动进行中熄屏后，解锁时回到运动界面
 */
public class SportBrocastReceiver extends BroadcastReceiver {

    private boolean screenOffInSport;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean sporting = VelreRel.getInstance().getState() == 112 && isSportStarted();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            screenOffInSport = sporting;
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            if (screenOffInSport && sporting) {
                Intent sportIntent = new Intent(context, SportMoveActivity.class);
                sportIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(sportIntent);
            }
            screenOffInSport = false;
        }
    }

    private boolean isSportStarted() {
        SportDetailPresenterCard card = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
        return card != null && card.getExtra("SPORT_START") != null;
    }
}
