/*
 * Wraps the R.layout.layout_expression view tree in a holder that exposes its RelativeLayout root
 * and three descendant views as final fields. Both inflate overloads end in bind, and bind is the
 * only path here that builds an instance from a view tree. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id it can't find. Instances share
 * no state, and the fields never change after construction.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.CircleIndicator;

public final class LayoutExpressionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager emojiViewpager;

  @NonNull
  public final LinearLayout linFace;

  public LayoutExpressionBinding(@NonNull RelativeLayout root,
      @NonNull CircleIndicator circleIndicator, @NonNull ViewPager emojiViewpager,
      @NonNull LinearLayout linFace) {
    this.root = root;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.linFace = linFace;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // layout params and the addView below does the attaching; attachToParent true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpressionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below names the missing view.
    int id;
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      ViewPager emojiViewpager = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.lin_face;
      LinearLayout linFace = ViewBindings.findChildViewById(rootView, id);
      if (linFace == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutExpressionBinding((RelativeLayout) rootView, circleIndicator,
          emojiViewpager, linFace);
    }
    // Reached only by a break, so id holds the failed lookup: if lin_face is absent, the message
    // carries the resource name of R.id.lin_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
