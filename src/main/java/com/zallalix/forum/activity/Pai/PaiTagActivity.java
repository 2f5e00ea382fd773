/*
 * Shows the detail screen for one topic tag: a header with a banner, the title, participant
 * avatars and an optional chat group card, an embedded WebView, and a pager of two post-list
 * fragments under a swipe-to-refresh layout. init takes the topic id from the tid query parameter
 * of a VIEW deep link or from the TAG_ID extra. Only when that id is not empty does initViews wire
 * the listeners, configure the WebView and send the tag request, whose response goes to
 * TagRequestCallback. bindTopicDetail fills the header from a Pai_Tag_Detail_Entity and a
 * ChatGroup, while topicId, followState and the share strings are shared by the click handlers,
 * the follow request and shareTopic. The activity registers on the application bus in init and
 * unregisters in onDestroy.
 */
package com.zallalix.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.GroupsActivity;
import com.zallalix.forum.activity.Chat.JoinGroupConfirmActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.pai.PaiFloatEntity;
import com.zallalix.forum.entity.pai.Pai_Tag_Detail_Entity;
import com.zallalix.forum.fragment.pai.Pai_Topic_HotFragment;
import com.zallalix.forum.fragment.pai.Pai_Topic_NewFragment;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.TouchWebView;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.QfConstant;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.event.pai.PaiNewTopicFollowEvent;
import com.cyrofen.base.entity.event.pai.PaiTopicUnFollowEvent;
import com.cyrofen.base.entity.event.webview.CusShareEvent;
import com.cyrofen.base.entity.forum.ForumPlateShareEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ChatGroup;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.GroupUtils;
import com.cyrofen.base.util.WebViewUtils;
import com.cyrofen.base.wedgit.AspectRatioImageView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.cyrofen.base.wedgit.doubleclick.OnDoubleClickListener;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.StringUtils;

import network.ApiClient;

import callback.ApiCallback;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.config2.AppGlobals;

import app.dialog.ForumShareDialog;
import app.dialog.ProgressDialogFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import retrofit2.Call;

import user.UserManager;

