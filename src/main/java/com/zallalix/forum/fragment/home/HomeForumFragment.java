/*
 * Shows a paged feed of modules for one home column, with an optional forum header above the list.
 * init first renders any cached first page so something appears at once, then requestPage asks
 * HomeService for data using the shared page and cursors fields. A successful response with data
 * applies it and advances both fields; a failure on the first page falls back to the cache or to a
 * retry view. Pull-to-refresh, the two scroll-to-top methods and a matching ChannelTagEvent all
 * call resetPaging, which sets page 1 and cursor "0" and cancels the in-flight call, before
 * requesting again. Later pages are requested through a RecyclerViewMoreLoader, which is given the
 * hasMoreData and loading flags. applyForumInfo fills the header from the response's ext, and
 * tapping the header opens ForumPlateActivity once a forum id is known.
 */
package com.zallalix.forum.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.wedgit.behavior.CommonBehavior;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.HomeColumnForumExt;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import app.channel.ChannelTagEvent;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import preference.PreferenceHelper;

import retrofit2.Call;

import callback.ApiCallback;

import cache.CacheManager;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

public class HomeForumFragment extends BaseColumnFragment {
    /**
     * Size of a full page: updateFooterByCount treats a cached feed of 20 or more items as having
     * more, and the scroll-to-top code jumps to this position before going to 0.
     */
    public static final int PAGE_SIZE = 20;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    public InfoFlowDelegateAdapter delegateAdapter;
    /**
     * Holds the last successful first page under cacheKey; init, refresh and the failure paths
     * read it so something can be shown when a request fails.
     */
    public CacheManager cache;
    public boolean firstIdleScrollPending = true;
    public VirtualLayoutManager layoutManager;
    public CommonBehavior topBarBehavior;
    /**
     * page and cursors are sent with every request and only advance together at the end of a
     * successful response with data; resetPaging restores 1 and "0".
     */
    public int page = 1;
    public String cursors = "0";
    /**
     * -1 means no forum info has been applied yet, and the header click does nothing until
     * applyForumInfo stores a fid.
     */
    public int forumId = -1;
    public CoordinatorLayout mainContent;
    /**
     * Built from tabId in init, so each tab has its own cached first page; null before init.
     */
    public String cacheKey = null;
    /**
     * True from the start of a request until onAfter; getMoreData also sets it before calling
     * requestPage.
     */
    public boolean loading;
    public boolean hasMoreData = true;
    /**
     * Only the latest call is kept, so resetPaging can cancel it before a fresh first-page request
     * is started.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> requestCall;
    /**
     * Data most recently read from the cache; renderModuleData dereferences it, so it must be
     * non-null there.
     */
    public ModuleDataEntity.DataEntity moduleData;
    /**
     * Message 1 re-requests the current page; onSuc also posts its delayed loading-view dismissal
     * on this handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                requestPage(page);
            }
        }
    };

    /**
     * Packs the column position, channel id, in-channel flag and channel auth into the arguments;
     * of these keys this class reads only is_in_channel, in getLayoutId.
     */
    public static HomeForumFragment newInstance(int position, int channel_id, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", position);
        args.putInt("channel_id", channel_id);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getTabName() {
        return title;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public int getLayoutId() {
        // inChannel is set from the arguments here, defaulting to false; initViews, requestPage
        // and onEvent all branch on it.
        if (getArguments() != null) {
            inChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void init() {
        // The check keeps a second init from registering the same fragment on the bus twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_cache_key" + tabId;
        loadingView.showLoading(false);
        cache = CacheManager.getInstance(context);
        initViews();
        try {
            // A cached object of another type is treated as no cache instead of failing init.
            moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            moduleData = null;
        }
        if (moduleData != null) {
            // The spinner stays on while cached data is displayed; onAfter turns it off when the
            // fresh request ends.
            swipeRefreshLayout.setRefreshing(true);
            renderModuleData();
        }
        // page starts at 1, so this fetches the first page even after cached data was shown.
        requestPage(page);
    }

    @Override
    public void clearCache() {
        CacheManager cacheManager = cache;
        // cache is null until init, so calling this earlier does nothing.
        if (cacheManager != null) {
            cacheManager.remove(cacheKey);
        }
    }

    @Override
    public void setModule(Module module) {
    }

    @Override
    public int getContentHeight() {
        // Returns 0 until the views are bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public void scrollToTopAndRefresh() {
        try {
            scrollToTop();
            if (topBarBehavior != null) topBarBehavior.show();
            // Only starts a refresh if none is running, so repeated calls during a refresh do not
            // queue more requests; paging is reset and page 1 requested 1000 ms later.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        requestPage(page);
                    }
                }, 1000);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView == null) return;
            // Jump near the top first so the smooth scroll stays short
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.smoothScrollToPosition(0);
            if (topBarBehavior != null) topBarBehavior.show();
            // Same refresh rule as scrollToTopAndRefresh: nothing new is requested while a refresh
            // is already running.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        requestPage(page);
                    }
                }, 1000);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    /**
     * Jumps instantly to the top; for example, with item 57 first visible it scrolls to position
     * 20 and then to 0.
     */
    private void scrollToTop() {
        if (recyclerView == null) return;
        if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
            recyclerView.scrollToPosition(PAGE_SIZE);
        }
        recyclerView.scrollToPosition(0);
    }

    private void resetPaging() {
        page = 1;
        cursors = "0";
        // Cancelling the old call means a slow earlier page request is not left running beside the
        // new first-page request.
        if (requestCall != null) requestCall.cancel();
    }

    /**
     * The request sends the page and cursors fields; the currentPage argument is read only in
     * onFail to pick first-page handling, while onSuc and onOtherRet check the page field.
     */
    private void requestPage(final int currentPage) {
        // The stored select_name and the selected city adcode are sent as filters; select_name
        // defaults to empty.
        String select_name = PreferenceHelper.getInstance().getString("select_name", "");
        loading = true;
        requestCall = ApiClient.getInstance().create(HomeService.class)
                .getColumData(tabId, channelId, page, cursors ,select_name, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        requestCall.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // A non-zero ret or missing data is treated as a failure and returns before
                    // page and cursors advance, so the same page is asked for again next time.
                    if (data.getRet() != 0 || data.getData() == null) {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        // On the first page, cached data is shown if present; otherwise a failed
                        // view appears whose tap shows loading and repeats the request.
                        if (page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (moduleData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestPage(page);
                                    }
                                });
                            } else {
                                renderModuleData();
                            }
                        }
                        return;
                    }
                    // Whether the response carried modules decides both the footer and
                    // hasMoreData, which stops further load-more requests when false.
                    if (data.getData().hasModuleData()) {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        hasMoreData = true;
                    } else {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        hasMoreData = false;
                    }
                    if (page == 1) {
                        onModuleDataLoaded(data.getData());
                        // The list is replaced when modules came back or ext has no forum; a first
                        // page with no modules but a forum shows the empty or dismissed state and
                        // returns before the header, cursor and page are updated.
                        if (data.getData().hasModuleData() || data.getData().getExt() == null
                                || data.getData().getExt().getForum() == null) {
                            delegateAdapter.cleanDataWithNotify();
                            // Only first pages are written to the cache, so it always holds the
                            // start of the feed.
                            cache.put(cacheKey, data.getData());
                            delegateAdapter.setData(data.getData());
                        } else if (inChannel) {
                            // The empty view is shown only when ChannelFragment.isInChannel is
                            // false for this fragment; otherwise the loading view is just
                            // dismissed.
                            if (!ChannelFragment.isInChannel(HomeForumFragment.this)) {
                                loadingView.showEmpty(false);
                            } else {
                                loadingView.dismissLoadingView();
                            }
                            return;
                        } else {
                            loadingView.showEmpty(false);
                            return;
                        }
                    } else {
                        // Later pages are appended to what is already listed.
                        delegateAdapter.addData(data.getData());
                    }
                    if (data.getData().getExt() != null) {
                        HomeColumnForumExt forumInfo = data.getData().getExt().getForumInfo();
                        applyForumInfo(forumInfo);
                    }
                    // The loading view is dismissed 200 ms later on the fragment's handler rather
                    // than at once.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingView.dismissLoadingView();
                        }
                    },200);
                    // Cursor and page advance only here; for example, after page 1 loads, the next
                    // load-more sends page 2 with the cursor the server returned.
                    cursors = data.getData().getCursors();
                    page++;
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                try {
                    // A failed first page gets the same cache-or-retry handling as a bad ret in
                    // onSuc.
                    if (currentPage == 1) {
                        moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (moduleData == null) {
                            loadingView.showFailed(false, errorCode);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    requestPage(page);
                                }
                            });
                        } else {
                            renderModuleData();
                        }
                    } else {
                        // A failed later page leaves the listed items in place and only marks the
                        // footer as failed.
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onAfter() {
                try {
                    // The spinner and loading flag are cleared here, which lets the more-loader
                    // ask for another page.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loading = false;
                    onRequestFinished();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    // Ret 1211 shows the pai_topic_error text; any other ret gets the same failure
                    // handling as a bad ret in onSuc.
                    if (ret == 1211) {
                        loadingView.showMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        if (page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (moduleData == null) {
                                loadingView.showFailed(false, data.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestPage(page);
                                    }
                                });
                            } else {
                                renderModuleData();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    public final void applyForumInfo(HomeColumnForumExt forumInfo) {
        if (forumInfo != null) {
            // With the header shown, the list gets 70 dp of top padding so its first items start
            // below the header; hiding the header removes that padding.
            if (forumInfo.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 70.0F), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            } else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }

            tv_forum_name.setText(forumInfo.getFname());
            tv_describe.setText(forumInfo.getDescrip());
            // An empty logo leaves whatever image the header already had.
            if (!StringUtils.isEmpty(forumInfo.getLogo())) {
                ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.mipmap.icon_forum_default);
                options.errorId = R.mipmap.icon_forum_default;
                options.transformation = null;
                ImageLoader.INSTANCE.loadUrlWith(img_forum, forumInfo.getLogo(), options.build());
            }

            // Stored so the header click can open this forum.
            forumId = forumInfo.getFid();
        }
    }

    public final void renderModuleData() {
        // A missing ext or forum info only skips the header; moduleData itself and its feed list
        // must be non-null.
        HomeColumnForumExt forumInfo = moduleData.getExt() == null ? null : moduleData.getExt().getForumInfo();
        if (forumInfo != null) {
            applyForumInfo(forumInfo);
        }
        loadingView.dismissLoadingView();
        // The list is cleared before the cached data is added, so cached items never stack on top
        // of earlier ones.
        delegateAdapter.cleanDataWithNotify();
        delegateAdapter.addData(moduleData);
        // For example, a cached feed of 20 items marks the footer as having more, while 7 items
        // marks it as finished.
        updateFooterByCount(moduleData.getFeed().size());
    }

    private void updateFooterByCount(int count) {
        if (count >= PAGE_SIZE) {
            delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
            hasMoreData = true;
        } else {
            // Counts of 0 to 19 mean the cached page was the last.
            if (count >= 0 && count < PAGE_SIZE) {
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                hasMoreData = false;
            }
        }
    }

    private void initViews() {
        // getView() must already return the inflated layout when this runs.
        mainContent = getView().findViewById(R.id.main_content);
        // The header hides and shows with scrolling, using the given thresholds, a 400 ms duration
        // and forced animation when inside a channel.
        topBarBehavior = CommonBehavior.fromView(rl_top_forum)
                .setForceAnimate(inChannel)
                .setScrollThreshold(80)
                .setDistanceThreshold(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw without a change animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // The adapter is given the RecyclerView's recycled view pool and the layout manager, and
        // the divider gets the adapter's list of sub-adapters.
        delegateAdapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Order matters: paging is reset and the old call cancelled first, the cache is
                // redrawn if present, and then page 1 is requested.
                resetPaging();
                moduleData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                if (moduleData != null) renderModuleData();
                requestPage(page);
            }
        });
        if (inChannel) {
            // Inside a channel, pull-to-refresh is enabled only when ChannelFragment.isInChannel
            // returns false for this fragment.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isInChannel(HomeForumFragment.this));
        }
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The loading view is dismissed on the first idle scroll only. firstIdleScrollPending is
                // never set back to true here.
                if (firstIdleScrollPending && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    firstIdleScrollPending = false;
                    LogUtils.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // Inside a channel the refresh enabling is decided once in initViews
                if (!inChannel) {
                    // Outside a channel, pull-to-refresh is allowed only while the first item is
                    // fully visible, so pulling in mid-list scrolls instead of refreshing.
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);
        // Gives RecyclerViewMoreLoader the hasMoreData and loading flags, a preload offset of 4
        // and preloading switched on; getMoreData requests the page field, which onSuc has already
        // advanced.
        InfLoaderExecutor infLoaderExecutor = new InfLoaderExecutor() {
            @Override
            public boolean hasMoreData() {
                return hasMoreData;
            }

            @Override
            public void getMoreData() {
                loading = true;
                delegateAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                requestPage(page);
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        };
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(infLoaderExecutor));
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until forum info has supplied a fid; the id is passed as a
                // string extra named fid.
                if (forumId != -1) {
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(forumId));
                    startActivity(intent);
                }
            }
        });
    }

    public void onEvent(ChannelTagEvent event) {
        // Only in-channel fragments whose parent channel auth tag equals the event's tag react;
        // they return to page 1 at the top.
        if (!inChannel || parentChannelAuth == null) return;
        if (!event.tag.equals(parentChannelAuth.getTag())) return;
        resetPaging();
        scrollToTop();
        requestPage(page);
    }

    @Override
    public void onDestroy() {
        // Unregistering from the bus before super.onDestroy stops events from reaching a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }
}
