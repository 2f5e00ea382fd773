/*
 * Holds direct references to the views of the activity_gift_income layout, grouped in mirrored
 * gold and money sets of seven views each, plus a title and a finish area. The inflate overloads
 * create the layout and pass its root to bind, which casts the root and looks up sixteen children
 * in field order. bind either builds the instance or throws an exception naming the first missing
 * id. Fields are final and are set once in the constructor.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityGiftIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, so it and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView goldTipsImage;

  @NonNull
  public final ImageView moneyTipsImage;

  @NonNull
  public final LinearLayout goldLayout;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  /**
   * Filled from R.id.tv_cash_gold, while cashMoneyText mirrors it from R.id.tv_cash_money.
   */
  @NonNull
  public final TextView cashGoldText;

  @NonNull
  public final TextView cashMoneyText;

  /**
   * Comes from R.id.tv_gold, while the view from R.id.tv_gold_text is goldLabelText, so field
   * names do not follow the ids one to one.
   */
  @NonNull
  public final TextView goldText;

  @NonNull
  public final TextView goldCashDetailText;

  @NonNull
  public final TextView goldLabelText;

  @NonNull
  public final TextView goldUnitText;

  /**
   * Comes from R.id.tv_money, while R.id.tv_money_text fills moneyLabelText, mirroring the gold
   * pair.
   */
  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView moneyCashDetailText;

  @NonNull
  public final TextView moneyLabelText;

  @NonNull
  public final TextView moneyUnitText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in the order bind finds them, after rootView and rootLayout. Swapping two
   * same-typed arguments, such as any two of the eleven TextViews, would still compile and put the
   * wrong view in a field.
   */
  public ActivityGiftIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ImageView goldTipsImage,
      @NonNull ImageView moneyTipsImage, @NonNull LinearLayout goldLayout,
      @NonNull LinearLayout moneyLayout, @NonNull RelativeLayout finishLayout,
      @NonNull TextView cashGoldText, @NonNull TextView cashMoneyText, @NonNull TextView goldText,
      @NonNull TextView goldCashDetailText, @NonNull TextView goldLabelText,
      @NonNull TextView goldUnitText, @NonNull TextView moneyText,
      @NonNull TextView moneyCashDetailText, @NonNull TextView moneyLabelText,
      @NonNull TextView moneyUnitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.goldTipsImage = goldTipsImage;
    this.moneyTipsImage = moneyTipsImage;
    this.goldLayout = goldLayout;
    this.moneyLayout = moneyLayout;
    this.finishLayout = finishLayout;
    this.cashGoldText = cashGoldText;
    this.cashMoneyText = cashMoneyText;
    this.goldText = goldText;
    this.goldCashDetailText = goldCashDetailText;
    this.goldLabelText = goldLabelText;
    this.goldUnitText = goldUnitText;
    this.moneyText = moneyText;
    this.moneyCashDetailText = moneyCashDetailText;
    this.moneyLabelText = moneyLabelText;
    this.moneyUnitText = moneyUnitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag only decides the addView call below, and inflation itself never attaches, so the
    // root is not added twice.
    View root = inflater.inflate(R.layout.activity_gift_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftIncomeBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException rather than
      // the missing-view NullPointerException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Sixteen lookups follow in a fixed order, and the first null breaks out so the rest are
      // skipped.
      id = R.id.iv_gold_tips;
      ImageView goldTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (goldTipsImage == null) {
        break missingId;
      }

      id = R.id.iv_money_tips;
      ImageView moneyTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (moneyTipsImage == null) {
        break missingId;
      }

      id = R.id.ll_gold;
      LinearLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tv_cash_gold;
      TextView cashGoldText = ViewBindings.findChildViewById(rootView, id);
      if (cashGoldText == null) {
        break missingId;
      }

      id = R.id.tv_cash_money;
      TextView cashMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (cashMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView goldText = ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.tv_gold_cash_detail;
      TextView goldCashDetailText = ViewBindings.findChildViewById(rootView, id);
      if (goldCashDetailText == null) {
        break missingId;
      }

      id = R.id.tv_gold_text;
      TextView goldLabelText = ViewBindings.findChildViewById(rootView, id);
      if (goldLabelText == null) {
        break missingId;
      }

      id = R.id.tv_gold_unit;
      TextView goldUnitText = ViewBindings.findChildViewById(rootView, id);
      if (goldUnitText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_money_cash_detail;
      TextView moneyCashDetailText = ViewBindings.findChildViewById(rootView, id);
      if (moneyCashDetailText == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView moneyLabelText = ViewBindings.findChildViewById(rootView, id);
      if (moneyLabelText == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView moneyUnitText = ViewBindings.findChildViewById(rootView, id);
      if (moneyUnitText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityGiftIncomeBinding((LinearLayout) rootView, rootLayout, goldTipsImage,
          moneyTipsImage, goldLayout, moneyLayout, finishLayout, cashGoldText, cashMoneyText,
          goldText, goldCashDetailText, goldLabelText, goldUnitText, moneyText, moneyCashDetailText,
          moneyLabelText, moneyUnitText, titleText);
    }
    // For example, if both tips images and ll_gold are found but R.id.ll_money is not, id equals
    // R.id.ll_money here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
