/*
 * Lets the user pick one or several chats to receive a ShareEntity passed in the launching intent.
 * init wires the views and builds ChatRecentlyAdapter and SearchRecyclerView around the shared
 * Handler l and the selection list j. getData then fills both from local conversations and from
 * cached contacts and groups, and network requests refresh those afterwards. Taps reach l as
 * messages: in single mode a tap opens the share dialog at once, while in multi mode it toggles
 * the chat in j and the header button later sends all of j. Shared images on http URLs are
 * downloaded first, and the activity closes on a ShareChatEvent or when that download fails.
 */
package com.zallalix.forum.activity.Chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.adapter.ChatRecentlyAdapter;
import com.zallalix.forum.entity.chat.MyGroupEntity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.zallalix.forum.entity.my.ChatRecentlysEntity;
import com.zallalix.forum.wedgit.SearchRecyclerView;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.entity.event.chat.ShareChatEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.FileUtils;
import com.cyrofen.base.util.ChatShareUtil;
import com.miterix.utilslibrary.StringUtils;
import callback.ApiCallback;
import network.ApiClient;
import app.api.ChatApi;
import api.login.ChatGroupApi;
import app.dialog.ProgressDialogFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatRecentlyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Views and state are public single-letter fields; j and the Handler l are both handed to the
     * adapter, and l also to the search view, so taps in either list come back here.
     */
    public Toolbar a;
    public RecyclerView b;
    public TextView c, d, e;
    public SearchRecyclerView f;
    public LinearLayoutManager g;
    public ChatRecentlyAdapter h;
    /**
     * Can be null if the intent lacks the "entity" extra; the share dialogs then dereference it.
     */
    public ShareEntity i;//分享传过来的实体类
    /**
     * Holds the chats chosen in multi-select mode; every add path in this class checks uid first,
     * so no uid appears twice.
     */
    public List<ChatRecentlyEntity> j = new ArrayList<ChatRecentlyEntity>();
    /**
     * Created lazily in getData the first time an image download is needed, then reused.
     */
    public ProgressDialog k;

    /**
     * Order matters: the bus is registered before view work so onEvent can arrive, findView must
     * run before initView, and initView must build the adapter before getData fills it.
     */
    @Override

    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_recently);
        setSlideBack();
        MyApplication.getBus().register(this);
        findView();
        initView();
        getData();
    }

    /**
     * d is the title, c the right-hand send or multi-select button, and e the close or cancel
     * button; onClick switches their texts between modes.
     */
    private void findView() {
        a = (Toolbar) findViewById(R.id.tool_bar);
        b = (RecyclerView) findViewById(R.id.recyclerView);
        c = (TextView) findViewById(R.id.tv_right_title);
        e = (TextView) findViewById(R.id.tv_finish);
        d = (TextView) findViewById(R.id.tv_title);
        f = (SearchRecyclerView) findViewById(R.id.recyclerView_search);
    }

    private void initView() {
        setBaseBackToolbar(a, "");
        d.setText("选择一个聊天");
        // i stays null when there is no intent, and getData checks for null before starting any
        // download.
        if (getIntent() != null) {
            i = (ShareEntity) getIntent().getSerializableExtra("entity");
        }
        // l is a field initializer, so it is already non-null here even though its declaration
        // appears further down.
        h = new ChatRecentlyAdapter(this, l, j, i);
        g = new LinearLayoutManager(this);
        RecyclerViewUtil.setDefaultAnimator(b);
        b.setAdapter(h);
        b.setLayoutManager(g);
        // The search view posts the same message codes to l as the adapter does.
        f.setHandler(l);
        c.setOnClickListener(this);
        e.setOnClickListener(this);
    }


    @Override
    public void setAppTheme() {

    }

    /**
     * Closes directly instead of deferring to the base class.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Matches the register call in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Any ShareChatEvent posted on the application bus closes this picker.
     */
    public void onEvent(ShareChatEvent shareChatEvent) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns extra picks. Only those whose uid is not already in j are appended,
        // so a chat is never counted twice.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            final ChatRecentlysEntity chatRecentlysEntity = (ChatRecentlysEntity) data.getSerializableExtra("entity");
            for (ChatRecentlyEntity picked : chatRecentlysEntity.getList()) {
                boolean present = false;
                for (ChatRecentlyEntity chosen : j) {
                    if (chosen.getUid().equals(picked.getUid())) {
                        present = true;
                        break;
                    }
                }
                if (!present) {
                    j.add(picked);
                }
            }
            // After merging, the search view avatars, the adapter's checked state and the send
            // counter are all refreshed from the same data.
            f.updateRecentAvatars(j);
            h.selectMatchingContacts(chatRecentlysEntity.getList());
            w();
        }
    }

    /**
     * Routes messages from the adapter and search view: msg.what picks the action, and msg.obj
     * carries a uid String for code 2 or a ChatRecentlyEntity for codes 3 and 100. Unknown codes
     * are ignored.
     */
    public Handler l = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://刷新已选列表
                    hideSoftKeyboard();
                    w();
                    f.updateRecentAvatars(j);
                    break;
                case 2://正常模式下 添加到最近聊天删除的监听 删除adapter中的数据
                    String uid = (String) msg.obj;
                    if (null != uid) {
                        // Inside these loops the int i hides the ShareEntity field i, which would
                        // need ChatRecentlyActivity.this.i to be reached here.
                        for (int i = 0; i < j.size(); i++) {
                            if (j.get(i).getUid().equals(uid)) {
                                j.remove(i);
                                h.deselectByUid(uid);
                                break;
                            }
                        }
                        // The counter and icons refresh even when no entry matched the uid.
                        w();
                        f.refreshIcons();
                    }
                    break;
                case 3://点击条目:多选时切换选中,否则直接分享
                    hideSoftKeyboard();
                    ChatRecentlyEntity chatRecentlyEntity = (ChatRecentlyEntity) msg.obj;
                    if (null != chatRecentlyEntity) {
                        if (h.isMultiChoose()) {
                            // An entry already in j by uid is removed and deselected; otherwise it
                            // is appended and selected. Tapping the same chat twice therefore
                            // leaves j unchanged.
                            boolean removed = false;
                            for (int i = 0; i < j.size(); i++) {
                                if (j.get(i).getUid().equals(chatRecentlyEntity.getUid())) {
                                    j.remove(i);
                                    h.deselectByUid(chatRecentlyEntity.getUid());
                                    removed = true;
                                    break;
                                }
                            }
                            if (!removed) {
                                j.add(chatRecentlyEntity);
                                h.selectByUid(chatRecentlyEntity.getUid());
                            }
                            f.updateRecentAvatars(j);
                            w();
                        } else {
                            B(chatRecentlyEntity);
                        }
                    }
                    break;
                case 100://正常模式下 跳到分享界面
                    hideSoftKeyboard();
                    B((ChatRecentlyEntity) msg.obj);
                    break;
                case 1000://只收起软键盘
                    hideSoftKeyboard();
                    break;
            }
        }
    };

    /**
     * Sends to every chat in j; true is passed only from this multi-select path, while B passes
     * false for a single target.
     */
    private void showShareDialog() {
        ChatShareUtil.showShareDialog(this, getSupportFragmentManager(), j, i, true);
    }

    /**
     * Refreshes the send button from the size of j. Three chosen chats show 发送(3) in the stronger
     * colour, and an empty list shows plain 发送 in the lighter colour.
     */
    private void w() {
        if (j.size() > 0) {
            c.setText("发送(" + j.size() + ")");
            c.setTextColor(getResources().getColor(R.color.color_15bfff));
        } else {
            c.setText("发送");
            c.setTextColor(getResources().getColor(R.color.color_b2ebff));
        }
    }


    /**
     * Null entities are ignored; a single target is wrapped in a one-element list so the same
     * share dialog call serves both modes.
     */
    private void B(ChatRecentlyEntity chatRecentlyEntity) {
        if (null != chatRecentlyEntity) {
            ArrayList<ChatRecentlyEntity> chatRecentlys = new ArrayList<>();
            chatRecentlys.add(chatRecentlyEntity);
            ChatShareUtil.showShareDialog(this, getSupportFragmentManager(), chatRecentlys, i, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Mode is read from the adapter's isMultiChoose flag, and for the close button from its
        // label text, so the labels set here must stay in step with the checks below.
        switch (v.getId()) {
            case R.id.tv_right_title:
                hideSoftKeyboard();
                if (h.isMultiChoose()) {//多选状态点击发送
                    showShareDialog();
                } else {//单选状态点击多选
                    d.setText("选择多个聊天");
                    c.setText("发送");
                    e.setText("取消");
                    c.setTextColor(getResources().getColor(R.color.color_b2ebff));
                    // Each toggle flips the adapter mode, and the search view is told the new
                    // value so both lists agree.
                    h.toggleMultiChoose();
                    f.setMultiChoose(h.isMultiChoose());
                }
                break;
            case R.id.tv_finish:
                hideSoftKeyboard();
                // The button reads 关闭 only in single mode, so any other label means multi mode and
                // this branch cancels it.
                if (e.getText().toString().equals("关闭")) {//单选状态点击关闭
                    onBackPressed();
                } else {//多选状态点击取消
                    d.setText("选择一个聊天");
                    c.setText("多选");
                    c.setTextColor(getResources().getColor(R.color.color_666666));
                    e.setText("关闭");
                    // Cancelling drops every pick before the adapter leaves multi mode.
                    j.clear();
                    h.toggleMultiChoose();
                    f.setMultiChoose(h.isMultiChoose());
                }
        }
    }

    public void getData() {
        //读取本地会话
        List<ChatRecentlyEntity> list = y();
        // Local conversations fill both the main list and the search view's recent section.
        h.setData(list);
        f.setRecentlyData(list);
        //获取通讯录
        //获取群组

        f.setChatData(MyApplication.getContactsDataEntity());
        f.setGroupData(MyApplication.getGroupEntityList());

        z();
        A();

        // A download starts only for a non-null i whose from is not 3 and whose image is an http
        // URL, and then only when title and content are both empty or shareType is 2. For example,
        // from 1 with empty title and content and an http image downloads, while the same entity
        // with a local path does not.
        if (i != null && i.getFrom() != 3 && ((TextUtils.isEmpty(i.getTitle()) && TextUtils.isEmpty(i.getContent()) && !TextUtils.isEmpty(i.getImageUrl()) && i.getImageUrl().startsWith("http")) || (i.getShareType() == 2 && !TextUtils.isEmpty(i.getImageUrl()) && i.getImageUrl().startsWith("http")))) {
            if (k == null) {
                k = ProgressDialogFactory.createProgressDialog(mContext);
            }
            k.setMessage("正在下载图片");
            // Touching outside cannot dismiss the dialog while the download runs.
            k.setCanceledOnTouchOutside(false);
            k.show();
            //图片下载到本地,返回本地地址
            FileUtils.downloadImage(i.getImageUrl(), new FileUtils.ImageDownLoadListener() {
                @Override
                public void onSuccess(String path) {
                    if (k != null && k.isShowing()) {
                        k.dismiss();
                    }
                    // The share entity now holds the local file path, which the share dialogs
                    // later receive through i.
                    i.setImageUrl(path);
                }

                @Override
                public void onfali() {
                    if (k != null && k.isShowing()) {
                        k.dismiss();
                    }
                    Toast.makeText(mContext, "图片保存失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    // A failed download closes the picker instead of sharing without the image.
                    finish();
                }
            });
        }

    }

    //读取本地会话
    public List<ChatRecentlyEntity> y() {
        // Builds recent chats from the in-memory conversation store. It keeps conversations that
        // have messages and a non-empty imId, drops equals-duplicates, sorts them newest first,
        // then maps each one to uid, name, avatar and type.
        List<ChatRecentlyEntity> chatRecentlysList = new ArrayList<>();
        List<QfConversation> strings = ImMessageStore.INSTANCE.conversations;

        ArrayList<QfConversation> qfConversations = new ArrayList<>();
        for (QfConversation conversation : strings) {
            if (conversation.getMessageList() != null) {
                if (conversation.getMessageList().size() > 0 && !StringUtils.isEmpty(conversation.getImId()) &&
                        !qfConversations.contains(conversation)) {
                    qfConversations.add(conversation);
                }
            }
        }

        // Orders by the send time of each conversation's last message, newest first. For last
        // times 300 and 500, compare gives diff 200 and returns 1, so the 500 conversation comes
        // first. Sign tests instead of an int cast keep large long differences from overflowing.
        Collections.sort(qfConversations, new Comparator<QfConversation>() {
            @Override
            public int compare(QfConversation qfConversation1, QfConversation qfConversation2) {
                long diff = qfConversation2.getMessageList().get(qfConversation2.getMessageList().size() - 1).getSend_time()
                        - qfConversation1.getMessageList().get(qfConversation1.getMessageList().size() - 1).getSend_time();
                if (diff > 0)
                    return 1;
                else if (diff == 0)
                    return 0;
                else return -1;
            }
        });


        for (QfConversation qfConversation : qfConversations) {
            if (qfConversation.getMessageList().size() > 0) {
                // Name and avatar come from the first message's extension fields. For type 1
                // conversations, direct 0 means a received message, so the peer is the sender;
                // otherwise the peer is the recipient.
                QfMessage qfMessage = qfConversation.getMessageList().get(0);
                String avatar = "";
                String nickName = "";
                String uid = "";
                int type = 0;
                if (qfConversation.getType() == 1) {
                    if (qfMessage.getDirect() == 0) {//单聊接收消息
                        uid = qfMessage.getStringExt("from_uid");
                        nickName = qfMessage.getStringExt("from_nickname");
                        avatar = qfMessage.getStringExt("from_avatar");
                    } else {//单聊自己发的消息
                        uid = qfMessage.getStringExt("to_uid");
                        nickName = qfMessage.getStringExt("to_nickname");
                        avatar = qfMessage.getStringExt("to_avatar");
                    }
                } else {
                    // Every other conversation type is treated as a group: uid is the imId and
                    // type is 1.
                    uid = qfConversation.getImId();
                    type = 1;
                    nickName = qfMessage.getStringExt("group_name");
                    avatar = qfMessage.getStringExt("group_avatar");

                }
                // These fixed imIds are excluded, so they never appear as share targets.
                if (!qfConversation.getImId().equals("system") && !qfConversation.getImId().equals("notice") &&
                        !qfConversation.getImId().equals("nearby") && !qfConversation.getImId().equals("like") && !qfConversation.getImId().equals("comment") && !qfConversation.getImId().equals("quadalio_daily_topic")) {
                    if (!qfConversation.getImId().equals("quadalio_wallet_notice") && !qfConversation.getImId().equals("quadalio_at") && !qfConversation.getImId().equals("quadalio_group_notice") && !qfConversation.getImId().equals("quadalio_make_friend")) {
                        // A missing uid in the message extras falls back to the conversation imId.
                        if (TextUtils.isEmpty(uid)) {
                            uid = qfConversation.getImId();
                        }
                            ChatRecentlyEntity chatRecentlyEntity = new ChatRecentlyEntity(uid, nickName, avatar, type);
                            chatRecentlysList.add(chatRecentlyEntity);
                    }

                }
            }
        }
        return chatRecentlysList;

    }

    //获取通讯录
    private void z() {
        // Fetches the contact list; on ret 0 with data it updates both the application cache and
        // the search view. Other return codes, network failures and exceptions inside the handler
        // are ignored, leaving the cached contacts in place.
        ApiClient.getInstance().create(ChatGroupApi.class).getFollowers().enqueue(new ApiCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
            public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> data) {
                // 成功回调
                try {
                    if (data.getRet() == 0 && data.getData() != null) {
                        MyApplication.setContactsDataEntity(data.getData());
                        f.setChatData(data.getData());
                    }
                } catch (Exception e) {

                }
            }

            public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> other, int ret) {
                // 失败回调
            }

            public void onFail(retrofit2.Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int code) {
                // 网络请求出错回调
            }

            @Override
            public void onAfter() {
                //请求结束后最后被调用
            }
        });
    }

    //获取群组
    public final void A() {
        // Same pattern for groups, additionally requiring a non-null list; the search view gets
        // the cache copy just stored.
        ApiClient.getInstance().create(ChatGroupApi.class).getMyAllGroups().enqueue(new ApiCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> data) {
                // 成功回调
                try {
                    if (data.getRet() == 0 && data.getData() != null && data.getData().getList() != null) {
                        MyApplication.setGroupEntityList(data.getData().getList());
                        f.setGroupData(MyApplication.getGroupEntityList());
                    }
                } catch (Exception e) {

                }
            }

            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> other, int ret) {
                // 失败回调
            }

            public void onFail(retrofit2.Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int code) {
                // 网络请求出错回调
            }

            @Override
            public void onAfter() {
                //请求结束后最后被调用
            }
        });
    }
}
