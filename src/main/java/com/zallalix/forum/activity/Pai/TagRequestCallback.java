/*
 * Handles the response to one topic request for PaiTagActivity and writes the results straight
 * into the activity's public fields. The page given at construction decides whether a failure
 * takes over the screen, and only page 1 shows the failed view. onSuc builds the new and hot tab
 * fragments and the pager once, guarded by tabsBuilt, then refreshes the topic header, follow icon
 * and introduction HTML on each success. onOtherRet turns ret codes into empty or failed states,
 * and the retry listeners it installs hold this callback so they can reach the activity again.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;

import callback.ApiCallback;
import app.forum.url.ForumPaths;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.pai.Pai_Tag_Detail_Entity;
import com.zallalix.forum.fragment.pai.Pai_Topic_HotFragment;
import com.zallalix.forum.fragment.pai.Pai_Topic_NewFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import retrofit2.Call;

public class TagRequestCallback extends ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>> {
    /**
     * The activity whose public fields this callback, and every listener built from it, read and
     * write.
     */
    public final PaiTagActivity tagActivity;
    /**
     * The topic id passed to the fragments built here and used by TagRetryClickListener's reload.
     */
    public final String tagId;
    /**
     * The page this request loaded; page 1 decides whether failures show full-screen states.
     */
    public final int page;

    public TagRequestCallback(PaiTagActivity tagActivity, String tagId, int page) {
        this.tagActivity = tagActivity;
        this.tagId = tagId;
        this.page = page;
    }

    @Override
    public void onAfter() {
        // The null check covers a binding already cleared by unbind, and setRefreshing(false) is
        // called only while a refresh is still showing.
        if (tagActivity.swiperefreshlayout != null && tagActivity.swiperefreshlayout.isRefreshing()) {
            tagActivity.swiperefreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
        // Later pages fail quietly here; only the first page disables sharing and shows the failed
        // view with a retry that reloads page 1.
        if (page == 1) {// 第一页
            tagActivity.rl_share.setEnabled(false);
            tagActivity.mLoadingView.showFailed(true, errorType);
            tagActivity.mLoadingView.setOnFailedClickListener(new TagRetryClickListener(this));
        }
    }

    @Override
    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
        // The loading indicator is dismissed before one of the states below is shown.
        if (tagActivity.mLoadingView != null) {
            tagActivity.mLoadingView.dismissLoadingView();
        }
        // For ret 404 the server's text is shown as an empty state with a retry; appending ""
        // turns a null text into the string "null".
        if (data.getRet() == 404) {
            tagActivity.mLoadingView.showEmpty(data.getText() + "", true);
            tagActivity.mLoadingView.setOnEmptyClickListener(new EmptyRetryClickListener(this));
            tagActivity.rl_share.setEnabled(false);
        } else if (data.getRet() == 1211) {
            tagActivity.canShare = false;
            tagActivity.rl_share.setEnabled(false);
            tagActivity.mLoadingView.showEmpty(tagActivity.getString(R.string.pai_topic_error), true);
        } else {

            // Any other ret disables sharing on every page, but only page 1 replaces the screen
            // with the failed view.
            tagActivity.rl_share.setEnabled(false);
            if (page == 1) {// 第一页
                tagActivity.mLoadingView.showFailed(true, data.getRet());
                tagActivity.mLoadingView.setOnFailedClickListener(new FailRetryClickListener(this));
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
        if (tagActivity.mLoadingView != null) {
            tagActivity.mLoadingView.dismissLoadingView();
        }
        // The photo button is shown on any success.
        if (tagActivity.icon_pai_photo.getVisibility() != View.VISIBLE) {
            tagActivity.icon_pai_photo.setVisibility(View.VISIBLE);
        }
        // Tabs are only built once; the topic header below is refreshed every time
        if (data.getData().getExt() != null && !tagActivity.tabsBuilt) {

            // The same tabs list is later handed to TabPagerAdapter along with the fragments built
            // from it.
            List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = data.getData().getExt().getTabs();

            //总分享配置
            tagActivity.forumPlateShareEntity = data.getData().getExt().getShare();
            // shareLink copies shareUrl, so both hold the URL from the share configuration.
            if (tagActivity.forumPlateShareEntity != null) {
                tagActivity.shareImage = tagActivity.forumPlateShareEntity.getImage();
                tagActivity.shareUrl = tagActivity.forumPlateShareEntity.getUrl();
                tagActivity.shareLink = tagActivity.shareUrl;

                // Share text is set only when the first head item has type 119 and parses as a
                // topic detail; otherwise shareContent keeps its earlier value.
                if (data.getData().getHead().size()>0 && data.getData().getHead().get(0).getType() == 119) {
                    Pai_Tag_Detail_Entity topicDetailEntity = PaiTagActivity.getInfoFlowEntity(data.getData().getHead().get(0).getData(),Pai_Tag_Detail_Entity.class);
                    if (topicDetailEntity != null) {
                        // An empty share title falls back to a built-in invitation sentence around
                        // the topic title; otherwise the share title is used as it is.
                        if(StringUtils.isEmpty(tagActivity.forumPlateShareEntity.getTitle())){
                            tagActivity.shareContent = "快来参加" + topicDetailEntity.title+"话题";
                        }else{
                            tagActivity.shareContent = tagActivity.forumPlateShareEntity.getTitle()+"";
                        }
                    }
                }
            }

            // Only tab_id 1 and 2 create fragments, which are added in the order the tabs arrive,
            // and any other id adds none. Tab 1 also receives the whole response through
            // TagEntityAction, so its fragment can be fed the data this request already loaded.
            for (ModuleDataEntity.DataEntity.ExtEntity.Tabs tab : tabs) {
                if (tab.getTab_id() == 1) {
                    tagActivity.newFragment = Pai_Topic_NewFragment.newInstance(tagId);
                    tagActivity.newFragment.setDataCallback(new TagEntityAction(this, data));
                    tagActivity.newFragment.setListener(new NewTopicFabListener(this));
                    tagActivity.fragments.add(tagActivity.newFragment);
                }
                if (tab.getTab_id() == 2) {
                    tagActivity.hotFragment = Pai_Topic_HotFragment.newInstance(tagId);
                    tagActivity.hotFragment.setListener(new HotTopicFabListener(this));
                    tagActivity.fragments.add(tagActivity.hotFragment);
                }
            }
            // Pages up to two positions away stay alive, so with the two tab types both fragments
            // are kept while the user switches between them.
            tagActivity.viewpager.setOffscreenPageLimit(2);
            tagActivity.pagerAdapter = tagActivity.new TabPagerAdapter(tagActivity.getSupportFragmentManager(), tagActivity.fragments, tabs);
            tagActivity.viewpager.setAdapter(tagActivity.pagerAdapter);
            tagActivity.tabLayout.setupWithViewPager(tagActivity.viewpager);
            tagActivity.tabLayout.setTabsFromPagerAdapter(tagActivity.pagerAdapter);
            // The page listener is attached after this call, so it does not see this initial
            // selection, and pageNum keeps its value until the user changes pages.
            tagActivity.viewpager.setCurrentItem(0);
            // Each pass through this block adds another listener; the tabsBuilt flag set next
            // keeps the block from running twice.
            tagActivity.viewpager.addOnPageChangeListener(new TabPageChangeListener(this));
            tagActivity.tabsBuilt = true;
        }

        // This block runs on every success, including refreshes after the tabs exist; a head item
        // of type 119 is the only case that enables sharing and fills the header.
        if (data.getData().getHead().size() > 0 && data.getData().getHead().get(0).getType() == 119) {
            Pai_Tag_Detail_Entity topicDetailEntity = PaiTagActivity.getInfoFlowEntity(data.getData().getHead().get(0).getData(),Pai_Tag_Detail_Entity.class);
            // Sharing is enabled as soon as the type matches, even when parsing then yields null.
            tagActivity.rl_share.setEnabled(true);
            if (topicDetailEntity != null) {
                // 设置聊天组
                tagActivity.bindTopicDetail(topicDetailEntity, data.getData().getChat_group());
                // With an empty introduction, the web view and the view above it are hidden, so no
                // blank HTML area is left.
                if (StringUtils.isEmpty(topicDetailEntity.introduce)) {
                    tagActivity.webview.setVisibility(View.GONE);
                    tagActivity.view_webview_top.setVisibility(View.GONE);
                } else {
                    tagActivity.webview.setVisibility(View.VISIBLE);
                    tagActivity.view_webview_top.setVisibility(View.VISIBLE);
                    // The API base URL is used as the base, so relative links in the introduction
                    // resolve against it; appending "" passes a string even when a value is null.
                    tagActivity.webview.loadDataWithBaseURL(ForumPaths.getApiBase() + "", topicDetailEntity.introduce + "", "text/html; charset=UTF-8", null, null);
                }

                tagActivity.topicTitle = tagActivity.getString(R.string.app_name) + "话题 : " + topicDetailEntity.title;
                // Only the exact string "1" counts as followed; "0", any other text, or null gives
                // followState 0.
                tagActivity.followState = "1".equals(topicDetailEntity.is_follow) ? 1 : 0;
                tagActivity.flPaiLike.setVisibility(View.VISIBLE);
                // An unfollowed topic shows the plain unlike icon without tint, and a followed one
                // shows the like icon tinted with the skin's main color.
                if (tagActivity.followState == 0) {
                    tagActivity.ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                    tagActivity.ivTopicLike.clearColorFilter();
                } else {
                    tagActivity.ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                    tagActivity.ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(tagActivity));
                }
            }
        }
    }
}
