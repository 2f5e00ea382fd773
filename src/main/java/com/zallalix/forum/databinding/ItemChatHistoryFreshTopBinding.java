/*
 * Binds the views of one inflated header layout that has four sections (at, fans, like and reply),
 * each made of a LinearLayout, a ConstraintLayout and a MessageMarkTextView. Callers either
 * inflate the layout through an inflate overload or pass an already inflated view to bind, and
 * both paths end in bind. bind resolves every child by id and only then calls the constructor. The
 * resulting instance holds final references to those views, keeps no other state and does not
 * change the views. A layout missing any of the twelve child ids makes bind throw instead of
 * returning a partial binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.MessageMarkTextView;

/**
 * Every field is final and assigned once by the constructor, so a binding always refers to the
 * views found when it was built; inflating the layout again needs a new binding.
 */
public final class ItemChatHistoryFreshTopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llAt;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final LinearLayout llReply;
    /**
     * The four mark views are looked up under the tv_mark_ ids (tv_mark_at, tv_mark_fans,
     * tv_mark_like, tv_mark_reply), not under ids matching these field names.
     */
    @NonNull
    public final MessageMarkTextView markAt;
    @NonNull
    public final MessageMarkTextView markFans;
    @NonNull
    public final MessageMarkTextView markLike;
    @NonNull
    public final MessageMarkTextView markReply;
    /**
     * This is the view handed to bind, cast to FrameLayout; both getRoot and getRootLayout return
     * this same object.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout rlAt;
    @NonNull
    public final ConstraintLayout rlFans;
    @NonNull
    public final ConstraintLayout rlLike;
    @NonNull
    public final ConstraintLayout rlReply;

    /**
     * Arguments are assigned by position in the order root, four LinearLayouts, four
     * ConstraintLayouts, four mark views, which differs from the field declaration order. bind
     * calls this in that order, so changing the parameter order means changing that call too,
     * because swapping two arguments of the same type would still compile.
     */
    public ItemChatHistoryFreshTopBinding(@NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull MessageMarkTextView messageMarkTextView, @NonNull MessageMarkTextView messageMarkTextView2, @NonNull MessageMarkTextView messageMarkTextView3, @NonNull MessageMarkTextView messageMarkTextView4) {
        this.rootView = frameLayout;
        this.llAt = linearLayout;
        this.llFans = linearLayout2;
        this.llLike = linearLayout3;
        this.llReply = linearLayout4;
        this.rlAt = constraintLayout;
        this.rlFans = constraintLayout2;
        this.rlLike = constraintLayout3;
        this.rlReply = constraintLayout4;
        this.markAt = messageMarkTextView;
        this.markFans = messageMarkTextView2;
        this.markLike = messageMarkTextView3;
        this.markReply = messageMarkTextView4;
    }

    /**
     * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater has no parent to build layout params from the root's layout_
     * attributes, so use the three-argument overload when those attributes must take effect.
     */
    @NonNull
    public static ItemChatHistoryFreshTopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated with attachToParent false so bind sees the item root itself.
     * When attachToParent is true the parent is used for layout params and the view is added afterwards; attachToParent true
     * with a null parent throws on addView.
     */
    @NonNull
    public static ItemChatHistoryFreshTopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_chat_history_fresh_top, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the twelve child ids one after another in a fixed order (the ll_ ids, then the rl_
     * ids, then the tv_mark_ ids), each nested inside the previous null check. The first lookup
     * that returns null skips all later ones and falls through to the throw at the end.
     */
    @NonNull
    public static ItemChatHistoryFreshTopBinding bind(@NonNull View view) {
        // i holds the id being looked up so the error names the missing view
        int i = R.id.ll_at;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.ll_fans;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.ll_like;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    i = R.id.ll_reply;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout4 != null) {
                        i = R.id.rl_at;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (constraintLayout != null) {
                            i = R.id.rl_fans;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout2 != null) {
                                i = R.id.rl_like;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                if (constraintLayout3 != null) {
                                    i = R.id.rl_reply;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout4 != null) {
                                        i = R.id.tv_mark_at;
                                        MessageMarkTextView messageMarkTextView = (MessageMarkTextView) ViewBindings.findChildViewById(view, i);
                                        if (messageMarkTextView != null) {
                                            i = R.id.tv_mark_fans;
                                            MessageMarkTextView messageMarkTextView2 = (MessageMarkTextView) ViewBindings.findChildViewById(view, i);
                                            if (messageMarkTextView2 != null) {
                                                i = R.id.tv_mark_like;
                                                MessageMarkTextView messageMarkTextView3 = (MessageMarkTextView) ViewBindings.findChildViewById(view, i);
                                                if (messageMarkTextView3 != null) {
                                                    i = R.id.tv_mark_reply;
                                                    MessageMarkTextView messageMarkTextView4 = (MessageMarkTextView) ViewBindings.findChildViewById(view, i);
                                                    if (messageMarkTextView4 != null) {
                                                        // The root is cast to FrameLayout only here, after
                                                        // all twelve children were found, so a root of
                                                        // another type fails with ClassCastException rather
                                                        // than the missing-view error.
                                                        return new ItemChatHistoryFreshTopBinding((FrameLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, messageMarkTextView, messageMarkTextView2, messageMarkTextView3, messageMarkTextView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, in a layout without ll_fans, i still
        // equals R.id.ll_fans, the message ends with that full resource name, and rl_at and every
        // later id are never checked.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
