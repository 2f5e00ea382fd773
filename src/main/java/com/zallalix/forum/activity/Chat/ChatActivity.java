package com.zallalix.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.widget.Toast;

import app.model3.RefreshEvent;
import butterknife.ButterKnife;
import callback.ApiCallback;
import network.ApiClient;
import chat.message.MessageExtraKeys;
import chat.message.MessageFactory;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.chat.service.ServiceDetailEntity;
import com.cyrofen.base.entity.chat.service.ServiceMenuEntity;
import com.zallalix.forum.util.MessageTextFormatter;
import com.zallalix.forum.util.UrlRouter;
import api.login.ChatGroupApi;
import com.zallalix.forum.activity.Chat.adapter.ChatActivityAdapter;
import com.zallalix.forum.activity.Chat.adapter.ChatMoreOptionAdapter;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;
import com.zallalix.forum.wedgit.GuidePushLine;
import com.zallalix.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.cyrofen.base.wedgit.PasteEditText;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RFrameLayout;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageSender;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;

/**
 * The chat screen of one conversation: a private chat (extra "chatType" 1, the default) with the
 * user "uid", or a group chat (chatType 2) whose IM group id is "uid". "nickname" and
 * "headimagename" are the other side's name and avatar. The views are bound by
 * ChatActivity_ViewBinding from activity_chat; the messages show through ChatActivityAdapter,
 * which is redrawn when a message is sent, acknowledged, received, read or recalled. It extends
 * AppCompatActivity while BaseActivity is not in the build.
 */
public class ChatActivity extends AppCompatActivity {

    LinearLayout rl_chat_top;
    Toolbar tool_bar;
    TextView tv_name;
    TextView tv_group_number;
    ImageView imv_finish;
    ImageView btn_more_detail;
    SwipeRefreshLayout swiperefreshlayout;
    RecyclerView recyclerView;
    RelativeLayout recordingContainer;
    ImageView micImage;
    TextView recordingHint;
    PasteEditText mEditTextContent;
    Button buttonSetModeKeyboard;
    RelativeLayout edittext_layout;
    Button buttonSetModeVoice;
    Button buttonSend;
    LinearLayout buttonPressToSpeak;
    ChatExpressionView expressionViewpager;
    LinearLayout emojiIconContainer;
    ImageView iv_emoticons_normal;
    ImageView iv_emoticons_checked;
    Button btnMore;
    LinearLayout more;
    ImageView iv_horn;
    LinearLayout ll_top;
    LinearLayout ll_black;
    TextView tv_no_black;
    TextView tv_blacked;
    LinearLayout ll_follow;
    TextView tv_no_follow;
    TextView tv_followed;
    KeyBoardChangeRelativeLayout ll_keyboard;
    TextView tv_voice_press;
    TextView tv_record_text;
    TextView tv_bak_name;
    LinearLayout llUnreadMsg;
    TextView tvUnreadMsg;
    RFrameLayout flUserGuide;
    ImageView ivGuideClose;
    LinearLayout llRecommend;
    RecyclerView rlvRecommendKey;
    ImageView imvBottomMenu;
    View menuDivider;
    LinearLayout llBottomChat;
    ImageView imvKeyboard;
    ImageView imvMenuOne;
    TextView tvMenuOne;
    LinearLayout llMenuOne;
    ImageView imvMenuTwo;
    TextView tvMenuTwo;
    LinearLayout llMenuTwo;
    ImageView imvMenuThree;
    TextView tvMenuThree;
    LinearLayout llMenuThree;
    LinearLayout llBottomMenu;
    GuidePushLine guidePushLine;
    TextView tvGuide;
    RecyclerView rvContainer;
    ImageView ivUnread;
    RelativeLayout rlTopMeetTip;
    RelativeLayout rlTopProtectTip;
    TextView tvProtectHint;
    RelativeLayout rlReference;
    TextView tvReference;
    ImageView imvReferenceDelete;

