/*
 * Binds item_my_draft_fail: an RLinearLayout root with six required children, five TextViews and
 * one RTextView. The rootView field is the root itself, so root and rootView hold the same object.
 * bind looks up the children by id in order, fills rootView from the root without a lookup, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RLinearLayout;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ItemMyDraftFailBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout root;

  @NonNull
  public final TextView draftEdit;

  @NonNull
  public final TextView draftTime;

  @NonNull
  public final TextView draftTitle;

  @NonNull
  public final TextView draftTuikuan;

  @NonNull
  public final RTextView draftType;

  /**
   * Same object as root, filled by bind from the root view rather than from a lookup.
   */
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Takes root and rootView separately, though bind passes the same view for both.
   */
  public ItemMyDraftFailBinding(@NonNull RLinearLayout root, @NonNull TextView draftEdit,
      @NonNull TextView draftTime, @NonNull TextView draftTitle, @NonNull TextView draftTuikuan,
      @NonNull RTextView draftType, @NonNull RLinearLayout rootView, @NonNull TextView tvContent) {
    this.root = root;
    this.draftEdit = draftEdit;
    this.draftTime = draftTime;
    this.draftTitle = draftTitle;
    this.draftTuikuan = draftTuikuan;
    this.draftType = draftType;
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public RLinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyDraftFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterwards only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_draft_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.draft_edit;
      TextView draftEdit = ViewBindings.findChildViewById(rootView, id);
      if (draftEdit == null) {
        break missingId;
      }

      id = R.id.draft_time;
      TextView draftTime = ViewBindings.findChildViewById(rootView, id);
      if (draftTime == null) {
        break missingId;
      }

      id = R.id.draft_title;
      TextView draftTitle = ViewBindings.findChildViewById(rootView, id);
      if (draftTitle == null) {
        break missingId;
      }

      id = R.id.draft_tuikuan;
      TextView draftTuikuan = ViewBindings.findChildViewById(rootView, id);
      if (draftTuikuan == null) {
        break missingId;
      }

      id = R.id.draft_type;
      RTextView draftType = ViewBindings.findChildViewById(rootView, id);
      if (draftType == null) {
        break missingId;
      }

      // The root fills this field, so there is no lookup and no null check; the cast requires
      // rootView to be an RLinearLayout.
      RLinearLayout rootViewLayout = (RLinearLayout) rootView;

      // id is set before this search, so a missing tv_content is reported under its own id and not
      // under draft_type.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // root and the rootView field receive the same object, once through this cast and once
      // through rootViewLayout.
      return new ItemMyDraftFailBinding((RLinearLayout) rootView, draftEdit, draftTime, draftTitle,
          draftTuikuan, draftType, rootViewLayout, tvContent);
    }
    // id holds the first of draft_edit, draft_time, draft_title, draft_tuikuan, draft_type or
    // tv_content whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
