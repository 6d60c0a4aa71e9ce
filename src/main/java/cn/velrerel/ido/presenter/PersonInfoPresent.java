/*
 * Serves the personal-info screen: it reads the current user, syncs user info and stride settings
 * to the device through DeviceConfigPresenterCard, and reports whether a device is bound. Results
 * reach the view only while it is attached.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.impl.IPersonInfo;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.garmevio.odmframework.presenter.AccoutManagerPresenter;
import com.garmevio.odmframework.presenter.DeviceConfigPresenterCard;
import com.garmevio.odmframework.presenter.UserPresenterCard;
import com.vallelia.ble.protocol.model.Units;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public   class PersonInfoPresent extends BaseMvpPresent<IPersonInfo> {

    /**
     * Each of these getters looks the presenter up in BusImpl on every call; nothing is cached.
     */
    public AccoutManagerPresenter getAccountManager() {
        return (AccoutManagerPresenter) BusImpl.getInstance().getPresenter(
                AccoutManagerPresenter.class.getName());

    }

    public UserPresenterCard getUserPresenter() {
        return (UserPresenterCard) BusImpl.getInstance().getPresenter(
                UserPresenterCard.class.getName());
    }



    public DeviceConfigPresenterCard getDeviceConfigPresenter() {
        return (DeviceConfigPresenterCard) BusImpl.getInstance().getPresenter(
                DeviceConfigPresenterCard.class.getName());
    }


    public UserInfoDomain getCurrentUser2() {
        // Passes null to getCurrentUser and returns whatever the user card returns.
        return getUserPresenter().getCurrentUser(null);
    }

    /**
     * Pushes the whole user record to the device and reports only success or failure to the view.
     */
    public void syncUserInfo(UserInfoDomain currentUser) {

        getDeviceConfigPresenter().setSyncUserInfo(currentUser, new
                BaseCallback() {
                    @Override
                    public void success(Object result) {

                        if (isViewAttached()) {
                            getView2().onSyncUserInfoSuccess();
                        }
                    }

                    @Override
                    public void error(AGException exception) {
                        if (isViewAttached()) {
                            getView2().onSyncUserInfoFailed();
                        }

                    }
                    });
    }

    //update stride
    public void updateStride() {
        UserInfoDomain userInfo = getCurrentUser2();
        Units units = getDeviceConfigPresenter().getUnits();

        // Gender 0 uses 0.415 of the height, and gender 1 uses 0.413; any other gender keeps the
        // stride that getUnits returned. For example, a height of 170 with gender 0 gives 70.55,
        // which truncates to 70.
        if (userInfo.getGender() == 0) {
            units.stride = (int) (userInfo.getHeight()*0.415f);
        } else if (userInfo.getGender() == 1) {
            units.stride = (int) (userInfo.getHeight()*0.413f);
        }

        // Computed for every gender from the current stride. For example, a stride of 70 gives
        // 87.5, which truncates to 87.
        units.strideRun = (int) (units.stride * 1.25f);

        // Sends the whole Units object, so the other unit fields are written back with the values
        // that were read.
        getDeviceConfigPresenter().setUnit(units, new BaseCallback() {
            @Override
            public void success(Object result) {
                if (isViewAttached()) {
                    getView2().onUnitSynced();
                }
            }

            @Override
            public void error(AGException exception) {
                if (isViewAttached()) {
                    getView2().onUnitSyncFailed();
                }
            }
        });

    }

    /**
     * Reads the bind flag from ProtocolUtils without asking the device.
     */
    public boolean isDeviceBound() {
        return ProtocolUtils.getIsBind();
    }


}
