/*
 * Binds the dialog_pay_success layout, which exposes no child views, only its RelativeLayout root.
 * bind performs the single null check on the root, since no child lookup would otherwise touch it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class DialogPaySuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogPaySuccessBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches through addView only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and yield a binding holding null,
    // because nothing else here dereferences rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new DialogPaySuccessBinding((RelativeLayout) rootView);
  }
}
