/*
 * Shows the avatars of currently chosen contacts and lets the user remove them, either by tapping
 * an avatar or through a two-step edit mode that marks the last avatar with a cover and then
 * removes it on the next toggle. Each removal sends message code 2 with the removed uid to the
 * handler when one is set, so the owner can update its own selection. setData replaces the
 * contents and always resets edit mode.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.chat.ChatRecentlyEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.rlayout.RImageView;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

/**
 * 多用户会话界面-最近联系人Adapter
 */
public class ChatRecentlyAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ChatRecentlyEntity> entities;
    public Context context;
    public Handler handler;
    /**
     * While true, only the last avatar shows its cover view.
     */
    public boolean editMode;
    public LayoutInflater inflater;

    public ChatRecentlyAvatarAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        entities = new ArrayList<>();
    }

    public void setData(List<ChatRecentlyEntity> da) {
        // Reset even when the argument is null and the old contents are kept.
        editMode = false;
        if (da != null) {
            entities.clear();
            entities.addAll(da);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        entities.clear();
        notifyDataSetChanged();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns the live list, so changes made by the caller change what this adapter shows.
     */
    public List<ChatRecentlyEntity> getData() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Two-step removal: with 3 avatars, the first call sets editMode and covers index 2; the next
     * call removes index 2, leaving 2 avatars with editMode off. An empty list makes both steps
     * no-ops.
     */
    public void toggleEditMode() {
        if (entities.size() > 0) {
            if (editMode) {
                editMode = false;
                // The last entity is read before removal so its uid can go to the handler.
                final ChatRecentlyEntity entity = entities.get(entities.size() - 1);
                //退出编辑状态，删除最后一个联系人
                if (handler != null) {
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = entity.getUid();
                    handler.sendMessage(msg);
                }
                entities.remove(entities.size() - 1);
                notifyDataSetChanged();
            } else {
                editMode = true;
                // Only the last row rebinds, since only its cover changes.
                notifyItemChanged(entities.size() - 1);
            }
        }
    }

    /**
     * Leaves edit mode without removing anything, rebinding the last row so its cover disappears.
     */
    public void exitEditMode() {
        if (editMode) {
            if (getItemCount() > 0) {
                editMode = false;
                notifyItemChanged(entities.size() - 1);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof AvatarViewHolder) {
            AvatarViewHolder holder = (AvatarViewHolder) viewHolder;
            final ChatRecentlyEntity entity = entities.get(i);
            AvatarLoader.loadAvatar(holder.avatarView, Uri.parse(entity.getUserAvatar()));
            // The cover shows only on the last item and only while in edit mode.
            if (i == entities.size() - 1 && editMode) {
                holder.coverView.setVisibility(View.VISIBLE);
            } else {
                holder.coverView.setVisibility(View.GONE);
            }
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = entity.getUid();
                        handler.sendMessage(msg);
                    }
                    // Removes by the index bound to this row, then refreshes everything so later
                    // avatars shift down.
                    entities.remove(i);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AvatarViewHolder(inflater.inflate(R.layout.item_chat_recently_avatar, viewGroup, false));
    }

    public class AvatarViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public RImageView coverView;

        public AvatarViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            coverView = itemView.findViewById(R.id.smv_cover);

            // Sets up the cover view's image with a color resource as placeholder, no placeholder
            // drawable, and a 500 ms cross-fade, then loads it through ImageLoader.
            ImageOptions.Builder builder = ImageOptions.Companion.defaultBuilder();
            builder.placeholderId = R.color.color_ff0000;
            builder.placeholderDrawable = null;
            builder.setCrossFade(true);
            builder.setFadeDuration(500);
            ImageLoader.INSTANCE.loadUrlWith(coverView, "", builder.build());

        }
    }

}
