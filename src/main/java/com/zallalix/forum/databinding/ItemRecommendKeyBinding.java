/*
 * Binds the item_recommend_key layout, which exposes a LinearLayout root and a single TextView.
 * inflate produces the tree and bind looks up the text view. If it is absent, bind throws with the
 * resource name instead of returning a binding with a null field.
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

public final class ItemRecommendKeyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvKeyWord;

    public ItemRecommendKeyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKeyWord) {
        this.rootView = rootView;
        this.tvKeyWord = tvKeyWord;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but not attached, so the item root is returned for bind.
        // Attachment follows only when requested.
        View root = inflater.inflate(R.layout.item_recommend_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendKeyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup, so a failure here always reports tv_key_word.
            id = R.id.tv_key_word;
            TextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyWord == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ItemRecommendKeyBinding((LinearLayout) rootView, tvKeyWord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
