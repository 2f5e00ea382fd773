/*
 * Contact picker for sharing content into chats. Contacts come from an application-wide cache, or
 * from a network request that fills that cache and then binds it. The adapter and the search list
 * report taps back through `handler`, which keeps `chatList`, the selected contacts, in step with
 * the adapter's selection and the done button. In single-choice mode a tap opens the share dialog
 * at once. In multi-choice mode taps toggle selection, and the done button returns the list as the
 * activity result. A `ShareChatEvent` on the app bus closes the picker.
 */
package com.zallalix.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatContactAdapter;
import com.zallalix.forum.entity.chat.AllContactsEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.zallalix.forum.entity.my.ChatRecentlysEntity;
import com.zallalix.forum.wedgit.IndexableRecyclerView;
import com.zallalix.forum.wedgit.SearchRecyclerView;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.event.chat.ShareChatEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ChatShareUtil;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;
import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import retrofit2.Call;

/**
 * 选择联系人页面
 */
public class ChatContactsActivity extends BaseActivity {

    public Toolbar toolbar;
    public IndexableRecyclerView contactList;
    public SearchRecyclerView searchList;
    public TextView doneButton;
    public ShareEntity shareEntity;
    /**
     * Current selection, changed in place by the handler and by `onActivityResult` and never
     * reassigned; this same instance is passed to the adapter constructor.
     */
    public List<ChatRecentlyEntity> chatList = new ArrayList<>();
    public ChatContactAdapter contactAdapter;
    /**
     * Read from the `isMultiChoose` extra, defaulting to false; it decides whether the done button
     * shows and whether a case 3 tap toggles selection or shares at once.
     */
    public boolean multiChoose; //是否支持多选
    /**
     * String list from the `entity` extra, handed to the adapter and to the search list as origin
     * data; it is null when the extra is absent.
     */
    public ArrayList<String> entityList;

    /**
     * Handed to both the adapter and the search list in `initView`, so all taps on contacts arrive
     * here as message codes: 1 redraw, 2 unselect by uid, 3 select or share, 100 share, 1000 close
     * the keyboard.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only redraws the avatars and the done button from `chatList`; the selection
                // itself is left unchanged.
                case 1:
                    hideSoftKeyboard();
                    searchList.updateRecentAvatars(chatList);
                    updateDoneButton();
                    break;
                case 2:  //取消选中联系人
                    hideSoftKeyboard();
                    String uid = (String) msg.obj;
                    if (uid != null) {
                        // Only the first entry with a matching uid is removed; the `break` right
                        // after `remove(i)` keeps the loop from reading shifted indexes.
                        for (int i = 0; i < chatList.size(); i++) {
                            if (chatList.get(i).getUid().equals(uid)) {
                                chatList.remove(i);
                                contactAdapter.unselectContact(uid);
                                break;
                            }
                        }
                        // Runs even when the uid was not in the list, so the button always
                        // reflects the current size.
                        updateDoneButton();
                        searchList.refreshIcons();
                    }
                    break;
                case 3:  //选中联系人，根据是否支持多选处理

                    hideSoftKeyboard();
                    ChatRecentlyEntity entity = (ChatRecentlyEntity) msg.obj;
                    if (entity != null) {
                        // Tapping toggles. With `chatList` = [A], tapping A removes it and the
                        // button reads "完成". Tapping B instead appends it, and the button reads
                        // "完成(2)".
                        if (multiChoose) {
                            boolean ishasbefore = false;
                            for (int i = 0; i < chatList.size(); i++) {
                                if (chatList.get(i).getUid().equals(entity.getUid())) {
                                    chatList.remove(i);
                                    ishasbefore = true;
                                    contactAdapter.unselectContact(entity.getUid());
                                    break;
                                }
                            }
                            if (!ishasbefore) {
                                chatList.add(entity);
                                contactAdapter.selectContact(entity.getUid());
                            }
                            searchList.updateRecentAvatars(chatList);
                            updateDoneButton();
                        } else {
                            // In single-choice mode the selection list is not touched; the tapped
                            // contact goes straight to the share dialog.
                            shareToChat(entity);
                        }
                    }
                    break;

                case 100:  //分享给联系人
                    hideSoftKeyboard();
                    // A null `msg.obj` is tolerated, because `shareToChat` ignores null.
                    shareToChat((ChatRecentlyEntity) msg.obj);
                    break;
                case 1000:  //关闭键盘
                    hideSoftKeyboard();
                    break;
            }
        }

    };

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: views are looked up before `initView` configures them, and `initView`
        // creates the adapter before `getData` may bind data into it.
        setContentView(R.layout.activity_chat_contacts);
        setSlideBack();
        MyApplication.getBus().register(this);
        initViews();
        initView();
        getData();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * 分享到聊天
     */
    public final void shareToChat(ChatRecentlyEntity chat) {
        if (chat != null) {
            // The share dialog takes a list, so the single contact is wrapped in a one-element
            // list.
            ArrayList<ChatRecentlyEntity> entityList = new ArrayList<>();
            entityList.add(chat);
            ChatShareUtil.showShareDialog(this, getSupportFragmentManager(), entityList, shareEntity, false);
        }
    }

