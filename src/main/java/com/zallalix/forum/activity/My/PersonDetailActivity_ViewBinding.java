/*
 * Connects PersonDetailActivity's view fields to the views found under a root view, and sends taps
 * on ten views to the activity's single onClick(View). The activity must therefore tell those taps
 * apart by view id. Every lookup is required, so a missing id or a view of the wrong type fails
 * the whole bind at once. unbind may be called only once: it drops the target and nulls each bound
 * field.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

/**
 * The views ButterKnife binds on PersonDetailActivity (its @BindView fields) and the taps its @OnClick methods take.
 */
public class PersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. unbind sets it to null, and that null marks the
   * bindings as cleared.
   */
  public PersonDetailActivity target;

  @UiThread
  public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
    // Binding on the activity alone searches the whole window, starting at its decor view. The
    // content view must be set before this, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks the id up under source and casts it to the given class. If
    // the view is missing or has another type it throws IllegalStateException, and the quoted
    // field text names the culprit in the message.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", RelativeLayout.class);
    target.tv_register_name = Utils.findRequiredViewAsType(source, R.id.tv_register_name, "field 'tv_register_name'", TextView.class);
    target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.signature_view = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'signature_view'", RelativeLayout.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tvRename'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.icon_auth, "field 'ivAuth'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    // lineAuth is only ever used as a plain View, so any view type under auth_line is accepted.
    target.lineAuth = Utils.findRequiredViewAsType(source, R.id.auth_line, "field 'lineAuth'", View.class);
    target.rlAuth = Utils.findRequiredViewAsType(source, R.id.auth_view, "field 'rlAuth'", RelativeLayout.class);
    target.imvUserNameForward = Utils.findRequiredViewAsType(source, R.id.icon_username_forward, "field 'imvUserNameForward'", ImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'levelTv'", TextView.class);
    target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit_person_detail, "field 'ivAudit'", ImageView.class);
    target.rlUsername = Utils.findRequiredViewAsType(source, R.id.rl_username, "field 'rlUsername'", RelativeLayout.class);
    target.ll_auth_list = Utils.findRequiredViewAsType(source, R.id.ll_auth_list, "field 'll_auth_list'", LinearLayout.class);
    target.v_long_line = Utils.findRequiredViewAsType(source, R.id.v_long_line, "field 'v_long_line'", View.class);
    target.v_short_line = Utils.findRequiredViewAsType(source, R.id.v_short_line, "field 'v_short_line'", View.class);
    target.rl_item_chat = Utils.findRequiredViewAsType(source, R.id.rl_item_chat, "field 'rl_item_chat'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // phone_view and birthday_view are bound here as fields and looked up again below as tap
    // targets. Both lookups must find the same id.
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", RelativeLayout.class);
    target.birthday_view = Utils.findRequiredViewAsType(source, R.id.birthday_view, "field 'birthday_view'", RelativeLayout.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    // Reused for each tap target below. Only the listener keeps a reference to each view; the
    // binding stores none.
    View view;
    // The quoted method text is used only in the error when avatar_view is missing. avatar_view,
    // level_view and gender_view are bound for taps only and have no field.
    view = Utils.findRequiredView(source, R.id.avatar_view, "method 'onClick'");
    // The debouncing listener handles a tap and then ignores further taps on any debounced view
    // until a re-enable task posted to the view has run. A fast double tap therefore reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // birthday_view, phone_view and signature_view also serve as fields. auth_view, rl_address and
    // rl_username are tap targets for fields bound above as rlAuth, rlAddress and rlUsername.
    view = Utils.findRequiredView(source, R.id.birthday_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_username, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish is the last of the ten tap targets. Like the others, it passes the tapped view
    // itself to onClick.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run on the same binding at most once. Each field is nulled so the activity holds no views
   * after unbind; the tap listeners set above are left on their views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonDetailActivity target = this.target;
    // A second call finds target already null and throws, rather than nulling fields on an
    // activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the local copy is what the nulling below works on.
    this.target = null;

    target.img_head = null;
    target.tv_username = null;
    target.register_time = null;
    target.tv_register_name = null;
    target.tv_register_time = null;
    target.tv_gender = null;
    target.tvPhone = null;
    target.signature_view = null;
    target.tv_signature = null;
    target.btn_next = null;
    target.tvTitle = null;
    target.tvPhoneNum = null;
    target.tvRename = null;
    target.tv_birthday = null;
    target.ivAuth = null;
    target.tvAuth = null;
    target.lineAuth = null;
    target.rlAuth = null;
    target.imvUserNameForward = null;
    target.levelTv = null;
    target.ivAudit = null;
    target.rlUsername = null;
    target.ll_auth_list = null;
    target.v_long_line = null;
    target.v_short_line = null;
    target.rl_item_chat = null;
    target.rlAddress = null;
    target.phone_view = null;
    target.birthday_view = null;
    target.tv_percent = null;
  }
}
