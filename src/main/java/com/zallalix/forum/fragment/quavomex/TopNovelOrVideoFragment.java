/*
 * Shows one of several content screens inside a column tab, chosen from column data fetched from
 * the server. init registers the fragment on the event bus and calls loadColumnData. Its success
 * handler maps the response's target id and content type onto contentType, then calls
 * updateContentView, which hides all three containers and fills one of them with a child fragment
 * from a provider or a web page. contentType and tabTag are shared state read later: the lifecycle
 * overrides forward events to the video provider only for type 2, and login or logout events
 * reload data only for types 6 to 8.
 */
package com.zallalix.forum.fragment.quavomex;

import app.quavomex.ContentFragmentProvider;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.quavomex.CloudGameActivity;
import com.zallalix.forum.activity.quavomex.NovelActivity;
import com.zallalix.forum.util.ColumnModuleHelper;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.webviewlibrary.SystemWebViewFragment;
import com.cyrofen.base.apiservice.HomeService;
import com.cyrofen.base.base.fragment.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.zallalix.forum.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.quavomex.videoandarticle.VideoListener;
import com.cyrofen.base.quavomex.videoandarticle.VideoMethodType;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import java.util.List;
import java.util.Map;

import preference.PreferenceHelper;

import novel.NovelProviderHolder;

import retrofit2.Call;

import user.UserManager;

public class TopNovelOrVideoFragment extends BaseColumnFragment {

    /**
     * Static, so every instance shares it. updateContentView resets it to false on each call and
     * sets it to true only when it attaches the web page fragment.
     */
    public static boolean webViewShowing;

    /** 内容页面标识 */
    public String tabTag = "TopNovelOrVideoFragment";
    /**
     * Holds the last value passed to setUserVisibleHint. showVideoPlayer forwards it to the new
     * player, so a hint received before the data loaded still reaches it.
     */
    public boolean userVisible = false;
    /**
     * Shadows the base class field of the same name. loadColumnData sends both super.tabId and
     * this value (1 unless changed) in the column request.
     */
    public int tabId = 1;
    public String columnSort = "0";
    /**
     * Screen selector set in loadColumnData's success handler: 1 novel, 2 single video, 3 video
     * grid, 4 news list, 5 news channel, and 6 to 8 a web page that needs login.
     */
    public int contentType = 1;
    /**
     * Link and title come from the response's ext data and are used only by the web page branch of
     * updateContentView, where an empty link leads to showErrorState(-1).
     */
    public String webPageLink;
    public String webPageTitle;

    /**
     * fragment_container is shared by the novel, news list, news channel and web page screens, so
     * each replace swaps out whatever that container held before.
     */
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;
    @BindView(R.id.fl_container)
    FrameLayout fl_video;
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;
    /**
     * Set only in the web page branch of updateContentView, so it stays null for every other
     * content type.
     */
    public Fragment webFragment;

    /**
     * Returns the field as it is: the web fragment once the web branch has run, otherwise null.
     */
    public Fragment getWebFragment() {
        if (webFragment != null) {
            return webFragment;
        }
        return null;
    }

