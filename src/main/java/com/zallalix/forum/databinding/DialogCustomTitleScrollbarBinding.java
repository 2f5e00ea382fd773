/*
 * Binds the dialog_custom_title_scrollbar layout to typed fields: two buttons, a scroll view, a
 * content text, a title text and a container. inflate creates the tree and passes it to bind,
 * which looks up each child and throws naming the first one absent. The container is not looked up
 * by ID. It is the root view itself, so container and rootView always refer to the same
 * LinearLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogCustomTitleScrollbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Same object as rootView, set in bind from the root rather than found among the children.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView svPrivacy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  public DialogCustomTitleScrollbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout container,
      @NonNull ScrollView svPrivacy, @NonNull TextView tvContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.container = container;
    this.svPrivacy = svPrivacy;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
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
  public static DialogCustomTitleScrollbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTitleScrollbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_custom_title_scrollbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTitleScrollbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run btn_cancel, btn_ok, sv_privacy, tv_content, tv_dialog_title, and the first one
    // missing is the one reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // No null check is needed because the root is used directly. The cast throws
      // ClassCastException if the root is not a LinearLayout, before sv_privacy is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.sv_privacy;
      ScrollView svPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (svPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the one above has succeeded.
      return new DialogCustomTitleScrollbarBinding((LinearLayout) rootView, btnCancel, btnOk,
          container, svPrivacy, tvContent, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
