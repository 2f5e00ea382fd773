/*
 * Settings screen for a single chat partner, whose name, avatar, uid, chat id and follow and
 * blacklist flags are read from the launching intent. Rows open the partner's home page, the
 * remark-name screen and the report flow, and they also toggle the blacklist and clear the chat
 * history after confirmation. Blacklist state is kept only in which of `imv_open` or `imv_close`
 * is visible: a click reads it to decide between adding and removing, and success flips it.
 * Successful blacklist changes set `RESULT_OK` with a `blackaction` extra for the caller. A
 * `RefreshEvent` on the app bus closes the screen.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.My.SetBakNameActivity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.ChatUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import app.blacklist.BlacklistHelper;
import app.dialog.ProgressDialogFactory;
import com.quadalio.qfim.core.ImMessageStore;
import app.model3.RefreshEvent;
import user.UserManager;
import callback.ApiCallback;
import retrofit2.Call;

/**
 * 聊天详情页面
 */
public class ChatDetailActivity extends BaseActivity implements View.OnClickListener {

    public String userName;
    public String headImg = ""; //头像的地址
    /**
     * Parsed with `Integer.valueOf` for the remark and report rows, so those flows expect a
     * numeric string.
     */
    public String uid = "";
    /**
     * Used both as the blacklist username and as the conversation id whose messages are cleared.
     */
    public String hxId = "";


