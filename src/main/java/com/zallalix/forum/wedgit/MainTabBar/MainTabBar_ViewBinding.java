/*
 * Connects the fields of a MainTabBar to views in its layout, using ButterKnife. The constructor
 * looks up each view by id under the source view and stores it in the matching field;
 * ButterKnife's lookup throws if a view is missing or has another type. unbind sets every field
 * back to null and may run once per binding; a second call throws.
 */
package com.zallalix.forum.wedgit.MainTabBar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.doubleclick.DoubleTapImageView;
import com.zallalix.forum.wedgit.doubleclick.DoubleTapTextView;
import com.cyrofen.base.wedgit.AutoTextView;
import com.samluys.tablib.MsgView;

import butterknife.internal.Utils;

public class MainTabBar_ViewBinding implements Unbinder {
  /**
   * Holds the bound bar until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private MainTabBar target;

  @UiThread
  public MainTabBar_ViewBinding(MainTabBar target) {
    // Uses the bar itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public MainTabBar_ViewBinding(MainTabBar target, View source) {
    this.target = target;

    // The quoted field description appears in the exception raised when the view is absent or has
    // the wrong type.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.imvLeft = Utils.findRequiredViewAsType(source, R.id.imv_left, "field 'imvLeft'", ImageView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", ImageView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.imvCenterLogo = Utils.findRequiredViewAsType(source, R.id.imv_center_logo, "field 'imvCenterLogo'", DoubleTapImageView.class);
    target.tvCenterLogo = Utils.findRequiredViewAsType(source, R.id.tv_center_logo, "field 'tvCenterLogo'", DoubleTapTextView.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The right-hand button row built by MainTabBarRightView.
    target.rightView = Utils.findRequiredViewAsType(source, R.id.rightView, "field 'rightView'", MainTabBarRightView.class);
    target.flCenter = Utils.findRequiredViewAsType(source, R.id.fl_center, "field 'flCenter'", FrameLayout.class);
    target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
    target.lmsgLayout = Utils.findRequiredViewAsType(source, R.id.llayout_msg, "field 'lmsgLayout'", FrameLayout.class);
    target.msgView = Utils.findRequiredViewAsType(source, R.id.ltv_msg, "field 'msgView'", MsgView.class);
    target.llRollingSearch = Utils.findRequiredViewAsType(source, R.id.ll_rolling_search, "field 'llRollingSearch'", LinearLayout.class);
    target.atRollingSearch = Utils.findRequiredViewAsType(source, R.id.at_rolling_search, "field 'atRollingSearch'", AutoTextView.class);
    target.tvRollingHint = Utils.findRequiredViewAsType(source, R.id.tv_rolling_hint, "field 'tvRollingHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabBar target = this.target;
    // Checked before anything is cleared, so a second unbind fails without touching the bar.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the bar stop holding these views once it is unbound.
    target.clRoot = null;
    target.imvLeft = null;
    target.sdvAvatar = null;
    target.flLeft = null;
    target.imvCenterLogo = null;
    target.tvCenterLogo = null;
    target.rlFinish = null;
    target.tvSearch = null;
    target.rightView = null;
    target.flCenter = null;
    target.imvFinish = null;
    target.lmsgLayout = null;
    target.msgView = null;
    target.llRollingSearch = null;
    target.atRollingSearch = null;
    target.tvRollingHint = null;
  }
}
