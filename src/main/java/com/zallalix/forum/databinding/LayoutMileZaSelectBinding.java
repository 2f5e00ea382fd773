/*
 * Wraps the views of the layout_classify_info_select layout, whose root is a RelativeLayout, in
 * typed, non-null final fields. Both inflate methods go through bind, which checks four required
 * children by id in a fixed order. It either builds the instance or throws naming the first child
 * that is absent.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class LayoutMileZaSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Same RelativeLayout as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout selectContainer;

  @NonNull
  public final TextView notNullHint;

  @NonNull
  public final TextView selectLabel;

  @NonNull
  public final TextView selectContent;

  public LayoutMileZaSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout nameLayout, @NonNull RelativeLayout selectContainer,
      @NonNull TextView notNullHint, @NonNull TextView selectLabel,
      @NonNull TextView selectContent) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.selectContainer = selectContainer;
    this.notNullHint = notNullHint;
    this.selectLabel = selectLabel;
    this.selectContent = selectContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMileZaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMileZaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here by addView rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_classify_info_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMileZaSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // This cast comes after the ll_name lookup, so a missing ll_name is reported before a root
      // of the wrong type raises ClassCastException.
      RelativeLayout selectContainer = (RelativeLayout) rootView;

      id = R.id.tv_not_null;
      TextView notNullHint = ViewBindings.findChildViewById(rootView, id);
      if (notNullHint == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      TextView selectContent = ViewBindings.findChildViewById(rootView, id);
      if (selectContent == null) {
        break missingId;
      }

      // rootView is cast again and passed as both the root and selectContainer.
      return new LayoutMileZaSelectBinding((RelativeLayout) rootView, nameLayout,
          selectContainer, notNullHint, selectLabel, selectContent);
    }
    // id names the lookup that broke out: with ll_name and tv_not_null present but tv_select
    // absent, the message gives tv_select's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
