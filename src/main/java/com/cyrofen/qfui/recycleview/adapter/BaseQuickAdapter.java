/*
 * Adapter positions run header row (0 or 1), then the items, then footer row (0 or 1).
 * getItemViewType maps a position to one of these parts. onCreateViewHolder reuses the single
 * header or footer LinearLayout, or inflates getLayoutId for an item. onBindViewHolder passes the
 * item at position minus the header count to convert. Holders are built by reflection from the
 * subclass's VH type argument. Every data change notifies RecyclerView with the header offset
 * added.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over {@link #mData}: each item is inflated from one layout and bound in
 * {@link #convert}. The holder is the VH class that the subclass names (a {@link BaseViewHolder}
 * or a subclass with a (View) constructor).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Never null; a list passed in is kept, not copied, and addData and remove change it in place.
     */
    protected List<T> mData;
    /**
     * Null until the first view holder is created.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * Layout for every item unless getLayoutId is overridden; 0 when built from data alone.
     */
    protected int mLayoutResId;
    /**
     * Header and footer views stand in one vertical row each, before and after the items.
     */
    public static final int HEADER_VIEW = 0x00000111;
    /**
     * These two types are reserved: an item type equal to either would be treated as a header or
     * footer row.
     */
    public static final int FOOTER_VIEW = 0x00000333;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    /** A tap on an item row: its view and its position among the items. */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        // With layout 0, a subclass has to supply layouts through getLayoutId.
        this(0, data);
    }

    protected abstract void convert(VH helper, T item);

    @Override
    public int getItemCount() {
        // Example: a header, 5 items and no footer give 6.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public int getHeaderLayoutCount() {
        // All header views share one row, so the count is 0 or 1.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View view) {
        mHeaderLayout = addToRow(mHeaderLayout, view);
        // A full refresh, because a newly created row shifts every position.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterLayout = addToRow(mFooterLayout, view);
        notifyDataSetChanged();
    }

    private static LinearLayout addToRow(LinearLayout row, View view) {
        if (row == null) {
            // Created on first use, with the first view's context.
            row = new LinearLayout(view.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView layout params let the row serve directly as an item view, full width.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.addView(view);
        return row;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, position 0 gives -1 (header), position 3 gives item 2, and
        // position size + 1 gives the footer.
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition < 0) {
            return HEADER_VIEW;
        }
        return dataPosition < mData.size() ? getDefItemViewType(dataPosition) : FOOTER_VIEW;
    }

    /**
     * The view type of the item at this position of the data (0 unless a subclass says).
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Returns null instead of throwing when the position is out of range.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> data) {
        int start = mData.size();
        mData.addAll(data);
        // Example: a header and 10 items; adding 5 notifies positions 11..15.
        notifyItemRangeInserted(start + getHeaderLayoutCount(), data.size());
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        // position is an index into mData, not an adapter position.
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            LinearLayout row = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
            // The single row can have only one parent, so it is detached from any earlier one
            // before it is handed to a new holder.
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            return createBaseViewHolder(row);
        }
        return createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Header and footer rows need no binding.
        int type = holder.getItemViewType();
        if (type != HEADER_VIEW && type != FOOTER_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
            if (onRecyclerViewItemClickListener != null) {
                // The position is read when the row is tapped, so rows inserted above do not leave
                // it stale. The listener is attached only if it was set before binding.
                holder.itemView.setOnClickListener(v -> onRecyclerViewItemClickListener.onItemClick(v,
                        holder.getAdapterPosition() - getHeaderLayoutCount()));
            }
        }
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        Class<?> holderClass = holderClass(getClass());
        // With no match, or plain BaseViewHolder, the holder is built directly.
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // getConstructor finds only a public (View) constructor; without one, an
                // IllegalStateException is thrown.
                return (VH) holderClass.getConstructor(View.class).newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    private static Class<?> holderClass(Class<?> type) {
        // Walks up the superclasses, so a subclass of a subclass that named VH still finds it.
        // Example: A extends BaseQuickAdapter<Item, MyHolder> gives MyHolder.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type generic = c.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) generic).getActualTypeArguments()) {
                    // Type variables are not Class objects and are skipped, so a generic middle
                    // class lets the search continue upward.
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        // Null means no concrete holder type was found.
        return null;
    }
}
