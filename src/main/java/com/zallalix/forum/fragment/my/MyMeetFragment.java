/*
 * Lists the user's own meet entries of one type from MeetApi, loading them page by page. init
 * registers on the bus, binds the views, builds the recycler with an adapter that receives the
 * handler and the type, then calls loadPage. loadPage sends type, page and pageSize; page 1
 * replaces the adapter's data and later pages are appended. loadIdle is cleared when a request
 * starts and set again in onAfter, and the scroll listener asks for the next page only while it is
 * idle and hasMore is set. The first successful load reports login_vip to the listener, and
 * handler message 1103 reloads the current page.
 */
package com.zallalix.forum.fragment.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PayMakeFriendsActivity;
import com.zallalix.forum.entity.MyselfMeetEntity;
import com.zallalix.forum.fragment.adapter.MyMeetFragmentAdapter;
import com.zallalix.forum.util.DatingHiUtil;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.pai.PaiGreetEvent;
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LayoutUtils;

import callback.ApiCallback;

import event.TypeSelectEvent;

import retrofit2.Call;

import api.MeetApi;

/**
 * 自己聊一聊
 */
public class MyMeetFragment extends BaseFragment {

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public MyMeetFragmentAdapter adapter;
    /**
     * The VIP tip, shown only for types 1 and 2 when the response has login_vip 0; clicking it
     * opens PayMakeFriendsActivity.
     */
    public TextView tipView;

    //类型
    public int type;

    // 当前请求页
    public int page = 1;
    /**
     * Sent as the list's status, the filter MeetFilterPopup picks (0 online status, 1 distance,
     * 2 like time), not a page size; the "has more" check below does not read it.
     */
    public int pageSize = 2;
    //是否在空闲状态，加载完成后置为true方便请求更多数据
    public boolean loadIdle = true;
    //是否还有更多数据
    public boolean hasMore = false;
    //是否是第一次加载
    public boolean firstLoad = true;

    /**
     * Kept in a field rather than in the arguments Bundle, and called once per firstLoad cycle
     * with login_vip.
     */
    public LoginVipListener listener;

    public static MyMeetFragment newInstance(Bundle args, LoginVipListener listener) {
        MyMeetFragment myFragment = new MyMeetFragment();
        myFragment.setArguments(args); //设置参数
        myFragment.setListener(listener);
        return myFragment;
    }

