/*
 * Callbacks that report whether the user confirmed or cancelled a dialog.
 */
package cn.velrerel.ido.ui.sport.listener;

public interface OnDialogEventListener {
    /**
     * 确认
     */
    void onDialogConfirm();

    /**
     * 取消
     */
    void onDialogCancel();
}
