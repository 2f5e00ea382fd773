/*
 * Shows a group's cover, name, description and member count, and lets a logged-in user join it.
 * init takes the group id from a "gid" query parameter of a VIEW link, or from the "gid" and
 * "isGoToMain" extras, and then calls getData. getData fetches the group, fills the views and
 * stores the result in group. joinGroup needs that stored group before it hands off to GroupUtils.
 * A full group, reported either by the load or by the join attempt, disables the join button
 * through showGroupFull, and back navigation depends on goToMainOnBack set during init.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.entity.chat.GroupInfoEntity;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.GroupUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;

import user.UserManager;
import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

public class JoinGroupConfirmActivity extends BaseActivity {
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_des)
    TextView tvGroupDes;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;

    /**
     * Zero means there is no usable id, and getData then shows the group as missing.
     */
    public int groupId;
    public GroupInfoEntity.DataEntity.Group group;
    public Custom2btnDialog joinDialog;
    /**
     * When true, back leaves through finishAndGoToMain instead of a plain finish.
     */
    public boolean goToMainOnBack = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_group_confirm);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // A missing or non-numeric "gid" makes parseInt throw; the catch leaves groupId at 0, so
        // getData shows the empty state instead of crashing.
        try {
            if (getIntent() != null) {
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        groupId = Integer.parseInt(uri.getQueryParameter("gid"));
                    }
                    // A link that opened this screen as the first activity of its task has nothing
                    // beneath it to return to, so back goes to the main screen instead.
                    if (isTaskRoot()) {
                        goToMainOnBack = true;
                    } else {
                        goToMainOnBack = false;
                    }
                } else {
                    groupId = getIntent().getIntExtra("gid", 0);
                    goToMainOnBack = getIntent().getBooleanExtra("isGoToMain", false);
                }
            }
        } catch (Exception e) {
        }
        setUniversalTitle(tvTitle);
        getData();
        // Retry from the failure state reloads with the same groupId.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinGroup();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getData() {
        if (groupId == 0) {
            mLoadingView.showEmpty("该群组不存在");
            return;
        }

        mLoadingView.showLoading(true);
        // Network failures and non-success status codes both show the failure state with the
        // status code, from which the retry listener set in init can reload.
        ApiClient.getInstance().create(ChatGroupApi.class).getGroupInfoForApply(groupId).enqueue(new ApiCallback<BaseEntity<GroupInfoEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GroupInfoEntity.DataEntity> entity) {
                try {
                    // Views are filled only when ret is 0 and data is present; a closed group
                    // (is_close other than 0) shows an empty-state message instead of its details.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        // Kept for joinGroup, which reads the IM group id, name and cover from it.
                        group = entity.getData().getGroup();
                        if (group.getIs_close() == 0) {
                            mLoadingView.dismissLoadingView();
                            if (!StringUtils.isEmpty(group.getCover())) {
                                AvatarLoader.loadImage(ivGroup, Uri.parse(group.getCover()));
                            }
                            tvGroupName.setText(group.getName());
                            tvGroupDes.setText(group.getDesc());
                            // The member count is wrapped in a fixed prefix and suffix, so num 25
                            // gives "共25人".
                            tvNum.setText("共" + group.getNum() + "人");
                            // A full group still shows its details, but the join button is
                            // disabled.
                            if (group.getIs_max() == 1) {
                                showGroupFull();
                            }
                        } else {
                            mLoadingView.showEmpty("啊哦~群已被解散了");
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupInfoEntity.DataEntity> o, int statusCode) {
                mLoadingView.showFailed(statusCode);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GroupInfoEntity.DataEntity>> call, Throwable cause, int statusCode) {
                mLoadingView.showFailed(statusCode);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Leaves the join button disabled and grey for the rest of this screen; it runs both when the
     * load reports is_max 1 and when the user dismisses the group-full dialog with its cancel
     * button.
     */
    public final void showGroupFull() {
        btnJoin.setEnabled(false);
        btnJoin.setBackgroundResource(R.drawable.bg_chat_button_grey);
        btnJoin.setText("此群已满，无法加入");
    }

    /**
     * Sends users who are not logged in to LoginActivity and stops, so they must tap join again
     * after they return.
     */
    public final void joinGroup() {
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        // group is only set after a successful load, and the button is clickable before that, so a
        // tap during loading reaches here with group still null and does nothing.
        if (group == null) {
            return;
        }
        // The IM group id is passed as a string, and GroupUtils calls groupFull back when the join
        // finds no room.
        GroupUtils.jumpToGroupChat(mContext, groupId, String.valueOf(group.getIm_group_id()), group.getName(), group.getCover(), new GroupUtils.GroupFullListener() {
            @Override
            public void groupFull() {
                showJoinDialog();
            }
        });
    }

    /**
     * Builds a new dialog on each call: its OK button closes this screen, and its cancel button
     * keeps the user here with the join button disabled.
     */
    public final void showJoinDialog() {
        joinDialog = new Custom2btnDialog(mContext);
        joinDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinDialog.dismiss();
                JoinGroupConfirmActivity.this.finish();
            }
        });
        joinDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinDialog.dismiss();
                showGroupFull();
            }
        });
        joinDialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "看看别的", "知道了");
    }

    /**
     * The toolbar back button also calls this, so both ways out honour goToMainOnBack.
     */
    @Override
    public void onBackPressed() {
        if (goToMainOnBack) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }
}
