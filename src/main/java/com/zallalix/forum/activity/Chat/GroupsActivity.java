/*
 * Lists chat groups from ChatGroupApi.getGroupList one page at a time in GroupsAdapter. Every load
 * goes through getData, which reads the shared page field. Pull-to-refresh resets page to 1, and
 * the scroll listener advances it when the last row shows. A failed later page keeps its number,
 * so the next attempt asks for that page again. The flags canLoad, hasMore and nextPageFailed link
 * the scroll listener to the request callbacks.
 */
package com.zallalix.forum.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.GroupsAdapter;
import com.zallalix.forum.entity.chat.GroupsEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;

import api.login.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The chat rooms (groups) of the site that a user can join, page by page, with pull-to-refresh;
 * opened from a topic whose own group is full.
 */
public class GroupsActivity extends BaseActivity {
    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public GroupsAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set by each successful load to whether that page had rows; while false, scrolling to the end
     * starts no load.
     */
    public boolean hasMore = false;
    /**
     * False from the start of a request until onAfter, so the scroll listener cannot start a
     * second request meanwhile.
     */
    public boolean canLoad = true;
    public int page = 1;
    /**
     * True after a later page failed, so the next scroll retries the same page number instead of
     * skipping it; any successful load clears it.
     */
    private boolean nextPageFailed = false;

    /**
     * Any message stops the refresh spinner; 1103 (the footer's retry) also reloads the page.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        swipeRefreshLayout.setRefreshing(false);
        if (msg.what == 1103) {
            getData();
        }
        return true;
    });

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
        setSlideBack();
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        setBaseBackToolbar(toolbar, "聊天室");
        adapter = new GroupsAdapter(this, handler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Setting page to 1 makes the success path replace the adapter's rows instead of
            // appending.
            canLoad = false;
            page = 1;
            getData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // Loads only when scrolling has stopped, no request is running, the last page had
                // rows and the last adapter item is on screen; the + 1 turns the zero-based
                // position into a count, e.g. position 19 of 20 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canLoad && hasMore
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    canLoad = false;
                    adapter.setFooterState(1103);
                    // Example: page 3 failed, so page stays 3 and page 3 is requested again; once
                    // it succeeds, the next scroll asks for page 4.
                    if (!nextPageFailed) {
                        page++;
                    }
                    getData();
                }
            }
        });
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getData();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Loads the page held in page: page 1 replaces the list, a later page appends to it.
     */
    public void getData() {
        canLoad = false;
        ApiClient.getInstance().create(ChatGroupApi.class).getGroupList(page)
                .enqueue(new ApiCallback<BaseEntity<GroupsEntity.GroupsList>>() {
                    @Override
                    public void onSuc(BaseEntity<GroupsEntity.GroupsList> entity) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        boolean any = entity.getData() != null && entity.getData().getList() != null
                                && entity.getData().getList().size() > 0;
                        // On page 1 an empty result shows the loading view's empty state when
                        // there is one; on later pages an empty result adds nothing.
                        if (page == 1) {
                            if (any) {
                                adapter.setData(entity.getData().getList());
                            } else if (mLoadingView != null) {
                                mLoadingView.showEmpty("暂无聊天室");
                            }
                        } else if (any) {
                            adapter.addData(entity.getData().getList());
                        }
                        // An empty page ends paging until a refresh brings rows again.
                        hasMore = any;
                        nextPageFailed = false;
                        adapter.setFooterState(any ? 1104 : 1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> entity, int retCode) {
                        showFailure(retCode);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable e, int retCode) {
                        showFailure(retCode);
                    }

                    @Override
                    public void onAfter() {
                        canLoad = true;
                    }
                });
    }

    private void showFailure(int retCode) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed first page shows the failed view, whose click retries; a failed later page only
        // sets the footer and keeps the rows shown. Page 1 with no loading view also takes the
        // footer path.
        if (page == 1 && mLoadingView != null) {
            mLoadingView.showFailed(retCode);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        } else {
            // page stays at the failed number, so the footer retry (message 1103) or the next
            // scroll reloads that page.
            nextPageFailed = true;
            adapter.setFooterState(1106);
        }
    }
}
