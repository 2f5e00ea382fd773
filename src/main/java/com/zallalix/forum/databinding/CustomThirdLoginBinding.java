/*
 * Wraps the custom_third_login layout in typed, final fields so callers reach its views without
 * their own findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by ID and stops at the first one that is absent,
 * throwing an exception that names it; if all are found it builds the holder. The root
 * RelativeLayout is stored twice, as rootView and as custlginThirdRelativelayout, so both fields
 * always refer to the same object.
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

public final class CustomThirdLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnQqCuslogin;

    @NonNull
    public final ImageView btnWeiboCuslogin;

    @NonNull
    public final ImageView btnWeixinCuslogin;

    @NonNull
    public final RelativeLayout custlginThirdRelativelayout;

    @NonNull
    public final LinearLayout llThirdCuslogin;

    @NonNull
    public final RelativeLayout rlThirdCuslogin;

    @NonNull
    public final View spaceCuslogin;

    @NonNull
    public final TextView tvThirdCuslogin;

    /**
     * Only stores the references it is given, so callers that use bind get arguments that have
     * already been checked as non-null.
     */
    public CustomThirdLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnQqCuslogin,
            @NonNull ImageView btnWeiboCuslogin, @NonNull ImageView btnWeixinCuslogin,
            @NonNull RelativeLayout custlginThirdRelativelayout, @NonNull LinearLayout llThirdCuslogin,
            @NonNull RelativeLayout rlThirdCuslogin, @NonNull View spaceCuslogin,
            @NonNull TextView tvThirdCuslogin) {
        this.rootView = rootView;
        this.btnQqCuslogin = btnQqCuslogin;
        this.btnWeiboCuslogin = btnWeiboCuslogin;
        this.btnWeixinCuslogin = btnWeixinCuslogin;
        this.custlginThirdRelativelayout = custlginThirdRelativelayout;
        this.llThirdCuslogin = llThirdCuslogin;
        this.rlThirdCuslogin = rlThirdCuslogin;
        this.spaceCuslogin = spaceCuslogin;
        this.tvThirdCuslogin = tvThirdCuslogin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, but typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root gets no container-derived layout params and stays detached.
     */
    @NonNull
    public static CustomThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomThirdLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then calling addView lets the parent supply layout params during
        // inflation, while the attach happens as a separate step. If attachToParent is true and
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.custom_third_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomThirdLoginBinding bind(@NonNull View rootView) {
        // id holds the ID of the most recent lookup, so after a break it names the first missing
        // view. The lookups run in field order, so if both btn_qq_cuslogin and tv_third_cuslogin
        // are absent, only btn_qq_cuslogin is reported.
        int id;
        missingId: {
            id = R.id.btn_qq_cuslogin;
            ImageView btnQqCuslogin = ViewBindings.findChildViewById(rootView, id);
            if (btnQqCuslogin == null) {
                break missingId;
            }

            id = R.id.btn_weibo_cuslogin;
            ImageView btnWeiboCuslogin = ViewBindings.findChildViewById(rootView, id);
            if (btnWeiboCuslogin == null) {
                break missingId;
            }

            id = R.id.btn_weixin_cuslogin;
            ImageView btnWeixinCuslogin = ViewBindings.findChildViewById(rootView, id);
            if (btnWeixinCuslogin == null) {
                break missingId;
            }

            // The root is cast rather than looked up among its descendants. A layout whose root is
            // not a RelativeLayout fails here with ClassCastException, not with the missing-view
            // error.
            RelativeLayout custlginThirdRelativelayout = (RelativeLayout) rootView;

            id = R.id.ll_third_cuslogin;
            LinearLayout llThirdCuslogin = ViewBindings.findChildViewById(rootView, id);
            if (llThirdCuslogin == null) {
                break missingId;
            }

            id = R.id.rl_third_cuslogin;
            RelativeLayout rlThirdCuslogin = ViewBindings.findChildViewById(rootView, id);
            if (rlThirdCuslogin == null) {
                break missingId;
            }

            id = R.id.space_cuslogin;
            View spaceCuslogin = ViewBindings.findChildViewById(rootView, id);
            if (spaceCuslogin == null) {
                break missingId;
            }

            id = R.id.tv_third_cuslogin;
            TextView tvThirdCuslogin = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdCuslogin == null) {
                break missingId;
            }

            return new CustomThirdLoginBinding(custlginThirdRelativelayout, btnQqCuslogin, btnWeiboCuslogin,
                    btnWeixinCuslogin, custlginThirdRelativelayout, llThirdCuslogin, rlThirdCuslogin, spaceCuslogin,
                    tvThirdCuslogin);
        }
        // Reached only by a break out of the block above. getResourceName returns the
        // package:type/entry form, so the message ends in something like ":id/btn_qq_cuslogin".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
