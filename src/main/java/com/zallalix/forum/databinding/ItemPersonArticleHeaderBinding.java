/*
 * Binds the item_person_article_header layout to typed fields: a FrameLayout root with an avatar
 * image, a name and a count. inflate passes the root to bind, which finds the three children by id
 * in order and throws a NullPointerException naming the first missing id. Otherwise the
 * constructor stores them.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemPersonArticleHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RImageView avatarImage;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView nameText;

    /**
     * Parameters run avatar, name, count, matching bind's lookup order, while the fields declare
     * count before name. nameText and countText are both TextView, so swapped arguments would
     * still compile.
     */
    public ItemPersonArticleHeaderBinding(@NonNull FrameLayout rootView, @NonNull RImageView avatarImage, @NonNull TextView nameText, @NonNull TextView countText) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPersonArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonArticleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Adding the root to it is done
        // separately, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_person_article_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonArticleHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_avatar_article_head;
            RImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.name_article_head;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                // If the avatar is found but name_article_head is absent, id still holds
                // R.id.name_article_head when the block is left, and the message names it.
                break missingId;
            }

            id = R.id.num_article_head;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Requires a FrameLayout root; any other root type throws ClassCastException here
            // instead of the missing-view error.
            return new ItemPersonArticleHeaderBinding((FrameLayout) rootView, avatarImage, nameText, countText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
