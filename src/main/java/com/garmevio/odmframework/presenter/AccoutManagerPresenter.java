/*
 * Handles the user account: password login, phone registration, password reset, avatar upload,
 * profile update, logout and login-state checks. Each of these wraps an AngleFitSdk call and
 * records the outcome in SPUtils preferences and VelreRelDao. Login and register both lead into
 * loginSuccess, which marks the user as logged in and turns the server bean into a UserInfoDomain
 * through resovle. It then saves that domain, pushes body data to the BLE layer and fetches the
 * device configuration before reporting success. The currentUserInfo field is shared state:
 * loginSuccess and updateUserInfo write it, getCurrentUserInfo and setSDKUserInfo read it, and
 * reads fall back to the stored copy when it is null.
 */
package com.garmevio.odmframework.presenter;

import android.text.TextUtils;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.DeviceConfigDomain;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.SPUtils;

import java.util.Calendar;

/**
 * 用户相关
 */

public class AccoutManagerPresenter extends LywPresenterCard {
    /**
     * In-memory copy of the logged-in user; when null, getCurrentUserInfo reads the DAO instead.
     */
    private UserInfoDomain currentUserInfo;

    /**
     * 账号密码登录
     */
    public void login(String id, String password, AngleFitCallback<UserInfoBean> callback) {
        AngleFitSdk.getInstance().logon(id, password,
                new AngleFitCallback<UserInfoBean>() {

                    @Override
                    public void success(UserInfoBean result) {
                        // The password and platform key are written only after the server accepts
                        // the login; on error nothing is stored.
                        SPUtils.putSecret("CURRENT_PWD_KEY", password);
                        SPUtils.put("CURRENT_LOGIN_PLAT_FORM_KEY", 0);

                        loginSuccess(result, callback);
                    }

                    @Override
                    public void error(AGException error) {
                        if (callback != null) {
                            callback.error(error);
                        }
                    }
                });
    }

    /**
     * 登录成功
     */
    public void loginSuccess(final UserInfoBean loginData, final AngleFitCallback<UserInfoBean> callback) {
        // A null bean still goes to the callback's success path with a null result, and no state
        // is written, so success handlers must accept null.
        if (loginData == null) {
            if (callback != null) {
                callback.success(loginData);
            }
            return;
        }
        DebugLog.printInfo("loginData-->" + loginData.toString());
        // The non-empty "1" written here is exactly what isLogin tests for.
        SPUtils.put("CURRENT_USER_STATE_KEY", "1");
        SPUtils.put("CURRENT_USER_ID_KEY", loginData.getId());
        SPUtils.put("CURRENT_REAL_NAME", loginData.getRealName());

        //保存用户信息到本地
        currentUserInfo = resovle(loginData);
        // currentUserInfo must be assigned before setSDKUserInfo runs, because that method reads
        // the gender from the field.
        VelreRelDao.getInstance().saveUserInfo(currentUserInfo);

        setSDKUserInfo(loginData);
        // The first day of week is copied into preferences during login so it is ready before any
        // other screen asks for it.
        int firstDayOfWeek = new DeviceConfigPresenterCard().getFirstDayOfWeek();

        SPUtils.put("FIRST_DAY_OF_WEEK", firstDayOfWeek);

        RecoverDataPresenterCard recoverDataPresenter = new RecoverDataPresenterCard();
        //获取服务端的设备配置并保存
        recoverDataPresenter.getDeviceConfigAndSave(new BaseCallback<DeviceConfigDomain>() {
            // Both branches report success with the login data, so a failed configuration fetch
            // never blocks the login.
            @Override
            public void success(DeviceConfigDomain obj) {
                if (callback != null)
                    callback.success(loginData);
            }

            @Override
            public void error(AGException error) {
                //如果设置配置失败了也触发succcess
                if (callback != null)
                    callback.success(loginData);
            }
        });
    }

    /**
     * 设置到芯片端
     *
     * @param loginData 用户数据信息
     */
    private void setSDKUserInfo(UserInfoBean loginData) {
        // Weight and height come from the raw bean, not from the defaulted domain values, and the
        // int cast truncates them, so 65.8 becomes 65.
        UserInfo userInfo = new UserInfo();
        userInfo.weight = (int) loginData.getWeight();
        userInfo.height = (int) loginData.getHeight();
        // Depends on currentUserInfo already holding the resovle result; it gives 1 for 'F' or '1'
        // and 0 otherwise.
        userInfo.gender = currentUserInfo.getGender();

        // These static factory fields are shared process-wide, so later device configurations use
        // this user's gender and height.
        DeviceConfigDomainFactory.gender = currentUserInfo.getGender();
        DeviceConfigDomainFactory.height = (int) loginData.getHeight();
        BLEManager.setUserInfoPending(userInfo);
    }

