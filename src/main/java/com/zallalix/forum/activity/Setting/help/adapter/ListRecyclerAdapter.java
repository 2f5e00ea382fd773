/*
 * Base RecyclerView adapter over a list of items with a single item layout, leaving bindItem to
 * subclasses. It inflates layoutId for every holder. On each full bind it attaches click and
 * long-click listeners that report the adapter position through OnItemClickListener, then calls
 * bindItem; payload binds go to onPartialBind instead. The list helpers change items and send the
 * matching notify call. The RecyclerView reference, kept between attach and detach, is needed to
 * resolve positions when a click arrives.
 */
package com.zallalix.forum.activity.Setting.help.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import viewholder.ViewHolder;

public abstract class ListRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }

    public OnItemClickListener itemClickListener;
    public Context context;
    public List<T> items;
    public LayoutInflater inflater;
    public int layoutId;
    public RecyclerView recyclerView;
    /**
     * Minimum gap in milliseconds between two dispatched clicks on the item that was clicked last.
     */
    public static final int CLICK_INTERVAL_MILLIS = 2000;
    public long lastClickTime = 0;
    /**
     * Bind-time position of the last clicked item; -1 until the first click.
     */
    public int selectedPosition = -1;

    /**
     * The list is held as given; null makes getItemCount return 0, but the add, remove and clear
     * helpers then throw.
     */
    public ListRecyclerAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public ListRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        if (items != null) {
            return items.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addAll(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除指定位置的数据
     *
     * @param position
     */
    public void removeItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException before any notification is
        // sent.
        items.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * 插入数据到指定集合的尾部
     *
     * @param item
     */
    public void addItem(T item) {
        // Adding at index size puts the item last, so the inserted index is size - 1 after the
        // add.
        items.add(items.size(), item);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // Cleared so the click listeners stop dispatching once the adapter is no longer attached.
        this.recyclerView = null;
    }

    /**
     * 在指定位置添加数据
     *
     * @param position
     * @param item
     */
    public void insertItem(T item, int position) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void replaceAll(List<T> list) {
        // Reuses the existing list object rather than replacing it with the argument.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }


    public abstract void bindItem(ViewHolder holder, T item, int position);

    /**
     * 支持局部刷新接口
     *
     * @param holder
     * @param item
     * @param position
     */
    public void onPartialBind(ViewHolder holder, T item, int position, Bundle payload) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            //避免重复点击的实现，如果已处于同一item，则继续执行做屏蔽（毫秒级别）
            @Override
            public void onClick(View view) {
                // A repeat click on the last clicked item is dispatched only when more than
                // CLICK_INTERVAL_MILLIS has passed since lastClickTime, which only this branch
                // updates. A click on another item always dispatches and makes it the selected
                // one. For example, a first click on item 3 dispatches and sets selectedPosition
                // to 3. A second click at 10000 ms dispatches and sets lastClickTime, and a third
                // at 11500 ms is dropped because 1500 is not over 2000.
                if (position == selectedPosition) {
                    long time = Calendar.getInstance().getTimeInMillis();
                    if (time - lastClickTime > CLICK_INTERVAL_MILLIS) {
                        lastClickTime = time;
                        if (itemClickListener != null  && view != null && recyclerView != null) {
                            // The callback gets the view's current adapter position rather than
                            // the position captured at bind time.
                            int position = recyclerView.getChildAdapterPosition(view);
                            itemClickListener.onItemClick(recyclerView, view, position);
                        }
                    }
                } else {
                    if (itemClickListener != null  && view != null && recyclerView != null) {
                        int position = recyclerView.getChildAdapterPosition(view);
                        itemClickListener.onItemClick(recyclerView, view, position);
                    }
                    selectedPosition = position;
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null  && view != null  && recyclerView != null) {
                    itemClickListener.onItemLongClick(recyclerView, view, recyclerView.getChildAdapterPosition(view));
                }
                // Returning true consumes the long press, so no click follows it, even when no
                // listener is set.
                return true;
            }
        });

        // Listeners are set again on every full bind, replacing the ones from the holder's earlier
        // position.
        bindItem(holder, items.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload a full bind runs; otherwise only the first payload is read, and it must
        // be a Bundle or the cast throws ClassCastException.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle payload = (Bundle) payloads.get(0);
            onPartialBind(holder, items.get(position), position, payload);
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is passed
        // only for layout params.
        return ViewHolder.create(inflater.inflate(layoutId, parent, false), context);
    }
}
