/*
 * Shows the paged list of red-packet activities, loading one page at a time from the red-packet
 * list endpoint into RedPacketListAdapter. Paging depends on the adapter's footer state and the
 * loading flag: the scroll listener requests the next page only while the footer is 1104 and no
 * request is in flight. The adapter gets the fragment's Handler, so a message with what 1103 makes
 * the fragment reload. Bus events update single entries after a state change, or reload from page
 * 1 after login.
 */
package com.zallalix.forum.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.adapter.RedPacketListAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.RedPacketStateEvent;
import com.cyrofen.base.entity.my.RedPacketListEntity;

import callback.ApiCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 红包活动fragment
 */
public class RedPacketActivitiesFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page for the next request. Refresh and login reset it to 1; the scroll listener
     * increments it.
     */
    public int page = 1;
    public RedPacketListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * True from the start of requestRedPacketList until onAfter; while true, no further next-page
     * load starts.
     */
    public boolean loading = false;
    /**
     * Given to the adapter in initRecyclerView. A message with what 1103 re-requests the current
     * page; other values are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1103:
                    requestRedPacketList();
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy. The first load starts only after the list
        // and listeners are set up.
        MyApplication.getBus().register(this);
        if (loadingView != null) loadingView.showLoading(false);
        initRecyclerView();
        initListeners();
        requestRedPacketList();
    }

    private void initRecyclerView() {
        adapter = new RedPacketListAdapter(context, handler);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void initListeners() {
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRedPacketList();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestRedPacketList();
            }
        });
        // Always returns false, so touches are not consumed and still reach the RecyclerView's own
        // handling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last adapter item visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    // Two checks prevent duplicate requests: loading covers a call already in
                    // flight, and footer 1104 is set only after a page that had rows.
                    if (!loading && adapter.getFooterState() == 1104) {
                        // The footer changes before the request, so repeated idle events fail the
                        // 1104 check.
                        adapter.setFooterState(1103);
                        page++;
                        requestRedPacketList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView1, dx, dy);

            }
        });
    }

    /**
     * The bundle is empty because the fragment reads no arguments.
     */
    public static RedPacketActivitiesFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketActivitiesFragment fragment = new RedPacketActivitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void requestRedPacketList() {
        this.loading = true;
        ApiClient.getInstance().create(UserService.class).redPacketList(page).enqueue(
                new ApiCallback<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>() {
                    @Override
                    public void onFail(Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> call, Throwable t, int errorCode) {
                        // The failed view is shown even for later pages. The page number is not
                        // rolled back, so retrying from that view asks for the same page.
                        loadingView.showFailed(false, errorCode);
                    }

                    @Override
                    public void onSuc(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> listBaseEntity) {
                        if (listBaseEntity != null && listBaseEntity.getData() != null) {
                            if (listBaseEntity.getData().size() > 0) {//有数据的情况
                                adapter.setFooterState(1104);
                                loadingView.dismissLoadingView();
                                if (page == 1) {//第一页数据
                                    adapter.setData(listBaseEntity.getData());
                                    // A short first page, such as 3 rows, sets footer 1105 right
                                    // after 1104, so scrolling never requests page 2.
                                    if (listBaseEntity.getData().size() < 5) {//默认一是是5条
                                        adapter.setFooterState(1105);
                                    }
                                } else {
                                    // Later pages keep footer 1104 even when short, so paging
                                    // continues until a page comes back empty.
                                    adapter.addData(listBaseEntity.getData());
                                }
                            } else {
                                if (page == 1) {
                                    loadingView.showEmpty(false);
                                } else {
                                    // An empty later page sets footer 1105, which ends paging.
                                    adapter.setFooterState(1105);
                                }
                            }

                        } else {
                            // With no response body or no data, page 1 shows the failed view.
                            // Later pages set footer 1103, which the scroll check does not accept.
                            if (page == 1) {
                                loadingView.showFailed(false, 0);
                            } else {
                                adapter.setFooterState(1103);
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Clears the in-flight flag and stops the refresh spinner.
                        loading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<RedPacketListEntity.RedPacketEntity>> newsTopEntityBaseEntity, int code) {
                    }
                });
    }

    public void onEvent(RedPacketStateEvent event) {
        // Without a full entity, only the state of the entry with that id changes; with one, the
        // whole entry is replaced.
        if (event.getRedPacketEntity() == null) {
            adapter.updateStatusById(event.getId(), event.getState());
        } else {
            RedPacketListEntity.RedPacketEntity redPacketEntity = event.getRedPacketEntity();
            adapter.replaceEntity(redPacketEntity);
        }

    }

    public void onEvent(LoginEvent event) {
        // Login shows the loading view and restarts from page 1.
        if (loadingView != null) loadingView.showLoading(false);
        page = 1;
        requestRedPacketList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
