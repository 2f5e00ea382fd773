/*
 * Lets the user enter a wallet recharge amount, checks it against a minimum taken from the server,
 * and creates a recharge order that opens the payment screen. In init the activity binds its
 * views, registers on the app event bus and requests the recharge info. That info's min value sets
 * minAmount and the hint text. Typing in the amount field enables or disables the next button. A
 * click validates the amount and calls submitRecharge. A PayResultEvent with code 9000 closes the
 * screen. The bus registration made in init is undone in onDestroy.
 */
package com.zallalix.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.wallet.NewAccountRechargeInfoEntity;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import retrofit2.Call;

import api.AccountApi;

import app.dialog.ProgressDialogFactory;

public class MyWalletRechargeActivity extends BaseActivity {

    public static final String TAG = "MyWalletRechargeActivity";

    public Toolbar toolbar;
    public EditText amountEdit;
    public Button nextButton;
    /**
     * Minimum amount for a single recharge. It stays 0 until the info request succeeds, and is
     * reset to 0 if the server's min cannot be parsed.
     */
    public float minAmount;
    public TextView minChargeText;
    /**
     * Created on the first submit and reused by later ones. It is dismissed in onSuc, onFail and
     * onOtherRet, but not in onAfter.
     */
    public ProgressDialog progressDialog;

    /**
     * These static accessors let the anonymous listeners and callbacks reach the activity's
     * fields. The several Context getters below all return the same mContext.
     */
    public static Button getNextButton(MyWalletRechargeActivity activity) {
        return activity.nextButton;
    }

    public static EditText getAmountEdit(MyWalletRechargeActivity activity) {
        return activity.amountEdit;
    }

    public static float getMinAmount(MyWalletRechargeActivity activity) {
        return activity.minAmount;
    }

    public static ProgressDialog getProgressDialog(MyWalletRechargeActivity activity) {
        return activity.progressDialog;
    }

    public static TextView getMinChargeText(MyWalletRechargeActivity activity) {
        return activity.minChargeText;
    }

    public static void setMinAmount(MyWalletRechargeActivity activity, float minAmount) {
        activity.minAmount = minAmount;
    }

    public static void startRecharge(MyWalletRechargeActivity activity, float amount) {
        activity.submitRecharge(amount);
    }

    public static Context getToastContext(MyWalletRechargeActivity activity) {
        return activity.mContext;
    }

    public static Context getParseErrorContext(MyWalletRechargeActivity activity) {
        return activity.mContext;
    }

    public static Context getMinZeroContext(MyWalletRechargeActivity activity) {
        return activity.mContext;
    }

    public static Context getMinAmountContext(MyWalletRechargeActivity activity) {
        return activity.mContext;
    }

    public static Context getPayContext(MyWalletRechargeActivity activity) {
        return activity.mContext;
    }

    public static Context getOrderContext(MyWalletRechargeActivity activity) {
        return activity.mContext;
    }

    @Override
    public void setAppTheme() {
    }

