/*
 * Shows a paged feed of activity modules in a RecyclerView with pull-to-refresh, a loading, empty
 * and failed overlay, and loading of further pages as the list scrolls. onFirstUserVisible
 * registers on the event bus, sets up the views and listeners, then calls loadInitialData, which
 * shows any cached first page and requests page one. Every request goes through loadData. It
 * shares the page, lastTime, loading and hasMore fields with the listeners: a successful response
 * stores the returned cursor and advances page, and a first-page response replaces the adapter
 * data and the cache entry. The swipe, tab-reselect, auto-refresh and channel-tag paths call
 * resetPaging before loadData, so each of them restarts from page one with cursor "0".
 */
package com.zallalix.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.home.HomeActivitysEntity;
import com.zallalix.forum.fragment.adapter.HomeActivityAdapterNew;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

import cache.CacheManager;

import callback.ApiCallback;

import app.channel.ChannelTagEvent;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

/**
 * des：首页-活动。
 */
public class MultiHomeActivityFragment extends BaseColumnFragment {
    /**
     * Set by MultiHomeActivityFragment_ViewBinding from the inflated layout and set back to null
     * by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    //记录目前请求到第几页了
    public int page = FIRST_PAGE;
    /**
     * Page number that loadData treats as "first": a response for this page clears the list,
     * writes the cache and decides between the empty view and the content.
     */
    public static final int FIRST_PAGE = 1;

    /**
     * Starts true, so the more-loader reports busy and cannot request another page until the first
     * request's onAfter sets it to false.
     */
    public boolean loading = true;
    /**
     * Latest request; resetPaging cancels it before a refresh sends a new one.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    /**
     * Paging cursor sent with each request and replaced by the response's getCursors(); "0" means
     * start from the beginning.
     */
    public String lastTime = "0";
    public CacheManager dataCache;
    /**
     * Built in initViews as "homeActivity" + tabId, so tabId 5 gives "homeActivity5" and each tab
     * keeps its own cache entry.
     */
    public String cacheKey;
    public HomeActivityAdapterNew adapter;
    /**
     * Set to false when a response has no top, head or feed items; the more-loader then stops
     * asking for pages.
     */
    public boolean hasMore = true;
    public VirtualLayoutManager layoutManager;


    /**
     * Packs the arguments into a Bundle under fixed keys; initViews reads "page" and "last_time"
     * back as the starting page and cursor.
     */
    public static MultiHomeActivityFragment newInstance(int tabId, int channelId, boolean isInChannel, String city,
            int page, String lastTime, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        bundle.putString("city", city);
        bundle.putInt("page", page);
        bundle.putString("last_time", lastTime);
        return fromBundle(bundle);
    }

    public static MultiHomeActivityFragment fromBundle(Bundle bundle) {
        MultiHomeActivityFragment fragment = new MultiHomeActivityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_homeactivity;
    }


    /**
     * The order matters: dataCache must be set before loadInitialData reads it, and initViews must
     * create the adapter and layout manager before bindListeners and loadData use them. The
     * isRegistered check keeps a second call from registering twice.
     */
    @Override
    public void onFirstUserVisible() {
        if(!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);
        }
         LogUtils.e("MultiHomeActivityFragment","onFirstUserVisible");
        loadingView.showLoading(false);
        dataCache = CacheManager.getInstance(context);
        initViews();

        bindListeners();

