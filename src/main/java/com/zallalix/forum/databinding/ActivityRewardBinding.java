/*
 * Holds direct references to the views of the reward screen layout, so callers can use them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view to bind. bind resolves each
 * child by resource id and stops at the first one that is absent. Only when all are found does it
 * build the holder through the constructor. The five numbered groups, indexes 0 to 4, each pair a
 * container, an amount text and a name text whose ids share the same suffix.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.R;

  /**
   * Every field is final and set once in the constructor, and bind constructs only after every
   * lookup has succeeded, so no field of an instance built by bind is null.
   */
  public final class ActivityRewardBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy; getRoot and getRootLayout both return this object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final Button btnReward;

  @NonNull
  public final EditText etGoldNum;

  @NonNull
  public final EditText etRewardDes;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final LinearLayout llEtGoldNum;

  /**
   * First of five containers indexed 0 to 4; each index lines up by resource id suffix with the
   * tvGoldNum and tvGoldCashName fields of the same index.
   */
  @NonNull
  public final LinearLayout llGoldNum0;

  @NonNull
  public final LinearLayout llGoldNum1;

  @NonNull
  public final LinearLayout llGoldNum2;

  @NonNull
  public final LinearLayout llGoldNum3;

  @NonNull
  public final LinearLayout llGoldNum4;

  /**
   * Same object as rootLayout: bind fills both from the one rootView, so changes made through
   * either reference act on the same view.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView sdvUserHead;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGoldCashName0;

  @NonNull
  public final TextView tvGoldCashName1;

  @NonNull
  public final TextView tvGoldCashName2;

  @NonNull
  public final TextView tvGoldCashName3;

  @NonNull
  public final TextView tvGoldCashName4;

  @NonNull
  public final TextView tvGoldNum0;

  @NonNull
  public final TextView tvGoldNum1;

  @NonNull
  public final TextView tvGoldNum2;

  @NonNull
  public final TextView tvGoldNum3;

  @NonNull
  public final TextView tvGoldNum4;

  @NonNull
  public final TextView tvRewardPublish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the arguments without checking them, relying on the caller to pass only found views.
   * Many neighbouring parameters share a type, so swapping two here or in the call from bind still
   * compiles but puts views in the wrong fields.
   */
  public ActivityRewardBinding(@NonNull LinearLayout rootLayout, @NonNull RelativeLayout btnFinish,
      @NonNull Button btnReward, @NonNull EditText etGoldNum, @NonNull EditText etRewardDes,
      @NonNull ImageView imvFinish, @NonNull LinearLayout llEtGoldNum,
      @NonNull LinearLayout llGoldNum0, @NonNull LinearLayout llGoldNum1,
      @NonNull LinearLayout llGoldNum2, @NonNull LinearLayout llGoldNum3,
      @NonNull LinearLayout llGoldNum4, @NonNull LinearLayout rootContainer,
      @NonNull ImageView sdvUserHead, @NonNull TabLayout tabLayout,
      @NonNull TextView tvGoldCashName0, @NonNull TextView tvGoldCashName1,
      @NonNull TextView tvGoldCashName2, @NonNull TextView tvGoldCashName3,
      @NonNull TextView tvGoldCashName4, @NonNull TextView tvGoldNum0, @NonNull TextView tvGoldNum1,
      @NonNull TextView tvGoldNum2, @NonNull TextView tvGoldNum3, @NonNull TextView tvGoldNum4,
      @NonNull TextView tvRewardPublish, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootLayout = rootLayout;
    this.btnFinish = btnFinish;
    this.btnReward = btnReward;
    this.etGoldNum = etGoldNum;
    this.etRewardDes = etRewardDes;
    this.imvFinish = imvFinish;
    this.llEtGoldNum = llEtGoldNum;
    this.llGoldNum0 = llGoldNum0;
    this.llGoldNum1 = llGoldNum1;
    this.llGoldNum2 = llGoldNum2;
    this.llGoldNum3 = llGoldNum3;
    this.llGoldNum4 = llGoldNum4;
    this.rootContainer = rootContainer;
    this.sdvUserHead = sdvUserHead;
    this.tabLayout = tabLayout;
    this.tvGoldCashName0 = tvGoldCashName0;
    this.tvGoldCashName1 = tvGoldCashName1;
    this.tvGoldCashName2 = tvGoldCashName2;
    this.tvGoldCashName3 = tvGoldCashName3;
    this.tvGoldCashName4 = tvGoldCashName4;
    this.tvGoldNum0 = tvGoldNum0;
    this.tvGoldNum1 = tvGoldNum1;
    this.tvGoldNum2 = tvGoldNum2;
    this.tvGoldNum3 = tvGoldNum3;
    this.tvGoldNum4 = tvGoldNum4;
    this.tvRewardPublish = tvRewardPublish;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the root with its concrete LinearLayout type, sparing the cast that getRoot's plain
   * View type would need.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies matching layout parameters and
    // the returned view is the layout's own root; attaching, when asked for, happens separately
    // just below.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child makes bind throw while the root stays
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block as soon as a lookup returns null; id then still holds the id of
    // that failed lookup, which the code after the block turns into the message. Reaching the end
    // of the block means every view was found, and the method returns from inside it.
    missingId: {
      id = R.id.btn_finish;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment;
      // a view with this id but of another class throws ClassCastException here, not the
      // missing-view error. The same holds for every lookup below.
      RelativeLayout btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      Button btnReward = ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = R.id.et_gold_num;
      EditText etGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (etGoldNum == null) {
        break missingId;
      }

      id = R.id.et_reward_des;
      EditText etRewardDes = ViewBindings.findChildViewById(rootView, id);
      if (etRewardDes == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = ViewBindings.findChildViewById(rootView, id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.ll_et_gold_num;
      LinearLayout llEtGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (llEtGoldNum == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_0;
      LinearLayout llGoldNum0 = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNum0 == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_1;
      LinearLayout llGoldNum1 = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNum1 == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_2;
      LinearLayout llGoldNum2 = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNum2 == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_3;
      LinearLayout llGoldNum3 = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNum3 == null) {
        break missingId;
      }

      id = R.id.ll_gold_num_4;
      LinearLayout llGoldNum4 = ViewBindings.findChildViewById(rootView, id);
      if (llGoldNum4 == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.sdv_user_head;
      ImageView sdvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserHead == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_0;
      TextView tvGoldCashName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCashName0 == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_1;
      TextView tvGoldCashName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCashName1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_2;
      TextView tvGoldCashName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCashName2 == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_3;
      TextView tvGoldCashName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCashName3 == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_name_4;
      TextView tvGoldCashName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCashName4 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_0;
      TextView tvGoldNum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum0 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_1;
      TextView tvGoldNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_2;
      TextView tvGoldNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum2 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_3;
      TextView tvGoldNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum3 == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_4;
      TextView tvGoldNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum4 == null) {
        break missingId;
      }

      id = R.id.tv_reward_publish;
      TextView tvRewardPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast again for the rootLayout argument, giving the same object already passed
      // as rootContainer.
      return new ActivityRewardBinding((LinearLayout) rootView, btnFinish, btnReward, etGoldNum,
          etRewardDes, imvFinish, llEtGoldNum, llGoldNum0, llGoldNum1, llGoldNum2, llGoldNum3,
          llGoldNum4, rootContainer, sdvUserHead, tabLayout, tvGoldCashName0, tvGoldCashName1,
          tvGoldCashName2, tvGoldCashName3, tvGoldCashName4, tvGoldNum0, tvGoldNum1, tvGoldNum2,
          tvGoldNum3, tvGoldNum4, tvRewardPublish, tvTitle, tvUserName);
    }
    // getResourceName gives the full package:type/name form of the id, so a missing tv_title is
    // reported by its readable name rather than by the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException; callers of bind or inflate that want to
    // handle a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
