/*
 * Reports which position was selected, as a single int callback.
 */
package cn.velrerel.ido.ui.sport.listener;

public interface OnSelectedPositionListener {
    void onPositionSelected(int position);
}
