/*
 * Gives typed access to the fragment_dialog_crop_share layout's close container, cancel text,
 * share list and screenshot image. Inflating passes the root to bind, which looks the four
 * children up in order inside a labeled block. The first missing one breaks out, and its id
 * becomes a resource name in the NullPointerException. The constructor is private, so only bind
 * builds the binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallalix.forum.R;

/**
 * View binding for fragment_dialog_crop_share.
 */
public final class FragmentDialogCropShareBinding implements ViewBinding {
  /**
   * Private here, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final ImageView ivScreenshot;

  private FragmentDialogCropShareBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutClose, @NonNull TextView tvCancel, @NonNull RecyclerView rvShare, @NonNull ImageView ivScreenshot) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.tvCancel = tvCancel;
    this.rvShare = rvShare;
    this.ivScreenshot = ivScreenshot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCropShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_crop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCropShareBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id of the view that was not found.
    int id;
    // Breaking out skips the remaining lookups and the return. For example, if rv_share is absent,
    // id is R.id.rv_share when the break happens, and iv_screenshot is never searched.
    missingId: {
      id = R.id.layout_close;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.iv_screenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      return new FragmentDialogCropShareBinding((LinearLayout) rootView, layoutClose, tvCancel, rvShare, ivScreenshot);
    }
    // getResourceName yields the full package:type/entry form, so the message ends with the
    // missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
