package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 防丢模式
 */
public class AntiLostMode implements Serializable {
    private static final long serialVersionUID = 1L;

    public int mode;//0 不防丢, 1 近距离, 2 中距离, 3 远距离

    @Override
    public String toString() {
        return "AntiLostMode{" + "mode=" + mode + "}";
    }
}
