/*
 * Decodes JSON results of the data-exchange protocol and forwards each one to a typed callback.
 * Every handled case takes the same path: the bytes become a string, a fresh Gson parses it into
 * the model class for that protocol type, and the object goes to a static callback method. Odd
 * types 601 to 609 carry device replies to exchanges the app started, and 610, 612 and 614 carry
 * device notices to the app; all of these go to AppExchangeDataCallBack. Even types 620 to 628
 * describe exchanges started on the device and go to DeviceExchangeDataCallBack. Integer results
 * produce no callback.
 */
package com.vallelia.ble.protocol.handler;

import com.google.gson.Gson;
import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.callback.DeviceExchangeDataCallBack;
import com.vallelia.ble.common.ByteDataConvertUtil;
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;

final class DataExchangeHandler {

    /**
     * Int results for this protocol reach no listener; only JSON results do.
     */
    public static void handleIntResult(int protocolType, int result, int errorCode) {

    }

    /**
     * The protocol type alone picks the model class. Gson parses the payload into that class
     * whatever its shape, and fields missing from the JSON keep their default values.
     */
    public static void handleJsonResult(int protocolType, byte[] jsonData, int result) {
        // Declared once outside the switch so every case can reuse the same two locals.
        String jsonStr;
        Gson gson;
        switch (protocolType) {
            // Reply to the app's start request. 603, 605, 607 and 609 follow with the ongoing,
            // stop, pause and resume reply models, in that order.
            case 601:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                AppExchangeDataStartDeviceReplyData appExchangeDataStartReplyData = gson.fromJson(jsonStr, AppExchangeDataStartDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDataStart(appExchangeDataStartReplyData);
                break;
            case 603:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                AppExchangeDataIngDeviceReplyData exchangeDataIngPara = gson.fromJson(jsonStr, AppExchangeDataIngDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDateIng(exchangeDataIngPara);
                break;
            case 605:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                AppExchangeDataStopDeviceReplyData exchangeDataStopPara = gson.fromJson(jsonStr, AppExchangeDataStopDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDateStop(exchangeDataStopPara);
                break;
            case 607:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                AppExchangeDataPauseDeviceReplyData exchangeDataPausePara = gson.fromJson(jsonStr, AppExchangeDataPauseDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDatePause(exchangeDataPausePara);
                break;
            case 609:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                AppExchangeDataResumeDeviceReplyData exchangeDataResumePara = gson.fromJson(jsonStr, AppExchangeDataResumeDeviceReplyData.class);
                AppExchangeDataCallBack.onReplyAppExchangeDateResume(exchangeDataResumePara);
                break;
            // From here the device notifies the app: 610 pause, 612 resume and 614 stop. These
            // still go through AppExchangeDataCallBack, but to its onDeviceNoticeApp methods.
            case 610:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                DeviceNoticeAppExchangeDataPausePara deviceNoticeAppPausePara = gson.fromJson(jsonStr, DeviceNoticeAppExchangeDataPausePara.class);
                AppExchangeDataCallBack.onDeviceNoticeAppPause(deviceNoticeAppPausePara);
                break;
            case 612:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                DeviceNoticeAppExchangeDataResumePara deviceNoticeAppResumePara = gson.fromJson(jsonStr, DeviceNoticeAppExchangeDataResumePara.class);
                AppExchangeDataCallBack.onDeviceNoticeAppResume(deviceNoticeAppResumePara);
                break;
            case 614:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                DeviceNoticeAppExchangeDataStopPara deviceNoticeAppStopPara = gson.fromJson(jsonStr, DeviceNoticeAppExchangeDataStopPara.class);
                AppExchangeDataCallBack.onDeviceNoticeAppStop(deviceNoticeAppStopPara);
                break;
            // Exchanges started on the device: 620 start, 622 ongoing, 624 stop, 626 pause and 628
            // resume, each delivered to DeviceExchangeDataCallBack.
            case 620:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                DeviceExchangeDataStartPara deviceExchangeDataStartPara = gson.fromJson(jsonStr, DeviceExchangeDataStartPara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataStart(deviceExchangeDataStartPara);
                break;
            case 622:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                DeviceExchangeDataIngPara deviceExchangeDataIngPara = gson.fromJson(jsonStr, DeviceExchangeDataIngPara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataIng(deviceExchangeDataIngPara);
                break;
            case 624:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                DeviceExchangeDataStopPara deviceExchangeDataStopPara = gson.fromJson(jsonStr, DeviceExchangeDataStopPara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataStop(deviceExchangeDataStopPara);
                break;
            case 626:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                DeviceExchangeDataPausePara deviceExchangeDataPausePara = gson.fromJson(jsonStr, DeviceExchangeDataPausePara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataPause(deviceExchangeDataPausePara);
                break;
            case 628:
                jsonStr = ByteDataConvertUtil.bytetoString(jsonData);
                gson = new Gson();
                DeviceExchangeDataResumePara deviceExchangeDataResumePara = gson.fromJson(jsonStr, DeviceExchangeDataResumePara.class);
                DeviceExchangeDataCallBack.onDeviceExchangeDataResume(deviceExchangeDataResumePara);
                break;
        }
    }

    /**
     * Covers 600 to 615 and 620 to 629. Some of these pass this test but have no case in
     * handleJsonResult, so they yield no callback: the even app-side codes such as 600 and 602,
     * the odd codes 611, 613 and 615, and the odd device-side codes 621 to 629.
     */
    static boolean is0x10DataExchangeType(int cmdType) {
        switch (cmdType) {
            case 600:
            case 601:
            case 602:
            case 603:
            case 604:
            case 605:
            case 606:
            case 607:
            case 608:
            case 609:
            case 610:
            case 611:
            case 612:
            case 613:
            case 614:
            case 615:
            case 620:
            case 621:
            case 622:
            case 623:
            case 624:
            case 625:
            case 626:
            case 627:
            case 628:
            case 629:
                return true;
        }
        return false;
    }
}
