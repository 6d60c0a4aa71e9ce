/*
 * Adds nothing to SysEvtCallback and inherits only its package-private callback field.
 */
package com.garmevio.odmframework.callback;

public class MusicSynEvtCallBack extends SysEvtCallback {
}
