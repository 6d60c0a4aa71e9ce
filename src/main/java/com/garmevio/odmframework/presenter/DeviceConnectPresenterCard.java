/*
 * Passes a MAC address straight to connect on the device object the base constructor creates.
 */
package com.garmevio.odmframework.presenter;

public class DeviceConnectPresenterCard extends BaseDevicePresenterCard {

    public DeviceConnectPresenterCard() {
    }

    public void connect(String macAddress) {
        baseADDevice.connect(macAddress);
    }
}
