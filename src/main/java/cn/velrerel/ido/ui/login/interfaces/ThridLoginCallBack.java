/*
 * Reports a login outcome either as a boolean result with the user's info bean, or as an
 * AGException.
 */
package cn.velrerel.ido.ui.login.interfaces;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;

public interface ThridLoginCallBack {
    void onLoginResult(boolean result, UserInfoBean userInfoBean);
    void onLoginError(AGException error);
}
