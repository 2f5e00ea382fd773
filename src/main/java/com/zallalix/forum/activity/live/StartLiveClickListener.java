/*
 * Click listener that hands every clicked view to StartLiveActivity$initView$2.handleClick; its
 * int-argument constructor ignores the value.
 */
package com.zallalix.forum.activity.live;

import android.view.View;

public final class StartLiveClickListener implements View.OnClickListener {
  public StartLiveClickListener() {}

  @Override
  public final void onClick(View view) {
    StartLiveActivity$initView$2.handleClick(view);
  }

  public StartLiveClickListener(int i) {}
}
