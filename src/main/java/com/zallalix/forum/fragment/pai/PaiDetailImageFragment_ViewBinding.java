/*
 * Binds the views of a pai detail image layout to the fields of a PaiDetailImageFragment and
 * routes clicks on eight of them to that fragment's onClick. The constructor looks up each view in
 * the given root by resource id, stores it on the target, and attaches a debouncing listener to
 * the clickable ones. It also keeps those clickable views in its own fields so that unbind can
 * later detach their listeners. The constructor must run once before unbind, and unbind may run
 * only once; a second call throws.
 */
package com.zallalix.forum.fragment.pai;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PostAwardTip;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release every bound
 * view through a single unbind call.
 */
public class PaiDetailImageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value is how unbind detects that
     * the bindings were already released.
     */
    public PaiDetailImageFragment target;
    /**
     * These eight fields hold the clickable views only so unbind can remove their listeners. Each
     * one is non-null from construction until unbind.
     */
    public View shareButton;
    public View shareOldButton;
    public View finishButton;
    public View likeButton;
    public View relativeShareButton;
    public View commentButton;
    public View writeCommentButton;
    public View finishOldButton;

    /**
     * Must run on the main thread, because it reads the view tree and sets click listeners. Every
     * lookup is required, so a layout missing any of these ids makes the constructor throw and
     * leaves the fragment half bound.
     */
    @UiThread
    public PaiDetailImageFragment_ViewBinding(PaiDetailImageFragment target, View source) {
        this.target = target;

        // The quoted text appears only in the exception thrown when the id is missing or the view
        // has another type; it names the field so the error points to the cause.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_old = Utils.findRequiredViewAsType(source, R.id.toolbar_old, "field 'toolbar_old'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        // Clickable views are looked up untyped first so the same View object can be both cast for
        // the field and kept for listener removal. The description mentions both the field and
        // onClick because either use fails if the view is missing.
        View viewRlShare = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
        // castView throws if the view under rl_share is not a RelativeLayout. Changing that
        // element's type in the layout means changing the field type here and in the fragment.
        target.rlShare = Utils.castView(viewRlShare, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        shareButton = viewRlShare;
        // The debouncing listener drops clicks that arrive in quick succession, which prevents a
        // double tap from running onClick twice. It passes the clicked view itself, so one handler
        // on the fragment serves all eight buttons.
        viewRlShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewRlShareOld = Utils.findRequiredView(source, R.id.rl_share_old, "field 'rlShareOld' and method 'onClick'");
        target.rlShareOld = Utils.castView(viewRlShareOld, R.id.rl_share_old, "field 'rlShareOld'", RelativeLayout.class);
        shareOldButton = viewRlShareOld;
        viewRlShareOld.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewBtnFinish = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
        target.btnFinish = Utils.castView(viewBtnFinish, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
        finishButton = viewBtnFinish;
        viewBtnFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        // The field name does not match the id here (rv_content is bound to recyclerView), and
        // likewise below for linBottom and relativeShare, so renaming an id means editing these
        // lookups by id, not by field name.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_content'", RecyclerView.class);
        View viewRlPaiDetailLike = Utils.findRequiredView(source, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike' and method 'onClick'");
        target.rlPaiDetailLike = Utils.castView(viewRlPaiDetailLike, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike'", RelativeLayout.class);
        likeButton = viewRlPaiDetailLike;
        viewRlPaiDetailLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        View viewRelativeShare = Utils.findRequiredView(source, R.id.pai_share, "field 'relativeShare' and method 'onClick'");
        target.relativeShare = Utils.castView(viewRelativeShare, R.id.pai_share, "field 'relativeShare'", RelativeLayout.class);
        relativeShareButton = viewRelativeShare;
        viewRelativeShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.paiCommentNum = Utils.findRequiredViewAsType(source, R.id.pai_comment_num, "field 'paiCommentNum'", TextView.class);
        target.pai_share_num = Utils.findRequiredViewAsType(source, R.id.pai_share_num, "field 'pai_share_num'", TextView.class);
        target.pai_image_share = Utils.findRequiredViewAsType(source, R.id.pai_image_share, "field 'pai_image_share'", ImageView.class);
        target.paiZanNum = Utils.findRequiredViewAsType(source, R.id.pai_zan_num, "field 'paiZanNum'", TextView.class);
        View viewPaiComment = Utils.findRequiredView(source, R.id.pai_comment, "field 'paiComment' and method 'onClick'");
        target.paiComment = Utils.castView(viewPaiComment, R.id.pai_comment, "field 'paiComment'", RelativeLayout.class);
        commentButton = viewPaiComment;
        viewPaiComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        // Found without a type check because the target field is a plain View, so any element with
        // this id is accepted.
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        target.tv_publish_status = Utils.findRequiredViewAsType(source, R.id.tv_publish_status, "field 'tv_publish_status'", TextView.class);
        // Binds the stub itself; the view it inflates later is not bound here and is not cleared
        // by unbind.
        target.vb_transparent = Utils.findRequiredViewAsType(source, R.id.vb_transparent, "field 'vb_transparent'", ViewStub.class);
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        View viewLlWriteComment = Utils.findRequiredView(source, R.id.ll_write_comment, "field 'll_write_comment' and method 'onClick'");
        target.ll_write_comment = Utils.castView(viewLlWriteComment, R.id.ll_write_comment, "field 'll_write_comment'", LinearLayout.class);
        writeCommentButton = viewLlWriteComment;
        viewLlWriteComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is only clickable and is never stored on the fragment, so finishOldButton is
        // the only reference that lets unbind detach its listener.
        View viewBtnFinishOld = Utils.findRequiredView(source, R.id.btn_finish_old, "method 'onClick'");
        finishOldButton = viewBtnFinishOld;
        viewBtnFinishOld.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it, or the fragment fields and click listeners stay
     * in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaiDetailImageFragment target = this.target;
        // Guards against a double unbind, which would otherwise fail later with a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so a failure partway through still leaves this binding
        // marked as released.
        this.target = null;

        // Every view field set in the constructor is reset here, so the fragment holds no views
        // once its view is destroyed. A field added to the constructor must be added to this list.
        target.toolbar = null;
        target.toolbar_old = null;
        target.tvTitle = null;
        target.tv_tips = null;
        target.rlShare = null;
        target.rlShareOld = null;
        target.btnFinish = null;
        target.swiperefreshlayout = null;
        target.rv_content = null;
        target.rlPaiDetailLike = null;
        target.linBottom = null;
        target.relativeShare = null;
        target.paiCommentNum = null;
        target.pai_share_num = null;
        target.pai_image_share = null;
        target.paiZanNum = null;
        target.paiComment = null;
        target.imvComment = null;
        target.imvLike = null;
        target.rlRedPacket = null;
        target.imvRedPacket = null;
        target.imvShareNew = null;
        target.v_status_bar = null;
        target.tv_publish_status = null;
        target.vb_transparent = null;
        target.share_tip = null;
        target.ll_write_comment = null;

        // Each listener captures the fragment, so it must be detached here, or a view that
        // outlives the fragment keeps the fragment reachable. These calls assume the constructor
        // finished; otherwise the fields are null and this throws.
        shareButton.setOnClickListener(null);
        shareButton = null;
        shareOldButton.setOnClickListener(null);
        shareOldButton = null;
        finishButton.setOnClickListener(null);
        finishButton = null;
        likeButton.setOnClickListener(null);
        likeButton = null;
        relativeShareButton.setOnClickListener(null);
        relativeShareButton = null;
        commentButton.setOnClickListener(null);
        commentButton = null;
        writeCommentButton.setOnClickListener(null);
        writeCommentButton = null;
        // The last of the eight listeners; after this, neither the fragment nor this object refers
        // to any bound view.
        finishOldButton.setOnClickListener(null);
        finishOldButton = null;
    }
}
