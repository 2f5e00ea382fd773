/*
 * Creates a new chat group from a name, a description and a cropped avatar image. Without a login
 * it opens the login screen and closes; otherwise it reads the "limit", "max" and "now" extras to
 * decide whether to show a quota tip. The avatar comes from PictureSelector, and its crop path is
 * kept both in avatarPath and in the "tempGroupAvatar" preference, which is cleared when a new
 * pick starts, on back and on success. Commit checks the inputs, shows a progress dialog and calls
 * createGroup, whose outcomes are posted as GroupAvatarEvent on the application bus and handled by
 * onEvent here.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.chat.GroupAvatarEvent;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import java.util.List;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import app.dialog.ProgressDialogFactory;
import network.ApiClient;
import preference.PreferenceHelper;
import retrofit2.Call;
import user.UserManager;

public class NewGroupActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE = 100;
    public Toolbar toolbar;
    public TextView titleView;
    public LinearLayout backLayout;
    public ImageView avatarView;
    public EditText nameEdit;
    public EditText descEdit;
    public VariableStateButton commitButton;
    public TextView nameNumView;
    public TextView descNumView;
    public ImageView coverView;
    public TextView createTipView;
    public InputMethodManager inputMethodManager;
    public ProgressDialog pd;
    /**
     * Stays empty until setSelectedAvatar runs, and an empty value blocks commit.
     */
    public String avatarPath = "";
    /**
     * Its url key is sent to the server, while its crop path is used for the local preview.
     */
    public FileEntity selectedFile;
    /**
     * Taken from the "limit" extra; only the value 1 shows the quota tip.
     */
    public int limit;
    public int maxGroups;
    public int currentGroups;

    private void bindViews() {
        toolbar = findViewById(R.id.tool_bar);
        avatarView = findViewById(R.id.iv_group_avatar);
        nameEdit = findViewById(R.id.et_group_name);
        descEdit = findViewById(R.id.et_group_description);
        createTipView = findViewById(R.id.tv_group_create);
        commitButton = findViewById(R.id.btn_commit);
        nameNumView = findViewById(R.id.tv_name_num);
        descNumView = findViewById(R.id.tv_description_num);
        coverView = findViewById(R.id.iv_cover);
        backLayout = findViewById(R.id.ll_back);
        titleView = findViewById(R.id.tv_title);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "创建群组");
        if (limit == 1) {
            createTipView.setVisibility(View.VISIBLE);
            // The tip combines maxGroups and currentGroups, e.g. max 5 with 2 created gives a
            // sentence citing both numbers.
            NumberTextAppendUtil.appendNumberAndSet(new StringBuilder("您一共可以创建").append(maxGroups).append("个群组。当前已创建"), currentGroups, "个", createTipView);
        } else {
            createTipView.setVisibility(View.GONE);
        }
        commitButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String before = editable.toString();
                // Only displays the count against 16, e.g. "5/16"; this listener does not enforce
                // the limit.
                nameNumView.setText(before.length() + "/16");
            }
        });
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String before = editable.toString();
                // Same counter for the description against 300.
                descNumView.setText(before.length() + "/300");
            }
        });
        setUniversalTitle(titleView);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        setSlideBack();
        // Registered before the login check, so onDestroy's unregister is balanced even when the
        // activity finishes at once.
        MyApplication.getBus().register(this);
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        } else {
            bindViews();
            // All three extras default to 0, so without them limit is 0 and the tip is hidden.
            if (getIntent() != null) {
                limit = getIntent().getIntExtra("limit", 0);
                maxGroups = getIntent().getIntExtra("max", 0);
                currentGroups = getIntent().getIntExtra("now", 0);
            }
            initView();
        }
    }

    /**
     * The input manager is fetched lazily and kept; hiding needs a focused view for its window
     * token and is skipped when the window's soft input mode is already hidden.
     */
    private void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) NewGroupActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null) {
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * Every outcome posts a GroupAvatarEvent with gid 0: a fixed network message on failure, the
     * server's text on another ret, and an empty text on success. MyGroupActivity ignores gid 0
     * events, so only onEvent here acts on them.
     */
    public final void createGroup(String name, String avatar, String description) {
        ApiClient.getInstance().create(ChatGroupApi.class)
                .createGroup(name, avatar, description)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable e, int retCode) {
                        MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", 0));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> t, int retCode) {
                        MyApplication.getBus().post(new GroupAvatarEvent(false, t.getText(), 0));
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        MyApplication.getBus().post(new GroupAvatarEvent(true, "", 0));
                    }
                });
    }

    public final void selectAvatar() {
        // Cleared before picking so that a cancelled pick does not leave an earlier path stored.
        PreferenceHelper.getInstance().putString("tempGroupAvatar", "");
        PictureSelector.obtain()
                .setMode(0)
                .setMaxNum(1)
                .setCrop(true)
                .setPosition(Position.CHAT)
                .select(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> files) {
                        setSelectedAvatar(files);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Leaving discards the pending avatar path.
        PreferenceHelper.getInstance().putString("tempGroupAvatar", "");
        finish();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before the clicked view is checked.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.iv_group_avatar:
                selectAvatar();
                break;
            case R.id.btn_commit:
                // Inputs are checked in order: name, then description, then avatar; the first
                // missing one shows a toast and nothing is sent.
                String name = EditTextUtil.trimmedText(nameEdit);
                String description = EditTextUtil.trimmedText(descEdit);
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(description)) {
                    Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(avatarPath)) {
                    Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is created on first commit and reused afterwards.
                    if (pd == null) {
                        pd = ProgressDialogFactory.createProgressDialog(mContext);
                    }
                    pd.setMessage("正在加载中");
                    pd.show();
                    // selectedFile is non-null here because avatarPath is only set together with
                    // it in setSelectedAvatar.
                    createGroup(name, selectedFile.getUrlKey(), description);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(GroupAvatarEvent event) {
        // The progress dialog is dismissed on every result, success or failure.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (event.isSuccess()) {
            PreferenceHelper.getInstance().putString("tempGroupAvatar", "");
            Custom2btnDialog confirmDialog = new Custom2btnDialog(mContext);
            // Dismissing the confirmation by any means finishes the activity.
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            confirmDialog.showInfo("你创建的群已提交后台审核，请耐心等待", "确定");
            // The button only dismisses the dialog, and that in turn triggers finish through the
            // dismiss listener.
            confirmDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog.dismiss();
                }
            });
        } else {
            // Failures leave the form filled in so the user can submit again.
            Toast.makeText(mContext, event.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    public final void setSelectedAvatar(List<FileEntity> entities) {
        // An empty result keeps any earlier selection; otherwise only the first entry is used,
        // matching the picker's max of 1.
        if (entities.size() > 0) {
            selectedFile = entities.get(0);
            PreferenceHelper.getInstance().putString("tempGroupAvatar", selectedFile.getCropPath());
            // The cover switches to the change-avatar icon once an image is chosen.
            coverView.setImageResource(R.mipmap.icon_change_group_avatar);
            AvatarLoader.loadImage(avatarView, Uri.parse("file://" + selectedFile.getCropPath()));
            avatarPath = selectedFile.getCropPath();
        }
    }
}
