/*
 * Shows a two-column staggered grid of column feed data fetched page by page through HomeService,
 * with pull-to-refresh, preloaded load-more, a cached first page used as a fallback, and reactions
 * to event-bus messages. init builds the views, wires the listeners, resets paging and starts the
 * first request, in that order. Every load goes through loadData, which advances the shared page
 * and cursor only on a successful response. The isLoading and hasMore fields are written by the
 * request callbacks and read by the load-more executor, which gates further requests on them.
 * resetState cancels any request still running and returns paging to the first page before a
 * refresh.
 */
package com.zallalix.forum.fragment.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.fragment.adapter.column.ColumnVideoAdapter;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DensityUtils;

import retrofit2.Call;

import cache.CacheManager;

import app.channel.ChannelTagEvent;

import callback.ApiCallback;

import preference.PreferenceHelper;

public class HomePaiFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public ColumnVideoAdapter adapter;
    /**
     * True from the moment loadData starts a request until its onAfter callback, so the load-more
     * executor does not start a second request while one is running.
     */
    public boolean isLoading = false;
    /**
     * One-based page to request next. It is 1 for a first or refreshed load and goes up by one
     * after each successful response.
     */
    public int page = 1;
    public CacheManager cache;
    public String cacheKey = null;
    /**
     * Paging cursor sent with each request. It starts at "0" and is replaced by the cursor from
     * each successful response.
     */
    public String cursor = "0";
    /**
     * Cleared once a response carries no module data, which stops the load-more executor from
     * asking for more.
     */
    public boolean hasMore = true;
    /**
     * The most recent request, kept so that resetState can cancel it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    /**
     * Reloads when it receives a message whose what is 1. Messages with any other what are
     * ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                loadData();
            }
        }
    };

    /**
     * Packs the tab id, channel id, in-channel flag and channel auth entity into the fragment's
     * argument bundle under the keys shown.
     */
    public static HomePaiFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity ca) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", ca);
        HomePaiFragment fragment = new HomePaiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pai;
    }

    /**
     * Registers with the bus only if not already registered, so calling init again does not add a
     * second registration. Views must exist before the listeners are attached and the state reset,
     * and only then is the first page requested.
     */
    @Override
    public void init() {
        loadingView.showLoading(false);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initViews();
        setupListeners();
        resetState();
        loadData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    /**
     * Scrolls back to the top, shows the refresh spinner at once and reloads from the first page
     * after 500 ms. The isRefreshing check stops repeated taps from queuing a second delayed
     * reload.
     */
    @Override
    public void onTabReselected() {
        try {
            if (recyclerView != null) {
                // Reads the first visible adapter position in each of the two spans and looks only
                // at the first span.
                int[] l = new int[2];
                l = layoutManager.findFirstVisibleItemPositions(l);
                // If that span starts past position 11, it first scrolls to 11 and then to 0. For
                // example, when the first visible item is 40, both scroll calls run; when it is 5,
                // only the scroll to 0 runs.
                if (l[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);

                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetState();
                            loadData();
                        }
                    }, 500);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Works like tab reselection, but jumps straight to the top without animation before the
     * delayed reload.
     */
    @Override
    public void scrollToTopAndRefresh() {
        try {
            scrollToTop();

            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetState();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void applyModule(Module module) {
    }

    /**
     * Returns 0 until the views exist; after that it returns the measured height of the refresh
     * layout.
     */
    @Override
    public int getHeaderHeight() {
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getChannelTag() {
        return parentChannelAuth == null ? null : parentChannelAuth.getTag();
    }


    /**
     * Finds the refresh layout and list in the root view and sets up the adapter, the two-column
     * vertical grid and the item spacing.
     */
    private void initViews() {
        swipeRefreshLayout = getRootView().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = getRootView().findViewById(R.id.recyclerview_topic);

        adapter = new ColumnVideoAdapter(context);
        adapter.setShowVideoTime(true);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new PaiItemDecoration());
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        // Inside a channel, pull-to-refresh is enabled once here, based on whether ChannelFragment
        // reports this fragment as in the channel. The scroll listener leaves it alone in this
        // case.
        if (inChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isInChannel(this));
        }
        cache = CacheManager.getInstance(context);
        // Each tab gets its own cache entry. For example, tab 5 uses the key "pai_cache_key5".
        cacheKey = "pai_cache_key" + tabId;

        // Posted to run after layout, so the spinner appears while the first request started by
        // init is in flight.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is enabled only while the list cannot scroll
                // any further up, that is, when it sits at the top.
                if (!inChannel) {
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // 加载更多
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public int getPreLoadOffset() {
                // Asks the preloader to fetch the next page while the list is still 4 items from
                // its end.
                return 4;
            }

            // Switches the footer to its loading state and then requests the next page with the
            // current page and cursor.
            @Override
            public void getMoreData() {
                adapter.setFooterState(1103);
                loadData();
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
    }

    @Override
    public void clearCache() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    /**
     * Sends tab, channel, page, cursor, the stored "select_name" preference and the selected city
     * adcode. The callbacks below update the paging state and the views.
     */
    public void loadData() {
        isLoading = true;
        String uc = PreferenceHelper.getInstance().getString("select_name", "");

        call = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, uc, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                try {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    showLoadError(errCode);
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    loadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // A ret other than 0 is handled in onOtherRet. In that case page and cursor
                    // stay as they are, so the next call asks for the same page again.
                    if (data.getRet() == 0) {
                        cursor = data.getData().getCursors();
                        if (data.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        // A first page replaces the adapter data, while later pages are appended
                        // to it.
                        if (page == 1) {
                            onModuleDataLoaded(data.getData());
                            // When the first page has no module data, the method returns before
                            // page++. Page stays at 1, and the empty view is shown unless the
                            // fragment is inside a channel that reports it as in-channel.
                            if (!data.getData().hasModuleData()) {
                                if (inChannel) {
                                    if (!ChannelFragment.isInChannel(HomePaiFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            if (data.getData() == null) {
                                loadingView.showEmpty(false);
                            } else {
                                if (data.getData() != null && data.getData().getHead().size() == 0 && data.getData().getFeed().size() == 0) {
                                    loadingView.showEmpty(false);
                                } else {
                                    // Only a first page with a non-empty head or feed is cached.
                                    // showLoadError later reads this entry back.
                                    cache.put(cacheKey, data.getData());
                                    adapter.setData(data.getData());
                                }
                            }
                        } else {
                            adapter.addData(data.getData());
                        }
                        // Advances only after a successful response. For example, the first
                        // success moves page to 2, and the next load-more sends page 2 with the
                        // cursor that response returned.
                        page++;
                    }
                } catch (Exception e) {
                }
            }

            // Runs after the request's outcome, whatever it was, so isLoading is cleared and
            // loading can resume after both success and failure.
            @Override
            public void onAfter() {
                try {
                    isLoading = false;
                    onRequestFinished();
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // A ret of 1211 shows the pai_topic_error message. Every other ret goes
                    // through the normal error handling with the cache fallback.
                    if (ret == 1211) {
                        loadingView.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        showLoadError(data.getRet());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    // On the first page, falls back to cached data before showing the failure view
    public final void showLoadError(int ret) {
        if (page == 1) {
            ModuleDataEntity.DataEntity entity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
            // No cached entry, or one with an empty feed, shows the failure view with a
            // tap-to-retry.
            if (entity != null && entity.getFeed().size() > 0) {
                adapter.setData(entity);
                loadingView.dismissLoadingView();
            } else {
                loadingView.showFailed(false, ret);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(false);
                        loadData();
                    }
                });
            }
        } else {
            // For a later page, the footer goes back to the same state the success branch sets
            // when more data exists.
            adapter.setFooterState(1104);
        }
    }

    /**
     * Adds 4 dp on each side and 7 dp below every item. The items at adapter positions 1 and 2
     * also get 7 dp above them.
     */
    public class PaiItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == 1 || itemPosition == 2) {
                outRect.top = DensityUtils.dp2px(context, 7.0f);
            }
            outRect.left = DensityUtils.dp2px(context, 4.0f);
            outRect.right = DensityUtils.dp2px(context, 4.0f);
            outRect.bottom = DensityUtils.dp2px(context, 7.0f);
            // Position 0 has no left or right padding. Its top and bottom keep the values set
            // above.
            if (itemPosition == 0) {
                outRect.left = DensityUtils.dp2px(context, 0.0f);
                outRect.right = DensityUtils.dp2px(context, 0.0f);
            }
        }
    }

    /**
     * Unregisters in this method to match the registration made in init.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Puts paging back to the first page, jumps to the top and reloads. Both the swipe gesture and
     * the event handlers below use it.
     */
    @Override
    public void onRefresh() {
        resetState();
        scrollToTop();
        loadData();
    }

    /**
     * Puts page and cursor back to their first-page values and cancels any request still in flight
     * before a new first-page load.
     */
    private void resetState() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    private void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Refreshes only when the fragment is inside a channel and the event's tag matches the parent
     * channel's tag. Events for other channels are ignored.
     */
    public void onEvent(ChannelTagEvent event) {
        if (inChannel) {
            if (parentChannelAuth != null && event.tag.equals(parentChannelAuth.getTag())) {
                onRefresh();
            }
        }
    }

    /**
     * Shows the spinner and then reloads from the first page.
     */
    public void onEvent(LoginEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Passes the liked item's id and its new like state to the adapter. It does nothing before the
     * adapter has been created.
     */
    public void onEvent(PaiNewLikeEvent event) {
        if (adapter != null) {
            adapter.updateLikeState(event.getSideId(), event.isLike());
        }
    }
}
