/*
 * Minimal card contract: varargs initialisation returning a card, plus keyed data setting.
 */
package com.garmevio.odmframework;

/**
 * 描述：卡片接口，是所有原子组件的顶级接口（抽象）
 * Odm的所有卡片需要实现此接口
 */

public interface ODMCard {

    ODMCard init(Object... args);

    void set(String key, Object data);
}
