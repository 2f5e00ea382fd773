/*
 * Connects EditPersonInfoActivity to its layout. The constructor finds each required view by id
 * and stores it in the target's matching field. It then attaches a debounced listener to each
 * tappable row or control, and every listener forwards the tap to the single target.onClick. The
 * tappable ids include head, nick, audio, gender, birthday, settlements, stature, weight,
 * education, profession, income, car, addr, feeling, hope, declaration, label, save, and the three
 * friends rows for age, height and income. Every lookup throws if its id is missing, so this list
 * and the layout must change together. unbind releases the fields once, and a second call throws.
 */
package com.zallalix.forum.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * The views ButterKnife binds on EditPersonInfoActivity (its @BindView fields) and the taps its @OnClick methods take.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it back to null.
   */
  public EditPersonInfoActivity target;

  /**
   * Starts the search at the decor view, which holds everything the activity inflated as its
   * content.
   */
  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root of the search, so these fields can be bound from any view tree that holds
   * the same ids.
   */
  @UiThread
  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    // img_head is both a field and a click source below, so the same view is looked up twice.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sync_unselect = Utils.findRequiredViewAsType(source, R.id.iv_sync_unselect, "field 'iv_sync_unselect'", ImageView.class);
    target.iv_sync_select = Utils.findRequiredViewAsType(source, R.id.iv_sync_select, "field 'iv_sync_select'", ImageView.class);
    // rl_finish is stored as a field and is also given a click listener further down.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    // Several fields take ids with other names: tv_preview_ablum fills tvPreview, rl_root fills
    // rootView, tv_title fills tvTitle and sv_con fills scrollView.
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview_ablum, "field 'tvPreview'", TextView.class);
    target.fl_sync_avatar = Utils.findRequiredViewAsType(source, R.id.fl_sync_avatar, "field 'fl_sync_avatar'", FrameLayout.class);
    target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
    target.iv_dec_status = Utils.findRequiredViewAsType(source, R.id.iv_dec_status, "field 'iv_dec_status'", ImageView.class);
    target.ll_set_header = Utils.findRequiredViewAsType(source, R.id.ll_set_header, "field 'll_set_header'", LinearLayout.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.tv_check_text = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'tv_check_text'", TextView.class);
    // rl_photo_tips is typed as FrameLayout, so the layout's view with this id must be a
    // FrameLayout or a subclass of one, whatever its prefix suggests.
    target.rl_photo_tips = Utils.findRequiredViewAsType(source, R.id.rl_photo_tips, "field 'rl_photo_tips'", FrameLayout.class);
    // lab_tags must be a RecyclerView in the layout. Changing its type there breaks this lookup
    // when the page opens, not at build time.
    target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", RecyclerView.class);
    // view_percent is bound as a plain View, so a view of any type with this id passes.
    target.view_percent = Utils.findRequiredViewAsType(source, R.id.view_percent, "field 'view_percent'", View.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootView'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_audio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tv_audio'", TextView.class);
    // tv_bakinfo is an EditText, not a TextView. Replacing it with a plain TextView in the layout
    // makes this lookup throw.
    target.tv_bakinfo = Utils.findRequiredViewAsType(source, R.id.tv_bakinfo, "field 'tv_bakinfo'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_commit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tv_commit1'", TextView.class);
    target.tv_value_profile_percent = Utils.findRequiredViewAsType(source, R.id.tv_value_profile_percent, "field 'tv_value_profile_percent'", TextView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    // Each row stored from here through rl_declaration is also a click source below. Most of them
    // share a suffix with a tv_ field bound further down.
    target.rl_birthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
    target.rl_settlements = Utils.findRequiredViewAsType(source, R.id.rl_settlements, "field 'rl_settlements'", RelativeLayout.class);
    target.rl_stature = Utils.findRequiredViewAsType(source, R.id.rl_stature, "field 'rl_stature'", RelativeLayout.class);
    target.rl_weight = Utils.findRequiredViewAsType(source, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
    target.rl_education = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
    target.rl_profession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rl_profession'", RelativeLayout.class);
    target.rl_income = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
    target.rl_car = Utils.findRequiredViewAsType(source, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
    target.rl_addr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
    target.rl_feeling = Utils.findRequiredViewAsType(source, R.id.rl_feeling, "field 'rl_feeling'", RelativeLayout.class);
    target.rl_hope = Utils.findRequiredViewAsType(source, R.id.rl_hope, "field 'rl_hope'", RelativeLayout.class);
    target.rl_gender = Utils.findRequiredViewAsType(source, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
    target.rl_declaration = Utils.findRequiredViewAsType(source, R.id.rl_declaration, "field 'rl_declaration'", RelativeLayout.class);
    // tv_constellation has no row or listener of its own in this binding.
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_settlements = Utils.findRequiredViewAsType(source, R.id.tv_settlements, "field 'tv_settlements'", TextView.class);
    target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_feeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tv_feeling'", TextView.class);
    target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_description_content = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tv_description_content'", TextView.class);
    // The view at sv_con must be a ScrollView or a subclass. A NestedScrollView would fail here,
    // since it extends FrameLayout rather than ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_con, "field 'scrollView'", ScrollView.class);
    // tv_label is a field and also a click source below.
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    // The three friends values are bound here, and their rows follow with listeners of their own.
    target.tv_fage = Utils.findRequiredViewAsType(source, R.id.tv_fage, "field 'tv_fage'", TextView.class);
    target.tv_fheight = Utils.findRequiredViewAsType(source, R.id.tv_fheight, "field 'tv_fheight'", TextView.class);
    target.tv_fincome = Utils.findRequiredViewAsType(source, R.id.tv_fincome, "field 'tv_fincome'", TextView.class);
    target.rl_friends_age = Utils.findRequiredViewAsType(source, R.id.rl_friends_age, "field 'rl_friends_age'", RelativeLayout.class);
    target.rl_friends_height = Utils.findRequiredViewAsType(source, R.id.rl_friends_height, "field 'rl_friends_height'", RelativeLayout.class);
    target.rl_income_friends = Utils.findRequiredViewAsType(source, R.id.rl_income_friends, "field 'rl_income_friends'", RelativeLayout.class);
    // Reused for each click source. Views found only for a listener are not kept in fields.
    View view;
    // Every listener forwards to the one target.onClick with the tapped view, so that method
    // receives taps from all 25 ids attached below.
    view = Utils.findRequiredView(source, R.id.img_head, "method 'onClick'");
    // The debounce drops a tap that arrives while an earlier one is still being handled, so a
    // quick double tap on a row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_nick and ll_audio get listeners but no field, so the activity reaches them only through
    // the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audio, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settlements, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stature, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profession, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish sits among the profile rows in this list. The order here only sets the order in
    // which listeners are attached, and each view keeps its own listener.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feeling, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hope, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_save is both a field and a click source. The field gives the activity a handle on the
    // view, and its taps still arrive through onClick.
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_declaration, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends_age, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_friends_height, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income_friends, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_preview_ablum is the same view as tvPreview above. fl_sync_avatar and tv_check_text are
    // likewise both fields and click sources.
    view = Utils.findRequiredView(source, R.id.tv_preview_ablum, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sync_avatar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_text, "method 'onClick'");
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
    // Read once into a local so the null check and the clearing use the same reference.
    EditPersonInfoActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are reset. The 25 listeners set in the constructor stay on the views and
    // keep a reference to the activity for as long as those views live.
    target.img_head = null;
    target.tv_name = null;
    target.iv_sync_unselect = null;
    target.iv_sync_select = null;
    target.rl_finish = null;
    target.tvPreview = null;
    target.fl_sync_avatar = null;
    target.iv_video_status = null;
    target.iv_dec_status = null;
    target.ll_set_header = null;
    target.ll_save = null;
    target.tv_check_text = null;
    target.rl_photo_tips = null;
    target.lab_tags = null;
    target.view_percent = null;
    target.rootView = null;
    target.tvTitle = null;
    target.tv_audio = null;
    target.tv_bakinfo = null;
    target.tv_commit = null;
    target.tv_commit1 = null;
    target.tv_value_profile_percent = null;
    target.rv_content = null;
    target.rl_birthday = null;
    target.rl_settlements = null;
    target.rl_stature = null;
    target.rl_weight = null;
    target.rl_education = null;
    target.rl_profession = null;
    target.rl_income = null;
    target.rl_car = null;
    target.rl_addr = null;
    target.rl_feeling = null;
    target.rl_hope = null;
    target.rl_gender = null;
    // This clearing list matches the binding list one to one. A field added to the constructor
    // needs a line here too, or it keeps its view after unbind.
    target.rl_declaration = null;
    target.tv_birthday = null;
    target.tv_constellation = null;
    target.tv_settlements = null;
    target.tv_stature = null;
    target.tv_weight = null;
    target.tv_education = null;
    target.tv_profession = null;
    target.tv_income = null;
    target.tv_car = null;
    target.tv_addr = null;
    target.tv_feeling = null;
    target.tv_hope = null;
    target.tv_gender = null;
    target.tv_description_content = null;
    target.scrollView = null;
    target.tv_label = null;
    target.tv_fage = null;
    target.tv_fheight = null;
    target.tv_fincome = null;
    target.rl_friends_age = null;
    target.rl_friends_height = null;
    target.rl_income_friends = null;
  }
}
