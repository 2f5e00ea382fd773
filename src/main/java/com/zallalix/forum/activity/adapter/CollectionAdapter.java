/*
 * RecyclerView adapter over a list of collection entries supplied by the caller, with one extra
 * row at the end for a footer. Items are added, inserted and removed directly on the list the
 * constructor received. Each change is followed by the matching change notice so the view stays in
 * step. Every row is created from the footer layout and held in a CollectionFooterHolder.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.collection.CollectionEntity;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_FOOTER = 1;

    private List<CollectionEntity.DataEntity> data;
    private Context context;
    private Handler handler;

    private int footerState = 1;

    private LayoutInflater inflater;

    public CollectionAdapter(Context context, List<CollectionEntity.DataEntity> data, Handler handler) {
        this.context = context;
        // The list is kept by reference. The adapter's changes are visible to the caller, and
        // changes the caller makes need a notice before they show.
        this.data = data;
        this.handler = handler;

        inflater = LayoutInflater.from(context);
    }

    public void addData(List<CollectionEntity.DataEntity> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so an empty list still reports one row.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries the count is 4, so position 3 is the footer and positions 0 to 2 are
        // items.
        if (position + 1 == getItemCount()) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * position may range from 0 to data.size(). Any other value makes List.add throw.
     */
    public void addItem(CollectionEntity.DataEntity item, int position) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * position must be between 1 and data.size() + 1. For example, position 1 puts the new items
     * at the head of the list.
     */
    public void addItems(List<CollectionEntity.DataEntity> items, int position) {
        // Items are inserted at position - 1, and the insert notice covers all of them there.
        data.addAll(position - 1, items);
        notifyItemRangeInserted(position - 1, items.size());
    }


    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_footer, viewGroup, false);
        return new CollectionFooterHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount());
    }

    public static class CollectionFooterHolder extends RecyclerView.ViewHolder {

        public TextView noMoreText;
        public TextView loadAgainText;
        public ProgressBar progressBar;

        public CollectionFooterHolder(View convertView) {
            super(convertView);
            noMoreText = (TextView) convertView
                    .findViewById(R.id.tv_footer_nomore);
            loadAgainText = (TextView) convertView
                    .findViewById(R.id.tv_footer_again);
            progressBar = (ProgressBar) convertView.findViewById(R.id.pro_footer);
        }
    }
}
