/*
 * Shows the user's gift income as two balances, a cash amount and a gold amount, and lets each one
 * be cashed out or its history opened. init builds two reusable dialogs, shows the loading view
 * and calls loadIncome. The load response decides which balance sections are visible, whether each
 * cash-out button is enabled, and which tip text the tips icons later show. A cash-out tap calls
 * convertCash; on success it shows the server's message, calls loadIncome again so balances and
 * buttons refresh, and posts an event on the application bus. The detail links open
 * CashDetailActivity with the CASH_TYPE extra set to the matching constant.
 */
package com.zallalix.forum.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.CashItemDialog;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.gift.GiftCashEntity;
import com.cyrofen.base.entity.gift.GiftIncomeDetailEntity;
import com.cyrofen.base.entity.gift.GiftIncomeEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.ClickUtils;

import callback.ApiCallback;

import retrofit2.Call;

import app.dialog.MessageDialog;
import app.model.EmptyModel;

public class GiftIncomeActivity extends BaseActivity {
    public static final String CASH_TYPE = "cash_type";//兑现方式
    public static final int CASH_TYPE_GOLD = 0;
    public static final int CASH_TYPE_MONEY = 1;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_gold)
    LinearLayout ll_gold;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_gold_unit)
    TextView tv_gold_unit;
    @BindView(R.id.tv_cash_gold)
    TextView tv_cash_gold;
    @BindView(R.id.tv_cash_money)
    TextView tv_cash_money;
    @BindView(R.id.tv_gold_text)
    TextView tv_gold_text;
    /**
     * Filled by loadIncome from each section's text, only while that section is open; they stay
     * null until such a load succeeds, and the tips icons show whatever they hold at tap time.
     */
    public String moneyTipText, goldTipText;
    /**
     * Created once in init and reused for both tips icons; each tap changes only the dialog's text
     * and its second item's listener.
     */
    public CashItemDialog tipsDialog;
    /**
     * Shown after a successful cash-out with the server's title and message.
     */
    public MessageDialog successDialog;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_income);
        ButterKnife.bind(this);
        setSlideBack();
        tipsDialog = new CashItemDialog(this);
        tipsDialog.getSecondText().setTextColor(getResources().getColor(R.color.color_007aff));
        // Outside taps are disabled, so the dialog closes only through its second item, whose
        // listener dismisses it.
        tipsDialog.setCanceledOnTouchOutside(false);
        successDialog = new MessageDialog(this);
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.getMessageText().setGravity(Gravity.CENTER);
        // The loading view stays up until a loadIncome callback dismisses it or replaces it with
        // the failure or empty state.
        mLoadingView.showLoading();
        loadIncome();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity, the same as the rl_finish button.
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.tv_cash_gold, R.id.tv_cash_money, R.id.tv_money_cash_detail, R.id.tv_gold_cash_detail, R.id.iv_money_tips, R.id.iv_gold_tips})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_cash_gold:
                // The literals 0 and 1 here equal CASH_TYPE_GOLD and CASH_TYPE_MONEY, so the gold
                // and money buttons send those values to giftConvert.
                convertCash(0);
                break;
            case R.id.tv_cash_money:
                convertCash(1);
                break;
            case R.id.tv_money_cash_detail:
                // Returns without navigating when ClickUtils.isFastClick() reports a rapid repeat
                // tap.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                intent = new Intent(this, CashDetailActivity.class);
                intent.putExtra(CASH_TYPE, CASH_TYPE_MONEY);
                startActivity(intent);
                break;
            case R.id.tv_gold_cash_detail:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                intent = new Intent(this, CashDetailActivity.class);
                intent.putExtra(CASH_TYPE, CASH_TYPE_GOLD);
                startActivity(intent);
                break;
            case R.id.iv_money_tips:
                // Shows the money tip from the last loadIncome with an acknowledge item that just
                // dismisses the dialog; the listener is replaced on every tap, so both tips icons
                // can share one dialog.
                tipsDialog.showTwoItems(moneyTipText, getResources().getString(R.string.i_know));
                tipsDialog.show();
                tipsDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_gold_tips:
                tipsDialog.showTwoItems(goldTipText, getResources().getString(R.string.i_know));
                tipsDialog.show();
                tipsDialog.setSecondClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipsDialog.dismiss();
                    }
                });
                break;
        }
    }


    /**
     * Asks the server to cash out the balance of the given type (0 gold, 1 money); only a ret of 0
     * with non-null data leads to any visible change on this screen.
     */
    public final void convertCash(int type) {
        ApiClient.getInstance().create(UserService.class).giftConvert(type).enqueue(new ApiCallback<BaseEntity<GiftCashEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftCashEntity.DataEntity> entity) {
                if (entity.getRet() == 0) {
                    if (entity.getData() == null) {
                        return;
                    }
                    successDialog.showInfo(entity.getData().getTitle(), entity.getData().getMsg(),
                            getResources().getString(R.string.i_know));
                    successDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            successDialog.dismiss();
                        }
                    });
                    // Reloading lets the buttons follow the new balance; for example, a money
                    // balance now reported as "0.00" disables tv_cash_money.
                    loadIncome();
                    // Posts EmptyModel(0) on the shared bus so other subscribers can react to the
                    // cash-out.
                    MyApplication.getBus().post(new EmptyModel(0));
                }
            }


            @Override
            public void onFail(Call<BaseEntity<GiftCashEntity.DataEntity>> call, Throwable error, int id) {

            }


            @Override
            public void onAfter() {
            }


            @Override
            public void onOtherRet(BaseEntity<GiftCashEntity.DataEntity> response, int id) {

            }
        });
    }

    /**
     * Fetches both balances with giftConvertIndex and applies them to the two sections. The whole
     * success handler runs inside a try block, so an exception, such as a null cash object, stops
     * the update at that point and is ignored. Views not yet reached keep their previous state.
     */
    private void loadIncome() {
        ApiClient.getInstance().create(UserService.class).giftConvertIndex().enqueue(new ApiCallback<BaseEntity<GiftIncomeEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GiftIncomeEntity.DataEntity> entity) {
                try {
                    mLoadingView.dismissLoadingView();
                    if (entity.getRet() == 0) {
                        // A ret of 0 with no data leaves the loading view dismissed and both
                        // sections at their layout defaults.
                        if (entity.getData() == null) {
                            return;
                        }
                        GiftIncomeDetailEntity cash = entity.getData().getCash();
                        // Only an is_open of 1 shows the money section; any other value hides it
                        // and leaves moneyTipText unchanged.
                        if (cash.getIs_open() == 1) {
                            ll_money.setVisibility(View.VISIBLE);
                            tv_money.setText(cash.getNum());
                            // The button is disabled only for the exact strings "0.00", "0.0" and
                            // "0". For example, "0.50" or "0.000" leave it enabled. The disabled
                            // state uses the grey drawable and grey text colour.
                            if ("0.00".equals(cash.getNum()) || "0.0".equals(cash.getNum()) || "0".equals(cash.getNum())) {
                                tv_cash_money.setEnabled(false);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_money.setEnabled(true);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            moneyTipText = cash.getText();
                        } else {
                            ll_money.setVisibility(View.GONE);
                        }

                        /* 金币 */
                        GiftIncomeDetailEntity gold = entity.getData().getGold();
                        // The gold caption is set whether or not the gold section is open, with
                        // the gold name from BaseSettingUtils as its format argument.
                        tv_gold_text.setText(getResources().getString(R.string.cash_gold_text, BaseSettingUtils.getInstance().getGoldName()));
                        if (gold.getIs_open() == 1) {
                            ll_gold.setVisibility(View.VISIBLE);
                            tv_gold.setText(gold.getNum());
                            tv_gold_unit.setText(getResources().getString(R.string.cash_gold_unit, BaseSettingUtils.getInstance().getGoldName()));
                            // Applies the same exact-string zero test and button styling as the
                            // money section, this time to tv_cash_gold.
                            if ("0.00".equals(gold.getNum()) || "0.0".equals(gold.getNum()) || "0".equals(gold.getNum())) {
                                tv_cash_gold.setEnabled(false);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_gold.setEnabled(true);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            goldTipText = gold.getText();
                        } else {
                            ll_gold.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ignored) {
                }
            }


            @Override
            public void onFail(Call<BaseEntity<GiftIncomeEntity.DataEntity>> call, Throwable error, int id) {
                // Replaces the loading view with the failure state for this request id; tapping
                // that state calls loadIncome again.
                mLoadingView.showFailed(id);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIncome();
                    }
                });
            }


            @Override
            public void onAfter() {
            }


            @Override
            public void onOtherRet(BaseEntity<GiftIncomeEntity.DataEntity> response, int id) {
                // For a response routed to onOtherRet, hides the loading view and shows the empty
                // state in place of the balances.
                mLoadingView.dismissLoadingView();
                mLoadingView.showEmpty("");
            }
        });

    }

}
