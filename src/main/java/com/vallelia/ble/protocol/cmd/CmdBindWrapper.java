/*
 * Sends binding commands and returns the native layer's int result to the caller. bind and
 * setBindAuth serialise their model with Gson, convert it with getJsonByte and write it under 0xc8
 * and 0xca respectively. unbind is a bare 0x2400 system event with code 201 and two zero
 * arguments.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.BindAuth;
import com.vallelia.ble.protocol.model.BindPara;

class CmdBindWrapper {

    /**
     * 向设备发送绑定信息
     */
    public static int bind(BindPara bindPara) {
        String json = new Gson().toJson(bindPara);
        return SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(json), 0xc8);
    }

    /**
     * 取消绑定
     */
    public static void cancelBind() {

    }

    /**
     * 发送解绑指令
     */
    public static int unbind() {
        return SoLibNativeMethodWrapper.sysEvtSet(0x2400, 201, 0x00, 0x00);
    }

    /**
     * 发送授权码
     */
    public static int setBindAuth(BindAuth bindAuth) {
        String json = new Gson().toJson(bindAuth);
        return SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(json), 0xca);
    }
}
