/*
 * Base for login presenters: it holds a lazily fetched LoginPresenter and starts the two
 * third-party flows, turning their callback results into abstract hooks that subclasses forward to
 * their view. thirdLogin ends in onThirdLoginSuccess or onThirdLoginError, and thirdBind ends in
 * onThirdBindSuccess or onThirdBindError.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.LoginPresenter;
import cn.velrerel.ido.ui.login.interfaces.ThridLoginCallBack;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;

public abstract class LoginCommonPresenter<V> extends BaseMvpPresent<V> {

    private LoginPresenter loginPresenter;

    public LoginPresenter getLoginPresenter() {
        if (loginPresenter == null) {
            // The presenter is fetched by a fixed name rather than by class name, and cached after
            // the first lookup.
            loginPresenter = (LoginPresenter) BusImpl.getInstance().getPresenter("idoo_default_presenter");
        }
        return loginPresenter;
    }

    public void thirdLogin() {
        // Plain third-party login passes false for isOtherSource.
        thirdLogin(false);
    }

    public void thirdLogin(boolean isOtherSource) {

        getLoginPresenter().wechatLogin(new ThridLoginCallBack() {
            @Override
            public void onLoginResult(boolean isRegister, UserInfoBean userInfo) {
                onThirdLoginSuccess(isRegister, userInfo);
            }

            @Override
            public void onLoginError(AGException exception) {
                // A null exception becomes code -1, so the hook still gets a code.
                onThirdLoginError(exception != null ? exception.getErrorCode() : -1);
            }
        }, isOtherSource);
    }

    public void thirdBind() {
        // Binding defaults isOtherSource to true, unlike thirdLogin.
        thirdBind(true);
    }

    public void thirdBind(boolean isOtherSource) {

        // Binding goes through qqLogin, whereas thirdLogin goes through wechatLogin.
        getLoginPresenter().qqLogin(new ThridLoginCallBack() {
            @Override
            public void onLoginResult(boolean isRegister, UserInfoBean userInfo) {
                onThirdBindSuccess(isRegister, userInfo);
            }

            @Override
            public void onLoginError(AGException exception) {
                onThirdBindError(exception != null ? exception.getErrorCode() : -1);
            }
        }, isOtherSource);
    }

    public abstract void onThirdLoginSuccess(boolean isRegist, UserInfoBean userInfo);// 第三方登录成功的回调方法

    public abstract void onThirdLoginError(int code);

    protected abstract void onThirdBindSuccess(boolean isRegist, UserInfoBean userInfo);// 第三方绑定成功的回调方法

    protected abstract void onThirdBindError(int code);
}
