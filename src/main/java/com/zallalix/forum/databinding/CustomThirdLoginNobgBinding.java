/*
 * Wraps the custom_third_login_nobg layout in typed, final fields. The inflate overloads and bind
 * work together in the same order as in CustomThirdLoginBinding: inflate, then look up each child
 * by ID, throwing on the first one missing. Unlike that class, this one keeps the root
 * RelativeLayout in a single field, rootView. The child IDs it requires are the same seven.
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

public final class CustomThirdLoginNobgBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnQqCuslogin;

    @NonNull
    public final ImageView btnWeiboCuslogin;

    @NonNull
    public final ImageView btnWeixinCuslogin;

    @NonNull
    public final LinearLayout llThirdCuslogin;

    @NonNull
    public final RelativeLayout rlThirdCuslogin;

    @NonNull
    public final View spaceCuslogin;

    @NonNull
    public final TextView tvThirdCuslogin;

    /**
     * Only stores the references. bind is the path that checks each one for null before calling
     * it.
     */
    public CustomThirdLoginNobgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnQqCuslogin,
            @NonNull ImageView btnWeiboCuslogin, @NonNull ImageView btnWeixinCuslogin,
            @NonNull LinearLayout llThirdCuslogin, @NonNull RelativeLayout rlThirdCuslogin,
            @NonNull View spaceCuslogin, @NonNull TextView tvThirdCuslogin) {
        this.rootView = rootView;
        this.btnQqCuslogin = btnQqCuslogin;
        this.btnWeiboCuslogin = btnWeiboCuslogin;
        this.btnWeixinCuslogin = btnWeixinCuslogin;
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

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CustomThirdLoginNobgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomThirdLoginNobgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false defers the attach to the explicit addView below, while a non-null parent still
        // shapes the layout params. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.custom_third_login_nobg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomThirdLoginNobgBinding bind(@NonNull View rootView) {
        // After any break, id still holds the lookup that failed. Because of the fixed order, when
        // several IDs are missing, the earliest in this sequence is the one reported.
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

            // The root is cast only at this point, after all seven lookups succeed. A root of
            // another type throws ClassCastException here, not the missing-view exception.
            return new CustomThirdLoginNobgBinding((RelativeLayout) rootView, btnQqCuslogin, btnWeiboCuslogin,
                    btnWeixinCuslogin, llThirdCuslogin, rlThirdCuslogin, spaceCuslogin, tvThirdCuslogin);
        }
        // Reached only through a break. The message carries the full resource name, for example
        // one ending in ":id/space_cuslogin".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
