package com.zallalix.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.VoiceDownloader;
import app.dialog.ProgressDialogFactory;
import im.cache.ImMessageCache;
import filecheck.FileCheckUtils;
import app.config2.AppConstants;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageStore;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.quadalio.qfim.http.download.DownloadListener;
import com.cyrofen.base.entity.chat.ServicePushImageEntity;
import com.cyrofen.base.util.VideoSaveUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import app.download2.DownloadCallback;
import com.cyrofen.base.wedgit.dialog.videodownload.VideoDownloader;
import com.cyrofen.base.wedgit.freecopy.SelectTextHelper;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.video.VideoUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;

/**
 * RecyclerView adapter for chat messages.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface QuoteListener {
        void onQuote(QfMessage message);
    }

    public interface AvatarLongClickListener {
        void onAvatarLongClick(String first, String second);
    }

    public interface LinkListener {
        void onLinkClick(String text);
    }

    // Handler message codes
    public static final int HANDLE_MESSAGE_REFRESH = 0;
    public static final int HANDLE_MESSAGE_MOVE_TO_BOTTOM = 1;
    public static final int HANDLE_MESSAGE_MOVE_TO_TOP = 2;

    // View types
    public static final int VIEW_TYPE_36 = 36;
    public static final int VIEW_TYPE_37 = 37;
    public static final int TYPE_SENT_VOICE = 6;
    public static final int TYPE_SENT_FILE = 12;
    public static final int TYPE_RECEIVED_FILE = 13;
    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_15 = 15;
    public static final int TYPE_RECEIVED_VOICE = 7;
    public static final int VIEW_TYPE_8 = 8;
    public static final int VIEW_TYPE_9 = 9;
    public static final int VIEW_TYPE_10 = 10;
    /**
     * Shared across all adapters. clearSelectTextHelpers empties it, and dismissSelectTextHelpers
     * only resets each helper.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public static Context appContext;
    public final String userId;
    public final String nickname;
    public final String nickname2;
    public final String avatarUrl2;
    public QuoteListener quoteListener;
    public String selfId;
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public Custom2btnDialog dialog;
    public ProgressDialog progressDialog;
    public static final String TAG = "ChatActivityAdapter";
    public static final int TYPE_RECEIVED_TEXT = 0;
    public static final int TYPE_SENT_TEXT = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int TYPE_RECEIVED_PICTURE = 3;
    public static final int TYPE_SENT_LOCATION = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;

    public static final int VIEW_TYPE_33 = 33;
    public static final int VIEW_TYPE_34 = 34;
    public static final int VIEW_TYPE_38 = 38;
    public static final int VIEW_TYPE_39 = 39;
    public static final int VIEW_TYPE_35 = 35;
    public static final int VIEW_TYPE_40 = 40;
    public static final int VIEW_TYPE_31 = 31;

    public static final int VIEW_TYPE_41 = 41;
    public static final int TYPE_RECEIVED_VIDEO = 11;
    public static final int VIEW_TYPE_42 = 42;
    public final List<String> addedIds;
    public final List<String> failedIds;
    public final float maxHeight;
    public final float maxWidth;
    public final float density;
    public final float minWidth;
    public final float minHeight;
    public String serviceName;
    public int serviceId = -1;
    public boolean hasLoaded = false;
    public final QfConversation conversation;
    public static final int TYPE_RIGHT_TEXT = 16;
    public int historyCount;
    public boolean isLoading;
    public static final int TYPE_SENT_CMD_GREET = 17;
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public final static int MSG_TYPE_RED_PACKET = 20;
    public final static int MSG_TYPE_RED_PACKET_OPENED = 21;
    public final static int MSG_TYPE_REFERENCE = 22;
    public static final int MSG_TYPE_SYSTEM = 23;
    public static final int TYPE_SENT_GIFT = 24;
    public static final int TYPE_RECEIVED_PACKET = 25;
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_RICH_TEXT = 29;
    public static final int TYPE_RECEIVED_SHARE_USER = 30;
    public static final int MSG_TYPE_SENSITIVE_HINT = 32;

    public List<QfMessage> messages = new ArrayList<>();
    public LinkListener listener;

    public final String chatTitle;
    public AvatarLongClickListener avatarListener;
    public VoicePlayClickListener currentVoicePlayer = null;
    public Map<String, VoicePlayClickListener> voicePlayers = new HashMap<>();
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    public List<QfMessage> unlistenedVoices;

    public final String avatarUrl;
    public final Handler handler;
    public final Drawable placeholderDrawable;
    public final ColorDrawable transparentDrawable;
    /**
     * Hashtable, so individual put and get calls are synchronized.
     */
    public final Map<String, Timer> timers = new Hashtable<>();

    public String searchKeyword = "";

    /**
     * @param context：上下文
     * @param userId：id
     * @param nickname：昵称
     * @param avatarUrl：头像地址
     */
    public ChatActivityAdapter(Context context, String userId, String nickname, String avatarUrl, String avatarUrl2, String nickname2, int chatType, String chatTitle, Handler handler, ImCore.ImSendMessageStatusListener sendStatusListener, boolean isHistory) {
        // failedIds holds one source string (URL or local path) per image message, filled during
        // refresh.
        addedIds = new ArrayList<>();
        failedIds = new ArrayList<>();
        placeholderDrawable = ActivityStackUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
        transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        inflater = LayoutInflater.from(context);
        // Kept in a static field, so it is shared by every adapter instance and overwritten by the
        // latest one.
        appContext = context;
        activity = (AppCompatActivity) context;
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl2 = avatarUrl2;
        this.nickname2 = nickname2;
        this.handler = handler;
        this.avatarUrl = avatarUrl;
        this.chatTitle = chatTitle;
        conversation = ImMessageStore.INSTANCE.getConversation(userId, chatType);
        isLoading = isHistory;
        // Opening the adapter marks the whole conversation read for the current IM id.
        if (conversation != null) {
            String str2 = ImMessageCache.imId;
            conversation.markAllMessageRead(str2);
        }
        this.sendStatusListener = sendStatusListener;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Base bubble side of 145dp in pixels; the max and min bounds below are all fixed
        // multiples of it.
        density = DensityUtils.dp2px(context, 145.0f);
        maxWidth = 1.094f * density;
        maxHeight = density * 1.25f;
        // The minimum is 40% of the maximum (divide by 2.5). getImageDisplaySize uses it only to
        // clamp the short side of very elongated images.
        minWidth = maxWidth / 2.5f;
        minHeight = maxHeight / 2.5f;

        // historyCount is the number of stored messages at construction. It becomes the meet tip's
        // insertion index and is not updated by refreshes.
        List<QfMessage> messageList;
        if (conversation != null) {
            messageList = conversation.getMessageList();
            if (messageList == null) {
                messageList = new ArrayList<>();
                historyCount = 0;
            } else {
                historyCount = messageList.size();
            }
        } else {
            messageList = new ArrayList<>();
            historyCount = 0;
        }
        addMeetTips(messageList);
    }

    /**
     * Width (x) and height (y) of an image bubble.
     */
    public class TouchPoint {
        public float x;
        public float y;
    }

    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Refresh, move-to-bottom and move-to-top all arrive on this handler, so they are
                // carried out in the order they are sent.
                case HANDLE_MESSAGE_REFRESH: {
                    refreshMessageList();
                    break;
                }
                case HANDLE_MESSAGE_MOVE_TO_BOTTOM: {
                    try {
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            // Skipped on an empty list, where size - 1 would be -1.
                            if (messages.size() > 0) {
                                listView.scrollToPositionWithOffset(messages.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                }
                case HANDLE_MESSAGE_MOVE_TO_TOP: {
                    try {
                        // For move-to-top, the target row comes in arg1.
                        int position = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                            layoutManager.scrollToPosition(position);
                        }
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        }

        // Rebuilds the displayed list from the conversation, re-inserts the meet tip, then
        // rebuilds the image index and the unheard voice list before redrawing. Any exception ends
        // the refresh silently, before notifyDataSetChanged.
        public final void refreshMessageList() {
            try {
                // Cleared first because every message's image position is an index into failedIds,
                // rebuilt from zero in list order below.
                addedIds.clear();
                failedIds.clear();
                unlistenedVoices = new ArrayList<>();
                if (conversation != null) {
                    messages = conversation.getMessageList();
                    sortMessages(messages);
                    // Marks messages read only while the screen is alive, so a refresh that lands
                    // after destroy leaves the unread state alone.
                    if (!activity.isDestroyed()) {
                        String str = ImMessageCache.imId;
                        conversation.markAllMessageRead(str);
                    }
                }

                addMeetTips(messages);

                for (QfMessage qfMessage : messages) {
                    // image message
                    if (qfMessage.getType() == 2) {
                        QfImageMessageContent msgContent = ((QfImageMessageContent) (qfMessage.getContentObject()));
                        // Received images (direct 0), and sent images whose send_status is 2, are
                        // indexed by remote URL. Other sent images are indexed by their local file
                        // path.
                        if (qfMessage.getDirect() == 0 || (qfMessage.getDirect() == 1 && qfMessage.getSend_status() == 2)) {
                            failedIds.add(msgContent.getUrl());
                        } else {
                            failedIds.add(msgContent.getLocal_path());
                        }
                        // Image position is the index of this image's entry in failedIds, for
                        // example 0 for the first image in the list.
                        qfMessage.setImagePosition(failedIds.size() - 1);
                    }
                    // Type 1 messages always get a position. Without a showType 200 entry, nothing
                    // is added, so the position repeats the previous image's index, or is -1 if no
                    // image came before.
                    if (qfMessage.getType() == 1) {
                        if (qfMessage.containsKey("showType")) {
                            if (qfMessage.getIntExt("showType") == 200) {
                                String str = qfMessage.getStringExt("showData");
                                ServicePushImageEntity entity = JSON.parseObject(str, ServicePushImageEntity.class);
                                failedIds.add(entity.getIcon());
                            }
                        }
                        qfMessage.setImagePosition(failedIds.size() - 1);
                    }
                    // voice message
                    if (qfMessage.getType() == 3) {
                        // Only received voice messages (direct 0) that are not marked listened are
                        // collected.
                        if (qfMessage.getDirect() == 0) {
                            if (!((QfVoiceMessageContent) qfMessage.getContentObject()).getListened()) {
                                unlistenedVoices.add(qfMessage);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    };
    public final ClipboardManager clipboardManager;

    public void clearSelectTextHelpers() {
        if (!selectTextHelpers.isEmpty()) {
            selectTextHelpers.clear();
        }
    }

    /**
     * Copies searchKeyword, or the text "null" if it is null, because of the string concatenation.
     * Any open text selections are then reset.
     */
    public final void copyText() {
        ClipboardManager manager = clipboardManager;
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, "" + searchKeyword));
            Toast.makeText(appContext, "\u5185\u5bb9\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show();
        }
        dismissSelectTextHelpers();
    }

    /**
     * Removes by position from the conversation's own list, then deletes the message from the
     * cache. After that it queues a refresh and then a scroll to the last row. Because the handler
     * runs them in order, the scroll comes after the list is rebuilt.
     */
    public final void deleteMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                conversation.getMessageList().remove(position);
                ImMessageCache.INSTANCE.deleteMessage(message);
            }
            // Queued even when message is null, so the list is still refreshed.
            refreshHandler.sendEmptyMessage(HANDLE_MESSAGE_REFRESH);
            Message scrollMessage = refreshHandler.obtainMessage(HANDLE_MESSAGE_MOVE_TO_TOP);
            // getItemCount is read now, before the queued refresh runs, so the target row comes
            // from the current count.
            scrollMessage.arg1 = getItemCount() - 1;
            refreshHandler.sendMessage(scrollMessage);
            dismissSelectTextHelpers();
        } catch (Exception e) {
        }
    }

    public final void saveVideo(String url, String name) {
        // A file already at the save path under this name counts as saved, and no download is
        // started.
        if (FileCheckUtils.exists(AppConstants.VIDEO_SAVE_PATH + name + ".mp4")) {
            Toast.makeText(appContext, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
            return;
        }
        // One progress dialog is created lazily and reused by later saves. Its message is reset to
        // 0% each time.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d\u4e2d0%");
        VideoDownloader.getInstance().download(url, new DownloadCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDownloadFailure(String error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(appContext, "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onDownloadProgress(long current, long total, boolean done) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percentage is current / total in float, for example 512 of 2048 bytes
                        // gives 25. A total of 0 yields a non-finite float, and the int cast of
                        // that is not a real percentage.
                        progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d\u4e2d" + (int) (current * 1.0F / total * 100.0F) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file is handed to VideoSaveUtils on the UI thread. The
                        // dialog stays up until that save reports success or failure.
                        VideoSaveUtils.saveVideo(appContext, path, new VideoUtils.SaveCallback() {
                            @Override
                            public void onFailure() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "\u4fdd\u5b58\u5931\u8d25", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(appContext, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            @Override
            public void onStartDownload(Call call) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is shown only if the activity is not finishing, since showing
                        // a dialog on a finishing activity can fail.
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });
            }
        });
    }

    public final void downloadVoice(QfMessage message, int position) {
        VoiceDownloader.INSTANCE.download(message, new DownloadListener() {
            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onStart() {
            }

            // Only success redraws the row at the position given when the download started.
            // Failures and progress are ignored.
            @Override
            public void onSuccess(String path) {
                notifyItemChanged(position);
            }
        });
    }

    public QfMessage getFirstMessage() {
        // Throws on an empty list; callers must make sure there is at least one message.
        return messages.get(0);
    }

    public String getServiceName() {
        return serviceName;
    }

    public QfConversation getConversation() {
        return conversation;
    }

    /**
     * Scales an image size to the bubble bounds, keeping its aspect ratio.
     */
    public TouchPoint getImageDisplaySize(TouchPoint size) {
        float width = size.x;
        float height = size.y;
        if (width == 0.0F) {
            width = density;
        }
        if (height == 0.0F) {
            height = density;
        }
        float displayWidth;
        float displayHeight;
        // Example with density D: a 400x100 image has ratio 4, above 2, so the width becomes
        // maxWidth = 1.094D and the height 1.094D / 4 = 0.2735D. That is below minWidth = 0.4376D,
        // so the height is raised to 0.4376D and the ratio is no longer kept. A 200x100 image has
        // ratio 2 and gets D by 0.5D.
        if (width > height) {
            float ratio = width / height;
            if (ratio <= 2.0F) {
                displayWidth = density;
                displayHeight = displayWidth / ratio;
            } else {
                displayWidth = maxWidth;
                displayHeight = displayWidth / ratio;
                float min = minWidth;
                if (displayHeight < min) {
                    displayHeight = min;
                }
            }
        } else {
            float ratio = height / width;
            if (ratio < 2.0F) {
                displayHeight = density;
                displayWidth = displayHeight / ratio;
            } else {
                displayHeight = maxHeight;
                displayWidth = displayHeight / ratio;
                float min = minHeight;
                if (displayWidth < min) {
                    displayWidth = min;
                }
            }
        }
        size.y = displayHeight;
        size.x = displayWidth;
        return size;
    }

    public VoicePlayClickListener getCurrentVoicePlayer() {
        return currentVoicePlayer;
    }

    /**
     * Inserts the "meet_tips" placeholder message at index historyCount.
     */
    public final synchronized void addMeetTips(List<QfMessage> list) {
        synchronized (list) {
            try {
                if (isLoading) {
                    QfMessage message = new QfMessage();
                    message.putExt("meet_tips", "tips");
                    if (list.contains(message)) {
                        list.remove(message);
                    }
                    // If the list is now shorter than historyCount, add throws, the exception is
                    // swallowed, and no tip is shown.
                    list.add(historyCount, message);
                }
            } catch (Exception e) {
            }
        }
    }

    public void dismissSelectTextHelpers() {
        try {
            // Both checks say the same thing. Exceptions thrown by a helper's reset stop the loop
            // silently.
            if (!selectTextHelpers.isEmpty() && selectTextHelpers.size() > 0) {
                for (SelectTextHelper helper : selectTextHelpers) {
                    helper.reset();
                }
            }
        } catch (Exception e) {
        }
    }

    public final void updateMessageTexts(@Nullable TextView view, @Nullable TextView view1, QfMessage message) {
        bindMessageTexts(view, view1, message);
    }

    /**
     * In chat_type 1 conversations the nickname view is hidden. For other types it shows
     * from_nickname. A null message leaves the view unchanged.
     */
    public final void showNickname(QfMessage message, TextView view) {
        if (message != null && message.getChat_type() == 1) {
            view.setVisibility(View.GONE);
        } else if (message != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(message.getStringExt("from_nickname"));
        }
    }
}
