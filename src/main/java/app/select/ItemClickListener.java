/*
 * Generic callback reporting a click on a list item, with its view, data object and position.
 */
package app.select;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T entity, int position);
}
