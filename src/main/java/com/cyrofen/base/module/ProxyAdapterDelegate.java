package com.cyrofen.base.module;

/**
 * Lets an item's listener refresh the whole list it sits in.
 */
public interface ProxyAdapterDelegate {
    void delegateNotifyDataSetChanged();
}
