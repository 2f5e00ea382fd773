package com.zallalix.forum.activity.Forum;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.ViewCountManager;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.PostBottomRedPacket;
import com.zallalix.forum.wedgit.cropscreenshare.CropScreenShareDialog;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.postview.NewSharePosterView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.LoginEvent;
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.CloudAdUtils;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ForumShareDialog;

import webview.IWebview;
import webview.WebViewHolder;

import poster.PosterMaker;

import posterlistener.PosterCallback;

import app.entity.StringTriple;
import webevent.WebviewLoginEvent;

import screenshot.ScreenshotHelper;

import config.ShareConfig;

import track.TrackSDKHolder;

import player.PlayerManager;

import pageview.PageViewTracker;

import user.UserManager;

import web.bridge.WebJsBridge;

import article.ArticleEvent;

import ad.AdRewardEvent;

import app.model2.TagUrl;

public class SystemPostActivity extends BaseActivity {

    public WapAppInterface wapInterface;
    public WebView webView;
    public String postId = null;
    public String postDetailId;
    public String coverUrl, coverUrl2;
    public String lastReplyId = "0";
    public String postTitle;
    public int commentCount = 0;
    public int likeTotal = 0;
    public int userId;
    public String forumName;
    public WebViewHolder fullScreenVideoHelper;
    public String authorText;
    public FrameLayout webContainer;
    public int currentPage;
    public int pageCount;
    public ForumShareDialog shareDialog;
    public PhoneBindNavigator postShareDialog;
    public ShareEntity shareEntity;
    public String shareAuthor;
    public int viewCount;
    public WxParams wxParams;
    public boolean isFavorite = false;
    public boolean isDirty = false;
    public int clickCount = 0;
    public int firstPage = 0;
    public boolean interactionsEnabled = false;
    public PosterMaker posterMaker;
    public int currentPage2 = 1;
    public int lastPosition = 0;

    public Handler handler = new Handler();
    public int likeStatus;

    public String forumName2;
    public int commentTotal;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public boolean fullscreen = false;

    public String adUrl;

    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public String content;
    public long lastClickTime = 0L;
    public String pageLink;
    public boolean firstResume = true;
    public int forumId;
    public float density;
    public ImageLongClickDialog loadingDialog2;
    public ImageView imageView;
    public String baseUrl;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    public ScreenshotHelper emojiHelper;
    public boolean adShown = false;
    public PaiPublishZhuanFaEntity repostEntity;
    public boolean isWebLoaded = false;
    public int sharePosterType;
    public long startTime;
    public String defaultText = "";

