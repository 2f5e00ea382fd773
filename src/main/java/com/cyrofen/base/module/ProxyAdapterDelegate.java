package com.cyrofen.base.module;

/**
 * Lets an item's listener refresh the whole list it sits in, or drop a user's items from it.
 */
public interface ProxyAdapterDelegate {
    void delegateNotifyDataSetChanged();

    void deleteUserWithId(int uid);
}
