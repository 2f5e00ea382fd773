/*
 * Binds the item_video_reply layout: inflate builds the view tree and bind collects its space and
 * text children into an ItemVideoReplyBinding. The root doubles as contentLayout, so those two
 * fields point at the same LinearLayout. Lookups run in order, and the first missing id stops
 * binding with an exception naming it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemVideoReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Space spaceVideoReply;

  @NonNull
  public final TextView tvVideoReply;

  public ItemVideoReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Space spaceVideoReply,
      @NonNull TextView tvVideoReply) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.spaceVideoReply = spaceVideoReply;
    this.tvVideoReply = tvVideoReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The addView below
    // attaches on request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoReplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    missingId: {
      // contentLayout is the root itself cast to LinearLayout. A root of another type throws
      // ClassCastException here, before any lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.space_video_reply;
      Space spaceVideoReply = ViewBindings.findChildViewById(rootView, id);
      if (spaceVideoReply == null) {
        break missingId;
      }

      id = R.id.tv_video_reply;
      TextView tvVideoReply = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoReply == null) {
        break missingId;
      }

      return new ItemVideoReplyBinding((LinearLayout) rootView, contentLayout, spaceVideoReply,
          tvVideoReply);
    }
    // id still holds the failing lookup, for example tv_video_reply when the space was found but
    // the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
