package com.zallalix.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ServiceDetailActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.Pai.VideoPlayActivity;
import com.zallalix.forum.entity.chat.ChatAdminDirectEntity;
import com.zallalix.forum.util.SmileUtils;
import com.zallalix.forum.util.UrlRouter;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity;
import com.cyrofen.base.entity.chat.ServicePushTextEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.ResUtils;
import app.util.FileSizeFormatter;
import app.util.date.DateUtils;
import app.common.CommonUtils;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public final String userId;
    public final String avatarUrl;
    public final String nickname;
    public String avatarUrl2;
    public final String selfId;
    public final String nickname2;
    public static final int TYPE_RECEIVED_TEXT = 2;
    public static final int TYPE_RIGHT_TEXT = 16;
    public static final int TYPE_SENT_PACKET = 26;
    public static final int TYPE_HINT_RED_PACKET = 27;
    public static final int TYPE_RECEIVED_CHAT_SHARE = 28;
    public static final int TYPE_RICH_TEXT = 29;
    public static final int TYPE_RECEIVED_SHARE_USER = 30;
    public static final int MSG_TYPE_RED_PACKET_OPENED = 21;
    public static final int MSG_TYPE_REFERENCE = 22;
    public boolean isLoading;
    public ProgressDialog progressDialog;
    public final ClipboardManager clipboardManager;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public AvatarLongClickListener avatarListener;
    public Custom2btnDialog dialog;
    public int serviceId = -1;
    public final Map<String, Timer> timers = new Hashtable<>();

    public final List<String> addedIds = new ArrayList<>();
    public final List<String> failedIds = new ArrayList<>();

    public static final int MAX_RETRY_COUNT = 10;
    public final Handler handler;

    public final Drawable placeholderDrawable = ActivityStackUtils.getContext().getDrawable(R.drawable.corner_3_c3c3c3);
    public final ColorDrawable transparentDrawable = new ColorDrawable(Color.parseColor("#00000000"));

    public final void bindShareCardLeft(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ReceivedPictureHolder viewHolder = (ReceivedPictureHolder) holder;

            bindNameView(viewHolder.tvTimestamp, position);
            bindAvatar(message, viewHolder.ivAvatar);
            bindReceiverName(message, viewHolder.tvName);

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
                            if (is_user != 1) {
                                viewHolder.msg.setText("企业名片");
                            } else {
                                viewHolder.msg.setText("个人名片");
                            }
                        } else {
                            viewHolder.msg.setText("个人名片");
                        }
                        String shareDirect = "";
                        if (jsonObject.has("shareDirect")) {
                            shareDirect = jsonObject.getString("shareDirect");
                        }

                        viewHolder.userName.setText(shareTitle);
                        if (!TextUtils.isEmpty(shareImageURL)) {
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
                                UrlRouter.open(getContext15(), direct, false);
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
                    ChatLongClickPopupWindow.create(getContext15()).setDirection(1).addItem(new QuoteItem(message)).addItem(new DeleteItem(message)).showAt(viewHolder.rowRecPic);
                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

    public final void bindShareCardRight(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            SentPictureHolder viewHolder = (SentPictureHolder) holder;

            bindNameView(viewHolder.tvTimestamp, position);
            bindOwnAvatar(viewHolder.ivAvatar);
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
                            UrlRouter.open(getContext15(), direct, false);
                        }
                    });
                }
            } catch (JSONException e) {
            }
            viewHolder.rowSentPic.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 显示聊天弹层菜单
                    ChatLongClickPopupWindow.create(getContext15()).setDirection(2).addItem(new QuoteItem(message)).addItem(new DeleteItem(message)).addItem(new RecallItem(message)).showAt(viewHolder.rowSentPic);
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
        ServiceTemplateViewHolder viewHolder = (ServiceTemplateViewHolder) holder;
        bindNameView(viewHolder.tvTimestamp, position);
        final ServicePushTemplateEntity template = JSON.parseObject(message.getStringExt("showData"), ServicePushTemplateEntity.class);
        viewHolder.tvTitle.setText(template.getTitle());
        viewHolder.tvDate.setText(template.getDate());
        if (template.getSetting() != null && template.getSetting().size() > 0) {
            viewHolder.settingsList.setVisibility(View.VISIBLE);
            viewHolder.getTemplateItemAdapter().setData(template.getSetting());
        } else {
            viewHolder.settingsList.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(template.getContent())) {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setText(template.getContent());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.tvContent.getLayoutParams();
            if (viewHolder.settingsList.getVisibility() == View.GONE) {
                params.topMargin = 0;
            } else {
                params.topMargin = (int) ResUtils.getDimension(R.dimen.template_content_margin_top);
            }
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(template.getUrl())) {
            viewHolder.detailDivider.setVisibility(View.VISIBLE);
            viewHolder.detailEntry.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.open(getContext15(), template.getUrl(),false);
                }
            });
        } else {
            viewHolder.detailDivider.setVisibility(View.GONE);
            viewHolder.detailEntry.setVisibility(View.GONE);
        }
    }

    public final void bindRichText(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            ReceivedReferenceHolder viewHolder = (ReceivedReferenceHolder) holder;

            bindNameView(viewHolder.tvTimestamp, position);
            bindAvatar(message, viewHolder.ivAvatar);
            bindReceiverName(message, viewHolder.tvName);

            SpannableStringBuilder span = new SpannableStringBuilder();

            String content = "";
            if (getItemViewType(position) == 0) {
                if (message.getContentObject() instanceof QfTextMessageContent) {
                    content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
                }
            } else {
                content = JSON.parseObject(message.getStringExt("showData"), ServicePushTextEntity.class).getContent();
            }

            if (CommonUtils.isVersionLimited(message)){
                String stringExt = message.getStringExt("limitedStr");
                if (TextUtils.isEmpty(stringExt)){
                    stringExt = "暂不支持此类型消息";
                }
                span = SmileUtils.getSmiledText(appContext, stringExt);
            }else {
                span = SmileUtils.getSmiledText(appContext, content, viewHolder.tvContent, R.color.color_15bfff);
            }

            JSONArray redirectString = null;
            try {
                redirectString = message.getJsonArrayExt("redirct");
            } catch (Exception e) {

            }

            try {
                if (redirectString != null) {
                    List<ChatAdminDirectEntity> keywordsList = JSON.parseArray(redirectString.toString(), ChatAdminDirectEntity.class);
                    int len = keywordsList.size();
                    for (int i = 0; i < len; i++) {
                        DigitsUtils.addRedirectLink(appContext, viewHolder.tvContent, span, keywordsList.get(i).getRedirect_name(), keywordsList.get(i).getRedirct_url(), R.color.color_15bfff);
                    }
                }
            } catch (Exception e) {
            }
            viewHolder.tvContent.setText(span, TextView.BufferType.SPANNABLE);
            bindTextStatus(message, viewHolder.tvContent, position, false);
            bindReference(viewHolder.referenceLayout, message);
        } catch (Exception e) {
        }

    }

    public final void bindTextMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        try {
            SentReferenceHolder viewHolder = (SentReferenceHolder) holder;

            bindNameView(viewHolder.tvTimestamp, position);
            bindOwnAvatar(viewHolder.ivAvatar);
            bindDeliveryStatus(viewHolder.tvAck, viewHolder.tvDelivered, message);
            bindSendStatus(position, viewHolder.pbSending, viewHolder.msgStatus);
            bindReference(viewHolder.referenceLayout, message);

            SpannableStringBuilder span;
            String content = ((QfTextMessageContent) message.getContentObject()).getMessageText();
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
                    span = SmileUtils.getSmiledText(appContext, content, viewHolder.tvContent, R.color.color_b0edff);
                }
            }
            viewHolder.tvContent.setText(span, TextView.BufferType.SPANNABLE);
            bindTextStatus(message, viewHolder.tvContent, position, true);
        } catch (Exception e) {
        }

    }

    public final void bindNameView(TextView viewHolder, int position) {
        bindTimestamp(viewHolder, position);
    }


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
                if (getServiceId(ChatActivityAdapter.this) < 0){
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
                    if (getInputHelper(ChatActivityAdapter.this) != null) {
                        avatarListener.onDownload(from_uid,from_nickname);
                    }
                }
                return true;
            }
        });
    }

    public final void bindVideoMessage(RecyclerView.ViewHolder holder, int position, final QfMessage message) {

        final ReceivedVideoViewHolder viewHolder = (ReceivedVideoViewHolder) holder;
        bindNameView(viewHolder.tvTimestamp, position);
        bindAvatar(message, viewHolder.ivAvatar);
        bindReceiverName(message, viewHolder.tvName);
        viewHolder.ivCover.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 显示聊天弹层菜单
                ChatLongClickPopupWindow.create(getContext15())
                        .setDirection(1)
                        .addItem(new SaveVideoItem(message))
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .showAt(viewHolder.videoView);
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

        if (length > 0) {
            viewHolder.tvDuration.setText("" + DateUtils.formatMinutesAsClock((int) length));
        }
        if (size > 0) {
            String size1 = FileSizeFormatter.formatSize(size);
            viewHolder.tvSize.setText(size1);
        }

        viewHolder.videoView.setVisibility(View.GONE);
        viewHolder.ivCover.setVisibility(View.VISIBLE);

        Uri uri = Uri.parse(cover);
        ImageOptions.Builder options = ImageOptions.Companion.errorDrawableBuilder(placeholderDrawable);
        options.errorDrawable = placeholderDrawable;
        options.errorId = 0;
        ImageLoader.INSTANCE.loadUriWith(viewHolder.ivCover,uri,options.roundCornerDp(3).build());
        viewHolder.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(ChatActivityAdapter.this), VideoPlayActivity.class);
                intent.putExtra("video_path", url);
                intent.putExtra("show_long_click_dialog", false);
                intent.putExtra("cover_url", cover);
                intent.putExtra("width",content.getWidth());
                intent.putExtra("height",content.getHeight());
                intent.putExtra("no_loop", false);
                markRead(message);
                activity.startActivity(intent);
            }
        });

    }


    ///////////////////////////////////////////////////////////////////////////
    // 长按消息条目
    ///////////////////////////////////////////////////////////////////////////

    public class QuoteItem implements ChatLongClickPopupWindow.Item {
        public final QfMessage message;

        public QuoteItem(QfMessage message) {
            this.message = message;
        }

        @Override
        @NonNull
        public String getText() {
            return "引用";
        }

        @Override
        @NonNull
        public View.OnClickListener getClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopupMenu();
                    if (quoteListener != null) {
                        quoteListener.onQuote(message);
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

        @Override
        @NonNull
        public String getText() {
            return "撤回";
        }

        @Override
        @NonNull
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
                    String now = Long.toString(System.currentTimeMillis());
                    String videoName = "qf_im_video_" + now;
                    saveVideo(ChatActivityAdapter.this, url, videoName);
                }
            };
        }
    }
}
