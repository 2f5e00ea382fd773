/*
 * Shows a PaiCustomFragment configured by a clone of the "quanzi" module from ConfigProvider, or
 * by a built-in fallback. setAppTheme builds the module and sets the status bar icons, and init
 * passes the tab name and module to the fragment. The activity stays registered on the application
 * bus from init until onDestroy, so EmptyBeanH events call setNightFrame.
 */
package com.zallalix.forum.activity.Pai

import android.os.Bundle

import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.fragment.PaiCustomFragment
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.skinlibrary.ConfigProvider
import com.cyrofen.skinlibrary.bean.config.Center
import com.cyrofen.skinlibrary.bean.config.Left
import com.cyrofen.skinlibrary.bean.config.Module

import app.entity.EmptyBeanH

class PaiActivity : BaseActivity() {
    var module: Module? = null

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_pai)
        setSlideBack()
        MyApplication.getBus().register(this)
        val bundle = Bundle()
        // Uses the fixed title when module is null or its tab_name is null or empty.
        bundle.putString("top_tab_name",  if (module?.tab_name.isNullOrEmpty()) {
            "本地圈"
        } else {
            module?.tab_name
        })
        bundle.putBoolean("isInMaintab", false)
        val instance = PaiCustomFragment.newInstance(bundle)
        instance.setModule(module)
        loadRootFragment(R.id.fl_container, instance)
    }

    override fun onDestroy() {
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    fun onEvent(emptyBeanH: EmptyBeanH?) {
        setNightFrame()
    }

    override fun setAppTheme() {
        setIsShowLoadingView(false)
        initModuleConfig()
    }

    private fun initModuleConfig() {
        if (ConfigProvider.getInstance(mContext).getModuleByType("quanzi") != null) {
            module = ConfigProvider.getInstance(mContext)
                .getModuleByType("quanzi").clone()
        }
        // The fallback uses black status bar icons, so it takes the dark-icon branch below.
        if (module == null) {
            module = Module()
            var barColor = arrayOf<String?>("#ffffff", "#ffffff", "#ffffff")
            module?.setBar_color(barColor)
            val center = Center()
                .setCenter_option(2)
                .setTitle("本地圈")
                .setTitle_color("#333333")
            module?.setCenter(center)
            module?.setStatusbar_icon_color("black")
            module?.setInfo_list_type(1)
        }
        // Left and right are overwritten for both the configured and the fallback module: left
        // option 100 and no right element.
        var left = Left()
            .setLeft_option(100);
        module?.setLeft(left)
        module?.setRight(null)
        // A null module or any icon color other than "black" gives light icons and sets the left
        // back color to white.
        if (module?.statusbar_icon_color.equals("black")) {
            setStatusBarIconDark(true)
        } else {
            setStatusBarIconDark(false)
            module?.left?.setBack_color("#ffffff")
        }
    }


}
