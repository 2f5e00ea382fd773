/*
 * Builds a fragment's content from the binding class in its first type argument and gives it a
 * view model of the second. Both classes are found by reflection on the subclass's generic
 * superclass. onCreateView lets the base create the view, then binds the view model into it when
 * the binding is a data binding.
 */
package com.zallalix.forum.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cyrofen.base.BaseFragment
import com.cyrofen.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * 封装dataBinding和ViewModel
 * V is inflated with its own static inflate method (view and data bindings both have it); the view
 * model is made on first read, so init() may use both.
 */
abstract class BaseBindingFragment<V : ViewBinding, VM : BaseViewModel> : BaseFragment() {
    val viewModel: VM by lazy { initViewModel() }

    lateinit var binding: V

    var variableId = 0

    fun initDataBinding() {
        val dataBinding = binding as? ViewDataBinding ?: return
        val model = viewModel
        dataBinding.setVariable(variableId, model)
        dataBinding.setLifecycleOwner(this)
    }

    fun initViewModel(): VM {
        // Set here, so variableId is correct only once the view model has been read.
        variableId = initVariableId()
        val type = javaClass.genericSuperclass
        @Suppress("UNCHECKED_CAST") var modelClass: Class<VM> = BaseViewModel::class.java as Class<VM>
        if (type is ParameterizedType) {
            @Suppress("UNCHECKED_CAST") modelClass = type.actualTypeArguments[1] as Class<VM>
        }
        return ViewModelProvider(this).get(modelClass)
    }

    open fun initVariableId(): Int = 0

    override fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        lazyLoad = false
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so createContentView must have set it during the super call, or
        // this read throws.
        initDataBinding()
        return view
    }

    public override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the generated static inflate(inflater, parent, attachToParent) with attach set to
        // false, so the container only supplies layout parameters.
        binding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, container, false) as V
        return binding.getRoot()
    }

}
