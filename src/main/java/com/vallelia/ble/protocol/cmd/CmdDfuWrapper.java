/*
 * Enters DFU mode via the two-argument sysEvtSet(0x2400, 400) and returns the native int result.
 */
package com.vallelia.ble.protocol.cmd;

import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;

class CmdDfuWrapper {
    public static int enterDfuMode() {
        //进入DFU模式
        return SoLibNativeMethodWrapper.sysEvtSet(0x2400, 400);
    }
}
