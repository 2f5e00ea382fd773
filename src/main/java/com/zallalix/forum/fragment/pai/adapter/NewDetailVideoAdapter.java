/*
 * Backs a RecyclerView that shows video posts mixed with native ad items, choosing the holder from
 * each entity's type: 127 builds a VideoViewHolder and 501 builds a GdtViewHolder. Binding fills a
 * video holder's text, counters, reward, link and gesture handlers. Follow state and cover sizing
 * are done again each time a holder is attached, and ads load only on attach. Likes change the
 * entity and views before the forum or pai service answers, and onOtherRet rolls them back;
 * follows change the entity only after a successful reply and then copy the state to every loaded
 * post by the same author. Playback goes through the shared PlayMedia3Util instance. Adapter-wide
 * state persists across items: the pending-login flags, the cached liked icon, the single progress
 * dialog and the reward adapter of the last bound item.
 */
package com.zallalix.forum.fragment.pai.adapter;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static android.widget.Toast.LENGTH_SHORT;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calc.ArithUtil;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zallalix.forum.R;
import com.zallalix.forum.fragment.pai.NewDetailVideoFragment;
import com.zallalix.forum.activity.Forum.RankListActivity;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.Forum.UserUtils;
import com.zallalix.forum.activity.GiftListActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.Pai.ImageTintUtil;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.activity.Pai.RewardActivity;
import com.zallalix.forum.activity.adapter.LeaderboardAdapter;
import com.zallalix.forum.entity.live.userBean;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.webviewlibrary.WebViewHelper;
import com.zallalix.forum.wedgit.EmptyGestureListener;
import com.zallalix.forum.wedgit.VideoLikeView;
import com.zallalix.forum.wedgit.previewredpacket.CircleTaskProgress;
import com.zallalix.forum.wedgit.video.ExpandTextView;
import com.zallalix.forum.wedgit.video.JsCommentListView;
import com.zallalix.forum.wedgit.video.VideoCommentListView;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.forum.ThumbsUpEntity;
import com.cyrofen.base.entity.gdt.GdtAdEntity;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.reward.RewardDataEntity;
import com.cyrofen.base.gdt.GDTNativeADUnifiedListener;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.ReplyRefreshUtils;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.JsReplyView;
import com.cyrofen.base.wedgit.VideoCommentView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.custom.ReplyConfig;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import app.dialog.OpenRedPacketDialog;
import app.dialog.ProgressDialogFactory;
import app.prinevo.PrineVoHolder;

import network.ApiClient;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

import user.UserManager;

import ad.RewardVideoLoader;

