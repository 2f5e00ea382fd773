/*
 * Builds the form for sending a red packet to one person: it first fetches amount limits for
 * packet type 1, then checks the typed amount against them on each edit and starts the send with
 * the amount and wish. Until the config request succeeds, the input filter is not set and the
 * click and text listeners are not attached. maxAmount, minAmount and inputAmount are shared
 * between the display refresh and the click handler, which checks the same limits again before
 * sending.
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
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.util.RedPacketUtils;
import com.cyrofen.base.wedgit.dialog.ChatRedPacketDialog;
import com.miterix.utilslibrary.ClickUtils;

import callback.ApiCallback;

import app.input.DecimalInputFilter;

import java.text.DecimalFormat;

import retrofit2.Call;

public class sendPersonRedPacketFragment extends BaseFragment {

    public Button sendButton;
    public EditText moneyInput;
    public EditText wishInput;
    public TextView hintView;
    public DecimalFormat moneyFormat;
    /**
     * Upper and lower limits per packet, both zero until the config request fills them.
     */
    public float maxAmount;
    public float minAmount;
    public int redPacketType = 1;
    /**
     * Last parsed amount, reset to 0 when the field is empty or cannot be parsed; the click
     * handler relies on it being current.
     */
    public float inputAmount;
    public TextView totalMoneyView;
    public TextView reasonView;
    public SendPacketEntity packetEntity;
    public ChatRedPacketDialog redPacketDialog;

    /**
     * Recomputes the shown total and the limit message from the field, and enables send only when
     * the text is non-empty, above zero and within limits. With limits 0.01 and 200, "250" shows
     * the over-limit reason and disables send, "0" shows the under-limit reason, and "12.5" shows
     * ¥ 12.50 and enables it.
     */
    private void updateAmountDisplay() {
        String reason = "";
        try {
            if (!TextUtils.isEmpty(moneyInput.getText())) {
                inputAmount = Float.parseFloat(moneyInput.getText().toString());
                totalMoneyView.setText("¥ " + moneyFormat.format(inputAmount));
                if (inputAmount < minAmount) {
                    reason = "单个红包金额不可低于" + minAmount + "元，请重新填写金额";
                }
                // Checked after the lower bound, so this message wins if both apply.
                if (inputAmount > maxAmount) {
                    reason = "单个红包金额不可超过" + maxAmount + "元";
                }
            } else {
                inputAmount = 0f;
                totalMoneyView.setText("¥ 0.00");
            }
        } catch (NumberFormatException e) {
            // Text such as a lone "." cannot be parsed and counts as zero.
            inputAmount = 0f;
            totalMoneyView.setText("¥ 0.00");
        }

        if (!TextUtils.isEmpty(reason)) {
            reasonView.setText(reason);
            reasonView.setVisibility(View.VISIBLE);
        } else {
            reasonView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(moneyInput.getText()) && inputAmount > 0 && TextUtils.isEmpty(reason)) {
            sendButton.setEnabled(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        } else {
            sendButton.setEnabled(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        }
    }


    /**
     * Loads limits for redPacketType; on failure the loading view shows the error and a tap on it
     * repeats this same request.
     */
    private void requestRedPacketConfig() {

        ApiClient.getInstance()
                .create(PackageService.class)
                .getRedPackageConfig(redPacketType)
                .enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> baseEntity) {
                        // The loading view is dismissed even when the data is null, in which case
                        // no limits, filter or listeners are set.
                        loadingView.dismissLoadingView();
                        PackageConfigEntity configEntity = baseEntity.getData();
                        if (configEntity != null) {
                            maxAmount = configEntity.share_max;
                            minAmount = configEntity.share_min;
                            // A zero from the server is replaced by a default: 200 for the maximum
                            // and 0.01 for the minimum.
                            if (maxAmount == 0) {
                                maxAmount = 200;
                            }
                            if (minAmount == 0) {
                                minAmount = 0.01f;
                            }
                            // The filter needs maxAmount, and listeners are attached last so no
                            // handler runs against unset limits.
                            setAmountFilter();
                            updateAmountDisplay();
                            bindListeners();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable cause, int errCode) {
                        loadingView.showFailed(errCode);
                        loadingView.setOnFailedClickListener(v -> requestRedPacketConfig());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> respBean, int errCode) {
                        loadingView.showFailed(errCode);
                        loadingView.setOnFailedClickListener(v -> requestRedPacketConfig());
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the screen in a loading state and triggers the config request; it expects
     * red_packet_entity in the arguments, which the click handler later updates.
     */
    private void initParams() {
        moneyFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        loadingView.showLoading(false);
        requestRedPacketConfig();
    }
    private void bindListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(moneyInput.getText())){
                    return;
                }
                // These repeat the limit checks from updateAmountDisplay, showing them as toasts
                // if send is tapped anyway.
                if (inputAmount < minAmount) {
                    Toast.makeText(context, "单个红包金额不可低于" + minAmount + "元，请重新填写金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (inputAmount > maxAmount) {
                    Toast.makeText(context, "单个红包金额不可超过" + maxAmount + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rapid repeat taps are dropped only after the amount has passed validation,
                // before anything is sent.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                String wishs = EditTextUtil.trimmedText(wishInput);
                if (TextUtils.isEmpty(wishs)) {
                    // An empty wish falls back to the default wish string.
                    wishs = getResources().getString(R.string.red_packet_chat_default_wish);
                }
                packetEntity.setPacketMsg(wishs);
                // The amount is passed as String.valueOf of the float, so 12.5 is sent as "12.5"
                // rather than the two-decimal text shown in the total.
                RedPacketUtils.startSend(getActivity(), 0, 1, String.valueOf(inputAmount), packetEntity);
            }
        });
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit refreshes the total, reason and button; the hint is shown only while
                // the field is empty.
                updateAmountDisplay();
                if (TextUtils.isEmpty(s)) {
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void findViews() {
        sendButton = getRootView().findViewById(R.id.btn_send);
        moneyInput = getRootView().findViewById(R.id.et_money);
        wishInput = getRootView().findViewById(R.id.et_wishs);
        hintView = getRootView().findViewById(R.id.tv_hint);
        totalMoneyView = getRootView().findViewById(R.id.tv_all_money);
        reasonView = getRootView().findViewById(R.id.tv_reason);
    }

    public static sendPersonRedPacketFragment newInstance(Bundle args) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Formats the maximum with two decimals and passes that length, at least 3, as the first
     * filter argument; a maximum of 200 gives "200.00", so 6. setFilters replaces any filters the
     * field already had.
     */
    private void setAmountFilter() {
        String sMaxAmount = moneyFormat.format(maxAmount);
        int integerLength = sMaxAmount.length() > 3 ? sMaxAmount.length() : 3;
        InputFilter[] filters = {new DecimalInputFilter(integerLength, 2)};
        moneyInput.setFilters(filters);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_red_packet;
    }

    @Override
    public void init() {
        // Views are looked up first because initParams starts a request whose callbacks use them.
        findViews();
        initParams();
    }

}
