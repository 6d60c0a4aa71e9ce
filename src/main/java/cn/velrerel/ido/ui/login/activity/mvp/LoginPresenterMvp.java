/*
 * Presenter for the login screen: login sends the account and password through the shared
 * LoginPresenter, saves the returned user locally, then shows the result on an attached
 * ILoginView. The third-party hooks of the base class are forwarded to the view unchanged.
 * sanitize is a static helper for cleaning input strings.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;
import com.vallelia.library.utils.SPUtils;

import java.util.regex.Pattern;

public class LoginPresenterMvp extends LoginCommonPresenter<ILoginView> {
    private AccoutManagerPresenter accountManager;

    /**
     * MVP-分离登录相关业务
     */
    public AccoutManagerPresenter getAccountManager() {
        if (accountManager == null) {
            // The account manager is looked up once by class name and cached.
            accountManager = (AccoutManagerPresenter) BusImpl.getInstance().getPresenter(AccoutManagerPresenter.class.getName());
        }
        return accountManager;
    }

    /**
     * 过滤字符串
     */
    public static String sanitize(String src) {

        // Removes every character that is not an ASCII letter, an ASCII digit or a CJK ideograph
        // from U+4E00 to U+9FA5, so "Tom_ 王-1" becomes "Tom王1". A null src throws
        // NullPointerException from matcher.
        src = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]").matcher(src).replaceAll("").trim();
        return src;
    }

    public void login(String account, String password) {
        getLoginPresenter().login2(account, password, new AngleFitCallback() {

            @Override
            public void success(Object userInfo) {
                handleLogin((UserInfoBean) userInfo);
            }

            public void handleLogin(UserInfoBean userInfo) {
                // The user is saved before the attachment check, so a login that finishes after
                // the view detaches is still saved.
                saveUser(userInfo);
                if (isViewAttached()) {
                    getView2().showLoginSuccess(userInfo);
                }
            }

            @Override
            public void error(AGException exception) {

                if (isViewAttached()) {
                    // A null exception is reported as code -1.
                    getView2().showLoginError(exception != null ? exception.getErrorCode() : -1);
                }
            }
        });
    }

    @Override
    public void onThirdLoginSuccess(boolean isRegister, UserInfoBean userInfo) {

        if (isViewAttached()) {
            getView2().showThirdLoginSuccess(isRegister, userInfo);
        }
    }

    @Override
    public void onThirdLoginError(int code) {
        if (isViewAttached()) {
            getView2().showThirdLoginError(code);
        }
    }

    @Override
    protected void onThirdBindSuccess(boolean isRegist, UserInfoBean userInfo) {
        if (isViewAttached()) {
            getView2().showThirdBindSuccess(isRegist, userInfo);
        }
    }

    @Override
    protected void onThirdBindError(int code) {
        if (isViewAttached()) {
            getView2().showThirdBindError(code);
        }
    }

    private void saveUser(UserInfoBean user) {

        // A null user is skipped. Otherwise its id is recorded as the current user id in SPUtils,
        // then the converted record is written through VelreRelDao.
        if (user != null) {
            // 保存当前登录的用户
            SPUtils.put("CURRENT_USER_ID_KEY", user.getId());

            UserInfoDomain userInfo = getAccountManager().resovle(user);
            VelreRelDao.getInstance().saveUserInfo(userInfo);
        }
    }

}
