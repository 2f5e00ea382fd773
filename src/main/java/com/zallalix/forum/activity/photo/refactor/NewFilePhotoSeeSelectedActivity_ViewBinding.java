/*
 * Connects the photo-preview activity's view fields to the views with matching ids in its layout,
 * and clears them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Both run on the UI thread. After construction every
 * listed field is set. unbind then sets each field to null, and it may run only once.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MultiTouchViewPager;
import com.cyrofen.qfui.rlayout.RTextView;

public class NewFilePhotoSeeSelectedActivity_ViewBinding implements Unbinder {
  public NewFilePhotoSeeSelectedActivity target;

  @UiThread
  public NewFilePhotoSeeSelectedActivity_ViewBinding(NewFilePhotoSeeSelectedActivity target) {
    // The activity's content view must already be set before this runs, because otherwise the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFilePhotoSeeSelectedActivity_ViewBinding(NewFilePhotoSeeSelectedActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, if the id is missing from the
    // source tree or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    target.tv_current_select = Utils.findRequiredViewAsType(source, R.id.tv_current_select, "field 'tv_current_select'", TextView.class);
    target.rel_select = Utils.findRequiredViewAsType(source, R.id.rel_select, "field 'rel_select'", RelativeLayout.class);
    target.cb_seclect = Utils.findRequiredViewAsType(source, R.id.cb_seclect, "field 'cb_seclect'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_orginal_pic = Utils.findRequiredViewAsType(source, R.id.ll_orginal_pic, "field 'll_orginal_pic'", LinearLayout.class);
    target.iv_show_orginal = Utils.findRequiredViewAsType(source, R.id.iv_show_orginal, "field 'iv_show_orginal'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", RTextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFilePhotoSeeSelectedActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call to unbind is rejected by the
    // check above.
    this.target = null;

    // Setting the fields to null drops the activity's references to these views, so they can be
    // released together with the layout.
    target.toolbar = null;
    target.rl_finish = null;
    target.btn_commit = null;
    target.viewpager = null;
    target.tv_current_select = null;
    target.rel_select = null;
    target.cb_seclect = null;
    target.recyclerView = null;
    target.ll_bottom = null;
    target.ll_orginal_pic = null;
    target.iv_show_orginal = null;
    target.tv_edit = null;
    target.tv_select = null;
    target.rl_select = null;
  }
}
