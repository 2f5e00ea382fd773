/*
 * Drives paging for the wrapped RecyclerView. A swipe calls refresh, and the scroll loader calls
 * getMoreData; both go through load, which notes the item count and calls the listener with the
 * page number and page size. The caller then reports back with setData, setPageData,
 * notifyDataSetChanged or finishLoading, which clear the loading flag and decide hasMore, or with
 * loadFail, which steps the page back. The loader asks only while hasMoreData is true and
 * isLoading is false. A listener must be bound before anything is loaded.
 */
package com.cyrofen.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Pull-to-refresh list with paging for any adapter: pulling down asks the listener for page 1,
 * scrolling to the end for the next page of mPageSize items. When the caller has put a page into
 * the adapter it calls {@link #notifyDataSetChanged()} (or {@link #finishLoading()}); a page with
 * fewer than mPageSize new items ends the paging. {@link #loadFail()} makes the next scroll ask
 * for the same page again.
 */
public class PullRefreshRecycleView extends SwipeRefreshLayout {

    /**
     * Created and added by the constructor with a vertical LinearLayoutManager; setLayoutManager
     * can replace that manager.
     */
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter<?> adapter;
    private RefrishAndLoadMoreListener listener;
    /**
     * Page last asked for, counted from 1.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Set by load and cleared by finishLoading, loadFail or reset; while it is set, the loader
     * asks for no more pages.
     */
    private boolean loading;
    private boolean hasMore = true;
    private boolean loadMoreEnabled = true;
    /**
     * Adapter item count when the current page was asked for; 0 for page 1.
     */
    private int countBeforeLoad;

    public PullRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean openPreLoad() {
                return false;
            }

            @Override
            public int getPreLoadOffset() {
                return 0;
            }

            @Override
            public boolean hasMoreData() {
                // Paging stops when it is disabled, after a short page, with no adapter, or with
                // an empty list, so page 1 has to come from a refresh. For a BaseQuickAdapter,
                // header and footer rows count as items here.
                return loadMoreEnabled && hasMore && adapter != null && adapter.getItemCount() > 0;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void getMoreData() {
                // The page is raised before asking; loadFail lowers it again.
                mPage++;
                load();
            }
        }));
    }

    public PullRefreshRecycleView bindAdapter(RecyclerView.Adapter<?> adapter, RefrishAndLoadMoreListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        recyclerView.setAdapter(adapter);
        return this;
    }

    public PullRefreshRecycleView setAdapterAndListener(RecyclerView.Adapter<?> adapter, RefrishAndLoadMoreListener listener) {
        return bindAdapter(adapter, listener);
    }

    public PullRefreshRecycleView setAdapterWithListener(RecyclerView.Adapter<?> adapter, RefrishAndLoadMoreListener listener) {
        return bindAdapter(adapter, listener);
    }

    public PullRefreshRecycleView setAdapter(RecyclerView.Adapter<?> adapter) {
        // Keeps the listener already bound.
        return bindAdapter(adapter, listener);
    }

    private void refresh() {
        mPage = 1;
        // Refreshing reopens paging that a short page had ended.
        hasMore = true;
        load();
    }

    private void load() {
        if (listener == null) {
            // With no listener, nothing will report back, so the spinner is stopped here.
            setRefreshing(false);
            return;
        }
        loading = true;
        // Page 1 replaces the data, so its baseline is 0. Example: page 3 with 20 items loaded
        // gives a baseline of 20.
        countBeforeLoad = mPage == 1 || adapter == null ? 0 : adapter.getItemCount();
        listener.refrishOrLoadMore(mPage, mPageSize);
    }

    /**
     * The page asked for has been put into the adapter.
     */
    public void finishLoading() {
        setRefreshing(false);
        if (loading && adapter != null) {
            // Example: page size 10, baseline 20, 27 items after the load: 7 < 10, so paging ends.
            // A call with no load running leaves hasMore unchanged.
            hasMore = adapter.getItemCount() - countBeforeLoad >= mPageSize;
        }
        loading = false;
    }

    /**
     * Hands a loaded page to the {@link BaseQuickAdapter}: the first page replaces its data, later
     * pages are appended.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setData(List data) {
        // With other adapters the list is ignored, but loading still finishes.
        if (adapter instanceof BaseQuickAdapter) {
            if (mPage == 1) {
                ((BaseQuickAdapter) adapter).setNewData(data);
            } else {
                ((BaseQuickAdapter) adapter).addData(data);
            }
        }
        finishLoading();
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        finishLoading();
    }

    /**
     * The page could not be loaded; the next scroll to the end asks for it again.
     */
    public void loadFail() {
        setRefreshing(false);
        // Only a failed later page is stepped back. Example: page 3 fails, mPage becomes 2, and
        // the next scroll asks for 3 again. Page 1 stays 1.
        if (loading && mPage > 1) {
            mPage--;
        }
        loading = false;
    }

    public void onLoadMoreFailed() {
        loadFail();
    }

    public void showLoadMoreFailed() {
        loadFail();
    }

    /**
     * The data of a {@link BaseQuickAdapter}; empty for other adapters.
     */
    public List<?> getData() {
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData() : Collections.emptyList();
    }

    /**
     * The loaded page into the {@link BaseQuickAdapter}: page 1 replaces its data, later pages
     * are appended.
     */
    @SuppressWarnings("unchecked")
    public void setPageData(List<?> data) {
        if (adapter instanceof BaseQuickAdapter) {
            if (mPage == 1) {
                ((BaseQuickAdapter<Object, ?>) adapter).setNewData((List<Object>) data);
            } else {
                ((BaseQuickAdapter<Object, ?>) adapter).addData(data);
            }
        }
        finishLoading();
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public int getmPage() {
        return mPage;
    }

    public void setmPage(int page) {
        // Changes neither hasMore nor loading; the next load sets the baseline for this page.
        mPage = page;
    }

    public PullRefreshRecycleView setmPageSize(int pageSize) {
        // Used by the next finishLoading when it decides hasMore.
        mPageSize = pageSize;
        return this;
    }

    public void resetPage() {
        // Does not stop a running load or the spinner; reset also does both.
        mPage = 1;
        hasMore = true;
    }

    public void reset() {
        resetPage();
        loading = false;
        setRefreshing(false);
    }

    public PullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        // Disabling the SwipeRefreshLayout turns off the pull gesture only; loading more pages
        // still works.
        setEnabled(enabled);
        return this;
    }

    public PullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        return setRefreshEnabled(enabled);
    }

    public PullRefreshRecycleView setRefreshEnable(boolean enabled) {
        return setRefreshEnabled(enabled);
    }

    public PullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        // Read by hasMoreData on each scroll check.
        loadMoreEnabled = enabled;
        return this;
    }

    public PullRefreshRecycleView setLoadMoreEnable(boolean enabled) {
        return setLoadMoreEnabled(enabled);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void initLayoutManager(StaggeredGridLayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    public interface RefrishAndLoadMoreListener {
        /**
         * page counts from 1; pageSize is the current mPageSize.
         */
        void refrishOrLoadMore(int page, int pageSize);
    }
}
