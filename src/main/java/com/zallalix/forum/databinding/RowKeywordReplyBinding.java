/*
 * Binds the row_keyword_reply layout: a LinearLayout root with a user head image, a
 * MaxWidthRecyclerView keyword list, a timestamp label and a receiver name label. inflate builds
 * the tree, attaches it only on request and passes the root to bind. bind looks up four children
 * in order, reuses the root as the content layout, and either returns all of them or throws naming
 * the first missing id.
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
import com.zallalix.forum.wedgit.MaxWidthRecyclerView;

public final class RowKeywordReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  /**
   * This is the same object as rootView, because bind fills it from the root and does not look it
   * up.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MaxWidthRecyclerView rlvKeywordList;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  public RowKeywordReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout llContent, @NonNull MaxWidthRecyclerView rlvKeywordList,
      @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.llContent = llContent;
    this.rlvKeywordList = rlvKeywordList;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeywordReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeywordReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.row_keyword_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeywordReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // iv_userhead is searched first, so when it is absent the message names it no matter what
      // else is missing.
      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      // llContent has no id check of its own. It is the root cast to LinearLayout, so any change
      // through llContent also changes rootView.
      LinearLayout llContent = (LinearLayout) rootView;

      // The result is cast to MaxWidthRecyclerView, so a plain RecyclerView under this id throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.rlv_keyword_list;
      MaxWidthRecyclerView rlvKeywordList = ViewBindings.findChildViewById(rootView, id);
      if (rlvKeywordList == null) {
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

      // Reached only when all four lookups succeeded; rootView and llContent are passed as the
      // same view.
      return new RowKeywordReplyBinding((LinearLayout) rootView, ivUserhead, llContent,
          rlvKeywordList, timestamp, tvReceiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
