/*
 * Shows the user's block list page by page from blackList(page) in a RecyclerView, with
 * pull-to-refresh and loading on scroll. getData drives everything: it clears canLoadMore while a
 * request runs, uses isFirstLoad to choose between the full-screen loading view and the adapter
 * footer for progress and errors, and advances page after each reply with data. A refresh resets
 * page to 1 so the next success replaces the list. Reaching the last item while idle, or a
 * FootView_GET_DATA_AGAIN message on the handler given to the adapter, fetches the current page.
 * init creates the adapter before initView, which attaches it.
 */
package com.zallalix.forum.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.My.adapter.BlackListAdapter;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.BlackListEntity;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

public class BlackListActivity extends BaseActivity {
    /**
     * Message code the handler answers by setting footer state 5 and calling getData again.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;
    /**
     * 是否是第一次加载数据
     */
    public boolean isFirstLoad = true;

    /**
     * 页码
     */
    public int page = 1;
    /**
     * 是否可以加载更多
     */
    public boolean canLoadMore = true;
    /**
     * Created in initView and read by the scroll listener to find the last fully visible position.
     */
    public LinearLayoutManager layoutManager;
    public BlackListAdapter adapter;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * The Handler is built with no Looper argument during activity construction, so it runs
     * handleMessage on the main thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FootView_GET_DATA_AGAIN) {
                adapter.setFooterState(5);
                getData();
            }
        }
    };

    private void getData() {
        // Stays false until onAfter, so the scroll listener cannot start a second request while
        // one is running.
        canLoadMore = false;
        if (isFirstLoad) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(UserService.class).blackList(page).enqueue(new ApiCallback<BaseEntity<List<BlackListEntity.BadMan>>>() {
            @Override
            public void onSuc(BaseEntity<List<BlackListEntity.BadMan>> data) {
                // Only a ret of 0 is handled here; other values reach onOtherRet.
                if (data.getRet() == 0) {
                    if (isFirstLoad) {
                        mLoadingView.dismissLoadingView();
                        isFirstLoad = false;
                    }
                    if (data.getData().size() > 0) {
                        // On page 1 the adapter is cleared first, so a refresh replaces the list
                        // instead of appending to it.
                        if (page == 1) {
                            adapter.clear();
                            adapter.addItems(data.getData());
                            page++;
                        } else {
                            adapter.addItems(data.getData());
                            page++;
                        }
                        adapter.setFooterState(6);
                    } else {
                        //是否是第一页数据
                        if (page == 1) {
                            // An empty first page shows the empty state and sets isFirstLoad back
                            // to true, so later progress and errors use the full-screen view
                            // again.
                            mLoadingView.showEmpty(R.mipmap.icon_empty, "还没有被您拉黑的用户", true);
                            isFirstLoad = true;
                        } else {
                            adapter.setFooterState(7);
                            // An empty later page also advances page, so the next load asks for
                            // the page after it.
                            page++;
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<BlackListEntity.BadMan>> data, int type) {
                // Before the first success, the error fills the screen with a retry that reloads
                // the same page; after it, only the footer changes, to state 8.
                if (isFirstLoad) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading();
                            getData();
                        }
                    });
                } else {
                    adapter.setFooterState(8);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<BlackListEntity.BadMan>>> call, Throwable exc, int failType) {
                // The same split as onOtherRet, except that the failure type is shown; any
                // exception while updating the views is swallowed.
                try {
                    if (isFirstLoad) {
                        mLoadingView.showFailed(failType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading();
                                getData();
                            }
                        });
                    } else {
                        adapter.setFooterState(8);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onAfter() {
                // Runs after every reply, re-enabling scroll loading and stopping the refresh
                // spinner if it is showing.
                canLoadMore = true;
                //访问完，swiperefreshlayout不处于刷新状态
                if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

        });
    }

    private void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads when the last item is fully visible and scrolling has stopped; for
                // example, with 21 items and a last fully visible position of 20, 20 + 1 equals
                // 21. Nothing happens while a request runs or the full-screen loading view is up.
                if (layoutManager.findLastCompletelyVisibleItemPosition() + 1 == adapter.getItemCount() &&
                        newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (canLoadMore && !mLoadingView.isShowing()) {
                        adapter.setFooterState(5);
                        getData();
                    }
                }
            }
        });
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFooterState(5);
                // Resetting page to 1 makes the success branch clear the adapter before adding the
                // new rows.
                page = 1;
                getData();
            }
        });

    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle saveInstanceState) {
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        setSlideBack();
        // The adapter must exist before initView attaches it to the RecyclerView, and it is handed
        // the handler that processes FootView_GET_DATA_AGAIN.
        adapter = new BlackListAdapter(this, handler);
        initView();
        // The first request runs with isFirstLoad true, so the full-screen loading view shows
        // until a reply arrives.
        getData();

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
