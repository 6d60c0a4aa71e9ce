/*
 * Generic interface that declares no methods.
 */
package com.garmevio.odmframework.callback;

public interface BaseCallbackOfMonth<T> {
}
