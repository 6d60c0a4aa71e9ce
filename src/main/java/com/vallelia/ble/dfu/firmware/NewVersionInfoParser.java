/*
 * Turns a JSON string into a CheckNewVersionResponse through GsonUtil, logging the raw input
 * first. Any parsing exception is logged and yields null, so callers must check for null.
 */
package com.vallelia.ble.dfu.firmware;

import com.vallelia.ble.common.GsonUtil;
import com.vallelia.ble.logs.LogTool;

/**
 * Parser new version info from json string
 *
 */
class NewVersionInfoParser {


    static CheckNewVersionResponse parse(String jsonObject){

        LogTool.p(FirmwareConstants.LOG_TAG,jsonObject);

        CheckNewVersionResponse response;

        try {
            response = GsonUtil.analysisJsonToObject(jsonObject, CheckNewVersionResponse.class);
        }catch (Exception e){
            LogTool.e(FirmwareConstants.LOG_TAG,e.toString());

            response = null;
        }

        return response;
    }
}
