package app.recycler2;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Indicate the layouts of items.
 */
public abstract class MultiTypeLayouts<T> {
    /**
     * View type given to null items. No layout is mapped to it unless a caller registers one.
     */
    public static final int NO_TYPE = -255;
    public SparseIntArray typeToLayout;
    public boolean hasSingleLayout;
    public boolean hasLayoutArray;

    public MultiTypeLayouts() {
    }

    public MultiTypeLayouts(SparseIntArray typeToLayout) {
        this.typeToLayout = typeToLayout;
    }

    /**
     * Maps a non-null item to its view type. getItemTypeAt never passes null here.
     */
    public abstract int resolveType(T item);

    public final void putLayout(int type, @LayoutRes int layout) {
        if (typeToLayout == null) {
            typeToLayout = new SparseIntArray();
        }
        typeToLayout.put(type, layout);
    }

    /**
     * There were two modes to add layout types and corresponding layout resources.
     * One was {@link #addLayout(int, int)}, the other was {@link #addLayouts(int...)}.
     * These two can only choose one(single mode), not allowed to use both at the same time.
     */
    public final void checkRegisterMode(boolean checkIfAlreadyInMode) {
        if (checkIfAlreadyInMode) {
            throw new IllegalArgumentException("Don't mess two register mode");
        }
    }

    public final int getItemTypeAt(List<T> items, int position) {
        T item = items.get(position);
        return item != null ? resolveType(item) : NO_TYPE;
    }

    public final int getLayoutRes(int viewType) {
        // A view type with no registered layout yields -404 rather than a layout resource.
        return typeToLayout.get(viewType, -404);
    }

    /**
     * Registers a layout for the given view type.
     *
     * @param viewType   item type
     * @param layoutRes item layout
     */
    public MultiTypeLayouts addLayout(int viewType, @LayoutRes int layoutRes) {
        // Repeated addLayout calls are allowed. Only mixing with addLayouts throws.
        hasSingleLayout = true;   // mark in single mode
        checkRegisterMode(hasLayoutArray);
        putLayout(viewType, layoutRes);
        return this;
    }

    /**
     * If you use this method to add layout, the item type will start from 0 to N,
     * @param array resource array
     */
    public MultiTypeLayouts addLayouts(@LayoutRes int... array) {
        // The flag is set before the check, so it stays set even when the check throws.
        hasLayoutArray = true;  // mark in array mode
        checkRegisterMode(hasSingleLayout);   // avoid two mode call at the same time
        for (int i = 0; i < array.length; i++) {
            // View types are the array indices: addLayouts(a, b) maps type 0 to a and type 1 to b.
            putLayout(i, array[i]);
        }
        return this;
    }


}
