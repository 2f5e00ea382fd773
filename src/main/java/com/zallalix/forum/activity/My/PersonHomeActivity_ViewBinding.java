/*
 * Binds PersonHomeActivity's view fields to a root view and sends taps on six views to its
 * onClick(View). Each of those six views is also kept in a field of the binding, so unbind can
 * remove its listener. Five of them are also cast into typed fields on the activity; rl_finish is
 * bound for taps only. unbind nulls the activity's fields first, then detaches and forgets the six
 * tap views.
 */
package com.zallalix.forum.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Binds views and click handlers to PersonHomeActivity and clears them again in unbind.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a second unbind throw.
   */
  public PersonHomeActivity target;

  /**
   * Each of these six holds a view found in the constructor, with its listener set. unbind calls
   * setOnClickListener(null) on all six, so all must be assigned before unbind runs.
   */
  public View rl_shareClickView;
  public View iv_active_companyClickView;
  public View iv_sayhi_companyClickView;
  public View iv_gift_companyClickView;
  public View rl_finishClickView;
  public View bt_care_topClickView;

  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    // Declared before the first field lookup and reused for each view that is both a field and a
    // tap target.
    View view;
    // A required lookup throws IllegalStateException if the id is missing or of another class, so
    // a broken layout fails here and not on first use.
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
    // For views that are both field and tap target, one findRequiredView serves both. castView
    // then checks the RImageView type for the field, and the untyped view is kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_active_company, "field 'ivActive' and method 'onClick'");
    target.ivActive = Utils.castView(view, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
    iv_active_companyClickView = view;
    // Debouncing drops any further tap, here or on any other debounced view, until the posted
    // re-enable has run. So a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sayhi_company, "field 'ivSayhi' and method 'onClick'");
    target.ivSayhi = Utils.castView(view, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
    iv_sayhi_companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_company, "field 'ivGift' and method 'onClick'");
    target.ivGift = Utils.castView(view, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
    iv_gift_companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
    // rl_share follows the same pattern: one lookup, cast into a RelativeLayout field, stored as
    // rl_shareClickView, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    rl_shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
    // The follow button is cast to VariableStateButton. A view of any other class under
    // bt_care_top makes castView throw.
    view = Utils.findRequiredView(source, R.id.bt_care_top, "field 'btTopFollow' and method 'onClick'");
    target.btTopFollow = Utils.castView(view, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
    bt_care_topClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    // rl_finish gets no field on the activity; its raw view is stored only so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rl_finishClickView = view;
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
    // Copied locally so this.target can be cleared first while the fields are still nulled through
    // the copy.
    PersonHomeActivity target = this.target;
    // Raised on a second unbind, which would otherwise fail at the first listener removal on a
    // nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollableLayout = null;
    target.topSpace = null;
    target.icon_more = null;
    target.icon_arrow_left = null;
    target.activeView = null;
    target.ivActive = null;
    target.ivSayhi = null;
    target.ivGift = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.flShopContainer = null;
    target.ll_blacklist = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.rv_header = null;
    target.cl_root = null;
    target.rl_title = null;
    target.divider_bottom = null;
    target.rl_share = null;
    target.ivTopAvatar = null;
    target.btTopFollow = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;

    // Listeners are removed through the binding's own view fields, not the activity's, because
    // those were just nulled. rl_finish has only this reference.
    rl_shareClickView.setOnClickListener(null);
    rl_shareClickView = null;
    iv_active_companyClickView.setOnClickListener(null);
    iv_active_companyClickView = null;
    iv_sayhi_companyClickView.setOnClickListener(null);
    iv_sayhi_companyClickView = null;
    iv_gift_companyClickView.setOnClickListener(null);
    iv_gift_companyClickView = null;
    rl_finishClickView.setOnClickListener(null);
    rl_finishClickView = null;
    bt_care_topClickView.setOnClickListener(null);
    bt_care_topClickView = null;
  }
}
