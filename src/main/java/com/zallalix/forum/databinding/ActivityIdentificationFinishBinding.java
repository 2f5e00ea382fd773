/*
 * Binds the activity_identification_finish layout: a LinearLayout root with a close ImageView, a
 * countdown TextView and a skip Button. inflate builds the tree and passes it to bind. bind looks
 * up the three ids, throws one NullPointerException if any is missing, and otherwise stores them
 * through the constructor.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for activity_identification_finish.
 */
public final class ActivityIdentificationFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Typed as Button, so the view with id btn_skip must be a Button or one of its subclasses, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnSkip;

  public ActivityIdentificationFinishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView tvCountdown, @NonNull Button btnSkip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCountdown = tvCountdown;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. When attachToParent is true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identification_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationFinishBinding bind(@NonNull View rootView) {
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    TextView tvCountdown = ViewBindings.findChildViewById(rootView, R.id.tv_countdown);
    Button btnSkip = ViewBindings.findChildViewById(rootView, R.id.btn_skip);
    // A single combined check, so the message does not say which of btn_close, tv_countdown or
    // btn_skip was absent.
    if (btnClose == null || tvCountdown == null || btnSkip == null) {
      throw new NullPointerException("Missing required view in activity_identification_finish");
    }
    // The cast of rootView is unchecked, so the layout's root element must be a LinearLayout.
    return new ActivityIdentificationFinishBinding((LinearLayout) rootView, btnClose, tvCountdown,
        btnSkip);
  }
}
