/*
 * Looks up the views of NewPhotoActivity by resource id and stores them in the activity's fields,
 * then sets those fields back to null in unbind. A binding is made once per activity instance, and
 * unbind may run only once on it.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class NewPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here marks the bindings as already
   * cleared.
   */
  public NewPhotoActivity target;

  @UiThread
  public NewPhotoActivity_ViewBinding(NewPhotoActivity target) {
    // Searches from the window's decor view so any view in the activity's layout can be found,
    // which needs the content view set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhotoActivity_ViewBinding(NewPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given class;
    // the quoted field text is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_yulan = Utils.findRequiredViewAsType(source, R.id.tv_yulan, "field 'tv_yulan'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_orginal_pic = Utils.findRequiredViewAsType(source, R.id.ll_orginal_pic, "field 'll_orginal_pic'", LinearLayout.class);
    target.iv_show_orginal = Utils.findRequiredViewAsType(source, R.id.iv_show_orginal, "field 'iv_show_orginal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference first so the fields can still be cleared after this.target is nulled.
    NewPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they are not kept after unbinding.
    target.toolbar = null;
    target.btn_commit = null;
    target.rl_finish = null;
    target.tv_yulan = null;
    target.tv_title = null;
    target.ll_orginal_pic = null;
    target.iv_show_orginal = null;
  }
}
