/*
 * Binds the fragment_collect layout, whose LinearLayout root holds a SwipeRefreshLayout and a
 * SwipeRecyclerView. inflate hands the inflated root to bind, which looks up the two children in
 * order, casts the root and builds the binding. The first missing child ends in a
 * NullPointerException naming its id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentCollectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bound from R.id.coll_swiperefreshlayout, an id that does not match the field name.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A SwipeRecyclerView from R.id.listView. The view there must be that class, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final SwipeRecyclerView listView;

    /**
     * Set from the constructor's rootLayout argument. bind passes the same cast root for both root
     * arguments, so this field equals rootLayout.
     */
    @NonNull
    public final LinearLayout rootLayoutRef;

    public FragmentCollectBinding(@NonNull LinearLayout rootView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SwipeRecyclerView listView,
            @NonNull LinearLayout rootLayout) {
        this.rootLayout = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.listView = listView;
        this.rootLayoutRef = rootLayout;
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
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception can name the first missing view.
        int id;
        missingId: {
            id = R.id.coll_swiperefreshlayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            SwipeRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Cast after both lookups, so a missing child is reported before a wrong root type
            // could throw ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new FragmentCollectBinding((LinearLayout) rootView, swipeRefreshLayout,
                    listView, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
