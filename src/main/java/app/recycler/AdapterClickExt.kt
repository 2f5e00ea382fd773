package app.recycler

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * @desc:Adapter点击扩展
 *
 */

/**
 * 设置子View的防抖点击事件
 *
 * @receiver BaseQuickAdapter<T, VH> 基类 Adapter 扩展函数
 * @param id Int 子View的ID
 * @param time Long 防抖时间（默认500ms）
 * @param block OnItemChildClickListener<T> 需要处理的方法
 * @return BaseQuickAdapter<T, VH> 基类 Adapter
 */
inline fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.debounceItemChildClick(
    @IdRes id: Int,
    time: Long = 500,
    block: BaseQuickAdapter.OnItemChildClickListener<T>
): BaseQuickAdapter<T, VH> {
    // Each call wraps block in a new listener with its own timestamp, so separate ids are
    // debounced independently.
    return addOnItemChildClickListener(id, object : DebouncedClickListener<T>(time) {
        override fun onDebouncedClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
            // Only the onItemClick callback of block is used; it runs at most once per time milliseconds.
            block.onItemClick(adapter, view, position)
        }
    })
}

/**
 * 设置Item的防抖点击事件
 *
 * @receiver BaseQuickAdapter<T, VH> 基类 Adapter 扩展函数
 * @param time Long 防抖时间（默认500ms）
 * @param block OnItemClickListener<T> 需要处理的方法
 * @return BaseQuickAdapter<T, VH> 基类 Adapter
 */
inline fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.debounceItemClick(
    time: Long = 500,
    block: BaseQuickAdapter.OnItemClickListener<T>
): BaseQuickAdapter<T, VH> {
    // Registers a single debounced item listener; calling again goes through setOnItemClickListener with a fresh
    // wrapper and its own timestamp.
    return setOnItemClickListener(object : DebouncedClickListener<T>(time) {
        override fun onDebouncedClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
            // Forwards to block.onClick only after the debounce check has passed.
            block.onClick(adapter, view, position)
        }
    })
}
