/*
 * Finds the preview screen's views in a NewPreviewPhotoActivity by resource id and assigns them to
 * its fields, then sets them to null on unbind. Construction fills all thirteen fields at once,
 * and unbind then clears the same thirteen. A second unbind on the same instance throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.MultiTouchViewPager;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.recyclerview_drag.DragRecyclerView;

public class NewPreviewPhotoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by the first unbind, which is how a
   * repeated call is detected.
   */
  public NewPreviewPhotoActivity target;

  @UiThread
  public NewPreviewPhotoActivity_ViewBinding(NewPreviewPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPreviewPhotoActivity_ViewBinding(NewPreviewPhotoActivity target, View source) {
    // The target is stored before the lookups, but if any lookup throws, construction fails and
    // the fields assigned so far stay set.
    this.target = target;

    // In this layout the toolbar id resolves to a RelativeLayout, so the activity's field must
    // accept that class or the lookup's type check fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    // Custom widget classes are looked up the same way, and the view declared in the layout must
    // be an instance of the named class.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    target.tv_current_select = Utils.findRequiredViewAsType(source, R.id.tv_current_select, "field 'tv_current_select'", TextView.class);
    target.rel_select = Utils.findRequiredViewAsType(source, R.id.rel_select, "field 'rel_select'", RelativeLayout.class);
    target.cb_seclect = Utils.findRequiredViewAsType(source, R.id.cb_seclect, "field 'cb_seclect'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DragRecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_orginal_pic = Utils.findRequiredViewAsType(source, R.id.ll_orginal_pic, "field 'll_orginal_pic'", LinearLayout.class);
    target.iv_show_orginal = Utils.findRequiredViewAsType(source, R.id.iv_show_orginal, "field 'iv_show_orginal'", ImageView.class);
    // Each call throws with the quoted field name in its message when the id is absent from the
    // tree.
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", RTextView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPreviewPhotoActivity target = this.target;
    // Stops a repeated unbind with an exception instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity holds no view references after
    // this.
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
  }
}
