/*
 * Holds typed references to the views of the fragment_chat_history layout so callers can reach
 * them without doing their own id lookups. Either inflate overload inflates that layout and hands
 * its root to bind. bind finds every required child by id in a fixed order and passes them all to
 * the constructor, which stores them once in final fields. The first child that cannot be found
 * stops the lookup and raises a NullPointerException naming that id, so a binding exists only when
 * every listed view was found. The root itself must be a RelativeLayout, and both getRoot and
 * getRootLayout return it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.GuidePushLine;
import com.cyrofen.qfui.rlayout.RRelativeLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come from
 * inflate or bind; the public constructor performs no lookups or checks of its own.
 */
public final class FragmentChatHistoryBinding implements ViewBinding {
    /**
     * The inflated root. bind fills it by casting the root view to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * First of the ConstraintLayout children, bound from R.id.ctl_at. ctlComment, ctlFans, ctlLike
     * and ctlNologin come from the matching ctl_ ids in the same way.
     */
    @NonNull
    public final ConstraintLayout ctlAt;

    @NonNull
    public final ConstraintLayout ctlComment;

    @NonNull
    public final ConstraintLayout ctlFans;

    @NonNull
    public final ConstraintLayout ctlLike;

    @NonNull
    public final ConstraintLayout ctlNologin;

    /**
     * Set from the constructor's rootLayout argument. bind passes the same cast root for that
     * argument and for rootView, so this field and rootLayout are then one object.
     */
    @NonNull
    public final RelativeLayout rootLayoutRef;

    /**
     * Guideline children bound from guide_0, guide_1 and guide_2.
     */
    @NonNull
    public final Guideline guide0;

    @NonNull
    public final Guideline guide1;

    @NonNull
    public final Guideline guide2;

    /**
     * The guideText fields spell their index as a word while their ids use digits:
     * guideTextZeroHorizontal comes from R.id.guide_text_0_horizontal, and so on through
     * guide_text_3_vertical. Renaming an id therefore means changing the matching lookup in bind
     * by hand.
     */
    @NonNull
    public final Guideline guideTextZeroHorizontal;

    @NonNull
    public final Guideline guideTextZeroVertical;

    @NonNull
    public final Guideline guideTextOneHorizontal;

    @NonNull
    public final Guideline guideTextOneVertical;

    @NonNull
    public final Guideline guideTextTwoHorizontal;

    @NonNull
    public final Guideline guideTextTwoVertical;

    @NonNull
    public final Guideline guideTextThreeHorizontal;

    @NonNull
    public final Guideline guideTextThreeVertical;

    /**
     * Typed as the app's GuidePushLine rather than a platform Guideline. The view under
     * R.id.guideline must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final GuidePushLine guideline;

    @NonNull
    public final ImageView icChatFashionFans;

    @NonNull
    public final ImageView icChatFashionLike;

    @NonNull
    public final ImageView imvAt;

    @NonNull
    public final ImageView imvFashionComment;

    @NonNull
    public final LinearLayout llErrorItem;

    @NonNull
    public final LinearLayout llFreshNoLogin;

    /**
     * Bound from R.id.recyclerView. The second list, rlvNologin, comes from R.id.rlv_nologin.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rlAt and rlFans use the RRelativeLayout type, while rlLike and rlReply are plain
     * RelativeLayout. Each declared type must match what the layout holds under that id.
     */
    @NonNull
    public final RRelativeLayout rlAt;

    @NonNull
    public final RRelativeLayout rlFans;

    @NonNull
    public final RelativeLayout rlLike;

    @NonNull
    public final RelativeLayout rlReply;

    @NonNull
    public final RecyclerView rlvNologin;

