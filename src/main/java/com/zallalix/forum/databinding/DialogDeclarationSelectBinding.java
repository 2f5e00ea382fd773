/*
 * Binds the dialog_declaration_select layout, a FrameLayout root, to a close image, three linear
 * layouts, two CustomRecyclerView lists and a confirm text. inflate creates the tree and hands it
 * to bind. bind looks up seven children in a fixed order and either builds the binding or throws,
 * naming the first one absent. All fields are final and set only by the constructor, so the
 * binding keeps pointing at one view tree. Nothing here fills the lists; that is left to callers.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.CustomRecyclerView;

public final class DialogDeclarationSelectBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; getRoot returns this same object as a View.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llOptional;

  @NonNull
  public final LinearLayout llRequired;

  @NonNull
  public final LinearLayout llRequiredTitle;

  @NonNull
  public final CustomRecyclerView rvOptional;

  @NonNull
  public final CustomRecyclerView rvRequired;

  @NonNull
  public final TextView tvConfirm;

  public DialogDeclarationSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llOptional, @NonNull LinearLayout llRequired,
      @NonNull LinearLayout llRequiredTitle, @NonNull CustomRecyclerView rvOptional,
      @NonNull CustomRecyclerView rvRequired, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llOptional = llOptional;
    this.llRequired = llRequired;
    this.llRequiredTitle = llRequiredTitle;
    this.rvOptional = rvOptional;
    this.rvRequired = rvRequired;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclarationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclarationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_declaration_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclarationSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run iv_close, ll_optional, ll_required, ll_required_title, rv_optional, rv_required,
    // tv_confirm. For example, if rv_optional and tv_confirm are both absent, only rv_optional is
    // named.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_optional;
      LinearLayout llOptional = ViewBindings.findChildViewById(rootView, id);
      if (llOptional == null) {
        break missingId;
      }

      id = R.id.ll_required;
      LinearLayout llRequired = ViewBindings.findChildViewById(rootView, id);
      if (llRequired == null) {
        break missingId;
      }

      id = R.id.ll_required_title;
      LinearLayout llRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRequiredTitle == null) {
        break missingId;
      }

      id = R.id.rv_optional;
      CustomRecyclerView rvOptional = ViewBindings.findChildViewById(rootView, id);
      if (rvOptional == null) {
        break missingId;
      }

      id = R.id.rv_required;
      CustomRecyclerView rvRequired = ViewBindings.findChildViewById(rootView, id);
      if (rvRequired == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views; the cast throws ClassCastException for
      // a root that is not a FrameLayout.
      return new DialogDeclarationSelectBinding((FrameLayout) rootView, ivClose, llOptional,
          llRequired, llRequiredTitle, rvOptional, rvRequired, tvConfirm);
    }
    // id holds the failed lookup's ID, and getResourceName turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
