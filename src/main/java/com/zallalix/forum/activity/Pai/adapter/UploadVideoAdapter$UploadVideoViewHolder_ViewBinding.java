/*
 * Binds the five views of an upload-video row to the holder's fields by resource ID when it is
 * constructed, and clears them in unbind. Each lookup must find a view of the given class, or
 * binding fails at once. unbind may be called only once, since it drops its target.
 */
package com.zallalix.forum.activity.Pai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class UploadVideoAdapter$UploadVideoViewHolder_ViewBinding implements Unbinder {
  public UploadVideoAdapter.UploadVideoViewHolder target;

  @UiThread
  public UploadVideoAdapter$UploadVideoViewHolder_ViewBinding(
      UploadVideoAdapter.UploadVideoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has the wrong class. The quoted field
    // name appears in the error message.
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVideoAdapter.UploadVideoViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvCover = null;
    target.tvDuration = null;
    target.tvState = null;
    target.tvSize = null;
    target.progressbar = null;
  }
}
