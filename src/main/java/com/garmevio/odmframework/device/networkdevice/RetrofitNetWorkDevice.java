/*
 * Implements INetWorkDevice through its raw type, so parameters and callbacks are untyped Map and
 * BaseCallback. Every method here has an empty body or returns a constant: the request methods do
 * nothing, the getters give null or zero, and init returns null.
 */
package com.garmevio.odmframework.device.networkdevice;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.callback.BaseCallback;

import java.util.Map;

/**
 * Declared against the raw INetWorkDevice, so the overrides below take raw Map and BaseCallback.
 */
public class RetrofitNetWorkDevice implements INetWorkDevice {
    @Override
    public void requestGet(Map map, BaseCallback callback) {

    }

    @Override
    public void requestPost(Map map, BaseCallback callback) {

    }

    public String getProvider() {
        return null;
    }

    public String getDeveloperName() {
        return null;
    }

    public String getDeveloperEmail() {
        return null;
    }

    public String getDeveloperPhone() {
        return null;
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

    /**
     * Callers that use the returned card must handle null.
     */
    @Override
    public ODMCard init(Object... params) {
        return null;
    }

    public Object get(String key) {
        return null;
    }

    @Override
    public void set(String key, Object value) {

    }

    public Object remove(String key) {
        return null;
    }

    public void destroy() {

    }

    public int getInt(String key) {
        return 0;
    }

    public void setInt(String key, int value) {

    }

    public String getString(String key) {
        return null;
    }

    public void setString(String key, String value) {

    }

    public float getFloat(String key) {
        return 0;
    }

    public void setFloat(String key, float value) {

    }
}
