/*
 * Binds PersonBgActivity's recyclerView and toolbar fields to views in its layout and routes
 * clicks on rl_finish to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the lookup root, and unbind reverses every binding.
 */
package com.zallalix.forum.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class PersonBgActivity_ViewBinding implements Unbinder {
  public PersonBgActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  public View finishView;

  @UiThread
  public PersonBgActivity_ViewBinding(PersonBgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonBgActivity_ViewBinding(final PersonBgActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing from the layout or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonBgActivity target = this.target;
    // A second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
