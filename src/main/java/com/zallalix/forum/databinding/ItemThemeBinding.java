/*
 * Inflates the item_theme layout and holds its root LinearLayout together with the single child
 * view whose id is ltv_theme. Both inflate overloads end in bind, which either finds that child
 * and builds the holder or throws an exception naming the missing id. The fields are final, so a
 * holder always refers to the views it was built with.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.labelLayout.SingleLabelTextView;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SingleLabelTextView ltvTheme;

  /**
   * Stores the views without checking them; bind is the path that verifies the child exists before
   * calling this.
   */
  public ItemThemeBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLabelTextView ltvTheme) {
    this.rootView = rootView;
    this.ltvTheme = ltvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; the parent still supplies LayoutParams, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A successful lookup returns from inside this labeled block, while a break skips to the throw
    // below with id still holding the failed lookup's id.
    missingId: {
      id = R.id.ltv_theme;
      SingleLabelTextView ltvTheme = ViewBindings.findChildViewById(rootView, id);
      if (ltvTheme == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type fails here with
      // a ClassCastException.
      return new ItemThemeBinding((LinearLayout) rootView, ltvTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
