/*
 * Binds R.layout.activity_matchmaker to typed final references for two image views and an
 * RTextView under a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks
 * up the three children in order and returns a binding only when all are found; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.cyrofen.qfui.rlayout.RTextView;

public final class ActivityMatchmakerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackMatchmaker;

  @NonNull
  public final ImageView ivCodeMatchmaker;

  @NonNull
  public final RTextView tvWxaccountMatchmaker;

  public ActivityMatchmakerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackMatchmaker, @NonNull ImageView ivCodeMatchmaker,
      @NonNull RTextView tvWxaccountMatchmaker) {
    this.rootView = rootView;
    this.ivBackMatchmaker = ivBackMatchmaker;
    this.ivCodeMatchmaker = ivCodeMatchmaker;
    this.tvWxaccountMatchmaker = tvWxaccountMatchmaker;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchmakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so parent only provides layout
    // params. attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_matchmaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchmakerBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding that child's id, so the throw
    // below reports that one view, and later ids are never checked.
    missingId: {
      id = R.id.iv_back_matchmaker;
      ImageView ivBackMatchmaker = ViewBindings.findChildViewById(rootView, id);
      if (ivBackMatchmaker == null) {
        break missingId;
      }

      id = R.id.iv_code_matchmaker;
      ImageView ivCodeMatchmaker = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeMatchmaker == null) {
        break missingId;
      }

      id = R.id.tv_wxaccount_matchmaker;
      RTextView tvWxaccountMatchmaker = ViewBindings.findChildViewById(rootView, id);
      if (tvWxaccountMatchmaker == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException at this point.
      return new ActivityMatchmakerBinding((RelativeLayout) rootView, ivBackMatchmaker,
          ivCodeMatchmaker, tvWxaccountMatchmaker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
