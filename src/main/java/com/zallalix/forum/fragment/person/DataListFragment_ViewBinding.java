/*
 * Wires DataListFragment's profile views to an inflated layout. The constructor looks up each
 * required view by id in source and stores it in the fragment's matching field. For three tappable
 * views it also installs a click listener that forwards to the fragment's single onClick(View).
 * unbind later nulls every field the constructor set, then detaches those three listeners. It can
 * run at most once per instance.
 */
package com.zallalix.forum.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.labelLayout.LabelLayout;

public class DataListFragment_ViewBinding implements Unbinder {
  public DataListFragment target;

  /**
   * Kept separately from the fragment's typed field so unbind can still reach the view and clear
   * its listener after that field is nulled; tvMoreView and rlPhotoView serve the same purpose.
   */
  public View llYuyintiaoView;

  public View tvMoreView;

  public View rlPhotoView;

  @UiThread
  public DataListFragment_ViewBinding(final DataListFragment target, View source) {
    this.target = target;

    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
    target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
    target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
    target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
    // Divider fields such as div_yuyin and lineConstellation are bound as plain View with no cast,
    // so any view type at that id is accepted.
    target.div_yuyin = Utils.findRequiredView(source, R.id.div_yuyin, "field 'div_yuyin'");
    target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
    target.div_jiaoyou = Utils.findRequiredView(source, R.id.div_jiaoyou, "field 'div_jiaoyou'");
    target.div_jiaoyou2 = Utils.findRequiredView(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'");
    View view;
    // The view is looked up once as a plain View and then cast, so the same instance serves both
    // the typed field and the listener. The description names both the field and onClick, so a
    // missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
    target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
    llYuyintiaoView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick sees at most one click per
    // debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the three listeners passes the tapped view through, so onClick can tell the
        // sources apart by v.getId(): R.id.ll_yuyintiao, R.id.tv_more or R.id.rl_photo.
        target.onClick(v);
      }
    });
    target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
    target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field holds the ViewStub itself, not the layout it inflates into.
    target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onClick'");
    target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
    target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
    target.div_jiaoyou_info = Utils.findRequiredView(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'");
    target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    target.div_jiaoyou_age = Utils.findRequiredView(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'");
    target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
    target.lineConstellation = Utils.findRequiredView(source, R.id.line_constellation, "field 'lineConstellation'");
    target.ll_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'll_auth_jiaoyou'", LinearLayout.class);
    target.ll_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'll_auth_info'", LinearLayout.class);
    target.v_bottom_gradient = Utils.findRequiredView(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListFragment target = this.target;
    // Throwing here also keeps a second call from reaching the setOnClickListener calls below,
    // whose view references would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding is marked released before any field is
    // touched.
    this.target = null;

    target.svRoot = null;
    target.tv_photo_num = null;
    target.rv_jiaoyou_photo = null;
    target.tv_declaration = null;
    target.rl_yuyin = null;
    target.div_yuyin = null;
    target.rl_jiaoyou = null;
    target.div_jiaoyou = null;
    target.div_jiaoyou2 = null;
    target.ll_yuyintiao = null;
    target.btn_play_anim = null;
    target.tv_yuyin_time = null;
    target.iv_loading = null;
    target.tv_constellation = null;
    target.tv_age = null;
    target.tv_gender = null;
    target.lbl_label = null;
    target.tv_more = null;
    target.vs_info = null;
    target.rl_photo = null;
    target.ll_tags = null;
    target.ll_jiaoyou_photo = null;
    target.ll_jiaoyou_info = null;
    target.div_jiaoyou_info = null;
    target.ll_age = null;
    target.div_jiaoyou_age = null;
    target.rl_constellation = null;
    target.lineConstellation = null;
    target.ll_auth_jiaoyou = null;
    target.ll_auth_info = null;
    target.v_bottom_gradient = null;

    // Listeners are removed through this binding's own references because the fragment's fields
    // were just nulled. The anonymous listeners capture the fragment, so clearing them means the
    // views no longer reference it through them.
    llYuyintiaoView.setOnClickListener(null);
    llYuyintiaoView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
  }
}
