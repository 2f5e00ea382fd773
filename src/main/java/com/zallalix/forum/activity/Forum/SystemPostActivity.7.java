package com.zallalix.forum.activity.Forum;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import callback.ApiCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.StringUtil;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.wedgit.PostBottomRedPacket;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.event.pai.PaiPostLikeEvent;
import com.cyrofen.base.entity.forum.CheckAnonymous;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.prinevo.IPrineVoProvider;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.tencent.mmkv.MMKV;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;
import com.miterix.utilslibrary.StringUtils;
import database.DaoSessionManager;
import java.util.HashMap;
import java.util.Map;
import ui.like.LikeController;
import logging.Logger;
import network.ApiClient;
import retrofit2.Call;
import app.prinevo.PrineVoHolder;
import user.UserManager;
import web.bridge.WebJsBridge;

/**
 * 帖子详情，由wap页展示
 */
public class SystemPostActivity extends BaseActivity {

    public String content;
    public int forumId;
    public String forumName2;
    public String pageLink;
    public String postId = null;
    public String postDetailId;
    public LikeController likeHelper;
    public ImageView imageView;
    public JsReplyView replyView;
    public String lastReplyId = "0";
    public ReplyConfig replyConfig;
    public int commentCount;
    public boolean followRequesting = false;
    public String postTitle = "";
    public PaiPublishZhuanFaEntity repostEntity;
    public String emptyHint = "";
    public int likeStatus;
    public boolean isDirty = false;
    public FrameLayout webContainer;
    public int userId;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.frame_full_video_content)
    FrameLayout frameFullVideoContent;

    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;

    @BindView(R.id.imv_comment)
    ImageView imvComment;

    @BindView(R.id.imv_like)
    ImageView imvLike;


    @BindView(R.id.post_share_num)
    TextView post_share_num;

    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;


    @BindView(R.id.post_zan_num)
    TextView post_zan_num;

    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;


    public WapAppInterface wapInterface;
    public WxParams wxParams;
    public int clickCount = 0;
    public long lastClickTime2 = 0;
    public boolean isFullScreen2 = false;

    //点赞或取消点赞，成功后通知网页
    public final void toggleLike(final String jsCallback) {
        // Drops taps while a request is in flight; the flag is cleared in onFail and in onAfter.
        if (followRequesting) {
            return;
        }
        int type;
        if (likeStatus == 1) {
            type = 0;
        } else {
            type = 1;
        }
        followRequesting = true;
        // Captured as the requested action (1 = like, 0 = unlike) because likeStatus is flipped
        // inside onSuc before the logging and task checks below.
        final int likeType = type;
        ApiClient.getInstance().create(ForumService.class)
                .requestPingForum(type, userId + "", postId + "", postDetailId, 3)
                .enqueue(new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
            @Override
            public void onSuc(BaseEntity<ThumbsUpEntity> entity) {
                String s1 = StringUtil.appendUid(new StringBuilder(), "");
                String s2 = "" + UserManager.getInstance().getUserName();
                String s3 = "" + UserManager.getInstance().getAvatar();
                PaiPostLikeEvent event = new PaiPostLikeEvent();
                event.setFid(Integer.valueOf(getFid(SystemPostActivity.this)));
                event.setLike(likeStatus == 0);
                MyApplication.getBus().post(event);
                if (likeStatus == 0) {
                    // An empty label counts as zero, so the first like shows 1.
                    int count = (StringUtils.isEmpty(post_zan_num.getText().toString()) ? 0
                            : Integer.parseInt(post_zan_num.getText().toString())) + 1;
                    post_zan_num.setVisibility(View.VISIBLE);
                    post_zan_num.setText(formatCount(String.valueOf(count)));
                } else {
                    // Assumes the label holds a plain integer when the post is liked; an empty or
                    // formatted value makes parseInt throw.
                    int count = Integer.parseInt(post_zan_num.getText().toString()) - 1;
                    // At zero or below the label is hidden and cleared, so the next like starts
                    // from the empty case.
                    if (count <= 0) {
                        post_zan_num.setVisibility(View.GONE);
                        post_zan_num.setText("");
                    } else {
                        post_zan_num.setVisibility(View.VISIBLE);
                        post_zan_num.setText(formatCount(String.valueOf(count)));
                    }
                }
                positionCountViews();
                // The full-screen branch calls the page's own callback; the other path calls the
                // fixed client_ping_thread function.
                if (isFullScreen2) {
                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getLikedIconContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_like_selected),
                            ConfigHelper.getColorMainInt(getLikedColorContext(SystemPostActivity.this))));
                    WebJsBridge.loadJs(getWebviewOf(SystemPostActivity.this),
                            "" + jsCallback + "(" + s1 + "," + toJsString(s2) + "," + toJsString(s3) + ");");
                } else {
                    getWebviewOf(SystemPostActivity.this)
                            .loadUrl("javascript:client_ping_thread(" + s1 + "," + toJsString(s2) + "," + toJsString(s3) + ")");
                }
                // Flipped only after the count and the web page are updated, because the branches
                // above read the old value to decide increment or decrement.
                if (likeStatus == 0) {
                    likeStatus = 1;
                } else {
                    likeStatus = 0;
                }
                likeHelper.likeState = likeStatus;
                if (likeType == 1) {
                    IPrineVoProvider provider = PrineVoHolder.getProvider();
                    String s4 = LogIdProvider.get();
                    provider.thumbsUpLogV2(s4, postId, postDetailId, 1, "4");
                } else {
                    IPrineVoProvider provider = PrineVoHolder.getProvider();
                    String s4 = LogIdProvider.get();
                    provider.thumbsUpLogV2(s4, postId, postDetailId, 2, "4");
                }
                // The reward task is shown only for a new like that returned task info, never for
                // an unlike.
                if (likeType == 1 && entity.getData() != null && entity.getData().task_info != null) {
                    postBottomRedPacket.bindTask(entity.getData().task_info);
                    postBottomRedPacket.showTask(entity.getData().task_info);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable e, int code) {
                getLikeHelper(SystemPostActivity.this).likeState = likeStatus;
                followRequesting = false;
            }

            @Override
            public void onOtherRet(BaseEntity<ThumbsUpEntity> entity, int ret) {
                // Assigns likeStatus to the helper, then branches on it, so the icon follows the
                // state the server did not change.
                if ((getLikeHelper(SystemPostActivity.this).likeState = likeStatus) == 0) {
                    imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                } else {
                    imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getLikeIconContext(SystemPostActivity.this),
                            R.mipmap.ic_forum_like_selected),
                            ConfigHelper.getColorMainInt(getLikeColorContext(SystemPostActivity.this))));
                }
            }

            @Override
            public void onAfter() {
                setRequesting(SystemPostActivity.this, false);
            }
        });
    }

    private static String toJsString(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                // One UTF-16 unit per escape, so characters outside the BMP come out as two
                // escapes, which JavaScript joins back into one character.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('"').toString();
    }

    public final void handleBitmap(Bitmap bitmap) {
    }

    /**
     * Places each count badge over the top-right of its icon after the next layout pass, when
     * widths are known. Each listener removes itself so it runs once per call. Example: an icon
     * right edge at 200 px and a badge 22 px wide give x = 200 - 22 / 2.2 = 190.
     */
    public final void positionCountViews() {

        tv_reply_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_reply_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tv_reply_num.setX(imvComment.getRight() - tv_reply_num.getWidth() / 2.2F);
                // Integer division: a 30 px tall badge is raised by 7 px, not 7.5.
                tv_reply_num.setTranslationY(-tv_reply_num.getHeight() / 4);

            }
        });
        post_zan_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_zan_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_zan_num.setX(imvLike.getRight() - post_zan_num.getWidth() / 2.2F);
                Logger.d("post_zan_num_x===>" + post_zan_num.getX() + "post_zan_num_trans===>" + post_zan_num.getTranslationX() + "width===>" + post_zan_num.getWidth());
                post_zan_num.setTranslationY(-post_zan_num.getHeight() / 4);

            }
        });
        post_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                post_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                post_share_num.setX(pai_image_share.getRight() - post_share_num.getWidth() / 2.2F);
                post_share_num.setTranslationY(-post_share_num.getHeight() / 4);
            }
        });
    }


    /**
     * Shows "num/type", for example num 3 and type 10 give "3/10".
     */
    public final void setPageText(final int type, final int num) {
        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText(num + "/" + type);
        tvPage.setVisibility(View.VISIBLE);
    }


    public int pageCount2;
    public boolean savedFitsSystemWindows;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View fullscreenView;


    public final void setRefreshEnabled(boolean b) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(b);
        }
    }

    /**
     * Opens the reply dialog after first asking the server whether anonymous replies are allowed.
     * The dialog opens in onAfter, so it appears whether that check succeeds, fails or returns
     * another code; only hideUser differs.
     */
    public final void showReplyView(final String replyNum, final String pageTitlePre, final String pageTitleAfter, final String replyId, final String s, final int floor, final Map<String, String> map) {
        if (replyView == null) {
            replyView = new JsReplyView();
        }
        if (replyConfig == null) {
            replyConfig = new ReplyConfig();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("fid", forumId);
        params.put("tid", postId);
        ApiClient.getInstance().create(ForumService.class).getHasOpenAnonymous(params).enqueue(new ApiCallback<BaseEntity<CheckAnonymous>>() {
            @Override
            public void onSuc(BaseEntity<CheckAnonymous> entity) {
                // hideUser: 2 when anonymous is allowed and the select button is on, 1 when
                // allowed without the button, 0 otherwise and on any failure.
                if (entity.getData().anonymous == 1) {
                    if (entity.getData().select_anonymous_btn == 1) {
                        getReplyConfig(SystemPostActivity.this).hideUser = 2;
                    } else {
                        getReplyConfig(SystemPostActivity.this).hideUser = 1;
                    }
                } else {
                    getReplyConfig(SystemPostActivity.this).hideUser = 0;
                }
                getReplyConfig(SystemPostActivity.this).setCheckAnonymous(entity.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<CheckAnonymous>> call, Throwable e, int code) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onOtherRet(BaseEntity<CheckAnonymous> o, int ret) {
                getReplyConfig(SystemPostActivity.this).hideUser = 0;
            }

            @Override
            public void onAfter() {
                getReplyConfig(SystemPostActivity.this).page_title_pre = pageTitlePre;
                replyConfig.page_title_after = pageTitleAfter;
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuideReplyTip())) {
                    replyConfig.contentPlaceholder = getUploadContext(SystemPostActivity.this).getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = BaseSettingUtils.getInstance().getGuideReplyTip();
                }
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                // With no page options, emoji, @ and attachments are all on, with attach = 3.
                if (TextUtils.isEmpty(s)) {

                    replyConfig.emoticon = 1;
                    replyConfig.at = 1;
                    replyConfig.attach = 3;

                } else {
                    // Page options are read as JSON; a missing "emoji", "at" or "section" key
                    // yields a null Boolean, and unboxing it throws.
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getBoolean("emoji")) {
                        replyConfig.emoticon = 1;
                    } else {
                        replyConfig.emoticon = 0;
                    }
                    if (jsonObject.getBoolean("at")) {
                        replyConfig.at = 1;
                    } else {
                        replyConfig.at = 0;
                    }
                    if (jsonObject.getBoolean("section")) {
                        replyConfig.attach = 1;
                    } else {
                        replyConfig.attach = 0;
                    }
                    String textPlaceHolder = jsonObject.getString("textPlaceholder");
                    // A placeholder from the page replaces the titles set above, with the word
                    // "回复" removed from it.
                    if (!TextUtils.isEmpty(textPlaceHolder)) {
                        replyConfig.page_title_pre = "回复给";
                        replyConfig.page_title_after = textPlaceHolder.replace("回复", "");
                    }
                }
                replyConfig.filter_type = 0;
                replyConfig.callBackName = "";
                replyConfig.attach_options = "{\"picFormat\":" + 0 + "," +
                        "\"picMaxSize\":1280," +
                        "\"compressOption\":80," +
                        "\"uploadNum\":9," +
                        "\"uploadType\":0," +
                        "\"showCamera\":true}";
                replyConfig.position = 1;
                //唤起回复键盘
                if (!getSupportFragmentManager().isDestroyed()) {
                    // postId must be numeric here or parseInt throws.
                    replyView.showReplyDialog(getSupportFragmentManager(), replyConfig, getWebviewOf(SystemPostActivity.this), true, floor, forumId, Integer.parseInt(postId), replyNum, String.valueOf(userId), replyId, postDetailId, map, true, repostEntity);
                }

            }
        });

    }

    /**
     * Writes a read-history entry unless the user turned this off in MMKV. num_like is set to -1
     * and type to 1 for this kind of entry.
     */
    public final void saveReadHistory(Params params) {
        if (MMKV.defaultMMKV().getBoolean("not_save_read_history", false)) {
            return;
        }
        ViewHistoryItemEntity viewHistoryItemEntity = new ViewHistoryItemEntity();
        viewHistoryItemEntity.setUid(UserManager.getInstance().getUid());
        viewHistoryItemEntity.setSide_id(params.getTid());
        viewHistoryItemEntity.setContent(params.getThreadTitle());
        viewHistoryItemEntity.setNum_replay(params.getReplies());
        viewHistoryItemEntity.setType(1);
        viewHistoryItemEntity.setNum_like(-1);
        DaoSessionManager.getInstance().addViewHistory(viewHistoryItemEntity);

    }

    /**
     * Undoes video full screen: tells the WebView the custom view is gone first, then restores
     * layout, orientation and window flags.
     */
    public final void exitFullScreen() {
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            // Cleared so a second call does not notify the WebView twice.
            customViewCallback = null;
        }
        frameFullVideoContent.removeAllViews();
        frame_full_video.setVisibility(View.GONE);
        fullscreenView = null;
        // Restores the fits-system-windows value saved when full screen began.
        rel_root.setFitsSystemWindows(savedFitsSystemWindows);
        // pageCount2 holds the bottom padding to restore, not a page count.
        rel_root.setPadding(0, 0, 0, pageCount2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Forces the status bar back, since clearing FLAG_FULLSCREEN alone may not override the
        // theme.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        fl_all.setVisibility(View.VISIBLE);
    }

}
