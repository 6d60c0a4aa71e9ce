package cn.velrerel.ido.ui.view.speedrecyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向卡片画廊：居中吸附，两侧卡片缩小，停止滚动时回调当前卡片位置
 */
public class CardScaleHelper {

    private static final float SIDE_SCALE = 0.85f;

    private RecyclerView recyclerView;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int currentItemPos;
    private OnScrolledCallback onScrolledCallback;

    public interface OnScrolledCallback {
        void onScrolled(int position);
    }

    /**
     * 绑定列表(首次绑定时加吸附和缩放)，并滚动到当前位置
     */
    public void attachToRecyclerView(final RecyclerView recyclerView) {
        if (this.recyclerView != recyclerView) {
            this.recyclerView = recyclerView;
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View snapView = snapHelper.findSnapView(rv.getLayoutManager());
                        if (snapView != null) {
                            currentItemPos = rv.getLayoutManager().getPosition(snapView);
                            if (onScrolledCallback != null) {
                                onScrolledCallback.onScrolled(currentItemPos);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    scaleChildren();
                }
            });
        }
        recyclerView.smoothScrollToPosition(currentItemPos);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                scaleChildren();
            }
        });
    }

    private void scaleChildren() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - SIDE_SCALE) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return currentItemPos;
    }

    public void setOnScrolledCallback(OnScrolledCallback callback) {
        this.onScrolledCallback = callback;
    }
}
