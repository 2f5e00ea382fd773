/*
 * Callback for an item click that passes the item, a message, its position and a type code.
 */
package app.listener;

public interface ItemClickListener<T> {

    void itemClick(T results, String msg, int position, int type);
}
