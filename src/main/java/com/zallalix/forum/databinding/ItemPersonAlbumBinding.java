/*
 * Binds the item_person_album layout, a LinearLayout root holding an AlbumLayout and a date
 * TextView, to typed fields. Inflating passes the root to bind, which looks up the two children in
 * order and throws a NullPointerException naming the first absent id. Otherwise the constructor
 * stores the three views.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.AlbumLayout.AlbumLayout;

public final class ItemPersonAlbumBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AlbumLayout albumLayout;

    @NonNull
    public final TextView dateText;

    public ItemPersonAlbumBinding(@NonNull LinearLayout rootView, @NonNull AlbumLayout albumLayout, @NonNull TextView dateText) {
        this.rootLayout = rootView;
        this.albumLayout = albumLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPersonAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root. Attaching, when asked for, happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_person_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonAlbumBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.albumLayout;
            AlbumLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
            if (albumLayout == null) {
                // Leaves id at R.id.albumLayout, so the thrown message names the album view even
                // if tv_date is also absent.
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ItemPersonAlbumBinding((LinearLayout) rootView, albumLayout, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