    @BindView(R.id.iv_headimg)
    ImageView ivHeadimg;
    @BindView(R.id.tv_chatdetail_title)
    TextView tv_chatdetail_title;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rel_home)
    RelativeLayout rel_home;
    @BindView(R.id.rel_beizhu)
    RelativeLayout rl_bakname;
    @BindView(R.id.rel_jubao)
    RelativeLayout rel_jubao;
    @BindView(R.id.rel_black)
    RelativeLayout rel_black;
    @BindView(R.id.rel_clear)
    RelativeLayout rel_clear;

    @BindView(R.id.imv_open)
    ImageView imv_open;

    @BindView(R.id.imv_close)
    ImageView imv_close;

    @BindView(R.id.ll_chatdetail)
    View ll_chatdetail;

    public BlacklistHelper blacklistApi;

    /**
     * Only message 1 is handled, and it shows the blacklisted state. `init` posts it when
     * `is_black` is true, so the icons switch after `init` returns.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                imv_open.setVisibility(View.VISIBLE);
                imv_close.setVisibility(View.INVISIBLE);
            }

        }

    };

    /**
     * Shared by both blacklist operations, which reset the message before each show, so the
     * initial "正在关注..." text is replaced.
     */
    public ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chatdetail);
        // Must run before any `@BindView` field is used below.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();

        userName = getIntent().getStringExtra("user_name");
        headImg = getIntent().getStringExtra("headimg");
        uid = getIntent().getStringExtra("uid");
        hxId = getIntent().getStringExtra("hx_id");
        int isFollow = getIntent().getIntExtra("isFollow", 0);

        // An `isFollow` of 0, or a missing extra, hides the remark row; any other value shows it.
        if (isFollow == 0) {
            rl_bakname.setVisibility(View.GONE);
        } else {
            rl_bakname.setVisibility(View.VISIBLE);
        }
        boolean isBlack = getIntent().getBooleanExtra("is_black", false);
        // The official account is recognised by comparing `uid` with a resource string; for it,
        // both the clear and blacklist rows are removed.
        if (uid != null && uid.equals(getResources().getString(R.string.hxadmin_uid))) {  //官方账号没有清记录和加入黑名单按钮
            rel_clear.setVisibility(View.GONE);
            rel_black.setVisibility(View.GONE);
        } else {
            if ("1".equals(BaseSettingUtils.getInstance().getSettingMode())) {
                // Setting mode "1" uses INVISIBLE, which hides the clear row but keeps its space
                // in the layout.
                rel_clear.setVisibility(View.INVISIBLE);
            } else {
                rel_clear.setVisibility(View.VISIBLE);

            }
            rel_black.setVisibility(View.VISIBLE);
        }

        progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在关注...");
        setupHeader();
        setListener();
        if (isBlack) {
            handler.sendEmptyMessage(1);
        }
        // Only `removeFromBlacklist` recreates this helper when it is null; `addToBlacklist` uses
        // it as is.
        blacklistApi = new BlacklistHelper(0);
    }

    private void setListener() {
        rl_finish.setOnClickListener(this);
        rel_home.setOnClickListener(this);
        rl_bakname.setOnClickListener(this);
        rel_jubao.setOnClickListener(this);
        rel_black.setOnClickListener(this);
        rel_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rel_home:
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(ChatDetailActivity.this,
                            PersonHomeActivity.class);
                    // Appending "" turns a null `uid` into the string "null".
                    intent.putExtra("uid", (uid) + "");
                    ChatDetailActivity.this.startActivity(intent);
                    // Marks the result OK while staying on this screen underneath the home page.
                    setResult(RESULT_OK);
                } else {
                    startActivity(new Intent(ChatDetailActivity.this,
                            LoginActivity.class));
                }
                break;
            case R.id.rel_beizhu:
                Intent intentBakname = new Intent(ChatDetailActivity.this, SetBakNameActivity.class);
                intentBakname.putExtra("user_name", userName);
                // `Integer.valueOf` throws `NumberFormatException` here when `uid` is not numeric.
                intentBakname.putExtra("user_id", Integer.valueOf(uid));
                intentBakname.putExtra("first_enter", true);
                startActivity(intentBakname);
                break;
            case R.id.rel_jubao:
                if (UserManager.getInstance().isLogin()) {
                    try {
                        // A non-numeric `uid` makes the report row do nothing.
                        ChatUtil.openReport(mContext, Integer.valueOf(uid));
                    } catch (NumberFormatException e) {
                    }
                } else {
                    startActivity(new Intent(ChatDetailActivity.this,
                            LoginActivity.class));
                }
                break;
            case R.id.rel_black:
                // A visible `imv_open` means the partner is currently blacklisted, so the click
                // removes them; otherwise it adds them.
                if (imv_open.getVisibility() == View.VISIBLE) {
                    removeFromBlacklist(hxId);
                } else {
                    addToBlacklist(hxId);
                }
                break;
            case R.id.rel_clear:
                clearChatRecords();
                break;
            default:
                break;
        }
    }

    /**
     * 清除聊天记录
     */
    public final void clearChatRecords() {
        final Custom2btnDialog dialog = new Custom2btnDialog(mContext, R.style.DialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.showInfo("是否确定清空记录?", mContext.getString(R.string.sure), mContext.getString(R.string.cancel));
        dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the messages of conversation `hxId` with type 1, and only after the user
                // confirms.
                ImMessageStore.INSTANCE.deleteMessages(ImMessageStore.INSTANCE.getConversation(hxId, 1));
                dialog.dismiss();
            }
        });
        dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final void setupHeader() {
        tv_chatdetail_title.setText("聊天详情");
        AvatarLoader.loadImage(ivHeadimg, headImg + "");
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * 加入到黑名单
     */
    public final void addToBlacklist(final String username) {
        // Read into final locals so the asynchronous callbacks can use them.
        final String text_Move_into_blacklist_success = getResources().getString(R.string.Move_into_blacklist_success);
        final String text_Move_into_blacklist_failure = getResources().getString(R.string.Move_into_blacklist_failure);
        progressDialog.setMessage("正在加入黑名单...");
        progressDialog.show();
        // Action "0" adds to the blacklist; `removeFromBlacklist` sends "1".
        blacklistApi.updateBlacklist("0", username, new ApiCallback<BaseEntity<Void>>() {

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A non-success reply shows the server's own text instead of the failure
                    // string.
                    Toast.makeText(mContext, entity.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {

                }
                // Icons change only on success, so failures leave the visible state matching the
                // server's last confirmed state.
                imv_open.setVisibility(View.VISIBLE);
                imv_close.setVisibility(View.INVISIBLE);
                Toast.makeText(ChatDetailActivity.this, text_Move_into_blacklist_success, Toast.LENGTH_SHORT).show();
                // Each success overwrites the result, so the last toggle wins: adding then
                // removing returns `blackaction` 1.
                setResult(RESULT_OK, getIntent().putExtra("blackaction", 2));
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> cll, Throwable throwable, int httpCode) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(mContext, text_Move_into_blacklist_failure, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 从黑名单移除
     */
    public final void removeFromBlacklist(final String username) {
        // Recreates the helper if it is missing before using it.
        if (blacklistApi == null) {
            blacklistApi = new BlacklistHelper(0);
        }
        progressDialog.setMessage("正在移出黑名单...");
        progressDialog.show();
        blacklistApi.updateBlacklist("1", username, new ApiCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                // Checks for null before dismissing, unlike the other callbacks, which catch
                // exceptions instead.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                imv_open.setVisibility(View.INVISIBLE);
                imv_close.setVisibility(View.VISIBLE);
                Toast.makeText(ChatDetailActivity.this, "移出黑名单成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK, getIntent().putExtra("blackaction", 1));
            }

            // On failure or a non-success reply, removal only dismisses the dialog: no toast
            // appears and the icons stay as they were.
            @Override
            public void onFail(Call<BaseEntity<Void>> cll, Throwable throwable, int httpCode) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int toast) {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {

                }

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the bus registration in `init`.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Any `RefreshEvent` posted on the application bus closes this screen.
     */
    public void onEvent(RefreshEvent event) {
        finish();
    }
}
