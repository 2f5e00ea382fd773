package com.cyrofen.base.base.kt

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

/**
 * A list adapter whose rows are view bindings B of items T: each row's B is made with B.inflate
 * (B is the second type argument of the subclass), and bindItem fills it.
 */
abstract class BaseBindingAdapter<T : Any, B : ViewBinding> : BaseQuickAdapter<T, BaseBindingVH<B>>() {

    abstract fun bindItem(holder: BaseBindingVH<B>, position: Int, item: T?)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseBindingVH<B> {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        @Suppress("UNCHECKED_CAST")
        val binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(context), parent, false) as B
        return BaseBindingVH(binding)
    }

    override fun onBindViewHolder(holder: BaseBindingVH<B>, position: Int, item: T?) {
        bindItem(holder, position, item)
    }
}
