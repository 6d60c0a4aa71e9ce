/*
 * Login screen callbacks: success with the user, or an error code, for account login, third-party
 * login and third-party binding.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import com.garmevio.odmframework.device.bean.UserInfoBean;

public interface ILoginView {

    void showLoginSuccess(UserInfoBean userInfo);

    void showThirdLoginSuccess(boolean isRegister, UserInfoBean user);

    void showThirdBindSuccess(boolean isRegister, UserInfoBean user);

    void showLoginError(int code);

    void showThirdLoginError(int code);

    void showThirdBindError(int code);
}
