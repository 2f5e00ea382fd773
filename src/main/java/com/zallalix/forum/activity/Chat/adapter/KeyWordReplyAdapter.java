/*
 * Lists keyword replies as text rows: the first row is shown plainly, and later rows are numbered
 * and, when a listener is set, tappable. setReplies swaps in a new list and redraws everything,
 * and each bind picks the row's text color from the reply's color string. A tap hands the reply's
 * title to OnReplyClickListener.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyWordReplyAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * setReplies stores the caller's list itself, so later outside changes show up on the next
     * bind. It may also become null, which getItemCount treats as empty.
     */
    public List<KeyWordReplyEntity> replies = new ArrayList<>();
    public OnReplyClickListener replyListener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KeyWordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_normal_textview, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyWordViewHolder keyWordViewHolder = (KeyWordViewHolder) holder;
        KeyWordReplyEntity reply = replies.get(position);
        // Position 0 gets no number, and other rows use their position as the number, so position
        // 2 with the title Price shows 2.Price.
        if (position != 0) {
            keyWordViewHolder.textView.setText(position + "." + reply.getTitle());
        } else {
            keyWordViewHolder.textView.setText(reply.getTitle() + "");
        }
        String color = reply.getColor();
        if (color == null || TextUtils.isEmpty(color)) {
            TextColorUtil.setTextColor(context, R.color.color_222222, keyWordViewHolder.textView);
        } else {
            // A color containing # is parsed as given; otherwise # is prepended, so FF0000 becomes
            // #FF0000. Color.parseColor throws IllegalArgumentException for anything it can't
            // read.
            if (color.contains("#")) {
                keyWordViewHolder.textView.setTextColor(Color.parseColor(color));
            } else {
                keyWordViewHolder.textView.setTextColor(Color.parseColor("#" + color));
            }
        }
        // The first row never gets a click listener, and none is set while replyListener is null,
        // so the listener must be set before rows are bound.
        if (null != replyListener && position != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replyListener.onReplySelected(reply.getTitle());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    public void setReplies(List<KeyWordReplyEntity> keyWordReplies) {
        replies = keyWordReplies;
        notifyDataSetChanged();
    }

    public void setReplyListener(OnReplyClickListener replyListener) {
        this.replyListener = replyListener;
    }

    public static class KeyWordViewHolder extends BaseView {

        public TextView textView;

        public KeyWordViewHolder(View itemView) {
            super(itemView);
            textView = getView(R.id.textview);
        }
    }

    public interface OnReplyClickListener {
        void onReplySelected(String reply);
    }
}
