/*
 * Shows a paged, vertically scrolling list of daily recommendations with pull-to-refresh and
 * load-more. init builds the views and requests the first page. Pulling down resets page to
 * PAGE_FIRST and reloads. When scrolling stops on the last item, page is incremented and the next
 * page is requested. The response callback clears the adapter only for the first page and appends
 * every page. It then sets the footer state and re-enables load-more only when a full page of
 * PAGE_SIZE items arrived. The page and loading fields are shared by the scroll listener, the
 * refresh listener, the handler and the callbacks.
 */
package com.zallalix.forum.fragment.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.DailyRecommendApi;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.entity.home.HomeHotEntity;
import com.zallalix.forum.fragment.adapter.HomeHotAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HomeHotFragment extends BaseFragment {

    public HomeHotAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Current page number. The scroll listener advances it, pull-to-refresh resets it, and the
     * handler and failure retry buttons reload it.
     */
    public int page = PAGE_FIRST;
    /**
     * Gate for load-more. It starts true so no next page is requested before the first response
     * arrives, and it becomes false only after a full page. It is set true again when a request
     * starts or when a short page arrives.
     */
    public boolean loading = true;
    public SwipeRefreshLayout swipeRefreshLayout;

    public static final int PAGE_FIRST = 1;
    public static final int PAGE_SIZE = 5;

    public List<HomeHotEntity> dataList = new ArrayList<HomeHotEntity>();
    public LinearLayoutManager layoutManager;

    /**
     * The handler is passed to the adapter; a message with what 1 reloads the current page, and
     * other codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //重新加载
                    loadData(page);
                    break;
            }
        }
    };

    private void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) getContentView().findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);

        //1.下拉刷新
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                page = PAGE_FIRST;
                loadData(page);
            }
        });

        // RecyclerView设置
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position, refreshed on every scroll so the idle check below
            // compares against an up-to-date value.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load-more fires only when scrolling stops with the last position visible;
                    // with 10 items, position 9 plus 1 equals 10.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (!loading) {
                            // Set before the request so further idle events during the request
                            // don't fetch the same page again.
                            loading = true;
                            page++;
                            //加载下一页
                            loadData(page);
                            LogUtils.e("onScrollStateChanged==》", "到底啦");
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        adapter = new HomeHotAdapter(getContext(), dataList, handler);
        recyclerView.setAdapter(adapter);
    }

    public static HomeHotFragment newInstance() {
        Bundle args = new Bundle();
        HomeHotFragment fragment = new HomeHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * pageNo is captured by the callback, so each response is handled against the page it asked
     * for even if the page field has changed meanwhile.
     */
    public final void loadData(int pageNo) {

        ApiClient.getInstance().create(DailyRecommendApi.class).getDailyRecommend(pageNo).enqueue(new ApiCallback<BaseEntity<List<HomeHotEntity>>>() {
            @Override
            public void onFail(Call<BaseEntity<List<HomeHotEntity>>> call, Throwable t, int errorType) {
                // A failure on a later page changes nothing on screen; only the first page
                // switches to the full failure view with a retry.
                if (pageNo == PAGE_FIRST) {
                    loadingView.showFailed(errorType);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData(page);
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<List<HomeHotEntity>> data) {
                loadingView.dismissLoadingView();
                int nextPageSize = data.getData().size();
                // The first page replaces the list, so a refresh drops old items before appending;
                // an empty first page also shows the empty state.
                if (pageNo == PAGE_FIRST) {
                    adapter.clear();
                    if (nextPageSize == 0) {
                        loadingView.showEmpty(false);
                    }
                }
                adapter.addDataAt(data.getData(), adapter.getItemCount());
                updateFooter(data.getData().size());
                // A page shorter than PAGE_SIZE leaves loading true, which stops further
                // load-more. For example, 3 items is below 5 and ends paging, while 5 items
                // re-enables it.
                if (nextPageSize < PAGE_SIZE) {
                    loading = true;
                } else {
                    loading = false;
                }
            }

            @Override
            public void onAfter() {
                // Runs after the request ends, so the refresh spinner stops whichever path was
                // taken.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            // Unlike onFail, this path shows the failure view with a retry for any page number,
            // not just the first.
            @Override
            public void onOtherRet(BaseEntity<List<HomeHotEntity>> rspBase, final int errorType) {
                //其他错误值
                loadingView.dismissLoadingView();
                adapter.setFooterState(3);
                loadingView.showFailed(errorType);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(page);
                    }
                });
            }
        });
    }

    /**
     * A full page gives footer state 1 and a short page, including zero items, gives state 2; a
     * negative size leaves the footer unchanged.
     */
    private void updateFooter(int itemSize) {
        if (itemSize >= PAGE_SIZE) {
            adapter.setFooterState(1);
        } else if (itemSize >= 0 && itemSize < PAGE_SIZE) {
            adapter.setFooterState(2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_home;
    }

    @Override
    public void init() {
        initViews();
        // The views must exist first, because the load callback writes into the adapter.
        loadData(page);
    }
}
