/*
 * Shows a forum home feed in a RecyclerView whose ForumDelegateAdapter holds header modules plus
 * three switchable feed tab indexes, each with its own page and scroll state. init wires the
 * views, the adapter and the listeners, then fetches the first data through loadForumData.
 * Pull-to-refresh, end-of-list paging, tab switches, double taps on the tab bar, reselects and
 * login events all lead into that same method. A response replaces a tab's items on page one and
 * is merged onto them for later pages, while loadingInProgress stops a second paging request while
 * one is pending. applyModule configures the top bar, either from the app's community module or
 * from the module passed in when the fragment is opened from an activity.
 */
package com.zallalix.forum.fragment.forum;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tab.fragments.TabSelectListener;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.adapter.ForumDelegateAdapter;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.pai.ViewState;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Center;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.ResUtils;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;

public class ForumCustomFragment extends BaseHomeFragment {
    public static final String ORDER_HITS = "hits";//热门
    public static final String ORDER_POSTDATE = "postdate";//最新发表
    public static final String ORDER_LASTPOST = "lastpost";//最新回复
    public MainTabBar mainTabBar;

    public QFSwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;

    public VirtualLayoutManager layoutManager;
    public ForumService forumService;

    public ForumDelegateAdapter forumAdapter;
    /**
     * Last tab position chosen through the adapter's tab listener. loadForumData reads the
     * adapter's current tab instead and hides this field behind a local of the same name.
     */
    public int tabIndex;
    /**
     * Set to true when a request starts and cleared in onAfter. The end-of-list check skips paging
     * while it is true, so the same page is not requested twice.
     */
    public boolean loadingInProgress = false;
    /**
     * Read from the arguments in init; it decides which branch of applyModule builds the top bar.
     */
    public boolean fromActivity;
    public int scrollOffset = 0;
    /**
     * Starts true and is switched off the first time the list settles idle, including after a
     * programmatic scroll. scrollByHeaderHeight only nudges the list while it is still true, and
     * nothing in this class sets it back.
     */
    public boolean autoScrollEnabled = true;
    public String topTabName = "";
    public String pageTitle = "";

    public static ForumCustomFragment newInstance(Bundle bundle) {
        ForumCustomFragment forumCustomFragment = new ForumCustomFragment();
        forumCustomFragment.setArguments(bundle);
        return forumCustomFragment;
    }

    /**
     * Creates the API service at construction, so forumService exists before init or any event
     * handler starts a fetch.
     */
    public ForumCustomFragment() {
        forumService = ApiClient.getInstance().create(ForumService.class);
    }

    @Override
    public void init() {
        swipeRefreshLayout = getContentView().findViewById(R.id.swiperefreshlayout);
        recyclerView = getContentView().findViewById(R.id.recyclerView);
        mainTabBar = getContentView().findViewById(R.id.mainTabBar);
        // Registers for login and user-info events here and unregisters in onDestroy, so events
        // that arrive after destruction no longer reach this fragment.
        MyApplication.getBus().register(this);

        // loadingView is null-checked here, but the success and failure callbacks use it without a
        // check.
        if (loadingView != null) {
            loadingView.showLoading(true);
        }
        if (getArguments() != null) {
            fromActivity = getArguments().getBoolean("fromActivity", false);
            // Falls back to "社区" when the caller gives no top tab name; applyModule also falls back
            // to it when the name is empty.
            topTabName = getArguments().getString("top_tab_name", "社区");
            pageTitle = getArguments().getString("pagettitle", "");
        }
        // Order matters: initViews creates layoutManager and forumAdapter, initListeners
        // dereferences both, and refreshData needs them before the first request.
        refreshTabBar();
        initViews();
        initListeners();
        refreshData();
    }

