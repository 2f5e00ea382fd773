/*
 * Binds the item_rank layout, exposing its RelativeLayout root and seven children as final fields:
 * two ImageViews, a LinearLayout, three TextViews and a UserLevelLayout. inflate builds the tree
 * and hands it to bind. bind searches for every child in a fixed order and creates the binding
 * only when all seven exist, otherwise it throws. An instance holds nothing but these view
 * references, and it is only as valid as the tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.UserLevelLayout;

public final class ItemRankBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imvVip;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final ImageView sdvImage;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final UserLevelLayout userLevel;

    /**
     * Stores the references without checking them. bind passes views that it found under the one
     * root it was given.
     */
    public ItemRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvVip,
            @NonNull LinearLayout llName, @NonNull ImageView sdvImage, @NonNull TextView tvFollow,
            @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull UserLevelLayout userLevel) {
        this.rootView = rootView;
        this.imvVip = imvVip;
        this.llName = llName;
        this.sdvImage = sdvImage;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.userLevel = userLevel;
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
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without parent-derived layout params and
        // is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater must return the item root, not the parent, for bind. So attaching is done
        // by hand only when asked.
        View root = inflater.inflate(R.layout.item_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run from imv_vip to user_level. id is reassigned before each one, so if several
        // views are absent only the first in this order is reported, for example a layout lacking
        // tv_name and tv_num reports tv_name.
        missingId: {
            id = R.id.imv_vip;
            ImageView imvVip = ViewBindings.findChildViewById(rootView, id);
            if (imvVip == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.sdv_image;
            ImageView sdvImage = ViewBindings.findChildViewById(rootView, id);
            if (sdvImage == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.user_level;
            UserLevelLayout userLevel = ViewBindings.findChildViewById(rootView, id);
            if (userLevel == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast needs a RelativeLayout root,
            // otherwise ClassCastException is thrown.
            return new ItemRankBinding((RelativeLayout) rootView, imvVip, llName, sdvImage,
                    tvFollow, tvName, tvNum, userLevel);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // message. It runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
