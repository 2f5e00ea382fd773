package com.zallalix.forum.activity.Chat.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import audio.AudioHelper;
import callback.ApiCallback;
import app.download.VoiceDownloader;
import logging.Logger;
import network.ApiClient;
import user.UserManager;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.activity.Pai.VideoPlayActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.util.MessageTextFormatter;
import com.zallalix.forum.util.SmileUtils;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.dialog.DisplayTextDialog;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.quadalio.qfim.http.download.DownloadListener;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.SaveImageUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionCollectionState;
import com.cyrofen.base.wedgit.expression.service.SmileDataApi;
import com.miterix.utilslibrary.ActivityStackUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int RESERVED_TYPE = 2;
    public static Context appContext;
    public static final int MAX_RETRY_COUNT = 10;
    public final LayoutInflater inflater;
    public final String userId;
    public final String nickname, nickname2;
    public final String avatarUrl, avatarUrl2;
    /**
     * 用Map集合来跟踪计时器
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final List<String> addedIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public final Handler handler;
    public Custom2btnDialog dialog;
    public final ClipboardManager clipboardManager;
    public boolean isLoading;
    public final float density;
    public final AppCompatActivity activity;


    /**
     * Keyed by message id; the voice branch of the reference click looks up existing playback
     * listeners here.
     */
    public Map<String, VoicePlayClickListener> pendingDownloads = new HashMap<>();

    /**
     * 红包消息
     */
    public static final int MSG_TYPE_RED_PACKET = 20;
    /**
     * 红包被领取后提示
     */
    public static final int MSG_TYPE_RED_PACKET_OPENED = 21;
    /**
     * 引用
     */
    public static final int MSG_TYPE_REFERENCE = 22;
    /**
     * 系统消息
     */
    public static final int MSG_TYPE_SYSTEM = 23;
    /**
     * The sensitive-content hint type, rendered with HintView by bindSensitiveHint.
     */
    public static final int MSG_TYPE_SENSITIVE_HINT = 32;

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
     * The long-press menu depends on the server's collection state for this url. Status 0 adds the
     * "添加到表情" item first and any other status omits it. When the data is null, or the request
     * fails or returns another code, no menu is shown at all.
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
                    if (baseEntity.getData().getStatus() == 0) {
                        ChatLongClickPopupWindow.with(ChatActivityAdapter.getContext()).setPosition(1)
                                .addItem(new AddEmojiItem(url))
                                .addItem(new QuoteItem(message))
                                .addItem(new SaveItem(url))
                                .addItem(new DeleteItem(message))
                                .showAt(view);
                    } else {
                        ChatLongClickPopupWindow.with(ChatActivityAdapter.getContext()).setPosition(1)
                                .addItem(new QuoteItem(message))
                                .addItem(new SaveItem(url))
                                .addItem(new DeleteItem(message))
                                .showAt(view);
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ExpressionCollectionState>> call, Throwable error, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<ExpressionCollectionState> baseEntity, int code) {

            }

        });
    }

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
                    addToEmoji(ChatActivityAdapter.this, emojiText);
                }
            };
        }
    }

    public class QuoteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "引用";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                    // The field is copied to a local so the null check and the call both use the
                    // same reference.
                    QuoteListener listener = quoteListener;
                    if (listener != null) {
                        listener.onQuote(message);
                    }
                }
            };
        }
    }

    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage message) {
            this.message = message;
        }

        @NonNull
        @Override
        public String getText() {
            return "撤回";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recall needs a conversation. Type 1 goes to the private recall path and
                    // every other type to the group recall path; with no conversation the click
                    // does nothing.
                    if (getConversation(ChatActivityAdapter.this) != null) {
                        if (conversation.getType() == 1) {
                            ImCore.INSTANCE.recallMessage(message);
                        } else {
                            ImCore.INSTANCE.recallGroupMessage(message);
                        }
                    }
                }
            };
        }
    }

    public class SaveItem implements ChatLongClickPopupWindow.Item {

        public final String content;

        public SaveItem(String content) {
            this.content = content;
        }

        @NonNull
        @Override
        public String getText() {
            return "保存";
        }

        @NonNull
        @Override
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveContent(ChatActivityAdapter.this, content);
                }
            };
        }
    }

    /**
     * Binds a sent red-packet row. The holder must be a SentPacketHolder; a mismatched holder or
     * any other runtime error is swallowed by the outer catch and the row is left as it was.
     */
    public final void bindRedPacket(RecyclerView.ViewHolder viewHolder, int position, QfMessage message) {
        try {
            final SentPacketHolder holder = (SentPacketHolder) viewHolder;

            bindNameView(holder.timestamp, position);
            bindAvatar(holder.userHead);
            bindStatus(position, holder.pbSending, holder.msgStatus);

            // These defaults apply whenever a field is absent or a JSONException is caught: empty
            // text and status 0, which renders as an unclaimed packet with "查看红包" and the full red
            // tint.
            String msg = "";
            int status = 0;
            try {
                JSONObject obj = null;
                if (message.containsKey("red_packet")) {
                    obj = message.getJsonObjectExt("red_packet");
                }
                // obj stays null when the message has no "red_packet" key, so this call then
                // throws a NullPointerException; the outer catch swallows it and the row is left
                // half bound, with timestamp, avatar and status set but text, status label and
                // listeners not updated.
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
                    openMessage(ChatActivityAdapter.this, message);
                }
            });
            holder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The sent packet's long-press menu offers only delete and recall, with no
                    // quote or save, and the press is consumed by returning true.
                    ChatLongClickPopupWindow.with(getContext()).setPosition(2)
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
     * The dialog is created once and reused, so every call replaces both button listeners; the
     * resend action always uses the message and position of the latest call.
     */
    public final void showResendDialog(QfMessage message, int position) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(appContext);
        }
        dialog.showInfo("重发该消息？", "重发", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomDialog(ChatActivityAdapter.this).dismiss();
                resendMessage(message, position);
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCustomDialog(ChatActivityAdapter.this).dismiss();
            }
        });
    }

    /**
     * Shows the quoted message inside viewGroup when the message carries "reference_message", and
     * otherwise hides it. This keeps a recycled view from showing an earlier message's quote.
     */
    public final void bindReference(ViewGroup viewGroup, final QfMessage message) {
        if (message.containsKey("reference_message")) {
            String ext = message.getStringExt("reference_message");
            // The extension holds a JSON-serialised QfMessage; a null parse result makes the next
            // lines throw, because reference is used without a check.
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
                    // Types handled here: 1 text, 2 image, 3 voice, 4 video and 5 location; any
                    // other type makes the click do nothing.
                    switch (reference.getType()) {
                        //文本
                        case 1:
                            // A text reference with "classify_info" takes priority over
                            // "shareInfo"; only a plain text reference with neither key opens the
                            // full-text dialog.
                            if (reference.containsKey("classify_info")) {
                                if (reference.containsKey("classify_info")) {
                                    JSONObject fastJsonObjectExt = reference.getJsonObjectExt("classify_info");
                                    if (fastJsonObjectExt != null) {
                                        JSONObject classify_info = fastJsonObjectExt;
                                        try {
                                            String content = "";
                                            String cover = "";
                                            String direct = "";
                                            if (classify_info.has("classify_info_content")) {
                                                content = classify_info.getString("classify_info_content");
                                            }
                                            if (classify_info.has("classify_info_image")) {
                                                cover = classify_info.getString("classify_info_image");
                                            }
                                            if (classify_info.has("classify_info_direct")) {
                                                direct = classify_info.getString("classify_info_direct");
                                            }
                                            // Only the direct link is used for navigation, while
                                            // the content and image values read above do not
                                            // affect the result.
                                            UrlRouter.open(getContext(), direct, false);
                                        } catch (JSONException e) {
                                            // A JSONException here is rethrown unchecked and
                                            // crashes from inside the click handler rather than
                                            // being ignored.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else if (reference.containsKey("shareInfo")) {
                                com.alibaba.fastjson.JSONObject fastJsonObjectExt = reference.getFastJsonObjectExt("shareInfo");
                                // The unboxing assumes "shareType" is present; a missing key gives
                                // a null Integer and a NullPointerException.
                                int shareType = (int) fastJsonObjectExt.getInteger("shareType");
                                if (shareType == 5) {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject fastJsonObjectExt1 = reference.getJsonObjectExt("shareInfo");
                                        try {
                                            String shareDirect = "";
                                            if (fastJsonObjectExt1.has("shareDirect")) {
                                                shareDirect = fastJsonObjectExt1.getString("shareDirect");
                                            }

                                            UrlRouter.open(getContext(), shareDirect, false);
                                        } catch (JSONException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }

                                } else {
                                    if (reference.containsKey("shareInfo")) {
                                        JSONObject shareInfo = reference.getJsonObjectExt("shareInfo");
                                        if (shareInfo != null) {
                                            JSONObject obj = shareInfo;
                                            try {
                                                String shareTitle = "";
                                                String shareContent = "";
                                                String shareCover = "";
                                                String shareDirect = "", shareUrl = "";
                                                if (obj.has("shareTitle")) {
                                                    shareTitle = obj.getString("shareTitle");
                                                }
                                                if (obj.has("shareContent")) {
                                                    shareContent = obj.getString("shareContent");
                                                }
                                                if (obj.has("shareImageURL")) {
                                                    shareCover = obj.getString("shareImageURL");
                                                }
                                                if (obj.has("shareDirect")) {
                                                    shareDirect = obj.getString("shareDirect");
                                                }
                                                if (obj.has("shareURL")) {
                                                    shareUrl = obj.getString("shareURL");
                                                }

                                                if (TextUtils.isEmpty(shareContent)) {
                                                }
                                                // shareDirect is preferred and shareUrl is used only
                                                // when shareDirect is empty; if both are empty, an
                                                // empty string is passed to the router.
                                                UrlRouter.open(getContext(), TextUtils.isEmpty(shareDirect) ? shareUrl : shareDirect, false);
                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                }

                            } else {
                                DisplayTextDialog dialog = new DisplayTextDialog();
                                dialog.text = reference.getContent();
                                dialog.show(getActivity(ChatActivityAdapter.this).getSupportFragmentManager(), "");
                            }
                            break;
                        //图片
                        case 2:
                            QfImageMessageContent imgMessageContent = (QfImageMessageContent) reference.getContentObject();
                            ArrayList<PhotoPreviewEntity> photoData = new ArrayList<>();
                            PhotoPreviewEntity entity = new PhotoPreviewEntity();
                            entity.src = imgMessageContent.getUrl();
                            photoData.add(entity);
                            PhotoSeeAndSaveChatActivity.navToActivity(getContext(), photoData, 0, true);
                            break;
                        //语音
                        case 3:
                            // When a listener for this voice id is already registered, playback
                            // goes through it so that its play-next behaviour applies; otherwise
                            // the file is downloaded and played once with a standalone player.
                            if (pendingDownloads.containsKey(reference.getId())) {
                                VoicePlayClickListener vpc = pendingDownloads.get(reference.getId());
                                vpc.markPlayNext(true);
                                vpc.playVoice();
                            } else {
                                VoiceDownloader.INSTANCE.download(reference, new DownloadListener() {
                                    @Override
                                    public void onSuccess(@NonNull String path) {
                                        AudioHelper.INSTANCE.prepare(ActivityStackUtils.getTopActivity());
                                        // Each successful download creates its own MediaPlayer,
                                        // which is released only on completion; if prepare or
                                        // start throws, the IOException crashes the app and the
                                        // player is never released.
                                        MediaPlayer mediaPlayer = new MediaPlayer();
                                        try {
                                            mediaPlayer.setDataSource(path);
                                            mediaPlayer.prepare();
                                            mediaPlayer.start();
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    mediaPlayer.release();
                                                }
                                            });
                                        } catch (IOException e) {
                                            throw new RuntimeException(e);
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

                            // The coordinates are passed as strings built by concatenation, so a
                            // value such as 30.5 becomes "30.5"; latitude comes before longitude.
                            MapLauncher.launch(getContext(), lat + "", lng + "", address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {

                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                            break;
                        //视频
                        case 4:
                            QfVideoMessageContent contentObject = (QfVideoMessageContent) reference.getContentObject();

                            // The intent uses the adapter's activity as its context, but it is
                            // started through the activity field.
                            Intent intentVideo = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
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
     * Sorts the list in place in ascending send time, oldest first. Equal times compare as 0, and
     * because Collections.sort is stable, messages with the same time keep their relative order.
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
     * The avatar loaded is always the adapter's avatarUrl. The "" + prefix turns a null url into
     * the string "null" instead of passing null to Uri.parse.
     */
    public final void bindAvatar(ImageView userHead) {
        AvatarLoader.loadAvatar(userHead, Uri.parse("" + avatarUrl));
        userHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PersonHomeActivity.class);
                // The profile opened is the logged-in user's uid from UserManager, not an id taken
                // from the message.
                intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                // Started from the static appContext; if that is not an Activity context, Android
                // requires FLAG_ACTIVITY_NEW_TASK on the intent.
                appContext.startActivity(intent);
            }
        });
    }

    /**
     * Only success gives feedback through a toast; failures and other return codes are silent.
     */
    public final void collectExpression(String emojiId) {
        ApiClient.getInstance().create(SmileDataApi.class).collect(emojiId).enqueue(new ApiCallback<BaseEntity<EveryBigSmileExpression>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<EveryBigSmileExpression> baseEntity) {
                Toast.makeText(ChatActivityAdapter.getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable error, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<EveryBigSmileExpression> baseEntity, int code) {

            }
        });
    }

    /**
     * The holder must be a HintView, and "sensitive_hint" must hold a JSON object with "title" and
     * "des"; a missing extension makes parseObject return null, so obj.getString throws.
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
     * Permission checks and saving are delegated; both results are shown as long toasts, and
     * errors show the message the helper supplies.
     */
    public final void saveImage(String url) {
        SaveImageUtils.checkPermissionAndSave(url, new SaveImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onError(String msg) {
                Toast.makeText(ChatActivityAdapter.getContext(), msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(String msg) {
                Toast.makeText(ChatActivityAdapter.getContext(), "保存成功", Toast.LENGTH_LONG).show();
            }
        });
    }
}