    public void finish(View view) {
        finish();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_recharge);
        setSlideBack();
        // Registration is needed for onEvent to receive PayResultEvent. It must stay paired with
        // the unregister in onDestroy.
        MyApplication.getBus().register(this);
        bindViews();
        // Removes the toolbar's default start and end content insets.
        this.toolbar.setContentInsetsAbsolute(0, 0);
        setupListeners();
        // Only a successful response changes anything. On failure or any other return code,
        // minAmount keeps its default of 0.
        ApiClient.getInstance().create(AccountApi.class).getRechargeInfo().enqueue(new ApiCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> baseEntity, int i) {
            }

            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int httpCode) {
            }

            public void onAfter() {
            }

            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> baseEntity) {
                try {
                    // Integer.parseInt accepts only a whole-number string. For example, "10" gives
                    // minAmount 10.0 and the hint "…不得低于10.00元". A value like "10.5" throws, and
                    // so does missing data; both fall into the catch.
                    MyWalletRechargeActivity.setMinAmount(MyWalletRechargeActivity.this, Integer.parseInt(baseEntity.getData().getMin()));
                    MyWalletRechargeActivity.this.minChargeText.setText(String.format("提示：单次充值不得低于%.2f元", Float.valueOf(MyWalletRechargeActivity.getMinAmount(MyWalletRechargeActivity.this))));
                } catch (Exception e2) {
                    // With a minimum of 0 the click handler rejects only amounts at or below zero.
                    // The hint text is left as it was.
                    MyWalletRechargeActivity.setMinAmount(MyWalletRechargeActivity.this, 0.0f);
                }
            }
        });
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

    private void setupListeners() {
        this.amountEdit.addTextChangedListener(new TextWatcher() {
            // The button follows only whether the field has any text. Non-numeric text still
            // enables it, and the click handler rejects that text when parsing.
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(MyWalletRechargeActivity.getAmountEdit(MyWalletRechargeActivity.this).getText().toString())) {
                    MyWalletRechargeActivity.getNextButton(MyWalletRechargeActivity.this).setBackgroundDrawable(MyWalletRechargeActivity.this.getResources().getDrawable(R.drawable.corner_wallet_gray));
                    MyWalletRechargeActivity.getNextButton(MyWalletRechargeActivity.this).setEnabled(false);
                    return;
                }
                MyWalletRechargeActivity.getNextButton(MyWalletRechargeActivity.this).setBackgroundDrawable(MyWalletRechargeActivity.this.getResources().getDrawable(R.drawable.corner_ff6633));
                MyWalletRechargeActivity.getNextButton(MyWalletRechargeActivity.this).setEnabled(true);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This guard for an empty field runs on every click, whatever the button's enabled
                // state.
                if (TextUtils.isEmpty(MyWalletRechargeActivity.getAmountEdit(MyWalletRechargeActivity.this).getText().toString())) {
                    Toast.makeText(MyWalletRechargeActivity.getToastContext(MyWalletRechargeActivity.this), "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                float parseFloat;
                try {
                    // Input such as "abc" throws NumberFormatException, which shows a toast and
                    // ends the click.
                    parseFloat = Float.parseFloat(MyWalletRechargeActivity.this.amountEdit.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(MyWalletRechargeActivity.getParseErrorContext(MyWalletRechargeActivity.this), "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The non-positive check runs before the minimum check. With minAmount 10, an
                // entry of 5 shows "…不得低于10.0元" because the float is concatenated directly. An
                // entry of exactly 10 passes, since the comparison is strict.
                if (parseFloat <= 0.0f) {
                    Toast.makeText(MyWalletRechargeActivity.getMinZeroContext(MyWalletRechargeActivity.this), "提示：单次充值不得低于0元", Toast.LENGTH_SHORT).show();
                } else if (parseFloat < MyWalletRechargeActivity.getMinAmount(MyWalletRechargeActivity.this)) {
                    Toast.makeText(MyWalletRechargeActivity.getMinAmountContext(MyWalletRechargeActivity.this), "提示：单次充值不得低于" + MyWalletRechargeActivity.getMinAmount(MyWalletRechargeActivity.this) + "元", Toast.LENGTH_SHORT).show();
                } else {
                    MyWalletRechargeActivity.startRecharge(MyWalletRechargeActivity.this, parseFloat);
                }
            }
        });
    }

    private void bindViews() {
        this.toolbar = (Toolbar) findViewById(R.id.tool_bar);
        this.amountEdit = (EditText) findViewById(R.id.et_recharge);
        this.nextButton = (Button) findViewById(R.id.btn_next);
        this.minChargeText = (TextView) findViewById(R.id.tv_pay_charge_min);
    }


    /**
     * 充值提交
     */
    public final void submitRecharge(float amount) {
        // The dialog is built lazily so repeated submits share one instance and set its message
        // only once.
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            this.progressDialog.setMessage("正在加载中。。。");
        }
        ((AccountApi) ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class)).recharge(amount).enqueue(new ApiCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> baseEntity) {
                getProgressDialog(MyWalletRechargeActivity.this).dismiss();
                // Only a positive order id leads on. It goes to PayActivity as the "pay_info"
                // extra, and this screen stays open underneath. Otherwise a toast reports that the
                // order number is empty.
                if (baseEntity.getData().getOrder_id() > 0) {
                    Intent intent = new Intent(MyWalletRechargeActivity.getPayContext(MyWalletRechargeActivity.this), PayActivity.class);
                    intent.putExtra("pay_info", baseEntity.getData().getOrder_id());
                    MyWalletRechargeActivity.this.startActivity(intent);
                    return;
                }
                Toast.makeText(MyWalletRechargeActivity.getOrderContext(MyWalletRechargeActivity.this), "订单号不能为空", Toast.LENGTH_SHORT).show();
            }

            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int httpCode) {
                // Dismissing here keeps the dialog from staying up after a failed request.
                getProgressDialog(MyWalletRechargeActivity.this).dismiss();
            }

            public void onAfter() {
            }

            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> baseEntity, int i) {
                getProgressDialog(MyWalletRechargeActivity.this).dismiss();
            }
        });
    }

    public void onEvent(PayResultEvent payResultEvent) {
        LogUtils.e(TAG, "onEvent---PayResultEvent");
        // Only result code 9000 closes this screen. Any other code leaves it open so another
        // amount can be submitted.
        if (payResultEvent.getResultCode() == 9000) {
            finish();
        }
    }
}
