/*
 * Shows a paged feed of modules for one tab, with pull-to-refresh and preloading of the next page
 * as the list nears its end. A first page that fails falls back to a cached copy. fetchData serves
 * first load, refresh, retry and load-more alike, and the page and cursor fields decide which page
 * is asked for. A successful response advances them, and resetPaging puts them back to page 1 and
 * cancels the pending call. The fields hasMoreData and loadingMore are shared between the request
 * callbacks and the scroll loader. init must run after the views are bound, because
 * initRecyclerView dereferences them.
 */
package com.zallalix.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import callback.ApiCallback;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.LogUtils;

import app.channel.ChannelTagEvent;

import preference.PreferenceHelper;

import retrofit2.Call;

import cache.CacheManager;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

/**
 * 热门版块信息流页面：下拉刷新、分页加载，请求失败时回退到缓存数据。
 */
public class HomeForumHotFragment extends BaseColumnFragment {

    public static final int PAGE_SIZE = 10;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> currentCall;

    /**
     * Page number for the next request. 1 means the response replaces the list and is cached, and
     * any higher page is appended. It goes up only after a successful, non-empty response.
     */
    public int page = 1;
    /**
     * Cursor taken from the previous response and sent back with the next request; "0" marks the
     * first page.
     */
    public String cursor = "0";
    /**
     * True from the moment a load-more starts until the request's onAfter, so the scroll loader
     * sees a request in flight.
     */
    public boolean loadingMore;
    public boolean firstIdleScrollPending = true;
    /**
     * Mirrors whether the latest successful response had module data; the scroll loader reads it
     * to decide whether more pages exist.
     */
    public boolean hasMoreData = true;

    /**
     * Replaced in init with a tabId suffix, so each tab keeps its own cached first page.
     */
    public String cacheKey = "forum_hot_cache_key";
    public CacheManager cacheManager;
    public ModuleDataEntity.DataEntity cachedData;

