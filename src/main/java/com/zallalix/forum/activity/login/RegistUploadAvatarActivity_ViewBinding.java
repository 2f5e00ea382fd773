/*
 * Binds RegistUploadAvatarActivity's views into its fields by id and sends taps on nine views to
 * the activity's single onClick. The views are looked up from the window's decor view or from a
 * root the caller passes. Every lookup is required, so a missing id or wrong view class throws
 * IllegalStateException while the binding is built. unbind nulls each bound field and clears
 * target, and a second unbind throws.
 */
package com.zallalix.forum.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.zallalix.forum.R;

/**
 * The views ButterKnife binds on RegistUploadAvatarActivity (its @BindView fields) and the taps its @OnClick methods take.
 */
public class RegistUploadAvatarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  public RegistUploadAvatarActivity target;

  @UiThread
  public RegistUploadAvatarActivity_ViewBinding(RegistUploadAvatarActivity target) {
    // The decor view is the root, so the activity must have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistUploadAvatarActivity_ViewBinding(final RegistUploadAvatarActivity target, View source) {
    this.target = target;

    // icon_avatar is filled from the id icon_avatar1. The other avatar fields match their ids.
    target.icon_avatar = Utils.findRequiredViewAsType(source, R.id.icon_avatar1, "field 'icon_avatar'", ImageView.class);
    target.icon_avatar2 = Utils.findRequiredViewAsType(source, R.id.icon_avatar2, "field 'icon_avatar2'", ImageView.class);
    target.icon_avatar3 = Utils.findRequiredViewAsType(source, R.id.icon_avatar3, "field 'icon_avatar3'", ImageView.class);
    target.icon_avatar3_twoline = Utils.findRequiredViewAsType(source, R.id.icon_avatar3_twoline, "field 'icon_avatar3_twoline'", ImageView.class);
    target.icon_avatar4 = Utils.findRequiredViewAsType(source, R.id.icon_avatar4, "field 'icon_avatar4'", ImageView.class);
    // The five *_st image views are bound as fields only and get no tap listener below.
    target.icon_avatar1_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar1_st, "field 'icon_avatar1_st'", ImageView.class);
    target.icon_avatar2_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar2_st, "field 'icon_avatar2_st'", ImageView.class);
    target.icon_avatar3_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar3_st, "field 'icon_avatar3_st'", ImageView.class);
    target.icon_avatar3_twoline_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar3_twoline_st, "field 'icon_avatar3_twoline_st'", ImageView.class);
    target.icon_avatar4_st = Utils.findRequiredViewAsType(source, R.id.icon_avatar4_st, "field 'icon_avatar4_st'", ImageView.class);
    target.rl_avatar1 = Utils.findRequiredViewAsType(source, R.id.rl_avatar1, "field 'rl_avatar1'", RelativeLayout.class);
    target.rl_avatar2 = Utils.findRequiredViewAsType(source, R.id.rl_avatar2, "field 'rl_avatar2'", RelativeLayout.class);
    target.rl_avatar3 = Utils.findRequiredViewAsType(source, R.id.rl_avatar3, "field 'rl_avatar3'", RelativeLayout.class);
    // tv_local is filled from btn_camera_regist, so the field and the tap target below are the
    // same view.
    target.tv_local = Utils.findRequiredViewAsType(source, R.id.btn_camera_regist, "field 'tv_local'", TextView.class);
    target.rl_step_over = Utils.findRequiredViewAsType(source, R.id.rl_step_over, "field 'rl_step_over'", RelativeLayout.class);
    // ll_change is filled from ll_change_regist, which also gets a listener below.
    target.ll_change = Utils.findRequiredViewAsType(source, R.id.ll_change_regist, "field 'll_change'", LinearLayout.class);
    target.ll_four_img = Utils.findRequiredViewAsType(source, R.id.ll_four_img, "field 'll_four_img'", LinearLayout.class);
    target.btn_finish_regist = Utils.findRequiredViewAsType(source, R.id.btn_finish_regist, "field 'btn_finish_regist'", VariableStateButton.class);
    // One variable is reused for all nine tap targets. All of them call the same onClick, which
    // must tell them apart by the view it receives.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_camera_regist, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_step_over, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps for the first three avatars are taken on their rl_avatar containers rather than on the
    // image views.
    view = Utils.findRequiredView(source, R.id.rl_avatar1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two-line third avatar and the fourth avatar take taps on the image views themselves,
    // unlike avatars one to three.
    view = Utils.findRequiredView(source, R.id.icon_avatar3_twoline, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_four_img is bound but gets no listener, so taps land on its children that have listeners.
    view = Utils.findRequiredView(source, R.id.ll_change_regist, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_avatar4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avatar3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_finish_regist is both a field and a tap target. Its debouncing listener keeps a double
    // tap from running onClick twice.
    view = Utils.findRequiredView(source, R.id.btn_finish_regist, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    RegistUploadAvatarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled. The listeners stay attached to the views.
    target.icon_avatar = null;
    target.icon_avatar2 = null;
    target.icon_avatar3 = null;
    target.icon_avatar3_twoline = null;
    target.icon_avatar4 = null;
    target.icon_avatar1_st = null;
    target.icon_avatar2_st = null;
    target.icon_avatar3_st = null;
    target.icon_avatar3_twoline_st = null;
    target.icon_avatar4_st = null;
    target.rl_avatar1 = null;
    target.rl_avatar2 = null;
    target.rl_avatar3 = null;
    target.tv_local = null;
    target.rl_step_over = null;
    target.ll_change = null;
    target.ll_four_img = null;
    target.btn_finish_regist = null;
  }
}
