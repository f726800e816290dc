/*
 * RecyclerView for paged loading. After any scroll that shows the last adapter item, it asks
 * OnCheckMoreContentListener whether more content exists and, if so, fires OnLoadMoreListener
 * once. A loading flag blocks further requests until stopLoadMore or updateView clears it, and the
 * next scroll then checks again.
 */
package com.quarevio.txb.base.view.refresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可加载更多的列表: 滑到最后一项且还有更多内容 (OnCheckMoreContentListener) 时通知一次加载更多,
 * 直到这一页加载结束 (MagicRefreshLayout.stopLoading / updateView) 才会再次通知
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private OnCheckMoreContentListener mOnCheckMoreContentListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True from the moment onLoadMore fires until the page finishes. It keeps scrolling at the end
     * from sending repeat requests.
     */
    private boolean mLoadingMore;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnCheckMoreContentListener(OnCheckMoreContentListener listener) {
        mOnCheckMoreContentListener = listener;
    }

    void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 一页数据加载结束
     */
    void stopLoadMore() {
        mLoadingMore = false;
    }

    /**
     * 新的一页数据已加入列表: 结束加载状态, 重新判断是否已在列表末尾
     */
    public void updateView() {
        // Only clears the flag. No check runs until the next scroll event.
        mLoadingMore = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    private void checkLoadMore() {
        // Does nothing while a page is loading or when there is no load listener or adapter.
        if (mLoadingMore || mOnLoadMoreListener == null || getAdapter() == null) {
            return;
        }
        int itemCount = getAdapter().getItemCount();
        // The last item must be visible; for example, with 20 items the last visible position must
        // be 19.
        if (itemCount == 0 || getLastVisiblePosition() < itemCount - 1) {
            return;
        }
        // If no content listener is set, load-more is never triggered.
        if (mOnCheckMoreContentListener != null && mOnCheckMoreContentListener.canContentLoadMore()) {
            mLoadingMore = true;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    private int getLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // Other layout managers give NO_POSITION (-1), which is below itemCount - 1, so load-more
        // never fires. GridLayoutManager extends LinearLayoutManager, so it takes the branch
        // above.
        return NO_POSITION;
    }

    public interface OnCheckMoreContentListener {
        boolean canContentLoadMore();
    }

    interface OnLoadMoreListener {
        void onLoadMore();
    }
}
