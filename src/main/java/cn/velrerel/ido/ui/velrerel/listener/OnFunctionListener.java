/*
 * Single-method callback for a click that passes no arguments.
 */
package cn.velrerel.ido.ui.velrerel.listener;

public interface OnFunctionListener {
    public void onFunctionClick();
}
