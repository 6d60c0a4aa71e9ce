/*
 * Public boolean flags, one per account type, all false by default.
 */
package com.garmevio.odmframework.device.bean;

public class BindAccountBean {
    public boolean email;
    public boolean facebook;
    public boolean google;
    public boolean twitter;
}
