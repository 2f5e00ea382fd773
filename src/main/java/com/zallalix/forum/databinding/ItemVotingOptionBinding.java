/*
 * Binds the item_voting_option layout: a LinearLayout root with a divider, an ExtendedEditText for
 * option content, a cancel image and an option name text. inflate passes the new root to bind,
 * which fetches each child by id in a fixed order. It builds the binding only when all four are
 * found; otherwise it throws, naming the first missing id.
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
import com.zallalix.forum.newforum.widget.ExtendedEditText;

public final class ItemVotingOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedEditText optionContent;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView optionName;

  public ItemVotingOptionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ExtendedEditText optionContent, @NonNull ImageView cancelIcon,
      @NonNull TextView optionName) {
    this.rootView = rootView;
    this.divider = divider;
    this.optionContent = optionContent;
    this.cancelIcon = cancelIcon;
    this.optionName = optionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params because attachToRoot is false. The explicit
    // addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVotingOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is looked up as a plain View, so any view type with that id satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_option_content;
      // The lookup is generic, so the ExtendedEditText type is enforced by the assignment's cast.
      // A view of another type with this id throws ClassCastException instead of reaching the
      // missing-id error.
      ExtendedEditText optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      return new ItemVotingOptionBinding((LinearLayout) rootView, divider, optionContent,
          cancelIcon, optionName);
    }
    // Reached only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
