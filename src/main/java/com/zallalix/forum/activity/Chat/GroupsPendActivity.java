/*
 * Shows a chat group whose creation is under review or was turned back, fetches its details by id,
 * and lets the user edit and resubmit the group or delete it. init registers on the application
 * bus, reads groupId from the intent, wires the views and then fetches; the returned status picks
 * an editable layout, a read-only layout, or a jump to the chat screen. Name and description edits
 * come back through onActivityResult, and a new avatar comes from the picture selector into
 * coverUrl. Resubmitting hands the fields to UpLoadService, and the outcome arrives as a
 * GroupAvatarEvent on the bus, so the bus registration must stay in place until onDestroy removes
 * it.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import network.ApiClient;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.GroupPendEntity;
import com.zallalix.forum.service.UpLoadService;
import com.quadalio.qfim.qiniu.uploadtoken.Position;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.photo.OnResultCallbackListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.chat.GroupAvatarEvent;
import com.cyrofen.base.entity.event.chat.GroupDestroyEvent;
import com.cyrofen.base.entity.photo.FileEntity;
import imageloader.ImageLoader;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import app.dialog.ProgressDialogFactory;
import callback.ApiCallback;
import preference.PreferenceHelper;
import retrofit2.Call;

import java.util.List;

/**
 * 待审核群基本资料
 */
