package com.vallelia.ble.data.manage;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.common.CommonUtils;
import com.vallelia.ble.gps.model.ConfigGPS;
import com.vallelia.library.utils.GsonUtil;
import com.vallelia.library.utils.SPUtils;

/**
 * SDK 保存在 SharedPreferences 中的数据 (以 json 保存)
 */
public class SPDataUtils {

    private static final String KEY_LAST_CONNECTED_DEVICE = "ble_sdk_last_connected_device_info";
    private static final String KEY_GPS_CONFIG_PARA = "ble_sdk_gps_config_para";

    private static SPDataUtils instance;

    private SPDataUtils() {
    }

    public static synchronized SPDataUtils getInstance() {
        if (instance == null) {
            instance = new SPDataUtils();
        }
        return instance;
    }

    /**
     * 保存最后一次连接上的设备
     */
    public void saveLastConnectedDeviceInfo(BLEDevice device) {
        SPUtils.put(CommonUtils.getAppContext(), KEY_LAST_CONNECTED_DEVICE, device == null ? "" : GsonUtil.toJson2(device));
    }

    /**
     * 最后一次连接上的设备, 没有时为 null
     */
    public BLEDevice getLastConnectedDeviceInfo() {
        String json = (String) SPUtils.get(CommonUtils.getAppContext(), KEY_LAST_CONNECTED_DEVICE, "");
        return GsonUtil.parseObject(json, BLEDevice.class);
    }

    /**
     * 保存过的 GPS 参数, 没有时为 null
     */
    public ConfigGPS getGpsConfigPara() {
        String json = (String) SPUtils.get(CommonUtils.getAppContext(), KEY_GPS_CONFIG_PARA, "");
        return GsonUtil.parseObject(json, ConfigGPS.class);
    }
}