    @Override
    public void init(Bundle savedInstanceState) { // 初始化视图
        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_systempost);
        ButterKnife.bind(this);
        setSlideBack();
        loadingDialog2 = new ImageLongClickDialog(mContext);

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) { // 通过scheme启动
            Uri uri = getIntent().getData();
            if (null != uri) {
                try {
                    if (isTaskRoot()) {//当前activity为该task启动的第一个activity时始终跳转到mainActivity
                        isFavorite = true;
                    } else if (ActivityStackUtils.needStartMainActivity()) {
                        isFavorite = true;
                    } else {
                        isFavorite = false;
                    }
                    postId = "" + uri.getQueryParameter("tid");
                    lastReplyId = "" + uri.getQueryParameter("replyid");
                } catch (Exception e) {
                    postId = "";
                }
            }
        } else {
            try {
                postId = "" + getIntent().getExtras().getString("tid", "");
                lastReplyId = "" + getIntent().getExtras().getString("reply_id", "0");
                currentPage2 = getIntent().getExtras().getInt("target_page", 1);
                lastPosition = getIntent().getExtras().getInt("point", 0);
                isDirty = getIntent().getExtras().getBoolean("toComment", false);
                LogUtils.e("reply_id", lastReplyId + "");
                LogUtils.e("reply_id", "reply_id==>" + lastReplyId);
                isFavorite = getIntent().getBooleanExtra("isGoToMain", false);
            } catch (Exception e) {
            }
        }

        webContainer = findViewById(R.id.web_layout);
        if (!StringUtils.isEmpty(postId)) { // 检查帖子ID是否有效
            baseUrl = System.currentTimeMillis() + postId;
            initView();
            LoadingView loadingView = this.mLoadingView;
            if (loadingView != null) {
                loadingView.showLoading(true);
            }

            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isUpdated) {
                    rebuildWebview(SystemPostActivity.this);
                }
            });
        }

        int tidNew = Integer.parseInt(postId);
        PageViewTracker.recordVisit(tidNew);// 记录页面访问
    }

    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeDifference = time - lastClickTime;
        lastClickTime = time;
        // 如果点击时间差小于等于1000毫秒，认为是快速点击
        return timeDifference <= 1000;
    }

    public final void shareToPlatform() {
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (postShareDialog == null) {
                postShareDialog = new PhoneBindNavigator(mContext,1);
            }
            shareEntity = new ShareEntity("" + postId, "" + postDetailId, "" + shareAuthor, "" + authorText, "" + coverUrl2, 0,
                    likeTotal, commentCount, currentPage, "" + postTitle, ShareConfig.getUrl(ShareConfig.SHARE_KEY) + postId, forumName, wxParams);
            postShareDialog.show(shareEntity, repostEntity);
        } catch (Exception e) {
        }
    }

    public final void generatePoster(WebView webView) {
        if (this.posterMaker == null) {
            PosterMaker.Builder builder = new PosterMaker.Builder(this);
            builder.webView = webView;
            builder.includeAll = true;
            builder.maxPages = 10;
            builder.callback = (PosterCallback) (new PosterCallback() {
                public void onStart() {
                }

                public void onPosterReady(Bitmap bitmap, boolean isLong) {
                    pbPoster.setVisibility(View.GONE);
                    handleBitmap(bitmap);
                    LogUtils.e("cost_time_pic_merg", System.currentTimeMillis() + "");
                    webView.scrollTo(0, 0);
                }

                public void onFail(int code, String message) {
                    pbPoster.setVisibility(View.GONE);
                }
            });
            this.posterMaker = new PosterMaker(builder);
        }

        this.posterMaker.start();
    }


    /**
     * 开启截图监听
     */
    public final void startScreenShotListen() {
        this.emojiHelper = ScreenshotHelper.get(mContext);
        if (!isWebLoaded && emojiHelper != null) {
            this.emojiHelper.setCallback(new ScreenshotHelper.Callback() {
                public void onScreenshot(String fileName) {
                    if (SystemPostActivity.getLoadState2(SystemPostActivity.this) == 0) {
                        Toast.makeText(SystemPostActivity.getListContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                    } else {
                        ShareEntity shareEntity = new ShareEntity("" + postId, "" + getDisplayName(), "" + shareAuthor, "" + authorText, "" + coverUrl2, 0,
                                likeTotal, commentCount, currentPage, "" + postTitle, ShareConfig.getUrl(ShareConfig.SHARE_KEY) + postId, forumName, wxParams);
                        CropScreenShareDialog cropScreenShareDialog = new CropScreenShareDialog();
                        cropScreenShareDialog.showFor((BaseActivity) ActivityStackUtils.getTopActivity(), fileName, shareEntity);
                    }
                }
            });
            this.emojiHelper.start();
            this.isWebLoaded = true;
        }
    }


    public void loadShareWeb(String url) {
        NewSharePosterView view=new NewSharePosterView();
        view.initFromWebUrl(url, shareEntity, sharePosterType == 1);
        view.showPoster(this);
    }

    /**
     * 系统帖子上报内容详情埋点
     */
    public final void reportContentDetail() {
        UmengContentDetailEntity entity = new UmengContentDetailEntity();
        entity.setUM_Key_Content_id(postId); // id
        UserManager userInfo = UserManager.getInstance();// 判断是否登录
        if (userInfo.isLogin()) {
            entity.setUM_Key_User_ID(userInfo.getUid());
            entity.setUM_Key_User_Level("0");
        }
        entity.setUM_Key_Content_Type("帖子");// 内容类型
        entity.setUM_Key_Content_forum(String.valueOf(forumId));// 所属版块
        entity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime); // 停留时间
        entity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);// 停留时间
        AdStatisticsUtils.trackContentDetail(mContext, entity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle args;
        if (requestCode != 564) {
            if (requestCode == 621 && data != null) {
                args = data.getExtras();
                String name = args.getString("poi_name");
                String latitude = args.getString("latitude", "");
                String longtitude = args.getString("lontitude",  "");
                String callBackName = args.getString("jsCallbackName", "");
                if (!TextUtils.isEmpty(callBackName)) {
                    if (name.equals("显示位置")) {
                        JSON json = JsonUtils.singleJson("error", "未选择位置");
                        WebJsBridge.callJsCallback(getIWebview(), 2, json.toString(), callBackName);
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("address", name);
                        jsonObject.put("latitude", latitude);
                        jsonObject.put("lontitude", longtitude);
                        WebJsBridge.callJsCallback(getIWebview(), 1, jsonObject.toString(), callBackName);
                    }
                }
            }
        } else if (resultCode == -1) {
            GiftDialog giftDialog = new GiftDialog();
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(1);
            giftSourceEntity.setToUid(this.userId);
            giftSourceEntity.setTargetId(this.userId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
        }



    }

    public void onBackPressed() {
        if (this.frame_full_video != null && this.frame_full_video.getVisibility() == View.VISIBLE) {
            if (this.customViewCallback != null) {
                this.customViewCallback.onCustomViewHidden();
            }
            fl_all.setVisibility(View.VISIBLE);
            this.frame_full_video.removeAllViews();
            this.frame_full_video.setVisibility(View.GONE);
        } else if (this.isFavorite) {
            this.finishAndGoToMain();
        } else {
            this.finish();
        }
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            this.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onDestroy() {
        try {
            int duration = (int)((System.currentTimeMillis() - startTime) / 1000L);
            TrackSDKHolder.getProviderOrDefault().newsInfoVisitV2(String.valueOf(UserManager.getInstance().getUid()), postId, postDetailId, "", "1", "" + UrlRouter.getVersionName(), duration, "4", "" + System.currentTimeMillis() / 1000L, "", "");
            this.saveScrollState();
            MyApplication.getBus().unregister(this);
            ViewGroup decorView = (ViewGroup)this.getWindow().getDecorView();
            decorView.removeAllViews();

            if (this.rel_root != null && webContainer != null) {
                if (webView != null) {
                    webView.destroy();
                }
                this.getIWebview().release();
                fullScreenVideoHelper = null;
                webContainer.setVisibility(8);
                webContainer.removeAllViews();
                this.rel_root.removeView(webContainer);
                webContainer = null;
            }

            this.handler.removeCallbacksAndMessages((Object)null);
            reportContentDetail();
            PlayerManager.getInstance().release();
            PlayerManager.getInstance().clear();
            ViewCountManager.getInstance().stop();
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    @Deprecated
    public void onEvent(ArticleEvent event) {
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.firstResume) {
            this.firstResume = false;
        } else {
            postBottomRedPacket.getReplyPackageTaskInfo();
        }

        if (this.fullscreen) {
            PlayerManager.getInstance().resume();
            PlayerManager.getInstance().setHostVisible(true);
            this.fullscreen = false;
        }
    }

    public void onStop() {
        super.onStop();
    }

    public void setAppTheme() {
        this.getWindow().setFormat(-3);
        this.requestWindowFeature(1);
        this.getWindow().setFlags(16777216, 16777216);
    }

    public void showShareDialog() {
        if (forumId == 0) {
            Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (this.shareDialog == null) {
                this.initShareDialog();
            }

            this.shareEntity = new ShareEntity("" + postId, "" + getDisplayName(), "" + shareAuthor, "" + authorText, "" + coverUrl2, 0,
                    likeTotal, commentCount, currentPage, "" + postTitle, ShareConfig.getUrl(ShareConfig.SHARE_KEY) + postId, forumName, wxParams);
            LocalShareEntity localShareEntity = new LocalShareEntity("" + postId, "" + shareAuthor, 0, forumId, likeTotal, commentCount, "" + coverUrl, viewCount, userId, clickCount == 1, firstPage == 0, null);
            localShareEntity.settTitle(this.getDisplayName());
            if (this.interactionsEnabled) {
                this.shareDialog.showShareWithOptions(true, true, this.shareEntity, localShareEntity, this.getIWebview().getIView().getDrawingCache());
            } else {
                this.shareDialog.showShareWithDetails(this.shareEntity, localShareEntity, this.getIWebview().getIView().getDrawingCache());
            }
        } catch (Exception e) {
        }

    }

    public void stopScreenShotListen() {
        if (this.isWebLoaded && this.emojiHelper != null) {
            this.emojiHelper.stop();
            this.isWebLoaded = false;
        }
    }

    public void onEvent(AdRewardEvent event) {
        if (event != null && baseUrl.equals(event.tag)) {
            adShown = false;
            CloudAdUtils.INSTANCE.sendSignResult(this.getIWebview(), event.code, event.sign, adUrl);
        }
    }

    public void onEvent(TagUrl event) {
        if (event != null && this.baseUrl.equals(event.tag)) {
            SaveImageUtils.checkPermissionAndSave(event.url, new SaveImageUtils.SaveImageListenerCallBack() {
                public void onError(String msg) {
                    Toast.makeText(SystemPostActivity.getSearchContext(SystemPostActivity.this), msg, Toast.LENGTH_SHORT).show();
                }

                public void onSuccess(String savePath) {
                    Toast.makeText(SystemPostActivity.getEditContext(SystemPostActivity.this), "图片保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void onEvent(LoginEvent event) {
        LogUtils.e("onEvent", "收到LoginEvent");
        if (this.webContainer != null) {
            this.resetPagination();
            this.saveScrollState();
            this.ensureSettingsThenLoad();
        }

        this.fullscreen = true;
    }

    private boolean afterShouldOverrideUrlLoading(String url) { // URL跳转处理：电话、应用内链接、其他scheme和网页链接
        LogUtils.e("bbbbb", url + "");
        if (url.startsWith("tel:")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            startActivity(intent);
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.route(mContext, url, false);
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent(mContext, SystemWebviewActivity.class);
            intent.putExtra("url", url);
            intent.addFlags(268435456);
            mContext.startActivity(intent);
        }

        return true;
    }

    public void onEvent(WebviewLoginEvent event) {
        if (event.getTag().equals(this.baseUrl)) {
            LogUtils.e("onEvent", "收到WebviewLoginEvent");
            if (this.webContainer != null && !UserManager.getInstance().isLogin() && !TextUtils.isEmpty(event.getCallbackName())) {
                JSON json = JsonUtils.singleJson("error", "登录失败");
                String script = "javascript:" + event.getCallbackName() + "(0," + json.toString() + ");";
                this.getIWebview().loadUrl(script);
            }

        }
    }

    public void onEvent(QfH5_JumpBindMobileEvent event) {
        if (this.baseUrl.equals(event.getTag())) {
            JSONObject jsonObject = new JSONObject();
            if (event.isBindSuccess()) {
                LogUtils.e("QfH5_JumpBindMobileEvent", "bind success");
                String uid = StringUtil.appendUid(new StringBuilder(), "");
                String userName = "" + UserManager.getInstance().getUserName();
                String face = "" + UserManager.getInstance().getAvatar();
                String deviceId = "" + UrlRouter.getDeviceId();
                String phone = "" + UserManager.getInstance().getPhone();
                jsonObject.put("uid", uid);
                jsonObject.put("etUserName", userName);
                jsonObject.put("face", face);
                jsonObject.put("deviceid", deviceId);
                jsonObject.put("phone", phone);
                WebJsBridge.callJsCallback(this.getIWebview(), 1, jsonObject.toString(), event.getFunctionName());
                this.ensureSettingsThenLoad();
            } else {
                jsonObject.put("error", "绑定手机失败");
                WebJsBridge.callJsCallback(this.getIWebview(), 0, jsonObject.toString(), event.getFunctionName());
                LogUtils.e("QfH5_JumpBindMobileEvent", "bind fail");
            }

        }
    }

    public void onEvent(StringTriple event) {
        LogUtils.e("onCaptureEvent", "收到了onCaptureEvent" + event.getValue());
        if (this.baseUrl.equals(event.getName())) {
            if (!event.getValue().equals("quadalio##1024")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("content", event.getValue());
                WebJsBridge.callJsCallback(this.getIWebview(), 1, jsonObject.toString(), event.getLabel());
            } else {
                JSON json = JsonUtils.singleJson("error", "取消了扫一扫");
                WebJsBridge.callJsCallback(this.getIWebview(), 2, json.toString(), event.getLabel());
            }

        }
    }

}
