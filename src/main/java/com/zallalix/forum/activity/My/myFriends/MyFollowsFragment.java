/*
 * Shows the signed-in user's followed accounts as a paged list with pull-to-refresh and load-more
 * on scroll. init builds the views, then fetches page 1. requestFriends always asks the server for
 * the page held in `page` and feeds the result into the adapter, the footer, the loading view and
 * `lastPage`. Swipe refresh, the two bus events and the adapter's handler message all end in
 * requestFriends. The first three reset `page` to firstPage first; the handler message keeps the
 * current page. The fragment registers on the application bus in initViews and unregisters in
 * onDestroy.
 */
package com.zallalix.forum.activity.My.myFriends;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.adapter.MyFollowsAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MyFriendsEntity;
import com.cyrofen.base.entity.event.my.UpdateMyFollowEvent;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import retrofit2.Call;

import app.model3.RefreshEvent;

public class MyFollowsFragment extends BaseFragment {

    public static final int firstPage = 1;
    /**
     * A response with fewer feeds than this counts as the final page.
     */
    public static final int pageSize = 10;
    public MyFollowsAdapter adapter;
    /**
     * Page number for the next request. Refresh and the bus events reset it to firstPage, and each
     * load-more adds one.
     */
    public int page = firstPage;
    /**
     * Guards load-more. It is set true as soon as a load-more starts, so further idle scrolls at
     * the bottom send nothing. It is set again from the page size only after a successful
     * response.
     */
    public boolean lastPage = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_follows;
    }

    @Override
    public void init() {
        initViews();
        requestFriends();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered through the application bus registered in initViews; reloads the list from the
     * first page.
     */
    public void onEvent(RefreshEvent event) {
        try {
            page = firstPage;
            requestFriends();
        } catch (Exception ex) {

        }
    }

    public void onEvent(UpdateMyFollowEvent event) {
        try {
            page = firstPage;
            requestFriends();
        } catch (Exception ex) {

        }
    }

    private void requestFriends() {
        ApiClient.getInstance().create(UserService.class).myfriends(0, page).enqueue(new ApiCallback<BaseEntity<MyFriendsEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyFriendsEntity> data) {
                try {
                    mLoadingView.dismissLoading();
                    // Any response without ret 0 and a non-null feed list takes the failure branch
                    // below.
                    if (data.getRet() == 0 && data.getData() != null && data.getData().getFeed() != null) {
                        int currentSize = data.getData().getFeed().size();
                        // On the first page the old items are cleared, so a refresh replaces the
                        // list rather than appending to it. An empty first page also shows the
                        // empty view.
                        if (page == firstPage) {
                            adapter.clearFeeds();
                            if (currentSize == 0) {
                                mLoadingView.showEmpty(R.mipmap.icon_empty, "去关注些大神吧", false);
                            }
                        }
                        adapter.addFeeds(data.getData().getFeed());
                        //更新加载更多
                        updateFooterState(currentSize);
                        // For example, 10 feeds keep load-more open, and 7 feeds mark the list as
                        // finished.
                        if (currentSize < pageSize) {
                            lastPage = true;
                        } else {
                            lastPage = false;
                        }
                    } else {
                        // Footer state 3 marks a failed load. Only a first-page failure replaces
                        // the screen with the failed view, and tapping it retries the same page.
                        adapter.setFooterState(3);
                        if (page == firstPage) {
                            mLoadingView.showFailedView(false, data.getRet());
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestFriends();
                                }
                            });
                        }
                    }
                    // Stops the refresh spinner whatever the outcome, so a pull-to-refresh never
                    // stays spinning.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyFriendsEntity> data, int ret) {
                adapter.setFooterState(3);
                if (page == firstPage) {
                    mLoadingView.showFailedView(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestFriends();
                        }
                    });
                }

                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyFriendsEntity>> call, Throwable e2, int errCode) {
                try {
                    adapter.setFooterState(3);
                    if (page == firstPage) {
                        mLoadingView.showFailedView(false, errCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestFriends();
                            }
                        });
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                } catch (Exception ex) {

                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void initViews() {
        // The isRegistered check keeps a repeated initViews from registering the fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = firstPage;
                requestFriends();
            }
        });


        // The adapter gets the handler so it can post message 1 and trigger a reload.
        adapter = new MyFollowsAdapter(getContext(), handler);

        recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Remembers the last visible position on every scroll, so the idle check below can
                // use it.
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling stops with the last adapter item visible. For
                // example, with getItemCount 11 and lastVisibleItem 10, the sum 10 + 1 equals 11
                // and the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (lastPage == false) {
                        lastPage = true;
                        page++;
                        requestFriends();
                        LogUtils.e("onScrollStateChanged==》", "到底啦");
                    }
                }
            }
        });
    }

    /**
     * The footer shows state 1 after a full page and state 2 after a short one. For example, 10
     * gives 1 and 3 gives 2.
     */
    private void updateFooterState(int dataSize) {
        if (dataSize >= pageSize) {
            adapter.setFooterState(1);
        } else if (dataSize < pageSize && dataSize >= 0) {
            adapter.setFooterState(2);
        }
    }

    /**
     * Message 1 repeats the request for the current page. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://发出请求
                    requestFriends();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

}
