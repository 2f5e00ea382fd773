/*
 * Shows a special-topic column as a list of module data, fetched from HomeService by subject id
 * when the "sid" argument is positive and by tab, channel, page and cursor otherwise. Successful
 * first-page results go to HomeSpecialTopicAdapter and are stored in CacheManager under a key
 * built from sid or tabId; failed first-page loads fall back to that cache before showing a retry
 * view. Pull-to-refresh, manualRefresh, autoRefresh and the event handlers all reset paging, which
 * cancels the pending call, and then reload. init must run before loadData, because the callbacks
 * use the refresh layout, recycler view and cache set up in initViews.
 */
package com.zallalix.forum.fragment.home;

import app.channel.ChannelTagEvent;
import app.entity.SpecialTopicRefreshEvent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.HomeSpecialTopicAdapter;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.zallalix.forum.wedgit.floatrecyclerview.ParentRecyclerView;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.TopicPayEvent;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.wallet.CreateOrderEntity;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;

import callback.ApiCallback;

import router.Navigator;

import preference.PreferenceHelper;

import retrofit2.Call;

import cache.CacheManager;

import api.PaymentApi;

import app.entity.ModuleDataHolder;

import java.util.List;

public class HomeSpecialTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ParentRecyclerView recyclerView;

    /**
     * Set to true when loadData starts a request and back to false in that request's onAfter.
     */
    private boolean isLoading;
    private QFSwipeRefreshLayout refreshLayout;
    /**
     * Page 1 is the only page that is cached, sent to onModuleDataLoaded and announced with
     * ModuleDataHolder; resetPaging puts it back to 1.
     */
    private int page = 1;
    private HomeSpecialTopicAdapter adapter;

    private CacheManager cache;

    /**
     * Stays null until initViews builds it; for example, sid 12 gives
     * "special_topic_cache_key_sid12", and sid 0 with tabId 5 gives
     * "special_topic_cache_key_tab_id5".
     */
    private String cacheKey = null;
    private int tabIndex;
    /**
     * Built in initViews but attached only after a successful load whose data is not empty.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private List<SpecialTopicChidFragment> subFragments;
    /**
     * Read from the arguments in initViews; a positive value switches loadData to the
     * subject-index request and adds a ModuleDataHolder post on page 1.
     */
    private int sid;
    /**
     * Holds the latest request so that resetPaging can cancel it before a new one is made.
     */
    private Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    /**
     * Starts at "0", is replaced by the server's cursors after each success, and is sent only with
     * the column request.
     */
    private String cursor = "0";

    /**
     * Packs the values into a Bundle under string keys; of these keys, this class reads back only
     * "sid".
     */
    public static HomeSpecialTopicFragment newInstance(
            int tabId, int channelId, int sid, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putInt("sid", sid);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        return newInstanceWithArgs(args);
    }

    public static HomeSpecialTopicFragment newInstanceWithArgs(Bundle args) {
        HomeSpecialTopicFragment fragment = new HomeSpecialTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setModule(Module module) {

    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public int getContentHeight() {
        // Returns 0 before initViews has assigned the layout.
        return refreshLayout == null ? 0 : refreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_special_topic;
    }

    public void initLoadingView() {
        loadingView.setBackgroundVisible(false);
    }

    /**
     * The isRegistered check keeps a repeated init from registering this fragment on the bus
     * twice.
     */
    @Override
    public void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadingView.showLoading(false);
        initViews();
        initRefreshListener();
        loadData();
    }

    private void initRefreshListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void clearCache() {

        // cache is null until initViews runs, so calling this earlier does nothing.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }


    private void initViews() {
        if (getArguments() != null) {
            sid = getArguments().getInt("sid");
        }

        refreshLayout = (QFSwipeRefreshLayout) getContentView().findViewById(R.id.swiperefreshlayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = getContentView().findViewById(R.id.parent_recyclerview);
        recyclerView.setupLayoutManager();

        // The adapter gets the child fragment manager, so any fragments it hosts belong to this
        // fragment.
        adapter = new HomeSpecialTopicAdapter(this, context, tabId, sid, getChildFragmentManager());
        recyclerView.setAdapter(adapter);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!inChannel) {
                    if (recyclerView.getLayoutManager() != null) {
                        // Pull-to-refresh is allowed only while the first visible row is position
                        // 0, so a swipe down in the middle of the list scrolls instead of
                        // refreshing.
                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        refreshLayout.setEnabled(firstVisibleItemPosition == 0);
                    } else {
                        refreshLayout.setEnabled(true);
                    }
                }
            }
        };

        cache = CacheManager.getInstance(context);
        // Subject pages and column pages use separate key prefixes, so their cached data never
        // share an entry.
        if (sid > 0) {
            cacheKey = "special_topic_cache_key_sid" + sid;
        } else {
            cacheKey = "special_topic_cache_key_tab_id" + tabId;
        }

        //频道内是否可下拉刷新由 ChannelFragment 决定
        if (inChannel) {
            // Inside a channel, the refresh layout is disabled whenever ChannelFragment reports
            // that this fragment is in the channel; the scroll listener also skips that case.
            refreshLayout.setEnabled(!ChannelFragment.isInChannel(this));
        }
    }

    public void loadData() {
        this.isLoading = true;
        // The saved "select_name" preference, with "" as default, is passed to the column request
        // together with the selected city adcode.
        String selectName = PreferenceHelper.getInstance().getString("select_name", "");

        if (sid > 0) {
            // The subject request always uses fixed paging arguments, so page and cursor have no
            // effect when sid is positive.
            call = ApiClient.getInstance().create(HomeService.class).getSubjectIndex(sid, 0, 1, "0", 0);
        } else {
            call = ApiClient.getInstance().create(HomeService.class).getColumData(
                    tabId, channelId, page, cursor, selectName, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        }
        // Each callback wraps its work in try/catch and ignores any exception.
        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                try {
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    // onRequestFinished runs after the spinner is stopped and the loading flag is
                    // cleared.
                    isLoading = false;
                    onRequestFinished();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorCode) {
                try {
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    // Only a first-page failure changes the screen; a failure on a later page
                    // leaves the current list as it is.
                    if (page == 1) {
                        //加载模板数据失败加载缓存数据
                        ModuleDataEntity.DataEntity cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                        if (cacheData != null) {
                            loadingView.dismissLoadingView();
                            // Passing false keeps cached data from being written back into the
                            // cache.
                            applyData(cacheData, false);
                        } else {
                            loadingView.showFailed(false, errorCode);
                            // The retry click shows the loading view and calls loadData again with
                            // the same page and cursor.
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadData();
                                }
                            });
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    if (refreshLayout != null) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }


                    loadingView.dismissLoadingView();
                    //处理空数据页面
                    if (page == 1 && isEmptyData(entity.getData())) {
                        if (!entity.getData().hasModuleData() && entity.getData().getExt().getTabs().size() == 0 && entity.getData().getExt().getInfo() == null) {
                            //显示空的页面
                            if (inChannel) {
                                // Inside a channel, the empty view is shown only when
                                // ChannelFragment reports that the fragment is not in the channel;
                                // otherwise the loading view is just dismissed.
                                if (!ChannelFragment.isInChannel(HomeSpecialTopicFragment.this)) {
                                    loadingView.showEmpty(false);
                                } else {
                                    loadingView.dismissLoadingView();
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;
                        } else {
                            // Header-less mode: the scroll listener is removed and, outside a
                            // channel, refresh stays enabled at any scroll position.
                            recyclerView.setHeadIsNull(true);
                            if (!inChannel) {
                                refreshLayout.setEnabled(true);
                            }
                            recyclerView.removeOnScrollListener(scrollListener);
                        }

                    } else {
                        // Removing before adding keeps repeated successful loads from attaching
                        // the same listener more than once.
                        recyclerView.removeOnScrollListener(scrollListener);
                        recyclerView.addOnScrollListener(scrollListener);
                        recyclerView.setHeadIsNull(false);
                    }

                    ModuleDataEntity.DataEntity moduleData = entity.getData();
                    // The cursor is saved before applyData so that the next column request
                    // continues from this response.
                    cursor = moduleData.getCursors();
                    applyData(moduleData, true);

                } catch (Exception ex) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int errCode) {
                try {
                    // Error code 1211 shows its own message string and skips the cache fallback
                    // used for other codes.
                    if (errCode == 1211) {
                        loadingView.showFailedWithMessage(false, getString(R.string.pai_topic_error));
                    } else {
                        if (page == 1) {
                            //加载主页失败加载缓存数据
                            ModuleDataEntity.DataEntity cacheData = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                            if (cacheData != null) {
                                loadingView.dismissLoadingView();
                                applyData(cacheData, false);
                            } else {
                                // The failed view takes its code from the response's ret value,
                                // not from errCode.
                                loadingView.showFailed(false, entity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        loadData();
                                    }
                                });
                            }
                        }

                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Returns true only when top, head and ext-info covers are all null or empty; for example, an
     * empty top and a null head with 2 covers returns false.
     */
    public final boolean isEmptyData(ModuleDataEntity.DataEntity moduleData) {
        boolean isEmptyTop = moduleData.getTop() == null || moduleData.getTop().size() == 0;
        boolean isEmptyHead = moduleData.getHead() == null || moduleData.getHead().size() == 0;
        boolean isEmptyExtInfo = moduleData.getExt().getInfo() == null ||
                moduleData.getExt().getInfo().getCovers() == null
                || moduleData.getExt().getInfo().getCovers().size() == 0;
        return isEmptyTop && isEmptyHead && isEmptyExtInfo;
    }

    @Override
    public void onRefresh() {
        // Cancels any pending request before the new one, so a slower old response does not
        // compete with the fresh first page.
        resetPaging();
        loadData();
        recyclerView.scrollToPosition(0);
        // Posts SpecialTopicRefreshEvent on the app bus after the reload has started.
        MyApplication.getBus().post(new SpecialTopicRefreshEvent());
    }

    public void manualRefresh() {
        try {
            // Skips the call if a refresh is already showing, so taps do not queue several
            // reloads; the spinner starts at once and the load follows 500 ms later.
            if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                        resetPaging();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    public void autoRefresh() {
        try {
            // Works exactly like manualRefresh: the spinner shows at once, and paging is reset and
            // data reloaded after 500 ms.
            if (refreshLayout != null && !refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                        resetPaging();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null data is ignored. On page 1, data is cached only when isLink is true, then passed to
     * onModuleDataLoaded, the adapter and, when sid is positive, a ModuleDataHolder post. Later
     * pages only update the adapter.
     */
    public final void applyData(ModuleDataEntity.DataEntity data, boolean isLink) {
        if (data == null) {
            return;
        }
        if (page == 1) {
            if (isLink) {
                //只有加载最新接口数据才缓存
                cache.put(cacheKey, data);
            }
            onModuleDataLoaded(data);
            adapter.setData(data);
            if (sid > 0) {
                MyApplication.getBus().post(new ModuleDataHolder(data));
            }
        } else {
            adapter.setData(data);
        }
    }

    public void resetPaging() {
        page = 1;
        // Resetting the cursor to "0" together with page 1 makes the next column request start
        // from the beginning.
        cursor = "0";

        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in init, so bus events stop once the fragment is
        // destroyed.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(ChannelTagEvent event) {
        if (inChannel) {
            // Reacts only inside a channel and only when the event tag equals the parent channel's
            // tag; parentChannelAuth may be null, in which case the event is ignored.
            if (parentChannelAuth != null && event.tag.equals(parentChannelAuth.getTag())) {
                onRefresh();
            }
        }
    }

    public void onEvent(TopicPayEvent event) {
        // Reads the order for the topic in the event, with type 9; failures and other return codes
        // are ignored.
        ApiClient.getInstance().create(PaymentApi.class).readOrder(event.sid, 9).enqueue(new ApiCallback<BaseEntity<CreateOrderEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<CreateOrderEntity.DataEntity>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onSuc(BaseEntity<CreateOrderEntity.DataEntity> entity) {
                // The returned order id is handed to the pay screen, whose result comes back
                // through the listener.
                int orderId = entity.getData().getOrder_id();
                Navigator.PayNavigator.openPay(context, orderId, new GetDataListener<PayResultEvent>() {
                    @Override
                    public void getData(PayResultEvent t) {
                        // A result code of 9000 reloads the page from the first page; any other
                        // result leaves it unchanged.
                        if (t.getResultCode() == 9000) {
                            //付款成功之后刷新主页
                            onRefresh();
                        }
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<CreateOrderEntity.DataEntity> entity, int errCode) {

            }
        });
    }
}
