/*
 * Queries the device for information; each method sends a request and returns nothing. Most
 * queries are 0x2500 system events with a command code and two zero arguments: 300 to 305 and 311.
 * The software-version summary uses the two-argument sysEvtSet form with 0x013b. HID info and
 * activity count call writeJsonData with only a code, 0x136 and 0x135, and carry no payload.
 */
package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

class CmdGetDeviceInfoWrapper {
    /**
     * 获取手环基本信息
     */
    public static void getBasicInfo() {
        int cmdId = 301;
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, cmdId, 0x00, 0x00);
    }

    /**
     * 获取手环功能列表
     */
    public static void getFunctionTables() {
        int cmdId = 302;
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, cmdId, 0x00, 0x00);
    }

    /**
     * 获取手环用户功能列表
     */
    public static void getUserFunctionTables() {
        int cmdId = 303;
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, cmdId, 0x00, 0x00);
    }

    /**
     * 获取手环扩展功能列表
     */
    public static void getExFunctionTables() {
        // 311 breaks the 300–305 run used by the other table and info requests.
        int cmdId = 311;
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, cmdId, 0x00, 0x00);
    }


    /**
     * 获取手表当前时间
     */
    public static void getTime() {
        int cmdId = 305;
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, cmdId, 0x00, 0x00);
    }

    /**
     * 获取设备MAC地址
     */
    public static void getMacAddress() {
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, 300, 0x00, 0x00);
    }


    /**
     * 获取电量信息
     */
    @Deprecated
    public static void getBatteryInfo() {

    }

    /**
     * 获取序列号信息
     */
    @Deprecated
    public static void getSNInfo() {

    }

    /**
     * 获取通知开关状态
     */
    @Deprecated
    public static void getNoticeSwitchState() {

    }

    /**
     * 请求实时数据
     */
    public static void getLiveData() {
        int cmdId = 304;
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, cmdId, 0x00, 0x00);
    }

    /**
     * 获取HID信息
     */
    public static void getHIDInfo() {
        // In decimal, 0x136 is 310 and 0x135 is 309, just below the extended-table code 311.
        SoLibNativeMethodWrapper.writeJsonData(0x136);
    }

    /**
     * 获取健康数据条数信息
     */
    public static void getActivityCount() {
        SoLibNativeMethodWrapper.writeJsonData(0x135);
    }
    /**
     * 查询设备软件版本汇总信息
     */
    public static void getDeviceSummarySoftVersionInfo() {
        // 0x013b is 315, one below the do-not-disturb query 0x013c (316).
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, 0x013b);
    }

}
