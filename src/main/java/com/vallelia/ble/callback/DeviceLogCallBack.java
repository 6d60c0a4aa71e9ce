/*
 * Declares DeviceLogCallBack as an empty public class with no members.
 */
package com.vallelia.ble.callback;

public class DeviceLogCallBack {}
