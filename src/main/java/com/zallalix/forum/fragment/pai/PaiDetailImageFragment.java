/*
 * Shows the detail screen of one post. It loads the post and its first replies from PaiService, or
 * renders data passed in the arguments, into a PaiNewDetailAdapter inside a RecyclerView, and
 * binds the bottom bar of like, comment, share and red packet controls. Most shared state lives in
 * fields: setDetailData fills paiDetail, and the like, reply, share and red packet code then reads
 * it, so setDetailData has to run before them. More replies load by page and server cursor as the
 * list is scrolled to its end. Event-bus handlers, registered in init and removed in onDestroy,
 * keep counts, publish status and reloads in step with other screens.
 */
package com.zallalix.forum.fragment.pai;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import network.ApiClient;

import callback.ApiCallback;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.activity.Pai.adapter.PaiNewDetailAdapter;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.PostAwardTip;
import com.zallalix.forum.wedgit.cropscreenshare.CropScreenShareDialog;
import com.zallalix.forum.wedgit.postview.NewSharePosterView;
import com.quadalio.module.adapter.a_123.PaiReplyAdapter;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.event.pai.PaiDeleteReplyEvent;
import com.cyrofen.base.entity.event.pai.RedPacketReceiveEvent;
import com.cyrofen.base.entity.event.pai.ReplyInfoEvent;
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent;
import com.cyrofen.base.entity.event.webview.QfH5_RefreshPaiPostActivityEvent;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.entity.packet.PackageConfigEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.pai.newpai.PaiRedPackageEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.entity.umeng.event.UmengContentDetailEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.AdStatisticsUtils;
import com.cyrofen.base.util.ReplyRefreshUtils;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.util.ClickUtil;
import com.app.base.util.ThemeUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.RetweetShareDialog;
import com.cyrofen.base.wedgit.pai.PaiReplyView;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.LogUtils;

import event.PaiLikeChangedEvent;
import app.entity.RedPacketTarget;

import app.dialog.ForumShareDialog;
import app.dialog.ProgressDialogFactory;

import app.prinevo.PrineVoHolder;

import router.Navigator;
import router.Router;

import java.util.List;

import logging.Logger;

import screenshot.ScreenshotHelper;

import retrofit2.Call;

import user.UserManager;

import event.PaiDetailLoadedEvent;
import publish.PublishCancelEvent;
import publish.PublishFailedEvent;

