/*
 * Holds typed references to the eight required child views of the item_meetfilters layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view they already have. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find. A binding object
 * therefore exists only when every child was found, and its final fields are set once in the
 * constructor.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;

public final class ItemMeetfiltersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View lineItemMeetFilter;

  @NonNull
  public final LinearLayout llAgainLocationItemMeetFilter;

  /**
   * Typed as the library RLinearLayout rather than a plain LinearLayout, so the view bind finds
   * under this id must be of that class or the assignment fails with ClassCastException.
   */
  @NonNull
  public final RLinearLayout llLocationItemMeetFilter;

  @NonNull
  public final LinearLayout rootLocationItemMeetFilter;

  @NonNull
  public final RecyclerView rvItemMeetFilter;

  @NonNull
  public final TextView tvLocationItemMeetFilter;

  @NonNull
  public final TextView tvMenuItemMeetFilter;

  @NonNull
  public final TextView tvNameItemMeetFilter;

  /**
   * Stores the views exactly as passed; bind is the path that looks them up and checks for null,
   * while a direct call does neither.
   */
  public ItemMeetfiltersBinding(@NonNull LinearLayout root, @NonNull View lineItemMeetFilter,
      @NonNull LinearLayout llAgainLocationItemMeetFilter,
      @NonNull RLinearLayout llLocationItemMeetFilter,
      @NonNull LinearLayout rootLocationItemMeetFilter, @NonNull RecyclerView rvItemMeetFilter,
      @NonNull TextView tvLocationItemMeetFilter, @NonNull TextView tvMenuItemMeetFilter,
      @NonNull TextView tvNameItemMeetFilter) {
    this.root = root;
    this.lineItemMeetFilter = lineItemMeetFilter;
    this.llAgainLocationItemMeetFilter = llAgainLocationItemMeetFilter;
    this.llLocationItemMeetFilter = llLocationItemMeetFilter;
    this.rootLocationItemMeetFilter = rootLocationItemMeetFilter;
    this.rvItemMeetFilter = rvItemMeetFilter;
    this.tvLocationItemMeetFilter = tvLocationItemMeetFilter;
    this.tvMenuItemMeetFilter = tvMenuItemMeetFilter;
    this.tvNameItemMeetFilter = tvNameItemMeetFilter;
  }

  /**
   * Returns the root with its concrete LinearLayout type, while getRoot returns the same object
   * typed as View for the ViewBinding interface.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMeetfiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetfiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the view handed to
    // bind is the inflated root and not the parent, which LayoutInflater returns when it attaches
    // itself; passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.item_meetfilters, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetfiltersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing child,
    // which the exception then reports.
    int id;
    // Labeled block: any break skips the return and lands on the error path below, so a run that
    // finds every child never reaches that code.
    missingId: {
      id = R.id.line_item_meet_filter;
      // findChildViewById searches the views below rootView; null means no descendant carries this
      // id.
      View lineItemMeetFilter = ViewBindings.findChildViewById(rootView, id);
      if (lineItemMeetFilter == null) {
        break missingId;
      }

      id = R.id.ll_again_location_item_meet_filter;
      // The generic result is cast to the declared type on assignment, so a child of another class
      // throws ClassCastException instead of breaking out.
      LinearLayout llAgainLocationItemMeetFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAgainLocationItemMeetFilter == null) {
        break missingId;
      }

      id = R.id.ll_location_item_meet_filter;
      RLinearLayout llLocationItemMeetFilter = ViewBindings.findChildViewById(rootView, id);
      if (llLocationItemMeetFilter == null) {
        break missingId;
      }

      id = R.id.root_location_item_meet_filter;
      LinearLayout rootLocationItemMeetFilter = ViewBindings.findChildViewById(rootView, id);
      if (rootLocationItemMeetFilter == null) {
        break missingId;
      }

      id = R.id.rv_item_meet_filter;
      RecyclerView rvItemMeetFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvItemMeetFilter == null) {
        break missingId;
      }

      id = R.id.tv_location_item_meet_filter;
      TextView tvLocationItemMeetFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationItemMeetFilter == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_meet_filter;
      TextView tvMenuItemMeetFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemMeetFilter == null) {
        break missingId;
      }

      id = R.id.tv_name_item_meet_filter;
      TextView tvNameItemMeetFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemMeetFilter == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of any other class throws
      // ClassCastException here, after all eight children were found.
      return new ItemMeetfiltersBinding((LinearLayout) rootView, lineItemMeetFilter,
          llAgainLocationItemMeetFilter, llLocationItemMeetFilter, rootLocationItemMeetFilter,
          rvItemMeetFilter, tvLocationItemMeetFilter, tvMenuItemMeetFilter, tvNameItemMeetFilter);
    }
    // Converts the numeric id to its resource name in package:type/entry form, so the message
    // shows a readable name such as the tv_menu_item_meet_filter entry rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
