/*
 * Builds a three-row payment sheet in a RecyclerView: a row with the item title and price, a row
 * listing the payment methods, and a confirm row. setPayInfo swaps in new PayInfoData and rebinds
 * every row. When the chooser row binds, it rebuilds its method rows from pay_types and sets
 * selectedIndex to the slot marked as default, if that slot can be used. Taps on method rows move
 * selectedIndex and the round icons together. The confirm button hands selectedIndex to the
 * Handler passed to the constructor as the message code, where -1 means nothing is chosen.
 */
package com.zallalix.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.VerifySetPayPwdActivity;
import com.zallalix.forum.activity.login.OneClickVerifyPhoneActivity;
import com.cyrofen.base.entity.wallet.PayInfoEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;

import com.zallalix.forum.wedgit.ConfirmDialog;

public class PayAdapter extends RecyclerView.Adapter {
    public static final String TAG = PayAdapter.class.getSimpleName();
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;
    public static final int TYPE_FIFTH = 4;
    public PayInfoEntity.PayInfoData payInfo;
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * Receives one empty message per confirm tap, whose what field is the current selectedIndex.
     */
    public Handler handler;
    /**
     * The chosen payment slot, and also the index into PayChooseHolder.chooseIcons: 0 for pay_type
     * 8, 1 for pay_type 4, 2 for pay_type 2, and -1 when none is chosen. Every click listener the
     * chooser row installs reads and writes this one field.
     */
    public int selectedIndex = -1;
    public InputMethodManager inputMethodManager;
    public ConfirmDialog presenter;
    public String[] payOrder;

    public PayAdapter(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        // Starts with an empty PayInfoData, so a bind before setPayInfo reads a real object rather
        // than null.
        payInfo = new PayInfoEntity.PayInfoData();
        inflater = LayoutInflater.from(activity);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        payOrder = ConfigProvider.getInstance(activity).getConfig().getOther_setting().getSystem().getPay_order();
    }

    @Override
    public int getItemCount() {
        // The layout always has three rows. getItemViewType counts from the end, so position 0 is
        // the title and price row, 1 the chooser and 2 the confirm row.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned codes must match the cases in onCreateViewHolder: 4 gives PayConfirmHolder,
        // 3 PayChooseHolder and 11 PayBalanceHolder.
        if (position == getItemCount() - 1) { //确认支付
            return 4;
        } else if (position == getItemCount() - 2) { //选择支付方式
            return 3;
        } else if (position == getItemCount() - 3) {
            // With three rows this branch covers position 0. The final else is reached only if
            // getItemCount grows, and such rows also get the title and price layout.
            return 11;
        } else {
            return 11;
        }
    }

    public String getPrice() {
        // Reads from the current payInfo, so after setPayInfo it reflects the new data.
        return payInfo.getPrice();
    }

