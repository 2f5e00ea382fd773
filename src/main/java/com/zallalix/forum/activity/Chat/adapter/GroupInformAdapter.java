/*
 * Holds the notices plus a hasMore flag that adds one footer row, and maps each notice's type to a
 * tappable row or a plain row. setData resets both the list and hasMore, addData appends a page
 * with a ranged insert, and setHasMore removes or brings back the footer. Taps on tappable rows
 * reach the screen through ItemClickListener with the notice itself, and the footer row is never
 * bound.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.databinding.ItemGroupInformClickBinding;
import com.zallalix.forum.databinding.ItemGroupInformFooterBinding;
import com.zallalix.forum.databinding.ItemGroupInformNoClickBinding;
import com.zallalix.forum.entity.chat.GroupInformData;

import java.util.ArrayList;
import java.util.List;

/**
 * Group notices: join requests, invitations and joined groups (types 1 to 3) can be tapped and
 * show their state in the action text; other notices are plain text. While more pages may come,
 * a loading row closes the list.
 */
public class GroupInformAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view types returned by getItemViewType, not the notices' own type values.
     */
    public static final int TYPE_CLICK = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_FOOTER = 3;

    public interface ItemClickListener {
        void onItemClick(GroupInformData data);
    }

    public final Context context;
    /**
     * getData returns this same list, so changes made through it alter the rows without any
     * notify.
     */
    public final List<GroupInformData> data = new ArrayList<>();
    /**
     * Starts true, so an empty adapter still shows the loading row.
     */
    public boolean hasMore = true;
    public ItemClickListener itemClickListener;

    public GroupInformAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GroupInformData> list) {
        data.clear();
        data.addAll(list);
        // A fresh first page assumes that more may follow until setHasMore(false) is called.
        hasMore = true;
        notifyDataSetChanged();
    }

    public void addData(List<GroupInformData> list) {
        int start = data.size();
        data.addAll(list);
        // Only the new range is announced; while hasMore is true, the footer stays last and moves
        // down by list.size().
        notifyItemRangeInserted(start, list.size());
    }

    public List<GroupInformData> getData() {
        return data;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // A full refresh, because the footer row appears or disappears and the item count changes
        // by one.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size() + (hasMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the notices is the footer, which exists only while hasMore is true.
        if (position >= data.size()) {
            return TYPE_FOOTER;
        }
        int type = data.get(position).getType();
        // For example, a notice of type 2 gives TYPE_CLICK, and a notice of type 0 or 4 gives
        // TYPE_TEXT.
        return type >= 1 && type <= 3 ? TYPE_CLICK : TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CLICK) {
            return new ClickHolder(ItemGroupInformClickBinding.inflate(inflater, parent, false));
        } else if (viewType == TYPE_TEXT) {
            return new TextHolder(ItemGroupInformNoClickBinding.inflate(inflater, parent, false));
        }
        // ViewHolder is abstract, which is why an empty anonymous subclass is used; the footer
        // needs no fields.
        return new RecyclerView.ViewHolder(ItemGroupInformFooterBinding.inflate(inflater, parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder matches neither branch and stays as it was inflated.
        if (holder instanceof ClickHolder) {
            final GroupInformData item = data.get(position);
            ItemGroupInformClickBinding binding = ((ClickHolder) holder).binding;
            binding.contentText.setText(item.getContent());
            binding.timeText.setText(item.getTime());
            binding.actionText.setText(item.getBottom());
            if (!TextUtils.isEmpty(item.getBottom_color())) {
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on a string it cannot parse.
                binding.actionText.setTextColor(Color.parseColor(item.getBottom_color()));
            }
            binding.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap does nothing; item is the notice bound to this
                    // row at that time.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                }
            });
        } else if (holder instanceof TextHolder) {
            // Plain notices show only the content and the time, with no click handling.
            GroupInformData item = data.get(position);
            ((TextHolder) holder).binding.msgText.setText(item.getContent());
            ((TextHolder) holder).binding.timeText.setText(item.getTime());
        }
    }

    public static class ClickHolder extends RecyclerView.ViewHolder {
        public final ItemGroupInformClickBinding binding;

        public ClickHolder(ItemGroupInformClickBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class TextHolder extends RecyclerView.ViewHolder {
        public final ItemGroupInformNoClickBinding binding;

        public TextHolder(ItemGroupInformNoClickBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
