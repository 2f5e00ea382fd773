/*
 * Gives subclasses a lazily built binding and view model, and fixes the start-up order in
 * onCreate: binding and view-model wiring first, then slide-back, then the subclass's initData.
 * Both type arguments are read by reflection from the subclass's generic superclass.
 */
package com.zallalix.forum.base.databinding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * 封装DataBinding,ViewModel
 * V is a data binding of getLayoutId(), or, where getLayoutId() stays 0, a view binding made with
 * V.inflate and set as content on first read (so a subclass's init can use it); the view model is
 * made on first read too.
 */
abstract class BaseBindingActivity<V : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    val viewModel: VM by lazy { initViewModel() }

    val binding: V by lazy {
        if (getLayoutId() != 0) {
            DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as V
        } else {
            // Requires the runtime class to extend this class directly with concrete type
            // arguments; otherwise the cast throws.
            val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            (bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as V).also {
                initExtraViews()
                setContentView(it.root)
            }
        }
    }
    private var variableId = 0

    fun getViewModelId(): Int {
        return variableId
    }

    public override fun init(savedInstanceState: Bundle?) {}

    public override fun setAppTheme() {

    }

    fun initDataBinding() {
        // View bindings return here, but reading binding has already set the content view.
        val dataBinding = binding as? ViewDataBinding ?: return
        // Reading the view model first runs initViewModel, which sets variableId before the next
        // line uses it.
        val vm = viewModel
        dataBinding.setVariable(variableId, vm)
        dataBinding.setLifecycleOwner(this)
    }

    fun initViewModel(): VM {
        variableId = initVariableId()
        val type = javaClass.genericSuperclass
        // Fallback when the superclass carries no type arguments.
        var modelClass: Class<VM> = BaseViewModel::class.java as Class<VM>
        if (type is ParameterizedType) {
            modelClass = type.actualTypeArguments[1] as Class<VM>
        }
        // With the same owner and class, the provider returns the existing instance after a
        // configuration change.
        return ViewModelProvider(this).get(modelClass)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initData so subclasses find the content view, binding and view model
        // ready.
        initDataBinding()
        addExtraView()
        if (!closeSlideBack()) setSlideBack()
        addExtraView()
        initData(savedInstanceState)
    }

    fun setViewModelId(variableId: Int) {
        this.variableId = variableId
    }

    open fun initVariableId(): Int = 0
    open fun getLayoutId(): Int = 0
    open fun closeSlideBack(): Boolean = false

    open fun initData(savedInstanceState: Bundle?) {}

}