    public final void updateDoneButton() {
        // With 3 selected contacts the button reads "完成(3)" in the stronger colour; with none it
        // reads "完成" in the lighter colour.
        if (chatList.size() > 0) {
            doneButton.setText("完成" + "(" + chatList.size() + ")");
            doneButton.setTextColor(getResources().getColor(R.color.color_15bfff));
        } else {
            doneButton.setText("完成");
            doneButton.setTextColor(getResources().getColor(R.color.color_b2ebff));
        }
    }

    private void getData() {
        // The network is hit only when the application-level cache is empty; later openings bind
        // the cached data directly.
        if (MyApplication.getContactsDataEntity() == null) {
            mLoadingView.showLoading();
            requestContacts();
        } else {
            bindContactsData();
        }
    }

    public final void bindContactsData() {
        // Guarded because the request's success path may have stored null data.
        if (MyApplication.getContactsDataEntity() != null) {
            //从接口得到所有联系人数据
            List<AllContactsEntity> dest = contactList.toContactItems(MyApplication.getContactsDataEntity());
            contactAdapter.updateData(MyApplication.getContactsDataEntity().getFixed(), dest);
            searchList.setChatData(MyApplication.getContactsDataEntity());
        }
    }

    public final void initViews() {
        toolbar = findViewById(R.id.tool_bar);
        contactList = findViewById(R.id.recyclerView);
        searchList = findViewById(R.id.recyclerView_search);
        doneButton = findViewById(R.id.tv_right_title);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "选择联系人");
        if (getIntent() != null) {
            multiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
            entityList = getIntent().getStringArrayListExtra("entity");
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        }
        // The done button is needed only for multi-choice, where the selection is confirmed
        // explicitly.
        if (multiChoose) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.GONE);
        }

        contactAdapter = new ChatContactAdapter(this, multiChoose, handler, chatList, entityList, shareEntity);
        contactList.setAdapter(contactAdapter);
        searchList.setHandler(handler);
        searchList.setMultiChoose(multiChoose);
        searchList.setOriginData(entityList);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                // With an empty selection, tapping done only hides the keyboard and the picker
                // stays open.
                if (chatList.size() > 0) {
                    // Returns the launching intent with its `entity` extra replaced by a
                    // `ChatRecentlysEntity` that wraps `chatList`.
                    setResult(RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(chatList)));
                    finish();
                }
            }
        });
    }

    /**
     * 网络请求
     */
    public final void requestContacts() {
        // On success, the response data is cached and bound. On a non-success reply or a transport
        // failure, the failed view is shown, and its click re-runs this same request.
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowers().enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity) {
                try {
                    mLoadingView.dismissLoadingView();
                    // The cache must be set before binding, because `bindContactsData` reads only
                    // from `MyApplication`.
                    MyApplication.setContactsDataEntity(entity.getData());
                    bindContactsData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity, int toast) {
                try {
                    mLoadingView.showFailed(toast);
                    // Retry re-enters `requestContacts`, so each failure installs a fresh
                    // listener.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestContacts();
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> cll, Throwable throwable, int httpCode) {
                try {
                    mLoadingView.showFailed(httpCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestContacts();
                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the `register` call in `init`.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Any `ShareChatEvent` posted on the application bus closes the picker.
     */
    public void onEvent(ShareChatEvent event) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with `RESULT_OK` is handled; any other result is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ChatRecentlysEntity chatRecentlysEntity = (ChatRecentlysEntity) data.getSerializableExtra("entity");
                // Only picks whose uid is not already in chatList are appended, so a contact
                // returned again is never counted twice. The adapter is updated with the same
                // list, keeping the two in step.
                for (ChatRecentlyEntity picked : chatRecentlysEntity.getList()) {
                    boolean present = false;
                    for (ChatRecentlyEntity chosen : chatList) {
                        if (chosen.getUid().equals(picked.getUid())) {
                            present = true;
                            break;
                        }
                    }
                    if (!present) {
                        chatList.add(picked);
                    }
                }
                // Avatars and the button are refreshed from the merged `chatList`.
                searchList.updateRecentAvatars(chatList);
                contactAdapter.updateSelectedUids(chatRecentlysEntity.getList());
                updateDoneButton();
            }
        }
    }
}
