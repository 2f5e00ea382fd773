/*
 * Binds the dialog_surepayresult layout, a RelativeLayout root holding two TextViews, leftBtn and
 * rightBtn. inflate builds the view tree and passes it to bind. bind returns the holder only when
 * both ids resolve, and throws naming the first missing one otherwise.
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

public final class DialogSurepayresultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed TextView despite the Btn suffix, so only TextView members are available without a cast.
   */
  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  public DialogSurepayresultBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftBtn,
      @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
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
  public static DialogSurepayresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurepayresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is added to parent only by the addView call, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_surepayresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurepayresultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ids here match the field names exactly: leftBtn, then rightBtn. The first null breaks out.
    missingId: {
      id = R.id.leftBtn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogSurepayresultBinding((RelativeLayout) rootView, leftBtn, rightBtn);
    }
    // Example: a missing rightBtn yields a message ending with com.zallalix.forum:id/rightBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
