/*
 * Connects HelpActivity's annotated fields and its onViewClicked handler to views in the layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. It gives four clickable rows a debouncing listener
 * that forwards to onViewClicked. The same view objects are kept in fields so unbind can remove
 * the listeners and drop every reference.
 */
package com.zallalix.forum.activity.Setting.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;

public class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity target;

  public View view2131364910;

  public View view2131365128;

  public View view2131365063;

  public View view2131366630;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // With no explicit source the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    // The find and cast helpers throw, naming the given field, when the id is missing or the view
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    view2131364910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view2131365128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_error, "field 'rlUploadError' and method 'onViewClicked'");
    target.rlUploadError = Utils.castView(view, R.id.rl_upload_error, "field 'rlUploadError'", RelativeLayout.class);
    view2131365063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbNetwork = Utils.findRequiredViewAsType(source, R.id.tb_network, "field 'tbNetwork'", ToggleButton.class);
    // The share row has no field on the target, only the click handler, so this binding alone
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.rl_share_error, "method 'onViewClicked'");
    view2131366630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind fails fast instead of clearing twice; target is nulled first so that check
    // holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlFinish = null;
    target.tvSetting = null;
    target.rlUploadError = null;
    target.tbNetwork = null;

    // Listeners are removed because each one refers to the target, which would keep the activity
    // reachable from its views.
    view2131364910.setOnClickListener(null);
    view2131364910 = null;
    view2131365128.setOnClickListener(null);
    view2131365128 = null;
    view2131365063.setOnClickListener(null);
    view2131365063 = null;
    view2131366630.setOnClickListener(null);
    view2131366630 = null;
  }
}
