/*
 * Binds the activity_confirm_young_password layout, exposing a PasswordGroupView, a finish area, a
 * toolbar and a text view. The LinearLayout root is available as both rootView and topLayout.
 * inflate builds the tree and delegates to bind, which checks four child ids in order and throws
 * naming the first one absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PasswordGroupView;

public final class ActivityConfirmYoungPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PasswordGroupView passwordGroupView;

    @NonNull
    public final RelativeLayout rlFinish;

    /**
     * Not looked up: bind assigns the root itself, so topLayout and rootView refer to the same
     * view.
     */
    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvWrong;

    public ActivityConfirmYoungPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull PasswordGroupView passwordGroupView, @NonNull RelativeLayout rlFinish,
            @NonNull LinearLayout topLayout, @NonNull Toolbar toolBar, @NonNull TextView tvWrong) {
        this.rootView = rootView;
        this.passwordGroupView = passwordGroupView;
        this.rlFinish = rlFinish;
        this.topLayout = topLayout;
        this.toolBar = toolBar;
        this.tvWrong = tvWrong;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because the root is added after
     * inflation.
     */
    @NonNull
    public static ActivityConfirmYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirm_young_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in the order passwordGroupView, rl_finish, tool_bar, tv_wrong, and the first
     * absent one is the one reported.
     */
    @NonNull
    public static ActivityConfirmYoungPasswordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            id = R.id.passwordGroupView;
            PasswordGroupView passwordGroupView = ViewBindings.findChildViewById(rootView, id);
            if (passwordGroupView == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
            if (rlFinish == null) {
                break missingId;
            }

            // Taken from the root between lookups. The cast throws ClassCastException if the root
            // is not a LinearLayout, after passwordGroupView and rl_finish have already been
            // found.
            LinearLayout topLayout = (LinearLayout) rootView;

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_wrong;
            TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
            if (tvWrong == null) {
                break missingId;
            }

            return new ActivityConfirmYoungPasswordBinding((LinearLayout) rootView,
                    passwordGroupView, rlFinish, topLayout, toolBar, tvWrong);
        }
        // id still holds the failed lookup here, for example R.id.tv_wrong when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
