/*
 * Converts control events sent by the device into app callbacks. Each protocol type in
 * handleIntResult maps to one call on DeviceControlAppCallBack. Types 551 to 563 become a
 * DeviceControlEventType such as START or VOLUME_UP. Types 570 to 574 signal find-phone, anti-lost
 * and SOS state with a boolean and a fixed second argument of 0. Neither result nor errorCode is
 * read, so the event fires whatever status the native layer reports. JSON results produce no
 * callback, and is0x07DeviceControlType decides which command types this handler owns.
 */
package com.vallelia.ble.protocol.handler;

import com.vallelia.ble.callback.DeviceControlAppCallBack;

final class DeviceControlHandler {
    /**
     * Types map one to one; e.g. 558 raises VOLUME_UP and 559 VOLUME_DOWN, and a type with no case
     * raises nothing.
     */
    public static void handleIntResult(int protocolType, int result, int errorCode) {
        switch (protocolType) {
            case 551:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.START);
                break;
            case 552:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.PAUSE);
                break;
            case 553:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.STOP);
                break;
            case 554:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.PREVIOUS);
                break;
            case 555:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.NEXT);
                break;
            case 556:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.TAKE_ONE_PHOTO);
                break;
            case 557:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.TAKE_MULTI_PHOTO);
                break;
            case 558:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.VOLUME_UP);
                break;
            case 559:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.VOLUME_DOWN);
                break;
            case 560:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.OPEN_CAMERA);
                break;
            case 561:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.CLOSE_CAMERA);
                break;
            case 562:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.ANSWER_PHONE);
                break;
            case 563:
                DeviceControlAppCallBack.onControlEvent(DeviceControlAppCallBack.DeviceControlEventType.REJECT_PHONE);
                break;
            // 570 and 571 are a start/stop pair for find-phone, passing true and then false; 572
            // and 573 do the same for the anti-lost notice.
            case 570:
                DeviceControlAppCallBack.onFindPhone(true, 0);
                break;
            case 571:
                DeviceControlAppCallBack.onFindPhone(false, 0);
                break;
            case 572:
                DeviceControlAppCallBack.onAntiLostNotice(true, 0);
                break;
            case 573:
                DeviceControlAppCallBack.onAntiLostNotice(false, 0);
                break;
            // Only the true form of the SOS callback is raised here; no type in this switch sends
            // false.
            case 574:
                DeviceControlAppCallBack.onOneKeySOS(true, 0);
                break;
        }
    }

    public static void handleJsonResult(int protocolType, byte[] jsonData, int errorCode) {
    }

    /**
     * Includes 550, 575 and 576, which pass this test but have no case in handleIntResult, so they
     * raise no callback.
     */
    static boolean is0x07DeviceControlType(int cmdType) {
        switch (cmdType) {
            case 550:
            case 551:
            case 552:
            case 553:
            case 554:
            case 555:
            case 556:
            case 557:
            case 558:
            case 559:
            case 560:
            case 561:
            case 562:
            case 563:
            case 570:
            case 571:
            case 572:
            case 573:
            case 574:
            case 575:
            case 576:
                return true;
        }
        return false;
    }
}
