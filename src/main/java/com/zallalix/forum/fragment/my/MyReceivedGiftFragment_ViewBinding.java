/*
 * Binds the ten view fields of MyReceivedGiftFragment from its inflated root view, and clears them
 * again. The constructor looks up each id in source with Utils.findRequiredViewAsType and assigns
 * the view to the matching target field. unbind sets the same fields back to null and then forgets
 * the target.
 */
package com.zallalix.forum.fragment.my;

import android.view.View;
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

public class MyReceivedGiftFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null value marks the bindings as cleared.
   */
  public MyReceivedGiftFragment target;

  @UiThread
  public MyReceivedGiftFragment_ViewBinding(MyReceivedGiftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has a different
    // type. The string names the field in that error.
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_alone_num = Utils.findRequiredViewAsType(source, R.id.tv_alone_num, "field 'tv_alone_num'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_text = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
    target.ll_alone_num = Utils.findRequiredViewAsType(source, R.id.ll_alone_num, "field 'll_alone_num'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReceivedGiftFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null stops the fragment from holding views after unbinding.
    target.rv_content = null;
    target.srf_refresh = null;
    target.rl_layout = null;
    target.tv_alone_num = null;
    target.tv_all_num = null;
    target.tv_money = null;
    target.tv_money_text = null;
    target.tv_gold = null;
    target.tv_gold_text = null;
    target.ll_alone_num = null;
  }
}
