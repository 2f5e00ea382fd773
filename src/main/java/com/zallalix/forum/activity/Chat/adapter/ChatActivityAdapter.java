/*
 * Renders one chat conversation in a RecyclerView: getItemViewType picks a row kind from each
 * QfMessage's type, direction and extras, onCreateViewHolder inflates its layout, and
 * onBindViewHolder dispatches on the holder class to a bind method. All list changes run through
 * refreshHandler. Its refresh rereads and sorts the conversation's messages, inserts the meet-tips
 * marker and rebuilds imageSources, the gallery that image positions index into. Deletes and
 * scrolls post HANDLE_MESSAGE_* codes to that handler and run in posting order. Long-presses build
 * ChatLongClickPopupWindow menus from the inner Item classes. The static appContext and
 * selectTextHelpers are shared by every instance.
 */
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
import android.view.Gravity;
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
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.miterix.utilslibrary.StringUtils;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import image.BitmapCompressor;
import user.UserManager;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.zallalix.forum.MyApplication;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.event.chat.SendClassifyEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;
import media.MediaUriUtils;
import java.io.File;
import android.text.Html;
import android.text.Spanned;
import androidx.core.content.ContextCompat;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.util.LatLng;
import com.quadalio.qfim.core.ImMessageSender;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import audio.AudioFocusManager;
import callback.ApiCallback;
import logging.Logger;
import network.ApiClient;
import com.zallalix.forum.activity.Pai.VideoPlayActivity;
import com.zallalix.forum.util.MessageTextFormatter;
import com.zallalix.forum.util.SmileUtils;
import com.zallalix.forum.wedgit.dialog.DisplayTextDialog;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import android.text.SpannableStringBuilder;
import com.zallalix.forum.activity.Chat.ServiceDetailActivity;
import com.zallalix.forum.entity.chat.ChatAdminDirectEntity;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.base.entity.chat.ServicePushTextEntity;
import com.cyrofen.base.util.DigitsUtils;
import com.miterix.utilslibrary.ResUtils;
import app.util.FileSizeFormatter;
import app.util.date.DateUtils;
import app.common.CommonUtils;
import org.json.JSONArray;
import android.widget.Button;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zallalix.forum.activity.redpacket.RedPacketDetailsActivity;
import com.cyrofen.base.entity.gift.GiftSourceEntity;
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog;
import chat.message.MessageFactory;

/**
 * RecyclerView adapter for the chat screen. It binds each message kind to its own holder. Every
 * long-press shows a ChatLongClickPopupWindow whose items depend on whether the message was sent
 * or received.
 */
