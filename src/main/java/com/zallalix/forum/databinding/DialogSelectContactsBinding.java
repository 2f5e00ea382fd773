/*
 * Binds the dialog_select_contacts layout to seven typed fields. The root is an RRelativeLayout,
 * and its six children are an ImageView, a LinearLayout, a RelativeLayout, a RecyclerView, an
 * RView and an RTextView. inflate hands the inflated root to bind, which finds each child by an id
 * ending in _select_contacts_dialog and throws naming the first one missing. The field names are
 * shorter than the ids, so search for the id, not the field name, when changing the layout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.cyrofen.qfui.rlayout.RView;

public final class DialogSelectContactsBinding implements ViewBinding {
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RecyclerView rvSelectContacts;

  /**
   * Looked up by R.id.space_select_contacts_dialog and typed RView. Its name alone does not say
   * what kind of view it is.
   */
  @NonNull
  public final RView spaceView;

  @NonNull
  public final RTextView tvComplete;

  public DialogSelectContactsBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivAllSelect, @NonNull LinearLayout llAllSelect,
      @NonNull RelativeLayout rlMenu, @NonNull RecyclerView rvSelectContacts,
      @NonNull RView spaceView, @NonNull RTextView tvComplete) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.llAllSelect = llAllSelect;
    this.rlMenu = rlMenu;
    this.rvSelectContacts = rvSelectContacts;
    this.spaceView = spaceView;
    this.tvComplete = tvComplete;
  }

  @NonNull
  public RRelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params while inflating. The root is attached by addView below,
    // so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The six lookups run in field order. The first null breaks out, leaving id set to that view's
    // id for the message below.
    missingId: {
      id = R.id.iv_allselect_select_contacts_dialog;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_all_select_contacts_dialog;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.rl_menu_select_contacts_dialog;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      // The RecyclerView comes back bare; anything needed to show items must be added by the
      // caller.
      id = R.id.rv_select_contacts_dialog;
      RecyclerView rvSelectContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectContacts == null) {
        break missingId;
      }

      id = R.id.space_select_contacts_dialog;
      RView spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_complete_select_contacts_dialog;
      RTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The root is cast to RRelativeLayout, not to RelativeLayout, so a root of any other type
      // throws ClassCastException even when all six children were found.
      return new DialogSelectContactsBinding((RRelativeLayout) rootView, ivAllSelect, llAllSelect,
          rlMenu, rvSelectContacts, spaceView, tvComplete);
    }
    // Example: a missing tv_complete_select_contacts_dialog gives a message ending with
    // com.zallalix.forum:id/tv_complete_select_contacts_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
