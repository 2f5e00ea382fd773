package com.cyrofen.base.base

import androidx.viewbinding.ViewBinding

/**
 * Binding的控件在页面销毁时就不再存在, 所以需要在onDestroyViewBinding做清理工作
 * BindingLifecycleOwner就是为了解决这个问题.
 */
interface BindingLifecycleOwner {
    /**
     * 当该页面的BindingView销毁时回调
     */
    fun onDestroyViewBinding(destroyingBinding: ViewBinding)
}
