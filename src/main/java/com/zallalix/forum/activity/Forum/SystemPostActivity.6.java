package com.zallalix.forum.activity.Forum;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import callback.ApiCallback;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.js.system.SystemCookieUtil;
import com.zallalix.forum.webviewlibrary.WebViewHelper;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.dialog.PhotoDialog;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.basesetting.BaseSettingObserver;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import app.data.DataStore;
import database.DaoSessionManager;
import app.dialog.ProgressDialogFactory;
import helper.WebPageHelper;
import app.prinevo.PrineVoHolder;
import network.ApiClient;
import retrofit2.Call;
import app.dialog.ForumShareDialog;
import user.UserManager;

import java.net.MalformedURLException;
import java.net.URL;

public class SystemPostActivity extends BaseActivity  {

    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_video_back)
    ImageView imvVideoBack;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    public JsReplyView jsReplyView;
    public int authorId;
    public String authorNick;
    public boolean interactionsEnabled = false;
    public boolean isFirstLoad = true;
    public ReplyConfig replyConfig;
    public String content;

    public String forumName2;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public IX5WebChromeClient.CustomViewCallback customViewCallback2;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;



    public ForumShareDialog shareDialog;
    public ProgressDialog progressDialog;

    public PhotoDialog fileChooseDialog;

    public ImageView imageView;
    public ImageLongClickDialog loadingDialog2;
    public FrameLayout webContainer;
    public WapAppInterface wapAppInterface;
    public WebPageHelper webPageHelper;
    public View fullscreenView;


    public int clickCount = 0;
    public Handler handler = new Handler();
    public boolean fullscreen;

    public String postId = null;
    public String lastReplyId = "0";
    public String pageLink;
    public String shareTitle;
    public String shareImage;
    public String shareUrl;
    public String shareContent;
    public String replyContent;
    public String extraInfo = "";
    public boolean isDirty = false;
    public boolean hasMoreData = false;
    public boolean canLoadMore = true;
    public boolean pageLoaded = false;
    public boolean replySent = false;
    public boolean scrollRestored = false;
    public boolean destroyed = false;
    public int currentPage = 0;
    public int totalPage = 0;
    public int scrollTop = 0;
    public int contentHeight = 0;
    public int lastReplyFloor;
    public int replyType;
    public long enterTime;
    public long startTime = 0L;

    public boolean savedFitsSystemWindows;
    public int pageCount2;


    /**
     * Hides the page's custom view and moves it into the full-screen frame. The root layout's
     * fitsSystemWindows flag and top padding are saved first, so that leaving full screen can
     * restore them.
     */
    public final void enterFullscreenVideo(View view) {
        // On WebViewHelper.isSpecialModel() devices, an explicit back button is shown that leaves
        // full-screen video.
        if (WebViewHelper.isSpecialModel()) {
            imvVideoBack.setVisibility(View.VISIBLE);
            imvVideoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitFullScreen();
                }
            });
        }


        fullscreenView = view;
        view.setVisibility(View.GONE);

        // 保存根布局原始状态
        savedFitsSystemWindows = rel_root.getFitsSystemWindows();
        // The top padding is stored in pageCount2. This value must be read before the padding is
        // zeroed below, or it is lost.
        pageCount2 = rel_root.getPaddingTop();

        // Turning off fitsSystemWindows and clearing the padding lets the video reach the screen
        // edges instead of stopping under the status bar.
        rel_root.setFitsSystemWindows(false);
        rel_root.setPadding(0, 0, 0, 0);



        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        // Clearing the container first keeps at most one full-screen view inside it, even if this
        // is called again before exiting.
        frameFullVideoContent.removeAllViews();

        frameFullVideoContent.addView(view);

        frame_full_video.setVisibility(View.VISIBLE);

        // The normal page content is hidden while the video frame is shown.
        fl_all.setVisibility(View.GONE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Returning true tells the WebView that the chooser was handled here, so the callback must
     * later be answered by the dialog. The dialog is created lazily on first use and reused after
     * that.
     */
    public final boolean openFileChooser(android.webkit.ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>","执行了");
        if (fileChooseDialog == null) {
            initFileChooseDialog();
        }
        fileChooseDialog.prepareFileChooser(filePathCallback, fileChooserParams);
        fileChooseDialog.show();
        return true;
    }

    /**
     * This is the X5 WebView counterpart of openFileChooser. It shares the same dialog but uses
     * the legacy preparation path.
     */
    public final boolean openFileChooserX5(ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        LogUtils.e("onShowFileChooser==>","执行了");
        if (fileChooseDialog == null) {
            initFileChooseDialog();
        }
        fileChooseDialog.prepareLegacyFileChooser(filePathCallback, fileChooserParams);
        fileChooseDialog.show();
        return true;
    }

    /** 按每页 10 条计算页数，至少 1 页 */
    public final int getPageCount(int count) {
        // A count of zero still reports one page.
        if (count == 0) {
            return 1;
        }
        // This is ceiling division by 10. For example, 25 gives 2 + 1 = 3 and 20 gives 2 + 0 = 2.
        // Negative counts give zero or a negative page count.
        return count / 10 + (count % 10 <= 0 ? 0 : 1);
    }

    public final void jumpToReward() {
        // This invokes a JavaScript function defined by the loaded page. It has no effect if the
        // page does not define it.
        getIWebview().loadUrl("javascript:client_reward_jump()");
    }

    public final void toggleSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
 
    public String postDetailId;
    public int forumId;
    public String forumId2;
    public WxParams wxParams;
    public int commentTotal;
    public int commentCount2;

    public final void adjustButtonWidths() {

        // 取 (屏幕宽度 - 43dp) 的 41.55%，再平均分成三份
         float itemWidth = (DensityUtils.getScreenWidth(this)-DensityUtils.dp2px(mContext,43)) * 0.41551247f / 3;

        // 设置每个按钮的宽度
        ViewGroup.LayoutParams paramsReply = post_comment.getLayoutParams();
        paramsReply.width = (int) itemWidth;
        post_comment.setLayoutParams(paramsReply);
        ViewGroup.LayoutParams paramsLike = rl_forum_detail_like.getLayoutParams();
        paramsLike.width = (int) itemWidth;
        rl_forum_detail_like.setLayoutParams(paramsLike);
        ViewGroup.LayoutParams paramsShare = post_share.getLayoutParams();
        paramsShare.width = (int) itemWidth;
        post_share.setLayoutParams(paramsShare);
    }
    /**
     * Loading is deferred until the third-party token, the wap token and the cookie allow-domain
     * list are all present. Otherwise an observer waits for the base settings.
     */
    public final void ensureSettingsThenLoad() {
        if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getThirdAppToken())
                || TextUtils.isEmpty(BaseSettingUtils.getInstance().getWapToken2())
                || SystemCookieUtil.getAllowdomainsIsEmpty()) {
            BaseSettingUtils.getInstance().register(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean b) {
                    if (b) {
                        try {
                            // An exception thrown by loadPost in the deferred path is swallowed,
                            // so nothing reports it.
                            loadPost();
                        } catch (Exception ignored) {
                        }
                    } else if (getLoadingView(SystemPostActivity.this) != null) {
                        getLoadingView2(SystemPostActivity.this).hideLoading();
                        // When settings cannot be fetched, the loading view shows failure code
                        // 9999, and tapping it retries through reloadData2.
                        getLoadingView3(SystemPostActivity.this).showFailed(9999);
                        getLoadingView4(SystemPostActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadData2(SystemPostActivity.this);
                            }
                        });
                    }
                }
            });
        } else {
            loadPost();
        }
    }

    public final void showProgress(String message) {
        if (ProgressDialogFactory.needsCompatDialog()) {
            progressDialog = ProgressDialog.show(mContext, null, message);
        } else {
            progressDialog = ProgressDialog.show(mContext, null, message);
        }
    }

    /**
     * Values of 10000 and above are shown in units of ten thousand with one decimal and a "w"
     * suffix. For example, 12345 becomes "1.2w" and 9999 stays "9999". Input that is not an
     * integer is returned unchanged. String.format uses the default locale, so the decimal
     * separator can vary.
     */
    public final String formatCount(String num) {
        try {
            int count = Integer.parseInt(num);
            if (count >= 10000)
                return String.format("%.1f", count / 10000f) + "w";
            return count + "";
        } catch (Exception e) {
            return num;
        }
    }

    /**
     * A malformed URL yields an empty string instead of an exception.
     */
    public final String extractHost(String url) {
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    /**
     * postId must hold an integer string, because Integer.parseInt throws on null or non-numeric
     * text. When no state has been stored for the post, 0 is returned.
     */
    public final int getSavedScrollY() {
        ForumViewStateEntity savedState =  DataStore.findForumViewStateByTid(Integer.parseInt(postId));
        return savedState == null ? 0 : savedState.getScrollY();
    }
    public final String getAuthorLabel() {
        // The nickname is appended only when it is non-empty.
        return !TextUtils.isEmpty(authorNick) ? "楼主(" + authorNick + ")" : "楼主";
    }

    public final String getDisplayName() {
        return TextUtils.isEmpty(forumId2) ? postDetailId : forumId2;
    }

    /**
     * The checks run in this order: double-click guard, login, loaded post, bound phone, then
     * face-auth limit. Any failed check stops the reply box from opening.
     */
    public final void onReplyClick() {
        if (isFastDoubleClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // A forumId of 0 means the post details have not arrived yet, so replying is refused
            // with a toast.
            if (forumId == 0) {
                Toast.makeText(mContext, "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                return;
            }
            isFirstLoad = false;
            if(!BindPhoneUtils.checkBound(mContext, 3)){
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // Reply id "0" targets the post itself, addressed to the author.
            showReplyView("0", "回复 ", getAuthorLabel(), authorId + "", null, 1, null);

        } else {
            startActivity(new Intent(SystemPostActivity.this, LoginActivity.class));
        }
    }

    /** 绑定点击监听器 */
    public final void bindClickListeners() {

        post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A setting value of 1 shares directly to a platform. Any other value opens the
                // share dialog.
                if(BaseSettingUtils.getInstance().getEnableRetweetShare() == 1){
                   shareToPlatform();
                }else{
                    showShareDialog();
                }

            }
        });

        post_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there is no source type, or no reply to jump to ("0"), the page scrolls to
                // its own reply section through JavaScript. Otherwise a new instance of this
                // activity is opened for the same post with toComment set.
                if(TextUtils.isEmpty(getSourceType(SystemPostActivity.this)) || lastReplyId.equals("0")) {
                    // Both branches do nothing until the web container exists.
                    if (webContainer != null) {
                        isDirty = true;
                        hasMoreData = true;
                        getWebviewOf(SystemPostActivity.this).loadUrl("javascript:client_view_reply();");
                    }
                }else{
                    if (webContainer != null){
                        Intent intent = new Intent(SystemPostActivity.this, SystemPostActivity.class);
                        intent.putExtra("tid", postId + "");
                        intent.putExtra("toComment", true);
                        startActivity(intent);
                    }
                }


            }
        });
    }

    /**
     * Stores the WebView scroll position for this post, inserting a new row the first time and
     * updating the existing row afterwards. postId must parse as an integer.
     */
    public final void saveScrollState() {
        ForumViewStateEntity savedState =  DataStore.findForumViewStateByTid(Integer.parseInt(postId));
        if (savedState == null) {
            DataStore.saveForumViewState(Integer.parseInt(postId),getIWebview().getScrollY2(), 1);
        } else {
            savedState.setScrollY(getIWebview().getScrollY2());
            // 更新数据
            DaoSessionManager.getSession().update(savedState);
        }

    }


    /**
     * Toggles the collect state of thread id. viewCount holds that state locally: 0 means not
     * collected and 1 means collected. It is flipped only after the server reports success.
     */
    public final void collectThread(final int id, int type) {
        ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(id, type)
                .enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable throwable, int i) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> baseEntity, int i) {

                    }

                    @Override
                    public void onAfter() {
                        // The progress dialog is dismissed after every request outcome, but only
                        // while the activity is not finishing.
                        if (!isFinishing() && progressDialog != null)
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<CollectResponse> baseEntity) {
                        // The icon, the toast and the media-provider report all follow the state
                        // that viewCount held before this flip.
                        if (viewCount == 0) {
                            viewCount = 1;
                            imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(mContext)));
                            CollectToastUtil.INSTANCE.show(baseEntity.getData().getFavorite(), id, 2);
                            PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(StringUtil.appendUid(new StringBuilder(), ""), id + "", postDetailId, "4", true);
                        } else {
                            viewCount = 0;
                            imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(mContext, R.color.color_666666))
                            );
                            Toast.makeText(SystemPostActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                            PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(StringUtil.appendUid(new StringBuilder(), ""), id + "", postDetailId, "4", false);
                        }
                    }
                });
    }
    public int commentCount;
    public int likeStatus;
    public int pageNum;
    public long lastClickTime2 = 0L;
    public int viewCount;
    public boolean isFullscreenPending;
    public PaiPublishZhuanFaEntity repostEntity;

}
