/*
 * Binds the chat_bottom_service layout: a LinearLayout root with a keyboard image and three menu
 * groups, each made of a LinearLayout, an ImageView and a TextView. bind resolves ten children by
 * id in a fixed order and builds the binding only if every one is found; otherwise it throws,
 * naming the first id that was missing. The inflate overloads create the tree from the layout
 * resource and always end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ChatBottomServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvKeyboard;

  @NonNull
  public final ImageView imvMenuOne;

  @NonNull
  public final ImageView imvMenuThree;

  @NonNull
  public final ImageView imvMenuTwo;

  /**
   * This is the same object as rootView, because bind fills it with the cast root rather than a
   * child lookup, so changes through either field affect the same view.
   */
  @NonNull
  public final LinearLayout llBottomService;

  @NonNull
  public final LinearLayout llMenuOne;

  @NonNull
  public final LinearLayout llMenuThree;

  @NonNull
  public final LinearLayout llMenuTwo;

  @NonNull
  public final TextView tvMenuOne;

  @NonNull
  public final TextView tvMenuThree;

  @NonNull
  public final TextView tvMenuTwo;

  /**
   * Arguments are stored as given and the constructor does no checking, so the non-null fields
   * rely on callers such as bind.
   */
  public ChatBottomServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvKeyboard,
      @NonNull ImageView imvMenuOne, @NonNull ImageView imvMenuThree,
      @NonNull ImageView imvMenuTwo, @NonNull LinearLayout llBottomService,
      @NonNull LinearLayout llMenuOne, @NonNull LinearLayout llMenuThree,
      @NonNull LinearLayout llMenuTwo, @NonNull TextView tvMenuOne, @NonNull TextView tvMenuThree,
      @NonNull TextView tvMenuTwo) {
    this.rootView = rootView;
    this.imvKeyboard = imvKeyboard;
    this.imvMenuOne = imvMenuOne;
    this.imvMenuThree = imvMenuThree;
    this.imvMenuTwo = imvMenuTwo;
    this.llBottomService = llBottomService;
    this.llMenuOne = llMenuOne;
    this.llMenuThree = llMenuThree;
    this.llMenuTwo = llMenuTwo;
    this.tvMenuOne = tvMenuOne;
    this.tvMenuThree = tvMenuThree;
    this.tvMenuTwo = tvMenuTwo;
  }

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
  public static ChatBottomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only after inflation, so the tree exists before addView;
    // passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_bottom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the id just searched. For example, if imv_menu_three is absent, id is
    // R.id.imv_menu_three and the later lookups never run.
    missingId: {
      id = R.id.imv_keyboard;
      ImageView imvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (imvKeyboard == null) {
        break missingId;
      }

      id = R.id.imv_menu_one;
      ImageView imvMenuOne = ViewBindings.findChildViewById(rootView, id);
      if (imvMenuOne == null) {
        break missingId;
      }

      id = R.id.imv_menu_three;
      ImageView imvMenuThree = ViewBindings.findChildViewById(rootView, id);
      if (imvMenuThree == null) {
        break missingId;
      }

      id = R.id.imv_menu_two;
      ImageView imvMenuTwo = ViewBindings.findChildViewById(rootView, id);
      if (imvMenuTwo == null) {
        break missingId;
      }

      // The root itself is used for llBottomService, so this step cannot fail, and id keeps the
      // value from imv_menu_two until the next assignment.
      LinearLayout llBottomService = (LinearLayout) rootView;

      id = R.id.ll_menu_one;
      LinearLayout llMenuOne = ViewBindings.findChildViewById(rootView, id);
      if (llMenuOne == null) {
        break missingId;
      }

      id = R.id.ll_menu_three;
      LinearLayout llMenuThree = ViewBindings.findChildViewById(rootView, id);
      if (llMenuThree == null) {
        break missingId;
      }

      id = R.id.ll_menu_two;
      LinearLayout llMenuTwo = ViewBindings.findChildViewById(rootView, id);
      if (llMenuTwo == null) {
        break missingId;
      }

      id = R.id.tv_menu_one;
      TextView tvMenuOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOne == null) {
        break missingId;
      }

      id = R.id.tv_menu_three;
      TextView tvMenuThree = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuThree == null) {
        break missingId;
      }

      id = R.id.tv_menu_two;
      TextView tvMenuTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTwo == null) {
        break missingId;
      }

      return new ChatBottomServiceBinding((LinearLayout) rootView, imvKeyboard, imvMenuOne,
          imvMenuThree, imvMenuTwo, llBottomService, llMenuOne, llMenuThree, llMenuTwo, tvMenuOne,
          tvMenuThree, tvMenuTwo);
    }
    // getResourceName turns the int id into its full resource name for the message; this line is
    // reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
