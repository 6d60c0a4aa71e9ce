/*
 * Default handler for device-to-app control callbacks that only logs control events and ignores
 * find-phone, SOS and anti-lost notices.
 */
package com.garmevio.odmframework.callback;

import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.library.utils.DebugLog;

public class BaseDeviceControlAppCallBack implements DeviceControlAppCallBack.ICallBack {
  @Override public void onControlEvent(DeviceControlAppCallBack.DeviceControlEventType eventType) {
    // Only the event type's text is logged; nothing else reacts to the event unless a subclass
    // overrides this.
    DebugLog.d(eventType.toString());
  }

  @Override public void onFindPhone(boolean isEnabled, long outTime) {

  }

  @Override public void onOneKeySOS(boolean isEnable, long time) {

  }

  @Override public void onAntiLostNotice(boolean isEnalbe, long time) {

  }
}
