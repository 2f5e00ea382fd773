/*
 * Wraps the item_debug_info_detail layout so callers get typed references to its card, image,
 * button and three text views instead of looking each one up by id. Both inflate overloads build
 * the view tree and hand it to bind. bind resolves every child once and fails fast if any is
 * absent. The fields are final, so a binding built by bind always refers to one fixed, complete
 * view tree.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

/**
 * Holds the root plus one field per child that bind looks up; each is assigned once in the
 * constructor.
 */
public final class ItemDebugInfoDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top element must be a LinearLayout
   * or bind throws ClassCastException after all child lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardDebugInfo;

  @NonNull
  public final ImageView codeIvDebugInfoItem;

  @NonNull
  public final VariableStateButton copyDebugInfoItem;

  @NonNull
  public final TextView desDebugInfoItem;

  @NonNull
  public final TextView nameDebugInfoItem;

  @NonNull
  public final TextView valueDebugInfoItem;

  /**
   * Stores its arguments without checks; only bind verifies that each child view exists.
   */
  public ItemDebugInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDebugInfo, @NonNull ImageView codeIvDebugInfoItem,
      @NonNull VariableStateButton copyDebugInfoItem, @NonNull TextView desDebugInfoItem,
      @NonNull TextView nameDebugInfoItem, @NonNull TextView valueDebugInfoItem) {
    this.rootView = rootView;
    this.cardDebugInfo = cardDebugInfo;
    this.codeIvDebugInfoItem = codeIvDebugInfoItem;
    this.copyDebugInfoItem = copyDebugInfoItem;
    this.desDebugInfoItem = desDebugInfoItem;
    this.nameDebugInfoItem = nameDebugInfoItem;
    this.valueDebugInfoItem = valueDebugInfoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent still supplies layout params, but the
    // inflater then returns the item root rather than parent, which is the view bind needs. The
    // root is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugInfoDetailBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.card_debug_info_item;
      // Lookups run in constructor-argument order, so if both card_debug_info_item and
      // value_debug_info_item were absent, only the card's id would be reported.
      CardView cardDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardDebugInfo == null) {
        break missingId;
      }

      id = R.id.codeIv_debug_info_item;
      ImageView codeIvDebugInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (codeIvDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.copy_debug_info_item;
      VariableStateButton copyDebugInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (copyDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.des_debug_info_item;
      TextView desDebugInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (desDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.name_debug_info_item;
      TextView nameDebugInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (nameDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.value_debug_info_item;
      TextView valueDebugInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (valueDebugInfoItem == null) {
        break missingId;
      }

      return new ItemDebugInfoDetailBinding((LinearLayout) rootView, cardDebugInfo,
          codeIvDebugInfoItem, copyDebugInfoItem, desDebugInfoItem, nameDebugInfoItem,
          valueDebugInfoItem);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a name of the form package:id/des_debug_info_item for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
