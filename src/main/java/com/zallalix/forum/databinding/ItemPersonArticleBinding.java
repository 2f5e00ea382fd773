/*
 * Binds the item_person_article layout to typed fields: a RelativeLayout root holding a date, an
 * image, a count, a price and a title. Either inflate overload ends in bind, which resolves the
 * five children in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find. When all are present the constructor only stores them, so every field stays non-null for
 * the binding's lifetime.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemPersonArticleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Filled from num_item_article. The constructor takes it third, after the image, although it
     * is declared first here.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RImageView articleImage;

    /**
     * Declared as the project's RTextView, so bind's generic lookup casts to it. A plain TextView
     * under price_item_article would raise a ClassCastException.
     */
    @NonNull
    public final RTextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each argument by name, and the parameters follow bind's id order: date, image, count,
     * price, title. dateText, countText and titleText are all TextView, so a call that swaps them
     * still compiles.
     */
    public ItemPersonArticleBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText, @NonNull RImageView articleImage, @NonNull TextView countText, @NonNull RTextView priceText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.countText = countText;
        this.dateText = dateText;
        this.articleImage = articleImage;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPersonArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; adding the root to it is done
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_person_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonArticleBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.date_item_article;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                // Leaves id at R.id.date_item_article, the first lookup, so this view is the one
                // reported when several are missing.
                break missingId;
            }

            id = R.id.iv_item_article;
            RImageView articleImage = ViewBindings.findChildViewById(rootView, id);
            if (articleImage == null) {
                break missingId;
            }

            id = R.id.num_item_article;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.price_item_article;
            RTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.title_item_article;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. The cast requires the layout root to be
            // a RelativeLayout.
            return new ItemPersonArticleBinding((RelativeLayout) rootView, dateText, articleImage,
                    countText, priceText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
