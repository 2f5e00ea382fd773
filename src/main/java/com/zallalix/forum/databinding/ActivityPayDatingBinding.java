/*
 * Holds references to the views of R.layout.activity_pay_dating so screen code can fill them and
 * listen to them directly. The inflate overloads build the tree and hand its root to bind. bind
 * looks up all forty-five child views by ID, rejects the whole binding if any is absent, and
 * otherwise passes them in declaration order to the constructor, with the root cast to
 * LinearLayout. Every field is final and set once, so the references never change after binding.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

/**
 * View binding for activity_pay_dating.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as LinearLayout, so if the layout puts a different view class under ll_vip_pay_dating,
   * the cast in bind throws a ClassCastException instead of returning null; the same holds for
   * llCompany.
   */
  @NonNull
  public final LinearLayout llVipPayDating;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final ImageView ivAvatarPayDating;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvValidityTime;

  @NonNull
  public final TextView tvCardResidue;

  @NonNull
  public final TextView tvUnlockTimePay;

  @NonNull
  public final TextView tvUnlockChatPay;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvWeChatTag;

  @NonNull
  public final ImageView ivChatTag;

  @NonNull
  public final TextView tvChatTag;

  @NonNull
  public final TextView tvChatTips;

  /**
   * Unlike the TextView fields around it, this one is a LinearLayout, as are tvQuarter, tvMonth,
   * tvTenUnlock, tvFiveUnlock and tvOneUnlock. bind casts to that type, so the elements with these
   * IDs must be LinearLayouts or subclasses of it.
   */
  @NonNull
  public final LinearLayout tvYear;

  /**
   * Each of the six LinearLayout fields named above is followed by three TextView fields, and that
   * grouping is repeated in the constructor's parameters and in bind's lookups and call.
   */
  @NonNull
  public final TextView tvYearMoney;

  @NonNull
  public final TextView tvCurrentYearMoney;

  @NonNull
  public final TextView tvAverageOne;

  @NonNull
  public final LinearLayout tvQuarter;

  @NonNull
  public final TextView tvQuarterMoney;

  @NonNull
  public final TextView tvQuarterCurrent;

  @NonNull
  public final TextView tvQuarterAverage;

  @NonNull
  public final LinearLayout tvMonth;

  @NonNull
  public final TextView tvMonthMoney;

  @NonNull
  public final TextView tvMonthCurrent;

  @NonNull
  public final TextView tvMonthAverage;

  @NonNull
  public final LinearLayout tvTenUnlock;

  @NonNull
  public final TextView tvUnlockTenMoney;

  @NonNull
  public final TextView tvTenCurrent;

  @NonNull
  public final TextView tvMonthAverageTen;

  @NonNull
  public final LinearLayout tvFiveUnlock;

  @NonNull
  public final TextView tvWeekMoney;

  @NonNull
  public final TextView tvFiveCurrent;

  @NonNull
  public final TextView tvWeekAverage;

  @NonNull
  public final LinearLayout tvOneUnlock;

  @NonNull
  public final TextView tvDayMoney;

  @NonNull
  public final TextView tvDayCurrent;

  @NonNull
  public final TextView tvDayAverage;

  @NonNull
  public final LinearLayout llCompetence;

  /**
   * Bound under the plain ID recyclerview; the binding only stores the reference and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvOrder;

  /**
   * btnOpenVip and btnOpenCard are declared as ImageView, so the elements under btn_open_vip and
   * btn_open_card must be ImageViews or subclasses; a Button there is not an ImageView and would
   * fail the cast in bind.
   */
  @NonNull
  public final ImageView btnOpenVip;

  @NonNull
  public final ImageView btnOpenCard;

  /**
   * Takes every view by position, and most parameters share a type, so swapping two TextView
   * arguments still compiles yet binds the wrong views. Nothing is checked here.
   */
  public ActivityPayDatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llVipPayDating, @NonNull LinearLayout llCompany,
      @NonNull ImageView ivAvatarPayDating, @NonNull TextView tvUsername,
      @NonNull TextView tvValidityTime, @NonNull TextView tvCardResidue,
      @NonNull TextView tvUnlockTimePay, @NonNull TextView tvUnlockChatPay,
      @NonNull ImageView ivVipTag, @NonNull TextView tvWeChatTag, @NonNull ImageView ivChatTag,
      @NonNull TextView tvChatTag, @NonNull TextView tvChatTips, @NonNull LinearLayout tvYear,
      @NonNull TextView tvYearMoney, @NonNull TextView tvCurrentYearMoney,
      @NonNull TextView tvAverageOne, @NonNull LinearLayout tvQuarter,
      @NonNull TextView tvQuarterMoney, @NonNull TextView tvQuarterCurrent,
      @NonNull TextView tvQuarterAverage, @NonNull LinearLayout tvMonth,
      @NonNull TextView tvMonthMoney, @NonNull TextView tvMonthCurrent,
      @NonNull TextView tvMonthAverage, @NonNull LinearLayout tvTenUnlock,
      @NonNull TextView tvUnlockTenMoney, @NonNull TextView tvTenCurrent,
      @NonNull TextView tvMonthAverageTen, @NonNull LinearLayout tvFiveUnlock,
      @NonNull TextView tvWeekMoney, @NonNull TextView tvFiveCurrent,
      @NonNull TextView tvWeekAverage, @NonNull LinearLayout tvOneUnlock,
      @NonNull TextView tvDayMoney, @NonNull TextView tvDayCurrent, @NonNull TextView tvDayAverage,
      @NonNull LinearLayout llCompetence, @NonNull RecyclerView recyclerview,
      @NonNull ImageView ivAgreement, @NonNull TextView tvProtocol, @NonNull TextView tvOrder,
      @NonNull ImageView btnOpenVip, @NonNull ImageView btnOpenCard) {
    // Assigned in the same order as the parameters. Adding a view means editing the field list,
    // this parameter list, these assignments, bind's lookups, its null test and its constructor
    // call together.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llVipPayDating = llVipPayDating;
    this.llCompany = llCompany;
    this.ivAvatarPayDating = ivAvatarPayDating;
    this.tvUsername = tvUsername;
    this.tvValidityTime = tvValidityTime;
    this.tvCardResidue = tvCardResidue;
    this.tvUnlockTimePay = tvUnlockTimePay;
    this.tvUnlockChatPay = tvUnlockChatPay;
    this.ivVipTag = ivVipTag;
    this.tvWeChatTag = tvWeChatTag;
    this.ivChatTag = ivChatTag;
    this.tvChatTag = tvChatTag;
    this.tvChatTips = tvChatTips;
    this.tvYear = tvYear;
    this.tvYearMoney = tvYearMoney;
    this.tvCurrentYearMoney = tvCurrentYearMoney;
    this.tvAverageOne = tvAverageOne;
    this.tvQuarter = tvQuarter;
    this.tvQuarterMoney = tvQuarterMoney;
    this.tvQuarterCurrent = tvQuarterCurrent;
    this.tvQuarterAverage = tvQuarterAverage;
    this.tvMonth = tvMonth;
    this.tvMonthMoney = tvMonthMoney;
    this.tvMonthCurrent = tvMonthCurrent;
    this.tvMonthAverage = tvMonthAverage;
    this.tvTenUnlock = tvTenUnlock;
    this.tvUnlockTenMoney = tvUnlockTenMoney;
    this.tvTenCurrent = tvTenCurrent;
    this.tvMonthAverageTen = tvMonthAverageTen;
    this.tvFiveUnlock = tvFiveUnlock;
    this.tvWeekMoney = tvWeekMoney;
    this.tvFiveCurrent = tvFiveCurrent;
    this.tvWeekAverage = tvWeekAverage;
    this.tvOneUnlock = tvOneUnlock;
    this.tvDayMoney = tvDayMoney;
    this.tvDayCurrent = tvDayCurrent;
    this.tvDayAverage = tvDayAverage;
    this.llCompetence = llCompetence;
    this.recyclerview = recyclerview;
    this.ivAgreement = ivAgreement;
    this.tvProtocol = tvProtocol;
    this.tvOrder = tvOrder;
    this.btnOpenVip = btnOpenVip;
    this.btnOpenCard = btnOpenCard;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and stays off screen until the
    // caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally and addView is called below instead; a non-null parent still
    // lets the inflater create LayoutParams for the root. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // All forty-five lookups run before any check. Each one searches the descendants of rootView
    // and casts the match to the local's declared type, so a view of the wrong class throws a
    // ClassCastException on its own line, while an absent ID just yields null.
    ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
    LinearLayout llVipPayDating = ViewBindings.findChildViewById(rootView, R.id.ll_vip_pay_dating);
    LinearLayout llCompany = ViewBindings.findChildViewById(rootView, R.id.ll_company);
    ImageView ivAvatarPayDating = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_pay_dating);
    TextView tvUsername = ViewBindings.findChildViewById(rootView, R.id.tv_username);
    TextView tvValidityTime = ViewBindings.findChildViewById(rootView, R.id.tv_validity_time);
    TextView tvCardResidue = ViewBindings.findChildViewById(rootView, R.id.tv_card_residue);
    TextView tvUnlockTimePay = ViewBindings.findChildViewById(rootView, R.id.tv_unlock_time_pay);
    TextView tvUnlockChatPay = ViewBindings.findChildViewById(rootView, R.id.tv_unlock_chat_pay);
    ImageView ivVipTag = ViewBindings.findChildViewById(rootView, R.id.iv_vip_tag);
    TextView tvWeChatTag = ViewBindings.findChildViewById(rootView, R.id.tv_we_chat_tag);
    ImageView ivChatTag = ViewBindings.findChildViewById(rootView, R.id.iv_chat_tag);
    TextView tvChatTag = ViewBindings.findChildViewById(rootView, R.id.tv_chat_tag);
    TextView tvChatTips = ViewBindings.findChildViewById(rootView, R.id.tv_chat_tips);
    LinearLayout tvYear = ViewBindings.findChildViewById(rootView, R.id.tv_year);
    TextView tvYearMoney = ViewBindings.findChildViewById(rootView, R.id.tv_year_money);
    TextView tvCurrentYearMoney = ViewBindings.findChildViewById(rootView, R.id.tv_current_year_money);
    TextView tvAverageOne = ViewBindings.findChildViewById(rootView, R.id.tv_average_one);
    LinearLayout tvQuarter = ViewBindings.findChildViewById(rootView, R.id.tv_quarter);
    TextView tvQuarterMoney = ViewBindings.findChildViewById(rootView, R.id.tv_quarter_money);
    TextView tvQuarterCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_quarter_current);
    TextView tvQuarterAverage = ViewBindings.findChildViewById(rootView, R.id.tv_quarter_average);
    LinearLayout tvMonth = ViewBindings.findChildViewById(rootView, R.id.tv_month);
    TextView tvMonthMoney = ViewBindings.findChildViewById(rootView, R.id.tv_month_money);
    TextView tvMonthCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_month_current);
    TextView tvMonthAverage = ViewBindings.findChildViewById(rootView, R.id.tv_month_average);
    LinearLayout tvTenUnlock = ViewBindings.findChildViewById(rootView, R.id.tv_ten_unlock);
    TextView tvUnlockTenMoney = ViewBindings.findChildViewById(rootView, R.id.tv_unlock_ten_money);
    TextView tvTenCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_ten_current);
    TextView tvMonthAverageTen = ViewBindings.findChildViewById(rootView, R.id.tv_month_average_ten);
    LinearLayout tvFiveUnlock = ViewBindings.findChildViewById(rootView, R.id.tv_five_unlock);
    TextView tvWeekMoney = ViewBindings.findChildViewById(rootView, R.id.tv_week_money);
    TextView tvFiveCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_five_current);
    TextView tvWeekAverage = ViewBindings.findChildViewById(rootView, R.id.tv_week_average);
    LinearLayout tvOneUnlock = ViewBindings.findChildViewById(rootView, R.id.tv_one_unlock);
    TextView tvDayMoney = ViewBindings.findChildViewById(rootView, R.id.tv_day_money);
    TextView tvDayCurrent = ViewBindings.findChildViewById(rootView, R.id.tv_day_current);
    TextView tvDayAverage = ViewBindings.findChildViewById(rootView, R.id.tv_day_average);
    LinearLayout llCompetence = ViewBindings.findChildViewById(rootView, R.id.ll_competence);
    RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
    ImageView ivAgreement = ViewBindings.findChildViewById(rootView, R.id.iv_agreement);
    TextView tvProtocol = ViewBindings.findChildViewById(rootView, R.id.tv_protocol);
    TextView tvOrder = ViewBindings.findChildViewById(rootView, R.id.tv_order);
    ImageView btnOpenVip = ViewBindings.findChildViewById(rootView, R.id.btn_open_vip);
    ImageView btnOpenCard = ViewBindings.findChildViewById(rootView, R.id.btn_open_card);
    // The first null short-circuits the rest of the condition, but the message names only the
    // layout. For example, a layout without tv_order throws here even though the other forty-four
    // views were found, and the missing ID has to be traced by hand.
    if (ivBack == null || llVipPayDating == null || llCompany == null ||
        ivAvatarPayDating == null || tvUsername == null || tvValidityTime == null ||
        tvCardResidue == null || tvUnlockTimePay == null || tvUnlockChatPay == null ||
        ivVipTag == null || tvWeChatTag == null || ivChatTag == null || tvChatTag == null ||
        tvChatTips == null || tvYear == null || tvYearMoney == null ||
        tvCurrentYearMoney == null || tvAverageOne == null || tvQuarter == null ||
        tvQuarterMoney == null || tvQuarterCurrent == null || tvQuarterAverage == null ||
        tvMonth == null || tvMonthMoney == null || tvMonthCurrent == null ||
        tvMonthAverage == null || tvTenUnlock == null || tvUnlockTenMoney == null ||
        tvTenCurrent == null || tvMonthAverageTen == null || tvFiveUnlock == null ||
        tvWeekMoney == null || tvFiveCurrent == null || tvWeekAverage == null ||
        tvOneUnlock == null || tvDayMoney == null || tvDayCurrent == null ||
        tvDayAverage == null || llCompetence == null || recyclerview == null ||
        ivAgreement == null || tvProtocol == null || tvOrder == null || btnOpenVip == null ||
        btnOpenCard == null) {
      throw new NullPointerException("Missing required view in activity_pay_dating");
    }
    // The cast requires the root of activity_pay_dating to be a LinearLayout; the arguments follow
    // the constructor's positional order exactly.
    return new ActivityPayDatingBinding((LinearLayout) rootView, ivBack, llVipPayDating, llCompany,
        ivAvatarPayDating, tvUsername, tvValidityTime, tvCardResidue, tvUnlockTimePay,
        tvUnlockChatPay, ivVipTag, tvWeChatTag, ivChatTag, tvChatTag, tvChatTips, tvYear,
        tvYearMoney, tvCurrentYearMoney, tvAverageOne, tvQuarter, tvQuarterMoney, tvQuarterCurrent,
        tvQuarterAverage, tvMonth, tvMonthMoney, tvMonthCurrent, tvMonthAverage, tvTenUnlock,
        tvUnlockTenMoney, tvTenCurrent, tvMonthAverageTen, tvFiveUnlock, tvWeekMoney,
        tvFiveCurrent, tvWeekAverage, tvOneUnlock, tvDayMoney, tvDayCurrent, tvDayAverage,
        llCompetence, recyclerview, ivAgreement, tvProtocol, tvOrder, btnOpenVip, btnOpenCard);
  }
}
