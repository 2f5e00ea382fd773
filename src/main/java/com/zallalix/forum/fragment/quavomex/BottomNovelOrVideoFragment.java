/*
 * Hosts one of several content screens inside a home tab, chosen at view creation from the
 * "target_id" and "content_type" arguments and stored as pageType. showContent hides all three
 * frame containers, shows one, and replaces its child fragment with the novel, video, grid video,
 * news, tab news or web page fragment. The web page types (6 to 8) first need a link from the
 * cloud data request, which runs only while the user is logged in and is retried on login events
 * and failure taps. Lifecycle and visibility changes are forwarded to ContentFragmentProvider for
 * the video type, keyed by fragmentTag.
 */
package com.zallalix.forum.fragment.quavomex;

import app.quavomex.ContentFragmentProvider;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.quavomex.CloudGameActivity;
import com.zallalix.forum.activity.quavomex.NovelActivity;
import com.zallalix.forum.entity.CloudDataEntity;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.webviewlibrary.SystemWebViewFragment;
import com.cyrofen.base.base.fragment.BaseHomeFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.quavomex.videoandarticle.VideoListener;
import com.cyrofen.base.quavomex.videoandarticle.VideoMethodType;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

import api.CloudGameApi;

import novel.NovelProviderHolder;

import user.UserManager;

public class BottomNovelOrVideoFragment extends BaseHomeFragment {

    /**
     * Key passed to the content provider for child fragments and lifecycle calls. onViewCreated
     * appends pageType, so pageType 2 gives "BottomNovelOrVideoFragment2", and later destroy or
     * pause calls use that same suffixed value.
     */
    private String fragmentTag = "BottomNovelOrVideoFragment";
    @BindView(R.id.ll_cloud)
    LinearLayout root;
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;
    @BindView(R.id.fl_container)
    FrameLayout fl_video;
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;
    @BindView(R.id.mainTabBar_cloud)
    MainTabBar mainTabBar;


    /**
     * Copied from the "show_nav" argument. Only 1 shows the bottom tab bar, and the same check is
     * handed to the video fragment.
     */
    private int showNav;
    // 1 novel 2 video 3 gridVideo 4 news 5 tabNews 6/7/8 web page
    private int pageType = 1;
    private String link;
    private Fragment webFragment;
    /**
     * Static, so every instance shares it. showContent clears it first and sets it only after
     * placing a web page fragment.
     */
    public static boolean isWebViewShown = false; //webView是不是显示中

    /**
     * Lazy loading is turned off because all setup runs in onViewCreated and lazyLoad is empty.
     * The bundle must carry the arguments that onViewCreated reads.
     */
    public static BottomNovelOrVideoFragment newInstance(Bundle arg) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(arg);
        fragment.setLazyLoadEnabled(false);
        return fragment;
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void applyModule(Module moduleSkinBean) {
        // Null until the views are bound, so a module applied earlier is skipped. When the bar is
        // hidden, the root gets a white background instead of a skinned bar.
        if (mainTabBar != null) {
            if (showNav == 1) {
                mainTabBar.setVisibility(View.VISIBLE);
                mainTabBar.applyModule(moduleSkinBean);
            } else {
                mainTabBar.setVisibility(View.GONE);
                root.setBackgroundColor(Color.WHITE);
            }
        }
    }

