package cn.velrerel.ido.ui.login.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.LoginPresenter;
import cn.velrerel.ido.ui.activity.MainActivity;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.bean.UserInfoBean;
import com.vallelia.library.utils.DebugLog;
import com.vallelia.library.utils.SPUtils;

/**
 * 启动页：自动登录并分发到引导页、登录页、绑定手机页或主页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected BaseMvpPresent createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        //第一次启动进入引导页
        if ((Boolean) SPUtils.get("IS_FIRST_START", true)) {
            SPUtils.put("IS_FIRST_START", false);
            startNext(new Intent(this, GuideActivity.class));
            return;
        }
        LoginPresenter loginPresenter = (LoginPresenter) BusImpl.getInstance().getPresenter(LoginPresenter.class.getName());
        loginPresenter.autoLogin(new AngleFitCallback<UserInfoBean>() {
            @Override
            public void success(UserInfoBean user) {
                onAutoLogin(user);
            }

            @Override
            public void error(AGException exception) {
                int code = exception != null ? exception.getErrorCode() : -1;
                DebugLog.printInfo("autoLogin error:" + code);
                //没有网络时已登录用户直接进入主页
                if (code == 0 && !TextUtils.isEmpty((String) SPUtils.get("CURRENT_USER_STATE_KEY", ""))) {
                    startNext(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startNext(new Intent(SplashActivity.this, LoginActivity.class));
                }
            }
        });
    }

    /**
     * 自动登录成功：第三方账号未绑定手机时去绑定手机，否则进入主页
     */
    private void onAutoLogin(UserInfoBean user) {
        int platform = (Integer) SPUtils.get("CURRENT_LOGIN_PLAT_FORM_KEY", -1);
        if (user != null && (platform == 1 || platform == 2) && TextUtils.isEmpty(user.getMobile())) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("userId", user.getId());
            intent.putExtra("className", SplashActivity.class.getSimpleName());
            intent.putExtra("isFrist", false);
            startNext(intent);
        } else {
            startNext(new Intent(this, MainActivity.class));
        }
    }

    private void startNext(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    protected void initListeners() {
    }
}
