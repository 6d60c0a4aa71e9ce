package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.gps.callback.GpsCallBack;

/**
 * GPS信息(312)、热启动参数(313)、GPS状态(314) 的回复和GPS数据同步结束(653)
 */
final class GpsHandler {

    public static void handleIntResult(int dataType, int result, int extra) {
        if (dataType == SoLibNativeMethodWrapper.SYNC_GPS_COMPLETE) {
            if (result == 0) {
                GpsCallBack.onSyncSuccess();
            } else {
                GpsCallBack.onSyncFailed();
            }
        } else if (result != 0) {
            GpsCallBack.onGetGpsInfo(dataType, null);
        }
    }

    public static void handleJsonResult(int dataType, byte[] value, int valueLen) {
        GpsCallBack.onGetGpsInfo(dataType, ByteDataConvertUtil.bytetoString(value));
    }

    static boolean isGpsType(int dataType) {
        switch (dataType) {
            case 312:
            case 313:
            case 314:
            case SoLibNativeMethodWrapper.SYNC_GPS_COMPLETE:
                return true;
        }
        return false;
    }
}
