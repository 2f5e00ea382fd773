/*
 * Shows a paged ranking list loaded from the hot-list endpoint for the list type and user id in
 * the fragment arguments, and posts the viewer's own rank entry to the application event bus. init
 * reads the arguments and builds the views before the first request, so listType and userId are
 * set when requestHotList runs. Swipe-to-refresh, scroll-to-bottom and retry all go through
 * requestHotList and share page, endReached and the adapter's footer state. Counter and LoginEvent
 * messages from the bus decide when the cached userSend and hotKing are posted again as a
 * MediaItem2.
 */
package com.zallalix.forum.fragment.my;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.GiftListAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.gift.GiftHotListEntity;
import com.cyrofen.base.entity.gift.HotListEntity;
import com.miterix.utilslibrary.LogUtils;

import app.model.Counter;
import app.model.MediaItem2;

import callback.ApiCallback;

import retrofit2.Call;

import user.UserManager;

/**
 * 送礼人气榜和收礼人气榜 fragment
 */
public class PopularityListFragment extends BaseFragment {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;

    public static final String ARG_LIST_TYPE = "list_type";
    public static final String ARG_UID = "uid";
    /**
     * Set from ARG_LIST_TYPE in initViews. It is sent with every request and compared with
     * eventType to decide whether this fragment posts its own-rank entry.
     */
    public int listType;
    public int userId;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;
    /**
     * hot_king value from the latest successful response, posted together with userSend.
     */
    public String hotKing;
    public GiftListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * 1-based page for the next request. Refresh, retry after failure and login reset it to 1; the
     * scroll listener increments it.
     */
    public int page = 1;
    /**
     * Set when a page returns fewer than 10 rows. It is also set while a next-page request is in
     * flight, so repeated idle scroll events do not ask for the same page twice. A full page of 10
     * clears it again.
     */
    public boolean endReached = false;
    public GiftHotListEntity userSend;//用户自己的信息
    /**
     * Set by a LoginEvent. Before login, onSuc posts only when listType is 0; after login, it
     * posts only when listType matches eventType.
     */
    public boolean hasLoggedIn = false;
    /**
     * Count from the last Counter event; it stays 0 until one arrives.
     */
    public int eventType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_week_list;
    }

    @Override
    public void init() {
        // The request reads listType and userId, and its callbacks use the adapter and refresh
        // layout, so initViews must run first.
        initViews();
        requestHotList();
        initListeners();
    }

    private void requestHotList() {
        // Each call fetches one page for the current listType and userId. The callback both fills
        // the list and republishes the user's own entry.
        ApiClient.getInstance().create(UserService.class).hotList(listType, userId, page).enqueue(new ApiCallback<BaseEntity<HotListEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<HotListEntity.DataEntity>> call, Throwable t, int errorCode) {
                srf_refresh.setRefreshing(false);
                loadingView.showFailed(errorCode);
                // Retrying from the failure view restarts at page 1.
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        page = 1;
                        requestHotList();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<HotListEntity.DataEntity> dataEntityBaseEntity) {
                srf_refresh.setRefreshing(false);
                try { //可能为空的异常
                    if (dataEntityBaseEntity.getRet() == 0 && dataEntityBaseEntity.getData() != null) {
                        loadingView.dismissLoadingView();
                        // Page 1 replaces the adapter data, so a refresh drops earlier pages;
                        // later pages are appended.
                        if (page == 1) {
                            if (dataEntityBaseEntity.getData().getRank() != null && dataEntityBaseEntity.getData().getRank().size() > 0) {
                                adapter.replaceData(dataEntityBaseEntity.getData().getRank());
                            } else {
                                // Page 1 with no rows shows the empty text instead of a list.
                                showEmptyState();
                            }
                        } else {
                            adapter.addData(dataEntityBaseEntity.getData().getRank());
                        }
                        // The row count drives both the footer and paging. For example, 10 rows
                        // keep endReached false and set footer 4, so scrolling loads the next
                        // page. 7 rows set endReached and footer 2.
                        int size = dataEntityBaseEntity.getData().getRank().size();
                        updateFooterState(size);
                        if (size < 10) { //数据到底不能在刷啦
                            endReached = true;
                        } else {
                            endReached = false;
                        }
                        hotKing = dataEntityBaseEntity.getData().getHot_king();
                        userSend = dataEntityBaseEntity.getData().getUser_send();
                        // Before login, only list type 0 publishes. After login, the list
                        // publishes only when its type equals the last Counter value.
                        if (!hasLoggedIn) {
                            if (listType == 0) {
                                MyApplication.getBus().post(new MediaItem2(userSend.getRank(), userSend.getAvatar(), userSend.getHot(), userSend.getIs_vip(), hotKing));
                            }
                        } else {
                            if (eventType == listType) {
                                MyApplication.getBus().post(new MediaItem2(userSend.getRank(), userSend.getAvatar(), userSend.getHot(), userSend.getIs_vip(), hotKing));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<HotListEntity.DataEntity> dataEntityBaseEntity, int code) {
                srf_refresh.setRefreshing(false);
                // Any non-zero ret shows the empty state, whatever page was requested.
                showEmptyState();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    //更新AdapterFooter的状态
    private void updateFooterState(int size) {
        // 10 or more rows set footer 4 and fewer set 2; the size >= 0 check only excludes negative
        // values.
        if (size >= 10) {//返回了10条数据
            adapter.setFooterState(4);
        } else {
            if (size >= 0 && size < 10) {
                adapter.setFooterState(2);
            }
        }
    }

    private void initViews() {
        // Registers only if not already registered, so a repeated init does not register this
        // fragment twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new GiftListAdapter(context);
        layoutManager = new LinearLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        // A missing key reads as 0 from the arguments bundle.
        listType = getArguments().getInt(ARG_LIST_TYPE);
        userId = getArguments().getInt(ARG_UID);
        loadingView.showLoading(false);
    }

    public final void initListeners() {
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestHotList();
            }
        });

        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling stops while the adapter's last item is the last
                // visible position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (!endReached) {
                        // Set before the request so further idle events do nothing until the
                        // response decides whether more pages exist.
                        endReached = true;
                        page++;
                        requestHotList();
                        LogUtils.e("onScrollStateChanged==\u300b", "\u5230\u5e95\u5566");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        adapter.setLoadMoreListener(new GiftListAdapter.GiftListLoadMoreListener() {
            @Override
            public void onRetry() {
                // The footer retry asks for the current page again without resetting it.
                requestHotList();
            }
        });
    }

    public final void showEmptyState() {
        // Viewing your own list or another user's list picks between two different empty messages.
        if (userId == UserManager.getInstance().getUid()) {
            loadingView.showEmptyText(false, context.getResources().getString(R.string.text_popularity));
        } else {
            loadingView.showEmptyText(false, context.getResources().getString(R.string.text_other_popularity));
        }
        loadingView.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Records the requested type. If a response has already cached userSend and the type matches
     * listType, the entry is posted at once; otherwise it is posted later in onSuc.
     */
    public void onEvent(Counter messageEvent) {
        eventType = messageEvent.getCount();
        //只有和请求的类型一致,才会去更新
        if (userSend != null) {
            if (messageEvent.getCount() == listType) {
                MyApplication.getBus().post(new MediaItem2(userSend.getRank(), userSend.getAvatar(), userSend.getHot(), userSend.getIs_vip(), hotKing));
            }
        }
    }

    public void onEvent(LoginEvent event) {
        // Marks the user as logged in, so onSuc publishes by eventType, then reloads from page 1.
        hasLoggedIn = true;
        page = 1;
        requestHotList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration in initViews.
        MyApplication.getBus().unregister(this);
    }
}
