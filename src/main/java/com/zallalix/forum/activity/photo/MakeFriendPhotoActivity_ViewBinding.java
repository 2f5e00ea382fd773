/*
 * Connects MakeFriendPhotoActivity to its layout. The constructor looks up the grid into
 * target.rv_content and wires the close control to call target.onClick; unbind reverses both.
 */
package com.zallalix.forum.activity.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class MakeFriendPhotoActivity_ViewBinding implements Unbinder {
  public MakeFriendPhotoActivity target;

  public View rlFinishView;

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(MakeFriendPhotoActivity target) {
    // Searches the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeFriendPhotoActivity_ViewBinding(final MakeFriendPhotoActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    // Debouncing drops a second tap that arrives right after the first.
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
    MakeFriendPhotoActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;

    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
