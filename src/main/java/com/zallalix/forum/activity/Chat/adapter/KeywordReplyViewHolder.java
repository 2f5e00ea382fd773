package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;

/**
 * A received keyword-reply message: sender avatar and name, the time, and the list of keywords
 * the user can tap to send one.
 */
public class KeywordReplyViewHolder extends RecyclerView.ViewHolder {
    public TextView timestampText;
    public ImageView avatarView;
    public TextView nameText;
    public RecyclerView keywordList;
    public KeyWordReplyAdapter keywordAdapter;

    public KeywordReplyViewHolder(View view) {
        super(view);
        timestampText = view.findViewById(R.id.timestamp);
        avatarView = view.findViewById(R.id.iv_userhead);
        nameText = view.findViewById(R.id.tv_receive_name);
        keywordList = view.findViewById(R.id.rlv_keyword_list);
        keywordAdapter = new KeyWordReplyAdapter(view.getContext());
        keywordList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        keywordList.setAdapter(keywordAdapter);
    }
}