public class GroupsPendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the name and description editors, matched in onActivityResult to tell the
     * two results apart.
     */
    public static final int REQUEST_GROUP_NAME = 100;
    public static final int REQUEST_GROUP_DESCRIPTION = 101;
    public static final int REQUEST_CODE_102 = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;
    private Toolbar toolbar;
    private ImageView groupAvatarView;
    private TextView nameView;
    private ImageView nameIcon;
    private TextView descriptionView;
    private ImageView descriptionIcon;
    private Button recreateButton;
    private TextView deleteButton;
    private TextView recommitView;
    private InputMethodManager inputMethodManager;
    private LinearLayout groupNameLayout;
    private RelativeLayout descriptionLayout;
    /**
     * Group id from the launching intent, or 0 when the extra is absent; it is used by the fetch,
     * the close call and the upload.
     */
    private int groupId;
    /**
     * A single dialog shared by the delete, resubmit and abandon buttons; each click replaces its
     * button listeners, so the confirm button runs the action of the most recently opened prompt.
     */
    private Custom2btnDialog confirmDialog;
    private TextView reasonView;
    private ImageView coverView;
    private LinearLayout backLayout;
    /**
     * Starts empty so uploadGroup refuses to submit until a cover is known; it holds either the
     * server cover URL from getData or a local crop path from the picture selector.
     */
    private String coverUrl = "";
    /**
     * Created lazily in uploadGroup and dismissed in onEvent once the upload service reports back.
     */
    private ProgressDialog progressDialog;

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_chat_room_pend);
        setSlideBack();
        // Registered before any upload can start, so the GroupAvatarEvent posted after
        // resubmission reaches onEvent.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
        }
        findViews();
        initView();
        // Runs after findViews and initView because the response callbacks write straight into the
        // views.
        getData();
    }

    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        groupAvatarView = findViewById(R.id.iv_group_avatar);
        nameView = findViewById(R.id.tv_name);
        nameIcon = findViewById(R.id.iv_name);
        descriptionView = findViewById(R.id.tv_description);
        descriptionIcon = findViewById(R.id.iv_description);
        recreateButton = findViewById(R.id.btn_recreate);
        deleteButton = findViewById(R.id.btn_delete);
        recommitView = findViewById(R.id.btn_recommit);
        groupNameLayout = findViewById(R.id.ll_group_name);
        descriptionLayout = findViewById(R.id.rl_group_description);
        reasonView = findViewById(R.id.tv_reason);
        coverView = findViewById(R.id.iv_cover);
        backLayout = findViewById(R.id.ll_back);
    }

    private void initView() {
        // The base class's loading view may be null; when present it covers the screen until the
        // response arrives or fails.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        setBaseBackToolbar(toolbar, "群设置");
        groupNameLayout.setOnClickListener(this);
        descriptionLayout.setOnClickListener(this);
        recreateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        recommitView.setOnClickListener(this);
        groupAvatarView.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    private void getData() {

        // The response is routed to onSuc for a normal reply, onOtherRet for a non-success ret,
        // and onFail for a transport error.
        Call<BaseEntity<GroupPendEntity.GroupPendData>> call2 = ApiClient.getInstance().create(ChatGroupApi.class).getCreateGroupInfo(groupId);
        call2.enqueue(new ApiCallback<BaseEntity<GroupPendEntity.GroupPendData>>() {
            @Override
            public void onSuc(BaseEntity<GroupPendEntity.GroupPendData> data) {
                // Any exception while binding the data is swallowed, and in that case the loading
                // view stays up.
                try {
                    // The screen is updated only when ret is 0 and data is non-null; a null
                    // payload leaves the loading view showing.
                    if (data.getRet() == 0) {

                        if (data.getData() != null) {

                            GroupPendEntity.GroupPendData pendData = data.getData();

                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                            }

                            // Status 2 shows the server's reason text and makes name, description
                            // and avatar editable, offering delete and resubmit in place of the
                            // abandon button.
                            if (pendData.getStatus() == 2) {
                                reasonView.setText(pendData.getText());
                                nameIcon.setVisibility(View.VISIBLE);
                                descriptionIcon.setVisibility(View.VISIBLE);
                                groupNameLayout.setEnabled(true);
                                descriptionLayout.setEnabled(true);
                                recreateButton.setVisibility(View.GONE);
                                deleteButton.setVisibility(View.VISIBLE);
                                recommitView.setVisibility(View.VISIBLE);
                            } else if (pendData.getStatus() == 3) {
                                reasonView.setText(pendData.getText());
                                nameIcon.setVisibility(View.GONE);
                                descriptionIcon.setVisibility(View.GONE);
                                groupNameLayout.setEnabled(false);
                                descriptionLayout.setEnabled(false);
                                groupAvatarView.setEnabled(false);
                                coverView.setVisibility(View.GONE);
                                recreateButton.setVisibility(View.VISIBLE);
                                deleteButton.setVisibility(View.GONE);
                                recommitView.setVisibility(View.GONE);
                            } else {
                                Intent intent = new Intent(mContext, ChatActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("uid", pendData.getIm_group_id());
                                intent.putExtra("nickname", pendData.getName());
                                intent.putExtra("headimagename", pendData.getCover());
                                mContext.startActivity(intent);
                                GroupsPendActivity.this.finish();
                            }

                            nameView.setText(pendData.getName());
                            descriptionView.setText(pendData.getDesc());
                            ImageLoader.INSTANCE.loadUri(groupAvatarView, Uri.parse(pendData.getCover()));
                            // Keeping the server cover lets a resubmit succeed without the user
                            // choosing a new avatar.
                            coverUrl = pendData.getCover();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GroupPendEntity.GroupPendData>> call, Throwable t, int errCode) {
                // A transport failure shows the error code, and tapping the failed view calls
                // getData again with the same groupId.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<GroupPendEntity.GroupPendData> data, int ret) {
                // A reply with a non-zero ret is shown as a failure using that ret, with the same
                // retry as onFail.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // The input method manager is looked up once and then cached in the field.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Hiding is skipped when the window's soft input mode is already the hidden state, and it
        // needs a focused view to supply the window token.
        if (inputMethodManager != null && !(getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Both the toolbar back handler and the system back key reach this, so the keyboard is
        // hidden before the screen closes.
        hideKeyboard();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Every tap hides the keyboard before acting, so the editors and dialogs never open
        // beneath it.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.iv_group_avatar:
                // Picks one image, camera allowed, with cropping; the cropped file path becomes
                // both the preview and coverUrl, so a local path is what uploadGroup later sends.
                PictureSelector.obtain()
                        .setMode(0)
                        .setShowCameraEntry(true)
                        .setMaxNum(1)
                        .setCrop(true)
                        .setPosition(Position.USER)
                        .select(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> result) {
                                // An empty result only shows a toast, leaving the earlier coverUrl
                                // and avatar unchanged.
                                if (result.size() > 0) {
                                    FileEntity fileEntity = result.get(0);
                                    ImageLoader.INSTANCE.loadUrl(groupAvatarView, fileEntity.getCropPath());
                                    coverUrl = fileEntity.getCropPath();
                                } else {
                                    Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.ll_group_name:
                // The current name is passed in, and the edited value returns under the same
                // "groupName" key.
                Intent intent = new Intent(mContext, GroupNameActivity.class);
                intent.putExtra("groupName", nameView.getText().toString());
                startActivityForResult(intent, REQUEST_GROUP_NAME);
                break;
            case R.id.rl_group_description:
                // The current text is sent as "description", but the result is read back under
                // "groupDescription".
                Intent intent1 = new Intent(mContext, GroupDescriptionActivity.class);
                intent1.putExtra("description", descriptionView.getText().toString());
                startActivityForResult(intent1, REQUEST_GROUP_DESCRIPTION);
                break;
            case R.id.btn_delete:
                // The dialog is built on first use and then reused by every prompt.
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                confirmDialog.showTwoButton("确定要删除此群？", "确定", "取消");
                // Confirming deletes first and then closes the dialog; the result of the delete
                // arrives asynchronously in deleteGroup's callback.
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGroup();
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_recommit:
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                confirmDialog.showTwoButton("确定要重新提交审核？", "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // uploadGroup may stop early with a validation toast, and the dialog is
                        // dismissed either way.
                        uploadGroup();

                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_recreate:
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                confirmDialog.showTwoButton("该群正在审核中，确定要放弃创建？", "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Abandoning uses the same close call as the delete button.
                        deleteGroup();
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                break;
        }
    }

    private void deleteGroup() {

        // Closes the group by id with a second argument of 1; only a successful reply changes
        // anything on screen.
        Call<BaseEntity<Void>> call2 = ApiClient.getInstance().create(ChatGroupApi.class).closeGroup(groupId, 1);
        call2.enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // On ret 0 it posts GroupDestroyEvent so subscribers can drop this group,
                    // returns RESULT_OK to the caller and finishes; other outcomes leave the
                    // screen as it is.
                    if (data.getRet() == 0) {
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new GroupDestroyEvent(groupId));
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errCode) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two editor request codes are handled, and a cancelled editor or a missing
        // intent changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GROUP_NAME:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String groupName = data.getStringExtra("groupName");
                        // An empty returned value keeps the existing text, so the field cannot be
                        // blanked from the editor.
                        if (groupName != null && !TextUtils.isEmpty(groupName)) {
                            nameView.setText(groupName);
                        }
                    }
                }
                break;
            case REQUEST_GROUP_DESCRIPTION:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String description = data.getStringExtra("groupDescription");
                        if (description != null && !TextUtils.isEmpty(description)) {
                            descriptionView.setText(description);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Bus callback for the upload service's result; the progress dialog started in uploadGroup is
     * dismissed first in both outcomes.
     */
    public void onEvent(GroupAvatarEvent event) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // On success a one-button notice is shown, and dismissing it by any means finishes this
        // activity through the dismiss listener.
        if (event.isSuccess()) {
            Custom2btnDialog dialog = new Custom2btnDialog(mContext);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    GroupsPendActivity.this.finish();
                }
            });
            dialog.showOneButton("你创建的群已提交后台审核，请耐心等待", "确定");
            dialog.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            // On failure the event's text is shown and the screen stays open, so the user can edit
            // and resubmit again.
            Toast.makeText(mContext, event.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validates the trimmed name, then description, then coverUrl; the first empty one shows its
     * toast and returns before anything is sent.
     */
    private void uploadGroup() {

        String groupName = nameView.getText().toString().trim();
        String description = descriptionView.getText().toString().trim();

        if (TextUtils.isEmpty(groupName)) {
            Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(description)) {
            Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(coverUrl)) {
            Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
            return;
        }

        // The progress dialog is built once and stays visible until onEvent dismisses it.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在加载中");
        progressDialog.show();

        // The upload runs in UpLoadService, which receives the type, gid, name, cover and desc
        // extras; this screen learns the result only through the bus event.
        Intent intent = new Intent(mContext, UpLoadService.class);
        intent.putExtra("type", 15);
        intent.putExtra("gid", groupId);
        intent.putExtra("name", groupName);
        intent.putExtra("cover", coverUrl);
        intent.putExtra("desc", description);
        startService(intent);
        // The "tempGroupAvatar" preference is cleared as soon as the service is started, without
        // waiting for the upload result.
        PreferenceHelper.getInstance().putString("tempGroupAvatar", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so no bus events are delivered to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }
}
