/*
 * Lists chat-friend entries and ends with a footer row that reflects the paging state. Items come
 * only from the list passed to the constructor, which is held by reference and never modified
 * here, while setFooterState changes only the footer row. getItemViewType marks the final position
 * as the footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder either
 * fills a content row or hands the footer to updateFooter. A retry tap reloads nothing in this
 * class; it posts message 1103 to the owner's Handler.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.DatingHomeActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.chat.ChatFriendEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import user.UserManager;

public class ChatFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChatFriendAdapter";
    /**
     * Shared with the caller; the adapter only reads it and never adds or removes items.
     */
    private List<ChatFriendEntity.ChatFriendData> data;
    private Context context;
    // footer states: 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private int footerState = 1103;
    /**
     * Receives message 1103 when the retry text is tapped.
     */
    private Handler handler;
    private final LayoutInflater inflater;

    public ChatFriendAdapter(Context context, List<ChatFriendEntity.ChatFriendData> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Each known state sets all four footer views so that exactly one indicator is visible, and
     * any other state leaves the views as the last bind set them. The cast relies on
     * onBindViewHolder having checked the holder type first.
     */
    private void updateFooter(RecyclerView.ViewHolder viewHolder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
        switch (footerState) {
            case 1103:
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1104:
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.loadMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1105:
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.VISIBLE);
                footerViewHolder.retryView.setVisibility(View.GONE);
                break;
            case 1106:
                footerViewHolder.loadMoreView.setVisibility(View.GONE);
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.noMoreView.setVisibility(View.GONE);
                footerViewHolder.retryView.setVisibility(View.VISIBLE);
                // The listener is reattached on each bind in the retry state. It sends what=1103
                // instead of changing footerState, so the footer keeps showing retry until
                // setFooterState is called.
                footerViewHolder.retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still gives one row that shows only the
        // footer.
        return data.size() + 1;
    }

    // 1204 is a content item, 1203 the footer
    @Override
    public int getItemViewType(int position) {
        // For example, with three friends the count is 4, positions 0 to 2 are content rows (1204)
        // and position 3 is the footer (1203).
        if (position < getItemCount() - 1) {
            return 1204;
        }

        return 1203;
    }

    public void setFooterState(int state) {
        footerState = state;
        // Only the footer row is rebound, so content rows are not redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // The position indexes data directly because the footer comes after every content
            // item.
            final ChatFriendEntity.ChatFriendData item = data.get(position);
            AvatarLoader.loadImage(contentViewHolder.avatarView, "" + item.getUser_icon());
            contentViewHolder.nameView.setText(item.getUser_name());
            contentViewHolder.contentView.setText(item.getContent());
            contentViewHolder.timeView.setText(item.getCreated_at());

            contentViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (UserManager.getInstance().isLogin()) {
                            // Logged-in users go to DatingHomeActivity with a user_id extra when
                            // getOpenJiaoyouAdvanced returns 1. Otherwise they go to
                            // PersonHomeActivity, which gets the same id under uid plus an
                            // enter_type extra. Anyone not logged in is sent to LoginActivity.
                            if (BaseSettingUtils.getInstance().getOpenJiaoyouAdvanced()==1) {
                                Intent intent = new Intent(context, DatingHomeActivity.class);
                                intent.putExtra("user_id", "" + item.getUser_id());
                                context.startActivity(intent);
                            }else{
                                Intent intent = new Intent(context, PersonHomeActivity.class);
                                intent.putExtra("uid", String.valueOf(item.getUser_id()));
                                intent.putExtra("enter_type","enter_jiayou");
                                context.startActivity(intent);
                            }

                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }

                    } catch (Exception e) {
                    }

                }
            });

        } else if (holder instanceof FooterViewHolder) {
            updateFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 1203:
                View footView = inflater.inflate(R.layout.item_footer, parent, false);
                viewHolder = new FooterViewHolder(footView);
                break;
            case 1204:
                View contentView = inflater.inflate(R.layout.item_chat_friend, parent, false);
                viewHolder = new ContentViewHolder(contentView);
                break;
            default:
                // getItemViewType produces only 1203 and 1204, and any other type is logged and
                // gets no holder.
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout footerLayout;
        public ProgressBar progressBar;
        public TextView noMoreView;
        public TextView retryView;
        public TextView loadMoreView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pro_footer);
            noMoreView = itemView.findViewById(R.id.tv_footer_nomore);
            retryView = itemView.findViewById(R.id.tv_footer_again);
            loadMoreView = itemView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = itemView.findViewById(R.id.ll_footer);
        }
    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView contentView;
        public TextView timeView;
        public View rootView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatarView = itemView.findViewById(R.id.iv_header);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }


}
