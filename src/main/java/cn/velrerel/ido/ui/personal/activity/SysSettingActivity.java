/*
 * Settings screen that shows the app version, opens the account/password and version screens, and
 * performs logout after confirmation. The views are found by id in initViews, the listeners are
 * attached in initListeners, and the account manager is fetched from the BusImpl presenter
 * registry in initData. Logout runs only from the confirm button of a dialog that is created once
 * and reused. It signs out, disconnects the band, stops and resets the sport state, opens the
 * login screen and finishes every activity.
 */
package cn.velrerel.ido.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.BaseActivity;
import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.SportBandPresenter;
import cn.velrerel.ido.presenter.SportDetailPresenterCard;
import cn.velrerel.ido.ui.velrerel.view.TitleView;
import cn.velrerel.ido.ui.login.activity.LoginActivity;
import cn.velrerel.ido.ui.sport.service.SportService;
import cn.velrerel.ido.ui.view.CommonDialog;
import cn.velrerel.ido.ui.view.ItemCommonLayout;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;
import com.vallelia.ble.BLEManager;
import com.vallelia.library.utils.AppUtil;
import com.vallelia.library.utils.SPUtils;

/**
 * 系统设置界面
 */
public class SysSettingActivity extends BaseActivity implements View.OnClickListener {


    private TitleView titleView;
    private ItemCommonLayout appVersionItem;
    private ItemCommonLayout accountPwItem;
    private TextView logoutButton;
    private CommonDialog commonDialog;
    private AccoutManagerPresenter accountManager;

    @Override
    protected BaseMvpPresent createPresenter() {
        // Returns null because this screen has no presenter of its own; it gets shared presenters
        // from BusImpl instead.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sys_settgins;
    }

    @Override
    protected void initViews() {
        setStatusBarColor(getResources().getColor(R.color.white));
        appVersionItem = (ItemCommonLayout) findViewById(R.id.icl_app_version);
        accountPwItem = (ItemCommonLayout) findViewById(R.id.icl_account_pw);
        logoutButton = (TextView) findViewById(R.id.tv_loginout);
        titleView = (TitleView) findViewById(R.id.view_title);
        titleView.setTitle(getResources().getString(R.string.set));
    }

    @Override
    protected void initListeners() {
        titleView.setBackListener(() -> finish());
        appVersionItem.setOnClickListener(this);
        accountPwItem.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Fetched from the shared presenter registry by class name; it must be present before
        // logout runs, because the confirm button uses it without a check.
        accountManager= (AccoutManagerPresenter) BusImpl.getInstance().getPresenter(AccoutManagerPresenter.class.getName());
        appVersionItem.setValueText(AppUtil.getVersionName(VelreRel.getInstance()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icl_account_pw:
                startActivity(new Intent(SysSettingActivity.this,AccountAndPwActivity.class));
                break;
            case R.id.icl_app_version:
                startActivity(new Intent(SysSettingActivity.this,AppVersionActivity.class));
                break;
            case R.id.tv_loginout:  //退出
                //测试版本不弹退出提示dialog
                if (!VelreRel.getInstance().enableDebug) {
                    showLogoutDialog();
                }
                break;

        }
    }

    /**
     * 退出
     */
    private void showLogoutDialog() {
        // The dialog is built once and reused, but its message and buttons are set again on every
        // call.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, CommonDialog.TYPE.TEXT);
        }
        commonDialog.setMessage(getString(R.string.login_out_remind));

        commonDialog.setYesButton(getResources().getString(R.string.confirm), new CommonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The steps below run in order: account logout, band disconnect, stopping the
                // sport service, clearing the saved sport-bound flag, pausing and resetting the
                // sport detail presenter, setting the app state, and stopping and releasing the
                // sport band presenter.
                commonDialog.dismiss();
                /**
                 * 账号管理退出
                 */
                accountManager.logout();
                //断开手环连接
                BLEManager.disConnect();

                stopService(new Intent(SysSettingActivity.this, SportService.class));

                SportDetailPresenterCard presenterCard = (SportDetailPresenterCard) BusImpl.getInstance().getPresenter(SportDetailPresenterCard.class.getName());
                //解绑sport服务
                SPUtils.put(SysSettingActivity.this, "isbinded_sport", false);
                //设置运动为暂停状态
                presenterCard.setPaused(true);
                presenterCard.reset();

                // Sets the application's state to 113 before the sport band presenter is stopped.
                VelreRel.getInstance().setState(113);

                SportBandPresenter sportBandPresenter = (SportBandPresenter) BusImpl.getInstance().getPresenter(SportBandPresenter.class.getName());
                sportBandPresenter.stopSport();
                sportBandPresenter.releaseSport();
                //跳转登录主界面
                startActivity(new Intent(SysSettingActivity.this, LoginActivity.class));
                // The login screen is started before the app is asked to finish all its
                // activities.
                VelreRel.getInstance().finishAllActivities();

            }
        });
        commonDialog.setNoButton(getResources().getString(R.string.cancel), (CommonDialog.onNoOnclickListener) () -> commonDialog.dismiss());
        commonDialog.show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife to this activity, even though the fields used here are already looked
        // up with findViewById in initViews.
        ButterKnife.bind(this);
    }
}
