/*
 * Connects NewCropImageActivity to its layout. The constructor looks up the clip view into
 * target.mClipImageLayout and wires both the OK and close controls to target.onClick, which tells
 * them apart by view id. unbind clears the field and both listeners.
 */
package com.zallalix.forum.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.view.ClipImageLayout;

public class NewCropImageActivity_ViewBinding implements Unbinder {
  public NewCropImageActivity target;

  public View btnOkView;

  public View rlFinishView;

  @UiThread
  public NewCropImageActivity_ViewBinding(NewCropImageActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCropImageActivity_ViewBinding(final NewCropImageActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view is not a
    // ClipImageLayout.
    target.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    // Both controls share one debounced listener type, so a quick double tap triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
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
    NewCropImageActivity target = this.target;
    // A second unbind throws, because target was cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClipImageLayout = null;

    // Removing the listeners stops taps that arrive after unbind from reaching the released
    // activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
