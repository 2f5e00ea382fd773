/*
 * Connects an ApplyAddGroupActivity to its layout. The constructor looks up five views by id,
 * stores them in the activity's fields, and sends clicks on the back and commit views to the
 * activity's one onClick method. The two clickable views are also kept in this object so that
 * unbind can remove their listeners. unbind clears every reference, and it may run only once per
 * binding object.
 */
package com.zallalix.forum.activity.Chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class ApplyAddGroupActivity_ViewBinding implements Unbinder {
  public ApplyAddGroupActivity target;

  public View viewBtnBack;

  public View viewBtnCommit;

  @UiThread
  public ApplyAddGroupActivity_ViewBinding(ApplyAddGroupActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAddGroupActivity_ViewBinding(final ApplyAddGroupActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same View is first stored as a field, then kept here for unbinding, then given a
    // listener, so a single lookup serves all three uses.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    viewBtnBack = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // back or commit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", VariableStateButton.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAddGroupActivity target = this.target;
    // target also acts as the bound flag: null means unbind has already run, and a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips = null;
    target.toolbar = null;
    target.btn_back = null;
    target.btn_commit = null;
    target.et_reason = null;

    // Listeners are detached through the views kept in this object, because the activity's own
    // fields were set to null above.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
