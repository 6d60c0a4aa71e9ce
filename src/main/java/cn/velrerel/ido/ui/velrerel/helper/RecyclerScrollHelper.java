/*
 * Links an XRecyclerView's scroll-driven alpha to a header view's opacity and to drag-down show
 * and reset events. The constructor stores its arguments and registers the listener at once, so
 * the recycler view and header must already exist when the helper is built.
 */
package cn.velrerel.ido.ui.velrerel.helper;

import android.view.View;

import cn.velrerel.ido.ui.velrerel.listener.OnDragDownListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecyclerScrollHelper {

    private XRecyclerView recyclerView;
    private View headerView;
    private int alphaOffset;
    private OnDragDownListener dragListener;

    public RecyclerScrollHelper(XRecyclerView recyclerView, View headerView, int alphaOffset,OnDragDownListener dragListener) {
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.alphaOffset = alphaOffset;
        this.dragListener = dragListener;
        bindScrollListener();
    }

    private void bindScrollListener() {
        recyclerView.setScrollAlphaChangeListener(new XRecyclerView.ScrollAlphaChangeListener() {
            // Receives the alpha from XRecyclerView; values below 80 snap to 0, so a faint header
            // is hidden completely and the listener gets a reset, not a show.
            @Override
            public void a(float alpha) {
                if (alpha < 80) alpha = 0;
                updateAlpha(alpha);
            }

            // Hands XRecyclerView the offset given to the constructor.
            @Override
            public int a() {
                return alphaOffset;
            }
        });
    }

    private void updateAlpha(float alpha){
        // The value is treated as 0–255, so dividing by 255 maps it to View's 0–1 range, e.g. 128
        // gives about 0.5.
        headerView.setAlpha(alpha/255f);
        // The listener is optional; with null only the opacity changes.
        if(dragListener!=null){
            if(alpha>0){
                dragListener.onDragDownShow();
            }else{
                dragListener.onDragDownReset();
            }
        }
    }



}
