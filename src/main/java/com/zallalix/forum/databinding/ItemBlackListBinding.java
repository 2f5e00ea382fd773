/*
 * Binds the item_black_list layout: a RelativeLayout root holding an ImageButton, an ImageView and
 * a TextView, found by the IDs btn_remove, head and tx_nickname. Both inflate overloads end in
 * bind, which is also the entry point for a row that is already inflated. bind returns only when
 * all three views exist; otherwise it throws with the name of the first missing ID.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The view with ID btn_remove; the binding only holds the reference and attaches no listener.
   */
  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView nickname;

  public ItemBlackListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton removeButton, @NonNull ImageView head, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.head = head;
    this.nickname = nickname;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    // Attaching after inflation, rather than during it, keeps root pointing at the inflated layout
    // even when it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run in the order btn_remove, head, tx_nickname, and the first one that fails is the
    // one reported.
    missingId: {
      id = R.id.btn_remove;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tx_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ItemBlackListBinding((RelativeLayout) rootView, removeButton, head, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
