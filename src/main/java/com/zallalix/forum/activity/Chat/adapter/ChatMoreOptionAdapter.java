/*
 * Shows chat extra-option labels as tappable items, each with its text and an icon picked by
 * matching the exact label string. The caller hands in labels through setData and a listener
 * through setOptionListener, and a tap forwards the label string to that listener. The gift entry
 * "礼物" also carries a red dot that stays visible until the current user first taps it, tracked by
 * a boolean preference whose key is "chat_gift" joined with the current uid.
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

import java.util.List;

import user.UserManager;
import preference.PreferenceHelper;

/**
 * 会话界面-更多选项Adapter
 */
public class ChatMoreOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Null until setData is called; getItemCount reports 0 in that state, so nothing is bound
     * before data arrives.
     */
    public List<String> items;
    public OnOptionClickListener optionListener;

    public ChatMoreOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * 更多选项-item点击监听器
     */
    public interface OnOptionClickListener {
        void onOptionClick(String type);
    }

    public void setData(List<String> items) {
        this.items = items;
        // Full refresh, because the whole label list is replaced at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        } else {
            return this.items.size();
        }
    }

    public void setOptionListener(OnOptionClickListener optionListener) {
        this.optionListener = optionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new OptionViewHolder(inflater.inflate(R.layout.item_chat_more_option, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        final OptionViewHolder viewHolder = (OptionViewHolder) holder;
        final String option = items.get(i);
        viewHolder.textView.setText(option);
        // Icon choice depends on the exact label text, so a label outside these cases leaves the
        // icon background as the recycled holder had it.
        switch (option) {
            case "图片":
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.chat_image_selector));
                break;
            case "拍摄":
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.chat_takepic_selector));
                break;
            case "视频":
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.chat_video_selector));
                break;
            case "文件":
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.chat_file_selector));
                break;
            case "位置":
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.chat_location_selector));
                break;
            case "红包":
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.chat_red_packet_selector));
                break;
            case "礼物":
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.chat_gift_selector));
                // The flag defaults to false, so a user who has never tapped the gift option sees
                // the dot; the flag is written only in the click handler below.
                if (!PreferenceHelper.getInstance().getBoolean("chat_gift" + UserManager.getInstance().getUid(), false)) {
                    viewHolder.redCircleView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.redCircleView.setVisibility(View.GONE);
                }
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first gift tap the flag is stored and the dot hidden directly on this
                // holder without a rebind; the listener is still called after that, so the tap is
                // not swallowed.
                if (option.equals("礼物")) {
                    if (!PreferenceHelper.getInstance().getBoolean("chat_gift" + UserManager.getInstance().getUid(), false)) {
                        PreferenceHelper.getInstance().putBoolean("chat_gift" + UserManager.getInstance().getUid(), true);
                        viewHolder.redCircleView.setVisibility(View.GONE);
                    }
                }
                // The listener is optional; with none set, a tap only updates the gift flag.
                if (optionListener != null) {
                    optionListener.onOptionClick(option);
                }
            }
        });
    }

    /**
     * Holds the icon, the label text and the red-dot view looked up once from the inflated item
     * layout.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public ImageView redCircleView;
        public TextView textView;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_item_chat_more_option);
            textView = itemView.findViewById(R.id.tv_item_chat_more_option);
            redCircleView = itemView.findViewById(R.id.red_circle_item_chat_more_option);
        }
    }
}
