/*
 * Binds the movie_recorder_view layout, a LinearLayout root holding a ProgressBar and a
 * SurfaceView. Callers either inflate the layout through one of the inflate overloads or bind an
 * existing root. bind fails with the resource name of the first of the two IDs it cannot find.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class MovieRecorderViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the reference is kept; this class does not touch the surface or its holder.
   */
  @NonNull
  public final SurfaceView surfaceView;

  public MovieRecorderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieRecorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is the inflated root; when attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static MovieRecorderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.movie_recorder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * progress_bar is checked before surface_view, so if both are missing the error names
   * progress_bar.
   */
  @NonNull
  public static MovieRecorderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a root of another type throws ClassCastException
      // after both lookups succeed.
      return new MovieRecorderViewBinding((LinearLayout) rootView, progressBar, surfaceView);
    }
    // Reached only through a break, so id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
