package cn.velrerel.ido.ui.calendar.mvp;

import android.content.Context;

import cn.velrerel.ido.base.CommonCardPresenter;
import cn.velrerel.ido.ui.sport.helper.DeviceHelper;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.util.BluetoothUtil;

import com.solmeza.multi.ble.BleManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.vallelia.library.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计划详情：设备状态、开始运动前的准备
 */
public class CalendarPlanDetailPresenter extends CommonCardPresenter<ICalendarPlanDetailView> {

    private DeviceHelper deviceHelper;

    /**
     * 监听手环连接、断开
     */
    public void registerCallback() {
        deviceHelper = new DeviceHelper(new DeviceHelper.OnDeviceStatusChangeListener() {
            @Override
            public void onConnected() {
                if (isViewAttached()) {
                    getView2().onDeviceConnected();
                }
            }

            @Override
            public void onDisconnected() {
                if (isViewAttached()) {
                    getView2().onSyncRequired();
                }
            }
        });
    }

    public void unregisterCallback() {
        if (deviceHelper != null) {
            deviceHelper.clearListener();
        }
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
}
