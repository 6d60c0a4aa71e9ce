/*
 * Callbacks from RecyclerScrollHelper: show while header alpha is positive, reset at zero.
 */
package cn.velrerel.ido.ui.velrerel.listener;

public interface OnDragDownListener {
    public void onDragDownShow();
    public void onDragDownReset();
}
