/*
 * Holds the three values an update needs: the firmware file path, the target MAC address and a
 * device id. Setters return this so calls can be chained, and DFUManager rejects a config with any
 * of them empty.
 */
package com.vallelia.ble.dfu;

public class DFUConfig {
    private String filePath;
    private String macAddress;
    private String deviceId;


    public String getFilePath() {
        return filePath;
    }

    public DFUConfig setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public DFUConfig setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public DFUConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }


}
