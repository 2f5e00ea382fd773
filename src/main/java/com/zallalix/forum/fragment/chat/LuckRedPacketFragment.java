/*
 * Collects a red packet's total amount, packet count and wish text, checks them against limits
 * fetched from the server, and hands a valid request to RedPacketUtils.startSend. init finds the
 * views, then initPacketData reads the SendPacketEntity argument and picks wishType from its
 * target type. It then calls loadConfig, which requests the limits for that wish type. Input
 * filters, the first checkInput pass and the listeners are installed only in the config success
 * callback, so the send button has no handler until limits are known. checkInput parses both
 * fields into packetNum and totalMoney, shows one reason line and toggles the button.
 * buildMoneyNumEntity and fillFromEntity convert the form to and from a per-packet amount, a count
 * and a message.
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

public class LuckRedPacketFragment extends BaseFragment {

    public Button sendButton;
    public EditText moneyInput;
    public EditText numInput;
    public EditText wishInput;
    public TextView moneyHint;
    public TextView numHint;
    public TextView totalMoneyText;
    public TextView bottomText;
    public TextView reasonText;
    public TextView descriptionText;
    /**
     * Parsed total from moneyInput, kept current by checkInput; it is 0 when the field is empty or
     * unparsable.
     */
    public float totalMoney;
    /**
     * Parsed count from numInput, kept current by checkInput; it is 0 when the field is empty or
     * unparsable.
     */
    public int packetNum;
    public SendPacketEntity sendPacket;
    public DecimalFormat format;
    public Custom2btnDialog dialog;
    /**
     * Limits from the config: the packet count cap, the per-packet maximum and the per-packet
     * minimum. Zero values are replaced with defaults in loadConfig.
     */
    public int maxCount;
    public float maxAmount;
    public float minAmount;

    /**
     * 0 for PAI and POST targets and 1 for any other target. It is sent with the config request,
     * so the limits depend on the target.
     */
    public int wishType = 0;

    public PackageConfigEntity configEntity;

    private void initViews() {
        sendButton = (Button) getContentView().findViewById(R.id.btn_send);
        moneyInput = (EditText) getContentView().findViewById(R.id.et_money);
        numInput = (EditText) getContentView().findViewById(R.id.et_num);
        wishInput = (EditText) getContentView().findViewById(R.id.et_wish);
        moneyHint = (TextView) getContentView().findViewById(R.id.tv_money_hint);
        numHint = (TextView) getContentView().findViewById(R.id.tv_num_hint);
        totalMoneyText = (TextView) getContentView().findViewById(R.id.tv_all_money);
        bottomText = (TextView) getContentView().findViewById(R.id.tv_bottom);
        reasonText = (TextView) getContentView().findViewById(R.id.tv_reason);
        descriptionText = (TextView) getContentView().findViewById(R.id.description_text);
    }


    private void initPacketData() {
        format = new DecimalFormat("0.00");
        if (getArguments() != null) {
            // Without arguments or without the entity, sendPacket stays null, the hints keep their
            // layout defaults and wishType stays 0.
            sendPacket = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        if (sendPacket != null) {
            if (sendPacket.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI || sendPacket.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
                wishInput.setHint(R.string.red_packet_default_wish);
                wishType = 0;
            } else {
                wishInput.setHint(R.string.red_packet_chat_default_wish);
                bottomText.setText(R.string.red_packet_tips_chat);
                wishType = 1;
            }
        }
        // The loading view covers the form until the config request finishes.
        loadingView.showLoading(false);
        loadConfig();
    }

    public static LuckRedPacketFragment newInstance(Bundle args) {
        LuckRedPacketFragment fragment = new LuckRedPacketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_luck_red_packet;
    }

    @Override
    public void init() {
        initViews();
        initPacketData();
    }

    /**
     * 从后台获取红包个数、单个红包大小、单个红包的最小值
     */
    private void loadConfig() {
        // Both failure paths show the failure view, and its click re-runs the same request with
        // the same wishType.
        ApiClient.getInstance().create(PackageService.class).getRedPackageConfig(wishType).enqueue(new ApiCallback<BaseEntity<PackageConfigEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int errorType) {
                loadingView.showFailed(errorType);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadConfig();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<PackageConfigEntity> data) {
                loadingView.dismissLoadingView();
                PackageConfigEntity config = data.getData();
                if (config != null) {
                    maxCount = config.share_num;
                    maxAmount = config.share_max;
                    minAmount = config.share_min;

                    //如果后台配置数据是0，就取默认值
                    maxCount = maxCount == 0 ? 100 : maxCount;
                    maxAmount = maxAmount == 0 ? 200 : maxAmount;
                    minAmount = minAmount == 0 ? 0.01f : minAmount;
                    // The filters depend on the limits just set. checkInput runs before the
                    // listeners so the button and the reason line match any text already in the
                    // fields.
                    setInputFilters();
                    //更新一下
                    checkInput();
                    setListeners();
                    bottomText.setText(data.getData().bottom_text);
                    if (StringUtils.isEmpty(data.getData().description_text)) {
                        descriptionText.setVisibility(View.GONE);
                    } else {
                        descriptionText.setVisibility(View.VISIBLE);
                        descriptionText.setText(data.getData().description_text);
                    }
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<PackageConfigEntity> rspBase, int errorType) {
                loadingView.showFailed(errorType);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadConfig();
                    }
                });
            }
        });
    }

    private void setListeners() {
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored silently while either field is empty.
                if (!TextUtils.isEmpty(moneyInput.getText()) && !TextUtils.isEmpty(numInput.getText())) {
                    if (packetNum == 0) {
                        Toast.makeText(context, "请选择红包个数", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (packetNum > maxCount) {
                        Toast.makeText(context, "红包个数不能大于" + maxCount, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The checks run in order: count, per-packet minimum, total cap, then
                    // per-packet maximum. For example, 0.05 over 10 packets is 0.005, below 0.01,
                    // so the dialog appears. The dialog is created once and reused.
                    if (totalMoney / packetNum < minAmount) {
                        if (dialog == null)
                            dialog = new Custom2btnDialog(context);
                        dialog.showInfo("单个红包金额不可低于" + minAmount + "元，请重新填写金额", "确定");
                        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        return;
                    }
                    if (totalMoney > maxCount * maxAmount) {
                        Toast.makeText(context, "红包总额不可超过" + maxCount * maxAmount + "元", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (totalMoney / packetNum > maxAmount) {
                        Toast.makeText(context, "单个红包金额不可超过" + maxAmount + "元", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The fast-click check comes after validation, so rapid repeat taps start at
                    // most one send.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    String wishEditContent = EditTextUtil.trimmedText(wishInput);
                    // An empty or whitespace-only wish falls back to the hint text, which
                    // initPacketData chose by target type.
                    String msg = TextUtils.isEmpty(wishEditContent) ? wishInput.getHint().toString() : wishEditContent;
                    sendPacket.setPacketMsg(msg);
                    // The total is passed as a two-decimal string, so 12.5 becomes "12.50".
                    RedPacketUtils.startSend(getActivity(), 1, packetNum, format.format(totalMoney), sendPacket);
                }
            }
        });
        moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit revalidates both fields, because the per-packet limit depends on the
                // count as well as the total.
                checkInput();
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
                checkInput();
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
     * The count section runs first and shows its reason at once. The money section may overwrite
     * tips, but the new text is shown only if no count reason is already visible. A non-empty tips
     * from either section disables the button.
     */
    private void checkInput() {
        String tips = "";
        try {
            if (!TextUtils.isEmpty(numInput.getText())) {
                // Input that cannot be parsed, such as more digits than an int holds, is treated
                // as count 0.
                packetNum = Integer.parseInt(numInput.getText().toString());
                if (packetNum == 0) {
                    tips = "请选择红包个数";
                } else if (packetNum > maxCount) {
                    tips = "红包个数不能大于" + maxCount;
                }
            } else {
                packetNum = 0;
            }
        } catch (NumberFormatException e) {
            packetNum = 0;
        }
        if (!TextUtils.isEmpty(tips)) {
            reasonText.setText(tips);
            reasonText.setVisibility(View.VISIBLE);
        } else {
            reasonText.setVisibility(View.GONE);
        }
        try {
            if (!TextUtils.isEmpty(moneyInput.getText())) {
                totalMoney = Float.parseFloat(moneyInput.getText().toString());
                totalMoneyText.setText("¥ " + format.format(totalMoney));
                if (totalMoney > maxCount * maxAmount) {
                    tips = "红包总额不可超过" + format.format(maxCount * maxAmount) + "元";
                } else if (!TextUtils.isEmpty(numInput.getText())) {
                    // The divisor is 1 when the count is 0, so the whole total is compared with
                    // the per-packet maximum. For example, a total of 300 with count 0 and a
                    // maxAmount of 200 shows the reason.
                    if (totalMoney / (packetNum == 0 ? 1 : packetNum) > maxAmount) {
                        tips = "单个红包金额不可超过" + format.format(maxAmount) + "元";
                    }
                }
            } else {
                totalMoney = 0.0f;
                totalMoneyText.setText("¥ 0.00");
            }
        } catch (NumberFormatException e) {
            totalMoney = 0.0f;
            totalMoneyText.setText("¥ 0.00");
        }
        // The reason is only updated when the count section left it hidden, so a count reason is
        // never replaced by a money reason.
        if (reasonText.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(tips)) {
                reasonText.setText(tips);
                reasonText.setVisibility(View.VISIBLE);
            } else {
                reasonText.setVisibility(View.GONE);
            }
        }
        // Requires both fields non-empty, positive parsed values and no reason from either
        // section.
        if (!TextUtils.isEmpty(moneyInput.getText()) && !TextUtils.isEmpty(numInput.getText()) && totalMoney > 0
                && packetNum > 0 && TextUtils.isEmpty(tips)) {
            sendButton.setEnabled(true);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        } else {
            sendButton.setEnabled(false);
            sendButton.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        }
    }


    /**
     * The money filter's first argument is the longer of the formatted total cap's length and 6,
     * and its second is 2. For example, 100 × 200 formats as "20000.00", length 8, so 8 is used.
     * The count filter allows the longer of the cap's digit count and 3.
     */
    private void setInputFilters() {
        String maxAmountStr = format.format(maxCount * maxAmount);
        String maxCountStr = String.valueOf(maxCount);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new DecimalInputFilter(maxAmountStr.length() > 6 ? maxAmountStr.length() : 6, 2);
        moneyInput.setFilters(filters);
        InputFilter[] filters2 = new InputFilter[1];
        filters2[0] = new InputFilter.LengthFilter(maxCountStr.length() > 3 ? maxCountStr.length() : 3);
        numInput.setFilters(filters2);
    }

    /**
     * Builds the per-packet amount. The total is converted to whole cents, trimmed down to a
     * multiple of the count, and then divided. For example, 10.00 over 3 packets gives 1000 cents,
     * trimmed to 999, which is 3.33 each. With count 0 the total itself is used.
     */
    public RedPacketMoneyNumEntity buildMoneyNumEntity() {
        float money = 0.0f;
        if (!TextUtils.isEmpty(moneyInput.getText().toString().trim())) {
            if (packetNum != 0) {
                int cents = (int) (totalMoney * 100);
                cents -= cents % packetNum;
                money = (cents / 100.0f) / packetNum;
            } else {
                money = totalMoney;
            }
            // If the even share falls below the minimum, the untrimmed share of the total is used
            // as the amount instead.
            if (money < minAmount) {
                money = packetNum != 0 ? totalMoney / packetNum : totalMoney;
            }
        }
        // The raw wish text is stored untrimmed, and with no hint fallback, unlike the send path.
        String msg = wishInput != null ? wishInput.getText().toString() : "";
        return new RedPacketMoneyNumEntity(money, packetNum, msg);
    }

    /**
     * Reverses buildMoneyNumEntity by multiplying the per-packet amount by the count, so 3.33 × 3
     * fills "9.99". With count 0 the amount is written as the total, and amount 0 clears the
     * field. Setting the text fires the TextWatchers, so checkInput runs if the listeners are
     * installed.
     */
    public void fillFromEntity(RedPacketMoneyNumEntity entity) {
        if (moneyInput != null) {
            if (entity.getMoney() != 0) {
                if (entity.getNum() != 0) {
                    moneyInput.setText(format.format(entity.getMoney() * entity.getNum()));
                } else {
                    moneyInput.setText(format.format(entity.getMoney()));
                }
            } else {
                moneyInput.setText("");
            }
        }
        if (numInput != null) {
            if (entity.getNum() != 0) {
                numInput.setText(String.valueOf(entity.getNum()));
            } else {
                numInput.setText("");
            }
        }
        if (wishInput != null) {
            wishInput.setText(entity.getMsg());
        }
    }
}
