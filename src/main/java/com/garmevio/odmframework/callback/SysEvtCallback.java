/*
 * Holds a package-private BaseCallback that SysEvtTimeoutTask reports timeouts to.
 */
package com.garmevio.odmframework.callback;

public class SysEvtCallback extends BaseADCallBack {

    BaseCallback callback;

}