    public String uid;
    public String nickname;
    public String headImageName;
    public int chatType;
    public QfConversation conversation;
    public LinearLayoutManager layoutManager;
    public ChatActivityAdapter adapter;
    /** Of a private chat with a site user (user/profile): whether the user follows them and blocked them. */
    public int isFollow;
    public boolean isBlack;
    /** The message quoted from a row's long-press menu (引用), sent with the next text; null when none. */
    public QfMessage quoted;
    /** The first unread row of a chat opened with unread messages, while the unread bar may jump to it (-1: none). */
    private int firstUnread = -1;
    private android.media.MediaRecorder recorder;
    private java.io.File voiceFile;

    private final ImCore.ImSendMessageStatusListener sendStatusListener = new ImCore.ImSendMessageStatusListener() {
        @Override
        public void sendSuccess(QfMessage message) {
            refreshList();
        }

        @Override
        public void sendFailure(QfMessage message, int code, String reason) {
            refreshList();
        }
    };

    private final ImCore.ImMessageListener messageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage msg) {
            if (TextUtils.equals(msg.getConversation(), uid)) {
                refreshList();
            }
        }

        @Override
        public void onMessageRead(QfMessage info) {
            refreshList();
        }

        @Override
        public void onMessageReCall(QfMessage message) {
            refreshList();
        }

        @Override
        public void onCmdMessageReceived(QfMessage msg) {
        }

        @Override
        public void onUnReadMessageCountChanged() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A group's callers pass its IM group id as a number or as text.
        Object uidExtra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("uid");
        uid = uidExtra == null ? null : String.valueOf(uidExtra);
        nickname = getIntent().getStringExtra("nickname");
        headImageName = getIntent().getStringExtra("headimagename");
        chatType = getIntent().getIntExtra("chatType", 1);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        tv_name.setText(nickname);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        if (!TextUtils.isEmpty(uid)) {
            conversation = ImMessageStore.INSTANCE.getConversation(uid, chatType);
            // Read before the adapter marks the conversation read.
            int unread = conversation.getUnReadMessageCount();
            adapter = new ChatActivityAdapter(this, uid, nickname, headImageName, "", "", chatType, nickname,
                    new Handler(Looper.getMainLooper()), sendStatusListener, false);
            recyclerView.setAdapter(adapter);
            adapter.setQuoteListener(this::quote);
            showUnread(unread);
            refreshList();
            ImCore.INSTANCE.addMessageListener(messageListener);
        }
        buttonSend.setOnClickListener(v -> sendText(String.valueOf(mEditTextContent.getText())));
        quote(null);
        imvReferenceDelete.setOnClickListener(v -> quote(null));
        // A private chat's detail page (its blacklist switch, its remark row for a user followed): the other user's IM
        // account is their user id.
        if (chatType == 1) {
            btn_more_detail.setOnClickListener(v -> startActivity(new Intent(this, ChatDetailActivity.class).putExtra("uid", uid)
                    .putExtra("hx_id", uid).putExtra("user_name", nickname).putExtra("headimg", headImageName)
                    .putExtra("isFollow", isFollow).putExtra("is_black", isBlack)));
            llBottomMenu.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid)) {
                loadRelation();
            }
        }
        tv_no_follow.setOnClickListener(v -> follow());
        tv_no_black.setOnClickListener(v -> unblock());
        // The emoticon panel: a face tapped is typed into the input and sent with the text; a sticker tapped (the site's,
        // after the faces) is sent as a picture message of its address, which the rows take for a sticker ("bigface").
        expressionViewpager.init(getSupportFragmentManager(), mEditTextContent, sticker -> {
            com.alibaba.fastjson.JSONObject content = new com.alibaba.fastjson.JSONObject();
            content.put("url", sticker.getUrl());
            content.put("width", sticker.getWidth());
            content.put("height", sticker.getHeight());
            ImMessageSender.INSTANCE.sendImageMessage(chatType, store(2, content.toJSONString()), sendStatusListener);
            refreshList();
        });
        showFaces(false);
        iv_emoticons_normal.setOnClickListener(v -> showFaces(true));
        iv_emoticons_checked.setOnClickListener(v -> showFaces(false));
        // The more panel: the kinds the IM sender sends (a picked or a taken picture, a picked video; uploaded, then sent;
        // a place picked on the map).
        ChatMoreOptionAdapter options = new ChatMoreOptionAdapter(this);
        options.setData(java.util.Arrays.asList("图片", "拍摄", "视频", "位置"));
        options.setOptionListener(option -> {
            if ("视频".equals(option)) {
                pickVideo();
            } else if ("位置".equals(option)) {
                pickLocation();
            } else {
                pickPictures(option);
            }
        });
        rvContainer.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 4));
        rvContainer.setAdapter(options);
        showMore(false);
        btnMore.setOnClickListener(v -> showMore(more.getVisibility() != View.VISIBLE));
        voiceMode(false);
        recordingContainer.setVisibility(View.GONE);
        buttonSetModeVoice.setOnClickListener(v -> voiceMode(true));
        buttonSetModeKeyboard.setOnClickListener(v -> voiceMode(false));
        buttonPressToSpeak.setOnTouchListener((v, event) -> onSpeak(event));
        MyApplication.getBus().register(this);
    }

    /**
     * The unread bar ("N条新消息") of a chat opened with unread messages: it shows while the first of them is above the
     * rows on screen, and jumps up to it; it goes for good once tapped or once the user has scrolled up to that row.
     */
    private void showUnread(int unread) {
        int count = conversation.getMessageList() == null ? 0 : conversation.getMessageList().size();
        firstUnread = unread > 0 ? Math.max(count - unread, 0) : -1;
        llUnreadMsg.setVisibility(View.GONE);
        tvUnreadMsg.setText(unread + "条新消息");
        llUnreadMsg.setOnClickListener(v -> {
            adapter.refreshHandler.sendMessage(adapter.refreshHandler.obtainMessage(ChatActivityAdapter.HANDLE_MESSAGE_MOVE_TO_TOP, firstUnread, 0));
            firstUnread = -1;
            llUnreadMsg.setVisibility(View.GONE);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                if (firstUnread < 0 || first == RecyclerView.NO_POSITION) {
                    return;
                }
                llUnreadMsg.setVisibility(first > firstUnread ? View.VISIBLE : View.GONE);
                if (dy < 0 && first <= firstUnread) {
                    firstUnread = -1;
                }
            }
        });
    }

    /** The quote bar over the input shows the message quoted ("name：text", as a row shows a quote); its delete button drops it. */
    private void quote(QfMessage message) {
        quoted = message;
        rlReference.setVisibility(message == null ? View.GONE : View.VISIBLE);
        if (message != null) {
            tvReference.setText(message.getStringExt(MessageExtraKeys.FROM_NICKNAME) + "：" + MessageTextFormatter.format(message));
        }
    }

    private void showMore(boolean shown) {
        more.setVisibility(shown ? View.VISIBLE : View.GONE);
        rvContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            showFaces(false);
        }
    }

    /**
     * Picks pictures from the album ("图片") or takes one ("拍摄"), and sends each as a picture message. The picker
     * hands the files on as they are (no position: it uploads nothing); the IM sender uploads them.
     */
    private void pickPictures(String option) {
        PictureSelector.obtain().setMode(0).setMaxNum(9).setNeedUpload(false).setUseCamera("拍摄".equals(option))
                .select(files -> {
                    for (FileEntity file : files) {
                        ImMessageSender.INSTANCE.sendImageMessage(chatType, storeLocal(2, file.getPath()), sendStatusListener);
                    }
                    showMore(false);
                    refreshList();
                });
    }

    /**
     * Picks a video and sends it as a video message (type 4): its local file and cover, its length in seconds and size.
     * The picker hands the file on as it is (no position: it uploads nothing); the IM sender uploads it.
     */
    private void pickVideo() {
        PictureSelector.obtain().setMode(1).setShowAlbum(true).setMaxNum(1).setNeedUpload(false)
                .setUseCamera(false).select(files -> {
                    for (FileEntity file : files) {
                        com.alibaba.fastjson.JSONObject content = new com.alibaba.fastjson.JSONObject();
                        content.put("local_path", file.getPath());
                        content.put("local_cover", file.getCoverImage());
                        content.put("length", file.getDuration() / 1000);
                        content.put("size", new java.io.File(file.getPath()).length());
                        content.put("width", file.getWidth());
                        content.put("height", file.getHeight());
                        ImMessageSender.INSTANCE.sendVideoMessage(chatType, store(4, content.toJSONString()), sendStatusListener);
                    }
                    showMore(false);
                    refreshList();
                });
    }

    /**
     * Picks a place on the map screen (MapLauncher: the map lbs_type names) and sends it as a location message (type 5):
     * its name, address and coordinates.
     */
    private void pickLocation() {
        MapLauncher.startAddressSelection(this, "", "", "", false, "聊天发送位置信息", data -> {
            com.alibaba.fastjson.JSONObject content = new com.alibaba.fastjson.JSONObject();
            content.put("name", data.poi_name);
            content.put("address", data.address);
            content.put("lat", data.latitude);
            content.put("lng", data.lontitude);
            ImMessageSender.INSTANCE.sendLocationMessage(chatType, store(5, content.toJSONString()), sendStatusListener);
            showMore(false);
            refreshList();
        });
    }

    /** A message of a local file (a picture, type 2, or a voice, type 3) stored in this conversation before its upload and sending. */
    private QfMessage storeLocal(int type, String path) {
        com.alibaba.fastjson.JSONObject content = new com.alibaba.fastjson.JSONObject();
        content.put("local_path", path);
        return store(type, content.toJSONString());
    }

    /** A new message of this chat to the other side, stored in this conversation before it is sent (the sender leaves saving to its caller). */
    private QfMessage store(int type, String content) {
        QfMessage message = newMessage(type, content);
        ImMessageStore.INSTANCE.saveMessage(message);
        return message;
    }

    private QfMessage newMessage(int type, String content) {
        return MessageFactory.INSTANCE.buildBaseMessage(chatType, type, content, uid, uid,
                nickname == null ? "" : nickname, headImageName == null ? "" : headImageName);
    }

    /** The voice button swaps the text input for the press-to-speak button, the keyboard button swaps it back. */
    private void voiceMode(boolean voice) {
        buttonPressToSpeak.setVisibility(voice ? View.VISIBLE : View.GONE);
        buttonSetModeKeyboard.setVisibility(voice ? View.VISIBLE : View.GONE);
        buttonSetModeVoice.setVisibility(voice ? View.GONE : View.VISIBLE);
        edittext_layout.setVisibility(voice ? View.GONE : View.VISIBLE);
        mEditTextContent.setVisibility(voice ? View.GONE : View.VISIBLE);
    }

    /** Held, press-to-speak records from the microphone; released, the recording is sent as a voice message (cancelled: dropped). */
    private boolean onSpeak(android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            try {
                voiceFile = new java.io.File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
                recorder = new android.media.MediaRecorder();
                recorder.setAudioSource(android.media.MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(android.media.MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(android.media.MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(voiceFile.getPath());
                recorder.prepare();
                recorder.start();
                recordingContainer.setVisibility(View.VISIBLE);
            } catch (java.io.IOException | RuntimeException e) {
                recorder = null;
                Toast.makeText(this, "录音失败", Toast.LENGTH_SHORT).show();
            }
        } else if (recorder != null && (event.getAction() == android.view.MotionEvent.ACTION_UP
                || event.getAction() == android.view.MotionEvent.ACTION_CANCEL)) {
            boolean recorded = true;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                recorded = false;
            }
            recorder.release();
            recorder = null;
            recordingContainer.setVisibility(View.GONE);
            if (recorded && event.getAction() == android.view.MotionEvent.ACTION_UP) {
                ImMessageSender.INSTANCE.sendVoiceMessage(chatType, storeLocal(3, voiceFile.getPath()), sendStatusListener);
                refreshList();
            }
        }
        return true;
    }

    private void showFaces(boolean shown) {
        emojiIconContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        expressionViewpager.setVisibility(shown ? View.VISIBLE : View.GONE);
        iv_emoticons_normal.setVisibility(shown ? View.GONE : View.VISIBLE);
        iv_emoticons_checked.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The other user's follow and block state: the follow bar shows while the user does not follow them, the black bar while blocked. */
    private void loadRelation() {
        ApiClient.getInstance().create(UserService.class).userinfo(uid).enqueue(new ApiCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> entity) {
                if (entity.getData() != null && entity.getData().getExt() != null) {
                    isFollow = entity.getData().getExt().getIs_follow();
                    isBlack = entity.getData().getExt().getIn_blacklist() == 1;
                    ll_follow.setVisibility(isFollow == 0 ? View.VISIBLE : View.GONE);
                    ll_black.setVisibility(isBlack ? View.VISIBLE : View.GONE);
                    if (entity.getData().getExt().getIs_service_account() == 1) {
                        loadServiceMenus(entity.getData().getExt().getService_id());
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** A service account's chat: its menus (user/service-account-info, three at most) stand in the bottom bar, each opening its link. */
    private void loadServiceMenus(int serviceId) {
        ApiClient.getInstance().create(ChatGroupApi.class).getServiceAccountInfo(serviceId, 1).enqueue(new ApiCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> entity) {
                java.util.List<ServiceMenuEntity> menus = entity.getData() == null ? null : entity.getData().getMenu();
                if (menus == null || menus.isEmpty()) {
                    return;
                }
                llBottomMenu.setVisibility(View.VISIBLE);
                LinearLayout[] items = {llMenuOne, llMenuTwo, llMenuThree};
                TextView[] names = {tvMenuOne, tvMenuTwo, tvMenuThree};
                for (int i = 0; i < items.length; i++) {
                    items[i].setVisibility(i < menus.size() ? View.VISIBLE : View.GONE);
                    names[i].setVisibility(i < menus.size() ? View.VISIBLE : View.GONE);
                    if (i < menus.size()) {
                        ServiceMenuEntity menu = menus.get(i);
                        names[i].setText(menu.getName());
                        items[i].setOnClickListener(v -> UrlRouter.openLink(ChatActivity.this, menu.getDirect(), 0));
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> entity, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** The follow bar's button: follows the other user (user/follow); the bar then reads followed. */
    private void follow() {
        ApiClient.getInstance().create(UserService.class).followUser(uid, 1, 0).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                isFollow = 1;
                tv_no_follow.setVisibility(View.GONE);
                tv_followed.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                Toast.makeText(ChatActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** The black bar's button: takes the block off the other user (user/black-remove); the bar then hides. */
    private void unblock() {
        ApiClient.getInstance().create(UserService.class).black_remove(uid).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                isBlack = false;
                ll_black.setVisibility(View.GONE);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                Toast.makeText(ChatActivity.this, entity.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** A remark saved on the detail page (SetBakNameActivity) names the other user here; with none, their name does. */
    public void onEvent(RefreshEvent event) {
        tv_name.setText(TextUtils.isEmpty(event.getText()) ? nickname : event.getText());
    }

    @Override
    protected void onDestroy() {
        ImCore.INSTANCE.removeMessageListener(messageListener);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /** Redraws the messages from the conversation and scrolls to the newest. */
    public void refreshList() {
        if (adapter != null) {
            adapter.refreshHandler.sendEmptyMessage(ChatActivityAdapter.HANDLE_MESSAGE_REFRESH);
            adapter.refreshHandler.sendEmptyMessage(ChatActivityAdapter.HANDLE_MESSAGE_MOVE_TO_BOTTOM);
        }
    }

    /** The layout manager of the message list (the adapter scrolls through it). */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    /** Stores a text in this conversation, sends it through the IM server and empties the input. */
    public void sendText(String text) {
        if (TextUtils.isEmpty(text) || conversation == null) {
            return;
        }
        QfMessage message = newMessage(1, text);
        // A quoted message goes with the text (its rows show it through "reference_message"), and the quote bar closes.
        if (quoted != null) {
            message.putExt(MessageExtraKeys.REFERENCE_MESSAGE, com.alibaba.fastjson.JSON.toJSONString(quoted));
            quote(null);
        }
        // Stored first: the sender leaves saving to its caller.
        ImMessageStore.INSTANCE.saveMessage(message);
        ImMessageSender.INSTANCE.sendTextMessage(chatType, message, sendStatusListener);
        mEditTextContent.setText("");
        refreshList();
    }
}
