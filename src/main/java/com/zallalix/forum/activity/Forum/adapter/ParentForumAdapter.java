/*
 * Lists the top-level forums in a column and draws the selected one larger, in the theme main
 * color, on white, with a color marker. Unselected forums are smaller and grey. A tap does not
 * change the selection here: it sends a message to the supplied Handler with what 0 and arg1 set
 * to the bound position, and the Handler's owner acts on it. The add, insert, remove and clear
 * methods pair each list change with the matching RecyclerView notification.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.forum.ResultAllForumEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级版块的适配器
 *
 */

public class ParentForumAdapter extends RecyclerView.Adapter<ParentForumAdapter.ParentForumViewHolder> {

    public Context context;
    public Handler handler;
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    public LayoutInflater inflater;

    public ParentForumAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        forums = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return forums.size();
    }

    /**
     * 给RecyclerView设置需要展示的数据
     */
    public void addForums(List<ResultAllForumEntity.DataEntity.ForumsEntity> list) {
        // Appends to the current forums rather than replacing them; call clearForums first to show
        // a fresh list.
        forums.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 给RecyclerView添加一条需要展示的数据
     */
    public void addForum(ResultAllForumEntity.DataEntity.ForumsEntity forum) {
        forums.add(forum);
        // indexOf finds the first equal entry, so the notified index is the end position only when
        // the forum is not already in the list.
        notifyItemInserted(forums.indexOf(forum));
    }

    /**
     * The index must lie in 0..size; inserting at size is the same as appending.
     */
    public void addForumAt(ResultAllForumEntity.DataEntity.ForumsEntity forum, int index) {
        forums.add(index, forum);
        notifyItemInserted(index);
    }

    public void clearForums() {
        forums.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ParentForumViewHolder holder, final int position) {
        ResultAllForumEntity.DataEntity.ForumsEntity forum = forums.get(position);
        // Selection is read from the entity itself, so changing it takes a rebind or notify before
        // it shows.
        if(forum.isSelected()){
            holder.titleView.setTextSize(17);
            holder.titleView.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.colorView.setVisibility(View.VISIBLE);
        }else {
            holder.titleView.setTextSize(15);
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.containerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
            holder.colorView.setVisibility(View.GONE);
        }

        holder.titleView.setText(forum.getName());
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 0;
                // arg1 holds the position given to this bind, not one re-read at click time.
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public ParentForumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_parent_forum, parent, false);
        return new ParentForumViewHolder(view);
    }

    /**
     * The index must lie in 0..size−1, or the list throws before any notification is sent.
     */
    public void removeForum(int index) {
        forums.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Binds the title, the clickable container and the selection marker of one forum row.
     */
    public class ParentForumViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;
        public RelativeLayout containerView;
        public View colorView;

        public ParentForumViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleView = itemView.findViewById(R.id.tv_parent_title);
            containerView = itemView.findViewById(R.id.rl_parent_container);
            colorView = itemView.findViewById(R.id.view_color);
        }
    }
}
