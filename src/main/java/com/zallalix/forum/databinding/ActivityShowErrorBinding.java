/*
 * Binds the error display layout, a scroll view holding a restart control and two text views, to
 * typed fields. inflate creates the layout and delegates to bind, which finds the three children
 * in order and throws with the first missing id. Unlike the LinearLayout bindings, the root is
 * stored once as a NestedScrollView.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ActivityShowErrorBinding implements ViewBinding {
  /**
   * The layout's root; no other field aliases it.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final RTextView restartButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorLocationText;

  public ActivityShowErrorBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull RTextView restartButton, @NonNull TextView errorText,
      @NonNull TextView errorLocationText) {
    this.rootScrollView = rootScrollView;
    this.restartButton = restartButton;
    this.errorText = errorText;
    this.errorLocationText = errorLocationText;
  }

  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same NestedScrollView as getRootScrollView, widened to View for ViewBinding.
    return rootScrollView;
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent shapes only layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each missing view breaks out here to the throw, with id set to that view's id.
    missingId: {
      id = R.id.rv_restart;
      RTextView restartButton = ViewBindings.findChildViewById(rootView, id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_error_location;
      TextView errorLocationText = ViewBindings.findChildViewById(rootView, id);
      if (errorLocationText == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ActivityShowErrorBinding((NestedScrollView) rootView, restartButton, errorText,
          errorLocationText);
    }
    // e.g. if tv_error is missing, rv_restart has already been found and the message names
    // tv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
