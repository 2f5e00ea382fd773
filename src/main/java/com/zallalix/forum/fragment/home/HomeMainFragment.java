/*
 * Shows a paged, module-based information feed in a pull-to-refresh list, fetched from the
 * column-data endpoint with a page index and a server cursor. requestColumnData starts every load;
 * its callback clears and rebinds on page one (caching the result and reading float-button and
 * weather data), appends on later pages, and restores the cached page one when the first request
 * fails or returns another code. Pull-to-refresh, scroll-to-top actions, bus events and retry
 * buttons reset paging through resetRequest before requesting again. onFirstUserVisible must run
 * first, because it builds the layout manager, adapter and cache that the loading paths use.
 * ImageScrollListener rewrites image matrices on chosen items as the list scrolls.
 */
package com.zallalix.forum.fragment.home;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cache.CacheManager;

import callback.ApiCallback;

import app.channel.ChannelTagEvent;
import app.dialog.ForumShareDialog;
import com.cyrofen.base.entity.webview.ShareEntity;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.zallalix.forum.fragment.channel.ChannelFragment;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.FloatBtnEntity;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.event.channel.SwitchFloatBtnEvent;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowListEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.module.listener.OnItemClickListener;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.floatbutton.FloatButtonHelper;
import com.cyrofen.base.wedgit.recycleview.InfoFlowVideoManager;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.entity.StringPair;
import app.entity.TitledContentHolder;

import java.util.List;

import network.ApiClient;

import preference.PreferenceHelper;

import retrofit2.Call;

/**
 * Column fragment that owns the paging state (pageIndex, cursor, isLoading, hasMoreData) shared by
 * the request callback, the load-more executor and the refresh entry points.
 */
public class HomeMainFragment extends BaseColumnFragment {

