/*
 * Gives a do-nothing implementation of the BLE device contract. Most getters return null, zero or
 * a fixed string, and the setters, init, connect, close and disConnect do nothing. Only two
 * members read real state. isConnect asks BLEManager whether a link is up, and the static isBind
 * returns the bind flag held by ProtocolUtils. A subclass can override just the members it needs
 * and keep these defaults for the rest.
 */
package com.garmevio.odmframework.device.bledevice;

import com.garmevio.odmframework.ODMCard;
import com.vallelia.ble.BLEManager;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

public class BaseADDevice implements BaseBleDevice {

    public String getProvider() {
        return "example_provider";
    }

    public String getDeveloperName() {
        return null;
    }

    public String getDeveloperEmail() {
        return null;
    }

    public String getDeveloperPhone() {
        return "00000000000";
    }

    public String getId() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    @Override
    public ODMCard init(Object... objects) {
        return null;
    }

    public Object get(String s) {
        return null;
    }

    @Override
    public void set(String s, Object o) {

    }

    public Object remove(String s) {
        return null;
    }

    public void destroy() {

    }

    public int getInt(String s) {
        return 0;
    }

    public void setInt(String s, int i) {

    }

    public String getString(String s) {
        return null;
    }

    public void setString(String s, String s1) {

    }

    public float getFloat(String s) {
        return 0;
    }

    public void setFloat(String s, float v) {

    }

    @Override
    public void connect(String deviceAddress) {

    }

    @Override
    public void close() {

    }

    @Override
    public void disConnect() {

    }

    @Override
    public boolean isConnect() {
        // The answer comes from BLEManager's own state, not from anything this object stores,
        // because connect here records nothing.
        return BLEManager.isConnected();
    }

    @Override
    @Deprecated
    public void sendData(byte[] bytes) {

    }

    @Override
    @Deprecated
    public void receiveData(byte[] bytes) {

    }


    /**
     * Static, so the bind state can be read without creating a device instance.
     */
    public static boolean isBind() {
        return ProtocolUtils.getIsBind();
    }

}
