/*
 * Screen for an equal-amount red packet: the user types a per-packet amount, a packet count and an
 * optional wish, and the fragment sends amount × count. After the views are bound, initData picks
 * a wish type from the packet target and shows a loading state. loadRedPacketConfig then fetches
 * the limits; only on success are input filters applied, the form validated and listeners
 * attached, so no validation or sending happens before config arrives. validateForm recomputes the
 * shared money and num fields on every keystroke, and the send click reuses those values.
 */
package com.zallalix.forum.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import network.ApiClient;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.cyrofen.base.BaseFragment;
import com.cyrofen.base.apiservice.PackageService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.packet.PackageConfigEntity;
import com.cyrofen.base.entity.packet.RedPacketMoneyNumEntity;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.RedPacketUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import app.input.DecimalInputFilter;

import java.text.DecimalFormat;

import retrofit2.Call;

public class AverageRedPacketFragment extends BaseFragment {
    public Button sendButton;
    public EditText moneyInput;
    public TextView moneyHint;
    public EditText numInput;
    public TextView numHint;
    /**
     * Comes from the fragment arguments and carries the target; the send click writes the wish
     * message into it before handing it on.
     */
    public SendPacketEntity packetEntity;
    public Custom2btnDialog dialog;
    public EditText wishInput;
    public TextView allMoneyText;
    /**
     * Per-packet amount parsed by validateForm; the send click and buildRedPacketEntity read it
     * rather than re-parsing the text.
     */
    public float money;
    public int num;
    public float shareMin;
    public float shareMax;
    public TextView bottomText;
    public TextView reasonText;
    public TextView descriptionText;
    public int maxNum;
    public DecimalFormat decimalFormat;
    /**
     * Sent with the config request; 0 for the three target types checked in initData, 1 otherwise,
     * and left at 0 when no entity was passed.
     */
    public int wishType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_average_red_packet;
    }

    @Override
    public void init() {
        initViews();
        initData();
    }

    private void initViews() {
        sendButton = getContentView().findViewById(R.id.btn_send);
        moneyInput = getContentView().findViewById(R.id.et_money);
        numInput = getContentView().findViewById(R.id.et_num);
        wishInput = getContentView().findViewById(R.id.et_wish);
        moneyHint = getContentView().findViewById(R.id.tv_money_hint);
        numHint = getContentView().findViewById(R.id.tv_num_hint);
        allMoneyText = getContentView().findViewById(R.id.tv_all_money);
        bottomText = getContentView().findViewById(R.id.tv_bottom);
        reasonText = getContentView().findViewById(R.id.tv_reason);
        descriptionText = getContentView().findViewById(R.id.description_text);
    }
    private void initData() {
        // Two fixed decimals, used for the total label, limit messages, the sent amount and the
        // money length limit.
        decimalFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        if (packetEntity != null) {
            // Post-style targets get one default wish hint; every other target (chat) gets the
            // other hint and type 1.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI
                    || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST
                    || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_AGAINAGAIN) {
                wishInput.setHint(R.string.red_packet_default_wish);
                wishType = 0;
            } else {
                wishInput.setHint(R.string.red_packet_chat_default_wish);
                wishType = 1;
            }
        }

        // The loading view stays up until the config callback dismisses it or switches it to a
        // failed state.
        loadingView.showLoading(false);
        loadRedPacketConfig();
    }

    public static AverageRedPacketFragment newInstance(final Bundle bundle) {
        AverageRedPacketFragment f = new AverageRedPacketFragment();
        f.setArguments(bundle);
        return f;
    }

    private void validateForm() {
        // Holds the first error found; the count check sets it first, and the amount checks below
        // may overwrite it.
        String reason = "";
        try {
            if (!TextUtils.isEmpty(numInput.getText()))
            {
                    num = Integer.parseInt(numInput.getText().toString());
                // An explicit 0 gets a message, while an empty field or a parse failure only
                // zeroes num silently, which still disables the button below.
                if (num == 0) {
                    reason = "请选择红包个数";
                } else if (num > maxNum) {
                    reason = "红包个数不能大于" + maxNum;
                }
            }
            else
            {
                num = 0;
            }

        } catch (NumberFormatException e) {
            num = 0;
        }
        if (!TextUtils.isEmpty(reason)) {
            reasonText.setText(reason);
            reasonText.setVisibility(View.VISIBLE);
        } else {
            reasonText.setVisibility(View.GONE);
        }

        try {
            if(!TextUtils.isEmpty(moneyInput.getText()))
            {
                money = Float.parseFloat(moneyInput.getText().toString());
                // Total preview, e.g. amount 5.5 with count 3 shows "¥ 16.50"; with no count it
                // shows the single amount.
                allMoneyText.setText("¥ " + decimalFormat.format(money * (num == 0 ? 1 : num))); // 个数为空时按1个计算
                if (money > shareMax) {
                    reason = "单个红包金额不可超过" + decimalFormat.format(shareMax) + "元";
                } else if (!TextUtils.isEmpty(numInput.getText()) && money * num > shareMax * maxNum) {
                    reason = "红包总额不可超过" + decimalFormat.format(shareMax * maxNum) + "元";
                }
            }
            else
            {
                money = 0;
                allMoneyText.setText("¥ " + "0.00");
            }

        } catch (NumberFormatException e) {
            money = 0;
            allMoneyText.setText("¥ " + "0.00");
        }


        // A count error already shown takes priority, so an amount error is shown only when no
        // count error is visible.
        if (reasonText.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(reason)) {
                reasonText.setText(reason);
                reasonText.setVisibility(View.VISIBLE);
            } else {
                reasonText.setVisibility(View.GONE);
            }
        }


        // Enabled only with both fields filled, both values positive and no error of either kind;
        // the disabled state uses a lighter color.
        if (!TextUtils.isEmpty(moneyInput.getText()) && !TextUtils.isEmpty(numInput.getText()) && money > 0 && num > 0 && TextUtils.isEmpty(reason)) {
            sendButton.setEnabled(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        } else {
            sendButton.setEnabled(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        }
    }

    private void loadRedPacketConfig() {
        ApiClient.getInstance()
                .create(PackageService.class)
                .getRedPackageConfig(wishType)
                .enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> entity) {
                        loadingView.dismissLoadingView();
                        PackageConfigEntity data = entity.getData();
                        if (data != null) {
                            maxNum = data.share_num;
                            shareMax = data.share_max;
                            shareMin = data.share_min;
                            // The server may send zero for any limit; zeros fall back to 100
                            // packets, 200 per packet and 0.01 minimum.
                            maxNum = maxNum == 0 ? 100 : maxNum;
                            shareMax = shareMax == 0 ? 200 : shareMax;
                            shareMin = shareMin == 0 ? 0.01f : shareMin;
                            // The filters need the final limits, and validateForm must run before
                            // the listeners exist so the button starts in the correct state.
                            applyInputFilters();
                            validateForm();
                            setListeners();
                            bottomText.setText(data.bottom_text);
                            if (StringUtils.isEmpty(data.description_text)) {
                                descriptionText.setVisibility(View.GONE);
                            } else {
                                descriptionText.setVisibility(View.VISIBLE);
                                descriptionText.setText(data.description_text);
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int errorCode) {
                        // On a network failure the failed view retries the whole config load when
                        // tapped; onOtherRet handles a non-success result the same way.
                        loadingView.showFailed(errorCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadRedPacketConfig();
                            }
                        });
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> entity, int errorCode) {
                        loadingView.showFailed(errorCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadRedPacketConfig();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }
                });

    }

    private void setListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send click repeats the checks itself because validateForm only shows
                // messages and may leave the button enabled.
                if (TextUtils.isEmpty(moneyInput.getText()) || TextUtils.isEmpty(numInput.getText())) {
                    return;
                }
                if (num == 0) {
                    Toast.makeText(context, "请选择红包个数", Toast.LENGTH_SHORT).show();
                    return;
                } else if (num > maxNum) {
                    Toast.makeText(context, "红包个数不能大于" + maxNum, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The minimum amount is checked only here, not in validateForm; the dialog is
                // created once and reused on later clicks.
                if (money < shareMin) {
                    if (dialog == null) {
                        dialog = new Custom2btnDialog(context);
                    }
                    dialog.showInfo("单个红包金额不可低于" + shareMin + "元，请重新填写金额", "确定");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                if (money * num > shareMax * maxNum) {
                    Toast.makeText(context, "红包总额不可超过" + shareMax * maxNum + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (money > shareMax) {
                    Toast.makeText(context, "单个红包金额不可超过" + shareMax + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Placed after the limit checks, so invalid input always gets its message, even on
                // rapid taps.
                if (ClickUtils.isFastClick()) {    // 判断快速点击
                    return;
                }
                String packetMsg = EditTextUtil.trimmedText(wishInput);
                // With no typed wish, the current hint text (the default wish chosen in initData)
                // is sent as the message.
                if (TextUtils.isEmpty(packetMsg)) {
                    packetMsg = wishInput.getHint().toString();
                }
                packetEntity.setPacketMsg(packetMsg);
                // The amount passed is the formatted total, e.g. 5.5 × 3 gives "16.50", together
                // with the count.
                RedPacketUtils.startSend(getActivity(), 0, num, decimalFormat.format(money * num), packetEntity);
            }
        });

        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the totals and the error text follow the input as it is
                // typed; the hint label shows only while the field is empty.
                validateForm();
                if (TextUtils.isEmpty(s)) {
                    moneyHint.setVisibility(View.VISIBLE);
                } else {
                    moneyHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        numInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the count also re-runs validation because the total and the total cap
                // depend on both fields.
                validateForm();
                if (TextUtils.isEmpty(s)) {
                    numHint.setVisibility(View.VISIBLE);
                } else {
                    numHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Snapshot of the current form using the last parsed values, so fields that failed to parse
     * are captured as 0; the wish is taken raw, without falling back to the hint.
     */
    public RedPacketMoneyNumEntity buildRedPacketEntity() {
        String msg = "";
        if (wishInput != null) {
            msg = wishInput.getText().toString();
        }
        return new RedPacketMoneyNumEntity(money, num, msg);
    }

    /**
     * Restores a snapshot; zero amount or count becomes empty text so the hint shows again, and
     * once the listeners are attached the setText calls re-run validateForm.
     */
    public void fillFromEntity(RedPacketMoneyNumEntity redPacketMoneyNumEntity) {
        if (moneyInput != null) {
            if (redPacketMoneyNumEntity.getMoney() != 0) {
                // Amounts are written with two decimals, e.g. 5.5 becomes "5.50".
                moneyInput.setText(decimalFormat.format(redPacketMoneyNumEntity.getMoney()));
            } else {
                moneyInput.setText("");
            }
        }
        if (numInput != null) {
            if (redPacketMoneyNumEntity.getNum() != 0) {
                numInput.setText(String.valueOf(redPacketMoneyNumEntity.getNum()));
            } else {
                numInput.setText("");
            }
        }
        if (wishInput != null) {
            // Unlike the other fields, the wish is set even when empty.
            wishInput.setText(redPacketMoneyNumEntity.getMsg());
        }
    }

    public final void applyInputFilters() {
        // The length of the formatted maximum sizes the money filter, e.g. shareMax 200 gives
        // "200.00" of length 6, so the filter gets 6 and 2.
        String maxMoney = decimalFormat.format(shareMax);
        String maxRedPacketNum = String.valueOf(maxNum);

        // 整数位至少3位，小数位2位
        InputFilter[] moneyFilter = new InputFilter[1];
        moneyFilter[0] = new DecimalInputFilter(maxMoney.length() > 3 ? maxMoney.length() : 3, 2);
        moneyInput.setFilters(moneyFilter);

        InputFilter[] numFilter = new InputFilter[1];
        // Count length follows the digits of maxNum with a floor of 3, e.g. 100 gives 3 and 1000
        // gives 4.
        numFilter[0] = new InputFilter.LengthFilter(maxRedPacketNum.length() > 3 ? maxRedPacketNum.length() : 3);
        numInput.setFilters(numFilter);
    }
}
