package com.cyrofen.qfui.recycleview.adapter;

import android.util.SparseIntArray;

import java.util.List;

/**
 * {@link BaseQuickAdapter} whose items have several layouts: an item's type is what its
 * getItemType() returns, and {@link #addItemType} maps a type to its layout. A type with no
 * mapping is taken as the layout id itself.
 */
public abstract class BaseMultiItemQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        try {
            return (Integer) item.getClass().getMethod("getItemType").invoke(item);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(item.getClass().getName() + " has no getItemType()", e);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType, viewType);
    }
}
