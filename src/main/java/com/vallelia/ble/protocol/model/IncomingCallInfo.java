/*
 * Carries an incoming caller's display name and phone number as a serializable value object.
 */
package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * incoming call info
 * 来电号码信息
 */
public class IncomingCallInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 来电者显示的名称
     */
    public String name;
    /**
     * 来电者的号码
     */
    public String phoneNumber;

    @Override
    public String toString() {
        // Both values are wrapped in single quotes, and a null field prints as the text null.
        return "IncomingCallInfo{" +
                "name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
