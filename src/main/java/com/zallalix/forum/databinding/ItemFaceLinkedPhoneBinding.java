/*
 * Binds the face linked phone item: a ConstraintLayout root holding one TextView,
 * tv_item_face_linked_phone. The inflate overloads create the view tree and call bind. bind finds
 * that text view or throws a NullPointerException naming its id. The binding then exposes the text
 * view and the root through final fields.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ItemFaceLinkedPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemFaceLinkedPhone;

  /**
   * Stores the given views; presence is checked by bind, not here.
   */
  public ItemFaceLinkedPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemFaceLinkedPhone) {
    this.rootView = rootView;
    this.tvItemFaceLinkedPhone = tvItemFaceLinkedPhone;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout itself, widened to View for the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating: the parent is used only for layout params here, and
    // addView below runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_face_linked_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceLinkedPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_item_face_linked_phone;
      TextView tvItemFaceLinkedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFaceLinkedPhone == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemFaceLinkedPhoneBinding((ConstraintLayout) rootView, tvItemFaceLinkedPhone);
    }
    // Since only one id is looked up, the message here always names tv_item_face_linked_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
