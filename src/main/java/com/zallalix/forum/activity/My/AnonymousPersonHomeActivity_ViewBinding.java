/*
 * Connects AnonymousPersonHomeActivity to its layout. The constructor looks up each required view
 * by resource id and stores it in the matching field of the target, then routes taps on the finish
 * and share views to target.onClick. unbind later sets those fields back to null. The binding
 * holds the target until unbind, which can succeed only once, because a second call finds target
 * null and throws. Every lookup fails at once if its id is absent, and the error message names the
 * field it was meant for.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.PagerSlidingTabStrip;

/**
 * The views ButterKnife binds on AnonymousPersonHomeActivity (its @BindView fields) and the taps its @OnClick methods take.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, so null marks a binding that
   * has already been released.
   */
  public AnonymousPersonHomeActivity target;

  /**
   * Binds against the window's decor view, so any id in the activity's content layout can be found
   * from there.
   */
  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
    this.target = target;

    // Each lookup passes a description such as "field 'x'", which the library puts in its error if
    // the view is missing or has another type.
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    // The id and the field names differ in these two lookups: view_active_company fills ll_sayhi
    // and space_company fills topSpace. Search by id, not by field name, when changing the layout.
    target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    // One local is reused for every click target. The views looked up here are wanted only for
    // their listener and are kept in no field.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once. Both listeners call the same
    // target.onClick with the tapped view, so that method receives taps from rl_finish and from
    // rl_share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_share was already stored in a field above; it is looked up again here only to attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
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
    // Copied to a local first so that this.target can be nulled before the fields are cleared.
    AnonymousPersonHomeActivity target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be collected while the activity object still lives.
    // The click listeners stay on the views and still capture the activity.
    target.flShopContainer = null;
    target.icon_more = null;
    target.scrollableLayout = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.cl_root = null;
    target.rv_header = null;
    target.ll_blacklist = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.divider_bottom = null;
    target.rl_share = null;
    target.ll_sayhi = null;
    target.topSpace = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.icon_arrow_left = null;
    target.rl_title = null;
  }
}
