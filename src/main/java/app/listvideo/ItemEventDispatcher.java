/*
 * Default listener for ItemActiveCalculator that forwards each activation change to the Item
 * itself, ignoring calls with a null item.
 */
package app.listvideo;

import android.view.View;

import listitem.Item;

public class ItemEventDispatcher implements ItemActiveCalculator.ItemEventListener<Item> {

    @Override
    public void onActive(Item item, View view, int position) {
        if (item != null)
            item.onActive(view, position);
    }

    @Override
    public void onInactive(Item item, View view, int position) {
        if (item != null)
            item.onInactive(view, position);
    }
}
