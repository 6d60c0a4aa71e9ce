/*
 * Reads and writes the do-not-disturb setting through the device config card; saveDisturbMode
 * forwards the result to the attached IDiaPlatView, reporting success as onPlatSynced and an error
 * as showPlatLoading.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.presenter.impl.IDiaPlatView;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.solmeza.multi.nativedatabase.DoNotDisturb;

public class CoolNotDiPlresent extends BaseBusinessPresent<IDiaPlatView> {
    /**
     * Returns the setting held by the config card without touching the view.
     */
    public DoNotDisturb loadDisturbMode() {

        return getDeviceConfigPresenterCard().getDoNotDisturb();
    }

    public void saveDisturbMode(DoNotDisturb mode) {
        getDeviceConfigPresenterCard().setDisturbMode(mode, new BaseCallback() {
            @Override
            public void success(Object result) {
                if (isViewAttached()) {
                    getView2().onPlatSynced();
                }
            }

            @Override
            public void error(AGException agException) {
                if (isViewAttached()) {
                    getView2().showPlatLoading();
                }
            }
        });
    }
}
