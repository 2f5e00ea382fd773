package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.zallalix.forum.activity.Pai.OpenSmsService;
import com.zallalix.forum.util.LatLng;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.MapAddressResultData;
import com.miterix.utilslibrary.ClickUtils;
import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppCompatActivity activity;
    /**
     * Hashtable is synchronized, so timers can be touched from Timer threads and the UI thread
     * without extra locking. It rejects null keys and null values, so a Timer must be created
     * before it is stored under its key.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    /**
     * Flag read by callers to avoid starting a second load while one is running. The shown code
     * never changes it.
     */
    public boolean isLoading;

    /**
     * Callback that hands back a single link string to the caller.
     */
    public interface LinkListener {
        void onResult(String link);
    }

    /**
     * Click handler for a location bubble. It holds the coordinates and address of one message, so
     * each bound row needs its own instance rather than a shared one.
     */
    public class LocationClickListener implements View.OnClickListener {
        public String address;
        public LatLng location;

        /**
         * Both values are stored as given. A null location makes onClick throw when it reads the
         * latitude.
         */
        public LocationClickListener(LatLng location, String address) {
            this.location = location;
            this.address = address;
        }

        // Opens the shared location on the map, ignoring rapid repeated clicks.
        @Override
        public void onClick(View view) {
            // isFastClick guards against a double tap, which would open the address screen twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Coordinates go out as decimal strings built with String.valueOf, so a latitude of
            // 30.5 is passed as "30.5". The fixed Chinese label and the true flag go along with
            // them unchanged, and the result callback does nothing with the returned address.
            OpenSmsService.startAddressSelection(ChatActivityAdapter.getContext(), String.valueOf(location.latitude), String.valueOf(location.longitude), address, true, "聊天发送位置信息", new GetDataListener<MapAddressResultData>() {
                @Override
                public void getData(MapAddressResultData mapAddressResultData) {
                }
            });
        }
    }

    /**
     * Each holder looks up its child views once, when it is created. After that, binding only
     * reads the cached fields. Any field whose id is missing from the inflated layout stays null.
     */
    public static class SentTextHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView chatContent;
        public ImageView msgStatus;
        public TextView ack;

        /**
         * Takes the same ids as SentTextWithStatusHolder, so either holder can wrap a layout that
         * provides them.
         */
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
     * Incoming text rows carry no send status or ack view, only the timestamp, avatar and content.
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
     * Notice rows have no avatar. Only the time and the notice text are bound.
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
     * Same ids as GroupNoticeHolder. The separate class lets the left-aligned notice have its own
     * view type.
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
     * Outgoing picture rows keep their send progress (pbSending), the failure icon (msgStatus) and
     * the ack and delivered labels, so each send state can be shown on the same row.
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
     * Incoming picture rows use smv_avatar and both a receive name and a user name. There is no
     * send-state view.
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
     * Bound for downloads in progress, where progressBar and percentage show how far the picture
     * has loaded.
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
     * Outgoing gift rows. detailLine is a plain View, since it is only shown or hidden, never
     * given text.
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
     * Incoming gift rows add the detail text and a buy button inside buyGiftFrame, so the whole
     * frame can be hidden as one unit.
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
     * clBgPacket is the packet background. It is kept so its look can change with the packet's
     * status text.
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
     * Incoming packet rows have no send-state views, only the sender name, message, status and
     * background.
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
            // This holder looks up row_rec_pic, while the picture, gift and reference holders look
            // up row_recv_pic. The layout inflated for this view type must use the id spelled
            // here, or findViewById returns null.
            rowRecPic = view.findViewById(com.zallalix.forum.R.id.row_rec_pic);
            status = view.findViewById(com.zallalix.forum.R.id.tv_status);
            clBgPacket = view.findViewById(com.zallalix.forum.R.id.cl_bg_packet);

        }
    }

    /**
     * Outgoing share cards show a title, content text and an image, together with the usual
     * send-state views.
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
     * Incoming share cards reuse the share ids of the sent card without the send-state views.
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
            // Like the received packet holder, this looks up row_rec_pic rather than row_recv_pic,
            // so the share layout must declare that id.
            rowRecPic = view.findViewById(com.zallalix.forum.R.id.row_rec_pic);
            shareTitle = view.findViewById(com.zallalix.forum.R.id.tv_share_title);
            shareContent = view.findViewById(com.zallalix.forum.R.id.tv_share_content);
            smvImage = view.findViewById(com.zallalix.forum.R.id.smv_image);

        }
    }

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
            // The sent reference row uses its own ids (tv_time, sdv_head, imv_send_fail) in place
            // of the timestamp, iv_userhead and msg_status ids the other sent holders use. Its
            // layout must provide these exact ids.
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
     * referenceFrame holds the quoted message. receivedMessage wraps the reply text that sits
     * beside it.
     */
    public static class ReceivedReferenceHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public TextView receiveName;
        public TextView chatContent;
        /**
         * rowRecPic is typed as a RelativeLayout here but as a LinearLayout in the other received
         * holders. The reference layout's row_recv_pic element must be a RelativeLayout, or the
         * assignment fails with a ClassCastException.
         */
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

}
