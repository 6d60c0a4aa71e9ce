package cn.velrerel.ido.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.velrerel.ido.R;

/**
 * 下拉刷新、上拉加载更多的 ListView，带空数据、加载中、没有更多三种提示
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private static final float OFFSET_RADIO = 1.8f;

    private TextView headerView;
    private LinearLayout footerLayout;
    private TextView loadMoreView;
    private TextView noMoreView;
    private TextView emptyView;
    private TextView loadingView;
    private int refreshHeight;
    private float lastY = -1;
    private boolean pullRefreshEnable;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean emptyAnim;
    private IXListViewListener listener;
    private OnEmptyListener emptyListener;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnEmptyListener {
        void onEmpty();
    }

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = createTip(R.string.xlistview_pull);
        headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView, null, false);
        footerLayout = new LinearLayout(context);
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        loadMoreView = createTip(R.string.xlistview_load_more);
        noMoreView = createTip(R.string.xlistview_no_more);
        emptyView = createTip(R.string.xlistview_empty);
        loadingView = createTip(R.string.xlistview_loading);
        footerLayout.addView(loadMoreView);
        footerLayout.addView(noMoreView);
        footerLayout.addView(emptyView);
        footerLayout.addView(loadingView);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyListener != null) {
                    emptyListener.onEmpty();
                }
            }
        });
        setOnScrollListener(this);
    }

    private TextView createTip(int textRes) {
        TextView tip = new TextView(getContext());
        tip.setText(textRes);
        tip.setGravity(Gravity.CENTER);
        tip.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        tip.setTextColor(getResources().getColor(R.color.color_999999));
        tip.setVisibility(GONE);
        return tip;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (getFooterViewsCount() == 0) {
            addFooterView(footerLayout, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setOnEmptyListner(OnEmptyListener listener) {
        this.emptyListener = listener;
    }

    /**
     * 点击空数据提示重新加载时显示加载中文字
     */
    public void setEmptyAnim(boolean emptyAnim) {
        this.emptyAnim = emptyAnim;
        if (emptyAnim && emptyView.getVisibility() == VISIBLE) {
            emptyView.setText(R.string.xlistview_loading);
        }
    }

    /**
     * 列表是否没有数据(不算头和尾)
     */
    public boolean getEmpty() {
        ListAdapter adapter = getAdapter();
        return adapter == null || adapter.getCount() - getHeaderViewsCount() - getFooterViewsCount() <= 0;
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        headerView.setText(R.string.xlistview_pull);
    }

    public void stopLoadMore() {
        loadingMore = false;
        loadMoreView.setVisibility(GONE);
    }

    public void showEmptyView() {
        emptyView.setText(R.string.xlistview_empty);
        emptyView.setVisibility(VISIBLE);
    }

    public void hideEmptyView() {
        emptyAnim = false;
        emptyView.setVisibility(GONE);
    }

    public void showLoadingView() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        loadingView.setVisibility(GONE);
    }

    public void showNoMoreView() {
        noMoreView.setVisibility(VISIBLE);
    }

    public void hideNoMoreView() {
        noMoreView.setVisibility(GONE);
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView.getLayoutParams();
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
        headerView.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int headerHeight = headerView.getLayoutParams().height;
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (headerHeight > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (headerHeight + deltaY / OFFSET_RADIO));
                    headerView.setText(headerView.getLayoutParams().height > refreshHeight
                            ? R.string.xlistview_release : R.string.xlistview_pull);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnable && !refreshing && headerView.getLayoutParams().height > 0) {
                    if (headerView.getLayoutParams().height > refreshHeight) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        headerView.setText(R.string.xlistview_refreshing);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (pullLoadEnable && !loadingMore && !refreshing && !getEmpty() && noMoreView.getVisibility() != VISIBLE
                && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && firstVisibleItem > 0) {
            loadingMore = true;
            loadMoreView.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }
}
