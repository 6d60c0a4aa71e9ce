/*
 * No-op card: init returns null and set ignores its arguments.
 */
package com.garmevio.odmframework;

/**
 * 实现Card 节点功能
 */

public class DeviceCard implements ODMCard{

    @Override
    public ODMCard init(Object... args) {
        return null;
    }

    @Override
    public void set(String key, Object data) {

    }
}
