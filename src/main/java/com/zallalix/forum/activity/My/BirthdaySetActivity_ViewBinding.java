/*
 * Wires BirthdaySetActivity's bound fields to views in its layout and sends clicks on the finish
 * row, the save text and the birthday row to its onClick. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set. Each required lookup fails
 * with an exception if the id is missing or the view has another type. unbind clears the fields
 * and listeners and may run only once.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ToggleButton;
import com.cyrofen.base.wedgit.date.CustomDatePicker;

public class BirthdaySetActivity_ViewBinding implements Unbinder {
  public BirthdaySetActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  public View finishView;

  public View saveView;

  public View birthdayView;

  @UiThread
  public BirthdaySetActivity_ViewBinding(BirthdaySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdaySetActivity_ViewBinding(final BirthdaySetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_finish_birthday, "field 'rl_finnish' and method 'onClick'");
    target.rl_finnish = Utils.castView(view, R.id.rl_finish_birthday, "field 'rl_finnish'", RelativeLayout.class);
    finishView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to onClick,
    // where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_birthday, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save_birthday, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toggle, the two labels and the date picker are bound without click handlers; the
    // activity attaches its own listeners to them.
    target.tbBaomi = Utils.findRequiredViewAsType(source, R.id.tb_baomi_birthday, "field 'tbBaomi'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo_birthday, "field 'tvXingzuo'", TextView.class);
    target.datePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'datePickerView'", CustomDatePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdaySetActivity target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finnish = null;
    target.tvSave = null;
    target.tbBaomi = null;
    target.rlBirthday = null;
    target.tvBirthday = null;
    target.tvXingzuo = null;
    target.datePickerView = null;

    // Listeners are removed through the stored views, because the target's matching fields were
    // nulled just above.
    finishView.setOnClickListener(null);
    finishView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
  }
}
