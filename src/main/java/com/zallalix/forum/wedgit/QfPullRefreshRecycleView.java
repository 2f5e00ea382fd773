package com.zallalix.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

/**
 * Pull-to-refresh info-flow list with paging: pulling down asks the {@link RefreshListener} for
 * page 1, scrolling near the end asks for the next page. The caller reports each page with
 * {@link #onLoadSuccess} or {@link #onLoadFailed}; the list fills its {@link BaseQfDelegateAdapter}
 * and sets the footer (more, no more, failed). A failed first page shows the loading view's
 * retry screen when one is set.
 */
public class QfPullRefreshRecycleView extends SwipeRefreshLayout {

    private static final int PRELOAD_OFFSET = 3;
    private final RecyclerView recyclerView;
    private final VirtualLayoutManager layoutManager;
    private BaseQfDelegateAdapter adapter;
    private LoadingView loadingView;
    private RefreshListener refreshListener;
    private int mPage = 1;
    private boolean loading;
    private boolean hasMore = true;
    private boolean autoRefresh;
    private String emptyText;
    private boolean emptyWithBackground;

    public QfPullRefreshRecycleView(@NonNull Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this::refresh);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !loading && hasMore && adapter != null
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1 - PRELOAD_OFFSET) {
                    loadPage();
                }
            }
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return layoutManager;
    }

    public BaseQfDelegateAdapter getAdapter() {
        return adapter;
    }

    public int getmPage() {
        return mPage;
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public QfPullRefreshRecycleView setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshListener(RefreshListener listener) {
        return setRefreshListener(listener);
    }

    /**
     * For a pull to refresh and the later pages only: the page asks for its first page itself
     * (after setAdapter), so setAdapter does not.
     */
    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(RefreshListener listener) {
        autoRefresh = false;
        return setRefreshListener(listener);
    }

    public QfPullRefreshRecycleView setOnLoadMoreListener(RefreshListener listener) {
        return setRefreshListener(listener);
    }

    /**
     * Whether setAdapter asks for the first page at once or leaves it to the page (the default: each
     * page loads its first page itself).
     */
    public QfPullRefreshRecycleView setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
        return this;
    }

    public QfPullRefreshRecycleView setEmptyHint(String emptyText, boolean withBackground) {
        this.emptyWithBackground = withBackground;
        return setEmptyText(emptyText);
    }

    /** The loading view shows this text when the first page has no feed items. */
    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    /**
     * The page filled the adapter itself (itemCount rows now): loading ends, and an empty first
     * page shows the empty text; the next load asks for the following page.
     */
    public void onDataLoaded(int itemCount) {
        finishLoading();
        if (loadingView != null) {
            if (itemCount <= (adapter != null && adapter.needCommonAdapter() ? 1 : 0) && mPage == 1) {
                loadingView.showEmpty(emptyText, emptyWithBackground);
            } else {
                loadingView.dismissLoadingView();
            }
        }
        mPage++;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Shows the adapter (and asks for the first page only where auto refresh is on).
     */
    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(state -> {
            if (state == BaseQfDelegateAdapter.FOOTER_FAILED) {
                loadPage();
            }
        });
        if (autoRefresh) {
            refresh();
        }
        return this;
    }

    public QfPullRefreshRecycleView bindAdapter(BaseQfDelegateAdapter adapter) {
        return setAdapter(adapter);
    }

    public QfPullRefreshRecycleView initAdapter(BaseQfDelegateAdapter adapter) {
        return setAdapter(adapter);
    }

    public QfPullRefreshRecycleView setDelegateAdapter(BaseQfDelegateAdapter adapter) {
        return setAdapter(adapter);
    }

    public QfPullRefreshRecycleView setPullRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    /**
     * Asks for page 1 again.
     */
    public void refresh() {
        mPage = 1;
        hasMore = true;
        loadPage();
    }

    private void loadPage() {
        if (refreshListener == null) {
            setRefreshing(false);
            return;
        }
        loading = true;
        if (mPage > 1 && adapter != null) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
        }
        refreshListener.refrishOrLoadMore(mPage);
    }

    /**
     * Takes a loaded page: page 1 replaces the list, later pages are appended. A page without feed
     * items ends the paging.
     */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        finishLoading();
        if (loadingView != null) {
            loadingView.dismissLoadingView();
        }
        ModuleDataEntity.DataEntity data = entity == null ? null : entity.getData();
        if (adapter == null) {
            return;
        }
        if (mPage == 1) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        hasMore = data != null && data.getFeed() != null && !data.getFeed().isEmpty();
        adapter.setFooterState(hasMore ? BaseQfDelegateAdapter.FOOTER_MORE : BaseQfDelegateAdapter.FOOTER_NO_MORE);
        if (mPage == 1 && !hasMore && emptyText != null && loadingView != null) {
            loadingView.showEmpty(emptyText);
        }
        if (hasMore) {
            mPage++;
        }
    }

    public void onLoadSucceeded(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    public void setData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    public void onLoadSucceed(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    public void loadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    public void onRequestSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        onLoadSuccess(entity);
    }

    /**
     * A failed first page shows the loading view's retry screen (or the footer when there is no
     * loading view); a failed later page shows the footer's retry.
     */
    public void onLoadFailed(int code) {
        finishLoading();
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(code);
            loadingView.setOnFailedClickListener(v -> refresh());
        } else if (adapter != null) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
        }
    }

    public void loadFailed(int code) {
        onLoadFailed(code);
    }

    public void showLoadFailed(int code) {
        onLoadFailed(code);
    }

    public void onRequestFailed(int code) {
        onLoadFailed(code);
    }

    public void onLoadError(int code) {
        onLoadFailed(code);
    }

    public void finishLoading() {
        loading = false;
        setRefreshing(false);
    }

    public void finishRefresh() {
        finishLoading();
    }

    public void resetPage() {
        mPage = 1;
        hasMore = true;
    }

    public void reset() {
        resetPage();
        loading = false;
    }

    public void clearData() {
        resetPage();
        if (adapter != null) {
            adapter.cleanDataWithNotify();
        }
    }

    public void scrollToTop(boolean smooth) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }
    }

    public interface RefreshListener {
        void refrishOrLoadMore(int page);
    }
}
