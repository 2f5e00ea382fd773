package com.cyrofen.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener that asks the executor for the next page when the list scrolls down to its last
 * item, or, with pre-loading open, to within getPreLoadOffset() items of the end; never while a
 * load runs or when there is no more data.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final InfLoaderExecutor executor;

    public RecyclerViewMoreLoader(InfLoaderExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || executor.isLoading() || !executor.hasMoreData()) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int last = lastVisiblePosition(manager);
        int offset = executor.openPreLoad() ? Math.max(0, executor.getPreLoadOffset()) : 0;
        if (last >= manager.getItemCount() - 1 - offset) {
            executor.getMoreData();
        }
    }

    static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int max = RecyclerView.NO_POSITION;
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, p);
            }
            return max;
        }
        return manager.getChildCount() > 0 ? manager.getPosition(manager.getChildAt(manager.getChildCount() - 1)) : RecyclerView.NO_POSITION;
    }
}
