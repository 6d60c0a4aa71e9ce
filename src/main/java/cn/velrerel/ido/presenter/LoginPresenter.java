/*
 * Runs the app's account flows: automatic login, phone and password login, WeChat and QQ
 * third-party login, verification-code requests, registration, password reset and phone binding.
 * Most phone-based calls first check the network; when it is down they show a toast and report
 * error code 0, otherwise they delegate to the AccoutManagerPresenter fetched from BusImpl or
 * straight to AngleFitSdk. Every result arrives asynchronously through a callback. The third-party
 * flows authorize through ShareSDK, hand the platform's user id, token, icon and name to
 * AngleFitSdk.withThirdLogin, and then store a platform marker (1 for WeChat, 2 for QQ) under
 * CURRENT_LOGIN_PLAT_FORM_KEY. autoLogin later reads that marker to choose its route.
 */
package cn.velrerel.ido.presenter;

import android.text.TextUtils;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.login.interfaces.ThridLoginCallBack;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;
import com.garmevio.odmframework.presenter.PresenterCard;
import com.google.gson.Gson;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.LogUtil;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;
import com.vallelia.library.utils.StringUtil;
import com.vallelia.library.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the extras map: each flow looks up its collaborators again on every call
 * and keeps nothing between calls.
 */
public class LoginPresenter implements PresenterCard {
    /**
     * Created lazily by set and filled only there; no method in this class reads it.
     */
    private Map<String, Object> extras;
    /**
     * The stored user record is pushed into AccoutManagerPresenter before any check, so the
     * current user is set even on the error paths. Checks run in this order: an empty user-state
     * entry gives -10078, a null user record gives -10079, and otherwise the stored platform
     * marker picks the route.
     */
    public   void autoLogin(final AngleFitCallback<UserInfoBean> callback) {
        AccoutManagerPresenter accoutManagerPresenter = (AccoutManagerPresenter) BusImpl.getInstance().getPresenter(AccoutManagerPresenter.class.getName());
        final UserInfoDomain userInfoDomain = VelreRelDao.getInstance().getUserInfo();
        accoutManagerPresenter.setCurrentUserInfo(userInfoDomain);
        // The secret password is read up front but used only on the mobile branch.
        String pwd = SPUtils.getSecret("CURRENT_PWD_KEY");
        // Tested before the user record, so an empty state entry reports -10078 even when a user
        // record exists.
        if (TextUtils.isEmpty((String) SPUtils.get("CURRENT_USER_STATE_KEY",""))){
            callback.error(new AGException(-10078));
        } else if (userInfoDomain != null) {
            // Defaults to -1 when nothing is stored; -1, or any value other than 1, 2 or 3, falls
            // to the mobile branch. Example: a stored 2 goes to QQ and a missing entry goes to
            // mobile.
            Integer platform = (Integer) SPUtils.get("CURRENT_LOGIN_PLAT_FORM_KEY", -1);
            // The Integer is unboxed for the int comparison; SPUtils always receives a non-null
            // default here.
            if (platform == 2) {
                DebugLog.printInfo("QQ账号，autoLogin...........");
                LogUtil.writeAutoLoginLog("[autoLogin] QQ autoLogin...........");
                // Passing false for clearAccount keeps any existing QQ authorization. The wrapper
                // passes only the user bean on to the callback and drops the firstUser flag.
                qqLogin(new ThridLoginCallBack() {
                    @Override
                    public void onLoginResult(boolean firstUser, UserInfoBean userInfoBean) {
                        if (callback != null) {
                            callback.success(userInfoBean);
                        }
                    }

                    @Override
                    public void onLoginError(AGException exception) {
                        if (callback != null) {
                            callback.error(exception);
                        }
                    }

                }, false);
            } else if (platform == 1) {
                DebugLog.printInfo("微信账号，autoLogin...........");
                LogUtil.writeAutoLoginLog("[autoLogin] wechat autoLogin...........");
                // Same wrapping as the QQ branch: the firstUser flag is not passed on, and errors
                // are forwarded unchanged.
                wechatLogin(new ThridLoginCallBack() {
                    @Override
                    public void onLoginResult(boolean firstUser, UserInfoBean userInfoBean) {
                        if (callback != null) {
                            callback.success(userInfoBean);
                        }
                    }

                    @Override
                    public void onLoginError(AGException exception) {
                        if (callback != null) {
                            callback.error(exception);
                        }
                    }
                }, false);
            } else if (platform == 3) {
                DebugLog.printInfo("微博账号，autoLogin...........");
            } else {
                String mobile = userInfoDomain.getMobile();
                // Both the stored password and the record's mobile must be non-empty; otherwise
                // the caller gets -10079.
                if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(mobile)) {
                    DebugLog.printInfo("手机账号，autoLogin...........");
                    LogUtil.writeAutoLoginLog("[autoLogin] moblie autoLogin..........." + mobile);
                    // The stored password goes in as login2's second argument and is handed
                    // unchanged to AccoutManagerPresenter.login.
                    login2(mobile, pwd, callback);
                } else if (callback != null) {
                    callback.error(new AGException(-10079));
                }
            }
        } else {
            if (callback != null) {
                DebugLog.printInfo("loginData-->autoLogin...........userInfoDomain == null || TextUtils.isEmpty(pwd)");
                // Reached only when the state entry is present but no user record was loaded.
                callback.error(new AGException(-10079));
            }
        }

    }

    /**
     * When offline this shows a toast and reports error 0 without contacting anything. Unlike the
     * wrappers in autoLogin, callback is used here without a null check.
     */
    public   void login2(String phone, String isoCode, final AngleFitCallback<UserInfoBean> callback) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            callback.error(new AGException(0));
        } else {
            // The presenter is looked up in BusImpl by its class name on every call rather than
            // cached.
            AccoutManagerPresenter accoutManagerPresenter = (AccoutManagerPresenter) BusImpl.getInstance().getPresenter(AccoutManagerPresenter.class.getName());
            accoutManagerPresenter.login(phone, isoCode, callback);
        }
    }

    /**
     * Flow: check that the WeChat client is usable, adjust SSO only when no authorization is
     * valid, then request the user; the listener's onComplete sends the platform credentials to
     * withThirdLogin with platform tag "1".
     */
    public   void wechatLogin(final ThridLoginCallBack callBack, boolean clearAccount) {
        Wechat weChat = new Wechat(VelreRel.getInstance());
        // Error -3010 is reported when the client check fails; the return sits inside the same
        // condition, so it is taken only with a non-null callBack.
        if (!weChat.isClientValid() && callBack != null) {
            callBack.onLoginError(new AGException(-3010));
            return;
        }

        // SSOSetting is changed only when there is no valid stored authorization; an already
        // authorized account is left as it is.
        if (!weChat.isAuthValid()) {
            weChat.SSOSetting(false);
        }

        weChat.showUser(null);

        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                // The PlatformDb holds the authorized user's id, token, icon and name that are
                // sent to the server below.
                final PlatformDb platFormDb = platform.getDb();

                DebugLog.info("loginData-->openId:" + platFormDb.getUserId());

                // The appended "" turns the id and token into strings; a null value becomes the
                // text "null" by Java string concatenation.
                AngleFitSdk.getInstance().withThirdLogin(platFormDb.getUserId() + "", platFormDb.getToken() + "", platFormDb.getUserIcon(), "1", platform.getDb()
                        .getUserName(), new AngleFitCallback() {
                    @Override
                    public void success(Object result) {

                        parseLoginResult((String) result);

                    }

                    // Expects a JSON object with a boolean "isFirst" and a "user" field whose
                    // string is decoded by Gson into a UserInfoBean. Only a JSONException is
                    // caught here.
                    public void parseLoginResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            boolean isFirstUser = (Boolean) jsonObject.get("isFirst");
                            Gson gson = new Gson();
                            UserInfoBean userInfoBean = gson.fromJson(jsonObject.getString("user"), UserInfoBean.class);

                            // The account manager's loginSuccess runs only when the returned user
                            // has a non-empty mobile; with an empty mobile the bean still reaches
                            // the caller, but AccoutManagerPresenter is not told of the login.
                            if (userInfoBean.getMobile() != null && !userInfoBean.getMobile().isEmpty()) {
                                AccoutManagerPresenter accoutManagerPresenter = (AccoutManagerPresenter) BusImpl.getInstance().getPresenter("com.garmevio.odmframework.presenter.AccoutManagerPresenter");
                                accoutManagerPresenter.loginSuccess(userInfoBean, null);
                            }
                            // Marker 1 routes the next autoLogin through wechatLogin. It is
                            // written after loginSuccess and before the caller's callback runs.
                            SPUtils.put("CURRENT_LOGIN_PLAT_FORM_KEY", 1);
                            if (callBack != null) {
                                callBack.onLoginResult(isFirstUser, userInfoBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            DebugLog.info("loginData-->微信第三方登录失败，解析失败:" + e.getMessage());
                            // Parse failures are reported to the caller as error -1.
                            callBack.onLoginError(new AGException(-1));
                        }
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.info("loginData-->微信第三方登录失败:" + exception.getMessage());
                        callBack.onLoginError(exception);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DebugLog.info("loginData-->微信第三方登录失败:" + throwable.getMessage());
                // ShareSDK platform failures map to -3011, and a user cancel maps to -2 below; no
                // server call is made on either path.
                callBack.onLoginError(new AGException(-3011));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                callBack.onLoginError(new AGException(-2));
                DebugLog.info("loginData-->微信第三方登录取消");
            }
        });

    }

    /**
     * Delegates with clearMobile false, so a returned user with a mobile is passed on to
     * loginSuccess.
     */
    public   void qqLogin(final ThridLoginCallBack callBack, boolean clearAccount) {
        doQqLogin(callBack, clearAccount, false);
    }

    /**
     * Unlike wechatLogin, the listener is registered before showUser, so the authorization result
     * is always delivered to it. clearAccount decides whether a stored QQ authorization is
     * discarded first, and clearMobile true skips loginSuccess while still storing marker 2 and
     * calling back.
     */
    public   void doQqLogin(final ThridLoginCallBack callBack, boolean clearAccount, final boolean clearMobile) {
        QQ qq = new QQ(VelreRel.getInstance());

        // Reports -3010 for an unusable QQ client; the early return also needs a non-null
        // callBack.
        if (!qq.isClientValid() && callBack != null) {
            callBack.onLoginError(new AGException(-3010));
            return;
        }


        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                DebugLog.info("QQ平台允许登录,昵称：" + platform.getDb().getUserName());
                DebugLog.info("QQ登录 QQ openId：" + platform.getDb().getUserId());

                // Platform tag "2" marks QQ for withThirdLogin; the id and token are turned into
                // strings the same way as in wechatLogin.
                AngleFitSdk.getInstance().withThirdLogin(platform.getDb().getUserId() + "", platform.getDb().getToken() + "", platform.getDb().getUserIcon(), "2", platform.getDb()
                        .getUserName(), new AngleFitCallback() {
                    @Override
                    public void success(Object result) {
                        parseLoginResult((String) result);
                    }

                    public void parseLoginResult(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            boolean isFirstUser = (Boolean) jsonObject.get("isFirst");
                            Gson gson = new Gson();
                            UserInfoBean userInfoBean = gson.fromJson(jsonObject.getString("user"), UserInfoBean.class);
                            // The extra !clearMobile condition is the only difference from the
                            // WeChat parsing; with clearMobile true the account manager is never
                            // told of the login.
                            if (userInfoBean.getMobile() != null && !userInfoBean.getMobile().isEmpty() && !clearMobile) {
                                AccoutManagerPresenter presenter = (AccoutManagerPresenter) BusImpl.getInstance().getPresenter("com.garmevio.odmframework.presenter.AccoutManagerPresenter");
                                presenter.loginSuccess(userInfoBean, null);

                            }
                            // Marker 2 routes the next autoLogin through qqLogin.
                            SPUtils.put("CURRENT_LOGIN_PLAT_FORM_KEY", 2);
                            if (callBack != null) {
                                callBack.onLoginResult(isFirstUser, userInfoBean);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callBack != null) {
                                // The error code is the exception's hashCode, so it differs from
                                // run to run and matches none of the fixed codes used elsewhere.
                                callBack.onLoginError(new AGException(e.hashCode()));
                            }
                        }
                    }

                    @Override
                    public void error(AGException exception) {
                        if (callBack != null) {
                            callBack.onLoginError(exception);
                        }
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                DebugLog.info("loginData-->QQ平台登录失败:" + throwable.getMessage());
                callBack.onLoginError(new AGException(-3011));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                DebugLog.info("loginData-->QQ登录取消");
                callBack.onLoginError(new AGException(-2));
            }
        });

        // With clearAccount, a valid stored authorization is removed and SSOSetting(false) is
        // applied in every case, so showUser has to go through authorization again; without it,
        // SSO is changed only when no authorization is valid.
        if (clearAccount) {
            if (qq.isAuthValid()) {
                qq.removeAccount(true);
            }
            qq.SSOSetting(false);
        } else {
            if (!qq.isAuthValid()) {
                qq.SSOSetting(false);
            }
        }

        // Called last, after the listener and the SSO settings are in place; it starts the
        // asynchronous authorization whose outcome arrives in the listener above.
        qq.showUser(null);
    }

    /**
     * Offline gives a toast and error 0; otherwise AngleFitSdk's raw string result is passed to
     * the caller unchanged.
     */
    public   void requestRegisterCode(String phone, final AngleFitCallback<String> callback) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            callback.error(new AGException(0));
        } else {
            AngleFitSdk.getInstance().getRegistCheckCode(phone, new AngleFitCallback() {
                @Override
                public void success(Object result) {

                    handleCodeResponse((String) result);

                }

                public void handleCodeResponse(String result) {
                    callback.success(result);
                }

                @Override
                public void error(AGException exception) {
                    callback.error(exception);
                }
            });
        }
    }

    /**
     * Same pattern as requestRegisterCode, but it asks for the forgotten-password code; results
     * and errors are forwarded without change.
     */
    public   void requestForgetPasswordCode(String phone, final AngleFitCallback<String> callback) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            callback.error(new AGException(0));
        } else {
            AngleFitSdk.getInstance().getForgetPasswordCheckCode(phone, new AngleFitCallback() {
                @Override
                public void success(Object result) {
                    handleCodeResponse((String) result);

                }

                public void handleCodeResponse(String result) {
                    callback.success(result);
                }

                @Override
                public void error(AGException exception) {
                    callback.error(exception);
                }

            });
        }

    }

    /**
     * Sends the phone and code to AngleFitSdk for confirmation and forwards the raw string
     * response or the error to the caller.
     */
    public   void confirmCheckCode2(String phone, String checkCode, final AngleFitCallback<String> callback) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            callback.error(new AGException(0));
        } else {
            AngleFitSdk.getInstance().confirmCheckCode(phone, checkCode, new AngleFitCallback() {
                @Override
                public void success(Object result) {

                    handleCodeResponse((String) result);


                }

                public void handleCodeResponse(String result) {
                    callback.success(result);
                }

                @Override
                public void error(AGException exception) {
                    callback.error(exception);
                }
            });
        }
    }

    /**
     * After the network check, registration is handed entirely to AccoutManagerPresenter, which
     * calls the same callback.
     */
    public   void register2(String phone, String password, String sex, final AngleFitCallback<UserInfoBean> callback) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            callback.error(new AGException(0));
        } else {
            AccoutManagerPresenter accoutManagerPresenter = (AccoutManagerPresenter) BusImpl.getInstance().getPresenter
                    (AccoutManagerPresenter.class.getName());

            accoutManagerPresenter.register(phone, password, sex, callback);


        }
    }

    /**
     * After the network check, the reset is handed to AccoutManagerPresenter.resetPassword with
     * the caller's callback.
     */
    public   void resetPassword2(String phone, String password, final AngleFitCallback<String> callback) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            callback.error(new AGException(0));
        } else {
            AccoutManagerPresenter accoutManagerPresenter = (AccoutManagerPresenter) BusImpl
                    .getInstance().getPresenter(AccoutManagerPresenter.class.getName());

            accoutManagerPresenter.resetPassword(phone, password, callback);

        }

    }

    /**
     * Unlike the third-party logins, the whole response string is decoded as the UserInfoBean, not
     * a "user" field inside it, and the account manager is not notified here.
     */
    public   void bindPhone2(String mobile, String code, String checkCode, String gender, final AngleFitCallback<UserInfoBean> callback) {
        if (!NetWorkUtil.isNetworkAvailable(VelreRel.getInstance())) {
            ToastUtil.showToast(VelreRel.getInstance(), R.string.network_unavailable);
            callback.error(new AGException(0));
        } else {

            AngleFitSdk.getInstance().bindPhone(mobile, code, checkCode, gender, new AngleFitCallback() {
                @Override
                public void success(Object result) {

                    handleBindResponse((String) result);

                }

                public void handleBindResponse(String result) {
                    Gson gson = new Gson();
                    // Gson maps the JSON fields onto UserInfoBean; a malformed response throws
                    // from here, because nothing catches it.
                    UserInfoBean resultBean = gson.fromJson(result, UserInfoBean.class);
                    if (callback != null) {
                        callback.success(resultBean);
                    }
                }

                @Override
                public void error(AGException exception) {
                    if (callback != null) {
                        callback.error(exception);
                    }
                }
            });

        }
    }

    @Override
    public ODMCard init(Object... args) {
        DebugLog.printInfo("I'm is here ------------------------------------------------");
        return null;
    }

    @Override
    public void set(String key, Object obj) {
        if (extras == null) {
            extras = new HashMap<>();
        }

        if (StringUtil.isValidString(key) && obj != null) {
            extras.put(key, obj);
        }
    }
}
