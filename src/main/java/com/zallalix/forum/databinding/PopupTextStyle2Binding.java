/*
 * Wraps the popup_text_style2 layout so callers reach its eight ImageView children and its root
 * through typed final fields. The inflate methods build the view tree and pass the root to bind.
 * bind looks up each icon by ID in field order and stops at the first missing one, throwing an
 * error that names it; otherwise it constructs the object. Once built, the fields never change and
 * simply expose the views found by bind.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class PopupTextStyle2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView boldIcon;

  @NonNull
  public final ImageView h1Icon;

  @NonNull
  public final ImageView h2Icon;

  @NonNull
  public final ImageView h3Icon;

  @NonNull
  public final ImageView italicIcon;

  @NonNull
  public final ImageView orderListIcon;

  @NonNull
  public final ImageView unorderListIcon;

  /**
   * Found under R.id.iv_yinghao, so this field's name does not follow its ID.
   */
  @NonNull
  public final ImageView quoteIcon;

  /**
   * Set by bind from the root cast, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  public PopupTextStyle2Binding(@NonNull LinearLayout rootView, @NonNull ImageView boldIcon,
      @NonNull ImageView h1Icon, @NonNull ImageView h2Icon, @NonNull ImageView h3Icon,
      @NonNull ImageView italicIcon, @NonNull ImageView orderListIcon,
      @NonNull ImageView unorderListIcon, @NonNull ImageView quoteIcon,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.boldIcon = boldIcon;
    this.h1Icon = h1Icon;
    this.h2Icon = h2Icon;
    this.h3Icon = h3Icon;
    this.italicIcon = italicIcon;
    this.orderListIcon = orderListIcon;
    this.unorderListIcon = unorderListIcon;
    this.quoteIcon = quoteIcon;
    this.containerLayout = containerLayout;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers avoid a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so the inflater returns the layout's
    // own root while the parent lends layout params. addView below attaches it and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_text_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static PopupTextStyle2Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    // Lookups go bold, h1, h2, h3, italic, order list, unorder list, then iv_yinghao, and any null
    // breaks out with id holding that view's ID. For example, if iv_h2 is absent, id is R.id.iv_h2
    // and the five later IDs are never searched.
    missingId: {
      id = R.id.iv_bold;
      ImageView boldIcon = ViewBindings.findChildViewById(rootView, id);
      if (boldIcon == null) {
        break missingId;
      }

      id = R.id.iv_h1;
      ImageView h1Icon = ViewBindings.findChildViewById(rootView, id);
      if (h1Icon == null) {
        break missingId;
      }

      id = R.id.iv_h2;
      ImageView h2Icon = ViewBindings.findChildViewById(rootView, id);
      if (h2Icon == null) {
        break missingId;
      }

      id = R.id.iv_h3;
      ImageView h3Icon = ViewBindings.findChildViewById(rootView, id);
      if (h3Icon == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView italicIcon = ViewBindings.findChildViewById(rootView, id);
      if (italicIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      ImageView orderListIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_unorder_list;
      ImageView unorderListIcon = ViewBindings.findChildViewById(rootView, id);
      if (unorderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_yinghao;
      ImageView quoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (quoteIcon == null) {
        break missingId;
      }

      // The root itself needs no lookup. This cast and the one below throw ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new PopupTextStyle2Binding((LinearLayout) rootView, boldIcon, h1Icon, h2Icon, h3Icon,
          italicIcon, orderListIcon, unorderListIcon, quoteIcon, containerLayout);
    }
    // Converts the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
