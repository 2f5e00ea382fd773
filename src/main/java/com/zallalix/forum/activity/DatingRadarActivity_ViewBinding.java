/*
 * Binds the views of DatingRadarActivity's layout to the activity's fields, and later clears them.
 * A constructor looks up each id under a root view, casts the view to the field's type and assigns
 * it. unbind nulls every field it set and drops the activity, so binding must come first and
 * unbind can run only once.
 */
package com.zallalix.forum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.RadarView.RadarView;

public class DatingRadarActivity_ViewBinding implements Unbinder {
  public DatingRadarActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public DatingRadarActivity_ViewBinding(DatingRadarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife throws if the id is not found under source or the view is
   * not of the given class, and names the quoted field in the message.
   */
  @UiThread
  public DatingRadarActivity_ViewBinding(DatingRadarActivity target, View source) {
    this.target = target;

    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
    target.rlDeleteLoacation = Utils.findRequiredViewAsType(source, R.id.rl_delete_location, "field 'rlDeleteLoacation'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", LinearLayout.class);
    target.tvViewNext = Utils.findRequiredViewAsType(source, R.id.tv_view_next, "field 'tvViewNext'", LinearLayout.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewGril = Utils.findRequiredViewAsType(source, R.id.ll_view_gril, "field 'viewGril'", LinearLayout.class);
    target.viewBoy = Utils.findRequiredViewAsType(source, R.id.ll_view_boy, "field 'viewBoy'", LinearLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_view_all, "field 'ivAll'", ImageView.class);
    target.ivGril = Utils.findRequiredViewAsType(source, R.id.iv_view_gril, "field 'ivGril'", ImageView.class);
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_view_boy, "field 'ivBoy'", ImageView.class);
  }

  /**
   * Copying target to a local and nulling the field before clearing makes a second call throw
   * "Bindings already cleared." instead of touching the activity again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DatingRadarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code on the activity that reads these fields gets null rather than a view from
    // the released layout.
    target.radarView = null;
    target.rlDeleteLoacation = null;
    target.tvTitle = null;
    target.tvViewAll = null;
    target.tvViewNext = null;
    target.btnFinish = null;
    target.rlBottom = null;
    target.toolbar = null;
    target.viewGril = null;
    target.viewBoy = null;
    target.ivAll = null;
    target.ivGril = null;
    target.ivBoy = null;
  }
}
