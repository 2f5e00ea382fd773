/*
 * Wraps BaseQuickAdapter click and long-click registration so callbacks receive the clicked item
 * rather than the adapter, and adds a divider helper. Every wrapper looks the item up with
 * getItem(position) and skips the callback when that returns null.
 */
package app.extensions

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.DividerBuilder

fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setChildClickListener(
    childId: Int,
    onItemClick: (T?, View, Int) -> Unit
) {
    // Fires only for the child view with childId inside an item, not for the whole row.
    addOnItemChildClickListener(childId) { adapter, view, position ->
        notifyChildClick(onItemClick, adapter, view, position)
    }
}

fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setItemClickListener(onItemClick: (T, View, Int) -> Unit) {
    setOnItemClickListener { adapter, view, position ->
        notifyItemClick(onItemClick, adapter, view, position)
    }
}

fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setItemLongClickListener(onItemLongClick: (T?, View, Int) -> Boolean) {
    setOnItemLongClickListener { adapter, view, position ->
        notifyItemLongClick(onItemLongClick, adapter, view, position)
    }
}

fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setChildLongClickListener(
    childId: Int,
    onItemLongClick: (T?, View, Int) -> Boolean
) {
    addOnItemChildLongClickListener(childId) { adapter, view, position ->
        notifyChildLongClick(onItemLongClick, adapter, view, position)
    }
}

private fun <T : Any> notifyChildClick(
    onItemClick: (T?, View, Int) -> Unit,
    adapter: BaseQuickAdapter<T, *>,
    view: View,
    position: Int
) {
    // When getItem yields null, the callback is not invoked.
    adapter.getItem(position)?.let { onItemClick(it, view, position) }
}

private fun <T : Any> notifyItemLongClick(
    onItemLongClick: (T?, View, Int) -> Boolean,
    adapter: BaseQuickAdapter<T, *>,
    view: View,
    position: Int
): Boolean {
    // Returns the callback's result, or false when no item exists, so the long click is reported
    // as not handled.
    return adapter.getItem(position)?.let {
        onItemLongClick(it, view, position)
    } ?: false
}

private fun <T : Any> notifyItemClick(
    onItemClick: (T, View, Int) -> Unit,
    adapter: BaseQuickAdapter<T, *>,
    view: View,
    position: Int
) {
    adapter.getItem(position)?.let { onItemClick(it, view, position) }
}

private fun <T : Any> notifyChildLongClick(
    onItemLongClick: (T?, View, Int) -> Boolean,
    adapter: BaseQuickAdapter<T, *>,
    view: View,
    position: Int
): Boolean {
    // Works like the item variant: it returns false when the position has no item.
    return adapter.getItem(position)?.let { onItemLongClick(it, view, position) } ?: false
}

/**
 * The defaults give a light gray divider of size 1 with no insets. padding is passed as both inset
 * values.
 */
fun RecyclerView.addDivider(
    color: Int = Color.parseColor("#E5E5E5"),
    size: Int = 1,
    padding: Int = 0
) {
    DividerBuilder(this.context)
        .insets(padding, padding)
        .color(color)
        .size(size)
        .build().addTo(this)
}
