/*
 * Handles the WeChat and QQ accounts on the account screen: login checks, binding to the current
 * account, unbinding, and saving a new mobile number. Each third-party flow builds a ShareSDK
 * platform object, starts authorization with showUser, and in onComplete sends the platform user
 * id to AngleFitSdk. Results reach the view only while isViewAttached is true. In the view-facing
 * calls, type "1" means WeChat and "2" means QQ. loadCurrentUser must run first, because it fills
 * accountManager and userInfo, which updateThirdId and updateMobile edit and save after successful
 * server calls.
 */
package cn.velrerel.ido.ui.personal.mvp;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;

import java.util.HashMap;

public class AccountAndPwdPresenter extends BaseMvpPresent<IAccountAndPwdView> {

    /**
     * Cached by loadCurrentUser and edited in place by updateThirdId and updateMobile; it stays
     * null until loadCurrentUser runs, so those methods throw NullPointerException if called
     * earlier.
     */
    private UserInfoDomain userInfo;
    private AccoutManagerPresenter accountManager;

    /**
     * 获取当前用户信息
     */
    public void loadCurrentUser() {
        // Fetched from BusImpl by class name; the cast assumes the presenter registered under that
        // name is an AccoutManagerPresenter.
        accountManager = (AccoutManagerPresenter) BusImpl.getInstance().getPresenter(AccoutManagerPresenter.class.getName());
        userInfo = accountManager.getCurrentUserInfo();
    }

    /**
     * Reads a fresh value from the account manager instead of returning the cached userInfo, but
     * still needs loadCurrentUser to have set accountManager.
     */
    public UserInfoDomain getUserInfo() {
        return accountManager.getCurrentUserInfo();
    }

    /**
     * 第三方登录
     *
     * @param type 1为微信 2为qq
     */
    public void loginThirdPlatform(String type) {
        // Any other value does nothing, and a null type throws NullPointerException.
        if (type.equals("1")) {
            loginWechat();
        } else if (type.equals("2")) {
            loginQq();
        }
    }

    /**
     * 登录qq
     */
    private void loginQq() {
        QQ qq = new QQ(VelreRel.getInstance());
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb db = platform.getDb();
                DebugLog.info("openId:" + db.getUserId());
                // Checks the QQ user id with the server under type "2"; on success it stores the
                // id locally and reports result code 1, and on error it passes the server's error
                // code to the view.
                AngleFitSdk.getInstance().checkThridPlatformIsRegist(db.getUserId(), "2", new AngleFitCallback<Object>() {
                    @Override
                    public void success(Object o) {
                        updateThirdId("2", db.getUserId());
                        if (isViewAttached())
                            getView2().showAccountResult("2", 1);
                    }

                    @Override
                    public void error(AGException e) {
                        if (isViewAttached())
                            getView2().showAccountResult("2", e.getErrorCode());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // An authorization failure reports -3011 and a cancel reports -2, both under type
                // "2".
                if (isViewAttached())
                    getView2().showAccountResult("2", -3011);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (isViewAttached())
                    getView2().showAccountResult("2", -2);
            }
        });
        // SSOSetting(false) is applied only when no valid authorization is cached.
        if (!qq.isAuthValid()) {
            qq.SSOSetting(false);
        }
        // Starts authorization and the user lookup, which ends in one of the listener callbacks
        // above.
        qq.showUser(null);
    }

    /**
     * 登录微信
     */
    private void loginWechat() {
        Wechat wechat = new Wechat(VelreRel.getInstance());
        if (!wechat.isAuthValid()) {
            wechat.SSOSetting(false);
        }
        wechat.showUser(null);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb db = platform.getDb();
                DebugLog.info("openId:" + db.getUserId());
                AngleFitSdk.getInstance().checkThridPlatformIsRegist(db.getUserId(), "1", new AngleFitCallback<Object>() {
                    @Override
                    public void success(Object o) {
                        // Unlike loginQq, success here only reports to the view; userInfo and the
                        // stored account are left unchanged.
                        if (isViewAttached())
                            getView2().showAccountResult("1", 1);
                    }

                    @Override
                    public void error(AGException e) {
                        if (isViewAttached())
                            getView2().showAccountResult("1", e.getErrorCode());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Uses the same codes as the QQ path, -3011 for failure and -2 for cancel, but
                // under type "1".
                if (isViewAttached())
                    getView2().showAccountResult("1", -3011);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (isViewAttached())
                    getView2().showAccountResult("1", -2);
            }
        });
    }

