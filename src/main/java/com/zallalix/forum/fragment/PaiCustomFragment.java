/*
 * Shows a paged feed of posts with two tabs in a RecyclerView, pulling each page from
 * PaiService.getIndex and handing it to PaiDelegateAdapter. init builds the views, registers on
 * the event bus, and then calls requestData, which delegates to loadData. loadData reads the
 * adapter's current tab, page and cursor, and on success binds the data and moves that tab's
 * cursor and page forward. Pull-to-refresh, a tab-bar double click, login and logout events, and a
 * cancelled publish all go through onRefreshListener, which resets the adapter before reloading.
 * isLoading is shared between loadData and the pre-loader, and the bus registration made in
 * initListener is undone in onDestroy.
 */
package com.zallalix.forum.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteReplyEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.pai.ViewState;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.PreLoader.InfLoaderExecutor;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;

import callback.ApiCallback;

import publish.PublishCancelEvent;
import publish.PublishFailedEvent;

import retrofit2.Call;

public class PaiCustomFragment extends BaseColumnFragment {
    @BindView(R.id.swipeRefreshLayout)
    QFSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;

    /**
     * Built once per fragment instance from the ApiClient singleton, so every request below goes
     * through the same service object.
     */
    public PaiService paiService = ApiClient.getInstance().create(PaiService.class);
    public PaiDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Set true when loadData starts and cleared in onAfter; the pre-loader reads it so that it
     * does not request another page while one is in flight.
     */
    public boolean isLoading = false;
    public SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    public boolean isInMainTab = false;  //是否在首页的tabbar里面
    public boolean isFirst = true;

    /**
     * The bundle may carry the boolean "isInMaintab", which init reads.
     */
    public static PaiCustomFragment newInstance(Bundle bundle) {
        PaiCustomFragment fragment = new PaiCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public int getTopOffset() {
        return 0;
    }

    public void notifyScrollChange() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_custom;
    }

