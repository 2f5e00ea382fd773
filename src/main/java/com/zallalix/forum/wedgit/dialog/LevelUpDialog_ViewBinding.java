/*
 * Binds and clears the four view fields of LevelUpDialog. The constructor finds each id in the
 * source view, which by default is the dialog window's decor view, and assigns it to the matching
 * field. It fails if a view is missing or has the wrong type. unbind nulls every field and may run
 * only once.
 */
package com.zallalix.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

/**
 * 等级升级弹窗
 */
public class LevelUpDialog_ViewBinding implements Unbinder {
  public LevelUpDialog target;

  @UiThread
  public LevelUpDialog_ViewBinding(LevelUpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelUpDialog_ViewBinding(LevelUpDialog target, View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelUpDialog target = this.target;
    // target is set to null below, so a second unbind throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel = null;
    target.tvRank = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
