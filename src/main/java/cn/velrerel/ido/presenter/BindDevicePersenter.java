/*
 * Presenter for binding a device. The constructor looks up the DeviceBindPresenterCard from
 * BusImpl and, if one is found, registers bind callbacks. Methods that use the card check it for
 * null first and then do nothing, or report a connect failure. Connecting, unbinding and fetching
 * an auth code each forward the card's callback to the IBindDeviceView only while the view is
 * attached. The connection, bound-state and disconnect helpers go straight to BleManager and
 * ProtocolUtils instead of the card.
 */
package cn.velrerel.ido.presenter;

import android.text.TextUtils;

import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.impl.IBindDeviceView;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.presenter.DeviceBindPresenterCard;
import com.vallelia.library.utils.DebugLog;
import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public class BindDevicePersenter extends BaseMvpPresent<IBindDeviceView> {

    /**
     * Public and null when BusImpl has no presenter under this class name. The cast assumes that a
     * presenter registered under that name is a DeviceBindPresenterCard.
     */
    public DeviceBindPresenterCard bindCard;

    public BindDevicePersenter() {
        bindCard = (DeviceBindPresenterCard) BusImpl.getInstance().getPresenter(DeviceBindPresenterCard.class.getName());
        // Runs in the constructor, so the bind callbacks are in place before any send method can
        // trigger a result.
        registerBindCallback();
    }


    private void registerBindCallback() {
        if (bindCard != null) {
            bindCard.setiBindCallBack(new DeviceBindPresenterCard.IBindCallBack() {
                @Override
                public void bindSuccess() {
                    if (isViewAttached()) {
                        getView2().onBindSuccess();
                    }
                }

                @Override
                public void bindFaild() {
                    if (isViewAttached()) {
                        getView2().onBindFailed();
                    }
                }
            });
        }
    }

    public void connectDevice(String macAddress) {
        // A null or empty address and a missing card both end in onConnectFailed, the same
        // callback a failed connection uses, so the view cannot tell these cases apart.
        if (TextUtils.isEmpty(macAddress)) {
            if (isViewAttached()) {
                getView2().onConnectFailed();
            }
        } else {
            if (bindCard == null) {
                if (isViewAttached()) {
                    getView2().onConnectFailed();
                }
            } else {
                // Passes the shared connectCallback field, the same instance that
                // removeConnectCallback later detaches.
                bindCard.connect(macAddress, true, connectCallback);
            }
        }
    }

    public boolean isDeviceConnected2() {
        // Asks the BleManager singleton directly, so the answer does not depend on the card being
        // present.
        return BleManager.getInstance().isDeviceConnected();
    }

    public boolean isBound() {
        return ProtocolUtils.getIsBind();
    }

    public void disconnect() {
        DebugLog.debug(" debug_log 断开连接。。。");
            // Disconnects through BleManager without touching the card or its registered
            // callbacks.
            BleManager.getInstance().disconnection();

    }

    public void unbindDevice() {
        if (bindCard != null) {
            bindCard.unBind(new BaseCallback() {
                @Override
                public void success(Object obj) {
                    if (isViewAttached()) {
                        getView2().onUnbindSuccess();
                    }
                }

                @Override
                public void error(AGException e) {
                    if (isViewAttached()) {
                        getView2().onUnbindFailed();
                    }
                }
            }, true);

        }
    }

    /**
     * 请求网络连接验证及登录获取授权码.
     */
    public void requestAuthCode() {

        if (bindCard != null) {
            bindCard.getAuthCode(new BaseCallback() {

                @Override
                public void success(Object obj) {
                    if (isViewAttached()) {
                        getView2().onAuthCodeSuccess();
                    }
                }

                @Override
                public void error(AGException e) {
                    // A null exception is reported with the message "error".
                    String message = e == null ? "error" : e.getMessage();
                    if (isViewAttached()) {
                        getView2().onAuthCodeFailed(message);
                    }
                }
            });
        }
    }


    public void sendBindAuth(int[] deviceAuthCode) {
        if (bindCard != null) {
            bindCard.sendBindAndAuthCode(deviceAuthCode);
        }
    }

    public void sendBind() {
        if (bindCard != null) {
            bindCard.sendBindCmd();
        }
    }

    public void release() {
        if (bindCard != null) {
            bindCard.removeCallBack();
            bindCard.destroy();
            // The connect callback is removed after destroy, inside the same null check, so with
            // no card nothing is removed.
            removeConnectCallback();
        }
    }

    public void removeConnectCallback() {
        if (bindCard != null) {
            bindCard.removeConnCallback(connectCallback);
        }
    }


    /**
     * One instance per presenter, so removeConnectCallback detaches exactly the object that was
     * passed to connect.
     */
    private DeviceBindPresenterCard.IConnctCallBack connectCallback = new DeviceBindPresenterCard.IConnctCallBack() {

        @Override
        public void connectSuccess() {
            if (isViewAttached()) {
                getView2().onConnectSuccess();
            }
        }

        @Override
        public void connectFaild() {
            if (isViewAttached()) {
                getView2().onConnectFailed();
            }

        }
    };


}
