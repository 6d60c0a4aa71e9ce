/*
 * View contract for the account-name and password screen; each operation reports a result or an
 * AGException.
 */
package cn.velrerel.ido.ui.personal.mvp;

import com.garmevio.odmframework.device.bean.AGException;

public interface IAccountAndPwdView {

    void showAccountName(String userName);

    void showAccountError(String userName,AGException aException);

    void showAccountResult(String account,int nResult);

    void showPasswordError(String newPassword, AGException aException);

    void showPasswordResult(String newPassword);
}