        loadInitialData();

    }

    private void initViews() {
        if (getArguments() != null) {
            // The starting page and cursor come from the arguments; when a key is absent the
            // defaults 0 and "0" are used.
            page = getArguments().getInt("page", 0);
            lastTime = getArguments().getString("last_time", "0");
        }
        cacheKey = "homeActivity" + tabId;
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swiperefreshlayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        // Inside a channel, pull-to-refresh is fixed here, enabled only when
        // ChannelFragment.isInChannel(this) is false; the scroll listener changes it only outside
        // a channel.
        if (inChannel) {
            swiperefreshlayout.setEnabled(!ChannelFragment.isInChannel(this));
        }

        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeActivityAdapterNew(context,recyclerView.getRecycledViewPool(),layoutManager,0);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item updates redraw at once, with no cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe restarts from page one, while the failed and empty retry clicks below
                // resend the current page and cursor unchanged.
                resetPaging();
                loadData(tabId, channelId, "", page, lastTime);
            }
        });

        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData(tabId, channelId, "", page, lastTime);
            }
        });

        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.showLoading(false);
                loadData(tabId, channelId, "", page, lastTime);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh works only while item 0 is fully visible; for
                // example, if the first fully visible position is 3, swiping is disabled.
                if (!inChannel) {
                    int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    swiperefreshlayout.setEnabled(firstVisibleItem == 0 ? true : false);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Asks for the next page when the user scrolls within 4 items of the end, but only while
        // loading is false and hasMore is true.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;
            }

            @Override
            public void getMoreData() {
                // Set before the request, so further scroll events do not start a duplicate load
                // while this one is in flight.
                loading = true;
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                loadData(tabId, channelId, "", page, lastTime);
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }
        }));
    }

    // 重置分页
    private void resetPaging() {
        page = FIRST_PAGE;
        lastTime = "0";
        // The pending request is cancelled so its response cannot be applied on top of the
        // restarted paging.
        if (call != null)
            call.cancel();
    }

    // 滑动到顶部
    private void scrollToTop() {
        if (recyclerView != null) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int scrollMax = 20;
            // The list jumps to position 20 first when it is farther down, so the smooth scroll
            // covers at most 20 items; with position 150 visible, it jumps to 20 and then animates
            // to 0.
            if (firstVisibleItem > scrollMax)
                recyclerView.scrollToPosition(scrollMax);
            recyclerView.smoothScrollToPosition(0);
        }
    }

    // 加载数据
    public final void loadInitialData() {
        // 缓存为HomeActivitysEntity时清空缓存
        if (dataCache.getAsObject(cacheKey) instanceof HomeActivitysEntity) {
            // An entry of the older HomeActivitysEntity type would make the cast on the next line
            // throw, so the whole cache is cleared first.
            dataCache.clear();
        }
        ModuleDataEntity.DataEntity homeCache = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);

        // When the cache has a non-empty feed, the spinner is shown and paging is reset so that
        // page one is fetched fresh. Otherwise the request uses the page and cursor taken from the
        // arguments.
        if (homeCache != null && (homeCache.getFeed() != null && homeCache.getFeed().size() > 0)) {
            showCachedData(homeCache, true);
            swiperefreshlayout.setRefreshing(true);
            resetPaging();
            loadData(tabId, channelId, "", page, lastTime);
        } else {
            loadData(tabId, channelId, "", page, lastTime);
        }
    }

    /**
     * Sends id, column_id, page, last_time, name and the selected city adcode. It sets loading,
     * which onAfter clears again.
     */
    public final void loadData(int id, int column_id, String name, int page, String last_time) {
        loading = true;
        call = ApiClient.getInstance().create(HomeService.class).getColumData(id, column_id, page, last_time, name, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> homes) {
                try{
                loadingView.dismissLoadingView();
                    // Any non-empty top, head or feed list counts as "more may follow"; only when
                    // all three are null or empty does the footer show no-more.
                    if ((homes.getData().getTop() != null && homes.getData().getTop().size() > 0)
                            || (homes.getData().getHead() != null && homes.getData().getHead().size() > 0)
                            || (homes.getData().getFeed() != null && homes.getData().getFeed().size() > 0)) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        hasMore = false;
                    }
                    // The cursor is taken from every successful response, including an empty one,
                    // before the first-page check.
                    lastTime = homes.getData().getCursors();
                    // A null feed counts as zero items, as in the check above.
                    int feedSize = homes.getData().getFeed() != null ? homes.getData().getFeed().size() : 0;

                    // This compares the fragment's page field, not the page parameter; the two
                    // match because callers always pass the field.
                    if (MultiHomeActivityFragment.this.page == FIRST_PAGE) {
                        onModuleDataLoaded(homes.getData());

                        // Without module data, the method returns before cleanData, the cache
                        // write, addData and page++, so page stays at the first page for the next
                        // retry.
                        if (!homes.getData().hasModuleData()) {
                            if (inChannel) {
                                if (!ChannelFragment.isInChannel(MultiHomeActivityFragment.this))
                                    loadingView.showEmpty(false);
                                else
                                    loadingView.dismissLoadingView();
                            } else
                                loadingView.showEmpty(false);
                            return;
                        }

                        adapter.cleanData();

                        // Top or head modules are still added below even when the feed is empty;
                        // the overlay then shows the empty icon and message.
                        if (feedSize == 0) {
                            loadingView.showEmpty(R.mipmap.icon_empty, "这两天没有活动安排哦，敬请期待~", false);
                        }

                        dataCache.put(cacheKey, homes.getData());
                    }

                    adapter.addData(homes.getData());
                    // A successful load of page 1 sets page to 2, which the next more-load request
                    // sends.
                    MultiHomeActivityFragment.this.page++;
                }catch (Exception e){

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errCode) {
                try{
                    loadingView.showFailed(false, errCode);
                }catch (Exception e1){

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errcode) {
                try{
                // Error code 1211 shows the pai_topic_error string instead of the generic failed
                // view.
                if (errcode == 1211) {
                    loadingView.showFailedMessage(false, getString(R.string.pai_topic_error));
                } else {
                    if (dataCache.getAsObject(cacheKey) instanceof HomeActivitysEntity) {
                        dataCache.clear();
                    }
                    ModuleDataEntity.DataEntity activityCache = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
                    // Cached data or the failed view is shown only when the failure is on the
                    // first page; a failed later page leaves the list as is.
                    if (MultiHomeActivityFragment.this.page == FIRST_PAGE) {
                        if (activityCache != null) {
                            showCachedData(activityCache, false);
                        } else {
                            loadingView.showFailed(false, errcode);
                        }
                    }
                }}catch (Exception e){

                }
            }

            @Override
            public void onAfter() {
                try{
                // Clearing loading lets the more-loader fire again, and the spinner started by a
                // refresh is stopped here.
                loading = false;
                onRequestFinished();
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setRefreshing(false);
                }}catch (Exception e){

                }
            }
        });
    }

    /**
     * Hides the loading overlay if it is showing, which reveals whatever the adapter already
     * holds.
     */
    private void showCachedData(ModuleDataEntity.DataEntity activityCache, boolean b) {
        if (loadingView.isShowing()) {
            loadingView.dismissLoadingView();
        }
    }


    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int scrollMax = 20;
            if (firstVisibleItem > scrollMax)
                recyclerView.scrollToPosition(scrollMax);

            recyclerView.smoothScrollToPosition(0);
            // The isRefreshing check stops repeated taps from queuing more delayed reloads; the
            // 1000 ms delay lets the smooth scroll run before paging resets and page one is
            // requested.
            if (!swiperefreshlayout.isRefreshing()) {

                swiperefreshlayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadData(tabId, channelId, "", page, lastTime);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Same as scrollToTopAndRefresh, but the scroll goes through scrollToTop.
     */
    public void autoRefresh() {
        scrollToTop();
        if (!swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetPaging();
                    loadData(tabId, channelId, "", page, lastTime);
                }
            }, 1000);
        }
    }

    @Override
    public int getContentHeight() {
        // Before the views are bound the height is reported as 0.
        if (swiperefreshlayout == null) {
            return 0;
        } else {
            return swiperefreshlayout.getMeasuredHeight();
        }
    }

    @Override
    public void applyModule(Module module) {

    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    public String getTabName() {
        return title;
    }

    @Override
    public void clearCache() {
        // Removes only this tab's entry, whereas the type checks in the load paths clear the whole
        // cache.
        if (dataCache != null) {
            dataCache.remove(cacheKey);
        }
    }

    @Override
    public void init() {
        LogUtils.e("MultiHomeActivityFragment","init");

    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onFirstUserVisible.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Event-bus handler: a refresh runs only when this fragment sits in a channel whose auth tag
     * equals the event's tag.
     */
    public void onEvent(ChannelTagEvent channelTagEvent) {
        if (inChannel && parentChannelAuth != null) {
            if (channelTagEvent.tag.equals(parentChannelAuth.getTag())) {
                resetPaging();
                scrollToTop();
                loadData(tabId, channelId, "", page, lastTime);
            }
        }
    }



}
