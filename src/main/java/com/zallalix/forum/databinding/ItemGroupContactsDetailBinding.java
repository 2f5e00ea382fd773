/*
 * Binds the item_group_contacts_detail layout, rooted in a RelativeLayout, to two plain Views, two
 * ImageViews and a TextView. inflate creates the tree and hands it to bind. bind must find all
 * five children by id before the constructor stores them; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemGroupContactsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * dividerLong and dividerShort are plain Views, found by id with no type requirement beyond
   * View.
   */
  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView imvChoose;

  @NonNull
  public final ImageView sdvFace;

  @NonNull
  public final TextView tvName;

  public ItemGroupContactsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLong, @NonNull View dividerShort, @NonNull ImageView imvChoose,
      @NonNull ImageView sdvFace, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.imvChoose = imvChoose;
    this.sdvFace = sdvFace;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView. If attachToParent
    // is false, the root is returned unattached.
    View root = inflater.inflate(R.layout.item_group_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupContactsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      View dividerLong = ViewBindings.findChildViewById(rootView, R.id.divider_long);
      if (dividerLong == null) {
        id = R.id.divider_long;
        break missingId;
      }

      View dividerShort = ViewBindings.findChildViewById(rootView, R.id.divider_short);
      if (dividerShort == null) {
        id = R.id.divider_short;
        break missingId;
      }

      ImageView imvChoose = ViewBindings.findChildViewById(rootView, R.id.imv_choose);
      if (imvChoose == null) {
        id = R.id.imv_choose;
        break missingId;
      }

      // Looked up as an ImageView; a view of another class under sdv_face throws
      // ClassCastException at this assignment.
      ImageView sdvFace = ViewBindings.findChildViewById(rootView, R.id.sdv_face);
      if (sdvFace == null) {
        id = R.id.sdv_face;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; all five lookups have succeeded by this
      // point.
      return new ItemGroupContactsDetailBinding((RelativeLayout) rootView, dividerLong,
          dividerShort, imvChoose, sdvFace, tvName);
    }
    // Only reached through a break, which always sets id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
