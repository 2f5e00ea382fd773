/*
 * Connects BindPhoneActivity to its layout. The constructor finds each required view by id and
 * stores it in the target's field, then sends taps on the bind, finish and send-SMS buttons to
 * target.onClick. unbind releases those fields. The activity's layout must contain every id listed
 * here, or the lookup throws with the field's name in the message. unbind can succeed only once:
 * it nulls target, and it throws if target is already null.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

/**
 * The views ButterKnife binds on BindPhoneActivity (its @BindView fields) and the taps its @OnClick methods take.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind.
   */
  public BindPhoneActivity target;

  /**
   * Searches from the decor view, which holds the whole content the activity inflated.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_phone_title = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tv_phone_title'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.btn_bind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", Button.class);
    target.tv_national = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tv_national'", TextView.class);
    target.ll_national = Utils.findRequiredViewAsType(source, R.id.ll_national, "field 'll_national'", LinearLayout.class);
    target.divider_sms_code = Utils.findRequiredViewAsType(source, R.id.divider_sms_code, "field 'divider_sms_code'", View.class);
    // edit_sms_code is typed as TextView, not EditText. An EditText with this id still passes the
    // lookup because it extends TextView, but through this field only TextView methods are
    // available.
    target.edit_sms_code = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edit_sms_code'", TextView.class);
    target.btn_send_sms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.ll_manager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'", LinearLayout.class);
    // Some field names don't follow their ids: tv_manager fills tvManager, tv_title fills tvTitle
    // and tv_verify_code fills tvVerifyCode.
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.edit_check = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'edit_check'", EditText.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.ll_change_pic = Utils.findRequiredViewAsType(source, R.id.ll_change_pic, "field 'll_change_pic'", LinearLayout.class);
    target.ll_pic_code = Utils.findRequiredViewAsType(source, R.id.ll_pic_code, "field 'll_pic_code'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.divider_phone = Utils.findRequiredViewAsType(source, R.id.divider_phone, "field 'divider_phone'", View.class);
    target.divider_national = Utils.findRequiredViewAsType(source, R.id.divider_national, "field 'divider_national'", View.class);
    target.divider_pic_code = Utils.findRequiredViewAsType(source, R.id.divider_pic_code, "field 'divider_pic_code'", View.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    // Reused for each click source. btn_finish gets only a listener and no field.
    View view;
    // btn_bind and btn_send_sms were stored as fields above and are looked up again here only to
    // attach listeners.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    // The debounce drops a tap that arrives while an earlier one is still being handled, so a
    // double tap on bind or send SMS reaches onClick once. All three listeners call the same
    // target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "method 'onClick'");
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
    // A local copy lets the null check and the clearing share one read of the field.
    BindPhoneActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared. The three listeners set in the constructor remain on their
    // views.
    target.toolbar = null;
    target.tv_phone_title = null;
    target.edit_phone = null;
    target.btn_bind = null;
    target.tv_national = null;
    target.ll_national = null;
    target.divider_sms_code = null;
    target.edit_sms_code = null;
    target.btn_send_sms = null;
    target.line = null;
    target.ll_manager = null;
    target.tvManager = null;
    target.edit_check = null;
    target.img_check = null;
    target.ll_change_pic = null;
    target.ll_pic_code = null;
    target.tvTitle = null;
    target.divider_phone = null;
    target.divider_national = null;
    target.divider_pic_code = null;
    target.tv_tip = null;
    target.tvVerifyCode = null;
  }
}
