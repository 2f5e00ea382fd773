/*
 * Binds the fragment_collect_folder layout: a LinearLayout root with a RecyclerView and a
 * SwipeRefreshLayout. Either inflate overload inflates the layout, adds it to the parent if asked,
 * and passes the root to bind. bind checks both children in order and throws a
 * NullPointerException naming the first missing id. Only one root field is kept here, returned by
 * both getRoot and getRootLayout.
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

public final class FragmentCollectFolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound from R.id.recyclerView. Each binding's lookup searches only under its own root, so
     * sharing this id name with another layout causes no clash.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bound from R.id.swipeRefreshLayout, in camel case, unlike the lower-case swiperefreshlayout
     * id used in fragment_chat_history.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentCollectFolderBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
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
    public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_collect_folder, parent, false);
        // A null parent is allowed only when attachToParent is false, since addView is called on
        // parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectFolderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast only here, at the end, so it must be a LinearLayout. Any other root
            // type throws ClassCastException even when both children were found.
            return new FragmentCollectFolderBinding((LinearLayout) rootView, recyclerView,
                    swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
