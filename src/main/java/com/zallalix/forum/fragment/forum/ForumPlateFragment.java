/*
 * Shows one forum board: it finds the board id in the fragment arguments or the host activity's
 * intent, fetches the board index from the forum service, fills a header list and builds a tabbed
 * pager of thread lists. In init the views and listeners are set up before loadForumPlate is
 * enqueued, and the type and filter popups are created right after; the response handler relies on
 * all of these. The response fills shared fields (tabs, filters, themeType, types, shareEntity,
 * forumInfo) that the click handlers, the share action and the event-bus handlers read later. Bus
 * events change the selected type, show or hide the publish button, stop the refresh spinner and
 * refresh the tab bar badge.
 */
package com.zallalix.forum.fragment.forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import network.ApiClient;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.Chat.TextAppendUtil;
import com.zallalix.forum.activity.Forum.ForumPublishActivity;
import com.zallalix.forum.activity.Forum.SelectTypeActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.zallalix.forum.fragment.adapter.ForumPlatePagerAdapter;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.AlphaMaskLayout;
import com.zallalix.forum.wedgit.FilterPopup;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.zallalix.forum.wedgit.TypePopup;
import app.dialog.ShareDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.ResUtils;
import com.miterix.utilslibrary.UrlUtil;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import forum.model.CountHolder;
import forum.model.ErrorInfo;
import forum.model.ModuleItemHolder;
import forum.model.OffsetHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import user.UserManager;

import collection.HashMapFactory;

public class ForumPlateFragment extends BaseHomeFragment {

    public static final String TAG = "ForumPlateActivity";

    /**
     * Both values are read from the host activity's intent in init and passed unchanged into the
     * LocalShareEntity built by shareForumPlate; childPlatIndex stays -1 when the extra is absent.
     */
    public boolean fromAllPlat = false;
    public int childPlatIndex = -1;

