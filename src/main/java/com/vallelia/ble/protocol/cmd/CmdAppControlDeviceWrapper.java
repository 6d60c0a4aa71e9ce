/*
 * Sends app control commands to the watch through SoLibNativeMethodWrapper and discards every
 * result. Music, camera and find-device commands are bare system events: sysEvtSet gets 0x2400, a
 * code from 500 to 505 and two zeros, so the code alone picks the action. Blood-pressure commands
 * instead serialise a parameter object with Gson and write it as JSON under code 127.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.BloodPressureMeasurePara;

class CmdAppControlDeviceWrapper {
    /**
     * App进入音乐控制模式指令
     */
    public static void enterMusicMode() {
        // Codes pair up as enter/exit: 500/501 music, 502/503 camera, 504/505 find device. No mode
        // state is kept here, so an exit can be sent without a matching enter.
        SoLibNativeMethodWrapper.sysEvtSet(0x2400, 500, 0, 0);
    }

    /**
     * App退出音乐控制模式指令
     */
    public static void exitMusicMode() {
        SoLibNativeMethodWrapper.sysEvtSet(0x2400, 501, 0, 0);
    }

    /**
     * App进入拍照模式
     */
    public static void enterCameraMode() {
        SoLibNativeMethodWrapper.sysEvtSet(0x2400, 502, 0, 0);
    }

    /**
     * App退出拍照模式
     */
    public static void exitCameraMode() {
        SoLibNativeMethodWrapper.sysEvtSet(0x2400, 503, 0, 0);
    }

    /**
     * 开始单次运动模式
     */
    @Deprecated
    public static void enterOnceSportMode() {

    }

    /**
     * 停止单次运动模式
     */
    @Deprecated
    public static void exitOnceSportMode() {

    }

    /**
     * App开始查找手环指令
     */
    public static void startFindDevice() {
        SoLibNativeMethodWrapper.sysEvtSet(0x2400, 504, 0, 0);
    }

    /**
     * App停止查找手环
     */
    public static void stopFindDevice() {
        SoLibNativeMethodWrapper.sysEvtSet(0x2400, 505, 0, 0);
    }

    /**
     * 手表硬件操作数据
     */
    @Deprecated
    public static void controlHardWare(long currentPage, long hardControlId) {

    }

    /**
     * 手表上开始血压测试
     */
    public static void startMeasureBloodPressure() {
        // A new para is built on each call and only flag is set, so every other field is
        // serialised as BloodPressureMeasurePara initialises it.
        BloodPressureMeasurePara para = new BloodPressureMeasurePara();
        para.flag = 1;
        String json = new Gson().toJson(para);
        // All three blood-pressure calls share code 127, so flag (1 start, 2 stop, 3 fetch) is the
        // only thing that tells them apart.
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.stringToByte(json), 127);
    }

    /**
     * 手表上停止血压测试
     */
    public static void stopMeasureBloodPressure() {
        BloodPressureMeasurePara para = new BloodPressureMeasurePara();
        para.flag = 2;
        String json = new Gson().toJson(para);
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.stringToByte(json), 127);
    }

    /**
     * 手表上获取血压测试数据
     */
    public static void getBloodPressureData() {
        BloodPressureMeasurePara para = new BloodPressureMeasurePara();
        para.flag = 3;
        String json = new Gson().toJson(para);
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.stringToByte(json), 127);
    }

    @Deprecated
    public static void openANCS() {

    }

    @Deprecated
    public static void closeANCS() {

    }
}
