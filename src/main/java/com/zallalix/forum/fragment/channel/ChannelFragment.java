/*
 * Hosts a channel page: it loads a module list and a tab configuration from the channel API, fills
 * a recycler view with the modules and a view pager with one page per tab, and places the tabs
 * either in their own row or inside the top bar. lazyLoad or onIntentReady runs initViews,
 * initListeners and loadChannelData; the request's callbacks lead to bindChannelData or
 * onLoadError, and onAfter calls onLoadDone, which clears the loading flag and shows the floating
 * entrance. Nested instances take their parent's ChannelAuthEntity tag and auth id and raise its
 * level by one, which limits the nesting depth and hides the tab edit buttons. Event-bus handlers,
 * registered in lazyLoad and unregistered in onDestroy, trigger reloads, red-dot changes and
 * in-place module updates. Refresh requests pass through a Handler message so that they collapse
 * into one pending load.
 */
package com.zallalix.forum.fragment.channel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import user.UserManager;

import api.login.ChannelApi;

import butterknife.BindView;

import callback.ApiCallback;

import channelevent.ChannelEditEvent;
import app.channel.ChannelTagEvent;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.ChannelActivity;
import com.zallalix.forum.entity.ChannelModuleEntity;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;
import com.zallalix.forum.wedgit.channel.ChannelTabEditPopWindow;
import com.qfui.titlebar.TitleBar;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.FloatBtnEntity;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.UpdateModuleEvent;
import com.cyrofen.base.entity.event.channel.SwitchFloatBtnEvent;
import com.cyrofen.base.entity.event.my.UpdateMyFragmentEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteReplyEvent;
import com.cyrofen.base.entity.event.pai.PaiNewLikeEvent;
import com.cyrofen.base.entity.event.pai.PaiNewReplyEvent;
import com.cyrofen.base.entity.follow.TabInfoEntity;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.AspectRatioImageView;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.coodinator.NestedAppBarLayout;
import com.zallalix.forum.wedgit.channel.coodinator.NestedCoordinatorLayout;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.base.wedgit.floatbutton.FloatButtonHelper;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.entity.TabState;
import event.SignatureChangedEvent;

import app.config2.AppConstants;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import app.model3.RefreshEvent;

import network.ApiClient;

import preference.PreferenceHelper;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


import reloadevent.RefreshRequestEvent;

import retrofit2.Call;

import app.dialog.ForumShareDialog;

import stateevent.StateEvent;

/**
 * 频道模块
 */
