/*
 * Feeds a RecyclerView with like-notification rows followed by one footer row that drives paging.
 * Rows live in the shared dataList; addData appends pages, and the footer state set through
 * setFooterState decides whether the footer shows a spinner, a load-more link, a no-more note or a
 * retry link, whose clicks reach the caller's Handler as empty messages. Each row shows the
 * liker's avatar, name, time, content and either an image or formatted text. Its action button
 * sends a thank-you through the chat API or opens a chat, depending on the row's thx_status, and a
 * one-time confirmation dialog before the first thank-you is tracked by a flag in MMKV storage.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.chat.ChatMessageEntity;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.dialog.CustomGoThankDialog;
import com.tencent.mmkv.MMKV;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.LogUtils;

import user.UserManager;
import app.api.ChatApi;
import api.login.ChatGroupApi;
import callback.ApiCallback;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import network.ApiClient;
import retrofit2.Call;

import java.util.List;

public class MessageLikeAdapter extends RecyclerView.Adapter {

    /**
     * View type ids: getItemViewType returns TYPE_FOOTER only for the final position and TYPE_ITEM
     * for every other one.
     */
    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203;

    /**
     * Static, so each new adapter overwrites it with its class name; it is only used as the log
     * tag.
     */
    public static String logTag;

    public Context context;
    /**
     * Held by reference, not copied, so the caller and the adapter share the same rows, and
     * outside changes need their own notify call.
     */
    public List<ChatMessageEntity.ChatMessageData> dataList;
    public Handler handler;
    /**
     * Starts at 0, which matches no case in updateFooter, so until setFooterState is first called
     * the footer keeps the visibilities its layout declares.
     */
    public int footerState;//上拉加载参数
    /**
     * These state values also serve as the Handler message codes sent by footer clicks.
     */
    public static final int STATE_LOADING = 1103;//正在加载
    public static final int STATE_LOAD_MORE = 1104;//查看更多
    public static final int STATE_NO_MORE = 1105;//没有更多
    public static final int STATE_RETRY = 1106;

    public MessageLikeAdapter(Context context, List<ChatMessageEntity.ChatMessageData> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
        logTag = this.getClass().getName();
    }

    /**
     * Appends one fetched page. An empty page is read as the end of the list and only switches the
     * footer to STATE_NO_MORE; a non-empty page leaves footerState untouched.
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> newDataList) {
        if (newDataList.size() > 0) {
            int pastDataSize = dataList.size();
            if (pastDataSize == 0) {//说明是第一次去拉数据
                dataList.addAll(newDataList);
                // With no earlier rows a full refresh is used, and the footer moves from position
                // 0 to the end.
                notifyDataSetChanged();
            } else {
                // Every appended row is announced, starting where the footer stood.
                dataList.addAll(pastDataSize, newDataList);
                // Example: with 10 rows the footer sits at position 10; adding 5 rows inserts
                // positions 10 to 14 and pushes the footer to 15, while rows 0 to 9 keep their
                // positions and the positions their click listeners captured.
                notifyItemRangeInserted(pastDataSize, newDataList.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * The footer row remains because getItemCount adds one, and footerState is not reset here.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public List<ChatMessageEntity.ChatMessageData> getData() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the count is at least 1 even when dataList is empty.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 rows the count is 4, so positions 0 to 2 are items and 3 is the footer.
        if (position < getItemCount() - 1) {
            //不是最后一个，返回普通条目类型
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * 设置上拉加载状态
     *
     * @param state 脚布局状态
     */
    public void setFooterState(int state) {
        // Only the footer position is rebound, so item rows are not redrawn when the paging state
        // changes.
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 更新脚布局的视图
     */
    public final void updateFooter(FooterViewHolder footerViewHolder) {
        // Each listed state shows exactly one of the four footer views and hides the other three;
        // any other value leaves the views as they were.
        switch (footerState) {
            case STATE_LOAD_MORE:
                //设置上拉加载更多为可见状态，并且可点击
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                // A fresh listener is set on each rebind. The click does not change footerState;
                // it only posts STATE_LOAD_MORE, so switching the footer to loading is left to
                // whoever handles the message.
                footerViewHolder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(STATE_LOAD_MORE);
                    }
                });
                break;

            case STATE_NO_MORE:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case STATE_LOADING:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case STATE_RETRY:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry posts STATE_LOADING rather than STATE_RETRY, so the Handler can
                        // tell a retry apart from the load-more link.
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
        }
    }

    /**
     * Fills one item row from dataList. The click listeners capture this position, which matches
     * the row as long as rows are only appended after it, as addData does.
     */
    public final void bindItem(final MyViewHolder holder, final int position) {
        // Empty content is set too, so a recycled holder does not keep the previous row's text.
        holder.conTv.setText(dataList.get(position).getContent());
        holder.customAvatar.loadAvatar(dataList.get(position).getUser_icon(), dataList.get(position).getUser_badges());

        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from reading the row or starting the activity is caught and
                // dropped, so a failing tap does nothing.
                try {
                    // A logged-in user goes to the liker's home page, with the id passed as the
                    // string extra "uid"; anyone else is sent to the login screen.
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", "" + dataList.get(position).getUser_id());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });

        if (!dataList.get(position).getUser_name().equals("")) {
            holder.name.setText(dataList.get(position).getUser_name());
        } else {
            LogUtils.e(logTag, "没有获取到昵称");
        }
        if (!dataList.get(position).getCreated_at().equals("")) {
            holder.time.setText(dataList.get(position).getCreated_at());
        } else {
            LogUtils.e(logTag, "没有获取到创建时间");
        }
        // A non-empty img wins: the image is shown and the text hidden. img_text is used only when
        // img is empty, and when both are empty both views are hidden.
        if (!dataList.get(position).getImg().equals("")) {
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadUrlWith(
                    holder.img,
                    "" + dataList.get(position).getImg(),
                    ImageOptions.Companion.centerCropBuilder()
                            .error(R.color.color_c3c3c3)
                            .placeholder(R.color.color_c3c3c3)
                            .fadeDuration(500)
                            .build()
            );
        } else if (!dataList.get(position).getImg_text().equals("")) {
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(DigitsUtils.formatText(context, holder.txt, dataList.get(position).getImg_text()));
        } else {
            LogUtils.e(logTag, "没有获取到图片和文字");
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.GONE);
        }

        // A thx_status of 0 makes the button send a thank-you. Any other value, including the 1
        // set after a successful thank-you, makes it open a chat.
        if (dataList.get(position).getThx_status() == 0) {
            holder.goChatIv.setImageResource(R.mipmap.ic_thank);
            holder.goChatTv.setText(R.string.chat_thank);
        } else {
            holder.goChatIv.setImageResource(R.mipmap.ic_go_chat);
            holder.goChatTv.setText(R.string.go_chat);
        }

        // 去聊天/感谢
        holder.goChatLl.setOnClickListener(new GoChatClickListener(position));

        // Tapping anywhere on the row opens the row's direct link through UrlRouter.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openLinkWithLogin(context, dataList.get(position).getDirect(), false);
            }
        });
    }

    /**
     * Handles the action button for one captured position. The branch is chosen from thx_status
     * when the button is clicked, not when the row was bound, so it follows the data even if the
     * row was not rebound.
     */
    private class GoChatClickListener implements View.OnClickListener {
        private final int position;

        public GoChatClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (dataList.get(position).getThx_status() == 0) {//感谢私信
                // The flag stays false until the dialog is confirmed once; after that the
                // thank-you is sent at once with no dialog.
                boolean alreadyShowDialog = MMKV.defaultMMKV().getBoolean("already_chat_dialog", false);
                if (alreadyShowDialog) {
                    sendThankMessage(dataList.get(position), position);
                } else {
                    // Cancel only dismisses, and the flag stays false, so the dialog appears again
                    // next time.
                    CustomGoThankDialog dialog = new CustomGoThankDialog(context);
                    dialog.tvCancel.setOnClickListener(new DismissDialogListener(dialog));
                    dialog.tvConfirm.setOnClickListener(new ConfirmThankListener(this, dialog));
                    dialog.show();
                }
            } else {//去聊天
                NavigationUtils.openChat(context, dataList.get(position).getUser_id(), dataList.get(position).getUser_name(), dataList.get(position).getUser_icon());
            }
        }

        private class DismissDialogListener implements View.OnClickListener {
            private final CustomGoThankDialog dialog;

            public DismissDialogListener(CustomGoThankDialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }

        /**
         * Confirms the first thank-you. listener is the enclosing GoChatClickListener, so
         * listener.position and position hold the same value.
         */
        private class ConfirmThankListener implements View.OnClickListener {
            private final GoChatClickListener listener;
            private final CustomGoThankDialog dialog;

            public ConfirmThankListener(GoChatClickListener listener, CustomGoThankDialog dialog) {
                this.listener = listener;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                sendThankMessage(dataList.get(listener.position), position);
                dialog.dismiss();
                // Stored as soon as the request is enqueued, whatever its later result, so the
                // dialog is not shown again even if this first request fails.
                MMKV.defaultMMKV().putBoolean("already_chat_dialog", true);
            }
        }
    }

    /**
     * Enqueues the thank request for the message id and returns at once. Only the success callback
     * acts: it sets thx_status to 1 on the same entity object and rebinds the row, which turns the
     * button into go-to-chat. Failure and other results change nothing, so the thank button stays
     * for another try.
     */
    public final void sendThankMessage(ChatMessageEntity.ChatMessageData chatMessage, int position) {
        Call<BaseEntity<String>> call = ApiClient.getInstance().create(ChatGroupApi.class).thankMessage(chatMessage.getId());
        call.enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> ret) {
                Toast.makeText(context, "私信感谢成功", Toast.LENGTH_SHORT).show();
                chatMessage.setThx_status(1);
                // Rebinds only this row, so bindItem reads the new status.
                notifyItemChanged(position);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> ret, int code) {
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields TYPE_FOOTER or TYPE_ITEM; the default branch logs and
        // returns null.
        switch (viewType) {
            case TYPE_FOOTER: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(view);
            }
            case TYPE_ITEM: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_chat_message_like, parent, false);
                return new MyViewHolder(view);
            }
            default: {
                LogUtils.e(logTag, "onCreateViewHolder,no such type");
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type; onCreateViewHolder ties each class
        // to one type, so the two agree.
        if (holder instanceof MyViewHolder) {
            bindItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            updateFooter((FooterViewHolder) holder);
        }
    }

    /**
     * Holds one item row's views. ButterKnife.bind fills the annotated fields through
     * MessageLikeAdapter$MyViewHolder_ViewBinding, which is why the fields are package-visible.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_like_name)
        TextView name;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_from)
        TextView from;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;
        @BindView(R.id.message_like_con)
        TextView conTv;
        @BindView(R.id.ll_go_chat_zan)
        LinearLayout goChatLl;
        @BindView(R.id.iv_go_chat_zan)
        ImageView goChatIv;
        @BindView(R.id.tv_go_chat_zan)
        TextView goChatTv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Replaces the layout's load-more text with the label used for this list.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

}
