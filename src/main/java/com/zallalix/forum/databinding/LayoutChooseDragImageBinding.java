/*
 * Binds the layout_choose_drag_image layout: a RelativeLayout root and one RecyclerView found
 * under the id recyclerView. bind first casts the root, which it exposes as both rootLayout and
 * rootContainer. It then looks up the list and throws a NullPointerException naming that id when
 * the list is absent. inflate builds the tree and passes its root to bind.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutChooseDragImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * This field is filled by casting the root rather than by an id lookup, so it is always the same
   * object as rootLayout.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutChooseDragImageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootContainer, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutChooseDragImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseDragImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. parent only supplies layout params, and the attach step
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_choose_drag_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseDragImageBinding bind(@NonNull View rootView) {
    // This cast precedes the lookup, so a root that is not a RelativeLayout throws
    // ClassCastException before any missing-view check can run.
    RelativeLayout rootContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutChooseDragImageBinding((RelativeLayout) rootView, rootContainer,
          recyclerView);
    }
    // This line is reached only through a break, with id equal to R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
