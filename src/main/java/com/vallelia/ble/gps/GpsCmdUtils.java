/*
 * Public GPS API that passes each call to the package-private command wrapper, which sends it to
 * the device through the native library. The sync start reports through the GPS callbacks, and the
 * parameter setup can load a saved configuration. The setters and queries return nothing, so the
 * wrapper's status code is dropped. Every AGPS file transfer method returns the native status code
 * unchanged.
 */
package com.vallelia.ble.gps;

import com.vallelia.ble.data.manage.SPDataUtils;
import com.vallelia.ble.gps.callback.GpsCallBack;
import com.vallelia.ble.gps.model.ConfigGPS;
import com.vallelia.ble.gps.model.ConnParam;
import com.vallelia.ble.gps.model.ControlGps;
import com.vallelia.ble.gps.model.GpsHotStartParam;

/************************************************************
 *
 * GPS命令工具类
 *
 ************************************************************/
public class GpsCmdUtils {

    /**
     * @name 开始同步GPS数据
     **/
    public static void startSyncGpsData() {
        // The start callback fires before the native call, so a failed start reports onSyncStart
        // and then onSyncFailed. A result of 0 is treated as success and adds no further callback
        // here.
        GpsCallBack.onSyncStart();
        if (GpsCmdWrapper.startSyncGpsData() != 0) {
            GpsCallBack.onSyncFailed();
        }
    }

    /**
     * @name 设置GPS参数(无已保存参数时使用默认值)
     **/
    public static void setDefaultGpsPara() {
        // A saved configuration always takes priority. The fixed defaults below are used only when
        // nothing has been saved.
        ConfigGPS config = SPDataUtils.getInstance().getGpsConfigPara();
        if (config == null) {
            config = new ConfigGPS();
            config.startMode = 2;
            config.operationMode = 1;
            config.cycleMS = 1000;
            config.gnsValue = 1;
        }
        // Whichever config is chosen is sent, but it is not saved back here.
        setGpsParas(config);
    }

    /**
     * @name 设置GPS参数
     **/
    public static void setGpsParas(ConfigGPS config) {
        // The wrapper's status code is not passed back, so the caller cannot see a failed write.
        GpsCmdWrapper.setGpsParas(config);
    }

    /**
     * @name 控制GPS
     **/
    public static void setControlGps(ControlGps control) {
        GpsCmdWrapper.setControlGps(control);
    }

    /**
     * @name 设置GPS连接参数
     **/
    public static void setConnParam(ConnParam connParam) {
        GpsCmdWrapper.setConnParam(connParam);
    }

    /**
     * @name 获取一次GPS数据信息
     **/
    public static void getGpsInfo() {
        // Only sends the request. Any GPS data that comes back is not returned by this call.
        GpsCmdWrapper.getGpsInfo();
    }

    /**
     * @name 获取GPS热启动参数
     **/
    public static void getGpsHotPara() {
        GpsCmdWrapper.getGpsHotPara();
    }

    /**
     * @name 获取GPS状态信息
     **/
    public static void getGpsStatus() {
        GpsCmdWrapper.getGpsStatus();
    }

    /**
     * @name 设置GPS热启动参数
     **/
    public static void setGpsHotPara(GpsHotStartParam para) {
        GpsCmdWrapper.setGpsHotPara(para);
    }

    /**
     * @name 开始传输agps文件
     **/
    public static int startTranAgpsFile() {
        // The AGPS transfer methods below return the native status code, so callers can check each
        // step.
        return GpsCmdWrapper.startTranAgpsFile();
    }

    /**
     * @name 继续传输agps文件
     **/
    public static int continueTranAgpsFile() {
        return GpsCmdWrapper.continueTranAgpsFile();
    }

    /**
     * @name 停止传输agps文件
     **/
    public static int stopTranAgpsFile() {
        return GpsCmdWrapper.stopTranAgpsFile();
    }

    /**
     * @name 是否开始传输agps文件
     **/
    public static boolean isStartTranAgpsFile() {
        return GpsCmdWrapper.isStartTranAgpsFile();
    }

    /**
     * @name 设置agps文件数据缓存区域
     **/
    public static int setTranAgpsFileBuff(byte[] buff, int len) {
        // The buffer and length go to the native library as given, with no check on length against
        // the buffer size.
        return GpsCmdWrapper.setTranAgpsFileBuff(buff, len);
    }

    /**
     * @name 设置agps文件传输的PRN
     **/
    public static int setTranAgpsFilePRN(int prn) {
        // The wrapper names this value index.
        return GpsCmdWrapper.setTranAgpsFilePRN(prn);
    }

    /**
     * @name 传输agps文件时数据发送完成
     **/
    public static int tranAgpsFileSendOneDataComplete() {
        return GpsCmdWrapper.tranAgpsFileSendOneDataComplete();
    }

}