// Adapter for the rows of a chat conversation.
/**
 * RecyclerView adapter for chat messages.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the host to receive the message chosen through a QuoteItem. It is set with
     * setQuoteListener and read at click time, so a listener set after a menu opened is still the
     * one used.
     */
    public interface QuoteListener {
        void onQuote(QfMessage message);
    }

    /**
     * Gets the sender's from_uid first and from_nickname second when a received avatar is
     * long-pressed in a chat whose type is not 1. bindAvatar makes that call only when a listener
     * is set.
     */
    public interface AvatarLongClickListener {
        void onAvatarLongClick(String first, String second);
    }

    /**
     * Text-click callback stored by setLinkListener in linkListener. Link clicks routed through
     * dispatchLinkClick go to the separate LinkClickListener.
     */
    public interface LinkListener {
        void onLinkClick(String text);
    }

    // Handler message codes
    public static final int HANDLE_MESSAGE_REFRESH = 0;
    /**
     * Handled by scrolling the LinearLayoutManager of a ChatActivity host to the last row.
     * postDelayedRefresh queues it 50 ms after a refresh, so it runs after the rows are rebuilt.
     */
    public static final int HANDLE_MESSAGE_MOVE_TO_BOTTOM = 1;
    /**
     * Carries the target row in arg1. deleteMessage and updateProgress(int) post it right after a
     * refresh; updateProgress builds it with the literal 2.
     */
    public static final int HANDLE_MESSAGE_MOVE_TO_TOP = 2;

    // View types
    public static final int TYPE_SERVICE_PICTURE = 36;
    /**
     * Service push with showType 101, bound by bindServiceTemplate into ServiceTemplateViewHolder.
     */
    public static final int TYPE_SERVICE_TEMPLATE = 37;
    /**
     * Voice message (type 3) sent by the user; it gets SentVoiceViewHolder and bindVoiceSent.
     */
    public static final int TYPE_SENT_VOICE = 6;
    /**
     * Value 12 is also TYPE_SENT_VOICE_CALL, so a switch on the view type cannot tell these two
     * apart; onCreateViewHolder maps 12 to SentFileViewHolder.
     */
    public static final int TYPE_SENT_FILE = 12;
    /**
     * Value 13 is also TYPE_RECEIVED_VOICE_CALL; onCreateViewHolder maps 13 to
     * ReceivedFileViewHolder.
     */
    public static final int TYPE_RECEIVED_FILE = 13;
    public static final int VIEW_TYPE_14 = 14;
    public static final int VIEW_TYPE_15 = 15;
    /**
     * Voice message received from the other side. It gets ItemVoice_ReceivedViewHolder, whose
     * unread dot bindVoiceReceived shows until the voice is listened to.
     */
    public static final int TYPE_RECEIVED_VOICE = 7;
    /**
     * Same value as TYPE_SENT_VIDEO, so both names select SentVideoViewHolder.
     */
    public static final int VIEW_TYPE_8 = 8;
    public static final int VIEW_TYPE_9 = 9;
    public static final int VIEW_TYPE_10 = 10;
    /**
     * Static, so one list serves every adapter instance. A helper joins it in its long-press
     * callback, and onReset empties the whole list. dismissSelectTextHelpers resets each member,
     * which also clears selections in other rows.
     */
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();
    /**
     * Built from the constructor's context. onCreateViewHolder uses it to inflate each row without
     * attaching it to the parent.
     */
    public final LayoutInflater inflater;
    /**
     * The constructor's context after the cast. It is used for runOnUiThread, for starting the
     * video player and the red packet details, and for the fragment manager of dialogs.
     */
    public final AppCompatActivity activity;
    /**
     * Static and reassigned by every constructor call, so all instances use the context of the
     * adapter built last. It is the activity itself, since the constructor also casts the same
     * object to AppCompatActivity.
     */
    public static Context appContext;
    /**
     * Id of the other side of the chat. It is the key for the conversation lookup, the number
     * parsed for the gift dialog in showBuyGift, and both id arguments of the message built in
     * sendKeyword.
     */
    public final String userId;
    /**
     * Peer nickname; sendKeyword puts it, or an empty string when null, into the message it
     * builds.
     */
    public final String nickname;
    public final String nickname2;
    public final String avatarUrl2;
    /**
     * Read by QuoteItem at click time; when null, quoting does nothing beyond clearing selections.
     */
    public QuoteListener quoteListener;
    public String selfId;
    /**
     * Passed to every ImMessageSender call this adapter makes, in resendMessage and sendKeyword,
     * so the host hears the outcome of both.
     */
    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    /**
     * Created on the first showResendDialog call and reused afterwards. Each call reassigns both
     * button listeners, so a confirm always resends the message from the latest call.
     */
    public Custom2btnDialog dialog;
    /**
     * Created on the first saveVideo call that has to download, then reused. Its message is reset
     * to 0% before each download.
     */
    public ProgressDialog progressDialog;
    public static final String TAG = "ChatActivityAdapter";
    /**
     * Also the value bindRichText compares the row's view type with: 0 reads the text body, while
     * anything else (a service text) reads the showData content.
     */
    public static final int TYPE_RECEIVED_TEXT = 0;
    /**
     * Plain text sent by the user, and the fallback for any sent text without a recognised extra;
     * bound by bindTextMessage.
     */
    public static final int TYPE_SENT_TEXT = 1;
    /**
     * Same value as TYPE_SENT_PICTURE and RESERVED_TYPE.
     */
    public static final int VIEW_TYPE_2 = 2;
    /**
     * bindReceivedPicture checks for this type to read a QfImageMessageContent. The other type
     * sharing that holder, TYPE_SERVICE_PICTURE, reads showData instead.
     */
    public static final int TYPE_RECEIVED_PICTURE = 3;
    /**
     * Location (type 5) sent by the user; LocationSendViewHolder, bound by bindLocationSent.
     */
    public static final int TYPE_SENT_LOCATION = 4;
    /**
     * Location received; LocationReceiveViewHolder, bound by bindLocationReceived and marked read
     * after binding.
     */
    public static final int TYPE_RECEIVED_LOCATION = 5;

    /**
     * Received text whose extras hold classify_info; bound by bindReceivedClassify.
     */
    public static final int TYPE_RECEIVED_CLASSIFY = 33;
    public static final int VIEW_TYPE_34 = 34;
    /**
     * Service push with showType 201: one header entry plus a nested list of the remaining
     * entries, bound by bindServicePush.
     */
    public static final int TYPE_SERVICE_MIXED = 38;
    /**
     * Service push with showType 300. The row lists reply keywords, and a tapped keyword is sent
     * as the user's text.
     */
    public static final int TYPE_SERVICE_KEYWORD_REPLY = 39;
    /**
     * Any showType other than 101, 200, 201 and 300 falls back here. The row reuses the received
     * text layout and reads its text from showData.
     */
    public static final int TYPE_SERVICE_TEXT = 35;
    /**
     * Returned for message type -1 regardless of direction; bindRecall writes who recalled the
     * message.
     */
    public static final int TYPE_RECALL = 40;
    /**
     * onCreateViewHolder inflates row_sent_chat_share_user into SentPictureHolder for this value,
     * bound by bindShareCardRight.
     */
    public static final int TYPE_SENT_SHARE_USER = 31;

    /**
     * Given to any message carrying the meet_tips extra, which getItemViewType checks before
     * anything else. The row shows a fixed warning text.
     */
    public static final int TYPE_MEET_TIPS = 41;
    /**
     * Received video (type 4). It is bound by bindVideoMessage, which marks the message read only
     * when its video is opened.
     */
    public static final int TYPE_RECEIVED_VIDEO = 11;
    /**
     * Text whose extras hold sensitive_hint; the row shows a title and description parsed from
     * that JSON.
     */
    public static final int TYPE_SENSITIVE_HINT = 42;
    public final List<String> addedIds;
    /**
     * Read whole by previewImages as the gallery of this chat, so the viewer can swipe across
     * every picture in display order.
     */
    public final List<String> imageSources;
    /**
     * 1.25 times bubbleBaseSize, about 181dp; tall images at ratio 2 or more get this height.
     */
    public final float maxHeight;
    /**
     * 1.094 times bubbleBaseSize, about 158.6dp; wide images with a ratio above 2 get this width.
     */
    public final float maxWidth;
    /**
     * 145dp in pixels, fixed per adapter. It is the side a picture gets along its longer edge when
     * its ratio is mild, and the value used for a zero width or height.
     */
    public final float bubbleBaseSize;
    /**
     * maxWidth / 2.5, about 63dp; the smallest height a very wide image is given.
     */
    public final float minWidth;
    /**
     * maxHeight / 2.5, 72.5dp; the smallest width a very tall image is given.
     */
    public final float minHeight;
    public String serviceName;
    /**
     * -1 means an ordinary user chat. Once setServiceId stores 0 or more, taps on received avatars
     * open ServiceDetailActivity with that id instead of a profile.
     */
    public int serviceId = -1;
    public boolean hasLoaded = false;
    /**
     * Null when ImMessageStore has no conversation for the peer and chat type. The constructor and
     * refresh then skip loading and marking read, and RecallItem does nothing.
     */
    public final QfConversation conversation;
    public static final int TYPE_RIGHT_TEXT = 16;
    /**
     * Number of stored messages when the adapter was built, fixed afterwards. addMeetTips inserts
     * the tip row at this index of the sorted list. With 12 stored messages and 3 newer ones, the
     * tip sits at index 12, right before the 3 newest.
     */
    public int historyCount;
    /**
     * Copied from the isHistory constructor argument. While it is false, addMeetTips and
     * removeMeetTips do nothing, so no tip row appears.
     */
    public boolean isLoading;
    public static final int TYPE_SENT_CMD_GREET = 17;
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    /**
     * Same value as TYPE_RECEIVED_CMD_GREET, which onCreateViewHolder maps to the received say-hi
     * holder.
     */
    public final static int MSG_TYPE_RED_PACKET = 20;
    public final static int MSG_TYPE_RED_PACKET_OPENED = 21;
    /**
     * Same value as TYPE_GROUP_HINT, so it selects GroupNoticeLeftHolder.
     */
    public final static int MSG_TYPE_REFERENCE = 22;
    /**
     * Same value as TYPE_RECEIVED_GIFT, so it selects ReceivedGiftHolder.
     */
    public static final int MSG_TYPE_SYSTEM = 23;
    /**
     * Sent text with a card extra; SentGiftHolder, bound by bindSentGift.
     */
    public static final int TYPE_SENT_GIFT = 24;
    /**
     * Received red packet; ReceivedPacketHolder, bound by bindReceivedPacket.
     */
    public static final int TYPE_RECEIVED_PACKET = 25;
    /**
     * Sent red packet; SentPacketHolder, bound by bindRedPacket.
     */
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    /**
     * Received text whose extras hold shareInfo; ReceivedShareHolder, bound by bindReceivedShare.
     */
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    /**
     * Same value as TYPE_SENT_CHAT_SHARE, so it selects SentShareHolder.
     */
    public static final int TYPE_RICH_TEXT = 29;
    /**
     * onCreateViewHolder inflates row_received_chat_share_user into ReceivedPictureHolder for this
     * value, bound by bindShareCardLeft.
     */
    public static final int TYPE_RECEIVED_SHARE_USER = 30;
    /**
     * Sent text with classify_info; bound by bindSentClassify.
     */
    public static final int TYPE_SENT_CLASSIFY = 32;

    /**
     * Rows in display order. The list starts empty. Each refresh points it at the list
     * conversation.getMessageList() returns, sorts that list in place and inserts the tip marker
     * into it.
     */
    public List<QfMessage> messages = new ArrayList<>();
    public LinkListener listener;

    public final String chatTitle;
    /**
     * Set with setAvatarListener; bindAvatar reads it at long-press time.
     */
    public AvatarLongClickListener avatarListener;
    public VoicePlayClickListener currentVoicePlayer = null;
    /**
     * Keyed by message id. Every bind of a voice row creates a new VoicePlayClickListener and
     * replaces the entry for that id.
     */
    public Map<String, VoicePlayClickListener> voicePlayers = new HashMap<>();
    /**
     * Keyed by message id; bindVoiceReceived records the holder each received voice was last bound
     * into.
     */
    public Map<String, ItemVoice_ReceivedViewHolder> voiceHolders = new HashMap<>();
    /**
     * Null until the first refresh, then rebuilt on each one: received voice messages whose
     * content reports not listened, in display order.
     */
    public List<QfMessage> unlistenedVoices;

    /**
     * Peer avatar from the constructor. bindAvatar uses it for chat type 1 when it is not empty,
     * in place of the message's from_avatar.
     */
    public final String avatarUrl;
    public final Handler handler;
    /**
     * Loaded once from the ActivityStackUtils context rather than the constructor argument. It is
     * the placeholder for image and video bubbles and the error image for received video covers.
     */
    public final Drawable placeholderDrawable;
    /**
     * #00000000 has alpha 0, so the drawable is fully transparent. Say-hi pictures use it as their
     * placeholder, so the frame stays empty while loading.
     */
    public final ColorDrawable transparentDrawable;
    public final Map<String, Timer> timers = new Hashtable<>();

    /**
     * Last text picked in a SelectTextHelper, stored by onTextSelected; copyText puts it on the
     * clipboard.
     */
    public String searchKeyword = "";

    /**
     * @param context：上下文
     * @param userId：id
     * @param nickname：昵称
     * @param avatarUrl：头像地址
     */
    public ChatActivityAdapter(Context context, String userId, String nickname, String avatarUrl, String avatarUrl2, String nickname2, int chatType, String chatTitle, Handler handler, ImCore.ImSendMessageStatusListener sendStatusListener, boolean isHistory) {
        // imageSources holds one source string (URL or local path) per image message, filled during
        // refresh.
        addedIds = new ArrayList<>();
        imageSources = new ArrayList<>();
        // Uses the context ActivityStackUtils returns, not the constructor argument, so the
        // drawable comes from that context's resources.
        placeholderDrawable = ActivityStackUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
        transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
        inflater = LayoutInflater.from(context);
        // Overwrites the static context that all adapter instances share.
        appContext = context;
        // The cast throws ClassCastException unless the context is an AppCompatActivity, so the
        // adapter can only be built from such an activity.
        activity = (AppCompatActivity) context;
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl2 = avatarUrl2;
        this.nickname2 = nickname2;
        this.handler = handler;
        this.avatarUrl = avatarUrl;
        this.chatTitle = chatTitle;
        // toUid, toNickname and toAvatar repeat the peer arguments under other names; the say-hi
        // and encounter binds read these copies.
        toUid = userId;
        toNickname = nickname;
        toAvatar = avatarUrl;
        // Captured once. loadSelfAvatar asks UserManager on every bind, while
        // bindAvatar(ImageView) and the encounter cards keep this value for the adapter's
        // lifetime.
        myAvatar = UserManager.getInstance().getAvatar();
        // May return null; every later use of conversation in the constructor is guarded.
        conversation = ImMessageStore.INSTANCE.getConversation(userId, chatType);
        // Set before addMeetTips runs at the end of the constructor, which checks it.
        isLoading = isHistory;
        if (conversation != null) {
            String imId = ImMessageCache.INSTANCE.getImId();
            // Marks every message of this conversation read for the current IM id as soon as the
            // adapter exists.
            conversation.markAllMessageRead(imId);
        }
        this.sendStatusListener = sendStatusListener;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 145dp converted to pixels. The four size limits below derive from it, so changing it
        // scales every picture bubble.
        bubbleBaseSize = DensityUtils.dp2px(context, 145.0f);
        // With base D: maxWidth = 1.094D and maxHeight = 1.25D.
        maxWidth = 1.094f * bubbleBaseSize;
        maxHeight = bubbleBaseSize * 1.25f;
        // minWidth = 1.094D / 2.5 = 0.4376D, and below that minHeight = 1.25D / 2.5 = 0.5D.
        minWidth = maxWidth / 2.5f;
        minHeight = maxHeight / 2.5f;

        List<QfMessage> messageList;
        if (conversation != null) {
            messageList = conversation.getMessageList();
            // A null list from the conversation counts as empty, with historyCount 0.
            if (messageList == null) {
                messageList = new ArrayList<>();
                historyCount = 0;
            } else {
                // Recorded before the tip is inserted, so the count excludes the marker itself.
                historyCount = messageList.size();
            }
        } else {
            messageList = new ArrayList<>();
            historyCount = 0;
        }
        // The marker goes into the list just read, not into messages. messages stays empty, so
        // getItemCount returns 0 until the first refresh message runs.
        addMeetTips(messageList);
    }

    /**
     * Width (x) and height (y) of an image bubble.
     */
    public class TouchPoint {
        /**
         * getImageDisplaySize overwrites x and y in place and returns the same object, so the
         * values from before the call are lost.
         */
        public float x;
        public float y;
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the adapter. All refreshes and scrolls happen there, in the order they were posted.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is one of HANDLE_MESSAGE_REFRESH, HANDLE_MESSAGE_MOVE_TO_BOTTOM or
            // HANDLE_MESSAGE_MOVE_TO_TOP; other codes are ignored.
            switch (msg.what) {
                case HANDLE_MESSAGE_REFRESH: {
                    refreshMessageList();
                    break;
                }
                case HANDLE_MESSAGE_MOVE_TO_BOTTOM: {
                    try {
                        // Scrolling needs a ChatActivity host, whose getListView returns the
                        // layout manager. Any other host skips it, and any exception is swallowed.
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager listView = ((ChatActivity) activity).getListView();
                            // An empty list is skipped, since its last index would be -1.
                            if (messages.size() > 0) {
                                // Offset 0 puts the last message at the layout's start edge.
                                listView.scrollToPositionWithOffset(messages.size() - 1, 0);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                }
                case HANDLE_MESSAGE_MOVE_TO_TOP: {
                    try {
                        // arg1 is the target row index chosen by whoever posted the message.
                        int position = msg.arg1;
                        if (activity instanceof ChatActivity) {
                            LinearLayoutManager layoutManager = ((ChatActivity) activity).getListView();
                            // Brings the row into view without fixing its offset, unlike the
                            // move-to-bottom case.
                            layoutManager.scrollToPosition(position);
                        }
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        }

        // Rebuilds the view state in one pass. It reloads and sorts the conversation's list, marks
        // it read again and inserts the tip marker. It then walks the messages to recompute
        // imageSources, every image position and unlistenedVoices, and finally notifies all rows.
        // Any exception ends the pass silently, possibly before notifyDataSetChanged runs.
        public final void refreshMessageList() {
            try {
                // Cleared first because every message's image position is an index into imageSources,
                // rebuilt from zero in list order below.
                addedIds.clear();
                imageSources.clear();
                // A new list object each time rather than a cleared one.
                unlistenedVoices = new ArrayList<>();
                if (conversation != null) {
                    messages = conversation.getMessageList();
                    // Sorting happens before the tip is inserted, so historyCount counts positions
                    // in time order.
                    sortMessages(messages);
                    // Skips marking read when the activity is already destroyed, since a queued
                    // refresh can still run after the screen closes.
                    if (!activity.isDestroyed()) {
                        String imId = ImMessageCache.INSTANCE.getImId();
                        conversation.markAllMessageRead(imId);
                    }
                }

                // With a null conversation this reuses the previous messages list, where an
                // earlier marker is first removed and then reinserted.
                addMeetTips(messages);

                // Image positions follow display order, so the gallery order matches what the user
                // scrolls through.
                for (QfMessage qfMessage : messages) {
                    // image message
                    if (qfMessage.getType() == 2) {
                        // The cast expects every type-2 message to carry QfImageMessageContent; a
                        // mismatch throws and ends the refresh.
                        QfImageMessageContent msgContent = ((QfImageMessageContent) (qfMessage.getContentObject()));
                        // Received images (direct 0) and sent images the server accepted (send
                        // status 2) contribute their remote URL. A sent image that is still
                        // sending or has failed contributes its local path. Example: a photo just
                        // sent with status 1 is previewed from the file on the device.
                        if (qfMessage.getDirect() == 0 || (qfMessage.getDirect() == 1 && qfMessage.getSend_status() == 2)) {
                            imageSources.add(msgContent.getUrl());
                        } else {
                            imageSources.add(msgContent.getLocal_path());
                        }
                        // Image position is the index of this image's entry in imageSources, for
                        // example 0 for the first image in the list.
                        qfMessage.setImagePosition(imageSources.size() - 1);
                    }
                    // Text messages also get a position. A service image (showType 200) appends
                    // its icon and points at it. Any other text points at the last image seen so
                    // far, or -1 when none has been seen, which previewImages refuses. Example: a
                    // text before any image gets -1, and a text after the third image gets 2.
                    if (qfMessage.getType() == 1) {
                        if (qfMessage.containsKey("showType")) {
                            if (qfMessage.getIntExt("showType") == 200) {
                                String showData = qfMessage.getStringExt("showData");
                                try {
                                    // A failed parse skips the append, so the position set below
                                    // then refers to the previous image.
                                    ServicePushImageEntity entity = JSON.parseObject(showData, ServicePushImageEntity.class);
                                    imageSources.add(entity.getIcon());
                                } catch (Exception e) {
                                }
                            }
                        }
                        // Runs for every text message, with or without showType.
                        qfMessage.setImagePosition(imageSources.size() - 1);
                    }
                    // voice message
                    if (qfMessage.getType() == 3) {
                        // Only received voices (direct 0) are collected; the user's own voices
                        // never count as unheard.
                        if (qfMessage.getDirect() == 0) {
                            if (!((QfVoiceMessageContent) qfMessage.getContentObject()).getListened()) {
                                unlistenedVoices.add(qfMessage);
                            }
                        }
                    }
                }
                // Whole-list notify, since sorting and the tip can move any row.
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    };
    /**
     * Null when the system has no clipboard service; copyText then only resets selections.
     */
    public final ClipboardManager clipboardManager;

    /**
     * Empties the shared list without resetting the helpers it held, unlike
     * dismissSelectTextHelpers.
     */
    public void clearSelectTextHelpers() {
        if (!selectTextHelpers.isEmpty()) {
            selectTextHelpers.clear();
        }
    }

    /**
     * Puts the current selection on the clipboard as plain text with no label and shows a short
     * toast. It then resets all selection helpers so their handles disappear.
     */
    public final void copyText() {
        ClipboardManager manager = clipboardManager;
        if (manager != null) {
            // "" + turns a null selection into the text null.
            manager.setPrimaryClip(ClipData.newPlainText(null, "" + searchKeyword));
            Toast.makeText(appContext, "\u5185\u5bb9\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show();
        }
        // Runs even without a clipboard, so the selection always ends.
        dismissSelectTextHelpers();
    }

    /**
     * Removes the message by index from the conversation's list and from ImMessageCache, then
     * queues a refresh followed by a scroll. The index must refer to the conversation's list, as
     * DeleteItem computes it. A null message skips the removal but still refreshes. Exceptions,
     * such as an index of -1, end the method silently before anything is queued.
     */
    public final void deleteMessage(QfMessage message, int position) {
        try {
            if (message != null) {
                // Removing from the conversation's own list keeps the message gone after the next
                // refresh, which rereads that list.
                conversation.getMessageList().remove(position);
                ImMessageCache.INSTANCE.deleteMessage(message);
            }
            // Handler messages run in posting order, so this refresh completes before the scroll
            // queued next.
            refreshHandler.sendEmptyMessage(HANDLE_MESSAGE_REFRESH);
            Message scrollMessage = refreshHandler.obtainMessage(HANDLE_MESSAGE_MOVE_TO_TOP);
            // getItemCount is read now, before the queued refresh has rebuilt the rows.
            scrollMessage.arg1 = getItemCount() - 1;
            refreshHandler.sendMessage(scrollMessage);
            // Clears any text selection the popup came from.
            dismissSelectTextHelpers();
        } catch (Exception e) {
        }
    }

    /**
     * Saves a chat video to the gallery. If name.mp4 already exists in the save directory, it
     * reports success at once. Otherwise it downloads the file with VideoDownloader, shows a
     * spinner whose text tracks the percent, and on success hands the downloaded path to
     * VideoSaveUtils. Every callback does its UI work through runOnUiThread.
     */
    public final void saveVideo(String url, String name) {
        // The path joins the directory constant, the name and .mp4 directly. For example, the name
        // qf_im_video_123 becomes saveVideosDir + qf_im_video_123.mp4, so the directory string
        // must end with a separator.
        if (FileCheckUtils.exists(AppConstants.saveVideosDir + name + ".mp4")) {
            // Same toast text as the success callback below.
            Toast.makeText(appContext, "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT).show();
            return;
        }
        // Created once per adapter in spinner style, then kept for later downloads.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(appContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Resets the text to its 0% form, so a second download does not start by showing the
        // previous download's percent.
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
                        // Dismisses only a dialog that is showing, since the start callback skips
                        // showing it when the activity is finishing.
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
                        // Percent = current / total × 100 in float, truncated by the int cast;
                        // 3,500 of 10,000 bytes gives 35. A total of 0 gives an infinite or NaN
                        // float, which the cast turns into Integer.MAX_VALUE or 0.
                        progressDialog.setMessage("\u6b63\u5728\u4e0b\u8f7d\u4e2d" + (int) (current * 1.0F / total * 100.0F) + "%");
                    }
                });
            }

            @Override
            public void onDownloadSuccess(String path) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The downloaded file goes to VideoSaveUtils, and the dialog stays up
                        // until that second step reports.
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
                        // Shows the dialog only while the activity is not finishing; the failure
                        // and save callbacks dismiss it only if it is showing.
                        if (!activity.isFinishing()) {
                            progressDialog.show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches a voice file and, on success only, rebinds the row at the given position so it picks
     * up the file; failure, progress and start are ignored. The position is captured at call time,
     * so it must still be that message's row when the download finishes.
     */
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

            @Override
            public void onSuccess(String path) {
                notifyItemChanged(position);
            }
        });
    }

    /**
     * A received message is marked read once (status 2 is read).
     */
    public final void markRead(QfMessage message) {
        // onBindViewHolder calls this on every bind of most received rows. This check keeps a
        // message already at status 2 from being passed to ImCore.sendMessage again.
        if (message.getStatus() != 2) {
            ImCore.INSTANCE.sendMessage(message);
        }
    }

    /**
     * The time shows above the first message and above one sent more than 5 minutes after the one
     * before it.
     */
    public final void showTimestamp(TextView timeView, int position) {
        // Send times are in milliseconds, and the first row always shows its time.
        long time = messages.get(position).getSend_time();
        // The gap limit is 5 × 60 × 1000 = 300,000 ms and must be exceeded. 10:00:00 followed by
        // 10:05:00 is exactly 300,000 and hides the label, while 10:05:01 shows it. Sorting in
        // refresh keeps the previous row the earlier one.
        if (position == 0 || time - messages.get(position - 1).getSend_time() > 5 * 60 * 1000L) {
            // Month-day and 24-hour time, without the year.
            timeView.setText(DateUtils.formatTimestamp(time, "MM-dd HH:mm"));
            timeView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so rows without a time take no space.
            timeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the marker row too, so the row count can exceed the stored messages by one.
        return messages.size();
    }

    /**
     * The sender of a received message, from its extras.
     */
    public final void loadUserAvatar(QfMessage message, ImageView avatarView) {
        // Uses the sender's avatar carried in the message's extras, so each sender shows their own
        // picture.
        AvatarLoader.loadAvatar(avatarView, message.getStringExt("from_avatar"));
    }

    public final void showReceiveName(QfMessage message, TextView nameView) {
        // Sets the from_nickname extra without touching visibility, unlike showNickname.
        nameView.setText(message.getStringExt("from_nickname"));
    }

    public final void loadSelfAvatar(ImageView avatarView) {
        // Reads the current avatar from UserManager on every bind, so a changed avatar shows on
        // the next bind.
        AvatarLoader.loadAvatar(avatarView, UserManager.getInstance().getAvatar());
    }

    /**
     * A sent message's state: the spinner while sending (1), nothing once sent (2), the failure
     * icon when it failed (3), which asks to send it again.
     */
    public final void bindSendStatus(int position, ProgressBar progressBar, ImageView failIcon) {
        // The message is looked up by position, so callers must pass the row's current adapter
        // position.
        QfMessage message = messages.get(position);
        int status = message.getSend_status();
        // Status 2 or any unknown value hides both the spinner and the failure icon.
        progressBar.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        failIcon.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        // The tap recomputes the index with indexOf at click time, so a row that moved after
        // binding still resends with its current position.
        failIcon.setOnClickListener(v -> showResendDialog(message, messages.indexOf(message)));
    }

    /**
     * Under a message the user sent and the server took: "read" once the other side read it
     * (status 2), "delivered" before that.
     */
    public final void bindReadStatus(TextView readText, TextView deliveredText, QfMessage message) {
        // Example: a sent message at send status 2 and status 1 shows delivered only; the same
        // message at send status 3 shows neither label.
        boolean sent = message.getDirect() == 1 && message.getSend_status() == 2;
        readText.setVisibility(sent && message.getStatus() == 2 ? View.VISIBLE : View.GONE);
        deliveredText.setVisibility(sent && message.getStatus() != 2 ? View.VISIBLE : View.GONE);
    }

    public QfMessage getFirstMessage() {
        // Throws IndexOutOfBoundsException on an empty list, for example before the first refresh.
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
        // The argument's fields are replaced by the display size in pixels, and the same object is
        // returned.
        float width = size.x;
        float height = size.y;
        // A zero side is replaced by the base size, so a 0 by 0 size ends up D by D.
        if (width == 0.0F) {
            width = bubbleBaseSize;
        }
        if (height == 0.0F) {
            height = bubbleBaseSize;
        }
        float displayWidth;
        float displayHeight;
        // Example with base size D: a 400x100 image has ratio 4, above 2, so the width becomes
        // maxWidth = 1.094D and the height 1.094D / 4 = 0.2735D. That is below minWidth = 0.4376D,
        // so the height is raised to 0.4376D and the ratio is no longer kept. A 200x100 image has
        // ratio 2 and gets D by 0.5D.
        if (width > height) {
            // Wide images are sized from the width.
            float ratio = width / height;
            // The wide branch uses <= 2 and the tall branch uses < 2. An exactly 2:1 wide image
            // keeps width D, while an exactly 1:2 tall image takes the max-height path: height
            // 1.25D and width 0.625D.
            if (ratio <= 2.0F) {
                displayWidth = bubbleBaseSize;
                displayHeight = displayWidth / ratio;
            } else {
                displayWidth = maxWidth;
                displayHeight = displayWidth / ratio;
                // Only the height is clamped, against minWidth, so very wide images lose their
                // aspect ratio rather than becoming a thin strip.
                if (displayHeight < minWidth) {
                    displayHeight = minWidth;
                }
            }
        } else {
            // Tall and square images land here. A 100x300 image has ratio 3, so its height is
            // 1.25D and its width 1.25D / 3 ≈ 0.417D, raised to minHeight = 0.5D. A 100x150 image
            // has ratio 1.5: height D, width about 0.667D. A square gives D by D.
            float ratio = height / width;
            if (ratio < 2.0F) {
                displayHeight = bubbleBaseSize;
                displayWidth = displayHeight / ratio;
            } else {
                displayHeight = maxHeight;
                displayWidth = displayHeight / ratio;
                // Only the width is clamped, against minHeight, mirroring the wide case.
                if (displayWidth < minHeight) {
                    displayWidth = minHeight;
                }
            }
        }
        // Written back into the argument; bindSentPicture's remote branch reads the result from
        // the object it passed rather than from the return value.
        size.y = displayHeight;
        size.x = displayWidth;
        return size;
    }

    public VoicePlayClickListener getCurrentVoicePlayer() {
        return currentVoicePlayer;
    }

    /** Id of the voice message that is playing, null while none plays. */
    public String playingMessageId;

    public boolean isVoicePlaying() {
        // Only a non-null id counts, so setPlayingMessageId(null) marks playback as stopped.
        return playingMessageId != null;
    }

    public String getPlayingMessageId() {
        return playingMessageId;
    }

    public void setPlayingMessageId(String playingMessageId) {
        this.playingMessageId = playingMessageId;
    }

    public Context getContext() {
        // Returns the static context shared by all instances, which is the context of the adapter
        // built last.
        return appContext;
    }

    /**
     * Inserts the "meet_tips" placeholder message at index historyCount.
     */
    public final synchronized void addMeetTips(List<QfMessage> list) {
        // Holds both the adapter's monitor and the list's, so two threads cannot insert markers
        // into the same list at once.
        synchronized (list) {
            try {
                // Nothing happens unless the adapter was built for history.
                if (isLoading) {
                    // A fresh marker each time; only its meet_tips extra sets it apart from an
                    // ordinary message.
                    QfMessage message = new QfMessage();
                    message.putExt("meet_tips", "tips");
                    // contains and remove find an earlier marker through QfMessage.equals, so
                    // repeated refreshes leave a single marker whenever equals matches two
                    // markers.
                    if (list.contains(message)) {
                        list.remove(message);
                    }
                    // Inserts at historyCount. A list shorter than that, e.g. 8 items with
                    // historyCount 10 after deletions, throws IndexOutOfBoundsException, and the
                    // catch leaves the list without a marker.
                    list.add(historyCount, message);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears the selection in every text view whose helper registered itself.
     */
    public void dismissSelectTextHelpers() {
        try {
            // The catch sits outside the loop, so the first helper that throws stops the loop and
            // later helpers stay untouched.
            if (!selectTextHelpers.isEmpty() && selectTextHelpers.size() > 0) {
                for (SelectTextHelper helper : selectTextHelpers) {
                    helper.reset();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Thin wrapper that applies the read-label rules of updateStatusViews.
     */
    public final void updateMessageTexts(@Nullable TextView ackTextView, @Nullable TextView deliveredTextView, QfMessage message) {
        updateStatusViews(ackTextView, deliveredTextView, message);
    }

    /**
     * Hidden for chat type 1; for any other type the view shows the from_nickname extra. A null
     * message leaves the view as the recycled row had it.
     */
    public final void showNickname(QfMessage message, TextView view) {
        if (message != null && message.getChat_type() == 1) {
            view.setVisibility(View.GONE);
        } else if (message != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(message.getStringExt("from_nickname"));
        }
    }
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_RECEIVE = 1;
    public static final int DIRECTION_SEND = 2;
    public static final int PAGE_SIZE = 10;
    public static final int LIMIT_COUNT = 22;
    public String currentText;
    /**
     * Null means nothing is selected; hasSelectedId reports that.
     */
    public String selectedId;
    /**
     * Target of dispatchLinkClick; when null, link clicks are dropped.
     */
    public LinkClickListener linkClickListener;
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public String selfAvatar;
    public String selfNickname;
    public String targetAvatar;
    public String targetName;

    public class RecallItem implements ChatLongClickPopupWindow.Item {

        /**
         * The message captured when the menu was built; recall acts on this object even if the row
         * has since been rebound.
         */
        public final QfMessage message;

        public RecallItem(QfMessage qfMessage) {
            this.message = qfMessage;
        }


        @NonNull
        @Override
        public String getText() {
            // Menu label (recall).
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null conversation makes the entry do nothing. Conversation type 1 uses the
                    // group recall call, and any other type uses the one-to-one recall.
                    if (ChatActivityAdapter.this.getConversation() != null) {
                        if (ChatActivityAdapter.this.conversation.getType() == 1) {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        } else {
                            ImCore.INSTANCE.recallMessage(message);
                        }
                    }
                }
            };
        }
    }

    public class DeleteItem implements ChatLongClickPopupWindow.Item {

        /**
         * Captured when the menu was built.
         */
        public final QfMessage message;

        public DeleteItem(QfMessage qfMessage) {
            this.message = qfMessage;
        }

        @NonNull
        @Override
        public String getText() {
            // Menu label (delete).
            return "删除";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up in the conversation's list at click time, because
                    // deleteMessage removes by index from that same list. It is -1 when the
                    // message is no longer there.
                    deleteMessage(message, conversation.getMessageList().indexOf(message));
                }
            };
        }
    }

    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage qfMessage) {
            this.message = qfMessage;
        }


        @NonNull
        @Override
        public String getText() {
            // Menu label (quote).
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears any text selection first, so the quoted text view is not left
                    // highlighted.
                    dismissSelectTextHelpers();

                    // Read at click time, so the current listener is used rather than the one
                    // present when the menu opened.
                    QuoteListener listener = getOuter().quoteListener;
                    if (listener != null) {
                        listener.onQuote(message);
                    }
                }
            };
        }

        /**
         * Gives the menu entry access to the enclosing adapter's fields.
         */
        final ChatActivityAdapter getOuter() {
            return ChatActivityAdapter.this;
        }
    }

    // 分类接收消息的ViewHolder
    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        /**
         * Finds the five views once; an id missing from the layout leaves its field null.
         */
        public ClassifyRecvViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * Receives link text from dispatchLinkClick; kept in linkClickListener.
     */
    public interface LinkClickListener {
        void onLinkClick(String text);
    }

    /**
     * Binds a received classify card from the classify_info extra: content text, an image URL with
     * a bundled picture when empty, and a link opened on tap through UrlRouter. Any failure, JSON
     * or otherwise, leaves the row partly bound without an error.
     */
    public final void bindReceivedClassify(RecyclerView.ViewHolder viewHolder, int position, QfMessage qfMessage) {
        try {
            final ClassifyRecvViewHolder classifyRecvViewHolder = (ClassifyRecvViewHolder) viewHolder;
            // bindNameView only applies the time rule, so this sets the time label.
            bindNameView(classifyRecvViewHolder.timestamp, position);
            bindAvatar(qfMessage, classifyRecvViewHolder.userHead);
            try {
                // A missing extra gives null and skips all card content; the long-press below is
                // still set.
                JSONObject jsonObjectExt = qfMessage.containsKey("classify_info") ? qfMessage.getJsonObjectExt("classify_info") : null;
                if (jsonObjectExt != null) {
                    // Each field defaults to an empty string when its key is absent.
                    String content = jsonObjectExt.has("classify_info_content") ? jsonObjectExt.getString("classify_info_content") : "";
                    String imageUrl = jsonObjectExt.has("classify_info_image") ? jsonObjectExt.getString("classify_info_image") : "";
                    String direct = "";
                    if (jsonObjectExt.has("classify_info_direct")) {
                        direct = jsonObjectExt.getString("classify_info_direct");
                    }
                    classifyRecvViewHolder.content.setText(content);
                    // An empty image URL loads the bundled no-image picture instead of making a
                    // network request.
                    if (TextUtils.isEmpty(imageUrl)) {
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        ImageView imageView = classifyRecvViewHolder.classifyImage;
                        ImageOptions.Builder builder = ImageOptions.Companion.builder();
                        builder.placeholderId = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        builder.errorId = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        imageLoader.loadResource(imageView, R.mipmap.bg_classify_noimage, builder.build());
                    } else {
                        ImageLoader imageLoader2 = ImageLoader.INSTANCE;
                        ImageView imageView2 = classifyRecvViewHolder.classifyImage;
                        ImageOptions.Builder builder2 = ImageOptions.Companion.builder();
                        builder2.placeholderId = R.color.color_c3c3c3;
                        builder2.placeholderDrawable = null;
                        builder2.errorId = R.color.color_c3c3c3;
                        builder2.errorDrawable = null;
                        imageLoader2.loadUrl(imageView2, imageUrl, builder2.build());
                    }
                    // Copied into a final variable for the click handler; an empty link is still
                    // passed to UrlRouter.
                    final String directUrl = direct;
                    classifyRecvViewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlRouter.openLinkWithLogin(ChatActivityAdapter.appContext, directUrl, false);
                        }
                    });
                }
            } catch (JSONException ignored) {
            }
            // Set outside the JSON block, so the menu works even when parsing failed.
            classifyRecvViewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Direction 1 is used for received rows, which get quote and delete but no
                    // recall.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.appContext).setDirection(1).addItem(new QuoteItem(qfMessage)).addItem(new DeleteItem(qfMessage)).showAt(classifyRecvViewHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * True when the show-call setting is 1, the same condition updateStatusViews checks inline.
     */
    public final boolean isInformationShowCall() {
        return BaseSettingUtils.getInstance().getInformationIsShowCall() == 1;
    }

    /**
     * Sent version of the classify card. It uses the same parsing as the received one, plus read
     * labels, send state and a tap on the user's own avatar that opens their own profile.
     */
    public final void bindSentClassify(RecyclerView.ViewHolder viewHolder, int position, final QfMessage qfMessage) {
        try {
            final SentClassifyViewHolder sentClassifyViewHolder = (SentClassifyViewHolder) viewHolder;
            bindNameView(sentClassifyViewHolder.timestamp, position);
            loadSelfAvatar(sentClassifyViewHolder.userHead);
            // Read labels follow bindReadStatus here, which hides with GONE, while several other
            // sent rows use updateStatusViews.
            bindReadStatus(sentClassifyViewHolder.ackText, sentClassifyViewHolder.deliveredText, qfMessage);
            // The position passed must be the row's own, since bindSendStatus looks the message up
            // by it.
            bindSendStatus(position, sentClassifyViewHolder.sendingProgress, sentClassifyViewHolder.msgStatus);
            try {
                JSONObject jsonObjectExt = qfMessage.containsKey("classify_info") ? qfMessage.getJsonObjectExt("classify_info") : null;
                if (jsonObjectExt != null) {
                    String content = jsonObjectExt.has("classify_info_content") ? jsonObjectExt.getString("classify_info_content") : "";
                    String imageUrl = jsonObjectExt.has("classify_info_image") ? jsonObjectExt.getString("classify_info_image") : "";
                    String direct = "";
                    if (jsonObjectExt.has("classify_info_direct")) {
                        direct = jsonObjectExt.getString("classify_info_direct");
                    }
                    sentClassifyViewHolder.content.setText(content);
                    // Same image rule as the received card with the branches swapped: a URL loads
                    // from the network, and an empty one loads the bundled picture.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        ImageView imageView = sentClassifyViewHolder.classifyImage;
                        ImageOptions.Builder builder = ImageOptions.Companion.builder();
                        builder.errorId = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        builder.placeholderId = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        imageLoader.loadUrl(imageView, imageUrl, builder.build());
                    } else {
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        ImageView imageView = sentClassifyViewHolder.classifyImage;
                        ImageOptions.Builder builder = ImageOptions.Companion.builder();
                        builder.errorId = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        builder.placeholderId = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        imageLoader.loadResource(imageView, R.mipmap.bg_classify_noimage, builder.build());
                    }
                    final String directUrl = direct;
                    sentClassifyViewHolder.sentClassifyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlRouter.openLinkWithLogin(ChatActivityAdapter.appContext, directUrl, false);
                        }
                    });
                }
            } catch (JSONException ignored) {
            }
            // Opens the profile of the signed-in user, whose uid is turned into a string with ""
            // +.
            sentClassifyViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });
            sentClassifyViewHolder.sentClassifyRow.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Direction 2 for sent rows, which add recall after quote and delete.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.appContext).setDirection(2).addItem(new QuoteItem(qfMessage)).addItem(new DeleteItem(qfMessage))
                            .addItem(new RecallItem(qfMessage)).showAt(sentClassifyViewHolder.sentClassifyRow);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * True once selectedId holds any value, including an empty string.
     */
    public boolean hasSelectedId() {
        return this.selectedId != null;
    }

    /**
     * Binds a received gift card from the card extra: icon, title, description, a right-hand
     * value, an optional bottom detail, a link and a card type. Tapping opens the link, and card
     * type 1 also shows a buy-gift entry.
     */
    public final void bindReceivedGift(RecyclerView.ViewHolder viewHolder, int position, final QfMessage qfMessage) {
        try {
            final ReceivedGiftHolder receivedGiftHolder = (ReceivedGiftHolder) viewHolder;
            bindNameView(receivedGiftHolder.timestamp, position);
            bindAvatar(qfMessage, receivedGiftHolder.userHead);
            String url = "";
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            int type = 0;
            // Fields parsed before a failure are kept; the type only counts when it parsed
            try {
                JSONObject jsonObjectExt = qfMessage.getJsonObjectExt("card");
                icon = jsonObjectExt.has("icon") ? jsonObjectExt.getString("icon") : "";
                title = jsonObjectExt.has("title") ? jsonObjectExt.getString("title") : "";
                desc = jsonObjectExt.has("desc") ? jsonObjectExt.getString("desc") : "";
                right = jsonObjectExt.has("right") ? jsonObjectExt.getString("right") : "";
                bottom = jsonObjectExt.has("bottom") ? jsonObjectExt.getString("bottom") : "";
                if (jsonObjectExt.has("url")) {
                    url = jsonObjectExt.getString("url");
                }
                if (jsonObjectExt.has("type")) {
                    // Only type 1 changes the layout below; every other value, including a missing
                    // one, hides the buy entry.
                    type = jsonObjectExt.getInt("type");
                }
            } catch (JSONException ignored) {
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = receivedGiftHolder.receivePicture;
            ImageOptions.Builder builder = ImageOptions.Companion.builder();
            builder.placeholderId = R.color.color_c3c3c3;
            builder.placeholderDrawable = null;
            builder.errorId = R.color.color_c3c3c3;
            builder.errorDrawable = null;
            // An empty icon is passed to the loader as is; the placeholder and error both use the
            // c3c3c3 color resource.
            imageLoader.loadUrl(imageView, icon, builder.build());
            receivedGiftHolder.giftName.setText(title);
            receivedGiftHolder.giftHot.setText(desc);
            receivedGiftHolder.giftValue.setText(right);
            // The detail text and its divider line are
            // shown or hidden together, depending on whether bottom is empty.
            if (!TextUtils.isEmpty(bottom)) {
                receivedGiftHolder.detail.setVisibility(View.VISIBLE);
                receivedGiftHolder.detail.setText(bottom);
                receivedGiftHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                receivedGiftHolder.detail.setVisibility(View.GONE);
                receivedGiftHolder.detailLine.setVisibility(View.GONE);
            }
            final String cardUrl = url;
            // Tapping the card opens its link, which is empty when the card has none.
            receivedGiftHolder.rowRecPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlRouter.openLinkWithLogin(ChatActivityAdapter.appContext, cardUrl, false);
                }
            });
            // Card type 1 shows the buy-gift entry
            if (type == 1) {
                receivedGiftHolder.buyGiftFrame.setVisibility(View.VISIBLE);
                receivedGiftHolder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the gift dialog aimed at the chat peer.
                        showBuyGift();
                    }
                });
            } else {
                receivedGiftHolder.buyGiftFrame.setVisibility(View.GONE);
            }
            receivedGiftHolder.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Received gift cards offer delete only.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.appContext).setDirection(1).addItem(new DeleteItem(qfMessage)).showAt(receivedGiftHolder.rowRecPic);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the photo viewer only when imageSources is non-empty and the message's image position is
     * at least 0. Every entry of imageSources becomes a preview source. The message's image position
     * is the starting index, so with three entries and position 1 the viewer opens on the second
     * one.
     */
    public final void previewImages(String url, QfMessage qfMessage) {
        if (this.imageSources.size() > 0 && qfMessage.getImagePosition() >= 0) {
            ArrayList<PhotoPreviewEntity> arrayList = new ArrayList<>();
            // One preview entity per source, in the same order, so the message's image position
            // selects the right picture in the viewer.
            for (int index = 0; index < this.imageSources.size(); index++) {
                PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                photoPreviewEntity.src = this.imageSources.get(index);
                arrayList.add(photoPreviewEntity);
            }
            if (arrayList.size() > 0) {
                // Starts the viewer at the tapped message's image position.
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, arrayList, qfMessage.getImagePosition(), true);
            }
        }
    }

    /**
     * Sent gift card: the same parsing as the received card, with send state and a delete or
     * recall menu. It never shows the buy-gift entry.
     */
    public final void bindSentGift(RecyclerView.ViewHolder viewHolder, int position, final QfMessage qfMessage) {
        try {
            final SentGiftHolder sentGiftHolder = (SentGiftHolder) viewHolder;
            bindNameView(sentGiftHolder.timestamp, position);
            loadSelfAvatar(sentGiftHolder.userHead);
            bindSendStatus(position, sentGiftHolder.pbSending, sentGiftHolder.msgStatus);
            String url = "";
            String icon = "";
            String title = "";
            String desc = "";
            String right = "";
            String bottom = "";
            try {
                JSONObject jsonObjectExt = qfMessage.getJsonObjectExt("card");
                icon = jsonObjectExt.has("icon") ? jsonObjectExt.getString("icon") : "";
                title = jsonObjectExt.has("title") ? jsonObjectExt.getString("title") : "";
                desc = jsonObjectExt.has("desc") ? jsonObjectExt.getString("desc") : "";
                right = jsonObjectExt.has("right") ? jsonObjectExt.getString("right") : "";
                bottom = jsonObjectExt.has("bottom") ? jsonObjectExt.getString("bottom") : "";
                if (jsonObjectExt.has("url")) {
                    url = jsonObjectExt.getString("url");
                }
                if (jsonObjectExt.has("type")) {
                    jsonObjectExt.getInt("type");
                }
            } catch (JSONException ignored) {
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = sentGiftHolder.sendPicture;
            ImageOptions.Builder builder = ImageOptions.Companion.builder();
            builder.errorId = R.color.color_c3c3c3;
            builder.errorDrawable = null;
            builder.placeholderId = R.color.color_c3c3c3;
            builder.placeholderDrawable = null;
            imageLoader.loadUrl(imageView, icon, builder.build());
            sentGiftHolder.giftName.setText(title);
            sentGiftHolder.giftHot.setText(desc);
            sentGiftHolder.giftValue.setText(right);
            // The bottom detail and its divider show together, and only when bottom is not empty.
            if (!TextUtils.isEmpty(bottom)) {
                sentGiftHolder.sendMore.setVisibility(View.VISIBLE);
                sentGiftHolder.detailLine.setVisibility(View.VISIBLE);
                sentGiftHolder.sendMore.setText(bottom);
            } else {
                sentGiftHolder.sendMore.setVisibility(View.GONE);
                sentGiftHolder.detailLine.setVisibility(View.GONE);
            }
            final String cardUrl = url;
            sentGiftHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlRouter.openLinkWithLogin(ChatActivityAdapter.appContext, cardUrl, false);
                }
            });
            sentGiftHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Sent gift cards offer delete and recall, with no quote.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.appContext).setDirection(2).addItem(new DeleteItem(qfMessage)).addItem(new RecallItem(qfMessage)).showAt(sentGiftHolder.rowSentPic);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Forwards link text to linkClickListener when one is set; nothing happens otherwise.
     */
    public final void dispatchLinkClick(String text) {
        LinkClickListener listener = this.linkClickListener;
        if (listener != null) {
            listener.onLinkClick(text);
        }
    }

    /**
     * Binds a received say-hi card: picture and message text from the sayHi extra, a tap that
     * follows redirect_url or opens the peer's profile, and a peer-avatar tap to the profile.
     * getString throws for an absent key. An extra missing age, distance, height, image or msg
     * therefore stops binding there, and the outer catch leaves the row partly filled.
     */
    public final void bindSayHi(RecyclerView.ViewHolder viewHolder, int position, QfMessage qfMessage) {
        final ReceivedPictureViewHolder receivedPictureViewHolder = (ReceivedPictureViewHolder) viewHolder;
        try {
            bindNameView(receivedPictureViewHolder.timestamp, position);
            bindAvatar(qfMessage, receivedPictureViewHolder.userHead);
            JSONObject jsonObjectExt = qfMessage.getJsonObjectExt("sayHi");
            qfMessage.getStringExt("from_nickname");
            String image = "";
            String msg;
            String redirectUrl;
            if (jsonObjectExt != null) {
                jsonObjectExt.getString("age");
                jsonObjectExt.getString("distance");
                jsonObjectExt.getString("height");
                image = jsonObjectExt.getString("image");
                msg = jsonObjectExt.getString("msg");
                // redirect_url is optional; when absent it becomes an empty string, which makes
                // the tap open the profile.
                redirectUrl = jsonObjectExt.has("redirect_url") ? jsonObjectExt.getString("redirect_url") : "";
                if (image == null) {
                    image = "";
                }
                if (msg == null) {
                    msg = "";
                }
            } else {
                redirectUrl = "";
                msg = "";
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = receivedPictureViewHolder.receivedPicture;
            String escapeHash = BitmapCompressor.escapeHash(image);
            ImageOptions.Builder builder = ImageOptions.Companion.builder();
            // Transparent while loading and a dedicated failure icon on error, unlike the grey
            // placeholders of the cards.
            builder.placeholderDrawable = this.transparentDrawable;
            builder.placeholderId = 0;
            builder.errorId = R.mipmap.icon_pai_friend_failure;
            builder.errorDrawable = null;
            imageLoader.loadUrl(imageView, escapeHash, builder.build());
            final String targetUrl = redirectUrl;
            receivedPictureViewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An empty redirect opens the other user's profile screen, tagged with
                        // enter_type enter_jiayou. Otherwise the redirect URL is routed.
                        if (StringUtils.isEmpty(targetUrl)) {
                            Intent intent = new Intent(ChatActivityAdapter.appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.this.toUid);
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.appContext.startActivity(intent);
                        } else {
                            UrlRouter.openLinkWithLogin(ChatActivityAdapter.appContext, targetUrl, false);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            // The row head is the peer's avatar, so its tap opens the peer's profile.
            receivedPictureViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", ChatActivityAdapter.this.toUid + "");
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });
            // The progress bar carries its row position as a tag.
            receivedPictureViewHolder.progressBar.setTag(Integer.valueOf(position));
            receivedPictureViewHolder.content.setText(msg);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stricter than markRead: the message must be non-null, not yet at status 2, and from chat
     * type 1.
     */
    public final void markMessageRead(QfMessage qfMessage) {
        if (qfMessage != null && qfMessage.getStatus() != 2 && qfMessage.getChat_type() == 1) {
            ImCore.INSTANCE.sendMessage(qfMessage);
        }
    }
    public static final int MAX_RETRY_COUNT = 10;
    public float touchX;
    public float touchY;
    public String selfAvatarUrl;
    public Handler uiHandler;
    /**
     * The list removeMeetTips works on, separate from messages.
     */
    public List<QfMessage> tipsMessages = new ArrayList<>();

    /**
     * Holder for TYPE_GROUP_HINT rows: a time label and the notice text.
     */
    public static class GroupNoticeLeftHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeLeftHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            groupNotice = view.findViewById(com.zallalix.forum.R.id.tv_group_notice);
        }
    }

    public final void updateMessage(QfMessage msg) {

    }

    /**
     * Shows the message's raw content as the notice, under the usual time rule; any failure leaves
     * the row as it was.
     */
    public final void bindGroupNotice(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            final GroupNoticeLeftHolder groupNotice = (GroupNoticeLeftHolder) holder;
            showTimestamp(groupNotice.timestamp, position);
            String ss = message.getContent();
            groupNotice.groupNotice.setText(ss);
        } catch (Exception e) {
        }

    }

    /**
     * Binds both received images and service pictures (showType 200), which share this holder. It
     * sizes the bubble from the reported dimensions, loads the thumbnail with 3dp corners, opens
     * the chat gallery on tap and shows a menu on long-press.
     */
    public final void bindReceivedPicture(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceivePictureHolder ReceivePictureHolder = (ReceivePictureHolder) holder;
        try {
            showTimestamp(ReceivePictureHolder.timestamp, position);
            loadUserAvatar(message, ReceivePictureHolder.userHead);
            showReceiveName(message, ReceivePictureHolder.receiveName);
            // Tags the progress bar with its row position.
            ReceivePictureHolder.progressBar.setTag(position);
            String thumbnailUrl = "";
            String url = "";
            int width = 0;
            int height = 0;
            // The view type, not the message type, decides where the image data comes from.
            if (getItemViewType(position) == TYPE_RECEIVED_PICTURE) {
                QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) message.getContentObject();
                width = qfImageMessageContent.getWidth();
                height = qfImageMessageContent.getHeight();
                thumbnailUrl = qfImageMessageContent.getCover();
                url = qfImageMessageContent.getUrl();
                // A message with no cover uses the full URL as its thumbnail.
                if (StringUtils.isEmpty(thumbnailUrl)) {
                    thumbnailUrl = url;
                }
            } else {
                // Service pictures use the icon for both the thumbnail and the full image.
                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                width = servicePushImageEntity.getWidth();
                height = servicePushImageEntity.getHeight();
                thumbnailUrl = servicePushImageEntity.getIcon();
                url = servicePushImageEntity.getIcon();
            }

            // Example with D as the base size: a 1200x900 photo has ratio 1.33, which is at most
            // 2, so the bubble is D wide and D / 1.33 = 0.75D tall.
            TouchPoint screenPoint = new TouchPoint();
            screenPoint.x = width;
            screenPoint.y = height;
            TouchPoint returnPoint = getImageDisplaySize(screenPoint);
            // The float sizes are truncated to whole pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) returnPoint.x, (int) returnPoint.y);
            ReceivePictureHolder.receivePicture.setLayoutParams(params);

            // "" + keeps Uri.parse from getting null; a null thumbnail becomes the text null.
            Uri uri = Uri.parse("" + thumbnailUrl);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView pictureView = ReceivePictureHolder.receivePicture;
            // Rounded 3dp corners, with the shared grey drawable as placeholder.
            ImageOptions.Builder builder = ImageOptions.Companion.builder().roundCornerDp(3);
            builder.errorId = R.color.color_c3c3c3;
            builder.placeholderId = 0;
            builder.placeholderDrawable = placeholderDrawable;
            builder.errorDrawable = null;
            imageLoader.loadUriWith(pictureView, uri, builder.build());

            final String imageUrl = url;
            ReceivePictureHolder.receivePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the message, so its image position picks the starting picture.
                    previewImages(imageUrl, message);
                }
            });

            ReceivePictureHolder.receivePicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // A URL containing bigface is treated as a sticker. showExpressionMenu first
                    // asks the server whether it is collected and shows a menu only when the
                    // answer has data. Any other picture gets save, quote and delete at once.
                    if (imageUrl.contains("bigface")) {
                        showExpressionMenu(ReceivePictureHolder.receivePicture, imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.with(appContext)
                                .setDirection(1)
                                .addItem(new SaveItem(imageUrl))
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteItem(message))
                                .showAt(ReceivePictureHolder.receivePicture);
                    }
                    // Consumes the long-press, so no click follows.
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Only acts for an adapter built for history, and takes the marker out of tipsMessages, not
     * out of messages.
     */
    public void removeMeetTips() {
        if (!isLoading) {
            return;
        }
        QfMessage qfMessage = new QfMessage();
        qfMessage.putExt("meet_tips", "tips");
        if (tipsMessages != null && tipsMessages.contains(qfMessage)) {
            tipsMessages.remove(qfMessage);
        }
    }

    /**
     * Coalesces bursts: pending refresh and move-to-bottom messages are removed, and one of each
     * is queued 50 ms later. Ten calls within 50 ms yield one refresh and one scroll, both after
     * the last call. The refresh runs first because it was posted first.
     */
    public void postDelayedRefresh() {
        refreshHandler.removeMessages(HANDLE_MESSAGE_REFRESH);
        refreshHandler.removeMessages(HANDLE_MESSAGE_MOVE_TO_BOTTOM);
        refreshHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_REFRESH, 50);
        refreshHandler.sendEmptyMessageDelayed(HANDLE_MESSAGE_MOVE_TO_BOTTOM, 50);
    }

    /**
     * Queues an immediate refresh only when none is pending, and never scrolls. A delayed refresh
     * queued by postDelayedRefresh also counts as pending.
     */
    public void scheduleRefresh() {
        if (refreshHandler.hasMessages(HANDLE_MESSAGE_REFRESH)) {
            return;
        }
        Message msg = refreshHandler.obtainMessage(HANDLE_MESSAGE_REFRESH);
        refreshHandler.sendMessage(msg);
    }

    /**
     * Queues a refresh, then a message with code 2, HANDLE_MESSAGE_MOVE_TO_TOP, so the argument is
     * used as the row to scroll to.
     */
    public void updateProgress(int percent) {
        refreshHandler.sendMessage(refreshHandler.obtainMessage(HANDLE_MESSAGE_REFRESH));
        Message msg = refreshHandler.obtainMessage(2);
        msg.arg1 = percent;
        refreshHandler.sendMessage(msg);
    }

    /**
     * showData is a JSON array of reply entries. The nested adapter lists them, and a tapped
     * entry's text is sent through sendKeyword. An empty or null result sets nothing on the nested
     * adapter.
     */
    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyViewHolder holderReply = (KeywordReplyViewHolder) holder;
        List<KeyWordReplyEntity> entities = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        showTimestamp(holderReply.timestampText, position);
        loadUserAvatar(message, holderReply.avatarView);
        showReceiveName(message, holderReply.nameText);
        if (entities != null && entities.size() > 0) {
            ((KeywordReplyViewHolder) holder).keywordAdapter.setReplies(entities);
            ((KeywordReplyViewHolder) holder).keywordAdapter.setReplyListener((text) -> {
                sendKeyword(text);
            });
        }
    }

    /**
     * Takes one of two paths. When the local file still exists, its pixel size is read from the
     * file header and the image loads from disk. Otherwise the remote cover or URL is sized from
     * the message's stored width and height and loaded with Glide. While the message is sending, a
     * percent label follows progress through a listener attached to the message.
     */
    public final void bindSentPicture(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentPictureMessageViewHolder SentPictureMessageViewHolder = (SentPictureMessageViewHolder) holder;

            showTimestamp(SentPictureMessageViewHolder.time, position);
            loadSelfAvatar(SentPictureMessageViewHolder.userHead);

            // Read labels are bound here and again at the end of the local branch; the remote
            // branch rebinds them through updateStatusViews once the image is ready.
            bindReadStatus(SentPictureMessageViewHolder.ackText, SentPictureMessageViewHolder.deliveredText, message);

            QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) message.getContentObject();
            final String localFilePath = qfImageMessageContent.getLocal_path();

            // A local path that no longer exists falls through to the remote branch.
            if (localFilePath != null && new File(localFilePath).exists()) {
                LogUtils.e("图片", "文件存在");

                BitmapFactory.Options option = new BitmapFactory.Options();
                // inJustDecodeBounds fills outWidth and outHeight without allocating pixels;
                // decodeFile then returns null, which is ignored.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(localFilePath, option);

                // 获取文件的尺寸
                TouchPoint screenPoint = new TouchPoint();
                screenPoint.x = Float.valueOf(option.outWidth);
                screenPoint.y = Float.valueOf(option.outHeight);
                LogUtils.e("bitmap", "bitmapWidth==>" + screenPoint.x);
                LogUtils.e("bitmap", "bitmapHeight==>" + screenPoint.y);

                TouchPoint returnPoint = null;
                // 尺寸正确解析进入
                if (option.outWidth > 0 && option.outHeight > 0) {
                    returnPoint = getImageDisplaySize(screenPoint);
                } else {
                    // A file whose size cannot be read gets a fixed 200 by 200 pixel box, outside
                    // the bubble rules.
                    screenPoint.x = 200;
                    screenPoint.y = 200;
                    returnPoint = screenPoint;
                }
                // Gravity.RIGHT keeps sent pictures aligned to the right
                // side of the row.
                SentPictureMessageViewHolder.pictureLayout.setGravity(Gravity.RIGHT);
                // LinearLayout params here, while the received picture uses RelativeLayout params.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) returnPoint.x, (int) returnPoint.y);
                SentPictureMessageViewHolder.pictureImage.setLayoutParams(params);

                Uri uri = MediaUriUtils.getMediaUri(appContext, localFilePath);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ImageView pictureView = SentPictureMessageViewHolder.pictureImage;
                ImageOptions.Builder builder = ImageOptions.Companion.builder();
                builder.errorId = R.color.color_c3c3c3;
                builder.errorDrawable = null;
                // roundCornerDp is called on the same builder chain, and the placeholder is set on
                // the builder it returns.
                ImageOptions.Builder roundedBuilder = builder.roundCornerDp(3);
                roundedBuilder.placeholderDrawable = placeholderDrawable;
                roundedBuilder.placeholderId = 0;
                imageLoader.loadUriWith(pictureView, uri, roundedBuilder.build());

                SentPictureMessageViewHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送的图片
                        previewImages(localFilePath, message);
                    }
                });
                bindReadStatus(SentPictureMessageViewHolder.ackText, SentPictureMessageViewHolder.deliveredText, message);
            } else {
                // Remote branch, used when there is no local path or the file is gone.
                final String url = qfImageMessageContent.getUrl();
                String cover = qfImageMessageContent.getCover();
                // The cover is preferred, and an empty cover falls back to the full URL.
                String displayUrl = StringUtils.isEmpty(cover) ? url : cover;
                // 获取文件的尺寸
                TouchPoint screenPoint = new TouchPoint();
                screenPoint.x = qfImageMessageContent.getWidth();
                screenPoint.y = qfImageMessageContent.getHeight();
                // The result is written back into screenPoint, which the next line reads.
                getImageDisplaySize(screenPoint);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) screenPoint.x, (int) screenPoint.y);
                SentPictureMessageViewHolder.pictureImage.setLayoutParams(params);
                // Glide is called directly here, with a center crop followed by 3dp rounded
                // corners in that order.
                Glide.with(SentPictureMessageViewHolder.pictureImage)
                        .load(Uri.parse(displayUrl))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide apply the error drawable as usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Rebinds the read labels once the picture is shown, using the
                                // rules of updateStatusViews.
                                updateStatusViews(SentPictureMessageViewHolder.ackText, SentPictureMessageViewHolder.deliveredText, message);
                                return false;
                            }
                        })
                        .transform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(appContext, 3.0F))))
                        .into(SentPictureMessageViewHolder.pictureImage);

                SentPictureMessageViewHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送的图片
                        previewImages(url, message);
                    }
                });
            }

            SentPictureMessageViewHolder.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Sent pictures offer delete, quote and recall; the direction is set after the
                    // items.
                    ChatLongClickPopupWindow.with(appContext).addItem(new DeleteItem(message))
                            .addItem(new QuoteItem(message))
                            .addItem(new RecallItem(message))
                            .setDirection(2)
                            .showAt(SentPictureMessageViewHolder.pictureImage);
                    return true;
                }
            });

            // 转圈
            bindSendStatus(position, SentPictureMessageViewHolder.progressBar, SentPictureMessageViewHolder.msgStatus);
            // Status 1 means sending. The percent label shows from 0%, and a listener on the
            // message updates it. Each callback posts through runOnUiThread and writes to the
            // holder captured here.
            if (message.getSend_status() == 1) {
                SentPictureMessageViewHolder.percentage.setVisibility(View.VISIBLE);
                SentPictureMessageViewHolder.percentage.setText("0%");
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SentPictureMessageViewHolder.progressBar.setVisibility(View.GONE);
                                SentPictureMessageViewHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress) {
                        ChatActivityAdapter.this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Progress is shown as an integer followed by %.
                                SentPictureMessageViewHolder.percentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ChatActivityAdapter.this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On error the spinner and percent hide and the failure icon
                                // shows; the message's stored send status is not changed here.
                                SentPictureMessageViewHolder.progressBar.setVisibility(View.GONE);
                                SentPictureMessageViewHolder.percentage.setVisibility(View.GONE);
                                SentPictureMessageViewHolder.msgStatus.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                // Any other status hides the percent label, so recycled rows do not keep an old
                // value.
                SentPictureMessageViewHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Popup entry that saves the picture at the given URL through saveImage.
     */
    public class SaveItem implements ChatLongClickPopupWindow.Item {
        public final String content;

        public SaveItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            // Menu label (save).
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the enclosing adapter, so the permission check and toasts use
                    // its context.
                    getOuter().saveImage(content);
                }
            };
        }

        final ChatActivityAdapter getOuter() {
            return ChatActivityAdapter.this;
        }
    }

    /**
     * Holder for TYPE_RECEIVED_PICTURE and TYPE_SERVICE_PICTURE rows, both inflated from
     * row_received_picture.
     */
    public static class ReceivePictureHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public ImageView receivePicture;
        public ProgressBar progressBar;
        public TextView percentage;

        public ReceivePictureHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            receiveName = view.findViewById(com.zallalix.forum.R.id.tv_receive_name);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            receivePicture = view.findViewById(com.zallalix.forum.R.id.iv_receive_Picture);
            progressBar = view.findViewById(com.zallalix.forum.R.id.progressBar);
            percentage = view.findViewById(com.zallalix.forum.R.id.percentage);

        }
    }
    /**
     * Image (type 2) sent by the user; value 2 is shared with VIEW_TYPE_2 and RESERVED_TYPE.
     */
    public static final int TYPE_SENT_PICTURE = 2; // 发表图片
    public final List<String> handledIds = new ArrayList<>();
    public String title;
    public LinkListener linkListener;
    public String conversationName;
    /**
     * Fixed at construction: the peer's id, avatar and nickname, plus myAvatar, the user's own
     * avatar at that moment.
     */
    public final String toUid;
    public final String toAvatar;
    public final String myAvatar;
    public final String toNickname;
    public int selectedPosition;
    /**
     * Read by bindReference. A quoted voice whose id has an entry here plays through that
     * listener; otherwise it is downloaded and played in a new MediaPlayer.
     */
    public Map<String, VoicePlayClickListener> pendingDownloads = new HashMap<>();

    /**
     * Zero or more switches taps on received avatars to the service detail page, including rows
     * already bound.
     */
    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Holder for received location rows: name, time, avatar, address text and the tappable area.
     */
    public static class LocationReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public LocationReceiveViewHolder(View view) {
            super(view);
            this.receiveName = (TextView) view.findViewById(R.id.tv_receive_name);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            this.userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            this.locationText = (TextView) view.findViewById(R.id.tv_location);
            this.locationLayout = (RelativeLayout) view.findViewById(R.id.rel_location);
        }
    }

    /**
     * Click handler created per location row, holding that row's coordinates and address.
     */
    public class LocationClickListener implements View.OnClickListener {
        public String address;
        public LatLng location;

        public LocationClickListener(LatLng location, String address) {
            this.location = location;
            this.address = address;
        }

        // Opens the shared location on the map, ignoring rapid repeated clicks.
        @Override
        public void onClick(View view) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Coordinates go to the map as decimal strings, latitude first; the result callback
            // ignores what comes back.
            MapLauncher.startAddressSelection(ChatActivityAdapter.appContext, String.valueOf(location.latitude), String.valueOf(location.longitude), address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {
                }
            });
        }
    }


    /**
     * Shows a read-state label only when the show-call setting is 1, the chat type is 1 and the
     * message was sent successfully (send status 2). Status 1 then shows the delivered label, and
     * any other status, 2 included, shows the ack label. Otherwise both are INVISIBLE and keep
     * their space, unlike bindReadStatus, which uses GONE. A null view is skipped.
     */
    public final void updateStatusViews(TextView ackTextView, TextView deliveredTextView, QfMessage message) {
        if (BaseSettingUtils.getInstance().getInformationIsShowCall() == 1 && message.getChat_type() == 1
                && message.getSend_status() == 2) {
            int status = message.getStatus();
            if (status == 1) {
                if (ackTextView != null) {
                    ackTextView.setVisibility(View.INVISIBLE);
                }
                if (deliveredTextView != null) {
                    deliveredTextView.setVisibility(View.VISIBLE);
                }
            } else {
                if (deliveredTextView != null) {
                    deliveredTextView.setVisibility(View.INVISIBLE);
                }
                if (ackTextView != null) {
                    ackTextView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (ackTextView != null) {
                ackTextView.setVisibility(View.INVISIBLE);
            }
            if (deliveredTextView != null) {
                deliveredTextView.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Overload that only applies bindSendStatus; the position must be the row's own.
     */
    public final void updateProgress(int position, ProgressBar sendingProgress, ImageView msgStatus) {
        bindSendStatus(position, sendingProgress, msgStatus);
    }

    /**
     * Popup entry that copies the current selection, which need not be the whole message.
     */
    public class CopyItem implements ChatLongClickPopupWindow.Item {

        @NonNull
        @Override
        public String getText() {
            return "复制";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyText();
                }
            };
        }
    }

    /**
     * Marks the message as sending (send status 1) and hands it to the sender for its type: 1
     * text, 2 image, 3 voice, 4 video, 5 location. Any other type is only marked sending. The row
     * is then rebound so the spinner shows.
     */
    public final void resendMessage(QfMessage message, int position) {
        // Set before sending, so the rebind below shows the spinner however late the sender
        // reports.
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                ImMessageSender.INSTANCE.sendTextMessage(conversation.getType(), message, sendStatusListener);
                break;
            case 2:
                ImMessageSender.INSTANCE.sendImageMessage(conversation.getType(), message, sendStatusListener);
                break;
            case 3:
                ImMessageSender.INSTANCE.sendVoiceMessage(conversation.getType(), message, sendStatusListener);
                break;
            case 4:
                ImMessageSender.INSTANCE.sendVideoMessage(conversation.getType(), message, sendStatusListener);
                break;
            case 5:
                ImMessageSender.INSTANCE.sendLocationMessage(conversation.getType(), message, sendStatusListener);
                break;

        }
        // Rebinds only this row; the position comes from indexOf at the time of the tap.
        notifyItemChanged(position);
    }


    /**
     * Received location: address text, a tap that opens the map, and quote or delete on
     * long-press.
     */
    public final void bindLocationReceived(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final LocationReceiveViewHolder viewHolder = (LocationReceiveViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        showNickname(message, viewHolder.receiveName);

        QfLocationMessageContent content = (QfLocationMessageContent) message.getContentObject();
        String address = content.getAddress();
        double lng = content.getLng();
        double lat = content.getLat();

        viewHolder.locationText.setText(address);
        // Built latitude first, matching how LocationClickListener reads latitude and longitude.
        LatLng location = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(location, address));

        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                ChatLongClickPopupWindow.with(appContext)
                        .setDirection(1)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .showAt(viewHolder.locationLayout);
                return true;
            }
        });

    }

    /**
     * Attaches a new SelectTextHelper to the text view on each bind. A long-press adds the helper
     * to the shared static list. The helper's popup offers copy, quote, delete and, for sent text,
     * recall, and each selection is kept in searchKeyword for copying. Exceptions while building
     * the helper are swallowed and leave the text without selection support.
     */
    public void bindSelectableText(final QfMessage message, final TextView textView, int position, final boolean isSent) {
        try {
            SelectTextHelper.Builder builder = new SelectTextHelper.Builder(textView);
            builder.cursorColor = ContextCompat.getColor(appContext, R.color.color_ff5964);
            builder.cursorSize = 12.0F;
            builder.selectedColor = ContextCompat.getColor(appContext, R.color.label_unselected);
            builder.selectAll = true;
            builder.scrollShow = false;
            builder.magnifierShow = false;
            builder.selectedAllNoPop = false;
            builder.popDelay = 2;
            // The adapter keeps no reference to the helper until its onLongClick adds it to the
            // shared list.
            new SelectTextHelper(builder).selectListener = new SelectTextHelper.OnSelectListener() {
                @Override
                public void onClick(@Nullable View view, @Nullable String text) {
                    LogUtils.d("====", "onClick--" + selectTextHelpers.size());
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    LogUtils.d("====", "onClickUrl--" + selectTextHelpers.size());
                }

                @Override
                public void onDismiss() {
                    LogUtils.d("====", "onDismiss--" + selectTextHelpers.size());
                }

                @Override
                public void onDismissCustomPop() {
                    LogUtils.d("====", "onDismissCustomPop--" + selectTextHelpers.size());
                }

                @Override
                public void onLongClick(@Nullable View view, SelectTextHelper helper) {
                    LogUtils.d("====", "onLongClick--" + selectTextHelpers.size());
                    // Registered here so dismissSelectTextHelpers can reset it later.
                    selectTextHelpers.add(helper);
                }

                @Override
                public void onReset() {
                    LogUtils.d("====", "onReset--" + selectTextHelpers.size());
                    // Clears the whole shared list, not only this helper.
                    selectTextHelpers.clear();
                }

                @Override
                public void onScrolling() {
                    LogUtils.d("====", "onScrolling--" + selectTextHelpers.size());
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    LogUtils.d("====", "onSelectAllShowCustomPop--" + selectTextHelpers.size());
                }

                @Override
                public void onShowPopupWindow() {
                    // Direction 2 for sent text and 1 for received text; recall is added only for
                    // sent text.
                    ChatLongClickPopupWindow window = ChatLongClickPopupWindow.with(appContext)
                            .setDirection(isSent ? 2 : 1)
                            .addItem(new CopyItem())
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message));
                    if (isSent) {
                        window.addItem(new RecallItem(message));
                    }
                    window.showAt(textView);
                }

                @Override
                public void onTextSelected(@Nullable String text) {
                    // "" + turns a null selection into the text null.
                    searchKeyword = ("" + text);
                }
            };
        } catch (Exception ignored) {
        }
    }

    /**
     * Sent location: the address, a map on tap, and quote, delete and recall on long-press, plus
     * read labels and send state.
     */
    public final void bindLocationSent(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final LocationSendViewHolder viewHolder = (LocationSendViewHolder) holder;
        showTimestamp(viewHolder.time, position);
        loadSelfAvatar(viewHolder.userHead);
        // Uses bindReadStatus, whose labels are GONE when hidden.
        bindReadStatus(viewHolder.ackText, viewHolder.deliveredText, message);


        QfLocationMessageContent content = (QfLocationMessageContent) message.getContentObject();
        String address = content.getAddress();
        double lng = content.getLng();
        double lat = content.getLat();

        viewHolder.locationText.setText(address);
        LatLng location = new LatLng(lat, lng);
        viewHolder.locationLayout.setOnClickListener(new LocationClickListener(location, address));

        viewHolder.locationLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                ChatLongClickPopupWindow.with(appContext)
                        .setDirection(2)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message))
                        .showAt(viewHolder.locationLayout);
                return true;
            }
        });

        // Send state through the updateProgress overload, i.e. bindSendStatus.
        updateProgress(position, viewHolder.sendingProgress, viewHolder.msgStatus);

    }

    // Width starts at 60dp, grows 2dp per unit above 2, and is fixed at 180dp beyond 60.
    public final void adjustLayoutWidth(int second, RelativeLayout relativeLayout) {
        // Expects the layout's params to be RelativeLayout params; the cast throws otherwise.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Both sizes are converted to pixels first, so the growth is a whole number of pixels per
        // unit.
        int startWidth = DensityUtils.dp2px(appContext, 60.0F);
        int addWidth = DensityUtils.dp2px(appContext, 2.0F);
        // Worked values: 2 or less stays at 60dp; 3 gives 60 + 3 × 2 = 66dp; 30 gives 120dp; 60
        // gives 180dp. 61 and above is set straight to 180dp, so the width does not jump after 60.
        if (second > 2) {
            if (second <= 60) {
                startWidth += second * addWidth;
            } else {
                startWidth = DensityUtils.dp2px(appContext, 180.0F);
            }
        }
        // Writes the params back so the layout is measured again.
        params.width = startWidth;
        relativeLayout.setLayoutParams(params);
    }

    public void setLinkListener(LinkListener linkListener) {
        this.linkListener = linkListener;
    }

    /**
     * Mixed service push: the first entry fills the header image and title, and the rest go to the
     * nested list. Every entry is stamped with the message's service_message_id for click
     * tracking. One entry uses the outer title and hides the list, while four entries show the
     * header plus three list items under the inner title.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedViewHolder viewHolder = (MixedViewHolder) holder;
        List<ServicePushMixedEntity> list = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);
        showTimestamp(viewHolder.timestampText, position);
        // The id is stamped on every entry before any click handler reads it.
        int serviceMessageId = message.getIntExt("service_message_id");
        for (ServicePushMixedEntity entity : list) {
            entity.setService_message_id(serviceMessageId);
        }
        // With no entries, only the time label is set.
        if (list.size() > 0) {
            final ServicePushMixedEntity firstEntity = list.get(0);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView topImage = viewHolder.topImage;
            String icon = firstEntity.getIcon();
            ImageOptions.Builder optionsBuilder = ImageOptions.Companion.newBuilder();
            optionsBuilder.errorId = R.color.color_c3c3c3;
            optionsBuilder.errorDrawable = null;
            optionsBuilder.placeholderId = R.color.color_c3c3c3;
            optionsBuilder.placeholderDrawable = null;
            optionsBuilder.centerCrop = true;
            imageLoader.loadUrlWith(topImage, icon, optionsBuilder.build());
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click with the entry id and its message id before opening the
                    // link.
                    BuryPointManager.getInstance().toutiaoClick(firstEntity.getId(), "" + firstEntity.getService_message_id());
                    UrlRouter.openLinkWithLogin(appContext, firstEntity.getDirect(), false);
                }
            });
            if (list.size() == 1) {
                viewHolder.innerTitleText.setVisibility(View.GONE);
                viewHolder.outerTitleText.setVisibility(View.VISIBLE);
                viewHolder.outerTitleText.setText(firstEntity.getTitle());
                viewHolder.outerTitleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(firstEntity.getId(), "" + firstEntity.getService_message_id());
                        UrlRouter.openLinkWithLogin(appContext, firstEntity.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.outerTitleText.setVisibility(View.GONE);
                viewHolder.innerTitleText.setVisibility(View.VISIBLE);
                viewHolder.innerTitleText.setText(firstEntity.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view of the parsed list from index 1 on.
                viewHolder.getMixedItemAdapter().setData(list.subList(1, list.size()));
            }
        }
    }

    public void setAvatarListener(AvatarLongClickListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    /**
     * Received mutual-match card from the encounter extra: three avatars (own, the other person's
     * and the row head), an age when present, a height, and a sentence with the name in bold. The
     * nickname and other avatar default to toNickname and from_avatar and are overridden by
     * from_nickname and from_avatar inside the extra. Tapping follows redirect_url or opens the
     * peer's profile.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterReceiveViewHolder viewHolder = (EncounterReceiveViewHolder) holder;
            String nickname = toNickname;
            showTimestamp(viewHolder.timestamp, position);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String fromAvatar = message.getStringExt("from_avatar");
            String age;
            String height;
            final String redirectUrl;
            if (encounter != null) {
                // getString throws for a missing age, distance or height, which ends the bind in
                // the outer catch.
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    nickname = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    fromAvatar = encounter.getString("from_avatar");
                }
                // redirect_url is optional, and an empty one sends taps to the profile.
                redirectUrl = encounter.has("redirect_url") ? encounter.getString("redirect_url") : "";
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            } else {
                redirectUrl = "";
                age = "";
                height = "";
            }
            AvatarLoader loader = AvatarLoader.INSTANCE;
            // "" + keeps Uri.parse from getting null.
            loader.loadAvatar(viewHolder.myHeader, Uri.parse("" + myAvatar));
            loader.loadAvatar(viewHolder.heHeader, Uri.parse("" + fromAvatar));
            loader.loadAvatar(viewHolder.userHead, Uri.parse("" + toAvatar));
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.this.toUid);
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });
            viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(redirectUrl)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.this.toUid);
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.appContext.startActivity(intent);
                        } else {
                            UrlRouter.openLinkWithLogin(appContext, redirectUrl, false);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            // The literal 0岁 (zero years) counts as no age, as does an empty age; both hide the
            // age and its divider.
            if (!"0岁".equals(age) && !StringUtils.isEmpty(age)) {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            } else {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
            }
            // The sentence is HTML with the nickname in bold, parsed by Html.fromHtml.
            Spanned spanned = Html.fromHtml("你和 <b><font>" + nickname
                    + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesc.setText(spanned);
            viewHolder.height.setText(height);
        } catch (Exception ignored) {
        }
    }

    public void setQuoteListener(QuoteListener quoteListener) {
        this.quoteListener = quoteListener;
    }

    /**
     * Sent mutual-match card: the same parsing without the nickname and avatar overrides. The
     * other person's avatar comes from the to_avatar extra, and the sentence names toNickname.
     */
    public final void bindEncounterSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            EncounterSendViewHolder viewHolder = (EncounterSendViewHolder) holder;
            showTimestamp(viewHolder.timestamp, position);
            bindReadStatus(viewHolder.ackText, viewHolder.deliveredText, message);
            // Send state through the updateProgress overload.
            updateProgress(position, viewHolder.sendingProgress, viewHolder.msgStatus);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String age;
            String height;
            final String redirectUrl;
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
                redirectUrl = encounter.has("redirect_url") ? encounter.getString("redirect_url") : "";
                if (age == null) {
                    age = "";
                }
                if (height == null) {
                    height = "";
                }
            } else {
                redirectUrl = "";
                age = "";
                height = "";
            }
            String toAvatarUrl = message.getStringExt("to_avatar");
            AvatarLoader loader = AvatarLoader.INSTANCE;
            // The row head and the own header both show myAvatar.
            loader.loadAvatar(viewHolder.userHead, Uri.parse("" + myAvatar));
            loader.loadAvatar(viewHolder.myHeader, Uri.parse("" + myAvatar));
            loader.loadAvatar(viewHolder.heHeader, Uri.parse("" + toAvatarUrl));
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    // The row head is the user's own avatar, so its tap opens the user's own
                    // profile.
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });
            viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(redirectUrl)) {
                            Intent intent = new Intent(appContext, PersonHomeActivity.class);
                            // A card tap without a redirect opens the peer's profile, as on the
                            // received card.
                            intent.putExtra("uid", ChatActivityAdapter.this.toUid);
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.appContext.startActivity(intent);
                        } else {
                            UrlRouter.openLinkWithLogin(appContext, redirectUrl, false);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            if (!"0岁".equals(age) && !StringUtils.isEmpty(age)) {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            } else {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
            }
            Spanned spanned = Html.fromHtml("你和 <b><font>" + toNickname
                    + "</font></b> 互相喜欢了对方");
            viewHolder.pairDesc.setText(spanned);
            viewHolder.height.setText(height);
        } catch (Exception ignored) {
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same value as TYPE_SENT_PICTURE.
     */
    public static final int RESERVED_TYPE = 2;

    /**
     * Holder for sensitive-content hints: a title and a description.
     */
    public static class HintView extends BaseView {

        public TextView titleText;
        public TextView contentText;

        public HintView(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_hint_title);
            contentText = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    /**
     * Asks the sticker API whether the URL is already collected before showing the menu. Status 0
     * adds an add-to-stickers entry ahead of quote, save and delete, and any other status leaves
     * it out. A failed call, another return code or missing data shows no menu at all.
     */
    public final void showExpressionMenu(View view, String url, QfMessage message) {
        ApiClient.getInstance().create(SmileDataApi.class).collectStatus(url).enqueue(new ApiCallback<BaseEntity<ExpressionCollectionState>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<ExpressionCollectionState> baseEntity) {
                List<ChatLongClickPopupWindow.Item> items = new ArrayList<>();

                if (baseEntity.getData() != null) {
                    // Status 0 is the only value that offers collecting.
                    if (baseEntity.getData().getStatus() == 0) {
                        // This menu is placed with setPosition(1) rather than setDirection.
                        ChatLongClickPopupWindow.with(ChatActivityAdapter.appContext).setPosition(1)
                                .addItem(new AddEmojiItem(url))
                                .addItem(new QuoteItem(message))
                                .addItem(new SaveItem(url))
                                .addItem(new DeleteItem(message))
                                .showAt(view);
                    } else {
                        ChatLongClickPopupWindow.with(ChatActivityAdapter.appContext).setPosition(1)
                                .addItem(new QuoteItem(message))
                                .addItem(new SaveItem(url))
                                .addItem(new DeleteItem(message))
                                .showAt(view);
                    }
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ExpressionCollectionState>> call, Throwable error, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> baseEntity, int code) {

            }

        });
    }

    /**
     * Popup entry that adds the sticker at the given URL to the user's collection through
     * collectExpression.
     */
    public class AddEmojiItem implements ChatLongClickPopupWindow.Item {
        public final String emojiText;

        public AddEmojiItem(String emojiText) {
            this.emojiText = emojiText;
        }

        @NonNull
        @Override
        public String getText() {
            return "添加到表情";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectExpression(emojiText);
                }
            };
        }
    }

    /**
     * Sent red packet: message text and status from the red_packet extra, a label and tint chosen
     * by status, a tap for details, and delete or recall on long-press.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            final SentPacketHolder holder = (SentPacketHolder) viewHolder;

            bindNameView(holder.timestamp, position);
            // The row head shows the user's own avatar, and its tap opens the user's own profile.
            bindAvatar(holder.userHead);
            bindSendStatus(position, holder.pbSending, holder.msgStatus);

            String msg = "";
            // Stays 0 when the status is absent, which gives the not-yet-claimed look.
            int status = 0;
            try {
                JSONObject obj = null;
                if (message.containsKey("red_packet")) {
                    obj = message.getJsonObjectExt("red_packet");
                }
                if (obj.has("red_packet_msg")) {
                    msg = obj.getString("red_packet_msg");
                }
                if (obj.has("red_packet_status")) {
                    status = obj.getInt("red_packet_status");
                }
                Logger.debug("绑定红包状态 -->" + obj.toString());
            } catch (JSONException e) {
            }
            holder.msg.setText(msg);
            //红包状态：2 已领取，3 已领完，4 已失效，其他为未领取
            switch (status) {
                case 2:
                    holder.status.setText("已领取");
                    // Statuses 2 to 4 share the color_cf3a3f_40 tint; every other status gets
                    // color_cf3a3f.
                    holder.rowSentPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 3:
                    holder.status.setText("红包已领完");
                    holder.rowSentPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 4:
                    holder.status.setText("红包已失效");
                    holder.rowSentPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f_40)));
                    break;
                case 0:
                default:
                    holder.status.setText("查看红包");
                    holder.rowSentPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(R.color.color_cf3a3f)));
                    break;
            }
            holder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the packet details by red_packet_id.
                    openMessage(message);
                }
            });
            holder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Placed with setPosition(2) instead of setDirection; sent packets offer
                    // delete and recall.
                    ChatLongClickPopupWindow.with(appContext).setPosition(2)
                            .addItem(new DeleteItem(message))
                            .addItem(new RecallItem(message))
                            .showAt(holder.rowSentPic);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * One dialog is reused. Each call rebinds both buttons, so confirming resends the message and
     * position from the latest call.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(appContext);
        }
        dialog.showInfo("重发该消息？", "重发", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses before resending, so the rebind that resendMessage triggers happens
                // with the dialog gone.
                resendMessage(message, position);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * When the message has reference_message, that JSON is parsed into a QfMessage. It is shown as
     * the quoted sender's nickname, a full-width colon and a text form with smileys, and a tap
     * reopens the quoted content by type. Without the extra the frame is hidden, which also clears
     * it on recycled rows.
     */
    public final void bindReference(ViewGroup viewGroup, final QfMessage message) {
        if (message.containsKey("reference_message")) {
            String ext = message.getStringExt("reference_message");
            final QfMessage reference = JSON.parseObject(ext, QfMessage.class);
            viewGroup.setVisibility(View.VISIBLE);
            TextView textView = viewGroup.findViewById(R.id.tv_reference);
            String nickname = reference.getStringExt("from_nickname");
            String content = nickname + "：" + MessageTextFormatter.format(reference);
            CharSequence text = SmileUtils.getSmiledText(appContext, content, textView, R.color.color_15bfff);
            textView.setText(text);

            viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 text (or classify or share card), 2 image, 3 voice, 5 location, 4 video;
                    // other types do nothing.
                    switch (reference.getType()) {
                        //文本
                        case 1:
                            // A quoted classify card opens its classify_info_direct link.
                            if (reference.containsKey("classify_info")) {
                                if (reference.containsKey("classify_info")) {
                                    JSONObject fastJsonObjectExt = reference.getJsonObjectExt("classify_info");
                                    if (fastJsonObjectExt != null) {
                                        try {
                                            String content = "";
                                            String cover = "";
                                            String direct = "";
                                            if (fastJsonObjectExt.has("classify_info_content")) {
                                                content = fastJsonObjectExt.getString("classify_info_content");
                                            }
                                            if (fastJsonObjectExt.has("classify_info_image")) {
                                                cover = fastJsonObjectExt.getString("classify_info_image");
                                            }
                                            if (fastJsonObjectExt.has("classify_info_direct")) {
                                                direct = fastJsonObjectExt.getString("classify_info_direct");
                                            }
                                            UrlRouter.openLinkWithLogin(appContext, direct, false);
                                        } catch (JSONException e) {
                                            // A JSON error inside the click handler is rethrown
                                            // unchecked.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (reference.containsKey("shareInfo")) {
                                // shareType is read through the fastjson view of the extra. 5
                                // opens shareDirect, and any other value prefers shareDirect and
                                // falls back to shareURL.
                                com.alibaba.fastjson.JSONObject fastJsonObjectExt = reference.getFastJsonObjectExt("shareInfo");
                                int shareType = (int) fastJsonObjectExt.getInteger("shareType");
                                if (shareType == 5) {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject fastJsonObjectExt1 = reference.getJsonObjectExt("shareInfo");
                                        try {
                                            String shareDirect = "";
                                            if (fastJsonObjectExt1.has("shareDirect")) {
                                                shareDirect = fastJsonObjectExt1.getString("shareDirect");
                                            }

                                            UrlRouter.openLinkWithLogin(appContext, shareDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }

                                } else {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject shareInfo = reference.getJsonObjectExt("shareInfo");
                                        if (shareInfo != null) {
                                            try {
                                                String shareTitle = "";
                                                String shareContent = "";
                                                String shareCover = "";
                                                String shareDirect = "", shareUrl = "";
                                                if (shareInfo.has("shareTitle")) {
                                                    shareTitle = shareInfo.getString("shareTitle");
                                                }
                                                if (shareInfo.has("shareContent")) {
                                                    shareContent = shareInfo.getString("shareContent");
                                                }
                                                if (shareInfo.has("shareImageURL")) {
                                                    shareCover = shareInfo.getString("shareImageURL");
                                                }
                                                if (shareInfo.has("shareDirect")) {
                                                    shareDirect = shareInfo.getString("shareDirect");
                                                }
                                                if (shareInfo.has("shareURL")) {
                                                    shareUrl = shareInfo.getString("shareURL");
                                                }

                                                if (TextUtils.isEmpty(shareContent)) {
                                                }
                                                // The direct link comes first, and the share URL is
                                                // used when it is empty.
                                                UrlRouter.openLinkWithLogin(appContext, TextUtils.isEmpty(shareDirect) ? shareUrl : shareDirect, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }

                            } else {
                                // A plain quoted text opens a dialog with the full text.
                                DisplayTextDialog dialog = new DisplayTextDialog();
                                dialog.text = reference.getContent();
                                dialog.show(ChatActivityAdapter.this.activity.getSupportFragmentManager(), "");
                            }
                            break;
                        //图片
                        case 2:
                            // A one-picture gallery starting at index 0 with the quoted image's
                            // URL.
                            QfImageMessageContent imgMessageContent = (QfImageMessageContent) reference.getContentObject();
                            ArrayList<PhotoPreviewEntity> photoData = new ArrayList<>();
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = imgMessageContent.getUrl();
                            photoData.add(entity);
                            PhotoSeeAndSaveChatActivity.navToActivity(appContext, photoData, 0, true);
                            break;
                        //语音
                        case 3:
                            // A listener already stored for this id plays the voice itself.
                            if (pendingDownloads.containsKey(reference.getId())) {
                                VoicePlayClickListener vpc = pendingDownloads.get(reference.getId());
                                vpc.markPlayNext(true);
                                vpc.playVoice();
                            } else {
                                // Otherwise the voice is downloaded and played once, outside the
                                // adapter's voice players.
                                VoiceDownloader.INSTANCE.download(reference, new DownloadListener() {
                                    @Override
                                    public void onSuccess(@NonNull String path) {
                                        AudioFocusManager.INSTANCE.requestFocus(ActivityStackUtils.getTopActivity());
                                        // Each successful download creates its own MediaPlayer,
                                        // which is released on completion, on a playback error,
                                        // or when preparing it fails.
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                                @Override
                                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                                    mp.release();
                                                    return true;
                                                }
                                            });
                                            mediaPlayer.setDataSource(path);
                                            // prepare() blocks until the local file is ready to
                                            // play; an IOException from it or from setDataSource
                                            // releases the player.
                                            mediaPlayer.prepare();
                                            mediaPlayer.start();
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mediaPlayer.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            mediaPlayer.release();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull String msg) {

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onStart() {

                                    }
                                });
                            }
                            break;
                        //位置
                        case 5:
                            QfLocationMessageContent locationObj = (QfLocationMessageContent) reference.getContentObject();
                            String address = locationObj.getAddress();
                            double lng = locationObj.getLng();
                            double lat = locationObj.getLat();

                            // Coordinates become strings by concatenation, latitude first.
                            MapLauncher.startAddressSelection(appContext, lat + "", lng + "", address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {

                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                            break;
                        //视频
                        case 4:
                            QfVideoMessageContent contentObject = (QfVideoMessageContent) reference.getContentObject();

                            // Starts the video player with the same extras the received video row
                            // uses, built from the quoted video's content.
                            Intent intentVideo = new Intent(ChatActivityAdapter.this.activity, VideoPlayActivity.class);
                            intentVideo.putExtra("video_path", contentObject.getUrl());
                            intentVideo.putExtra("show_long_click_dialog", false);
                            intentVideo.putExtra("cover_url", contentObject.getCover());
                            intentVideo.putExtra("width", contentObject.getWidth());
                            intentVideo.putExtra("height", contentObject.getHeight());
                            intentVideo.putExtra("no_loop", false);
                            activity.startActivity(intentVideo);
                            break;
                    }
                }
            });

        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Ascending by send time. Collections.sort is stable, so equal times keep their current order.
     * Comparing explicitly, rather than subtracting, keeps large time gaps from overflowing an int
     * result.
     */
    public void sortMessages(List<QfMessage> messages) {
        Collections.sort(messages, new Comparator<QfMessage>() {
            @Override
            public int compare(QfMessage o1, QfMessage o2) {
                if (o1.getSend_time() > o2.getSend_time()) {
                    return 1;
                } else if (o1.getSend_time() == o2.getSend_time()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * The avatar loaded is always the current user's own avatar, myAvatar. The "" + prefix turns a null url into
     * the string "null" instead of passing null to Uri.parse.
     */
    public final void bindAvatar(ImageView userHead) {
        AvatarLoader.loadAvatar(userHead, Uri.parse("" + myAvatar));
        // The tap opens the signed-in user's profile.
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(appContext, PersonHomeActivity.class);
                intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                appContext.startActivity(intent);
            }
        });
    }

    /**
     * Collects the sticker by URL; only success shows a toast, and everything else stays silent.
     */
    public final void collectExpression(String emojiId) {
        ApiClient.getInstance().create(SmileDataApi.class).collect(emojiId).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                Toast.makeText(ChatActivityAdapter.appContext, "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<EveryBigSmileExpression>> call, Throwable error, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> baseEntity, int code) {

            }
        });
    }

    /**
     * sensitive_hint holds a JSON string with title and des, parsed with fastjson.
     */
    public final void bindSensitiveHint(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        HintView hintHolder = (HintView) holder;

        String ext = message.getStringExt("sensitive_hint");

        com.alibaba.fastjson.JSONObject obj = JSON.parseObject(ext);
        String title = obj.getString("title");
        String des = obj.getString("des");

        hintHolder.titleText.setText(title);
        hintHolder.contentText.setText(des);

    }

    /**
     * SaveImageUtils checks permission and saves. Errors toast the helper's own message and
     * success a fixed text, both shown long.
     */
    public final void saveImage(String url) {
        SaveImageUtils.checkPermissionAndSave(url, new SaveImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onError(String msg) {
                Toast.makeText(ChatActivityAdapter.appContext, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String msg) {
                Toast.makeText(ChatActivityAdapter.appContext, "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Video (type 4) sent by the user; VIEW_TYPE_8 has the same value.
     */
    public static final int TYPE_SENT_VIDEO = 8; // 发送视频
    /**
     * Same value as TYPE_SENT_FILE; onCreateViewHolder treats 12 as a sent file.
     */
    public static final int TYPE_SENT_VOICE_CALL = 12; // 发表的语音电话
    /**
     * Same value as TYPE_RECEIVED_FILE.
     */
    public static final int TYPE_RECEIVED_VOICE_CALL = 13; // 收到的语音电话
    /**
     * Received say-hi card; MSG_TYPE_RED_PACKET has the same value.
     */
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    /**
     * Group hint row; MSG_TYPE_REFERENCE has the same value.
     */
    public static final int TYPE_GROUP_HINT = 22;
    /**
     * Received gift card; MSG_TYPE_SYSTEM has the same value.
     */
    public static final int TYPE_RECEIVED_GIFT = 23;
    /**
     * Sent share card; TYPE_RICH_TEXT has the same value.
     */
    public static final int TYPE_SENT_CHAT_SHARE = 29;


    /**
     * Inflates the layout for each view type without attaching it to the parent. Received text and
     * service text share one layout, and received and service pictures share another. 21 is the
     * sent say-hi card, written as a literal. An unlisted type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_RECEIVED_TEXT:
            case TYPE_SERVICE_TEXT:
                // attachToRoot false lets RecyclerView add the view itself.
                return new ReceivedReferenceHolder(inflater.inflate(R.layout.row_received_message, viewGroup, false));
            case TYPE_SENT_TEXT:
                return new SentReferenceHolder(inflater.inflate(R.layout.row_sent_message, viewGroup, false));
            case TYPE_SENT_PICTURE:
                return new SentPictureMessageViewHolder(inflater.inflate(R.layout.row_sent_picture, viewGroup, false));
            case TYPE_RECEIVED_PICTURE:
            case TYPE_SERVICE_PICTURE:
                return new ReceivePictureHolder(inflater.inflate(R.layout.row_received_picture, viewGroup, false));
            case TYPE_SENT_LOCATION:
                return new LocationSendViewHolder(inflater.inflate(R.layout.row_sent_location, viewGroup, false));
            case TYPE_RECEIVED_LOCATION:
                return new LocationReceiveViewHolder(inflater.inflate(R.layout.row_received_location, viewGroup, false));
            case TYPE_SENT_VOICE:
                return new SentVoiceViewHolder(inflater.inflate(R.layout.row_sent_voice, viewGroup, false));
            case TYPE_RECEIVED_VOICE:
                return new ItemVoice_ReceivedViewHolder(inflater.inflate(R.layout.row_received_voice, viewGroup, false));
            case TYPE_SENT_VIDEO:
                return new SentVideoViewHolder(inflater.inflate(R.layout.row_sent_video, viewGroup, false));
            case TYPE_RECEIVED_VIDEO:
                return new ReceivedVideoViewHolder(inflater.inflate(R.layout.row_received_video, viewGroup, false));
            case TYPE_SENT_FILE:
                return new SentFileViewHolder(inflater.inflate(R.layout.row_sent_file, viewGroup, false));
            case TYPE_RECEIVED_FILE:
                return new ReceivedFileViewHolder(inflater.inflate(R.layout.row_received_file, viewGroup, false));
            case TYPE_RECEIVED_CMD_PAIR:
                return new EncounterReceiveViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, viewGroup, false));
            case TYPE_SENT_CMD_PAIR:
                return new EncounterSendViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, viewGroup, false));
            case TYPE_RECEIVED_CMD_GREET:
                return new ReceivedPictureViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, viewGroup, false));
            // The sent say-hi type has no named constant; getItemViewType returns the same
            // literal.
            case 21:
                return new SentPictureViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, viewGroup, false));
            case TYPE_GROUP_HINT:
                return new GroupNoticeLeftHolder(inflater.inflate(R.layout.row_group_hint, viewGroup, false));
            case TYPE_RECEIVED_GIFT:
                return new ReceivedGiftHolder(inflater.inflate(R.layout.row_received_gift, viewGroup, false));
            case TYPE_SENT_GIFT:
                return new SentGiftHolder(inflater.inflate(R.layout.row_sent_gift, viewGroup, false));
            case TYPE_RECEIVED_PACKET:
                return new ReceivedPacketHolder(inflater.inflate(R.layout.row_received_packet, viewGroup, false));
            case TYPE_SENT_PACKET:
                return new SentPacketHolder(inflater.inflate(R.layout.row_sent_packet, viewGroup, false));
            case TYPE_RECEIVED_CHAT_SHARE:
                return new ReceivedShareHolder(inflater.inflate(R.layout.row_received_chat_share, viewGroup, false));
            case TYPE_SENT_CHAT_SHARE:
                return new SentShareHolder(inflater.inflate(R.layout.row_sent_chat_share, viewGroup, false));
            case TYPE_RECEIVED_SHARE_USER:
                return new ReceivedPictureHolder(inflater.inflate(R.layout.row_received_chat_share_user, viewGroup, false));
            case TYPE_SENT_SHARE_USER:
                return new SentPictureHolder(inflater.inflate(R.layout.row_sent_chat_share_user, viewGroup, false));
            case TYPE_SENT_CLASSIFY:
                return new SentClassifyViewHolder(inflater.inflate(R.layout.row_send_classify_item, viewGroup, false));
            case TYPE_RECEIVED_CLASSIFY:
                return new ClassifyRecvViewHolder(inflater.inflate(R.layout.row_recv_classify_item, viewGroup, false));
            case TYPE_SERVICE_TEMPLATE:
                return new ServiceTemplateViewHolder(inflater.inflate(R.layout.row_push_template, viewGroup, false));
            case TYPE_SERVICE_MIXED:
                return new MixedViewHolder(inflater.inflate(R.layout.row_mixed_push, viewGroup, false));
            case TYPE_SERVICE_KEYWORD_REPLY:
                return new KeywordReplyViewHolder(inflater.inflate(R.layout.row_keyword_reply, viewGroup, false));
            case TYPE_RECALL:
                return new RecallViewHolder(inflater.inflate(R.layout.row_recall, viewGroup, false));
            case TYPE_MEET_TIPS:
                return new MeetTipsView(inflater.inflate(R.layout.row_meet_tips, viewGroup, false));
            case TYPE_SENSITIVE_HINT:
                return new HintView(inflater.inflate(R.layout.row_sensitive_hint, viewGroup, false));
            default:
                // Null for any view type not listed above.
                return null;
        }
    }


    /**
     * Holder for recalled messages: the time and the notice text.
     */
    public class RecallViewHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }
    }

    /**
     * Holder for the tip row; onBindViewHolder sets its fixed text.
     */
    public static class MeetTipsView extends BaseView {
        public TextView tipsText;

        public MeetTipsView(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips1);
        }
    }

    /**
     * Received share card from shareInfo: title, content (a fixed prompt when empty), image (the
     * app icon when empty) and a tap that prefers shareDirect over shareURL. Long-press offers
     * quote and delete.
     */
    public final void bindReceivedShare(RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        try {
            final ReceivedShareHolder holder = (ReceivedShareHolder) viewHolder;
            showTimestamp(holder.timestamp, position);
            bindAvatar(message, holder.userHead);
            showNickname(message, holder.receiveName);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
                    if (shareInfo != null) {
                        String title = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                        String content = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                        String imageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                        final String direct = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                        final String url = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";
                        // Empty content shows a fixed prompt text instead.
                        String shownContent = TextUtils.isEmpty(content) ? "点击查看详情" : content;
                        holder.shareTitle.setText(title);
                        holder.shareContent.setText(shownContent);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
                            builder.placeholderId = R.color.color_c3c3c3;
                            builder.placeholderDrawable = null;
                            builder.errorId = R.color.color_c3c3c3;
                            builder.errorDrawable = null;
                            ImageLoader.INSTANCE.loadUrl(holder.smvImage, imageUrl, builder.build());
                        } else {
                            ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
                            builder.placeholderId = R.color.color_c3c3c3;
                            builder.placeholderDrawable = null;
                            builder.errorId = R.color.color_c3c3c3;
                            builder.errorDrawable = null;
                            // An empty image URL falls back to the launcher icon.
                            ImageLoader.INSTANCE.loadResource(holder.smvImage, R.mipmap.ic_launcher, builder.build());
                        }
                        holder.rowRecPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // the direct link wins over the plain share URL
                                UrlRouter.openLinkWithLogin(appContext, !TextUtils.isEmpty(direct) ? direct : url, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
            }
            holder.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(1).addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message)).showAt(holder.rowRecPic);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sent share card: the same parsing as the received one, plus read labels through
     * updateStatusViews, send state, a tap on the user's own avatar and a recall entry.
     */
    public final void bindSentShare(RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        try {
            final SentShareHolder holder = (SentShareHolder) viewHolder;
            showTimestamp(holder.timestamp, position);
            loadSelfAvatar(holder.userHead);
            // Uses updateStatusViews, whose hidden labels stay INVISIBLE.
            updateStatusViews(holder.ack, holder.delivered, message);
            bindSendStatus(position, holder.pbSending, holder.msgStatus);
            try {
                JSONObject shareInfo;
                if (message.containsKey("shareInfo")) {
                    shareInfo = message.getJsonObjectExt("shareInfo");
                } else {
                    shareInfo = null;
                }
                if (shareInfo != null) {
                    String title = shareInfo.has("shareTitle") ? shareInfo.getString("shareTitle") : "";
                    String content = shareInfo.has("shareContent") ? shareInfo.getString("shareContent") : "";
                    String imageUrl = shareInfo.has("shareImageURL") ? shareInfo.getString("shareImageURL") : "";
                    final String direct = shareInfo.has("shareDirect") ? shareInfo.getString("shareDirect") : "";
                    final String url = shareInfo.has("shareURL") ? shareInfo.getString("shareURL") : "";
                    String shownContent = TextUtils.isEmpty(content) ? "点击查看详情" : content;
                    holder.shareTitle.setText(title);
                    holder.shareContent.setText(shownContent);
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
                        builder.errorId = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        builder.placeholderId = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadUrl(holder.smvImage, imageUrl, builder.build());
                    } else {
                        ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
                        builder.errorId = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        builder.placeholderId = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadResource(holder.smvImage, R.mipmap.ic_launcher, builder.build());
                    }
                    holder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // the direct link wins over the plain share URL
                            UrlRouter.openLinkWithLogin(appContext, !TextUtils.isEmpty(direct) ? direct : url, false);
                        }
                    });
                }
            } catch (JSONException e) {
            }
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    appContext.startActivity(intent);
                }
            });
            holder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(appContext).setDirection(2).addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message)).addItem(new RecallItem(message)).showAt(holder.rowSentPic);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches by holder class, not by view type. Most received kinds call markRead after
     * binding. Received voice and video, recalls, group notices, templates, mixed pushes, keyword
     * replies and hints do not. The meet-tips row gets its text first and matches none of the
     * later branches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The position must be valid in messages; a list changed without a notify can throw here.
        QfMessage message = messages.get(position);

        if (viewHolder instanceof MeetTipsView) {
            MeetTipsView view = (MeetTipsView) viewHolder;
            // Three HTML spans in grey, red and grey; the red middle part is the highlighted
            // warning.
            Spanned sp = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font>" + "<font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            view.tipsText.setText(sp);
        }

        if (viewHolder instanceof SentReferenceHolder) {
            bindTextMessage(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedReferenceHolder) {
            // Received text and service text both go through bindRichText.
            bindRichText(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof SentPictureMessageViewHolder) {
            bindSentPicture(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivePictureHolder) {
            bindReceivedPicture(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof SentVoiceViewHolder) {
            bindVoiceSent(viewHolder, position, message);
        } else if (viewHolder instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(viewHolder, position, message);
        } else if (viewHolder instanceof SentVideoViewHolder) {
            bindSentVideo(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedVideoViewHolder) {
            bindVideoMessage(viewHolder, position, message);
        } else if (viewHolder instanceof LocationSendViewHolder) {
            bindLocationSent(viewHolder, position, message);
        }else if (viewHolder instanceof LocationReceiveViewHolder) {
            bindLocationReceived(viewHolder, position, message);
            markRead(message);
        }else if (viewHolder instanceof RecallViewHolder) {
            bindRecall(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedPacketHolder) {
            bindReceivedPacket(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof SentPacketHolder) {
            bindRedPacket(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedPictureViewHolder) {
            bindSayHi(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof SentPictureViewHolder) {
            bindSentGreet(viewHolder, position, message);
        } else if (viewHolder instanceof EncounterReceiveViewHolder) {
            bindEncounterReceived(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof EncounterSendViewHolder) {
            bindEncounterSent(viewHolder, position, message);
        } else if (viewHolder instanceof GroupNoticeLeftHolder) {
            bindGroupNotice(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedGiftHolder) {
            bindReceivedGift(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof SentGiftHolder) {
            bindSentGift(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedShareHolder) {
            bindReceivedShare(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof SentShareHolder) {
            bindSentShare(viewHolder, position, message);
        } else if (viewHolder instanceof ReceivedPictureHolder) {
            bindShareCardLeft(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof SentPictureHolder) {
            // SentPictureHolder serves TYPE_SENT_SHARE_USER, the sent user card.
            bindShareCardRight(viewHolder, position, message);
        } else if (viewHolder instanceof ClassifyRecvViewHolder) {
            bindReceivedClassify(viewHolder, position, message);
            markRead(message);
        } else if (viewHolder instanceof SentClassifyViewHolder) {
            bindSentClassify(viewHolder, position, message);
        } else if (viewHolder instanceof ServiceTemplateViewHolder) {
            bindServiceTemplate(viewHolder, position, message);
        } else if (viewHolder instanceof MixedViewHolder) {
            bindServicePush(viewHolder, position, message);
        } else if (viewHolder instanceof KeywordReplyViewHolder) {
            bindKeywordReply(viewHolder, position, message);
        } else if (viewHolder instanceof HintView) {
            bindSensitiveHint(viewHolder, position, message);
        }
    }

    /**
     * Received user card from shareInfo: the title as name, the image as avatar (the app icon when
     * empty), a label chosen by is_user, and a tap to shareDirect. Long-press offers quote and
     * delete.
     */
    public final void bindShareCardLeft(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ReceivedPictureHolder viewHolder = (ReceivedPictureHolder) holder;

            bindNameView(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.userHead);
            showNickname(message, viewHolder.receiveName);

            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");
                    if (jsonObject!=null){
                        String shareTitle = "";
                        if (jsonObject.has("shareTitle")) {
                            shareTitle = jsonObject.getString("shareTitle");
                        }
                        String shareImageURL = "";
                        if (jsonObject.has("shareImageURL")) {
                            shareImageURL = jsonObject.getString("shareImageURL");
                        }
                        int is_user = 1;
                        if (jsonObject.has("is_user")) {
                            is_user = jsonObject.getInt("is_user");
                            // is_user 1 or absent gives 个人名片 (personal card); any other value
                            // gives 企业名片 (business card).
                            if (is_user != 1) {
                                viewHolder.tev_msg.setText("企业名片");
                            } else {
                                viewHolder.tev_msg.setText("个人名片");
                            }
                        } else {
                            viewHolder.tev_msg.setText("个人名片");
                        }
                        String shareDirect = "";
                        if (jsonObject.has("shareDirect")) {
                            shareDirect = jsonObject.getString("shareDirect");
                        }

                        viewHolder.userName.setText(shareTitle);
                        if (!TextUtils.isEmpty(shareImageURL)) {
                            // Center-crop options, so the avatar fills its square.
                            ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
                            options.placeholderId = R.color.color_c3c3c3;
                            options.placeholderDrawable = null;
                            options.errorId = R.color.color_c3c3c3;
                            options.errorDrawable = null;
                            ImageLoader.INSTANCE.loadUrlWith(viewHolder.smvAvatar,shareImageURL,options.build());
                        } else {
                            ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
                            options.placeholderId = R.color.color_c3c3c3;
                            options.placeholderDrawable = null;
                            options.errorId = R.color.color_c3c3c3;
                            options.errorDrawable = null;
                            ImageLoader.INSTANCE.loadResourceWith(viewHolder.smvAvatar,R.mipmap.ic_launcher,options.build());
                        }

                        final String direct = shareDirect;
                        viewHolder.rowRecPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlRouter.openLinkWithLogin(appContext, direct, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
            }
            viewHolder.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 显示聊天弹层菜单
                    ChatLongClickPopupWindow.create(appContext).setDirection(1).addItem(new QuoteItem(message)).addItem(new DeleteItem(message)).showAt(viewHolder.rowRecPic);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sent user card: the same fields as the received one, with the user's own avatar, send state
     * and recall in the menu.
     */
    public final void bindShareCardRight(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            SentPictureHolder viewHolder = (SentPictureHolder) holder;

            bindNameView(viewHolder.timestamp, position);
            loadSelfAvatar(viewHolder.userHead);
            bindSendStatus(position, viewHolder.pbSending, viewHolder.msgStatus);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject jsonObject = message.getJsonObjectExt("shareInfo");

                    String shareTitle = "";
                    if (jsonObject.has("shareTitle")) {
                        shareTitle = jsonObject.getString("shareTitle");
                    }
                    String shareImageURL = "";
                    if (jsonObject.has("shareImageURL")) {
                        shareImageURL = jsonObject.getString("shareImageURL");
                    }
                    int is_user = 1;
                    if (jsonObject.has("is_user")) {
                        is_user = jsonObject.getInt("is_user");
                        if (is_user != 1) {
                            viewHolder.tvMsg.setText("企业名片");
                        } else {
                            viewHolder.tvMsg.setText("个人名片");
                        }
                    } else {
                        viewHolder.tvMsg.setText("个人名片");
                    }
                    String shareDirect = "";
                    if (jsonObject.has("shareDirect")) {
                        shareDirect = jsonObject.getString("shareDirect");
                    }

                    viewHolder.userName.setText(shareTitle);
                    if (!TextUtils.isEmpty(shareImageURL)) {
                        ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
                        options.errorId = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderId = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadUrlWith(viewHolder.smvAvatar,shareImageURL,options.build());
                    } else {
                        ImageOptions.Builder options = ImageOptions.Companion.centerCropBuilder();
                        options.errorId = R.color.color_c3c3c3;
                        options.errorDrawable = null;
                        options.placeholderId = R.color.color_c3c3c3;
                        options.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadResourceWith(viewHolder.smvAvatar,R.mipmap.ic_launcher,options.build());
                    }
                    final String direct = shareDirect;
                    viewHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.openLinkWithLogin(appContext, direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
            }
            viewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 显示聊天弹层菜单
                    ChatLongClickPopupWindow.create(appContext).setDirection(2).addItem(new QuoteItem(message)).addItem(new DeleteItem(message)).addItem(new RecallItem(message)).showAt(viewHolder.rowSentPic);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 展示服务号推送模板消息数据
     */
    public final void bindServiceTemplate(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Service template message (showType 101): title, date, an optional settings list and
        // optional content. When a URL is present, a detail entry shows and the whole row opens
        // the URL.
        ServiceTemplateViewHolder viewHolder = (ServiceTemplateViewHolder) holder;
        bindNameView(viewHolder.tvTimestamp, position);
        // showData is parsed with fastjson into the template entity.
        final ServicePushTemplateEntity template = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        viewHolder.tvTitle.setText(template.getTitle());
        viewHolder.tvDate.setText(template.getDate());
        // A null or empty settings list hides the nested list.
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            viewHolder.settingsList.setVisibility(View.VISIBLE);
            viewHolder.getTemplateItemAdapter().setData(template.getSetting());
        } else {
            viewHolder.settingsList.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(template.getContent())) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(template.getContent());
            // The content's top margin is 0 when the list above is hidden and the template
            // dimension otherwise, so the gap only appears between list and content.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.tvContent.getLayoutParams();
            if (viewHolder.settingsList.getVisibility() == View.GONE) {
                params.topMargin = 0;
            } else {
                params.topMargin = (int) ResUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }
        // A URL shows the divider and detail entry and makes the whole row clickable.
        if (!TextUtils.isEmpty(template.getUrl())) {
            viewHolder.detailDivider.setVisibility(View.VISIBLE);
            viewHolder.detailEntry.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.openLinkWithLogin(appContext, template.getUrl(),false);
                }
            });
        } else {
            viewHolder.detailDivider.setVisibility(View.GONE);
            viewHolder.detailEntry.setVisibility(View.GONE);
        }
    }

    /**
     * Received text and service text. The content comes from the text body for view type 0 and
     * from showData otherwise. Messages this app version cannot display show the limitedStr extra
     * or a default sentence. Each entry of the redirct array is then passed to
     * DigitsUtils.addRedirectLink, the text becomes selectable, and any quoted message is shown.
     */
    public final void bindRichText(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ReceivedReferenceHolder viewHolder = (ReceivedReferenceHolder) holder;

            bindNameView(viewHolder.timestamp, position);
            bindAvatar(message, viewHolder.userHead);
            showNickname(message, viewHolder.receiveName);

            SpannableStringBuilder span = new SpannableStringBuilder();

            String content = "";
            // 0 is TYPE_RECEIVED_TEXT; a content object that is not text leaves the text empty.
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                content = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class).getContent();
            }

            // A version-limited message ignores its content entirely.
            if (CommonUtils.isVersionLimited(message)){
                String stringExt = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(stringExt)){
                    // Default sentence when limitedStr is empty.
                    stringExt = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, stringExt);
            }else {
                span = SmileUtils.getSmiledText(appContext, content, viewHolder.chatContent, R.color.color_15bfff);
            }

            JSONArray redirectString = null;
            try {
                // The key is spelled redirct; a missing or malformed array leaves the text without
                // redirect links.
                redirectString = message.getJsonArrayExt("redirct");
            } catch (Exception e) {

            }

            try {
                if (redirectString != null) {
                    List<ChatAdminDirectEntity> keywordsList = JSON.parseArray(redirectString.toString(), ChatAdminDirectEntity.class);
                    int len = keywordsList.size();
                    for (int i = 0; i < len; i++) {
                        DigitsUtils.addRedirectLink(appContext, viewHolder.chatContent, span, keywordsList.get(i).getRedirect_name(), keywordsList.get(i).getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
            }
            // The SPANNABLE buffer type keeps the text stored as a Spannable, so its spans can
            // still change.
            viewHolder.chatContent.setText(span, TextView.BufferType.SPANNABLE);
            bindSelectableText(message, viewHolder.chatContent, position, false);
            // The quote frame is bound last and hidden when there is no quote.
            bindReference(viewHolder.referenceFrame, message);
        } catch (Exception e) {
        }

    }

    /**
     * Sent text. When the whole text matches one of the chat_file, chat_map, chat_picture,
     * chat_voice or chat_video string resources, used as regular expressions, the match is
     * replaced with replace_chat_error. Otherwise it shows version-limited text or the content
     * with smileys. The result is made selectable with a recall entry.
     */
    public final void bindTextMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            SentReferenceHolder viewHolder = (SentReferenceHolder) holder;

            bindNameView(viewHolder.time, position);
            loadSelfAvatar(viewHolder.headImage);
            updateStatusViews(viewHolder.ack, viewHolder.delivered, message);
            bindSendStatus(position, viewHolder.pbSending, viewHolder.sendFailImage);
            bindReference(viewHolder.referenceFrame, message);

            SpannableStringBuilder span;
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
            // matches needs the whole text to match the resource as a pattern, while replace swaps
            // its literal occurrences.
            if (content.matches(appContext.getResources().getString(R.string.chat_file))) {
                String replaceContent = content.replace(appContext.getResources().getString(R.string.chat_file), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, replaceContent);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_map))) {
                String replaceContent = content.replace(appContext.getResources().getString(R.string.chat_map), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, replaceContent);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_picture))) {
                String replaceContent = content.replace(appContext.getResources().getString(R.string.chat_picture), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, replaceContent);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_voice))) {
                String replaceContent = content.replace(appContext.getResources().getString(R.string.chat_voice), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, replaceContent);
            } else if (content.matches(appContext.getResources().getString(R.string.chat_video))) {
                String replaceContent = content.replace(appContext.getResources().getString(R.string.chat_video), appContext.getResources().getString(R.string.replace_chat_error));
                span = SmileUtils.getSmiledText(appContext, replaceContent);
            } else {
                if (CommonUtils.isVersionLimited(message)) {
                    String stringExt = message.getStringExt("limitedStr");
                    if (TextUtils.isEmpty(stringExt)) {
                        stringExt = "暂不支持此类型消息";
                    }
                    span = SmileUtils.getSmiledText(appContext, stringExt);
                } else {
                    // Sent bubbles pass color_b0edff to SmileUtils, where received ones pass
                    // color_15bfff.
                    span = SmileUtils.getSmiledText(appContext, content, viewHolder.chatContent, R.color.color_b0edff);
                }
            }
            viewHolder.chatContent.setText(span, TextView.BufferType.SPANNABLE);
            bindSelectableText(message, viewHolder.chatContent, position, true);
        } catch (Exception e) {
        }

    }

    /**
     * Sets only the time label by the five-minute rule; no name is bound.
     */
    public final void bindNameView(TextView viewHolder, int position) {
        showTimestamp(viewHolder, position);
    }


    /**
     * For chat type 1 with a known peer avatar, loads that avatar; otherwise loads the sender's
     * from_avatar. A tap opens the sender's profile by from_uid, or the service detail page when
     * serviceId is 0 or more. A long-press outside chat type 1 reports the sender's uid and
     * nickname to avatarListener, and the event is always consumed.
     */
    public final void bindAvatar(final QfMessage message, ImageView viewHolder) {
        String from_avatar = message.getStringExt("from_avatar");
        if (!TextUtils.isEmpty(avatarUrl) && message.getChat_type() == 1) {
            AvatarLoader.loadAvatar(viewHolder, Uri.parse("" + avatarUrl));
        }else {
            AvatarLoader.loadAvatar(viewHolder, Uri.parse("" + from_avatar));
        }
        viewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // serviceId is read at click time, so setServiceId affects rows already bound.
                if (serviceId < 0){
                    Intent intent = new Intent(appContext, PersonHomeActivity.class);
                    intent.putExtra("uid", message.getStringExt("from_uid"));
                    appContext.startActivity(intent);
                }else {
                    //跳转服务号详情页
                    Intent intent = new Intent(appContext, ServiceDetailActivity.class);
                    intent.putExtra("service_id", serviceId);
                    appContext.startActivity(intent);
                }
            }
        });
        viewHolder.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (message.getChat_type() != 1){
                    String from_nickname = message.getStringExt("from_nickname");
                    String from_uid = message.getStringExt("from_uid");
                    if (avatarListener != null) {
                        avatarListener.onAvatarLongClick(from_uid,from_nickname);
                    }
                }
                // Returns true even when nothing is reported, so a long-press never falls through
                // to the tap.
                return true;
            }
        });
    }

    /**
     * Received video: length and size when positive, and the rounded cover in place of the content
     * image. A tap opens the player and marks the message read, and a long-press offers save,
     * quote or delete.
     */
    public final void bindVideoMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;
        bindNameView(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        showNickname(message, viewHolder.receiveName);
        viewHolder.coverImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 显示聊天弹层菜单
                ChatLongClickPopupWindow.create(appContext)
                        .setDirection(1)
                        .addItem(new SaveVideoItem(message))
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .showAt(viewHolder.contentImage);
                return true;
            }
        });
        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();

        content.getLocal_path();
        content.getLocal_cover();
        final String url = content.getUrl();
        final String cover = content.getCover();
        float length = content.getLength();
        long size = content.getSize();

        // Length is cast to int before it is formatted as a clock.
        if (length > 0) {
            viewHolder.lengthText.setText("" + DateUtils.formatMinutesAsClock((int) length));
        }
        if (size > 0) {
            viewHolder.sizeText.setText(FileSizeFormatter.formatByteSize(size));
        }

        // The content image is hidden and the cover shown.
        viewHolder.contentImage.setVisibility(View.GONE);
        viewHolder.coverImage.setVisibility(View.VISIBLE);

        Uri uri = Uri.parse(cover);
        ImageOptions.Builder options = ImageOptions.Companion.builder().placeholderDrawable(placeholderDrawable);
        // The placeholder doubles as the error image, with errorId 0.
        options.errorDrawable = placeholderDrawable;
        options.errorId = 0;
        ImageLoader.INSTANCE.loadUriWith(viewHolder.coverImage,uri,options.roundCornerDp(3).build());
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChatActivityAdapter.this.activity, VideoPlayActivity.class);
                intent.putExtra("video_path", url);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", cover);
                intent.putExtra("width",content.getWidth());
                intent.putExtra("height",content.getHeight());
                intent.putExtra("no_loop", false);
                // Reading is reported only when the video is opened, not when the row is bound.
                markRead(message);
                activity.startActivity(intent);
            }
        });

    }


    /**
     * Popup entry that saves the message's video under a name built from the current time.
     */
    public class SaveVideoItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public SaveVideoItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "保存";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = ((QfVideoMessageContent)message.getContentObject()).getUrl();
                    // Millisecond clock, so each save uses a new name such as qf_im_video_
                    // followed by the milliseconds.
                    String now = Long.toString(System.currentTimeMillis());
                    String videoName = "qf_im_video_" + now;
                    saveVideo(url, videoName);
                }
            };
        }
    }

    // 发送图片消息的ViewHolder
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;                 // 发送时间戳
        public ImageView userHead;                 // 用户头像
        public ImageView sentPicture;              // 发送的图片
        public TextView content;                   // 发送的文字内容
        public VariableStateButton viewButton;     // 查看按钮
        public ProgressBar progressBar;            // 发送进度条
        public TextView percentage;                // 进度百分比
        public ImageView msgStatus;                // 消息状态图标
        public TextView ackText;                   // 已读回执
        public TextView deliveredText;             // 送达回执
        public RelativeLayout picRow;              // 图片行容器

        /**
         * Created for type 21; bindSentGreet fills the picture and text.
         */
        public SentPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            sentPicture = itemView.findViewById(R.id.iv_send_Picture);
            content = itemView.findViewById(R.id.tv_content);
            viewButton = itemView.findViewById(R.id.bt_view);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            picRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    // 接收图片消息的ViewHolder
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;                 // 时间戳
        public ImageView userHead;                 // 用户头像
        public ImageView receivedPicture;          // 接收到的图片
        public TextView content;                   // 文字内容
        public VariableStateButton viewButton;     // 查看按钮
        public ProgressBar progressBar;            // 加载进度条
        public TextView percentage;                // 进度百分比
        public TextView name;                      // 用户名
        public RelativeLayout picRow;              // 图片行容器

        /**
         * Created for the received say-hi type (20); bindSayHi fills it.
         */
        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receivedPicture = itemView.findViewById(R.id.iv_receive_Picture);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            viewButton = itemView.findViewById(R.id.bt_view);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            picRow = itemView.findViewById(R.id.row_recv_pic);
        }
    }

    // 配对发送消息的ViewHolder
    public class EncounterSendViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;         // 时间戳
        public ImageView userHead;         // 用户头像
        public ImageView myHeader;         // 自己的头像
        public ImageView heHeader;         // 对方的头像
        public TextView age;               // 年龄
        public TextView height;            // 身高
        public TextView pairDesc;          // 配对描述
        public ImageView msgStatus;        // 消息状态图标
        public TextView ackText;           // 已读回执
        public TextView deliveredText;     // 送达回执
        public ProgressBar sendingProgress; // 发送进度条
        public View divider;               // 分割线
        public RelativeLayout picRow;      // 图片行容器

        /**
         * Created for TYPE_SENT_CMD_PAIR; bindEncounterSent fills it.
         */
        public EncounterSendViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            age = itemView.findViewById(R.id.tv_age);
            height = itemView.findViewById(R.id.tv_height);
            pairDesc = itemView.findViewById(R.id.tv_pair_des);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            divider = itemView.findViewById(R.id.line1);
            picRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    // 配对接收消息的ViewHolder
    public class EncounterReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;         // 时间戳
        public ImageView userHead;         // 用户头像
        public ImageView myHeader;         // 自己的头像
        public ImageView heHeader;         // 对方的头像
        public TextView age;               // 年龄
        public TextView height;            // 身高
        public TextView pairDesc;          // 配对描述
        public View divider;               // 分割线
        public RelativeLayout picRow;      // 图片行容器

        /**
         * Created for TYPE_RECEIVED_CMD_PAIR; it has no send-state views.
         */
        public EncounterReceiveViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            myHeader = itemView.findViewById(R.id.smv_my_header);
            heHeader = itemView.findViewById(R.id.smv_he_header);
            age = itemView.findViewById(R.id.tv_age);
            divider = itemView.findViewById(R.id.line1);
            height = itemView.findViewById(R.id.tv_height);
            pairDesc = itemView.findViewById(R.id.tv_pair_des);
            picRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    // 位置发送消息的ViewHolder
    public static class LocationSendViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView userHead;
        public TextView locationText;
        public ImageView msgStatus;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public RelativeLayout locationLayout;

        /**
         * row_sent_location uses tv_time and sdv_head for time and avatar, unlike the timestamp
         * and iv_userhead ids of the received rows.
         */
        public LocationSendViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            userHead = itemView.findViewById(R.id.sdv_head);
            locationText = itemView.findViewById(R.id.tv_location);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    // 语音发送消息的ViewHolder
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView msgStatus;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        /**
         * Created for TYPE_SENT_VOICE; voiceLayout receives the play listener.
         */
        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_time);
            userHead = itemView.findViewById(R.id.sdv_head);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            lengthText = itemView.findViewById(R.id.tv_length);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    // 语音接收消息的ViewHolder
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public RelativeLayout voiceLayout;
        public ImageView voiceIcon;
        public TextView lengthText;
        public ImageView unreadVoice;
        public ProgressBar sendingProgress;

        /**
         * Created for TYPE_RECEIVED_VOICE; unreadVoice is the dot shown until the voice is
         * listened to.
         */
        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            voiceLayout = itemView.findViewById(R.id.ll_voice);
            voiceIcon = itemView.findViewById(R.id.iv_voice);
            lengthText = itemView.findViewById(R.id.tv_length);
            unreadVoice = itemView.findViewById(R.id.iv_unread_voice);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    // 视频发送消息的ViewHolder
    public static class SentVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ProgressBar sendingProgress;
        public TextView percentage;
        public ImageView msgStatus;
        public TextView ackText;
        public TextView deliveredText;
        public ImageView coverImage;

        /**
         * Created for TYPE_SENT_VIDEO; coverImage is the tappable cover.
         */
        public SentVideoViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_time);
            userHead = itemView.findViewById(R.id.sdv_head);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            sendingProgress = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            coverImage = itemView.findViewById(R.id.sdv_cover);
        }
    }

    // 视频接收消息的ViewHolder
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView contentImage;
        public TextView sizeText;
        public TextView lengthText;
        public ImageView statusButton;
        public ImageView coverImage;

        /**
         * Created for TYPE_RECEIVED_VIDEO; bindVideoMessage hides contentImage and shows
         * coverImage.
         */
        public ReceivedVideoViewHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            contentImage = itemView.findViewById(R.id.chatting_content_iv);
            sizeText = itemView.findViewById(R.id.chatting_size_iv);
            lengthText = itemView.findViewById(R.id.chatting_length_iv);
            statusButton = itemView.findViewById(R.id.chatting_status_btn);
            coverImage = itemView.findViewById(R.id.sdv_cover);
        }
    }

    // 文件发送消息的ViewHolder
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ImageView msgStatus;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView percentage;
        public LinearLayout gifContainer;
        public ImageView gifImage;

        /**
         * Created for view type 12.
         */
        public SentFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            percentage = itemView.findViewById(R.id.percentage);
            gifContainer = itemView.findViewById(R.id.fl_gif);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }

    // 文件接收消息的ViewHolder
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView receiveName;
        public ImageView userHead;
        public LinearLayout fileContainer;
        public TextView fileName;
        public TextView fileSize;
        public TextView fileState;
        public ProgressBar sendingProgress;
        public ImageView gifImage;

        /**
         * Created for view type 13.
         */
        public ReceivedFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            fileContainer = itemView.findViewById(R.id.ll_file_container);
            fileName = itemView.findViewById(R.id.tv_file_name);
            fileSize = itemView.findViewById(R.id.tv_file_size);
            fileState = itemView.findViewById(R.id.tv_file_state);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            gifImage = itemView.findViewById(R.id.sdv_gif);
        }
    }

    // 分类发送消息的ViewHolder
    public static class SentClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public LinearLayout sentClassifyRow;
        public ImageView classifyImage;
        public TextView content;
        public ImageView msgStatus;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;

        /**
         * Created for TYPE_SENT_CLASSIFY; sentClassifyRow takes the tap and the long-press.
         */
        public SentClassifyViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            sentClassifyRow = itemView.findViewById(R.id.row_sent_classify);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
        }
    }

    // 发送文字消息的ViewHolder
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView msgStatus;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView picture;
        public TextView content;
        public Button sendButton;

        /**
         * Looks up the views of a sent text layout with a picture and a send button.
         */
        public SentTextViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            picture = itemView.findViewById(R.id.imageView);
            content = itemView.findViewById(R.id.tv_content);
            sendButton = itemView.findViewById(R.id.btn_send);
        }
    }

    // 发送图片消息的ViewHolder（另一种布局）
    public static class SentPictureMessageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout messageLayout;
        public TextView time;
        public ImageView userHead;
        public LinearLayout pictureLayout;
        public ImageView pictureImage;
        public ProgressBar progressBar;
        public TextView percentage;
        public ImageView msgStatus;
        public TextView ackText;
        public TextView deliveredText;

        /**
         * Created for TYPE_SENT_PICTURE. During binding pictureLayout is right-aligned and
         * pictureImage is resized to the computed bubble.
         */
        public SentPictureMessageViewHolder(View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.ll_sent_message);
            time = itemView.findViewById(R.id.tv_time);
            userHead = itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            pictureImage = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
        }
    }

    /**
     * Holder over the time, avatar, text, status icon and ack label of a sent text layout.
     */
    public static class SentTextHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView chatContent;
        public ImageView msgStatus;
        public TextView ack;

        public SentTextHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            chatContent = view.findViewById(com.zallalix.forum.R.id.tv_chatcontent);
            msgStatus = view.findViewById(com.zallalix.forum.R.id.msg_status);
            ack = view.findViewById(com.zallalix.forum.R.id.tv_ack);

        }

    }

    /**
     * Holder over the time, avatar and text of a received text layout.
     */
    public static class ReceivedTextHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView chatContent;

        public ReceivedTextHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            chatContent = view.findViewById(com.zallalix.forum.R.id.tv_chatcontent);

        }
    }

    /**
     * Same views as GroupNoticeLeftHolder: the time and the notice text.
     */
    public static class GroupNoticeHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            groupNotice = view.findViewById(com.zallalix.forum.R.id.tv_group_notice);
        }
    }

    /**
     * Same lookups as SentTextHolder.
     */
    public static class SentTextWithStatusHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView chatContent;
        public ImageView msgStatus;
        public TextView ack;

        public SentTextWithStatusHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            chatContent = view.findViewById(com.zallalix.forum.R.id.tv_chatcontent);
            msgStatus = view.findViewById(com.zallalix.forum.R.id.msg_status);
            ack = view.findViewById(com.zallalix.forum.R.id.tv_ack);

        }
    }

    /**
     * Same lookups as ReceivedTextHolder.
     */
    public static class ReceivedTextWithNameHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView chatContent;

        public ReceivedTextWithNameHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            chatContent = view.findViewById(com.zallalix.forum.R.id.tv_chatcontent);

        }
    }

    /**
     * Created for TYPE_SENT_SHARE_USER; bindShareCardRight fills it.
     */
    public static class SentPictureHolder extends RecyclerView.ViewHolder {
        public TextView tvMsg;
        public TextView timestamp;
        public ImageView userHead;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar pbSending;
        public LinearLayout rowSentPic;
        public ImageView smvAvatar;
        public TextView userName;

        public SentPictureHolder(View view) {
            super(view);
            tvMsg = view.findViewById(com.zallalix.forum.R.id.tv_msg);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            msgStatus = view.findViewById(com.zallalix.forum.R.id.msg_status);
            ack = view.findViewById(com.zallalix.forum.R.id.tv_ack);
            delivered = view.findViewById(com.zallalix.forum.R.id.tv_delivered);
            pbSending = view.findViewById(com.zallalix.forum.R.id.pb_sending);
            rowSentPic = view.findViewById(com.zallalix.forum.R.id.row_sent_pic);
            smvAvatar = view.findViewById(com.zallalix.forum.R.id.smv_avatar);
            userName = view.findViewById(com.zallalix.forum.R.id.tv_user_name);

        }
    }

    /**
     * Created for TYPE_RECEIVED_SHARE_USER; bindShareCardLeft fills it.
     */
    public static class ReceivedPictureHolder extends RecyclerView.ViewHolder {
        public ImageView userHead;
        public TextView timestamp;
        public ImageView smvAvatar;
        public TextView receiveName;
        public TextView userName;
        public LinearLayout rowRecPic;
        public TextView tev_msg;

        public ReceivedPictureHolder(View view) {
            super(view);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            smvAvatar = view.findViewById(com.zallalix.forum.R.id.smv_avatar);
            receiveName = view.findViewById(com.zallalix.forum.R.id.tv_receive_name);

            userName = view.findViewById(com.zallalix.forum.R.id.tv_user_name);
            rowRecPic = view.findViewById(com.zallalix.forum.R.id.row_recv_pic);
            tev_msg = view.findViewById(com.zallalix.forum.R.id.tv_msg);

        }
    }


    /**
     * Created for TYPE_SENT_GIFT; sendMore and detailLine show only when there is bottom text.
     */
    public static class SentGiftHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar pbSending;
        public ImageView sendPicture;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView sendMore;
        public View detailLine;
        public LinearLayout rowSentPic;

        public SentGiftHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            msgStatus = view.findViewById(com.zallalix.forum.R.id.msg_status);
            ack = view.findViewById(com.zallalix.forum.R.id.tv_ack);
            delivered = view.findViewById(com.zallalix.forum.R.id.tv_delivered);
            pbSending = view.findViewById(com.zallalix.forum.R.id.pb_sending);
            sendPicture = view.findViewById(com.zallalix.forum.R.id.iv_send_Picture);
            giftName = view.findViewById(com.zallalix.forum.R.id.tv_gift_name);
            giftHot = view.findViewById(com.zallalix.forum.R.id.tv_gift_hot);
            giftValue = view.findViewById(com.zallalix.forum.R.id.tv_gift_value);
            sendMore = view.findViewById(com.zallalix.forum.R.id.tv_send_more);
           detailLine = view.findViewById(com.zallalix.forum.R.id.detail_line);
            rowSentPic = view.findViewById(com.zallalix.forum.R.id.row_sent_pic);

        }
    }


    /**
     * Created for TYPE_RECEIVED_GIFT; buyGiftFrame shows only for card type 1.
     */
    public static class ReceivedGiftHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView chatContent;
        public LinearLayout receivedMessage;
        public ImageView receivePicture;
        public LinearLayout rowRecPic;
        public TextView giftName;
        public TextView giftHot;
        public TextView giftValue;
        public TextView detail;
        public TextView buyGift;
        public View detailLine;
        public FrameLayout buyGiftFrame;

        public ReceivedGiftHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            receiveName = view.findViewById(com.zallalix.forum.R.id.tv_receive_name);
            chatContent = view.findViewById(com.zallalix.forum.R.id.tv_chatcontent);
            receivedMessage = view.findViewById(com.zallalix.forum.R.id.ll_received_message);
            receivePicture = view.findViewById(com.zallalix.forum.R.id.iv_receive_Picture);
            rowRecPic = view.findViewById(com.zallalix.forum.R.id.row_recv_pic);
            giftName = view.findViewById(com.zallalix.forum.R.id.tv_gift_name);
            giftHot = view.findViewById(com.zallalix.forum.R.id.tv_gift_hot);
            giftValue = view.findViewById(com.zallalix.forum.R.id.tv_gift_value);
            detail = view.findViewById(com.zallalix.forum.R.id.tv_detail);
            buyGift = view.findViewById(com.zallalix.forum.R.id.tv_buy_gift);
            detailLine = view.findViewById(com.zallalix.forum.R.id.detail_line);
            buyGiftFrame = view.findViewById(com.zallalix.forum.R.id.fl_buy_gift);
        }
    }

    /**
     * Created for TYPE_SENT_PACKET; the tint of rowSentPic reflects the packet status.
     */
    public static class SentPacketHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar pbSending;
        public TextView msg;
        public TextView  status;
        public LinearLayout rowSentPic;
        public ConstraintLayout clBgPacket;

        public SentPacketHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            msgStatus = view.findViewById(com.zallalix.forum.R.id.msg_status);
            ack = view.findViewById(com.zallalix.forum.R.id.tv_ack);
            delivered = view.findViewById(com.zallalix.forum.R.id.tv_delivered);
            pbSending = view.findViewById(com.zallalix.forum.R.id.pb_sending);
            msg = view.findViewById(com.zallalix.forum.R.id.tv_msg);
            status = view.findViewById(com.zallalix.forum.R.id.tv_status);
            rowSentPic = view.findViewById(com.zallalix.forum.R.id.row_sent_pic);
            clBgPacket = view.findViewById(com.zallalix.forum.R.id.cl_bg_packet);
        }
    }

    /**
     * Created for TYPE_RECEIVED_PACKET; its row id is row_rec_pic.
     */
    public static class ReceivedPacketHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView msg;
        public TextView status;
        public LinearLayout rowRecPic;
        public ConstraintLayout clBgPacket;

        public ReceivedPacketHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            receiveName = view.findViewById(com.zallalix.forum.R.id.tv_receive_name);
            msg = view.findViewById(com.zallalix.forum.R.id.tv_msg);
            rowRecPic = view.findViewById(com.zallalix.forum.R.id.row_rec_pic);
            status = view.findViewById(com.zallalix.forum.R.id.tv_status);
            clBgPacket = view.findViewById(com.zallalix.forum.R.id.cl_bg_packet);

        }
    }

    /**
     * Created for the sent share card (29).
     */
    public static class SentShareHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView msgStatus;
        public TextView ack;
        public TextView delivered;
        public ProgressBar pbSending;
        public LinearLayout rowSentPic;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView smvImage;

        public SentShareHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            msgStatus = view.findViewById(com.zallalix.forum.R.id.msg_status);
            ack = view.findViewById(com.zallalix.forum.R.id.tv_ack);
            delivered = view.findViewById(com.zallalix.forum.R.id.tv_delivered);
            pbSending = view.findViewById(com.zallalix.forum.R.id.pb_sending);
            rowSentPic = view.findViewById(com.zallalix.forum.R.id.row_sent_pic);
            shareTitle = view.findViewById(com.zallalix.forum.R.id.tv_share_title);
            shareContent = view.findViewById(com.zallalix.forum.R.id.tv_share_content);
            smvImage = view.findViewById(com.zallalix.forum.R.id.smv_image);
        }
    }

    /**
     * Created for TYPE_RECEIVED_CHAT_SHARE.
     */
    public static class ReceivedShareHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public LinearLayout rowRecPic;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView smvImage;

        public ReceivedShareHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            receiveName = view.findViewById(com.zallalix.forum.R.id.tv_receive_name);
            rowRecPic = view.findViewById(com.zallalix.forum.R.id.row_rec_pic);
            shareTitle = view.findViewById(com.zallalix.forum.R.id.tv_share_title);
            shareContent = view.findViewById(com.zallalix.forum.R.id.tv_share_content);
            smvImage = view.findViewById(com.zallalix.forum.R.id.smv_image);

        }
    }

    /**
     * Created for TYPE_SENT_TEXT; referenceFrame holds a quoted message when there is one.
     */
    public static class SentReferenceHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView headImage;
        public TextView chatContent;
        public ImageView sendFailImage;
        public FrameLayout referenceFrame;
        public TextView ack;
        public TextView delivered;
        public ProgressBar pbSending;

        public SentReferenceHolder(View view) {
            super(view);
            time = view.findViewById(com.zallalix.forum.R.id.tv_time);
            headImage = view.findViewById(com.zallalix.forum.R.id.sdv_head);
            chatContent = view.findViewById(com.zallalix.forum.R.id.tv_chatcontent);
            sendFailImage = view.findViewById(com.zallalix.forum.R.id.imv_send_fail);
         ack = view.findViewById(com.zallalix.forum.R.id.tv_ack);
            delivered = view.findViewById(com.zallalix.forum.R.id.tv_delivered);
            pbSending = view.findViewById(com.zallalix.forum.R.id.pb_sending);
            referenceFrame = view.findViewById(com.zallalix.forum.R.id.fl_chat_reference);
        }
    }

    /**
     * Created for received text and service text; referenceFrame holds a quoted message.
     */
    public static class ReceivedReferenceHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView chatContent;
        public RelativeLayout rowRecPic;
        public LinearLayout receivedMessage;
        public FrameLayout referenceFrame;

        public ReceivedReferenceHolder(View view) {
            super(view);
            timestamp = view.findViewById(com.zallalix.forum.R.id.timestamp);
            userHead = view.findViewById(com.zallalix.forum.R.id.iv_userhead);
            receiveName = view.findViewById(com.zallalix.forum.R.id.tv_receive_name);
            chatContent = view.findViewById(com.zallalix.forum.R.id.tv_chatcontent);
            rowRecPic = view.findViewById(com.zallalix.forum.R.id.row_recv_pic);
            receivedMessage = view.findViewById(com.zallalix.forum.R.id.ll_received_message);
            referenceFrame = view.findViewById(com.zallalix.forum.R.id.fl_chat_reference);
        }
    }

    /**
     * The row of a message: its kind (1 text, 2 image, 3 voice, 4 video, 5 location, -1 recalled)
     * on the side it stands (direct 1 sent, 0 received); a text is a card when its extras say so
     * (say-hi, pair, gift, red packet, share, classify info, sensitive hint) and a service push
     * by its showType (100 text, 101 template, 200 image, 201 mixed, 300 keyword reply).
     */
    @Override
    public int getItemViewType(int position) {
        // The marker check comes first, so a tip row never reaches the type switch. Media types
        // decide next, then any showType marks a service push, then extras are tried in a fixed
        // order, so a text with both sayHi and card extras shows as say-hi. Example: a type-1
        // message with showType 150 becomes TYPE_SERVICE_TEXT.
        QfMessage message = messages.get(position);
        // direct 1 means sent by the user; anything else is treated as received.
        boolean sent = message.getDirect() == 1;
        if (message.containsKey("meet_tips")) {
            return TYPE_MEET_TIPS;
        }
        switch (message.getType()) {
            case -1:
                return TYPE_RECALL;
            case 2:
                return sent ? TYPE_SENT_PICTURE : TYPE_RECEIVED_PICTURE;
            case 3:
                return sent ? TYPE_SENT_VOICE : TYPE_RECEIVED_VOICE;
            case 4:
                return sent ? TYPE_SENT_VIDEO : TYPE_RECEIVED_VIDEO;
            case 5:
                return sent ? TYPE_SENT_LOCATION : TYPE_RECEIVED_LOCATION;
        }
        // Reached only for types other than -1, 2, 3, 4 and 5.
        if (message.containsKey("showType")) {
            switch (message.getIntExt("showType")) {
                case 101:
                    return TYPE_SERVICE_TEMPLATE;
                case 200:
                    return TYPE_SERVICE_PICTURE;
                case 201:
                    return TYPE_SERVICE_MIXED;
                case 300:
                    return TYPE_SERVICE_KEYWORD_REPLY;
                default:
                    return TYPE_SERVICE_TEXT;
            }
        }
        if (message.containsKey("sensitive_hint")) {
            return TYPE_SENSITIVE_HINT;
        } else if (message.containsKey("sayHi")) {
            // 21 is the sent say-hi type, inflated as SentPictureViewHolder.
            return sent ? 21 : TYPE_RECEIVED_CMD_GREET;
        } else if (message.containsKey("encounter")) {
            return sent ? TYPE_SENT_CMD_PAIR : TYPE_RECEIVED_CMD_PAIR;
        } else if (message.containsKey("card")) {
            return sent ? TYPE_SENT_GIFT : TYPE_RECEIVED_GIFT;
        } else if (message.containsKey("red_packet")) {
            return sent ? TYPE_SENT_PACKET : TYPE_RECEIVED_PACKET;
        } else if (message.containsKey("classify_info")) {
            return sent ? TYPE_SENT_CLASSIFY : TYPE_RECEIVED_CLASSIFY;
        } else if (message.containsKey("shareInfo")) {
            return sent ? TYPE_SENT_CHAT_SHARE : TYPE_RECEIVED_CHAT_SHARE;
        }
        // Text with none of the recognised extras.
        return sent ? TYPE_SENT_TEXT : TYPE_RECEIVED_TEXT;
    }

    /** The gift card's buy entry: the gift dialog for the other side of the chat. */
    public final void showBuyGift() {
        // userId must parse as an int. A non-numeric id throws NumberFormatException, which is
        // swallowed, and no dialog opens. The same number fills receiver, target and fid, with
        // source type 5.
        try {
            int uid = Integer.parseInt(userId);
            GiftSourceEntity source = new GiftSourceEntity();
            source.setType(5);
            source.setToUid(uid);
            source.setTargetId(uid);
            source.setFid(uid);
            new GiftDialog().showGift(activity.getSupportFragmentManager(), source);
        } catch (Exception e) {
        }
    }

    /** A red packet row opens the packet's details. */
    public final void openMessage(QfMessage message) {
        // A missing extra or id gives pid 0, since optInt returns 0 for an absent key.
        JSONObject packet = message.getJsonObjectExt("red_packet");
        Intent intent = new Intent(appContext, RedPacketDetailsActivity.class);
        intent.putExtra("pid", packet == null ? 0 : packet.optInt("red_packet_id"));
        activity.startActivity(intent);
    }

    /** A tapped reply keyword is sent to this conversation as the user's text. */
    public final void sendKeyword(String text) {
        // Builds a type-1 message from the tapped text, with userId as both id arguments and the
        // peer's nickname and avatar, where a null becomes an empty string.
        QfMessage message = MessageFactory.INSTANCE.buildBaseMessage(conversation.getType(), 1, text, userId, userId,
                nickname == null ? "" : nickname, avatarUrl == null ? "" : avatarUrl);
        ImMessageSender.INSTANCE.sendTextMessage(conversation.getType(), message, sendStatusListener);
    }

    /**
     * Creates a fresh player listener on each bind and stores it by message id, replacing the
     * previous one. The sent side passes no unread view and false, where the received side passes
     * its unread dot and true.
     */
    public final void bindVoiceSent(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        SentVoiceViewHolder viewHolder = (SentVoiceViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        loadSelfAvatar(viewHolder.userHead);
        updateStatusViews(viewHolder.ackText, viewHolder.deliveredText, message);
        bindSendStatus(position, viewHolder.sendingProgress, viewHolder.msgStatus);
        VoicePlayClickListener player = new VoicePlayClickListener(message, viewHolder.voiceIcon, null, this, false);
        voicePlayers.put(message.getId(), player);
        viewHolder.voiceLayout.setOnClickListener(player);
    }

    public final void bindVoiceReceived(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        ItemVoice_ReceivedViewHolder viewHolder = (ItemVoice_ReceivedViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        bindAvatar(message, viewHolder.userHead);
        showNickname(message, viewHolder.receiveName);
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        // The unread dot shows only when the content exists and is not yet listened to.
        viewHolder.unreadVoice.setVisibility(content != null && !content.getListened() ? View.VISIBLE : View.GONE);
        // Records this holder under the message id, replacing one from an earlier bind.
        voiceHolders.put(message.getId(), viewHolder);
        VoicePlayClickListener player = new VoicePlayClickListener(message, viewHolder.voiceIcon, viewHolder.unreadVoice, this, true);
        voicePlayers.put(message.getId(), player);
        viewHolder.voiceLayout.setOnClickListener(player);
    }

    /**
     * Sent video: length, size, cover and a tap that opens the player. A null content returns once
     * the status views are bound.
     */
    public final void bindSentVideo(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        SentVideoViewHolder viewHolder = (SentVideoViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        loadSelfAvatar(viewHolder.userHead);
        updateStatusViews(viewHolder.ackText, viewHolder.deliveredText, message);
        bindSendStatus(position, viewHolder.sendingProgress, viewHolder.msgStatus);
        final QfVideoMessageContent content = (QfVideoMessageContent) message.getContentObject();
        if (content == null) {
            return;
        }
        if (content.getLength() > 0) {
            viewHolder.lengthText.setText(DateUtils.formatMinutesAsClock((int) content.getLength()));
        }
        if (content.getSize() > 0) {
            viewHolder.sizeText.setText(FileSizeFormatter.formatByteSize(content.getSize()));
        }
        // Prefers the remote URL and cover; empty ones fall back to the local path and the local
        // cover.
        final String url = TextUtils.isEmpty(content.getUrl()) ? content.getLocal_path() : content.getUrl();
        String cover = TextUtils.isEmpty(content.getCover()) ? content.getLocal_cover() : content.getCover();
        // "" + keeps Uri.parse from receiving null.
        ImageLoader.INSTANCE.loadUriWith(viewHolder.coverImage, Uri.parse("" + cover),
                ImageOptions.Companion.builder().placeholderDrawable(placeholderDrawable).roundCornerDp(3).build());
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoPlayActivity.class);
                intent.putExtra("video_path", url);
                // The player gets content.getCover(), not the fallback cover used above.
                intent.putExtra("cover_url", content.getCover());
                activity.startActivity(intent);
            }
        });
    }

    public final void bindRecall(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        RecallViewHolder viewHolder = (RecallViewHolder) holder;
        showTimestamp(viewHolder.timeText, position);
        // The user's own recalls read 你撤回了一条消息 (you recalled a message); other recalls put the
        // sender's nickname before 撤回了一条消息.
        viewHolder.recallText.setText(message.getDirect() == 1 ? "你撤回了一条消息"
                : message.getStringExt("from_nickname") + "撤回了一条消息");
    }

    /** A received red packet: its words and state, as the sent packet shows them. */
    public final void bindReceivedPacket(RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        // Same status mapping as bindRedPacket, except that unknown statuses read 领取红包 (claim the
        // packet) and the row has no long-press menu.
        final ReceivedPacketHolder holder = (ReceivedPacketHolder) viewHolder;
        showTimestamp(holder.timestamp, position);
        bindAvatar(message, holder.userHead);
        showNickname(message, holder.receiveName);
        // optString and optInt give "" and 0 for absent keys, so a partial packet still binds.
        JSONObject packet = message.getJsonObjectExt("red_packet");
        holder.msg.setText(packet == null ? "" : packet.optString("red_packet_msg"));
        int status = packet == null ? 0 : packet.optInt("red_packet_status");
        holder.status.setText(status == 2 ? "已领取" : status == 3 ? "红包已领完" : status == 4 ? "红包已失效" : "领取红包");
        // Statuses 2 to 4 share the color_cf3a3f_40 tint; all others use color_cf3a3f.
        holder.rowRecPic.setBackgroundTintList(ColorStateList.valueOf(appContext.getResources().getColor(
                status >= 2 && status <= 4 ? R.color.color_cf3a3f_40 : R.color.color_cf3a3f)));
        holder.rowRecPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMessage(message);
            }
        });
    }

    /** The say-hi card the user sent: its picture and words. */
    public final void bindSentGreet(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Sent say-hi card: text and picture URL from the sayHi extra, with read labels; missing
        // keys become empty strings.
        SentPictureViewHolder viewHolder = (SentPictureViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        loadSelfAvatar(viewHolder.userHead);
        updateStatusViews(viewHolder.ackText, viewHolder.deliveredText, message);
        JSONObject sayHi = message.getJsonObjectExt("sayHi");
        viewHolder.content.setText(sayHi == null ? "" : sayHi.optString("msg"));
        ImageLoader.INSTANCE.loadUrl(viewHolder.sentPicture, BitmapCompressor.escapeHash(sayHi == null ? "" : sayHi.optString("image")),
                ImageOptions.Companion.builder().placeholderDrawable(transparentDrawable).build());
    }

    /**
     * Builds its nested list with a LinearLayoutManager and an adapter once at creation, so each
     * bind only swaps data through getTemplateItemAdapter.
     */
    public static class ServiceTemplateViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTimestamp;
        public TextView tvTitle;
        public TextView tvDate;
        public RecyclerView settingsList;
        public TextView tvContent;
        public View detailDivider;
        public View detailEntry;
        public TemplateItemAdapter templateItemAdapter;

        public ServiceTemplateViewHolder(View view) {
            super(view);
            tvTimestamp = view.findViewById(R.id.timestamp);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
            settingsList = view.findViewById(R.id.rv_content);
            tvContent = view.findViewById(R.id.tv_content);
            detailDivider = view.findViewById(R.id.divider);
            detailEntry = view.findViewById(R.id.ll_content);
            // The nested list uses the row view's own context.
            settingsList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            templateItemAdapter = new TemplateItemAdapter(view.getContext());
            settingsList.setAdapter(templateItemAdapter);
        }

        public TemplateItemAdapter getTemplateItemAdapter() {
            return templateItemAdapter;
        }
    }

    /**
     * Like the template holder, creates its nested list and adapter once; bindServicePush feeds it
     * the entries from index 1 on.
     */
    public static class MixedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestampText;
        public ImageView topImage;
        public TextView outerTitleText;
        public TextView innerTitleText;
        public RecyclerView recyclerView;
        public MixedItemAdapter mixedItemAdapter;

        public MixedViewHolder(View view) {
            super(view);
            timestampText = view.findViewById(R.id.timestamp);
            topImage = view.findViewById(R.id.iv_top);
            outerTitleText = view.findViewById(R.id.tv_title);
            innerTitleText = view.findViewById(R.id.tv_subtitle);
            recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            mixedItemAdapter = new MixedItemAdapter(view.getContext());
            recyclerView.setAdapter(mixedItemAdapter);
        }

        public MixedItemAdapter getMixedItemAdapter() {
            return mixedItemAdapter;
        }
    }
}