    public static final int LOAD_MODE_INIT = 0x01;
    public static final int LOAD_MODE_PULL = 0x02;
    public static final int LOAD_MODE_MORE = 0x03;

    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_recyclerview)
    RecyclerView home_recyclerview;
    public ImageScrollListener imageScrollListener;
    public VirtualLayoutManager layoutManager;
    public InfoFlowDelegateAdapter adapter;
    /**
     * One-based page counter: resetRequest sets it to 1 and each successful response increments
     * it, so a value of 1 marks the first-page branch in every callback.
     */
    public int pageIndex = 1;
    /**
     * Server cursor sent with each request; it is "0" after a reset and is replaced by the cursor
     * returned with each successful page.
     */
    public String cursor = "0";//首页游标
    /**
     * Set before a load-more request and cleared in onAfter, so the scroll loader does not start a
     * second request while one is pending.
     */
    public boolean isLoading = false;
    public Custom2btnDialog locationDialog;
    public CacheManager cache;
    public String emptyText = "";
    public String pendingText = "";
    /**
     * Set from whether the last response carried module data; the load-more executor reports it so
     * paging stops once a page comes back without modules.
     */
    public boolean hasMoreData = true;
    /**
     * True when the last first-page response had a top entry to build the weather header from.
     */
    public boolean hasWeather = false;
    /**
     * City label used in the weather header when no selected name is stored in preferences.
     */
    public String fallbackName;
    /**
     * Re-read from preferences before every request and sent to the server, then reused by
     * bindWeatherTop.
     */
    public String selectedName;
    /**
     * Holds the cached first page restored when the first-page request does not succeed.
     */
    public ModuleDataEntity.DataEntity dataEntity;
    /**
     * Message what == 3 ends a running refresh animation; onEvent sends it two seconds after a
     * refresh_action event so the header closes even if no response finishes it. Returning false
     * lets the Handler continue its normal dispatch.
     */
    public Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 3) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.finishRefresh();
                }
            }
            return false;
        }
    });

    //当前的栏目数据请求
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> dataCall;

    /**
     * Packs the tab position, channel id, in-channel flag and channel authorization into the
     * argument bundle under these keys.
     */
    public static HomeMainFragment newInstance(int position, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", position);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeMainFragment fragment = new HomeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the request from the current pageIndex and cursor, plus the stored city name and
     * adcode, and stores the call in dataCall so a later reset can cancel it.
     */
    private void requestColumnData() {
        selectedName = PreferenceHelper.getInstance().getString("select_name", "");
        dataCall = ApiClient.getInstance().create(HomeService.class).getColumData(1, channelId, pageIndex, cursor, selectedName, ColumnModuleHelper.INSTANCE.getSelectCityAdcode());
        dataCall.enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // onAfter runs for each outcome and ends the refresh animation and loading view,
                // clears isLoading, and reapplies the float button using whatever applyFloatConfig
                // last stored.
                HomeMainFragment.this.dataHasLoad = true;
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.finishRefresh();
                    }
                    if (loadingView != null) {
                        loadingView.stopLoading();
                    }
                    isLoading = false;
                    updateFloatButton();
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    // The ad index depends on the list height, which is only known once the view
                    // has been laid out.
                    adapter.setAdIndex(home_recyclerview.getHeight());
                    //关闭加载视图
                    if (loadingView.isShowing()) {
                        loadingView.dismissLoadingView();
                    }
                    // A page without module data switches the footer to "no more" and turns off
                    // further load-more requests.
                    if (data.getData().hasModuleData()) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }
                    // On page one applyFloatConfig runs before bindData because it removes type
                    // 2107 head entries, so they become the float button instead of list items.
                    if (pageIndex == 1) {
                        //加载第一页，更新悬浮按钮配置
                        applyFloatConfig(data.getData());
                        // An empty first page returns before the cursor and pageIndex advance, so
                        // the next request asks for page one again; when inChannel is set and
                        // ChannelFragment.isInChannel reports true, the loading view is dismissed
                        // instead of showing the empty state.
                        if (!data.getData().hasModuleData()) {
                            if (inChannel) {
                                if (!ChannelFragment.isInChannel(HomeMainFragment.this)) {
                                    loadingView.showEmpty(false);
                                } else {
                                    loadingView.dismissLoadingView();
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;
                        }
                        // Old items are cleared only once a non-empty first page has arrived, and
                        // that page is cached under the key the failure paths read back.
                        adapter.cleanDataWithNotify();
                        cache.put("home_fragment_cache_key", data.getData());
                        bindData(data.getData());
                        bindWeatherTop(data.getData().getTop());
                        ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
                        if (ext != null) {
                            ModuleDataEntity.DataEntity.ExtEntity.WeatherEntity weather = ext.getWeather();
                        }
                    } else {
                        bindData(data.getData());
                    }

                    // The cursor and page counter advance only after the page has been bound; an
                    // exception thrown earlier in the try block leaves both unchanged, so the same
                    // page is requested next time.
                    cursor = data.getData().getCursors();
                    pageIndex++;
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, final int ret) {
                try {
                    // Return code 1211 shows the topic-error message and stops, leaving footer and
                    // paging untouched.
                    if (ret == 1211) {
                        loadingView.showMessage(getString(R.string.pai_topic_error), false);
                        return;
                    }
                    adapter.setFooterState(3);
                    // For page one the cached first page is shown when present; otherwise the
                    // error state is shown with a retry that requests again from the current
                    // paging state.
                    if (pageIndex == 1) {
                        dataEntity = (ModuleDataEntity.DataEntity) cache.getAsObject("home_fragment_cache_key");
                        if (dataEntity != null) {
                            loadingView.dismissLoadingView();
                            adapter.cleanDataWithNotify();
                            bindData(dataEntity);
                            LogUtils.e("HomeFragment", "onResponse===>ACache get ASObjet");
                        } else {
                            loadingView.showError(false, data.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading(false);
                                    requestColumnData();
                                }
                            });
                        }
                    } else {
                        // A later page that fails only switches the footer to its failed state,
                        // keeping the items already shown.
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, final int ret) {
                try {
                    // Network failure follows the same path as onOtherRet: page one falls back to
                    // the cache or the failed view, later pages only show the failed footer.
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    adapter.setAdIndex(home_recyclerview.getHeight());
                    if (pageIndex == 1) {
                        dataEntity = (ModuleDataEntity.DataEntity) cache.getAsObject("home_fragment_cache_key");
                        if (dataEntity != null) {
                            loadingView.dismissLoadingView();
                            adapter.cleanDataWithNotify();
                            bindData(dataEntity);
                            LogUtils.e("HomeFragment", "onError===>ACache get ASObjet");
                        } else {
                            loadingView.showFailed(ret);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    loadingView.showLoading(false);
                                    requestColumnData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Both buttons store is_location_dialog_opened as true before dismissing; the confirm button
     * also opens the system settings screen.
     */
    private Custom2btnDialog createLocationDialog() {
        Custom2btnDialog dialog = new Custom2btnDialog(context, R.style.DialogTheme);
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceHelper.getInstance().putBoolean("is_location_dialog_opened", true);
                dialog.dismiss();
            }
        };
        dialog.cancelButton.setOnClickListener(cancelListener);
        View.OnClickListener doListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceHelper.getInstance().putBoolean("is_location_dialog_opened", true);
                dialog.dismiss();
                Intent sintent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(sintent);
            }
        };
        dialog.confirmButton.setOnClickListener(doListener);
        return dialog;
    }

    /**
     * Wires pull-to-refresh, scroll-based load-more, video playback, the footer retry and the
     * loading view's retry buttons; it reads adapter and layoutManager, so initRecycler must run
     * first.
     */
    private void bindListeners() {
        try {
            swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refreshData();
                }
            });

            //recycle 滑动加载更多
            RecyclerViewMoreLoader load = new RecyclerViewMoreLoader(new InfLoaderExecutor() {
                @Override
                public boolean hasMoreData() {
                    return hasMoreData;
                }

                @Override
                public int getPreLoadOffset() {
                    return 4;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                @Override
                public void getMoreData() {
                    // isLoading is raised before the request and lowered in onAfter, which keeps
                    // the loader from firing again while this page is pending.
                    isLoading = true;
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    requestColumnData();
                }

                @Override
                public boolean openPreLoad() {
                    return true;
                }

            });
            // The load-more loader asks the executor for hasMoreData and isLoading before calling
            // getMoreData, using a preload offset of 4 with preloading turned on.
            home_recyclerview.addOnScrollListener(load);

            //视频播放管理
            home_recyclerview.addOnScrollListener(new InfoFlowVideoManager(layoutManager));
            //底部重试按钮监听
            adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
                @Override
                public void onFooterClick(int currentState) {
                    // Only footer state 1106 triggers a retry; taps in other footer states are
                    // ignored.
                    if (currentState == 1106) {
                        requestColumnData();
                    }
                }
            });
            //下拉刷新、网络失败和无数据的重试按钮监听
            loadingView.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
            // These retry buttons request with the current pageIndex and cursor and do not call
            // resetRequest.
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingView.showLoading(false);
                    requestColumnData();
                }
            });
            loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadingView.showLoading(false);
                    requestColumnData();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Creates the dialog, cache, layout manager and adapter in the order the adapter needs: the
     * layout manager and the recycler's shared view pool are passed to the adapter's constructor.
     */
    private void initRecycler() {
        try {
            locationDialog = createLocationDialog();
            cache = CacheManager.getInstance(context);
            layoutManager = new VirtualLayoutManager(context);
            layoutManager.setRecycleChildrenOnDetach(true);
            home_recyclerview.setLayoutManager(layoutManager);
            //设置adapter
            adapter = new InfoFlowDelegateAdapter(context, home_recyclerview.getRecycledViewPool(), layoutManager);
            //item点击事件
            adapter.setOnItemClickListener(new OnItemClickListener<InfoFlowListEntity>() {
                @Override
                public void itemClick(InfoFlowListEntity entity, String from, int position, int modelPos) {
                    // Only items with no positive advert id insert a search recommendation into
                    // the module adapter at modelPos.
                    if (entity.getAdvert_id() <= 0) {
                        adapter.insertSearchRecommend(from, position, adapter.getAdapters().get(modelPos));
                    }
                }


            }, false);

            //绑定adapter
            home_recyclerview.setAdapter(adapter);
            // A change duration of zero redraws updated items without the default change
            // animation.
            if (home_recyclerview.getItemAnimator() != null)
                home_recyclerview.getItemAnimator().setChangeDuration(0);
            //绑定模块间边距
            home_recyclerview.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
            //设置广告索引
            home_recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setAdIndex(home_recyclerview.getHeight());
                }
            });
            // Inside a channel, pull-to-refresh is enabled only when ChannelFragment.isInChannel
            // reports false for this fragment.
            if(inChannel) {
                swipeRefreshLayout.setEnabled(!ChannelFragment.isInChannel(this));
            }
        }catch (Exception e){

        }
    }

    /**
     * Restores paging to page one with cursor "0" and cancels the stored call, so every refresh
     * path restarts from the first page.
     */
    private void resetRequest(){
        pageIndex = 1;
        cursor = "0";
        if(dataCall != null){
            dataCall.cancel();
        }
    }

    /**
     * When more than 20 items are above the first visible row, the list first jumps to item 20 and
     * then to item 0.
     */
    private void scrollToTop() {
        if (home_recyclerview != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                home_recyclerview.scrollToPosition(20);
            }
            home_recyclerview.scrollToPosition(0);
        }
    }

    /**
     * Builds the weather header from the first top entry: title is the parsed weather icon,
     * content is selectedName or else fallbackName, and enabled tracks whether a top entry
     * existed. With an empty list enabled is false. The holder is posted on the bus only when a
     * selected name is stored.
     */
    public final void bindWeatherTop(List<ModuleItemEntity> top){
        TitledContentHolder entity = new TitledContentHolder(0);
        InfoFlowWeatherEntity weatherEntity = null;
        if (top.size() > 0) {
            hasWeather = true;
            weatherEntity = parseData(top.get(0).getData(), InfoFlowWeatherEntity.class);
            if(!StringUtils.isEmpty(selectedName)){
                entity.content = selectedName;
            }else{
                entity.content = fallbackName;
            }
            entity.title = weatherEntity.getIcon();
        } else {
            hasWeather = false;
        }
        entity.enabled = hasWeather;
        if(!StringUtils.isEmpty(selectedName)) {
            MyApplication.getBus().post(entity);
        }
    }

    /**
     * Inside a channel, the parent channel's float entrance replaces this page's when this page
     * has none or a lower level; for example, own level 1 against parent level 2 gives the
     * parent's. The switch event is posted only while the page is visible. Outside a channel the
     * page's own entrance is shown with the share action, or the configured "dynamic" module
     * entrance when there is none.
     */
    public final void updateFloatButton() {
        if (inChannel) {
            if ((floatEntrance == null) || (floatEntrance.getLevel() < parentChannelAuth.getFloatEntrance().getLevel())) {
                    floatEntrance = parentChannelAuth.getFloatEntrance();
            }
            if (pageVisible) {
                MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance,pageShareUrl,pageShareTitle,pageShareModel,parentChannelAuth));
            }
        } else {
            if (floatEntrance != null) {
                FloatButtonHelper.showFloatEntrance(floatEntrance, () -> onShareFloatClick(), rootView);
            } else {
             Module module = ConfigProvider.getInstance(context).getModuleByType("dynamic");
             if(module != null) {
                   FloatButtonHelper.showModuleEntranceAt(module, null, rootView,0);
             }
            }
        }
    }

    /**
     * 回到顶部并刷新
     */
    @Override
    public void scrollToTopAndRefresh() {
        // After the jump to the top, the refresh header is started and a reset plus a fresh
        // request run one second later.
        scrollToTop();
        if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.autoRefresh(0, 400, 1f, false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetRequest();
                    requestColumnData();
                }
            }, 1000);
        }
    }

    /**
     * 平滑回到顶部并刷新
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        // Jumping to item 20 first keeps the smooth scroll to the top short when the list is far
        // down.
        if (home_recyclerview != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                home_recyclerview.scrollToPosition(20);
            }
            home_recyclerview.smoothScrollToPosition(0);
            // The refresh and the delayed reload run only when no refresh is already in progress,
            // so repeated taps do not queue extra requests.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.autoRefresh(0, 400, 1f, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetRequest();
                        requestColumnData();
                    }
                }, 1000);
            }
        }
    }

    public void onColumnReset() {

    }

    @Override
    public int getContentHeight() {
        // Reports 0 until the refresh layout has been bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    public void init() {
        LogUtils.e("HomeMainFragment", "init");
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    public final void initPlaceholder() {
    }

    /**
     * Appends the entity's modules, then recomputes which positions need the image scroll effect
     * and replaces the old listener, so at most one ImageScrollListener stays attached.
     */
    public final void bindData(ModuleDataEntity.DataEntity entity) {
        adapter.addData(entity);
        //移除滚动监听
        if (imageScrollListener != null) {
            home_recyclerview.removeOnScrollListener(imageScrollListener);
        }
        //查找需要图片滚动效果的索引
        int[] positions = adapter.getScreenPositions();
        if (positions.length > 0) {
            imageScrollListener = new ImageScrollListener(layoutManager, R.id.simpleDraweeView, positions);
            home_recyclerview.addOnScrollListener(imageScrollListener);
        }
    }

    /**
     * Reads share url and title (empty string when missing), share model and float button from
     * ext, then lets head entries of type 2107 override the float entrance.
     */
    public final void applyFloatConfig(ModuleDataEntity.DataEntity data) {
        if(data.getExt() != null){
            pageShareUrl = StringUtils.isEmpty(data.getExt().getShare_url()) ? "" : data.getExt().getShare_url();
            pageShareTitle = StringUtils.isEmpty(data.getExt().getShare_title()) ? "" : data.getExt().getShare_title();
            pageShareModel = data.getExt().getShare_model();
            floatEntrance = FloatButtonHelper.buildFloatEntrance(JSON.parseObject(data.getExt().getFloat_btn(), FloatBtnEntity.class),context);
        }
        if(data.getHead() != null){
            // Walking backwards lets entries be removed without shifting unvisited indexes; with
            // heads [A(2107), B, C(2107)], C is used and removed first, then A overrides it,
            // leaving [B] with A's entrance.
            for (int i = data.getHead().size() - 1; i >= 0; i--) {
                if (data.getHead().get(i).getType() == 2107) {
                    InfoFlowFloatButtonEntity floatEntity = parseData(data.getHead().get(i).getData(),InfoFlowFloatButtonEntity.class);
                    LogUtils.d("获取到了悬浮窗数据" + floatEntity.toString());
                    floatEntrance = FloatButtonHelper.buildInfoFlowEntrance(floatEntity,context);
                    data.getHead().remove(i);
                }
            }
        }
    }

    /**
     * Registers on the bus once, then resets paging, builds the list, wires listeners and makes
     * the first request; bindListeners depends on the adapter created in initRecycler.
     */
    @Override
    public void onFirstUserVisible() {
        if(!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);
        }
        loadingView.showLoading(false);
        LogUtils.e("HomeMainFragment", "onFirstUserVisible");
        resetRequest();
        initRecycler();
        initPlaceholder();
        bindListeners();
        requestColumnData();
    }

    /**
     * Releases the adapter's native express ad views before restarting from page one.
     */
    public final void refreshData(){
        if (adapter != null) {
            adapter.destoryNativeExpressADView();
        }
        resetRequest();
        requestColumnData();
    }

    public final void onPullRefresh(RefreshLayout refreshLayout){
        refreshData();
    }

    public final void onShareFloatClick() {
        openShare(pageShareUrl, pageShareTitle, pageShareModel);
    }

    /** Shares the page (its ext's share link and title) through the share dialog, as a channel does. */
    private void openShare(String url, String title, String model) {
        ForumShareDialog dialog = new ForumShareDialog.Builder(context, 3).build();
        dialog.showShare(new ShareEntity("0", title, url, "", "", 3, 0, 0, 1, url));
    }

    /**
     * Unregisters from the bus when the view goes away; onDestroy checks registration again so a
     * second unregister is skipped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.destoryNativeExpressADView();
        }
        if(MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        try {
            if(MyApplication.getBus().isRegistered(this)){
                MyApplication.getBus().unregister(this);
            }
        }catch (Exception e){

        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void applyModule(Module info) {

    }

    /**
     * Converts a module's data to the requested class by serializing it to a JSON string and
     * parsing that back; data that is not a JSONObject returns null. The result is an unchecked
     * cast to T.
     */
    public <T>T parseData(Object data, Class clazz) {
        JSONObject jsonObj;
        try {
            jsonObj = (JSONObject) data;
            String jsonStr = jsonObj.toJSONString();
            return (T) JSON.parseObject(jsonStr, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getShareUrl() {
        return pageShareUrl;
    }
    //图片的滚动监听
    public class ImageScrollListener extends RecyclerView.OnScrollListener {
        public Matrix matrix = new Matrix();
        public Rect clipRect = new Rect();
        public LinearLayoutManager layoutManager;
        public int imageViewId;
        public int[] positions;

        public ImageScrollListener(LinearLayoutManager layoutManager, int imageViewId, int[] positions) {
            this.layoutManager = layoutManager;
            this.imageViewId = imageViewId;
            this.positions = positions;
        }

        /**
         * 计算图片缩放和平移的矩阵
         *
         * @param imageMatrix 写入结果的矩阵
         * @param boundsRect  View的getWidth()，getHeight()
         * @param bitmapWidth 图片的宽度
         * @param total       图片的高度
         * @param xPercent    横向位置比例
         * @param yPercent    纵向位置比例
         * @return imageMatrix
         */
        public Matrix computeImageMatrix(Matrix imageMatrix, Rect boundsRect, int bitmapWidth,
                                         int total, float xPercent, float yPercent) {
            // Scales the image to cover the bounds: when the height ratio is larger it scales by
            // height and places the image horizontally by xPercent, clamped inside the bounds;
            // otherwise it scales by width and places it vertically from yPercent. Example: bounds
            // 300x200 and bitmap 600x800 give height ratio 0.25 and width ratio 0.5, so scale 0.5,
            // scaled height 400, and with yPercent 0.5 in range dy = (200 - 400) * 0.5 = -100.
            int listHeight = home_recyclerview.getHeight();
            float scale = 0f;
            float dx = boundsRect.left;
            float dy = boundsRect.top;
            if ((1.0f * boundsRect.height() / total) > (1.0f * boundsRect.width() / bitmapWidth)) {
                scale = 1.0f * boundsRect.height() / total;
                // Example: bounds 300x200 with bitmap 400x100 give scale 2 and scaled width 800;
                // xPercent 0.5 gives dxOffset 150 - 400 = -250, which lies between -500 and 0, so
                // dx is -250 and the image is centred.
                float dxOffset = 0.5f * boundsRect.width() - bitmapWidth * scale * xPercent;
                dx += Math.max(Math.min(dxOffset, 0), boundsRect.width() - bitmapWidth * scale);
            } else {
                scale = 1.0f * boundsRect.width() / bitmapWidth;
                // With no list height yet, yPercent is applied directly to the spare height.
                if (listHeight == 0) {
                    float dyOffset = (boundsRect.height() - total * scale) * yPercent;
                    dy = dyOffset;
                } else {
                    // yPercent above 1 and below 0 come from onScrolled's edge cases; they are
                    // turned into offsets based on the list height instead of the spare height.
                    if (yPercent > 1.0f) {
                        float dyOffset = 2 * yPercent * listHeight + (-total * scale);
                        dy = dyOffset;
                    } else if (yPercent < 0) {
                        float dyOffset = -listHeight * yPercent;
                        dy = dyOffset;
                    } else {
                        float dyOffset = (boundsRect.height() - total * scale) * yPercent;
                        dy = dyOffset;
                    }
                }
            }
            imageMatrix.setScale(scale, scale);
            // Offsets are rounded to whole pixels by adding 0.5 before truncating.
            imageMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
            return imageMatrix;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Positions that are not currently laid out return null and are skipped.
            for (int position : positions) {
                //获取索引对应的item
                View item = layoutManager.findViewByPosition(position);
                if (item != null) {
                    //item距离顶部的距离
                    float itemToTop = item.getTop();
                    ImageView simpleDraweeView = item.findViewById(imageViewId);
                    //图片需要显示的位置
                    PointF position1;
                    if (simpleDraweeView != null) {
                        //获取图片控件距离顶部的位置
                        float viewTopPositionY = itemToTop + simpleDraweeView.getTop();
                        //获取图片控件的高度
                        int height = simpleDraweeView.getHeight();
                        //获取列表的高度
                        int listHeight = recyclerView.getHeight();

                        //处理特殊情况
                        if (viewTopPositionY > listHeight - height) {
                            position1 = new PointF(1f, 1 + viewTopPositionY / listHeight);
                        } else if (viewTopPositionY < 0) {
                            position1 = new PointF(0f, viewTopPositionY / listHeight);
                        } else {
                            float yPos = (float) (viewTopPositionY / (double) (listHeight - height));
                            position1 = new PointF(yPos, yPos);
                        }
                        // Images without a drawable yet are skipped, since the matrix needs the
                        // drawable's intrinsic size.
                        if (simpleDraweeView.getDrawable() != null) {
                            Drawable drawable = simpleDraweeView.getDrawable();
                            // Only right and bottom are set on the reused rect, so its left and
                            // top stay at 0 and the bounds equal the view's own size.
                            Rect bounds = clipRect;
                            bounds.right = simpleDraweeView.getWidth();
                            bounds.bottom = simpleDraweeView.getHeight();
                            final Matrix matrix = computeImageMatrix(this.matrix, bounds, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), position1.x, position1.y);
                            //设置imageview位图矩阵
                            simpleDraweeView.setImageMatrix(matrix);
                        }
                    }
                }
            }
        }
    }

    /**
     * refresh_data reloads from page one at once; refresh_action, when no refresh is running,
     * starts the header, scrolls to the top with the delayed reload, and schedules message 3 to
     * close the header after two seconds.
     */
    public void onEvent(StringPair event) {
        if ("refresh_data".equals(event.getFirst())) {
            LogUtils.e("HomeMainFragment", "SelectCityEvent");
            resetRequest();
            requestColumnData();
        } else if ("refresh_action".equals(event.getFirst())) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.autoRefresh(0, 400, 1f, false);
                smoothScrollToTopAndRefresh();
                refreshHandler.sendEmptyMessageDelayed(3,2000);
            }
        }
    }

    /**
     * Reacts only inside a channel when the event tag equals the parent channel's tag; the header
     * animates only when not already refreshing and ChannelFragment.isInChannel is false, but the
     * reset, scroll and request run either way.
     */
    public void onEvent(ChannelTagEvent event){
        if (inChannel && parentChannelAuth != null) {
            if (event.tag.equals(parentChannelAuth.getTag())) {
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing() && !ChannelFragment.isInChannel(this)) {
                    swipeRefreshLayout.autoRefresh(0, 400, 1f, false);
                }
                resetRequest();
                scrollToTop();
                requestColumnData();
            }
        }
    }


}
