/*
 * Passes reminder settings from the call reminder screen to the device config card: saveTempNotice
 * stores a NoticeDomain with no callback, while setNotice sends it and reports the outcome to the
 * ICallReminderView given at construction.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.ICallReminderView;
import cn.velrerel.ido.ui.coolplay.activity.CallReminderActivity;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.NoticeDomain;

public class CallReminderPresenter extends BaseBusinessPresent<CallReminderActivity> {
    private CallReminderActivity activity;
    private ICallReminderView view;

    public CallReminderPresenter(CallReminderActivity activity, ICallReminderView view) {

        this.activity = activity;
        this.view = view;
    }

    public void saveTempNotice(NoticeDomain domain) {
        getDeviceConfigPresenterCard().saveTempNoticeDomain(domain);
    }

    /**
     * Reports through the stored view field rather than getView2, so no attachment check is made
     * before calling it.
     */
    public void setNotice(NoticeDomain domain){
        getDeviceConfigPresenterCard().setNoticeDomain(domain, new BaseCallback() {
            @Override
            public void success(Object result) {
                view.onReminderSaved();
            }

            @Override
            public void error(AGException agException) {
                view.showReminderStatus(agException.getMessage());
            }
        });
    }
}
