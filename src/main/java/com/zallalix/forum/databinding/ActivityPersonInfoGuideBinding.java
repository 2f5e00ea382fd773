/*
 * Holds references to the two child views of R.layout.activity_person_info_guide. The inflate
 * overloads build the tree, and bind finds both views by ID. If either is absent, bind throws a
 * NullPointerException that names the layout; otherwise it wraps them with the root cast to
 * LinearLayout.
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

/**
 * View binding for activity_person_info_guide.
 */
public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView tipText;

  public ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    ImageView closeView = ViewBindings.findChildViewById(rootView, R.id.close_view);
    TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tip_text);
    // If only tip_text is missing, the message still gives just the layout name, not the ID.
    if (closeView == null || tipText == null) {
      throw new NullPointerException("Missing required view in activity_person_info_guide");
    }
    return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, closeView, tipText);
  }
}
