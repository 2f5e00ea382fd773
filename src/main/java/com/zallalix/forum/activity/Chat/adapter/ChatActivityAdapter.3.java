package com.zallalix.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.Target;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.util.UrlRouter;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;
import com.cyrofen.base.entity.chat.ServicePushImageEntity;
import com.cyrofen.base.entity.event.chat.SendClassifyEvent;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import image.BitmapCompressor;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import media.MediaUriUtils;

import user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static Context appContext;

    public static final int TYPE_SENT_TEXT = 2;

    public static final int TYPE_RECEIVED_PICTURE = 3;

    public static final int TYPE_SENT_LOCATION = 4;
    public static final int TYPE_RECEIVED_LOCATION = 5;

    public static final int TYPE_SENT_VOICE = 6;
    public static final int TYPE_RECEIVED_VOICE = 7;
    public static final int MAX_RETRY_COUNT = 10;
    public static final int MSG_TYPE_REFERENCE = 22;
    public static final int MSG_TYPE_SYSTEM = 23;

    public String selfId;
    public final float touchX;
    public final float touchY;
    public final AppCompatActivity activity;
    public final String userId;
    /**
     * Hashtable keeps access to the timers map synchronized, since it may be touched from more
     * than one thread.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final LayoutInflater inflater;
    public ProgressDialog progressDialog;
    public final ClipboardManager clipboardManager;
    public final String nickname;
    public final String avatarUrl;
    public final String selfAvatarUrl;
    public final String nickname2;
    public final String avatarUrl2;
    public final Handler uiHandler;
    public Custom2btnDialog dialog;
    public List<QfMessage> messages;
    public boolean isLoading;
    public final List<String> addedIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();
    public List<QfMessage> tipsMessages = new ArrayList<>();
    /**
     * This is read once, when the adapter is constructed, from the activity on top of the stack.
     * It is then shared as the placeholder for every picture row.
     */
    public final Drawable placeholderDrawable = ActivityStackUtils.getTopActivity().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public static class GroupNoticeLeftHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView groupNotice;

        public GroupNoticeLeftHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    public final void updateMessage(QfMessage msg) {

    }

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
     * The say-hi card is bound on the sent-picture holder. Any exception while binding is
     * swallowed, which leaves the holder partly bound.
     */
    public final void bindSayHi(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final SentPictureViewHolder sayHiHolder = (SentPictureViewHolder) holder;
        try {
            showTimestamp(sayHiHolder.timestamp, position);
            updateSendStatus(position, sayHiHolder.progressBar, sayHiHolder.msgStatus);
            updateAckStatus(sayHiHolder.ackText, sayHiHolder.deliveredText, message);
            JSONObject info = message.getJsonObjectExt("sayHi");
            String imageUrl = "";
            String redirectUrl = "";
            if (info != null) {
                // These getString calls discard their results. In org.json, getString throws when
                // a key is absent, so a missing age, distance, height or msg key sends control to
                // the catch before the image is loaded.
                info.getString("age");
                info.getString("distance");
                info.getString("height");
                imageUrl = info.getString("image");
                info.getString("msg");
                if (info.has("redirect_url")) {
                    redirectUrl = info.getString("redirect_url");
                }
            }
            if (imageUrl == null)
                imageUrl = "";

            // The string concatenation turns a null avatarUrl2 into the text "null" rather than
            // passing null to Uri.parse.
            Uri uri = Uri.parse("" + avatarUrl2);
            AvatarLoader.loadAvatar(sayHiHolder.userHead, uri);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = sayHiHolder.sentPicture;
            String p = BitmapCompressor.getThumbnailUrl(imageUrl);

            ImageOptions.Builder builder = ImageOptions.Companion.defaults();
            builder.errorResId = R.mipmap.icon_pai_friend_failure;
            builder.placeholderResId = 0;
            builder.placeholderDrawable = transparentDrawable;
            builder.errorDrawable = null;
            imageLoader.loadUrl(imageView, p, builder.build());

            final String url = redirectUrl;
            sayHiHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // With no redirect_url, a tap opens the home page of the current user,
                        // tagged with enter_type "enter_jiayou". With a redirect_url, the tap
                        // routes to that url instead.
                        if (StringUtils.isEmpty(url)) {
                            Intent intent = new Intent(getContext15(), PersonHomeActivity.class);
                            intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                            intent.putExtra("enter_type", "enter_jiayou");
                            appContext.startActivity(intent);
                        } else {
                            UrlRouter.openUrl(getContext15(), url, false);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            sayHiHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext15(), PersonHomeActivity.class);
                    intent.putExtra("uid", String.valueOf(UserManager.getInstance().getUid()));
                    appContext.startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }

    public final void bindReceivedPicture(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final ReceivePictureHolder ReceivePictureHolder = (ReceivePictureHolder) holder;
        try {
            showTimestamp(ReceivePictureHolder.timestamp, position);
            loadUserAvatar(message, ReceivePictureHolder.userHead);
            showReceiveName(message, ReceivePictureHolder.receiveName);
            ReceivePictureHolder.progressBar.setTag(position);
            String thumbnailUrl = "";
            String url = "";
            int width = 0;
            int height = 0;
            // Only TYPE_RECEIVED_PICTURE items hold a QfImageMessageContent. Every other type
            // routed here is parsed from the "showData" JSON ext, and its icon is used both as the
            // thumbnail and as the full image.
            if (getItemViewType(position) == TYPE_RECEIVED_PICTURE) {
                QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) message.getContentObject();
                width = qfImageMessageContent.getWidth();
                height = qfImageMessageContent.getHeight();
                thumbnailUrl = qfImageMessageContent.getCover();
                url = qfImageMessageContent.getUrl();
                // If there is no cover, the full url is loaded as the thumbnail.
                if (StringUtils.isEmpty(thumbnailUrl)) {
                    thumbnailUrl = url;
                }
            } else {
                ServicePushImageEntity servicePushImageEntity = JSON.parseObject(message.getStringExt("showData"), ServicePushImageEntity.class);
                width = servicePushImageEntity.getWidth();
                height = servicePushImageEntity.getHeight();
                thumbnailUrl = servicePushImageEntity.getIcon();
                url = servicePushImageEntity.getIcon();
            }

            TouchPoint screenPoint = new TouchPoint();
            screenPoint.x = width;
            screenPoint.y = height;
            TouchPoint returnPoint = scaleImageSize(screenPoint);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) returnPoint.x, (int) returnPoint.y);
            ReceivePictureHolder.receivePicture.setLayoutParams(params);

            Uri uri = Uri.parse("" + thumbnailUrl);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView pictureView = ReceivePictureHolder.receivePicture;
            ImageOptions.Builder builder = ImageOptions.Companion.defaults().radius(3);
            builder.errorResId = R.color.color_c3c3c3;
            builder.placeholderResId = 0;
            builder.placeholderDrawable = placeholderDrawable;
            builder.errorDrawable = null;
            imageLoader.loadUri(pictureView, uri, builder.build());

            final String imageUrl = url;
            ReceivePictureHolder.receivePicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivityAdapter.previewImage(ChatActivityAdapter.this, imageUrl, message);
                }
            });

            ReceivePictureHolder.receivePicture.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    LogUtils.e("setOnLongClickListener", "iv_receive_Picture");
                    // Urls containing "bigface" open the big-face save popup instead of the save,
                    // quote and delete menu.
                    if (imageUrl.contains("bigface")) {
                        ChatActivityAdapter.showSaveBigFacePopup(ChatActivityAdapter.this, ReceivePictureHolder.receivePicture, imageUrl, message);
                    } else {
                        ChatLongClickPopupWindow.with(getContext15())
                                .setType(1)
                                .addItem(new SaveItem(imageUrl))
                                .addItem(new QuoteItem(message))
                                .addItem(new DeleteItem(message))
                                .show(ReceivePictureHolder.receivePicture);
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire a preview.
                    return true;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * This only acts while isLoading is true. It builds a probe message that carries only the
     * "meet_tips" ext and removes it from tipsMessages. That matches an existing entry only if
     * QfMessage equality treats the two as equal.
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
     * Both what 0 and what 1 are cleared before being re-posted 50 ms later. Bursts of calls
     * therefore collapse into a single pair of messages sent after the last call.
     */
    public void postDelayedRefresh() {
        refreshHandler.removeMessages(0);
        refreshHandler.removeMessages(1);
        refreshHandler.sendEmptyMessageDelayed(0, 50);
        refreshHandler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * If a what 0 message is already queued, another one is not added, so at most one pending
     * refresh of this kind exists.
     */
    public void scheduleRefresh() {
        if (refreshHandler.hasMessages(0)) {
            return;
        }
        Message msg = refreshHandler.obtainMessage(0);
        refreshHandler.sendMessage(msg);
    }

    /**
     * A refresh (what 0) is queued first, and then what 2 is queued with the percentage in arg1.
     * Both are sent without delay, so the refresh is handled before the progress message.
     */
    public void updateProgress(int percent) {
        refreshHandler.sendMessage(refreshHandler.obtainMessage(0));
        Message msg = refreshHandler.obtainMessage(2);
        msg.arg1 = percent;
        refreshHandler.sendMessage(msg);
    }

    public final void bindSentClassify(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final SentTextViewHolder sentTextViewHolder = (SentTextViewHolder) holder;
        showTimestamp(sentTextViewHolder.timestamp, position);
        try {
            JSONObject info = null;
            // Only keys that are present are read, and missing fields default to empty strings. A
            // message without a "classify_temp" ext leaves the holder's content, image and button
            // listener exactly as the previous bind left them.
            if (message.containsKey("classify_temp")) {
                info = message.getJsonObjectExt("classify_temp");
            }
            if (info != null) {
                String content = "";
                String image = "";
                if (info.has("classify_info_content")) {
                    content = info.getString("classify_info_content");
                }
                if (info.has("classify_info_image")) {
                    image = info.getString("classify_info_image");
                }
                if (info.has("classify_info_direct")) {
                    info.getString("classify_info_direct");
                }
                sentTextViewHolder.content.setText("" + content);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ImageView imageView = sentTextViewHolder.picture;

                ImageOptions.Builder builder = ImageOptions.Companion.withPlaceholder(R.mipmap.bg_classify_noimage);
                builder.errorResId = R.mipmap.bg_classify_noimage;
                builder.errorDrawable = null;
                builder.centerCrop = true;
                imageLoader.loadUrl(imageView, image, builder.build());

                sentTextViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick filters out repeated taps, so one press posts a single
                        // SendClassifyEvent.
                        if (!ClickUtils.isFastClick()) {
                            MyApplication.getBus().post(new SendClassifyEvent());
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    public final void bindKeywordReply(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        KeywordReplyViewHolder holderReply = (KeywordReplyViewHolder) holder;
        List<KeyWordReplyEntity> entities = JSON.parseArray(message.getStringExt("showData"), KeyWordReplyEntity.class);
        showTimestamp(holderReply.timestampText, position);
        loadUserAvatar(message, holderReply.avatarView);
        showReceiveName(message, holderReply.nameText);
        // The keyword list and its click handler are set only when "showData" parses to a
        // non-empty list. A null or empty list leaves the recycled holder's earlier keywords in
        // place.
        if (entities != null && entities.size() > 0) {
            ((KeywordReplyViewHolder) holder).keywordAdapter.setData(entities);
            ((KeywordReplyViewHolder) holder).keywordAdapter.setOnKeywordClickListener((text) -> {
                sendKeyword(text);
            });
        }
    }

    public final void bindSentPicture(final RecyclerView.ViewHolder holder, final int position, final QfMessage message) {
        try {
            final SentPictureMessageViewHolder SentPictureMessageViewHolder = (SentPictureMessageViewHolder) holder;

            showTimestamp(SentPictureMessageViewHolder.time, position);
            loadSelfAvatar(SentPictureMessageViewHolder.userHead);

            updateAckStatus(SentPictureMessageViewHolder.ackText, SentPictureMessageViewHolder.deliveredText, message);

            QfImageMessageContent qfImageMessageContent = (QfImageMessageContent) message.getContentObject();
            final String localFilePath = qfImageMessageContent.getLocal_path();

            // A local file that still exists is shown from disk through a file Uri and previewed
            // by its path. Otherwise the picture comes from the remote cover, or from the url when
            // the cover is empty, and the preview uses the remote url.
            if (localFilePath != null && new File(localFilePath).exists()) {
                LogUtils.e("图片", "文件存在");

                BitmapFactory.Options option = new BitmapFactory.Options();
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
                    returnPoint = scaleImageSize(screenPoint);
                } else {
                    screenPoint.x = 200;
                    screenPoint.y = 200;
                    returnPoint = screenPoint;
                }
                // A gravity of 5 is Gravity.RIGHT, which keeps sent pictures aligned to the right
                // side of the row.
                SentPictureMessageViewHolder.pictureLayout.setGravity(5);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) returnPoint.x, (int) returnPoint.y);
                SentPictureMessageViewHolder.pictureImage.setLayoutParams(params);

                Uri uri = MediaUriUtils.getFileUri(appContext, localFilePath);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ImageView pictureView = SentPictureMessageViewHolder.pictureImage;
                ImageOptions.Builder builder = ImageOptions.Companion.defaults();
                builder.errorResId = R.color.color_c3c3c3;
                builder.errorDrawable = null;
                ImageOptions.Builder roundedBuilder = builder.radius(3);
                roundedBuilder.placeholderDrawable = placeholderDrawable;
                roundedBuilder.placeholderResId = 0;
                imageLoader.loadUri(pictureView, uri, roundedBuilder.build());

                SentPictureMessageViewHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送的图片
                        ChatActivityAdapter.previewImage(ChatActivityAdapter.this, localFilePath, message);
                    }
                });
                updateAckStatus(SentPictureMessageViewHolder.ackText, SentPictureMessageViewHolder.deliveredText, message);
            } else {
                final String url = qfImageMessageContent.getUrl();
                String cover = qfImageMessageContent.getCover();
                String displayUrl = StringUtils.isEmpty(cover) ? url : cover;
                // 获取文件的尺寸
                TouchPoint screenPoint = new TouchPoint();
                screenPoint.x = qfImageMessageContent.getWidth();
                screenPoint.y = qfImageMessageContent.getHeight();
                // The return value is ignored, and the layout below reads screenPoint itself. So
                // this branch sizes the view from the scaled values only if scaleImageSize changes
                // the point it is given in place; otherwise it uses the raw server width and
                // height.
                scaleImageSize(screenPoint);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) screenPoint.x, (int) screenPoint.y);
                SentPictureMessageViewHolder.pictureImage.setLayoutParams(params);
                // The remote load uses Glide directly rather than ImageLoader so that a
                // RequestListener can refresh the ack views once the image arrives. Both callbacks
                // return false, so Glide still sets the resource or the error drawable itself.
                Glide.with(SentPictureMessageViewHolder.pictureImage)
                        .load(Uri.parse(displayUrl))
                        .placeholder(placeholderDrawable)
                        .error(R.color.color_c3c3c3)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                ChatActivityAdapter.refreshAckStatus(ChatActivityAdapter.this, SentPictureMessageViewHolder.ackText, SentPictureMessageViewHolder.deliveredText, message);
                                return false;
                            }
                        })
                        .transform(new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(appContext, 3.0F))))
                        .into(SentPictureMessageViewHolder.pictureImage);

                SentPictureMessageViewHolder.pictureImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 发送的图片
                        ChatActivityAdapter.previewImage(ChatActivityAdapter.this, url, message);
                    }
                });
            }

            SentPictureMessageViewHolder.pictureImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ChatLongClickPopupWindow.with(getContext15()).addItem(new DeleteItem(message))
                            .addItem(new QuoteItem(message))
                            .addItem(new RecallItem(message))
                            .setType(2)
                            .show(SentPictureMessageViewHolder.pictureImage);
                    return true;
                }
            });

            // 转圈
            updateSendStatus(position, SentPictureMessageViewHolder.progressBar, SentPictureMessageViewHolder.msgStatus);
            // A send status of 1 shows the upload percentage, starting at "0%". The status
            // listener may fire off the main thread, so every view change is posted through
            // runOnUiThread. Success hides the spinner and the percentage; an error hides both and
            // shows msgStatus.
            if (message.getSend_status() == 1) {
                SentPictureMessageViewHolder.percentage.setVisibility(View.VISIBLE);
                SentPictureMessageViewHolder.percentage.setText("0%");
                // Setting a listener on the message replaces any listener set on an earlier bind.
                // Since holders are recycled, its callbacks write to whichever holder this bind
                // captured.
                message.setMessageSendStatusListener(new QfMessage.MessageSendStatusListener() {
                    @Override
                    public void onSuccess() {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SentPictureMessageViewHolder.progressBar.setVisibility(View.GONE);
                                SentPictureMessageViewHolder.percentage.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final int progress) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SentPictureMessageViewHolder.percentage.setText(progress + "%");
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ChatActivityAdapter.getActivity(ChatActivityAdapter.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SentPictureMessageViewHolder.progressBar.setVisibility(View.GONE);
                                SentPictureMessageViewHolder.percentage.setVisibility(View.GONE);
                                SentPictureMessageViewHolder.msgStatus.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
            } else {
                SentPictureMessageViewHolder.percentage.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    public class RecallItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public RecallItem(QfMessage qfMessage) {
            this.message = qfMessage;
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
                    // A recall is sent only when there is a conversation. A conversation type of 1
                    // is recalled as a group message, and any other type as a private message.
                    if (ChatActivityAdapter.getConversation(ChatActivityAdapter.this) != null) {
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

    public class QuoteItem implements ChatLongClickPopupWindow.Item {

        public final QfMessage message;

        public QuoteItem(QfMessage qfMessage) {
            this.message = qfMessage;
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
                    ChatActivityAdapter.this.prepareQuote();

                    QuoteListener listener = getOuter().quoteListener;
                    if (listener != null) {
                        listener.onQuote(message);
                    }
                }
            };
        }

        final ChatActivityAdapter getOuter() {
            return ChatActivityAdapter.this;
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
                    ChatActivityAdapter.saveImage(getOuter(), content);
                }
            };
        }

        final ChatActivityAdapter getOuter() {
            return ChatActivityAdapter.this;
        }
    }

    /**
     * Width and height pair used when sizing chat images.
     */
    public class TouchPoint {
        public float x;
        public float y;
    }

    public static class ReceivePictureHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public ImageView receivePicture;
        public TextView timestamp;
        public TextView receiveName;
        public TextView percentage;
        public ProgressBar progressBar;

        public ReceivePictureHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            userHead = itemView.findViewById(R.id.iv_userhead);
            receivePicture = itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
        }
    }

}