    /**
     * 解析用户信息转换为UserInfoDomain
     */
    public UserInfoDomain resovle(UserInfoBean loginData) {
        // This local variable shadows the field, so resovle only builds and returns a value and
        // never changes currentUserInfo.
        UserInfoDomain currentUserInfo = new UserInfoDomain();
        currentUserInfo.setUserId(loginData.getId());

        String birthDayStr = loginData.getBirthday();
        if (!TextUtils.isEmpty(birthDayStr)) {
            // "1990-05-12" splits into 1990, 5 and 12; a millisecond string such as "631152000000"
            // gives one element, so args[1] throws and the catch treats the whole string as a
            // timestamp.
            String[] args = birthDayStr.split("-");
            // 不是"年-月-日"格式时按毫秒时间戳解析
            try {
                currentUserInfo.setYear(NumUtil.parseIntOrZero(args[0]));
                currentUserInfo.setMonth(NumUtil.parseIntOrZero(args[1]));
                currentUserInfo.setDay(NumUtil.parseIntOrZero(args[2]));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                Calendar calendar = Calendar.getInstance();
                // A string that is neither a dated form nor a number makes Long.valueOf throw
                // NumberFormatException out of resovle, because this catch block does not guard
                // itself.
                long millis = Long.valueOf(birthDayStr);
                calendar.setTimeInMillis(millis);
                currentUserInfo.setYear(calendar.get(Calendar.YEAR));
                // Calendar months are zero-based, so one is added to give 1 to 12 like the split
                // branch.
                currentUserInfo.setMonth(calendar.get(Calendar.MONTH) + 1);
                currentUserInfo.setDay(calendar.get(Calendar.DATE));
            }
        } else {
            // With no birthday, the date defaults to today's month and day, 25 years back.
            currentUserInfo.setYear(DateUtil.getCurrentYear() - 25);
            currentUserInfo.setMonth(DateUtil.getCurrentMonth());
            currentUserInfo.setDay(DateUtil.getCurrentDay());
        }
        currentUserInfo.setWeixin(loginData.getWeixin());
        currentUserInfo.setQq(loginData.getQq());
        // 'F' or '1' maps to 1, and any other character, such as 'M' or '0', maps to 0.
        currentUserInfo.setGender(loginData.getGender() == 'F' || loginData.getGender() == '1' ? 1 : 0);
        // A zero height or weight from the server is replaced by 170 and 65.
        currentUserInfo.setHeight(loginData.getHeight() == 0 ? 170f : loginData.getHeight());
        currentUserInfo.setWeight(loginData.getWeight() == 0 ? 65f : loginData.getWeight());
        currentUserInfo.setImage(loginData.getImage());
        currentUserInfo.setMobile(loginData.getMobile());
        currentUserInfo.setEmail(loginData.getEmail());
        currentUserInfo.setShowName(loginData.getShowName());

        currentUserInfo.setCreatedDateime(loginData.getCreatedDatetime());

        return currentUserInfo;
    }

    /**
     * 上传用户头像
     *
     * @param filePath 文件路径
     */
    public void upload(final String filePath, int type, final AngleFitCallback<String> callback) {
        // The upload is tied to the user id held by BusImpl, not to currentUserInfo.
        DebugLog.printInfo("loginData-->userId: " + BusImpl.getInstance().getCurrentUserId()
                + " filePath:" + filePath);
        AngleFitSdk.getInstance().upload(BusImpl.getInstance().getCurrentUserId(), filePath, type,
                new AngleFitCallback<String>() {

                    @Override
                    public void success(String outPath) {
                        if (outPath.contains("\"")) {
                            outPath = outPath.replaceAll("\"", "");
                        }
                        SPUtils.put("CURRENT_HEADER_PATH_KEY", filePath);
                        SPUtils.put("CURRENT_HEADER_URL_KEY", outPath);

                        // The stored record is re-read and saved with the new image URL; the
                        // cached currentUserInfo field is not updated here.
                        UserInfoDomain userInfo = VelreRelDao.getInstance().getUserInfo();
                        userInfo.setImage(outPath);
                        VelreRelDao.getInstance().saveUserInfo(userInfo);

                        if (callback != null) {
                            callback.success(outPath);
                        }
                    }

                    @Override
                    public void error(AGException error) {
                        if (callback != null) {
                            callback.error(error);
                        }
                        // The stored header URL is cleared only after the callback has run, while
                        // the local path key from an earlier success stays.
                        SPUtils.remove("CURRENT_HEADER_URL_KEY");
                    }
                });
    }

