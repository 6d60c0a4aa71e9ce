/*
 * Declares four named status constants; no behavior is attached to them.
 */
package cn.velrerel.ido.ui.view;

public enum RefreshStatus {
	PULLDOWN, RELESE, REFRESHING, CANCEL;
}
