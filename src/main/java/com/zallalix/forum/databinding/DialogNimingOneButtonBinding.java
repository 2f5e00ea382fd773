/*
 * Inflates or wraps the dialog_niming_one_button layout and exposes its root RLinearLayout
 * together with the ok and tvContent TextViews as final fields. Both inflate overloads end in
 * bind, which looks up each required child by ID and throws as soon as one is absent, so an
 * instance returned by bind holds both views.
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

public final class DialogNimingOneButtonBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tvContent;

  public DialogNimingOneButtonBinding(@NonNull RLinearLayout rootView, @NonNull TextView ok,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ok = ok;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNimingOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNimingOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // happens explicitly below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_niming_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNimingOneButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break out of this block leaves
    // id naming the view that was missing.
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogNimingOneButtonBinding((RLinearLayout) rootView, ok, tvContent);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
