package cn.velrerel.ido.ui.sport.service;

import cn.velrerel.ido.ui.sport.activity.SportModelWithLineActivity;

/**
 * 旧版运动界面（SportModelWithLineActivity）运动进行中的常驻通知
 */
public class SportService extends SportNotifyService {

    @Override
    protected Class<?> getSportActivity() {
        return SportModelWithLineActivity.class;
    }
}
