/*
 * View callbacks to show the call reminder status text and confirm a save.
 */
package cn.velrerel.ido.presenter.impl;

public interface ICallReminderView {
    void showReminderStatus(String content);
    void onReminderSaved();
}
