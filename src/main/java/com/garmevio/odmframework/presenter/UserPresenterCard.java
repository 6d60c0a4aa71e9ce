/*
 * Exposes user-profile operations: local reads and writes of the current user's record through
 * VelreRelDao, and remote actions (verification code, password change, mobile change, profile
 * update, feedback) through AngleFitSdk or AccoutManagerPresenter, with results delivered by
 * callbacks. Remote success handlers update local state before notifying the caller, and errors
 * are forwarded to the caller's callback unchanged.
 */
package com.garmevio.odmframework.presenter;

import android.content.Context;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.domain.DeviceConfigDomainFactory;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.domain.UserInfoDomainDao;
import com.vallelia.library.utils.NetWorkUtil;
import com.vallelia.library.utils.SPUtils;

import java.util.ArrayList;

/**
 * 用户人物相关数据卡槽。
 */
public class UserPresenterCard extends LywPresenterCard{

    /**
     * Reads the user id saved under CURRENT_USER_ID_KEY (empty string if unset) and queries the
     * DAO session for that single row, unlike the one-argument overload, which asks
     * VelreRelDao.getUserInfo; the result is delivered synchronously, and a null callback just
     * skips delivery.
     */
    public void getCurrentUser(Context context, BaseCallback<UserInfoDomain> callback) {
        String userId = (String) SPUtils.get("CURRENT_USER_ID_KEY","");
        UserInfoDomain userInfoDomain = VelreRelDao.getInstance().getCheckedDaoSession().getUserInfoDomainDao().queryBuilder().where(UserInfoDomainDao.Properties.UserId.eq(userId)).unique();
        if (callback != null) {
            callback.success(userInfoDomain);
        }
    }


    public void getCodeForChangeMobile(String mobileNew, final AngleFitCallback<Object> callback){
        // The current user id comes from BusImpl, so the caller supplies only the new number, and
        // the caller's callback goes straight to the SDK.
        AngleFitSdk.getInstance().getCodeForChangeMobile(BusImpl.getInstance().getCurrentUserId(),mobileNew,callback);
    }
    /**
     * The caller's callback is dereferenced in both branches, so it must not be null.
     */
    public void changPassword(String ProPwd, final String rePassword, final String newPwd, final AngleFitCallback<String> callback){
        AngleFitSdk.getInstance().changPassword(ProPwd, rePassword, newPwd, new AngleFitCallback<String>() {
            @Override
            public void success(String data) {
                //本地记录密码
                SPUtils.putSecret("CURRENT_PWD_KEY", newPwd);
                callback.success(data);
            }

            @Override
            public void error(AGException e) {
                callback.error(e);
            }
        });
    }
    public void changeMobile(final String newMobile, String modifyCode, final AngleFitCallback<String> callback){
        AngleFitSdk.getInstance().changeMobile(BusImpl.getInstance().getCurrentUserId(),newMobile,modifyCode,new AngleFitCallback<String>() {
            @Override
            public void success(String data) {
                // Updates the stored user record with the new mobile before notifying the caller,
                // so a caller reading the local user on success already sees the new number.
                UserInfoDomain userInfoBean = getCurrentUser(null);
                userInfoBean.setMobile(newMobile);
                updateUserInfo(null, userInfoBean);
                callback.success(data);
            }

            @Override
            public void error(AGException e) {
                callback.error(e);
            }
        });
    }

    public  UserInfoDomain getCurrentUser(Context context){
        return VelreRelDao.getInstance().getUserInfo();
    }
    /**
     * Context is not used; the record is written through VelreRelDao.saveUserInfo.
     */
    public void updateUserInfo(Context context,UserInfoDomain userInfoDomain){
        VelreRelDao.getInstance().saveUserInfo(userInfoDomain);
    }

    public void updateUserInfo(Context context, final UserInfoDomain userInfoDomain, int isOprCode, final BaseCallback callback) {
        // Fails fast when offline, reporting code -1 without contacting the server.
        if(!NetWorkUtil.isNetworkAvailable(context)){
            callback.error(new AGException(-1,"网络错误..."));
            return;
        }
        AccoutManagerPresenter accoutManagerPresenter = new AccoutManagerPresenter();
        accoutManagerPresenter.updateUserInfo(userInfoDomain, isOprCode, new BaseCallback<Boolean>() {
            @Override
            public void success(Boolean hasChangeMobile) {
                // Copies height and gender into the static fields of DeviceConfigDomainFactory
                // only after the server update succeeds.
                DeviceConfigDomainFactory.height = userInfoDomain.getHeight();
                DeviceConfigDomainFactory.gender = userInfoDomain.getGender();
                callback.success(hasChangeMobile);
            }

            @Override
            public void error(AGException e) {
                callback.error(e);
            }
        });
    }

    public  void feedBack(final String string, String AA,String BB,String CC,String DD,String EE,String FF,ArrayList<String>GG,String vv, final AngleFitCallback<Boolean> callback){
        // All arguments pass through unchanged, and the Boolean result is relayed as is.
        AngleFitSdk.getInstance().setFeedBackInfo(string, AA,BB,CC,DD,EE,FF,GG,vv,new AngleFitCallback<Boolean>() {
            @Override
            public void success(Boolean data) {
                callback.success(data);

            }
            @Override
            public void error(AGException e) {
                callback.error(e);
            }
        });
    }


}