public class PaiTagActivity extends BaseActivity {
    /**
     * Intent extra key for the topic id on ordinary launches. init reads it with a default of "",
     * while a VIEW deep link uses the tid query parameter instead.
     */
    public static final String TAG_ID = "tag_id";
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.touch_webview)
    TouchWebView webview;
    @BindView(R.id.icon_pai_photo)
    FloatingActionButton icon_pai_photo;

    @BindView(R.id.view_webview_top)
    View view_webview_top;
    @BindView(R.id.img_arrow)
    ImageView tip_arrow;
    @BindView(R.id.topic_image_bg)
    AspectRatioImageView topic_image_bg;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.img_author)
    ImageView img_author;              //用户头像
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_doubletap)
    DoubleTapRelativeLayout rl_top_doubletap;
    @BindView(R.id.fl_pai_like)
    FrameLayout flPaiLike;

    @BindView(R.id.iv_topic_like)
    ImageView ivTopicLike;
    @BindView(R.id.ll_view_topic_detail)
    LinearLayout ll_view_topic_detail;

    @BindView(R.id.tv_view_operate)
    TextView tv_view_operate;            //更多操作文字
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.top_view)
    LinearLayout top_view;

    @BindView(R.id.ll_topic_detail)
    LinearLayout ll_topic_detail;

    @BindView(R.id.pai_topic_detail)
    LinearLayout pai_topic_detail;
    /**
     * The newest and hottest post lists, which the refresh and double-tap handlers map to pager
     * positions 0 and 1. The swipe handler calls refresh on them directly, while the double-tap
     * handler checks each one for null first.
     */
    public Pai_Topic_NewFragment newFragment;
    public Pai_Topic_HotFragment hotFragment;
    /**
     * Starts as null. init sets it from the deep link or the extras, and sets it to "" if reading
     * the intent throws. Every request, share and navigation here uses it, and an empty value
     * keeps initViews from running.
     */
    public String topicId = null;
    public String subtitle = "";
    public String topicTitle = "";

    /**
     * Share payload that shareTopic reads at click time, so the dialog gets whatever values these
     * fields hold at that moment. Only shareLink starts as null rather than empty.
     */
    public String shareContent = "";
    public String shareImage = "";
    public String shareUrl = "";
    public String shareLink;

    public ForumPlateShareEntity forumPlateShareEntity;

    /**
     * Follow flag toggled by requestFollowTopic. A value of 1 means followed, so a success flips
     * it to 0 and posts an unfollow event, and a value of 0 flips to 1. It is seeded from the
     * pai_follow_topic extra; any other value matches neither branch and stays unchanged.
     */
    public int followState = 0;

    /**
     * Each tap on ll_view_topic_detail flips it, hiding or showing ll_topic_detail and swapping
     * the label and arrow to match.
     */
    public boolean detailExpanded = true;//话题简介是否展开了 默认是true
    public List<BaseFragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    /**
     * When true, back navigation calls finishAndGoToMain instead of finish. For deep links it is
     * set only when this activity is the task root; otherwise it comes from the isGoToMain extra.
     */
    public boolean goToMain = false;
    /**
     * Positions from the caller's list, defaulting to -1. Here they are only echoed back inside
     * the unfollow and follow events that requestFollowTopic posts.
     */
    public int followItemPosition = -1;
    public int newTopicItemPosition = -1;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    /**
     * Created on the first shareTopic call and reused after that. onEvent(CusShareEvent) writes
     * share items into the same instance.
     */
    public ForumShareDialog shareDialog;
    @BindView(R.id.tv_topic_title)
    TextView tv_topic_title;//话题名字
    @BindView(R.id.tv_topic_participate_num)
    TextView tv_topic_participate_num;

    @BindView(R.id.tv_participants_num)
    TextView tv_participants_num;//参与者人数

    @BindView(R.id.ll_participants)
    LinearLayout ll_participants;//参与者布局
    @BindView(R.id.sdv_head_one)
    ImageView sdv_head_one;
    @BindView(R.id.sdv_head_two)
    ImageView sdv_head_two;
    @BindView(R.id.sdv_head_three)
    ImageView sdv_head_thress;
    @BindView(R.id.sdv_head_four)
    ImageView sdv_head_four;
    @BindView(R.id.sdv_head_five)
    ImageView sdv_head_five;

    /**
     * actionDialog is built once in initViews and shown on WebView image long-presses.
     * progressDialog is created lazily on the first follow tap and then reused.
     */
    public ImageLongClickDialog actionDialog;
    public ProgressDialog progressDialog;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.iv_group_head)
    ImageView ivGroupHead;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_fill)
    TextView tvFill;
    @BindView(R.id.iv_join_group)
    ImageView ivJoinGroup;

    /**
     * Join-group icon drawable, loaded in initViews. It is tinted with mainColor when the group
     * has room, and with grayColor when the group is full or a join attempt reports it full.
     */
    public Drawable tintDrawable;
    public int mainColor = Color.parseColor("#15BFFF");
    public int grayColor = Color.parseColor("#FFDCD7D7");

    public FragmentManager fragmentManager;

    public Custom2btnDialog customDialog;

    public boolean tabsBuilt;

    /**
     * Makes getHeardViewPageTabData show the full-screen loading view on its first call only.
     * Later calls leave the current content on screen.
     */
    public boolean isFirstLoad = true;

    /**
     * Checked only when an unfollow succeeds; if it is false, the share button is disabled again.
     */
    public boolean canShare = true;

    /**
     * Sent as the third argument of the tag request, next to the page argument.
     */
    public int pageNum = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks up every @BindView field
        // in the inflated layout.
        setContentView(R.layout.activity_pai_topic_detail);
        ButterKnife.bind(this);
        // Registering only when not already registered avoids a duplicate subscription. onDestroy
        // holds the matching unregister.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        try {
            // Deep-link launch: the id comes from the tid query parameter. goToMain is set only
            // when no other activity sits below this one in the task, and back navigation then
            // calls finishAndGoToMain.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                // A VIEW intent with no data leaves topicId null, and that null then reaches the
                // emptiness check below.
                Uri uri = getIntent().getData();
                if (uri != null) {
                    try {
                        topicId = uri.getQueryParameter("tid");
                    } catch (Exception e) {
                    }
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            } else {
                // If the intent carries no extras, getExtras returns null. The exception that
                // follows is caught below, which leaves topicId as "".
                goToMain = getIntent().getBooleanExtra("isGoToMain", false);
                Bundle extras = getIntent().getExtras();
                topicId = extras.getString(TAG_ID, "");
            }

        } catch (Exception e) {
            topicId = "";
        }
        // 关注相关
        followState = getIntent().getIntExtra("pai_follow_topic", 0);
        // These extras, like pai_follow_topic above, are read on both launch paths. A deep link
        // that lacks them gets the defaults 0 and -1.
        followItemPosition = getIntent().getIntExtra("pai_follo_topic_item_position", -1);
        newTopicItemPosition = getIntent().getIntExtra("pai_new_topic_item_position", -1);

        // With no id, the failure view is shown and initViews is skipped, so no listener, WebView
        // setting or request is set up.
        if (StringUtils.isEmpty(topicId)) {
            mLoadingView.showFailed(true, 0);
        } else {
            initViews();
        }
    }

    /**
     * Sets up the toolbar, dialogs, listeners and WebView, then starts the first tag request. The
     * like button stays hidden and share stays disabled here, and this method does not turn them
     * back on.
     */
    private void initViews() {
        fragmentManager = getSupportFragmentManager();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);

        setSlidrCanBackIsGoMain(goToMain, R.id.pai_topic_detail);
        actionDialog = new ImageLongClickDialog(this);
        flPaiLike.setVisibility(View.GONE);
        rl_share.setEnabled(false);

        // Loaded before any response can arrive, because bindTopicDetail tints this drawable for
        // the join-group icon.
        tintDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_join_group);
        initListener();

        // First request, for page 1 of this topic. TagRequestCallback handles the response
        // asynchronously.
        getHeardViewPageTabData(1, topicId);

        configWebView();
        // Every link the page tries to open is intercepted, and shouldOverrideUrlLoading returns
        // true, so the WebView never navigates by itself. Links that start with the
        // app_name_pinyin string go through UrlRouter; all others open through
        // NavigationUtils.openWebPage.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                try {
                    // Lets the parent intercept touches again once the page has finished loading.
                    // Any exception from the call is ignored.
                    webview.requestDisallowInterceptTouchEvent(false);
                } catch (Exception e) {
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                if (url.startsWith(PaiTagActivity.this.getString(R.string.app_name_pinyin))) {
                    UrlRouter.openLinkWithLogin(PaiTagActivity.this.mContext, url, false);
                } else {
                    NavigationUtils.openWebPage(PaiTagActivity.this.mContext, url, null);
                }

                return true;
            }
        });
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only an image hit shows the dialog, and the topic share info is set before the
                // image is shown. Returning false leaves the long press unconsumed.
                WebView.HitTestResult result = webview.getHitTestResult();
                Logger.log("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());

                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    actionDialog.setShareInfo(topicId, topicTitle, 4);
                    actionDialog.showImage(result.getExtra());//这里的extra就是图片地址
                }
                return false;
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative while it
                // collapses, so pull-to-refresh works only at the top. Example: an offset of -40
                // disables it, and scrolling back to 0 enables it again.
                if (verticalOffset >= 0) {
                    swiperefreshlayout.setEnabled(true);
                } else {
                    swiperefreshlayout.setEnabled(false);
                }
            }
        });

        setUniversalTitle(tvTitle);
    }

    /**
     * Applies the shared WebViewUtils setup first, then overrides single settings. The later
     * setter calls here replace any value initWebView gave the same setting.
     */
    private void configWebView() {
        WebViewUtils.initWebView(webview);

        // Remote WebView debugging is turned on only when AppGlobals.isDebug() is true. The switch
        // is static, so it covers every WebView in the process.
        if (AppGlobals.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = webview.getSettings();

        // Secure pages may load insecure mixed content and JavaScript may open windows. All three
        // kinds of file access are turned off.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // Built-in zoom is allowed, wide view port lets pages use their viewport meta tag, and DOM
        // storage, databases and geolocation are available to page scripts.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Serves the fragments list as pages and the tabs list as their titles, both by the same
     * index, so tabs must hold at least as many entries as fragments. The constructor keeps both
     * lists by reference.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<BaseFragment> fragments;
        public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
            super(fm);
            this.fragments = fragments;
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTab_name();
        }
    }

    /**
     * Round-trips obj through fastjson: obj must be a JSONObject, which is serialized to a string
     * and parsed into clazz. Any other type throws ClassCastException and returns null. A null obj
     * passes the cast but fails on toJSONString, and that NullPointerException is not caught. The
     * cast to T is unchecked, so a mismatch between T and clazz shows up only at the caller.
     */
    public static <T> T getInfoFlowEntity(Object obj, Class clazz) {
        T t = null;
        try {
            JSONObject jsonObject = (JSONObject) obj;
            String jsonObjectJSONString = jsonObject.toJSONString();
            T object = (T) JSON.parseObject(jsonObjectJSONString, clazz);
            t = object;
        } catch (ClassCastException e) {
            t = null;
        }
        return t;
    }

    /**
     * Builds a new two-button dialog on every call. The positive button dismisses it and disables
     * the given icon with the gray tint. The negative button dismisses it and opens
     * GroupsActivity.
     */
    public final void showGroupFullDialog(ImageView icon) {
        customDialog = new Custom2btnDialog(mContext);
        customDialog.getPositiveButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        icon.setEnabled(false);
                        icon.setImageDrawable(DrawableTintUtil.tint(tintDrawable, grayColor));
                    }
                }
        );

        customDialog.getNegativeButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customDialog.dismiss();
                        Intent intent = new Intent(mContext, GroupsActivity.class);
                        startActivity(intent);
                    }

                }
        );
        customDialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

    private void initListener() {

        // Goes through onBackPressed, so the goToMain rule applies to this button too.
        rl_finish.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });

        rl_share.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareTopic();
                    }
                });

        flPaiLike.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Repeated taps within the fast-click window are dropped, so each burst
                        // starts at most one follow request. The progress dialog is created once
                        // and shown before the request; requestFollowTopic dismisses it in onFail
                        // and onAfter.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        if (progressDialog == null) {
                            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
                        }
                        progressDialog.setMessage("正在加载中");
                        progressDialog.show();
                        requestFollowTopic();
                    }
                });
        ll_view_topic_detail.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (detailExpanded) {
                            ll_topic_detail.setVisibility(View.GONE);
                            tv_view_operate.setText(mContext.getString(R.string.plate_expand));
                            ImageLoader.INSTANCE.loadResource(tip_arrow, R.mipmap.icon_topic_expand);
                            detailExpanded = false;
                        } else {
                            ll_topic_detail.setVisibility(View.VISIBLE);
                            tv_view_operate.setText(mContext.getString(R.string.plate_collapse));
                            ImageLoader.INSTANCE.loadResource(tip_arrow, R.mipmap.icon_topic_collapse);
                            detailExpanded = true;
                        }
                    }
                });

        swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only pages 0 and 1 have a refresh target, and any other current page does
                // nothing.
                if (viewpager.getCurrentItem() == 0) {
                    newFragment.refresh();
                } else if (viewpager.getCurrentItem() == 1) {
                    hotFragment.refresh();
                }
            }
        });
        icon_pai_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to LoginActivity. The phone-binding check runs before the
                // picker and again on its result, while the face-auth limit is checked only after
                // files are chosen.
                if (UserManager.getInstance().isLogin()) {
                    if (!BindPhoneUtils.checkBindPhone(mContext, 2)) {
                        return;
                    }
                    if (PaiTagActivity.this.mContext != null) {
                        // Opens the picker for at most 9 files, with upload turned off.
                        PictureSelector.obtain().setMode(-1).setMaxNum(9).
                                setDialogTip(QfConstant.PermissionTips.PermissionTipSetA.tipThree).setScene(QfConstant.PermissionTips.PermissionTipSetD.tipFive).setCustomTag(QfConstant.PermissionTips.PermissionTipSetC.tipTwo).setNeedUpload(false).
                                select(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<FileEntity> fileEntityList) {
                                        if (!BindPhoneUtils.checkBindPhone(mContext, 2)) {
                                            return;
                                        }
                                        if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) return;
                                        // The publish screen gets the picked files and a prefilled
                                        // text of the topic title between hash marks. Example: a
                                        // title shown as Cats gives #Cats#.
                                        Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                        // The cast throws ClassCastException unless the list the
                                        // picker returns implements Serializable.
                                        intent.putExtra("BEFORESELECTLIST", (Serializable) fileEntityList);
                                        //把话题名带出去
                                        intent.putExtra("content", "#" + tv_topic_title.getText().toString() + "#");
                                        mContext.startActivity(intent);
                                    }
                                });

                    }
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        icon_pai_photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    if (!BindPhoneUtils.checkBindPhone(mContext, 2)) {
                        return true;
                    }
                    // Unlike the tap path, the long press checks the face-auth limit before
                    // opening the publish screen, because no picking step comes first.
                    if (FaceAuthLimitUtil.INSTANCE.isLimited(2)) return true;
                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                    //把话题名带出去
                    intent.putExtra("content", "#" + tv_topic_title.getText().toString() + "#");
                    // A long press opens the publish screen in text-only mode, without picking
                    // images first. It returns true, so the press is consumed.
                    intent.putExtra("long_click_publish_text", true);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
                return true;
            }
        });

        rl_top_doubletap.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // Uses the same page mapping as the swipe handler, but checks each fragment for
                // null and calls onPullRefresh instead of refresh.
                if (viewpager.getCurrentItem() == 0) {
                    if (newFragment != null) {
                        newFragment.onPullRefresh();
                    }
                } else if (viewpager.getCurrentItem() == 1) {
                    if (hotFragment != null) {
                        hotFragment.onPullRefresh();
                    }
                }
            }
        });
    }

    /**
     * page and tagId are both sent to the service and passed to TagRequestCallback along with this
     * activity. Example: the first call, from initViews, shows loading and clears isFirstLoad, so
     * any later call skips showLoading.
     */
    public void getHeardViewPageTabData(int page, String tagId) {
        if (isFirstLoad) {
            mLoadingView.showLoading(true);
            isFirstLoad = false;
        }

        ApiClient.getInstance().create(PaiService.class).getPaiTagNewList(page, tagId, pageNum).enqueue(new TagRequestCallback(this, tagId, page));
    }


    public void setRefeshing(boolean isRefreshing) {
        // Callers may call this at any time; a null layout is ignored.
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(isRefreshing);
        }
    }

    /**
     * Builds a new ShareEntity from the current topic and share fields on each tap, so values set
     * after the dialog was created are still used. The numeric constants are passed as they are.
     */
    public final void shareTopic() {
        if (shareDialog == null) {
            shareDialog = new ForumShareDialog.Builder(mContext, 4).build();
        }
        ShareEntity shareEntity = new ShareEntity(topicId, topicTitle, shareUrl, shareContent, shareImage, 4, 0, 0, 1, shareLink);
        LocalShareEntity localEntity = new LocalShareEntity(shareUrl, null);
        shareDialog.showShareWithImages(shareEntity, localEntity, null);
    }


    /**
     * 关注话题
     */
    public final void requestFollowTopic() {
        // The same endpoint is called whether following or unfollowing, and the screen decides
        // which one happened from followState as it stood before the call. Example: with
        // followState 1, a success posts PaiTopicUnFollowEvent(followItemPosition), sets the state
        // to 0 and shows the unliked icon. It then posts
        // PaiNewTopicFollowEvent(newTopicItemPosition, 0).
        ApiClient.getInstance().create(PaiService.class).requestPaiTopicFollow(topicId).enqueue(new ApiCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                String hintMessage = "";
                if (followState == 1) {
                    MyApplication.getBus().post(new PaiTopicUnFollowEvent(followItemPosition));
                    followState = 0;
                    if (!canShare) {
                        rl_share.setEnabled(false);
                    }
                    ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                    ivTopicLike.clearColorFilter();
                    hintMessage = "取消关注成功";
                } else if (followState == 0) {
                    followState = 1;
                    ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                    ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    hintMessage = "关注成功";
                }

                // Posted after either branch with the updated state. For a state that is neither 0
                // nor 1, it carries the old value, and the toast text is empty.
                MyApplication.getBus().post(new PaiNewTopicFollowEvent(newTopicItemPosition, followState));

                Toast.makeText(PaiTagActivity.this, hintMessage, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable error, int code) {
                // isShowing is checked so that a dismiss already done here or in onAfter is not
                // repeated.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // A non-success ret changes neither followState nor the icon.
            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {

            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onDestroy() {
        // Matches the register in init, including the case where the id was empty and initViews
        // was skipped.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEvent(PaiFloatEntity paiFloatEntity) {
        boolean isScrollUp = paiFloatEntity.isScrollUp();
    }

    public void onEvent(CusShareEvent cusShareEvent) {
        List<CusShareEntity> list = cusShareEvent.getList();
        // shareDialog is created lazily in shareTopic. This event assumes sharing has already been
        // opened once; before that, shareDialog is null.
        shareDialog.setShareItems(list);
        shareDialog.setWebView(null);
    }

    /**
     * Fills the header from the detail entity and the optional chat group. Concatenating with ""
     * turns a null title or description into the text null instead of throwing.
     */
    public final void bindTopicDetail(Pai_Tag_Detail_Entity topicListBean, ChatGroup group) {
        tv_topic_title.setText("" + topicListBean.title);
        tv_topic_participate_num.setText("" + topicListBean.desc);
        // The ratio is width over height, parsed through strings: a width of 750 and a height of
        // 375 give 2.0. A missing field becomes the text null, which makes Float.valueOf throw
        // NumberFormatException.
        topic_image_bg.setAspectRatio(Float.valueOf("" + topicListBean.banner_w) / Float.valueOf("" + topicListBean.banner_h));
        // The placeholder and the error state use the same color resource, so loading and a failed
        // load look alike.
        ImageOptions.Builder optionsBuilder = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
        optionsBuilder.errorId = R.color.color_c3c3c3;
        optionsBuilder.errorDrawable = null;
        ImageLoader.INSTANCE.loadUrlWith(topic_image_bg, topicListBean.banner + "", optionsBuilder.build());

        //话题参与人数
        if (topicListBean.user != null) {
            tv_participants_num.setText("" + topicListBean.user.user_num);
        }
        // A missing group or a gid of 0 hides the group card, and none of its views or listeners
        // are set.
        if(group==null||group.getGid()==0){
            llChat.setVisibility(View.GONE);
        }else {
            llChat.setVisibility(View.VISIBLE);
            AvatarLoader.loadAvatar(ivGroupHead, Uri.parse(group.getCover()));
            tvGroupName.setText(group.getName());
            tvGroupDesc.setText(group.getDesc());
            // An is_max of 1 marks the group as full: the full label shows, and the join icon is
            // grayed and disabled. Any other value enables the icon with mainColor.
            if (group.getIs_max() == 1) {
                tvFill.setVisibility(View.VISIBLE);
                ivJoinGroup.setImageDrawable(DrawableTintUtil.tint(tintDrawable, grayColor));
                ivJoinGroup.setEnabled(false);
            } else {
                tvFill.setVisibility(View.GONE);
                ivJoinGroup.setImageDrawable(DrawableTintUtil.tint(tintDrawable, mainColor));
                ivJoinGroup.setEnabled(true);
            }
            // Tapping the card opens the join confirmation screen for this gid. The icon goes
            // straight to GroupUtils.jumpToGroupChat, whose groupFull callback grays and disables
            // the icon and shows the same message as showGroupFullDialog.
            llChat.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, JoinGroupConfirmActivity.class);
                            intent.putExtra("gid", group.getGid());
                            startActivity(intent);
                        }
                    }
            );

            ivJoinGroup.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GroupUtils.jumpToGroupChat(mContext, group.getGid(), String.valueOf(group.getIm_group_id()), group.getName(), group.getCover(), new GroupUtils.GroupFullListener() {
                                @Override
                                public void groupFull() {
                                    ivJoinGroup.setEnabled(false);
                                    ivJoinGroup.setImageDrawable(DrawableTintUtil.tint(tintDrawable, grayColor));
                                    Toast.makeText(mContext, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
                                }

                            });
                        }
                    }
            );

        }


        // At most five participant avatars are shown. The slots past the list size are set
        // INVISIBLE rather than GONE, so the row keeps its width. This check guards user for null,
        // as do the participant count and the owner reads.
        if (topicListBean.user != null && topicListBean.user.user_list.size() != 0) {

            ll_participants.setVisibility(View.VISIBLE);
            if (topicListBean.user.user_list.size() == 1) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.INVISIBLE);
                sdv_head_thress.setVisibility(View.INVISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarLoader.loadAvatar(sdv_head_one, Uri.parse("" + topicListBean.user.user_list.get(0).avatar));

            } else if (topicListBean.user.user_list.size() == 2) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.INVISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarLoader.loadAvatar(sdv_head_one, Uri.parse("" + topicListBean.user.user_list.get(0).avatar));
                AvatarLoader.loadAvatar(sdv_head_two, Uri.parse("" + topicListBean.user.user_list.get(1).avatar));


            } else if (topicListBean.user.user_list.size() == 3) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarLoader.loadAvatar(sdv_head_one, Uri.parse("" + topicListBean.user.user_list.get(0).avatar));
                AvatarLoader.loadAvatar(sdv_head_two, Uri.parse("" + topicListBean.user.user_list.get(1).avatar));
                AvatarLoader.loadAvatar(sdv_head_thress, Uri.parse("" + topicListBean.user.user_list.get(2).avatar));


            } else if (topicListBean.user.user_list.size() == 4) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.VISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarLoader.loadAvatar(sdv_head_one, Uri.parse("" + topicListBean.user.user_list.get(0).avatar));
                AvatarLoader.loadAvatar(sdv_head_two, Uri.parse("" + topicListBean.user.user_list.get(1).avatar));
                AvatarLoader.loadAvatar(sdv_head_thress, Uri.parse("" + topicListBean.user.user_list.get(2).avatar));
                AvatarLoader.loadAvatar(sdv_head_four, Uri.parse("" + topicListBean.user.user_list.get(3).avatar));

            } else if (topicListBean.user.user_list.size() >= 5) {


                // Example: a list of 7 users lands here, and the first five avatars load; entries
                // 5 and 6 are never read.
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.VISIBLE);
                sdv_head_five.setVisibility(View.VISIBLE);
                AvatarLoader.loadAvatar(sdv_head_one, Uri.parse("" + topicListBean.user.user_list.get(0).avatar));
                AvatarLoader.loadAvatar(sdv_head_two, Uri.parse("" + topicListBean.user.user_list.get(1).avatar));
                AvatarLoader.loadAvatar(sdv_head_thress, Uri.parse("" + topicListBean.user.user_list.get(2).avatar));
                AvatarLoader.loadAvatar(sdv_head_four, Uri.parse("" + topicListBean.user.user_list.get(3).avatar));
                AvatarLoader.loadAvatar(sdv_head_five, Uri.parse("" + topicListBean.user.user_list.get(4).avatar));


            }
        } else {
            ll_participants.setVisibility(View.GONE);
        }

        //点击进入参与列表页面
        ll_participants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set even when the participant row is hidden, and the topic id is
                // sent as a string under topicId.
                Intent intent = new Intent(mContext, PaiParticipateListActivity.class);
                intent.putExtra("topicId", "" + topicId);
                mContext.startActivity(intent);
            }
        });

        //跳转个人信息
        if (topicListBean.user != null && topicListBean.user.owner != null) {
            // Without an owner, img_author keeps the image and listener it had before. The uid is
            // read again from the same entity at click time.
            AvatarLoader.loadAvatar(img_author, Uri.parse("" + topicListBean.user.owner.getAvatar()));
            img_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + topicListBean.user.owner.getUid());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
