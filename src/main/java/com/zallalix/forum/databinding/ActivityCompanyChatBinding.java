/*
 * Binds the activity_company_chat layout, whose ConstraintLayout root is exposed as both rootView
 * and container. inflate builds the layout and hands its root to bind. bind looks up seven child
 * views in order and builds the binding only when all are present; otherwise it throws, naming the
 * first missing id. Several fields are named differently from their layout ids, so searching the
 * layout for a field name will not find it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityCompanyChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Bound from R.id.rl_finish, not from an id named after the field.
     */
    @NonNull
    public final RelativeLayout finishLayout;

    /**
     * Bound from R.id.rv_group_chat_activity.
     */
    @NonNull
    public final RecyclerView groupChatRecyclerView;

    /**
     * Bound from R.id.swipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvChatGroupName;

    @NonNull
    public final View vDivide;

    public ActivityCompanyChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull RelativeLayout finishLayout,
            @NonNull RecyclerView groupChatRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar, @NonNull TextView tvBack, @NonNull TextView tvChatGroupName,
            @NonNull View vDivide) {
        this.rootView = rootView;
        this.container = container;
        this.finishLayout = finishLayout;
        this.groupChatRecyclerView = groupChatRecyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tvBack = tvBack;
        this.tvChatGroupName = tvChatGroupName;
        this.vDivide = vDivide;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompanyChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true. The root is inflated detached and
     * added afterwards, so bind always receives the layout root.
     */
    @NonNull
    public static ActivityCompanyChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_company_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first id with no matching view and throws with that id's resource name. On
     * success every field of the binding is non-null.
     */
    @NonNull
    public static ActivityCompanyChatBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        missingId: {
            // The root doubles as container and is cast before any lookup. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException even when all children
            // exist.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rl_finish;
            RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
            if (finishLayout == null) {
                break missingId;
            }

            id = R.id.rv_group_chat_activity;
            RecyclerView groupChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (groupChatRecyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_chat_group_name;
            TextView tvChatGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvChatGroupName == null) {
                break missingId;
            }

            id = R.id.v_divide;
            View vDivide = ViewBindings.findChildViewById(rootView, id);
            if (vDivide == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded.
            return new ActivityCompanyChatBinding((ConstraintLayout) rootView, container, finishLayout,
                    groupChatRecyclerView, refreshLayout, toolbar, tvBack, tvChatGroupName,
                    vDivide);
        }
        // Runs only when a lookup broke out of the block. id then holds the failed one, for
        // example R.id.toolbar if the toolbar view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
