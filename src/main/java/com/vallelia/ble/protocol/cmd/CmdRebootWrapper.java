/*
 * Reboots the device with a 0x2400 system event, code 403, and two zero arguments.
 */
package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

class CmdRebootWrapper {
    /**
     * 重启设备指令
     */
    public static void reBoot() {
        SoLibNativeMethodWrapper.sysEvtSet(0x2400, 403, 0x00, 0x00);
    }
}
