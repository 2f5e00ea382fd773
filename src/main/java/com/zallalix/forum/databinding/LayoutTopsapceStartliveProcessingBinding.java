/*
 * Binds the layout resource layout_topsapce_startlive_processing, whose views are inflated
 * directly into a caller-supplied parent instead of under a root of their own. There is only one
 * inflate overload, and it requires a parent. It adds the layout's views to that parent and then
 * runs bind on the parent. The resulting binding's root is that parent, typed as a plain View, and
 * it holds the two spacer views found beneath it.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * These two views are typed only as View. This binding does not rely on any subclass behavior
   * for them.
   */
  @NonNull
  public final View viewMargintopStartliveProcessing;

  @NonNull
  public final View viewTopStartliveProcessing;

  public LayoutTopsapceStartliveProcessingBinding(@NonNull View rootView,
      @NonNull View viewMargintopStartliveProcessing, @NonNull View viewTopStartliveProcessing) {
    this.rootView = rootView;
    this.viewMargintopStartliveProcessing = viewMargintopStartliveProcessing;
    this.viewTopStartliveProcessing = viewTopStartliveProcessing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime. Without this guard, a null parent would
    // fail inside the inflater instead of with this named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into the parent, which then serves as the root.
    inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent);
    // bind receives the parent, so both lookups search all of the parent's descendants, including
    // views that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      // The margin-top view is checked first. If both views are absent, the error names
      // view_margintop_startlive_processing.
      id = R.id.view_margintop_startlive_processing;
      View viewMargintopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (viewMargintopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.view_top_startlive_processing;
      View viewTopStartliveProcessing = ViewBindings.findChildViewById(rootView, id);
      if (viewTopStartliveProcessing == null) {
        break missingId;
      }

      // No cast is needed here, because the root field is a plain View. Any view passed to bind is
      // accepted as long as both children are found.
      return new LayoutTopsapceStartliveProcessingBinding(rootView,
          viewMargintopStartliveProcessing, viewTopStartliveProcessing);
    }
    // id holds the id of the lookup that returned null, and getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
