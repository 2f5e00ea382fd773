/*
 * Finds the pager, counter text and image view that PhotoSeeAndSaveChatActivity declares with
 * @BindView and stores them in its fields, throwing if a view is missing or has the wrong type;
 * unbind clears them.
 */
package com.zallalix.forum.activity.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MultiTouchViewPager;

public class PhotoSeeAndSaveChatActivity_ViewBinding implements Unbinder {
  public PhotoSeeAndSaveChatActivity target;

  @UiThread
  public PhotoSeeAndSaveChatActivity_ViewBinding(PhotoSeeAndSaveChatActivity target) {
    // Searches for the views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSeeAndSaveChatActivity_ViewBinding(PhotoSeeAndSaveChatActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target on the first call makes a repeated unbind throw.
    PhotoSeeAndSaveChatActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewpager = null;
    target.tv_num = null;
    target.imageView = null;
  }
}
