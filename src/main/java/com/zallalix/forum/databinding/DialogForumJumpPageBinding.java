/*
 * Binds the dialog_forum_jump_page layout, whose RelativeLayout root holds a page-number input, a
 * text showing the current forum page, a divider, and cancel and confirm controls inside a bottom
 * LinearLayout. Callers obtain an instance through inflate, which inflates the layout and
 * delegates to bind, or call bind on an existing root. bind checks six ids in sequence and throws
 * on the first one that is missing. The resulting object only carries final references and
 * performs no view logic itself.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogForumJumpPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the layout's cancel control only needs to be a TextView or a
   * subclass of it, not a Button.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as plain View, so any widget with the divider id satisfies the binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText editPage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvForumCurrentPage;

  public DialogForumJumpPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull View divider, @NonNull EditText editPage,
      @NonNull LinearLayout llBottom, @NonNull TextView tvForumCurrentPage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.editPage = editPage;
    this.llBottom = llBottom;
    this.tvForumCurrentPage = tvForumCurrentPage;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout for callers that need
   * layout-specific calls.
   */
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
  public static DialogForumJumpPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForumJumpPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. Actual attachment is left to the explicit addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_forum_jump_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForumJumpPageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that the failure path can report exactly which child was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_page;
      EditText editPage = ViewBindings.findChildViewById(rootView, id);
      if (editPage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // ll_bottom is looked up from rootView like the other children, not from inside another
      // child view.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_forum_current_page;
      TextView tvForumCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvForumCurrentPage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here. A layout whose root is a different type passes
      // every lookup and then throws ClassCastException on this cast.
      return new DialogForumJumpPageBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          divider, editPage, llBottom, tvForumCurrentPage);
    }
    // Lookup order decides the report. If edit_page and tv_forum_current_page are both absent,
    // only edit_page is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
