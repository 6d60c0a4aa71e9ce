package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * <p>
 * Watch hand mode Settings
 * 表手模式设置
 */
public class HandWearMode implements Serializable {
    private static final long serialVersionUID = 1L;
    // 0-左手模式, 1-右手模式
    public int hand;

    /**
     * Prints hand as a raw number; an unset instance shows 0, the left-hand value.
     */
    @Override
    public String toString() {
        return "HandWearMode{" +
                "hand=" + hand +
                '}';
    }

    /**
     * left hand mode
     * 左手模式
     */
    public static int HAND_MODE_LEFT = 0;

    /**
     * right hand mode
     * 右手模式
     */
    public static int HAND_MODE_RIGHT = 1;
}
