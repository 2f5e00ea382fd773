/*
 * Lists MultiLevelEntity options by their content text, with the check icon always hidden. A tap
 * on a row goes to the listener as the tapped view and the row's adapter position. The adapter
 * keeps no selection of its own, so what a tap chooses is entirely up to the listener.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.forum.MultiLevelEntity;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

/**
 * Adapter for a single-select list: a tap on a row hands its position to the listener, which
 * reports the option and closes the screen.
 */
public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.SelectViewHolder> {

    public List<MultiLevelEntity> items;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public SingleSelectAdapter(Context c, List<MultiLevelEntity> data) {
        this.context = c;
        this.items = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // items must not be null. The list is held by reference, so the caller's later changes
        // appear only after a notify call.
        return items.size();
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mu_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectViewHolder holder, int position) {
        MultiLevelEntity entity = items.get(position);
        // Null or empty content is written as "", so a recycled row never keeps the previous
        // option's text.
        holder.textView.setText(StringUtils.isEmpty(entity.getContent()) ? "" : entity.getContent());
        // Set on each bind, not once at creation, so a recycled holder never shows the mark.
        holder.checkIcon.setVisibility(View.GONE);
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time. It can be NO_POSITION (-1) while the row
                    // is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public View contentLayout;
        public View checkIcon;

        public SelectViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(R.id.ll_select_content);
            checkIcon = view.findViewById(R.id.iv_select);
            textView = view.findViewById(R.id.tv_content);
        }
    }
}
