package com.cyrofen.base.module.listener;

/**
 * A tap on an item of a module list: the item's data, the module it came from, the item's
 * position and its module's position in the list.
 */
public interface OnItemClickListener<T> {
    void itemClick(T entity, String from, int position, int modelPos);
}
