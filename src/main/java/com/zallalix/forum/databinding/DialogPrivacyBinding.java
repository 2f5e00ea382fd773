/*
 * Binds the dialog_privacy layout: a LinearLayout root with cancel and OK AppCompatButtons, two
 * TextViews, a selection ImageView and an agree row LinearLayout. bind looks up these six children
 * by ID in order and throws a NullPointerException naming the first missing one. containerLayout
 * takes no lookup; it is the root cast to LinearLayout, so in a binding from bind it is the same
 * object as rootView. The inflate overloads only build the tree and delegate to bind.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelPrivacy;

  @NonNull
  public final TextView conAgreePrivacy;

  @NonNull
  public final TextView conPrivacy;

  @NonNull
  public final ImageView ivSelectPrivacy;

  @NonNull
  public final LinearLayout llAgree;

  /**
   * Same object as rootView when built through bind.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatButton okPrivacy;

  public DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelPrivacy, @NonNull TextView conAgreePrivacy,
      @NonNull TextView conPrivacy, @NonNull ImageView ivSelectPrivacy,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout containerLayout,
      @NonNull AppCompatButton okPrivacy) {
    this.rootView = rootView;
    this.cancelPrivacy = cancelPrivacy;
    this.conAgreePrivacy = conAgreePrivacy;
    this.conPrivacy = conPrivacy;
    this.ivSelectPrivacy = ivSelectPrivacy;
    this.llAgree = llAgree;
    this.containerLayout = containerLayout;
    this.okPrivacy = okPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens only via addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel_privacy, con_agree_privacy, con_privacy, iv_select_privacy, ll_agree,
    // then ok_privacy after the container step; the first null wins.
    missingId: {
      id = R.id.cancel_privacy;
      AppCompatButton cancelPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cancelPrivacy == null) {
        break missingId;
      }

      id = R.id.con_agree_privacy;
      TextView conAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (conAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.con_privacy;
      TextView conPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (conPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_select_privacy;
      ImageView ivSelectPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      // This step takes the root rather than searching for a child and leaves id untouched, so it
      // can never send control to the missing-view path.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.ok_privacy;
      AppCompatButton okPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (okPrivacy == null) {
        break missingId;
      }

      // rootView is cast again here and refers to the same object as containerLayout, so both
      // fields share one view.
      return new DialogPrivacyBinding((LinearLayout) rootView, cancelPrivacy, conAgreePrivacy,
          conPrivacy, ivSelectPrivacy, llAgree, containerLayout, okPrivacy);
    }
    // Reached only by a break, with id set to the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
