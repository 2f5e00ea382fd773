/*
 * Wraps the views of the row_received_file layout in one object of final fields. inflate builds
 * the view tree from R.layout.row_received_file and passes its root to bind, and bind may also be
 * called on a root inflated elsewhere. Lookups run in field order from iv_userhead to
 * tv_receive_name, and the first one that fails ends the bind with a NullPointerException naming
 * that ID.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class RowReceivedFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llFileContainer;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final ImageView sdvGif;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileState;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Stores the views as given; only bind checks that none is null before calling it.
   */
  public RowReceivedFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout llFileContainer, @NonNull ProgressBar pbSending,
      @NonNull ImageView sdvGif, @NonNull TextView timestamp, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvFileState,
      @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.llFileContainer = llFileContainer;
    this.pbSending = pbSending;
    this.sdvGif = sdvGif;
    this.timestamp = timestamp;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvFileState = tvFileState;
    this.tvReceiveName = tvReceiveName;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout.
   */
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
  public static RowReceivedFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params
    // here, and the explicit addView below does the attaching, which fails with a null parent.
    View root = inflater.inflate(R.layout.row_received_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedFileBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands after the block with id still set to the lookup that
    // failed, which is why id is assigned before every call rather than once.
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, R.id.iv_userhead);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_file_container;
      LinearLayout llFileContainer = ViewBindings.findChildViewById(rootView, R.id.ll_file_container);
      if (llFileContainer == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = ViewBindings.findChildViewById(rootView, R.id.pb_sending);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.sdv_gif;
      ImageView sdvGif = ViewBindings.findChildViewById(rootView, R.id.sdv_gif);
      if (sdvGif == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, R.id.tv_file_name);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, R.id.tv_file_size);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_file_state;
      TextView tvFileState = ViewBindings.findChildViewById(rootView, R.id.tv_file_state);
      if (tvFileState == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, R.id.tv_receive_name);
      if (tvReceiveName == null) {
        break missingId;
      }

      // All nine lookups have passed at this point. The root itself is cast, so a layout whose
      // root is not a LinearLayout fails here with ClassCastException.
      return new RowReceivedFileBinding((LinearLayout) rootView, ivUserhead, llFileContainer,
          pbSending, sdvGif, timestamp, tvFileName, tvFileSize, tvFileState, tvReceiveName);
    }
    // Converts the failing ID to its resource name, for example a name ending in id/tv_file_size
    // when that view is absent, and builds the exception message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
