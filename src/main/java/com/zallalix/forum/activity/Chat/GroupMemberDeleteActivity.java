/*
 * Lets the user pick members to remove from the group given by the "groupId" intent extra.
 * loadContacts fetches the member list through getAtUserList and fills the indexed adapter. The
 * adapter reports selections to onUserAdd, which updates the button. Tapping the button with
 * something selected opens a confirm dialog that names up to three members; confirming calls
 * addGroupMembers, which sends gid and the uids to deleteChatGroupUser. Only ret 0 posts a
 * GroupMemberDeleteEvent and finishes.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.GroupContactsAdapter2;
import com.zallalix.forum.entity.chat.GroupSelectContactsEntity;
import com.zallalix.forum.wedgit.IndexableListView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.event.chat.GroupMemberDeleteEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import java.util.HashMap;
import java.util.List;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import app.dialog.ProgressDialogFactory;

/**
 * 群聊删除群成员界面
 */
public class GroupMemberDeleteActivity extends BaseActivity implements GroupContactsAdapter2.OnUserAddListener, View.OnClickListener {
    public IndexableListView listView;
    public TextView addButton;
    public GroupContactsAdapter2 adapter;
    public ProgressDialog progressDialog;

    /**
     * Stays 0 when the intent lacks the "groupId" extra; used for the list query and as the "gid"
     * parameter.
     */
    public int groupId; //群id
    public Custom2btnDialog dialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_delete);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);

        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
        }

        initView();

        loadContacts();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onUserAdd(List<Integer> uidList) {
        if (uidList.size() <= 0) {
            addButton.setEnabled(false);
            addButton.setText("删除(0/10)");
            addButton.setAlpha(0.5f);
        } else {
            addButton.setEnabled(true);
            addButton.setText("删除(" + uidList.size() + "/10)");
            addButton.setAlpha(1f);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        listView = (IndexableListView) findViewById(R.id.listview);
        addButton = (TextView) findViewById(R.id.tv_add);
        addButton.setOnClickListener(this);
        listView.setFastScrollEnabled(true);
        adapter = new GroupContactsAdapter2(this);
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        // Registered after the adapter is created, so every selection change reaches onUserAdd.
        adapter.setOnUserAddListener(this);
    }

    /**
     * 加载通讯录
     */
    private void loadContacts() {
        // Loading stays visible until onSuc dismisses it or a failure callback turns it into a
        // retry state.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(ChatGroupApi.class).getAtUserList(groupId)
                .enqueue(new ApiCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> data) {
                try {
                    if (data != null) {
                        // An empty list leaves the adapter unchanged, but loading is still
                        // dismissed below.
                        if (data.getData() != null && data.getData().size() > 0) {
                            adapter.setContacts(data.getData());
                        }
                        mLoadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable e, int code) {
                try {
                    // Tapping the failed state reruns loadContacts, which shows loading again.
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }
                    });
                } catch (Exception e1) {
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> data, int ret) {
                try {
                    // This path checks mLoadingView for null, dismisses loading first, and shows
                    // the ret code carried inside data.
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                        mLoadingView.showFailed(data.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadContacts();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 删除群成员
     */
    public void addGroupMembers() {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(this);
        }
        // The dialog is created once and reused; its message is set each time before show().
        progressDialog.setMessage("正在删除。。");
        progressDialog.show();

        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", groupId);
        // The uids come from the adapter's current selection.
        params.put("uids", adapter.getSelectedUids());
        ApiClient.getInstance().create(ChatGroupApi.class).deleteChatGroupUser(params)
                .enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // Only ret 0 is treated as success; the event carries the removed contacts for
                    // listeners before the screen closes.
                    if (data.getRet() == 0) {
                        //删除群成员成功，发送事件
                        GroupMemberDeleteEvent event = new GroupMemberDeleteEvent();
                        event.setGid(groupId);
                        event.setUserList(adapter.getSelectedContacts());
                        MyApplication.getBus().post(event);

                        finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {

            }

            @Override
            public void onAfter() {
                // Runs after each outcome, so the progress dialog is dismissed whether the delete
                // succeeded or not.
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {

            }
        });
    }

    /**
     * click back
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        back(null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // With no uid selected, the tap does nothing.
            if (adapter.getSelectedUids().size() > 0) {
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                List<ContactsDetailEntity> list = adapter.getSelectedContacts();
                String content = "确定要删除群成员？";
                // Members are named only when the adapter returns at least as many contacts as
                // selected uids; otherwise the generic prompt is used.
                if (adapter.getSelectedUids().size() <= list.size()) {
                    StringBuilder stringBuilder = new StringBuilder("确定要删除群成员");
                    // Appends at most three nicknames (i from 0 to 2), with "、" only between
                    // names. Five selected (A to E) gives "确定要删除群成员A、B、C等5位群成员？", and two selected
                    // gives "确定要删除群成员A、B？".
                    for (int i = 0; i < list.size() && i <= 2; i++) {
                        stringBuilder.append(list.get(i).getNickname());
                        if (i < list.size() - 1 && i < 2) {
                            stringBuilder.append("、");
                        }
                    }
                    if (adapter.getSelectedUids().size() > 3) {
                        stringBuilder.append("等");
                        stringBuilder.append(adapter.getSelectedUids().size());
                        stringBuilder.append("位群成员？");
                    } else {
                        stringBuilder.append("？");
                    }

                    content = stringBuilder.toString();
                }

                // The reused dialog gets fresh listeners on every tap. OK dismisses the dialog and
                // then starts the delete request; Cancel only dismisses.
                dialog.showConfirm(content, "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        addGroupMembers();
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
