/*
 * Lets the user pick contacts to add to the group chat whose id comes from the "groupId" intent
 * extra. On init, loadContacts fetches the contact list grouped by letter and passes it to both
 * the indexed list adapter and the search widget, and marks users whose in_group is 1 as the
 * search view's origin data. The adapter reports its selection through onUserAdd, and the search
 * view sends messages to handler, which toggles or removes uids in selectedList and in the
 * adapter. Both paths refresh the confirm button. Confirming sends gid and the selected uids; a
 * result of 1 posts a GroupMemberAddEvent on the app bus and closes the screen, and any other
 * result shows the server text and unselects the cancelled uids.
 */
package com.zallalix.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.GroupContactsAdapter;
import com.zallalix.forum.entity.chat.GroupMemberAddEntity;
import com.zallalix.forum.entity.chat.GroupSelectContactsEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.zallalix.forum.wedgit.IndexableListView;
import com.zallalix.forum.wedgit.SearchRecyclerView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.chat.ContactsDetailEntity;
import com.cyrofen.base.entity.event.chat.GroupMemberAddEvent;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import app.dialog.ProgressDialogFactory;

/**
 * 群聊添加群成员界面
 */
public class GroupMemberAddActivity extends BaseActivity implements GroupContactsAdapter.OnUserAddListener, View.OnClickListener {
    public IndexableListView listView;
    public TextView addButton;//确定按钮
    public GroupContactsAdapter adapter;
    /**
     * Selected entries keyed by their uid string; the handler adds and removes entries here and
     * updateConfirmButton counts it. The same list instance is passed to the adapter's
     * constructor.
     */
    public List<ChatRecentlyEntity> selectedList = new ArrayList<>();
    public ProgressDialog progressDialog;
    public Custom2btnDialog dialog;
    public SearchRecyclerView searchView;//搜索框

