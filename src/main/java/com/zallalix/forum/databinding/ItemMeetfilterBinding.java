/*
 * Wraps the item_meetfilter layout, whose root view is itself a TextView, so there are no children
 * to look up.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalix.forum.R;

public final class ItemMeetfilterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  /**
   * rootView and text receive the same object when built through bind.
   */
  public ItemMeetfilterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meetfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetfilterBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for child lookups; with a null root it throws and names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so it is cast twice to the same TextView rather than searched; a
    // root that is not a TextView throws ClassCastException.
    TextView text = (TextView) rootView;
    return new ItemMeetfilterBinding((TextView) rootView, text);
  }
}
