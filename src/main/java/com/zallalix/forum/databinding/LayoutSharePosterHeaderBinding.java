/*
 * Keeps typed references into layout_share_poster_header: its ConstraintLayout root, a site icon
 * and a site name text. It is used standalone through inflate and also as a nested holder, since
 * LayoutSharePosterFooterBinding passes its cl_head_in_foot subtree to bind. bind needs that root
 * to be a ConstraintLayout, and throws a NullPointerException naming the first missing child when
 * a lookup fails.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutSharePosterHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView siteIcon;

  @NonNull
  public final TextView siteNameText;

  public LayoutSharePosterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView siteIcon,
      @NonNull TextView siteNameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.siteIcon = siteIcon;
    this.siteNameText = siteNameText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePosterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePosterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_poster_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePosterHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-ID message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Looked up as iv_site_icon; the footer layout uses a different ID, iv_site_ic, for its own
      // site image.
      id = R.id.iv_site_icon;
      ImageView siteIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView siteNameText = ViewBindings.findChildViewById(rootView, id);
      if (siteNameText == null) {
        break missingId;
      }

      return new LayoutSharePosterHeaderBinding((ConstraintLayout) rootView, containerLayout,
          siteIcon, siteNameText);
    }
    // Names the child whose lookup failed, iv_site_icon or tv_site_name, in that order of
    // checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
