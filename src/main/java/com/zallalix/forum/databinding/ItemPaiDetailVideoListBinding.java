/*
 * Binds one inflated item_pai_detail_video_list layout to typed fields, so callers reach each
 * child view without their own id lookups. inflate builds the view tree from that layout,
 * optionally attaches it to a parent, and hands the root to bind. bind resolves every required
 * child in a fixed order and passes them all to the constructor, which only stores them. A binding
 * is either complete or not created at all: the first id that cannot be found ends bind with a
 * NullPointerException naming that resource. Every field is final, so a binding stays tied to the
 * one tree it was built from.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.VideoLikeView;
import com.zallalix.forum.wedgit.video.ExpandTextView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Holds final references into a single inflated tree. ViewBinding only requires getRoot;
 * getRootLayout and the static factories are extra entry points built on the same fields.
 */
public final class ItemPaiDetailVideoListBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the given root to ConstraintLayout, so a root of
     * another type fails with ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final VariableStateButton btnFollow;

    @NonNull
    public final VariableStateButton btnFollowBg;

    @NonNull
    public final ImageView caAvatar;

    @NonNull
    public final ConstraintLayout clDecor;

    @NonNull
    public final TextView durationListPlayer;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final ImageView imvGift;

    @NonNull
    public final ImageView imvLike;

    @NonNull
    public final ImageView imvPlay;

    @NonNull
    public final ImageView imvRedPacket;

    @NonNull
    public final ImageView imvReply;

    /**
     * bind resolves this id as a RelativeLayout, not an ImageView, so code using this field can
     * rely only on ViewGroup behaviour.
     */
    @NonNull
    public final RelativeLayout imvShare;

    @NonNull
    public final ImageView imvVideoLink;

    @NonNull
    public final ImageView ivFullLook;

    @NonNull
    public final ImageView ivTiny;

    @NonNull
    public final FrameLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutOptionListPlayer;

    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView llSaySomething;

    @NonNull
    public final RLinearLayout llSpeed;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final LinearLayout llVideoLink;

    /**
     * Same object as rootView. bind casts the root instead of looking up a child, so no separate
     * view stands behind this field.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final LinearLayout pileLayout;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final RecyclerView rvRewardListPlayer;

    @NonNull
    public final ImageView sdvCover;

    @NonNull
    public final AppCompatSeekBar seekListPlayer;

    /**
     * Typed only as View, so any widget carrying this id satisfies the lookup.
     */
    @NonNull
    public final View spaceVideoList;

    /**
     * These ViewStub references are useful only until their stub is inflated. ViewStub.inflate
     * removes the stub from the hierarchy and puts the inflated view in its place, so after that
     * the field no longer points at a shown view.
     */
    @NonNull
    public final ViewStub stubInterceptor;

    @NonNull
    public final ViewStub stubLikeHint;

    @NonNull
    public final ViewStub stubScrollHint;

    @NonNull
    public final TextView tvAiHint;

    @NonNull
    public final ExpandTextView tvContent;

    @NonNull
    public final TextView tvIpAddress;

    @NonNull
    public final TextView tvLikeNum;

    @NonNull
    public final RTextView tvLocation;

    @NonNull
    public final TextView tvReplyNum;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVideoLink;

    @NonNull
    public final VideoLikeView videoLikeView;

    @NonNull
    public final ExoRenderView videoView;

    /**
     * Takes views already resolved by bind and stores them unchanged. It does no lookup or check
     * of its own, so a direct caller must supply views from the same tree and in the declared
     * order.
     */
    public ItemPaiDetailVideoListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout body, @NonNull VariableStateButton btnFollow,
        @NonNull VariableStateButton btnFollowBg, @NonNull ImageView caAvatar,
        @NonNull ConstraintLayout clDecor, @NonNull TextView durationListPlayer,
        @NonNull FrameLayout flVideoContainer, @NonNull ImageView imvGift,
        @NonNull ImageView imvLike, @NonNull ImageView imvPlay, @NonNull ImageView imvRedPacket,
        @NonNull ImageView imvReply, @NonNull RelativeLayout imvShare,
        @NonNull ImageView imvVideoLink, @NonNull ImageView ivFullLook, @NonNull ImageView ivTiny,
        @NonNull FrameLayout layoutBottom, @NonNull LinearLayout layoutOptionListPlayer,
        @NonNull RelativeLayout llBottom, @NonNull LinearLayout llInfo,
        @NonNull TextView llSaySomething, @NonNull RLinearLayout llSpeed,
        @NonNull LinearLayout llTopic, @NonNull LinearLayout llVideoLink,
        @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout pileLayout,
        @NonNull ProgressBar progressBarLoading, @NonNull RecyclerView rvRewardListPlayer,
        @NonNull ImageView sdvCover, @NonNull AppCompatSeekBar seekListPlayer,
        @NonNull View spaceVideoList, @NonNull ViewStub stubInterceptor,
        @NonNull ViewStub stubLikeHint, @NonNull ViewStub stubScrollHint,
        @NonNull TextView tvAiHint, @NonNull ExpandTextView tvContent,
        @NonNull TextView tvIpAddress, @NonNull TextView tvLikeNum,
        @NonNull RTextView tvLocation, @NonNull TextView tvReplyNum, @NonNull TextView tvShare,
        @NonNull TextView tvSpeed, @NonNull TextView tvTopic, @NonNull TextView tvUsername,
        @NonNull TextView tvVideoLink, @NonNull VideoLikeView videoLikeView,
        @NonNull ExoRenderView videoView) {
        // Many neighbouring parameters share a type, such as the long run of TextViews. A swapped
        // argument in bind's call would still compile and silently bind the wrong view, so the
        // order here and in that call must stay identical.
        this.rootView = rootView;
        this.body = body;
        this.btnFollow = btnFollow;
        this.btnFollowBg = btnFollowBg;
        this.caAvatar = caAvatar;
        this.clDecor = clDecor;
        this.durationListPlayer = durationListPlayer;
        this.flVideoContainer = flVideoContainer;
        this.imvGift = imvGift;
        this.imvLike = imvLike;
        this.imvPlay = imvPlay;
        this.imvRedPacket = imvRedPacket;
        this.imvReply = imvReply;
        this.imvShare = imvShare;
        this.imvVideoLink = imvVideoLink;
        this.ivFullLook = ivFullLook;
        this.ivTiny = ivTiny;
        this.layoutBottom = layoutBottom;
        this.layoutOptionListPlayer = layoutOptionListPlayer;
        this.llBottom = llBottom;
        this.llInfo = llInfo;
        this.llSaySomething = llSaySomething;
        this.llSpeed = llSpeed;
        this.llTopic = llTopic;
        this.llVideoLink = llVideoLink;
        this.rootContainer = rootContainer;
        this.pileLayout = pileLayout;
        this.progressBarLoading = progressBarLoading;
        this.rvRewardListPlayer = rvRewardListPlayer;
        this.sdvCover = sdvCover;
        this.seekListPlayer = seekListPlayer;
        this.spaceVideoList = spaceVideoList;
        this.stubInterceptor = stubInterceptor;
        this.stubLikeHint = stubLikeHint;
        this.stubScrollHint = stubScrollHint;
        this.tvAiHint = tvAiHint;
        this.tvContent = tvContent;
        this.tvIpAddress = tvIpAddress;
        this.tvLikeNum = tvLikeNum;
        this.tvLocation = tvLocation;
        this.tvReplyNum = tvReplyNum;
        this.tvShare = tvShare;
        this.tvSpeed = tvSpeed;
        this.tvTopic = tvTopic;
        this.tvUsername = tvUsername;
        this.tvVideoLink = tvVideoLink;
        this.videoLikeView = videoLikeView;
        this.videoView = videoView;
    }

    /**
     * Satisfies ViewBinding and returns the stored root without any lookup.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, already typed as ConstraintLayout so callers can skip a
     * cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes are then not turned into
     * LayoutParams, and the caller must supply them when adding the view.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater with attachToRoot false. This lets the inflater build
     * LayoutParams matching the parent's type without adding the view, and makes inflate return
     * the inflated root instead of the parent. Attachment then happens explicitly below.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pai_detail_video_list, parent, false);
        // When attachToParent is true, parent has to be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same lookups as a root supplied by a caller,
        // for example a view holder's item view.
        return bind(root);
    }

    /**
     * Resolves each required child of rootView by id and builds the binding only if all of them
     * are present. Lookups run in a fixed order, so when several views are absent the exception
     * names the first one in that order. For example, a layout lacking both tv_share and tv_topic
     * reports tv_share.
     */
    @NonNull
    public static ItemPaiDetailVideoListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Any failed lookup breaks out of this labelled block with id still holding the view it
        // was seeking. The block itself ends in a return, so the code after it runs only through a
        // break.
        missingId: {
            id = R.id.body;
            // findChildViewById searches below rootView and casts the match to the declared type
            // without checking it. A view of another class at this id therefore throws
            // ClassCastException at this assignment, not the missing-view exception.
            ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.btn_follow;
            VariableStateButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_follow_bg;
            VariableStateButton btnFollowBg = ViewBindings.findChildViewById(rootView, id);
            if (btnFollowBg == null) {
                break missingId;
            }

            id = R.id.ca_avatar;
            ImageView caAvatar = ViewBindings.findChildViewById(rootView, id);
            if (caAvatar == null) {
                break missingId;
            }

            id = R.id.cl_decor;
            ConstraintLayout clDecor = ViewBindings.findChildViewById(rootView, id);
            if (clDecor == null) {
                break missingId;
            }

            id = R.id.duration_list_player;
            TextView durationListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (durationListPlayer == null) {
                break missingId;
            }

            id = R.id.fl_video_container;
            FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }

            id = R.id.imv_gift;
            ImageView imvGift = ViewBindings.findChildViewById(rootView, id);
            if (imvGift == null) {
                break missingId;
            }

            id = R.id.imv_like;
            ImageView imvLike = ViewBindings.findChildViewById(rootView, id);
            if (imvLike == null) {
                break missingId;
            }

            id = R.id.imv_play;
            ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
            if (imvPlay == null) {
                break missingId;
            }

            id = R.id.imv_red_packet;
            ImageView imvRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (imvRedPacket == null) {
                break missingId;
            }

            id = R.id.imv_reply;
            ImageView imvReply = ViewBindings.findChildViewById(rootView, id);
            if (imvReply == null) {
                break missingId;
            }

            id = R.id.imv_share;
            RelativeLayout imvShare = ViewBindings.findChildViewById(rootView, id);
            if (imvShare == null) {
                break missingId;
            }

            id = R.id.imv_video_link;
            ImageView imvVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (imvVideoLink == null) {
                break missingId;
            }

            id = R.id.iv_full_look;
            ImageView ivFullLook = ViewBindings.findChildViewById(rootView, id);
            if (ivFullLook == null) {
                break missingId;
            }

            id = R.id.iv_tiny;
            ImageView ivTiny = ViewBindings.findChildViewById(rootView, id);
            if (ivTiny == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_option_list_player;
            LinearLayout layoutOptionListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOptionListPlayer == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_say_something;
            TextView llSaySomething = ViewBindings.findChildViewById(rootView, id);
            if (llSaySomething == null) {
                break missingId;
            }

            id = R.id.ll_speed;
            RLinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llSpeed == null) {
                break missingId;
            }

            id = R.id.ll_topic;
            LinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
            if (llTopic == null) {
                break missingId;
            }

            id = R.id.ll_video_link;
            LinearLayout llVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (llVideoLink == null) {
                break missingId;
            }

            // Not a lookup, so id keeps its previous value. A root that is not a ConstraintLayout
            // throws ClassCastException here, before any later child is checked.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = R.id.pileLayout;
            LinearLayout pileLayout = ViewBindings.findChildViewById(rootView, id);
            if (pileLayout == null) {
                break missingId;
            }

            id = R.id.progressBar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.rv_reward_list_player;
            RecyclerView rvRewardListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (rvRewardListPlayer == null) {
                break missingId;
            }

            id = R.id.sdv_cover;
            ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
            if (sdvCover == null) {
                break missingId;
            }

            id = R.id.seek_list_player;
            AppCompatSeekBar seekListPlayer = ViewBindings.findChildViewById(rootView, id);
            if (seekListPlayer == null) {
                break missingId;
            }

            id = R.id.space_video_list;
            View spaceVideoList = ViewBindings.findChildViewById(rootView, id);
            if (spaceVideoList == null) {
                break missingId;
            }

            // All three stubs are required like any other view, so each must still be present as a
            // ViewStub in the tree being bound.
            id = R.id.stub_interceptor;
            ViewStub stubInterceptor = ViewBindings.findChildViewById(rootView, id);
            if (stubInterceptor == null) {
                break missingId;
            }

            id = R.id.stub_like_hint;
            ViewStub stubLikeHint = ViewBindings.findChildViewById(rootView, id);
            if (stubLikeHint == null) {
                break missingId;
            }

            id = R.id.stub_scroll_hint;
            ViewStub stubScrollHint = ViewBindings.findChildViewById(rootView, id);
            if (stubScrollHint == null) {
                break missingId;
            }

            id = R.id.tv_ai_hint;
            TextView tvAiHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAiHint == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ExpandTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ip_address;
            TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvIpAddress == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_location;
            RTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_reply_num;
            TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyNum == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.tv_video_link;
            TextView tvVideoLink = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoLink == null) {
                break missingId;
            }

            id = R.id.videoLikeView;
            VideoLikeView videoLikeView = ViewBindings.findChildViewById(rootView, id);
            if (videoLikeView == null) {
                break missingId;
            }

            // Last lookup. Once it passes, every local below is non-null and the constructor can
            // be called.
            id = R.id.videoView;
            ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // rootView is cast again for the first parameter, and rootContainer is passed for its
            // own parameter. Both arguments are the same object.
            return new ItemPaiDetailVideoListBinding((ConstraintLayout) rootView, body, btnFollow,
                btnFollowBg, caAvatar, clDecor, durationListPlayer, flVideoContainer, imvGift,
                imvLike, imvPlay, imvRedPacket, imvReply, imvShare, imvVideoLink, ivFullLook,
                ivTiny, layoutBottom, layoutOptionListPlayer, llBottom, llInfo, llSaySomething,
                llSpeed, llTopic, llVideoLink, rootContainer, pileLayout, progressBarLoading,
                rvRewardListPlayer, sdvCover, seekListPlayer, spaceVideoList, stubInterceptor,
                stubLikeHint, stubScrollHint, tvAiHint, tvContent, tvIpAddress, tvLikeNum,
                tvLocation, tvReplyNum, tvShare, tvSpeed, tvTopic, tvUsername, tvVideoLink,
                videoLikeView, videoView);
        }
        // getResourceName turns the recorded integer id into its package:id/name form for the
        // message. That id is always one that was just looked up and not found.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers need no try block, but a layout that does not
        // match this binding stops at the first bind call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
