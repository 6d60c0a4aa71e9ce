/*
 * Turns the server's version reply into an update prompt on the owning presenter by comparing
 * version codes with the installed one. A forced prompt comes first from the latest version
 * flagged force 1, then from the latest forced version. Otherwise a newer latest version gives an
 * optional prompt, unless that same code was ignored under 168 hours ago. A null reply, or a
 * failure that carries a message, goes to onVersionCheckError.
 */
package cn.velrerel.ido.ui.activity.mvp;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.VersionResBean;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;

import java.util.Calendar;
import java.util.Date;

class VersionCheckCallback implements AngleFitCallback {
    /**
     * Both fields must be set before the SDK call, as UpdateApkVersionPresenter.checkVersion does.
     */
    UpdateApkVersionPresenter presenter;
    int currentVersionCode ;
    @Override
    public void success(Object o) {
        checkVersion((VersionResBean) o);
    }

    public void checkVersion(VersionResBean versionResBean) {
        if (versionResBean == null) {
            presenter.onVersionCheckError("result null");
            return;
        }
        if (!(versionResBean.getLastVersion() == null)
                &&versionResBean.getLastVersion().getForceUpdating()==1
                && NumUtil.parseIntOrZero(versionResBean.getLastVersion().getVersionCode()) > currentVersionCode ) {
            presenter.onVersionUpdateAvailable(true, versionResBean.getLastVersion());
        }else if(!(versionResBean.getLastForceVersion() == null ||
                NumUtil.parseIntOrZero(versionResBean.getLastForceVersion().getVersionCode()) <= currentVersionCode)) {
            presenter.onVersionUpdateAvailable(true, versionResBean.getLastForceVersion());

        } else if(versionResBean.getLastVersion() != null
                && NumUtil.parseIntOrZero(versionResBean.getLastVersion().getVersionCode()) > currentVersionCode){

            String ignoreCode = (String) SPUtils.get("ignoreCode","-1");
            long ignoreTime = (long) SPUtils.get("ignore_time",-1L);
            Calendar calendar=Calendar.getInstance();

            calendar.setTime(new Date());
            //被忽略的版本在168小时内不再提示
            if ((calendar.getTimeInMillis()-ignoreTime)/3600000L>=168L || !ignoreCode.equals(versionResBean.getLastVersion().getVersionCode())){
                presenter.onVersionUpdateAvailable(false, versionResBean.getLastVersion());
            }
        }

    }

    @Override
    public void error(AGException e) {
        if (e != null && e.getMessage() != null)
            presenter.onVersionCheckError(e.getMessage());
    }

}
