/*
 * Wraps the R.layout.layout_guide_push_line tree in a holder that exposes its LinearLayout root,
 * an ImageView and two TextViews. The single-argument inflate delegates with no parent. The
 * three-argument inflate builds the tree, optionally attaches it, and calls bind. bind finds each
 * child by id and throws a NullPointerException naming the first id it can't find.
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

public final class LayoutGuidePushLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuidePushClose;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final TextView tvOpenPush;

  public LayoutGuidePushLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuidePushClose, @NonNull TextView tvGuideText,
      @NonNull TextView tvOpenPush) {
    this.rootView = rootView;
    this.ivGuidePushClose = ivGuidePushClose;
    this.tvGuideText = tvGuideText;
    this.tvOpenPush = tvOpenPush;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers need no cast.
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
  public static LayoutGuidePushLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePushLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the new tree; attaching happens below so bind
    // receives the same root either way.
    View root = inflater.inflate(R.layout.layout_guide_push_line, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePushLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.iv_guide_push_close;
      ImageView ivGuidePushClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePushClose == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      id = R.id.tv_open_push;
      TextView tvOpenPush = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPush == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutGuidePushLineBinding((LinearLayout) rootView, ivGuidePushClose, tvGuideText,
          tvOpenPush);
    }
    // id holds the lookup that broke out; e.g. with tv_open_push alone absent, the message names
    // tv_open_push.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
