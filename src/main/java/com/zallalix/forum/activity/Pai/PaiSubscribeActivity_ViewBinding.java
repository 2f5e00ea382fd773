/*
 * Binds PaiSubscribeActivity's toolbar, title, tab strip, pager and close icon to its fields
 * through ButterKnife's Unbinder, and sets them back to null on unbind. Each required lookup fails
 * with an exception that names the field when the id is missing or the view has another type.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;

public class PaiSubscribeActivity_ViewBinding implements Unbinder {
  public PaiSubscribeActivity target;

  @UiThread
  public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity target) {
    // Views are searched from the window's decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiSubscribeActivity_ViewBinding(PaiSubscribeActivity target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.subscribe_tabLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_tabLayout, "field 'subscribe_tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind reaches the check above and throws
    // instead of passing silently.
    this.target = null;

    target.tool_bar = null;
    target.tvTitle = null;
    target.subscribe_tabLayout = null;
    target.viewpager = null;
    target.iv_finish = null;
  }
}
