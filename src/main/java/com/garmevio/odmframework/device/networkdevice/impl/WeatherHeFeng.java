/*
 * Network device whose only working path is requestGet. That method reads a stored location string
 * from SPUtils and passes it, with the caller's callback, to the shared RetrofitClient weather
 * request, so the result reaches the caller only through that callback. The URL parameters are not
 * used. The identity getters, init and the key-value accessors return null or 0 or do nothing, and
 * requestPost never calls its callback.
 */
package com.garmevio.odmframework.device.networkdevice.impl;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.RetrofitClient;
import com.garmevio.odmframework.device.networkdevice.INetWorkDevice;
import com.vallelia.library.utils.SPUtils;

import java.util.Map;

public class WeatherHeFeng implements INetWorkDevice<String> {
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

    @Override
    public ODMCard init(Object... initParm) {
        return null;
    }

    public Object get(String key) {
        return null;
    }

    @Override
    public void set(String key, Object att) {

    }

    public Object remove(String key) {
        return null;
    }

    public void destroy() {

    }

    public int getInt(String key) {
        return 0;
    }

    public void setInt(String key, int att) {

    }

    public String getString(String key) {
        return null;
    }

    public void setString(String key, String att) {

    }

    public float getFloat(String key) {
        return 0;
    }

    public void setFloat(String key, float att) {

    }

    @Override
    public void requestGet(Map<String, String> urlParam, BaseCallback<String> callback){
        // Falls back to an empty string when no location has been stored. The cast assumes the
        // stored value is a String and throws ClassCastException if it is not.
        String location = (String) SPUtils.get("LOCATION_POINT_KEY","");
        RetrofitClient.getInstance().getWeather(location,callback);
    }

    @Override
    public void requestPost(Map<String, String> urlParam, BaseCallback<String> callback){

    }
}
