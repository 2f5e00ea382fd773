/*
 * Holds typed references to the views of the forum_searchbar layout, whose root is a LinearLayout.
 * Both inflate methods inflate that layout and pass the root to bind. bind looks up six child
 * views one after another, then either returns a binding holding them all or throws a
 * NullPointerException naming the first id not found. The root itself is stored twice, as rootView
 * and as rlAll.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ForumSearchbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivSearchBack;

  /**
   * The same object as rootView; bind fills it by casting the root rather than searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout rlAll;

  @NonNull
  public final RelativeLayout rlContentEdit;

  @NonNull
  public final TextView search;

  public ForumSearchbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText edit, @NonNull ImageView imgSearch, @NonNull ImageView ivSearchBack,
      @NonNull LinearLayout rlAll, @NonNull RelativeLayout rlContentEdit,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edit = edit;
    this.imgSearch = imgSearch;
    this.ivSearchBack = ivSearchBack;
    this.rlAll = rlAll;
    this.rlContentEdit = rlContentEdit;
    this.search = search;
  }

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
  public static ForumSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent produce matching layout parameters without
    // adding the view yet. With attachToParent true the parent must not be null, or addView below
    // throws.
    View root = inflater.inflate(R.layout.forum_searchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumSearchbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order cancel, edit, img_search, iv_search_back, rl_content_edit, search.
    // So if both edit and search were missing, the message would name edit.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      // rlAll is taken from the root itself rather than by id lookup, so it can never be reported
      // missing. A root that is not a LinearLayout fails this cast with a ClassCastException
      // before the remaining lookups run.
      LinearLayout rlAll = (LinearLayout) rootView;

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new ForumSearchbarBinding((LinearLayout) rootView, cancel, edit, imgSearch, ivSearchBack,
          rlAll, rlContentEdit, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
