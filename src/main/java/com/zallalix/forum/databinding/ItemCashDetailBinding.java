/*
 * Binds the item_cash_detail layout, a RelativeLayout root with two TextViews found by the ids
 * tv_num and tv_time and exposed as num and time. bind checks them in that order and throws for
 * the first one that is missing, naming it by resource name. inflate builds the layout and then
 * binds it, attaching it to the parent only when asked.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemCashDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView time;

  public ItemCashDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView num,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.num = num;
    this.time = time;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; if attachToParent is true, it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.item_cash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checked before tv_time, so if both are absent the message names tv_num.
      id = R.id.tv_num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type in the layout fails here with
      // ClassCastException.
      return new ItemCashDetailBinding((RelativeLayout) rootView, num, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
