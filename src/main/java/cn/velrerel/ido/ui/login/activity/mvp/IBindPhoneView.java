/*
 * Phone-binding screen callbacks: bind success with the user, or failure with an error code.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import com.garmevio.odmframework.device.bean.UserInfoBean;

public interface IBindPhoneView extends IRegAndBindCommonView {

    void showBindSuccess(UserInfoBean userInfo);

    void showBindError(int code);
}
