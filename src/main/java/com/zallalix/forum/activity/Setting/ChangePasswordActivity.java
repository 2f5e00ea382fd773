/*
 * Lets a logged-in user change the login password. Three fields feed a submit button that the text
 * watcher enables when none is empty, and a tap runs a chain of checks before the old and new
 * passwords go to BindThirdApi.changePassword. On success, the locally stored login row for the
 * current uid gets the new password and AccountManager.logout is called. A non-cancelable dialog
 * then sends the user to MainTabActivity with should_login set. Views are looked up by hand in
 * bindViews, which init runs before bindListeners attaches the watcher, the focus listeners and
 * the click handlers.
 */
package com.zallalix.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.greendao.UserLoginEntityDao;
import com.zallalix.forum.MainTabActivity;
import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.WarningView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.PhoneBindNavigator;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.StringUtils;

import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.util.AccountManager;

import app.config2.AppConstants;

import api.BindThirdApi;

import app.dialog.ProgressDialogFactory;
import com.zallalix.forum.wedgit.ConfirmDialog;

import callback.ApiCallback;

import retrofit2.Call;

import database.DaoSessionManager;

import user.UserManager;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ChangePasswordActivity";

    public WarningView warningView;
    public EditText oldPasswordEt;
    public EditText newPasswordEt;
    public EditText confirmPasswordEt;
    public VariableStateButton nextButton;
    public LinearLayout findPasswordLayout;

    public View passwordDivider;
    public View confirmDivider;
    public View confirmAgainDivider;

    /**
     * Shared by all three fields; after any edit it re-runs updateNextButtonState, so the button
     * follows the current contents.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };


    /**
     * On a finger-down it hides the soft keyboard for whichever view holds focus, creating the
     * InputMethodManager on first use. Returning false leaves the touch to be handled as usual.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (ChangePasswordActivity.this.getCurrentFocus() != null && ChangePasswordActivity.this.getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) ChangePasswordActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(ChangePasswordActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    /**
     * Enables the button only when old, new and confirm fields all hold text; otherwise it is
     * dimmed to 0.8 alpha and disabled. This is also what re-enables the button after a failed
     * check in onClick.
     */
    private void updateNextButtonState() {
        if (TextUtils.isEmpty(oldPasswordEt.getText())
                || TextUtils.isEmpty(newPasswordEt.getText())
                || TextUtils.isEmpty(confirmPasswordEt.getText())
        ) {
            nextButton.setAlpha(0.8f);
            nextButton.setEnabled(false);
        } else {
            nextButton.setAlpha(1.0f);
            nextButton.setEnabled(true);
        }

    }

    // ---------------------------- touch聚焦 -------------------------------------
    public InputMethodManager inputMethodManager;

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);
        oldPasswordEt.addTextChangedListener(textWatcher);
        newPasswordEt.addTextChangedListener(textWatcher);
        confirmPasswordEt.addTextChangedListener(textWatcher);
        // Each field highlights its own divider while focused: old uses passwordDivider, new uses
        // confirmAgainDivider, and confirm uses confirmDivider.
        oldPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    passwordDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        newPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        confirmPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    /**
     * Returns true for this screen; BaseActivity decides what the flag triggers.
     */
    @Override
    public boolean needAntiHijackTip() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The button is disabled for the whole check, and every early return leaves it
                // disabled until the next edit fires the text watcher.
                nextButton.setEnabled(false);
                String oldPasword = oldPasswordEt.getText().toString();
                String newPassword = newPasswordEt.getText().toString();
                String confirmPassword = confirmPasswordEt.getText().toString();

                // Only old and confirm are tested for emptiness here. An empty new password is
                // caught by the digits-only check below, because [0-9]* also matches "".
                if (TextUtils.isEmpty(oldPasword)) {
                    nextButton.setEnabled(false);
                    warningView.show("密码输入不能为空");
                    return;
                }


                if (TextUtils.isEmpty(confirmPassword)) {
                    nextButton.setEnabled(false);
                    warningView.show("密码输入不能为空");
                    return;
                }

                // Rejects new passwords made only of digits, e.g. "123456"; "abc123" passes.
                if (newPassword.matches("[0-9]*")) {
                    warningView.show(getResources().getString(R.string.password_style_msg));
                    return;
                }

                // Rejects new passwords made only of letters, e.g. "abcdef"; mixing in a digit or
                // symbol passes.
                if (newPassword.matches("[a-zA-Z]+")) {
                    warningView.show(getResources().getString(R.string.password_style_msg));
                    return;
                }

                // Style is checked before the match, so new "123" with confirm "124" shows the
                // style message, not the mismatch.
                if (!newPassword.equals(confirmPassword)) {
                    nextButton.setEnabled(false);
                    warningView.show("两次密码输入不一致");
                    return;
                }

                // Reusing the old password is refused even when it meets every other rule.
                if(oldPasword.equals(newPassword)){
                    nextButton.setEnabled(false);
                    warningView.show("新密码不能和旧密码一致哦");
                    return;
                }

                // The length rule lives in StringUtils.isValidPasswordLength, and the warning
                // states it as 6 to 16. Since it runs last, "ab1" reaches it only after passing
                // every earlier check.
                if (!StringUtils.isValidPasswordLength(newPassword)) {
                    nextButton.setEnabled(false);
                    warningView.show("密码输入在6位到16位之间");
                    return;
                }
                // submitChangePassword only enqueues the request, so the button is re-enabled at
                // once, before any reply arrives.
                submitChangePassword(oldPasword, newPassword);
                nextButton.setEnabled(true);
                break;
            case R.id.ll_find_password:
                // Leaving for the forgot-password flow disables the submit button; the next edit
                // re-enables it through the watcher.
                nextButton.setEnabled(false);
                PhoneBindNavigator.toForgetPassword(ChangePasswordActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Created on the first submit and reused by later ones.
     */
    public ProgressDialog progressDialog;

    /**
     * Each of the failure, other-result and success callbacks dismisses the progress dialog, and
     * only success goes on to update local data and log out.
     */
    public final void submitChangePassword(String oldPassword, String newPassword) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        BindThirdApi bindThirdService = ProgressDialogHelper.showDialogAndRequest(progressDialog, BindThirdApi.class);
        bindThirdService.changePassword(oldPassword, newPassword).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int rspCode) {
                progressDialog.dismiss();

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                // greenDAO's unique() gives null when no stored login row has the current uid, and
                // the local update is then skipped.
                UserLoginEntity userLoginEntity = DaoSessionManager.getInstance().getUserLoginQueryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).unique();
                if (userLoginEntity != null) {
                    userLoginEntity.setUserPassword(newPassword);
                    DaoSessionManager.getInstance().update(userLoginEntity);
                }
                // Logout starts with empty callbacks, so the dialog below is shown whatever its
                // outcome.
                AccountManager.logout(true, new AccountManager.LogoutCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailure(String reason) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                ConfirmDialog dialog = new ConfirmDialog(mContext);
                // Non-cancelable, so the only way on is the OK button, which opens MainTabActivity
                // with should_login=true.
                dialog.setCancelable(false);
                dialog.okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                        intent.putExtra("should_login", true);
                        startActivity(intent);
                    }
                });
                dialog.showWithOkOnly("修改登录密码成功之后,需要重新登录哟~", "确定");
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int rspCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Goes through onBackPressed, which just finishes the activity.
     */
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        bindViews();
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Plain findViewById lookups; the button starts disabled, and AppConstants.showForgetPassword
     * decides whether the forgot-password entry is visible or gone.
     */
    private void bindViews() {
        passwordDivider = findViewById(R.id.v_password_divider);
        confirmDivider = findViewById(R.id.v_confirm);
        confirmAgainDivider = findViewById(R.id.v_confirm_again);
        oldPasswordEt = findViewById(R.id.et_password_old);
        //new
        newPasswordEt = findViewById(R.id.et_password_new);
        //confirm
        confirmPasswordEt = findViewById(R.id.et_password_again);
        warningView = findViewById(R.id.warningview);
        nextButton = findViewById(R.id.btn_next);
        findPasswordLayout = findViewById(R.id.ll_find_password);
        nextButton.setEnabled(false);
        if (AppConstants.showForgetPassword) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }
}
