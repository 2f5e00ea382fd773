/*
 * Binds the dialog_remove_lbs layout, whose RelativeLayout root holds one required Button,
 * btn_sure. inflate passes the inflated root to bind, which returns the holder or throws naming
 * btn_sure.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogRemoveLbsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  public DialogRemoveLbsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure) {
    this.rootView = rootView;
    this.btnSure = btnSure;
  }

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
  public static DialogRemoveLbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveLbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView below, and only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_remove_lbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveLbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With a single lookup, R.id.btn_sure is the only id that can reach the throw below.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when btn_sure was found.
      return new DialogRemoveLbsBinding((RelativeLayout) rootView, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
