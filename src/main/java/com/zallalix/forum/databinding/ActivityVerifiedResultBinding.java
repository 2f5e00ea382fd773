/*
 * Wraps the activity_verified_result layout, exposing its root ConstraintLayout and eight child
 * views as final fields. The two inflate methods both end in bind, which finds each child by id in
 * a fixed order and returns an instance only when all eight exist. Otherwise bind throws
 * NullPointerException naming the first id it could not find. Unlike the LinearLayout-rooted
 * layouts beside it, this root is a ConstraintLayout, so both the cast in bind and the type
 * returned by getRootLayout follow that. Every field is assigned once in the constructor.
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
import com.cyrofen.base.wedgit.button.VariableStateButton;

public final class ActivityVerifiedResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backVerifiedResult;

  /**
   * Typed as VariableStateButton, so the view found under bt_verified_result must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final VariableStateButton btVerifiedResult;

  @NonNull
  public final TextView resultVerifiedResult;

  @NonNull
  public final ImageView statusVerifiedResult;

  @NonNull
  public final TextView titleVerifiedResult;

  @NonNull
  public final TextView tvFailVerifiedResult;

  @NonNull
  public final TextView tvForbidVerifiedResult;

  @NonNull
  public final TextView tvVerifiedResult;

  /**
   * Assigns without checks; bind is the path that confirms all nine views exist before calling it.
   */
  public ActivityVerifiedResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backVerifiedResult, @NonNull VariableStateButton btVerifiedResult,
      @NonNull TextView resultVerifiedResult, @NonNull ImageView statusVerifiedResult,
      @NonNull TextView titleVerifiedResult, @NonNull TextView tvFailVerifiedResult,
      @NonNull TextView tvForbidVerifiedResult, @NonNull TextView tvVerifiedResult) {
    this.rootLayout = rootLayout;
    this.backVerifiedResult = backVerifiedResult;
    this.btVerifiedResult = btVerifiedResult;
    this.resultVerifiedResult = resultVerifiedResult;
    this.statusVerifiedResult = statusVerifiedResult;
    this.titleVerifiedResult = titleVerifiedResult;
    this.tvFailVerifiedResult = tvFailVerifiedResult;
    this.tvForbidVerifiedResult = tvForbidVerifiedResult;
    this.tvVerifiedResult = tvVerifiedResult;
  }

  /**
   * Typed form of getRoot, returning the root as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and attachment
    // happens below so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_verified_result, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is back_verified_result, bt_verified_result, result_verified_result,
    // status_verified_result, title_verified_result, tv_fail_verified_result,
    // tv_forbid_verified_result, tv_verified_result; if only tv_fail_verified_result is missing,
    // the five before it are found, the last two are never searched, and id stays
    // R.id.tv_fail_verified_result.
    missingId: {
      id = R.id.back_verified_result;
      ImageView backVerifiedResult = ViewBindings.findChildViewById(rootView, id);
      if (backVerifiedResult == null) {
        break missingId;
      }

      id = R.id.bt_verified_result;
      VariableStateButton btVerifiedResult = ViewBindings.findChildViewById(rootView, id);
      if (btVerifiedResult == null) {
        break missingId;
      }

      id = R.id.result_verified_result;
      TextView resultVerifiedResult = ViewBindings.findChildViewById(rootView, id);
      if (resultVerifiedResult == null) {
        break missingId;
      }

      id = R.id.status_verified_result;
      ImageView statusVerifiedResult = ViewBindings.findChildViewById(rootView, id);
      if (statusVerifiedResult == null) {
        break missingId;
      }

      id = R.id.title_verified_result;
      TextView titleVerifiedResult = ViewBindings.findChildViewById(rootView, id);
      if (titleVerifiedResult == null) {
        break missingId;
      }

      id = R.id.tv_fail_verified_result;
      TextView tvFailVerifiedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFailVerifiedResult == null) {
        break missingId;
      }

      id = R.id.tv_forbid_verified_result;
      TextView tvForbidVerifiedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidVerifiedResult == null) {
        break missingId;
      }

      id = R.id.tv_verified_result;
      TextView tvVerifiedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedResult == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityVerifiedResultBinding((ConstraintLayout) rootView, backVerifiedResult,
          btVerifiedResult, resultVerifiedResult, statusVerifiedResult, titleVerifiedResult,
          tvFailVerifiedResult, tvForbidVerifiedResult, tvVerifiedResult);
    }
    // Only reached after a break; the recorded id is converted to its full package:type/entry name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