    /**
     * Packs the arguments into a Bundle so they survive fragment recreation. Of these keys, only
     * "tab_id" is read back in this class, when the web page fragment is built.
     */
    public static TopNovelOrVideoFragment newInstance(int tab_id, int channel_id, boolean is_in_channel, ChannelAuthEntity channelAuth) {
        TopNovelOrVideoFragment topNovelOrVideoFragment = new TopNovelOrVideoFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tab_id);
        args.putInt("channel_id", channel_id);
        args.putBoolean("is_in_channel", is_in_channel);
        args.putSerializable("channel_auth", channelAuth);
        topNovelOrVideoFragment.setArguments(args);
        return topNovelOrVideoFragment;
    }

    public int getHeaderType() {
        return 0;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getPageTitle() {
        return title;
    }

    @Override
    public void init() {
        // The check prevents a second registration if init runs again on the same instance.
        // onDestroy unregisters the fragment.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadColumnData();
    }

    public void initView() {

    }

    /**
     * An errorCode of -1 shows a fixed message instead of a code. Other values are the where
     * passed to onFail or the ret passed to onOtherRet, and are shown as given. In both cases a
     * tap on the failed view reruns loadColumnData.
     */
    public final void showErrorState(int errorCode) {
        if (errorCode == -1) {
            loadingView.showFailedWithMessage(false, "出错啦~");
        } else {
            loadingView.showFailed(false, errorCode);
        }
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadColumnData();
            }
        });
    }

    /**
     * 获取栏目数据
     */
    private void loadColumnData() {
        // The loading view appears first. Only the success path dismisses it; otherwise a failure
        // or empty state replaces it.
        loadingView.showLoading(false);
        // The request carries the area name stored under "select_name" (an empty string if none
        // was saved) together with the selected city's adcode.
        String mAreaCode = PreferenceHelper.getInstance().getString("select_name", "");
        ApiClient.getInstance().create(HomeService.class).getColumData(super.tabId, channelId, tabId, columnSort, mAreaCode, ColumnModuleHelper.INSTANCE.getSelectCityAdcode()).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                onRequestFinished();
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int where) {
                showErrorState(where);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> baseEntity, int ret) {
                showErrorState(ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                try {
                    int target_id = baseEntity.getData().getExt().getTarget_id();
                    int content_type = baseEntity.getData().getExt().getContent_type();
                    webPageLink = baseEntity.getData().getExt().getLink();
                    webPageTitle = baseEntity.getData().getExt().getTitle();
                    // target_id 1 gives type 1 whatever content_type is. target_id 2 and 3 split
                    // on content_type == 1. Any other target_id gives 6, 7 or 8 for content_type
                    // 1, 2 or anything else. Example: target_id 3 with content_type 2 gives 5, so
                    // updateContentView shows the news channel.
                    if (target_id == 1) {//小说
                        contentType = 1;
                    } else if (target_id == 2) {
                        if (content_type == 1) {
                            contentType = 2; //单视频
                        } else {
                            contentType = 3; //多视频
                        }
                    } else if (target_id == 3) {//新闻
                        if (content_type == 1) {
                            contentType = 4; //新闻列表
                        } else {
                            contentType = 5; //新闻频道
                        }
                    } else {
                        if (content_type == 1) {
                            contentType = 6;
                        } else if (content_type == 2) {
                            contentType = 7;
                        } else {
                            contentType = 8;
                        }
                    }
                    // Appends the type to the tag passed to every provider call, e.g.
                    // "TopNovelOrVideoFragment2" for a single video. All later lifecycle and
                    // destroy calls use the updated tag.
                    tabTag = tabTag + contentType;
                    // Dismissing before updateContentView matters. The not-logged-in branch then
                    // shows its login prompt in the same loading view, and dismissing afterwards
                    // would hide that prompt.
                    loadingView.dismissLoadingView();
                    updateContentView();
                    // Hands the column data to the base class after the screen has been chosen.
                    onModuleDataLoaded(baseEntity.getData());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Runs at the start of every updateContentView, so only the container picked for the current
     * type ends up visible, even when a reload changes the type.
     */
    public final void hideAllContainers() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    public final void updateContentView() {
        // Reset first, because only the web page branch sets it back to true.
        webViewShowing = false;
        hideAllContainers();
        switch (contentType) {
            case 1:
                NovelActivity.showDisclaimer(context);
                fl_novel.setVisibility(View.VISIBLE);
                showNovel();
                break;
            case 2:
                fl_video.setVisibility(View.VISIBLE);
                showVideoPlayer();
                break;
            case 3:
                fl_grid_video.setVisibility(View.VISIBLE);
                showVideoGrid();
                break;
            case 4:
                fl_novel.setVisibility(View.VISIBLE);
                showNewsList();
                break;
            case 5:
                fl_novel.setVisibility(View.VISIBLE);
                showTabNews();
                break;
            case 6:
            case 7:
            case 8:
                // 需要登录后以网页方式展示
                if (!UserManager.getInstance().isLogin()) {
                    loadingView.showEmptyWithImage(ConfigHelper.getGoLoginDrawable(context), getResources().getString(R.string.pai_friend_dynamic_not_loading), false);
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtils.openLoginPage(context);
                        }
                    });
                    return;
                }
                if (!TextUtils.isEmpty(webPageLink)) {
                    webViewShowing = true;
                    fl_novel.setVisibility(View.VISIBLE);
                    // tab_id is read from the arguments set by newInstance, not from the tabId
                    // field.
                    webFragment = SystemWebViewFragment.createInstance(webPageLink, webPageTitle, getArguments().getInt("tab_id"), false, false, false, true);
                    ((SystemWebViewFragment) webFragment).setInTab(true);
                    // commitAllowingStateLoss lets the swap run even when the network callback
                    // arrives after the fragment state was saved. The cost is that the transaction
                    // may be lost on restore.
                    getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, webFragment).commitAllowingStateLoss();
                    CloudGameActivity.showDisclaimer(context);
                } else {
                    // A missing link is reported through the fixed-message error state, whose
                    // retry reloads the column.
                    showErrorState(-1);
                }
                break;
        }
    }

    /**
     * 显示小说
     */
    public final void showNovel() {
        // The novel fragment comes from the provider held by NovelProviderHolder and fills
        // fragment_container.
        Fragment fragment = NovelProviderHolder.getProvider().openNovelFragment();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示视频播放
     */
    public final void showVideoPlayer() {
        // Every listener callback here is empty. The player is created under tabTag, and the later
        // lifecycle calls reuse that tag to reach it.
        Fragment videoFragment = ContentFragmentProvider.getProviderOrDefault().getVideoFragment(tabTag, true, true, new VideoListener() {
            @Override
            public void pageChange(int position) {

            }

            @Override
            public void pageClose() {

            }

            @Override
            public void reportResult(boolean isReport) {

            }

            @Override
            public void refreshFinish() {

            }

            @Override
            public void authorNameClick(Map<String, Object> map) {

            }

            @Override
            public void avatarClick(Map<String, Object> map) {

            }

            @Override
            public void clientShow(@Nullable Map<String, Object> map) {

            }

            @Override
            public void commentClick(Map<String, Object> map) {

            }

            @Override
            public void gridItemClick(Map<String, Object> map) {

            }

            @Override
            public void likeClick(boolean cancel, Map<String, Object> map) {

            }

            @Override
            public void requestFail(int code, String msg, @Nullable Map<String, Object> object) {

            }

            @Override
            public void requestStart(Map<String, Object> map) {

            }

            @Override
            public void requestSuccess(List<Map<String, Object>> list) {


            }

            @Override
            public void shareClick(Map<String, Object> map) {

            }

            @Override
            public void videoCompletion(Map<String, Object> map) {

            }

            @Override
            public void videoContinue(Map<String, Object> map) {

            }

            @Override
            public void videoOver(Map<String, Object> map) {

            }

            @Override
            public void videoPause(Map<String, Object> map) {

            }

            @Override
            public void videoPlay(Map<String, Object> map) {

            }

            @Override
            public void reportResult(boolean isReport, Map<String, Object> object) {

            }

            @Override
            public void pageChange(int position, Map<String, Object> map) {

            }
        });
        // Pushes the current visibility right away, since setUserVisibleHint may have run before
        // the player existed.
        ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_UserVisibleHint, tabTag, userVisible);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, videoFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示新闻列表
     */
    public final void showNewsList() {
        // The news list is created under tabTag, and onDestroy releases it through newsDestory
        // with the same tag.
        Fragment fragment = ContentFragmentProvider.getProviderOrDefault().getNews(tabTag);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示新闻频道
     */
    public final void showTabNews() {
        Fragment fragment = ContentFragmentProvider.getProviderOrDefault().getTabNews(tabTag);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示瀑布流视频列表页面
     */
    public final void showVideoGrid() {
        // Unlike the single player, this listener drives the loading view. requestFail shows the
        // failure code, requestSuccess dismisses the loading view or shows the empty state, and
        // shareClick logs the item map.
        Fragment videoFragment = ContentFragmentProvider.getProviderOrDefault().getVideoGridFragment(tabTag, new VideoListener() {
            @Override
            public void pageChange(int position) {

            }

            @Override
            public void pageClose() {

            }

            @Override
            public void reportResult(boolean isReport) {

            }

            @Override
            public void refreshFinish() {

            }

            @Override
            public void authorNameClick(Map<String, Object> map) {

            }

            @Override
            public void avatarClick(Map<String, Object> map) {

            }

            @Override
            public void clientShow(@Nullable Map<String, Object> map) {

            }

            @Override
            public void commentClick(Map<String, Object> map) {

            }

            @Override
            public void gridItemClick(Map<String, Object> map) {

            }

            @Override
            public void likeClick(boolean cancel, Map<String, Object> map) {

            }

            @Override
            public void requestFail(int code, String msg, @Nullable Map<String, Object> object) {
                loadingView.showFailed(false, code);
            }

            @Override
            public void requestStart(Map<String, Object> map) {

            }

            @Override
            public void requestSuccess(List<Map<String, Object>> list) {
                //瀑布流请求数据成功
                if (loadingView != null && loadingView.isShowing()) {
                    if (list != null && list.size() > 0) {
                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void shareClick(Map<String, Object> map) {
                //瀑布流分享按钮点击
                LogUtils.log("===", map.toString());
            }

            @Override
            public void videoCompletion(Map<String, Object> map) {

            }

            @Override
            public void videoContinue(Map<String, Object> map) {

            }

            @Override
            public void videoOver(Map<String, Object> map) {

            }

            @Override
            public void videoPause(Map<String, Object> map) {

            }

            @Override
            public void videoPlay(Map<String, Object> map) {

            }

            @Override
            public void reportResult(boolean isReport, Map<String, Object> object) {

            }

            @Override
            public void pageChange(int position, Map<String, Object> map) {

            }
        });
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.grid_frame, videoFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quavomex_novel_or_video;
    }

    /**
     * Only the single video screen reacts to refresh; the other types ignore it.
     */
    public void refresh() {
        if (contentType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Refresh, tabTag, false);
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Override
    public void applyModule(Module module) {

    }

    @Override
    public void onTabReselected() {


    }

    /**
     * Teardown follows contentType. Type 2 destroys the player and types 4 and 5 destroy the news
     * screen, both addressed by tabTag; the other types make no provider call here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (contentType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Destroy, tabTag, false);
        } else if (contentType == 4 || contentType == 5) {
            ContentFragmentProvider.getProviderOrDefault().newsDestory(tabTag);
        }
    }

    /**
     * Forwarded only for the single video screen, with the hidden flag as the value. onPause and
     * onResume below follow the same pattern but always pass false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (contentType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_HiddenChanged, tabTag, hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Pause, tabTag, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_Resume, tabTag, false);
        }
    }

    /**
     * Login and logout both reload only types 6 to 8, so the page switches between the login
     * prompt and the web page. The other types keep their current screen.
     */
    public void onEventMainThread(LoginEvent event) {
        if (contentType == 6 || contentType == 7 || contentType == 8) {
            loadColumnData();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        if (contentType == 6 || contentType == 7 || contentType == 8) {
            loadColumnData();
        }
    }

    /**
     * Stores the flag before forwarding it, so a player created later by showVideoPlayer gets the
     * latest value.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (contentType == 2) {
            ContentFragmentProvider.getProviderOrDefault().videoLifecycle(VideoMethodType.MethodType_UserVisibleHint, tabTag, userVisible);
        }
    }
}
