/*
 * Fixed-value PresenterCard: identity getters return constants or names taken from the runtime
 * class, init returns null, and every attribute accessor returns null or 0 or does nothing.
 * Nothing is stored, so set followed by get still yields null.
 */
package com.garmevio.odmframework.presenter;

import com.garmevio.odmframework.ODMCard;

/**
 * 实现接口，代表了一个层面
 */
public class LywPresenterCard implements  PresenterCard{


    public String getProvider() {
        return "sample_dev";
    }

    public String getDeveloperName() {
        return "sample_dev";
    }

    public String getDeveloperEmail() {
        return null;
    }

    public String getDeveloperPhone() {
        return "00000000000";
    }

    /**
     * getClass() makes a subclass report its own fully qualified name here and its simple name in
     * getName.
     */
    public String getId() {
        return getClass().getName();
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getVersion() {
        return "1.0";
    }

    @Override
    public ODMCard init(Object... args) {
        return null;
    }

    public Object get(String attr) {
        return null;
    }

    @Override
    public void set(String attr, Object value) {

    }

    public Object remove(String attr) {
        return null;
    }

    public void destroy() {

    }

    public int getInt(String attr) {
        return 0;
    }

    public void setInt(String attr, int value) {

    }

    public String getString(String attr) {
        return null;
    }

    public void setString(String attr, String value) {

    }

    public float getFloat(String attr) {
        return 0;
    }

    public void setFloat(String attr, float value) {

    }
}
