/*
 * Empty implementation of the library's connection callback. Subclasses override only the stages
 * they need: start, connecting, success, failure, break, DFU mode or init completed.
 */
package com.garmevio.odmframework.callback;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;

public class BaseConnCallBack implements ConnectCallBack.ICallBack{
  @Override public void onConnectStart() {

  }
  @Override public void onConnecting() {

  }
  @Override public void onConnectSuccess() {

  }
  @Override public void onConnectFailed() {

  }
  @Override public void onConnectBreak() {

  }
  @Override public void onInDfuMode(BLEDevice bleDevice) {

  }
  @Override public void onInitCompleted() {

  }
}
