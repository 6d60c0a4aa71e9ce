/*
 * Network device for sleep data, with results typed as SleepBean. getSleep delegates to
 * requestGet, which assembles the three query keys of the sleep recovery endpoint; the POST path
 * and the card accessors have empty bodies or return null or zero.
 */
package com.garmevio.odmframework.device.networkdevice;

import com.garmevio.odmframework.ODMCard;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.SleepBean;

import java.util.HashMap;
import java.util.Map;

public class SleepNetWork implements INetWorkDevice<SleepBean> {

    @Override
    public void requestGet(Map<String, String> params, BaseCallback<SleepBean> callback) {
        // Keys mirror the userId, fromDate and endDate query names of getSleep in ISleepNetWork
        // and RetrofitNetWork.
        Map<String, String> query = new HashMap<>();
        query.put("userId", "user@mail.example");
        query.put("fromDate", " ");
        query.put("endDate", " ");
    }


    /**
     * The body is empty, so a caller's callback is never invoked here.
     */
    @Override
    public void requestPost(Map<String, String> params, BaseCallback<SleepBean> callback) {

    }

    public void getSleep(){
        // Passing null for both arguments works because requestGet reads neither params nor
        // callback.
        requestGet(null, null);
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
     * init returns null, so callers cannot chain on its result.
     */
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
}
