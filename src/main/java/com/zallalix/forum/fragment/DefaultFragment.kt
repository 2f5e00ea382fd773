/*
 * Provides a BaseColumnFragment whose hooks have empty bodies, an empty title, and a null float
 * entrance and scrollable view, and which only stores two string arguments. newInstance writes
 * these arguments into the bundle under the FragmentArgs keys, and init reads them back into
 * firstParam and secondParam.
 */
package com.zallalix.forum.fragment

import android.os.Bundle
import android.view.View

import com.zallalix.forum.R
import com.cyrofen.base.base.fragment.BaseColumnFragment
import com.cyrofen.skinlibrary.bean.config.FloatEntrance
import com.cyrofen.skinlibrary.bean.config.Module

import app.config2.AppConstants

import kotlin.jvm.JvmStatic

class DefaultFragment() : BaseColumnFragment() {
    private var firstParam: String? = null
    private var secondParam: String? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): DefaultFragment {
            // The arguments bundle is attached before the instance is returned, so init finds both
            // values.
            return DefaultFragment().apply {
                arguments = Bundle().apply {
                    putString(FragmentArgs.KEY_PARAM1, param1)
                    putString(FragmentArgs.KEY_PARAM2, param2)
                }
            }
        }
    }

    /**
     * Returns the same layout as getLayoutId.
     */
    fun getColumnLayoutId(): Int {
        return R.layout.fragment_default
    }

    override fun applyModule(module: Module?) {

    }

    override fun getTitle(): String {
        return ""
    }

    override fun getFloatEntrance(): FloatEntrance? {
        return null
    }

    fun onPrepare() {}
    override fun lazyLoad() {}

    override fun getScrollableView(): View? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_default
    }

    override fun init() {
        arguments?.let {
            firstParam = it.getString(FragmentArgs.KEY_PARAM1)
            secondParam = it.getString(FragmentArgs.KEY_PARAM2)
        }
    }

    fun initData() {

    }

    override fun onTabReselected() {

    }

}
