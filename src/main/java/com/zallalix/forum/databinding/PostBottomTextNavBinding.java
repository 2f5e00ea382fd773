/*
 * Binds the children of the post_bottom_text_nav layout, whose root is a LinearLayout. Both
 * inflate overloads create the hierarchy and delegate to bind. bind looks up seven children by id,
 * reuses the root itself for containerLayout, and throws naming the first missing id. The
 * constructor only stores what bind found.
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

import com.zallalix.forum.R;
import com.zallalix.forum.newforum.widget.ExpressionView;

public final class PostBottomTextNavBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ExpressionView expressionView;

  /**
   * Not a separate child: bind assigns the root itself here, so this is the same object as
   * rootLayout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout alignLayout;

  @NonNull
  public final RelativeLayout colorLayout;

  @NonNull
  public final RelativeLayout fontSizeLayout;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RelativeLayout linkLayout;

  @NonNull
  public final RelativeLayout styleLayout;

  public PostBottomTextNavBinding(@NonNull LinearLayout rootLayout,
      @NonNull ExpressionView expressionView, @NonNull LinearLayout containerLayout,
      @NonNull RelativeLayout alignLayout, @NonNull RelativeLayout colorLayout,
      @NonNull RelativeLayout fontSizeLayout, @NonNull RelativeLayout listLayout,
      @NonNull RelativeLayout linkLayout, @NonNull RelativeLayout styleLayout) {
    this.rootLayout = rootLayout;
    this.expressionView = expressionView;
    this.containerLayout = containerLayout;
    this.alignLayout = alignLayout;
    this.colorLayout = colorLayout;
    this.fontSizeLayout = fontSizeLayout;
    this.listLayout = listLayout;
    this.linkLayout = linkLayout;
    this.styleLayout = styleLayout;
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
  public static PostBottomTextNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomTextNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's own root, which bind needs; a given
    // parent only supplies LayoutParams, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.post_bottom_text_nav, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomTextNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expression_view;
      // The generic lookup result is cast to ExpressionView at this assignment, so a view of
      // another class under this id throws ClassCastException.
      ExpressionView expressionView = ViewBindings.findChildViewById(rootView, id);
      if (expressionView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root and never returns it. The cast runs after the expression_view check, so a missing
      // expression view is reported first.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rl_align;
      RelativeLayout alignLayout = ViewBindings.findChildViewById(rootView, id);
      if (alignLayout == null) {
        break missingId;
      }

      id = R.id.rl_color;
      RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.rl_font_size;
      RelativeLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLayout == null) {
        break missingId;
      }

      id = R.id.rl_liebiao;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout styleLayout = ViewBindings.findChildViewById(rootView, id);
      if (styleLayout == null) {
        break missingId;
      }

      // rootView reaches the constructor twice: once as rootLayout and once through
      // containerLayout.
      return new PostBottomTextNavBinding((LinearLayout) rootView, expressionView, containerLayout,
          alignLayout, colorLayout, fontSizeLayout, listLayout, linkLayout, styleLayout);
    }
    // id still holds the last id assigned, which is the lookup that failed; getResourceName
    // renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
