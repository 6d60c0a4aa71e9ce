/*
 * Registration screen callbacks: success with the new user, or failure with the exception passed
 * on unchanged.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;

public interface IRegistView extends IRegAndBindCommonView {

    void showRegisterSuccess(UserInfoBean userInfo);

    void showRegisterError(AGException e);
}
