/*
 * Binds a RankListActivity to its layout. The constructor looks up each required view by resource
 * id, casts it to the expected type and stores it in an activity field. It then attaches click
 * listeners to the three rank entries, and each listener forwards to the activity's onClick. It
 * keeps its own references to those three views so that unbind can detach their listeners. Unbind
 * clears the activity's view fields and may succeed only once per binding.
 */
package com.zallalix.forum.activity.Forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.CustomScrollView;
import com.cyrofen.base.wedgit.CustomRecyclerView;

public class RankListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. Unbind sets it to null, and that is how a repeated unbind
   * call is detected.
   */
  public RankListActivity target;

  /**
   * This and the two fields below are kept only so that unbind can remove the listeners that were
   * set on these views.
   */
  public View llNo2View;

  public View llNo3View;

  public View flNo1View;

  @UiThread
  public RankListActivity_ViewBinding(RankListActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // before this runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has another type. The
    // quoted field name is only used to describe the failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
    target.rv_rank_content = Utils.findRequiredViewAsType(source, R.id.rv_rank_content, "field 'rv_rank_content'", CustomRecyclerView.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", CustomScrollView.class);
    target.ivNo1 = Utils.findRequiredViewAsType(source, R.id.iv_no1, "field 'ivNo1'", ImageView.class);
    target.ivNo2 = Utils.findRequiredViewAsType(source, R.id.iv_no2, "field 'ivNo2'", ImageView.class);
    target.ivNo3 = Utils.findRequiredViewAsType(source, R.id.iv_no3, "field 'ivNo3'", ImageView.class);
    target.tv_no2_title = Utils.findRequiredViewAsType(source, R.id.tv_no2_title, "field 'tv_no2_title'", TextView.class);
    target.tv_no1_title = Utils.findRequiredViewAsType(source, R.id.tv_no1_title, "field 'tv_no1_title'", TextView.class);
    target.tv_no3_title = Utils.findRequiredViewAsType(source, R.id.tv_no3_title, "field 'tv_no3_title'", TextView.class);
    target.tv_no2_follow = Utils.findRequiredViewAsType(source, R.id.tv_no2_follow, "field 'tv_no2_follow'", TextView.class);
    target.tv_no1_follow = Utils.findRequiredViewAsType(source, R.id.tv_no1_follow, "field 'tv_no1_follow'", TextView.class);
    target.tv_no3_follow = Utils.findRequiredViewAsType(source, R.id.tv_no3_follow, "field 'tv_no3_follow'", TextView.class);
    target.ll_no_reward = Utils.findRequiredViewAsType(source, R.id.ll_no_reward, "field 'll_no_reward'", LinearLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.fl_user_head2 = Utils.findRequiredViewAsType(source, R.id.fl_user_head2, "field 'fl_user_head2'", FrameLayout.class);
    // The local view is reused for each clickable entry. Only the field copy outlives the
    // constructor.
    view = Utils.findRequiredView(source, R.id.ll_no2, "method 'onClick'");
    llNo2View = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so fast double taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick and pass the clicked view, which is the only
        // thing that tells the entries apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no3, "method 'onClick'");
    llNo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_no1, "method 'onClick'");
    flNo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so that the field can be cleared before the activity's
    // views are reset.
    RankListActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so that it stops holding the views once the
    // binding is cleared.
    target.toolbar = null;
    target.srf_refresh = null;
    target.rv_rank_content = null;
    target.sv_content = null;
    target.ivNo1 = null;
    target.ivNo2 = null;
    target.ivNo3 = null;
    target.tv_no2_title = null;
    target.tv_no1_title = null;
    target.tv_no3_title = null;
    target.tv_no2_follow = null;
    target.tv_no1_follow = null;
    target.tv_no3_follow = null;
    target.ll_no_reward = null;
    target.rl_finish = null;
    target.ivImage = null;
    target.tv_reward = null;
    target.fl_user_head2 = null;

    // Each anonymous listener captures target. Removing the listeners drops that reference from
    // the views, and the field is then cleared.
    llNo2View.setOnClickListener(null);
    llNo2View = null;
    llNo3View.setOnClickListener(null);
    llNo3View = null;
    flNo1View.setOnClickListener(null);
    flNo1View = null;
  }
}
