/*
 * Presenter for the registration screen: register sends the account, code and password through the
 * shared LoginPresenter and hands the new user or the exception to an attached IRegistView. The
 * countdown and code hooks of the common base class are forwarded to the same view.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;

public class RegistPresenter extends RegisterAndBindCommonPresenter<IRegistView> {

    /**
     * 注册
     */
    public void register(String account, String code, String password) {

        getLoginPresenter().register2(account, code, password, new AngleFitCallback() {

            @Override
            public void success(Object userInfoBean) {
                handleRegister((UserInfoBean) userInfoBean);
            }

            public void handleRegister(UserInfoBean userInfo) {
                if (isViewAttached()) {
                    getView2().showRegisterSuccess(userInfo);
                }
            }

            @Override
            public void error(AGException exception) {
                if (isViewAttached()) {
                    // Unlike the other presenters, the exception is passed through unchanged, even
                    // when it is null.
                    getView2().showRegisterError(exception);
                }
            }
        });
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {

        if (isViewAttached()) {
            getView2().showCountdown(millisUntilFinished);
        }
    }

    @Override
    public void onCountdownFinished() {

        if (isViewAttached()) {
            getView2().resetCountdown();
        }
    }

    @Override
    public void onCodeSent() {
        startCountdown();
        if (isViewAttached()) {
            getView2().showCodeSent();
        }
    }

    @Override
    public void onError(int code) {
        if (isViewAttached()) {
            // Code -1 here means sendCode got a null or empty number.
            getView2().isLightColor(code);
        }
    }
}
