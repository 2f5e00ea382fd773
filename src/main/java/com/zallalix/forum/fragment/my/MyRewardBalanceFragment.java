/*
 * Shows a paged list of reward-balance records fetched with AccountApi.getRewardBalance, passing 1
 * as the first argument and the page counter as the second. init finds the views, builds the
 * adapter around the handler, starts the first request and then wires the refresh and scroll
 * listeners. isLoading is set when a request starts and cleared in onAfter, which gates scroll
 * loading. page advances only after a non-empty response, so each call asks for the page after the
 * last one that returned data. A handler message with what equal to 1103 also starts a request.
 */
package com.zallalix.forum.fragment.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.entity.my.MyRewardBalanceEntity;
import com.zallalix.forum.fragment.adapter.MyRewardBalanceAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import callback.ApiCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import api.AccountApi;

import retrofit2.Call;

public class MyRewardBalanceFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public MyRewardBalanceAdapter adapter;
    public int page = 1;
    public boolean hasMore = true;
    /**
     * Set to true at the start of every request and set to false in onAfter. While it is true,
     * scrolling to the bottom starts no new request.
     */
    private boolean isLoading = false;

    public static final String TAG = "MyRewardBalanceFragment";
    /**
     * Built at field initialisation with this fragment, handed to the adapter in init, and set to
     * null in onDestroy.
     */
    public BalanceHandler handler = new BalanceHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_asset_balance;
    }

    @Override
    public void init() {
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);
        refreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swiperefreshlayout);
        refreshLayout.setColorSchemeResources(   android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);//刷新样式
        layoutManager = new LinearLayoutManager(context);
        // The adapter receives the handler, so messages it posts reach
        // BalanceHandler.handleMessage.
        adapter = new MyRewardBalanceAdapter(context, handler,2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        requestRewardBalance();
        // The overlay is used through a local copy, and only if loadingView is non-null.
        LoadingView loading = loadingView;
        if (loading != null) {
            loading.showLoading(false);
        }
        initListeners();
    }

    private void requestRewardBalance() {
        isLoading = true;
        ApiClient.getInstance().create(AccountApi.class).getRewardBalance(1, page).enqueue(new ApiCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
            @Override
            public void onSuc(final BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                LoadingView loading = loadingView;
                if (loading != null) {
                    loading.dismissLoadingView();
                }
                // When records are returned, page 1 replaces the adapter data and later pages
                // append. The footer is then set to 1104 and page is incremented. For example,
                // after the first load, page becomes 2.
                if (entity.getData() != null && entity.getData().size() > 0) {
                    if (page == 1) {
                        adapter.setData(entity.getData());
                    } else {
                        adapter.addData(entity.getData());
                    }
                    adapter.setFooterState(1104);
                    page++;
                } else {
                    // An empty result sets footer 1105 and does not advance page. The empty view
                    // appears only when the adapter holds one item of view type 1203 at position
                    // 0.
                    adapter.setFooterState(1105);
                    //服务器返回数据为空
                    if (loadingView != null && adapter.getItemCount() == 1 && adapter.getItemViewType(0) == 1203) {
                        loadingView.showEmpty(ConfigHelper.getEmptyDrawable(context), "还没有任何记录哦～", false);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity, int ret) {
                LoadingView loading = loadingView;
                if (loading != null) {
                    // A server-side error shows the entity's ret. Clicking the error view repeats
                    // the request with the current page. Without a loading view, the footer is set
                    // to 1106 instead.
                    loading.showError(false,entity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestRewardBalance();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable t, int code) {
                LoadingView loading = loadingView;
                if (loading != null) {
                    // A transport failure shows the error code in the same way, and a click
                    // retries the same page.
                    loading.showError(false,code);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestRewardBalance();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Clearing isLoading here allows the next scroll load. The spinner is stopped only
                // when a refresh is actually showing.
                isLoading = false;
                //取消下拉刷新状态
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next non-empty response replace the list instead of
                // appending to it.
                page = 1;
                requestRewardBalance();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on each scroll event and compared with the adapter's item count when
            // scrolling stops.
            public int lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 获取最后一个可见的ItemPosition
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // hasMore is never changed from true, so load-more is gated by reaching the end of
                // the list while no request is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (lastVisibleItem + 1) == adapter.getItemCount()
                        && hasMore && !isLoading) {
                    // Footer 1103 is shown while the request runs. The response then replaces it
                    // with 1104, 1105 or 1106.
                    adapter.setFooterState(1103);
                    requestRewardBalance();
                }
            }

        });
    }

    /**
     * The fragment is held through a WeakReference, but handleMessage calls requestRewardBalance
     * on the enclosing fragment directly.
     */
    public class BalanceHandler extends Handler {
        public WeakReference<MyRewardBalanceFragment> fragmentRef;

        public BalanceHandler(MyRewardBalanceFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef != null) {
                // Only what equal to 1103 starts a request. Every other message is ignored.
                switch (msg.what) {
                    case 1103:
                        requestRewardBalance();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field drops the fragment's own reference to the handler.
        handler = null;
    }
}
