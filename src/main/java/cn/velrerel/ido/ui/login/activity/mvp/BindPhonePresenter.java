/*
 * Drives the phone-binding screen: bindPhone sends the account, country code, password and
 * verification code through the shared login presenter, then reports success or an error code to
 * an attached IBindPhoneView. The countdown and code-sent hooks of the common base class are
 * forwarded to the same view. Saving the bound user into the session is a separate step,
 * onBindSuccess, which callers run after a successful bind.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;
import com.vallelia.ble.BLEManager;

public class BindPhonePresenter extends RegisterAndBindCommonPresenter<IBindPhoneView> {

    private AccoutManagerPresenter accountManager;

    /**
     * MVP-分离登录相关业务
     */
    public AccoutManagerPresenter getAccountManager() {
        // The account manager is looked up once by class name and cached for later calls.
        if (accountManager == null) {
            accountManager = (AccoutManagerPresenter) BusImpl.getInstance().getPresenter(AccoutManagerPresenter.class.getName());
        }
        return accountManager;
    }

    public void bindPhone(String account, String countryCode, String password, String code) {

        getLoginPresenter().bindPhone2(account, countryCode, password, code, new AngleFitCallback() {

            @Override
            public void success(Object userInfo) {
                handleSuccess((UserInfoBean) userInfo);
            }

            public void handleSuccess(UserInfoBean userInfo) {

                if (isViewAttached()) {
                    getView2().showBindSuccess(userInfo);
                }
            }

            @Override
            public void error(AGException exception) {

                if (isViewAttached()) {
                    // A missing exception is reported as code -1.
                    getView2().showBindError(exception != null ? exception.getErrorCode() : -1);
                }
            }
        });
    }

    /**
     * 注销登录
     */
    public void logout2() {
        // The account session is cleared before the device connection is dropped.
        getAccountManager().logout();
        BLEManager.disConnect();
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

        if (isViewAttached()) {
            getView2().showCodeSent();
        }
    }

    @Override
    public void onError(int code) {

        if (isViewAttached()) {
            // Error codes from sendCode, including -1 for an empty number, reach the view through
            // isLightColor.
            getView2().isLightColor(code);
        }
    }

    public void onBindSuccess(UserInfoBean user) {

        // A null user is ignored; otherwise it is stored as the logged-in user, with null as the
        // second argument.
        if (user != null) {
            // session保存用户信息
            getAccountManager().loginSuccess(user, null);
        }
    }
}
