/*
 * Reward screen for tipping a user in gold or cash, offering up to five preset step amounts or a
 * typed amount. init fills the target fields from the "data" intent extra and gets the steps,
 * texts and enabled modes either from the same extra or from a PaiService request; only then does
 * it run initView and initListener. The selection state (selectedIndex, etGoldNum's text,
 * rewardType) is shared by all listeners and read through getRewardAmountValue, which also drives
 * updateSubmitButton. submitReward posts the result as RewardEvent on the app bus. Cash rewards
 * then go to PayActivity, and this screen closes when a PayResultEvent arrives.
 */
package com.zallalix.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import network.ApiClient;

import callback.ApiCallback;

import com.google.android.material.tabs.TabLayout;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.TextAppendUtil;
import com.zallalix.forum.activity.Forum.EditTextUtils;
import com.zallalix.forum.activity.My.wallet.PayActivity;
import com.zallalix.forum.entity.VideoRewardEntity;
import com.zallalix.forum.entity.pai.PaiDetailsEntity;
import com.cyrofen.base.apiservice.PaiService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent;
import com.cyrofen.base.entity.gold.ResultGoldLevelEntity;
import com.cyrofen.base.entity.reward.RewardDataEntity;
import com.cyrofen.base.entity.reward.RewardResultEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.PagedList;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.StringUtils;
import keyboard.KeyboardUtils;
import com.cyrofen.base.util.DeviceUtil;

import reward.RewardEvent;

import java.util.List;

import api.RewardApi;

import app.dialog.ProgressDialogFactory;

import retrofit2.Call;

import user.UserManager;

