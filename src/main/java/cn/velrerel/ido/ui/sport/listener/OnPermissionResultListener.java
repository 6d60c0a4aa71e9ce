/*
 * A single callback that fires once a permission request has produced a result.
 */
package cn.velrerel.ido.ui.sport.listener;

public interface OnPermissionResultListener {
    void onPermissionResult();
}
