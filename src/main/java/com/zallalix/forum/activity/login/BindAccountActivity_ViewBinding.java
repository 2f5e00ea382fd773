/*
 * Looks up the eight views of the bind-account layout under a root view and writes them directly
 * into BindAccountActivity's fields, which it can reach because both classes share a package. It
 * attaches no listeners, because the activity wires its own clicks. unbind nulls every field once
 * and throws on a second call.
 */
package com.zallalix.forum.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class BindAccountActivity_ViewBinding implements Unbinder {
  public BindAccountActivity target;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity activity) {
    // The decor view is the lookup root, so every id below must be in the activity's view
    // hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;
    target.v_edit_username = Utils.findRequiredView(source, R.id.v_edit_username, "field 'v_edit_username'");
    target.v_edit_password = Utils.findRequiredView(source, R.id.v_edit_password, "field 'v_edit_password'");
    // findRequiredViewAsType both requires the id and casts the view to the given class, so a
    // layout that swaps a widget type fails here rather than at first use.
    target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity bindAccountActivity = this.target;
    if (bindAccountActivity != null) {
      this.target = null;
      bindAccountActivity.v_edit_username = null;
      bindAccountActivity.v_edit_password = null;
      bindAccountActivity.edit_username = null;
      bindAccountActivity.edit_password = null;
      bindAccountActivity.btn_login = null;
      bindAccountActivity.tv_forget = null;
      bindAccountActivity.btn_finish = null;
      bindAccountActivity.toolbar = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