    /**
     * Bound from R.id.swiperefreshlayout, which is all lower case, unlike the field name.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvConnectErrormsg;

    /**
     * Stores each argument as given, with no null check, so only bind guarantees that every view
     * exists. The rootView parameter fills the field rootLayout, while the parameter named
     * rootLayout fills rootLayoutRef.
     */
    public FragmentChatHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout ctlAt,
            @NonNull ConstraintLayout ctlComment, @NonNull ConstraintLayout ctlFans,
            @NonNull ConstraintLayout ctlLike, @NonNull ConstraintLayout ctlNologin,
            @NonNull RelativeLayout rootLayout, @NonNull Guideline guide0, @NonNull Guideline guide1,
            @NonNull Guideline guide2, @NonNull Guideline guideTextZeroHorizontal,
            @NonNull Guideline guideTextZeroVertical, @NonNull Guideline guideTextOneHorizontal,
            @NonNull Guideline guideTextOneVertical, @NonNull Guideline guideTextTwoHorizontal,
            @NonNull Guideline guideTextTwoVertical, @NonNull Guideline guideTextThreeHorizontal,
            @NonNull Guideline guideTextThreeVertical, @NonNull GuidePushLine guideline,
            @NonNull ImageView icChatFashionFans, @NonNull ImageView icChatFashionLike,
            @NonNull ImageView imvAt, @NonNull ImageView imvFashionComment,
            @NonNull LinearLayout llErrorItem, @NonNull LinearLayout llFreshNoLogin,
            @NonNull RecyclerView recyclerView, @NonNull RRelativeLayout rlAt,
            @NonNull RRelativeLayout rlFans, @NonNull RelativeLayout rlLike,
            @NonNull RelativeLayout rlReply, @NonNull RecyclerView rlvNologin,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvConnectErrormsg) {
        this.rootLayout = rootView;
        this.ctlAt = ctlAt;
        this.ctlComment = ctlComment;
        this.ctlFans = ctlFans;
        this.ctlLike = ctlLike;
        this.ctlNologin = ctlNologin;
        this.rootLayoutRef = rootLayout;
        this.guide0 = guide0;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.guideTextZeroHorizontal = guideTextZeroHorizontal;
        this.guideTextZeroVertical = guideTextZeroVertical;
        this.guideTextOneHorizontal = guideTextOneHorizontal;
        this.guideTextOneVertical = guideTextOneVertical;
        this.guideTextTwoHorizontal = guideTextTwoHorizontal;
        this.guideTextTwoVertical = guideTextTwoVertical;
        this.guideTextThreeHorizontal = guideTextThreeHorizontal;
        this.guideTextThreeVertical = guideTextThreeVertical;
        this.guideline = guideline;
        this.icChatFashionFans = icChatFashionFans;
        this.icChatFashionLike = icChatFashionLike;
        this.imvAt = imvAt;
        this.imvFashionComment = imvFashionComment;
        this.llErrorItem = llErrorItem;
        this.llFreshNoLogin = llFreshNoLogin;
        this.recyclerView = recyclerView;
        this.rlAt = rlAt;
        this.rlFans = rlFans;
        this.rlLike = rlLike;
        this.rlReply = rlReply;
        this.rlvNologin = rlvNologin;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvConnectErrormsg = tvConnectErrormsg;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Satisfies ViewBinding by returning the root as a plain View, for code that only knows the
     * interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Builds a detached hierarchy. With no parent, the inflater creates no layout params for the
     * root and attaches nothing.
     */
    @NonNull
    public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can create layout params for the root.
        // Attaching is always false here and is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly. The view is added before bind runs, so a failed lookup still leaves it in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap a hierarchy inflated some other way, as long as it holds every id looked up below
     * and its root is a RelativeLayout.
     */
    @NonNull
    public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        // The labeled block has one normal exit, the return at its end. Any break skips that
        // return and lands on the exception code after the block, with id still holding the id
        // that failed.
        missingId: {
            id = R.id.ctl_at;
            // findChildViewById returns null when no view under the root carries the id. The
            // declared type of the local acts as a cast on assignment, so a view of the wrong
            // class throws ClassCastException here instead of yielding null.
            ConstraintLayout ctlAt = ViewBindings.findChildViewById(rootView, id);
            if (ctlAt == null) {
                break missingId;
            }

            id = R.id.ctl_comment;
            ConstraintLayout ctlComment = ViewBindings.findChildViewById(rootView, id);
            if (ctlComment == null) {
                break missingId;
            }

            id = R.id.ctl_fans;
            ConstraintLayout ctlFans = ViewBindings.findChildViewById(rootView, id);
            if (ctlFans == null) {
                break missingId;
            }

            id = R.id.ctl_like;
            ConstraintLayout ctlLike = ViewBindings.findChildViewById(rootView, id);
            if (ctlLike == null) {
                break missingId;
            }

            id = R.id.ctl_nologin;
            ConstraintLayout ctlNologin = ViewBindings.findChildViewById(rootView, id);
            if (ctlNologin == null) {
                break missingId;
            }

            // The root cast comes after the first five lookups. A missing ctl_ view is therefore
            // reported first, and a root that is not a RelativeLayout throws ClassCastException
            // only once those five were found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.guide_0;
            Guideline guide0 = ViewBindings.findChildViewById(rootView, id);
            if (guide0 == null) {
                break missingId;
            }

            id = R.id.guide_1;
            Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
            if (guide1 == null) {
                break missingId;
            }

            id = R.id.guide_2;
            Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
            if (guide2 == null) {
                break missingId;
            }

            id = R.id.guide_text_0_horizontal;
            Guideline guideTextZeroHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideTextZeroHorizontal == null) {
                break missingId;
            }

            id = R.id.guide_text_0_vertical;
            Guideline guideTextZeroVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideTextZeroVertical == null) {
                break missingId;
            }

            id = R.id.guide_text_1_horizontal;
            Guideline guideTextOneHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideTextOneHorizontal == null) {
                break missingId;
            }

            id = R.id.guide_text_1_vertical;
            Guideline guideTextOneVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideTextOneVertical == null) {
                break missingId;
            }

            id = R.id.guide_text_2_horizontal;
            Guideline guideTextTwoHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideTextTwoHorizontal == null) {
                break missingId;
            }

            id = R.id.guide_text_2_vertical;
            Guideline guideTextTwoVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideTextTwoVertical == null) {
                break missingId;
            }

            id = R.id.guide_text_3_horizontal;
            Guideline guideTextThreeHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideTextThreeHorizontal == null) {
                break missingId;
            }

            id = R.id.guide_text_3_vertical;
            Guideline guideTextThreeVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideTextThreeVertical == null) {
                break missingId;
            }

            id = R.id.guideline;
            GuidePushLine guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ic_chat_fashion_fans;
            ImageView icChatFashionFans = ViewBindings.findChildViewById(rootView, id);
            if (icChatFashionFans == null) {
                break missingId;
            }

            id = R.id.ic_chat_fashion_like;
            ImageView icChatFashionLike = ViewBindings.findChildViewById(rootView, id);
            if (icChatFashionLike == null) {
                break missingId;
            }

            id = R.id.imv_at;
            ImageView imvAt = ViewBindings.findChildViewById(rootView, id);
            if (imvAt == null) {
                break missingId;
            }

            id = R.id.imv_fashion_comment;
            ImageView imvFashionComment = ViewBindings.findChildViewById(rootView, id);
            if (imvFashionComment == null) {
                break missingId;
            }

            id = R.id.ll_error_item;
            LinearLayout llErrorItem = ViewBindings.findChildViewById(rootView, id);
            if (llErrorItem == null) {
                break missingId;
            }

            id = R.id.ll_fresh_no_login;
            LinearLayout llFreshNoLogin = ViewBindings.findChildViewById(rootView, id);
            if (llFreshNoLogin == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_at;
            RRelativeLayout rlAt = ViewBindings.findChildViewById(rootView, id);
            if (rlAt == null) {
                break missingId;
            }

            id = R.id.rl_fans;
            RRelativeLayout rlFans = ViewBindings.findChildViewById(rootView, id);
            if (rlFans == null) {
                break missingId;
            }

            id = R.id.rl_like;
            RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
            if (rlLike == null) {
                break missingId;
            }

            id = R.id.rl_reply;
            RelativeLayout rlReply = ViewBindings.findChildViewById(rootView, id);
            if (rlReply == null) {
                break missingId;
            }

            id = R.id.rlv_nologin;
            RecyclerView rlvNologin = ViewBindings.findChildViewById(rootView, id);
            if (rlvNologin == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_connect_errormsg;
            TextView tvConnectErrormsg = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectErrormsg == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so rootLayout and rootLayoutRef refer
            // to the same root.
            return new FragmentChatHistoryBinding((RelativeLayout) rootView, ctlAt, ctlComment,
                    ctlFans, ctlLike, ctlNologin, rootLayout, guide0, guide1, guide2,
                    guideTextZeroHorizontal, guideTextZeroVertical, guideTextOneHorizontal,
                    guideTextOneVertical, guideTextTwoHorizontal, guideTextTwoVertical,
                    guideTextThreeHorizontal, guideTextThreeVertical, guideline, icChatFashionFans,
                    icChatFashionLike, imvAt, imvFashionComment, llErrorItem, llFreshNoLogin,
                    recyclerView, rlAt, rlFans, rlLike, rlReply, rlvNologin, swipeRefreshLayout,
                    tvConnectErrormsg);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry form,
        // so a missing ctl_comment yields a message ending in id/ctl_comment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
