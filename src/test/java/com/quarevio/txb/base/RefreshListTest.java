package com.quarevio.txb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevio.txb.base.view.refresh.LoadMoreRecyclerView;
import com.quarevio.txb.base.view.refresh.MagicRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules every paged list rests on: reaching the end asks for the next page once until that page
 * has arrived, and startRefresh (called from the host's own onRefresh) only shows the spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshListTest {
    private int refreshes;
    private int loadMores;

    @Test
    public void loadMoreFiresOnceAtTheEndAndStartRefreshDoesNotCallBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final MagicRefreshLayout refreshLayout = new MagicRefreshLayout(activity, null);
        activity.setContentView(refreshLayout);
        LoadMoreRecyclerView list = refreshLayout.getLoadMoreRecyclerView();
        refreshLayout.setOnCheckMoreContentListener(() -> true);
        refreshLayout.setOnLoadingListener(new MagicRefreshLayout.OnLoadingListener() {
            @Override
            public void onRefresh() {
                refreshes++;
                refreshLayout.startRefresh();
            }

            @Override
            public void onLoadMore() {
                loadMores++;
            }
        });
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loadMores);

        list.scrollToPosition(29);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loadMores);
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(29);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loadMores);

        refreshLayout.stopLoading();
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(29);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loadMores);

        refreshLayout.startRefresh();
        assertTrue(refreshLayout.isRefreshing());
        assertEquals(0, refreshes);
        refreshLayout.stopLoading();
        assertFalse(refreshLayout.isRefreshing());
    }
}
