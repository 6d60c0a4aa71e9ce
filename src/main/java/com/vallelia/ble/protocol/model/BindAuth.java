package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 绑定授权码
 */
public class BindAuth implements Serializable {
    private static final long serialVersionUID = 1L;

    public int[] auth_code;
    public int auth_length;

    @Override
    public String toString() {
        return "BindAuth{" + "auth_code=" + java.util.Arrays.toString(auth_code) + ", " + "auth_length=" + auth_length + "}";
    }
}
