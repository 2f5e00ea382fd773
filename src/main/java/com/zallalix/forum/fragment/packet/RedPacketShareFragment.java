/*
 * Shows a paged list of red-packet share records in a RecyclerView, with pull-to-refresh and
 * paging triggered by scrolling. init builds the adapter and listeners, shows the loading view,
 * registers with the application bus and makes the first request. Swipe refresh, a LoginEvent and
 * handler message 1 each restart from page 1, while the scroll listener moves to the next page.
 * The fields page, tabType, hasMore and loadFinished are shared by the scroll listener, the
 * handler and the callback in fetchRecords, and only that callback decides whether results replace
 * or extend the list.
 */
package com.zallalix.forum.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.RedPacketShareAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.packet.RedPacketShareEntity;

import callback.ApiCallback;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    public LinearLayoutManager layoutManager;
    public RedPacketShareAdapter adapter;
    /**
     * Page sent by the next fetchRecords call; the refresh paths reset it to 1, and only the
     * scroll listener increments it.
     */
    public int page = 1;
    /**
     * True only when the last response held more than five items; the scroll listener will not
     * request another page while it is false.
     */
    public boolean hasMore = false;
    /**
     * Record type sent with every request; the handler toggles it between 1 and 2.
     */
    public int tabType = 1;
    /**
     * False from the start of fetchRecords until onAfter sets it back to true, so the scroll
     * listener cannot start a second page load while a request is pending.
     */
    public boolean loadFinished;

    @Override
    public void init() {
        initViews();
        setListeners();
        // Bus registration here pairs with the unregister in onDestroy.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        //注册
        MyApplication.getBus().register(this);
        // The first request uses the field defaults, page 1 and tabType 1.
        fetchRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(LoginEvent event) {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        page = 1;
        fetchRecords();
    }

    /**
     * This handler is passed to the adapter in initViews. Case 1 toggles tabType (any value other
     * than 1 becomes 1) and reloads from page 1; case 1103 repeats the request for the current
     * page and type without resetting anything.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 切换记录类型后从第一页重新加载
                    if (tabType == 1) {
                        tabType = 2;
                    } else {
                        tabType = 1;
                    }
                    page = 1;
                    fetchRecords();
                    break;
                case 1103:
                    fetchRecords();
                    break;
                default:
                    break;
            }
        }
    };


    public static RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        // The arguments bundle is empty; nothing is read back from it.
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        adapter = new RedPacketShareAdapter(mContext, handler);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    private void refresh() {
        page = 1;
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        fetchRecords();
    }

    private void fetchRecords() {
        loadFinished = false;
        ApiClient.getInstance().create(PackageService.class).getRedPacketRecord(tabType, page).enqueue(new ApiCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> data) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // Page 1 replaces the adapter contents and passes tabType along, even when the
                // payload is null; later pages append only the list and are skipped when the
                // payload is null.
                if (page == 1) {
                    adapter.setData(tabType, data.getData());
                } else if (data.getData() != null) {
                    adapter.addData(data.getData().getList());
                }
                // Paging continues only when this response carried more than five items: six items
                // set footer state 1104 and hasMore, while five or fewer (or a null list) set 1105
                // and stop paging.
                if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 5) {
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }
            }

            @Override
            public void onAfter() {
                loadFinished = true;
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    // With a loading view, the failure is shown there and tapping it repeats the
                    // request with the current page and tabType; without one, only the footer
                    // state changes.
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fetchRecords();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> data, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    // Same handling as onFail, except the failure view is given the ret read from
                    // the response body.
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fetchRecords();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }
        });
    }

    private void setListeners() {
        // A pull gesture restarts at page 1 without showing the loading view; the callbacks in
        // fetchRecords stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                fetchRecords();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;
            public int lastDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling has stopped, the last adapter item is
                // visible (e.g. 10 items and last visible index 9), no request is pending, the
                // previous response allowed more, and the final scroll moved downward (dy > 0).
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount() && loadFinished && hasMore && lastDy > 0) {
                    adapter.setFooterState(1103);
                    page++;
                    fetchRecords();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Position and direction are recorded on every scroll, so the idle check above
                // sees the latest values.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                lastDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }
}
