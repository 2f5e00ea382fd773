/*
 * Binds RecordAudioActivity's twelve view fields to a root view and sends taps on three of them to
 * the activity's onClick(View). ll_yuyintiao, ll_delete and rl_finish are each looked up twice,
 * once as a field and again as a tap target, so the two lookups share one id. unbind may run once;
 * it nulls the fields and leaves the tap listeners on their views.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;

/**
 * The views ButterKnife binds on RecordAudioActivity (its @BindView fields) and the taps its @OnClick methods take.
 */
public class RecordAudioActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  public RecordAudioActivity target;

  @UiThread
  public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw IllegalStateException, with
    // the quoted field text in the message.
    target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", Button.class);
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
    target.ll_yuyintiao = Utils.findRequiredViewAsType(source, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_text_time = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
    target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    // rl_finish is typed LinearLayout here. A layout giving that id another view class fails the
    // bind.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
    View view;
    // The listener keeps the view alive; the binding stores no reference to it, so unbind cannot
    // reach it.
    view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "method 'onClick'");
    // Debouncing lets one tap through, then ignores taps on any debounced view until a posted
    // re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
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
    // A local copy lets target be cleared first while the fields are still nulled.
    RecordAudioActivity target = this.target;
    // A repeated unbind throws here, before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_record = null;
    target.img_head = null;
    target.tv_tips = null;
    target.tv_second = null;
    target.tv_yuyin_time = null;
    target.ll_yuyintiao = null;
    target.ll_time = null;
    target.tv_text_time = null;
    target.btn_play_anim = null;
    target.tv_description = null;
    target.ll_delete = null;
    target.rl_finish = null;
  }
}