    /**
     * Replaces the data and rebinds all three rows. selectedIndex is cleared when the chooser row
     * binds, and is set again only when the new pay_types mark a usable default.
     */
    public void setPayInfo(PayInfoEntity.PayInfoData payInfo) {
        try {
            this.payInfo = payInfo;
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position, so each branch relies on
        // onCreateViewHolder having built the matching holder for that view type.
        if (holder instanceof PayConfirmHolder) {
            ((PayConfirmHolder) holder).payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ClickUtils.isFastClick()) {
                        // The listener is attached again on each bind and reads selectedIndex at
                        // tap time. With no usable default and no tap the code sent is -1, so the
                        // Handler must treat -1 as no method chosen.
                        handler.sendEmptyMessage(selectedIndex);
                    }
                }
            });
        } else if (holder instanceof PayBalanceHolder) {
            PayBalanceHolder payBalanceHolder = (PayBalanceHolder) holder;
            payBalanceHolder.title.setText(payInfo.getTitle());
            payBalanceHolder.price.setText(payInfo.getPrice());
        } else if (holder instanceof PayChooseHolder) {
            PayChooseHolder payChooseHolder = (PayChooseHolder) holder;
            try {
                // An empty pay_types hides the whole chooser row. The loop below then adds
                // nothing, and selectedIndex stays -1.
                if(payInfo.getPay_types().size() == 0){
                    payChooseHolder.itemView.setVisibility(View.GONE);
                }
                else{
                    payChooseHolder.itemView.setVisibility(View.VISIBLE);
                }
                // Reset before the loop so a default from earlier data does not carry over; only a
                // default found in the new pay_types sets it again.
                selectedIndex = -1;
                // Method rows are added back in pay_types order, so the list decides which methods
                // appear and in what order. A pay_type other than 8, 4 or 2 adds no row.
                payChooseHolder.payWayLayout.removeAllViews();
                for (int i = 0; i < payInfo.getPay_types().size(); i++) {
                    PayInfoEntity.PayInfoData.PayInfoType payItem = payInfo.getPay_types().get(i);
                    // Each case adds its row, sets its icon from is_default and installs a
                    // listener. When several entries are marked default, the last one processed
                    // decides selectedIndex.
                    switch (payItem.getPay_type()) {
                        case 4:
                            payChooseHolder.payWayLayout.addView(payChooseHolder.wechatLayout);
                            if (payItem.getIs_default() == 1) {
                                selectedIndex = 1;
                                payChooseHolder.chooseIcons[selectedIndex].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_choose));
                            } else {
                                payChooseHolder.chooseIcons[1].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                            }
                            payChooseHolder.wechatLayout.setVisibility(View.VISIBLE);
                            payChooseHolder.wechatLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the slot that is already chosen does nothing.
                                    // Otherwise the previous slot's icon is cleared (skipped when
                                    // nothing was chosen) before this slot is marked, so after a
                                    // tap only this row's icon shows as chosen.
                                    if (selectedIndex != 1) {
                                        if (selectedIndex != -1) {
                                            payChooseHolder.chooseIcons[selectedIndex].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                                        }
                                        payChooseHolder.chooseIcons[1].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_choose));
                                        selectedIndex = 1;  //选中微信支付
                                    }
                                }
                            });
                            break;
                        case 2:
                            payChooseHolder.payWayLayout.addView(payChooseHolder.balanceLayout);
                            // Both balance views are added, and the err_code checks below decide
                            // which one is visible.
                            payChooseHolder.payWayLayout.addView(payChooseHolder.balanceUnavailableLayout);
                            // A default balance slot is chosen only when err_code is neither 1 nor
                            // 2, so an unusable balance never starts out selected. Example:
                            // is_default 1 with err_code 2 leaves selectedIndex at its earlier
                            // value, which is -1 if no earlier entry was default.
                            if (payItem.getIs_default() == 1 && payItem.getErr_code() != 1 && payItem.getErr_code() != 2) {
                                selectedIndex = 2;
                                payChooseHolder.chooseIcons[2].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_choose));
                            } else {
                                payChooseHolder.chooseIcons[2].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                            }
                            payChooseHolder.balanceLayout.setVisibility(View.VISIBLE);
                            // err_code 1: the balance view is swapped for a tappable row that
                            // leads to setting a pay password. The balance slot cannot be selected
                            // from here, and a default flag above does not choose it.
                            if (payItem.getErr_code() == 1) { //用户没有支付密码
                                payChooseHolder.balanceLayout.setVisibility(View.GONE);
                                payChooseHolder.balanceUnavailableLayout.setVisibility(View.VISIBLE);
                                payChooseHolder.balanceUnavailableLayout.setEnabled(true);
                                payChooseHolder.balanceUnavailableLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Navigation runs only when
                                        // BindPhoneUtils.checkBindPhone(activity, 5) returns true.
                                        // If the one-click check is available,
                                        // OneClickVerifyPhoneActivity opens with comeType
                                        // "verify_phone_setpaypwd"; otherwise
                                        // VerifySetPayPwdActivity opens. This row never changes
                                        // selectedIndex.
                                        if (BindPhoneUtils.checkBindPhone(activity, 5) &&
                                                BindPhoneUtils.checkBindPhone(activity, 5)) {
                                            if(PhoneBindNavigator.isOneClickAvailable(activity)) {
                                                Intent intent = new Intent(activity, OneClickVerifyPhoneActivity.class);
                                                intent.putExtra("comeType", "verify_phone_setpaypwd");
                                                activity.startActivity(intent);
                                            } else {
                                                activity.startActivity(new Intent(activity, VerifySetPayPwdActivity.class));
                                            }
                                        }
                                    }
                                });
                            } else if (payItem.getErr_code() == 2) { //用户余额不足
                                payChooseHolder.balanceLayout.setVisibility(View.GONE);
                                payChooseHolder.balanceUnavailableLayout.setVisibility(View.VISIBLE);
                                // For err_code 2 the unavailable row is shown but disabled, with
                                // its arrow hidden, and no listener is set here, so the balance
                                // cannot be chosen. Its text is desc followed by a fixed notice
                                // that the balance is too low.
                                payChooseHolder.balanceUnavailableLayout.setEnabled(false);
                                payChooseHolder.arrowText.setVisibility(View.GONE);
                                payChooseHolder.unavailableDetail.setText(payItem.getDesc() + "余额不足，请选择其他支付方式");
                            } else {
                                // Any other err_code, 0 included, shows the normal balance row
                                // with desc and makes it selectable as slot 2.
                                payChooseHolder.balanceLayout.setVisibility(View.VISIBLE);
                                payChooseHolder.balanceUnavailableLayout.setVisibility(View.GONE);
                                payChooseHolder.balanceDetail.setText(payItem.getDesc());
                                payChooseHolder.balanceLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (selectedIndex != 2) {
                                            if (selectedIndex != -1) {
                                                payChooseHolder.chooseIcons[selectedIndex].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                                            }
                                            payChooseHolder.chooseIcons[2].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_choose));
                                            selectedIndex = 2;  //选中余额支付
                                        }
                                    }
                                });
                            }
                            break;
                        case 8:
                            // pay_type 8 maps to slot 0 and to payLayout. It follows the same
                            // select and deselect rules as the other two slots.
                            if (payItem.getIs_default() == 1) {
                                selectedIndex = 0;
                                payChooseHolder.chooseIcons[0].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_choose));
                            } else {
                                payChooseHolder.chooseIcons[0].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                            }
                            payChooseHolder.payWayLayout.addView(payChooseHolder.payLayout);
                            payChooseHolder.payLayout.setVisibility(View.VISIBLE);
                            payChooseHolder.payLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (selectedIndex != 0) {
                                        if (selectedIndex != -1) {
                                            payChooseHolder.chooseIcons[selectedIndex].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                                        }
                                        payChooseHolder.chooseIcons[0].setImageDrawable(activity.getResources().getDrawable(R.mipmap.icon_round_choose));
                                        selectedIndex = 0;
                                    }
                                }
                            });
                            break;
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only produces the codes 3, 4 and 11.
        switch (viewType) {
            case 3: //选择支付方式
                return new PayChooseHolder(inflater.inflate(R.layout.item_pay_choose, parent, false));

            case 4: //确认支付
                return new PayConfirmHolder(inflater.inflate(R.layout.item_pay_sure, parent, false));

            case 11:
                return new PayBalanceHolder(inflater.inflate(R.layout.item_pay_balance,parent,false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                return null;
        }
    }


    /**
     * Holds the confirm button; its listener is set in onBindViewHolder.
     */
    public class PayConfirmHolder extends RecyclerView.ViewHolder {  //确认支付
        public Button payButton;

        public PayConfirmHolder(@NonNull View itemView) {
            super(itemView);
            payButton = itemView.findViewById(R.id.btn_pay);
        }
    }

    /**
     * Views are looked up once per holder. On each bind the method rows are reattached to
     * payWayLayout rather than inflated again.
     */
    public class PayChooseHolder extends RecyclerView.ViewHolder {   //选择支付方式
        public LinearLayout payWayLayout;
        public RelativeLayout payLayout;
        public RelativeLayout wechatLayout;
        public RelativeLayout balanceLayout;
        public TextView balanceDetail;
        public TextView arrowText;
        public RelativeLayout balanceUnavailableLayout;
        public TextView unavailableDetail;
        /**
         * Indexed by slot number, matching selectedIndex: 0 is payLayout's icon, 1 wechatLayout's
         * and 2 balanceLayout's.
         */
        public ImageView[] chooseIcons = new ImageView[3];

        public PayChooseHolder(@NonNull View itemView) {
            super(itemView);
            payWayLayout = itemView.findViewById(R.id.ll_pay_way);
            payLayout = itemView.findViewById(R.id.rl_pay);
            wechatLayout = itemView.findViewById(R.id.rl_wx);
            balanceLayout = itemView.findViewById(R.id.rl_balance);
            balanceUnavailableLayout = itemView.findViewById(R.id.rl_balance_no);
            arrowText = itemView.findViewById(R.id.tv_blue_arrow);
            unavailableDetail = itemView.findViewById(R.id.tv_balance_no_detail);
            balanceDetail = itemView.findViewById(R.id.tv_balance_detail);
            chooseIcons[0] = itemView.findViewById(R.id.iv_pay_choose);
            chooseIcons[1] = itemView.findViewById(R.id.iv_wx_choose);
            chooseIcons[2] = itemView.findViewById(R.id.iv_balance_choose);
        }
    }

    /**
     * Shows the payInfo title and price at position 0.
     */
    public class PayBalanceHolder extends RecyclerView.ViewHolder {     //余额
        public TextView title;
        public TextView price;

        public PayBalanceHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.goodName);
            price = itemView.findViewById(R.id.goodPrice);
        }
    }

}
