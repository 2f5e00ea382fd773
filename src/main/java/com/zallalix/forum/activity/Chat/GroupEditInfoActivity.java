/*
 * Edits a chat group's name, description and avatar, and submits the changes through UpLoadService
 * rather than a direct request. init registers the activity on the application bus, prefills the
 * fields and counters from the intent, and then wires clicks and counters in initView. Picking an
 * avatar replaces groupImage with a local cropped file path. Commit validates the fields, shows a
 * progress dialog and starts the service with the edited values. The service's outcome arrives as
 * a GroupInfoEvent in onEvent, which closes the progress dialog and either shows a pending-review
 * notice that ends the screen or toasts the error. The bus registration is released in onDestroy.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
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

import app.dialog.ProgressDialogFactory;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.service.UpLoadService;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.event.chat.GroupInfoEvent;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ClickUtils;
import preference.PreferenceHelper;

import java.io.File;
import java.util.List;

public class GroupEditInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_LIMIT = 100;
    public static final int REQUEST_CODE_AVATAR = 202;
    public Toolbar toolbar;
    public ImageView ivGroupAvatar;
    public EditText etGroupName;
    public EditText etGroupDescription;
    public TextView tvNameNum;
    public TextView tvDescriptionNum;
    public VariableStateButton btnCommit;
    public LinearLayout llBack;
    public ProgressDialog progressDialog;
    /**
     * Falls back to 0 when the intent has no "groupId" extra; it is sent to the service as "gid".
     */
    public int groupId;
    /**
     * Looked up lazily by hideKeyboard and kept for later calls.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Starts as the avatar URL from the intent. After a pick, it holds the local cropped file
     * path, and it is sent as "cover" either way.
     */
    public String groupImage;

    private void initView() {
        setBaseBackToolbar(toolbar, "编辑资料");
        btnCommit.setOnClickListener(this);
        ivGroupAvatar.setOnClickListener(this);
        llBack.setOnClickListener(this);
        // Focus is placed on the name field so the user can start typing there right away.
        etGroupName.requestFocus();
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the name length against 16; for example, a 5-character name shows "5/16".
                // It only displays the length and does not enforce the limit.
                tvNameNum.setText(editable.toString().length() + "/16");
            }
        });
        etGroupDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same display-only counter for the description, against 300.
                tvDescriptionNum.setText(editable.toString().length() + "/300");
            }
        });
    }

    private void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager != null) {
            // Hiding is skipped when the window's soft input mode is set to start hidden. A
            // focused view is needed to supply the window token.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_edit_info);
        setSlideBack();
        // Registration happens in init so that the GroupInfoEvent from the service reaches
        // onEvent; it is matched by the unregister call in onDestroy.
        MyApplication.getBus().register(this);
        findViews();
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
            groupImage = getIntent().getStringExtra("groupImage");
            String groupName = getIntent().getStringExtra("groupName");
            String groupDescription = getIntent().getStringExtra("groupDescription");
            // The initial avatar is loaded from the intent value as a URI, before any local pick
            // replaces it.
            AvatarLoader.loadImage(ivGroupAvatar, Uri.parse(groupImage));
            if (!TextUtils.isEmpty(groupName)) {
                etGroupName.setText(groupName);
                tvNameNum.setText(groupName.length() + "/16");
            }
            if (!TextUtils.isEmpty(groupDescription)) {
                etGroupDescription.setText(groupDescription);
                tvDescriptionNum.setText(groupDescription.length() + "/300");
            }
        }
        initView();
    }

    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        toolbar = findViewById(R.id.tool_bar);
        ivGroupAvatar = findViewById(R.id.iv_group_avatar);
        etGroupName = findViewById(R.id.et_group_name);
        etGroupDescription = findViewById(R.id.et_group_description);
        btnCommit = findViewById(R.id.btn_commit);
        tvNameNum = findViewById(R.id.tv_name_num);
        tvDescriptionNum = findViewById(R.id.tv_description_num);
        llBack = findViewById(R.id.ll_back);
    }


    public void back(View view) {
        onBackPressed();
    }

    /**
     * Unlike the other group editors, this screen closes without asking, even after edits.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_group_avatar:
                hideKeyboard();
                // Opens the picker for a single, cropped image. The first returned entry's crop
                // path becomes the new avatar, and an empty result only shows a failure toast.
                PictureSelector.obtain().setMode(0).setMaxNum(1).setCrop(true).setPosition(Position.USER).select(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> data) {
                        if (data.size() > 0) {
                            FileEntity file = data.get(0);
                            setGroupAvatar(file.getCropPath());
                        } else {
                            Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.btn_commit:
                hideKeyboard();
                // Rapid repeated taps are ignored, so a double tap cannot start the service twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The values returned by EditTextUtil.trimmedText are what get checked and sent.
                // The checks run in order (name, then description, then avatar) and stop at the
                // first missing one.
                String name = EditTextUtil.trimmedText(etGroupName);
                String description = EditTextUtil.trimmedText(etGroupDescription);
                PreferenceHelper.getInstance().getString("tempGroupAvatar", "");
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(description)) {
                    Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(groupImage)) {
                    Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The button stays disabled and the progress dialog stays up until onEvent
                // receives the service's result.
                btnCommit.setEnabled(false);
                if (progressDialog == null) {
                    progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();

                // 交由上传服务提交群资料，结果通过 GroupInfoEvent 返回
                Intent upLoadService = new Intent(mContext, UpLoadService.class);
                // The service receives the type value 16 together with the group id, name, cover
                // and description extras.
                upLoadService.putExtra("type", 16);
                upLoadService.putExtra("gid", groupId);
                upLoadService.putExtra("name", name);
                upLoadService.putExtra("cover", groupImage);
                upLoadService.putExtra("desc", description);
                startService(upLoadService);
                break;
            case R.id.ll_back:
                hideKeyboard();
                finish();
                break;
        }
    }

    /**
     * Runs when the service posts its outcome. It first undoes the busy state from commit,
     * whatever the result, so the user can retry after a failure.
     */
    public void onEvent(final GroupInfoEvent event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        btnCommit.setEnabled(true);

        // Success means the changes were submitted for review. The stored temporary avatar is
        // cleared, and any dismissal of the info dialog, by its button or otherwise, ends the
        // screen.
        if (event.isSuccess()) {//审核消息
            PreferenceHelper.getInstance().putString("tempGroupAvatar", "");
            final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
            custom2btnDialog.showInfo("你修改的群资料已提交审核，修改的内容会在审核通过后更新显示", "知道了");
            custom2btnDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    custom2btnDialog.dismiss();
                }
            });
            custom2btnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        } else {
            // On failure the event's message is shown, and the screen stays open with the entered
            // values kept.
            Toast.makeText(mContext, event.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this activity after it has been destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Expects a local file path from the crop step, which is why it is loaded with Uri.fromFile
     * rather than parsed as a URL.
     */
    public final void setGroupAvatar(String avatar) {
        groupImage = avatar;
        AvatarLoader.loadImage(ivGroupAvatar, Uri.fromFile(new File(avatar)));
    }

}
