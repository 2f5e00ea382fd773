/*
 * Assigns five fields of PersonBgChangeActivity (the pager, the two action layouts, the title text
 * and the toolbar) from views in its layout. No click listeners are set here, since the activity
 * wires its own clicks in initView. The one-argument constructor searches the window's decor view,
 * and unbind clears all five fields once, throwing on a second call.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class PersonBgChangeActivity_ViewBinding implements Unbinder {
  public PersonBgChangeActivity target;

  @UiThread
  public PersonBgChangeActivity_ViewBinding(PersonBgChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonBgChangeActivity_ViewBinding(PersonBgChangeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.rl_change = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rl_change'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonBgChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.viewPager = null;
    target.rl_finish = null;
    target.rl_change = null;
    target.tv_title = null;
    target.toolbar = null;
  }
}
