/*
 * View callbacks to show a message reminder name and confirm a save.
 */
package cn.velrerel.ido.presenter.impl;

public interface IMsgReminderView {
    void showMsgReminderName(String name);

    void onMsgReminderSaved();
}
