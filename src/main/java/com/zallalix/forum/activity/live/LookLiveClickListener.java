/*
 * Click listener that hands every clicked view to LookLiveActivity$initView$2.handleClick; its
 * int-argument constructor ignores the value.
 */
package com.zallalix.forum.activity.live;

import android.view.View;

public final class LookLiveClickListener implements View.OnClickListener {
  public LookLiveClickListener() {}

  @Override
  public final void onClick(View view) {
    LookLiveActivity$initView$2.handleClick(view);
  }

  public LookLiveClickListener(int i) {}
}
