package com.zallalix.forum.activity.Chat.adapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.button.VariableStateButton;

/**
 * Adapter for chat rows. Each message kind and direction has its own holder class that caches the
 * row's child views once, so binding does not repeat view lookups. A holder is only valid for rows
 * inflated from a layout that contains the ids it looks up.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 发送图片消息的ViewHolder
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        /**
         * This holder is a non-static inner class, as are the three below it. Each instance keeps
         * a reference to its adapter, so it can only be created from inside the adapter or through
         * an adapter instance. The holders from LocationSendViewHolder on are static and need no
         * adapter.
         */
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
         * Every lookup below returns null if the inflated layout lacks that id. Any field may
         * therefore be null when this holder is paired with a different layout, and binding code
         * must match the holder to the layout it was built for.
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
            // The picture row container is looked up by row_sent_pic here, while the received
            // holder uses row_recv_pic. Reusing this holder for a received row would leave picRow
            // null.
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
         * Unlike the sent holder, this one has a name field and no status, ack or delivered
         * fields. Those views are not looked up, so a received row cannot show send state through
         * this holder.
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
         * The pair card shows both avatars plus age, height and description. The send variant also
         * carries status, receipts and a sending spinner, which the receive variant lacks.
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
            // Both encounter holders look up the container by row_sent_pic, the same id the sent
            // picture holder uses. The receive variant relies on its layout defining that id as
            // well.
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
         * The divider is looked up before height here, unlike in the send variant. The order of
         * findViewById calls has no effect, because each call is independent.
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

        public LocationSendViewHolder(View itemView) {
            super(itemView);
            // The time label is looked up as tv_time and the avatar as sdv_head, not timestamp and
            // iv_userhead as in the received location holder. The two location layouts use
            // different ids for the same roles.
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

    // 位置接收消息的ViewHolder
    public static class LocationReceiveViewHolder extends RecyclerView.ViewHolder {
        public TextView receiveName;
        public TextView timestamp;
        public ImageView userHead;
        public TextView locationText;
        public RelativeLayout locationLayout;

        /**
         * The received location row has a sender name but no status or receipt views.
         */
        public LocationReceiveViewHolder(View itemView) {
            super(itemView);
            receiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            userHead = itemView.findViewById(R.id.iv_userhead);
            locationText = itemView.findViewById(R.id.tv_location);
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

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            // The timestamp field is bound to tv_time here but to timestamp in the received voice
            // holder. Code that binds both should go through the field, not the id.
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
        /**
         * The unread marker is present only on received voice rows. A sending spinner is also
         * looked up here, so a received row can show its own progress state.
         */
        public ImageView unreadVoice;
        public ProgressBar sendingProgress;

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
         * The sent video row uses the progressBar id for sendingProgress, not pb_sending as most
         * other sent rows do, and it has a percentage label for upload progress.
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
         * The received video holder has no progress, percentage or status views. Only cover, size,
         * length and a status button are available when binding a received video.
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
         * Besides the file card, the sent file row also caches a gif container and gif image. The
         * same layout can show either a file card or a gif, and binding decides which one is
         * visible.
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
            // The gif container field is typed as LinearLayout. The view with id fl_gif must be a
            // LinearLayout or a subclass, or this assignment throws ClassCastException.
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
         * The received file row has a spinner and a gif image but no percentage label or gif
         * container.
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
         * The sent classify row keeps its container as sentClassifyRow with id row_sent_classify,
         * and the received one uses row_recv_classify.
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

    // 分类接收消息的ViewHolder
    public static class ClassifyRecvViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView userHead;
        public ImageView classifyImage;
        public TextView content;
        public LinearLayout classifyLayout;

        /**
         * The received classify row has no status, receipt or progress views.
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
         * This holder looks up no avatar. It does cache a picture and a send button, so its layout
         * differs from the other sent rows.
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
            // The sendButton field is typed as android.widget.Button, not VariableStateButton like
            // the picture holders' view button. The view with id btn_send must be a Button or a
            // subclass.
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
         * This second sent picture layout uses tv_time and sdv_head like the location, voice and
         * video sent rows, with an outer message layout and a picture layout instead of the picRow
         * used by SentPictureViewHolder.
         */
        public SentPictureMessageViewHolder(View itemView) {
            super(itemView);
            messageLayout = itemView.findViewById(R.id.ll_sent_message);
            time = itemView.findViewById(R.id.tv_time);
            userHead = itemView.findViewById(R.id.sdv_head);
            // The picture layout field is typed as LinearLayout although its id is rl_picture. The
            // inflated view must be a LinearLayout or a subclass, or a ClassCastException is
            // thrown here.
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            pictureImage = itemView.findViewById(R.id.iv_sendPicture);
            progressBar = itemView.findViewById(R.id.progressBar);
            percentage = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
        }
    }
}
