package com.zallalix.forum.base.databinding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.base.kt.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * 封装DataBinding,ViewModel
 */
abstract class BaseBindingActivity<V : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var viewModel: VM

    lateinit var binding: V
    private var variableId = 0

    fun getViewModelId(): Int {
        return variableId
    }

    public override fun init(savedInstanceState: Bundle?) {}

    public override fun setAppTheme() {

    }

    fun initDataBinding() {
        // The binding must be set before the view model is attached, because setVariable needs it.
        binding = DataBindingUtil.setContentView(this, getLayoutId()) as V
        viewModel = initViewModel()
        binding.setVariable(variableId, viewModel)
        binding.setLifecycleOwner(this)
    }

    fun initViewModel(): VM {
        // The variable id has to be read before the binding uses it; initDataBinding relies on
        // this order.
        variableId = initVariableId()
        val type = javaClass.genericSuperclass
        var modelClass: Class<VM> = BaseViewModel::class.java as Class<VM>
        // The view model class is the second generic argument of the direct superclass; a subclass
        // that is itself generic falls back to the base view model.
        if (type is ParameterizedType) {
            modelClass = type.actualTypeArguments[1] as Class<VM>
        }
        return ViewModelProvider(this).get(modelClass)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding and view model are ready before initData runs, so subclasses can use both there.
        initDataBinding()
        addExtraView()
        if (!closeSlideBack()) setSlideBack()
        addExtraView()
        initData(savedInstanceState)
    }

    fun setViewModelId(variableId: Int) {
        this.variableId = variableId
    }

    abstract fun initVariableId(): Int
    abstract fun getLayoutId(): Int
    abstract fun closeSlideBack(): Boolean

    abstract fun initData(savedInstanceState: Bundle?)

}
