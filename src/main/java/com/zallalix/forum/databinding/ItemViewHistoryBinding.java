/*
 * Binds the item_view_history layout, whose root is a LinearLayout holding five text views.
 * inflate builds the tree and defers to bind, which casts the root, then looks up the content,
 * comment count, like count, time and user name views in that order. The first null lookup breaks
 * out to a shared exception naming that id, so bind never returns a partial binding. contentLayout
 * and rootView are the same object.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemViewHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView numCommentText;

  @NonNull
  public final TextView numLikeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView userNameText;

  public ItemViewHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentText,
      @NonNull TextView numCommentText, @NonNull TextView numLikeText, @NonNull TextView timeText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.numCommentText = numCommentText;
    this.numLikeText = numLikeText;
    this.timeText = timeText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching is left to the branch below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    missingId: {
      // The root serves as contentLayout. This cast throws ClassCastException before any lookup if
      // the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.num_comment;
      TextView numCommentText = ViewBindings.findChildViewById(rootView, id);
      if (numCommentText == null) {
        break missingId;
      }

      id = R.id.num_like;
      TextView numLikeText = ViewBindings.findChildViewById(rootView, id);
      if (numLikeText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new ItemViewHistoryBinding((LinearLayout) rootView, contentLayout, contentText,
          numCommentText, numLikeText, timeText, userNameText);
    }
    // getResourceName turns the failing id back into its resource name for the message. For
    // example, if only num_like is absent, the two lookups before it succeed and the message names
    // num_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
