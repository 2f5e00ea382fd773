/*
 * Lists the posts in one collect folder, with pull-to-refresh and load-more. loadItems fetches one
 * page for favoriteId at the current cursor, and the cursor the server returns is used by the next
 * request. An empty cursor marks the first page, whose reply clears the adapter first. The loading
 * flag is set when a request starts and cleared in onAfter; the scroll listener checks it so that
 * it doesn't start a second request while one is out.
 */
package com.zallalix.forum.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.login.CollectionApi;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import callback.ApiCallback;

import retrofit2.Call;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

/**
 * One collect folder's items (opened from its row on the folder page with the extras favorite_id
 * and favorite_name): favorite/post-list, page after page by the cursor the server gives.
 */
public class CollectFolderItemsActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * The folder to list; 0 when the extra is missing.
     */
    public int favoriteId;
    /** The next page's cursor; empty for the first page. */
    public String cursor = "";
    /**
     * True while a request is out. Only the scroll listener reads it.
     */
    public boolean loading = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_folder_items);
        setSlideBack();
        favoriteId = getIntent().getIntExtra("favorite_id", 0);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("favorite_name"));
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes loadItems treat the reply as a first page and clear
                // the old list.
                cursor = "";
                loadItems();
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the RecyclerView's view pool and the VirtualLayoutManager.
        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped, no request is out, the last item is
                // visible and the adapter says more can load. With 21 items the last index is 20,
                // and 20 + 1 == 21 starts the load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount() && adapter.canLoadMore()) {
                    // The footer shows loading before the request is sent. onSuc then sets it to
                    // more or no more, and showFailed sets it to failed.
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    loadItems();
                }
            }
        });
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            // Retry keeps the current cursor, so it asks again for the page that failed.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadItems();
                }
            });
        }
        loadItems();
    }

    private void loadItems() {
        loading = true;
        // Captured before the request because onSuc replaces the cursor; the callbacks use this
        // value to decide whether the reply is a first page.
        final boolean firstPage = TextUtils.isEmpty(cursor);
        ApiClient.getInstance().create(CollectionApi.class).getFavoritePosts(favoriteId, cursor)
                .enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        ModuleDataEntity.DataEntity data = response.getData();
                        // A null or empty feed counts as no items. On the first page it brings up
                        // the empty view, and on any page it sets the footer to no more.
                        boolean hasItems = data.getFeed() != null && data.getFeed().size() > 0;
                        if (firstPage) {
                            // The list is cleared when the reply arrives rather than when the
                            // refresh starts, so the old items stay on screen while a refresh is
                            // loading.
                            adapter.cleanDataWithNotify();
                            if (!hasItems && mLoadingView != null) {
                                mLoadingView.showEmpty(false);
                            }
                        }
                        // addData gets the whole data entity, even when its feed is empty.
                        adapter.addData(data);
                        adapter.setFooterState(hasItems ? BaseQfDelegateAdapter.FOOTER_MORE : BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        // The cursor for the next page. A null or empty value makes the next call
                        // count as a first page, since TextUtils.isEmpty is true for both.
                        cursor = data.getCursors();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        showFailed(firstPage, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        showFailed(firstPage, code);
                    }

                    @Override
                    public void onAfter() {
                        // onAfter is the only place that clears the loading flag and stops the
                        // refresh spinner; the success and failure paths leave both alone.
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Every failure marks the footer as failed. The full-page failed view appears only when the
     * first page failed, so an error on a later page leaves the loaded items visible.
     */
    private void showFailed(boolean firstPage, int code) {
        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
        if (firstPage && mLoadingView != null) {
            mLoadingView.showFailed(false, code);
        }
    }

    @Override
    public void setAppTheme() {
    }
}
