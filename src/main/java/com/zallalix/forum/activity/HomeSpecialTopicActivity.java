/*
 * Shows a special-topic screen for a numeric sid and hosts HomeSpecialTopicFragment as its
 * content. The sid comes from a VIEW intent's URI query or an int extra. Startup checks a stored
 * read timestamp to decide whether the interstitial ad may show, then requests the topic's ads;
 * the content fragment is loaded only from that request's onAfter callback. dispatchAd prefers the
 * full-screen open ad, whose callbacks either show the index ad at once or defer it to onResume.
 * Bus events set the toolbar title and share button, or reload ads and content.
 */
package com.zallalix.forum.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import network.ApiClient;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.home.HomeSpecialTopicFragment;
import com.zallalix.forum.newforum.widget.FullAdWeight;
import com.zallalix.forum.wedgit.specialtopic.SpecialTopicSharePostDialog;
import com.cyrofen.base.apiservice.HomeService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.base.fragment.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.TopicAdEntity;
import com.cyrofen.base.entity.cloudad.AdContentEntity;
import com.cyrofen.base.entity.cloudad.SmartCloudAdEntity;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.miterix.dbhelper.model.NewReadEntify;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.MainHandler;

import callback.ApiCallback;

import app.config.AppConfig;
import app.dialog.ForumShareDialog;
import app.entity.ModuleDataHolder;
import app.entity.SpecialTopicRefreshEvent;
import app.data.DataStore;
import app.util.date.DateUtils;

import json.JsonParser;

import java.util.Date;

import retrofit2.Call;

/**
 * 专题页
 */
public class HomeSpecialTopicActivity extends BaseActivity {
    public static final String TAG = "HomeSpecialTopicActivit";
    /**
     * When true, back finishes and opens the main screen instead of only finishing; for VIEW
     * intents it follows isTaskRoot rather than the extra.
     */
    public boolean goToMain = false;
    public Toolbar toolbar;
    public TextView titleView;
    public RelativeLayout shareLayout;
    /**
     * Stays 0 when no id arrives or parsing fails; it keys the ad request, the fragment, the share
     * id and the read record.
     */
    public int sid;
    /**
     * Built lazily on the first share click and then reused, so its poster option is fixed by the
     * first share entity seen.
     */
    public ForumShareDialog shareDialog;

    /**
     * Empty, so no theme is set through this hook.
     */
    @Override
    public void setAppTheme() {
    }