    /**
     * 忘记密码，重置密码
     *
     * @param mobile      手机号码
     * @param newPassword 新密码
     * @param callback
     */
    public void resetPassword(String mobile, final String newPassword, final AngleFitCallback callback) {
        AngleFitSdk.getInstance().changePassword(mobile, newPassword,
                new AngleFitCallback<String>() {

                    @Override
                    public void success(String obj) {

                        // Only a confirmed change replaces the stored password, so a failed reset
                        // keeps the old one.
                        SPUtils.putSecret("CURRENT_PWD_KEY", newPassword);

                        if (callback != null)
                            callback.success(obj);
                    }

                    @Override
                    public void error(AGException error) {
                        if (callback != null) {
                            callback.error(error);
                        }
                    }
                });
    }

    /**
     * 手机号码注册
     *
     * @param mobile   手机号
     * @param password 密码
     * @param code     验证码
     */
    public void register(final String mobile, final String password, String code, final AngleFitCallback<UserInfoBean> callback) {
        AngleFitSdk.getInstance().register(mobile, password, code,
                new AngleFitCallback<String>() {

                    @Override
                    public void success(String result) {
                        // The server answers with a JSON string, which is parsed into a
                        // UserInfoBean and then handled as a normal login.
                        DebugLog.info("注册结果数据：" + result);
                        try {
                            // The password and login state are stored before parsing, so they
                            // remain even if parsing or loginSuccess throws.
                            SPUtils.putSecret("CURRENT_PWD_KEY", password);
                            SPUtils.put("CURRENT_USER_STATE_KEY", "1");

                            UserInfoBean registerBean = GsonUtil.parseObjectSafely(result, UserInfoBean.class);
                            loginSuccess(registerBean, callback);

                        } catch (Exception e) {
                            if (callback != null) {
                                // Any exception thrown synchronously here, including one from
                                // loginSuccess, reaches the caller as an AGException with code -1.
                                callback.error(new AGException(-1, e));
                            }
                        }
                    }

                    @Override
                    public void error(AGException error) {
                        if (callback != null) {
                            callback.error(error);
                        }
                    }
                });
    }

    /**
     * 注销登录
     */
    public void logout() {
        // Only the state and platform keys are removed; the user id, password and cached
        // currentUserInfo remain, so getCurrentUserInfo can still return data while isLogin gives
        // false.
        SPUtils.remove("CURRENT_USER_STATE_KEY");
        SPUtils.remove("CURRENT_LOGIN_PLAT_FORM_KEY");
    }

    /**
     * 是否已登录
     */
    public boolean isValidLogin() {
        // A user without a mobile number, for example one known only by email, counts as not
        // validly logged in; with an empty cache, each getCurrentUserInfo call here reads the DAO
        // again.
        return getCurrentUserInfo() != null && isLogin() && getCurrentUserInfo().getMobile() != null && !getCurrentUserInfo().getMobile().isEmpty();
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // Uses an empty-string default so that a missing key counts as logged out.
        return !TextUtils.isEmpty((String) SPUtils.get("CURRENT_USER_STATE_KEY", ""));
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(final UserInfoDomain userInfoDomain, int type, final BaseCallback<Boolean> callback) {
        AngleFitSdk.getInstance().updateUserInfo(userInfoDomain, type,
                new AngleFitCallback<String>() {

                    @Override
                    public void success(String obj) {
                        // The cache and the local store change only after the server accepts the
                        // update.
                        setCurrentUserInfo(userInfoDomain);

                        //保存用户信息到本地
                        VelreRelDao.getInstance().saveUserInfo(userInfoDomain);

                        if (callback != null) {
                            callback.success(true);
                        }
                    }

                    @Override
                    public void error(AGException error) {
                        if (callback != null) {
                            callback.error(error);
                        }
                    }
                });
    }

    /**
     * 修改用户信息，不需要回调
     */
    public void updateUserInfo(final UserInfoDomain userInfoDomain, int type) {
        // A null callback is allowed because both result paths check for it.
        updateUserInfo(userInfoDomain, type, null);
    }


    public UserInfoDomain getCurrentUserInfo() {
        if (currentUserInfo == null) {
            // The DAO result is not cached in the field, so every call reads the store until a
            // login or update sets the field.
            return VelreRelDao.getInstance().getUserInfo();
        } else {
            DebugLog.printInfo("loginData-->currentUser：" + currentUserInfo.getQq() + " " + currentUserInfo.getMobile());
            return currentUserInfo;
        }
    }

    public void setCurrentUserInfo(UserInfoDomain currentUserInfo) {
        // Only replaces the cache; it does not persist the value, so callers that need it stored
        // must save it through VelreRelDao.
        this.currentUserInfo = currentUserInfo;
    }
}
