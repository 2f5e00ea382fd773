/*
 * Binds the file_item layout, a LinearLayout root holding an RImageView, two ImageViews, a
 * JsReplyProgressBar and a TextView. inflate builds the view tree and passes the root to bind,
 * which resolves the five children by id. bind stores them, with the root, in final fields. The
 * first id without a matching view stops binding with a NullPointerException that names it.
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
import com.cyrofen.base.wedgit.JsReplyProgressBar;
import com.cyrofen.qfui.rlayout.RImageView;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final ImageView imvCenter;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Found under the id progressBar, which is camel case unlike the other ids in this layout; a
   * rename in the layout must be matched in bind.
   */
  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final TextView title;

  public FileItemBinding(@NonNull LinearLayout rootView, @NonNull RImageView icon,
      @NonNull ImageView imvCenter, @NonNull ImageView ivDelete,
      @NonNull JsReplyProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.imvCenter = imvCenter;
    this.ivDelete = ivDelete;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) passes a null parent, so the root then gets no layout params from a
    // parent. The three-argument form with a parent lets the inflater build them, while addView
    // does the attaching.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.icon;
      RImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imv_center;
      ImageView imvCenter = ViewBindings.findChildViewById(rootView, id);
      if (imvCenter == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // five lookups succeeded.
      return new FileItemBinding((LinearLayout) rootView, icon, imvCenter, ivDelete, progressBar,
          title);
    }
    // Example: a layout lacking iv_delete leaves id at R.id.iv_delete, so the message ends in
    // id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
