/*
 * Inflates or wraps the reward section item layout and hands back typed references to its close
 * image and its section text, both under a RelativeLayout root. Both inflate overloads end in
 * bind, and callers holding an inflated view can call bind directly. bind looks each child up
 * once, so callers then use the final fields without further lookups.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemDialogRewardSectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvSection;

  /**
   * Stores the views as given without checking them; bind is where their presence is verified
   * before this runs.
   */
  public ItemDialogRewardSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvClose, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.tvSection = tvSection;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same RelativeLayout as getRootView, typed only as View to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRewardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.item_dialog_reward_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      return new ItemDialogRewardSectionBinding((RelativeLayout) rootView, imvClose, tvSection);
    }
    // Reached only through a break, so id holds the id that failed; for example, if the close
    // image is found but tv_section is not, the message names tv_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
