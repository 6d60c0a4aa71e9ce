/*
 * Reads and saves the device's message-reminder settings as a NoticeDomain through the device
 * config card. Save results go to the IMsgReminderView given to the constructor.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.IMsgReminderView;
import cn.velrerel.ido.ui.coolplay.activity.CoolMsgReminderActivity;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.NoticeDomain;

public class MsgReminderPresenter extends BaseBusinessPresent<CoolMsgReminderActivity> {
    private CoolMsgReminderActivity activity;
    /**
     * The callbacks call this view directly, not through getView2() with an attachment check.
     */
    private IMsgReminderView view;
    public MsgReminderPresenter(CoolMsgReminderActivity activity, IMsgReminderView view) {
        this.activity = activity;

        this.view = view;
    }

    @Override
    public NoticeDomain getNoticeDomain2() {
        return getDeviceConfigPresenterCard().getNoticeDomain();
    }

    public void updateNoticeDomain(NoticeDomain noticeDomain2) {
        getDeviceConfigPresenterCard().setNoticeDomain(noticeDomain2, new BaseCallback() {
            @Override
            public void success(Object result) {
                view.onMsgReminderSaved();
            }

            @Override
            public void error(AGException exception) {
                // A failed save passes the exception message to showMsgReminderName.
                view.showMsgReminderName(exception.getMessage());
            }
        });
    }
}
