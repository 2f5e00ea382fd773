/*
 * Binds the item_rank_header layout: a RelativeLayout root plus thirteen children held as final
 * fields. Those children are two FrameLayouts, three ImageViews, two LinearLayouts and six
 * TextViews, named in groups numbered 1 to 3. inflate creates the tree and calls bind, which
 * resolves the children one at a time and stops at the first absent one. Either every field is set
 * to a found view or an exception is thrown, so no instance has a null field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemRankHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flNo1;

    @NonNull
    public final FrameLayout flUserHead2;

    @NonNull
    public final ImageView ivNo1;

    @NonNull
    public final ImageView ivNo2;

    @NonNull
    public final ImageView ivNo3;

    @NonNull
    public final LinearLayout llNo2;

    @NonNull
    public final LinearLayout llNo3;

    @NonNull
    public final TextView tvNo1Follow;

    @NonNull
    public final TextView tvNo1Title;

    @NonNull
    public final TextView tvNo2Follow;

    @NonNull
    public final TextView tvNo2Title;

    @NonNull
    public final TextView tvNo3Follow;

    @NonNull
    public final TextView tvNo3Title;

    /**
     * Parameter order must match the call in bind. Several parameters share a type, so swapping
     * two TextViews or ImageViews still compiles but would wire the wrong views.
     */
    public ItemRankHeaderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flNo1,
            @NonNull FrameLayout flUserHead2, @NonNull ImageView ivNo1, @NonNull ImageView ivNo2,
            @NonNull ImageView ivNo3, @NonNull LinearLayout llNo2, @NonNull LinearLayout llNo3,
            @NonNull TextView tvNo1Follow, @NonNull TextView tvNo1Title,
            @NonNull TextView tvNo2Follow, @NonNull TextView tvNo2Title,
            @NonNull TextView tvNo3Follow, @NonNull TextView tvNo3Title) {
        this.rootView = rootView;
        this.flNo1 = flNo1;
        this.flUserHead2 = flUserHead2;
        this.ivNo1 = ivNo1;
        this.ivNo2 = ivNo2;
        this.ivNo3 = ivNo3;
        this.llNo2 = llNo2;
        this.llNo3 = llNo3;
        this.tvNo1Follow = tvNo1Follow;
        this.tvNo1Title = tvNo1Title;
        this.tvNo2Follow = tvNo2Follow;
        this.tvNo2Title = tvNo2Title;
        this.tvNo3Follow = tvNo3Follow;
        this.tvNo3Title = tvNo3Title;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means layout params from the parent are not applied to the root, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the item root that bind expects.
        // When attachToParent is true, addView attaches it afterwards.
        View root = inflater.inflate(R.layout.item_rank_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id always
        // holds the id of the lookup that just ran, so that path knows which view was missing.
        missingId: {
            // Order matters only for reporting. With fourteen views in the layout, a tree missing
            // both iv_no2 and tv_no3_title reports iv_no2, because it is checked first.
            id = R.id.fl_no1;
            FrameLayout flNo1 = ViewBindings.findChildViewById(rootView, id);
            if (flNo1 == null) {
                break missingId;
            }

            id = R.id.fl_user_head2;
            FrameLayout flUserHead2 = ViewBindings.findChildViewById(rootView, id);
            if (flUserHead2 == null) {
                break missingId;
            }

            id = R.id.iv_no1;
            ImageView ivNo1 = ViewBindings.findChildViewById(rootView, id);
            if (ivNo1 == null) {
                break missingId;
            }

            id = R.id.iv_no2;
            ImageView ivNo2 = ViewBindings.findChildViewById(rootView, id);
            if (ivNo2 == null) {
                break missingId;
            }

            id = R.id.iv_no3;
            ImageView ivNo3 = ViewBindings.findChildViewById(rootView, id);
            if (ivNo3 == null) {
                break missingId;
            }

            id = R.id.ll_no2;
            LinearLayout llNo2 = ViewBindings.findChildViewById(rootView, id);
            if (llNo2 == null) {
                break missingId;
            }

            id = R.id.ll_no3;
            LinearLayout llNo3 = ViewBindings.findChildViewById(rootView, id);
            if (llNo3 == null) {
                break missingId;
            }

            id = R.id.tv_no1_follow;
            TextView tvNo1Follow = ViewBindings.findChildViewById(rootView, id);
            if (tvNo1Follow == null) {
                break missingId;
            }

            id = R.id.tv_no1_title;
            TextView tvNo1Title = ViewBindings.findChildViewById(rootView, id);
            if (tvNo1Title == null) {
                break missingId;
            }

            id = R.id.tv_no2_follow;
            TextView tvNo2Follow = ViewBindings.findChildViewById(rootView, id);
            if (tvNo2Follow == null) {
                break missingId;
            }

            id = R.id.tv_no2_title;
            TextView tvNo2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvNo2Title == null) {
                break missingId;
            }

            id = R.id.tv_no3_follow;
            TextView tvNo3Follow = ViewBindings.findChildViewById(rootView, id);
            if (tvNo3Follow == null) {
                break missingId;
            }

            id = R.id.tv_no3_title;
            TextView tvNo3Title = ViewBindings.findChildViewById(rootView, id);
            if (tvNo3Title == null) {
                break missingId;
            }

            // Arguments follow the constructor order exactly. The cast fails with
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ItemRankHeaderBinding((RelativeLayout) rootView, flNo1, flUserHead2, ivNo1,
                    ivNo2, ivNo3, llNo2, llNo3, tvNo1Follow, tvNo1Title, tvNo2Follow, tvNo2Title,
                    tvNo3Follow, tvNo3Title);
        }
        // Turns the int id into its resource name so that the NullPointerException message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
