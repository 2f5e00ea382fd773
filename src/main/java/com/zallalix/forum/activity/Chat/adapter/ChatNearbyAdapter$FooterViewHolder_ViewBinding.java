/*
 * Binds the footer row's views into ChatNearbyAdapter.FooterViewHolder and clears them again on
 * unbind. The constructor looks up each id in the inflated footer view. Butter Knife's
 * Utils.findRequiredViewAsType throws if an id is absent or its view has a different type, so the
 * footer layout must contain all five ids with these types.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class ChatNearbyAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ChatNearbyAdapter.FooterViewHolder target;

  @UiThread
  public ChatNearbyAdapter$FooterViewHolder_ViewBinding(ChatNearbyAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatNearbyAdapter.FooterViewHolder target = this.target;
    // unbind may run only once per binding. The null target marks it as already cleared, so a
    // second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadmore = null;
  }
}
