/*
 * Shows a single VIP purchase card with month, quarter and year plans, a quantity stepper and a
 * text giving the validity range, and places an order when the buy button is tapped. setPriceData
 * swaps in the one price record and triggers a rebind. onBindViewHolder fills in the prices, works
 * out the base dates and sets listeners that share the adapter's selectedDays field. The selected
 * plan is held only in the price text colours: a tapped plan's price turns red, and getPlanTypeOf
 * and the stepper listener read those colours back as plan codes 1, 2 or 3.
 */
package com.zallalix.forum.activity.My.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.EditPersonInfoActivity;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.wedgit.AccountSub;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.wallet.PrivilegesPayPriceEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import callback.ApiCallback;
import user.UserManager;
import network.ApiClient;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ClickUtils;
import app.util.date.DateUtils;
import api.AccountApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Adapter for a list of exactly one row; the row holds every plan and the purchase controls.
 */
public class PayForPrivilegesAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds at most one entry, which setPriceData replaces; onBindViewHolder reads it by position,
     * and with one item that position is 0.
     */
    public List<PrivilegesPayPriceEntity.PriceData> priceDataList;
    /**
     * Kept in a field so the button listeners inside the dialog can dismiss it; the buy handler
     * creates a fresh one on each tap by a user who has not joined.
     */
    private Custom2btnDialog dialog;
    /**
     * Integer returned by createVipOrder, forwarded to PayActivity under the "pay_info" extra.
     */
    private int payInfo;
    private Boolean isMonthSelected = false;
    private Boolean isYearSelected = false;
    private Boolean isQuarterSelected = false;
    /**
     * Days to add to the base date, shared by the three plan handlers and the stepper listener;
     * for example a quantity of 2 on the quarter plan gives 2 * 30 * 3 = 180.
     */
    private int selectedDays;
    /**
     * Written by the stepper listener with the same codes getPlanTypeOf returns: 1 month, 2
     * quarter, 3 year.
     */
    private int selectedPlan;

    public PayForPrivilegesAdapter(Context context) {

        this.context = context;
        priceDataList = new ArrayList();
    }

    /**
     * A null argument is ignored and the previous record stays; otherwise the list is cleared and
     * refilled with just this record.
     */
    public void setPriceData(PrivilegesPayPriceEntity.PriceData priceData) {
        if (priceData != null) {
            priceDataList.clear();
            priceDataList.addAll(Collections.singleton(priceData));
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at one, whether or not data has arrived; if a bind happens while the list is
        // empty, get(0) throws, the catch below prints it, and the row stays unfilled.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_vip_privileges, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Catches the checked ParseException from sf.parse as well as any runtime error; an
        // exception stops the remaining listeners from being attached for that bind.
        try {

            PrivilegesPayPriceEntity.PriceData priceData = priceDataList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.yearPrice.setText("￥" + priceData.getVip_year_price());
            viewHolder.quarterPrice.setText("￥" + priceData.getVip_quarter_price());
            viewHolder.monthPrice.setText("￥" + priceData.getVip_month_price());
            // For the month card the monthly average is simply the month price, while the quarter
            // and year cards use per-month fields supplied by the server.
            viewHolder.monthMonthlyAveragePrice.setText("月均" + priceData.getVip_month_price() + "元");
            viewHolder.quarterMonthlyAveragePrice.setText("月均" + priceData.getVip_quarter_price_per_month() + "元");
            viewHolder.yearMonthlyAveragePrice.setText("月均" + priceData.getVip_year_price_per_month() + "元");
            // Formatting and then parsing with a day-only pattern truncates the current time to
            // midnight of today in the default time zone, so added days land on whole dates.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            String  currentDate = sf.format(System.currentTimeMillis());
            Date currentDateTime = sf.parse(currentDate);
            // vip_validity_time is in seconds; multiplying by 1000L makes it milliseconds in long
            // arithmetic, and the same format-then-parse round trip drops its time of day.
            Date validityTime = sf.parse(DateUtils.formatTimestamp(priceData.getVip_validity_time() * 1000L, "yyyy-MM-dd"));

            // Before any plan is tapped the range shown covers one year: 365 days from today for a
            // new buyer, or from the current validity date when renewing.
            Date dateAddYear = addDays(currentDateTime, 365);
            Date validityDateAddYear = addDays(validityTime, 365);

            String dateAddYearFormat = sf.format(dateAddYear);
            String validityDateAddYearFormat = sf.format(validityDateAddYear);

            // An is_meet_vip value of 1 takes the renewal path, where the end date extends from
            // the existing validity date; the start shown is still today's date.
            if (priceData.getIs_meet_vip() == 1) {

                String validityDateAddDays = sf.format(addDays(validityTime, selectedDays));
                viewHolder.validityDateText.setText(currentDate + "至" + validityDateAddYearFormat);

            } else {
                viewHolder.validityDateText.setText(currentDate + "至" + dateAddYearFormat);
            }

            //月卡
            viewHolder.monthCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The red price colour set here is the selection state that getPlanTypeOf and
                    // the stepper listener compare against, so the colour literals in all of these
                    // places must stay identical.
                    viewHolder.monthAffordIcon.setImageResource(R.mipmap.select_vip_card);
                    viewHolder.monthPrice.setTextColor(Color.parseColor("#fffe2641"));
                    viewHolder.yearAffordIcon.setImageResource(R.mipmap.price_unselect);
                    viewHolder.yearPrice.setTextColor(Color.parseColor("#222222"));
                    viewHolder.quarterAffordIcon.setImageResource(R.mipmap.price_unselect);
                    viewHolder.quarterPrice.setTextColor(Color.parseColor("#222222"));
                    // Each unit of the stepper counts as 30 days; a quantity of 0 gives 0 days, so
                    // the range ends on its start date.
                    selectedDays = viewHolder.accountSub.getNumber() * 30;
                    isMonthSelected = true;
                    isYearSelected = false;
                    isQuarterSelected = false;
                    Date selectedDaysDateCurrent = addDays(currentDateTime, selectedDays);
                    String selectedDaysDateCurrentFormat = sf.format(selectedDaysDateCurrent);
                    if (priceData.getIs_meet_vip() == 1) {
                        Date selectedDaysDateValidity = addDays(validityTime, selectedDays);
                        String selectedDaysDateValidityFormat = sf.format(selectedDaysDateValidity);
                        viewHolder.validityDateText.setText(currentDate + "至" + selectedDaysDateValidityFormat);
                        // The button label switches between the renewal text and the plain
                        // purchase text depending on is_meet_vip.
                        viewHolder.openImmediatelyButton.setText("续费购买");
                    } else {
                        viewHolder.validityDateText.setText(currentDate + "至" + selectedDaysDateCurrentFormat);
                        viewHolder.openImmediatelyButton.setText("立即购买");
                    }
                }
            });
            //季卡
            viewHolder.quarterCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.quarterAffordIcon.setImageResource(R.mipmap.select_vip_card);
                    viewHolder.quarterPrice.setTextColor(Color.parseColor("#fffe2641"));
                    viewHolder.yearAffordIcon.setImageResource(R.mipmap.price_unselect);
                    viewHolder.yearPrice.setTextColor(Color.parseColor("#222222"));
                    viewHolder.monthAffordIcon.setImageResource(R.mipmap.price_unselect);
                    viewHolder.monthPrice.setTextColor(Color.parseColor("#222222"));
                    // A quarter unit counts as 90 days, so a quantity of 3 adds 270 days to the
                    // base date.
                    selectedDays = viewHolder.accountSub.getNumber() * 30 * 3;
                    Date selectedDaysDateCurrent = addDays(currentDateTime, selectedDays);
                    String selectedDaysDateCurrentFormat = sf.format(selectedDaysDateCurrent);
                    if (priceData.getIs_meet_vip() == 1) {
                        Date selectedDaysDateValidity = addDays(validityTime, selectedDays);
                        String selectedDaysDateValidityFormat = sf.format(selectedDaysDateValidity);
                        viewHolder.validityDateText.setText(currentDate + "至" + selectedDaysDateValidityFormat);
                    } else {
                        viewHolder.validityDateText.setText(currentDate + "至" + selectedDaysDateCurrentFormat);
                    }
                }
            });
            //年卡
            viewHolder.yearCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.yearAffordIcon.setImageResource(R.mipmap.select_vip_card);
                    viewHolder.yearPrice.setTextColor(Color.parseColor("#fffe2641"));
                    viewHolder.quarterAffordIcon.setImageResource(R.mipmap.price_unselect);
                    viewHolder.quarterPrice.setTextColor(Color.parseColor("#222222"));
                    viewHolder.monthAffordIcon.setImageResource(R.mipmap.price_unselect);
                    viewHolder.monthPrice.setTextColor(Color.parseColor("#222222"));
                    // A year unit counts as 365 days; at a quantity of 30, the value set as the
                    // stepper's maximum, that is 10950 days.
                    selectedDays = viewHolder.accountSub.getNumber() * 365;
                    Date selectedDaysDateCurrent = addDays(currentDateTime, selectedDays);
                    String selectedDaysDateCurrentFormat = sf.format(selectedDaysDateCurrent);
                    if (priceData.getIs_meet_vip() == 1) {
                        Date selectedDaysDateValidity = addDays(validityTime, selectedDays);
                        String selectedDaysDateValidityFormat = sf.format(selectedDaysDateValidity);
                        viewHolder.validityDateText.setText(currentDate + "至" + selectedDaysDateValidityFormat);
                    } else {
                        viewHolder.validityDateText.setText(currentDate + "至" + selectedDaysDateCurrentFormat);
                    }
                }
            });
            //立即购买
            viewHolder.openImmediatelyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early on a rapid repeat tap, so a double tap does not send two order
                    // requests.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Ordering is only offered when join_status_me is 1; any other value opens the
                    // dialog that points the user to completing their profile.
                    if (priceData.getJoin_status_me() == 1){
                        if (viewHolder.accountSub.getNumber() > 0) {
                            // Sends the plan code read from the price colours together with the
                            // stepper quantity; on success the returned integer opens PayActivity,
                            // and the failure and other-result callbacks are empty, so those cases
                            // change nothing on screen.
                            ApiClient.getInstance().create(AccountApi.class)
                                    .createVipOrder(getPlanTypeOf(viewHolder), viewHolder.accountSub.getNumber())
                                    .enqueue(new ApiCallback<BaseEntity<Integer>>() {
                                        @Override
                                        public void onSuc(BaseEntity<Integer> data) {
                                            payInfo = data.getData();
                                            Intent intent = new Intent(context, PayActivity.class);
                                            intent.putExtra("pay_info", payInfo);
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int errorType) {

                                        }

                                        @Override
                                        public void onOtherRet(BaseEntity<Integer> data, int errorType) {

                                        }

                                        @Override
                                        public void onAfter() {

                                        }
                                    });
                        }else {
                            // With a quantity of 0 no order is sent, and the range text resets to
                            // today through the current validity date taken from the server
                            // timestamp.
                            viewHolder.validityDateText.setText(currentDate + "至" + DateUtils.formatTimestamp(priceData.getVip_validity_time() * 1000L, "yyyy-MM-dd"));
                        }
                    }else{
                        dialog = new Custom2btnDialog(context);
                        dialog.showInfo("您尚未入驻交友平台，需要先完善自己的交友资料哦！",
                                "去完善", "取消");
                        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Enterprise accounts, flagged by a value of 1, get a long toast
                                // instead of being sent to the profile editor.
                                if (BaseSettingUtils.getInstance().getIsEnterprise() == 1) {// 企业账号
                                    Toast.makeText(context, context.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                } else {
                                    Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }

                }
            });
            // Runs when the stepper value changes, recomputing selectedDays from the new number
            // and from the plan inferred from the price colours, then refreshing the range text.
            viewHolder.accountSub.setOnChangeValueListener(new AccountSub.OnChangeValueListener() {
                @Override
                public void onChangeValue(int number, int type) throws ParseException {

                    // Below 1 the buy button is made unclickable and given the faded background;
                    // the range text keeps whatever it last showed.
                    if (viewHolder.accountSub.getNumber() < 1) {
                        viewHolder.openImmediatelyButton.setClickable(false);
                        viewHolder.openImmediatelyButton.setBackgroundResource(R.color.color_60_ff9393);
                    } else {
                        viewHolder.openImmediatelyButton.setClickable(true);
                        viewHolder.openImmediatelyButton.setBackgroundResource(R.color.color_ff9393);
                        // Quarter is checked before month, in the same order as getPlanTypeOf, so
                        // both always agree on the plan; when no price is red, for example before
                        // any card is tapped, both fall through to the year plan.
                        if (viewHolder.quarterPrice.getCurrentTextColor() == Color.parseColor("#fffe2641")) {
                            selectedDays = number * 30 * 3;
                            viewHolder.quarterPrice.setSelected(true);
                            viewHolder.monthPrice.setSelected(false);
                            viewHolder.yearPrice.setSelected(false);
                            selectedPlan = 2;
                        } else if (viewHolder.monthPrice.getCurrentTextColor() == Color.parseColor("#fffe2641")) {
                            selectedDays = number * 30;
                            viewHolder.monthPrice.setSelected(true);
                            viewHolder.quarterPrice.setSelected(false);
                            viewHolder.yearPrice.setSelected(false);
                            selectedPlan = 1;
                        } else {
                            viewHolder.yearPrice.setSelected(true);
                            viewHolder.monthPrice.setSelected(false);
                            viewHolder.quarterPrice.setSelected(false);
                            selectedDays = number * 365;
                            selectedPlan = 3;
                        }
                        // Same base-date rule as the bind: renewals extend from the validity date,
                        // new purchases from today.
                        if (priceData.getIs_meet_vip() == 1) {
                            Date validityDateAddDays = addDays(validityTime, selectedDays);
                            String validityDateAddDaysFormat = sf.format(validityDateAddDays);
                            viewHolder.validityDateText.setText(currentDate + "至" + validityDateAddDaysFormat);
                        } else {
                            Date currentDateAddDays = addDays(currentDateTime, selectedDays);
                            String currentDateAddDaysFormat = sf.format(currentDateAddDays);
                            viewHolder.validityDateText.setText(currentDate + "至" + currentDateAddDaysFormat);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a fixed 86,400,000 ms per day, with no calendar or daylight-saving adjustment; because
     * days is a long the product stays in long arithmetic, and 365 days is 31,536,000,000 ms, well
     * past the int maximum.
     */
    private static Date addDays(Date date, long days) {

        long repeatTime = date.getTime() + days * 24 * 60 * 60 * 1000;
        Date dateAddDays = new Date(repeatTime);
        return dateAddDays;
    }

    /**
     * Derives the plan code from which price text is red: quarter 2, month 1, and 3 for year or
     * when none has been tapped.
     */
    private int getPlanTypeOf(@NonNull RecyclerView.ViewHolder holder) {
        int planType;
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder.quarterPrice.getCurrentTextColor() == Color.parseColor("#fffe2641")) {
            planType = 2;
        } else if (viewHolder.monthPrice.getCurrentTextColor() == Color.parseColor("#fffe2641")) {
            planType = 1;
        } else {
            planType = 3;
        }
        return planType;
    }

    /**
     * Looks up every view of the card once and configures the quantity stepper for this row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout yearCardLayout, quarterCardLayout, monthCardLayout;
        public ImageView yearCardIcon,
                quarterCardIcon, monthCardIcon, reduceIcon, addIcon,
                yearAffordIcon, quarterAffordIcon, monthAffordIcon;
        public TextView yearCardName, quarterCardName, monthCardName,
                cardAccountText, validityText, validityDateText,
                yearMonthlyAveragePrice, quarterMonthlyAveragePrice,
                monthMonthlyAveragePrice, yearPrice, quarterPrice, monthPrice;
        public AccountSub accountSub;
        public Button openImmediatelyButton;

        public ViewHolder(View itemView) {
            super(itemView);
            yearCardLayout = (RelativeLayout) itemView.findViewById(R.id.rl_year_card);
            quarterCardLayout = (RelativeLayout) itemView.findViewById(R.id.rl_quarter_card);
            monthCardLayout = (RelativeLayout) itemView.findViewById(R.id.rl_month_card);
            yearCardIcon = (ImageView) itemView.findViewById(R.id.iv_card_year);
            quarterCardIcon = (ImageView) itemView.findViewById(R.id.iv_card_quarter);
            monthCardIcon = (ImageView) itemView.findViewById(R.id.iv_card_month);
            reduceIcon = (ImageView) itemView.findViewById(R.id.iv_reduce);
            addIcon = (ImageView) itemView.findViewById(R.id.iv_add);
            yearCardName = (TextView) itemView.findViewById(R.id.tv_year_card_name);
            quarterCardName = (TextView) itemView.findViewById(R.id.tv_quarter_card_name);
            monthCardName = (TextView) itemView.findViewById(R.id.tv_month_card_name);
            cardAccountText = (TextView) itemView.findViewById(R.id.tv_card_account);
            validityText = (TextView) itemView.findViewById(R.id.tv_validity);
            accountSub = itemView.findViewById(R.id.as_buy);
            // The stepper starts at 0 with step 1, minimum 0, maximum 30 and an inventory of 50,
            // so the user must raise the count before buying; all three warning callbacks are
            // empty.
            accountSub.setBuyMax(30).setInventory(50)
                    .setCurrentNumber(0)
                    .setStep(1)
                    .setBuyMin(0).setOnWarnListener(new AccountSub.OnWarnListener() {
                @Override
                public void onWarningForInventory(int type) {

                }

                @Override
                public void onWarningForBuyMax(int number) {

                }

                @Override
                public void onWarningForBuyMin(int number) {

                }
            });
            validityDateText = itemView.findViewById(R.id.tv_validity_date);
            yearMonthlyAveragePrice = itemView.findViewById(R.id.tv_yearCard_monthlyAverage_price);
            quarterMonthlyAveragePrice = itemView.findViewById(R.id.tv_quarterCard_monthlyAverage_price);
            monthMonthlyAveragePrice = itemView.findViewById(R.id.tv_monthCard_monthlyAverage_price);
            yearPrice = itemView.findViewById(R.id.tv_yearCard_price);
            quarterPrice = itemView.findViewById(R.id.tv_quarterCard_price);
            monthPrice = itemView.findViewById(R.id.tv_monthCard_price);
            yearAffordIcon = itemView.findViewById(R.id.iv_yearCard_afford);
            quarterAffordIcon = itemView.findViewById(R.id.iv_quarterCard_afford);
            monthAffordIcon = itemView.findViewById(R.id.iv_monthCard_afford);
            openImmediatelyButton = itemView.findViewById(R.id.btn_open_immediately);
        }
    }

}
