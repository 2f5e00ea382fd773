/*
 * Lets the user choose a new password and submits it to UserApi.resetPassword. The account is
 * identified either by a record id or by phone, depending on the comeType extra. The set button
 * becomes clickable only once the trimmed password reaches six characters. Clicking it runs local
 * checks, shows a progress dialog and sends the request. On ret 0 it updates the stored login
 * entry's password, found by uid when logged in and by phone otherwise, then opens
 * PswUpdateSuccessActivity and finishes.
 */
package com.zallalix.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.greendao.UserLoginEntityDao;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.EditTextUtil;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import java.util.HashMap;

import app.api.UserApi;

import app.dialog.ProgressDialogFactory;

import database.DaoSessionManager;

import user.UserManager;

import retrofit2.Call;

public class SetNewPasswordActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.warningview)
    WarningView warningview;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_set_password)
    VariableStateButton btnSetPassword;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.divider_confirm_password)
    View dividerConfirmPassword;
    @BindView(R.id.divider_password)
    View dividerPassword;
    /**
     * Replaced in init by the intent extra; a null extra takes the phone branch in resetPassword,
     * because the literal is the receiver of equals.
     */
    public String comeType = "";
    /**
     * Used both as a request parameter and, when no user is logged in, to find the local login
     * entry.
     */
    public String phone;
    /**
     * Created in init, shown by submitPassword and dismissed in onAfter.
     */
    public ProgressDialog progressDialog;
    public String umengRecordId;

    /**
     * Only etPassword is measured, after trimming, although both watchers call this; e.g., "
     * abc123 " trims to six characters and enables the button, while "abc12" disables it.
     */
    private void updateButtonState() {
        String password = etPassword.getText().toString().trim();
        if (password.length() >= 6) {
            btnSetPassword.setClickable(true);
        } else {
            btnSetPassword.setClickable(false);
        }
    }

    /**
     * 重制密码
     **/
    public final void resetPassword(final String password) {
        // Only one identifier is sent: the record id when comeType equals the literal below,
        // otherwise the phone. The "" + prefix turns a null value into the text "null".
        HashMap map = new HashMap();
        if ("umeng".equals(comeType)) {
           map.put("umeng_record_id", umengRecordId + "");
        }else  {
            map.put("phone",  "" + phone);
        }
        map.put("password", password);

        ApiClient.getInstance().create(UserApi.class)
                .resetPassword(map)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        // Dismisses the dialog that submitPassword showed before calling this
                        // method.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorNo) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> stringBaseEntity) {
                        // Any ret other than 0 leaves the screen open and changes nothing locally.
                        if (stringBaseEntity.getRet() == 0) {//更新密码成功
                            // A logged-in user's entry is found by the current uid; otherwise it
                            // is found by phone, and with no phone no entry is touched.
                            if (UserManager.getInstance().isLogin()) {//已登录
                                UserLoginEntity userLoginEntity = DaoSessionManager.getInstance().getUserLoginQueryBuilder()
                                        .where(UserLoginEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).unique();
                                if (userLoginEntity != null) {
                                    // The saved password is replaced so the stored login entry
                                    // matches the new password.
                                    userLoginEntity.setUserPassword(password);
                                    DaoSessionManager.getInstance().updateUserLogin(userLoginEntity);
                                }
                            } else if (!TextUtils.isEmpty(phone)) {
                                UserLoginEntity userLoginEntity = DaoSessionManager.getInstance().getUserLoginQueryBuilder()
                                        .where(UserLoginEntityDao.Properties.Phone.eq(phone)).unique();
                                if (userLoginEntity != null) {
                                    userLoginEntity.setUserPassword(password);
                                    DaoSessionManager.getInstance().updateUserLogin(userLoginEntity);
                                }
                            }
                            // The success screen opens even when no local entry was found or
                            // updated.
                            Intent intent = new Intent(mContext, PswUpdateSuccessActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> info, int ret) {

                    }
                });
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message in warningview;
     * the dialog and the request happen only when every check passes.
     */
    private void submitPassword() {
        String password = EditTextUtil.trimmedText(etPassword);
        String confirmPassword = EditTextUtil.trimmedText(etConfirmPassword);
        // Digits only is rejected; e.g., "123456" stops here.
        if (password.matches("[0-9]*")) {
            warningview.show(getResources().getString(R.string.password_style_msg));
            return;
        }
        // Letters only is rejected too; e.g., "abcdef" stops here, while "abc123" goes on to the
        // length check.
        if (password.matches("[a-zA-Z]+")) {
            warningview.show(getResources().getString(R.string.password_style_msg));
            return;
        }
        // The length rule is left to StringUtils.isValidPassword; the warning text states a range
        // of 6 to 16 characters.
        if (!StringUtils.isValidPassword(password)) {
            warningview.show("密码输入在6位到16位之间");
            return;
        }
        // The confirmation is compared only after the password passes its own checks, so a
        // mismatch is reported last.
        if (!password.equals(confirmPassword)) {
            warningview.show("两次输入密码不同");
            return;
        }
        // Shown before the request is sent, so onAfter has a visible dialog to dismiss.
        progressDialog.show();
        resetPassword(password);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_password);
        ButterKnife.bind(this);
        this.setSlideBack();
        // Keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Any of these extras may be null; each replaces the field's previous value.
        comeType = getIntent().getStringExtra("comeType");
        phone = getIntent().getStringExtra("phone");
        umengRecordId = getIntent().getStringExtra("umeng_record_id");
        progressDialog = ProgressDialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("设置中...");
        setListener();
        // Starts unclickable until the password watcher sees six characters.
        btnSetPassword.setClickable(false);
    }

    @Override
    public boolean needAntiHijackTip() {
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void setListener() {
        rlFinish.setOnClickListener(this);
        btnSetPassword.setOnClickListener(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        // This activity handles focus for both fields; onFocusChange tints each field's divider.
        etPassword.setOnFocusChangeListener(this);
        etConfirmPassword.setOnFocusChangeListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_set_password:
                submitPassword();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    /**
     * Gives the divider under the field that gains focus the selected colour, and restores the
     * unselected colour when focus leaves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_password:
                if (hasFocus) {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_confirm_password:
                if (hasFocus) {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    dividerConfirmPassword.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }
}
