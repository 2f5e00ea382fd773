/*
 * Fills each view field of RadarActivity from its layout id, and on unbind sets those same fields
 * back to null.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.RadarView.RadarView;

public class RadarActivity_ViewBinding implements Unbinder {
  private RadarActivity target;

  @UiThread
  public RadarActivity_ViewBinding(RadarActivity target) {
    // The window's decor view is used as the search root, so setContentView must run first, as
    // init does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarActivity_ViewBinding(RadarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.radarView = Utils.findRequiredViewAsType(source,  R.id.radarView, "field 'radarView'", RadarView.class);
    target.rlDeleteLoacation = Utils.findRequiredViewAsType(source,  R.id.rl_delete_location, "field 'rlDeleteLoacation'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source,  R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source,  R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    target.tvViewNext = Utils.findRequiredViewAsType(source,  R.id.tv_view_next, "field 'tvViewNext'", TextView.class);
    target.tvViewDynamic = Utils.findRequiredViewAsType(source,  R.id.tv_view_dynamic, "field 'tvViewDynamic'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source,  R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source,  R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source,  R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarActivity target = this.target;
    // A second unbind throws. Clearing target first releases the binding's reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields sees null, which is why rlBottom is
    // checked before use.
    target.radarView = null;
    target.rlDeleteLoacation = null;
    target.tvTitle = null;
    target.tvViewAll = null;
    target.tvViewNext = null;
    target.tvViewDynamic = null;
    target.btnFinish = null;
    target.rlBottom = null;
    target.toolbar = null;
  }
}
