/*
 * Gives typed access to the item_contacts_detail layout: a RelativeLayout root with two divider
 * views, three ImageViews, a LinearLayout and a TextView. Both inflate overloads lead to bind.
 * bind looks up the seven children in a fixed order, throws a NullPointerException naming the
 * first one it cannot find, and otherwise passes all of them with the root to the constructor.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemContactsDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * dividerLong and dividerShort are plain View fields. Any view class with these ids fits, but no
   * type-specific methods are exposed for them.
   */
  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final ImageView ivAiBadge;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivIscheck;

  @NonNull
  public final LinearLayout llNameContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Assigns the eight views as given without checks; bind supplies them only after every lookup
   * has returned non-null.
   */
  public ItemContactsDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View dividerLong, @NonNull View dividerShort, @NonNull ImageView ivAiBadge,
      @NonNull ImageView ivFace, @NonNull ImageView ivIscheck,
      @NonNull LinearLayout llNameContainer, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.ivAiBadge = ivAiBadge;
    this.ivFace = ivFace;
    this.ivIscheck = ivIscheck;
    this.llNameContainer = llNameContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, so callers get the concrete type directly.
    return rootLayout;
  }

  @NonNull
  public static ItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_contacts_detail, parent, false);
    // Calls addView on parent directly, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout inflated from item_contacts_detail, or the cast in the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemContactsDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // There are seven lookups, and they stop at the first miss. For example, if the two dividers
      // and iv_ai_badge are found but iv_face is not, id holds R.id.iv_face and the last three
      // lookups do not run.
      id = R.id.divider_long;
      View dividerLong = ViewBindings.findChildViewById(rootView, id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = ViewBindings.findChildViewById(rootView, id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.iv_ai_badge;
      ImageView ivAiBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivAiBadge == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_ischeck;
      ImageView ivIscheck = ViewBindings.findChildViewById(rootView, id);
      if (ivIscheck == null) {
        break missingId;
      }

      id = R.id.ll_name_container;
      LinearLayout llNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All seven lookups returned non-null, so the binding is built with every field filled.
      return new ItemContactsDetailBinding((RelativeLayout) rootView, dividerLong, dividerShort,
          ivAiBadge, ivFace, ivIscheck, llNameContainer, tvName);
    }
    // Maps the id of the view that failed to its resource name, so the error names the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
