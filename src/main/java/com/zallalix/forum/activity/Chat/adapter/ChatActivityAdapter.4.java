package com.zallalix.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.activity.Pai.MapLauncher;
import com.zallalix.forum.util.LatLng;
import com.zallalix.forum.util.UrlRouter;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageSender;
import com.quadalio.qfim.db.dbhelper.model.im.QfConversation;
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage;
import com.quadalio.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.ChatLongClickPopupWindow;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.freecopy.SelectTextHelper;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import org.json.JSONObject;

import user.UserManager;

// Adapter for the rows of a chat conversation.
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static Context appContext;
    public static final int TYPE_RECEIVED_TEXT = 2;
    public static final int MSG_TYPE_REFERENCE = 22;
    public static final int TYPE_RECEIVED_PICTURE = 9;
    public static final int MAX_RETRY_COUNT = 10;
    public static final int TYPE_RECEIVED_VIDEO = 11;
    public static final int TYPE_RECEIVED_FILE = 13;
    public static final int TYPE_SENT_FILE = 12;
    public static final int TYPE_SENT_PICTURE = 8;
    public static final int TYPE_SENT_VOICE = 14;
    public static final int TYPE_SENT_LOCATION = 15;
    public static final int TYPE_SENT_GIFT = 31;
    public final List<String> addedIds = new ArrayList<>();
    public final List<String> handledIds = new ArrayList<>();
    public String title;
    public String selfId;
    public LinkListener linkListener;
    public int serviceId = -1;
    public final AppCompatActivity activity;
    public final QfConversation conversation;
    public final Handler handler;
    public final Map<String, Timer> timers = new Hashtable<>();
    public boolean isLoading;
    public AvatarLongClickListener avatarListener;
    public QuoteListener quoteListener;
    public ProgressDialog progressDialog;
    public final LayoutInflater inflater;
    public final String conversationName;
    public final String toUid;
    public final String toAvatar;
    public final String myAvatar;
    public final String toNickname;
    public final ClipboardManager clipboardManager;
    public int selectedPosition;

    public Custom2btnDialog dialog;
    public Map<String, VoicePlayClickListener> pendingDownloads = new HashMap<>();

    public final ImCore.ImSendMessageStatusListener sendStatusListener;
    public static List<SelectTextHelper> selectTextHelpers = new ArrayList<>();

    public interface QuoteListener {
        void onQuote(QfMessage message);
    }

    public interface AvatarLongClickListener {
        void onAvatarLongClick(String first, String second);
    }

    public interface LinkListener {
        void onLinkClick(String url);
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Holds the views of a received location row. Every field is looked up once, when the holder
     * is created.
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
     * Opens the map at the stored coordinates and address when the location bubble is tapped.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng location;
        public String address;

        public LocationClickListener(LatLng location, String address) {
            this.location = location;
            this.address = address;
        }


        @Override
        public void onClick(View v) {
            // Rapid repeated taps are ignored so the map screen opens only once.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Coordinates are passed as strings, and the result callback deliberately does
            // nothing. The map is shown for viewing only.
            MapLauncher.startAddressSelection(getAppContext(), "" + location.latitude, "" + location.longitude, address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {

                }
            });
        }
    }


    /**
     * Sets the ack and delivered markers on a sent row from the message state and the app setting.
     */
    public final void updateStatusViews(TextView ackTextView, TextView deliveredTextView, QfMessage message) {
        // Read markers appear only when this setting is 1, the chat type is 1 and the send status
        // is 2. In every other case both markers are hidden, so a recycled row never keeps a stale
        // marker.
        if (BaseSettingUtils.getInstance().getInformationIsShowCall() == 1 && message.getChat_type() == 1
                && message.getSend_status() == 2) {
            // A status of 1 shows the delivered marker, and any other value shows the ack marker.
            // Exactly one of the two is visible at a time.
            int status = message.getStatus();
            if (status == 1) {
                // Either view may be null for layouts that lack it, so each view is checked on its
                // own.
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


    public final void updateProgress(int position, ProgressBar sendingProgress, ImageView msgStatus) {
        applySendStatus(position, sendingProgress, msgStatus);
    }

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
                    copySelectedText(ChatActivityAdapter.this);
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
                    // The current text selection is cleared before the quote callback runs. The
                    // callback is skipped when no listener is set.
                    dismissSelection();
                    if (getOuter().quoteListener != null) {
                        getOuter().quoteListener.onQuote(message);
                    }
                }
            };
        }
        final ChatActivityAdapter getOuter() {
            return ChatActivityAdapter.this;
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
                    // A conversation type of 1 recalls a private message, and any other type
                    // recalls a group message. Nothing happens without a conversation.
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

    public final void resendMessage(QfMessage message, int position) {
        // The send status is set to 1 before the row is refreshed, so the refresh below shows the
        // row as sending again. Message types other than 1 to 5 are not re-sent, but the row is
        // still refreshed.
        message.setSend_status(1);
        switch (message.getType()) {
            case 1:
                ImMessageSender.INSTANCE.sendTextMessage(conversation.getType(), message, sendStatusListener);
                break;
            case 2:
                ImMessageSender.INSTANCE.sendImageMessage(conversation.getType(), message, sendStatusListener);
                break;
            case 3:
                ImMessageSender.INSTANCE.sendLocationMessage(conversation.getType(), message, sendStatusListener);
                break;
            case 4:
                ImMessageSender.INSTANCE.sendVideoMessage(conversation.getType(), message, sendStatusListener);
                break;
            case 5:
                ImMessageSender.INSTANCE.sendVoiceMessage(conversation.getType(), message, sendStatusListener);
                break;

        }
        refreshItem(position);
    }


    /**
     * Binds a received location row with timestamp, sender avatar and name, address, and tap and
     * long-press actions.
     */
    public final void bindLocationReceived(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final LocationReceiveViewHolder viewHolder = (LocationReceiveViewHolder) holder;
        showTimestamp(viewHolder.timestamp, position);
        loadSenderAvatar(message, viewHolder.userHead);
        setSenderName(message, viewHolder.receiveName);

        // This cast assumes the row type was chosen from a location message. Any other content
        // type throws here.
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
                // Received locations offer quote and delete but no recall, with the popup
                // direction set to 1.
                ChatLongClickPopupWindow.with(getAppContext())
                        .setDirection(1)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });

    }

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
            // The helper is kept alive only by being attached to the text view. Assigning the
            // listener is what activates selection, and any failure during setup leaves the text
            // plain.
            new SelectTextHelper(builder).selectListener = new SelectTextHelper.OnSelectListener() {
                @Override
                public void onClick(@Nullable View view, @Nullable String text) {
                    LogUtils.d("====", "onClick--" + getSelectTextHelpers().size());
                }

                @Override
                public void onClickUrl(@Nullable String url) {
                    LogUtils.d("====", "onClickUrl--" + getSelectTextHelpers().size());
                }

                @Override
                public void onDismiss() {
                    LogUtils.d("====", "onDismiss--" + getSelectTextHelpers().size());
                }

                @Override
                public void onDismissCustomPop() {
                    LogUtils.d("====", "onDismissCustomPop--" + getSelectTextHelpers().size());
                }

                @Override
                public void onLongClick(@Nullable View view, SelectTextHelper helper) {
                    LogUtils.d("====", "onLongClick--" + getSelectTextHelpers().size());
                    // selectTextHelpers is static, so it is shared by every adapter instance. It
                    // grows on each long press and is emptied only by onReset.
                    selectTextHelpers.add(helper);
                }

                @Override
                public void onReset() {
                    LogUtils.d("====", "onReset--" + getSelectTextHelpers().size());
                    selectTextHelpers.clear();
                }

                @Override
                public void onScrolling() {
                    LogUtils.d("====", "onScrolling--" + getSelectTextHelpers().size());
                }

                @Override
                public void onSelectAllShowCustomPop() {
                    LogUtils.d("====", "onSelectAllShowCustomPop--" + getSelectTextHelpers().size());
                }

                @Override
                public void onShowPopupWindow() {
                    // Direction 2 is used for sent messages and 1 for received ones. Recall is
                    // offered only on sent messages.
                    ChatLongClickPopupWindow window = ChatLongClickPopupWindow.with(getAppContext())
                            .setDirection(isSent ? 2 : 1)
                            .addItem(new CopyItem())
                            .addItem(new QuoteItem(message))
                            .addItem(new DeleteItem(message));
                    if (isSent) {
                        window.addItem(new RecallItem(message));
                    }
                    window.show(textView);
                }

                @Override
                public void onTextSelected(@Nullable String text) {
                    // Concatenation stores the text "null" instead of a null value when nothing is
                    // selected.
                    setSelectedText(ChatActivityAdapter.this, "" + text);
                }
            };
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds a sent location row. It also shows read markers and the sending progress, unlike the
     * received row.
     */
    public final void bindLocationSent(final RecyclerView.ViewHolder holder, int position, final QfMessage message) {
        final LocationSendViewHolder viewHolder = (LocationSendViewHolder) holder;
        showTimestamp(viewHolder.time, position);
        loadMyAvatar(viewHolder.userHead);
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
                // Sent locations add recall and use popup direction 2, matching the sent text
                // rows.
                ChatLongClickPopupWindow.with(getAppContext())
                        .setDirection(2)
                        .addItem(new QuoteItem(message))
                        .addItem(new DeleteItem(message))
                        .addItem(new RecallItem(message))
                        .show(viewHolder.locationLayout);
                return true;
            }
        });

        updateProgress(position, viewHolder.sendingProgress, viewHolder.msgStatus);

    }

    // Width starts at 60dp, grows 2dp per unit above 2, and is fixed at 180dp beyond 60.
    public final void adjustLayoutWidth(int second, RelativeLayout relativeLayout) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        int startWidth = DensityUtils.dp2px(appContext, 60.0F);
        int addWidth = DensityUtils.dp2px(appContext, 2.0F);
        if (second > 2) {
            if (second <= 60) {
                startWidth += second * addWidth;
            } else {
                startWidth = DensityUtils.dp2px(appContext, 180.0F);
            }
        }
        params.width = startWidth;
        relativeLayout.setLayoutParams(params);
    }

    public void setLinkListener(LinkListener linkListener) {
        this.linkListener = linkListener;
    }

    /**
     * Binds a mixed service push. The JSON in the showData ext becomes a header plus an optional
     * nested list.
     */
    public final void bindServicePush(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        MixedViewHolder viewHolder = (MixedViewHolder) holder;
        // Each entity gets the service message id from the message ext, so click tracking on any
        // item can report which push it came from.
        List<ServicePushMixedEntity> list = JSON.parseArray(message.getStringExt("showData"), ServicePushMixedEntity.class);
        showTimestamp(viewHolder.timestampText, position);
        String serviceMessageId = message.getStringExt("service_message_id");
        for (ServicePushMixedEntity entity : list) {
            entity.setService_message_id(serviceMessageId);
        }
        // With an empty list only the timestamp is bound. The header, titles and inner list keep
        // whatever state the recycled holder already had.
        if (list.size() > 0) {
            // The first entity always supplies the top image and the title. Only the entities
            // after it go to the inner list.
            final ServicePushMixedEntity firstEntity = list.get(0);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView topImage = viewHolder.topImage;
            String icon = firstEntity.getIcon();
            ImageOptions.Builder optionsBuilder = ImageOptions.Companion.newBuilder();
            optionsBuilder.errorResId = R.color.color_c3c3c3;
            optionsBuilder.errorDrawable = null;
            optionsBuilder.placeholderResId = R.color.color_c3c3c3;
            optionsBuilder.placeholderDrawable = null;
            optionsBuilder.centerCrop = true;
            imageLoader.loadImage(topImage, icon, optionsBuilder.build());
            viewHolder.topImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().toutiaoClick(firstEntity.getId(), "" + firstEntity.getService_message_id());
                    UrlRouter.route(getAppContext(), firstEntity.getDirect(), false);
                }
            });
            // A single entity shows the outer title and hides the list. Two or more show the inner
            // title and pass entities 1 to n-1 to the nested adapter. For example, 3 entities put
            // 2 rows in the list.
            if (list.size() == 1) {
                viewHolder.innerTitleText.setVisibility(View.GONE);
                viewHolder.outerTitleText.setVisibility(View.VISIBLE);
                viewHolder.outerTitleText.setText(firstEntity.getTitle());
                viewHolder.outerTitleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().toutiaoClick(firstEntity.getId(), "" + firstEntity.getService_message_id());
                        UrlRouter.route(getAppContext(), firstEntity.getDirect(), false);
                    }
                });
                viewHolder.recyclerView.setVisibility(View.GONE);
            } else {
                viewHolder.outerTitleText.setVisibility(View.GONE);
                viewHolder.innerTitleText.setVisibility(View.VISIBLE);
                viewHolder.innerTitleText.setText(firstEntity.getTitle());
                viewHolder.recyclerView.setVisibility(View.VISIBLE);
                // subList is a view that shares storage with the parsed list, not a separate copy.
                viewHolder.getMixedItemAdapter().setData(list.subList(1, list.size()));
            }
        }
    }

    public void setAvatarListener(AvatarLongClickListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    /**
     * Binds a received mutual-like card from the encounter JSON stored in the message ext.
     */
    public final void bindEncounterReceived(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        // Any exception, such as a missing JSON key or a holder of the wrong type, is swallowed.
        // The row can then be left partly bound.
        try {
            EncounterReceiveViewHolder viewHolder = (EncounterReceiveViewHolder) holder;
            // The nickname starts from the conversation partner and is replaced only when the
            // encounter object carries from_nickname. The avatar works the same way, falling back
            // to the message ext.
            String nickname = toNickname;
            showTimestamp(viewHolder.timestamp, position);
            JSONObject encounter = message.getJsonObjectExt("encounter");
            String fromAvatar = message.getStringExt("from_avatar");
            String age;
            String height;
            // Every branch assigns this final so the click listener below can capture it. An empty
            // value sends the click to the profile page instead of routing a URL.
            final String redirectUrl;
            if (encounter != null) {
                age = encounter.getString("age");
                encounter.getString("distance");
                height = encounter.getString("height");
                if (encounter.has("from_nickname")) {
                    nickname = encounter.getString("from_nickname");
                }
                if (encounter.has("from_avatar")) {
                    fromAvatar = encounter.getString("from_avatar");
                }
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
            // Concatenating with "" turns a null avatar into the text "null", so Uri.parse always
            // receives a non-null string.
            loader.loadAvatar(viewHolder.myHeader, Uri.parse("" + myAvatar));
            loader.loadAvatar(viewHolder.heHeader, Uri.parse("" + fromAvatar));
            loader.loadAvatar(viewHolder.userHead, Uri.parse("" + toAvatar));
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + ChatActivityAdapter.this.toUid);
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });
            viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(redirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.this.toUid);
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.appContext.startActivity(intent);
                        } else {
                            UrlRouter.route(getAppContext(), redirectUrl, false);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            // The age is hidden, together with its divider, when it is empty or equals "0岁".
            if (!"0岁".equals(age) && !StringUtils.isEmpty(age)) {
                viewHolder.age.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.age.setText(age);
            } else {
                viewHolder.age.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
            }
            // The nickname is inserted into HTML unescaped, so any markup inside it is
            // interpreted.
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

    public final void bindEncounterSent(RecyclerView.ViewHolder holder, int position, QfMessage message) {
        try {
            // Same layout as the received encounter row. Here the small avatar and the header
            // image are both the user's own, and the partner's avatar comes from the to_avatar
            // ext.
            SentEncounterViewHolder viewHolder = (SentEncounterViewHolder) holder;
            showTimestamp(viewHolder.timestamp, position);
            bindReadStatus(viewHolder.ackText, viewHolder.deliveredText, message);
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
            loader.loadAvatar(viewHolder.userHead, Uri.parse("" + myAvatar));
            loader.loadAvatar(viewHolder.myHeader, Uri.parse("" + myAvatar));
            loader.loadAvatar(viewHolder.heHeader, Uri.parse("" + toAvatarUrl));
            // The avatar on a sent row opens the current user's own profile. The picture row below
            // opens the partner's profile, or the redirect URL if one is set.
            viewHolder.userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                    intent.putExtra("uid", "" + UserManager.getInstance().getUid());
                    ChatActivityAdapter.appContext.startActivity(intent);
                }
            });
            viewHolder.picRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (StringUtils.isEmpty(redirectUrl)) {
                            Intent intent = new Intent(getAppContext(), PersonHomeActivity.class);
                            intent.putExtra("uid", ChatActivityAdapter.this.toUid);
                            intent.putExtra("enter_type", "enter_jiayou");
                            ChatActivityAdapter.appContext.startActivity(intent);
                        } else {
                            UrlRouter.route(getAppContext(), redirectUrl, false);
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
}
