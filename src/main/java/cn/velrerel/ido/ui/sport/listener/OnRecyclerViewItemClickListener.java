/*
 * Reports a click on a RecyclerView item, identified by its position.
 */
package cn.velrerel.ido.ui.sport.listener;

public interface OnRecyclerViewItemClickListener {
    void onItemClick(int position);
}
