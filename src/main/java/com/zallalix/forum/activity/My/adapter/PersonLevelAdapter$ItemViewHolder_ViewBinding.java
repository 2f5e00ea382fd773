/*
 * Finds the tag text view and the icon view of one level item by id, and nulls both on unbind.
 * Unbind clears the stored target first, so calling it twice throws.
 */
package com.zallalix.forum.activity.My.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class PersonLevelAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PersonLevelAdapter.ItemViewHolder target;

  @UiThread
  public PersonLevelAdapter$ItemViewHolder_ViewBinding(PersonLevelAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if their id is missing or the view has another type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_level_person, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_level_person, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLevelAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
