package app.extensions

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.fondesa.recyclerviewdivider.DividerBuilder

fun <T, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setChildClickListener(
    childId: Int,
    onItemClick: (T?, View, Int) -> Unit
) {
    // Child views are matched by id inside each item; the listener wraps the item lookup below.
    n(childId) { adapter, view, position ->
        notifyChildClick(onItemClick, adapter, view, position)
    }
}

fun <T, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setItemClickListener(onItemClick: (T?, View, Int) -> Unit) {
    m0 { adapter, view, position ->
        notifyItemClick(onItemClick, adapter, view, position)
    }
}

fun <T, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setItemLongClickListener(onItemLongClick: (T?, View, Int) -> Boolean) {
    n0 { adapter, view, position ->
        notifyItemLongClick(onItemLongClick, adapter, view, position)
    }
}

fun <T, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setChildLongClickListener(
    childId: Int,
    onItemLongClick: (T?, View, Int) -> Boolean
) {
    o(childId) { adapter, view, position ->
        notifyChildLongClick(onItemLongClick, adapter, view, position)
    }
}

/**
 * Skips the callback when no item exists at the position, so the handler always sees a non-null
 * item.
 */
private fun <T> notifyChildClick(
    onItemClick: (T?, View, Int) -> Unit,
    adapter: BaseQuickAdapter<T, *>,
    view: View,
    position: Int
) {
    adapter.getItem(position)?.let { onItemClick(it, view, position) }
}

private fun <T> notifyItemLongClick(
    onItemLongClick: (T?, View, Int) -> Boolean,
    adapter: BaseQuickAdapter<T, *>,
    view: View,
    position: Int
): Boolean {
    // Returns false when the item is missing, leaving the long-press unconsumed so other handlers
    // can see it.
    return adapter.getItem(position)?.let {
        onItemLongClick(it, view, position)
    } ?: false
}

private fun <T> notifyItemClick(
    onItemClick: (T?, View, Int) -> Unit,
    adapter: BaseQuickAdapter<T, *>,
    view: View,
    position: Int
) {
    adapter.getItem(position)?.let { onItemClick(it, view, position) }
}

private fun <T> notifyChildLongClick(
    onItemLongClick: (T?, View, Int) -> Boolean,
    adapter: BaseQuickAdapter<T, *>,
    view: View,
    position: Int
): Boolean {
    return adapter.getItem(position)?.let { onItemLongClick(it, view, position) } ?: false
}

/**
 * Size and padding are passed straight through as given, and color defaults to light grey
 * (#E5E5E5).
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
