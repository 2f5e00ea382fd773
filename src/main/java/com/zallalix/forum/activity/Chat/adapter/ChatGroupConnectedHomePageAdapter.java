/*
 * Shows group chats that can be linked, each with a button whose look and tap behaviour depend on
 * the group's relate flag. updateGroups either appends a page or replaces the whole list, then
 * refreshes every row. A tap on an unlinked group's button is passed, with its position and gid,
 * to the OnRelateClickListener set by the owner, and the action is left to that listener.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.chat.ChatGroupConnectedHomePageEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.miterix.utilslibrary.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupConnectedHomePageAdapter extends RecyclerView.Adapter<ChatGroupConnectedHomePageAdapter.GroupViewHolder> {

    private Context context;
    private List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> groups;
    private OnRelateClickListener listener;

    public void clear(){
        groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * When isLoadMore is true, data is appended after the existing rows. When it is false, the
     * list is cleared first, so a null or empty refresh leaves the list empty. A null page in
     * append mode changes nothing but still refreshes.
     */
    public void updateGroups(List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> data, boolean isLoadMore) {
        if (isLoadMore) {
            if (data != null) {
                groups.addAll(data);
            }

        } else {
            groups.clear();
            if (data != null) {
                groups.addAll(data);
            }
        }
        notifyDataSetChanged();

    }

    public ChatGroupConnectedHomePageAdapter(Context context) {
        this.context = context;
        if (groups == null) {
            groups = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company_relate_chat, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not shown until the caller
     * triggers a refresh.
     */
    public List<ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList> getGroups(){
        return groups;
    }

    public void setListener(OnRelateClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        final ChatGroupConnectedHomePageEntity.DataEntity.GroupChatDataList giftListEntity = groups.get(position);
        if (giftListEntity != null) {
            AvatarLoader.loadImage(holder.coverView, giftListEntity.getCover());
            holder.nameView.setText(giftListEntity.getName());
            holder.descView.setText(giftListEntity.getDesc());

            final int relate = giftListEntity.getRelate();

            // relate 1 draws the grey 已关联 style, and every other value, not only 0, draws the blue
            // 关联 style.
            if (relate == 1) {
                holder.relateButton.setText("已关联");
                TextColorUtil.setTextColor(context, R.color.color_cccccc, holder.relateButton);
                holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_cccccc_hollow));
            }else{
                holder.relateButton.setText("关联");
                TextColorUtil.setTextColor(context, R.color.color_4c9ee8, holder.relateButton);
                holder.relateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.corner_4c9ee8_hollow));
            }

            final int gid = giftListEntity.getGid();
            holder.relateButton
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps that ClickUtils.isFastClick reports as too quick are dropped
                            // before any other check.
                            if (ClickUtils.isFastClick()) {
                                return;
                            }

                            // Only relate 0 reaches the listener, so the button does nothing for a
                            // linked group or for any value other than 0 or 1. Nothing happens
                            // either when no listener has been set.
                            if (relate == 0){
                                if(listener != null) {
                                    listener.onRelateClick(position,gid);
                                }
                            }
                        }
                    });

        }
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView, descView, relateButton;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_group_name);
            descView = itemView.findViewById(R.id.tv_desc);
            relateButton = itemView.findViewById(R.id.btn_add_group);
        }
    }

    /**
     * Receives the adapter position captured at bind time and the group id of the tapped row.
     */
    public interface OnRelateClickListener {
        void onRelateClick(int position, int gid);
    }
}
