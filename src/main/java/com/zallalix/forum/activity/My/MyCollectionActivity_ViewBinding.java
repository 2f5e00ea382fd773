/*
 * Finds the close button, the title and the three tab labels by id inside the root view and writes
 * them into the activity's package-visible fields; unbind sets them back to null. Each lookup
 * throws if the id is missing from the layout or the view has another type, so the layout must
 * contain all five.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  public MyCollectionActivity activity;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity activity, View source) {
    this.activity = activity;
    activity.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    activity.collTitle = Utils.findRequiredViewAsType(source, R.id.coll_title, "field 'collTitle'", TextView.class);
    activity.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    activity.tvFolder = Utils.findRequiredViewAsType(source, R.id.tv_folder, "field 'tvFolder'", TextView.class);
    activity.tvNewCollect = Utils.findRequiredViewAsType(source, R.id.tv_new_collect, "field 'tvNewCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity activity = this.activity;
    // The activity reference is cleared on the first unbind, so calling unbind twice throws
    // instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rl_finish = null;
    activity.collTitle = null;
    activity.tvAll = null;
    activity.tvFolder = null;
    activity.tvNewCollect = null;

  }
}