    public void initListener() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_quavomex_novel_or_video;
    }

    public void initData() {

    }

    /**
     * Stays null until a web page type has received a non-empty link and showContent has created
     * the web fragment.
     */
    public Fragment getWebFragment() {
        if (webFragment != null) {
            return webFragment;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated so that events stop reaching a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
        // Only the types whose fragments came from ContentFragmentProvider under fragmentTag are
        // released here, using the same tag.
        if (pageType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Destroy, fragmentTag, false);
        } else if (pageType == 4 || pageType == 5) {
            ContentFragmentProvider.getProviderOrDefault().newsDestory(fragmentTag);
        }
    }

    public void onEventMainThread(LoginEvent event) {
        refreshMainTabBar();
        // The web page types depend on login, so a login re-runs the cloud data request that was
        // held back behind the login prompt.
        if (pageType == 6 || pageType == 7 || pageType == 8) {
            requestCloudData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the plain video type (2) forwards lifecycle calls; the grid video and all other
        // types forward none.
        if (pageType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_HiddenChanged, fragmentTag, hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Pause, fragmentTag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Resume, fragmentTag, false);
        }
    }

    /**
     * Kept so addVideoFragment can pass the last known visibility when it creates the video
     * fragment after setUserVisibleHint has already fired.
     */
    private boolean userVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // If this runs before onViewCreated, pageType is still the default 1 and nothing is
        // forwarded, but userVisible is still recorded.
        if (pageType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids a second registration when the view is recreated while the fragment
        // instance lives on.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // getArguments must be non-null here. Missing keys read as 0, so an empty bundle falls
        // through to the last branch and shows the novel page (pageType 1).
        int targetId = getArguments().getInt("target_id");
        showNav = getArguments().getInt("show_nav"); //1显示底部TabBar 0 隐藏
        // Also sent as the first parameter of the cloud data request, so for target_id 4 it
        // chooses both the page type and the data fetched.
        contentType = getArguments().getInt("content_type");
        // Trace: target_id 2 with content_type 1 gives 2 (video), and any other content_type gives
        // 3 (grid video). target_id 3 gives 4 or 5; target_id 4 gives 6, 7 or 8.
        if (targetId == 2) {
            if (contentType == 1) {
                pageType = 2;
            } else {
                pageType = 3;
            }
        } else if (targetId == 3) {
            if (contentType == 1) {
                pageType = 4;
            } else {
                pageType = 5;
            }
        } else if (targetId == 4) {
            if (contentType == 1) {
                pageType = 6;
            } else if (contentType == 2) {
                pageType = 7;
            } else {
                pageType = 8;
            }
            // When logged out, the login prompt is shown instead of a request. Tapping the empty
            // view opens login, and tapping a failure view retries the request.
            if (!UserManager.getInstance().isLogin()) {
                loadingView.showEmpty(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtils.openLoginPage(context);
                    }
                });
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCloudData();
                    }
                });
            } else {
                requestCloudData();
            }
        } else {
            pageType = 1;
        }
        // Must run before showContent, because child fragments and lifecycle calls are keyed by
        // the suffixed tag.
        fragmentTag += pageType;
        // the web page types are shown once the cloud data has loaded
        if (targetId != 4) {
            showContent();
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void onReload() {

    }

    /**
     * Re-checks the login state rather than assuming a logout. It either shows the login prompt
     * again or refetches the cloud data.
     */
    public void onEventMainThread(LoginOutEvent event) {
        refreshMainTabBar();
        if (pageType == 6 || pageType == 7 || pageType == 8) {
            if (!UserManager.getInstance().isLogin()) {
                loadingView.showEmpty(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationUtils.openLoginPage(context);
                    }
                });
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCloudData();
                    }
                });
            } else {
                requestCloudData();
            }
        }
    }

    private int contentType;

    /**
     * Requests the cloud data for contentType and, on success, stores its link and shows the web
     * page. Server errors, non-success results and an empty link all lead to the failure view with
     * a retry.
     */
    private void requestCloudData() {
        loadingView.showLoading(true);
        ApiClient.getInstance().create(CloudGameApi.class)
                .getCloudGameData(contentType, 0)
                .enqueue(new ApiCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call call, Throwable e, int errorEventCode) {
                        showFailure(errorEventCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> data, int errorEventCode) {
                        showFailure(errorEventCode);
                    }

                    @Override
                    public void onSuc(BaseEntity<CloudDataEntity.DataEntity> entity) {
                        // The response may arrive after the fragment has left its host. Touching
                        // views or resources then would fail, so the result is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        link = entity.getData().getLink();
                        if (!TextUtils.isEmpty(link)) {
                            // Appends pageType only while the tag is still the bare base value, so
                            // a tag already suffixed in onViewCreated is not suffixed twice.
                            if (fragmentTag.equals("BottomNovelOrVideoFragment")) {
                                fragmentTag = fragmentTag + pageType;
                            }
                            showContent();
                            loadingView.showContent();
                        } else {
                            // -1 marks the empty-link case, so showFailure shows its own message
                            // instead of a server code.
                            showFailure(-1);
                        }
                    }
                });
    }

    /**
     * Code -1 shows a fixed message, and any other code is passed to the loading view unchanged.
     * Each failure reinstalls the retry listener, which calls requestCloudData again.
     */
    private void showFailure(int code) {
        if (code == -1) {
            loadingView.showFailed(true, "出错啦~");
        } else {
            loadingView.showFailed(true, code);
        }
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCloudData();
            }
        });
    }


    /**
     * showContent calls this first, so exactly one container stays visible for the chosen type.
     */
    private void hideAllFrames() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    /**
     * Builds the grid video fragment through the provider under fragmentTag and places it in
     * grid_frame. Of the listener callbacks, only the request results and a share log do anything.
     */
    private void addVideoGridFragment() {
        Fragment fragment = ContentFragmentProvider.getProviderOrDefault().getVideoGridFragment(fragmentTag, new VideoListener() {
            @Override
            public void authorNameClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void commentClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void likeClick(boolean isCancel, Map<String, Object> infoEntity) {

            }

            @Override
            public void shareClick(Map<String, Object> infoEntity) {
                LogUtils.debug("===", infoEntity.toString());
            }

            @Override
            public void avatarClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void gridItemClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void requestSuccess(List<Map<String, Object>> data) {
                // Only acts while the loading view is still showing, so later refreshes do not
                // replace the content. A null or empty list shows the empty state.
                if (loadingView != null && loadingView.isShowing()) {
                    if (data != null && data.size() > 0) {
                        loadingView.showContent();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void requestFail(int code, String msg, @Nullable Map<String, Object> requestEntity) {
                loadingView.showFailed(false, code);
            }

            @Override
            public void refreshFinish() {

            }

            @Override
            public void requestStart(Map<String, Object> requestEntity) {

            }

            @Override
            public void clientShow(@Nullable Map<String, Object> map) {

            }

            @Override
            public void videoPlay(Map<String, Object> map) {

            }

            @Override
            public void videoPause(Map<String, Object> map) {

            }

            @Override
            public void videoContinue(Map<String, Object> map) {

            }

            @Override
            public void videoCompletion(Map<String, Object> map) {

            }

            @Override
            public void videoOver(Map<String, Object> map) {

            }

            @Override
            public void pageChange(int direction, Map<String, Object> map) {

            }

            @Override
            public void reportResult(boolean reportResult, Map<String, Object> map) {

            }

            @Override
            public void pageChange(int curPosition) {

            }

            @Override
            public void pageClose() {

            }

            @Override
            public void reportResult(boolean reportResult) {

            }
        });
        // commitAllowingStateLoss lets the commit go through even after the host has saved its
        // state, accepting that this change may be lost on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.grid_frame, fragment)
                .commitAllowingStateLoss();
    }

    private void addTabNewsFragment() {
        // Tab news and news both reuse fragment_container, the same container as the novel and web
        // pages. Because replace is used, only one child stays there.
        Fragment fragment = ContentFragmentProvider.getProviderOrDefault().getTabNews(fragmentTag);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    private void addNovelFragment() {
        Fragment fragment = NovelProviderHolder.getProvider().openNovelFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    private void addNewsFragment() {
        Fragment fragment = ContentFragmentProvider.getProviderOrDefault().getNews(fragmentTag);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    private void addVideoFragment() {
        // The second flag passes whether the bottom tab bar is shown. All listener callbacks are
        // left empty for this type.
        Fragment fragment = ContentFragmentProvider.getProviderOrDefault().getVideoFragment(fragmentTag, true, showNav == 1, new VideoListener() {
            @Override
            public void authorNameClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void commentClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void likeClick(boolean isCancel, Map<String, Object> infoEntity) {

            }

            @Override
            public void shareClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void avatarClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void gridItemClick(Map<String, Object> infoEntity) {

            }

            @Override
            public void requestSuccess(final List<Map<String, Object>> data) {

            }

            @Override
            public void requestFail(int code, String msg, @Nullable Map<String, Object> requestEntity) {

            }

            @Override
            public void refreshFinish() {

            }

            @Override
            public void requestStart(Map<String, Object> requestEntity) {

            }

            @Override
            public void clientShow(@Nullable Map<String, Object> map) {

            }

            @Override
            public void videoPlay(Map<String, Object> map) {

            }

            @Override
            public void videoPause(Map<String, Object> map) {

            }

            @Override
            public void videoContinue(Map<String, Object> map) {

            }

            @Override
            public void videoCompletion(Map<String, Object> map) {

            }

            @Override
            public void videoOver(Map<String, Object> map) {

            }

            @Override
            public void pageChange(int direction, Map<String, Object> map) {

            }

            @Override
            public void reportResult(boolean reportResult, Map<String, Object> map) {

            }

            @Override
            public void pageChange(int curPosition) {

            }

            @Override
            public void pageClose() {

            }

            @Override
            public void reportResult(boolean reportResult) {

            }

        });
        // Sends the current visibility before the fragment is committed, so a visibility hint
        // received earlier is not lost.
        ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_UserVisibleHint, fragmentTag, userVisible);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Called from onViewCreated for all types except the web types, and from the cloud data
     * success handler for those. It resets isWebViewShown and hides every frame before choosing
     * one.
     */
    private void showContent() {
        isWebViewShown = false;
        hideAllFrames();
        switch (pageType) {
            case 1:
                // The novel page shows its disclaimer before its fragment is added, while the web
                // page types show theirs after.
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                addNovelFragment();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                addVideoFragment();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                addVideoGridFragment();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                addNewsFragment();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                addTabNewsFragment();
                break;
            case 6:
            case 7:
            case 8:
                // With an empty link nothing is added and all frames stay hidden. The cloud data
                // success handler calls this only after checking that the link is not empty.
                if (!TextUtils.isEmpty(link)) {
                    isWebViewShown = true;
                    fl_novel.setVisibility(View.VISIBLE);
                    // Created with an empty title and the two flags off, then given
                    // pull-to-refresh.
                    webFragment = SystemWebViewFragment.newInstanceWithToolbar(link, "", false, false);
                    ((SystemWebViewFragment) webFragment).setRefreshEnabled(true);
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, webFragment)
                            .commitAllowingStateLoss();
                    CloudGameActivity.showDisclaimer(context);
                }
                break;
        }
    }

    private void refreshMainTabBar() {
        // Any exception from refreshing the bar is swallowed so that event handling carries on.
        try {
            if (mainTabBar != null) {
                mainTabBar.refresh();
            }
        } catch (Exception e) {

        }
    }
}
