/*
 * Swipe-to-refresh container that pairs the pull gesture with a LoadMoreRecyclerView child and
 * routes both into one OnLoadingListener. On first access the child is found by id or created and
 * added, and its load-more callback is wired at that point. stopLoading ends both the spinner and
 * the child's loading flag, so a host calls it after every page.
 */
package com.quarevio.txb.base.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quarevio.txb.R;

/**
 * 下拉刷新 + 加载更多的列表容器. 内含 id 为 loadMoreRecyclerView 的 LoadMoreRecyclerView
 * (布局里没有写时自动创建). 下拉 → OnLoadingListener.onRefresh; 列表滑到底且还有更多 → onLoadMore;
 * stopLoading 结束刷新和加载更多状态.
 */
public class MagicRefreshLayout extends SwipeRefreshLayout {
    private LoadMoreRecyclerView mLoadMoreRecyclerView;
    private OnLoadingListener mOnLoadingListener;

    public MagicRefreshLayout(Context context) {
        this(context, null);
    }

    public MagicRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mOnLoadingListener is read when the refresh happens, so the listener may be set after
        // construction. A pull with no listener set only shows the spinner.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mOnLoadingListener != null) {
                    mOnLoadingListener.onRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds or creates the list as soon as inflation is done, so a list declared in XML is
        // found before any code adds one.
        getLoadMoreRecyclerView();
    }

    public LoadMoreRecyclerView getLoadMoreRecyclerView() {
        if (mLoadMoreRecyclerView == null) {
            View child = findViewById(R.id.loadMoreRecyclerView);
            // If the view with that id is missing or of another type, a new full-size list is
            // added to this layout instead.
            if (child instanceof LoadMoreRecyclerView) {
                mLoadMoreRecyclerView = (LoadMoreRecyclerView) child;
            } else {
                mLoadMoreRecyclerView = new LoadMoreRecyclerView(getContext());
                mLoadMoreRecyclerView.setId(R.id.loadMoreRecyclerView);
                addView(mLoadMoreRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Wired only on the call that binds the field. OnLoadMoreListener is package-private,
            // so hosts outside the package receive load-more through OnLoadingListener.
            mLoadMoreRecyclerView.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (mOnLoadingListener != null) {
                        mOnLoadingListener.onLoadMore();
                    }
                }
            });
        }
        return mLoadMoreRecyclerView;
    }

    public void setOnCheckMoreContentListener(LoadMoreRecyclerView.OnCheckMoreContentListener listener) {
        getLoadMoreRecyclerView().setOnCheckMoreContentListener(listener);
    }

    public void setOnLoadingListener(OnLoadingListener listener) {
        mOnLoadingListener = listener;
    }

    /**
     * 只显示刷新动画, 不回调 onRefresh (宿主在自己的 onRefresh 里调用)
     */
    public void startRefresh() {
        setRefreshing(true);
    }

    /**
     * 结束刷新与加载更多
     */
    public void stopLoading() {
        setRefreshing(false);
        // Also clears the list's loading flag, so the next scroll to the end can ask for another
        // page.
        getLoadMoreRecyclerView().stopLoadMore();
    }

    public interface OnLoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
