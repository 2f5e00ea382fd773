/*
 * Binds the activity_subscription_list layout to typed final fields. The layout has a LinearLayout
 * root holding a RecyclerView, a SwipeRefreshLayout and an included toolbar. inflate builds the
 * tree and passes the root to bind. bind resolves each child by id and wraps the toolbar view in
 * its own BaseToolbarBinding. The root LinearLayout is exposed three ways: getRoot, getRootLayout
 * and contentLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivitySubscriptionListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Holds the same reference as rootLayout. bind gets it by casting the root view, not through a
     * child lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final BaseToolbarBinding toolbar;

    /**
     * The parameters follow the lookup order in bind, with recyclerView before contentLayout,
     * unlike the field declarations. bind passes the same root object to both LinearLayout
     * parameters.
     */
    public ActivitySubscriptionListBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull LinearLayout contentLayout,
                                           @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                           @NonNull BaseToolbarBinding toolbar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_subscription_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast runs after recyclerView has been found. A root that is not a LinearLayout
            // throws ClassCastException here instead of producing a missing-id message.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // If the toolbar is absent, id still equals R.id.toolbar at the break, so the message
            // names it. If it is present, BaseToolbarBinding.bind binds the included layout's own
            // children before this binding is built.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            BaseToolbarBinding bindingToolbar;
            if (toolbar == null) {
                break missingId;
            } else {
                bindingToolbar = BaseToolbarBinding.bind(toolbar);
            }

            return new ActivitySubscriptionListBinding((LinearLayout) rootView, recyclerView,
                    contentLayout, swipeRefreshLayout, bindingToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
