/*
 * Binds the fragment_common_channel_child layout: a LinearLayout root holding a MainTabBar, a
 * QFSwipeRefreshLayout and a RecyclerView. inflate produces the root, and bind looks up the three
 * children in order. bind stops at the first missing one with a NullPointerException that names
 * its resource id. On success the constructor stores the views in final fields, and getRoot and
 * getRootLayout return the same root.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.QFSwipeRefreshLayout;
import com.cyrofen.base.wedgit.MainTabBar.MainTabBar;

public final class FragmentCommonChannelChildBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound from R.id.mainTabBar. The view must be a MainTabBar or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final MainTabBar mainTabBar;

    /**
     * The app's QFSwipeRefreshLayout, bound from R.id.qfs_follow. The list beside it comes from
     * R.id.rlv_follow_flow, so field and id names differ for both.
     */
    @NonNull
    public final QFSwipeRefreshLayout qfsFollow;

    @NonNull
    public final RecyclerView rlvFollowFlow;

    public FragmentCommonChannelChildBinding(@NonNull LinearLayout rootView,
            @NonNull MainTabBar mainTabBar, @NonNull QFSwipeRefreshLayout qfsFollow,
            @NonNull RecyclerView rlvFollowFlow) {
        this.rootLayout = rootView;
        this.mainTabBar = mainTabBar;
        this.qfsFollow = qfsFollow;
        this.rlvFollowFlow = rlvFollowFlow;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCommonChannelChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonChannelChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attachment happens in the explicit addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_common_channel_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonChannelChildBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        missingId: {
            id = R.id.mainTabBar;
            MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTabBar == null) {
                break missingId;
            }

            id = R.id.qfs_follow;
            QFSwipeRefreshLayout qfsFollow = ViewBindings.findChildViewById(rootView, id);
            if (qfsFollow == null) {
                break missingId;
            }

            id = R.id.rlv_follow_flow;
            RecyclerView rlvFollowFlow = ViewBindings.findChildViewById(rootView, id);
            if (rlvFollowFlow == null) {
                break missingId;
            }

            // The root is cast last, after the three lookups succeed. A root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            return new FragmentCommonChannelChildBinding((LinearLayout) rootView, mainTabBar,
                    qfsFollow, rlvFollowFlow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
