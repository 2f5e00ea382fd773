/*
 * Binds the item_group_inform_no_click layout: a root LinearLayout with a message TextView and a
 * time TextView. Callers can inflate the layout or pass an existing view to bind, which finds both
 * texts and throws if either is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemGroupInformNoClickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  public ItemGroupInformNoClickBinding(@NonNull LinearLayout rootLayout, @NonNull TextView msgText,
      @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.msgText = msgText;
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
  public static ItemGroupInformNoClickBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload passes no parent, so the root gets no parent layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformNoClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_inform_no_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformNoClickBinding bind(@NonNull View rootView) {
    int id;
    // tv_msg is looked up before tv_time. A break from either check leaves id at the one that
    // failed, for example R.id.tv_time when only the time view is missing.
    missingId: {
      id = R.id.tv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemGroupInformNoClickBinding((LinearLayout) rootView, msgText, timeText);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
