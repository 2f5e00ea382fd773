/*
 * Keeps item providers keyed by the view type each one reports, so they can be looked up by type.
 */
package app.recycler2;

import android.util.SparseArray;

import com.cyrofen.qfui.recycleview.util.ItemProviderException;

import listsource.ItemProvider;

/**
 * A Provider Registry.
 * Here user can find all the {@link ItemProvider}s.
 */
public class ItemProviderRegistry {
    public SparseArray<ItemProvider> providers = new SparseArray<>();


    public SparseArray<ItemProvider> getProviders() {
        return providers;
    }


    public void registerProvider(ItemProvider provider) {
        if (null == provider) throw new ItemProviderException("ItemProvider can not be null");
        int key = provider.getViewType();
        // The first provider for a view type wins; a later one with the same type is ignored
        // without error.
        if (providers.get(key) == null) {
            providers.put(key, provider);
        }
    }
}
