/*
 * Shows a tribe's home page: a header list of modules in a collapsing app bar, a title bar, and a
 * ViewPager with one feed child fragment per tab. init wires the views and then either resolves
 * the tribe from the user's status (loadMyTribeStatus) or, when the arguments carry a tribe id,
 * goes straight to loadTabData. Pull-to-refresh repeats that same branch. loadTabData fills the
 * header and title, builds the tabs on its first success, and on later successes refreshes only
 * the visible child. The fields tribeId, tabsInitialized, currentTabIndex and childFragments carry
 * that state between calls, and applyModule colors the tab bar and the status-bar spacer from
 * configuration.
 */
package com.zallalix.forum.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.MyTribeStatusEntity;
import com.zallalix.forum.fragment.circle.adapter.DangZhiBuChildAdapter;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.zallalix.forum.wedgit.dialog.CustomViewDialog;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.cyrofen.base.util.ScreenUtils;

import network.ApiClient;

import retrofit2.Call;

import api.TribeApi;

public class DangZhiBuFragment extends BaseHomeFragment {
    @BindView(R.id.heard_recycleview)
    CustomRecyclerView heardRecycleview;
    public BaseQfDelegateAdapter adapter;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srfRefresh;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.nest_empty)
    androidx.core.widget.NestedScrollView nestEmpty;
    @BindView(R.id.ll_topbar)
    LinearLayout ll_topbar;
    @BindView(R.id.view_bar)
    View view_bar;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_tab_bar)
    RelativeLayout rlTabBar;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;


    /**
     * Null until the first tab response with tabs; afterwards indexed by currentTabIndex in the
     * refresh branch of loadTabData.
     */
    public List<BaseFragment> childFragments;
    public boolean fromMainActivity;
    public boolean hidden;
    /**
     * Set only when a response carries at least one tab, so an empty first response leaves it
     * false and the next load tries building the pager again.
     */
    public boolean tabsInitialized = false;
    /**
     * -1 means no pager exists yet, and the refresh branch then does nothing; the page listener
     * keeps it in step with the visible tab.
     */
    public int currentTabIndex = -1;
    /**
     * -1 until taken from the arguments or from the status call; a status value of 0 means the
     * user has no tribe and tabs are not loaded.
     */
    public int tribeId = -1;
    /**
     * Built at most once, on the first status response with tribe 0 and exactly two buttons, then
     * reshown on later such responses.
     */
    public CustomViewDialog alertDialog;
    /**
     * Opens a given tribe directly; the presence of "tribe_id" in the arguments is what skips the
     * status lookup in init and on pull-to-refresh.
     */
    public static DangZhiBuFragment newWithTribeId(int tribeId,boolean fromMainActivity) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putInt("tribe_id", tribeId);
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves out "tribe_id", so init and refresh resolve the tribe through the status request; the
     * flag hides the back button and stops the dialog and empty-view clicks from finishing the
     * host activity.
     */
    public static DangZhiBuFragment newFromMainActivity(boolean fromMainActivity) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        // Requires arguments from one of the two factories, which both put this flag; the cast
        // unboxes the stored Boolean.
        fromMainActivity = (boolean) getArguments().get("fromMainActivity");
        //下拉刷新
        srfRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        srfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the same test as the end of init, so a fragment opened on a fixed tribe
                // never re-queries the status on refresh and reuses the tribeId field.
                if(getArguments().get("tribe_id") == null){
                    loadMyTribeStatus();
                }else{
                    loadTabData();
                }
            }
        });
        //recyclerview
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        heardRecycleview.setLayoutManager(virtualLayoutManager);
        // A change duration of 0 stops updated header items from cross-fading when the data is
        // replaced.
        RecyclerView.ItemAnimator itemAnimator = heardRecycleview.getItemAnimator();
        if (itemAnimator != null) {
            heardRecycleview.getItemAnimator().setChangeDuration(0);
        }
        //绑定模块适配器
        adapter = new BaseQfDelegateAdapter(ActivityStackUtils.getTopActivity(), heardRecycleview.getRecycledViewPool(), virtualLayoutManager) {
            //传递额外数据
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> mAdapters, ModuleItemEntity data) {
            }
        };
        heardRecycleview.setAdapter(adapter);
        // The divider is given the adapter's list of sub-adapters so it can space the modules that
        // adapter holds.
        heardRecycleview.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is allowed only while the app bar is fully expanded (offset 0); once it
                // has collapsed at all, a downward swipe scrolls instead of triggering a refresh.
                if (verticalOffset >= 0) {
                    srfRefresh.setEnabled(true);
                } else {
                    srfRefresh.setEnabled(false);
                }
                // Before the header has been laid out its height is 0, so neither the scroll range
                // nor the top-bar visibility can be worked out yet.
                if(heardRecycleview.getHeight() == 0){
                    return;
                }

                try {
                    //反射设置AppBar可滑动的总距离
                    Field totalScrollRange = appBar.getClass().getDeclaredField("totalScrollRange");
                    totalScrollRange.setAccessible(true);
                    try {
                        totalScrollRange.setInt(appBar, heardRecycleview.getHeight()- DensityUtils.dp2px(ActivityStackUtils.getTopActivity(),45) - ScreenUtils.getStatusBarHeight());
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                }

                // 头部剩余可见高度
                int offset = heardRecycleview.getHeight() + verticalOffset;
                // Continuing the example, at offset -593 the visible header is 207px, which equals
                // 72 + 135, so the top bar appears exactly when the collapse is complete.
                if (offset <= ScreenUtils.getStatusBarHeight() + DensityUtils.dp2px(ActivityStackUtils.getTopActivity(),45)) {
                    // 头部已收起到状态栏加标题栏的高度，显示顶部栏
                    ll_topbar.setVisibility(View.VISIBLE);
                } else {
                    // 头部仍在展开，隐藏顶部栏
                    ll_topbar.setVisibility(View.GONE);
                }
            }
        });
        // The loading view stays up until a status or index callback dismisses it or replaces it
        // with a failed or empty state.
        loadingView.showLoading(false);
        if(getArguments().get("tribe_id") == null){
            loadMyTribeStatus();
        }else{
            // The argument is read only here; every later request uses the tribeId field.
            tribeId = (int) getArguments().get("tribe_id");
            loadTabData();
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes whatever activity is on top, but only when this fragment was not
                // opened from the main activity.
                if (ActivityStackUtils.getTopActivity() != null && !fromMainActivity) {
                    ActivityStackUtils.getTopActivity().finish();
                }
            }
        });

        if(fromMainActivity){
            rl_back.setVisibility(View.GONE);
        }else{
            rl_back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the user's tribe status. A nonzero tribe id continues to loadTabData, and 0 shows
     * the alert dialog and the empty state instead. onAfter clears the refresh spinner that a
     * pull-to-refresh may have started.
     */
    public final void loadMyTribeStatus() {
        ApiClient.getInstance().create(TribeApi.class).getMyTribeStatus().enqueue(new ApiCallback<BaseEntity<MyTribeStatusEntity>>() {
            @Override
            public void onAfter() {
                srfRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(Call<BaseEntity<MyTribeStatusEntity>> call, Throwable t, int id) {
                // A failure and a non-success return code are handled alike: the failed view is
                // shown, and tapping it repeats this same status request.
                loadingView.showFailed(false,id);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMyTribeStatus();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<MyTribeStatusEntity> model, int id) {
                loadingView.showFailed(false,id);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMyTribeStatus();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<MyTribeStatusEntity> myTribeStatusModel) {
                final MyTribeStatusEntity status = myTribeStatusModel.getData();
                tribeId = status.tribe_id;
                // Tribe 0 ends the flow here and dismisses the loading view first, so the empty
                // view shown below replaces it.
                if(tribeId == 0){
                    loadingView.dismissLoadingView();
                    // The dialog is built only for exactly two buttons: button 0 fills the cancel
                    // slot and button 1 the ok slot. With any other count no dialog appears, but
                    // the empty view is still shown.
                    if((alertDialog == null) && (status.alert_obj.buttons.size() == 2)){
                        alertDialog = new CustomViewDialog.Builder(ActivityStackUtils.getTopActivity())
                                .inflateContent(R.layout.dialog_custom)
                                .setThemeResId(R.style.DialogTheme)
                                .setScrollableText(R.id.content,status.alert_obj.message)
                                .setCancelable(false)
                                .setTextWithListener(R.id.cancel, status.alert_obj.buttons.get(0).text, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each button dismisses the dialog, opens its own "direct"
                                        // link through the router, then finishes the host activity
                                        // unless it was opened from the main activity.
                                        alertDialog.dismiss();
                                        UrlRouter.openLinkWithLogin(context,status.alert_obj.buttons.get(0).direct,false);
                                        if (ActivityStackUtils.getTopActivity() != null && !fromMainActivity) {
                                            ActivityStackUtils.getTopActivity().finish();
                                        }
                                    }
                                })
                                .setClickableText(R.id.ok, status.alert_obj.buttons.get(1).text, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                        UrlRouter.openLinkWithLogin(context,status.alert_obj.buttons.get(1).direct,false);
                                        if (ActivityStackUtils.getTopActivity() != null && !fromMainActivity) {
                                            ActivityStackUtils.getTopActivity().finish();
                                        }
                                    }
                                })
                                .create();
                    }
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                    // The empty view shows the alert message, with 50dp converted to pixels as its
                    // second argument; its click opens button 1's link, but only when more than
                    // one button exists.
                    loadingView.showEmpty(status.alert_obj.message, DensityUtils.dp2px(ActivityStackUtils.getTopActivity(),50));
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(status.alert_obj.buttons.size() > 1){
                                UrlRouter.openLinkWithLogin(context,status.alert_obj.buttons.get(1).direct,false);
                                if (ActivityStackUtils.getTopActivity() != null && !fromMainActivity) {
                                    ActivityStackUtils.getTopActivity().finish();
                                }
                            }
                        }
                    });

                }else {
                    loadTabData();
                }
            }
        });
    }

    /**
     * Requests the index of tribeId with an empty tab id, page "1" and perPage "0". The response
     * supplies the header modules, the title and the tab list, and its retry handlers call this
     * same method again.
     */
    private void loadTabData() {
        final String tabId = "";
        final String page = "1";
        final String perPage = "0";
        ApiClient.getInstance().create(TribeApi.class).getTribeIndex(tribeId,tabId,page,perPage).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                srfRefresh.setRefreshing(false);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int id) {
                loadingView.showFailed(false,id);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTabData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> model, int id) {
                loadingView.showFailed(false,id);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTabData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataModel) {
                LogUtils.d(dataModel.toString());
                loadingView.dismissLoadingView();
                // The header is replaced when either the top or the head list is non-empty, but
                // only head is added to the adapter. The title is then read from ext, so ext must
                // be present in that case.
                if ((dataModel.getData() != null) &&(((dataModel.getData().getTop() != null) && (dataModel.getData().getTop().size() > 0)) || ((dataModel.getData().getHead() != null) && (dataModel.getData().getHead().size() > 0)))) {
                    adapter.cleanData();
                    adapter.addData(dataModel.getData().getHead());
                    mainTabBar.setTitle(dataModel.getData().getExt().getTitle());
                }

                // Only the first response that has tabs builds the pager. Later responses never
                // rebuild it, so tab changes on the server show up only after the fragment is
                // recreated.
                if (!tabsInitialized) {
                    // Fragment 第一次加载时初始化Tab切换
                    List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> myTabs = (dataModel.getData() == null) ? null : dataModel.getData().getExt().getTabs();
                                        // With no tabs the empty scroll view replaces the pager,
                                        // and tabsInitialized stays false.
                                        if ((myTabs == null) || (myTabs.size() <= 0)) {
                        viewpager.setVisibility(View.GONE);
                        nestEmpty.setVisibility(View.VISIBLE);
                    } else {
                        viewpager.setVisibility(View.VISIBLE);
                        nestEmpty.setVisibility(View.GONE);

                        childFragments = new ArrayList<>();
                        ArrayList<String> tabTitles = new ArrayList<>();
                        for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : myTabs) {
                            // Each child is created with its tab's id and the current tribeId, so
                            // the children query the same tribe as the header.
                            childFragments.add(DangZhiBuChildFragment.newInstance(tab.getTab_id(),tribeId));
                            tabTitles.add(tab.getTab_name());
                        }
                        DangZhiBuChildAdapter circleFragPagerAdapter = new DangZhiBuChildAdapter(getChildFragmentManager(), childFragments, tabTitles);
                        viewpager.setAdapter(circleFragPagerAdapter);
                        tabLayout.setViewPager(viewpager);
                        // Setting the offscreen limit to the tab count keeps every child alive;
                        // with 4 tabs the limit is 4, so switching tabs never recreates a child or
                        // loses its feed.
                        viewpager.setOffscreenPageLimit(myTabs.size());
                        currentTabIndex = 0;
                        viewpager.setCurrentItem(currentTabIndex);
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The refresh branch reads this index to find which child to
                                // refresh.
                                currentTabIndex = position;
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                        tabsInitialized = true;
                    }

                } else {
                    // 如果已经初始化，则执行刷新操作
                    if (currentTabIndex != -1) {
                        DangZhiBuChildFragment fragment = (DangZhiBuChildFragment) childFragments.get(currentTabIndex);
                        fragment.refreshFeed();
                    }
                }
            }
        });

     }

    @Override
    public void applyModule(Module module) {
        if (module == null) {
            module = ConfigProvider.getInstance(ActivityStackUtils.getTopActivity()).getModuleByType("tribe");
        }
        if (module == null) {
            return;
        }
        mainTabBar.bindModule(module);
        // Empty entries are skipped, so ["#FF0000", "", "#0000FF"] gives two colors and a
        // left-to-right gradient; one color gives a solid fill, and none falls back to the app's
        // main color.
        String[] barTextColor = module.getBar_color();
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < barTextColor.length; i++) {
            if (!TextUtils.isEmpty(barTextColor[i])) {
                arrayList.add(barTextColor[i]);
            }
        }
        int[] colors = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            colors[i] = Color.parseColor(arrayList.get(i));
        }
        if (colors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            mainTabBar.setBackground(gradientDrawable);
        } else if (colors.length == 1) {
            ColorDrawable colorDrawable = new ColorDrawable(colors[0]);
            mainTabBar.setBackground(colorDrawable);
        } else {
            ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
            mainTabBar.setBackground(colorDrawable);
        }
        final Module moduleConfig = module;
        // Runs once, after layout: the listener removes itself first, then makes the spacer as
        // tall as the status bar and paints it with the same color rules as the tab bar, so the
        // two blend.
        view_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view_bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = view_bar.getLayoutParams();
                params.height = ScreenUtils.getStatusBarHeight();
                view_bar.setLayoutParams(params);
                if (moduleConfig != null) {
                    String[] barTextColor = moduleConfig.getBar_color();
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (int i = 0; i < barTextColor.length; i++) {
                        if (!TextUtils.isEmpty(barTextColor[i])) {
                            arrayList.add(barTextColor[i]);
                        }
                    }
                    int[] colors = new int[arrayList.size()];
                    for (int i = 0; i < arrayList.size(); i++) {
                        colors[i] = Color.parseColor(arrayList.get(i));
                    }
                    if (colors.length > 1) {
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                        view_bar.setBackground(gradientDrawable);
                    } else if (colors.length == 1) {
                        ColorDrawable colorDrawable = new ColorDrawable(colors[0]);
                        view_bar.setBackground(colorDrawable);
                    } else {
                        ColorDrawable colorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(context));
                        view_bar.setBackground(colorDrawable);
                    }
                }
            }
        });
    }

    @Override
    public void onUserVisible() {
    }

    public void loadData() {

    }

    @Override
    public void onTabReselected() {

    }

    @Override
    public void onReload() {
        // Only logs; reloading goes through pull-to-refresh or the failed view's retry click.
        LogUtils.d("dangzhibu=================onFirstUserVisible");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.d("onHiddenChanged" + hidden);
        // Stored on the fragment so other code can check whether this page is currently hidden.
        this.hidden = hidden;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in init; without it the bus keeps a reference to the destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
    }
    /**
     * Subscriber for login events on the bus registered in init; its body is empty, so a login
     * triggers no reload.
     */
    public void onEventMainThread(LoginEvent event) {
    }
    /**
     * Converts a fastjson JSONObject into clazz by serializing it and parsing it again. An
     * argument that is not a JSONObject gives a ClassCastException, which is turned into null. The
     * cast to T is unchecked, so a T that does not match clazz surfaces only at the caller.
     */
    public static <T> T parseObject(Object object, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) object).toJSONString(), clazz);
        } catch (ClassCastException exception) {
            return null;
        }
    }
}
