package com.zallalix.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.util.UrlRouter;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.StringUtils;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import image.BitmapCompressor;
import user.UserManager;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RecyclerView adapter for the chat screen. It binds each message kind to its own holder. Every
 * long-press shows a ChatLongClickPopupWindow whose items depend on whether the message was sent
 * or received.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public static final String TAG = "ChatActivityAdapter";
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_RECEIVE = 1;
    public static final int DIRECTION_SEND = 2;
    public static final int PAGE_SIZE = 10;
    public static final int LIMIT_COUNT = 22;
    public AdapterCallback adapterCallback;
    public Custom2btnDialog dialog;
    public String currentText;
    public ProgressDialog progressDialog;
    public String selectedId;
    public LinkClickListener linkClickListener;
    /**
     * Hashtable keeps individual get/put calls synchronized, so timers can be registered and
     * removed from more than one thread.
     */
    public final Map<String, Timer> timerMap = new Hashtable<>();
    public final List<String> pendingIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    /**
     * This is a fully transparent drawable. It is used as the say-hi image placeholder, so nothing
     * shows until the picture arrives.
     */
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));
    public String searchKeyword = "";
    public final LayoutInflater inflater;
    public final AppCompatActivity activity;
    public final String selfId;
    public final String nickname;
    public final String selfAvatar;
    public final String selfNickname;
    public final Handler handler;
    public final String targetAvatar;
    public final String targetName;
    public boolean isLoading;
    public final ClipboardManager clipboardManager;

    public class RecallItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public RecallItem(QfMessage qfMessage) {
            this.message = qfMessage;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Recall only happens when a conversation is present. Conversation type 1 is
                    // recalled as a group message, and any other type as a private one.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
                        if (ChatActivityAdapter.this.conversation.getType() == 1) {
                            ImCore.INSTANCE.recallGroupMessage(RecallItem.this.message);
                        } else {
                            ImCore.INSTANCE.recallMessage(RecallItem.this.message);
                        }
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }
    }

    public class QuoteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public QuoteItem(QfMessage qfMessage) {
            this.message = qfMessage;
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter prepares for quoting before the listener receives the message.
                    // Without a listener, only the preparation happens.
                    ChatActivityAdapter.this.prepareForQuote();
                    QuoteListener quoteListener = ChatActivityAdapter.this.quoteListener;
                    if (quoteListener != null) {
                        quoteListener.onQuote(QuoteItem.this.message);
                    }
                }
            };
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }
    }

    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        public ClassifyRecvViewHolder(View view) {
            super(view);
            this.timestamp = (TextView) view.findViewById(R.id.timestamp);
            this.userHead = (ImageView) view.findViewById(R.id.iv_userhead);
            this.classifyImage = (ImageView) view.findViewById(R.id.sdv_classify);
            this.content = (TextView) view.findViewById(R.id.tv_content);
            this.classifyLayout = (LinearLayout) view.findViewById(R.id.row_recv_classify);
        }
    }

    public interface LinkClickListener {
        void onLinkClick(String text);
    }

    /**
     * Binds a received classify card. Any exception here, including a holder of the wrong type,
     * ends binding silently. Rows bound before the failure stay as they were.
     */
    public final void bindReceivedClassify(RecyclerView.ViewHolder viewHolder, int position, QfMessage qfMessage) {
        try {
            final ClassifyRecvViewHolder classifyRecvViewHolder = (ClassifyRecvViewHolder) viewHolder;
            bindNameView(classifyRecvViewHolder.timestamp, position);
            bindAvatar(qfMessage, classifyRecvViewHolder.userHead);
            try {
                // When classify_info is absent, none of the text, image or tap target is set here.
                // Only the long-press menu below is attached.
                JSONObject jsonObjectExt = qfMessage.containsKey("classify_info") ? qfMessage.getJsonObjectExt("classify_info") : null;
                if (jsonObjectExt != null) {
                    // Missing keys fall back to empty strings. A missing direct key leaves the tap
                    // target empty, and that empty string is still passed to UrlRouter.
                    String content = jsonObjectExt.has("classify_info_content") ? jsonObjectExt.getString("classify_info_content") : "";
                    String imageUrl = jsonObjectExt.has("classify_info_image") ? jsonObjectExt.getString("classify_info_image") : "";
                    String direct = "";
                    if (jsonObjectExt.has("classify_info_direct")) {
                        direct = jsonObjectExt.getString("classify_info_direct");
                    }
                    classifyRecvViewHolder.content.setText(content);
                    // An empty image URL shows the bundled no-image picture instead of loading
                    // from the network. Both branches use the same grey placeholder and error
                    // colour.
                    if (TextUtils.isEmpty(imageUrl)) {
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        ImageView imageView = classifyRecvViewHolder.classifyImage;
                        ImageOptions.Builder builder = ImageOptions.companion.builder();
                        builder.placeholderRes = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        builder.errorRes = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        imageLoader.loadResource(imageView, R.mipmap.bg_classify_noimage, builder.build());
                    } else {
                        ImageLoader imageLoader2 = ImageLoader.INSTANCE;
                        ImageView imageView2 = classifyRecvViewHolder.classifyImage;
                        ImageOptions.Builder builder2 = ImageOptions.companion.builder();
                        builder2.placeholderRes = R.color.color_c3c3c3;
                        builder2.placeholderDrawable = null;
                        builder2.errorRes = R.color.color_c3c3c3;
                        builder2.errorDrawable = null;
                        imageLoader2.loadUrl(imageView2, imageUrl, builder2.build());
                    }
                    final String directUrl = direct;
                    classifyRecvViewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlRouter.navigate(ChatActivityAdapter.getContext(), directUrl, false);
                        }
                    });
                }
            } catch (JSONException ignored) {
            }
            final QfMessage qfMessage2 = qfMessage;
            final ClassifyRecvViewHolder classifyRecvViewHolder2 = classifyRecvViewHolder;
            classifyRecvViewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Side 1 marks a received bubble. Received messages offer quote and delete,
                    // but not recall.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setSide(1).addItem(new QuoteItem(qfMessage2)).addItem(new DeleteItem(qfMessage2)).showAt(classifyRecvViewHolder2.classifyLayout);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * True only when the setting is exactly 1. Any other value counts as off.
     */
    public final boolean isInformationShowCall() {
        return BaseSettingUtils.getInstance().getInformationIsShowCall() == 1;
    }

    /**
     * Binds a sent classify card. Read receipt and send status are bound from the position and
     * message before the card content, so they still show if the card JSON fails.
     */
    public final void bindSentClassify(RecyclerView.ViewHolder viewHolder, int position, final QfMessage qfMessage) {
        try {
            final SentClassifyViewHolder sentClassifyViewHolder = (SentClassifyViewHolder) viewHolder;
            bindNameView(sentClassifyViewHolder.timestamp, position);
            bindSelfAvatar(sentClassifyViewHolder.userHead);
            bindReadStatus(sentClassifyViewHolder.ackText, sentClassifyViewHolder.deliveredText, qfMessage);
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
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        ImageView imageView = sentClassifyViewHolder.classifyImage;
                        ImageOptions.Builder builder = ImageOptions.companion.builder();
                        builder.errorRes = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        builder.placeholderRes = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        imageLoader.loadUrl(imageView, imageUrl, builder.build());
                    } else {
                        ImageLoader imageLoader = ImageLoader.INSTANCE;
                        ImageView imageView = sentClassifyViewHolder.classifyImage;
                        ImageOptions.Builder builder = ImageOptions.companion.builder();
                        builder.errorRes = R.color.color_c3c3c3;
                        builder.errorDrawable = null;
                        builder.placeholderRes = R.color.color_c3c3c3;
                        builder.placeholderDrawable = null;
                        imageLoader.loadResource(imageView, R.mipmap.bg_classify_noimage, builder.build());
                    }
                    final String directUrl = direct;
                    sentClassifyViewHolder.classifyLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlRouter.navigate(ChatActivityAdapter.getContext(), directUrl, false);
                        }
                    });
                }
            } catch (JSONException ignored) {
            }
            sentClassifyViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(), PersonHomeActivity.class);
                    // The uid extra is always the logged-in user's id as a string, because this
                    // bubble is the user's own.
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });
            sentClassifyViewHolder.classifyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Side 2 marks a sent bubble. Sent messages add recall to quote and delete.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setSide(2).addItem(new QuoteItem(qfMessage)).addItem(new DeleteItem(qfMessage))
                            .addItem(new RecallItem(qfMessage)).showAt(sentClassifyViewHolder.classifyLayout);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    public boolean hasSelectedId() {
        // Any non-null selectedId counts as a selection, including an empty string.
        return this.selectedId != null;
    }

    /**
     * Binds a received gift card from the card extension. Fields that are missing stay empty
     * strings. The type defaults to 0, which hides the buy-gift entry.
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
                    type = jsonObjectExt.getInt("type");
                }
            } catch (JSONException ignored) {
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = receivedGiftHolder.receivePicture;
            ImageOptions.Builder builder = ImageOptions.companion.builder();
            builder.placeholderRes = R.color.color_c3c3c3;
            builder.placeholderDrawable = null;
            builder.errorRes = R.color.color_c3c3c3;
            builder.errorDrawable = null;
            imageLoader.loadUrl(imageView, icon, builder.build());
            receivedGiftHolder.giftName.setText(title);
            receivedGiftHolder.giftHot.setText(desc);
            receivedGiftHolder.giftValue.setText(right);
            // Visibility 0 is VISIBLE and 8 is GONE. The detail text and its divider line are
            // shown or hidden together, depending on whether bottom is empty.
            if (!TextUtils.isEmpty(bottom)) {
                receivedGiftHolder.detail.setVisibility(0);
                receivedGiftHolder.detail.setText(bottom);
                receivedGiftHolder.detailLine.setVisibility(0);
            } else {
                receivedGiftHolder.detail.setVisibility(8);
                receivedGiftHolder.detailLine.setVisibility(8);
            }
            final String cardUrl = url;
            receivedGiftHolder.rowRecPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap target is the card's url field. It is an empty string when the key
                    // is missing or parsing stopped before it.
                    UrlRouter.navigate(ChatActivityAdapter.getContext(), cardUrl, false);
                }
            });
            // Card type 1 shows the buy-gift entry
            if (type == 1) {
                receivedGiftHolder.buyGiftFrame.setVisibility(0);
                receivedGiftHolder.buyGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ChatActivityAdapter.showBuyGift(ChatActivityAdapter.this);
                    }
                });
            } else {
                receivedGiftHolder.buyGiftFrame.setVisibility(8);
            }
            receivedGiftHolder.rowRecPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A received gift only offers delete.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setSide(1).addItem(new DeleteItem(qfMessage)).showAt(receivedGiftHolder.rowRecPic);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the photo viewer only when failedIds is non-empty and the message's image position is
     * at least 0. Every entry of failedIds becomes a preview source. The message's image position
     * is the starting index, so with three entries and position 1 the viewer opens on the second
     * one.
     */
    public final void previewImages(String url, QfMessage qfMessage) {
        if (this.failedIds.size() > 0 && qfMessage.getImagePosition() >= 0) {
            ArrayList<PhotoPreviewEntity> arrayList = new ArrayList<>();
            for (int index = 0; index < this.failedIds.size(); index++) {
                PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                photoPreviewEntity.src = this.failedIds.get(index);
                arrayList.add(photoPreviewEntity);
            }
            if (arrayList.size() > 0) {
                PhotoSeeAndSaveChatActivity.navToActivity(appContext, arrayList, qfMessage.getImagePosition(), true);
            }
        }
    }

    /**
     * Binds a sent gift card. It has no read-receipt binding and no buy-gift entry, unlike the
     * received card.
     */
    public final void bindSentGift(RecyclerView.ViewHolder viewHolder, int position, final QfMessage qfMessage) {
        try {
            final SentGiftHolder sentGiftHolder = (SentGiftHolder) viewHolder;
            bindNameView(sentGiftHolder.timestamp, position);
            bindSelfAvatar(sentGiftHolder.userHead);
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
                    // The type is read but not kept. A type that is not an int still throws, and
                    // that ends parsing after url has been set.
                    jsonObjectExt.getInt("type");
                }
            } catch (JSONException ignored) {
            }
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = sentGiftHolder.sendPicture;
            ImageOptions.Builder builder = ImageOptions.companion.builder();
            builder.errorRes = R.color.color_c3c3c3;
            builder.errorDrawable = null;
            builder.placeholderRes = R.color.color_c3c3c3;
            builder.placeholderDrawable = null;
            imageLoader.loadUrl(imageView, icon, builder.build());
            sentGiftHolder.giftName.setText(title);
            sentGiftHolder.giftHot.setText(desc);
            sentGiftHolder.giftValue.setText(right);
            if (!TextUtils.isEmpty(bottom)) {
                sentGiftHolder.sendMore.setVisibility(0);
                sentGiftHolder.detailLine.setVisibility(0);
                sentGiftHolder.sendMore.setText(bottom);
            } else {
                sentGiftHolder.sendMore.setVisibility(8);
                sentGiftHolder.detailLine.setVisibility(8);
            }
            final String cardUrl = url;
            sentGiftHolder.rowSentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlRouter.navigate(ChatActivityAdapter.getContext(), cardUrl, false);
                }
            });
            sentGiftHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A sent gift offers delete and recall, but not quote.
                    ChatLongClickPopupWindow.create(ChatActivityAdapter.getContext()).setSide(2).addItem(new DeleteItem(qfMessage)).addItem(new RecallItem(qfMessage)).showAt(sentGiftHolder.rowSentPic);
                    return true;
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Without a registered listener, link clicks are dropped.
     */
    public final void dispatchLinkClick(String text) {
        LinkClickListener listener = this.linkClickListener;
        if (listener != null) {
            listener.onLinkClick(text);
        }
    }

    /**
     * Binds a say-hi card into the received-picture holder. The cast happens outside the try, so a
     * holder of the wrong type throws to the caller rather than being swallowed.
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
                // JSONObject.getString throws when a key is missing. A say-hi payload lacking age,
                // distance, height, image or msg therefore ends binding through the outer catch,
                // and no image, text or click handlers are set.
                jsonObjectExt.getString("age");
                jsonObjectExt.getString("distance");
                jsonObjectExt.getString("height");
                image = jsonObjectExt.getString("image");
                msg = jsonObjectExt.getString("msg");
                redirectUrl = jsonObjectExt.has("redirect_url") ? jsonObjectExt.getString("redirect_url") : "";
                // These null checks keep later calls from receiving null. Without them, escapeHash
                // and setText would be handed a null value.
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
            // The URL passes through BitmapCompressor.escapeHash before loading, instead of being
            // handed to the loader as stored.
            String escapeHash = BitmapCompressor.escapeHash(image);
            ImageOptions.Builder builder = ImageOptions.companion.builder();
            // The placeholder is set as a drawable with the resource id 0, so the transparent
            // drawable is used. A failed load shows the friend-failure icon.
            builder.placeholderDrawable = this.transparentDrawable;
            builder.placeholderRes = 0;
            builder.errorRes = R.mipmap.icon_pai_friend_failure;
            builder.errorDrawable = null;
            imageLoader.loadUrl(imageView, escapeHash, builder.build());
            final String targetUrl = redirectUrl;
            receivedPictureViewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An empty redirect opens the profile screen with this adapter's nickname
                        // field as the uid, tagged with enter_type enter_jiayou. Otherwise the
                        // redirect URL is routed.
                        if (StringUtils.isEmpty(targetUrl)) {
                            Intent intent = new Intent(ChatActivityAdapter.getContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.this.nickname);
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.appContext.startActivity(intent);
                        } else {
                            UrlRouter.navigate(ChatActivityAdapter.getContext(), targetUrl, false);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            receivedPictureViewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ChatActivityAdapter.getContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", ChatActivityAdapter.this.nickname + "");
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });
            // The progress bar is tagged with the bound position, so the tag changes whenever the
            // holder is rebound.
            receivedPictureViewHolder.progressBar.setTag(Integer.valueOf(position));
            receivedPictureViewHolder.content.setText(msg);
        } catch (Exception ignored) {
        }
    }

    public final void markMessageRead(QfMessage qfMessage) {
        // A receipt is sent only for a non-null message whose status is not 2 and whose chat type
        // is 1. Other chat types and status-2 messages are never marked here.
        if (qfMessage != null && qfMessage.getStatus() != 2 && qfMessage.getChat_type() == 1) {
            ImCore.INSTANCE.sendMessage(qfMessage);
        }
    }
}
