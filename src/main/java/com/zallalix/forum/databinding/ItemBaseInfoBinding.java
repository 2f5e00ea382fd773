/*
 * Binds the item_base_info layout, whose one required child is an RTextView with ID
 * tv_dating_baseinfo, to typed final fields. The inflate overloads create the tree and defer to
 * bind, which can also wrap a tree that already exists.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemBaseInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RTextView datingBaseinfo;

  public ItemBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView datingBaseinfo) {
    this.rootView = rootView;
    this.datingBaseinfo = datingBaseinfo;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from the parent
    // without adding it; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_dating_baseinfo;
      RTextView datingBaseinfo = ViewBindings.findChildViewById(rootView, id);
      if (datingBaseinfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ItemBaseInfoBinding((RelativeLayout) rootView, datingBaseinfo);
    }
    // With only one lookup, id can only be tv_dating_baseinfo when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