public class RewardActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Sent to the reward API as rewardType; also chooses which step array getRewardAmountValue
     * reads.
     */
    public static final int TYPE_GOLD = 1;
    public static final int TYPE_CASH = 2;
    /**
     * Negative sentinels returned by getRewardAmountValue, so the <= 0 test in updateSubmitButton
     * disables the button for both.
     */
    public static final int AMOUNT_INVALID = -2;
    public static final int AMOUNT_NOT_SET = -1;
    /**
     * Value of selectedIndex when no step view is highlighted; every listener checks it before
     * indexing the view lists.
     */
    public static final int NO_SELECTION = -1;

    /**
     * Target fields are read from the intent in init on both data paths and passed unchanged to
     * the reward request.
     */
    public int userId;
    public int targetTid;
    public int targetType;
    public String targetLink;
    public int targetSource;

    public String desc;
    public String faceUrl;
    public String userName;
    /**
     * Shown as the reason hint, then overwritten by any typed reason before submitting, so it is
     * the text actually sent.
     */
    public String defaultReply;

    public PagedList<ResultGoldLevelEntity> goldLevel = new PagedList<>(0);
    /**
     * Step amounts matched by index to the five step views; either array may be null or of any
     * length.
     */
    public float[] goldSteps;
    public float[] cashSteps;
    public int decimalDigits = 2; //小数点精度控制
    public String tag;
    public String functionName;

    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;

    @BindView(R.id.tv_reward_publish)
    TextView tvRewardPublish;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.et_reward_des)
    EditText etRewardDes;
    @BindView(R.id.btn_reward)
    Button btnReward;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.sdv_user_head)
    ImageView sdvUserHead;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;


    @BindView(R.id.et_gold_num)
    EditText etGoldNum;
    @BindView(R.id.ll_et_gold_num)
    LinearLayout llEtGoldNum;
    @BindViews({R.id.ll_gold_num_0, R.id.ll_gold_num_1, R.id.ll_gold_num_2, R.id.ll_gold_num_3, R.id.ll_gold_num_4})
    List<LinearLayout> llGoldNums; // Binds to ll_gold_num_0 - ll_gold_num_4
    @BindViews({R.id.tv_gold_num_0, R.id.tv_gold_num_1, R.id.tv_gold_num_2, R.id.tv_gold_num_3, R.id.tv_gold_num_4})
    List<TextView> tvSteps; // Binds to tv_gold_num_0 - tv_gold_num_4
    @BindViews({R.id.tv_gold_cash_name_0, R.id.tv_gold_cash_name_1, R.id.tv_gold_cash_name_2, R.id.tv_gold_cash_name_3, R.id.tv_gold_cash_name_4})
    List<TextView> tvGoldCashNames; // Binds to tv_gold_cash_name_0 - tv_gold_cash_name_4


    public int rewardType;
    /**
     * Index into llGoldNums, tvSteps, tvGoldCashNames and the current step array, or NO_SELECTION.
     */
    public int selectedIndex = NO_SELECTION;
    public boolean openCash = false;
    public boolean openGold = true;

    /**
     * Used only when the intent data does not ask for a fetch. The extra is assumed non-null here,
     * as init already read it.
     */
    private void loadIntentData() {
        tag = getIntent().getStringExtra("tag");
        functionName = getIntent().getStringExtra("functionName");
        RewardDataEntity dataEntity = (RewardDataEntity) getIntent().getSerializableExtra("data");
        goldSteps = dataEntity.getGoldStep();
        cashSteps = dataEntity.getCashStep();
        desc = dataEntity.getDesc();
        faceUrl = dataEntity.getFaceUrl();
        userName = dataEntity.getUserName();
        defaultReply = dataEntity.getDefaultReply();
        openGold = dataEntity.isOpenGold();
        openCash = dataEntity.isOpenCash();
    }

    /**
     * Resets only the background; the text colours are reset by showCashMode or showGoldMode,
     * which onTabSelected calls right after this.
     */
    private void clearGoldSelection() {
        if (selectedIndex != NO_SELECTION) {
            llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
        }
        etGoldNum.setText("");
        selectedIndex = NO_SELECTION;
    }

    private void initListener() {
        // Both view lists bind five views, so the same index is valid for each.
        for (int i = 0; i < tvSteps.size(); i++) {
            LinearLayout linearLayout = llGoldNums.get(i);
            linearLayout.setOnClickListener(new StepClickListener(i, linearLayout));
        }

        // Tapping the amount field drops any step selection so the typed value alone counts.
        etGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != NO_SELECTION) {
                    llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                    tvSteps.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    selectedIndex = NO_SELECTION;
                }
            }
        });

        // Focus gain does the same reset and refreshes the button, which turns grey if no amount
        // has been typed yet.
        etGoldNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (selectedIndex != NO_SELECTION) {
                        llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                        tvSteps.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                        tvGoldCashNames.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                        selectedIndex = NO_SELECTION;
                    }
                    updateSubmitButton();
                }
            }
        });

        etGoldNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps decimals at decimalDigits. Setting text here runs this listener again, but
                // the new text is within the limit, so it stops there.
                String text = s.toString();
                int start1 = text.indexOf(".");
                if (start1 != -1) {//start1 != -1 说明有.
                    // With decimalDigits 2, "12.345" has index of "." 2 and 6 - 1 - 2 = 3 digits
                    // after it, so it is trimmed.
                    if (text.length() - 1 - start1 > decimalDigits) { //小数点后超过两位
                        // start is where the new characters went; at the end the tail is cut to
                        // start1 + decimalDigits + 1 characters, otherwise only the inserted
                        // characters are removed.
                        if (start + count == text.length()) {
                            // Typing "5" at the end of "12.34": start 5, count 1, 5 + 1 equals
                            // length 6, so the text becomes its first 2 + 2 + 1 = 5 characters,
                            // "12.34".
                            etGoldNum.setText(s.subSequence(0, start1 + decimalDigits + 1));
                            etGoldNum.setSelection(etGoldNum.length());
                        } else {//将后输入的字符，删除掉，然后再更新text
                            // Inserting "9" at index 3 of "12.34" gives "12.934"; start 3 + count
                            // 1 is not 6, so the "9" is cut out, giving "12.34" again.
                            etGoldNum.setText(s.subSequence(0, start).toString() + s.subSequence(start + count, text.length()));
                            etGoldNum.setSelection(etGoldNum.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the selection, so the setText("") done by
                // StepClickListener keeps the step it just selected.
                if (selectedIndex != NO_SELECTION && !EditTextUtils.isTextEmpty(etGoldNum)) {
                    llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                    tvSteps.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    selectedIndex = NO_SELECTION;
                }
                updateSubmitButton();
            }
        });


        // The wrapper around the field acts like the field: it clears the step selection and moves
        // focus into it.
        llEtGoldNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex != NO_SELECTION) {
                    llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
                    tvSteps.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(selectedIndex).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    selectedIndex = NO_SELECTION;
                }
                etGoldNum.requestFocus();
            }
        });

        btnReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check calls getRewardAmountValue again. AMOUNT_INVALID returns with no
                // toast of its own, since that call has already shown one.
                if (getRewardAmountValue() == AMOUNT_INVALID) {
                    return;
                } else if (getRewardAmountValue() == AMOUNT_NOT_SET) {
                    Toast.makeText(RewardActivity.this, "亲，请选择金额", Toast.LENGTH_SHORT).show();

                    return;
                } else if (getRewardAmountValue() == 0) {
                    Toast.makeText(RewardActivity.this, "打赏金额不能为0哦 ", Toast.LENGTH_SHORT).show();

                    return;
                } else if (getRewardAmountValue() < 0) {
                    Toast.makeText(RewardActivity.this, "打赏金额不能小于0哦", Toast.LENGTH_SHORT).show();
                    return;

                } else if (getRewardAmountValue() > 10000) {
                    Toast.makeText(RewardActivity.this, "土豪请手下留情，打赏金额只能小于10000哦", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A typed reason replaces defaultReply so submitReward and getRewardContent send
                // it; otherwise the hint text is sent.
                if (!EditTextUtils.isTextEmpty(etRewardDes)) {
                    defaultReply = etRewardDes.getText().toString();
                }
                submitReward();
            }
        });

        // Tapping the background hides the keyboard.
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {
        // The avatar loads only for a non-empty URL; the name and description are set in any case.
        if (!StringUtils.isEmpty(faceUrl))
            AvatarLoader.loadAvatar(sdvUserHead, Uri.parse(faceUrl));
        tvUserName.setText(userName);

        TextAppendUtil.appendTextAndSet(new StringBuilder(""), desc, tvRewardPublish);

        etRewardDes.requestFocus();
        etRewardDes.setHint(defaultReply + "");
        // Both modes: the cash tab is added first, so position 0 is cash and 1 is gold, which
        // onTabSelected relies on.
        if (openCash && openGold) {
            //金币现金都有
            TabLayout.Tab cashMode = tabLayout.newTab();
            TabLayout.Tab goldMode = tabLayout.newTab();
            cashMode.setText("现金打赏");
            goldMode.setText(BaseSettingUtils.getInstance().getGoldName() + "打赏");
            tabLayout.addTab(cashMode);
            tabLayout.addTab(goldMode);
            fillCashSteps();
            rewardType = TYPE_CASH;
            // The listener is attached after the tabs exist, so the automatic selection of the
            // first added tab does not run onTabSelected; cash mode is shown directly.
            tabLayout.addOnTabSelectedListener(this);
            showCashMode();

        } else if (openCash) {
            fillCashSteps();
            tvTitle.setText("现金打赏");
            tabLayout.setVisibility(View.GONE);
            showCashMode();

        } else {
            fillGoldSteps();
            tvTitle.setText(BaseSettingUtils.getInstance().getGoldName() + "打赏");
            tabLayout.setVisibility(View.GONE);
            rewardType = TYPE_GOLD;
            showGoldMode();
        }
    }

    public String getRewardContent() {
        return defaultReply;
    }

    public final void submitReward() {
        // The dialog is dismissed in onAfter and again in onFail.
        ProgressDialog progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("打赏中...");
        progressDialog.show();
        RewardApi rewardApi = ApiClient.getInstance().create(RewardApi.class);
        // The amount is read again at send time, so it reflects the typed value or the selected
        // step as it is now.
        rewardApi.reward(rewardType, targetTid, targetType, targetLink, targetSource, userId, getRewardAmountValue(), defaultReply).enqueue(new ApiCallback<BaseEntity<RewardResultEntity>>() {
            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<RewardResultEntity> result) {
                // Gold is settled at once: a reply entry built from the current user is posted
                // with the event, then the screen closes.
                if (rewardType == TYPE_GOLD) {
                    Toast.makeText(RewardActivity.this, "打赏成功", Toast.LENGTH_SHORT).show();
                    UserDataEntity userEntity = UserManager.getInstance().getUserDataEntity();
                    PaiDetailsEntity.DataEntity.RepliesEntity replyEntity = new PaiDetailsEntity.DataEntity.RepliesEntity();
                    replyEntity.setAvatar(userEntity.getAvatar());
                    replyEntity.setContent(defaultReply);
                    replyEntity.setCreated_at("刚刚");
                    replyEntity.setNickname(userEntity.getUsername());
                    replyEntity.setGender(userEntity.getGender());
                    // When the response has data, its gold value is stored in the entry's id
                    // field.
                    if (result.getData() != null) {
                        replyEntity.setId(result.getData().getGold());
                    }
                    replyEntity.setUser_id(userEntity.getUser_id());
                    replyEntity.setGender(userEntity.getGender());
                    replyEntity.setIsMock(2);
                    RewardEvent event = new RewardEvent(tag, "" + functionName);
                    event.status = 1;
                    event.targetType = targetType;
                    event.type = 4;
                    event.replyEntity = replyEntity;
                    event.amount = getRewardAmountValue();
                    MyApplication.getBus().post(event);
                    MyApplication.getBus().post(new RewardSuccessEvent());

                    finish();
                } else if (rewardType == TYPE_CASH) {
                    RewardEvent event = new RewardEvent(tag, "" + functionName);
                    event.status = 1;
                    event.targetType = targetType;
                    event.type = 3;
                    event.cash = result.getData().getCash();
                    event.content = getRewardContent();
                    event.amount = getRewardAmountValue();
                    MyApplication.getBus().post(event);

                    Intent intent = new Intent(RewardActivity.this, PayActivity.class);
                    intent.putExtra("pay_info", result.getData().getCash());
                    startActivity(intent);
                }
            }

            // Any non-success return code posts status 2 with the server text, as onFail does with
            // the error text; the screen stays open.
            @Override
            public void onOtherRet(BaseEntity<RewardResultEntity> result, int code) {
                RewardEvent event = new RewardEvent(tag, "" + functionName);
                event.targetType = targetType;
                event.status = 2;
                event.message = result.getText();
                MyApplication.getBus().post(event);

            }

            @Override
            public void onFail(Call<BaseEntity<RewardResultEntity>> call, Throwable error, int code) {
                progressDialog.dismiss();
                RewardEvent event = new RewardEvent(tag, "" + functionName);
                event.targetType = targetType;
                event.status = 2;
                event.message = error.toString();
                MyApplication.getBus().post(event);

            }

        });
    }

    /**
     * A typed amount has priority over a selected step. A parse failure shows a toast and returns
     * AMOUNT_INVALID. This runs from updateSubmitButton on each text change, so that toast can
     * appear while typing.
     */
    public final float getRewardAmountValue() {
        if (!EditTextUtils.isTextEmpty(etGoldNum)) {
            try {
                return Float.parseFloat(etGoldNum.getText().toString());
            } catch (Exception e) {
                Toast.makeText(this, "打赏太多啦", Toast.LENGTH_SHORT).show();
                return AMOUNT_INVALID;
            }
        }
        // With step 3 selected in gold mode and goldSteps of length 3, the lookup throws and is
        // caught, so AMOUNT_NOT_SET is returned; a null array ends the same way.
        try {
            if (selectedIndex != NO_SELECTION) {
                if (rewardType == TYPE_GOLD) {
                    return goldSteps[selectedIndex];
                } else {
                    return cashSteps[selectedIndex];
                }
            }
        } catch (Exception e) {
        }
        return AMOUNT_NOT_SET;
    }

    /**
     * One instance per step view, holding its fixed index; a click toggles that step and clears
     * the typed amount.
     */
    public class StepClickListener implements View.OnClickListener {
        public int index;
        public LinearLayout linearLayout;

        public StepClickListener(int index, LinearLayout linearLayout) {
            this.index = index;
            this.linearLayout = linearLayout;
        }

        @Override
        public void onClick(View v) {
            KeyboardUtils.hideSoftInput(v);
            // The clicked view is highlighted first. If it was already selected, the next reset
            // paints it normal again: clicking step 2 twice leaves it unhighlighted with
            // selectedIndex NO_SELECTION.
            linearLayout.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_pressed));
            if (selectedIndex != NO_SELECTION) {
                llGoldNums.get(selectedIndex).setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.bg_gold_reward_normal));
            }
            if (selectedIndex != index) {
                selectedIndex = index;
            } else {
                selectedIndex = NO_SELECTION;
            }
            // Recolours all five views, so only the selected one is white even if the last click
            // deselected it.
            for (int i = 0; i < tvSteps.size(); i++) {
                if (i == selectedIndex) {
                    tvSteps.get(i).setTextColor(Color.WHITE);
                    tvGoldCashNames.get(i).setTextColor(Color.WHITE);
                } else {
                    tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                    tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
            }
            // Clearing the field happens after selectedIndex is set, and afterTextChanged ignores
            // empty text, so the new selection survives.
            if (!EditTextUtils.isTextEmpty(etGoldNum)) {
                etGoldNum.setText("");
            }
            updateSubmitButton();
        }
    }

    /**
     * Sets the mode and unit labels, refills the step texts, and resets colours of the views that
     * have a cash step; the selection itself is cleared by the caller.
     */
    public final void showCashMode() {
        rewardType = TYPE_CASH;
        for (TextView tv : tvGoldCashNames) {
            tv.setText("元");
        }
        fillCashSteps();
        // Only indices below both the array length and the view count are touched.
        if (cashSteps != null) {
            for (int i = 0; i < cashSteps.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
                if (i < tvGoldCashNames.size()) {
                    tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
            }
        }
    }

    public final void showGoldMode() {
        rewardType = TYPE_GOLD;
        for (TextView tv : tvGoldCashNames) {
            tv.setText(BaseSettingUtils.getInstance().getGoldName());
        }
        fillGoldSteps();
        if (goldSteps != null) {
            for (int i = 0; i < goldSteps.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
                if (i < tvGoldCashNames.size()) {
                    tvGoldCashNames.get(i).setTextColor(ConfigHelper.getColorMainInt(mContext));
                }
            }
        }
    }

    /**
     * Sentinels and zero or negative amounts give a grey, disabled button; any positive amount
     * enables it, even above the 10000 limit checked on click.
     */
    public final void updateSubmitButton() {
        if (getRewardAmountValue() <= 0) {
            btnReward.setBackgroundResource(R.drawable.btn_grey);
            btnReward.setEnabled(false);
        } else {
            btnReward.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.btn_color_theme));
            btnReward.setEnabled(true);
        }
    }

    /**
     * Views past the array length keep whatever text they already had.
     */
    public final void fillCashSteps() {
        if (cashSteps != null) {
            for (int i = 0; i < cashSteps.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setText(DeviceUtil.format(cashSteps[i]));
                }
            }
        }
    }

    public final void fillGoldSteps() {
        if (goldSteps != null) {
            for (int i = 0; i < goldSteps.length; i++) {
                if (i < tvSteps.size()) {
                    tvSteps.get(i).setText(DeviceUtil.format(goldSteps[i]));
                }
            }
        }
    }

    /**
     * The Serializable "data" extra is required; getIntent is checked but the extra is not.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        setSlideBack();
        // Registered so onEvent can get the PayResultEvent after a cash payment; unregistered in
        // onDestroy.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            RewardDataEntity intentData = (RewardDataEntity) getIntent().getSerializableExtra("data");

            userId = intentData.getToUid();
            targetType = intentData.getTargetType();
            targetTid = intentData.getTargetTid();
            targetLink = intentData.getTargetLink();
            targetSource = intentData.getTargetSource();

            //需要动态获取数据
            if (intentData.isNeedUrl()) {

                mLoadingView.showLoading();
                PaiService api = ApiClient.getInstance().create(PaiService.class);
                api.reward(userId).enqueue(new ApiCallback<BaseEntity<VideoRewardEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<VideoRewardEntity> result) {
                        VideoRewardEntity data = result.getData();
                        List<String> video_gold = data.getReward().getGold();
                        // A missing gold list turns gold mode off; each string is parsed with
                        // Float.parseFloat.
                        if (video_gold != null) {
                            float[] gold = new float[video_gold.size()];
                            for (int i = 0; i < video_gold.size(); i++) {
                                gold[i] = Float.parseFloat(video_gold.get(i));
                            }
                            goldSteps = gold;
                            openGold = true;
                        } else {
                            openGold = false;
                        }

                        List<String> video_cash = data.getReward().getCash();
                        // A null cash list turns cash mode off; with both lists null, initView
                        // still falls back to gold mode.
                        if (video_cash != null) {
                            float[] cash = new float[video_cash.size()];
                            for (int i = 0; i < video_cash.size(); i++) {
                                cash[i] = Float.parseFloat(video_cash.get(i));
                            }
                            cashSteps = cash;
                            openCash = true;
                        } else {
                            openCash = false;
                        }
                        desc = data.getReward().getBeg_text();
                        defaultReply = data.getReward().getDefault_text();
                        faceUrl = data.getUser().getAvatar();
                        userName = data.getUser().getUsername();
                        initView();
                        initListener();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<VideoRewardEntity>> call, Throwable error, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<VideoRewardEntity> result, int code) {

                    }

                    @Override
                    public void onAfter() {
                        mLoadingView.dismissLoadingView();
                    }
                });

            } else {
                loadIntentData();
                initView();
                initListener();
            }

        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Arrives after PayActivity reports a payment; it signals overall success and closes this
     * screen.
     */
    public void onEvent(PayResultEvent event) {
        MyApplication.getBus().post(new RewardSuccessEvent());
        finish();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * Step indices belong to the previous mode's amounts, so the selection and typed text are
     * cleared before the other mode is shown and the button is rechecked.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        KeyboardUtils.hideSoftInput(tabLayout);
        clearGoldSelection();
        if (tab.getPosition() == 0) {
            showCashMode();
        } else {
            showGoldMode();
        }
        updateSubmitButton();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        KeyboardUtils.hideSoftInput(tabLayout);
    }
}
