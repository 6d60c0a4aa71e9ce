package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 显示模式
 */
public class DisplayMode implements Serializable {
    private static final long serialVersionUID = 1L;

    public int mode;//1 横屏, 2 竖屏

    @Override
    public String toString() {
        return "DisplayMode{" + "mode=" + mode + "}";
    }
}