    /**
     * Null-guarded because mainTabBar comes from findViewById and onResume also calls this.
     */
    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }

    private void initListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the adapter's states before reloading. The double-tap and reselect
                // refreshes call refreshData without this step, so they request whatever page the
                // adapter currently reports.
                forumAdapter.resetStates();
                refreshData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll callback so the idle check below sees the last position that
            // was laid out.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (autoScrollEnabled && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoScrollEnabled = false;
                }
                // Pages only when the list has come to rest with its final item visible: with 25
                // items, lastVisibleItem must be 24. canLoadMore and loadingInProgress block the
                // request when the adapter reports no further pages or a request is already
                // pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == forumAdapter.getItemCount()
                    && forumAdapter.canLoadMore() && !loadingInProgress) {
                    // The page is advanced before fetching because loadForumData reads the page
                    // number from the adapter.
                    forumAdapter.nextPage();
                    forumAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_LOADING);
                    refreshData();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

        });
        forumAdapter.setListener(new TabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Hands the first visible position and its pixel top to switchTab together with
                // the tab index; positions above 1 all map to index 2.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                boolean needRefresh = false;
                if (position == 0) {
                    needRefresh = forumAdapter.switchTab(0, firstVisibleItemPosition, getViewTop(firstVisibleItemPosition));
                } else if (position == 1) {
                    needRefresh = forumAdapter.switchTab(1, firstVisibleItemPosition, getViewTop(firstVisibleItemPosition));
                } else {
                    needRefresh = forumAdapter.switchTab(2, firstVisibleItemPosition, getViewTop(firstVisibleItemPosition));
                }
                if (needRefresh) {
                    // If the list is at or past the last header item, it snaps to that item at
                    // offset 0 so the new tab starts right under the headers; while headers are
                    // still partly visible, the scroll is left alone. With 4 head items, any first
                    // visible position of 3 or more snaps to 3.
                    if (firstVisibleItemPosition >= forumAdapter.getHeadCount() - 1) {
                        layoutManager.scrollToPositionWithOffset(forumAdapter.getHeadCount() - 1, 0);
                    }
                    // An empty footer shows while the new tab loads. Passing true makes a page-one
                    // failure show an inline retry instead of the full-page error.
                    forumAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_EMPTY);
                    loadForumData(true);
                } else {
                    // The tab state restored here is read for the newly selected tab, using the
                    // same index mapping passed to switchTab above.
                    if (firstVisibleItemPosition >= forumAdapter.getHeadCount()) {
                        ViewState tabState = forumAdapter.getTabState(position > 1 ? 2 : position);
                        layoutManager.scrollToPositionWithOffset(tabState.getPosition(), tabState.getOffset());
                    }
                }
                // Recorded after the switch; the fetch path does not read this field.
                tabIndex = position;
            }
        });
    }

    /**
     * Returns the pixel top of the view at that position, or 0 when no view is laid out there.
     */
    private int getViewTop(int position) {
        View view = layoutManager.findViewByPosition(position);
        return view != null ? view.getTop() : 0;
    }

    private void initViews() {
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);

        layoutManager = new VirtualLayoutManager(context);

        // The delegate adapter shares the RecyclerView's recycled view pool and the same
        // layoutManager that is set on the list below.
        forumAdapter = new ForumDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);

        recyclerView.setLayoutManager(layoutManager);

        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes item change updates redraw without the default change
            // animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The divider is built from the adapter's delegate list, so this must run after the
        // adapter is created.
        recyclerView.addItemDecoration(new ModuleDivider(context, forumAdapter.getAdapters()));

        recyclerView.setAdapter(forumAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_custom;
    }

    @Override
    public void stopColumn() {

    }

    @Override
    public void startColumn() {
    }

    /**
     * When not opened from an activity, the passed module is ignored. The configured community
     * module is used, or a fallback with a default title and white bar colours, which adds a
     * publish entrance only when the bbs_publish string is "1". When opened from an activity, the
     * passed module, or a new one, gets left option 100, the top tab name as title and a fixed
     * publish entrance. Both paths make the back view finish the host activity, then bind the
     * module and pass pageTitle to showTitle.
     */
    @Override
    public void applyModule(Module module) {
        Module useModule = null;
        if (!fromActivity) {
            useModule = ConfigProvider.getInstance(context).getModuleByType("community");
            if (useModule == null) {
                useModule = new Module();
                Left left = new Left();
                left.setLeft_option(2);
                useModule.setLeft(left);

                Center center = new Center();
                center.setCenter_option(2);
                center.setTitle("社区");
                useModule.setCenter(center);

                if ("1".equals(ResUtils.getString(R.string.bbs_publish))) {
                    Right right = new Right();
                    Entrance entrance = new Entrance();
                    entrance.setIcon("icon_forum_publish");
                    entrance.setTintColor("#000000");
                    // The link scheme for the fallback publish entrance comes from the
                    // app_name_pinyin string resource.
                    entrance.setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://forumpublishselect");
                    ArrayList<Entrance> flat_entrances = new ArrayList<>();
                    flat_entrances.add(entrance);
                    right.setFlat_entrances(flat_entrances);
                    useModule.setRight(right);
                }
                useModule.setBar_color(new String[]{"#ffffff", "#ffffff", "#ffffff"});
            }
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        } else {
            if (module == null) {
                module = new Module();
            }
            Left left = new Left();
            left.setLeft_option(100);
            module.setLeft(left);
            Center center = new Center();
            center.setCenter_option(2);
            if (!TextUtils.isEmpty(topTabName)) {
                center.setTitle(topTabName);
            } else {
                center.setTitle("社区");
            }
            center.setTitle_color("#333333");
            module.setCenter(center);
            useModule = module;
            Right right = new Right();
            ArrayList<Entrance> flat_entrances = new ArrayList<Entrance>();
            Entrance entrance = new Entrance();
            entrance.setDirect("exampleapp://forumpublish?need_login=true");
            entrance.setIcon("icon_forum_publish");
            entrance.setTintColor("#000000");
            flat_entrances.add(entrance);
            right.setFlat_entrances(flat_entrances);
            useModule.setRight(right);
            mainTabBar.getTvTitle().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        // Binding happens after the module and the back listener are set up in either branch.
        mainTabBar.bindModule(useModule);

        showTitle(mainTabBar.getTvTitle(), pageTitle);
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // 顶部可见item的位置
                int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                // If the first fully visible item is position 0, a double tap shows the spinner
                // and refreshes after 300 ms; anywhere else it only jumps to the top without
                // reloading.
                if (firstPos == 0) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                        }
                    }, 300);

                } else {
                    layoutManager.scrollToPosition(0);
                }
            }
        });
    }


    /**
     * A login change affects both the tab bar and the feed, so both reload; the user-info and
     * logout handlers below refresh only the tab bar.
     */
    public void onEvent(LoginEvent loginEvent) {
        //登入状态改变更新tabbar接口
        refreshTabBar();
        refreshData();
    }

    public void onEvent(UpdateUserInfoEvent userInfoEvent) {
        refreshTabBar();
    }

    public void onEventMainThread(LoginOutEvent logoutEvent) {
        //登入状态改变更新tabbar接口
        refreshTabBar();
    }


    /**
     * Passing false means a page-one failure shows the full-page failed view rather than an inline
     * retry.
     */
    public void refreshData() {
        loadForumData(false);
    }

    /**
     * Fetches one page for the adapter's current tab. Tab, page and tab id are captured before the
     * request, so the callbacks apply the response to the tab and page that were asked for even if
     * the user switches tabs while it is pending.
     */
    public void loadForumData(final boolean onTabChanged) {
        final int tabIndex = forumAdapter.getCurrentTab();
        final int curPage = forumAdapter.getCurrentPage();
        final int tabId = forumAdapter.getTabId(tabIndex);
        loadingInProgress = true;
        forumService.getForumIndex(tabId, curPage).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                // Clears the pull-to-refresh spinner and the in-flight flag. loadingInProgress
                // must be reset here, or end-of-list paging stays blocked; exceptions during this
                // cleanup are swallowed.
                try {
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    loadingInProgress = false;
                } catch (Exception e) {

                }

            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                loadingView.dismissLoadingView();
                // Any head or feed items mean more may follow, and a page with neither marks the
                // end. For example, page 3 returning no head and an empty feed sets
                // FOOTER_NO_MORE.
                if ((entity.getData().getHead() != null && entity.getData().getHead().size() > 0)||(entity.getData().getFeed() != null && entity.getData().getFeed().size() > 0) ) {
                    forumAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
                } else {
                    forumAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                }
                // Only the first page of tab id 0 whose first head item has type 131 triggers the
                // 42 dp nudge.
                if (tabId == 0 && curPage == 1) {
                    if (entity.getData().getHead() != null && entity.getData().getHead().size() > 0) {
                        if (entity.getData().getHead().get(0).getType() == 131) {
                            scrollByHeaderHeight();
                        }
                    }
                }
                if (curPage == 1) {//refresh
                    //刷新清除所有item
                    forumAdapter.clearTabAdapters(tabIndex);
                    forumAdapter.clearFeedItems(tabIndex);
                    forumAdapter.setModuleData(entity.getData(), tabIndex);
                } else {//加载更多
                    // For later pages, the tab's existing feed items are merged with the new ones
                    // through ColumnModuleHelper. The combined list replaces the response's feed
                    // before setModuleData, so the adapter receives the whole tab feed each time.
                    List<ModuleItemEntity> head = forumAdapter.getFeedItems(tabIndex);
                    List<ModuleItemEntity> feeds = entity.getData().getFeed();
                    ArrayList<ModuleItemEntity> tabList = ColumnModuleHelper.INSTANCE.mergeModuleItems(head, feeds);
                    entity.getData().setFeed(tabList);
                    forumAdapter.setModuleData(entity.getData(), tabIndex);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, final int id) {
                try {
                    // Any failure marks the footer as failed. On page one, a tab switch gets an
                    // adapter retry that reloads with true; other loads get the full-page failed
                    // view, whose tap shows loading and reloads.
                    forumAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                    if (curPage == 1) {
                        if (onTabChanged) {
                            forumAdapter.setRetryListener(id, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadForumData(true);
                                }
                            });
                        } else {
                            loadingView.showFailed(true, id);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(true);
                                    refreshData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }

            }

            // A non-success return code is handled like a failure, using the response's ret value
            // as the error id. For later pages, only the footer changes.
            @Override
            public void onOtherRet(final BaseEntity<ModuleDataEntity.DataEntity> t, int id) {
                forumAdapter.setFooterState(3);
                if (curPage == 1) {
                    if (onTabChanged) {
                        forumAdapter.setRetryListener(t.getRet(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadForumData(true);
                            }
                        });
                    } else {
                        loadingView.showFailed(true, t.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadingView.showLoading(true);
                                refreshData();
                            }
                        });
                    }
                } else {
                    forumAdapter.setFooterState(BaseQfDelegateAdapter.FOOTER_FAILED);
                }
            }
        });
    }

    /**
     * Smoothly scrolls down by 42 dp, converted to pixels for the device, and only while
     * autoScrollEnabled is still true.
     */
    public final void scrollByHeaderHeight() {
        if (autoScrollEnabled) {
            recyclerView.smoothScrollBy(0, DensityUtils.dp2px(context, 42f));
        }
    }

    /**
     * Jumps to the top and, unless a refresh is already showing, starts the spinner and reloads
     * 300 ms later; with no recyclerView, nothing happens.
     */
    @Override
    public void onTabReselected() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 300);
            }
        }
    }

    /**
     * Does the same as onTabReselected, except that any exception is swallowed.
     */
    @Override
    public void scrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshData();
                        }
                    }, 300);
                }
            }
        } catch (Exception e) {
        }
    }
}
