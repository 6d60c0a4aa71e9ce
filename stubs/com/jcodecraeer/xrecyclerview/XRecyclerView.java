/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview, not served; the app calls a modified copy by ProGuard
 * names): a RecyclerView with a pull-to-refresh header and header views above the adapter's items. A pull past the
 * header's height starts a refresh and calls LoadingListener.a(); with load-more on, reaching the end calls b().
 * Scrolling reports an alpha 0..255 (scroll distance over the listener's limit height) to ScrollAlphaChangeListener.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        /** onRefresh */
        void a();

        /** onLoadMore */
        void b();
    }

    public interface ScrollAlphaChangeListener {
        /** The header's alpha for the scrolled distance, 0..255. */
        void a(float alpha);

        /** The scroll distance (px) at which the alpha reaches 255. */
        int a();
    }

    private static final float DRAG_RATE = 2f;

    private final List<View> headerViews = new ArrayList<>();
    private final ArrowRefreshHeader refreshHeader;
    private LoadingListener loadingListener;
    private ScrollAlphaChangeListener alphaListener;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;
    private float lastY = -1;
    private int scrolledY;
    private Adapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new ArrowRefreshHeader(context);
    }

    /** Adds a header view below the refresh header. */
    public void a(View header) {
        headerViews.add(header);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setScrollAlphaChangeListener(ScrollAlphaChangeListener listener) {
        this.alphaListener = listener;
    }

    public ArrowRefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    /** 0 normal, 1 release to refresh, 2 refreshing. */
    public int getRefreshStatus() {
        return refreshHeader.getState();
    }

    /** Shows the refreshing state (the caller does the refresh itself). */
    public void a() {
        refreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
        scrollToPosition(0);
    }

    /** refreshComplete */
    public void b() {
        refreshHeader.setState(ArrowRefreshHeader.STATE_DONE);
        loadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private boolean isOnTop() {
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= 0
                && getChildCount() > 0 && getChildAdapterPosition(getChildAt(0)) == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                int state = refreshHeader.getState();
                if (isOnTop() && state != ArrowRefreshHeader.STATE_REFRESHING
                        && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    int height = refreshHeader.getVisibleHeight() + (int) (deltaY / DRAG_RATE);
                    refreshHeader.setVisibleHeight(height);
                    refreshHeader.setState(height > refreshHeader.refreshingHeight
                            ? ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH : ArrowRefreshHeader.STATE_NORMAL);
                    refreshHeader.setVisibleHeight(height);
                    return false;
                }
                break;
            default:
                lastY = -1;
                if (refreshHeader.getState() == ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH) {
                    refreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
                    if (loadingListener != null) {
                        loadingListener.a();
                    }
                } else if (refreshHeader.getState() == ArrowRefreshHeader.STATE_NORMAL) {
                    refreshHeader.setVisibleHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledY = Math.max(0, scrolledY + dy);
        if (alphaListener != null) {
            int limit = alphaListener.a();
            float alpha = limit <= 0 ? 255 : Math.min(255f, scrolledY * 255f / limit);
            alphaListener.a(alpha);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingMore || loadingListener == null
                || refreshHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager && wrapAdapter != null
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.b();
        }
    }

    /**
     * The refresh header and the header views before the app's adapter's items. The adapter's item notifications
     * pass on as they are, as the library's do (the app's adapter adds the header rows to its positions itself).
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private static final int TYPE_REFRESH_HEADER = -10001;
        private static final int TYPE_HEADER_BASE = -10002;
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loadingMore = false;
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    loadingMore = false;
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        int offset() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return offset() + adapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE - (position - 1);
            }
            return adapter.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = refreshHeader;
            } else if (viewType <= TYPE_HEADER_BASE && TYPE_HEADER_BASE - viewType < headerViews.size()) {
                view = headerViews.get(TYPE_HEADER_BASE - viewType);
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= offset()) {
                adapter.onBindViewHolder(holder, position - offset());
            }
        }
    }
}
