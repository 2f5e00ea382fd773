/*
 * Wires four views from the photo-editing activity's layout into that activity's fields, and
 * clears them again. The one-argument constructor passes the window's decor view to the
 * two-argument one as the search root. Each field is then filled by a required, typed lookup that
 * fails if the id is missing or the view has another class. Call unbind only once after
 * construction.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class NewPublishEditPhotoActivity_ViewBinding implements Unbinder {
  public NewPublishEditPhotoActivity target;

  @UiThread
  public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target, View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before clearing, so a second unbind throws instead
    // of repeating.
    NewPublishEditPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
    target.rlBack = null;
    target.imvBack = null;
    target.imvNextStep = null;
  }
}
