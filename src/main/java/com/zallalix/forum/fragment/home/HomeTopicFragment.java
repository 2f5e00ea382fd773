/*
 * Shows a paged, two-column staggered feed of column module data for one tab, with an optional
 * topic bar above the list. init finds the views, registers on the application event bus, shows
 * any cached first page, then requests the network. loadData sends the request using the shared
 * page and cursor fields, and handleData either replaces the adapter data (page 1) or appends to
 * it, then advances page. Pull-to-refresh, refresh(), scrollToTopAndRefresh(), login events and
 * matching channel tag events all call resetPagingState before loadData, so a reload restarts at
 * page 1 and cursor "0". A preload scroll listener asks for further pages while loading is false
 * and hasMore is true.
 */
package com.zallalix.forum.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.activity.Pai.PaiTagActivity;
import com.zallalix.forum.entity.home.HomeTopicEntity;
import com.zallalix.forum.fragment.adapter.column.ColumnTopicAdapter;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.wedgit.behavior.CommonBehavior;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.utilslibrary.DensityUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import retrofit2.Call;

import cache.CacheManager;

import callback.ApiCallback;
import network.ApiClient;
import preference.PreferenceHelper;
import app.channel.ChannelTagEvent;

public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "HomeTopicFragment";
    public ColumnTopicAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public CacheManager cacheManager;
    public String cacheKey = null;
    /**
     * Starts at 1; handleData adds one after each handled batch, so the next loadData asks for the
     * following page, and page == 1 marks a response that replaces rather than appends.
     */
    public int page = 1;
    /**
     * "0" is the starting cursor; each successful response that reaches handleData replaces it
     * with getCursors(), so the next page request continues from there.
     */
    public String cursor = "0";
    /**
     * Set true by loadData and getMoreData and back to false in onAfter; the preload listener
     * makes no request while it is true.
     */
    public boolean loading = false;
    /**
     * Follows hasModuleData() of the latest successful response; resetPagingState leaves it
     * unchanged.
     */
    public boolean hasMore = true;
    public StaggeredGridLayoutManager layoutManager;
    public LinearLayout topicTopLayout;
    public RImageView topicIcon;
    public TextView topicNameView;
    public TextView topicContentView;
    /**
     * Holds the latest request so resetPagingState can cancel it; every loadData overwrites it.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
    public CoordinatorLayout coordinatorLayout;
    public CommonBehavior behavior;

    /**
     * The channelId argument is stored under "tab_id" and columnId under "channel_id"; the auth
     * entity must be Serializable to go into the Bundle.
     */
    public static HomeTopicFragment newInstance(int channelId, int columnId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", channelId);
        bundle.putInt("channel_id", columnId);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Besides the layout, this reads "is_in_channel" (default false) into inChannel, which
        // initViews, the scroll listener and the load callbacks all consult.
        if (getArguments() != null) {
            inChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    /**
     * If the spinner is already showing, nothing is reloaded, so a refresh in progress is not
     * restarted; otherwise paging is reset and the request sent 500 ms after the spinner appears.
     */
    public void refresh() {

        try {
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }
            if (swipeRefreshLayout == null) return;
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetPagingState();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    public void onModuleUpdated(Module module) {

    }

    @Override
    public void clearCache() {
        // Removes only this tab's entry; before loadCachedData has created cacheManager this does
        // nothing.
        if (cacheManager != null) {
            cacheManager.remove(cacheKey);
        }
    }

    @Override
    public int getHeaderHeight() {
        // Returns 0 until initViews has found the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getTabName() {
        return title;
    }


    public void initHeader() {
    }

    public void onShow() {
    }

    @Override
    public void init() {
        mLoadingView.showLoading(false);
        // The isRegistered check keeps a repeated init from registering twice; onDestroyView
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // initViews must run first because addListeners and loadCachedData use the views, adapter
        // and cacheKey it sets up.
        initViews();
        addListeners();
        //加载缓存数据
        loadCachedData();
    }

    private void addListeners() {

        // Posting shows the spinner once the layout is attached; the first onSuc or onFail clears
        // it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // 监听滚动状态
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Outside a channel, pull-to-refresh is enabled only while the list cannot scroll
                // up any further, so pulling down mid-list scrolls instead; inside a channel the
                // setting from initViews is kept.
                if (!inChannel) {
                    swipeRefreshLayout.setEnabled(!HomeTopicFragment.this.recyclerView.canScrollVertically(-1));
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // When the list comes within 4 items of its end while not loading and hasMore is true,
        // getMoreData shows footer state 1103 and requests the current page value.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {

            @Override
            public int getPreLoadOffset() {
                return 4;// 当距离列表底部4个item时开始预加载
            }

            @Override
            public boolean openPreLoad() {
                return true;// 开启预加载，当列表滚到到 距离底部 getPreLoadOffset() 个item时，会提前获取数据；否则，只有在滚到列表底部时加载数据
            }

            @Override
            public boolean isLoading() {
                return loading;// 返回是否正在加载
            }

            @Override
            public boolean hasMoreData() {
                return hasMore;// 所有数据全部加载完了，没有更多数据，返回false
            }

            @Override
            public void getMoreData() { // 加载更多...
                loading = true;
                adapter.setFooterState(1103);
                loadData();
            }

        }));
    }

    private void initViews() {
        swipeRefreshLayout = getContentView().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = getContentView().findViewById(R.id.recyclerview_topic);
        topicTopLayout = getContentView().findViewById(R.id.ll_topic_top);
        topicIcon = getContentView().findViewById(R.id.smv_topic);
        topicNameView = getContentView().findViewById(R.id.tv_topic_name);
        topicContentView = getContentView().findViewById(R.id.tv_topic_content);
        coordinatorLayout=getContentView().findViewById(R.id.nested_coordinatorlayout);
        initHeader();

        // 缓存的key
        cacheKey = "topic_cache_key" + tabId;
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);//刷新监听
        adapter = new ColumnTopicAdapter(mContext);
        // Two columns stacked vertically; findFirstVisibleItemPositions later returns one position
        // per column.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);//设置样式
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setDefaultAnimator(recyclerView);
        behavior = CommonBehavior.from(topicTopLayout).setMinScrollY(80).
                setInChannel(inChannel).setScrollThreshold(100)
                .setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());
        if (inChannel) {
            // In a channel, pull-to-refresh is enabled only when ChannelFragment.isInChannel(this)
            // returns false.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isInChannel(this));
        }


    }

    public final void loadCachedData() {

        cacheManager = CacheManager.getInstance(mContext);
        // clear() is called when the stored object is a HomeTopicEntity.DataEntity, a type the
        // ModuleDataEntity.DataEntity cast below cannot accept.
        if (cacheManager.getAsObject(cacheKey) instanceof HomeTopicEntity.DataEntity) {
            cacheManager.clear();
        }
        ModuleDataEntity.DataEntity dataEntity = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
        // Only a non-empty cached feed is shown. handleData with comeFromNet false does not write
        // the cache but does raise page from 1 to 2, so page is set back to 1 and the network
        // request below fetches the first page again and replaces the cached view.
        if (dataEntity != null && dataEntity.getFeed() != null && dataEntity.getFeed().size() != 0) {
            page = 1;
            handleData(dataEntity, false);
            page = 1;
            mLoadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
        }
        // The network request is sent whether or not cached data was shown.
        loadData();
    }

    public void loadData() {
        loading = true;
        // The saved "select_name" preference (empty when unset) and the selected city adcode are
        // sent with every page request.
        String selectName = PreferenceHelper.getInstance().getString("select_name", "");
        call = ApiClient.getInstance().create(HomeService.class).getColumData(tabId, channelId, page, cursor, selectName,ColumnModuleHelper.INSTANCE.getSelectCityAdcode());

        call.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    //加载成功，改变当前状态
                    mLoadingView.dismissLoadingView();
                    // Any successful response clears the spinner, whether it came from a pull,
                    // refresh() or a page load.
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A response without data returns before the footer, hasMore, cursor or page
                    // are touched.
                    if (data.getData() == null) {
                        return;
                    }
                    if (page == 1) {
                        onModuleDataLoaded(data.getData());
                    }
                    // Footer state 1104 with hasMore true when the response has module data, 1105
                    // with hasMore false when it has none.
                    if (data.getData().hasModuleData()) {
                        adapter.setFooterState(1104);
                        hasMore = true;
                    } else {
                        adapter.setFooterState(1105);
                        hasMore = false;
                    }

                    // An empty first page that carries a topic shows the empty view (in a channel,
                    // only when isInChannel returns false) and returns before the cursor, cache,
                    // topic bar and adapter are updated; an empty first page without a topic still
                    // goes on to handleData.
                    if (page == 1 && !data.getData().hasModuleData() && data.getData().getExt() != null &&data.getData().getExt().getTopic() !=null) {
                        if (inChannel) {
                            if (!ChannelFragment.isInChannel(HomeTopicFragment.this)) {
                                mLoadingView.showEmpty(false);
                            }
                        } else {
                            mLoadingView.showEmpty(false);
                        }
                        return;
                    }
                    // The cursor is stored before handleData so the next page request uses it.
                    cursor = data.getData().getCursors();
                    handleData(data.getData(), true);
                } catch (Exception e) {
                }

            }

            @Override
            public void onAfter() {

                try {
                    // Clearing loading here lets the preload listener request the next page again.
                    loading = false;
                    onRequestFinished();
                } catch (Exception e) {
                }


            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                try {
                    //      取消刷新显示
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Paging state is unchanged on failure, so the retry click requests the same
                    // page and cursor again.
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadingView.showLoading(false);
                            loadData();
                        }
                    });
                } catch (Exception e) {
                }

            }
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                try {
                    //              其它错误码
                    if (ret == 1211) {
                        // 话题状态错误
                        mLoadingView.showEmptyMessage(getString(R.string.pai_topic_error), false);
                    } else if (page == 1) {
                        mLoadingView.showFailed(false, data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingView.showLoading(false);
                                loadData();
                            }
                        });
                    }

                } catch (Exception e) {
                }

            }


        });
    }


    private void handleData(ModuleDataEntity.DataEntity data, boolean comeFromNet) {
        // Null data shows the empty view and leaves page unchanged.
        if (data == null) {
            mLoadingView.showEmpty(false);
            return;
        }
        // On the first page the topic bar is set up, network data is cached and the adapter data
        // is replaced; later pages are appended.
        if (page == 1) {
            if(data.getExt() !=null && data.getExt().getTopic() !=null){
                final ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topicEntity=data.getExt().getTopic();
                // When show_entrance is 1 the bar is shown and the list gets 70 dp of top padding
                // so its first items sit below the bar; otherwise the bar is hidden and the
                // padding is 0.
                if(topicEntity.getShow_entrance() ==1){
                    topicTopLayout.setVisibility(View.VISIBLE);
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(mContext, 70),
                            recyclerView.getPaddingRight(),recyclerView.getPaddingBottom());
                }else{
                    topicTopLayout.setVisibility(View.GONE);
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(mContext, 0),
                            recyclerView.getPaddingRight(),recyclerView.getPaddingBottom());
                }
                ImageOptions centerCropOption = ImageOptions.Companion.centerCropBuilder()
                        .error(R.color.color_c3c3c3)
                        .placeholder(R.color.color_f2f2f2)
                        .build();
                ImageLoader.INSTANCE.loadUrlWith(topicIcon, topicEntity.getIcon(), centerCropOption);
                topicNameView.setText(topicEntity.getName());
                topicContentView.setText(topicEntity.getJoin_img_numStr());
                topicTopLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getContext(), PaiTagActivity.class);
                        // The topic id is passed to the tag screen as a string.
                        intent.putExtra("tag_id",""+topicEntity.getId());
                        startActivity(intent);
                    }
                });
            }
            if (comeFromNet) {
                cacheManager.put(cacheKey, data);
            }
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        // E.g. the first page raises page to 2, an appended second page to 3.
        page++;
    }

    /**
     * Shared by every reload path: page 1, cursor "0", and the previous request, if any, cancelled
     * before loadData creates a new one.
     */
    private void resetPagingState() {
        page = 1;
        cursor = "0";
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getBus().unregister(this);
    }

    /**
     * 订阅标签事件
     */
    public void onEvent(ChannelTagEvent event) {
        // Only a channel-embedded fragment whose parent auth tag equals the event tag reloads, at
        // once and without the spinner delay.
        if (inChannel && parentChannelAuth != null && event.tag.equals(parentChannelAuth.getTag())) {
            resetPagingState();
            scrollToTop();
            loadData();
        }
    }

    /**
     * 订阅登录成功事件
     */
    public void onEvent(LoginEvent event) {
        // After a login the spinner is shown and the first page reloaded at once.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Like refresh(), this resets page and cursor and cancels the pending call.
        resetPagingState();
        // Unlike refresh(), this runs at once, with no scroll and no 500 ms delay.
        loadData();
    }

    public void scrollToTopAndRefresh() {

        try {
            if (recyclerView == null) return;
            // Index 0 is the first column; when it is past position 11, position 11 is requested
            // before the smooth scroll to 0.
            if (layoutManager.findFirstVisibleItemPositions(new int[2])[0] > 11) {
                recyclerView.smoothScrollToPosition(11);
            }
            recyclerView.smoothScrollToPosition(0);
            if (behavior != null) {
                behavior.show();
            }
            if (swipeRefreshLayout == null) return;
            // As in refresh(), a refresh already in progress is left alone; otherwise the reload
            // follows 500 ms after the spinner appears.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetPagingState();
                        loadData();
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }


    private void scrollToTop() {
        if (recyclerView == null) return;
        // Jumps to position 11 first when the first column is further down, then to 0, without
        // animation.
        int[] findFirstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(new int[2]);
        if (findFirstVisibleItemPositions[0] > 11) {
            recyclerView.scrollToPosition(11);
        }
        recyclerView.scrollToPosition(0);
    }

}
