/*
 * Backs the outdoor sport start screen. It pushes voice-prompt settings read through SPUtils to
 * the device config card and loads the sport item list and the device BasicInfo through base-class
 * presenters. It also forwards BLE connection success and connection breaks to ISportOutDoorView,
 * and every result reaches the view only while it is attached.
 */
package cn.velrerel.ido.ui.sport.mvp;

import cn.velrerel.ido.base.CommonCardPresenter;
import cn.velrerel.ido.ui.sport.entity.SportItemEntity;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.model.SportVoiceSeting;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.library.utils.SPUtils;

import java.util.List;

public class SportOutDoorPresenter extends CommonCardPresenter<ISportOutDoorView> {

    /**
     * Stored values fall back to defaults: mode 0, enabled true, type 0 and volume 1.
     * "SPORT_VOICE_SEX" becomes the mode and "SPORT_VOICE_TYPE_VALUE" the volume. The casts
     * require each stored value to have the matching boxed type.
     */
    public void applyVoiceSettings() {
        SportVoiceSeting seting = new SportVoiceSeting();
        seting.setMode((int) SPUtils.get("SPORT_VOICE_SEX", 0));
        seting.setEnabled((boolean) SPUtils.get("SPORT_VOICE_SWITCH", true));
        seting.setType((int) SPUtils.get("SPORT_VOICE_TYPE", 0));
        seting.setVolume((int) SPUtils.get("SPORT_VOICE_TYPE_VALUE", 1));
        getDeviceConfigPresenterCard().setSportVoiceSet(seting);
    }

    public void fetchSportList() {
        getSportPresenter().loadSportItems(new BaseCallback() {
            @Override
            public void success(Object result) {
                // The raw List is passed on as List<SportItemEntity> without checking its
                // elements.
                onSportListLoaded((List) result);
            }

            @Override
            public void error(AGException e) {
                if (isViewAttached()) {
                    getView2().showSportListError(e);
                }
            }

            public void onSportListLoaded(List<SportItemEntity> entities) {
                if (isViewAttached()) {
                    getView2().showSportList(entities);
                }
            }
        });
    }

    public void fetchDeviceInfo() {
        getDeviceConfigPresenterCard().getDeviceInfo(new BaseCallback() {
            @Override
            public void success(Object result) {
                // A success result that is not a BasicInfo, null included, is reported to the view
                // as AGException(-1).
                if (result instanceof BasicInfo) {
                    if (isViewAttached()) {
                        getView2().showDeviceInfo((BasicInfo) result);
                    }
                } else {
                    if (isViewAttached()) {
                        getView2().showDeviceInfoError(new AGException(-1));
                    }
                }
            }

            @Override
            public void error(AGException e) {
                if (isViewAttached()) {
                    getView2().showDeviceInfoError(e);
                }
            }
        });
    }

    public void registerConnectCallback() {
        // Registers the connectCallback field; unregistering needs this same instance, so the
        // field must not be reassigned between the two calls.
        BLEManager.registerConnectCallBack(connectCallback);
    }

    public void unregisterConnectCallback() {
        BLEManager.unregisterConnectCallBack(connectCallback);
    }

    /**
     * Only onConnectSuccess and onConnectBreak reach the view. Start, connecting, failure, DFU
     * mode and init completion are ignored.
     */
    ConnectCallBack.ICallBack connectCallback = new ConnectCallBack.ICallBack() {
        @Override
        public void onConnectStart() {

        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnectSuccess() {
            if (isViewAttached()) {
                getView2().onDeviceConnected();
            }
        }

        @Override
        public void onConnectFailed() {

        }

        @Override
        public void onConnectBreak() {
            if (isViewAttached()) {
                getView2().onDeviceDisconnected();
            }
        }

        @Override
        public void onInDfuMode(BLEDevice bleDevice) {

        }

        @Override
        public void onInitCompleted() {

        }
    };

}
