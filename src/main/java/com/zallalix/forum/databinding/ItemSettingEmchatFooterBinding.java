/*
 * Wraps the item_setting_emchat_footer layout, which exposes no child views, only its LinearLayout
 * root. inflate produces the view, and bind just checks it for null and casts it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ItemSettingEmchatFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSettingEmchatFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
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
  public static ItemSettingEmchatFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingEmchatFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params and is not attached, so the footer itself comes back
    // and reaches bind.
    View root = inflater.inflate(R.layout.item_setting_emchat_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingEmchatFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException; nothing inside the root is
    // inspected.
    return new ItemSettingEmchatFooterBinding((LinearLayout) rootView);
  }
}
