/*
 * Binds the row_received_picture layout, whose root is a LinearLayout, to eight typed child views.
 * The views include two images, a loading group with a text view and a ProgressBar, a
 * RelativeLayout and two text views. inflate builds the view tree from the layout resource and
 * hands it to bind. bind resolves each child by id in a fixed order and builds the instance only
 * when none is missing, so a constructed binding never holds a null field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * Immutable holder: every field is public and final, so callers read views directly and cannot
 * swap them after binding.
 */
public final class RowReceivedPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivReceivePicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rowRecvPic;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Takes the views in the same order bind finds them; calling it directly skips the missing-view
   * check that bind performs.
   */
  public RowReceivedPictureBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivReceivePicture, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout llLoading, @NonNull TextView percentage,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rowRecvPic,
      @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.root = root;
    this.ivReceivePicture = ivReceivePicture;
    this.ivUserhead = ivUserhead;
    this.llLoading = llLoading;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.rowRecvPic = rowRecvPic;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  /**
   * Returns root with its concrete LinearLayout type, which getRoot cannot do because the
   * interface declares View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no container, so no parent layout params and no
   * attachment.
   */
  @NonNull
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and attachment is left to the next step, because
    // inflating with attach true would return the parent instead of this row. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_received_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedPictureBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last id
    // tried.
    int id;
    // The lookup order here decides which id is reported when several are absent. If both
    // ll_loading and percentage are missing, only ll_loading is named, because the block exits at
    // the first null.
    missingId: {
      // The resource entry keeps its capital P, so it has to match the layout's id spelling
      // exactly.
      id = R.id.iv_receive_Picture;
      ImageView ivReceivePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivePicture == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      RelativeLayout rowRecvPic = ViewBindings.findChildViewById(rootView, id);
      if (rowRecvPic == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, and it needs rootView to be a
      // LinearLayout for the cast to succeed.
      return new RowReceivedPictureBinding((LinearLayout) rootView, ivReceivePicture, ivUserhead,
          llLoading, percentage, progressBar, rowRecvPic, timestamp, tvReceiveName);
    }
    // getResourceName gives the full resource name of the failing id for the exception text; the
    // views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
