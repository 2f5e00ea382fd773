/*
 * Lets a logged-in user apply to delete their account. The screen shows a deletion agreement and
 * ties the submit button to a check-box toggle. The button collects a reason through
 * LogoutReasonDialog, and that reason is sent to AccountApi.deleteAccount. The agreement text and
 * link come from intent extras, or from UserService.getPrivateInfo when the text extra is empty.
 * Once the server accepts the request, a notice dialog's confirm button runs logoutAccount. That
 * method reports the logout and logs out through AccountManager; on success it logs out of ImCore,
 * posts two bus events and closes the screen.
 */
package com.zallalix.forum.activity.Setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.webviewlibrary.SystemWebviewActivity;
import com.zallalix.forum.wedgit.dialog.LogoutReasonDialog;
import com.zallalix.forum.util.AccountManager;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.my.PrivateStatusEntity;
import com.cyrofen.base.util.AdStatisticsUtils;

import callback.ApiCallback;

import com.quadalio.qfim.core.ImCore;

import retrofit2.Call;

import api.AccountApi;

import app.dialog.MessageDialog;
import app.dialog.ProgressDialogFactory;

import user.UserManager;

import event.AccountCancelledEvent;

public class AccountLogoutActivity extends BaseActivity {
    /**
     * Spinner dialog built in init; the success, other-result and failure callbacks of the
     * deleteAccount request each dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * HTML of the deletion agreement, null until filled from the intent or by getData; an empty
     * value here after reading the intent is what triggers getData.
     */
    public String agreementText=null;
    /**
     * URL opened by agreeClick, filled from the same source as agreementText.
     */
    public String agreementLink;
    /**
     * Mirrors the check-box state; each tap on checkIv flips it and enables or disables btn_logout
     * to match.
     */
    public boolean agreed=false;
    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Guests are turned away before intent data is read or any request is made, since deletion
        // needs a logged-in account.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //获取intent传递过来的信息
        if (getIntent() != null){
            getIntent().getIntExtra("delete_user_mobile", 0);
            agreementText = getIntent().getStringExtra("delete_user_agreement");
            agreementLink = getIntent().getStringExtra("delete_user_agreement_link");
            // The agreement is rendered as HTML, and ScrollingMovementMethod lets long text scroll
            // inside the TextView.
            conTv.setText(Html.fromHtml(agreementText + ""));
            conTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // Built once here and reused by every callback of requestDeleteAccount.
        progressDialog = ProgressDialogFactory.createProgressDialog(AccountLogoutActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");
        // The submit button does not call the server itself; it opens the reason dialog, and the
        // chosen reason starts the request.
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutReasonDialog();
            }
        });
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches the button's icon, enabled state and text colour together, so
                // the button is usable only while agreed is true after a tap.
                if (agreed){
                    agreed = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));

                }else{
                    agreed = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });
        // The agreement is fetched from the server only when no text came with the intent; the
        // response fills both the text and the link.
        if (TextUtils.isEmpty(agreementText)) {
            getData();
        }
    }

    /**
     * Copies the deletion agreement text and link from the private-info response into the fields
     * and renders the text; failure callbacks do nothing, so the view keeps whatever it showed.
     */
    private void getData() {
        ApiClient.getInstance().create(UserService.class).getPrivateInfo().enqueue(new ApiCallback<BaseEntity<PrivateStatusEntity.Data>>(){
            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int rspCode) {

            }

            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> data) {
                agreementText = data.getData().getDelete_user_agreement();
                agreementLink = data.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml(agreementText + ""));
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> data, int rspCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * Shows the reason picker as a fragment dialog tagged logout_reason, with its listener
     * pointing back at onReasonSelected.
     */
    private void showLogoutReasonDialog() {
        LogoutReasonDialog dialog = new LogoutReasonDialog();
        dialog.listener = this::onReasonSelected;
        dialog.show(getSupportFragmentManager(), "logout_reason");
    }
    /**
     * 用户阅读协议
     *
     * */
    public void agreeClick(View view) {
        // The link is whichever value the intent or getData supplied.
        SystemWebviewActivity.jump(this,agreementLink+"");
    }

    /**
     * 返回
     * @param view
     */
    public void backClick(View view) {
        finish();
    }

    /**
     * Bridge from the reason dialog to the network request; the reason string is passed on
     * unchanged.
     */
    public final void onReasonSelected(String reason) {
        requestDeleteAccount(reason);
    }

    /**
     * Runs only after the user confirms the review notice. It reports the logout with the token
     * read from UserManager before AccountManager.logout is called.
     */
    public final void logoutAccount() {
        AdStatisticsUtils.reportLogout(mContext,UserManager.getInstance().getToken());
        AccountManager.logout(true, new AccountManager.LogoutCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(String reason) {
                // The Toast is raised through runOnUiThread so it appears on the main thread. An
                // empty reason gives "退出登录失败...", while reason "timeout" gives "退出登录失败,timeout".
                runOnUiThread(() -> {
                    String text =  TextUtils.isEmpty(reason) ? "退出登录失败..." : "退出登录失败," + reason;
                    Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onSuccess() {
                // On success the IM session is closed, then AccountCancelledEvent and
                // LoginOutEvent are posted in that order on the app bus, and this screen finishes.
                ImCore.INSTANCE.logout();
                MyApplication.getBus().post(new AccountCancelledEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }
        });
    }

    /**
     * Three outcomes are handled. A success result shows the review notice, whose button continues
     * to logoutAccount. Any other server result shows the server's text in a plain notice. A
     * transport failure shows a toast.
     */
    public final void requestDeleteAccount(String reason) {
        ApiClient.getInstance().create(AccountApi.class).deleteAccount(reason).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {

                progressDialog.dismiss();

                // Logout does not happen when the server answers; it happens only when the user
                // presses this notice's confirm button.
                final MessageDialog dialog = new MessageDialog(mContext);
                dialog.confirmButton.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        logoutAccount();

                    }
                });

                dialog.showInfo("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int rspCode) {
                progressDialog.dismiss();
                // The message comes from the response's text field exactly as the server sent it.
                String msg = data.getText();
                final MessageDialog dialog = new MessageDialog(mContext);
                dialog.confirmButton.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.showInfo("提示", msg, "好的");
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int rspCode) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

}
