/*
 * Home screen fragment that fetches a list of content columns from the server, merges it with the
 * columns stored on the device, and shows each column as a ViewPager page with a sliding tab strip
 * above it. init registers on the application bus, wires listeners and starts refreshColumns; the
 * network callback filters and merges the columns, saves them, and calls applyColumnsData, which
 * passes through setCurrentPage and buildFragments to fill the adapter. If the request fails, the
 * last stored columns are used instead. A cross button opens and closes a channel popup for
 * editing columns, and bus events carry the edit state, the chosen tab and red-dot changes back
 * into this fragment. The fields columnsEntity, columnList, fragments, channelShowing, editMode
 * and closeReason are shared by these paths, and positions in columnList are tab and page
 * positions.
 */
package com.zallalix.forum.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.zallalix.forum.fragment.adapter.HomeColumnPagerAdapter;
import com.zallalix.forum.fragment.home.FollowInfoFlowFragment;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.zallalix.forum.wedgit.NoHScrollFixedViewPager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.follow.TabInfoEntity;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.miterix.dbhelper.model.ColumnEditEntity;

import com.cyrofen.base.apiservice.HomeService;
import app.api.HomeApi;
import callback.ApiCallback;
import app.data.DataStore;
import com.cyrofen.qfui.tablelayout.OnTabSelectListener;
import network.ApiClient;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import preference.PreferenceHelper;
import lib.forum.app.event.ColumnCloseEvent;
import lib.forum.app.event.ColumnEditButtonEvent;
import lib.forum.app.event.ColumnResult2Event;
import lib.forum.app.event.TabBarRefreshEvent;
import lib.forum.app.event.TabRedDotEvent;
import com.zallalix.forum.util.ColumnFragmentFactory;
import lib.forum.app.widget.channel.ChannelPopupWindow;
import lib.forum.app.widget.tabbar.OnCenterDoubleClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

import retrofit2.Call;

public class HomeFragment extends BaseHomeFragment implements CrossAnimationButton.CrossButtonStateChangeListener, ViewPager.OnPageChangeListener {
    private static final int switchAnimDuration = 250;
    /**
     * Length in milliseconds of the fade that shows or hides the rl_channel overlay; both
     * animation builders below use it.
     */
    private static final int channelAnimDuration = 250;
    /**
     * Set only by the ColumnEditButtonEvent handler, true after a "FINISH" action and false
     * otherwise; onOpen resets it to false.
     */
    private boolean editMode = false;
    /**
     * Also read by the tab bar touch listener in setModule, so a touch on the tab bar closes an
     * open popup.
     */
    private boolean channelShowing; // 频道菜单是否显示中
    /**
     * Created on the first onOpen and reused after that; onClose sets a dismiss listener on it and
     * so expects onOpen to have run first.
     */
    private ChannelPopupWindow channelPopup;
    @BindView(R.id.btn_edit)
    public Button btn_edit;
    @BindView(R.id.tv_recommend)
    public TextView tv_recommend;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;

    /**
     * Overlay that fades in on onOpen and out on onClose, and is clickable only while the popup is
     * shown.
     */
    @BindView(R.id.rl_channel)
    public RelativeLayout rl_channel;
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;
    @BindView(R.id.tabLayout)
    public QFSlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public NoHScrollFixedViewPager viewPager;
    @BindView(R.id.crossButton)
    public CrossAnimationButton crossButton;
    /**
     * Holds the tab strip and is hidden when the server or stored settings switch columns off.
     */
    @BindView(R.id.rl_tab)
    public RelativeLayout rlTab;
    /**
     * White while the popup is open and the gradient drawable once it closes.
     */
    @BindView(R.id.rl_tab_right)
    public FrameLayout rlTabRight;
    /**
     * Static, so it holds the share data from the last successful column load for any code that
     * reads HomeFragment.plateShare.
     */
    public static ForumPlateShareEntity plateShare;

