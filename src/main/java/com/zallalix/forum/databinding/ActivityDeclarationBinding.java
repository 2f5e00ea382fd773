/*
 * Binds the activity_declaration layout to typed fields. inflate builds the tree, and bind
 * resolves an EditText, a LinearLayout and two TextViews by id beneath the LinearLayout root. bind
 * throws a NullPointerException naming the first id it cannot find. The contentLayout field is the
 * root itself, not a looked-up child.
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

public final class ActivityDeclarationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText declarationEdit;

  @NonNull
  public final LinearLayout finishLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  public ActivityDeclarationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull EditText declarationEdit,
      @NonNull LinearLayout finishLayout, @NonNull TextView titleText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.declarationEdit = declarationEdit;
    this.finishLayout = finishLayout;
    this.titleText = titleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places getRoot in its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclarationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;
      id = R.id.et_declaration;
      // Field names differ from ids here: this field comes from et_declaration, finishLayout from
      // rl_finish, titleText from title and countText from tv_count.
      EditText declarationEdit = ViewBindings.findChildViewById(rootView, id);
      if (declarationEdit == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      LinearLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ActivityDeclarationBinding((LinearLayout) rootView, contentLayout,
          declarationEdit, finishLayout, titleText, countText);
    }
    // For example, a layout that lacks tv_count but has the other three views reaches here with id
    // equal to R.id.tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
