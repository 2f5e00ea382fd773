/*
 * Lets the user buy gold: they type an amount, see the price live, create an order, and the order
 * id is handed to PayActivity. init registers on the app bus, binds the views and listeners, and
 * fetches gold info, which sets the title, the unit price label and goldRate. The text watcher
 * turns the typed amount into a cost, and the next button checks the amount before calling
 * createOrder. A PayResultEvent with result code 9000 closes the screen, and onDestroy unregisters
 * from the bus.
 */
package com.zallalix.forum.activity.My.wallet;

import android.app.ProgressDialog;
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
import com.cyrofen.base.entity.wallet.NewGoldInfoEntity;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;

import callback.ApiCallback;

import retrofit2.Call;

import api.AccountApi;

import app.dialog.ProgressDialogFactory;

/**
 * 购买金币页面
 */
public class MyWalletPurchaseActivity extends BaseActivity {

    public static final String TAG = "MyWalletPurchaseActivity";
    public Toolbar toolbar;
    public TextView titleView;
    public Button nextButton;
    public EditText numberEdit;
    public TextView moneyView;
    public TextView goldView;

    public ProgressDialog progressDialog;

    /**
     * Gold units per one yuan, the inverse of the server price. Until gold info arrives, or if
     * parsing fails, the default of 10 makes 20 units cost 2.00元.
     */
    public double goldRate = 10;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_purchase);
        setSlideBack();
        MyApplication.getBus().register(this);
        bindViews();
        toolbar.setContentInsetsAbsolute(0,0);
        bindListeners();

        // Every failure callback is empty, so on error the title, the price label and goldRate
        // keep their layout values and defaults.
        ApiClient.getInstance().create(AccountApi.class).getGoldInfo().enqueue(new ApiCallback<BaseEntity<NewGoldInfoEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<NewGoldInfoEntity>> call, Throwable cause, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<NewGoldInfoEntity> t, int errorCode) {

            }

            @Override
            public void onSuc(BaseEntity<NewGoldInfoEntity> data) {
                // Any exception here, such as null data or an unparsable price, is swallowed and
                // the defaults stay. Example: a price of 0.5 gives goldRate 2, so 6 units then
                // cost 6 / 2 = 3.00元.
                try {
                    String price = "" + data.getData().getPrice();
                    String gold_name = data.getData().getGold_name();
                    goldRate = 1 / Double.parseDouble(price);
                    titleView.setText("购买" + gold_name);
                    goldView.setText(price + "元");
                } catch (Exception e) {
                }
            }
        });

    }

    public void finish(View view) {
        finish();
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
     * Called through the bus registration made in init. Only result code 9000 finishes the screen;
     * any other code keeps it open.
     */
    public void onEvent(PayResultEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultEvent");
        if (event.getResultCode() == 9000) {
            finish();
        }
    }

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.btn_next);
        numberEdit = findViewById(R.id.et_num);
        moneyView = findViewById(R.id.tv_money);
        goldView = findViewById(R.id.tv_gold);
    }

    private void bindListeners() {
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Empty input resets the cost to 0.00元 and disables the button. Otherwise the button
            // is enabled before parsing, so input that Integer.parseInt rejects, such as a value
            // above int range, shows a toast but leaves the button enabled. That is why the click
            // handler checks the amount again.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                        moneyView.setText("0.00元");
                        nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_wallet_gray));
                        nextButton.setEnabled(false);
                        return;
                    }
                    nextButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_ff6633));
                    nextButton.setEnabled(true);

                    // With goldRate 10, an input of 25 gives 25 / 10 = 2.5, shown as 2.50元.
                    double i = Integer.parseInt(numberEdit.getText().toString());
                    double v = i / goldRate;
                    moneyView.setText(String.format("%.2f元", v));
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "输入格式不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that one tap cannot create two orders.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    Toast.makeText(mContext, "请输入购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                int i = 0;
                try {
                    i = Integer.parseInt(numberEdit.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // parseInt accepts "0" and signed values such as "-3", so those are rejected here.
                if (i <= 0) {
                    Toast.makeText(mContext, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                createOrder(i);
            }
        });
    }

    /**
     * Creates the progress dialog once, and the helper shows it before the buyGold request.
     * onAfter dismisses it. On success a positive data value is passed to PayActivity as
     * "pay_info", and 0 or a negative value only shows a toast.
     */
    public final void createOrder(int num) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }

        ProgressDialogHelper.showDialogAndRequest(progressDialog, AccountApi.class)
                .buyGold(num)
                .enqueue(new ApiCallback<BaseEntity<Integer>>() {
                    @Override
                    public void onAfter() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Integer>> call, Throwable cause, int ret) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Integer> t, int errorCode) {

                    }

                    @Override
                    public void onSuc(BaseEntity<Integer> data) {
                        if (data.getData() > 0) {
                            Intent intent = new Intent(mContext, PayActivity.class);
                            intent.putExtra("pay_info", data.getData());
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "订单号不能为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