    @Override
    public void init() {
        initView();
        initListener();
        // For info list type 3 the adapter switches to tab 2 at position 0 and offset 0, so the
        // first request below fetches that tab rather than the default one.
        if (adapter.getInfoListType(module) == 3) {
            adapter.switchTab(2, 0, 0);
        }
        if (getArguments() != null) {
            // Read here but only used later by applyModule, which decides whether the back button
            // is wired.
            isInMainTab = getArguments().getBoolean("isInMaintab", false);
        }
        // The full-screen loading view stays up until onSuc or onOtherRet dismisses it, or onFail
        // replaces it with the failed view.
        mLoadingView.showLoading(true);
        requestData();
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Shared by pull-to-refresh, both scroll-to-top methods and the login and logout handlers,
        // so every reload destroys ad views and resets the adapter before it fetches page data.
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (PaiCustomFragment.this.adapter != null) {
                    adapter.destoryNativeExpressADView();
                }
                resetAdapter();
                requestData(); // 加载数据
            }
        };
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.setItemAnimator(null); // 去掉item动画
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            // Updated on every scroll step and read when scrolling stops.
            public int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int itemCount = PaiCustomFragment.this.adapter.getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    if (lastVisiblePosition + 1 == PaiCustomFragment.this.adapter.getItemCount()) {
                        PaiCustomFragment.this.adapter.canLoadMore();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        recyclerView.addOnScrollListener(listener);
        // getMoreData runs when the loader decides the list is near its end; it is gated by
        // isLoading and canLoadMore and told to preload with an offset of 4. It shows the loading
        // footer and fetches the adapter's next page.
        RecyclerViewMoreLoader recyclerViewMoreLoader = new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return PaiCustomFragment.this.isLoading;
            }

            @Override
            public boolean hasMoreData() {
                return PaiCustomFragment.this.adapter.canLoadMore();
            }

            @Override
            public void getMoreData() {
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                requestData();
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        });
        recyclerView.addOnScrollListener(recyclerViewMoreLoader);

        // The layout manager is created before the adapter because the adapter takes it and the
        // recycled view pool as constructor arguments.
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PaiDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
        adapter.setModule(module);
        // The divider is built from the adapter's sub-adapters, so it must come after the adapter
        // exists.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        recyclerView.setAdapter(adapter);
        adapter.setTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 maps to adapter tab 1 and any other position maps to tab 2. The
                // first visible position and its top offset go to switchTab so the adapter has the
                // scroll position of the tab being left.
                int x = layoutManager.findFirstVisibleItemPosition();
                boolean isSwitch;
                if (tab.getPosition() == 0) {
                    isSwitch = adapter.switchTab(1, x, getItemTop(x));
                } else {
                    isSwitch = adapter.switchTab(2, x, getItemTop(x));
                }
                if (isSwitch) {
                    // When switchTab returns true, the list jumps to the last header if it was
                    // scrolled past it. With headCount 3 and x = 5 it scrolls to position 2 at
                    // offset 0, shows an empty footer and loads with isRetry true.
                    if (x >= adapter.getHeadCount() - 1) {
                        layoutManager.scrollToPositionWithOffset(adapter.getHeadCount() - 1, 0);
                    }
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY);
                    loadData(true);
                } else {
                    // When switchTab returns false, the tab's saved ViewState position and offset
                    // are restored, but only if the list is past the headers.
                    if (x >= adapter.getHeadCount()) {
                        ViewState currentState = adapter.getCurrentState();
                        layoutManager.scrollToPositionWithOffset(currentState.getPosition(), currentState.getOffset());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // Only a FAILED footer starts a retry; clicks in any other footer state are
                // ignored.
                if (footerState == BaseQfDelegateAdapter.FOOTER_FAILED) {
                    requestData();
                }
            }
        });
        // A click on the full-screen failed view brings the loading view back and repeats the
        // non-retry request.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                requestData();
            }
        });
    }
    /**
     * 获取指定位置item顶部的偏移量
     */
    public final int getItemTop(int x) {
        View view = layoutManager.findViewByPosition(x);
        if (view != null) {
            return view.getTop();//获取与该view的顶部的偏移量
        }
        return 0;
    }
    /**
     * A non-retry load, so a failure on page 1 shows the full-screen failed view instead of the
     * in-list retry.
     */
    public void requestData(){
        loadData(false);
    }
    /**
     * 处理监听事件
     */
    public final void initListener() {
        // Registration lets the onEvent and onEventMainThread methods below receive bus events;
        // onDestroy unregisters.
        MyApplication.getBus().register(this);
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                //双击刷新
                scrollToTopAndRefresh();
            }
        });
    }



    /**
     * isRetry only changes how a failure on page 1 is shown: true puts a retry listener in the
     * adapter, and false shows the full-screen failed view.
     */
    public void loadData(final boolean isRetry) {
        isLoading = true;
        // Tab, page and cursor are captured before the call, so the callback applies its results
        // to the tab and page that were requested even if the user switches tabs before the
        // response arrives.
        final int tabType = adapter.getCurrentTab();
        final int page = adapter.getPage();
        final String cursor = adapter.getCursor();
        paiService.getIndex(adapter.getCurrentTab(), page, cursor).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                try {
                    mLoadingView.dismissLoadingView();
                    // The footer shows NO_MORE only when the top, head and feed lists are all null
                    // or empty; any non-empty list gives MORE.
                    boolean hasTop = data.getData().getTop() != null && data.getData().getTop().size() > 0;
                    boolean hasHead = data.getData().getHead() != null && data.getData().getHead().size() > 0;

                    boolean hasFeed = data.getData().getFeed() != null && data.getData().getFeed().size() > 0;
                    if (!hasTop && !hasHead && !hasFeed) {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    } else {
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                    }
                    // Page 1 clears that tab's feed before binding, so a refresh replaces the
                    // list; later pages append to it.
                    if (page == 1) {
                        adapter.clearFeedByType(tabType);
                        adapter.bindModuleData(data.getData(), tabType);
                    } else {
                        adapter.bindModuleData(data.getData(), tabType);
                    }
                    // The cursor and page advance per tab. After page 1 succeeds, the next
                    // loadData for that tab sends page 2 with the cursors just returned.
                    adapter.setCursor(data.getData().getCursors(),tabType);
                    adapter.incrementPage(tabType);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int errorEntity) {
                try {
                    // The FAILED footer lets a footer click retry the request; for pages after the
                    // first, that footer is the only error shown.
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    if (page == 1) {
                        if (isRetry) {
                            adapter.setRetryListener(errorEntity, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadData(true);
                                }
                            });

                        } else {
                            mLoadingView.showFailed(true, errorEntity);
                        }
                    }
                } catch (Exception e1) {

                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // Handles responses with a non-success ret code: the loading view is dismissed
                // and, for page 1, the error is shown through the same retry listener or
                // failed-view split as onFail.
                mLoadingView.dismissLoadingView();
                adapter.setFooterState(3);
                if (page == 1) {
                    if (isRetry) {
                        adapter.setRetryListener(ret, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(true);
                            }
                        });
                    } else {
                        mLoadingView.showFailed(true, ret);
                    }

                } else {
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                }

            }

            @Override
            public void onAfter() {
                // Runs after each outcome, so the refresh spinner stops and isLoading clears
                // whether the request succeeded or not.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    isLoading = false;
                    dataHasLoad = true;
                } catch (Exception e) {

                }

            }


        });
    }

    private void resetAdapter() {
        adapter.resetAll();
    }
    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null && swipeRefreshLayout != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onRefreshListener != null) {
                            onRefreshListener.onRefresh();
                        }
                    }
                }, 1000);
            }
        }
    }
    public void onColumnShown() {

    }

    public String getColumnTitle() {
        return null;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return null;
    }

    @Override
    public void applyModule(Module module) {
        if (mainTabBar != null) {
            mainTabBar.setConfig(module);
            if (!isInMainTab) {
                mainTabBar.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                });
            }
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    /**
     * A cancelled publish triggers the same scroll to top and delayed refresh as a double click on
     * the tab bar.
     */
    public void onEvent(PublishCancelEvent pai) {
        //发送新动态被取消,模拟一次下拉刷新
        scrollToTopAndRefresh();
    }

    public void onEvent(PublishFailedEvent pai) {
        //发送新动态失败
    }

    //登录
    public void onEventMainThread(LoginEvent event) {
        // Shows the loading view, then resets and reloads through the shared refresh listener.
        if (onRefreshListener != null) {
            mLoadingView.startLoading();
            onRefreshListener.onRefresh();
        }
    }

    //退出登录
    public void onEventMainThread(LoginOutEvent event) {
        //退出登录，需要更新UI状态
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
        if (onRefreshListener != null) {
            mLoadingView.startLoading();
            onRefreshListener.onRefresh();
        }
    }


    @Override
    public void onResume() {
        // The tab bar's user info is refreshed on every resume, so changes made on other screens
        // appear when the user returns.
        super.onResume();
        try {
            if (mainTabBar != null) {
                mainTabBar.refreshUserInfo();
            }
        } catch (Exception e) {

        }
    }
    public void onEvent(UpdateUserInfoEvent event) {
        if (mainTabBar != null) {
            mainTabBar.refreshUserInfo();
        }
    }
    public void onEvent(PaiNewLikeEvent event) {
        // Updates the like state of the post with the event's side id in place, without a reload.
        adapter.updateLikeState(event.getSideId(), event.isLike());
    }

    /**
     * Adds the reply to the matching post in the adapter.
     */
    public void onEvent(PaiNewReplyEvent event) {
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    public void onEvent(PaiDeleteReplyEvent event) {
        // Removes the reply with the given id from the post with the given side id.
        adapter.removeReply(event.getSideId(), event.getpaiReplyEntity().getId());
    }

    public void onEvent(PaiDeleteEvent event) {
        // Removes the post with the event id from the list.
        adapter.deletePai(event.getId());
    }
    @Override
    public void onDestroy() {
        // Destroys native ad views and unregisters from the bus, pairing with the registration in
        // initListener.
        super.onDestroy();
        if (adapter != null) {
            adapter.destoryNativeExpressADView();
        }
        MyApplication.getBus().unregister(this);
    }
}
