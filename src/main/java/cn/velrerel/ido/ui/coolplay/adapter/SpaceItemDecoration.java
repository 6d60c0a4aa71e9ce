/*
 * Adds a top gap of the given size above each list item except those at adapter positions 0, 1 and
 * 2.
 */
package cn.velrerel.ido.ui.coolplay.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description :列表item分割
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {

        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        // Position 3 and later get the gap, and so does a view whose position is NO_POSITION (-1).
        if (pos != 0 && pos != 1 && pos != 2) {
            outRect.top = space;
        }
    }
}
