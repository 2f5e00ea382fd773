/*
 * Binds the item_chat_contact_detail layout, a LinearLayout root with seven children found by id.
 * Several field names differ from their ids: avatar comes from img_fans_avatar, divider from line,
 * and container from rl_view. inflate builds the layout and passes it to bind, which checks each
 * child in a fixed order and throws on the first one missing, so a returned binding holds no null
 * field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemChatContactDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView choose;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView bakName;

  @NonNull
  public final TextView fansName;

  @NonNull
  public final TextView letter;

  public ItemChatContactDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView choose, @NonNull View divider, @NonNull RelativeLayout container,
      @NonNull TextView bakName, @NonNull TextView fansName, @NonNull TextView letter) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.choose = choose;
    this.divider = divider;
    this.container = container;
    this.bakName = bakName;
    this.fansName = fansName;
    this.letter = letter;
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
  public static ItemChatContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's LayoutParams; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chat_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The id img_fans_avatar differs from the one the sibling top-contact binding uses for its
      // avatar, iv_avatar, so the two layouts cannot share lookup code without changing ids.
      id = R.id.img_fans_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      // Typed as plain View, so the line element may be any view class in the layout.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Stored as container; the cast to RelativeLayout fails with ClassCastException if rl_view
      // is declared as another type.
      id = R.id.rl_view;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView bakName = ViewBindings.findChildViewById(rootView, id);
      if (bakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView fansName = ViewBindings.findChildViewById(rootView, id);
      if (fansName == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout root must stay a LinearLayout; it is
      // passed first and the remaining views follow in the constructor's parameter order.
      return new ItemChatContactDetailBinding((LinearLayout) rootView, avatar, choose, divider,
          container, bakName, fansName, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