/**
 * Extends the raw RecyclerView.Adapter, so every callback checks the holder's concrete class
 * before casting. Video and ad holders share one backing list and are told apart only by the
 * entity's type.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for both item kinds. getData returns this same list object, so changes made to
     * it from outside skip the notify calls that the mutators below make.
     */
    private List<PaiNewDetailEntity> entityList = new ArrayList<>();
    private Context context;
    private RecyclerView recyclerView;
    private Activity activity;
    private View.OnClickListener clickListener;
    private int sourceType;
    private String userAgent;
    private GestureDetector gestureDetector;
    /**
     * Tinted liked icon. It is built on the first bind of a liked post and then shared by every
     * holder, so the tint colour is read only once.
     */
    private Drawable likeDrawable;
    /**
     * Only its visibility when a holder is created is read, to pick the pile layout's left margin;
     * later visibility changes do not move existing holders.
     */
    private CircleTaskProgress circleTaskProgress;
    /**
     * A single dialog, created lazily by showProgress and reused for every follow request;
     * dismissProgress hides it without discarding it.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the reward adapter of the most recently bound video item. bindRewardList replaces it
     * on every bind, and updateRewardList writes to whichever adapter it holds at the time of the
     * call.
     */
    private LeaderboardAdapter leaderboardAdapter;
    private FragmentManager fragmentManager;
    /**
     * Set by onPublishFailed and not reset anywhere in this adapter. The unpublished-item overlay
     * reads it when tapped to choose which toast to show.
     */
    private boolean publishFailed = false;
    private VideoCommentView commentView;
    private JsReplyView replyView;
    private ReplyConfig replyConfig;
    public VideoAdCallback adCallback;
    /**
     * pendingFollow and pendingLike record that a follow or like tap was redirected to the login
     * page instead of being sent. Only resetPendingFlags clears them; callers read them through
     * the two getters.
     */
    private boolean pendingFollow = false;
    private boolean pendingLike = false;
    private LayoutInflater inflater;
    /**
     * One params object, twice the screen height tall, handed to the spacer view of every video
     * holder as it is created.
     */
    private LinearLayout.LayoutParams spaceLayoutParams;
    /**
     * Source of the current position for refreshCurrent; while it is null, refreshCurrent does
     * nothing.
     */
    private NewDetailVideoFragment fragment;
    private String viewMd5;

    /**
     * Stores the collaborators and prepares the spacer params once. The screen height is read
     * here, so spacers keep this height for the adapter's lifetime.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress circleTaskProgress, Activity activity, FragmentManager fragmentManager, VideoAdCallback adCallback) {
        this.context = context;
        this.circleTaskProgress = circleTaskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        this.adCallback = adCallback;
        spaceLayoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spaceLayoutParams.height = ClickUtil.getScreenHeight(activity) * 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Video holders are recycled between entities, so every bind step below sets both its
        // shown and hidden branches; otherwise a view would keep the previous post's state.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder vh = (VideoViewHolder) holder;
            PaiNewDetailEntity entity = entityList.get(position);
            vh.setEntity(entity);
            // A target_id of zero or less marks a post that has no server id yet. Such a post gets
            // the blocking overlay and loses its decor layer. For example, a freshly uploaded item
            // with target_id 0 shows only the overlay, and a later bind with id 345 hides the
            // overlay again.
            if (entity.getTarget_id() <= 0) {
                bindInterceptor(vh);
                vh.decorLayout.setVisibility(GONE);
            } else {
                hideInterceptor(vh);
                vh.decorLayout.setVisibility(VISIBLE);
            }
            // Gestures are bound before the action and content steps, and the follow button bound
            // inside bindContent is bound again on attach.
            bindInterceptorGestures(vh, entity);
            bindActions(vh, entity);
            bindContent(vh, entity);
            bindRewardButton(vh, entity);
            bindRewardList(vh, entity);
            bindLink(vh, entity);

            // Status 1 shows sharing. Other values use INVISIBLE rather than GONE, so the share
            // slot keeps its space in the layout.
            if (entity.getStatus() == 1) {
                vh.shareLayout.setVisibility(VISIBLE);
                vh.shareText.setVisibility(VISIBLE);
            } else {
                vh.shareLayout.setVisibility(INVISIBLE);
                vh.shareText.setVisibility(INVISIBLE);
            }

            // Only a landscape first attachment gets the full-screen button: 1920x1080 shows it,
            // while 1080x1920 and a square 1080x1080 hide it. getAttaches() must be non-null at
            // this point, because size() is called on it directly.
            if (entity.getAttaches().size() > 0) {
                if (entity.getAttaches().get(0).getWidth()
                        > entity.getAttaches().get(0).getHeight()) {

                    vh.fullLookImage.setVisibility(VISIBLE);
                    vh.fullLookImage.setOnClickListener(new FullScreenClickListener(this, entity, holder, vh));
                } else {
                    vh.fullLookImage.setVisibility(GONE);
                }
            } else {
                vh.fullLookImage.setVisibility(GONE);
            }
        } else if (holder instanceof GdtViewHolder) {
            // Ad items only record their ad entity and position here. The ad itself is requested
            // in onViewAttachedToWindow, from what is stored now.
            GdtViewHolder vh = (GdtViewHolder) holder;
            vh.setAdEntity(entityList.get(position).getGdtAdEntity());
            vh.setAdPosition(position);
        }
    }

    /**
     * Views are inflated without attaching them to the parent, as RecyclerView expects. Entity
     * types must be 127 or 501, because those are the only cases that build a holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 127: video item, 501: GDT ad item
        switch (viewType) {
            case 127:
                return new VideoViewHolder(
                        inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
            case 501:
                return new GdtViewHolder(
                        inflater.inflate(R.layout.layout_video_detail_ad, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Runs each time a holder scrolls back into the window, not only after a bind. This lets a
        // follow made on another post by the same author (see followUser) show on this item.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder vh = (VideoViewHolder) holder;
            bindFollowButton(vh, vh.entity);
            // Posts without attachments skip cover sizing, because updateCoverLayout reads the
            // first attachment.
            if (vh.entity.getAttaches() == null || vh.entity.getAttaches().size() == 0) {
                return;
            }
            postUpdateCover(vh, vh.entity);
        } else if (holder instanceof GdtViewHolder) {
            // Each attach reloads the ad from the stored ad id and position. loadGdtAd first
            // empties the container, so a recycled holder does not show an earlier ad.
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            loadGdtAd(
                    gdtViewHolder,
                    gdtViewHolder.getAdEntity().getAndroid_ad_id(),
                    gdtViewHolder.getAdPosition());
        }
    }

    /**
     * Queues the cover update on the RecyclerView's message queue. The measuring in
     * updateCoverLayout then runs after the pending layout pass, when recyclerView and
     * bottomContainer report real sizes instead of zero.
     */
    private void postUpdateCover(VideoViewHolder holder, PaiNewDetailEntity entity) {
        recyclerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        updateCoverLayout(holder, entity);
                    }
                });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder vh = (VideoViewHolder) holder;
            // Only the holder's reference is dropped. A comment list that is already showing is
            // not closed here, and its reply listener still updates this holder and entity.
            vh.commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            // Leaving the window pauses the ad video through the RewardVideoLoader singleton; the
            // ad is loaded again on the next attach.
            RewardVideoLoader.getInstance().videoAdPause();
        }
    }

    /**
     * Replaces the whole list with one entity and rebinds everything.
     */
    public void setFirstData(PaiNewDetailEntity data) {
        entityList.clear();
        entityList.add(data);
        notifyDataSetChanged();
    }

    /**
     * Copies the given entities into the backing list, so later changes to the argument list do
     * not affect the adapter.
     */
    public void replaceData(List<PaiNewDetailEntity> data) {
        entityList.clear();
        entityList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The only place both pending-login flags go back to false.
     */
    public void resetPendingFlags() {
        pendingFollow = false;
        pendingLike = false;
    }

    public boolean isPendingFollow() {
        return pendingFollow;
    }

    public boolean isPendingLike() {
        return pendingLike;
    }

    /**
     * Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored. Other positions are
     * removed with an item animation instead of a full rebind.
     */
    public void removeItem(int position) {
        if (position >= 0) {
            entityList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes by server id. For example, deletePai(345) removes the first item whose target_id is
     * 345, and nothing happens when indexOfTarget returns -1.
     */
    public void deletePai(int targetId) {
        int index = indexOfTarget(targetId);
        if (index >= 0) {
            entityList.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Appends after the current end. With 10 items and 5 new ones, this notifies an insert of 5
     * items starting at position 10.
     */
    public void addData(List<PaiNewDetailEntity> data) {
        int position = entityList.size();
        entityList.addAll(data);
        notifyItemRangeInserted(position, data.size());
    }

    public List<PaiNewDetailEntity> getData() {
        return entityList;
    }

    /**
     * Linear scan that returns the first matching index, or -1 when nothing matches. When several
     * items share an id, only the first is ever found.
     */
    public int indexOfTarget(int targetId) {
        for (int i = 0; i < entityList.size(); i++) {
            if (entityList.get(i).getTarget_id() == targetId) {
                return i;
            }
        }
        return -1;
    }

    public PaiNewDetailEntity getEntity(int position) {
        return entityList.get(position);
    }

    /**
     * Reports the entity's own full-video flag. updateCoverLayout uses the same flag to choose
     * between a zero margin and cover fitting.
     */
    public boolean isFitScreen(int position) {
        return entityList.get(position).isFullVideo();
    }

    /**
     * Reads the first attachment. This accessor and the next two fall back to 0, 0 and an empty
     * string when the list is null or empty.
     */
    public int getVideoWidth(int position) {
        List<CommonAttachEntity> attaches = entityList.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getWidth();
    }

    public int getVideoHeight(int position) {
        List<CommonAttachEntity> attaches = entityList.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return 0;
        }
        return attaches.get(0).getHeight();
    }

    public String getVideoUrl(int position) {
        List<CommonAttachEntity> attaches = entityList.get(position).getAttaches();
        if (attaches == null || attaches.size() == 0) {
            return "";
        }
        return attaches.get(0).getPlay_url();
    }

    /**
     * Any exception while reading, such as a null author, gives an empty string instead.
     */
    public String getDirect(int position) {
        try {
            return entityList.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's own type is used as the view type. 127, the video layout, is returned only
        // when the list or the entity is null.
        if (entityList != null && entityList.get(position) != null) {
            return entityList.get(position).getType();
        }
        return 127;
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * Looks up every child view once, when the holder is created. The adapter's bind methods then
     * set these views for each entity, and entity records the post last bound to this holder.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        private ConstraintLayout outerParent;
        private ConstraintLayout body;
        public FrameLayout videoContainer;
        private ProgressBar loadingProgress;
        public ExoRenderView videoView;
        public LinearLayout infoLayout;
        private ImageView avatarImage;
        private TextView usernameText;
        private VariableStateButton followButton;
        private VariableStateButton followBgButton;
        private ImageView giftImage;
        public TextView durationText;
        private ExpandTextView contentText;
        public ImageView replyImage;
        private TextView replyNumText;
        public AppCompatSeekBar seekBar;
        private View spaceView;
        private TextView ipAddressText;
        private ImageView likeImage;
        private TextView shareText;
        private RelativeLayout shareLayout;
        private ImageView redPacketImage;
        private TextView saySomethingText;
        private PaiNewDetailEntity entity;
        private RecyclerView rewardRecyclerView;
        private ConstraintLayout decorLayout;
        public ImageView playImage;
        public RelativeLayout bottomLayout;
        private LinearLayout pileLayout;
        private RTextView locationText;
        private TextView videoLinkText;
        private ImageView videoLinkImage;
        private LinearLayout videoLinkLayout;
        public LinearLayout optionListLayout;
        private TextView likeNumText;
        private VideoCommentListView commentListView;
        private VideoLikeView videoLikeView;
        public ViewStub likeHintStub;
        private LinearLayout topicLayout;
        private TextView topicText;
        public ImageView fullLookImage;
        private RelativeLayout bottomContainer;
        public ImageView tinyImage;
        private ViewStub interceptorStub;
        public ViewStub scrollHintStub;
        private LinearLayout speedLayout;
        private TextView speedText;
        private TextView aiHintText;

        public VideoViewHolder(View itemView) {
            super(itemView);

            shareText = itemView.findViewById(R.id.tv_share);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);

            outerParent = itemView.findViewById(R.id.out_parent);
            body = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingProgress = itemView.findViewById(R.id.progressBar_loading);
            videoView = (ExoRenderView) itemView.findViewById(R.id.videoView);
            // Keeps the display awake while this view is on screen, so playback is not cut off by
            // the screen timeout.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeImage = itemView.findViewById(R.id.imv_like);
            likeNumText = itemView.findViewById(R.id.tv_like_num);

            replyImage = itemView.findViewById(R.id.imv_reply);
            replyNumText = itemView.findViewById(R.id.tv_reply_num);

            shareLayout = itemView.findViewById(R.id.imv_share);

            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.ca_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);

            giftImage = itemView.findViewById(R.id.imv_gift);
            rewardRecyclerView = itemView.findViewById(R.id.rv_reward_list_player);

            playImage = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);
            redPacketImage = itemView.findViewById(R.id.imv_red_packet);

            fullLookImage = itemView.findViewById(R.id.iv_full_look);
            tinyImage = itemView.findViewById(R.id.iv_tiny);

            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);

            pileLayout = (LinearLayout) itemView.findViewById(R.id.pileLayout);

            ipAddressText = itemView.findViewById(R.id.tv_ip_address);

            likeHintStub = itemView.findViewById(R.id.stub_like_hint);

            infoLayout = itemView.findViewById(R.id.ll_info);
            optionListLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            bottomContainer = itemView.findViewById(R.id.ll_bottom);

            durationText = itemView.findViewById(R.id.duration_list_player);
            saySomethingText = itemView.findViewById(R.id.ll_say_something);

            // A non-empty guide text from the base settings replaces the default comment hint. It
            // is read once, when the holder is created.
            if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuideReplyTip())) {
                saySomethingText.setText(R.string.video_comment_hint);
            } else {
                saySomethingText.setText(BaseSettingUtils.getInstance().getGuideReplyTip());
            }

            spaceView = itemView.findViewById(R.id.space_video_list);
            // Every holder's spacer gets the same params object, twice the screen height tall,
            // that the constructor prepared.
            spaceView.setLayoutParams(spaceLayoutParams);

            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // The pile layout moves further right while the circle task progress takes part in
            // layout. It gets 44dp when that view is GONE and 105dp otherwise, including when it
            // is INVISIBLE.
            if (circleTaskProgress.getVisibility() == GONE) {
                layoutParams.leftMargin = DensityUtils.dp2px(context, 44.0f);
            } else {
                layoutParams.leftMargin = DensityUtils.dp2px(context, 105.0f);
            }
            pileLayout.setLayoutParams(layoutParams);

            videoLinkLayout = (LinearLayout) itemView.findViewById(R.id.ll_video_link);
            videoLinkImage = itemView.findViewById(R.id.imv_video_link);
            videoLinkText = (TextView) itemView.findViewById(R.id.tv_video_link);
            aiHintText = itemView.findViewById(R.id.tv_ai_hint);
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }

        /**
         * Draws the followed style for is_followed 1 and the not-followed style for any other
         * value. With isBindClick false the existing click listener is left alone, which is why
         * followUser can pass null for the entity and the holder.
         */
        public void setFollowState(
                int is_followed,
                boolean isBindClick,
                PaiNewDetailEntity entity,
                VideoViewHolder holder) {
            followButton.setVisibility(VISIBLE);
            // Followed buttons use the main colour at 60% alpha and show the background button
            // behind them. Not-followed buttons use the full main colour and hide it.
            if (is_followed == 1) {
                followButton.setText("已关注");
                followButton.setBgColor(
                        ColorUtils.withAlpha(
                                ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(GONE);
            }

            if (isBindClick) {
                followButton.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (UserManager.getInstance().isLogin()) {
                                    followUser(entity, holder);
                                } else {
                                    NavigationUtils.openLoginPage(context);
                                    pendingFollow = true;
                                }
                            }
                        });
            }
        }

        /**
         * Zero, or text that does not parse as an int, shows the plain label instead of a number.
         * For example, "0" and "abc" give the label, and "15" gives 15.
         */
        public void setLikeNum(String num) {
            try {
                if (Integer.parseInt(num) == 0) {
                    likeNumText.setText("点赞");
                } else {
                    likeNumText.setText(num + "");
                }
            } catch (Exception e) {
                likeNumText.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeNum, for the reply counter: "0" or text that does not parse shows
         * the label, and "7" shows 7.
         */
        public void setReplyNum(String num) {
            try {
                if (Integer.parseInt(num) == 0) {
                    replyNumText.setText("评论");
                } else {
                    replyNumText.setText(num);
                }
            } catch (Exception e) {
                replyNumText.setText("评论");
            }
        }
    }

    /**
     * Sends at most three avatars plus one blank bean to the current leaderboard adapter, together
     * with the total. For example, 5 rewarders with a total of 12 give 4 beans (3 avatars and 1
     * blank) and 12. Null or empty data leaves the adapter untouched.
     */
    public void updateRewardList(List<CommonUserEntity> data, int total_users) {

        if (data != null && data.size() > 0) {
            int showNum = data.size();
            if (data.size() > 3) {
                showNum = 3;
            }
            ArrayList<userBean> reawardUserData = new ArrayList<>();
            for (int i = 0; i < showNum; i++) {
                CommonUserEntity entity = data.get(i);
                userBean bean =
                        new userBean(
                                entity.getAvatar(),
                                null,
                                null,
                                entity.getUser_id(),
                                null);
                reawardUserData.add(bean);
            }
            // The all-null bean is added after the avatars as one extra list entry. It is not
            // counted in total_users.
            reawardUserData.add(
                    new userBean(null, null, null, null, null));
            leaderboardAdapter.setUsersWithRewardCount(reawardUserData, total_users);
        }
    }

    /**
     * Used for every item's share button. Items bound before a later call keep the listener they
     * were given.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Keeps the ad entity and position from onBindViewHolder until the holder is attached, when
     * loadGdtAd uses them.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout adContainer;
        private FrameLayout adRootLayout;
        private int adPosition;
        private GdtAdEntity adEntity;

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            adRootLayout = itemView.findViewById(R.id.root_video_detail_ad);
        }

        public int getAdPosition() {
            return adPosition;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdPosition(int adPosition) {
            this.adPosition = adPosition;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }
    }

    /**
     * onRemoveItem receives the adapter position of an ad item whose load failed.
     */
    public interface VideoAdCallback {
        void onHideTitle();

        void onRemoveItem(int position);
    }

    public void setFragment(NewDetailVideoFragment fragment) {
        this.fragment = fragment;
    }

    /** The list's view token from the server, kept with the list it came with. */
    public void setViewMd5(String viewMd5) {
        this.viewMd5 = viewMd5;
    }

    /**
     * Redraws the like, reply and follow state of the item the list stands on, which may have
     * changed on another page, without rebinding its video.
     */
    public void refreshCurrent() {
        if (fragment == null) {
            return;
        }
        // The position comes from the fragment's layout manager. A position outside the list, or
        // one whose laid-out holder is not a video holder, ends the refresh without changes.
        int position = fragment.layoutManager.getCurrentPosition();
        if (position < 0 || position >= entityList.size()
                || !(recyclerView.findViewHolderForLayoutPosition(position) instanceof VideoViewHolder)) {
            return;
        }
        VideoViewHolder holder = (VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        PaiNewDetailEntity entity = entityList.get(position);
        // Only the like, reply and follow views are redrawn from the entity. The video, cover and
        // gesture bindings are left as they are.
        bindLikeButton(holder, entity);
        holder.setReplyNum(entity.getReply_num() + "");
        bindFollowButton(holder, entity);
    }

    /** Fetches the cover of the item at position ahead, so it shows at once when scrolled to. */
    public void preloadVideo(int position) {
        if (position >= 0 && position < entityList.size() && entityList.get(position).getAttaches() != null
                && !entityList.get(position).getAttaches().isEmpty()) {
            // The empty-string prefix makes the argument a String even when the thumb url is null.
            // preload() only fills Glide's cache and shows nothing.
            Glide.with(context).load("" + entityList.get(position).getAttaches().get(0).getThumb_url()).preload();
        }
    }

    public void onPublishFailed() {
        // Affects every overlay tapped from now on, because the flag is read when a tap happens
        // rather than when the overlay is bound.
        publishFailed = true;
    }

    private void bindInterceptor(VideoViewHolder holder) {
        // The inflate listener fires only once, on the stub's first inflation. Its click handler
        // reads publishFailed at tap time, so that single listener stays correct across rebinds.
        holder.interceptorStub.setOnInflateListener(
                new ViewStub.OnInflateListener() {
                    @Override
                    public void onInflate(ViewStub stub, View inflated) {
                        inflated.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (publishFailed) {
                                            Toast.makeText(
                                                            context,
                                                            "发布失败，请前往草稿箱查看",
                                                            Toast.LENGTH_SHORT)
                                                    .show();
                                        } else {
                                            Toast.makeText(
                                                            context,
                                                            "正在发布中，请稍后点击",
                                                            Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                });
                    }
                });
        // The first setVisibility(VISIBLE) on a ViewStub inflates the overlay. Later calls on the
        // same stub object are passed on to the inflated view, which is how hideInterceptor can
        // hide it.
        holder.interceptorStub.setVisibility(VISIBLE);
    }

    private void hideInterceptor(VideoViewHolder holder) {
        // A stub that was never inflated stays uninflated when it is set to GONE.
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(GONE);
        }
    }

    /**
     * Runs each content step in turn. Each step shows or hides its own views, so the order only
     * matters where steps share views.
     */
    private void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContentText(holder, entity);
        bindAiMark(holder, entity);
        bindAvatar(holder, entity);
        bindAuthor(holder, entity);
        bindIpLocation(holder, entity);
        bindFollowButton(holder, entity);
        bindTopic(holder, entity);
    }

    private void bindFollowButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // is_followed -1 or 1 hides both buttons, and so does the viewer's own post. So right
        // after a successful follow the button shows the followed style set by setFollowState, and
        // it disappears at the next bind or attach.
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1) {
            holder.followButton.setVisibility(GONE);
            holder.followBgButton.setVisibility(GONE);
        } else if (entity.getAuthor().getUser_id() != UserManager.getInstance().getUid()) {
            // Draws the not-followed style without a listener; the listener is attached just
            // below, with the same login check as setFollowState's.
            holder.setFollowState(0, false, entity, holder);
            holder.followButton.setVisibility(VISIBLE);
            holder.followButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserManager.getInstance().isLogin()) {
                                followUser(entity, holder);
                            } else {
                                NavigationUtils.openLoginPage(context);
                                // Records that a follow tap was redirected to login;
                                // resetPendingFlags clears it.
                                pendingFollow = true;
                            }
                        }
                    });
        } else {
            holder.followButton.setVisibility(GONE);
            holder.followBgButton.setVisibility(GONE);
        }
    }

    private void bindAuthor(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Tapping the name or the avatar opens the author's direct link through UrlRouter, with
        // the login requirement applied by that router.
        holder.usernameText.setText("@" + entity.getAuthor().getUsername());
        holder.usernameText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlRouter.openLinkWithLogin(context, entity.getAuthor().getDirect(), false);
                    }
                });
    }

    private void bindAvatar(VideoViewHolder holder, PaiNewDetailEntity entity) {
        AvatarLoader.loadAvatar(
                holder.avatarImage, "" + entity.getAuthor().getAvatar());
        holder.avatarImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlRouter.openLinkWithLogin(context, entity.getAuthor().getDirect(), false);
                    }
                });
    }

    private void bindAiMark(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The label shows only when an AI mark exists and its mark id is positive. A mark id of 0
        // hides it even if mark text is present.
        if (entity.getAi_mark() != null && entity.getAi_mark().getMark_id() > 0) {
            holder.aiHintText.setVisibility(VISIBLE);
            holder.aiHintText.setText(entity.getAi_mark().getMark());
        } else {
            holder.aiHintText.setVisibility(GONE);
        }
    }

    private void bindContentText(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Blank content hides the text view completely, so no expand or tap handlers remain on a
        // hidden view.
        if (!StringUtils.isBlank(entity.getContent())) {
            holder.contentText.setVisibility(VISIBLE);

            // The formatted content is laid out against a 290dp width. Only target_type 2 posts
            // take an expanded state, from entity.isExpand(), which the listener below keeps
            // current.
            holder.contentText.setTextWithState(
                    DigitsUtils.formatContent(
                            context,
                            holder.contentText,
                            "" + entity.getContent(),
                            true,
                            entity.getTags(),
                            entity.getFrom(),
                            1,
                            entity.getAuthor().getUser_id(),
                            true,
                            R.color.white_ffffff,
                            false),
                    DensityUtils.dp2px(context, 290.0f),
                    entity.isExpand(),
                    entity.getTarget_type() == 2);

            holder.contentText.setExpandListener(
                    new ExpandTextView.ExpandStateListener() {
                        @Override
                        public void onExpand(ExpandTextView expandTextView) {
                            // Type 2 posts expand in place and store the state on the entity, so a
                            // recycled holder shows it the same way. Other types open the thread
                            // page instead: target_id 345 builds
                            // <app_name_pinyin>://thread/?tid=345&replyid=0, after any
                            // SystemPostActivity has been closed.
                            if (entity.getTarget_type() == 2) {
                                entity.setExpand(true);
                            } else {
                                ActivityStackUtils.finishActivity(SystemPostActivity.class);
                                UrlRouter.openLinkWithLogin(
                                        context,
                                        context.getString(R.string.app_name_pinyin)
                                                + "://thread/?tid="
                                                + entity.getTarget_id()
                                                + "&replyid=0",
                                        false);
                            }
                        }

                        @Override
                        public void onCollapse(ExpandTextView expandTextView) {
                            if (entity.getTarget_type() == 2) {
                                entity.setExpand(false);
                            }
                        }
                    });

            // Type 1 posts also open the thread on a plain tap. Other types clear the listener, so
            // a recycled view does not keep one bound for an earlier type 1 post.
            if (entity.getTarget_type() == 1) {
                holder.contentText.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityStackUtils.finishActivity(SystemPostActivity.class);
                                UrlRouter.openLinkWithLogin(
                                        context,
                                        context.getString(R.string.app_name_pinyin)
                                                + "://thread/?tid="
                                                + entity.getTarget_id()
                                                + "&replyid=0",
                                        false);
                            }
                        });
            } else {
                holder.contentText.setOnClickListener(null);
            }
        } else {
            holder.contentText.setVisibility(GONE);
        }
    }

    private void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Binds the comment, like, share and red packet controls. The like step also decides
        // whether the reply controls are visible.
        bindClickHandlers(holder, entity);
        bindLikeButton(holder, entity);
        bindShareClick(holder);
        updateRedPacket(holder, entity.getHas_package());
    }

    public void updateRedPacket(VideoViewHolder holder, int has_package) {
        // Any non-zero has_package shows the red packet icon, so 1 or 2 show it and 0 hides it.
        // The method is public so it can be called again after the bind.
        if (has_package != 0) {
            holder.redPacketImage.setVisibility(VISIBLE);
            holder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketImage.setVisibility(GONE);
        }
    }

    private void bindShareClick(VideoViewHolder holder) {
        // Binds whatever listener setClickListener last stored. The entity is not attached here,
        // so that listener has to work out which item was tapped on its own.
        holder.shareLayout.setOnClickListener(clickListener);
    }

    private void bindClickHandlers(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The hint text opens the reply editor directly, while the reply icon opens the comment
        // list.
        holder.saySomethingText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openReplyDialog(holder, entity, false);
                    }
                });
        holder.replyImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty reply_url picks the native VideoCommentListView. A non-empty
                        // one picks the web-backed JsCommentListView, which also filters out fast
                        // repeat taps.
                        if (TextUtils.isEmpty(entity.getReply_url())) {
                            // Stored on the holder so that onViewDetachedFromWindow can drop the
                            // reference.
                            holder.commentListView = new VideoCommentListView();
                            holder.commentListView.setOnReplyListener(
                                    new VideoCommentListView.OnReplyListener() {
                                        @Override
                                        public void onReply(final PaiReplyCallBackEntity callBack) {
                                            // A reply adds one locally: a count of 7 becomes 8 on
                                            // both the entity and the counter. No refresh from the
                                            // server happens here.
                                            int reply_num = entity.getReply_num() + 1;
                                            entity.setReply_num(reply_num);
                                            holder.setReplyNum(reply_num + "");
                                        }
                                    });
                            holder.commentListView.show(
                                    context,
                                    fragmentManager,
                                    entity.getTarget_id(),
                                    entity.getReply_num(),
                                    sourceType,
                                    entity.getContent(),
                                    entity.getReply_anonymous_type(),
                                    entity.getAuthor().getUsername() + "(楼主)",
                                    entity.getAuthor());
                        } else {
                            if (!ClickUtils.isFastClick()) {
                                JsCommentListView commentList =
                                        new JsCommentListView(
                                                context,
                                                fragmentManager,
                                                entity.getReply_num(),
                                                entity.getTarget_id(),
                                                userAgent,
                                                entity.getReply_url());
                                commentList.setForumId(entity.getForum_id());
                                // Logs the whole entity as fastjson JSON at debug level before the
                                // list opens.
                                LogUtils.debug(
                                        "小视频帖子实体"
                                                + JSON.toJSONString(entity));
                                commentList.setJsReplyListener(
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                int reply_num = entity.getReply_num() + 1;
                                                entity.setReply_num(reply_num);
                                                holder.setReplyNum(reply_num + "");
                                                // Java implementations of Kotlin's Function0<Unit>
                                                // return null here in place of Unit.
                                                return null;
                                            }
                                        });
                                commentList.showFragment();
                            }
                        }
                    }
                });
        // The counter is set from the entity at bind time, so a recycled holder shows this post's
        // count.
        holder.setReplyNum(entity.getReply_num() + "");
    }

    private void bindLikeButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getIs_liked() == 1) {
            // Created on the first liked bind and reused by every later holder, so ContextCompat
            // and the tint run once per adapter.
            if (likeDrawable == null) {
                likeDrawable =
                        DrawableTintUtil.tint(
                                ContextCompat.getDrawable(context, R.mipmap.video_zan),
                                ConfigHelper.getColorMainInt(context));
            }
            holder.likeImage.setImageDrawable(likeDrawable);
        } else {
            holder.likeImage.setImageResource(R.mipmap.video_zan_white);
        }

        // The count text follows setLikeNum's rule, so a count of 0 shows the label.
        holder.setLikeNum(entity.getLike_num() + "");

        holder.likeImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button stays unclickable until the request's onAfter, or immediately
                        // when login is needed or the tap comes too fast.
                        holder.likeImage.setClickable(false);
                        if (UserManager.getInstance().isLogin()) {
                            if (!ClickUtils.isFastClick()) {
                                toggleLike(entity, holder, false);
                            } else {
                                holder.likeImage.setClickable(true);
                            }
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                            holder.likeImage.setClickable(true);
                            // Records that a like tap was redirected to login; resetPendingFlags
                            // clears it.
                            pendingLike = true;
                        }
                    }
                });

        // 禁用了点赞就都禁用
        if (!entity.likeEnable()) {
            holder.likeImage.setVisibility(INVISIBLE);
            holder.likeNumText.setVisibility(INVISIBLE);
        } else {
            holder.likeNumText.setVisibility(VISIBLE);
            holder.likeImage.setVisibility(VISIBLE);
        }

        // The reply icon and count follow the same likeEnable flag. INVISIBLE keeps their space in
        // the action column.
        if (!entity.likeEnable()) {
            holder.replyImage.setVisibility(INVISIBLE);
            holder.replyNumText.setVisibility(INVISIBLE);
        } else {
            holder.replyImage.setVisibility(VISIBLE);
            holder.replyNumText.setVisibility(VISIBLE);
        }
    }

    private void bindLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // A null location hides the chip. Otherwise a tap opens the map screen at the post's
        // coordinates, passed as strings, and the address it returns is ignored.
        if (entity.getLocation() == null) {
            holder.locationText.setVisibility(GONE);
        } else {
            holder.locationText.setVisibility(VISIBLE);
            holder.locationText.setText("" + entity.getLocation().getString());
            holder.locationText.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MapLauncher.startAddressSelection(
                                    context,
                                    entity.getLocation().getLat() + "",
                                    entity.getLocation().getLng() + "",
                                    entity.getLocation().getString(),
                                    true,
                                    "",
                                    new GetDataListener<MapAddressResultData>() {
                                        @Override
                                        public void getData(MapAddressResultData resultData) {}
                                    });
                        }
                    });
        }
    }

    private void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // An empty or null IP location hides the label.
        String ipLocation = entity.getIp_location();
        if (TextUtils.isEmpty(ipLocation)) {
            holder.ipAddressText.setVisibility(GONE);
        } else {
            holder.ipAddressText.setVisibility(VISIBLE);
            holder.ipAddressText.setText(ipLocation);
        }
    }

    private void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Only the first tag is shown and linked. Further tags still reach the content formatting
        // through entity.getTags().
        if (entity.getTags() != null && entity.getTags().size() > 0) {

            TopicEntity.DataEntity topicEntity = entity.getTags().get(0);

            holder.topicLayout.setVisibility(VISIBLE);
            holder.topicText.setText("" + topicEntity.getName());
            holder.topicLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.openLinkWithLogin(context, topicEntity.getDirect(), false);
                        }
                    });
        } else {
            holder.topicLayout.setVisibility(GONE);
        }
    }

    private void bindRewardButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // reward_mode 1 opens RewardActivity, 2 opens the gift dialog, and any other value hides
        // the button. Both paths refuse the viewer's own post with a toast and send logged-out
        // viewers to login.
        if (entity.getReward_mode() == 1) {
            holder.giftImage.setVisibility(VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_reward);
            holder.giftImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserManager.getInstance().isLogin()) {
                                CommonUserEntity author = entity.getAuthor();
                                if (author.getUser_id() == UserManager.getInstance().getUid()) {
                                    Toast.makeText(context, "不能给自己打赏哦", LENGTH_SHORT).show();
                                } else {
                                    RewardDataEntity data = new RewardDataEntity();
                                    data.setToUid(author.getUser_id());
                                    // Target type 1 maps to 1 and every other type maps to 2. The
                                    // gift path below and the leaderboard click use the same
                                    // mapping.
                                    if (entity.getTarget_type() == 1) {
                                        data.setTargetType(1);
                                    } else {
                                        data.setTargetType(2);
                                    }
                                    data.setTargetLink("");
                                    data.setTargetTid(entity.getTarget_id());
                                    data.setTargetSource(0);
                                    data.setNeedUrl(true);
                                    Intent intent =
                                            new Intent(context, RewardActivity.class)
                                                    .putExtra("data", data);
                                    context.startActivity(intent);
                                }
                            } else {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        }
                    });
        } else if (entity.getReward_mode() == 2) {
            holder.giftImage.setVisibility(VISIBLE);
            holder.giftImage.setImageResource(R.mipmap.video_send_gift);
            holder.giftImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (UserManager.getInstance().isLogin()) {
                                if (UserManager.getInstance().getUid()
                                        == entity.getAuthor().getUser_id()) {
                                    Toast.makeText(context, "不能给自己送礼哦~", LENGTH_SHORT).show();
                                } else {
                                    // A new dialog is shown on the adapter's fragment manager for
                                    // each tap.
                                    GiftDialog dialog = new GiftDialog();
                                    GiftSourceEntity sourceEntity = new GiftSourceEntity();
                                    sourceEntity.setTargetId(entity.getTarget_id());
                                    sourceEntity.setToUid(entity.getAuthor().getUser_id());
                                    if (entity.getTarget_type() == 1) {
                                        sourceEntity.setType(1);
                                    } else {
                                        sourceEntity.setType(2);
                                    }
                                    dialog.showGift(fragmentManager, sourceEntity);
                                }
                            } else {
                                NavigationUtils.openLoginPage(context);
                            }
                        }
                    });
        } else {
            holder.giftImage.setVisibility(GONE);
        }
    }

    private void bindRewardList(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Builds a fresh horizontal list with reversed layout and a new LeaderboardAdapter on
        // every bind. The adapter is stored in the shared field that updateRewardList fills two
        // steps later, so these steps must stay in this order.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
        layoutManager.setStackFromEnd(false);
        holder.rewardRecyclerView.setLayoutManager(layoutManager);
        leaderboardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardRecyclerView.setAdapter(leaderboardAdapter);

        int total_users = 0;

        // reward_str "12" gives 12 and an empty string gives 0. Non-numeric text makes parseInt
        // throw, and the catch falls back to the reward list's size, or 0 when that list is null.
        try {
            if (TextUtils.isEmpty(entity.getReward_str())) {
                total_users = 0;
            } else {
                total_users = Integer.parseInt(entity.getReward_str());
            }

        } catch (Exception e) {
            // 打赏数
            if (entity.getReward_list() != null) {
                total_users = entity.getReward_list().size();
            }
        }

        updateRewardList(entity.getReward_list(), total_users);

        // A tap on the leaderboard opens the rank list for reward mode 1 or the gift list for mode
        // 2; other modes do nothing.
        leaderboardAdapter.setClickListener(
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if (entity.getReward_mode() == 1) {
                            Intent intent = new Intent(context, RankListActivity.class);
                            intent.putExtra("tid", entity.getTarget_id());

                            RewardDataEntity data = new RewardDataEntity();
                            data.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                data.setTargetType(1);
                                intent.putExtra("type", 1);
                            } else {
                                data.setTargetType(2);
                                intent.putExtra("type", 2);
                            }
                            data.setTargetLink("");
                            data.setTargetTid(entity.getTarget_id());
                            data.setTargetSource(0);
                            data.setNeedUrl(true);
                            intent.putExtra("data", data);
                            context.startActivity(intent);
                        } else if (entity.getReward_mode() == 2) {
                            Intent intent = new Intent(context, GiftListActivity.class);
                            intent.putExtra("target_id", entity.getTarget_id());
                            intent.putExtra("author_id", entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                intent.putExtra("from_type", 1);
                            } else {
                                intent.putExtra("from_type", 2);
                            }
                            // Started through activity rather than context, so the result for
                            // request code 564 comes back to that activity.
                            activity.startActivityForResult(intent, 564);
                        }
                        return null;
                    }
                });
    }

    private void bindLink(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String link_url = entity.getLink_url();
        String icon_url = entity.getLink_icon();
        String title = entity.getLink_text();
        // An empty link url hides the whole link row. An empty icon url hides only the icon, and
        // the title is set as given.
        if (TextUtils.isEmpty(link_url)) {
            holder.videoLinkLayout.setVisibility(GONE);
        } else {
            holder.videoLinkLayout.setVisibility(VISIBLE);
            holder.videoLinkLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigationUtils.openWebPage(context, link_url, null);
                        }
                    });

            if (TextUtils.isEmpty(icon_url)) {
                holder.videoLinkImage.setVisibility(GONE);
            } else {
                holder.videoLinkImage.setVisibility(VISIBLE);
                ImageLoader.INSTANCE.loadUrl(holder.videoLinkImage, icon_url);
            }
            holder.videoLinkText.setText(title);
        }
    }

    private void bindInterceptorGestures(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // The speed badge is reset on every bind. Posts without attachments stop here, before the
        // gesture detector and touch handler are installed.
        holder.speedLayout.setVisibility(GONE);
        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            return;
        }

        GestureDetector detector =
                new GestureDetector(
                        context,
                        new EmptyGestureListener(0) {
                            @Override
                            public boolean onDown(MotionEvent e) {
                                return true;
                            }

                            @Override
                            public void onLongPress(@Nullable MotionEvent e) {
                                // Holding a finger down plays at 2x through the shared player and
                                // shows the badge; the touch listener below returns playback to
                                // 1x.
                                PlayMedia3Util.instance.setSpeed(2.0f);
                                holder.speedLayout.setVisibility(VISIBLE);
                                holder.speedText.setText("2.0X");
                            }

                            @Override
                            public boolean onDoubleTap(MotionEvent e) {
                                // Does nothing when likes are disabled. Otherwise it hides the
                                // like hint, centres the heart animation on the tap point for
                                // logged-in viewers, and sends logged-out viewers to login.
                                if (entity.likeEnable()) {
                                    if (holder.likeHintStub != null) {
                                        holder.likeHintStub.setVisibility(GONE);
                                    }
                                    if (UserManager.getInstance().isLogin()) {
                                        holder.videoLikeView.setX(
                                                e.getX() - holder.videoLikeView.getWidth() / 2);
                                        holder.videoLikeView.setY(
                                                e.getY() - holder.videoLikeView.getHeight() / 2);
                                        holder.videoLikeView.playLikeAnimation();
                                        // A double tap only ever likes. A post that is already
                                        // liked keeps its like, and while likeImage is disabled
                                        // (during a like in progress) the request is skipped.
                                        if (entity.getIs_liked() == 0
                                                && holder.likeImage.isEnabled()) {
                                            toggleLike(entity, holder, false);
                                        }
                                    } else {
                                        NavigationUtils.openLoginPage(context);
                                    }
                                }
                                return false;
                            }

                            @Override
                            public boolean onSingleTapConfirmed(MotionEvent event) {
                                if (NewDetailVideoFragment.isVideoPlaying) {
                                    PlayMedia3Util.instance.stop();
                                    holder.playImage.setVisibility(VISIBLE);
                                } else {
                                    PlayMedia3Util.instance.resume();
                                    holder.playImage.setVisibility(GONE);
                                }
                                return false;
                            }
                        });

        holder.videoView.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Lifting the finger after a long press returns playback to 1x and hides
                        // the badge. The event still goes on to the detector afterwards.
                        if (holder.speedLayout.getVisibility() == VISIBLE
                                && event.getAction() == MotionEvent.ACTION_UP) {
                            PlayMedia3Util.instance.setSpeed(1.0f);
                            holder.speedLayout.setVisibility(GONE);
                        }
                        return detector.onTouchEvent(event);
                    }
                });
    }

    // 切换喜欢状态
    public void toggleLike(PaiNewDetailEntity entity, VideoViewHolder holder, boolean isDouble) {
        // Unpublished posts (target_id 0 or less) cannot be liked. For other posts the like is
        // shown first: the button is disabled, the animation plays, and the entity and views flip
        // before any request is sent.
        if (entity.getTarget_id() <= 0) {
            return;
        }

        // The count text and the state are captured before anything changes. likeNum is the value
        // that requestLike restores if the server rejects the change.
        String likeNum = entity.getLike_num() + "";
        holder.likeImage.setEnabled(false);
        int is_liked = entity.getIs_liked();

        // 点赞动画
        AnimatorSet likeAnim =
                (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        likeAnim.setTarget(holder.likeImage);
        likeAnim.start();
        // The listener is added after start(). It still receives onAnimationEnd because the
        // animation ends later, and the count, the icon and the request all wait for that end.
        likeAnim.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        try {
                            // For example, like_num 9 with is_liked 0 gives 10, 9 with 1 gives 8,
                            // and 0 with 1 is clamped to 0. The count is left unchanged when its
                            // text contains "w", and any exception is swallowed.
                            if (!(entity.getLike_num() + "").contains("w")) {
                                int like_num = entity.getLike_num();
                                if (is_liked == 1) {
                                    like_num = like_num - 1;
                                } else if (is_liked == 0) {
                                    like_num = like_num + 1;
                                }

                                if (like_num < 0) {
                                    like_num = 0;
                                }

                                entity.setLike_num(like_num);
                                holder.setLikeNum(like_num + "");
                            }

                        } catch (Exception e) {
                        }

                        // Flips the state and icon. is_liked values other than 0 or 1 leave both
                        // unchanged, but the request is still sent.
                        if (is_liked == 1) {
                            holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                            entity.setIs_liked(0);
                        } else if (is_liked == 0) {
                            Drawable drawable =
                                    ContextCompat.getDrawable(context, R.mipmap.video_zan);
                            ImageTintUtil.setTintedDrawable(context, drawable, holder.likeImage);
                            entity.setIs_liked(1);
                        }
                        // Runs after the flip, so requestLike reads the new state from the entity.
                        requestLike(entity, holder, likeNum, isDouble);
                    }
                });
    }

    private void requestLike(
            PaiNewDetailEntity entity, VideoViewHolder holder, String likeNum, boolean isDouble) {
        // is_liked is the state after toggleLike's flip, so 1 means the viewer now likes the post.
        int is_liked = entity.getIs_liked();
        holder.likeImage.setEnabled(false);
        // Type 1 posts use the forum service, which receives the new state. Other types use the
        // pai service, which receives the target id and 1 or 0 for isDouble.
        if (entity.getTarget_type() == 1) {
            ApiClient.getInstance()
                    .create(ForumService.class)
                    .requestPingForum(
                            is_liked,
                            entity.getAuthor().getUser_id() + "",
                            entity.getTarget_id() + "",
                            entity.getContent() + "",
                            3)
                    .enqueue(
                            new ApiCallback<BaseEntity<ThumbsUpEntity>>() {
                                @Override
                                public void onSuc(BaseEntity<ThumbsUpEntity> data) {

                                    // Pushes the new state out through ReplyRefreshUtils, keyed by
                                    // the target id.
                                    if (entity.getTarget_type() == 1) {
                                        // 点赞播放器数据刷新
                                        ReplyRefreshUtils.refreshLikeState(
                                                entity.getTarget_id(), is_liked == 1);
                                    } else {
                                        if (isDouble) {
                                            if (data.getData() != null) {
                                                holder.setLikeNum(likeNum);
                                                int likeNumInt = Integer.parseInt(likeNum);
                                                if (likeNumInt < 0) {
                                                    likeNumInt = 0;
                                                }
                                                entity.setLike_num(likeNumInt);
                                            }
                                        } else {
                                            // 点赞播放器数据刷新
                                            ReplyRefreshUtils.refreshLikeState(
                                                    entity.getTarget_id(), is_liked == 1);
                                        }
                                    }

                                    // Logs the like or unlike through the PrineVoHolder provider
                                    // with action code 1 or 2 and source "6".
                                    if (is_liked == 0) {
                                        PrineVoHolder.getProviderOrDefault()
                                                .thumbsUpLogV2(
                                                        UserUtils.getUserId(),
                                                        entity.getTarget_id() + "",
                                                        entity.getContent(),
                                                        1,
                                                        "6");
                                    } else {
                                        PrineVoHolder.getProviderOrDefault()
                                                .thumbsUpLogV2(
                                                        UserUtils.getUserId(),
                                                        entity.getTarget_id() + "",
                                                        entity.getContent(),
                                                        2,
                                                        "6");
                                    }

                                    // After a like on a type 1 post, the response data goes to
                                    // OpenRedPacketDialog, which decides whether a red packet
                                    // dialog opens.
                                    if (is_liked == 1) {
                                        OpenRedPacketDialog.showIfTaskFinished(
                                                data.getData());
                                    }
                                }

                                @Override
                                public void onFail(
                                        Call<BaseEntity<ThumbsUpEntity>> call,
                                        Throwable t,
                                        int statusCode) {}

                                // Runs after both success and failure. It is the only place in
                                // this branch where the like button becomes enabled and clickable
                                // again.
                                @Override
                                public void onAfter() {
                                    holder.likeImage.setEnabled(true);
                                    holder.likeImage.setClickable(true);
                                }

                                // A non-success ret undoes the optimistic change. The count goes
                                // back to likeNum (9 again after a 9-to-10 like), and the state
                                // and icon flip back. onFail does nothing, so the optimistic state
                                // stays.
                                @Override
                                public void onOtherRet(
                                        BaseEntity<ThumbsUpEntity> data, int ret) {
                                    holder.setLikeNum(likeNum);
                                    int likeNumInt = Integer.parseInt(likeNum);
                                    if (likeNumInt < 0) {
                                        likeNumInt = 0;
                                    }
                                    entity.setLike_num(likeNumInt);
                                    if (entity.getIs_liked() == 1) {
                                        entity.setIs_liked(0);
                                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                                    } else {
                                        entity.setIs_liked(1);
                                        Drawable drawable =
                                                ContextCompat.getDrawable(
                                                        context, R.mipmap.video_zan);
                                        ImageTintUtil.setTintedDrawable(
                                                context, drawable, holder.likeImage);
                                    }
                                }
                            });
        } else {
            // Pai posts follow the same success, onAfter and rollback steps as the forum branch.
            // The log action codes here are 2 for a new like and 1 otherwise.
            ApiClient.getInstance()
                    .create(PaiService.class)
                    .requestPaiLike(entity.getTarget_id() + "", isDouble ? 1 : 0, 1)
                    .enqueue(
                            new ApiCallback<BaseEntity<Void>>() {
                                @Override
                                public void onSuc(BaseEntity<Void> data) {

                                    if (entity.getTarget_type() == 1) {
                                        // 点赞播放器数据刷新
                                        ReplyRefreshUtils.refreshLikeState(
                                                entity.getTarget_id(), is_liked == 1);
                                    } else {
                                        if (isDouble) {
                                            if (data.getData() != null) {
                                                holder.setLikeNum(likeNum);
                                                int likeNumInt = Integer.parseInt(likeNum);
                                                if (likeNumInt < 0) {
                                                    likeNumInt = 0;
                                                }
                                                entity.setLike_num(likeNumInt);
                                            }
                                        } else {
                                            // 点赞播放器数据刷新
                                            ReplyRefreshUtils.refreshLikeState(
                                                    entity.getTarget_id(), is_liked == 1);
                                        }
                                    }

                                    if (is_liked == 0) {
                                        PrineVoHolder.getProviderOrDefault()
                                                .thumbsUpLogV2(
                                                        UserUtils.getUserId(),
                                                        entity.getTarget_id() + "",
                                                        entity.getContent(),
                                                        2,
                                                        "6");
                                    } else {
                                        PrineVoHolder.getProviderOrDefault()
                                                .thumbsUpLogV2(
                                                        UserUtils.getUserId(),
                                                        entity.getTarget_id() + "",
                                                        entity.getContent(),
                                                        1,
                                                        "6");
                                    }
                                }

                                @Override
                                public void onFail(
                                        Call<BaseEntity<Void>> call,
                                        Throwable t,
                                        int statusCode) {}

                                @Override
                                public void onAfter() {
                                    // Turns the like button back on after the pai request
                                    // finishes, whatever the outcome.
                                    holder.likeImage.setEnabled(true);
                                    holder.likeImage.setClickable(true);
                                }

                                @Override
                                public void onOtherRet(BaseEntity<Void> data, int ret) {
                                    // Same rollback as the forum branch: the count returns to
                                    // likeNum and the state and icon flip back.
                                    holder.setLikeNum(likeNum);
                                    int likeNumInt = Integer.parseInt(likeNum);
                                    if (likeNumInt < 0) {
                                        likeNumInt = 0;
                                    }
                                    entity.setLike_num(likeNumInt);
                                    if (entity.getIs_liked() == 1) {
                                        entity.setIs_liked(0);
                                        holder.likeImage.setImageResource(R.mipmap.video_zan_white);
                                    } else {
                                        entity.setIs_liked(1);
                                        Drawable drawable =
                                                ContextCompat.getDrawable(
                                                        context, R.mipmap.video_zan);
                                        ImageTintUtil.setTintedDrawable(
                                                context, drawable, holder.likeImage);
                                    }
                                }
                            });
        }
    }

    public void followUser(PaiNewDetailEntity entity, VideoViewHolder holder) {
        // Sends follow=1 when is_followed is 0, and follow=0 for any other value. The button stays
        // disabled and the progress dialog stays up until onAfter.
        holder.followButton.setEnabled(false);
        int follow = 0;
        if (entity.getAuthor().getIs_followed() == 0) { // 关注
            follow = 1;
            showProgress("关注中...");
        } else { // 取关
            showProgress("取关中...");
        }

        ApiClient.getInstance()
                .create(UserService.class)
                .followUser(entity.getAuthor().getUser_id() + "", follow)
                .enqueue(
                        new ApiCallback<BaseEntity<String>>() {
                            @Override
                            public void onSuc(BaseEntity<String> data) {
                                // Only ret 0 changes anything. On that result the view is redrawn
                                // before the entity is updated, using the state from before the
                                // request to choose the message.
                                if (data.getRet() == 0) {
                                    if (entity.getAuthor().getIs_followed() == 0) {
                                        Toast.makeText(context, "关注成功", LENGTH_SHORT).show();
                                        holder.setFollowState(1, false, null, null);
                                        entity.getAuthor().setIs_followed(1);

                                    } else {
                                        Toast.makeText(context, "取关成功", LENGTH_SHORT).show();
                                        holder.setFollowState(0, false, null, null);
                                        entity.getAuthor().setIs_followed(0);
                                    }

                                    // Copies the new state to every loaded post by the same
                                    // author. Their buttons match when bindFollowButton runs again
                                    // on attach.
                                    int user_id = entity.getAuthor().getUser_id();
                                    for (int k = 0; k < entityList.size(); k++) {
                                        PaiNewDetailEntity e1 = entityList.get(k);
                                        if (e1.getAuthor() != null) {
                                            if (e1.getAuthor().getUser_id() == user_id) {
                                                if (entity.getAuthor().getIs_followed() == 1) {
                                                    e1.getAuthor().setIs_followed(1);
                                                } else {
                                                    e1.getAuthor().setIs_followed(0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(
                                    Call<BaseEntity<String>> call,
                                    Throwable t,
                                    int statusCode) {}

                            @Override
                            public void onAfter() {
                                // Re-enables the button and hides the dialog whatever the result.
                                // Failures and other ret values leave the entity as it was.
                                if (holder.followButton != null) {
                                    holder.followButton.setEnabled(true);
                                }
                                dismissProgress();
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> data, int ret) {}
                        });
    }

    private void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Reuses the one dialog and only replaces its message, so "following" and "unfollowing" share
     * the same spinner.
     */
    private void showProgress(String text) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    private void openReplyDialog(VideoViewHolder holder, PaiNewDetailEntity entity, boolean isDouble) {
        if (UserManager.getInstance().isLogin()) {
            // A true limit result ends the call without opening any dialog.
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }

            // An empty reply_url opens the native VideoCommentView. A non-empty one opens
            // JsReplyView in a fresh WebView configured below.
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                commentView.show(
                        fragmentManager,
                        entity.getTarget_id(),
                        0,
                        entity.getAuthor().getUsername() + "(楼主)",
                        entity.getContent(),
                        isDouble,
                        entity.getReply_anonymous_type());
                commentView.setOnReplyListener(
                        new Function1<PaiReplyCallBackEntity, Unit>() {
                            @Override
                            public Unit invoke(PaiReplyCallBackEntity callBack) {
                                // The reply count rises by one on the holder and the entity. The
                                // new reply is also passed to ReplyRefreshUtils under the target
                                // id.
                                int reply_num = entity.getReply_num() + 1;
                                holder.setReplyNum(reply_num + "");
                                entity.setReply_num(reply_num);
                                ReplyRefreshUtils.refreshReplyState(
                                        entity.getTarget_id(), callBack.getReply().getData());
                                return null;
                            }
                        });
            } else {
                replyView = new JsReplyView();
                replyConfig = new ReplyConfig();
                replyConfig.page_title_pre = "回复 ";
                replyConfig.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                // Uses the same placeholder rule as the holder's hint text: the configured guide
                // text, or the default comment hint when that is empty.
                if (TextUtils.isEmpty(BaseSettingUtils.getInstance().getGuideReplyTip())) {
                    replyConfig.contentPlaceholder =
                            context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder =
                            BaseSettingUtils.getInstance().getGuideReplyTip();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                replyConfig.login = 0;
                replyConfig.content = 1;
                replyConfig.style = 0;
                replyConfig.emoticon = 1;
                replyConfig.at = 1;
                replyConfig.attach = 3;
                replyConfig.filter_type = 1;
                replyConfig.callBackName = "";
                // The attachment options are passed to the web reply page as a JSON string.
                replyConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";

                replyView.showReplyDialog(
                        fragmentManager,
                        replyConfig,
                        WebViewHelper.createWebView(context),
                        true,
                        0,
                        entity.getForum_id(),
                        entity.getTarget_id(),
                        0 + "",
                        entity.getAuthor().getUid() + "",
                        0 + "",
                        entity.getContent(),
                        null);
                replyView.setOnReplyCallback(
                        new JsReplyView.OnReplyCallback() {
                            @Override
                            public void onCallBack(PaiReplyCallBackEntity callBack) {
                                // The web reply path only raises the local count by one; it does
                                // not call ReplyRefreshUtils.
                                int reply_num = entity.getReply_num() + 1;
                                holder.setReplyNum(reply_num + "");
                                entity.setReply_num(reply_num);
                            }
                        });
            }
        } else {
            NavigationUtils.openLoginPage(context);
        }
    }

    private void loadGdtAd(final GdtViewHolder gdtViewHolder, String ad_id, final int position) {
        // Empties the container first, so a recycled holder never shows an old ad while the new
        // one loads.
        gdtViewHolder.adContainer.removeAllViews();
        RewardVideoLoader.getInstance()
                .loadNativeADUnifiedVideoAd(
                        context,
                        ad_id,
                        gdtViewHolder.adContainer,
                        new GDTNativeADUnifiedListener() {
                            @Override
                            public void loadFail() {
                                // A holder that is no longer in the adapter reports NO_POSITION
                                // and is not removed. Otherwise the host is asked to drop the item
                                // at its current position.
                                if (gdtViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    adCallback.onRemoveItem(gdtViewHolder.getAdapterPosition());
                                }
                            }

                            @Override
                            public void loadSucess() {
                                // The root layout is made visible only after a successful load.
                                gdtViewHolder.adRootLayout.setVisibility(VISIBLE);
                            }

                            @Override
                            public void onClick() {
                            }

                            @Override
                            public void onClose() {

                            }
                        });
    }

    private boolean isTallScreen() {
        // The RecyclerView counts as tall when its height is at least twice its width. For
        // example, 1080x2340 gives 2.17 and counts as tall, while 1080x1920 gives 1.78 and does
        // not. With a width of 0 and a positive height, the float division gives Infinity, which
        // counts as tall.
        int width = recyclerView.getWidth();
        int height = recyclerView.getHeight();
        float scale = (float) height / width;
        return scale >= 2.0f;
    }

    public void updateCoverLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        // Full videos fill the container with no bottom margin. Other videos leave room for the
        // bottom bar on tall screens and tablets, then fit the cover into what remains.
        if (entity.isFullVideo()) {
            int width = DensityUtils.getScreenWidth(activity);
            int height = DensityUtils.getScreenHeight(activity);
            ConstraintLayout.LayoutParams containerLayoutParams =
                    (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            containerLayoutParams.bottomMargin = 0;
            holder.videoContainer.setLayoutParams(containerLayoutParams);
        } else {
            ConstraintLayout.LayoutParams containerLayoutParams =
                    (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            int margin;
            if (isTallScreen() || DensityUtils.isTablet(context)) {
                // The margin is the bottom bar's measured height, which is why postUpdateCover
                // runs this after layout.
                margin = holder.bottomContainer.getHeight();
            } else {
                margin = 0;
            }
            // Layout params are set only when the margin changes, because setLayoutParams asks for
            // a new layout pass on every call.
            if (containerLayoutParams.bottomMargin != margin) {
                containerLayoutParams.bottomMargin = margin;
                holder.videoContainer.setLayoutParams(containerLayoutParams);
            }
            // Needs at least one attachment. The callers in this class check for one before
            // calling.
            bindCover(
                    holder,
                    entity.getAttaches().get(0),
                    recyclerView.getWidth(),
                    recyclerView.getHeight() - margin);
        }
    }

    private void bindCover(
            VideoViewHolder holder, CommonAttachEntity attachEntity, int width, int height) {
        // Tablets and landscape or square covers always fit the whole image. Portrait covers fit
        // only when their height, scaled to screen width, is smaller than the screen height less
        // 85dp; otherwise they are cropped to fill.
        if (DensityUtils.isTablet(context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attachEntity.getWidth() >= attachEntity.getHeight()) {
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int screenWidth = DensityUtils.getScreenWidth(activity);
                int screenHeight = DensityUtils.getScreenHeight(activity);
                screenHeight -= DensityUtils.dp2px(context, 114.0f - 29.0f);
                // For example, with a 720x1280 cover on a 1080x2340 screen at 3 px per dp, a ratio
                // of 1.5 gives 1920 + 96 = 2016. The limit is 2340 - 255 = 2085, so the cover
                // fits.
                Double viewHeight =
                        ArithUtil.INSTANCE.div(screenWidth, attachEntity.getWidth(), 1)
                                * attachEntity.getHeight()
                                + DensityUtils.dp2px(context, 24.0f + 8.0f);
                if (viewHeight < screenHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        try {
            // Skips the load once the activity is destroyed. Any exception from the loader is
            // swallowed, and the cover keeps its earlier image.
            if (!activity.isDestroyed()) {
                ImageLoader.INSTANCE.loadUrl(
                        holder.coverImage, "" + attachEntity.getThumb_url());
            }
        } catch (Exception e) {
        }
    }
}
