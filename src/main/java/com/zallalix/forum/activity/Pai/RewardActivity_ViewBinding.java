/*
 * Binds the reward screen's views into RewardActivity's public fields and releases them on unbind,
 * in the same way as the other generated binders. Single views are looked up one by one. Three
 * groups of five views (the gold amount rows, their amount texts and their cash-name texts) are
 * gathered into lists whose index follows the numeric suffix of the ids, 0 to 4. Every lookup is
 * required, so a layout that lacks any of these ids, or holds a view of another type under one,
 * fails at bind time rather than later in the activity.
 */
package com.zallalix.forum.activity.Pai;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;

public class RewardActivity_ViewBinding implements Unbinder {
  public RewardActivity target;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // The decor view covers the whole window. Call this only after setContentView; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
    // btnFinish is bound as a RelativeLayout, not a Button, so the view with this id must be a
    // RelativeLayout or the type check throws.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // sdvUserHead is typed as a plain ImageView, so any ImageView subclass in the layout passes
    // the check.
    target.sdvUserHead = Utils.findRequiredViewAsType(source, R.id.sdv_user_head, "field 'sdvUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvRewardPublish = Utils.findRequiredViewAsType(source, R.id.tv_reward_publish, "field 'tvRewardPublish'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.etGoldNum = Utils.findRequiredViewAsType(source, R.id.et_gold_num, "field 'etGoldNum'", EditText.class);
    target.llEtGoldNum = Utils.findRequiredViewAsType(source, R.id.ll_et_gold_num, "field 'llEtGoldNum'", LinearLayout.class);
    target.etRewardDes = Utils.findRequiredViewAsType(source, R.id.et_reward_des, "field 'etRewardDes'", EditText.class);
    target.btnReward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'btnReward'", Button.class);
    // listFilteringNull drops null entries, but required lookups throw rather than return null.
    // Each list therefore always holds exactly five views, and position i comes from the id ending
    // in _i.
    target.llGoldNums = Utils.listFilteringNull(new LinearLayout[] {
        Utils.findRequiredViewAsType(source, R.id.ll_gold_num_0, "field 'llGoldNums'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_gold_num_1, "field 'llGoldNums'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_gold_num_2, "field 'llGoldNums'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_gold_num_3, "field 'llGoldNums'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_gold_num_4, "field 'llGoldNums'", LinearLayout.class)
    });
    target.tvSteps = Utils.listFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.tv_gold_num_0, "field 'tvSteps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gold_num_1, "field 'tvSteps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gold_num_2, "field 'tvSteps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gold_num_3, "field 'tvSteps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gold_num_4, "field 'tvSteps'", TextView.class)
    });
    // The three lists line up by index: index 2 of llGoldNums, tvSteps and tvGoldCashNames all
    // come from ids ending in _2.
    target.tvGoldCashNames = Utils.listFilteringNull(new TextView[] {
        Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_0, "field 'tvGoldCashNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_1, "field 'tvGoldCashNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_2, "field 'tvGoldCashNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_3, "field 'tvGoldCashNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_gold_cash_name_4, "field 'tvGoldCashNames'", TextView.class)
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // Clearing target first is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.imvFinish = null;
    target.btnFinish = null;
    target.tvTitle = null;
    target.sdvUserHead = null;
    target.tvUserName = null;
    target.tvRewardPublish = null;
    target.tabLayout = null;
    target.etGoldNum = null;
    target.llEtGoldNum = null;
    target.etRewardDes = null;
    target.btnReward = null;
    target.llGoldNums = null;
    target.tvSteps = null;
    target.tvGoldCashNames = null;
  }
}
