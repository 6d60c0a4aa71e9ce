/*
 * Presenter for the watch-dial screen: it forwards a chosen dial index to the device-config
 * presenter card and reports the result to the IDiaPlatView given in the constructor.
 */
package cn.velrerel.ido.presenter;

import android.content.Context;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.IDiaPlatView;
import cn.velrerel.ido.ui.coolplay.activity.CoolDiaPlatActivtiy;
import cn.velrerel.ido.ui.coolplay.activity.CoolSosActivtiy;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;

public class DiaPlatPresent extends BaseBusinessPresent<CoolSosActivtiy> {

    private Context context;

    public DiaPlatPresent(CoolDiaPlatActivtiy app, IDiaPlatView iDiaPlatView) {
        this.context = app;
        this.view = iDiaPlatView;
    }

    private IDiaPlatView view;


    /**
     * detail:设置当前表盘
     *
     * @param dialIndex 表盘系统位置
     */
    public void applyWatchDial(int dialIndex) {
        // getDeviceConfigPresenterCard comes from BaseBusinessPresent; success calls onPlatSynced
        // on the view and error calls showPlatLoading.
        getDeviceConfigPresenterCard().setWatchDial(dialIndex, new BaseCallback() {
            @Override
            public void success(Object object) {
                view.onPlatSynced();
            }

            @Override
            public void error(AGException t) {
                view.showPlatLoading();
            }
        });
    }

}
