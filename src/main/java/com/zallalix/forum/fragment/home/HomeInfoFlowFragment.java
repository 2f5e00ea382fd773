/*
 * Shows one tab's or channel's feed as a paged, pull-to-refresh list that is fetched from the
 * column-data API and cached on the device under a key per tab. init() registers on the app bus,
 * gets the cache, sets up the RecyclerView with a VirtualLayoutManager and a delegate adapter, and
 * starts the first request. Scrolling near the end, pull-to-refresh, retry clicks, matching
 * channel-tag events and the scroll-to-top calls all end in resetPaging() and/or requestData().
 * The fields page, cursor, loading and hasMore carry paging state between the request callback and
 * the scroll loader. Page 1 replaces the list and rewrites the cache, later pages append, and a
 * page-1 failure falls back to the cached data.
 */
package com.zallalix.forum.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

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
import com.cyrofen.base.wedgit.recycleview.InfoFlowVideoManager;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import preference.PreferenceHelper;

import logging.Logger;

import retrofit2.Call;

import cache.CacheManager;

import app.channel.ChannelTagEvent;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

public class HomeInfoFlowFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    public InfoFlowDelegateAdapter adapter;
    public int page = 1;
    /**
     * Paging token sent with each request, "0" for the first page, then replaced by the cursor
     * that comes back with each page.
     */
    public String cursor = "0";
    /**
     * True from the start of requestData until onAfter, and reported to the scroll loader through
     * isLoading().
     */
    public boolean loading = false;
    /**
     * Follows whether the last response had module data, not whether its feed was empty.
     */
    public boolean hasMore = true;
    public String cacheKey;


    public CacheManager cache;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public VirtualLayoutManager layoutManager;
    /**
     * Holds the cached data read by the failure callbacks; initViews uses a local of the same name
     * instead.
     */
    public ModuleDataEntity.DataEntity dataEntity;

    /**
     * The last enqueued call, kept so that resetPaging can cancel it before a restart.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    /**
     * The argument keys must match what the base class reads into tabId, channelId, inChannel
     * and parentChannelAuth.
     */
    public static HomeInfoFlowFragment newInstance(int sectionNumber, int channel_id, boolean isInChannel, ChannelAuthEntity authEntity) {
        HomeInfoFlowFragment homeMainFragment = new HomeInfoFlowFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", sectionNumber);
        args.putInt("channel_id", channel_id);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", authEntity);
        homeMainFragment.setArguments(args);
        return homeMainFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_info_flow;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives each tab its own cache entry, so tabId 3 gives "homeInfo3".
        cacheKey = "homeInfo" + tabId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.log("initiald setUserVisibleHint ===>" + System.currentTimeMillis() + " " + this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void init() {
        // Registers only once even if init runs again, and onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadingView.showLoading(false);
        Logger.log("initiald onFirstUserVisible start===>" + System.currentTimeMillis() + " " + this.getClass().getName());
        // Order matters here: initViews reads the cache, and initListeners uses the adapter and
        // layoutManager that initViews creates.
        initCache();
        initViews();
        initListeners();
        Logger.log("initiald onFirstUserVisible end===>" + System.currentTimeMillis() + " " + this.getClass().getName());
    }

    private void initCache() {
        // On the first call request is still null, so this only sets page 1 and cursor "0".
        resetPaging();
        cache = CacheManager.getInstance(mContext);
    }

    private void initViews() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        if (inChannel) {
            // Pull-to-refresh is turned off while ChannelFragment.isInChannel reports this
            // fragment.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isInChannel(HomeInfoFlowFragment.this));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // A zero change duration makes item updates redraw without the default cross-fade.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        adapter = new InfoFlowDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        ModuleDataEntity.DataEntity dataEntity = null;
        // A failed cache read leaves dataEntity null, so the network branch below runs.
        try {
            dataEntity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (Exception e) {

        }
        if (dataEntity != null && dataEntity.getFeed().size() > 0) {
            Logger.log("dev===>使用本地缓存");

            // show the cached data first, then refresh from the network
            bindData(dataEntity, true);
            swipeRefreshLayout.setRefreshing(true);
            // bindData has just set cursor from the cached data, so paging is reset to ask the
            // server for a fresh page 1 with cursor "0".
            resetPaging();
            requestData();
        } else {
            Logger.log("dev===>请求网络数据");
            requestData();
        }
    }

    /**
     * Bus subscriber: only a channel page with a tagged auth entity whose tag equals the event's
     * tag reloads from page 1 after jumping to the top.
     */
    public void onEvent(ChannelTagEvent channelTagEvent) {
        if (inChannel) {//确定是频道页面
            if (parentChannelAuth != null) {//确定是有标签的频道
                if (channelTagEvent.tag.equals(parentChannelAuth.getTag())) {//确定是相同标签的相应
                    resetPaging();
                    scrollToTop();
                    requestData();
                }
            }
        }
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The executor gives the loader its paging state: hasMore and loading come from the shared
        // fields, and 4 is the preload offset it is given.
        recyclerView.addOnScrollListener(
                new RecyclerViewMoreLoader(new InfLoaderExecutor() {
                    @Override
                    public boolean hasMoreData() {
                        return hasMore;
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
                    public void getMoreData() {
                        // The request uses the page and cursor that the last success advanced, so
                        // the data it gets is appended.
                        loading = true;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                        requestData();
                    }

                    @Override
                    public boolean openPreLoad() {
                        return true;
                    }
                }));
        recyclerView.addOnScrollListener(new InfoFlowVideoManager(layoutManager));
        // The failed and empty views retry with the current page and cursor, without a reset.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.showLoading(false);
                requestData();
            }
        });
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingView.showLoading(false);
                requestData();
            }
        });

    }


    @Override
    public void applyModule(com.cyrofen.skinlibrary.bean.config.Module topicStyleBean) {

    }

    @Override
    public void onRefresh() {
        // The native ad views are released before the list restarts, and resetPaging cancels any
        // call still in flight.
        if (adapter != null) {
            adapter.destoryNativeExpressADView();
        }
        resetPaging();
        requestData();
    }

    /**
     * Called here only with cached data, which is then scrolled to the top, and cursor is taken
     * from the data it binds.
     */
    public final void bindData(ModuleDataEntity.DataEntity dataEntity, boolean isFromCache) {
        adapter.setData(dataEntity);
        adapter.setFooterState(4);
        if (isFromCache) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        cursor = dataEntity.getCursors();
        if (loadingView.isShowing()) {
            loadingView.dismissLoadingView();
        }
    }


    /**
     * Callers run this before requestData, so the next call asks for page 1 with cursor "0".
     */
    private void resetPaging() {
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    private void requestData() {
        loading = true;
        String selectName = PreferenceHelper.getInstance().getString("select_name", "");
        // The request also carries the stored "select_name" preference (empty if unset) and the
        // selected city adcode, and is kept in request for cancellation.
        request = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, selectName, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        request.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                // Exceptions while handling the response are swallowed, so the list stays as it
                // was.
                try {
                    if (loadingView.isShowing()) {
                        loadingView.dismissLoadingView();
                    }
                    //若有配置MODULE模块数据
                    if (baseEntity.getData().hasModuleData()) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        hasMore = false;
                    }
                    // A first page with an empty or null feed hides the footer, and
                    // onModuleDataLoaded gets every first page before the check for module data.
                    if (page == 1) {
                        if (baseEntity.getData().getFeed() == null || baseEntity.getData().getFeed().size() == 0) {
                            adapter.setShowFoot(false);
                        //空数据页
                        } else {
                            adapter.setShowFoot(true);
                        }
                        onModuleDataLoaded(baseEntity.getData());
                        // Without module data the method returns before cursor and page advance,
                        // so page stays 1 and the cache is not overwritten.
                        if (!baseEntity.getData().hasModuleData()) {
                            if (inChannel) {
                                if (!ChannelFragment.isInChannel(HomeInfoFlowFragment.this)) {
                                    //定制空页
                                    loadingView.showEmpty(false);
                                } else {
                                    loadingView.dismissLoadingView();
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;
                        }else{
                            // The list is cleared and the cache rewritten only when a first page
                            // with module data has arrived.
                            adapter.cleanDataWithNotify();
                            cache.put(cacheKey, baseEntity.getData());
                            adapter.addData(baseEntity.getData());
                        }
                    } else {
                        adapter.addData(baseEntity.getData());
                    }
                    // These advance only after the data is added, so the first success moves page
                    // from 1 to 2 and the next scroll load appends.
                    cursor = baseEntity.getData().getCursors();
                    page++;
                } catch (Exception e) {

                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                try {
                    if (ret == 1211) {
                        loadingView.showEmpty(getString(R.string.pai_topic_error), false);
                    } else{
                        adapter.setFooterState(3);
                        if (page == 1) {
                            dataEntity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (dataEntity != null) {
                                // As in onFail, the list is cleared before adding the cached
                                // data.
                                adapter.cleanDataWithNotify();
                                adapter.addData(dataEntity);
                                LogUtils.e("HomeFragment", "onResponse===>ACache get ASObjet");
                            } else {
                                showError(baseEntity.getRet());
                            }
                        } else {
                            // On later pages the items already shown stay, and only the footer
                            // shows the failure.
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                        }
                    }
                } catch (Exception e) {}
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                try {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    if (page == 1) {
                        dataEntity = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (dataEntity != null) {
                            loadingView.dismissLoadingView();
                            adapter.cleanDataWithNotify();
                            adapter.addData(dataEntity);
                            LogUtils.e("HomeFragment", "onError===>ACache get ASObjet");
                        } else {
                            loadingView.showFailed(code);
                        }
                    }
                } catch (Exception e) {}

            }

            @Override
            public void onAfter() {
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    loading = false;
                    // loading is cleared before the onRequestFinished hook runs.
                    onRequestFinished();
                } catch (Exception e) { }

            }
        });

    }

    public final void showError(int error) {
        loadingView.showFailedWithCode(false, error);
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);

            // The reload is posted 1000 ms later and only when no refresh is showing, so repeated
            // calls do not stack requests.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        requestData();
                    }
                }, 1000);

            }
        }
    }
    private void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            // Same jump as above but without animation, and used by the tag event before a reload.
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getTitleName() {
        return title;
    }

    @Override
    public void scrollToTopAndRefresh() {
        scrollToTop();
        if (swipeRefreshLayout != null) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        requestData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ad views are released and the bus subscription is dropped before the base class tears
        // down.
        if (adapter != null) {
            adapter.destoryNativeExpressADView();
        }
        Logger.log("HomeInfoFlowFragment===>ondestory");
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void clearCache() {
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public int getContentHeight() {
        // Reports 0 once the view is unbound.
        return recyclerView == null ? 0 : recyclerView.getMeasuredHeight();
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }
}
