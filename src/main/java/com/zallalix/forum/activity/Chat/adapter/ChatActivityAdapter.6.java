package com.zallalix.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.util.UrlRouter;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;
import user.UserManager;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ChatActivityAdapter";

    public static final int TYPE_RECEIVED_TEXT = 0; // 文本消息
    public static final int TYPE_SENT_TEXT = 1; // 文本消息
    public static final int TYPE_SENT_PICTURE = 2; // 发表图片
    public static final int TYPE_RECEIVED_PICTURE = 3; // 收到图片
    public static final int TYPE_SENT_LOCATION = 4; // 发表地理位置
    public static final int TYPE_RECEIVED_LOCATION = 5; // 收到地理位置
    public static final int TYPE_SENT_VOICE = 6; // 发表语音
    public static final int TYPE_RECEIVED_VOICE = 7; // 收到语音
    public static final int TYPE_SENT_VIDEO = 8; // 发送视频
    public static final int TYPE_RECEIVED_VIDEO = 9; // 接收视频
    public static final int TYPE_SENT_FILE = 10; // 发表文件

    public static final int TYPE_RECEIVED_FILE = 11; // 收到文件
    public static final int TYPE_SENT_VOICE_CALL = 12; // 发表的语音电话
    public static final int TYPE_RECEIVED_VOICE_CALL = 13; // 收到的语音电话
    public static final int TYPE_SENT_CMD_GREET = 17;
    public static final int TYPE_RECEIVED_CMD_PAIR = 18;
    public static final int TYPE_SENT_CMD_PAIR = 19;
    public static final int TYPE_RECEIVED_CMD_GREET = 20;
    public static final int TYPE_GROUP_HINT = 22;
    public static final int TYPE_RECEIVED_GIFT = 23;
    public static final int TYPE_SENT_GIFT = 24;
    public static final int TYPE_RECEIVED_PACKET = 25;
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_SENT_CHAT_SHARE = 29;
    public static final int TYPE_RECEIVED_SHARE_USER = 30;

    public static Context appContext;
    public final String nickname;
    public final String userId;
    public final String avatarUrl;
    public final String nickname2;
    public final String avatarUrl2;
    public final Handler handler;
    public boolean isLoading;
    public Custom2btnDialog dialog;

    public final Map<String, Timer> timers = new Hashtable<>();

    public ProgressDialog progressDialog;
    public final List<String> addedIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public final LayoutInflater inflater;
    public List<QfMessage> messages = new ArrayList<>();
    public String searchKeyword = "";
    public ChatPresenter avatarListener;
    public final AppCompatActivity activity;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_RECEIVED_TEXT:
            case 35:
                return new ReceivedReferenceHolder(inflater.inflate(R.layout.row_received_message, viewGroup, false));
            case TYPE_SENT_TEXT:
                return new SentReferenceHolder(inflater.inflate(R.layout.row_sent_message, viewGroup, false));
            case TYPE_SENT_PICTURE:
                return new SentPictureMessageViewHolder(inflater.inflate(R.layout.row_sent_picture, viewGroup, false));
            case TYPE_RECEIVED_PICTURE:
            case 36:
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
            case TYPE_SENT_VOICE_CALL:
                return new SentVoiceCallViewHolder(inflater.inflate(R.layout.row_sent_voice_call, viewGroup, false));
            case TYPE_RECEIVED_VOICE_CALL:
                return new ReceivedVoiceCallViewHolder(inflater.inflate(R.layout.row_received_voice_call, viewGroup, false));
            case 14:
                return new SentVideoCallViewHolder(inflater.inflate(R.layout.row_sent_video_call, viewGroup, false));
            case 15:
                return new ReceivedVideoCallViewHolder(inflater.inflate(R.layout.row_received_video_call, viewGroup, false));
            case TYPE_RECEIVED_CMD_PAIR:
                return new EncounterReceiveViewHolder(inflater.inflate(R.layout.row_received_cmd_pair, viewGroup, false));
            case TYPE_SENT_CMD_PAIR:
                return new EncounterSendViewHolder(inflater.inflate(R.layout.row_sent_cmd_pair, viewGroup, false));
            case TYPE_RECEIVED_CMD_GREET:
                return new ReceivedGreetViewHolder(inflater.inflate(R.layout.row_received_cmd_greet, viewGroup, false));
            case 21:
                return new SentGreetViewHolder(inflater.inflate(R.layout.row_sent_cmd_greet, viewGroup, false));
            case TYPE_GROUP_HINT:
                return new GroupHintViewHolder(inflater.inflate(R.layout.row_group_hint, viewGroup, false));
            case TYPE_RECEIVED_GIFT:
                return new ReceivedGiftHolder(inflater.inflate(R.layout.row_received_gift, viewGroup, false));
            case TYPE_SENT_GIFT:
                return new SentGiftHolder(inflater.inflate(R.layout.row_sent_gift, viewGroup, false));
            case TYPE_RECEIVED_PACKET:
                return new ReceivedPacketHolder(inflater.inflate(R.layout.row_received_packet, viewGroup, false));
            case TYPE_SENT_PACKET:
                return new SentPacketHolder(inflater.inflate(R.layout.row_sent_packet, viewGroup, false));
            case TYPE_HINT_RED_PACKET:
                return new RedPacketHintHolder(inflater.inflate(R.layout.row_hint_red_packet, viewGroup, false));
            case TYPE_RECEIVED_CHAT_SHARE:
                return new ReceivedShareHolder(inflater.inflate(R.layout.row_received_chat_share, viewGroup, false));
            case TYPE_SENT_CHAT_SHARE:
                return new SentShareHolder(inflater.inflate(R.layout.row_sent_chat_share, viewGroup, false));
            case TYPE_RECEIVED_SHARE_USER:
                return new ReceivedShareUserHolder(inflater.inflate(R.layout.row_received_chat_share_user, viewGroup, false));
            case 31:
                return new SentShareUserHolder(inflater.inflate(R.layout.row_sent_chat_share_user, viewGroup, false));
            case 32:
                return new SentClassifyViewHolder(inflater.inflate(R.layout.row_send_classify_item, viewGroup, false));
            case 33:
                return new ClassifyRecvViewHolder(inflater.inflate(R.layout.row_recv_classify_item, viewGroup, false));
            case 34:
                return new LocalMileZaViewHolder(inflater.inflate(R.layout.raw_local_classify_info, viewGroup, false));
            case 37:
                return new ServiceTemplateViewHolder(inflater.inflate(R.layout.row_push_template, viewGroup, false));
            case 38:
                return new MixedViewHolder(inflater.inflate(R.layout.row_mixed_push, viewGroup, false));
            case 39:
                return new KeywordReplyViewHolder(inflater.inflate(R.layout.row_keyword_reply, viewGroup, false));
            case 40:
                return new RecallViewHolder(inflater.inflate(R.layout.row_recall, viewGroup, false));
            case 41:
                return new MeetTipsView(inflater.inflate(R.layout.row_meet_tips, viewGroup, false));
            case 42:
                return new HintView(inflater.inflate(R.layout.row_sensitive_hint, viewGroup, false));
            default:
                return null;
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
                    prepareQuote();
                    QuoteListener listener = quoteListener;
                    if (listener != null) {
                        listener.onQuote(message);
                    }
                }
            };
        }
    }


    public class RecallViewHolder extends BaseView {
        public TextView timeText;
        public TextView recallText;

        public RecallViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_time);
            recallText = itemView.findViewById(R.id.tv_recall);
        }
    }

    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        public ClassifyRecvViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            classifyImage = itemView.findViewById(R.id.sdv_classify);
            content = itemView.findViewById(R.id.tv_content);
            classifyLayout = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    public static class MeetTipsView extends BaseView {
        public TextView tipsText;

        public MeetTipsView(@NonNull View itemView) {
            super(itemView);
            tipsText = itemView.findViewById(R.id.tv_tips1);
        }
    }

    public static class HintView extends BaseView {
        public TextView titleText;
        public TextView contentText;

        public HintView(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_hint_title);
            contentText = itemView.findViewById(R.id.tv_hint_content);
        }
    }

    public final void bindReceivedShare(RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        try {
            final ReceivedShareHolder holder = (ReceivedShareHolder) viewHolder;
            showTimestamp(holder.timestamp, position);
            bindReceivedAvatar(message, holder.userHead);
            bindReceivedNickname(message, holder.nickname);
            try {
                if (message.containsKey("shareInfo")) {
                    JSONObject shareInfo = message.getJsonObjectExt("shareInfo");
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
                            builder.placeholderColor = R.color.color_c3c3c3;
                            builder.placeholderDrawable = null;
                            builder.errorColor = R.color.color_c3c3c3;
                            builder.errorDrawable = null;
                            ImageLoader.INSTANCE.loadUrl(holder.shareImage, imageUrl, builder.build());
                        } else {
                            ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
                            builder.placeholderColor = R.color.color_c3c3c3;
                            builder.placeholderDrawable = null;
                            builder.errorColor = R.color.color_c3c3c3;
                            builder.errorDrawable = null;
                            ImageLoader.INSTANCE.loadResource(holder.shareImage, R.mipmap.ic_launcher, builder.build());
                        }
                        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // the direct link wins over the plain share URL
                                UrlRouter.openUrl(getAppContext(), !TextUtils.isEmpty(direct) ? direct : url, false);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
            }
            holder.shareLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext()).setType(1).addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message)).show(holder.shareLayout);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    public final void bindSentShare(RecyclerView.ViewHolder viewHolder, int position, final QfMessage message) {
        try {
            final SentShareHolder holder = (SentShareHolder) viewHolder;
            showTimestamp(holder.timestamp, position);
            loadSelfAvatar(holder.userHead);
            bindSenderInfo(holder.senderName, holder.senderBadge, message);
            bindSendStatus(position, holder.progressBar, holder.msgStatus);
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
                        builder.errorColor = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        builder.placeholderColor = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadUrl(holder.shareImage, imageUrl, builder.build());
                    } else {
                        ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
                        builder.errorColor = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        builder.placeholderColor = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        ImageLoader.INSTANCE.loadResource(holder.shareImage, R.mipmap.ic_launcher, builder.build());
                    }
                    holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // the direct link wins over the plain share URL
                            UrlRouter.openUrl(getAppContext(), !TextUtils.isEmpty(direct) ? direct : url, false);
                        }
                    });
                }
            } catch (JSONException e) {
            }
            holder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    appContext.startActivity(intent);
                }
            });
            holder.shareLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getAppContext()).setType(2).addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message)).addItem(new RecallItem(message)).show(holder.shareLayout);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        QfMessage message = messages.get(position);
        final RecyclerView.ViewHolder recyclerHolder1 = viewHolder;
        final int position1 = position;

        if (recyclerHolder1 instanceof MeetTipsView) {
            MeetTipsView view = (MeetTipsView) recyclerHolder1;
            Spanned sp = Html.fromHtml("<font color='#666666'>在交友过程中，需注意</font>" + "<font color='#FF3939'>资金财产安全</font>" +
                    "<font color='#666666'>。若对方引导你参与网络设置、赌博、炒币等，并承诺带你赚大钱，那就是诈骗！请务必谨慎！</font>");
            view.tipsText.setText(sp);
        }

        if (recyclerHolder1 instanceof SentReferenceHolder) {
            bindTextMessage(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ReceivedReferenceHolder) {
            bindReceivedText(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof SentPictureMessageViewHolder) {
            bindSentPicture(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ReceivePictureHolder) {
            bindReceivedPicture(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof SentVoiceViewHolder) {
            bindVoiceSent(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ItemVoice_ReceivedViewHolder) {
            bindVoiceReceived(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof SentVideoViewHolder) {
            bindSentVideo(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ReceivedVideoViewHolder) {
            bindReceivedVideo(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof LocationSendViewHolder) {
            bindSentLocation(recyclerHolder1, position1, message);
        }else if (recyclerHolder1 instanceof LocationReceiveViewHolder) {
            bindReceivedLocation(recyclerHolder1, position1, message);
            markRead(message);
        }else if (recyclerHolder1 instanceof RecallViewHolder) {
            bindRecall(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ReceivedPacketHolder) {
            bindReceivedPacket(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof SentPacketHolder) {
            bindSentPacket(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ReceivedGreetViewHolder) {
            bindReceivedGreet(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof SentGreetViewHolder) {
            bindSentGreet(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof EncounterReceiveViewHolder) {
            bindReceivedPair(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof EncounterSendViewHolder) {
            bindSentPair(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof GroupHintViewHolder) {
            bindGroupHint(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof RedPacketHintHolder) {
            bindRedPacketHint(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ReceivedGiftHolder) {
            bindReceivedGift(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof SentGiftHolder) {
            bindSentGift(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ReceivedShareHolder) {
            bindReceivedShare(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof SentShareHolder) {
            bindSentShare(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ReceivedShareUserHolder) {
            bindReceivedShareUser(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof SentShareUserHolder) {
            bindSentShareUser(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof LocalMileZaViewHolder) {
            bindLocalMileZa(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ClassifyRecvViewHolder) {
            bindReceivedClassify(recyclerHolder1, position1, message);
            markRead(message);
        } else if (recyclerHolder1 instanceof SentClassifyViewHolder) {
            bindSentClassify(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof ServiceTemplateViewHolder) {
            bindServiceTemplate(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof MixedViewHolder) {
            bindMixedPush(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof KeywordReplyViewHolder) {
            bindKeywordReply(recyclerHolder1, position1, message);
        } else if (recyclerHolder1 instanceof HintView) {
            bindSensitiveHint(recyclerHolder1, position1, message);
        }
    }

}
