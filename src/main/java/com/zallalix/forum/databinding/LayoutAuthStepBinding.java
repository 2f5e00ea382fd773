/*
 * Binds layout_auth_step, whose views are inflated straight into a caller-supplied parent. inflate
 * adds the layout's views to parent and binds the parent itself, so rootView is that parent and
 * not a new layout root. bind then looks up three image views by id in order, throwing with the
 * first missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutAuthStepBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowIdentification;

  @NonNull
  public final ImageView oneIdentification;

  @NonNull
  public final ImageView twoIdentification;

  public LayoutAuthStepBinding(@NonNull View rootView,
      @NonNull ImageView arrowIdentification, @NonNull ImageView oneIdentification,
      @NonNull ImageView twoIdentification) {
    this.rootView = rootView;
    this.arrowIdentification = arrowIdentification;
    this.oneIdentification = oneIdentification;
    this.twoIdentification = twoIdentification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthStepBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: a null one fails here with a NullPointerException named parent, before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null. The views join parent's
    // children, and parent becomes the root to search.
    inflater.inflate(R.layout.layout_auth_step, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAuthStepBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error if it is missing.
    int id;
    missingId: {
      id = R.id.iv_one_arrow_identification;
      ImageView arrowIdentification = ViewBindings.findChildViewById(rootView, id);
      if (arrowIdentification == null) {
        break missingId;
      }

      id = R.id.iv_one_identification;
      ImageView oneIdentification = ViewBindings.findChildViewById(rootView, id);
      if (oneIdentification == null) {
        break missingId;
      }

      id = R.id.iv_two_identification;
      ImageView twoIdentification = ViewBindings.findChildViewById(rootView, id);
      if (twoIdentification == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new LayoutAuthStepBinding(rootView, arrowIdentification, oneIdentification,
          twoIdentification);
    }
    // id still holds the failing lookup, for example iv_two_identification when the first two
    // images were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
