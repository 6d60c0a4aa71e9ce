/*
 * No-op adapter for the BLE library's app exchange-data callback. Every method of
 * AppExchangeDataCallBack.ICallBack is overridden with an empty body, so a subclass overrides only
 * what it needs. It can pick from the device's replies to start, ongoing, stop, pause and resume
 * requests, or from the device-initiated stop, pause and resume notices.
 */
package com.garmevio.odmframework.callback;

import com.vallelia.ble.callback.AppExchangeDataCallBack;
import com.vallelia.ble.protocol.model.AppExchangeDataIngDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataPauseDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataResumeDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStartDeviceReplyData;
import com.vallelia.ble.protocol.model.AppExchangeDataStopDeviceReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopPara;

public class BaseAppExchangeDataCallBack implements AppExchangeDataCallBack.ICallBack {
  /**
   * Each body is empty, so any event a subclass does not override is silently dropped.
   */
  @Override public void onReplyExchangeDataStart(AppExchangeDataStartDeviceReplyData data) {

  }

  @Override public void onReplyExchangeDateIng(AppExchangeDataIngDeviceReplyData data) {

  }

  @Override public void onReplyExchangeDateStop(AppExchangeDataStopDeviceReplyData data) {

  }

  @Override public void onReplyExchangeDatePause(AppExchangeDataPauseDeviceReplyData data) {

  }

  @Override public void onReplyExchangeDateResume(AppExchangeDataResumeDeviceReplyData data) {

  }

  @Override public void onDeviceNoticeAppStop(DeviceNoticeAppExchangeDataStopPara para) {

  }

  @Override public void onDeviceNoticeAppPause(DeviceNoticeAppExchangeDataPausePara para) {

  }

  @Override public void onDeviceNoticeAppResume(DeviceNoticeAppExchangeDataResumePara para) {

  }
}
