/*
 * Binds the row_received_message layout, whose root LinearLayout also serves as the rowContainer
 * field. bind resolves four child views by ID in order and throws a NullPointerException naming
 * the first missing one. The container needs no lookup.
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

public final class RowReceivedMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * When built through bind, rootView and rowContainer are the same object, so a change made
   * through either field shows on the other.
   */
  public RowReceivedMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout rowContainer, @NonNull TextView timestamp,
      @NonNull TextView tvChatContent, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rowContainer = rowContainer;
    this.timestamp = timestamp;
    this.tvChatContent = tvChatContent;
    this.tvReceiveName = tvReceiveName;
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
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so parent must be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.row_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves the failing ID in it.
      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, R.id.iv_userhead);
      if (ivUserhead == null) {
        break missingId;
      }

      // The row container is the root layout itself
      LinearLayout rowContainer = (LinearLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the remaining views are missing.
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, R.id.tv_chatcontent);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, R.id.tv_receive_name);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The root is passed twice, once for rootView and once for rowContainer.
      return new RowReceivedMessageBinding(rowContainer, ivUserhead, rowContainer,
          timestamp, tvChatContent, tvReceiveName);
    }
    // id can only hold one of the four looked-up IDs here, since the container step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
