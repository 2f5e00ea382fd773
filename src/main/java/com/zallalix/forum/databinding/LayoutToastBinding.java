/*
 * Binds the layout resource layout_toast to a reference to its one TextView, mytoastTv, under a
 * RelativeLayout root. The inflate overloads produce the tree, and bind resolves the text view
 * before wrapping it with the root.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView mytoastTv;

  public LayoutToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView mytoastTv) {
    this.rootView = rootView;
    this.mytoastTv = mytoastTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the inflated root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params even though attaching is deferred. A true attachToParent
    // requires a non-null parent, because addView runs on it.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // With a single lookup, the only id that can reach the error path is mytoastTv.
      id = R.id.mytoastTv;
      TextView mytoastTv = ViewBindings.findChildViewById(rootView, id);
      if (mytoastTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LayoutToastBinding((RelativeLayout) rootView, mytoastTv);
    }
    // When mytoastTv is absent, id still holds its value, so the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
