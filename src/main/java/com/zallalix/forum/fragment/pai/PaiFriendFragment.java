/*
 * Hosts the friend-matching home tab: a three-page ViewPager linked to a sliding tab strip placed
 * in the top bar, plus a tips banner fetched from the server. init builds the pages, reads the
 * arguments and, unless the enterprise flag is 1, starts locateAndLoad. locateAndLoad either shows
 * a one-time disclaimer or gets the location when coarse location is granted, then calls
 * loadFriendTips with coordinates or empty strings. Login, logout, refresh events and the
 * edit-info result all rerun locateAndLoad. Bus registration in init is paired with unregistration
 * in onDestroy, and a one-time highlight guide over the edit entrance is set up from onResume
 * through a global layout listener.
 */
package com.zallalix.forum.fragment.pai;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import network.ApiClient;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.EditPersonInfoActivity;
import com.zallalix.forum.activity.NewFriendMeetActivity;
import com.zallalix.forum.activity.Pai.adapter.PaiFriendPagerAdapter;
import com.zallalix.forum.entity.NoticeEntity;
import com.zallalix.forum.util.PermissionUtil;
import com.zallalix.forum.wedgit.dialog.DisclaimerDialog;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.LocationResultEntity;
import com.cyrofen.base.entity.cmd.UpdateUserInfoEvent;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.event.pai.PaiFriendRefreshEvent;
import com.cyrofen.base.entity.event.pai.PaiFriendTabChangeEvent;
import com.cyrofen.base.map.IMapServiceProvider;
import com.cyrofen.base.map.LocationListener;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.base.wedgit.RightIconWithDot;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.Left;
import com.cyrofen.skinlibrary.bean.config.Right;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.ResUtils;

import permission.PermissionRequest2;

import zhy.com.highlight.shape.HighlightShape;

import java.util.ArrayList;
import java.util.List;

import preference.PreferenceHelper;

import logging.Logger;

import retrofit2.Call;

import api.PaiFriendApi;

import callback.ApiCallback;

import user.UserManager;

import location.LocationManager2;

public class PaiFriendFragment extends BaseHomeFragment implements View.OnClickListener {

