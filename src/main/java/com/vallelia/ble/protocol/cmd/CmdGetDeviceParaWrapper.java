/*
 * Requests the do-not-disturb settings with a 0x2500 system event, code 0x013c (316), and two zero
 * arguments.
 */
package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

class CmdGetDeviceParaWrapper {
    /**
     * 获取勿扰模式参数信息
     */
    public static void getDoNotDisturbPara() {
        int cmdId = 0x013c;
        SoLibNativeMethodWrapper.sysEvtSet(0x2500, cmdId, 0x00, 0x00);
    }
}
