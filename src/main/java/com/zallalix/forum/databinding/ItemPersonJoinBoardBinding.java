/*
 * Binds the item_person_join_board layout, holding its ConstraintLayout root and four child views:
 * an ImageView, two TextViews and an RImageView. Both inflate overloads delegate to bind, which
 * finds each child by id in a fixed order and builds the instance only when all are found.
 * Otherwise it throws an exception naming the first missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemPersonJoinBoardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as ImageView, so the view at bt_item_join_board must be an ImageView or a subclass.
   * Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ImageView boardButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RImageView boardIcon;

  @NonNull
  public final TextView titleText;

  public ItemPersonJoinBoardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView boardButton, @NonNull TextView descriptionText,
      @NonNull RImageView boardIcon, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.boardButton = boardButton;
    this.descriptionText = descriptionText;
    this.boardIcon = boardIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPersonJoinBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonJoinBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_person_join_board, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonJoinBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each break leaves id on the lookup that failed. For example, if only title_item_join_board
    // is missing, the three earlier lookups succeed and the exception names that id.
    missingId: {
      id = R.id.bt_item_join_board;
      ImageView boardButton = ViewBindings.findChildViewById(rootView, id);
      if (boardButton == null) {
        break missingId;
      }

      id = R.id.des_item_join_board;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.iv_item_join_board;
      RImageView boardIcon = ViewBindings.findChildViewById(rootView, id);
      if (boardIcon == null) {
        break missingId;
      }

      id = R.id.title_item_join_board;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemPersonJoinBoardBinding((ConstraintLayout) rootView, boardButton,
          descriptionText, boardIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