    /**
     * Request code checked in onActivityResult; any result arriving with it reruns locateAndLoad.
     */
    public static final int REQUEST_CODE_EDIT_INFO = 1;
    public static final String TAG = "PaiFriendFragment";
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Created in init with the three titles; onUserVisible and onUserInvisible forward the current
     * page to it and do nothing while it is still null.
     */
    public PaiFriendPagerAdapter pagerAdapter;

    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.floatButton)
    FloatingActionButton floatingActionButton;

    /**
     * Banner shown or hidden by loadFriendTips; it is looked up by id in bindViews rather than
     * through view binding.
     */
    public RelativeLayout tipsLayout;
    public TextView tipsText;


    /**
     * Assigned in locateAndLoad; the disclaimer OK button and checkLocationPermission use it, and
     * both can only be reached after locateAndLoad has run.
     */
    public IMapServiceProvider mapService;
    /**
     * Index of the selected page, kept in sync by onPageSelected; starts at 0.
     */
    public int currentPage = 0;
    /**
     * Cleared while the pager is settling and set back by later scroll states.
     */
    public boolean scrollable = true;
    /**
     * Set from the "IsFromPaiFragment" argument; onResume sets up the highlight guide only when it
     * is true.
     */
    public boolean fromPaiFragment;
    /**
     * When true and this is the only activity on the stack, the default back button opens
     * MainTabActivity in a new task instead of just finishing.
     */
    public boolean fromAppContext = false;
    /**
     * Created lazily by showDisclaimer and reused on later calls.
     */
    public DisclaimerDialog alertDialog;

    /**
     * 1 means enterprise mode: init shows a message instead of loading, and the edit entrance
     * shows a toast. It stays 0 when the fragment is opened with isFromActivity=true.
     */
    public int isEnterprise;
    /**
     * Guide returned by addHighLight in the layout listener, kept so that onDestroy can remove it.
     */
    public zhy.com.highlight.HighLight guideHighLight;
    public String pageTitle = "";

    @Override
    public void refreshColumn() {

    }

    @Override
    public void applyModule(com.cyrofen.skinlibrary.bean.config.Module config) {
        // Nothing is applied when the top bar is not bound.
        if (mainTabBar != null) {
            View tabView = LayoutInflater.from(context).inflate(R.layout.layout_friend_top_center, null, false);
            // Center tab strip is 200dp wide, fills the bar height and is centered.
            FrameLayout.LayoutParams tabParam = new FrameLayout.LayoutParams(DensityUtils.dp2px(context, 200), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            QFSlidingTabLayout tabLayout = tabView.findViewById(R.id.tabLayout);

            // With no server config, a default one is built here: left option 100, a back handler
            // and one right entrance for editing friend info.
            if(config == null){
                config = new com.cyrofen.skinlibrary.bean.config.Module();
                Left left = new Left();
                left.setLeft_option(100);
                config.setLeft(left);

                mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: a launch from the application context with an activity count of
                        // 1 would otherwise leave no screen behind, so the main tabs are opened
                        // before finishing.
                        if (fromAppContext && ActivityStackUtils.getActivityCount() == 1) {
                            Intent intent = new Intent(context, MainTabActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            getActivity().finish();
                        }
                    }
                });

                // 配置文件里添加右侧入口
                Right rightInfo = new Right();
                List<Entrance> entrances = new ArrayList<>();
                Entrance edit_info = new Entrance();
                edit_info.setIcon("icon_edit_data");
                // The "editfriendinfo" host is what findEntranceView looks for below; the query
                // mirrors the extras that openEditInfo sends (type 2, refresh true).
                edit_info.setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://editfriendinfo?entertype=2&refresh=true");
                entrances.add(edit_info);
                rightInfo.setFlat_entrances(entrances);
                config.setRight(rightInfo);

            }else {
                // With a server config, the indicator takes the center title color when one is
                // set; getCenter() is used without a null check.
                String indicatorColor = config.getCenter().getTitle_color();
                if (!TextUtils.isEmpty(indicatorColor)){
                    tabLayout.setIndicatorColor(Color.parseColor(indicatorColor));
                }
                //顶通有配置 就没有浮标按钮
                floatingActionButton.setVisibility(View.GONE);
            }

            // The config is set before the right entrance is looked up, and the tab strip is
            // linked to the pager before it is placed in the bar.
            mainTabBar.setConfig(config);
            tabLayout.setViewPager(viewpager);
            mainTabBar.setCenterView(tabView, tabParam);
            // Null when the config has no entrance whose direct contains "editfriendinfo"; in that
            // case no icon or click handler is set.
            View rightView = mainTabBar.getRightView().findEntranceView("editfriendinfo");
            if (rightView != null) {
                // Icon is forced to 25dp square, and the cast requires the entrance view to be a
                // RightIconWithDot.
                int iconSize = DensityUtils.dp2px(context, 25);
                ((RightIconWithDot) rightView).setIcon(iconSize, iconSize, ContextCompat.getDrawable(context, R.mipmap.ic_friend_edit));
                rightView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same enterprise rule as in init: a value of 1 gives a long toast instead
                        // of opening the editor.
                        if (isEnterprise != 1) {
                            openEditInfo();
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }
    }

    public void openEditInfo() {
        // Logged-in users go to the editor with type 2 and refresh true, and single-top avoids
        // launching a second editor when one is already on top. Logged-out users go to login.
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, EditPersonInfoActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("refresh", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * The arguments are read in init: "IsFromPaiFragment", "isFromAppContext", "pagettitle" and
     * "isFromActivity".
     */
    public static PaiFriendFragment newInstance(Bundle args) {
        PaiFriendFragment fragment = new PaiFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called first in init so that the tips views exist before any network callback uses them.
     */
    private void bindViews() {
        tipsLayout = getRootView().findViewById(R.id.rl_tips);
        tipsText =getRootView().findViewById(R.id.tv_tips);
    }

    @Override
    public void onUserVisible() {
        // The null check covers calls that arrive before init has built the adapter.
        if (pagerAdapter != null) {
            pagerAdapter.notifyVisible(currentPage);
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onUserInvisible() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyInvisible(currentPage);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pai_friend;
    }

    @Override
    public void init() {
        bindViews();
        MyApplication.getBus().register(this);
        // A limit of 3 keeps all three pages alive when switching tabs.
        viewpager.setOffscreenPageLimit(3);
        String male_god = ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getMale_god();
        String female_god = ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting().getFemale_god();

        // The first title is fixed; the other two come from the copywriting config, female before
        // male. PaiFriendTabChangeEvent indexes 1 and 2 address these two pages.
        String[] titles = new String[]{"热门", female_god , male_god};

        pagerAdapter = new PaiFriendPagerAdapter(getChildFragmentManager(), titles);
        viewpager.setAdapter(pagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Settling clears the flag; idle on page 0 with the flag still set keeps it; every
                // other case sets it back to true.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    scrollable = false;
                } else if (state == ViewPager.SCROLL_STATE_IDLE && scrollable && currentPage == 0) {

                } else {
                    scrollable = true;
                }
            }
        });
        // Without arguments, the three flags keep their defaults and the enterprise setting is
        // always read.
        if (getArguments() != null) {
            fromPaiFragment = getArguments().getBoolean("IsFromPaiFragment", false);
            fromAppContext = getArguments().getBoolean("isFromAppContext", false);
            pageTitle = getArguments().getString("pagettitle", "");

            // When opened with isFromActivity=true, isEnterprise stays 0 here, so the enterprise check
            // below never blocks the page.
            if (!getArguments().getBoolean("isFromActivity", false)) {
                isEnterprise = BaseSettingUtils.getInstance().getIsEnterprise();
            }
        } else {
            isEnterprise = BaseSettingUtils.getInstance().getIsEnterprise();
        }

        // An empty title is passed when the "pagettitle" argument is absent.
        setPageTitle(mainTabBar.getTvTitle(), pageTitle);
        // isEnterprise 1 shows the enterprise message instead of loading; the edit entrance shows the
        // same message as a toast.
        if (isEnterprise == 1) {
            loadingView.showMessage(context.getResources().getString(R.string.is_enterprise_message), true);
        } else {
            locateAndLoad();
        }

        // Only the float button is routed to this fragment's onClick.
        floatingActionButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored; any result with this request code reloads.
        if (requestCode == REQUEST_CODE_EDIT_INFO) {
            locateAndLoad();
        }
    }

    private void locateAndLoad() {
        mapService = LocationManager2.getProvider();
        // "show_friend_alert" defaults to true, so the first run shows the disclaimer and the
        // location step waits for its OK button, which clears the flag. Later runs go straight to
        // the permission check.
        if (PreferenceHelper.getInstance().getBoolean("show_friend_alert", true)) {
            showDisclaimer();
        } else {
            // Only coarse location is checked; without it the tips load with empty coordinates.
            if (PermissionRequest2.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                mapService.getLocation(context, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity result) {
                        // The result is converted through the provider before its coordinates are
                        // concatenated into strings.
                        LocationManager2.getProvider().convertLocationData(result);
                        loadFriendTips(result.getLongitude() + "", result.getLatitude() + "");
                    }

                    @Override
                    public void locationError(String errorInfo) {
                        // A location failure still loads the tips, just without a position.
                        loadFriendTips("", "");
                    }
                });
            } else {
                loadFriendTips("", "");
            }
        }

    }

    private void loadFriendTips(String longitude, String latitude) {
        ApiClient.getInstance().create(PaiFriendApi.class).getNotice(longitude, latitude).enqueue(new ApiCallback<BaseEntity<NoticeEntity.NoticeEntityData>>() {
            @Override
            public void onSuc(BaseEntity<NoticeEntity.NoticeEntityData> data) {

                // Example traces: number 0, empty text or a dismissed banner ("friend_tips" false)
                // hides the banner and stops, unless the number is 2, which is always shown.
                // Number 1 with text and tips enabled is shown.
                if (data.getData().getNumber() == 0 || TextUtils.isEmpty(data.getData().getTxt()) || !PreferenceHelper.getInstance().getBoolean("friend_tips", true)) {
                    if (data.getData().getNumber()!=2){
                        tipsLayout.setVisibility(View.GONE);
                        return;
                    }else{
                        tipsLayout.setVisibility(View.VISIBLE);
                    }

                }

                ImageView iv_delete = (ImageView) tipsLayout.findViewById(R.id.iv_delete);

                // A number-2 banner cannot be dismissed, so its close icon is hidden; other
                // numbers can be closed.
                if(data.getData().getNumber()==2){
                    iv_delete.setVisibility(View.GONE);
                }else{
                    iv_delete.setVisibility(View.VISIBLE);
                }

                tipsLayout.setVisibility(View.VISIBLE);
                tipsText.setText(data.getData().getTxt());
                tipsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tap action by number: 1 and 2 open the profile editor, 3 asks for
                        // location permission, and any other number does nothing.
                        switch (data.getData().getNumber()) {
                            case 1:
                            case 2:
                                openEditInfo();
                                break;
                            case 3:
                                checkLocationPermission();
                                break;
                        }

                    }
                });
                // Dismissing stores "friend_tips" false, so later loads hide the banner except for
                // number 2.
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceHelper.getInstance().putBoolean("friend_tips", false);
                        tipsLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<NoticeEntity.NoticeEntityData> data, int code) {
                // Non-success return codes hide the banner; onFail leaves it as it was.
                tipsLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFail(Call<BaseEntity<NoticeEntity.NoticeEntityData>> call, Throwable t, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The float button opens the meet screen; applyModule hides it when a server top-bar
        // config exists.
        switch (v.getId()) {
            case R.id.floatButton:
                Intent intent = new Intent(context, NewFriendMeetActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 124 is handled: a grant reruns locateAndLoad, while a denial or an
        // empty result loads the tips without coordinates.
        if (requestCode == 124) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 权限请求成功
                locateAndLoad();
            } else {
                loadFriendTips("", "");
            }
        }
    }

    /**
     * Reached from a number-3 tip. On success it reloads the tips with the new position; on
     * failure it only shows a toast and keeps the current banner.
     */
    public final void checkLocationPermission() {
        // 检验权限，执行之前的操作
        PermissionUtil.checkLocationPermission(getActivity(), "交友匹配提供位置信息", new PermissionUtil.PermissionCallback() {
            @Override
            public void hasPermission() {
                mapService.getLocation(context, new LocationListener() {
                    @Override
                    public void locationSuccess(LocationResultEntity result) {
                        LocationManager2.getProvider().convertLocationData(result);
                        loadFriendTips(result.getLongitude() + "", result.getLatitude() + "");
                    }

                    @Override
                    public void locationError(String errorInfo) {
                        Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void noPermission() {
            }
        });
    }

    /**
     * Title and button texts are fixed here; the body text comes from resources.
     */
    public final void showDisclaimer() {
        if (alertDialog == null) {
            alertDialog = new DisclaimerDialog(context);
        }
        alertDialog.showContent("免责声明", getResources().getString(R.string.pai_friend_alert), "我知道了");
        alertDialog.setOnOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before locating, so the disclaimer is not shown again even if
                // the location request fails.
                alertDialog.dismiss();
                PreferenceHelper.getInstance().putBoolean("show_friend_alert", false);
                if (PermissionRequest2.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    mapService.getLocation(context, new LocationListener() {
                        @Override
                        public void locationSuccess(LocationResultEntity result) {
                            LocationManager2.getProvider().convertLocationData(result);
                            loadFriendTips(result.getLongitude() + "", result.getLatitude() + "");
                        }

                        @Override
                        public void locationError(String errorInfo) {
                            loadFriendTips("", "");
                        }
                    });
                } else {
                    loadFriendTips("", "");
                }


            }
        });

    }

    /**
     * Login changes both the top bar and the server notice, so both are refreshed.
     */
    public void onEvent(LoginEvent event) {
        refreshTabBar();
        locateAndLoad();
    }

    public void onEvent(PaiFriendRefreshEvent event){
        locateAndLoad();
    }

    /**
     * Only indexes 1 and 2 switch pages; 0 and any other value are ignored.
     */
    public void onEvent(PaiFriendTabChangeEvent event) {
        int type = event.getTabIndex();
        switch (type) {
            case 1:
                viewpager.setCurrentItem(1);
                break;
            case 2:
                viewpager.setCurrentItem(2);
                break;

            default:
                break;
        }
    }

    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    /**
     * Logout is handled the same way as login: the top bar and the tips are both reloaded.
     */
    public void onEventMainThread(LoginOutEvent event) {
        refreshTabBar();
        locateAndLoad();
    }

    private void refreshTabBar() {
        // Any exception thrown by the refresh is swallowed.
        try {
            if (mainTabBar != null) {
                mainTabBar.refresh();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroy() {
        try {
            // The guide is removed and the reference cleared; errors during removal are ignored.
            if (guideHighLight != null) {
                guideHighLight.remove();
                guideHighLight = null;
            }
        } catch (Exception e) {

        }

        // Pairs with the registration in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide is set up only while "pai_friend" is still true and the fragment was opened
        // from the Pai fragment.
        if (PreferenceHelper.getInstance().getBoolean("pai_friend", true) && fromPaiFragment) {
            View rightView = mainTabBar.getRightView().findEntranceView("editfriendinfo");
            if (rightView != null) {
                rightView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs after layout, so the edit entrance has a position. It shows the guide only while
     * "pai_friend" is true, then sets it false, and detaches itself from the entrance view.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            //在这一步activity已经初始化完成了 treeobserver也初始化完成了 可以进行控件的操作
            Logger.debug("paiFriendActivity onGlobalLayoutListener");
            if (PreferenceHelper.getInstance().getBoolean("pai_friend", true)) {
                zhy.com.highlight.HighLight highLight = new zhy.com.highlight.HighLight(context);
                highLight.anchor(getRootView().findViewById(R.id.activity_pai_friend));
                highLight.enableNext();
                guideHighLight = highLight.addHighLight(R.id.sdw_edit_data,
                                R.layout.highlight_pai_friend,

                                new zhy.com.highlight.HighLight.OnPosCallback() {
                                    @Override
                                    public void getPos(float right, float bottom, RectF rectF, zhy.com.highlight.HighLight.MarginInfo marginInfo) {
                                        // The tip is placed 30dp from the right and 35dp below the
                                        // top of the highlighted rect.
                                        marginInfo.rightMargin = DensityUtils.dp2px(context, 30);
                                        marginInfo.topMargin = rectF.top + DensityUtils.dp2px(context, 35);
                                    }
                                }, new HighlightShape(0));

                guideHighLight.show();

                PreferenceHelper.getInstance().putBoolean("pai_friend", false);
                // 由于展示后就不会再做高亮了，所以移除监听器
            }
            // Removal goes through the same entrance view that onResume added the listener to.
            View rightView = mainTabBar.getRightView().findEntranceView("editfriendinfo");
            if (rightView != null) {
                rightView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    };


}
