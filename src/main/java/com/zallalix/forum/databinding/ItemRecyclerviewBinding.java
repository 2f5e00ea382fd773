/*
 * Binds the item_recyclerview layout, whose root view is itself the CustomRecyclerView. The
 * binding therefore holds the same object in both rootView and recyclerView. inflate builds the
 * tree and bind wraps it without any child lookups.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.CustomRecyclerView;

public final class ItemRecyclerviewBinding implements ViewBinding {
    @NonNull
    public final CustomRecyclerView rootView;

    @NonNull
    public final CustomRecyclerView recyclerView;

    public ItemRecyclerviewBinding(@NonNull CustomRecyclerView rootView,
            @NonNull CustomRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public CustomRecyclerView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerviewBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so this explicit check turns a null argument
        // into a NullPointerException that names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search is made: the root is cast directly. A root of any other type throws
        // ClassCastException.
        CustomRecyclerView recyclerView = (CustomRecyclerView) rootView;

        return new ItemRecyclerviewBinding((CustomRecyclerView) rootView, recyclerView);
    }
}
