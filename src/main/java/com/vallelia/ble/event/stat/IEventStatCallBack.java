/*
 * Callback interface with no-argument success and failure methods.
 */
package com.vallelia.ble.event.stat;

public interface IEventStatCallBack {
    void onSuccess();
    void onFailed();
}
