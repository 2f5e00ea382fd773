/*
 * Connects SignatureActivity's views after inflation: it looks up edit_signature and btn_save into
 * the activity's fields and gives both btn_save and rl_finish a debouncing click listener that
 * calls activity.onClick. It keeps the clicked views so unbind can detach their listeners and
 * clear the activity's fields. unbind may run once per binding.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  public SignatureActivity target;

  public View saveButtonView;

  public View finishView;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity activity) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity activity, View source) {
    this.target = activity;

    activity.edit_signature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'edit_signature'", EditText.class);
    View view;
    // btn_save is both a bound field and a click source, and the same view is kept in
    // saveButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    activity.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // rl_finish only gets a click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_signature = null;
    target.btn_save = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
