/*
 * Keeps a search-history list behind a RecyclerView. The list belongs to the caller and is held by
 * reference. addItem puts an entry at index 0 and signals one insertion. removeItem takes an entry
 * out of the list, deletes it through the shared DAO session, then signals the removal. Each bound
 * row sends a tap on its container to the listener with its entity, and a tap on its delete icon
 * to removeItem with the holder's current adapter position. Changes made to the list outside these
 * methods need a notify call of their own.
 */
package com.zallalix.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;

import java.util.List;

import database.DaoSessionManager;

/**
 * The forum search's history, newest first: a tap searches the keyword again, the cross deletes
 * the entry from the list and from the store.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {

    public Context context;
    public List<SearchHistoryItemEntity> items;
    public OnHistoryItemClickListener onItemClickListener;

    public SearchHistoryAdapter(Context context, List<SearchHistoryItemEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnHistoryItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** A new search goes on top. */
    public void addItem(SearchHistoryItemEntity entity) {
        // Index 0 keeps the newest entry first, and notifyItemInserted(0) redraws only that row
        // instead of rebinding the whole list.
        items.add(0, entity);
        notifyItemInserted(0);
    }

    /** Drops the entry at index and deletes it from the store. */
    public void removeItem(int index) {
        // Guards against NO_POSITION (-1), which getAdapterPosition returns for a row that is
        // already removed, for example when the cross is tapped twice before the removal finishes;
        // without this check items.remove would throw.
        if (index < 0 || index >= items.size()) {
            return;
        }
        SearchHistoryItemEntity entity = items.remove(index);
        DaoSessionManager.getSession().getSearchHistoryItemEntityDao().delete(entity);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, int position) {
        final SearchHistoryItemEntity entity = items.get(position);
        holder.keywordView.setText(entity.getKeyword());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(entity);
                }
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, because
                // earlier removals shift rows without rebinding them.
                removeItem(holder.getAdapterPosition());
            }
        });
    }

    public interface OnHistoryItemClickListener {
        void onItemClick(SearchHistoryItemEntity search);
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView keywordView;
        public View deleteView;

        public HistoryViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            keywordView = view.findViewById(R.id.search_history_tx);
            deleteView = view.findViewById(R.id.search_history_img_del);
        }
    }
}
