/*
 * Binds the file viewer layout, a LinearLayout root holding a loading area and a progress bar, to
 * typed fields. inflate creates the layout and passes the root to bind, which casts the root first
 * and then looks up the two children in order. A missing child raises a NullPointerException
 * naming its id, and the root is exposed as both rootLayout and containerLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityShowFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Same object as rootLayout, from casting the root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityShowFileBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout containerLayout, @NonNull RelativeLayout loadingLayout,
      @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityShowFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; attaching is done by addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_show_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      LinearLayout containerLayout;
      // Done before any lookup and before id is set, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      containerLayout = (LinearLayout) rootView;

      // id is assigned here before the first possible break, which the throw below relies on.
      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityShowFileBinding((LinearLayout) rootView, containerLayout, loadingLayout,
          progressBar);
    }
    // If loading_layout exists but progressBar does not, id is progressBar and that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
