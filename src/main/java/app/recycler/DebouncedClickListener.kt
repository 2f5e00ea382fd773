/*
 * Provides a click listener that works for both item and child-view clicks and throttles them.
 * Both callbacks share lastClickTime, so a click is forwarded to onDebouncedClick only if at least
 * interval ms have passed since the last forwarded click of either kind.
 */
package app.recycler

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 防抖点击监听器
 * T 数据类型
 *
 */
abstract class DebouncedClickListener<T : Any>(private val interval: Long) :
    BaseQuickAdapter.OnItemClickListener<T>, BaseQuickAdapter.OnItemChildClickListener<T> {
    /**
     * Starting at zero lets the first click through whenever the current time is at least
     * interval.
     */
    private var lastClickTime: Long = 0

    // 实现接口 OnItemClickListener 的方法
    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        // With interval 500 and the last forwarded click at 1000, a click at 1300 is dropped and
        // one at 1500 passes. A negative difference, after the clock moves back, also passes.
        if (currentTime - lastClickTime >= interval || currentTime - lastClickTime < 0) {
            lastClickTime = currentTime
            onDebouncedClick(adapter, view, position)
        }
    }

    // 实现接口 OnItemChildClickListener 的方法
    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval || currentTime - lastClickTime < 0) {
            lastClickTime = currentTime
            onDebouncedClick(adapter, view, position)
        }
    }

    // 子类需要实现的防抖点击方法
    abstract fun onDebouncedClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int)
}
