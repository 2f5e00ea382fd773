/*
 * Gives typed access to the author item layout: inflate builds it from the layout resource, and
 * bind collects the image view and the user-name view into final fields. linearLayout and the
 * private root refer to the same view, the cast root itself, so either can be used to reach it.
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

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RImageView pic;

  @NonNull
  public final TextView tvUserName;

  private ItemAuthorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull RImageView pic, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pic = pic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent, if any, only lends layout
    // params until the optional addView below.
    View root = inflater.inflate(R.layout.item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorBinding bind(@NonNull View rootView) {
    // Remembers the ID of the first missing view for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException even when both children exist.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.pic;
      RImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemAuthorBinding((LinearLayout) rootView, linearLayout, pic, tvUserName);
    }
    // Turns the remembered ID into a package:id/entry name for the message; getResourceName throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
