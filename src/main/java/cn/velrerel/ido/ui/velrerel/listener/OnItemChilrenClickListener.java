/*
 * Callback that reports a click on an item's child, given by its id.
 */
package cn.velrerel.ido.ui.velrerel.listener;

public interface OnItemChilrenClickListener {
    public void onItemChildClick(int childId);
}
