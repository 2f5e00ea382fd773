package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * @desc:RecyclerView相关扩展
 */

/**
 * 设置满跨
 */
fun RecyclerView.ViewHolder.setFullSpan() {
    // Only staggered-grid items have a span flag; under any other layout manager this does
    // nothing.
    val layoutParams = this.itemView.layoutParams
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        layoutParams.isFullSpan = true
    }
}

/**
 * ViewGroup 扩展：根据 layoutId 填充 ItemView
 *
 * @param layoutResId Int 布局ID
 * @return View 填充得到的 ItemView
 */
fun ViewGroup.inflateItemView(@LayoutRes layoutResId: Int): View {
    // Passing the parent with attachToRoot false keeps the root's layout params but leaves adding
    // the view to RecyclerView.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}