    /**
     * Stays 0 when the intent has no "groupId" extra; used both to query the contact list and as
     * the "gid" request parameter.
     */
    public int groupId;//群聊id

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_add);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);

        if (getIntent() != null) {
            groupId = getIntent().getIntExtra("groupId", 0);
        }

        // initView must run before loadContacts, because the load callbacks write into adapter and
        // searchView.
        initView();

        loadContacts();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onUserAdd(List<Integer> uidList, List<ChatRecentlyEntity> selectedList) {
        if (uidList.size() <= 0) {
            addButton.setEnabled(false);
            addButton.setText("确定(0/10)");
            addButton.setAlpha(0.5f);
        } else {
            addButton.setEnabled(true);
            addButton.setText("确定(" + uidList.size() + "/10)");
            addButton.setAlpha(1f);
        }

        searchView.updateRecentAvatars(selectedList);
    }

    /**
     * update confirm button
     */
    private void updateConfirmButton() {
       // Applies the same rules as onUserAdd but counts selectedList; the handler calls it after
       // selections made from the search view.
       if (selectedList.size() <= 0) {
            addButton.setEnabled(false);
            addButton.setText("确定(0/10)");
            addButton.setAlpha(0.5f);
        } else {
            addButton.setEnabled(true);
            addButton.setText("确定(" + selectedList.size() + "/10)");
            addButton.setAlpha(1f);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        listView = findViewById(R.id.listview);
        addButton = (TextView) findViewById(R.id.tv_add);
        addButton.setOnClickListener(this);
        listView.setFastScrollEnabled(true);
        adapter = new GroupContactsAdapter(this, selectedList);
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        // The listener is registered only after the adapter exists, so selection callbacks reach
        // onUserAdd from the start.
        adapter.setListener(this);

        searchView = findViewById(R.id.rv_search);
        // The search view sends its selection events to handler; multi-choose lets it toggle
        // several users rather than pick one.
        searchView.setHandler(handler);
        searchView.setMultiChoose(true);
    }

    /**
     * 加载通讯录
     */
    public final void loadContacts() {
        // The loading view stays up until onSuc dismisses it or a failure callback replaces it
        // with a retry state.
        mLoadingView.showLoading(true);
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowUserList(groupId)
                .enqueue(new ApiCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> data) {
                try {
                    if (data != null) {
                        if (data.getData() != null && data.getData().size() > 0) {
                            adapter.setContacts(data.getData());
                            //同时加载搜索界面的数据
                            List<String> originList = new ArrayList<>();
                            List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> list = new ArrayList<>();
                            ResultContactsEntity.ContactsDataEntity contactsDataEntity = new ResultContactsEntity.ContactsDataEntity();
                            for (GroupSelectContactsEntity.ContactsEntity contactsEntity : data.getData()) {
                                for (ContactsDetailEntity contactsDetailEntity : contactsEntity.getList()) {
                                    // Copies uid into user_id so the search data finds the id in
                                    // the field it reads.
                                    contactsDetailEntity.setUser_id(contactsDetailEntity.getUid());
                                    // Only members flagged in_group == 1 go into originList, as
                                    // decimal uid strings such as "42".
                                    if (contactsDetailEntity.getIn_group() == 1) {
                                        originList.add(contactsDetailEntity.getUid() + "");
                                    }
                                }

                                // Wraps each letter group in the search view's entity type and
                                // reuses the same detail list, so the search view and the adapter
                                // see the same ContactsDetailEntity objects.
                                ResultContactsEntity.ContactsDataEntity.ContactsEntity contactsEntity1 = new ResultContactsEntity.ContactsDataEntity.ContactsEntity();
                                contactsEntity1.setLetter(contactsEntity.getLetter());
                                contactsEntity1.setList(contactsEntity.getList());
                                list.add(contactsEntity1);
                            }
                            searchView.setOriginData(originList);


                            // No fixed section is supplied; the search view gets only the letter
                            // groups.
                            contactsDataEntity.setFixed(null);
                            contactsDataEntity.setList(list);
                            searchView.setChatData(contactsDataEntity);
                        }
                        mLoadingView.dismissLoadingView();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable e, int code) {
                try {
                    // Shows the failed state with the HTTP code; tapping it calls loadContacts
                    // again, which shows loading again before the new request.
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
                    // Same retry path as onFail, but it shows the server's ret code.
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContacts();
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 添加群成员
     */
    public void addGroupMembers() {
        // The progress dialog is built once and reused on later confirms.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(this);
        }
        progressDialog.setMessage("正在加入。。");
        progressDialog.show();

        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", groupId);
        // The uids are taken from the adapter's selection, not from selectedList.
        params.put("uids", adapter.getSelectedUidList());
        ApiClient.getInstance().create(ChatGroupApi.class).inviteGroupUser(params)
                .enqueue(new ApiCallback<BaseEntity<GroupMemberAddEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GroupMemberAddEntity.DataEntity> data) {
                if (data.getData() != null) {
                    GroupMemberAddEntity.DataEntity dataInfo = data.getData();
                    // Only result 1 counts as success; the event carries the adapter's selected
                    // contacts and is posted before finish() closes the screen.
                    if (dataInfo.getResult() == 1) {
                        //添加群成员成功，发送事件
                        GroupMemberAddEvent event = new GroupMemberAddEvent();
                        event.setGid(groupId);
                        event.setUserList(adapter.getSelectedContacts());
                        MyApplication.getBus().post(event);
                        finish();
                    } else {
                        // The info dialog is created lazily and reused on later refusals.
                        if (dialog == null) {
                            dialog = new Custom2btnDialog(mContext);
                        }
                        dialog.showInfo(dataInfo.getText() + "", "知道了");
                        // The OK button only dismisses the dialog. The uids the server cancelled
                        // are then unselected in the adapter, and the label is rewritten from the
                        // adapter's remaining selection.
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        //调整选中
                        adapter.unselectUids(dataInfo.getCancel_uids());
                        //更新确定按钮
                        addButton.setText("确定(" + adapter.getSelectedUidList().size() + "/10)");
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GroupMemberAddEntity.DataEntity>> call, Throwable e, int code) {
                // A network failure shows only a toast; the progress dialog is closed in onAfter.
                Toast.makeText(GroupMemberAddActivity.this, "添加群成员失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Dismissed on every outcome; a failure also shows a message (a refusal, the site's text).
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<GroupMemberAddEntity.DataEntity> data, int ret) {
                // Non-success ret codes show the server's text as a toast.
                Toast.makeText(GroupMemberAddActivity.this, data.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is routed here; the back action goes through back().
        if (v.getId() == R.id.tv_add) {//确定
            addGroupMembers();
        }
    }

    @Override
    public void onBackPressed() {
        // System back and the layout's back action both end in finish() with no further steps.
        back(null);
    }

    /**
     * click back
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity. Each
     * case hides the soft keyboard first.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Changes no selection; it only redraws the avatars and the button from
                // selectedList.
                case 1:
                    //近期添加
                    hideSoftKeyboard();
                    searchView.updateRecentAvatars(selectedList);
                    updateConfirmButton();
                    break;
                case 3:
                    hideSoftKeyboard();
                    //已选中则取消选中，否则加入选中
                    ChatRecentlyEntity chatRecentlyEntity = (ChatRecentlyEntity) msg.obj;
                    if (chatRecentlyEntity != null) {
                        boolean isInitedAdd = false;
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).getUid().equals(chatRecentlyEntity.getUid())) {
                                isInitedAdd = true;
                                selectedList.remove(i);
                                List<Integer> removeList = new ArrayList<>();
                                // The adapter works with int uids, so the uid string must be
                                // numeric here and in case 2.
                                removeList.add(Integer.parseInt(chatRecentlyEntity.getUid()));
                                adapter.unselectUids(removeList);
                                break;
                            }
                        }

                        if (!isInitedAdd) {
                            selectedList.add(chatRecentlyEntity);
                            adapter.selectUid(Integer.parseInt(chatRecentlyEntity.getUid()));
                        }
                        searchView.updateRecentAvatars(selectedList);
                        updateConfirmButton();
                    }
                    break;
                case 2:
                    hideSoftKeyboard();
                    //移除该用户的选中
                    String uid = (String) msg.obj;
                    if (uid != null) {
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).getUid().equals(uid)) {
                                selectedList.remove(i);

                                break;
                            }
                        }

                        List<Integer> removeList = new ArrayList<>();
                        removeList.add(Integer.parseInt(uid));
                        adapter.unselectUids(removeList);
                        updateConfirmButton();

                        //强制刷新搜索框
                        searchView.refreshIcons();
                    }
                    break;
                // Only hides the keyboard; no selection state changes.
                case 1000:
                    hideSoftKeyboard();
                    break;
            }
        }
    };
}