    /**
     * Must run after init has resolved sid and goToMain, since the swipe-back setup and getAdData
     * read them; the share button stays hidden until a ModuleDataHolder event brings share data.
     */
    private void initView() {
        setSlidrCanBackIsGoMain(goToMain, R.id.home_special_topicLayout);
        toolbar = findViewById(R.id.toolbar);
        shareLayout = findViewById(R.id.rl_share);
        titleView = findViewById(R.id.tv_toolbar_title);
        setBaseBackToolbar(toolbar, "",goToMain);
        setUniversalTitle(titleView);
        shareLayout.setVisibility(View.INVISIBLE);
        getAdData();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_special_topic);
        // Paired with unregister in onDestroy; both onEvent overloads are delivered through this
        // registration.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                // A deep link that starts a new task has nothing behind it, so back must lead to
                // the main screen.
                if (isTaskRoot()) {
                    goToMain = true;
                } else {
                    goToMain = false;
                }
                Uri uri = getIntent().getData();
                if (uri != null) {
                    try {
                        // A missing parameter makes parseInt throw, which is swallowed, leaving
                        // sid at 0.
                        sid = Integer.parseInt(uri.getQueryParameter("sid"));
                    } catch (Exception e) {
                    }
                }
            } else {
                sid = getIntent().getIntExtra("sid", 0);
            }
        }

        // The read record is keyed by the prefix plus sid, so each topic has its own ad interval.
        // Example: an interval of 600000 and a record 900000 ms old gives 900000 > 600000, so the
        // ad may show; the static flag is shared by all instances.
        NewReadEntify newTip = DataStore.findNewReadByTag("专题" + sid);
        if (newTip == null) {
            needShowGloadAd = true;
        } else {
            Date now = new Date();
            if (now.getTime() - newTip.time > (AppConfig.getInstance().getAdInterval())) {
                needShowGloadAd = true;
            } else {
                needShowGloadAd = false;
            }
        }
        initView();
    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Expects getData() and getExt() to be non-null; the title changes only for a non-empty name.
     */
    public void onEvent(ModuleDataHolder dataHolder) {
        ModuleDataEntity.DataEntity dataEntity = dataHolder.getData();
        ForumPlateShareEntity shareEntity = dataEntity.getExt().getShare();
        if (!TextUtils.isEmpty(dataEntity.getExt().getName())) {
            setBaseBackToolbar(toolbar, dataEntity.getExt().getName());
        }
        if (shareEntity != null) {
            shareLayout.setVisibility(View.VISIBLE);
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareDialog == null) {
                        ForumShareDialog.Builder builder = new ForumShareDialog.Builder(mContext, 5);
                        // The poster option is offered only when isHidePoster is 0.
                        builder.hasMakePoster = shareEntity.getIsHidePoster() == 0;
                        shareDialog = builder.build();
                    }
                    ShareEntity shareData = new ShareEntity(sid + "",
                            shareEntity.getTitle(),
                            shareEntity.getUrl(),
                            shareEntity.getDescription(),
                            shareEntity.getImage(),
                            5,
                            0,
                            0,
                            1,
                            shareEntity.getDirect());
                    LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(),
                            null);
                    shareDialog.showShareWithImages(shareData, localShareEntity, null);
                    // 生成海报
                    shareDialog.setCallBack(new ShareActionListener() {
                        @Override
                        public void onMakePoster() {
                            SpecialTopicSharePostDialog postDialog = new SpecialTopicSharePostDialog();
                            // A JSON round trip gives the poster dialog its own deep copy, so
                            // edits to it leave dataEntity untouched.
                            ModuleDataEntity.DataEntity copyDataEntity = JSON.parseObject(JSON.toJSONString(dataEntity),ModuleDataEntity.DataEntity.class);
                            // Uses the top activity rather than this one and casts it, so the top
                            // activity must be a BaseActivity.
                            postDialog.showPoster(((BaseActivity) ActivityStackUtils.getCurrentActivity()), shareData, copyDataEntity);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set when the user opened the full-screen ad's web page; the index ad then shows once on
        // return.
        if (needShowAdOnResume) {
            needShowAdOnResume = false;
            showGlobalAd();
        }
    }

    /**
     * Null until the ad request succeeds; showFullAd and showGlobalAd both dereference it.
     */
    public TopicAdEntity topicAd;
    public boolean needShowAdOnResume;

    public void getAdData() {
        ApiClient.getInstance().create(HomeService.class).topicAds(sid).enqueue(new ApiCallback<BaseEntity<TopicAdEntity>>() {
            @Override
            public void onSuc(BaseEntity<TopicAdEntity> data) {
                topicAd = data.getData();
                dispatchAd(topicAd);
            }

            @Override
            public void onOtherRet(BaseEntity<TopicAdEntity> data, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<TopicAdEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {
                // Created in onAfter rather than onSuc so the content loads whatever the ad
                // result. Lazy loading is off, so the fragment loads data as soon as it is
                // attached.
                BaseLazyFragment fragment = HomeSpecialTopicFragment.newInstance(0, 0, sid, false, null);
                fragment.setLazyLoadEnabled(false);
                loadRootFragment(R.id.fl_content, fragment);
            }
        });
    }

    /**
     * Static, so after one full-screen ad no later topic shows another until a refresh event
     * resets it.
     */
    public static boolean needShowFullAd = true;//是否需要显示开屏广告

    public final void dispatchAd(TopicAdEntity data) {
        // Without an open ad, or once one has been shown, control goes straight to the index ad.
        if (data.getOpen() != null && needShowFullAd) {
            showFullAd();
        } else {
            showGlobalAd();
        }
    }

    public void showFullAd() {
        FullAdWeight fullAdWeight = new FullAdWeight(mContext);
        // The overlay goes on the content view of whatever activity is on top, not necessarily
        // this one.
        ViewGroup group = ActivityStackUtils.getCurrentActivity().findViewById(android.R.id.content);
        group.addView(fullAdWeight);
        fullAdWeight.showAd(topicAd.getOpen());
        // Cleared as soon as the ad is shown, so a repeat dispatch goes to the index ad.
        needShowFullAd = false;
        fullAdWeight.setCallBack(new FullAdWeight.CallBack() {
            @Override
            public void gotoWebView() {
                needShowAdOnResume = true;
            }

            @Override
            public void next() {
                // After a web-page visit the overlay is removed after 1000 ms and onResume shows
                // the index ad. Otherwise it is removed now and the index ad follows directly.
                if (needShowAdOnResume) {
                    MainHandler.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            group.removeView(fullAdWeight);
                        }
                    }, 1000);
                } else {
                    group.removeView(fullAdWeight);
                    showGlobalAd();
                }
            }
        });
    }

    public QfAdEntity qfAd = null;
    public GdtAdEntity gdtAd = null;
    public QfAdEntity cloudAd = null;
    /**
     * Set only in init from the read record, and static like needShowFullAd.
     */
    public static boolean needShowGloadAd = false;//是否需要显示广告

    public void showGlobalAd() {
        // Stops when there is no index ad or the topic's interval has not passed.
        if (topicAd.index == null) {
            return;
        }
        if (!needShowGloadAd) {
            return;
        }
        if (topicAd.index != null) {
            // The type picks how index data is parsed; types 500 and 501 only fill fields, then
            // fall through to the shared tail below the switch.
            switch (topicAd.index.getType()) {
                case 500: //自有广告
                    QfAdEntity qfAd = JsonParser.parseObject(topicAd.index.getData(), QfAdEntity.class);
                    // Needs a non-null first attachment and the current time within start and
                    // expiry; otherwise the field keeps its earlier value.
                    if (qfAd != null && qfAd.getAttach() != null && qfAd.getAttach().size() > 0 && qfAd.getAttach().get(0) != null) {
                        //如果广告没有过期
                        if (DateUtils.isNowBetween(qfAd.getStart_at(), qfAd.getExpire_at())) {
                            this.qfAd = qfAd;
                        }
                    }
                    break;
                case 501: //腾讯广告
                    GdtAdEntity gdtAd = JsonParser.parseObject(topicAd.index.getData(), GdtAdEntity.class);
                    // Both ids must be non-empty, otherwise gdtAd stays as it was.
                    if (gdtAd != null && !TextUtils.isEmpty(gdtAd.getAndroid_ad_id()) && !TextUtils.isEmpty(gdtAd.getAndroid_media_id())) {
                        this.gdtAd = gdtAd;
                    }
                    break;
                // This branch returns without reaching the tail, so the read record and
                // setAdContent happen only inside the loader callbacks; a zero position type loads
                // nothing at all.
                case 510: //云控广告
                    SmartCloudAdEntity cloudData = JsonParser.parseObject(topicAd.index.getData(), SmartCloudAdEntity.class);
                    if (cloudData != null && cloudData.getPosition_type() != 0) {
                        CloudAdUtils.INSTANCE.loadAdContent(cloudData.getPosition_type(), 1, new CloudAdUtils.CloudDataObserver() {
                            @Override
                            public void update(AdContentEntity adContentEntity) {
                                if (adContentEntity == null) {
                                    return;
                                }

                                // Content with img_show_type 0 is dropped and nothing is recorded.
                                if (adContentEntity.getImg_show_type() != 0) {
                                    cloudAd = CloudAdUtils.INSTANCE.buildQfAdEntity(cloudData, adContentEntity);
                                    if (cloudAd != null) {
                                        cloudAd.setAdContentType(1);
                                    }
                                    if (cloudAd != null) {
                                        // The timestamp is written only when an ad is handed over,
                                        // so a failed load does not restart the interval.
                                        DataStore.upsertNewRead("专题" + sid);
                                        setAdContent(HomeSpecialTopicActivity.this.qfAd, cloudAd, HomeSpecialTopicActivity.this.gdtAd);
                                    }
                                }
                            }

                            @Override
                            public void loadFail() {

                            }

                            @Override
                            public void loadEmpty() {
                                // Clears gdtAd, but still records the read and passes whatever
                                // qfAd and cloudAd hold.
                                HomeSpecialTopicActivity.this.gdtAd = null;
                                DataStore.upsertNewRead("专题" + sid);
                                setAdContent(HomeSpecialTopicActivity.this.qfAd, cloudAd, HomeSpecialTopicActivity.this.gdtAd);
                            }
                        });
                    }
                    // 云控广告在回调中展示
                    return;
            }
        }
        // Reached for types 500 and 501 and for unknown types; setAdContent is called even when
        // every ad field is null.
        DataStore.upsertNewRead("专题" + sid);
        setAdContent(qfAd, cloudAd, gdtAd);
    }

    public void onEvent(SpecialTopicRefreshEvent refreshEvent) {
        // Re-enables the full-screen ad and requests again; onAfter then loads a fresh content
        // fragment into the same container.
        needShowFullAd = true;
        getAdData();
    }

    @Override
    public boolean shouldShowGlobalAd() {
        return false;
    }
}
