package com.cyrofen.base.module.base;

import com.cyrofen.base.module.listener.OnItemClickListener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module of an info-flow list (a header, a post, a block of topics …): the rows of its data
 * and how they are laid out. {@link #line} is the divider drawn under the module (see
 * {@link ModuleDivider}).
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    /** Divider under the module: 0 none, 1 a thin line, 2 or more a thick gap. */
    public int line;
    /** Set by the list: who hears a tap on an item, whether the item's own action is left out, this module's place. */
    public OnItemClickListener onItemClickListener;
    public boolean interceptItemClick;
    public int modelPos;

    public void setLine(int line) {
        this.line = line;
    }

    public abstract T getModuleData();

    /**
     * Binds a row; position is within this module, offsetTotal within the whole list.
     */
    public abstract void onQfBindViewHolder(@NonNull VH holder, int position, int offsetTotal);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // bound with its offset in onBindViewHolderWithOffset, which the list calls right after
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        onQfBindViewHolder(holder, position, offsetTotal);
    }
}
