/*
 * Wraps the views of the layout_classify_info_text layout, including an EditText for input, in
 * typed, non-null final fields. Both inflate methods end in bind, which finds each required child
 * by id and either returns the filled instance or throws naming the missing one.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutMileZaTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText numInput;

  /**
   * Not a separate child: holds the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView notNullHint;

  @NonNull
  public final TextView numLabel;

  public LayoutMileZaTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText numInput, @NonNull LinearLayout contentContainer,
      @NonNull LinearLayout numLayout, @NonNull TextView notNullHint,
      @NonNull TextView numLabel) {
    this.rootView = rootView;
    this.numInput = numInput;
    this.contentContainer = contentContainer;
    this.numLayout = numLayout;
    this.notNullHint = notNullHint;
    this.numLabel = numLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMileZaTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMileZaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_classify_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMileZaTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_num_content;
      EditText numInput = ViewBindings.findChildViewById(rootView, id);
      if (numInput == null) {
        break missingId;
      }

      // Runs only once et_num_content is found, and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.rl_num;
      LinearLayout numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.tv_not_null;
      TextView notNullHint = ViewBindings.findChildViewById(rootView, id);
      if (notNullHint == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numLabel = ViewBindings.findChildViewById(rootView, id);
      if (numLabel == null) {
        break missingId;
      }

      // The same root object supplies both rootView and contentContainer.
      return new LayoutMileZaTextBinding((LinearLayout) rootView, numInput, contentContainer,
          numLayout, notNullHint, numLabel);
    }
    // Only a break reaches here, so id is the lookup that failed; for example, a layout lacking
    // tv_num yields a message with tv_num's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
