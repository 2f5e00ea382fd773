/*
 * Gives typed access to the views of the row_received_video layout: a LinearLayout root and nine
 * required children. Creating a binding always goes through bind, either directly with an existing
 * view or after one of the inflate overloads has inflated the layout. bind checks the children one
 * by one in declaration order and stops at the first missing one, reporting it by resource name in
 * a NullPointerException. Once built, the instance only returns the references it was given.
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

/**
 * The class is final and has no mutable state; each instance belongs to the single view tree it
 * was bound from.
 */
public final class RowReceivedVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the view found under chatting_content_iv, which is an ImageView.
   */
  @NonNull
  public final ImageView chattingContentIv;

  /**
   * Despite the iv in its id, chatting_length_iv is bound as a TextView, so its text is set rather
   * than an image.
   */
  @NonNull
  public final TextView chattingLengthIv;

  /**
   * Likewise, chatting_size_iv is a TextView, not an image.
   */
  @NonNull
  public final TextView chattingSizeIv;

  @NonNull
  public final ImageView chattingStatusBtn;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout llClickArea;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Assigns ten references in parameter order; swapping arguments of the same type, such as the
   * four ImageViews, would compile but bind the wrong views.
   */
  public RowReceivedVideoBinding(@NonNull LinearLayout root,
      @NonNull ImageView chattingContentIv, @NonNull TextView chattingLengthIv,
      @NonNull TextView chattingSizeIv, @NonNull ImageView chattingStatusBtn,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout llClickArea,
      @NonNull ImageView sdvCover, @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.root = root;
    this.chattingContentIv = chattingContentIv;
    this.chattingLengthIv = chattingLengthIv;
    this.chattingSizeIv = chattingSizeIv;
    this.chattingStatusBtn = chattingStatusBtn;
    this.ivUserhead = ivUserhead;
    this.llClickArea = llClickArea;
    this.sdvCover = sdvCover;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  /**
   * Same object as getRoot, exposed as LinearLayout so callers can use its layout methods without
   * a cast.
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
   * Creates a detached row with no parent layout params; use the three-argument form when the
   * eventual container is known.
   */
  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself rather than parent. The
    // row is then added manually when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_received_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVideoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure branch can report which child failed.
    int id;
    // Ten lookups happen in a fixed order. If chatting_status_btn is missing, id equals
    // R.id.chatting_status_btn at the break, the three earlier finds are dropped, and the six
    // later ids are not checked.
    missingId: {
      id = R.id.chatting_content_iv;
      ImageView chattingContentIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingContentIv == null) {
        break missingId;
      }

      id = R.id.chatting_length_iv;
      TextView chattingLengthIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingLengthIv == null) {
        break missingId;
      }

      id = R.id.chatting_size_iv;
      TextView chattingSizeIv = ViewBindings.findChildViewById(rootView, id);
      if (chattingSizeIv == null) {
        break missingId;
      }

      id = R.id.chatting_status_btn;
      ImageView chattingStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (chattingStatusBtn == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ll_click_area;
      LinearLayout llClickArea = ViewBindings.findChildViewById(rootView, id);
      if (llClickArea == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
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

      // Only reached with every child found; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new RowReceivedVideoBinding((LinearLayout) rootView, chattingContentIv,
          chattingLengthIv, chattingSizeIv, chattingStatusBtn, ivUserhead, llClickArea, sdvCover,
          timestamp, tvReceiveName);
    }
    // Converts the failing integer id into its package:type/entry resource name before building
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