public class ChannelFragment extends BaseColumnFragment {
    /**
     * Log tag used by bindChannelData when the response or its ext block is missing.
     */
    public static final String TAG = "ChannelFragment";
    /**
     * The only message code the handler acts on; refreshChannel removes any queued copy before
     * sending a new one.
     */
    public static final int MSG_REFRESH = 1000;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout tabLayout;
    /**
     * Not bound by ButterKnife. setupCenterTabs either reuses the view tagged tabTag inside the
     * main tab bar's center view or inflates a new one, so it stays null until center tabs are
     * first set up.
     */
    public QFSlidingTabLayout centerTabLayout;
    @BindView(R.id.rv_content)
    CustomRecyclerView rvContent;
    @BindView(R.id.vp_channel)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.srf_refresh)
    SmartRefreshLayout srfRefresh;
    @BindView(R.id.rl_cross_button)
    RelativeLayout rlCrossButton;
    @BindView(R.id.rl_tab_right)
    FrameLayout rlShadowTabRight;
    @BindView(R.id.rl_channel_tabs)
    RelativeLayout rlChannelTabs;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_pop_fashion)
    ImageView ivPopFashion;
    @BindView(R.id.iv_pop_fresh)
    ImageView ivPopFresh;
    @BindView(R.id.iv_pop)
    ImageView ivPop;
    /**
     * Read from the arguments in init. initTopBar only acts on the value "dynamic", and only when
     * inMainTab is true.
     */
    public String topTabType = "channel";
    public String topTabName;
    /**
     * Set to true when a load is queued or started and reset in onLoadDone.
     * smoothScrollToTopAndRefresh starts no second refresh while it is true.
     */
    public boolean loading = false;
    public String title = "";
    /**
     * Channel id as text. init takes it from the "cid" argument (default "1001"), and a VIEW
     * intent into ChannelActivity can replace it with a query parameter. getChannel sends it, the
     * pager adapter parses it as an int, and the value "4" turns on the draft, signature, module
     * and refresh handlers.
     */
    public String cid;
    /**
     * Column id from the "col_id" argument. It is used instead of cid when isTabMode is true, and
     * lazyLoad shows the empty state when it is 0 and cid is empty.
     */
    public int colId;
    public boolean fromModule = false;
    public String centerTitle = "";
    public ChannelPagerAdapter pagerAdapter;
    public String shareUrl = "";
    public ChannelTabEditPopWindow tabEditPopWindow;
    public final int maxItems = 20;
    public boolean isColumn;
    public boolean initFlag;
    /**
     * True from the start of a scroll-to-top refresh until onLoadDone finishes the refresh
     * animation. While it is true, the app bar offset listener keeps pull-to-refresh enabled even
     * when the bar is collapsed.
     */
    public boolean srfRefreshing = false;
    /**
     * bindChannelData sets it to false when the page has neither module data nor tabs. When it is
     * true, the offset listener disables pull-to-refresh for top-level pages.
     */
    public boolean appBarExpanded = false;
    public NestedCoordinatorLayout nestedCoordinatorLayout;
    public NestedAppBarLayout nestedAppBarLayout;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    /**
     * Shared by every nested level under one root: init copies the parent's auth id, or takes a
     * new one from MyApplication at the top level. onEvent(SwitchFloatBtnEvent) compares incoming
     * events against it.
     */
    public int authId = 0;
    /**
     * Nesting depth: 0 at the top level and parent level + 1 for nested pages. Level 2 shows
     * hidden tabs, levels above 0 hide the tab edit buttons, and loadChannelData refuses to bind
     * above 2.
     */
    public int channelLevel = 0;
    /**
     * Created in init and passed to the pager adapter so that child pages inherit the tag, level,
     * share data and floating entrance.
     */
    public ChannelAuthEntity channelAuth;
    public ChannelDelegateAdapter delegateAdapter;
    /**
     * Tag set on the center tab layout so that it can be found again in the main tab bar and
     * removed by setupTabs.
     */
    public final String tabTag = "top_bar_layout";
    public ChannelModuleEntity.ExtBean extBean;
    public ForumPlateShareEntity shareEntity;
    public ForumShareDialog shareDialog;
    @BindView(R.id.imv_theme_bg)
    AspectRatioImageView imvThemeBg;
    public boolean shareEnabled = true;
    public boolean inMainTab = false;

    @BindView(R.id.divider_title)
    View dividerTitle;
    public VirtualLayoutManager layoutManager;
    /**
     * True only when setupCenterTabs moved the tabs into the title bar or the main tab bar. The
     * app bar drag callback then always allows dragging.
     */
    public boolean tabsInTopBar;
    /**
     * Set by bindChannelData. When it is true, onLoadDone neither shows the floating entrance nor
     * marks the data as loaded, and leaves that to the selected child page.
     */
    public boolean hasTabs;
    /**
     * True when the ext channel_tabs report upColumnsLack. With fewer than 5 tabs, setupTabs then
     * hides the edit buttons.
     */
    public boolean hasOverflowTabs;
    public View topBarView;
    /**
     * Last page chosen in the pager, -1 before any selection. Rebinding restores it, and a
     * parent's onPageSelected reads a nested fragment's value to find the page that is actually
     * visible.
     */
    public int selectedPage = -1;
    /**
     * Starts as an empty entity so that the cross button's popup and setupTabs have an object
     * before the first bind; bindChannelData replaces it.
     */
    public com.cyrofen.base.entity.home.HomeColumnsEntity columnsEntity = new HomeColumnsEntity();

    /**
     * Returning false from the callback also lets the Handler's own handleMessage run. Loads are
     * therefore started from the message queue instead of directly from the caller.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_REFRESH) {
                loadChannelData();
            }

            return false;
        }
    });

    public void resetTopBar() {

    }

    /**
     * Removing a pending message before sending keeps at most one queued refresh, so several quick
     * calls lead to a single loadChannelData.
     */
    public final void refreshChannel() {
        loading = true;
        if (handler.hasMessages(MSG_REFRESH)) {
            handler.removeMessages(MSG_REFRESH);
        }

        handler.sendEmptyMessage(MSG_REFRESH);
    }

    /**
     * Copies the module's floating entrance onto the shared auth entity, where child pages read
     * it, and into floatEntrance for getFloatEntrance. channelAuth must already exist, so this is
     * only valid after init.
     */
    public final void applyFloatEntrance() {
        if (module != null) {
            channelAuth.setFloatEntrance(module.getFloat_entrance());
            floatEntrance = module.getFloat_entrance();
        }
    }

    /**
     * The parameter hides the inherited module field inside this method. The null check and
     * setConfig below use the argument, while applyFloatEntrance and setupTabs read the field.
     */
    public void initTopBar(com.cyrofen.skinlibrary.bean.config.Module module) {
        if (inMainTab) {
            switch (topTabType) {
                case "channel":
                    break;
                case "community":
                    break;
                case "find":
                    break;
                case "quanzi":
                    break;
                case "dynamic":


                    // With a theme background, the status bar text turns light and the background
                    // image is shown at its own aspect ratio; for example, a 1080×600 drawable
                    // gives 1.8.
                    if (ConfigProvider.getInstance(context).isThemeBgEnable()) {

                        setStatusBarDark(false);
                        imvThemeBg.setVisibility(View.VISIBLE);

                        Drawable drawable = ConfigHelper.getThemeBg(context);

                        if (drawable != null) {


                            int w = drawable.getIntrinsicWidth();
                            int h = drawable.getIntrinsicHeight();

                            //设置宽高比,当然这个宽高比要根据你的图片尺寸来设置
                            imvThemeBg.setAspectRatio(w / (float) h);
                            imvThemeBg.setImageDrawable(drawable);

                        }

                        // Every layer above the theme image becomes transparent so that the image
                        // shows through the divider, app bar, tab shadow, cross button and refresh
                        // layout.
                        dividerTitle.setBackgroundColor(Color.TRANSPARENT);
                        appBarLayout = (AppBarLayout) getView().findViewById(R.id.parent_appbar);
                        appBarLayout.setBackgroundColor(Color.TRANSPARENT);

                        rlShadowTabRight.setBackgroundColor(Color.TRANSPARENT);
                        rlCrossButton.setBackgroundColor(Color.TRANSPARENT);

                        srfRefresh.setBackgroundColor(Color.TRANSPARENT);


                        // While the refresh header is pulled, the main tab bar fades in proportion
                        // to the pull: percent 0.25 gives alpha 0.75 and a full pull gives 0.
                        srfRefresh.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {

                            @Override
                            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                                Logger.print("percent:" + percent + " offset:" + offset);
                                mainTabBar.setAlpha(1 - percent);
                            }

                        });
                    }
                    break;
                case "my":

                    break;
            }


        } else {
            // Outside the main tab the title uses normal weight, and the back view closes the
            // hosting activity when there is one.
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


        // Given a module, the main tab bar replaces the title bar, a double tap scrolls to top and
        // refreshes, and the title is the loaded title or, when that is empty, centerTitle.
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);

            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    scrollToTopAndRefresh();
                }
            });
            mainTabBar.setConfig(module);
            if (StringUtils.isEmpty(title)) {
                showTitle(mainTabBar.getTvTitle(), centerTitle);
            } else {
                mainTabBar.getTvTitle().setText(title);
            }

            applyFloatEntrance();

        }
    }

    /**
     * Nested and column pages load by colId through getTabData; all others load by cid through
     * getChannel. The same flag is negated when the loading view's states are shown.
     */
    public final boolean isTabMode() {
        return inChannel || isColumn;
    }

    /**
     * Pushes the error view down so that it starts below the title divider. For example, a divider
     * bottom of 200 with a loading view at top 0 and padding 50 gives an extra top margin of 150.
     * Nothing changes when the gap is zero or negative or the view is hidden, and any exception is
     * ignored.
     */
    public final void moveLoadingViewBelowTitle(int statusCode) {
        try {
            if (loadingView != null && dividerTitle != null) {

                int maxHeight = dividerTitle.getBottom() - (loadingView.getTop() + loadingView.getPaddingTop());
                if (maxHeight > 0) {
                    if (loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setExtraMarginTop(maxHeight);
                        // The message is shown again after the margin change, keeping the special
                        // text for status 1211 and the generic failure for other codes.
                        if (statusCode == 1211) {
                            loadingView.showMessage(getString(R.string.pai_topic_error), false);
                        } else {
                            loadingView.showFailed(!isTabMode(), statusCode);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * True when the fragment's direct parent is a ChannelFragment, meaning it sits inside another
     * channel's pager.
     */
    public static boolean isInChannel(Fragment fragment) {
        if (fragment.getParentFragment() instanceof ChannelFragment) {
            return true;
        }

        return false;
    }

    /**
     * Registered as the loading view's refresh listener, so a refresh from the empty or error view
     * reloads the channel.
     */
    public final void onPullRefresh(RefreshLayout refreshLayout) {
        loadChannelData();
    }


    /**
     * Rebuilds the module list and then the tabs from one response. Any exception inside shows
     * the load failure with its retry, as a failed request does (code -1).
     */
    public final void bindChannelData(BaseEntity<ChannelModuleEntity> response) {
        try {
            // Dismissed first so that the empty state or failure shown further down can replace
            // the spinner.
            loadingView.dismissLoadingView();
            if (response == null) {
                LogUtils.log(TAG, "response为空");
                return;
            }
            // A new adapter is built on every bind, sharing the recycler's view pool. Top modules
            // go in first, then head modules, then feed modules.
            delegateAdapter = new ChannelDelegateAdapter(context, rvContent.getRecycledViewPool(), layoutManager);

            delegateAdapter.setData(response.getData().getTop());

            // Must run before the head modules are added, because it removes the floating-button
            // modules from the head list.
            applyExtData(response.getData());

            delegateAdapter.addData(response.getData().getHead());
            delegateAdapter.addData(response.getData().getFeed());
            rvContent.setAdapter(delegateAdapter);


            for (int i = 0; i < rvContent.getItemDecorationCount(); i++) {
                rvContent.removeItemDecoration(rvContent.getItemDecorationAt(i));
            }


            // One ModuleDivider is built from the new adapter list so that the dividers match the
            // modules that were just bound.
            rvContent.addItemDecoration(new ModuleDivider(context, delegateAdapter.getAdapters()));

            extBean = response.getData().getExt();

            // Without an ext block there are no tabs, so the tab row and pager are hidden;
            // onLoadDone still runs afterwards.
            if (extBean == null) {
                rlChannelTabs.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                LogUtils.log(TAG, "extBean为空");
                return;
            }

            // Levels 0 and 1 filter out hidden tabs; level 2 keeps them.
            boolean hideHiddenTabs = (channelLevel < 2);

            title = "" + extBean.getTitle();
            shareEntity = extBean.getShare();
            // These share fields were already set by applyExtData and are set again here without
            // its empty-string fallbacks.
            pageShareModel = extBean.getShare_model();
            pageShareUrl = extBean.getShare_url();
            pageShareTitle = extBean.getShare_title();
            channelAuth.setShare(extBean.getShare());
            int tabAlign = 0;
            int tabPosition = 0;
            boolean tabAlignStyle;
            // Tab mode keys columns by colId as text, for example 37 gives "37"; other pages use
            // cid.
            String currentCid = isTabMode() ? colId + "" : cid;
            tabAlign = extBean.getTab_align();
            tabPosition = extBean.getTab_position();
            tabAlignStyle = extBean.getTab_align_style() == 1 ? true : false;

            // The extBean null check here is always true at this point, because a null extBean
            // returned above.
            hasOverflowTabs =
                    extBean != null && extBean.getChannel_tabs() != null && extBean.getChannel_tabs().upColumnsLack();

            // Columns are first filtered for hidden tabs and then merged with the stored column
            // configuration for the same id and mode.
            columnsEntity = ColumnModuleHelper.INSTANCE.mergeColumnConfig(
                    ColumnModuleHelper.INSTANCE.filterColumns(extBean.getChannel_tabs(), currentCid, hideHiddenTabs),
                    currentCid, isTabMode());


            List<ColumnEditEntity> tabs = new ArrayList<>();
            if (columnsEntity != null) {

                // At the top level, more than 4 columns force alignment 0, which setupTabs turns
                // into a centered strip, and only the initially shown tabs are used. Nested levels
                // use every column.
                if (channelLevel < 1) {

                    List<ColumnEditEntity> listTabs = columnsEntity.getAllColumns();
                    if (listTabs != null && listTabs.size() > 4) {
                        tabAlign = 0;
                    }
                    tabs = (columnsEntity.initShowTabs());
                } else {

                    tabs = (columnsEntity.getAllColumns());

                }
            }


            if (!TextUtils.isEmpty(title)) {
                titlebar.setCenterTitle(title);
            }
            // A share block shows the title bar's share icon; shareUrl becomes the block's url, or
            // "" when that is empty.
            if (shareEntity != null) {
                titlebar.getIvRightImage().setVisibility(View.VISIBLE);
                shareUrl = !StringUtils.isEmpty(shareEntity.getUrl()) ? shareEntity.getUrl() : "";

            } else {
                titlebar.getIvRightImage().setVisibility(View.INVISIBLE);
            }


            // The empty state appears only when there is neither module data nor any tab; a tabbed
            // page with no modules still shows its tabs.
            if (!response.getData().hasModuleData()) {
                if (tabs.size() == 0) {
                    loadingView.showEmpty(R.mipmap.channel_colum_empty, "一定是我打开的方式不对，内容不存在或已被删除", !isTabMode());

                    appBarExpanded = false;
                }
            }

            // The pager adapter is rebuilt when it or the pager's adapter is missing; otherwise
            // only its columns are replaced, and child pages are told to return to top through the
            // tag event. Integer.parseInt throws when cid is null or not numeric, and the outer
            // catch then stops binding and shows the load failure.
            if (pagerAdapter == null || viewpager.getAdapter() == null) {
                // firstLoad tells a brand-new adapter apart from a pager that has lost its
                // adapter; a rebuilt adapter is marked as not the first load.
                boolean firstLoad = (pagerAdapter == null);
                pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), tabs, Integer.parseInt(cid),
                        hideHiddenTabs);
                // An optional "meet_filter_data" argument is passed to the adapter as its tag and
                // also changes the center tab style.
                if (getArguments().containsKey("meet_filter_data")) {
                    pagerAdapter.setTag(getArguments().getString("meet_filter_data"));
                }
                pagerAdapter.setAuthEntity(channelAuth);
                pagerAdapter.setAppBarLayout(appBarLayout);
                // The default page is the column whose col_id equals default_tab_id; if several
                // match, the last one wins.
                for (ColumnEditEntity tab : pagerAdapter.getColumns()) {
                    if (columnsEntity.getDefault_tab_id() == tab.getCol_id()) {
                        int defaultColumn = pagerAdapter.getColumns().indexOf(tab);
                        pagerAdapter.setDefaultPosition(defaultColumn);
                    }
                }

                if (!firstLoad) {
                    pagerAdapter.setFirstLoad(false);

                }
                viewpager.setAdapter(pagerAdapter);
            } else {
                // An empty tab list keeps the previous columns instead of clearing the pager.
                if (tabs.size() > 0) {
                    pagerAdapter.setColumns(tabs);
                }
                MyApplication.getBus().post(new ChannelTagEvent(channelAuth.getTag()));
            }


            // Center tabs need tabPosition 1, 2 to 4 tabs and isCenterTabs; for example 3 tabs
            // with tabPosition 1 on a standalone page. All other cases use the tab row.
            if (tabPosition == 1) {
                if (tabs.size() > 1 && tabs.size() < 5 && isCenterTabs()) {
                    setupCenterTabs(tabs);
                } else {
                    setupTabs(tabs, tabAlign, tabAlignStyle);

                }


            } else {
                setupTabs(tabs, tabAlign, tabAlignStyle);

            }

            if (tabs.size() > 0) {
                hasTabs = true;
                if (tabPosition == 1) {
                    centerTabLayout.notifyDataSetChanged();


                    applyTabMarks(centerTabLayout);
                    applyTabMarks(centerTabLayout);


                } else {
                    tabLayout.notifyDataSetChanged();

                    // Red dots are shown 100 ms later, after the strip has rebuilt its tab views.
                    // With alignment 0, the default tab is selected unless the user already chose
                    // a page.
                    for (ColumnEditEntity columnEntity : pagerAdapter.getColumns()) {
                        if (columnEntity.getRed_point() == 1) {
                            tabLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tabLayout.showDot(pagerAdapter.getColumns().indexOf(columnEntity));
                                }
                            }, 100);

                        }
                        if (columnsEntity.getDefault_tab_id() == columnEntity.getCol_id()) {
                            int defaultColumn = pagerAdapter.getColumns().indexOf(columnEntity);
                            if (tabAlign == 0) {
                                if (selectedPage >= 0) {
                                    tabLayout.setCurrentTab(selectedPage);
                                } else {
                                    tabLayout.setCurrentTab(defaultColumn);
                                }

                                tabLayout.notifyDataSetChanged();
                            }
                        }
                    }


                    // Clearing the ellipsize lets each tab title show in full instead of being cut
                    // off with an ellipsis.
                    if (tabLayout != null && tabLayout.getTabCount() > 0) {
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            tabLayout.getTitleView(i).setEllipsize(null);
                        }
                    }


                    if (tabLayout != null) {

                        applyTabMarks(tabLayout);
                        applyTabMarks(tabLayout);


                    }
                }

                // Only a page with at least one tab shows the pager; otherwise both the tab row
                // and the pager are hidden.
                viewpager.setVisibility(View.VISIBLE);

            } else {
                rlChannelTabs.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                hasTabs = false;
            }

        } catch (Exception e) {
            // Any exception during binding, including a parse failure or a missing view, ends in
            // the generic failure state with a retry.
            onLoadError(-1);
        }
    }

    public final void applyExtData(ChannelModuleEntity entity) {
        if (entity.getExt() != null) {
            // Empty share fields become "", so the share code never receives a null page url or
            // title.
            pageShareUrl = StringUtils.isEmpty(entity.getExt().getShare_url()) ? "" : entity.getExt().getShare_url();
            pageShareTitle = !StringUtils.isEmpty(entity.getExt().getShare_title()) ? entity.getExt().getShare_title() : "";
            pageShareModel = entity.getExt().getShare_model();
            // float_btn is parsed from its JSON text into a FloatBtnEntity. floatEntrance is
            // replaced even when the result is null, but the auth entity only takes non-null
            // values.
            FloatEntrance entrance = FloatButtonHelper.buildFloatEntrance(JSON.parseObject(entity.getExt().getFloat_btn(), FloatBtnEntity.class), context);
            floatEntrance = entrance;
            if (entrance != null) {
                channelAuth.setFloatEntrance(entrance);
            }
        }
        if (entity.getHead() != null) {
            // 悬浮按钮模块（2107）转为悬浮入口，并从头部列表中移除
            for (int i = entity.getHead().size() - 1; i >= 0; i--) {
                if (entity.getHead().get(i).getType() == 2107) {
                    InfoFlowFloatButtonEntity floatButtonEntity =
                            parseData(entity.getHead().get(i).getData(), InfoFlowFloatButtonEntity.class);
                    LogUtils.debug("获取到了悬浮窗数据" + floatButtonEntity.toString());
                    FloatEntrance entrance = FloatButtonHelper.buildInfoFlowEntrance(floatButtonEntity, context);
                    floatEntrance = entrance;
                    if (entrance != null) {
                        channelAuth.setFloatEntrance(entrance);
                    }
                    entity.getHead().remove(i);
                }
            }
        }
    }


    public String getTitleText() {
        return title;
    }

    /**
     * Both endpoints receive the saved "select_name" preference and the selected city adcode; the
     * callback is shared, so both follow the same success and failure path.
     */
    private void loadChannelData() {
        loading = true;
        ApiCallback<BaseEntity<ChannelModuleEntity>> callback =
                new ApiCallback<BaseEntity<ChannelModuleEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> response) {
                        // A page nested deeper than level 2 gets a failure message instead of its
                        // content, which stops channels from nesting without limit.
                        if (channelLevel > 2) {
                            loadingView.showFailedWithMessage(false, "超过频道加载层级限制");
                            return;
                        }
                        bindChannelData(response);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable throwable, int statusCode) {
                        onLoadError(statusCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChannelModuleEntity> resp, int statusCode) {
                        onLoadError(statusCode);
                    }

                    @Override
                    public void onAfter() {
                        onLoadDone();
                    }
                };

        if (isTabMode()) {
            ApiClient.getInstance().create(ChannelApi.class)
                    .getTabData(
                            colId, 0, 0, 0,
                            PreferenceHelper.getInstance().getString("select_name", ""),
                            ColumnModuleHelper.INSTANCE.getSelectCityAdcode())
                    .enqueue(callback);
        } else {
            ApiClient.getInstance().create(ChannelApi.class)
                    .getChannel(cid, PreferenceHelper.getInstance().getString("select_name", ""),
                            ColumnModuleHelper.INSTANCE.getSelectCityAdcode())
                    .enqueue(callback);
        }
    }

    /**
     * Code 1211 also disables sharing. A retry click re-shows loading and reloads. The error view
     * is repositioned after layout through postMoveLoadingViewBelowTitle.
     */
    public final void onLoadError(int statusCode) {
        // The retry listener is replaced on each failure. A click shows the spinner again and
        // repeats the same request.
        try {
            switch (statusCode) {
                case 1211:
                    shareEnabled = false;
                    loadingView.showMessage(getString(R.string.pai_topic_error), false);
                    break;
                default: {
                    loadingView.showFailed(!isTabMode(), statusCode);
                }
            }

            postMoveLoadingViewBelowTitle(statusCode);
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingView.showLoading(!isTabMode());
                    loadChannelData();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posting waits for the next layout pass, so that the divider's bottom and the loading view's
     * top hold real positions when the margin is computed.
     */
    public final void postMoveLoadingViewBelowTitle(final int statusCode) {
        if (loadingView != null && dividerTitle != null) {
            loadingView.post(new Runnable() {
                @Override
                public void run() {
                    moveLoadingViewBelowTitle(statusCode);
                }
            });
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // Expands the app bar, jumps the list to the top and starts the refresh animation, then
        // queues the reload through refreshChannel. Unlike the smooth variant, it does not check
        // the loading flag.
        try {
            rvContent.requestFocus();
            srfRefreshing = true;
            appBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.scrollToPosition(0);
                // isRefreshing/autoRefresh/finishRefresh are methods on the refresh layout used here: isRefreshing reads as refreshing
                // state, autoRefresh triggers the refresh animation (400 ms duration), finishRefresh finishes it.
                if (srfRefresh != null && !srfRefresh.isRefreshing()) {
                    srfRefresh.autoRefresh(0, 400, 1f, false);
                    refreshChannel();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Nested pages use the nested coordinator and app bar and link them to the parent's app bar so
     * that scrolling passes between levels. appBarLayout must be set here before initListeners or
     * setupAppBarDrag use it.
     */
    public void initCoordinator() {
        if (getView() != null) {
            if (inChannel) {
                nestedCoordinatorLayout = (NestedCoordinatorLayout) getView().findViewById(R.id.nestedcoordinatorlayout);
                nestedAppBarLayout = (NestedAppBarLayout) getView().findViewById(R.id.child_appbar);
                coordinatorLayout = nestedCoordinatorLayout;
                appBarLayout = nestedAppBarLayout;
                if (parentAppBarLayout != null) {
                    nestedCoordinatorLayout.setParentView(parentAppBarLayout);
                    nestedAppBarLayout.setParentAppBarLayout(parentAppBarLayout);
                }
            } else {
                coordinatorLayout = (CoordinatorLayout) getView().findViewById(R.id.coordinatorlayout);
                appBarLayout = (AppBarLayout) getView().findViewById(R.id.parent_appbar);
                appBarLayout.setLiftOnScroll(true);

            }
        }
    }


    /**
     * Posted after layout, so that the app bar's behavior and the screen positions exist. Dragging
     * is blocked only when the tab row sits directly under the top bar: with the top bar at y=0
     * and height 120, tabs at y=125 differ by 5 (< 10), so the bar cannot be dragged; tabs at
     * y=400 can.
     */
    public final void setupAppBarDrag() {
        // 通过 canDrag() 控制 appBarLayout 是否可被拖动
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {

                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    if (tabsInTopBar) {
                        return true;
                    }

                    int tabsY = DensityUtils.getViewScreenY(rlChannelTabs);
                    if (topBarView.getVisibility() == View.GONE) {
                        return true;
                    }

                    if (viewpager.getAdapter() != null) {
                        if (viewpager.getAdapter().getCount() == 0) {
                            return true;
                        }
                    }

                    if (rlChannelTabs.getVisibility() == View.GONE) {
                        return true;
                    }

                    int topbarY = DensityUtils.getViewScreenY(topBarView);
                    if (Math.abs(tabsY - topBarView.getMeasuredHeight() - topbarY) < 10) {
                        return false;
                    } else {
                        return true;
                    }
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        // The pager's fragments are reset before this page leaves the event bus and is destroyed.
        if (pagerAdapter != null) {
            pagerAdapter.refreshFragments();
        }

        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mainTabBar != null) {
                mainTabBar.hideLoading();
            }
            // Only channel "4" has the draft badge refreshed when the page comes back to the
            // foreground.
            if (delegateAdapter != null && "4".equals(cid)) {
                delegateAdapter.refreshDraftBadge(layoutManager);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        // Same steps as scrollToTopAndRefresh, but the list scrolls smoothly and no refresh starts
        // while a load is already running.
        try {
            rvContent.requestFocus();
            srfRefreshing = true;
            appBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.smoothScrollToPosition(0);
                if (srfRefresh != null && !srfRefresh.isRefreshing() && !loading) {
                    srfRefresh.autoRefresh(0, 400, 1f, false);
                    refreshChannel();
                }
            }
        } catch (Exception e) {

        }
    }


    public final void share(String url, ForumPlateShareEntity shareEntityModule) {
        // Status 1211 disables sharing. The page-level share block must also exist, even when a
        // module's own share entity is passed.
        if (shareEnabled) {
            if (shareEntity == null) {
                return;
            }

            if (shareDialog == null) {
                // The dialog is built on the first share and reused afterwards.
                shareDialog = new ForumShareDialog.Builder(context, 3).build();
            }

            ShareEntity shareEntity2;

            // A module share uses the module's title, url and image, with its description used
            // when content is empty. A page share uses the given url and falls back to the page
            // title when content is null.
            if (shareEntityModule != null) {
                shareEntity2 = new ShareEntity(
                        cid + "",
                        shareEntityModule.getTitle(),
                        shareEntityModule.getUrl(),
                        TextUtils.isEmpty(shareEntityModule.getContent()) ? shareEntityModule.getDescription() :
                                shareEntityModule.getContent(),
                        shareEntityModule.getImage(), 3, 0, 0, 1, shareEntityModule.getDirect());

                shareEntity2.setWebviewUrl(shareEntityModule.getUrl());
            } else {
                shareEntity2 = new ShareEntity(
                        cid + "",
                        shareEntity.getTitle(),
                        url,
                        shareEntity.getContent() == null ? title : shareEntity.getContent(),
                        shareEntity.getPic(),
                        3, 0, 0, 1, shareEntity.getDirect());

                shareEntity2.setWebviewUrl(url);
            }

            // The local share entity always uses the page share block's url, whichever source
            // filled shareEntity2.
            LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(),
                    null);
            shareDialog.showShareWithImages(shareEntity2, localShareEntity, null);
        }
    }

    /**
     * Marks come from the pager adapter's columns by index, so the given layout must show the same
     * column list. A subscript of 2 or more shows an image, 1 shows a label, and 0 shows nothing.
     */
    public final void applyTabMarks(QFSlidingTabLayout tabLayout) {
        int columnCount = pagerAdapter.getColumns().size();
        for (int i = 0; i < columnCount; ++i) {
            ColumnEditEntity tabData = pagerAdapter.getColumns().get(i);
            if (tabData.getSubscript() >= 2) {
                tabLayout.showSubscriptImage(i);
            } else if (tabData.getSubscript() == 1) {
                tabLayout.showSubscriptLabel(i);
            }
        }
    }

    /**
     * Stores initFlag on the instance and passes the bundle through unchanged; init reads its keys
     * later.
     */
    public static ChannelFragment newInstance(Bundle bundle, boolean initFlag) {
        ChannelFragment channelFragment = new ChannelFragment();
        channelFragment.initFlag = initFlag;
        channelFragment.setArguments(bundle);
        return channelFragment;
    }

    /**
     * "cid" and "isFromModule" are keys that init reads back from these arguments.
     */
    public static ChannelFragment newInstanceWithArgs(String cid, boolean fromModule, String pagettitle, boolean initFlag) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putBoolean("isFromModule", fromModule);
        bundle.putString("pagettitle", pagettitle);
        ChannelFragment channelFragment = new ChannelFragment();
        channelFragment.initFlag = initFlag;
        channelFragment.setArguments(bundle);
        return channelFragment;
    }


    public Fragment getCurrentFragment() {
        if (pagerAdapter != null) {
            // Returns the page at the pager's current position, or null before the first bind has
            // created an adapter.
            return pagerAdapter.getItem(viewpager.getCurrentItem());
        } else {
            return null;
        }
    }

    public final void loadTabRedDot(int colId, final int index) {
        // The query state is 2 while the request is running; onAfter sets it back to 0. Failed
        // requests leave the dot as it was.
        MyApplication.setQueryDotState(2);//查询小红点
        ApiClient.getInstance().create(HomeService.class).getTabInfo(colId, 0).enqueue(new ApiCallback<BaseEntity<TabInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<TabInfoEntity> entity) {
                if (entity.getData() != null) {
                    // A red_point of 0 hides the dot at the given index and any other value shows
                    // it; the row tab layout is used, not the center one.
                    if (entity.getData().getRed_point() == 0) {
                        tabLayout.hideDot(index);
                    } else {
                        tabLayout.showDot(index);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<TabInfoEntity>> call, Throwable throwable, int statusCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<TabInfoEntity> entity, int statusCode) {
            }

            @Override
            public void onAfter() {
                MyApplication.setQueryDotState(0);
            }
        });
    }

    public final void shareFromEvent(SwitchFloatBtnEvent event) {
        share(pageShareUrl, event.getShareEntity());
    }

    /**
     * inChannel is set here from "is_in_channel", before init, because the nested layout contains
     * the nested coordinator and app bar ids that initCoordinator looks up.
     */
    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            inChannel = getArguments().getBoolean("is_in_channel", false);
        }

        if (inChannel) {
            return R.layout.fragment_channel_inside;
        }

        return R.layout.fragment_channel;
    }

    /**
     * Converts a fastjson JSONObject back to text and parses it into the requested class. Data of
     * any other type gives null.
     */
    public <T> T parseData(Object data, Class clazz) {
        try {
            String dataStr = ((JSONObject) data).toJSONString();
            return (T) JSON
                    .parseObject(dataStr, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void init() {
        try {
            if (getArguments() != null) {
                // Defaults apply when an argument is missing: cid "1001", colId 0, topTabType
                // "channel", and false for each flag.
                cid = getArguments().getString("cid", "1001");
                colId = getArguments().getInt("col_id", 0);
                fromModule = getArguments().getBoolean("isFromModule", false);
                isColumn = getArguments().getBoolean("isColumn", false);
                topTabName = getArguments().getString("top_tab_name", "");
                topTabType = getArguments().getString("top_tab_type", "channel");
                inMainTab = getArguments().getBoolean("isInMaintab", false);
            }

            // A nested page keeps the parent's auth id and tag and goes one level deeper. A root
            // page takes a new id with tag "ChannelFragment" + id; id 5 gives "ChannelFragment5"
            // at level 0, its child level 1, its grandchild level 2.
            if (inChannel && parentChannelAuth != null) {
                authId = parentChannelAuth.getAuth();
                channelLevel = parentChannelAuth.getLevel() + 1;
                channelAuth = new ChannelAuthEntity(authId, parentChannelAuth.getTag(), channelLevel);
            } else {
                authId = MyApplication.addchannelAuth();
                channelAuth = new ChannelAuthEntity(authId, "ChannelFragment" + authId, 0);
            }

            // A VIEW intent into ChannelActivity overrides cid and centerTitle with its query
            // parameters. A missing "cid" parameter leaves cid null, which onIntentReady treats as
            // empty.
            if ("android.intent.action.VIEW".equals(getActivity().getIntent().getAction()) &&
                    getActivity() instanceof ChannelActivity) {
                Uri uri = getActivity().getIntent().getData();
                if (uri != null) {
                    cid = uri.getQueryParameter("cid");
                    centerTitle = uri.getQueryParameter("pagettitle");
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void lazyLoad() {

        // Registers only once, since lazyLoad can run again; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (loadingView == null) {
            return;
        }

        // With neither a cid nor a column id there is nothing to request, so the empty state is
        // shown and the views stay unset.
        if (StringUtils.isEmpty(cid) && colId == 0) {
            loadingView.showEmpty(!isTabMode());
        } else {
            loadingView.showLoading(!isTabMode());
            initViews();
            initListeners();
            loadChannelData();
        }
    }

    /**
     * Used by the login, logout, user info, state and refresh-request handlers; hides the bar's
     * spinner and queues one reload.
     */
    public final void reloadOnEvent() {
        hideMainTabBarLoading();
        refreshChannel();
    }


    public void onEvent(SwitchFloatBtnEvent event) {
        // Only a root page that is not in tab mode draws floating entrances. Nested pages share
        // its authId, so their events are handled here.
        if (isTabMode()) {
            return;
        }

        if (event != null && event.getChannelAuth().getAuth() == authId) {
            if (event.getFloatEntrance() != null) {
                // The event's share url wins, then the page share block's url, then "". The
                // floating entrance's share action reads this value when clicked.
                if (!StringUtils.isEmpty(event.getShareUrl())) {
                    pageShareUrl = event.getShareUrl();
                } else if (shareEntity != null) {
                    pageShareUrl = shareEntity.getUrl();
                } else {
                    pageShareUrl = "";
                }
                FloatButtonHelper.showFloatEntrance(event.getFloatEntrance(), () -> shareFromEvent(event), rootView);

            } else {
                // An event without an entrance removes any floating views from this page.
                FloatButtonHelper.removeFloatViews(rootView);
            }
        }

    }


    public void onEvent(ChannelTagEvent event) {
        // ChannelTagEvent is posted when a parent rebinds into an existing pager adapter. Pages
        // whose parent carries that tag scroll back to the top.
        if (inChannel && parentChannelAuth != null && event.tag.equals(parentChannelAuth.getTag())) {
            appBarLayout.setExpanded(true, true);
            if (rvContent != null) {
                rvContent.scrollToPosition(0);
            }
        }
    }

    public void onEventMainThread(LoginEvent event) {
        reloadOnEvent();
    }

    public void onEventMainThread(LoginOutEvent event) {
        reloadOnEvent();
    }

    public void onEventMainThread(UpdateUserInfoEvent event) {
        reloadOnEvent();
    }

    public void onEventMainThread(StateEvent event) {
        // Only state events of type 1 cause a reload.
        if (event.getType() == 1) {
            reloadOnEvent();
        }
    }


    public void onEvent(ChannelEditEvent event) {
        // Refreshes the edit popup's columns only while one has been created by the cross button.
        if (tabEditPopWindow != null) {
            tabEditPopWindow.updateColumns();
        }
    }

    public void onEvent(RefreshRequestEvent event) {
        reloadOnEvent();
    }

    public void onEventMainThread(TabState tabState) {
        if (tabState == null) {
            return;
        }

        // Nothing to update until a bind has given the pager at least one column.
        if (pagerAdapter == null || pagerAdapter.getColumns() == null || pagerAdapter.getColumns().size() <= 0) {
            return;
        }

        List<ColumnEditEntity> columnsData = pagerAdapter.getColumns();
        for (ColumnEditEntity item : columnsData) {
            // Only columns with col_type 14 take part in red-dot updates.
            if (item.getCol_type() != 14) {
                continue;
            }

            if (tabLayout == null) {
                return;
            }
            int arrayIndex = columnsData.indexOf(item);
            // showType 1 queries the server for every such column. Any other type hides the dot
            // only on the column whose id equals tabState.tabId.
            if (tabState.showType == 1) {
                loadTabRedDot(item.getCol_id(), arrayIndex);
            } else {
                if (tabState.tabId == item.getCol_id()) {
                    tabLayout.hideDot(arrayIndex);
                }
            }
        }
    }

    public void onEvent(PaiNewLikeEvent event) {
        // The Pai events update modules already in the list, so they need a completed bind that
        // created delegateAdapter.
        delegateAdapter.updateLikeState(event.getSideId(), event.isLike());
    }

    public void onEvent(PaiNewReplyEvent event) {
        delegateAdapter.addReply(event.getSideId(), event.getReplyEntity());
    }

    public void onEvent(PaiDeleteReplyEvent event) {
        delegateAdapter.removeReply(event.getSideId(), event.getpaiReplyEntity().getId());
    }

    public void onEvent(PaiDeleteEvent event) {
        delegateAdapter.deletePai(event.getId());
    }

    public void onEvent(UpdateModuleEvent event) {
        if (event != null && event.getEntity() != null ) {
            // The adapter update runs on the UI thread, and only for channel "4" while attached to
            // an activity.
            if (getActivity() != null && "4".equals(cid)) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        delegateAdapter.updateModuleItem(event.getEntity());
                    }
                });
            }

        }
    }

    public void onEvent(RefreshEvent event) {
        // Channel "4" reloads at once, without going through the handler.
        if ("4".equals(cid)) {
            loadChannelData();
        }

    }

    public void onEvent(SignatureChangedEvent event) {
        if ("4".equals(cid)) {
            String sign = UserManager.getInstance().getUserDataEntity().getSign();
            // An empty signature is shown as the placeholder string instead of a blank header.
            if (StringUtils.isEmpty(sign)) {
                sign = getString(R.string.user_sign_empty);
            }

            delegateAdapter.updateHeaderText(sign);
        }
    }

    public void onEvent(UpdateMyFragmentEvent event) {
        if (getActivity() != null && "4".equals(cid)) {
            // Queues a load through the handler without removing a pending message, unlike
            // refreshChannel.
            handler.sendEmptyMessage(MSG_REFRESH);
        }

    }

    @Override
    public int getContentHeight() {
        // Reports 0 until the refresh layout has been bound.
        return srfRefresh == null ? 0 : srfRefresh.getMeasuredHeight();
    }


    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getShareUrl() {
        return pageShareUrl;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    public final void onLoadDone() {
        loading = false;
        // Finishing the animation also clears srfRefreshing, so the offset listener stops forcing
        // pull-to-refresh on.
        if (srfRefresh != null && srfRefresh.isRefreshing()) {
            srfRefresh.finishRefresh();
            srfRefreshing = false;
        }
        if (loadingView != null) {
            loadingView.dismissLoadingView();
        }

        // A nested page without its own entrance uses the parent's. It posts the entrance to the
        // root only when visible and without tabs; tabbed pages leave that to onPageSelected.
        if (inChannel) {
            if (floatEntrance == null) {
                floatEntrance = parentChannelAuth.getFloatEntrance();
            }
            if (pageVisible) {
                if (!hasTabs) {
                    MyApplication.getBus().post(new SwitchFloatBtnEvent(floatEntrance, pageShareUrl, pageShareTitle, pageShareModel, parentChannelAuth));
                }
            }

        } else {
            if (!hasTabs) {
                FloatButtonHelper.showFloatEntrance(floatEntrance, () -> sharePage(), rootView);
            }
        }

        // Only pages without tabs mark themselves as loaded; a parent's onPageSelected checks this
        // flag before showing the page's entrance.
        if (!hasTabs) {
            dataHasLoad = true;
        }
    }

    public final void sharePage() {
        share(pageShareUrl, null);
    }


    /**
     * 是否显示中心标签栏
     */
    public final boolean isCenterTabs() {
        // In the main tab, the module's center_option must be 1 or 2; elsewhere, center tabs are
        // allowed on any page that is not in tab mode.
        if (inMainTab) {
            return module != null && module.getCenter() != null && (module.getCenter().getCenter_option() == 1 || module.getCenter().getCenter_option() == 2);
        } else {
            return !isTabMode();
        }
    }


    private void initListeners() {

        titlebar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(shareUrl, null);
            }
        });

        titlebar.setOnDoubleClickListener(new TitleBar.OnTitleDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTopAndRefresh();
            }
        });

        // The popup needs extBean, so a click before a successful bind does nothing. It anchors to
        // whichever bar is visible, falling back to the root view, and receives the combined
        // measured height of the list and refresh layout.
        rlCrossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extBean == null) {
                    return;
                }
                String currentCid = isTabMode() ? colId + "" : cid;
                tabEditPopWindow = new ChannelTabEditPopWindow(context, columnsEntity, currentCid, isTabMode());
                tabEditPopWindow.bindTabs(pagerAdapter, tabLayout);
                tabEditPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {

                    }
                });
                View anchor;
                if (titlebar.getVisibility() == View.VISIBLE) {
                    anchor = titlebar;
                } else if (mainTabBar.getVisibility() == View.VISIBLE) {
                    anchor = mainTabBar;
                } else {
                    anchor = rootView;
                }
                tabEditPopWindow.showPopup(anchor, viewpager.getCurrentItem(),
                        rvContent.getMeasuredHeight() + srfRefresh.getMeasuredHeight());
            }
        });

        // A pull-to-refresh gesture calls loadChannelData directly instead of going through the
        // handler.
        srfRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadChannelData();
            }
        });


        loadingView.setOnRefreshListener(this::onPullRefresh);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If the selected page is itself a channel with pages, the lookup goes one level
                // down to that channel's selected page. For example, parent page 2 being a channel
                // with selectedPage 1 uses its page 1's entrance and share data.
                pagerAdapter.setCurrentPosition(position);
                selectedPage = position;

                BaseColumnFragment targetFragment = (BaseColumnFragment) pagerAdapter.getItem(position);
                if (targetFragment instanceof ChannelFragment) {
                    ChannelFragment innerFragment = (ChannelFragment) targetFragment;
                    if (innerFragment.pagerAdapter != null && innerFragment.pagerAdapter.getCount() > 0) {
                        int index = innerFragment.selectedPage;
                        if (index > -1) {
                            targetFragment = (BaseColumnFragment) innerFragment.pagerAdapter.getItem(index);
                        }
                    }
                }

                FloatEntrance entrance = targetFragment.getFloatEntrance();
                LogUtils.debug("item.dataHasLoad" + targetFragment.dataHasLoad);
                // Pages that have not finished loading are skipped; their own onLoadDone shows the
                // entrance later.
                if (targetFragment.dataHasLoad) {

                    // Nested and column pages post the entrance to the root. A root page shows it
                    // directly and points its share action at the child's url.
                    if (inChannel || isColumn) {


                        MyApplication.getBus().post(new SwitchFloatBtnEvent(entrance, targetFragment.pageShareUrl, targetFragment.pageShareTitle, targetFragment.pageShareModel, targetFragment.parentChannelAuth));

                    } else {
                        pageShareUrl = targetFragment.getShareUrl();
                        FloatButtonHelper.showFloatEntrance(entrance, () -> share(pageShareUrl, null), rootView);
                    }


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (inChannel) {
            // ViewPager raises values below 1 to 1, so nested pagers keep one page on each side,
            // instead of the 2 set in initViews.
            viewpager.setOffscreenPageLimit(0);
        }


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Root pages enable refresh within 20 px of full expansion: offset -10 enables it
                // and -50 disables it unless a scroll-to-top refresh is running. Nested pages
                // whose parent is a ChannelFragment only refresh while that flag is set.
                if (!inChannel) {

                    if (appBarExpanded) {
                        srfRefresh.setEnabled(false);
                    } else {

                        if (verticalOffset > -20) {
                            srfRefresh.setEnabled(true);
                        } else {
                            srfRefresh.setEnabled(srfRefreshing);
                        }
                    }
                } else {
                    if (!isInChannel(ChannelFragment.this)) {
                        if (verticalOffset > -20) {
                            srfRefresh.setEnabled(true);
                        } else {
                            srfRefresh.setEnabled(srfRefreshing);
                        }
                    } else {
                        srfRefresh.setEnabled(srfRefreshing);
                    }

                }
            }
        });

        appBarLayout.post(() -> setupAppBarDrag());
    }


    private void initViews() {
        // initCoordinator runs first because the later steps and initListeners use appBarLayout.
        hideMainTabBarLoading();
        initCoordinator();
        layoutManager = new VirtualLayoutManager(context);
        rvContent.setLayoutManager(layoutManager);
        if (rvContent.getItemAnimator() != null) {
            // A change duration of 0 makes changed items redraw at once instead of cross-fading.
            rvContent.getItemAnimator().setChangeDuration(0L);
        }

        viewpager.setOffscreenPageLimit(2);

        if (!TextUtils.isEmpty(centerTitle)) {
            titlebar.setCenterTitle(centerTitle);
        }


        // uiStyle picks exactly one of the three popup images: 3 shows ivPopFashion, 2 shows
        // ivPopFresh, and any other value shows ivPop.
        if (AppConstants.uiStyle == 3) {
            ivPopFashion.setVisibility(View.VISIBLE);
            ivPopFresh.setVisibility(View.GONE);
            ivPop.setVisibility(View.GONE);
        } else if (AppConstants.uiStyle == 2) {
            ivPopFashion.setVisibility(View.GONE);
            ivPopFresh.setVisibility(View.VISIBLE);
            ivPop.setVisibility(View.GONE);
        } else {
            ivPopFashion.setVisibility(View.GONE);
            ivPopFresh.setVisibility(View.GONE);
            ivPop.setVisibility(View.VISIBLE);
        }

        // Pages opened from a module use the main tab bar as the top bar. Other pages use the
        // title bar, which column and nested pages hide. A nested page whose parent is a
        // ChannelFragment also turns off its own refresh and lets its app bar intercept.
        if (fromModule) {
            mainTabBar.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
            topBarView = mainTabBar;
        } else {
            titlebar.setVisibility(View.VISIBLE);
            mainTabBar.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
            topBarView = titlebar;
            if (isColumn) {
                titlebar.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
            }

            if (inChannel) {
                titlebar.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
                srfRefresh.setEnabled(!isInChannel(this));
                nestedAppBarLayout.shouldIntercept(isInChannel(this));
            }
        }

    }


    /**
     * Fewer than 5 tabs can be centered or spread; with alignment 1, names are cut to 6
     * characters, which also edits the shared column entities. With 5 or more, the strip scrolls
     * and shows edit buttons only at top level. tabsInTopBar is false because the tabs live in their
     * own row.
     */
    public final void setupTabs(List<ColumnEditEntity> columnsData, int tabAlign, boolean tabAlignStyle) {
        setImageLoader(tabLayout);

        // Any center tab view left in the main tab bar is removed first, so a rebind that falls
        // back to the tab row does not show tabs twice.
        mainTabBar.removeCenterView(tabTag);
        if (columnsData.size() == 0) {
            rlChannelTabs.setVisibility(View.GONE);
        } else {
            if (columnsData.size() < 5) {
                tabLayout.setViewPager(viewpager);
                // Restores a previous page above 0; otherwise the first tab is selected.
                if (selectedPage > 0) {

                    tabLayout.setCurrentTab(selectedPage);
                } else {
                    tabLayout.setCurrentTab(0);
                }


                // With only one column the row is hidden. The edit buttons need alignment other
                // than 1, the top level and no overflow; for example 3 tabs, alignment 0, level 0
                // and no overflow show them.
                rlChannelTabs.setVisibility(columnsEntity.columnCount() == 1 ? View.GONE : View.VISIBLE);
                setTabButtonsVisible(tabAlign != 1 && channelLevel <= 0 && !hasOverflowTabs ? View.VISIBLE : View.GONE);
                if (tabAlign == 0) {
                    tabLayout.setTabAlignCenter(true);
                } else {
                    for (ColumnEditEntity columnEditEntity : columnsData) {
                        String name = columnEditEntity.getCol_name();
                        // For example "ABCDEFGHI" is shortened to "ABCDEF" and written back into
                        // the column entity.
                        if (name.length() > 6) {
                            name = name.substring(0, 6);
                        }
                        columnEditEntity.setCol_name(name);
                    }
                    if (tabAlignStyle) {
                        tabLayout.setTabAlignCenter(true);
                        tabLayout.setTabSpaceEqual(true);
                        tabLayout.setTabPadding(0);
                    } else {
                        tabLayout.setTabAlignCenter(false);
                    }
                }
                if (!tabAlignStyle) {
                    tabLayout.setTabSpaceEqual(false);
                    // The padding dimension is read in pixels and converted to dp, because
                    // setTabPadding is given a dp value here.
                    tabLayout.setTabPadding(DensityUtils
                            .px2dp(context, getResources().getDimension(R.dimen.channel_tab_padding)));
                }
            } else {
                tabLayout.setViewPager(viewpager);

                rlChannelTabs.setVisibility(View.VISIBLE);
                setTabButtonsVisible(channelLevel <= 0 ? View.VISIBLE : View.GONE);
            }
        }
        // The base indicator styling below is applied to the row strip whichever tab count branch
        // ran.
        tabLayout.setIndicatorHeight(3);
        tabLayout.setIndicatorColor(ConfigHelper.getColorMainInt(context));
        tabLayout.setIndicatorFashionFirstColor(ConfigHelper.getColorMainInt(context));
        tabLayout.setIndicatorFashionSecondColor(Color.WHITE);
        tabLayout.setTextUnselectSize(16);


        // With theme background on the dynamic tab, colors come from the module config and must be
        // valid color strings, or parseColor throws. module must be non-null here.
        if (ConfigProvider.getInstance(context).isThemeBgEnable() && "dynamic".equals(module.getType())) {
            tabLayout.setTextSelectColor(Color.parseColor(module.getBar_tabs_font_color()));
            tabLayout.setTextUnselectColor(Color.parseColor(module.getUnselect_bar_tabs_font_color()));
        } else {
            tabLayout.setTextSelectColor(context.getResources().getColor(R.color.black));
        }

        tabLayout.setIndicatorMargin(6, 0, 6, 0);
        tabLayout.setTabUnselectZoomOut(true);
        // uiStyle 2 uses a bold, half-width rounded indicator; uiStyle 3 then overrides the height
        // to 5 with its own indicator style.
        if (AppConstants.uiStyle == 2) {
            tabLayout.setTextBold(1);
            tabLayout.setIndicatorWidthEqualTitle(false);
            tabLayout.setIndicatorWidthHalfTitle(true);
            tabLayout.setIndicatorCornerRadius(2);
            tabLayout.setIndicatorMargin(0, 0, 0, 4);
        } else {
            tabLayout.setIndicatorWidthEqualTitle(true);
            tabLayout.setIndicatorWidthHalfTitle(false);
        }

        if (AppConstants.uiStyle == 3) {
            tabLayout.setTextBold(1);
            tabLayout.setIndicatorStyle(3);
            tabLayout.setIndicatorCornerRadius(3);
            tabLayout.setIndicatorHeight(5);
            tabLayout.setIndicatorMargin(0, 0, 0, 0);
        }
        tabsInTopBar = false;
    }

    /**
     * 设置加减号按钮区域的可见性
     *
     * @param visibility
     */
    public final void setTabButtonsVisible(int visibility) {
        // The cross button and its shadow strip are always shown or hidden together.
        rlCrossButton.setVisibility(visibility);
        rlShadowTabRight.setVisibility(visibility);
    }

    public final void hideMainTabBarLoading() {
        if (mainTabBar != null) {
            mainTabBar.hideLoading();
        }
    }

    public final void setImageLoader(QFSlidingTabLayout tabLayout) {
        tabLayout.setOnImageLoadListener(new QFSlidingTabLayout.OnImageLoadListener() {

            @Override
            public float onGetRatio(int position, boolean isSelect) {
                ColumnEditEntity tabData = pagerAdapter.getColumns().get(position);


                ColumnEditEntity.ColumnImageEntity columnImageEntity = null;
                if (isSelect) {
                    columnImageEntity = tabData.getSubscript_icon();
                } else {
                    columnImageEntity = tabData.getUnselect_subscript_icon();
                    if (columnImageEntity == null) {
                        columnImageEntity = tabData.getSubscript_icon();
                    }

                }

                if (columnImageEntity != null && columnImageEntity.getHeight() > 0) {
                    return columnImageEntity.getWidth() * 1.0f / columnImageEntity.getHeight();
                } else {
                    return 3.0f;
                }
            }

            @Override
            public void onImageLoad(ImageView imageView, int position, boolean isSelect) {
                // Uses the same icon choice as onGetRatio, so the loaded image matches the
                // reported ratio.
                ColumnEditEntity tabData = pagerAdapter.getColumns().get(position);
                ColumnEditEntity.ColumnImageEntity columnImageEntity = null;
                if (isSelect) {
                    columnImageEntity = tabData.getSubscript_icon();
                } else {
                    columnImageEntity = tabData.getUnselect_subscript_icon();
                    if (columnImageEntity == null) {
                        columnImageEntity = tabData.getSubscript_icon();
                    }

                }
                if (columnImageEntity != null) {
                    ImageLoader.INSTANCE.loadUrl(imageView, columnImageEntity.getUrl());
                }

            }
        });
    }

    /**
     * cid "0" means nothing to show. A null cid is treated the same way.
     */
    public void onIntentReady(Intent intent) {
        // Runs the same steps as lazyLoad, but builds the views before showing the spinner.
        if (cid == null || cid.equals("0")) {
            loadingView.showEmpty(false);
        } else {
            initViews();
            loadingView.showLoading(!isTabMode());
            initListeners();
            loadChannelData();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public final void setupCenterTabs(List<ColumnEditEntity> columnsData) {
        // titleLength is the total of all tab names; for example "News", "Video" and "Live" give 4
        // + 5 + 4 = 13, which chooses the narrower padding of 8 below.
        int titleLength = 0;

        int itemsCount = columnsData.size();
        for (ColumnEditEntity item : columnsData) {
            String name = item.getCol_name();
            titleLength += name.length();
        }


        // Reuses the tagged tab layout already in the main tab bar, so repeated binds do not stack
        // new strips.
        if (mainTabBar.getCenterView() != null
                && mainTabBar.getCenterView().findViewWithTag(tabTag) instanceof QFSlidingTabLayout) {

            centerTabLayout = (QFSlidingTabLayout) mainTabBar.getCenterView().findViewWithTag(tabTag);
        } else {
            centerTabLayout =
                    (QFSlidingTabLayout) LayoutInflater.from(context)
                            .inflate(R.layout.layout_channel_tab, null, false);
        }

        centerTabLayout.setTextsize(17);
        setImageLoader(centerTabLayout);
        // Text limits depend on the count: 2 tabs allow 5 characters, 3 tabs 4 characters with a
        // maximum of 4, and 4 tabs 2 characters.
        int centerTabLength = itemsCount == 2 ? 5 : 2;
        if (itemsCount == 3) {
            centerTabLayout.setTabTextMaxLength(4);
            centerTabLength = 4;
        }

        centerTabLayout.setTabTextLimitLength(centerTabLength);
        centerTabLayout.setTextUnselectSize(15);

        centerTabLayout.setTag(tabTag);

        centerTabLayout.setTabSpaceEqual(true);

        if (inMainTab) {
            // In the main tab the module's title color, or white by default, colors the indicator
            // and the selected text; unselected text uses the same color at alpha 178 of 255, so
            // white becomes argb(178, 255, 255, 255).
            String titleColor = "#ffffff";
            if (module != null && module.getCenter() != null &&
                    !TextUtils.isEmpty(module.getCenter().getTitle_color())) {
                titleColor = module.getCenter().getTitle_color();
            }
            if (!TextUtils.isEmpty(titleColor)) {
                int color = Color.parseColor(titleColor);
                centerTabLayout.setIndicatorColor(color);
                centerTabLayout.setTextSelectColor(color);
                centerTabLayout.setTextUnselectColor(Color.argb(178, Color.red(color), Color.green(color),
                        Color.blue(color)));
            }
        } else {
            centerTabLayout.setIndicatorColor(ConfigHelper.getColorMainInt(context));
            centerTabLayout.setIndicatorFashionFirstColor(ConfigHelper.getColorMainInt(context));
            centerTabLayout.setIndicatorFashionSecondColor(Color.WHITE);

            centerTabLayout.setTextSelectColor(context.getResources().getColor(R.color.black));
            centerTabLayout
                    .setTextUnselectColor(context.getResources().getColor(R.color.color_999999));
        }


        if (titleLength < 11) {
            centerTabLayout.setTabPadding(12);
        } else {
            centerTabLayout.setTabPadding(8);
        }

        if (AppConstants.uiStyle == 3) {
            centerTabLayout.setTextBold(1);
            centerTabLayout.setIndicatorStyle(3);
            centerTabLayout.setIndicatorWidthEqualTitle(true);
            centerTabLayout.setIndicatorCornerRadius(3);
            centerTabLayout.setIndicatorHeight(5);
            centerTabLayout.setIndicatorMargin(0, 0, 0, 0);
        }

        // uiStyle 2 and pages given "meet_filter_data" use a bold, half-width indicator with a
        // corner radius of 2.
        if (AppConstants.uiStyle == 2 || getArguments().containsKey("meet_filter_data")) {
            centerTabLayout.setTextBold(1);
            centerTabLayout.setIndicatorWidthEqualTitle(false);
            centerTabLayout.setIndicatorWidthHalfTitle(true);
            centerTabLayout.setIndicatorCornerRadius(2);
            centerTabLayout.setIndicatorMargin(0, 0, 0, 4);
        }

        centerTabLayout.setViewPager(viewpager);

        applyTabMarks(centerTabLayout);

        // The pager always goes back to its first page after the center tabs are attached.
        viewpager.setCurrentItem(0);

        mainTabBar.getTvTitle().setVisibility(View.GONE);

        // Nested pages keep tabs in their own row; in the main tab or a standalone page the tabs
        // move into the top bar and tabsInTopBar becomes true, which disables the drag check.
        if (inChannel) {
            titlebar.setVisibility(View.GONE);
            rlChannelTabs.setVisibility(View.VISIBLE);
            mainTabBar.setVisibility(View.GONE);
            tabsInTopBar = false;
        } else if (inMainTab) {
            titlebar.setVisibility(View.GONE);
            rlChannelTabs.setVisibility(View.GONE);
            mainTabBar.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER);

            // The strip fills the main tab bar with 60 dp kept free on each side.
            params.leftMargin = DensityUtils.dp2px(context, 60);
            params.rightMargin = DensityUtils.dp2px(context, 60);
            mainTabBar.setCenterView(centerTabLayout, params);
            tabsInTopBar = true;
        } else {
            titlebar.setVisibility(View.VISIBLE);
            rlChannelTabs.setVisibility(View.GONE);
            mainTabBar.setVisibility(View.GONE);
            titlebar.addCenterView(centerTabLayout);
            // The title bar's center container gets 10 dp side margins so that the tabs fill most
            // of its width.
            View container = titlebar.findViewById(R.id.rl_center_container);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
            containerParams.leftMargin = DensityUtils.dp2px(context, 10);
            containerParams.rightMargin = DensityUtils.dp2px(context, 10);
            container.setLayoutParams(containerParams);
            tabsInTopBar = true;
        }
    }

}
