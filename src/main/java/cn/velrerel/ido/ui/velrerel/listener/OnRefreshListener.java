/*
 * Empty interface; implementing it adds no methods to provide.
 */
package cn.velrerel.ido.ui.velrerel.listener;

public interface OnRefreshListener {
}
