/*
 * Empty base class with no members; SysEvtCallback extends it.
 */
package com.garmevio.odmframework.callback;

public class BaseADCallBack {
}
