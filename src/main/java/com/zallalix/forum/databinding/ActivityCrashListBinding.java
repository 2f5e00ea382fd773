/*
 * Binds the crash-list screen layout to typed view fields, following the same path as the details
 * binding. `inflate` builds the tree from `activity_crash_list`, optionally attaches it to a
 * parent, then hands the root to `bind`. `bind` resolves five required children by ID in a fixed
 * order, and throws naming the first one absent or returns a binding holding them all. The root
 * must be a `LinearLayout` and fills both `rootView` and `rootView1`.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityCrashListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout rootView1;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvDelete;

    public ActivityCrashListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView1,
                                     @NonNull LinearLayout llBack, @NonNull RecyclerView recycleView,
                                     @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAbout,
                                     @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.rootView1 = rootView1;
        this.llBack = llBack;
        this.recycleView = recycleView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAbout = tvAbout;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCrashListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrashListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding happens separately, and requires a
        // non-null `parent` when `attachToParent` is true.
        View root = inflater.inflate(R.layout.activity_crash_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCrashListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with `id` set to its own ID. Because checks stop at the
        // first null, a layout missing both `recycleView` and `tv_delete` reports only
        // `recycleView`.
        missingId: {
            // Throws `ClassCastException` when the inflated root is not a `LinearLayout`.
            LinearLayout rootView1 = (LinearLayout) rootView;
            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_about;
            TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            return new ActivityCrashListBinding((LinearLayout) rootView, rootView1, llBack, recycleView,
                    swipeRefreshLayout, tvAbout, tvDelete);
        }
        // Runs only after a break and turns the last attempted ID into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
