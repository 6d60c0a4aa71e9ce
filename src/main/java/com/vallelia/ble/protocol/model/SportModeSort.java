package com.vallelia.ble.protocol.model;

import java.io.Serializable;

/**
 * 运动模式排序
 */
public class SportModeSort implements Serializable {
    private static final long serialVersionUID = 1L;

    public SportModeSortItem[] items;

    public static class SportModeSortItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public int index;
        public int type;

        @Override
        public String toString() {
            return "SportModeSortItem{index=" + index + ", type=" + type + "}";
        }
    }

    @Override
    public String toString() {
        return "SportModeSort{" + "items=" + java.util.Arrays.toString(items) + "}";
    }
}
