/*
 * Lets a user whose phone is already verified set a six-digit payment password. init inflates the
 * layout, binds the views, swaps the login-password fields for the pay-password pair and wires the
 * listeners, leaving the submit button unclickable. Text watchers on both pay fields call
 * updateSubmitState, which makes the button clickable once the first field holds six or more
 * trimmed characters. A click runs submitPayPassword, which checks both fields locally before
 * sending the signed password through AccountApi. On success it posts an event on the application
 * bus and closes the screen.
 */
package com.zallalix.forum.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import retrofit2.Call;

import user.UserManager;

import api.AccountApi;

import app.dialog.ProgressDialogFactory;

public class NewSetPayPwdActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_password_pay)
    EditText etPasswordPay;
    @BindView(R.id.et_confirm_password_pay)
    EditText etConfirmPasswordPay;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.btn_set_password)
    VariableStateButton btnSetPassword;
    @BindView(R.id.divider_password)
    View dividerPassword;
    @BindView(R.id.divider_confirm_password)
    View dividerConfirmPassword;
    @BindView(R.id.warningview)
    WarningView warningview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.des)
    TextView des;
    public ProgressDialog progressDialog;


    /**
     * Must run after ButterKnife.bind in init, because every listener is attached to a bound view
     * field that is null before binding. Both pay fields get the same watcher, so an edit in
     * either one re-runs updateSubmitState.
     */
    private void setListener() {
        rlFinish.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);

        etPasswordPay.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        etConfirmPasswordPay.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        etPasswordPay.setOnFocusChangeListener(this);

        etConfirmPasswordPay.setOnFocusChangeListener(this);

    }

    /**
     * Looks only at the first pay field, trimmed: "12345" has length 5 and leaves the button
     * unclickable, while "123456" makes it clickable. The confirm field and the exact length are
     * left to submitPayPassword, which reads untrimmed text, so " 123456" passes here with length
     * 6 but is rejected there with length 7.
     */
    public final void updateSubmitState() {

        String pwd1 = etPasswordPay.getText().toString().trim();
        if (pwd1.length() >= 6) {
            btnSetPassword.setClickable(true);
        } else {
            btnSetPassword.setClickable(false);
        }
    }

    @Override
    public boolean needAntiHijackTip() {
        return true;
    }

    /**
     * Closes the screen directly with finish instead of going through the base back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_password);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSlideBack();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("设置中...");
        title.setText("设置支付密码");
        // With no user data, the description is left as the layout defines it. Otherwise it
        // becomes visible, with the phone number passed through StringUtils.formatPhone placed in
        // the middle of the text.
        UserDataEntity userDetail = UserManager.getInstance().getUserDataEntity();
        if (userDetail != null) {
            des.setVisibility(View.VISIBLE);
            des.setText("手机号".concat(StringUtils.formatPhone(userDetail.getPhone())).concat("已通过验证，请设置支付密码"));
        }
        // The layout carries both login-password and pay-password fields, and this screen shows
        // only the pay pair.
        etPassword.setVisibility(View.GONE);
        etConfirmPassword.setVisibility(View.GONE);
        etPasswordPay.setVisibility(View.VISIBLE);
        etConfirmPasswordPay.setVisibility(View.VISIBLE);
        btnSetPassword.setText("完成");
        setListener();
        // Nothing is typed yet, so the button stays unclickable until updateSubmitState counts six
        // characters.
        btnSetPassword.setClickable(false);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_set_password:
                submitPayPassword();
                break;
        }
    }

    /**
     * Checks run in order: empty field, then mismatch, then length. The first failure shows a
     * toast and returns without a request. Example: "123456" and "123465" stop at the mismatch
     * check. "1234567" typed in both fields passes the first two checks and stops at the length
     * check, because only exactly six characters are accepted.
     */
    public final void submitPayPassword() {
        String pwdPay1 = etPasswordPay.getText().toString();
        String pwdPay2 = etConfirmPasswordPay.getText().toString();
        if (TextUtils.isEmpty(pwdPay1) || TextUtils.isEmpty(pwdPay2)) {
            Toast.makeText(mContext, "请填写密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwdPay1.equals(pwdPay2)) {
            Toast.makeText(mContext, "输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pwdPay1.length() != 6) {
            Toast.makeText(mContext, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The password goes through UrlRouter.signWithSalt before it is sent. The call is
        // enqueued, so this method returns at once and the callbacks below run later.
        ApiClient.getInstance().create(AccountApi.class).setPayPassword(UrlRouter.signWithSalt(pwdPay1)).enqueue(new ApiCallback<BaseEntity<String>>() {
            // Failures and other return codes show a toast and the screen stays open. The progress
            // dialog is never shown or dismissed in this flow.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {
                Toast.makeText(mContext, "支付密码设置失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                Toast.makeText(mContext, "支付密码设置成功", Toast.LENGTH_SHORT).show();
                // Bus subscribers receive the plain string event before this screen finishes.
                MyApplication.getBus().post("set_pay_pwd_success");
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int errorCode) {
                Toast.makeText(mContext, "支付密码设置失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });

    }

    @Override
    public void onFocusChange(View view, boolean isFocus) {

        // Recolors the divider under whichever login-password field gained or lost focus. Any
        // other view id matches no case and changes nothing.
        switch (view.getId()) {
            case R.id.et_password:
                if (isFocus) {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_confirm_password:
                if (isFocus) {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }

    }
}
