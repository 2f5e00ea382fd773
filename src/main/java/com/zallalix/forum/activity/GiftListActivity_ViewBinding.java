/*
 * Binds the views of GiftListActivity's layout to its package-visible fields, and later clears
 * them. A constructor looks up each id under a root view, checks the view's type and assigns it.
 * unbind nulls every field it set, so it must follow binding and can run only once.
 */
package com.zallalix.forum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class GiftListActivity_ViewBinding implements Unbinder {
  public GiftListActivity target;

  /**
   * The decor view is the lookup root, so GiftListActivity has to call setContentView before
   * binding, as its init does.
   */
  @UiThread
  public GiftListActivity_ViewBinding(GiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent under source or has a different view class,
   * naming the quoted field in the error.
   */
  @UiThread
  public GiftListActivity_ViewBinding(GiftListActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rv_gift'", RecyclerView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_go_support = Utils.findRequiredViewAsType(source, R.id.ll_go_support, "field 'll_go_support'", LinearLayout.class);
    target.imv_vip = Utils.findRequiredViewAsType(source, R.id.imv_vip, "field 'imv_vip'", ImageView.class);
    target.tv_nologin_text = Utils.findRequiredViewAsType(source, R.id.tv_nologin_text, "field 'tv_nologin_text'", TextView.class);
  }

  /**
   * Nulling target before clearing the fields makes a repeated call fail with "Bindings already
   * cleared." rather than clear the fields a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled here, so code that runs after unbind and reads them gets
    // null.
    target.rv_content = null;
    target.rv_gift = null;
    target.rl_finish = null;
    target.srf_refresh = null;
    target.tv_num = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_content = null;
    target.ll_go_support = null;
    target.imv_vip = null;
    target.tv_nologin_text = null;
  }
}