    /**
     * Current topped, recommended and other grouping. It is replaced on load, on offline fallback
     * and by ColumnResult2Event, and it is handed to the popup in onOpen.
     */
    private HomeColumnsEntity columnsEntity = new HomeColumnsEntity();
    /**
     * Ordered tabs: topped columns first, then recommended ones. An index in this list is both the
     * tab and the page position used for default selection and red dots.
     */
    private List<ColumnEditEntity> columnList = new ArrayList<>();
    /**
     * Created in initListeners, so it is null until init has run.
     */
    private HomeColumnPagerAdapter pagerAdapter;
    /**
     * How the popup was last closed. onOpen clears it, ColumnResult2Event sets it, and onClose
     * falls back to "click_close" when it is empty.
     */
    private String closeReason;

    /**
     * Arguments go through setArguments so they are kept when the system recreates the fragment.
     */
    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Fades from fully transparent to opaque; setFillAfter keeps the final alpha once the
     * animation ends.
     */
    private Animation createShowAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        AlphaAnimation startAlpha = new AlphaAnimation(0, 1f);
        startAlpha.setDuration(channelAnimDuration);
        set.addAnimation(startAlpha);
        return set;
    }

    /**
     * Mirror of createShowAnimation, fading from opaque to transparent over the same duration.
     */
    private Animation createHideAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        set.setFillAfter(true);
        AlphaAnimation endAlpha = new AlphaAnimation(1f, 0);
        endAlpha.setDuration(channelAnimDuration);
        set.addAnimation(endAlpha);
        return set;
    }

    /**
     * Page fragments keyed by column id rather than by position. buildFragments adds to this same
     * instance, so a second build for an id replaces the earlier fragment, and ColumnResult2Event
     * removes ids that no longer exist. The popup receives this map as well.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * 获取当前选中的项
     */
    private int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * Must run before any column load, because it creates pagerAdapter, which setCurrentPage and
     * the bus handlers use.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        rlTabRight.setEnabled(false);
        // The click does not change editMode itself. It posts a ColumnEditButtonEvent, and this
        // fragment's own handler flips the state. Example: with editMode false the click posts
        // "FINISH", and the handler sets editMode to true and the label to 完成.
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    MyApplication.getBus().post(new ColumnEditButtonEvent("BUTTON", "EDIT"));
                } else {
                    MyApplication.getBus().post(new ColumnEditButtonEvent("BUTTON", "FINISH"));
                }
            }
        });

        // The cross button reports its state changes to this fragment, whose onOpen and onClose
        // show and hide the channel popup.
        crossButton.setCrossButtonStateChangeListener(this);

        // Retry from the failure view goes through refreshColumns, which shows the loading state
        // again before refetching.
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshColumns();
            }
        });

        pagerAdapter = new HomeColumnPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so nearby columns are not
        // recreated while swiping.
        viewPager.setOffscreenPageLimit(2);
        // Links the tab strip to the pager so that selecting a tab or a page keeps the two in
        // step.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        //设置切换监听
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                pagerAdapter.updateFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Jumps without animation, then refreshes the follow feed only when that tab's
                // badge is visible, so a reselect with no new content does nothing more.
                viewPager.setCurrentItem(position, false);
                // 关注刷新
                if (pagerAdapter.getItem(position) instanceof FollowInfoFlowFragment && tabLayout.getMsgView(position).getVisibility() == View.VISIBLE) {
                    FollowInfoFlowFragment fragment = (FollowInfoFlowFragment) pagerAdapter.getItem(position);
                    fragment.refresh();
                }
            }

            @Override
            public void onTabSelectNoClick(int position) {

            }

            @Override
            public void onRefreshCurrentData(int index) {

            }
        });
    }

    /**
     * Single-column fallback used when columns are switched off: one recommended column "首页" with
     * id 1 and type 1, and is_open 0. It also appends that column to columnList, so the following
     * setCurrentPage(0) shows exactly that page.
     */
    private HomeColumnsEntity buildHomeColumnsEntity() {
        HomeColumnsEntity entity = new HomeColumnsEntity();
        List<ColumnEditEntity> recommends = new ArrayList<>();
        ColumnEditEntity entityDefault = new ColumnEditEntity();
        entityDefault.setCol_name("首页");
        entityDefault.setCol_id(1);
        entityDefault.setCol_type(1);
        recommends.add(entityDefault);
        entity.setRecommend(recommends);
        entity.setIs_open(0);
        columnList.add(entityDefault);
        return entity;
    }

    /**
     * 过滤掉不支持的栏目类型
     */
    private HomeColumnsEntity filterColumns(HomeColumnsEntity columnsEntity) {
        // Keeps only columns whose type is in ColumnEditEntity.allTypes. Kept topped columns get
        // is_top 1 and kept recommended ones get is_recommend 1, while other columns stay
        // unchanged. A null list becomes an empty list, so callers can loop over all three without
        // null checks. The same object is changed and returned. Example: topped [type 1, type 99],
        // with 99 not in allTypes, becomes [type 1 with is_top 1].
        List<ColumnEditEntity> topColumns = new ArrayList<>();
        List<ColumnEditEntity> recommendColumns = new ArrayList<>();
        List<ColumnEditEntity> otherColumns = new ArrayList<>();
        if (columnsEntity.getTopped() != null) {
            for (int i = 0; i < columnsEntity.getTopped().size(); i++) {
                ColumnEditEntity column = columnsEntity.getTopped().get(i);
                if (ColumnEditEntity.allTypes.contains(column.getCol_type())) {
                    column.setIs_top(1);
                    topColumns.add(column);
                }
            }
        }


        if (columnsEntity.getRecommend() != null) {
            for (int i = 0; i < columnsEntity.getRecommend().size(); i++) {
                ColumnEditEntity column = columnsEntity.getRecommend().get(i);
                if (ColumnEditEntity.allTypes.contains(column.getCol_type())) {
                    column.setIs_recommend(1);
                    recommendColumns.add(column);
                }
            }
        }

        if (columnsEntity.getOthers() != null) {
            for (int i = 0; i < columnsEntity.getOthers().size(); i++) {
                ColumnEditEntity column = columnsEntity.getOthers().get(i);
                if (ColumnEditEntity.allTypes.contains(column.getCol_type())) {
                    otherColumns.add(column);
                }
            }
        }
        columnsEntity.setTopped(topColumns);
        columnsEntity.setRecommend(recommendColumns);
        columnsEntity.setOthers(otherColumns);
        return columnsEntity;
    }

    /**
     * Fetches the column set once. Success merges it with the device store and applies it, a
     * network failure falls back to the store, and a non-success server code shows the failure
     * view.
     */
    private void loadColumns() {
        HomeApi columnsApi = ApiClient.getInstance().create(HomeApi.class);
        columnsApi.getHomeTabs().enqueue(new ApiCallback<BaseEntity<HomeColumnsEntity>>() {
            // filterColumns changes entity.getData() in place, so defaultColumnsEntity below is
            // the same object as the response data.
            @Override
            public void onSuc(BaseEntity<HomeColumnsEntity> entity) {
                // 栏目开关
                PreferenceHelper.getInstance().putInt("is_open_columns", entity.getData().getIs_open());
                // 设定默认的栏目
                int defaultColumnId = entity.getData().getDefault_tab_id();
                // Both preferences are read back in onFail, so the last switch state and default
                // tab still apply offline.
                PreferenceHelper.getInstance().putInt("default_column_id", defaultColumnId);
                plateShare = entity.getData().getShare();
                HomeColumnsEntity defaultColumnsEntity = filterColumns(entity.getData());
                // 栏目开关判断
                boolean isOpenColumn = entity.getData().getIs_open() == 1;
                // With columns switched on, an empty store means a first load, and the filtered
                // server grouping is saved unchanged.
                if (isOpenColumn) {
                    if (DataStore.listAllColumns().size() == 0) {
                        rlTab.setVisibility(View.VISIBLE);
                        // 首次获取栏目 后台给的推荐栏目存入数据库
                        setColumnsEntity(defaultColumnsEntity);
                        // 插入数据库
                        DataStore.saveHomeColumns(getColumnsEntity());
                    } else {
                        // 本地数据库不为空
                        // 获取上次存的推荐栏目
                        final List<ColumnEditEntity> recommendEntities = DataStore.listNormalColumns();
                        // Locally saved other columns; the is_delete flag on a matching entry
                        // marks a column the user removed from the recommendations.
                        final List<ColumnEditEntity> deleteRecommendEntities = DataStore.listAllOtherColumns();
                        LogUtils.log("本地数据库推荐栏目数学====>" + recommendEntities.size());
                        List<ColumnEditEntity> topColumns = defaultColumnsEntity.getTopped();
                        List<ColumnEditEntity> recommendColumns = defaultColumnsEntity.getRecommend();
                        List<ColumnEditEntity> otherColumns = defaultColumnsEntity.getOthers();
                        List<ColumnEditEntity> newRecommends = new ArrayList<>();
                        List<ColumnEditEntity> sameColumns = new ArrayList<>();
                        List<ColumnEditEntity> tempDeleteRecommend=new ArrayList<>();
                        // When the user has edited columns, the stored recommended list decides
                        // membership and order. Otherwise the server's recommended list is used as
                        // it is.
                        boolean isEdit = PreferenceHelper.getInstance().getBoolean("is_column_edit", false);

                        // For each stored recommended column, in stored order, that the server
                        // still lists as recommended or other and not as topped, the server's copy
                        // is kept, and a server "other" copy is promoted with is_recommend 1.
                        // Matching uses ColumnEditEntity.equals.
                        if (isEdit) {
                            for (int i = 0; i < recommendEntities.size(); i++) {
                                ColumnEditEntity columnEditEntity = recommendEntities.get(i);
                                if (recommendColumns.contains(columnEditEntity) || otherColumns.contains(columnEditEntity)) {
                                    if (!topColumns.contains(columnEditEntity)) {
                                        // 比较是否是同一个bean
                                        if (recommendColumns.contains(columnEditEntity)) {
                                            for (int j = 0; j < recommendColumns.size(); j++) {
                                                if (recommendColumns.get(j).equals(columnEditEntity)) {
                                                    sameColumns.add(recommendColumns.get(j));
                                                }
                                            }
                                        } else if (otherColumns.contains(columnEditEntity)) {
                                            for (int j = 0; j < otherColumns.size(); j++) {
                                                if (otherColumns.get(j).equals(columnEditEntity)) {
                                                    otherColumns.get(j).setIs_recommend(1);
                                                    sameColumns.add(otherColumns.get(j));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Server recommended columns not yet kept are appended unless the
                            // stored other list has them marked deleted; those are demoted.
                            // Example: stored [A,B], server recommended [B,C,D], stored other has
                            // C deleted, so the result is [B,D] with C demoted. A is dropped
                            // unless the server lists it.
                            for (int j = 0; j < recommendColumns.size(); j++) {
                                final ColumnEditEntity columnEditEntity = recommendColumns.get(j);
                                if (!sameColumns.contains(columnEditEntity)) {
                                    if(deleteRecommendEntities.contains(columnEditEntity)){
                                        final ColumnEditEntity columnEditEntity1 = deleteRecommendEntities.get(deleteRecommendEntities.indexOf(columnEditEntity));
                                        if(columnEditEntity1.is_delete()){
                                            columnEditEntity.setIs_recommend(0);
                                            columnEditEntity.setIs_delete(true);
                                            tempDeleteRecommend.add(columnEditEntity);
                                        }else{
                                            sameColumns.add(columnEditEntity);
                                        }
                                    }else{
                                        sameColumns.add(columnEditEntity);
                                    }
                                }
                            }
                            // 赋值 覆盖之前恢复 默认栏目
                            recommendColumns = sameColumns;
                        }
                        // Runs whether or not the user edited. Each server other column that is
                        // not demoted and not recommended is added to the new other list, keeping
                        // the deleted flag of its stored copy, so demoted recommended columns come
                        // first.
                        for (int i = 0; i < otherColumns.size(); i++) {
                            ColumnEditEntity columnEditEntity = otherColumns.get(i);
                            if (!tempDeleteRecommend.contains(columnEditEntity)) {
                                // 未出现在推荐栏目中
                                if (!recommendColumns.contains(columnEditEntity)) {
                                    if (deleteRecommendEntities.contains(columnEditEntity)) {
                                        final ColumnEditEntity columnEditEntity1 = deleteRecommendEntities.get(deleteRecommendEntities.indexOf(columnEditEntity));
                                        if (columnEditEntity1.is_delete()) {
                                            columnEditEntity.setIs_recommend(0);
                                            columnEditEntity.setIs_delete(true);
                                        }
                                    }
                                    tempDeleteRecommend.add(columnEditEntity);
                                }
                            }
                        }
                        // 删除本地所有栏目
                        DataStore.clearColumns();
                        // 存入 置顶、推荐、其他 下次显示后台后查找是否已存在于本地推荐栏目中
                        defaultColumnsEntity.setTopped(topColumns);
                        // The store was emptied just above, so saving this grouping leaves only
                        // the merged topped, recommended and other columns.
                        defaultColumnsEntity.setRecommend(recommendColumns);
                        defaultColumnsEntity.setOthers(tempDeleteRecommend);
                        setColumnsEntity(defaultColumnsEntity);
                        DataStore.saveHomeColumns(defaultColumnsEntity);
                    }
                    // Only topped and recommended columns become tabs; the other columns appear
                    // only in the popup.
                    applyColumnsData(getColumnsEntity().getTopped(), getColumnsEntity().getRecommend(), defaultColumnId);
                } else {
                    // With columns switched off, the tab strip is hidden and the single default
                    // column is shown.
                    rlTab.setVisibility(View.GONE);
                    setColumnsEntity(buildHomeColumnsEntity());
                    setCurrentPage(0);
                }
                // Runs after both branches so the loading view is cleared whichever mode applies.
                if (loadingView.isShowing()) {
                    loadingView.dismissLoadingView();
                }
            }

            // Offline fallback: stored columns are used if any of the three lists has entries,
            // following the last saved switch state, which defaults to 0 and so to single-page
            // mode. With nothing stored, the failure view offers a retry.
            @Override
            public void onFail(Call<BaseEntity<HomeColumnsEntity>> call, Throwable t, int serviceId) {
                try {
                    List<ColumnEditEntity> topColumns = DataStore.listToppedColumns();
                    List<ColumnEditEntity> recommendColumns = DataStore.listNormalColumns();
                    List<ColumnEditEntity> otherColumns = DataStore.listAllOtherColumns();
                    if ((topColumns != null && topColumns.size() > 0) || (recommendColumns != null && recommendColumns.size() > 0) || (otherColumns != null && otherColumns.size() > 0)) {
                        loadingView.dismissLoadingView();
                        if (PreferenceHelper.getInstance().getInt("is_open_columns", 0) == 1) {
                            HomeColumnsEntity homeColumnsEntity = new HomeColumnsEntity();
                            homeColumnsEntity.setTopped(topColumns);
                            homeColumnsEntity.setRecommend(recommendColumns);
                            homeColumnsEntity.setOthers(otherColumns);
                            setColumnsEntity(homeColumnsEntity);
                            int defaultColumnId = PreferenceHelper.getInstance().getInt("default_column_id", 0);
                            applyColumnsData(getColumnsEntity().getTopped(), getColumnsEntity().getRecommend(), defaultColumnId);
                        } else {
                            rlTab.setVisibility(View.GONE);
                            setColumnsEntity(buildHomeColumnsEntity());
                            setCurrentPage(0);
                        }
                    } else {
                        loadingView.showFailed(true, serviceId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The server answered with a non-success code; the failure view shows that code and no
            // stored columns are used.
            @Override
            public void onOtherRet(BaseEntity<HomeColumnsEntity> entity, int err_code) {
                loadingView.showFailed(true, err_code);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void refreshColumns() {
        // Guards the loading call only; loadColumns runs either way.
        if (loadingView != null) {
            loadingView.showLoading(true);
        }
        loadColumns();
    }

    /**
     * 根据栏目数据应用到UI上
     */
    private void applyColumnsData(List<ColumnEditEntity> topColumns, List<ColumnEditEntity> recommendColumns, int defaultColumnId) {
        // Topped columns are inserted at the front and recommended ones appended. The loop does
        // not break, so the last column with is_default 1 or the matching id wins, and indexOf
        // gives its first position. Example: [id 5, id 7 with is_default 1, id 9] with
        // defaultColumnId 9 gives 1, then 2. With no match the result is 0.
        columnList.addAll(0, topColumns);
        columnList.addAll(recommendColumns);
        int defaultPosition = 0;
        if (columnList != null && columnList.size() > 0) {
            for (ColumnEditEntity bean : columnList) {
                if (bean.getIs_default() == 1 || bean.getCol_id() == defaultColumnId) {
                    defaultPosition = columnList.indexOf(bean);
                }
            }
        }
        setCurrentPage(defaultPosition);
    }

    /**
     * 设置当前页
     */
    private void setCurrentPage(int defaultPosition) {
        // Fragments are built before the adapter update. Writing ViewPager's private mCurItem by
        // reflection makes the pager already treat defaultPosition as current when the adapter
        // data changes. If reflection fails, the trace is printed and the setCurrentItem call at
        // the end still moves to that page.
        final SparseArray<Fragment> buildFragments = buildFragments(columnList);
        try {
            Field declaredField = ViewPager.class.getDeclaredField("mCurItem");
            declaredField.setAccessible(true);
            declaredField.setInt(viewPager, defaultPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pagerAdapter.setData(buildFragments, columnList);
        if (columnList != null && columnList.size() > 0) {
            // The tab strip is rebuilt before the dots are shown, because showDot addresses tabs
            // by position.
            tabLayout.notifyDataSetChanged();
            for (final ColumnEditEntity column : columnList) {
                // 显示红点
                if (column.getRed_point() == 1) {
                    // indexOf gives the first equal column, so for equal entries the dot goes on
                    // the first matching tab.
                    tabLayout.showDot(columnList.indexOf(column));
                }
            }
        } else {
            // An empty list leaves an equally spaced, empty tab strip.
            tabLayout.setTabSpaceEqual(true);
        }
        // The false argument switches to the page without the scroll animation.
        viewPager.setCurrentItem(defaultPosition, false);
    }

    public Fragment getCurrentFragment() {
        return pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Creates one fragment per column from its type, id, name and extra, with the same fixed
     * remaining arguments every time. It returns the shared fragments map, not a new one, or null
     * for a null list. Duplicate column ids leave a single entry, the last one built.
     */
    private SparseArray<Fragment> buildFragments(List<ColumnEditEntity> columnEntities) {
        if (columnEntities != null) {
            for (int i = 0; i < columnEntities.size(); i++) {
                ColumnEditEntity columnEntity = columnEntities.get(i);
                fragments.put(columnEntities.get(i).getCol_id(),
                        ColumnFragmentFactory.createFragment(columnEntity.getCol_type(), columnEntity.getCol_id(), columnEntity.getCol_name(), columnEntity.getCol_extra(), 0, false, null, null));
            }
        } else {
            return null;
        }
        return fragments;
    }

    /**
     * 查询栏目红点状态
     */
    private void queryTabRedDot(final int colId, final int position) {
        // Marks an application-wide dot query as state 2 while the request runs; onAfter sets it
        // back to 0. Red point 0 hides the badge at the given position, any other value shows a
        // dot, and failures leave the badge as it was.
        MyApplication.setQueryDotState(2);
        HomeService columnsApi = ApiClient.getInstance().create(HomeService.class);
        columnsApi.getTabInfo(colId, 0)
                .enqueue(new ApiCallback<BaseEntity<TabInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<TabInfoEntity> entity) {
                        if (entity.getData() != null) {
                            if (entity.getData().getRed_point() == 0) {
                                tabLayout.hideMsg(position);
                            } else {
                                tabLayout.showDot(position);
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<TabInfoEntity> entity, int err_code) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<TabInfoEntity>> call, Throwable t, int serviceId) {
                    }

                    @Override
                    public void onAfter() {
                        MyApplication.setQueryDotState(0);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        MyApplication.getBus().register(this);
        initListeners();
        refreshTabBar();
        refreshColumns();
    }

    /**
     * A double tap on the centre tab refreshes the current page. While the popup is shown, a
     * touch-down on the tab bar closes it through a cross button click and consumes the event;
     * other touches pass through because the listener returns false.
     */
    @Override
    public void setModule(Module module) {
        mainTabBar.setModule(module);
        mainTabBar.setOnCenterDoubleClickListener(new OnCenterDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                refreshCurrentPage();
            }
        });
        mainTabBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (crossButton != null && channelShowing) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        crossButton.performClick();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void refreshCurrentPage() {
        pagerAdapter.updateFragment(viewPager.getCurrentItem());
    }

    @Override
    public void onTabReselected() {
        if (pagerAdapter !=null && viewPager !=null ) {
            pagerAdapter.onTabReselected(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onVisible() {
    }

    /**
     * Each open hands the popup the latest columns, tab list, fragment map and tab strip, shows it
     * under rlTab at the current page with the pager's height, resets edit mode to 编辑, fades the
     * overlay in and makes it clickable.
     */
    @Override
    public void onOpen() {
        // 拦截某些事件
        mainTabBar.setIsInterceptEvent(true);
        // Cleared so onClose can tell whether a ColumnResult2Event supplied a reason before
        // closing.
        closeReason = null;
        if (columnsEntity != null) {
            if (channelPopup == null) {
                channelPopup = new ChannelPopupWindow(getActivity());
            }
            channelPopup.setData(columnsEntity, columnList, fragments, tabLayout);
        }

        rlTabRight.setBackgroundColor(Color.WHITE);
        channelPopup.show(rlTab, getCurrentPosition(), pagerAdapter, viewPager.getHeight());
        channelShowing = true;
        editMode = false;

        btn_edit.setText("编辑");

        rl_channel.setAnimation(createShowAnimation(context));
        rl_channel.setVisibility(View.VISIBLE);

        btn_edit.setClickable(true);
        rl_channel.setClickable(true);
    }

    /**
     * A close with no reason counts as "click_close". ColumnCloseEvent is posted for every reason
     * except back and item clicks, always with "click_close" as its value. The cross button is
     * enabled again only after the popup has fully dismissed.
     */
    @Override
    public void onClose() {
        mainTabBar.setIsInterceptEvent(false);
        rl_channel.setAnimation(createHideAnimation(context));
        rl_channel.setVisibility(View.GONE);
        if (StringUtils.isEmpty(closeReason)) {
            closeReason = "click_close";
        }
        rlTabRight.setBackgroundResource(R.drawable.bg_tab_right_gradient);

        if (!"click_back".equals(closeReason) && !"click_item".equals(closeReason)) {
            MyApplication.getBus().post(new ColumnCloseEvent("click_close"));
        }
        channelShowing = false;
        btn_edit.setClickable(false);
        rl_channel.setClickable(false);

        channelPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                crossButton.setEnabled(true);
            }
        });
    }

    /**
     * Unregisters from the bus before super so no event reaches the fragment after destruction,
     * and clears the adapter's pages.
     */
    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        LogUtils.logTag("onDestroy", "onDestroy_HomeFragment");
        if (pagerAdapter != null) {
            pagerAdapter.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.log("onPageSelected====>" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Both a user info update and a logout only refresh the tab bar state.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logTag("onResume", "onResume_HomeFragment");
        refreshTabBar();
    }

    public HomeColumnsEntity getColumnsEntity() {
        return columnsEntity;
    }

    public void setColumnsEntity(HomeColumnsEntity entity) {
        columnsEntity = entity;
    }

    /**
     * 显示红点回调事件（进行标记点击）
     */
    public void onEventMainThread(TabRedDotEvent event) {
        // Only columns of type 14 are affected. Event type 1 queries the server for each such
        // column, and any other type hides the badge only for the column whose id matches the
        // event. A null tabLayout stops the whole loop.
        if (event == null) {
            return;
        }
        if (columnList == null || columnList.size() <= 0) {
            return;
        }
        for (final ColumnEditEntity bean : columnList) {
            if (bean.getCol_type() == 14) {
                if (tabLayout == null) {
                    return;
                }
                int index = columnList.indexOf(bean);
                // 通知状态
                if (event.getType() == 1) {
                    queryTabRedDot(bean.getCol_id(), index);
                } else if (event.getColId() == bean.getCol_id()) {
                    tabLayout.hideMsg(index);
                }
            }
        }
    }

    public void onEventMainThread(TabBarRefreshEvent event) {
        refreshTabBar();
    }

    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refreshState();
        }
    }

    public boolean isChannelShowing() {
        return channelShowing;
    }

    /**
     * 切换编辑按钮状态
     */
    public void onEventMainThread(ColumnEditButtonEvent event) {
        // Any action other than "FINISH", including "EDIT", leaves edit mode and restores the 编辑
        // label.
        if ("FINISH".equals(event.getAction())) {
            editMode = true;
            btn_edit.setText("完成");
        } else {
            editMode = false;
            btn_edit.setText("编辑");
        }
    }

    /**
     * Applies the result chosen in the popup: the columns and page are rebuilt when the user
     * edited or picked a different page. Unless the popup was closed by "click_close", a cross
     * button click then closes the popup. A null columns entity returns before that click.
     */
    public void onEventMainThread(ColumnResult2Event event) {
        LogUtils.logTag("HomeFragment", "收到ColumnResult2Event");
        HomeColumnsEntity columnsEntity = event.getColumnsEntity();
        List<ColumnEditEntity> allColumns = event.getColumns();
        closeReason = event.getCloseType();
        if ("click_item".equals(closeReason)) {
            // The cross button stays disabled until the popup's dismiss listener, set in onClose,
            // enables it again.
            crossButton.setEnabled(false);
        }
        // True only when there was no edit and the chosen page differs. Example: isEdit false,
        // current page 2 and event position 2 give false, so nothing is rebuilt.
        boolean neednotify = event.isEdit() || viewPager.getCurrentItem() == event.getCurrentPosition() ? false : true;
        LogUtils.logTag("onEventMainThread", "viewPager.getCurrentItem()==>" + viewPager.getCurrentItem() +
                "         event.getCurrentPosition()==>" + event.getCurrentPosition() + "   neednotify==>" + neednotify + "   event.isEdit==>" + event.isEdit());
        if (neednotify || event.isEdit()) {
            if (columnsEntity == null) {
                return;
            }
            setColumnsEntity(columnsEntity);
            // 移除已不存在栏目的fragment
            if (fragments != null && allColumns != null) {
                // Walks backwards over the map so that removing an entry does not shift any entry
                // still to be checked.
                for (int i = fragments.size() - 1; i >= 0; i--) {
                    int key = fragments.keyAt(i);
                    boolean contain = false;
                    for (int x = 0; x < allColumns.size(); x++) {
                        if (allColumns.get(x).getCol_id() == key) {
                            contain = true;
                            break;
                        }
                    }
                    if (!contain) {
                        LogUtils.logTag("onEventMainThread", "不包含" + key + "的fragment");
                        fragments.remove(key);
                    }
                }
            }
            LogUtils.logTag("onEventMainThread", "mFragments.size==>" + fragments.size());
            LogUtils.logTag("onEventMainThread", "event.getCurrentPosition()==>" + event.getCurrentPosition());
            // The pruned map and the event's full column list become the adapter data before the
            // pager and tabs move to the chosen position.
            pagerAdapter.setData(fragments, allColumns);
            viewPager.setCurrentItem(event.getCurrentPosition());
            tabLayout.setCurrentTab(event.getCurrentPosition(), false);
        }
        // "click_close" means the popup is already closing through the button itself, so no extra
        // click is sent.
        if (!"click_close".equals(closeReason)) {
            crossButton.performClick();
        }
    }

}