    /**
     * Created with the fragment and used here only for the delayed dismiss of the loading view;
     * the callback returns false, so it consumes no messages.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    @Override
    public View getScrollableView() {
        return null;
    }

    public static HomeForumHotFragment newInstance(int position, int columnId, boolean isInChannel,
                                                   ChannelAuthEntity channelAuthEntity) {
        // Passing values through the argument Bundle lets them survive the system re-creating the
        // fragment.
        Bundle args = new Bundle();
        args.putInt("tab_id", position);
        args.putInt("channel_id", columnId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeForumHotFragment fragment = new HomeForumHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentHeight() {
        // Returns 0 while the view is unbound, before binding or after unbind clears the field.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    @Override
    public void init() {
        // Checking first keeps a repeated init from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_hot_cache_key" + tabId;
        loadingView.showLoading(false);
        cacheManager = CacheManager.getInstance(context);
        initRecyclerView();
        // A cached object of another type under this key is treated as no cache rather than
        // crashing init.
        try {
            cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            cachedData = null;
        }
        // The first request uses page 1 and cursor "0".
        fetchData();
    }

    @Override
    public void applyModule(Module module) {
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public void refreshFromTop() {
        // Any exception is swallowed, so a call before init has set up layoutManager does nothing.
        try {
            if (recyclerView != null) {

                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.scrollToPosition(0);
                // If the spinner is already showing, no second delayed reload is queued. Otherwise
                // page 1 is reloaded after 1000 ms.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            fetchData();
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
        }
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void clearCache() {
        if (cacheManager != null) {
            cacheManager.remove(cacheKey);
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            // scrollToTop first jumps to position 5 when the list is further down, so the smooth
            // scroll covers at most a few items.
            scrollToTop();
            recyclerView.smoothScrollToPosition(0);
            // Same guard as in refreshFromTop: only one delayed reload of page 1 at a time.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        fetchData();
                    }
                }, 1000);
            }
        } catch (Exception e) {
        }
    }

    private void fetchData() {
        // The selected city name defaults to an empty string; it and the city adcode are sent with
        // every page request.
        String selectCityName = PreferenceHelper.getInstance().getString("select_name", "");
        // The call is kept in currentCall so resetPaging can cancel it.
        currentCall = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId,
                page, cursor, selectCityName, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        currentCall.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    // Stops the pull-to-refresh spinner and clears loadingMore, so the scroll
                    // loader may request again.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    onRequestFinished();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // Success needs ret 0 and a data body. A page without module data marks the
                    // end: the footer shows no-more and hasMoreData turns false.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                            hasMoreData = true;
                        } else {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                            hasMoreData = false;
                        }
                        if (page == 1) {
                            onModuleDataLoaded(entity.getData());
                            // An empty first page shows the empty view. Inside a channel where
                            // ChannelFragment.isInChannel holds, only the loading view is
                            // dismissed. The return skips caching and leaves page at 1.
                            if (!entity.getData().hasModuleData()) {
                                if (inChannel) {
                                    if (!ChannelFragment.isInChannel(HomeForumHotFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            // Only the first page is written to the cache, so the cache always
                            // holds the latest page 1. Later pages are appended with addData and
                            // are never cached.
                            adapter.cleanDataWithNotify();
                            cacheManager.put(cacheKey, entity.getData());
                            adapter.setData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();
                            }
                        }, 200);
                        // For example, after page 1 succeeds, the next request asks for page 2
                        // with the cursor that page 1 returned.
                        cursor = entity.getData().getCursors();
                        page++;
                    } else {
                        // A non-zero ret or a missing body fails the footer. On page 1 the cached
                        // copy is shown if one exists; otherwise the failed view is shown, and its
                        // retry fetches page 1 again.
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                            if (cachedData == null) {
                                loadingView.showFailed(false, entity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        fetchData();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                // errCode 1002 returns at once, with no failure view and no footer change.
                if (errCode == 1002) {
                    return;
                }
                try {
                    // On page 1 the cache is the fallback. On later pages only the footer shows
                    // failure, and page and cursor are unchanged, so the next load-more repeats
                    // the same request.
                    if (page == 1) {
                        cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                        if (cachedData == null) {
                            loadingView.showFailed(false, errCode);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    fetchData();
                                }
                            });
                        } else {
                            showCachedData();
                        }
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int errCode) {
                try {
                    // errCode 1211 only shows the pai_topic_error message and leaves the footer as
                    // it is.
                    if (errCode == 1211) {
                        loadingView.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        if (page == 1) {
                            cachedData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                            if (cachedData == null) {
                                loadingView.showFailed(false, entity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        fetchData();
                                    }
                                });
                            } else {
                                showCachedData();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    // 请求失败时展示缓存中的数据
    private void showCachedData() {
        // Precondition: cachedData is non-null, which every caller checks first. The list is
        // cleared and refilled with addData. page and cursor stay as they are, so the next request
        // still asks for page 1.
        loadingView.dismissLoadingView();
        adapter.cleanDataWithNotify();
        adapter.addData(cachedData);
        // The footer is derived from the cached feed size, not from a server flag.
        updateFooterState(cachedData.getFeed().size());
    }

    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the RecyclerView's recycled view pool and layout manager.
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The divider gets the adapter's sub-adapter list to decide where dividers go.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration updates changed items in place, without RecyclerView's
            // default cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets page and cursor and cancels any pending call before page 1 is
                // fetched.
                resetPaging();
                fetchData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The first time scrolling settles, the loading view is dismissed;
                // firstIdleScrollPending then stays false.
                if (firstIdleScrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    firstIdleScrollPending = false;
                    LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Outside a channel, pull-to-refresh is enabled only while the first item is
                // completely visible, that is, at the very top.
                if (!inChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });
        if (inChannel) {
            // Inside a channel the refresh gesture is set once here and disabled when
            // ChannelFragment.isInChannel holds; onScrolled then leaves it alone.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isInChannel(this));
        }
        // The loader reads hasMoreData and loadingMore through these callbacks; getPreLoadOffset
        // returns 4 and openPreLoad returns true.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public void getMoreData() {
                // loadingMore is set before the request and is cleared again in onAfter. fetchData
                // then uses the current page and cursor, which is the next page after any success.
                loadingMore = true;
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                fetchData();
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
    }

    private void updateFooterState(int itemCount) {
        // For example, 12 cached items give FOOTER_MORE and 7 give FOOTER_NO_MORE, while a
        // negative count leaves the footer unchanged.
        if (itemCount >= 10) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
        } else if (itemCount >= 0 && itemCount < 10) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
        }
    }

    private void resetPaging() {
        // hasMoreData is not reset here; the next successful response sets it.
        page = 1;
        cursor = "0";
        if (currentCall != null) {
            // Cancelling keeps a late response for the old paging from being applied after the
            // restart.
            currentCall.cancel();
        }
    }

    private void scrollToTop() {
        // Jumps to position 5 first when further down, so the smooth scroll to 0 stays short.
        if (recyclerView == null) return;
        if (layoutManager.findFirstVisibleItemPosition() > 5) {
            recyclerView.scrollToPosition(5);
        }
        recyclerView.smoothScrollToPosition(0);
    }

    public void onEvent(ChannelTagEvent tagEvent) {
        // Reacts only inside a channel, and only when the event tag equals the parent channel's
        // tag. It then restarts paging, scrolls up and fetches page 1.
        if (!inChannel) return;
        if (parentChannelAuth == null || !tagEvent.tag.equals(parentChannelAuth.getTag())) return;
        resetPaging();
        scrollToTop();
        fetchData();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no events reach a destroyed fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
