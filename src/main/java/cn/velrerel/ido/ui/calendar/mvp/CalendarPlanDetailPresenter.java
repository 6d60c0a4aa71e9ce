package cn.velrerel.ido.ui.calendar.mvp;

import android.content.Context;

import cn.velrerel.ido.base.CommonCardPresenter;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.util.BluetoothUtil;

import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.library.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计划详情：设备状态、开始运动前的准备
 */
public class CalendarPlanDetailPresenter extends CommonCardPresenter<ICalendarPlanDetailView> {

    public void registerCallback() {
        BLEManager.registerConnectCallBack(connectCallback);
    }

    public void unregisterCallback() {
        BLEManager.unregisterConnectCallBack(connectCallback);
    }

    /**
     * 清掉上次的暂停状态，准备开始运动
     */
    public void prepareSport() {
        pauseSport();
    }

    public void setSportType(SportType sportType) {
        setSportType2(sportType);
    }

    public boolean isDeviceSupportSport(Context context) {
        return isSportReady(context);
    }

    /**
     * 检查手环绑定、连接状态；蓝牙关着时每天提示打开一次
     */
    public void checkDeviceStatus() {
        if (!isViewAttached()) {
            return;
        }
        if (!ProtocolUtils.getIsBind()) {
            getView2().isLightColor(201);
            return;
        }
        if (!BluetoothUtil.isBluetoothOpen2()) {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!today.equals(SPUtils.get("last_check_blue", ""))) {
                BluetoothUtil.enableBluetooth();
                getView2().saveLastCheckBlue(today);
            }
        }
        getView2().isLightColor(BluetoothUtil.isBluetoothOpen2() && BleManager.getInstance().isDeviceConnected() ? 203 : 202);
    }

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
                getView2().onSyncRequired();
            }
        }

        @Override
        public void onInDfuMode(BLEDevice bleDevice) {

        }

        @Override
        public void onInitCompleted() {
            if (isViewAttached()) {
                getView2().onSyncRequired();
            }
        }
    };
}
