package com.zallalix.forum.activity.Forum;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import com.zallalix.forum.R;
import com.zallalix.forum.js.WapAppInterface;
import com.zallalix.forum.util.ViewCountManager;
import com.zallalix.forum.wedgit.PostAwardTip;
import com.zallalix.forum.wedgit.PostBottomRedPacket;
import com.zallalix.forum.wedgit.dialog.ImageLongClickDialog;
import com.zallalix.forum.wedgit.dialog.ForumPagePopup;
import com.cyrofen.base.apiservice.ForumService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.WxParams;
import com.cyrofen.base.entity.forum.Params;
import com.cyrofen.base.entity.forum.PostData;
import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;
import java.util.HashMap;

import app.config2.AppConstants;
import config.H5Urls;
import user.UserManager;
import preference.PreferenceHelper;
import ui.like.LikeController;
import app.dialog.ForumShareDialog;

import poster.PosterMaker;

/**
 * 系统贴Activity
 */
public class SystemPostActivity extends BaseActivity {
    public static boolean hasShowPraise;
    public static boolean hasShowShareIcon;
    public String postTitle;
    public String coverUrl;
    public LikeController likeHelper;
    public String authorNick;
    public ForumShareDialog shareDialog;
    public PosterMaker posterMaker;
    public ImageLongClickDialog loadingDialog;
    public ImageView imageView;
    public FrameLayout webContainer;
    public WapAppInterface wapInterface;
    public ForumPagePopup shareDialog2;
    public String webPageUrl;
    public String forumName2;
    public String postTitle2;
    public int pageIndex;
    public int loadProgress;
    public int commentTotal;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    public float density;
    public JsReplyView replyView;
    public String content;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    public int forumId;//模块id
    public int commentCount;
    public int userId;
    public String postDetailId;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_share_num)
    TextView post_share_num;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    public int likeStatus;
    public int viewCount;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    public int pageLoadCount;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    public String shareAuthor;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    public String shareImg;
    public String forumId2;
    public PaiPublishZhuanFaEntity repostEntity;//转发的数据
    public String authorText;
    public String fromUrl;
    public int commentCount2;
    public WxParams wxParams;
    public String postId = null;//帖子id
    public String loadMore = "0";
    public boolean interactionsEnabled = false;
    public int loadedPages = 0;
    public int pageCount = 0;
    public String default_tip = "";
    public String emptyTip = "";
    public boolean hasData = false;
    public boolean isFirst = true;
    public boolean canBack = true;
    public int onlyAuthor = 0;
    public int orderType = 2;
    public int findPid = 0;
    public int currentPage = 1;
    public int totalPages = 1;
    public Handler handler = new Handler();
    public int targetPosition = 0;
    public boolean isShared = false;
    public boolean canCollect = false;

    private void requestPostData() {
        try {
            // The loading view is shown only on the first request; later page loads and retries
            // keep the current content on screen.
            if (isFirst) {
                LoadingView mLoadingView = this.mLoadingView;
                if (mLoadingView != null) {
                    mLoadingView.showLoading(true);
                }
                isFirst = false;
            }
            // Any non-zero content mode from settings is sent as 1, so the request only ever
            // carries 0 or 1.
            int contentMode = BaseSettingUtils.getInstance().getContentMode() != 0 ? 1 : 0;
            HashMap<String, String> map = new HashMap<>();
            map.put("screen-width", AppConstants.screenWidth);
            // Paging, author filter, jump target and sort order are read from fields at call time,
            // so they must be set before calling this method.
            ApiClient.getInstance().create(ForumService.class).getWebString(map, postId, currentPage, onlyAuthor, findPid, orderType, contentMode, loadMore, targetPosition)
                    .enqueue(new ApiCallback<BaseEntity<PostData>>() {
                @Override
                public void onAfter() {}

                @Override
                public void onFail(Call<BaseEntity<PostData>> call, Throwable e, int code) {
                    // Failure and non-success results both switch the loading view to its failed
                    // state with the code and wire a tap-to-retry; nothing is shown if the loading
                    // view is null.
                    if (SystemPostActivity.getLoadingViewForFailCheck(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewForFailDismiss(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getLoadingViewForFailFailed(SystemPostActivity.this).showFailed(code);
                        SystemPostActivity.getLoadingViewForFailRetry(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.retryRequestPostData(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<PostData> entity, int code) {
                    if (SystemPostActivity.getLoadingViewForOtherRetCheck(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewForOtherRetDismiss(SystemPostActivity.this).dismissLoadingView();
                        SystemPostActivity.getLoadingViewForOtherRetFailed(SystemPostActivity.this).showFailed(code);
                        SystemPostActivity.getLoadingViewForOtherRetRetry(SystemPostActivity.this)
                                .setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SystemPostActivity.retryRequestPostData(SystemPostActivity.this);
                            }
                        });
                    }
                }

                @Override
                public void onSuc(BaseEntity<PostData> entity) {
                    if (SystemPostActivity.getLoadingViewForSuccessCheck(SystemPostActivity.this) != null) {
                        SystemPostActivity.getLoadingViewForSuccessDismiss(SystemPostActivity.this).dismissLoadingView();
                    }
                    // An empty HTML body skips every field and visibility update; only the loading
                    // view is dismissed and the count views repositioned.
                    if (!TextUtils.isEmpty(entity.getData().getData())) {
                        // Returns before filling any fields when the web container is gone, which
                        // also skips the closing log and positionCountViews call.
                        if (webContainer == null) {
                            return;
                        }
                        // The HTML is loaded against the configured image referer when there is
                        // one, otherwise against the H5 base URL plus "v5_0/", so relative links
                        // and image referers in the post resolve against that origin.
                        String refer = BaseSettingUtils.getInstance().getImgReferer();
                        if (TextUtils.isEmpty(refer)) {
                            SystemPostActivity.getWebviewOf(SystemPostActivity.this).loadDataWithBaseURL("" + H5Urls.BASE_URL + "v5_0/", "" + entity.getData().getData(), "text/html", "utf-8", null);
                        } else {
                            SystemPostActivity.getWebviewOf(SystemPostActivity.this).loadDataWithBaseURL(refer, "" + entity.getData().getData(), "text/html", "utf-8", null);
                        }
                        Params params = entity.getData().getParams();
                        repostEntity = params.getRetweet();
                        // A deleted post hides share, collect and the bottom bar, and skips every
                        // field update; the post_share rule after this block still runs for it.
                        if (params.getIs_delete() == 1) {//是否被删除
                            icon_share.setVisibility(View.GONE);
                            rlCollect.setVisibility(View.GONE);
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            rlCollect.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.VISIBLE);
                            // postId is replaced with the server tid, so retries and reloads after
                            // this point use the server's value rather than the one the screen
                            // opened with.
                            postId = "" + params.getTid();//帖子id
                            forumId = params.getFid();//模块id
                            // commentCount is filled from getIs_anonymous, so later checks on
                            // commentCount test anonymity rather than a count of comments.
                            commentCount = params.getIs_anonymous();//是否匿名
                            wapInterface.setFid(forumId);
                            userId = params.getTouid();//用户id
                            wapInterface.setAuthorId(userId);
                            wapInterface.setAnonymous(commentCount);
                            wapInterface.setTid(params.getTid());
                            postDetailId = params.getThreadTitle();//帖子标题

                            likeStatus = params.getIsping();//是否被赞
                            likeHelper.likeType = likeStatus;//设置赞样式

                            // viewCount holds the favourite flag from getIsfavor; 1 selects the
                            // tinted collected icon below, and any other value selects the grey
                            // one.
                            viewCount = params.getIsfavor();
                            shareAuthor = params.getSharelink();//分享地址

                            shareImg = params.getShareimg();//分享封面
                            forumId2 = params.getShareTitle();//分享标题
                            authorText = params.getSharecontent();//分享内容
                            wxParams = params.getWxMiniProgram();//分享小程序参数
                            fromUrl = "" + params.getReplies();
                            commentCount2 = params.getTotalReplies();//回复数量
                            totalPages = params.getTotalpages();//总页数
                            pageLoadCount = params.getIs_can_del();//是否可删除
                            // loadedPages holds the red packet id and pageCount holds the red
                            // packet status (0 none, 1 not yet claimed, 2 all claimed), which
                            // drives the share-area branch below.
                            loadedPages = params.getPackage_id();//红包id
                            pageCount = params.getPackage_status();//红包被领取状态 0-无红包，1-没领取 2-领完了
                            postTitle = params.getDirect();
                            coverUrl = params.getAllow_edit_url();
                            authorNick = params.getAuthor();//作者
                            postTitle2 = params.getShare_poster_url();//分享海报地址
                            pageIndex = params.getIs_hot_pings();
                            loadProgress = params.getIs_hide_poster();//是否隐藏海报
                            commentTotal = params.getIs_hide_poster_content();//是否隐藏海报内容
                            // The share icon shows for a post under review (ifcheck 1) or one with
                            // an edit URL in coverUrl; the same rule is applied again to
                            // post_share after the deleted-post check.
                            if (params.getIfcheck() == 1) {//是否审核状态
                                icon_share.setVisibility(View.VISIBLE);
                            } else if (!TextUtils.isEmpty(coverUrl)) {
                                icon_share.setVisibility(View.VISIBLE);
                            } else {
                                icon_share.setVisibility(View.GONE);
                            }

                            saveReadHistory(params);

                            // A reply count of 0 uses INVISIBLE rather than GONE, so the slot
                            // keeps its space, while a zero like count below uses GONE.
                            if (commentCount2 == 0) {//回复数量 是否显示
                                tv_reply_num.setVisibility(View.INVISIBLE);
                            } else {
                                tv_reply_num.setVisibility(View.VISIBLE);
                                tv_reply_num.setText(formatCount(String.valueOf(commentCount2)));//回复数量 赋值
                                // Reposition the count badges after their text changes, since
                                // their width depends on the formatted number.
                                positionCountViews();
                            }
                            if (params.getPingnum() == 0) {//点赞数量 是否显示
                                post_zan_num.setVisibility(View.GONE);
                            } else {
                                post_zan_num.setVisibility(View.VISIBLE);
                                post_zan_num.setText(formatCount("" + params.getPingnum()));//点赞数 赋值
                                positionCountViews();
                            }

                            LogUtils.e("Client_get_paramsEvent", "totalPages==>" + totalPages);
                            // Only like status 1 or 0 updates the icon; any other value leaves the
                            // previous icon in place.
                            if (likeStatus == 1) {//是否被赞过
                                imageView.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForLikeIcon(SystemPostActivity.this), R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getContextForLikeColor(SystemPostActivity.this))));//点赞按钮更换图标
                            } else if (likeStatus == 0) {
                                imageView.setImageResource(R.mipmap.ic_forum_like_unselected);
                            }

                            setPageText(totalPages, currentPage);//页码
                            if (viewCount == 1) {//收藏图标变换
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForCollectIcon(SystemPostActivity.this), R.mipmap.ic_forum_collection_selected), ConfigHelper.getColorMainInt(SystemPostActivity.getContextForCollectColor(SystemPostActivity.this))));
                            } else {
                                imvCollect.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(SystemPostActivity.getContextForUncollectIcon(SystemPostActivity.this), R.mipmap.ic_forum_collection_unselected), ContextCompat.getColor(SystemPostActivity.getContextForUncollectColor(SystemPostActivity.this), R.color.color_666666)));
                            }

                            // Stores the author id globally, so the last loaded post overwrites
                            // it.
                            PreferenceHelper.getInstance().putInt("author_id", userId);//作者id
                            // The new-share dot appears only when all of these hold: the viewer is
                            // logged in and is the author, the site has payments on (getOpenPay
                            // 1), the preference flag is still false, and commentCount, which here
                            // holds the anonymous flag, is 0.
                            if (UserManager.getInstance().isLogin() && userId == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getOpenPay() == 1 && !PreferenceHelper.getInstance().getBoolean("forum_has_show_share_red_point", false) && commentCount == 0) {
                                imvShareNew.setVisibility(View.VISIBLE);
                            } else {
                                imvShareNew.setVisibility(View.GONE);
                            }

                            // Red packet status 0 hides the packet icon and shows only a non-zero
                            // share count; status 2 shows the empty-packet icon when there is no
                            // share count; status 1 shows the full packet icon and may show the
                            // one-time tip. Any other value leaves these views as they were.
                            if (pageCount == 0) {
                                imvRedPacket.setVisibility(View.GONE);
                                // Integer.valueOf throws NumberFormatException when the share
                                // count is a non-numeric string; the exception escapes this
                                // callback rather than reaching the outer try, which only wraps
                                // building and enqueueing the request.
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    post_share_num.setText(formatCount(params.getShare_help_num()));
                                } else {
                                    post_share_num.setVisibility(View.GONE);
                                }
                                share_tip.setVisibility(View.GONE);
                            } else if (pageCount == 2) {
                                share_tip.setVisibility(View.GONE);
                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    imvRedPacket.setVisibility(View.GONE);
                                    post_share_num.setText(formatCount(params.getShare_help_num()));
                                } else {
                                    imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
                                    imvRedPacket.setVisibility(View.VISIBLE);
                                    post_share_num.setVisibility(View.GONE);
                                }
                            } else if (pageCount == 1) {
                                // hasShowShareIcon is static, so the "share for red packet" tip
                                // shows at most once per process across all instances of this
                                // screen, and only outside review mode.
                                if (!hasShowShareIcon && BaseSettingUtils.getInstance().getInReview() == 0) {
                                    share_tip.setVisibility(View.VISIBLE);
                                    share_tip.setText("分享领红包");

                                    // Hides the tip after 5000 ms through the shared handler; if
                                    // the screen is closed first, the runnable still runs against
                                    // the old view.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            share_tip.setVisibility(View.GONE);
                                        }
                                    }, 5000);
                                    hasShowShareIcon = true;
                                } else {
                                    share_tip.setVisibility(View.GONE);
                                }

                                if (!StringUtils.isEmpty(params.getShare_help_num()) && Integer.valueOf(params.getShare_help_num()) != 0) {
                                    post_share_num.setVisibility(View.VISIBLE);
                                    imvRedPacket.setVisibility(View.GONE);
                                    post_share_num.setText(formatCount(params.getShare_help_num()));
                                } else {
                                    imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
                                    imvRedPacket.setVisibility(View.VISIBLE);
                                    post_share_num.setVisibility(View.GONE);
                                }
                            }

                            // canCollect mirrors package_open exactly: 1 gives true, any other
                            // value gives false.
                            if (params.package_open == 1) {
                                canCollect = true;
                            } else {
                                canCollect = false;
                            }

                            // Interactions are enabled only for a post that is not under review
                            // (ifcheck 0) and has an edit URL.
                            if (params.getIfcheck() == 0 && !TextUtils.isEmpty(coverUrl)) {
                                interactionsEnabled = true;
                            } else {
                                interactionsEnabled = false;
                            }

                            // Reloads the list only after every field above is set, so the list
                            // sees the current page count and flags.
                            SystemPostActivity.reloadPostList(SystemPostActivity.this);

                            // While the app is in review mode, the floating red packet, reply-task
                            // info and praise tip are all skipped.
                            if (BaseSettingUtils.getInstance().getInReview() == 0) {//是否处于审查状态
                                postBottomRedPacket.setFloatFrame(params.getShow_float_frame(), params.getFloat_frame_icon(), params.getFloat_frame_direct());//红包悬浮
                                if (params.getTask_reply_info() != null) {
                                    postBottomRedPacket.setTaskReplyInfo(params.getTask_reply_info());
                                    postBottomRedPacket.showTaskReplyInfo(params.getTask_reply_info());
                                    // The praise tip is shown only when the share tip is not
                                    // visible, so the two 5-second tips never appear together on
                                    // one load. hasShowPraise is static, so it also shows at most
                                    // once per process.
                                    if (params.getTask_reply_info().ping_open == 1 && share_tip.getVisibility() != View.VISIBLE && !hasShowPraise) {
                                        praise_tip.setText("点赞有礼");
                                        praise_tip.setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                praise_tip.setVisibility(View.GONE);
                                            }
                                        }, 5000);
                                        hasShowPraise = true;
                                    } else {
                                        praise_tip.setVisibility(View.GONE);
                                    }

                                }
                            }

                            // postId comes from getTid as a decimal string, so parsing normally
                            // succeeds; any failure here is swallowed so that view counting can
                            // never stop the rest of the setup.
                            try {
                                ViewCountManager.getInstance().start(1, Integer.valueOf(postId), forumId);
                            } catch (Exception e) {
                            }

                            if (params.getAllow_like() == 1) {//点赞按钮是否显示
                                rl_forum_detail_like.setVisibility(View.VISIBLE);
                            } else {
                                rl_forum_detail_like.setVisibility(View.GONE);
                            }

                            // When replies are allowed the input shows the configured guide text,
                            // falling back to a fixed prompt when that text is empty; otherwise it
                            // shows the ban tip and is disabled.
                            if (params.getAllow_reply() == 1) {//回复按钮是否显示
                                post_comment.setVisibility(View.VISIBLE);
                                if (StringUtils.isEmpty(BaseSettingUtils.getInstance().getGuideReplyTip())) {
                                    tvWriteComment.setText("说点什么吧...");
                                } else {
                                    tvWriteComment.setText(BaseSettingUtils.getInstance().getGuideReplyTip());
                                }
                                llWriteComment.setEnabled(true);
                            } else {
                                post_comment.setVisibility(View.GONE);
                                tvWriteComment.setText(BaseSettingUtils.getInstance().getReplyBanTip());
                                llWriteComment.setEnabled(false);
                            }
                        }

                        if (params.getIfcheck() == 1) {//是否审核状态
                            post_share.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isEmpty(coverUrl)) {
                            post_share.setVisibility(View.VISIBLE);
                        } else {
                            post_share.setVisibility(View.GONE);
                        }
                    }

                    // Runs for every successful response, including empty bodies; it dereferences
                    // getData, so a null data object throws here.
                    LogUtils.e("onResponse", "" + entity.getData().getData());
                    positionCountViews();
                }
            });
        } catch (Exception e) {}
    }

}
