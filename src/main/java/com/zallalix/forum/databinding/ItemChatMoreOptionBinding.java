/*
 * Binds a small option item: a LinearLayout root holding two ImageViews and a TextView. inflate
 * creates the view unattached and hands it to bind. bind requires all three child ids, then casts
 * the root to LinearLayout and builds the binding, which keeps only final references to these
 * views.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemChatMoreOptionBinding implements ViewBinding {
    @NonNull
    public final ImageView ivItemChatMoreOption;
    /**
     * Found under red_circle_item_chat_more_option. Like ivItemChatMoreOption it is an ImageView,
     * so the two differ only by argument position in the constructor.
     */
    @NonNull
    public final ImageView redCircleItemChatMoreOption;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvItemChatMoreOption;

    /**
     * The order is root, then the iv_ image, then the red_circle_ image, then the text, matching
     * the call in bind.
     */
    public ItemChatMoreOptionBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivItemChatMoreOption = imageView;
        this.redCircleItemChatMoreOption = imageView2;
        this.tvItemChatMoreOption = textView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * With a null parent the root's layout_ attributes produce no layout params; pass the parent
     * to the three-argument overload when they matter.
     */
    @NonNull
    public static ItemChatMoreOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached and added to viewGroup only when attachToParent is true; a null parent
     * with attachToParent true throws on addView.
     */
    @NonNull
    public static ItemChatMoreOptionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_chat_more_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Runs three lookups, each nested in the previous null check, and casts the root only after
     * all three succeed. A root that is not a LinearLayout therefore throws ClassCastException,
     * while a missing child produces the missing-view error.
     */
    @NonNull
    public static ItemChatMoreOptionBinding bind(@NonNull View view) {
        // i holds the id being looked up so the error names the missing view
        int i = R.id.iv_item_chat_more_option;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.red_circle_item_chat_more_option;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.tv_item_chat_more_option;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new ItemChatMoreOptionBinding((LinearLayout) view, imageView, imageView2, textView);
                }
            }
        }
        // For example, if tv_item_chat_more_option is absent, both images were found, i holds that
        // id, and its resource name ends the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
