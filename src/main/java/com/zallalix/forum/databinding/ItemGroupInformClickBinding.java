/*
 * Binds the item_group_inform_click layout: a root LinearLayout, a RelativeLayout click area and
 * three TextViews for action, content and time. inflate creates the views, and bind resolves the
 * four children in order. It returns a fully populated binding or throws with the id of the first
 * child not found.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemGroupInformClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout clickLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  public ItemGroupInformClickBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout clickLayout, @NonNull TextView actionText,
      @NonNull TextView contentText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.clickLayout = clickLayout;
    this.actionText = actionText;
    this.contentText = contentText;
    this.timeText = timeText;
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
  public static ItemGroupInformClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only; with attachToParent true the view is added by addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_group_inform_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformClickBinding bind(@NonNull View rootView) {
    int id;
    // The order is ll_click, tv_action, tv_content, tv_time. If tv_content is absent, for example,
    // the first two are found, id is left at R.id.tv_content and tv_time is never searched.
    missingId: {
      id = R.id.ll_click;
      RelativeLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even after all four children were found.
      return new ItemGroupInformClickBinding((LinearLayout) rootView, clickLayout, actionText,
          contentText, timeText);
    }
    // Converts the failed id to its resource name, such as one ending in id/tv_content, to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
