/*
 * Tracks whether the scroll is at the top and turns a downward drag starting there into
 * pull-to-refresh calls on an attached RefreshView. The down point is recorded during
 * interception, and moves report the pull distance. Release triggers a refresh beyond 300 px and a
 * reset otherwise. Scroll offsets are also forwarded to a listener.
 */
package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 能监听滚动条距顶部距离的ScrollView, 判断当前ScrollView是否滑动到最顶部
 */
public class ListenScrollScrollView extends ScrollView {
    private OnScrollChangedListener scrollListener;
    /**
     * Kept up to date on every scroll change and required for a pull to start.
     */
    private boolean isAtTop = true;
    private RefreshView refreshView;
    private LoadMoreView loadMoreView;
    /**
     * The down point, recorded only when a touch begins with the scroll at 0.
     */
    float  downY, downX;
    boolean isPulling, isReleased;
    /**
     * A touch must start below this y, set through setScrollPOsition, to count as a pull.
     */
    private float scrollThreshold;

    public ListenScrollScrollView(Context context) {
        super(context);
    }

    public ListenScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenScrollScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.getScrollY() == 0) {
            isAtTop = true;
        } else {
            isAtTop = false;
        }
        if (scrollListener != null) {
            // Forwards the new vertical offset t.
            scrollListener.onScrolled(t);
        }
    }


    public interface OnScrollChangedListener {
        void onScrolled(float scrollY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN && getScrollY() == 0) {
            downY = ev.getY();
            downX = ev.getX();
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollPOsition(float height) {

        scrollThreshold = height;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (refreshView != null && !(refreshView.isRefreshing())) {

                if (isPulling) {
                    isPulling = false;
                    // Example: down at 100 and release at 450 give 350, above 300, so a refresh; a
                    // 200 px pull resets instead.
                    float pullDistance = ev.getY() - downY;
                    downY = 0;
                    if (refreshView != null && !(refreshView.isRefreshing()) && pullDistance > 300) {
                        refreshView.getOnRefreshListener().onRefresh();
                    } else {
                        refreshView.getOnRefreshListener().onReset();
                    }
                } else if (refreshView != null && !(refreshView.isRefreshing())) {


                }

            }

        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {

            // A pull needs a start below the threshold, the finger lower than the down point,
            // under 200 px of sideways drift and the scroll at the top. Each qualifying move
            // reports the current distance.
            if (downY > scrollThreshold && ev.getY() - downY > 0 && Math.abs(ev.getX() - downX) < 200 && isAtTop) {

                isReleased = false;
                isPulling = true;


                if (refreshView != null && !(refreshView.isRefreshing())) {
                    refreshView.getOnRefreshListener().onPulling(RefreshStatus.RELESE, ev.getY() - downY);
                }
            }
        }

        return super.onTouchEvent(ev);
    }

    public void setRefresh(RefreshView refreshView) {

        this.refreshView = refreshView;
    }

    public void setLoadMore(LoadMoreView loadMoreView) {

        this.loadMoreView = loadMoreView;

    }

}