    /**
     * 解绑第三方账号
     *
     * @param type   1为微信 2为qq
     */
    public void unbindPlatform(String openId, String type) {
        // A null or empty openId is rejected with error code -1 before any server call.
        if (openId == null || openId.isEmpty()) {
            if (isViewAttached())
                getView2().showAccountError(type, new AGException(-1));
            return;
        }
        // Maps the view's type to the unbind code: "2" gives "4", "1" gives "2", and any other
        // value gives "6".
        String plat = type.equals("2") ? "4"
                : type.equals("1") ? "2" : "6";
        AngleFitSdk.getInstance().unBindThrid(openId, plat, new AngleFitCallback<Object>() {
            @Override
            public void success(Object o) {
                // Clears the stored id; for a type other than "1" or "2", no field changes, but
                // the user info is still saved.
                updateThirdId(type, null);
                if (isViewAttached())
                    getView2().showAccountName(type);
            }

            @Override
            public void error(AGException e) {
                DebugLog.error("unbind " + e);
                if (isViewAttached())
                    getView2().showAccountError(type, e);
            }
        });
    }


    /**
     * 微信绑定
     */
    public void bindWechat(String openId) {
        Wechat wechat = new Wechat(VelreRel.getInstance());
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb db = platform.getDb();
                DebugLog.info("openId:" + db.getUserId());
                // openId, the current account's id, is the first argument; the WeChat user id from
                // authorization is the second, with type "1".
                AngleFitSdk.getInstance().bindThrid(openId, db.getUserId(), "1", new AngleFitCallback<Object>() {
                    @Override
                    public void success(Object o) {
                        updateThirdId("1", db.getUserId());
                        if (isViewAttached())
                            getView2().showPasswordResult("1");
                    }

                    @Override
                    public void error(AGException e) {
                        if (isViewAttached())
                            getView2().showPasswordError("1", e);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // An authorization error becomes AGException -1 and a cancel becomes -2, both
                // reported under type "1".
                if (isViewAttached())
                    getView2().showPasswordError("1", new AGException(-1));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (isViewAttached())
                    getView2().showPasswordError("1", new AGException(-2));
            }
        });
        if (!wechat.isAuthValid()) {
            // SSOSetting(true) is applied only when no valid authorization is cached, before
            // showUser starts the flow.
            wechat.SSOSetting(true);
        }
        wechat.showUser(null);
    }

    /**
     * QQ绑定
     */
    public void bindQq(String openId) {
        QQ qq = new QQ(VelreRel.getInstance());
        // Any existing QQ authorization is removed first, so showUser always runs a new
        // authorization.
        if (qq.isAuthValid()) {
            qq.removeAccount(true);
        }
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb db = platform.getDb();
                DebugLog.info("openId:" + db.getUserId());
                // The server call uses code "3", while the id is stored and reported under type
                // "2".
                AngleFitSdk.getInstance().bindThrid(openId, db.getUserId(), "3", new AngleFitCallback<Object>() {
                    @Override
                    public void success(Object o) {
                        updateThirdId("2", db.getUserId());
                        if (isViewAttached())
                            getView2().showPasswordResult("2");
                    }

                    @Override
                    public void error(AGException e) {
                        if (isViewAttached())
                            getView2().showPasswordError("2", e);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (isViewAttached())
                    getView2().showPasswordError("2", new AGException(-1));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (isViewAttached())
                    getView2().showPasswordError("2", new AGException(-2));
            }
        });
        qq.SSOSetting(false);
        qq.showUser(null);
    }


    /**
     * Platform "1" sets the WeChat id and "2" sets the QQ id, and a null openId clears that id.
     * The whole userInfo is then saved with the login platform read from
     * CURRENT_LOGIN_PLAT_FORM_KEY, with -1 passed as the default.
     */
    public void updateThirdId(String platform, String openId) {
        if (platform.equals("1"))
            userInfo.setWeixin(openId);
        else if (platform.equals("2"))
            userInfo.setQq(openId);
        accountManager.updateUserInfo(userInfo, (int) SPUtils.get("CURRENT_LOGIN_PLAT_FORM_KEY", -1));
    }

    public void updateMobile(String phone) {
        // Saves through the same path as updateThirdId, so it also needs loadCurrentUser to have
        // run.
        userInfo.setMobile(phone);
        accountManager.updateUserInfo(userInfo, (int) SPUtils.get("CURRENT_LOGIN_PLAT_FORM_KEY", -1));
    }
}