    public static final String FROM_SOURCE_KEY = "from_source_by_allplat";
    public static final String CHILD_PLAT_INDEX_KEY = "f_child_plat_index";


    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    NoHScrollFixedViewPager viewpager;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.appBar)
    AppBarLayout barLayout;
    @BindView(R.id.srf_refresh)
    QFSwipeRefreshLayout srf_refresh;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.icon_share)
    LinearLayout icon_share;
    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    public ForumPlatePagerAdapter pagerAdapter;
    public VirtualLayoutManager layoutManager;

    public String[] tabTitles = new String[3];

    /**
     * Board id, taken from the arguments, from the deep link's "fid" query parameter or from the
     * FID_KEY extra; when it is empty, init shows the empty state and sends no request.
     */
    public String fid = null;
    public String forumName = null;
    /**
     * Set only on the deep-link path: true when the host activity is the root of its task.
     */
    public boolean taskRoot = false;
    public static final String FID_KEY = "fid";
    public static final String FNAME_KEY = "FNAME";
    public ForumService forumService = ApiClient.getInstance().create(ForumService.class);
    /**
     * Id of the tab shown in the pager; set after the pager is built and on every page selection,
     * and posted inside a CountHolder on pull-to-refresh.
     */
    public int tabId = -1;
    /**
     * Set true by the first pull-to-refresh and not reset anywhere in this class, so from then on
     * responses no longer pass filter data to the filter popup.
     */
    public boolean refreshing = false;
    /**
     * The pager and tab strip are built only on the first successful response; later responses
     * update the header, filters, types and share data only.
     */
    public boolean pagerInitialized = false;
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * typeId and sortId come from the deep link's typeid and sortid parameters or stay 0; both go
     * into the index request and the pager adapter, and typeId also changes when an ErrorInfo
     * event picks a type.
     */
    public int typeId = 0;
    public int sortId = 0;
    public InfoFlowForumExtEntity forumExt;
    /**
     * Copied from the board's is_sort value; 1 sends the publish button to SelectTypeActivity
     * instead of a publish screen.
     */
    public int sortMode;
    public List<ForumPlateFilterEntity> filters;
    public ThemeTypeEntity themeType;
    /**
     * Backs the type popup; after a response it holds the board's types with an extra "全部" entry
     * of type id 0 at index 0.
     */
    public List<TypesBean> types;
    public boolean filterShowing;
    public ForumPlateHeadDelegateAdapter headAdapter;
    public TypePopup typePopup;
    public FilterPopup filterPopup;
    /**
     * Holds the bbs_publish string resource once initViews runs; only "1" lets the publish button
     * show, both there and on OffsetHolder events.
     */
    public String publishFlag = "1";
    public String pageTitle = "";
    public InfoFlowForumExtEntity forumInfo;
    public ShareDialog shareDialog;
    public ForumPlateShareEntity shareEntity;
    /**
     * True while the index request is in flight; shareForumPlate shows a toast and returns while
     * it is set.
     */
    public boolean loading;
    /**
     * From the isFromModule argument; when true the intent is not read and the pager uses the
     * child fragment manager.
     */
    public boolean fromModule;

    public ForumPlateFragment() {

    }

    /**
     * Both the forum name and the arrow beside it open the same popup anchored to the name. The
     * list starts empty and is filled by the response handler, which also enables the name view
     * once the board has types.
     */
    public final void initTypePopup() {
        types = new ArrayList<>();
        typePopup = new TypePopup(getActivity());
        tv_forum_name.setOnClickListener(v -> {
            if (!typePopup.isShowing()) {
                typePopup.showPopup(tv_forum_name);
            }

        });

        iv_forward.setOnClickListener(v -> {
            if (!typePopup.isShowing()) {
                typePopup.showPopup(tv_forum_name);
            }
        });
    }

    /**
     * @return the layout id for this fragment
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void init() {
        // Guarded so that a repeated init does not register twice; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromModule = bundle.getBoolean("isFromModule");
            fid = getArguments().getString(FID_KEY);
            pageTitle = getArguments().getString("pagettitle");
        }
        // A fragment embedded in a module takes everything from its arguments; otherwise the host
        // activity's intent overrides fid.
        if (!fromModule) {
            try {
                String action = getActivity().getIntent().getAction();
                if (Intent.ACTION_VIEW.equals(action)) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        fid = "" + uri.getQueryParameter("fid");
                        String type = uri.getQueryParameter("typeid");
                        String sort = uri.getQueryParameter("sortid");
                        // A non-numeric typeid leaves typeId at 0; for example "12" gives 12 and
                        // "abc" keeps 0.
                        try {
                            if (!TextUtils.isEmpty(type)) {
                                typeId = Integer.parseInt(type);
                            }
                        } catch (NumberFormatException e) {

                        }
                        try {
                            if (!TextUtils.isEmpty(sort)) {
                                sortId = Integer.parseInt(sort);
                            }
                        } catch (NumberFormatException e) {
                            sortId = 0;
                        }
                        // Deep links carry no name, so the title stays empty until updateForumName
                        // runs on the response.
                        forumName = "";
                        boolean isTaskRoot = getActivity().isTaskRoot();
                        if (isTaskRoot) {
                            taskRoot = true;
                        } else {
                            taskRoot = false;
                        }
                    }
                } else {
                    // If the intent has no extras the call below throws; the outer catch swallows
                    // it, and fid keeps the value it had when the failure happened.
                    fid = getActivity().getIntent().getStringExtra(FID_KEY);
                    forumName = getActivity().getIntent().getExtras().getString(FNAME_KEY,
                            "");
                }

            } catch (Exception e) {
            }
        }
        // Views and listeners are set up before the request, since the response handler writes
        // into headAdapter, tv_forum_name and imv_filter.
        if (!StringUtils.isEmpty(fid)) {
            loadingView.showLoading(true);
            initViews();
            initListeners();
            loadForumPlate();
        } else {
            loadingView.showEmpty(true);
        }

        // Read from the host intent whether or not the fragment came from a module.
        fromAllPlat = getActivity().getIntent().getBooleanExtra(FROM_SOURCE_KEY, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(CHILD_PLAT_INDEX_KEY, -1);

        // The popups are created after the request has been enqueued; the response handler reads
        // typePopup, types and filterPopup, so they have to exist before it runs.
        initTypePopup();
        initFilterPopup();
        // Starts the filter popup on the first page, which is the pager's position until the
        // response selects another.
        filterPopup.setCurrentTab(0);
    }

    @Override
    public void startColumn() {

    }

    @Override
    public void onTabReselected() {

    }


    /**
     * The argument keys must match the ones init reads: "fid", "isFromModule" and "pagettitle",
     * spelled exactly this way.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String pagettitle) {
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle", pagettitle);
        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initListeners() {
        rl_finish.setOnClickListener(clickListener);
        iv_publish.setOnClickListener(clickListener);
        // Double-tapping the toolbar reloads only the page fragment that is currently shown.
        rl_toolbar.setDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                if (pagerAdapter != null) {
                    pagerAdapter.refreshFragment(viewpager.getCurrentItem());
                }
            }
        });
        // Pull-to-refresh reloads the board index without rebuilding the pager and posts the
        // current tabId on the bus; the spinner stops when a ModuleItemHolder event arrives.
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadForumPlate();
                CountHolder countHolder = new CountHolder(0);
                countHolder.setCount(tabId);
                MyApplication.getBus().post(countHolder);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The third page never shows the filter icon; the other pages show it when the
                // board has sort filters and keep the popup's tab index in step with the pager.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (filters != null && filters.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    if (filterPopup != null) {
                        filterPopup.setCurrentTab(position);
                    }

                }
                // Pager positions match indexes in tabs because the adapter is built from the same
                // list.
                if (tabs != null) {
                    tabId = tabs.get(position).getTab_id();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        icon_share.setOnClickListener(v -> {
            shareForumPlate();
        });
    }

    private void initViews() {
        refreshTabBar();
        // The assignment inside the condition keeps the resource value in publishFlag for later
        // OffsetHolder events.
        if ("1".equals(publishFlag = ResUtils.getString(R.string.bbs_publish))) {
            iv_publish.show();
        } else {
            iv_publish.hide();

        }
        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        toolbar.setContentInsetsAbsolute(0, 0);
        StringBuilder builder = new StringBuilder("");
        TextAppendUtil.appendTextAndSet(builder, forumName, tv_forum_name);
        // Disabled until the response supplies a type list; with no types the name cannot open the
        // popup.
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        /** 搜索部分使用 */
        if (BaseSettingUtils.getInstance().getSearchMode() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(v -> {
                HashMap<String, String> params = HashMapFactory.create("type", "thread");
                params.put("category_id", fid);
                String url = UrlUtil.INSTANCE.buildUrl(ResUtils.getString(R.string.app_name_pinyin), "powerfulsearch", params);
                UrlRouter.openLinkWithLogin(context, url, false);
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }

        /** VLayout 布局管理器 */
        layoutManager = new VirtualLayoutManager(context);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(context, rv_content.getRecycledViewPool(), layoutManager, 0);
        if (rv_content.getItemAnimator() != null) {
            // Setting the change duration to 0 makes updated header items switch without a change
            // animation.
            rv_content.getItemAnimator().setChangeDuration(0);
        }
        rv_content.addItemDecoration(new ModuleDivider(context, (headAdapter.getAdapters())));
        rv_content.setAdapter(headAdapter);
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 only when the app bar is fully expanded; any collapse gives a
                // negative value and turns pull-to-refresh off, so the swipe gesture works only
                // from the top.
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });
        setPageTitle(tv_forum_name,pageTitle);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_finish:
                    getActivity().onBackPressed();
                    break;
                case R.id.iv_publish:
                    // Not logged in goes to LoginActivity; logged in, the phone-binding check can
                    // still stop the publish.
                    if (UserManager.getInstance().isLogin()) {
                        if (!BindPhoneUtils.checkBindPhone(context, 1)) {
                            return;
                        }
                        if (sortMode == 1) {
                            Intent intent = new Intent(context, SelectTypeActivity.class);
                            intent.putExtra("fname", "" + forumName);
                            intent.putExtra("fid", "" + fid);
                            context.startActivity(intent);
                        } else {
                            // In publish mode 0, a face-auth limit stops the publish. Otherwise
                            // the first type with id 0, such as the "全部" entry the response
                            // inserts, is removed from themeType's list so the publish screen gets
                            // only real types. Mode 1 opens the newer publish screen with the
                            // numeric fid, and other modes do nothing.
                            if (BaseSettingUtils.getInstance().getPublishMode() == 0) {
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
                                    return;
                                }
                                TypesBean allTypesBean = null;
                                if (themeType != null) {
                                    List<TypesBean> types = themeType.getTypes();
                                    if (types != null && types.size() > 0) {
                                        for (int i = 0; i < types.size(); i++) {
                                            if (types.get(i).getTypeid() == 0) {
                                                allTypesBean = types.get(i);
                                                break;
                                            }
                                        }
                                        if (allTypesBean != null) {
                                            types.remove(allTypesBean);
                                        }
                                    }

                                }
                                Intent intent = new Intent(context, ForumPublishActivity.class);
                                intent.putExtra("fname", "" + forumName);
                                intent.putExtra("fid", "" + fid);
                                intent.putExtra("ftheme", themeType);
                                intent.putExtra("type_id", typeId);
                                context.startActivity(intent);
                            } else if (BaseSettingUtils.getInstance().getPublishMode() == 1) {
                                NewForumPublish2Activity.navToActivityWithFid(context, Integer.valueOf(fid));
                            }

                        }
                    } else {
                        Intent intent2 = new Intent(context, LoginActivity.class);
                        context.startActivity(intent2);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Each tap on the filter icon toggles the popup, the icon's selected or normal tint and the
     * mask. When the popup reports dismissal, the listener hides the mask and resets the flag and
     * the icon, which keeps the toggle in step when the popup closes some other way.
     */
    public final void initFilterPopup() {
        filterPopup = new FilterPopup(getActivity());
        imv_filter.setOnClickListener(v -> {
            if (!filterShowing) {
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_select);
                com.zallalix.forum.activity.Pai.ImageTintUtil.setTintedDrawable(context, drawable, imv_filter);
                filterShowing = true;
                filterPopup.showPopup(toolbar);
            } else {
                filterShowing = false;
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal);
                ImageTintUtil.tintImage(context, R.color.color_666666, drawable, imv_filter);
                if (filterPopup != null) {
                    filterPopup.dismissPopup();
                }
            }
            aml_layout.switchMask();
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_filtrer_normal);
                ImageTintUtil.tintImage(context, R.color.color_666666, drawable, imv_filter);
            }
        });
    }

    private void loadForumPlate() {
        loading = true;
        // Sends typeId, fid and sortId with the other fixed arguments; the same call serves the
        // first load, the retry and pull-to-refresh.
        forumService.getForumPlateIndex(1, typeId, fid, 0, sortId, null).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errCode) {
                // A transport failure shows the failed state, and tapping it repeats the same
                // request.
                loadingView.showFailed(errCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadForumPlate();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int returnCode) {
                // A non-success return code from the server shows the failed state with that code;
                // no retry listener is set on this path.
                loadingView.showFailed(data.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> dataEntity) {
                loadingView.dismissLoadingView();
                if (dataEntity.getData() != null) {
                    // The header is cleared before it is set, so a refresh replaces the header
                    // modules instead of adding to them.
                    headAdapter.cleanData();
                    headAdapter.setData(dataEntity.getData().getHead());
                    if (GDTUtils.bannerShowing) {
                        GDTUtils.showModuleAd(getActivity(), dataEntity.getData().getTop(), flAd, "8_3");
                    }
                    ModuleDataEntity.DataEntity.ExtEntity ext = dataEntity.getData().getExt();
                    if (ext != null) {
                        ext.getTab_id();
                        tabs = ext.getTabs();
                        for (int i = 0; i < tabs.size(); i++) {
                            tabs.get(i).getTab_name();
                            tabs.get(i).getTab_id();
                        }
                        if (!pagerInitialized) {
                            viewpager.removeAllViews();
                            FragmentManager fm = null;
                            // An embedded fragment hosts its pages in its child manager. Otherwise
                            // the parent manager is used, falling back to the activity's manager
                            // when it is null; if the activity is gone, the handler returns and
                            // skips the filter, type and share updates as well.
                            if (fromModule) {
                                fm = getChildFragmentManager();
                            } else {
                                fm = getFragmentManager();
                                if (fm == null && isAdded()) {
                                    if (null == getActivity()) {
                                        return;
                                    } else {
                                        fm = getActivity().getSupportFragmentManager();
                                    }
                                }
                            }
                            pagerAdapter = new ForumPlatePagerAdapter(fm, fid, typeId, tabs, sortId);
                            viewpager.setAdapter(pagerAdapter);
                            //初始化TabLayout的标签
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the current one alive, so
                            // switching tabs does not recreate their fragments.
                            viewpager.setOffscreenPageLimit(3);
                            int currentItem = 0;
                            // Selects the tab whose id equals the server's tabid, the last match
                            // if several; for example with ids [1, 5, 9] and tabid 5 the pager
                            // opens at index 1, and with no match at 0.
                            for (int i = 0; i < tabs.size(); i++) {
                                if (ext.getTabid() == tabs.get(i).getTab_id()) {
                                    currentItem = i;
                                }
                            }
                            viewpager.setCurrentItem(currentItem);
                            // Guards the lookup, since an empty tab list leaves currentItem at 0
                            // with nothing to read.
                            if (!tabs.isEmpty()) {
                                tabId = tabs.get(currentItem).getTab_id();
                            }
                            pagerInitialized = true;
                        }
                        forumExt = ext.getForum();
                        if (forumExt != null) {
                            filters = forumExt.getSort();
                            if (filters != null && filters.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                // Filter data goes to the popup, together with the current sortId,
                                // only until the first pull-to-refresh.
                                if (!refreshing) {
                                    filterPopup.setData(filters, sortId);
                                }

                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }
                            themeType = forumExt.getType();
                            if (themeType != null) {
                                List<TypesBean> types = themeType.getTypes();
                                if (types != null && types.size() > 0) {
                                    boolean isFind = false;
                                    // For a typeId above 0 the matching type is marked selected
                                    // and its name becomes the title, and "全部" is selected only
                                    // when nothing matched. For example typeId 7 with types [3, 4]
                                    // selects "全部" and shows the forum name.
                                    if (typeId > 0) {
                                        for (TypesBean item : types) {
                                            if (item.getTypeid() == typeId) {
                                                isFind = true;
                                                item.setSelect(true);
                                                StringBuilder builder = new StringBuilder("");
                                                builder.append(item.getTypename());
                                                tv_forum_name.setText(builder);
                                                break;
                                            }
                                        }
                                        TypesBean allTypesBean = new TypesBean();
                                        allTypesBean.setTypeid(0);
                                        allTypesBean.setTypename("全部");
                                        allTypesBean.setSelect(!isFind);
                                        types.add(0, allTypesBean);
                                        if (!isFind) {
                                            tv_forum_name.setText("" + ext.getForum().getName());
                                        }
                                    } else {
                                        TypesBean allTypesBean = new TypesBean();
                                        allTypesBean.setTypeid(0);
                                        allTypesBean.setTypename("全部");
                                        allTypesBean.setSelect(true);
                                        types.add(0, allTypesBean);
                                    }

                                    // The list is cleared before the copy, so each refresh
                                    // replaces the popup's entries instead of piling up "全部" rows.
                                    ForumPlateFragment.this.types.clear();
                                    ForumPlateFragment.this.types.addAll(types);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    typePopup.setData(ForumPlateFragment.this.types);
                                } else {
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }
                            sortMode = forumExt.getIs_sort();
                        }
                        shareEntity = ext.getShare();
                        if (ext.getForum() != null) {
                            updateForumName(ext.getForum());
                        }
                        // Kept for the share dialog, which reads its favourite flag.
                        forumInfo = ext.getForum();

                    }
                }
            }
        });
    }

    /**
     * The title is overwritten only when no type is selected, so a chosen type's name stays;
     * forumName is always updated for the publish screens and the "全部" title.
     */
    public void updateForumName(InfoFlowForumExtEntity forum) {
        if (typeId == 0) {
            tv_forum_name.setText(forum.getName());
        }
        forumName = "" + forum.getName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The first child of the ad container is the banner view that showModuleAd added, and it
        // is released here.
        if (flAd != null && flAd.getChildCount() > 0) {
            GDTUtils.destroyBanner(flAd.getChildAt(0));
        }
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.dismissPopup();
            filterPopup = null;
        }
    }


    /**
     * Offset 0 hides the publish button and offset 1 shows it again only when publishing is
     * enabled; any other value is ignored.
     */
    public void onEvent(OffsetHolder offsetHolder) {
        if (offsetHolder.getOffset() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (offsetHolder.getOffset() == 1) {
            if (iv_publish != null && "1".equals(publishFlag)) {
                iv_publish.show();
            }
        }
    }

    /**
     * The dialog is built once and reused. Each share builds fresh entities from the latest share
     * data and from forumInfo, which has to be set by a successful response before this runs; with
     * no share data nothing happens.
     */
    private void shareForumPlate() {
        if (loading) {
            Toast.makeText(context, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareEntity != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog.Builder(context, 6).build();
            }
            ShareEntity share = new ShareEntity(fid, shareEntity.getTitle(), shareEntity.getUrl(),
                    shareEntity.getDesc(), shareEntity.getImage(), 6, 0, 0, 1, shareEntity.getDirect());
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, shareEntity.getUrl(), 6, forumInfo.getIsfavor(),
                    fromAllPlat, childPlatIndex, forumInfo);
            shareDialog.showWithLocalShare(share, localShareEntity, null);
        }
    }


    /**
     * 监听退出登录事件，刷新底部标签栏
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        refreshTabBar();
    }

    /**
     * The null check makes the call a no-op while the tab bar view is not bound.
     */
    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshBadge();
        }
    }

    /**
     * A module config swaps the toolbar for the main tab bar and hides the publish button, and
     * double-tapping the tab bar reloads the current page as the toolbar does. An OffsetHolder
     * with offset 1 can show the button again when publishing is enabled.
     */
    @Override
    public void applyModule(Module moduleEntity) {
        if (moduleEntity != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.bindModule(moduleEntity);

            iv_publish.hide();

            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (pagerAdapter != null) {
                        pagerAdapter.refreshFragment(viewpager.getCurrentItem());
                    }
                }
            });
        }
    }

    @Override
    public void refreshColumn() {
    }

    @Override
    public void stopColumn() {
    }

    /**
     * Ends the pull-to-refresh spinner that onRefresh started.
     */
    public void onEvent(ModuleItemHolder moduleItemHolder) {
        srf_refresh.setRefreshing(false);
    }

    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        refreshTabBar();
    }

    /**
     * The event's code is treated as the type id picked in the popup: the matching entry is
     * selected and all others cleared, and the title becomes the forum name for 0 or the type's
     * name otherwise. For example code 5 with types [0, 3, 5] selects 5 and sets typeId to 5,
     * while code 9 clears every selection and leaves typeId unchanged. No reload is started here.
     */
    public void onEvent(ErrorInfo errorInfo) {
        typePopup.dismissPopup();
        try {
            for (int i = 0; i < types.size(); i++) {
                TypesBean typesBean = types.get(i);
                if (typesBean.getTypeid() == errorInfo.getCode()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                    typeId = errorInfo.getCode();
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabBar();
    }
}
