/*
 * Stand-in for ArrowRefreshHeader of XRecyclerView (com.jcodecraeer.xrecyclerview, not served): the pull-to-refresh
 * header at the top of an XRecyclerView. It is as tall as the user pulls it, stays open with its text while
 * refreshing and closes when the refresh completes.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class ArrowRefreshHeader extends TextView {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    private int state = STATE_NORMAL;
    final int refreshingHeight;

    public ArrowRefreshHeader(Context context) {
        super(context);
        refreshingHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshText(String text) {
        setText(text);
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
        if (state == STATE_REFRESHING) {
            setVisibleHeight(refreshingHeight);
        } else if (state == STATE_DONE || state == STATE_NORMAL) {
            setVisibleHeight(0);
            this.state = STATE_NORMAL;
        }
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }
}
