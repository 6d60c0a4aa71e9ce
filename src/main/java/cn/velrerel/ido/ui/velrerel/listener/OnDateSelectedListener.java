/*
 * Callback that receives a selected date as year, month and day integers.
 */
package cn.velrerel.ido.ui.velrerel.listener;

public interface OnDateSelectedListener {
    public void onDateSelected(int year, int month, int day);
}
