/*
 * Binds layout_share_poster_footer, whose ConstraintLayout root holds a content area, a nested
 * header, a footer frame, QR and site images, and two texts. bind resolves each child by ID in
 * order. For the header, it finds the cl_head_in_foot view and passes it to
 * LayoutSharePosterHeaderBinding.bind, giving the header its own holder over views inside this
 * tree. footerLayout is the root itself. An absent child here ends in a NullPointerException
 * naming its ID, while a failure inside the header's bind is thrown from there.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutSharePosterFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holder for the nested header; its own fields are looked up only inside the cl_head_in_foot
   * subtree.
   */
  @NonNull
  public final LayoutSharePosterHeaderBinding headerBinding;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout footFrame;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView siteIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView siteNameText;

  public LayoutSharePosterFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutSharePosterHeaderBinding headerBinding,
      @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout footFrame,
      @NonNull ImageView qrImage, @NonNull ImageView siteIcon, @NonNull TextView descText,
      @NonNull TextView siteNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.footerLayout = footerLayout;
    this.footFrame = footFrame;
    this.qrImage = qrImage;
    this.siteIcon = siteIcon;
    this.descText = descText;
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
  public static LayoutSharePosterFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePosterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_poster_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePosterFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_head_in_foot;
      // Kept as a plain View because it is not stored itself: it only serves as the root handed to
      // the header binding.
      View clHeadInFoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadInFoot == null) {
        break missingId;
      }
      // The header's bind casts this view to ConstraintLayout and looks up iv_site_icon and
      // tv_site_name inside it. If one is missing, it throws its own NullPointerException, so the
      // id variable here is not what gets reported.
      LayoutSharePosterHeaderBinding headerBinding = LayoutSharePosterHeaderBinding.bind(clHeadInFoot);

      // Not a lookup: the root doubles as footerLayout, so it is the same object as rootView.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = R.id.fl_foot_foot;
      FrameLayout footFrame = ViewBindings.findChildViewById(rootView, id);
      if (footFrame == null) {
        break missingId;
      }

      id = R.id.iv_poster_qr;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.iv_site_ic;
      ImageView siteIcon = ViewBindings.findChildViewById(rootView, id);
      if (siteIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The header subtree has its own tv_site_name too; this lookup starts from the footer root,
      // not from that subtree.
      id = R.id.tv_site_name;
      TextView siteNameText = ViewBindings.findChildViewById(rootView, id);
      if (siteNameText == null) {
        break missingId;
      }

      return new LayoutSharePosterFooterBinding((ConstraintLayout) rootView, contentLayout,
          headerBinding, footerLayout, footFrame, qrImage, siteIcon, descText, siteNameText);
    }
    // id holds the first ID that came back null in this method, e.g. R.id.fl_foot_foot if the
    // frame is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
