/*
 * Binds the row_received_video_call layout: a LinearLayout root with an icon, an avatar image and
 * two text views. inflate turns the layout resource into views and passes the root to bind. bind
 * finds the four children by id in order, builds the binding only when all exist, and otherwise
 * throws naming the first missing id.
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

public final class RowReceivedVideoCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  /**
   * Assigns the four children and the root; it validates nothing, so callers outside bind must
   * pass non-null views themselves.
   */
  public RowReceivedVideoCallBinding(@NonNull LinearLayout root, @NonNull ImageView ivCallIcon,
      @NonNull ImageView ivUserhead, @NonNull TextView timestamp,
      @NonNull TextView tvChatcontent) {
    this.root = root;
    this.ivCallIcon = ivCallIcon;
    this.ivUserhead = ivUserhead;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  /**
   * Satisfies ViewBinding; returns the same LinearLayout as getRootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RowReceivedVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attachment happens after inflation so the row, not the
   * parent, is bound. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static RowReceivedVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_received_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedVideoCallBinding bind(@NonNull View rootView) {
    int id;
    // Breaks on the first null find. If only tv_chatcontent is absent, the first three lookups
    // succeed and the error names tv_chatcontent.
    missingId: {
      id = R.id.iv_call_icon;
      ImageView ivCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIcon == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvChatcontent == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout, or ClassCastException is thrown
      // here.
      return new RowReceivedVideoCallBinding((LinearLayout) rootView, ivCallIcon, ivUserhead,
          timestamp, tvChatcontent);
    }
    // Reads the full resource name of the id that failed, for a readable NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
