/*
 * Serialises a WeatherInfo to JSON with Gson, converts it with getJsonByte and writes it to the
 * device through writeJsonData under code 0x99.
 */
package com.vallelia.ble.protocol.cmd;

import com.google.gson.Gson;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.handler.SoLibNativeMethodWrapper;
import com.vallelia.ble.protocol.model.WeatherInfo;

class CmdAppSendDataWrapper {
    /**
     * app端向设备设置天气情况
     */
    public static void setWeatherData(WeatherInfo weatherInfo) {
        String json = new Gson().toJson(weatherInfo);
        SoLibNativeMethodWrapper.writeJsonData(ByteDataConvertUtil.getJsonByte(json), 0x99);
    }
}
