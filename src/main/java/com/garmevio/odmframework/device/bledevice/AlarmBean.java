/*
 * Declares an empty class with no fields or methods.
 */
package com.garmevio.odmframework.device.bledevice;

public class AlarmBean {
}
