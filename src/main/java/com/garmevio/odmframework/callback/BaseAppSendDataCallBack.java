/*
 * No-op adapter for the library's send-data callback, so subclasses override only success or
 * failure for a data type.
 */
package com.garmevio.odmframework.callback;

import com.vallelia.ble.callback.AppSendDataCallBack;

public class BaseAppSendDataCallBack implements AppSendDataCallBack.ICallBack {

   @Override public void onSuccess(AppSendDataCallBack.DataType dataType) {

   }

   @Override public void onFailed(AppSendDataCallBack.DataType dataType) {

   }

}