public class PaiDetailImageFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_old)
    Toolbar toolbar_old;
    @BindView(R.id.recyclerView)
    RecyclerView rv_content;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;//分享
    @BindView(R.id.rl_share_old)
    RelativeLayout rlShareOld;//分享
    @BindView(R.id.pai_share)
    RelativeLayout relativeShare;//分享
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;//红包
    @BindView(R.id.pai_image_share)
    ImageView pai_image_share;//分享
    @BindView(R.id.pai_share_num)
    TextView pai_share_num;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;//红包
    @BindView(R.id.imv_like)
    ImageView imvLike;//点赞
    @BindView(R.id.pai_zan_num)
    TextView paiZanNum;//点赞数量
    @BindView(R.id.rl_pai_detail_like)
    RelativeLayout rlPaiDetailLike;//点赞
    @BindView(R.id.imv_comment)
    ImageView imvComment;//评论
    @BindView(R.id.pai_comment_num)
    TextView paiCommentNum;//评论
    @BindView(R.id.pai_comment)
    RelativeLayout paiComment;//评论
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;//分享
    @BindView(R.id.tv_publish_status)
    TextView tv_publish_status;
    @BindView(R.id.ll_write_comment)
    LinearLayout ll_write_comment;


    /**
     * Comes from the SHOW_UPLOAD argument and is passed to showPublishStatus in init; when true,
     * the animated status text and the click-blocking overlay are shown.
     */
    public boolean showUpload;//是否显示发布中
    /**
     * Set by PublishFailedEvent and cleared by PublishCancelEvent. The overlay's click handler
     * reads it to choose between the drafts dialog and the "still publishing" toast.
     */
    public boolean publishFailed;//发布是否已经失败
    /**
     * Makes the "share for a red packet" tip appear at most once per fragment, even though
     * setRedPacket runs after every load.
     */
    public boolean shareTipShown = false;

    @BindView(R.id.tv_tips)
    TextView tv_tips;//回复提示

    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;//底部按钮

    @BindView(R.id.vb_transparent)
    ViewStub vb_transparent;

    @BindView(R.id.v_status_bar)
    View v_status_bar;

    public ForumShareDialog forumShareDialog;//分享
    public RetweetShareDialog shareDialog;//转发分享

    public VirtualLayoutManager layoutManager;
    public PaiNewDetailAdapter adapter;

    public Activity activity;

    /**
     * paiId starts from the ID argument and is then overwritten by the id of each loaded detail. A
     * non-zero replyId asks the server for the thread around one reply; handler message 17,
     * reloadAll and PaiDetailLoadedEvent reset it to 0.
     */
    public int paiId, replyId = 0;
    /**
     * Reply page number sent by loadMoreReply. The scroll listener increments it before each load,
     * and refresh paths reset it to 1.
     */
    public int page = 1;

    /**
     * Server paging cursor. getData replaces it from each fresh detail, and loadMoreReply replaces
     * it from each page, so the next page continues where the last one stopped.
     */
    public String cursor = "0";
    public boolean fromHotFragment = false;//是否来自热门页面

    /**
     * Set from replyId in init. scrollToTarget keeps it true while replyId is non-zero and clears
     * it after its first scroll otherwise. onCommentClick also reads it to choose between
     * reloading and scrolling.
     */
    public boolean scrollToEnd = false;//加载完成后滚动至列表底部
    /**
     * True only when the toComment argument is the string "1"; scrollToTarget then jumps to the
     * first reply block.
     */
    public boolean scrollToComment;

    /**
     * hasMore is decided by updateLoadMoreState from the size of the last reply batch. loadingMore
     * is set by the scroll listener and cleared in loadMoreReply's onAfter, so only one page
     * request runs at a time.
     */
    public boolean hasMore, loadingMore = false;//是否有更多回复
    public PaiNewDetailEntity paiDetail;//圈子详情
    /**
     * Holds the raw detail response or the passed-in item. setDetailData reads its first feed
     * entry to build paiDetail.
     */
    public ModuleDataEntity.DataEntity detailData;//details入口传递过来的item数据

    /**
     * Echoed back in PaiLikeChangedEvent so the list that opened this screen can update the
     * matching row.
     */
    public int position = -1;//位于列表中的哪一个位置
    public String pageTitle = "详情";


    public FrameLayout transparentLayout;
    public ValueAnimator publishAnimator;
    /**
     * Indexed by the publish animator's value modulo 3 to cycle one, two and three dots after
     * publishingText.
     */
    public String[] loadingDots = {".", "..", "..."};

    public String publishingText = "发布中";
    /**
     * Set at the start of init; onDestroy and reportUmengDetail subtract it from the current time
     * to get the stay duration.
     */
    public long startTime;//该界面开始的时间

    public PaiReplyView replyView;

    public ProgressDialog progressDialog;
    /**
     * Starts as a non-null empty entity so showShareDialog and retweetShare can read its id and
     * status before a post carrying a red package has loaded.
     */
    public PaiRedPackageEntity redPackage = new PaiRedPackageEntity();//红包
    /**
     * Filled from the red package config fetched on the first share tap. It is one of the
     * conditions for offering "add share packet" in the share dialog.
     */
    public boolean shareEnabled = false;
    /**
     * Last share payload built by showShareDialog or retweetShare. makePoster and the screenshot
     * dialog read it, so it is null until one of those has run.
     */
    public ShareEntity shareEntity;

    public ScreenshotHelper screenshotHelper;
    /**
     * Guards initScreenshotListener and releaseScreenshotListener so the screenshot listener is
     * started and stopped only once per pairing.
     */
    public boolean screenshotInited = false;

    /**
     * Packs every launch parameter into the fragment arguments, which init unpacks under the same
     * keys. Keeping them in the Bundle rather than in fields lets them survive the fragment being
     * recreated.
     */
    public static PaiDetailImageFragment newInstance(ModuleDataEntity.DataEntity itemEntity, String id, int replyId, int itemPosition, boolean fromWhere, boolean isUpload, String pageTitle, String toComment) {
        PaiDetailImageFragment paiDetailFragment = new PaiDetailImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INIT_DATA", itemEntity);
        bundle.putString("ID", id);
        bundle.putInt("REPLY_ID", replyId);
        bundle.putInt("position", itemPosition);
        bundle.putBoolean("source_from_hot_fragment", fromWhere);
        bundle.putBoolean("SHOW_UPLOAD", isUpload);
        bundle.putString("pagettitle", pageTitle);
        bundle.putString("toComment", toComment);
        paiDetailFragment.setArguments(bundle);
        return paiDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_detail_image;
    }

    @Override
    public void init() {
        // Recorded first so the duration reported in onDestroy covers the whole visit.
        startTime = System.currentTimeMillis();
        activity = (Activity) mContext;
        // The isRegistered check stops a second registration if init runs again on the same
        // instance.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }


        //修正沉浸式状态栏处理
        LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ClickUtil.getStatusBarHeight(activity));
        // Sizes the placeholder view to the real status bar height so content under the immersive
        // status bar starts below it.
        v_status_bar.setLayoutParams(statusBarParams);
        //title双击点击函数
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scrollToTop scrolls only when isFastClick(1000L) reports true, which is how the
                // double tap in the existing comment is detected.
                scrollToTop();
            }
        });

        if (ThemeUtils.isDarkMode()) {
            imvComment.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }

        if (getArguments() != null) {
            detailData = (ModuleDataEntity.DataEntity) getArguments().getSerializable("INIT_DATA");
            String id = getArguments().getString("ID");
            replyId = getArguments().getInt("REPLY_ID");
            position = getArguments().getInt("position");
            fromHotFragment = getArguments().getBoolean("source_from_hot_fragment");
            showUpload = getArguments().getBoolean("SHOW_UPLOAD");
            pageTitle = getArguments().getString("pagettitle");
            // getString falls back to "0" when the key is absent, so only an explicit "1" enables
            // the jump to comments.
            scrollToComment = "1".equals(getArguments().getString("toComment", "0"));
            // An empty id becomes 0. A non-numeric id would make Integer.valueOf throw here.
            paiId = StringUtils.isEmpty(id) ? 0 : Integer.valueOf(id);
            if (replyId != 0) {
                scrollToEnd = true;
            } else {
                scrollToEnd = false;
            }
            // Runs before the views are otherwise set up, because it inflates the overlay
            // ViewStub. A ViewStub can be inflated only once, so this call is the only place the
            // true branch may run.
            showPublishStatus(showUpload);
            // With passed-in data the screen renders from it below and makes no request here.
            // Without it, the request is sent now and its answer arrives later through enqueue,
            // after this method has built the adapter the callback uses.
            if (detailData == null) {
                getData();
            }
        } else {
            getData();
        }

        toolbar.setContentInsetsAbsolute(0, 0);
        toolbar_old.setContentInsetsAbsolute(0, 0);

        rlShare.setVisibility(View.INVISIBLE);


        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new VirtualLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        // A zero change duration makes in-place item updates, such as updateDetail after a like,
        // redraw without the default cross-fade.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0L);
        }
        adapter = new PaiNewDetailAdapter(mContext, getChildFragmentManager(),
                rv_content.getRecycledViewPool(), layoutManager);

        rv_content.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv_content.setAdapter(adapter);
        adapter.setFootEmptyText("没有更多回复");

        // Same rendering order as getData's onSuc: set the cursor, fill the adapter, build
        // paiDetail through setDetailData, then the controls that read paiDetail. Afterwards
        // scrollToTarget runs because no request's onAfter will call it.
        if (detailData != null) {
            cursor = detailData.getCursors();
            adapter.cleanData();
            adapter.addData(detailData);
            setDetailData(detailData);
            int reply_num = 0;
            if (detailData.getExt() != null) {
                reply_num = detailData.getExt().getReply_num();
            }
            // A missing ext block counts as zero replies, which updateLoadMoreState turns into the
            // "reply" footer when the foot list is short.
            updateLoadMoreState(detailData.getFoot(), reply_num);
            setRedPacket(redPackage);
            setLikeNum(paiDetail.getLike_num());
            refreshLikeStatus();
            scrollToTarget();
            setReplyNum(paiDetail.getReply_num());
        }
        setPageTitle(tvTitle, pageTitle);

        initListener();

        // This is the opening visit log. It reads paiDetail when setDetailData filled it from the
        // passed-in data above.
        PrineVoHolder.getProviderOrDefault().newsInfoVisitV2(UserUtils.getUserId(), String.valueOf(paiId), paiDetail != null ? paiDetail.getContent() : "", "", "0", "" + UrlRouter.getChannelName(), 0, "6", "", "", "");//访问日志
        initBottomButtonWidth();
    }

    private void initListener() {
        // Pull-to-refresh destroys native ad views before the list is rebuilt, restarts paging at
        // page 1, and reloads the detail. getData's onAfter stops the spinner.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                releaseGdtAds(adapter);
                page = 1;
                getData();
            }
        });

        // Infinite scroll. onScrolled records the last visible position, and when scrolling stops
        // with the final adapter item on screen the next reply page is requested.
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Example: with 25 items, the last visible position must be 24 when
                        // scrolling settles for a load to be considered.
                        if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                            // Requires more pages, no request already running, and a footer state
                            // other than 1110. loadingMore is set before the call so a second idle
                            // event cannot start a duplicate.
                            if (hasMore && !loadingMore && adapter.getFooterState() != 1110) {
                                loadingMore = true;
                                page++;
                                loadMoreReply();
                            }
                        }
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // Footer taps go through the main-thread handler: state 1108 sends message 2052, which
        // opens the reply box, and state 1109 sends message 17, which clears replyId and reloads
        // every reply.
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                switch (footerState) {
                    case 1108:        /*底部点击回复*/
                        handler.sendEmptyMessage(2052);
                        break;
                    case 1109:
                        handler.sendEmptyMessage(17);
                        break;
                }
            }
        });


    }


    /**
     * Applies the launch intent for scrolling after each render. While a single reply is targeted,
     * the footer offers all replies and the list jumps to its end. When replyId has been reset but
     * scrollToEnd is still set, the list jumps once and the flag clears. Finally it jumps to the
     * first reply block if toComment asked for it.
     */
    public final void scrollToTarget() {
        if (replyId != 0) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_ALL_REPLY);
            if (scrollToEnd) {
                rv_content.scrollToPosition(adapter.getItemCount() - 1);
            }
        } else if (scrollToEnd) {
            rv_content.scrollToPosition(adapter.getItemCount() - 1);
            scrollToEnd = false;
        }

        // Runs after the other branches, so when both apply, the reply block position wins over
        // the end of the list.
        if (scrollToComment) {
            int replyIndex = adapter.findAdapterPositionByType(PaiReplyAdapter.class);
            rv_content.scrollToPosition(replyIndex);
        }
    }

    //详情返回封装
    public final void setDetailData(ModuleDataEntity.DataEntity data) {
        // Exceptions are swallowed, so a malformed first feed entry leaves paiDetail and every
        // bound view as they were before this call.
        try {
            if (data.getFeed().size() > 0 && data.getFeed().get(0).getData() != null) {
                paiDetail = BaseQfDelegateAdapter.getInfoFlowEntity(data.getFeed().get(0).getData(), PaiNewDetailEntity.class);
                // View style 1 uses the new toolbar with author info. Any other value uses the old
                // toolbar. In both cases share buttons appear only when status is 1.
                if (paiDetail.getView_style() == 1) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar_old.setVisibility(View.GONE);
                    setAuthorInfo(paiDetail.getAuthor());
                    if (paiDetail.getStatus() == 1) {
                        rlShare.setVisibility(View.VISIBLE);
                        relativeShare.setVisibility(View.VISIBLE);
                    } else {
                        rlShare.setVisibility(View.GONE);
                        relativeShare.setVisibility(View.GONE);
                    }
                } else {
                    toolbar.setVisibility(View.GONE);
                    toolbar_old.setVisibility(View.VISIBLE);
                    if (paiDetail.getStatus() == 1) {
                        rlShareOld.setVisibility(View.VISIBLE);
                        relativeShare.setVisibility(View.VISIBLE);
                    } else {
                        rlShareOld.setVisibility(View.GONE);
                        relativeShare.setVisibility(View.GONE);
                    }
                }

                setAddress(paiDetail);

                // A null red package in the detail keeps the previous one, so a field that has
                // been filled is not cleared by a later detail without a red package.
                if (paiDetail.getRedpackage() != null) {
                    redPackage = paiDetail.getRedpackage();
                }
                paiId = paiDetail.getId();
                setRedPacket(redPackage);
                // With replies banned, the comment button is hidden, the write box is disabled,
                // and the hint shows the configured ban tip. Otherwise the hint uses the
                // configured guide tip, or the string resource when that tip is empty.
                if (paiDetail.getReply_ban() == 1) {
                    paiComment.setVisibility(View.GONE);
                    ll_write_comment.setEnabled(false);
                    tv_tips.setText(BaseSettingUtils.getInstance().getReplyBanTip());
                } else {
                    paiComment.setVisibility(View.VISIBLE);
                    ll_write_comment.setEnabled(true);
                    if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuideReplyTip())) {
                        tv_tips.setText(mContext.getResources().getString(R.string.video_comment_hint));
                    } else {
                        tv_tips.setText(BaseSettingUtils.getInstance().getGuideReplyTip());

                    }
                }

                // likeEnable decides whether the like button exists at all; the count and icon
                // code below still runs but stays hidden with it.
                if (!paiDetail.likeEnable()) {//如果不支持点赞
                    rlPaiDetailLike.setVisibility(View.GONE);
                } else {
                    rlPaiDetailLike.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Binds the author header of the new toolbar: avatar linking to the profile, name, level tags,
     * and a follow/chat button. followUser calls it again after a successful follow, which
     * re-binds the button from the updated is_followed value.
     */
    public final void setAuthorInfo(CommonUserEntity author) {
        LayerIconsAvatar avatar = getContentView().findViewById(R.id.ca_avatar);
        avatar.setAvatarAndBadges(author.getAvatar(), author.getBadges());

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Router.resolveClass(QfRouterClass.PersonHomeActivity));
                intent.putExtra("uid", author.getUid() + "");
                mContext.startActivity(intent);
            }
        });
        TextView tvName = getContentView().findViewById(R.id.tv_name);
        UserLevelLayout userLevel = getContentView().findViewById(R.id.user_level);
        tvName.setText(author.getUsername() + "");

        // Level tags show only for gender values 0, 1 or 2 with non-null tags. Any other gender,
        // or null tags, hides the level row.
        int gender = author.getGender();
        if (gender == 0 || gender == 1 || gender == 2) {
            userLevel.setVisibility(View.VISIBLE);
            if (author.getTags() != null) {
                userLevel.setTags(author.getTags());
            } else {
                userLevel.setVisibility(View.GONE);
            }
        } else {
            userLevel.setVisibility(View.GONE);
        }

        // is_followed 0 shows the blue "关注" (follow) label and 1 the orange "聊天" (chat) label; any
        // other value hides the button.
        RTextView tv_follow_user = getContentView().findViewById(R.id.tv_follow_user);
        if (author.getIs_followed() == 0) {
            tv_follow_user.setText("关注");
            tv_follow_user.getHelper().setBorderColorNormal(Color.parseColor("#4B8DFF"));
            tv_follow_user.setTextColor(Color.parseColor("#4B8DFF"));
            tv_follow_user.setVisibility(View.VISIBLE);
        } else if (author.getIs_followed() == 1) {
            tv_follow_user.setText("聊天");
            tv_follow_user.getHelper().setBorderColorNormal(Color.parseColor("#FF7154"));
            tv_follow_user.setTextColor(Color.parseColor("#FF7154"));
            tv_follow_user.setVisibility(View.VISIBLE);
        } else {
            tv_follow_user.setVisibility(View.GONE);
        }
        // The click re-reads is_followed on each tap. Logged-out users go to login, a followed
        // author opens chat with uid, nickname and avatar, and an unfollowed author is followed.
        tv_follow_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    Navigator.login(mContext);
                } else {
                    if (author.getIs_followed() == 1) {
                        Intent intent = new Intent(mContext, Router.resolveClass(QfRouterClass.ChatActivity));
                        intent.putExtra("uid", "" + author.getUid());
                        intent.putExtra("nickname", "" + author.getUsername());
                        intent.putExtra("headimagename", "" + author.getAvatar());
                        mContext.startActivity(intent);
                    } else if (author.getIs_followed() == 0) {
                        followUser("" + author.getUid(), tv_follow_user, author);
                    }
                }
            }
        });

    }

    /**
     * Shows the post's address under the author name, or hides the row when the address is empty.
     * Tapping it opens the map launcher centred on the post's latitude and longitude.
     */
    public final void setAddress(PaiNewDetailEntity detaildata) {
        TextView address = getContentView().findViewById(R.id.tv_signature);
        if (StringUtils.isEmpty(detaildata.getAddress())) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText(detaildata.getAddress() + "");
        }
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapLauncher.startAddressSelection(mContext, detaildata.getLatitude() + "", detaildata.getLongitude() + "", detaildata.getAddress(), true, "", new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData mapPoiEntity) {

                    }
                });
            }
        });
    }

    /**
     * The likeNum argument only decides visibility; the text is taken from paiDetail. A non-zero
     * count also repositions the badges over their icons.
     */
    public final void setLikeNum(int likeNum) {
        if (likeNum == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
            paiZanNum.setText(String.valueOf(paiDetail.getLike_num()));
        } else {
            paiZanNum.setText(String.valueOf(paiDetail.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            adjustNumPositions();
        }
    }

    //发布中状态及遮罩
    public final void showPublishStatus(boolean isShow) {
        // The animator is created once and reused; each second it runs its values 0 to 3, and the
        // index modulo 3 picks the dots. For example, value 3 gives index 0, so the text wraps
        // back to one dot.
        if (isShow) {
            tv_publish_status.setVisibility(View.VISIBLE);
            if (publishAnimator == null) {
                publishAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000L);
                publishAnimator.setRepeatCount(ValueAnimator.INFINITE);
                publishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int index = (Integer) animation.getAnimatedValue();
                        tv_publish_status.setText(publishingText + loadingDots[index % loadingDots.length]);
                    }
                });
            }
            publishAnimator.start();
            // Inflating the stub places the transparent overlay over the screen. Its click handler
            // below intercepts taps while publishing.
            vb_transparent.inflate();
            FrameLayout layout = getViewRoot().findViewById(R.id.ll_transparent);
            transparentLayout = layout;
            if (layout != null) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a failure, the overlay offers a dialog that opens the drafts
                        // screen on tab index 2. While publishing is still in progress, it only
                        // shows a toast.
                        if (publishFailed) {
                            Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                            dialog.showInfo("内容发送失败，您可前往草稿箱查看", "去草稿箱", "取消");
                            dialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, MyDraftActivity.class);
                                    intent.putExtra("tabIndex", 2);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                            dialog.negativeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            Toast.makeText(mContext, "正在发布中，请稍后点击", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } else {
            tv_publish_status.setVisibility(View.GONE);
        }
    }

    /**
     * Places the like, comment and share count badges so they overlap the top right of their
     * icons. Widths and heights are known only after layout, so each placement waits for the next
     * global layout pass.
     */
    private void adjustNumPositions() {
        // Each listener removes itself first so the offset is applied once per call rather than on
        // every later layout pass.
        paiCommentNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                paiCommentNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // X is the icon's right edge minus 40% of the badge width. For example, an icon
                // ending at 300px and a 25px badge give x = 300 - 10 = 290.
                paiCommentNum.setX(imvComment.getRight() - paiCommentNum.getWidth() / 2.5f);
                // Lifts the badge by a quarter of its height. The division is in integers, so a
                // 30px badge moves up 7px.
                paiCommentNum.setTranslationY(-paiCommentNum.getHeight() / 4);
            }
        });
        paiZanNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                paiZanNum.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                paiZanNum.setX(imvLike.getRight() - paiZanNum.getWidth() / 2.5f);
                Logger.print("pai_zan_num_x===>" + paiZanNum.getX() + "pai_zan_num_trans===>" + paiZanNum.getTranslationX() + "width===>" + paiZanNum.getWidth());
                // The like badge copies the comment badge's Y so both sit on one line. This
                // depends on the comment badge's listener running first.
                paiZanNum.setY(paiCommentNum.getY());
            }
        });
        pai_share_num.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                pai_share_num.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                pai_share_num.setX(pai_image_share.getRight() - pai_share_num.getWidth() / 2.5f);
                pai_share_num.setTranslationY(-pai_share_num.getHeight() / 4);
            }
        });
    }

    /**
     * Loads the post and its first reply page for paiId. When replyId is non-zero, the request is
     * centred on that reply.
     */
    private void getData() {
        ApiClient.getInstance().create(PaiService.class).getPaiDetail(paiId, replyId).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                swiperefreshlayout.setRefreshing(false);
                mLoadingView.dismissLoadingView();
                if (onLoadingFinishListener != null) {
                    onLoadingFinishListener.onLoadingFinish();
                }
                scrollToTarget();
            }

            // On network failure the share button is hidden and the failed view offers a retry
            // that calls getData again. The try block keeps a late callback on a torn-down view
            // from crashing.
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {
                try {
                    rlShare.setVisibility(View.INVISIBLE);
                    swiperefreshlayout.setRefreshing(false);
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                } catch (Exception e) {
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int ret) {
                if (t.getRet() == 1202 || t.getRet() == 1203 || t.getRet() == 1204 || t.getRet() == 1205) {
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView();
                    }
                    rlShare.setVisibility(View.INVISIBLE);
                    mLoadingView.showEmpty(t.getText(), true);
                } else {
                    if (mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView();
                    }
                    rlShare.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                if (baseEntity.getData() != null) {
                    detailData = baseEntity.getData();
                    if (detailData != null) {
                        cursor = detailData.getCursors();
                        // As in init(), a missing ext block counts as 0 replies.
                        int reply_num = 0;
                        if (detailData.getExt() != null) {
                            reply_num = detailData.getExt().getReply_num();
                        }
                        // Footer state is decided before the adapter is refilled. The feed list,
                        // not the foot list, is what cleanData and addData replace.
                        updateLoadMoreState(detailData.getFoot(), reply_num);
                        adapter.cleanData();
                        adapter.addData(detailData);

                        // setDetailData must come before the next four calls, because they read
                        // paiDetail, which it assigns.
                        setDetailData(detailData);
                        setRedPacket(redPackage);
                        setLikeNum(paiDetail.getLike_num());
                        refreshLikeStatus();
                        setReplyNum(paiDetail.getReply_num());
                        // Repeats setDetailData's share visibility for both toolbars at once, so
                        // the button on the hidden toolbar also matches status.
                        if (paiDetail.getStatus() == 1) {
                            rlShare.setVisibility(View.VISIBLE);
                            rlShareOld.setVisibility(View.VISIBLE);
                            relativeShare.setVisibility(View.VISIBLE);
                        } else {
                            rlShare.setVisibility(View.GONE);
                            rlShareOld.setVisibility(View.GONE);
                            relativeShare.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Bound to the main looper so footer clicks and delayed tip hiding run on the UI thread.
     * Message 1 reloads the detail, 17 drops the reply target and reloads, and 2052 opens the
     * reply box.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    /*刷新详情*/
                    getData();
                    break;
                case 17:/*加载全部回复*/
                    replyId = 0;
                    getData();
                    break;
                case 2052:/*打开回复框*/
                    openReply();
                    break;
            }
        }
    };

    /**
     * Full reload after a gift, a red packet or similar event: the reply target is dropped and the
     * loading view is shown until getData's onAfter clears it.
     */
    public final void reloadAll() {
        replyId = 0;
        mLoadingView.showLoading();
        getData();
    }

    /*--------------------------------------------回复----------------------------------------------*/

    public final void openReply() {
        // Checks run in order: repeated taps are ignored, logged-out users go to login, and a
        // missing bound phone or an active face-auth limit stop the box from opening.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        } else {
            if (!BindPhoneUtils.checkBindPhone(mContext, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // The reply view is created once and reused. Its listener is set again on each open so
            // it still points at this fragment's adapter and paiDetail.
            if (replyView == null) {
                replyView = new PaiReplyView();
            }
            replyView.showReply(getChildFragmentManager(), paiId);
            replyView.setOnReplyListener(new PaiReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                    // A new reply is shown straight away without a reload. The footer becomes "no
                    // more", the reply is appended, other screens are notified, and the local
                    // count goes up by one.
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    adapter.addReply(paiReplyCallBackEntity.getReply());
                    PaiReplyEntity paiReplyEntity = paiReplyCallBackEntity.getReply().getData();
                    ReplyRefreshUtils.onReplyAdded(paiId, paiReplyEntity);
                    paiDetail.setReply_num(paiDetail.getReply_num() + 1);
                    setReplyNum(paiDetail.getReply_num());
                    FollowHelper.INSTANCE.onUserAction(mContext, 1);
                }
            });
        }
    }

    /**
     * Shows the like icon and count from paiDetail. A count of 0 hides the badge without changing
     * its text.
     */
    public final void refreshLikeStatus() {
        setLikeIcon();
        if (paiDetail.getLike_num() == 0) {
            paiZanNum.setVisibility(View.INVISIBLE);
        } else {
            paiZanNum.setText(String.valueOf(paiDetail.getLike_num()));
            paiZanNum.setVisibility(View.VISIBLE);
            adjustNumPositions();
        }
    }

    /**
     * Always writes the text, even when hiding it. This matters because onLikeClick and
     * requestLike parse the like badge's text, and the same keep-text rule applies there.
     */
    public final void setReplyNum(int reply_num) {
        if (reply_num > 0) {
            paiCommentNum.setVisibility(View.VISIBLE);
            paiCommentNum.setText(String.valueOf(reply_num));
            adjustNumPositions();
        } else {
            paiCommentNum.setVisibility(View.INVISIBLE);
            paiCommentNum.setText(String.valueOf(reply_num));
        }
    }

    /**
     * Ten items is the page size. A short batch means no more pages: the footer invites a reply
     * when the post has none, and says "no more" otherwise. A full batch enables infinite scroll.
     * For example, 7 items with 3 replies give NO_MORE, and 10 items give MORE.
     */
    public final void updateLoadMoreState(List<ModuleItemEntity> foot, int replyNum) {
        if (foot != null && foot.size() > 0) {
            if (foot.size() < 10) {
                if (replyNum == 0) {
                    hasMore = false;
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_REPLY);
                } else {
                    hasMore = false;
                    adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                }
            } else {
                hasMore = true;
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_MORE);
            }
        } else {
            // A null or empty foot list is treated as a post with no replies.
            hasMore = false;
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_REPLY);
        }
    }

    /*关注*/
    public final void followUser(String siteId, TextView view, CommonUserEntity user) {
        // The button is disabled while the request runs so repeated taps cannot send duplicate
        // follows. onAfter enables it again and closes the spinner.
        try {
            if (view != null) {
                view.setEnabled(false);
            }
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);  //显示ProgressDialog
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(mContext.getString(R.string.pai_user_following));
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
        }
        // Sends a follow request for the author's uid with action 1.
        ApiClient.getInstance().create(UserService.class).followUser(siteId, 1).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                try {
                    if (view != null) {
                        view.setEnabled(true);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onSuc(BaseEntity<String> stringBaseEntity) {
                try {
                    // Only ret 0 counts as success. The author entity is marked followed and
                    // setAuthorInfo re-binds the button, so it switches to the chat label and
                    // behaviour.
                    if (stringBaseEntity.getRet() == 0) {
                        user.setIs_followed(1);
                        setAuthorInfo(user);
                        FollowHelper.INSTANCE.onUserAction(mContext, 2);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable cause, int code) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Sends the like toggle after onLikeClick has already changed the screen. ret is the liked
     * state before the tap: 1 means the user is unliking, 0 means the user is liking.
     */
    public final void requestLike(int ret) {
        // Keeps the like button disabled until onAfter, so a second toggle cannot start while this
        // one is in flight.
        rlPaiDetailLike.setEnabled(false);
        adapter.updateDetail(paiDetail);
        ApiClient.getInstance().create(PaiService.class).requestPaiLike(paiDetail.getId() + "", 0, 1).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                rlPaiDetailLike.setEnabled(true);
                adapter.updateDetail(paiDetail);
            }

            // On failure the optimistic change is rolled back. is_liked returns to its pre-tap
            // value, and the shown count moves back the other way. For example, unliking with ret
            // 1 showed 4, and the rollback shows 5 again.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable cause, int code) {
                paiDetail.setIs_liked(ret);
                // The badge text is parsed as the current count. This works because setReplyNum,
                // refreshLikeStatus and onLikeClick keep numeric text there even while it is
                // hidden.
                int zan_num = Integer.parseInt(paiZanNum.getText().toString());
                if (ret == 1) {
                    zan_num++;
                } else {
                    zan_num--;
                }
                if (zan_num <= 0) {
                    paiZanNum.setVisibility(View.INVISIBLE);
                    paiZanNum.setText(String.valueOf(zan_num));
                } else {
                    paiZanNum.setText(String.valueOf(zan_num));
                    paiZanNum.setVisibility(View.VISIBLE);
                    adjustNumPositions();
                }
                setLikeIcon();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> t, int retCode) {
                paiDetail.setIs_liked(ret);
                int zan_num = Integer.parseInt(paiZanNum.getText().toString());
                if (ret == 1) {
                    zan_num++;
                } else {
                    zan_num--;
                }
                if (zan_num <= 0) {
                    paiZanNum.setVisibility(View.INVISIBLE);
                    paiZanNum.setText(String.valueOf(zan_num));
                } else {
                    paiZanNum.setText(String.valueOf(zan_num));
                    paiZanNum.setVisibility(View.VISIBLE);
                    adjustNumPositions();
                }
                setLikeIcon();
            }

            // Only on success does the stored count change. paiDetail.like_num still holds the
            // pre-tap value, so unliking subtracts 1 and removes the current user from
            // liked_users, and liking adds 1 and puts a minimal user entry first.
            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                int zan_num = paiDetail.getLike_num();
                if (ret == 1) {
                    paiDetail.setIs_liked(0);
                    paiDetail.setLike_num(zan_num - 1);
                    for (int i = 0; i < paiDetail.getLiked_users().size(); i++) {
                        if (paiDetail.getLiked_users().get(i).getUid() == UserManager.getInstance().getUid()) {
                            paiDetail.getLiked_users().remove(i);
                            break;
                        }
                    }
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(paiDetail.getId()), paiDetail.getContent(), 2, "6");//点赞记录
                } else if (ret == 0) {
                    paiDetail.setLike_num(zan_num + 1);
                    paiDetail.setIs_liked(1);
                    CommonUserEntity entity = new CommonUserEntity();
                    entity.setUid(UserManager.getInstance().getUid());
                    entity.setUsername(UserManager.getInstance().getUserName() + "");
                    paiDetail.getLiked_users().add(0, entity);
                    PrineVoHolder.getProviderOrDefault().thumbsUpLogV2(UserUtils.getUserId(), String.valueOf(paiDetail.getId()), paiDetail.getContent(), 1, "6");//点赞记录
                }
                // Tells the list that opened this screen about the new liked state at its row
                // position. ReplyRefreshUtils is notified so other views of this post can follow.
                PaiLikeChangedEvent paiLikeChangedEvent = new PaiLikeChangedEvent(position, paiDetail.getIs_liked());
                paiLikeChangedEvent.fromHotFragment = fromHotFragment;
                MyApplication.getBus().post(paiLikeChangedEvent);
                paiDetail.setIs_liked(paiDetail.getIs_liked());
                setLikeIcon();
                ReplyRefreshUtils.onLikeChanged(paiId, paiDetail.getIs_liked() == 1 ? true : false);
            }
        });
    }

    // 加载更多回复
    public final void loadMoreReply() {
        // Requests the next reply page using the page number already incremented by the scroll
        // listener and the cursor from the previous answer.
        ApiClient.getInstance().create(PaiService.class).getPaiReplyList(String.valueOf(paiId), page, cursor, 0).enqueue(new ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                loadingMore = false;
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
                if (baseEntity.getData() != null) {
                    List<ModuleItemEntity> dataEntityList = baseEntity.getData().getFeed();
                    if (dataEntityList != null && dataEntityList.size() > 0) {
                        // A batch shorter than 10 ends paging. Passing -1 as the reply count makes
                        // updateLoadMoreState choose NO_MORE rather than the "write a reply"
                        // footer.
                        if (dataEntityList.size() < 10) {
                            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                        }
                        int replyNum = -1;
                        updateLoadMoreState(dataEntityList, replyNum);
                        cursor = baseEntity.getData().getCursors();
                        ModuleDataEntity.DataEntity dataEntity = baseEntity.getData();

                        adapter.addData(dataEntity);
                    } else {
                        // An empty page sets the "no more" footer without touching hasMore.
                        adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
                    }

                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable cause, int code) {


            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int ret) {
                adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_NO_MORE);
            }
        });
    }

    //分享相关
    public final void share() {
        // Nothing happens when the post has no share block. An existing dialog is reused, so the
        // flags below are computed only on the first share tap of this fragment.
        if (paiDetail.getShare() != null) {
            if (forumShareDialog != null) {
                showShareDialog();
            } else {
                // The red package config request only decides shareEnabled. The dialog is built in
                // onAfter, so it still opens when the config request fails.
                ApiClient.getInstance().create(PackageService.class).getRedPackageConfig(0).enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {
                    @Override
                    public void onAfter() {
                        // Collect and report are always offered, and the poster option follows the
                        // global setting.
                        ForumShareDialog.Builder build = new ForumShareDialog.Builder(mContext, 1);
                        build.hasCollect = true;
                        build.hasReport = true;
                        build.hasMakePoster = BaseSettingUtils.getInstance().isSharePosterOpen();

                        build.hasManage = BaseSettingUtils.getInstance().getIsAdmin() == 0 ? false : true;
                        // && binds tighter than ||, so delete is offered to a logged-in user who
                        // is either the author while side deletion is allowed, or an admin.
                        build.hasDelete = UserManager.getInstance().isLogin() && (paiDetail.getAuthor().getUid() == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getAllowSideDelete() == 1 || BaseSettingUtils.getInstance().getIsAdmin() == 1);
                        build.hasAddSharePacket = false;
                        // Adding a share red packet is offered only to the logged-in author, with
                        // package sharing switched on, when the post has no active red package and
                        // the fetched config enabled sharing.
                        if (UserManager.getInstance().isLogin() && paiDetail.getAuthor().getUid() == UserManager.getInstance().getUid() && BaseSettingUtils.getInstance().getPackageShareStatus() == 1) {
                            if (redPackage == null || redPackage.getStatus() == 0) {
                                if (shareEnabled) {
                                    build.hasAddSharePacket = true;
                                }
                            }
                        }
                        // The packet record entry appears only when the post carries a red package
                        // with a non-zero status.
                        build.hasPacketRecord = redPackage == null || redPackage.getStatus() == 0 ? false : true;
                        forumShareDialog = build.build();
                        // After a delete, other screens are told the post is gone and this screen
                        // closes through the back press. Poster requests go to makePoster, which
                        // reads the shareEntity saved by showShareDialog.
                        forumShareDialog.setCallBack(new ShareActionListener() {
                            @Override
                            public void onCollectChanged(int selected) {
                                paiDetail.setIs_collected(selected);
                            }

                            @Override
                            public void onDeleted() {
                                ReplyRefreshUtils.onPostDeleted(paiDetail.getId());
                                ((Activity) mContext).onBackPressed();
                            }

                            @Override
                            public void onMakePoster() {
                                makePoster();
                            }
                        });
                        showShareDialog();

                    }

                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> baseEntity) {
                        PackageConfigEntity packageConfigEntity = baseEntity.getData();
                        if (null != packageConfigEntity) {
                            if (packageConfigEntity.share_status == 1) {
                                shareEnabled = true;
                            } else {
                                shareEnabled = false;
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable cause, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> t, int ret) {

                    }
                });
            }
        }
    }

    private void initBottomButtonWidth() {
        // Gives like, comment and share buttons one equal width of screen width / 7.22. For
        // example, 1080px gives (int) 149.58 = 149px each.
        int btnWidth = (int) (DensityUtils.getScreenWidth(getActivity()) / 7.22f);
        ViewGroup.LayoutParams lp_pai_detail_like = rlPaiDetailLike.getLayoutParams();
        lp_pai_detail_like.width = btnWidth;
        rlPaiDetailLike.setLayoutParams(lp_pai_detail_like);

        ViewGroup.LayoutParams lp_pai_comment = paiComment.getLayoutParams();
        lp_pai_comment.width = btnWidth;
        paiComment.setLayoutParams(lp_pai_comment);

        ViewGroup.LayoutParams lp_pai_share = relativeShare.getLayoutParams();
        lp_pai_share.width = btnWidth;
        relativeShare.setLayoutParams(lp_pai_share);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }


    /**
     * Builds the share payload from paiDetail's share block and stores it in shareEntity for later
     * poster and screenshot use. When the share title is empty, the title becomes
     * "来自<author>的<post name>".
     */
    private void showShareDialog() {
        String id = "" + paiDetail.getId();
        String title = !TextUtils.isEmpty(paiDetail.getShare().getTitle()) ? paiDetail.getShare().getTitle() :
                "来自" + paiDetail.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext);
        String desc = paiDetail.getShare().getContent();
        String url = paiDetail.getShare().getUrl();
        String thumb = paiDetail.getShare().getImage();
        // The red package id and status travel with the share so the dialog can reflect the post's
        // red package.
        ShareEntity shareEntity = new ShareEntity(id, title, url, desc, thumb, 1, redPackage.getId(), redPackage.getStatus(), 1, paiDetail.getShare().getDirect());
        shareEntity.setWxParams(paiDetail.getShare().getWxMiniProgram());
        this.shareEntity = shareEntity;

        // The local entity carries collect state and report target, which the dialog needs for its
        // collect and report actions.
        LocalShareEntity localShareEntity = new LocalShareEntity(id, url, 1, redPackage.getId(), redPackage.getStatus(), paiDetail.getIs_collected(), null);
        localShareEntity.setReportUid(paiDetail.getAuthor().getUid());
        localShareEntity.setReportType(1);
        localShareEntity.setReportBelongId(paiDetail.getId());
        localShareEntity.settTitle(paiDetail.getShare().getTitle());
        forumShareDialog.showShareWithImages(shareEntity, localShareEntity, null);
    }

    /**
     * Builds the poster from the adapter's detail entity and the last shareEntity. It is reached
     * from the share dialog after showShareDialog has set that field.
     */
    public final void makePoster() {
        NewSharePosterView posterView = new NewSharePosterView();
        posterView.initFromPost(adapter.getDetailEntity(), shareEntity, BaseSettingUtils.getInstance().isOpenHidePosterContent());
        posterView.showPoster((BaseActivity) getActivity());

    }

    /**
     * Walks the adapter's child adapters and destroys each native express ad view held by an
     * InfoFlowGdtAdapter. Clearing the holder's reference afterwards makes a second call skip that
     * ad. It is called before refreshes and in onDestroy.
     */
    public void releaseGdtAds(PaiNewDetailAdapter adapter) {
        if (null == adapter || null == adapter.getAdapters()) {
            return;
        }
        for (int index = 0; index < adapter.getAdapters().size(); index++) {
            Object childAdapter = adapter.getAdapters().get(index);
            if (childAdapter instanceof InfoFlowGdtAdapter) { //广点通
                InfoFlowGdtAdapter infoFlowGdtAdapter = (InfoFlowGdtAdapter) childAdapter;
                if (null != infoFlowGdtAdapter && null != infoFlowGdtAdapter.getAdHolder() && null != infoFlowGdtAdapter.getAdHolder().getViewGroup()) {
                    ViewGroup viewGroup = infoFlowGdtAdapter.getAdHolder().getViewGroup();
                    if (null != viewGroup) {
                        // Only native express ad views are destroyed. Other view groups in an ad
                        // holder are left as they are.
                        if (GDTUtils.isNativeExpressADView(viewGroup)) {
                            GDTUtils.destroyNativeExpressADView(viewGroup);
                            infoFlowGdtAdapter.getAdHolder().setViewGroup(null);
                        }
                    }
                }

            }
        }
    }

    /*--------------------------------------------红包----------------------------------------------*/

    public final void setRedPacket(PaiRedPackageEntity redPackageEntity) {
        // A null package or status 0 hides the red packet button and tip. Status 2 shows the
        // empty-packet icon without a tip. Any other status shows the active icon.
        if (redPackageEntity != null && redPackageEntity.getStatus() != 0) {
            if (redPackageEntity.getStatus() == 2) {//红包已领完
                share_tip.setVisibility(View.GONE);
                rlRedPacket.setVisibility(View.VISIBLE);
                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet_empty);
            } else {
                // The tip shows once per fragment and only when the app is not in review. The
                // handler hides it again after 5000 ms.
                if (!shareTipShown && BaseSettingUtils.getInstance().getInReview() == 0) {
                    shareTipShown = true;
                    share_tip.setText("分享领红包");
                    share_tip.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            share_tip.setVisibility(View.GONE);
                        }
                    }, 5000);
                } else {
                    share_tip.setVisibility(View.GONE);
                }
                rlRedPacket.setVisibility(View.VISIBLE);
                imvRedPacket.setImageResource(R.mipmap.icon_pai_red_packet);
            }
        } else {
            rlRedPacket.setVisibility(View.GONE);
            share_tip.setVisibility(View.GONE);
        }
        // When the share block reports helpers, the helper count is shown on the share button and
        // the red packet button is hidden, overriding the choice above.
        if (paiDetail != null) {
            if (paiDetail.getShare() != null) {
                if (paiDetail.getShare().getShare_help_num() > 0) {
                    rlRedPacket.setVisibility(View.GONE);
                    pai_share_num.setText("" + paiDetail.getShare().getShare_help_num());
                    pai_share_num.setVisibility(View.VISIBLE);
                } else {
                    pai_share_num.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the closing visit log and content report, and releases ad views, the event-bus
     * registration and the publish animator.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stay time in whole seconds. For example, 95,400 ms gives 95.
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        PrineVoHolder.getProviderOrDefault().newsInfoVisitV2(UserUtils.getUserId(), String.valueOf(paiId), pageTitle, "", "1", "" + UrlRouter.getChannelName(), duration, "6", (System.currentTimeMillis() / 1000) + "", "", "");//访问日志

        View contentView;
        // The first list item holds a banner two view levels down. The chain of child checks
        // reaches that inner view only when both levels exist.
        if (null != layoutManager && null != (contentView = layoutManager.findViewByPosition(0))
                && contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildCount() > 0) {
            contentView = ((ViewGroup) contentView).getChildAt(0);
            if (null != contentView && contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildCount() > 0) {
                GDTUtils.destroyBanner(((ViewGroup) contentView).getChildAt(0));
            }
        }
        // The unregister here pairs with the registration in init, so no bus event reaches this
        // fragment after it is destroyed.
        releaseGdtAds(adapter);
        MyApplication.getBus().unregister(this);

        if (publishAnimator != null) {
            publishAnimator.cancel();
        }
        reportUmengDetail();
    }

    /**
     * Scrolls only when isFastClick(1000L) reports true, so a single title tap does nothing.
     */
    public final void scrollToTop() {
        if (ClickUtils.isFastClick(1000L)) {
            rv_content.smoothScrollToPosition(0);
        }
    }

    /**
     * ButterKnife routes these view ids here. Both back buttons hide the keyboard first so it does
     * not stay up over the previous screen.
     */
    @OnClick({R.id.pai_share, R.id.btn_finish, R.id.btn_finish_old, R.id.ll_write_comment, R.id.pai_comment, R.id.rl_pai_detail_like, R.id.rl_share, R.id.rl_share_old})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                hideSoftInput();
                activity.onBackPressed();
                break;
            case R.id.btn_finish_old:
                hideSoftInput();
                activity.onBackPressed();
                break;
            case R.id.ll_write_comment:
                openReply();
                break;
            case R.id.pai_comment:
                onCommentClick();

                break;
            case R.id.pai_share:
                if (ClickUtils.isFastClick()) {
                    return;
                }

                hideSoftInput();
                // The bottom share button uses the retweet dialog when retweet sharing is enabled
                // (setting value 1). The toolbar share buttons always use the regular share
                // dialog.
                if (BaseSettingUtils.getInstance().getEnableRetweetShare() == 1) {
                    retweetShare();
                } else {
                    share();
                }
                break;
            case R.id.rl_pai_detail_like:
                onLikeClick();
                break;
            case R.id.rl_share:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                hideSoftInput();
                share();
                break;
            case R.id.rl_share_old:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                hideSoftInput();
                share();
                break;
        }

    }

    /**
     * Optimistic like toggle. Logged-out users go to login, rapid repeat taps are ignored, and
     * otherwise the button is disabled and the click animation plays. When it ends, the screen
     * flips state and requestLike confirms with the server.
     */
    public final void onLikeClick() {
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        } else if (ClickUtils.isFastClick()) {
        } else {
            // The button is disabled before the animation so a second tap cannot start another
            // toggle.
            rlPaiDetailLike.setEnabled(false);
            adapter.updateDetail(paiDetail);
            AnimatorSet mAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
            mAnimatorSet.setTarget(imvLike);
            mAnimatorSet.start();
            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    rlPaiDetailLike.setEnabled(false);
                    adapter.updateDetail(paiDetail);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    try {
                        // Empty badge text counts as 0. A parse error is caught by the surrounding
                        // try, and then no request is sent.
                        int num = StringUtils.isEmpty(paiZanNum.getText().toString()) ? 0 : Integer.parseInt(paiZanNum.getText().toString());
                        int isLike = 1;
                        // Liked flips to 0 and the shown count drops. Not-liked flips to 1 and the
                        // count rises. isLike records the pre-tap state for requestLike, which is
                        // 1 when unliking.
                        if (paiDetail.getIs_liked() == 1) {
                            paiDetail.setIs_liked(0);
                            num--;
                        } else {
                            if (paiDetail.getIs_liked() == 0) {
                                paiDetail.setIs_liked(1);
                                num++;
                            }
                            isLike = 0;
                        }
                        // Zero or a negative count hides the badge but still writes the number, so
                        // the next parse sees the real value.
                        if (num <= 0) {
                            paiZanNum.setVisibility(View.INVISIBLE);
                            paiZanNum.setText(String.valueOf(num));
                        } else {
                            paiZanNum.setText(String.valueOf(num));
                            paiZanNum.setVisibility(View.VISIBLE);
                            adjustNumPositions();
                        }
                        setLikeIcon();
                        adapter.updateDetail(paiDetail);
                        LogUtils.e("onAnimationEnd", "isLike: " + isLike + ",zan_num:" + num);
                        requestLike(isLike);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * With a targeted reply, the tap loads all replies through message 17. When scrollToEnd is
     * set, it reloads for the latest replies. Otherwise it scrolls to the reply block with a 50dp
     * top offset.
     */
    public final void onCommentClick() {
        if (replyId > 0) {
            handler.sendEmptyMessage(17);
        } else {
            if (scrollToEnd) {
                getData();//加载最新回复
            } else {
                int replyIndex = adapter.getReplyIndex();
                layoutManager.scrollToPositionWithOffset(replyIndex, DensityUtils.dp2px(mContext, 50.0F));
            }
        }
    }

    /**
     * The retweet dialog is created once. Its type is 2, or 1 when the retweeted post has
     * post_type 2. The payload is rebuilt on each tap, and nothing is shown without a share block.
     */
    public final void retweetShare() {
        if (shareDialog == null) {
            int Type = 2;
            if (paiDetail.getRetweet() != null) {
                if (paiDetail.getRetweet().getPost_type() == 2) {
                    Type = 1;
                }
            }
            shareDialog = new RetweetShareDialog(mContext, Type);
        }
        if (paiDetail.getShare() != null) {
            String id = "" + paiDetail.getId();
            String title = TextUtils.isEmpty(paiDetail.getShare().getTitle()) ? "来自" + paiDetail.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(mContext) : paiDetail.getShare().getTitle();
            // The description prefers the adapter's feed content and falls back to the post's
            // content when that is empty.
            String desc = !StringUtils.isEmpty(adapter.getFeedContent()) ? adapter.getFeedContent() : paiDetail.getContent();
            String url = paiDetail.getShare().getUrl();
            String thumb = paiDetail.getShare().getImage();
            ShareEntity shareEntity = new ShareEntity(id, title, url, desc, thumb, 1, redPackage.getId(), redPackage.getStatus(), 1, paiDetail.getShare().getDirect());
            shareEntity.setWxParams(paiDetail.getShare().getWxMiniProgram());
            this.shareEntity = shareEntity;
            shareDialog.showShare(shareEntity, null, paiDetail, paiDetail.getRetweet());
        }
    }


    /**
     * is_liked 0 shows the plain icon and 1 the selected icon tinted with the theme's main colour.
     * Other values leave the current icon unchanged.
     */
    public final void setLikeIcon() {
        try {
            if (paiDetail.getIs_liked() == 0) {
                imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
            } else if (paiDetail.getIs_liked() == 1) {
                imvLike.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(mContext)));
            }
        } catch (Exception e) {
        }
    }


    /**
     * 暂停时关闭输入法
     */
    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //更新回复
    public void onEvent(ReplyInfoEvent replyInfoEvent) {
        // Only replies to this post count. The increment is skipped while the face-auth reply
        // limit applies.
        if (replyInfoEvent.getSideId() == paiId) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) { //回复限制
                return;
            }
            paiDetail.setReply_num(paiDetail.getReply_num() + 1);
            setReplyNum(paiDetail.getReply_num());
            FollowHelper.INSTANCE.onUserAction(mContext, 1);
        }

    }

    /**
     * Clears the failure flag, stops the dot animation on the UI thread, and hides the overlay so
     * the post can be used. The log line calls this a successful publish.
     */
    public void onEvent(PublishCancelEvent event) {
        publishFailed = false;
        if (publishAnimator != null && getActivity() != null) {
            // Bus events may arrive off the main thread, so the animator and status text are
            // touched through runOnUiThread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        }
        LogUtils.d("发布成功");
        if (transparentLayout != null) {
            transparentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the animation but leaves the overlay in place. Its click handler now sees
     * publishFailed and offers the drafts screen.
     */
    public void onEvent(PublishFailedEvent event) {
        LogUtils.d("发布失败");
        publishFailed = true;
        if (publishAnimator != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishAnimator.cancel();
                    tv_publish_status.setVisibility(View.GONE);
                }
            });
        }
    }

    /*删除回复*/
    public void onEvent(PaiDeleteReplyEvent deleteEvent) {
        // Removes the deleted reply and its nested replies from the count. For example, 12 replies
        // minus a reply holding 3 sub-replies gives 12 - 3 - 1 = 8.
        paiDetail.setReply_num(paiDetail.getReply_num() - Integer.valueOf(deleteEvent.getpaiReplyEntity().getReply_num()) - 1);
        setReplyNum(paiDetail.getReply_num());
        adapter.removeReply(deleteEvent.getDeleteAdapter(), deleteEvent.getpaiReplyEntity().getId());
        List<?> ids = adapter.getReplyIds();
        // When the last reply is gone, the footer goes back to inviting a reply.
        if (ids.size() == 0) {
            adapter.setFooterState(BaseQfDelegateAdapter.FOOTER_REPLY);
        }
    }

    /**
     * Replaces the list with detail data loaded elsewhere and drops the reply target. Counters,
     * like state and red packet views are not re-bound here.
     */
    public void onEvent(PaiDetailLoadedEvent detailLoadedEvent) {
        adapter.cleanData();
        adapter.addData(detailLoadedEvent.getData());
        setDetailData(detailLoadedEvent.getData());
        replyId = 0;
    }

    public void onEvent(GiftResultEvent event) {
        if (event.getIsSuccess() == 1) {
            reloadAll();//礼物打赏成功后，刷新接口
        }
    }

    /**
     * Reloads only for pai-type red packets whose target, read through getCount(), equals this
     * post's id.
     */
    public void onEvent(RedPacketTarget redPacketTarget) {
        if (redPacketTarget.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI) {
            if (paiId == redPacketTarget.getCount()) {
                reloadAll();//打赏红包后，刷新接口
            }
        }
    }

    public void onEvent(RedPacketReceiveEvent event) {
        if (event.getType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI) {
            if (paiId == event.getId()) {
                reloadAll();
            }
        }
    }

    /**
     * The reward and web refresh events both reload from page 1 when the user is logged in, after
     * releasing ad views as pull-to-refresh does.
     */
    public void onEvent(RewardSuccessEvent event) {
        if (UserManager.getInstance().isLogin()) {
            if (event != null) {
                releaseGdtAds(adapter);
                page = 1;
                getData();
            }
        }
    }

    public void onEvent(QfH5_RefreshPaiPostActivityEvent event) {
        if (UserManager.getInstance().isLogin()) {
            if (event != null) {
                releaseGdtAds(adapter);
                page = 1;
                getData();
            }
        }
    }

    /**
     * Registers a screenshot listener once. Each screenshot opens the crop-and-share dialog on the
     * top activity with the last shareEntity, which is null until a share has been built.
     */
    private void initScreenshotListener() {
        screenshotHelper = ScreenshotHelper.getInstance(mContext);
        if (!screenshotInited && screenshotHelper != null) {
            screenshotHelper.setListener(new ScreenshotHelper.ScreenshotListener() {
                @Override
                public void onShot(String path) {
                    CropScreenShareDialog dialog = new CropScreenShareDialog();
                    dialog.showFor((BaseActivity) ActivityStackUtils.getTopActivity(), path, shareEntity);
                }
            });
            screenshotHelper.startListen();
            screenshotInited = true;
        }
    }//初始化监听截屏

    public void releaseScreenshotListener() {
        if (screenshotInited && screenshotHelper != null) {
            screenshotHelper.stopListen();
            screenshotInited = false;
        }
    }

    /**
     * Reports the visit, with content id, user id when logged in, topics, text, image count and
     * stay time, through AdStatisticsUtils.
     */
    private void reportUmengDetail() {
        UmengContentDetailEntity umengContentDetailEntity = new UmengContentDetailEntity();
        UserManager instance = UserManager.getInstance();
        umengContentDetailEntity.setUM_Key_Content_id(String.valueOf(paiId));
        if (instance.isLogin()) {

            umengContentDetailEntity.setUM_Key_User_ID(instance.getUid());
            umengContentDetailEntity.setUM_Key_User_Level("0");
        }
        umengContentDetailEntity.setUM_Key_Content_Type("圈子");
        // Each topic is written as "#name# ". For example, topics A and B give "#A# #B# ".
        StringBuilder sbTopic = new StringBuilder();
        if (paiDetail != null && paiDetail.getTopics() != null) {//这里的话题，不止一个，但是请按照咱们自己的格式写就可以（例如：#话题#空格#话题#...）
            for (TopicEntity.DataEntity entity : paiDetail.getTopics()) {
                sbTopic.append("#");
                sbTopic.append(entity.getName());
                sbTopic.append("# ");
            }
        }
        umengContentDetailEntity.setUM_Key_Content_talk(sbTopic.toString());
        umengContentDetailEntity.setUM_Key_Content_details(paiDetail.getContent());
        umengContentDetailEntity.setUM_Key_Content_picnum(paiDetail.getAttaches().size());
        // The watch length is sent in milliseconds and the hold duration in seconds. For example,
        // 95,400 ms gives 95400 and 95.
        umengContentDetailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        umengContentDetailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        AdStatisticsUtils.reportContentDetail(mContext, umengContentDetailEntity);
    }
}