    public void setListener(LoginVipListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_meet;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        // The loading view stays up until the first response dismisses it or replaces it with a
        // failure view.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        initViews();
        initRecyclerView();

        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Given to the adapter in initRecyclerView. Any message stops the swipe spinner, and only what
     * 1103 reloads the current page.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refreshLayout.setRefreshing(false);

            if (msg.what == 1103) {
                loadPage();
            }
        }
    };

    private void initViews() {
        tipView = (TextView) getRootView().findViewById(R.id.tv_tip_openvip);
        // Gives the tip a rounded background with a 10 dp corner radius.
        LayoutUtils.setRoundBackground(tipView, Color.parseColor("#FFFDF2"), DensityUtils.dp2px(mContext, 10));

        refreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerView);

    }

    private void initRecyclerView() {
        //设置类型
        if (getArguments() != null) {
            // Defaults to type 0 when the argument is missing. The same value is sent to the API
            // and given to the adapter.
            type = getArguments().getInt("type", 0);
        }

        layoutManager = new LinearLayoutManager(mContext);
        adapter = new MyMeetFragmentAdapter(mContext, handler, type);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                loadIdle = false;
                page = 1;
                loadPage();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePos;
            private int dy;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All of these must hold: scrolling has stopped, the last visible position is the
                // final adapter item, no request is running, the last page reported more data, and
                // the last scroll went down. For example, a last visible position of 9 with
                // getItemCount 10 and dy 12 requests the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePos + 1 == adapter.getItemCount() && loadIdle && hasMore && dy > 0) {
                    //进入空闲等待加载分页状态
                    loadIdle = false;
                    adapter.setFooterState(1103);
                    page = page + 1;
                    loadPage();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Records the position and direction for the idle check in onScrollStateChanged.
                lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                this.dy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }

        });

        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // 去开通会员页面
                mContext.startActivity(new Intent(mContext, PayMakeFriendsActivity.class));
            }
        });


    }

    public void loadPage() {
        loadIdle = false;
        // A new MeetApi proxy is created for every page request.
        MeetApi api = ApiClient.getInstance().create(MeetApi.class);
        Call<BaseEntity<MyselfMeetEntity>> call;
        call = api.getMyMeets(type, page, pageSize);
        call.enqueue(new ApiCallback<BaseEntity<MyselfMeetEntity>>() {
            @Override
            public void onSuc(BaseEntity<MyselfMeetEntity> mEntity) {
                // Any exception inside this block is swallowed by the catch below, and the updates
                // after the throwing line are then not applied.
                try {
                    // Runs once until RewardSuccessEvent sets firstLoad back to true, so later
                    // pages and refreshes do not notify the listener.
                    if (firstLoad) {
                        firstLoad = false;
                        // Skipped when no listener is set or the response has no data.
                        if (listener != null && mEntity.getData() != null) {
                            listener.onVipLoaded(mEntity.getData().getLogin_vip());
                        }
                    }
                    if(refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }

                    // login_vip 0 makes type 0 call showEmpty(false) and type 3 call
                    // showEmpty(true); other types skip this step.
                    if (mEntity.getData() != null && mEntity.getData().getLogin_vip() == 0) {
                        if (type == 0) {
                            mLoadingView.showEmpty(false);
                        } else if (type == 3) {
                            mLoadingView.showEmpty(true);
                        }

                    }
                    // On page 1 an empty or missing list leaves the adapter's previous data in
                    // place instead of clearing it.
                    if (page == 1) {

                        if (mEntity.getData()!= null && mEntity.getData().getList() != null && mEntity.getData().getList().size() > 0) {
                            adapter.refreshData(mEntity.getData().getList(),mEntity.getData().getLogin_vip());
                        }
                    } else if (mEntity.getData() != null) {
                        adapter.addData(mEntity.getData().getList());
                    }
                    // More than 6 items on a page means the server may have more to load.
                    if (mEntity.getData()!= null && mEntity.getData().getList() != null && mEntity.getData().getList().size() > 6) {
                        // For example, 7 items set footer 1104 and hasMore; 6 items set footer
                        // 1105, and scroll paging stops.
                        adapter.setFooterState(1104);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(1105);
                        hasMore = false;
                    }

                    //非vip提示
                    if (type == 1 || type == 2) {
                        if (mEntity.getData() != null && mEntity.getData().getLogin_vip() == 0) {
                            tipView.setVisibility(View.VISIBLE);
                        } else {
                            tipView.setVisibility(View.GONE);
                        }
                    } else {
                        tipView.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {

                }
            }

            // A non-success return shows the response's ret code with a retry that reloads the
            // same page. Without a loading view, the footer is set to 1106 instead.
            @Override
            public void onOtherRet(BaseEntity<MyselfMeetEntity> mEntity, int httpcode) {
                try {
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(mEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPage();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyselfMeetEntity>> call, Throwable t, int code) {
                try {
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPage();
                            }
                        });
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onAfter() {
                // Clearing the busy flag here lets the scroll listener request the next page again
                // after any outcome.
                loadIdle = true;
            }
        });

    }

    public void onEvent(TypeSelectEvent typeSelectEvent) {
        // Only the fragment whose type matches the event reloads from page 1. The request is
        // skipped until the views and the adapter exist.
        if (typeSelectEvent != null && this.type == typeSelectEvent.getType()) {
            page = 1;
            if (refreshLayout != null && adapter != null) {
                loadPage();
            }
        }
    }

    public void onEvent(PaiGreetEvent e) {
        // sayHi runs only when the tag is the same String reference as the "MyMeetActivity"
        // literal, because == compares references, not contents.
        if (e.getTag() == "MyMeetActivity") {

            DatingHiUtil.instance.sayHi(e.getUid(), e.getNotifytext_id());
        }
    }


    /**
     * 更新pagesize并从第一页重新加载
     */
    public void reloadWithPageSize(int pageSize) {
        // firstLoad is left as it is, so the listener is not told the VIP state again on this
        // reload.
        this.pageSize = pageSize;
        this.page = 1;
        loadPage();
    }

    public void onEvent(RewardSuccessEvent data) {
        // Resetting firstLoad makes the next successful load report the current login_vip to the
        // listener again.
        page = 1;
        firstLoad = true;
        loadPage();
    }

    /**
     * Implemented by the host, which receives the login_vip value from the first successful load
     * after creation or after a reward.
     */
    public interface LoginVipListener {
        void onVipLoaded(int login_vip);
    }
}
