/*
 * Turns GPS requests into native library calls. Settings objects are serialized with Gson to JSON
 * bytes and written under a numeric code that identifies the payload. Queries raise a system event
 * that pairs a fixed group value with a per-query code. AGPS transfer calls go straight to the
 * native methods of the same names. Each method returns the native status code.
 */
package com.vallelia.ble.gps;

import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.common.GsonUtil;
import com.vallelia.ble.gps.model.ConfigGPS;
import com.vallelia.ble.gps.model.ConnParam;
import com.vallelia.ble.gps.model.ControlGps;
import com.vallelia.ble.gps.model.GpsHotStartParam;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

/************************************************************
 *
 * GPS命令组装类
 *
 ************************************************************/
class GpsCmdWrapper {

    /**
     * @name 开始同步GPS数据
     **/
    static int startSyncGpsData() {
        return SoLibNativeMethodWrapper.startSyncGpsData();
    }

    /**
     * @name 设置GPS参数
     **/
    static int setGpsParas(ConfigGPS config) {
        // The config becomes a JSON string, is converted to bytes, and is written under code 155.
        // The other setters follow the same pattern with codes 156 to 158, so the code is what
        // tells the payloads apart.
        String json = GsonUtil.toJson(config);
        return SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(json), 155);
    }

    /**
     * @name 获取一次GPS数据信息
     **/
    static int getGpsInfo() {
        // The three queries share the first argument 9472 and differ only in the second: 312 here,
        // 313 for hot-start parameters and 314 for status.
        return SoLibNativeMethodWrapper.sysEvtSet(9472, 312);
    }

    /**
     * @name 获取GPS热启动参数
     **/
    static int getGpsHotPara() {
        return SoLibNativeMethodWrapper.sysEvtSet(9472, 313);
    }

    /**
     * @name 获取GPS状态信息
     **/
    static int getGpsStatus() {
        return SoLibNativeMethodWrapper.sysEvtSet(9472, 314);
    }

    /**
     * @name 设置GPS热启动参数
     **/
    static int setGpsHotPara(GpsHotStartParam para) {
        String json = GsonUtil.toJson(para);
        // Code 158 sets hot-start parameters, while a hot-start query uses event 313 instead.
        return SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(json), 158);
    }

    /**
     * @name 控制GPS
     **/
    static int setControlGps(ControlGps control) {
        String json = GsonUtil.toJson(control);
        return SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(json), 156);
    }

    /**
     * @name 设置GPS连接参数
     **/
    static int setConnParam(ConnParam connParam) {
        String json = GsonUtil.toJson(connParam);
        return SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(json), 157);
    }

    /**
     * @name 开始传输agps文件
     **/
    static int startTranAgpsFile() {
        return SoLibNativeMethodWrapper.startTranAgpsFile();
    }

    /**
     * @name 继续传输agps文件
     **/
    static int continueTranAgpsFile() {
        return SoLibNativeMethodWrapper.continueTranAgpsFile();
    }

    /**
     * @name 停止传输agps文件
     **/
    static int stopTranAgpsFile() {
        return SoLibNativeMethodWrapper.stopTranAgpsFile();
    }

    /**
     * @name 是否开始传输agps文件
     **/
    static boolean isStartTranAgpsFile() {
        return SoLibNativeMethodWrapper.isStartTranAgpsFile();
    }

    /**
     * @name 设置agps文件数据缓存区域
     **/
    static int setTranAgpsFileBuff(byte[] buff, int len) {
        return SoLibNativeMethodWrapper.setTranAgpsFileBuff(buff, len);
    }

    /**
     * @name 设置agps文件传输的PRN
     **/
    static int setTranAgpsFilePRN(int index) {
        // The same value is called prn in the public API.
        return SoLibNativeMethodWrapper.setTranAgpsFilePRN(index);
    }

    /**
     * @name 传输agps文件时数据发送完成
     **/
    static int tranAgpsFileSendOneDataComplete() {
        return SoLibNativeMethodWrapper.tranAgpsFileSendOneDataComplete();
    }

}
