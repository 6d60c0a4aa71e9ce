/*
 * Presenter for the cool-play screens: it fetches play strategies from the SDK and routes them to
 * one of several lists of an ICoolView by a mode code, reports an activation user event, and
 * checks whether the activity is still in date. It inherits the firmware update flow from
 * UpdateDfuPersenter and leaves that flow's error and downloaded-file hooks empty. Results reach
 * the view through getView2, each call guarded by isViewAttached because they arrive in callbacks.
 * The activity-date result is also cached in preferences under activiteInDate.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.presenter.impl.ICoolView;
import cn.velrerel.ido.ui.activity.mvp.UpdateDfuPersenter;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.CoolPlayBean;
import com.garmevio.odmframework.device.bean.CoolPlayStrategyBean;
import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.List;

public class CoolPlayPresent extends UpdateDfuPersenter<ICoolView> {

    /**
     * Holds the last non-null strategy response; a failed or null response leaves the previous one
     * in place.
     */
    private CoolPlayBean playBean;

    /**
     * Empty, so update errors raised by the inherited flow have no effect here.
     */
    @Override
    public void onUpdateError(AGException e) {

    }

    @Override
    public void onDownloadedFile(DownloadFileInfo info) {

    }

    /**
     * Shows the strategy switch when a device is bound and hides it otherwise, using
     * recordFirmwareStep as the bind check.
     */
    public void checkCachedFirmware() {
        boolean success = recordFirmwareStep();
        if (success) {
            if (isViewAttached()) {
                getView2().showStrategySwitch(true);
            }

        } else {
            if (isViewAttached()) {
                getView2().showStrategySwitch(false);
            }

        }
    }

    // Whether a device is bound
    public boolean recordFirmwareStep() {
        return ProtocolUtils.getIsBind();
    }

    //获取酷享策略
    public void loadStrategy(int type, final int mode) {

        AngleFitSdk.getInstance().getCoolplayStrategy(type, 10, new AngleFitCallback<CoolPlayBean>() {
            @Override
            public void success(CoolPlayBean result) {
                handleStrategy(result);

            }

            @Override
            public void error(AGException agException) {

                // On error, modes 1 and 2 show the count for that mode, mode 4 hides the loading
                // state, and every other mode, including 3 and 5, shows loading.
                if (mode == 2 || mode == 1) {
                    if (isViewAttached()) {
                        getView2().showCoolCount(mode);
                    }
                    return;
                }
                if (mode == 4) {
                    if (isViewAttached()) {
                        getView2().hideCoolLoading();
                    }
                    return;
                }
                if (isViewAttached()) {
                    getView2().showCoolLoading();
                }

            }

            // mode selects which list of the view receives the strategies
            private void handleStrategy(CoolPlayBean result) {

                // Modes 1 and 5 share the playing list, 2 fills the strategy list and 3 the
                // favourites; any other mode with content updates nothing. A null response or an
                // empty content list reports onCoolError whatever the mode.
                if (result != null) {
                    playBean = result;
                    List<CoolPlayStrategyBean> content = playBean.getContent();
                    if (content != null && content.size() > 0) {
                        if (mode == 1 || mode == 5) {

                            if (isViewAttached()) {
                                getView2().showPlayingStrategies(content);
                            }

                        } else if (mode == 2) {
                                if (isViewAttached()) {
                                    getView2().showStrategies(content);
                                }

                        } else if (mode == 3) {

                             if (isViewAttached()) {
                                getView2().showFavoriteStrategies(content);
                            }
                        }

                    } else {

                        if (isViewAttached()) {
                            getView2().onCoolError();
                        }

                    }


                } else {

                    if (isViewAttached()) {
                        getView2().onCoolError();
                    }
                }

            }
        });
    }

    /**
     * The stored show name takes priority; name is sent when the user's show name fails
     * StringUtil.isValidString. Both callback branches are empty, so the outcome is not reported.
     */
    public void activateUserEvent(String uethType, final String name) {

        UserInfoDomain userInfoDomain = VelreRelDao.getInstance().getUserInfo();
        final String name1;
        if (StringUtil.isValidString(userInfoDomain.getShowName())) {
            name1 = userInfoDomain.getShowName();
        } else {
            name1 = name;
        }
        AngleFitSdk.getInstance().activiteUserEvent(uethType, name1,
                new AngleFitCallback<Object>() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void error(AGException agException) {

                    }
                });


    }

    //活动是否过期
    public void showRedPoint() {
        AngleFitSdk.getInstance().activiteIsInDate(new AngleFitCallback<String>() {
            @Override
            public void success(String result) {
                handleActivation(result);
            }

            @Override
            public void error(AGException agException) {

                DebugLog.d(" debug_log getHasActivite -------- error " + agException.toString());
            }

            // Results "0" and "1" are cached and show true, "2" is cached and shows false; any
            // other string is neither cached nor shown.
            private void handleActivation(String result) {
                DebugLog.d(" debug_log getHasActivite----------  result " + result);

                if (result.equals("0") || result.equals("1")) {
                    SPUtils.put("activiteInDate", result);
                    if (isViewAttached()) {
                        getView2().showActivityInDate(Boolean.valueOf(true));
                    }
                } else if (result.equals("2")) {
                    SPUtils.put("activiteInDate", result);
                    if (isViewAttached()) {
                        getView2().showActivityInDate(Boolean.valueOf(false));

                    }
                }

            }
        });
    }
}
