/*
 * Builds the title-bar Module for app tabs: the community tab, the "me" tab and any other tab
 * type. The community and generic builders clone the module that ConfigProvider returns for the
 * type, or start empty. They then overwrite bar colors and the left, center and right parts with
 * fixed values, so only other fields of the remote module survive. createDefaultCommunityModule
 * builds the community layout without the remote lookup. createMyModule builds from scratch and
 * reports through its callback whether the title should use dark styling.
 */
package com.zallalix.forum.util

import android.content.Context
import android.text.TextUtils
import com.zallalix.forum.R
import com.cyrofen.skinlibrary.ConfigProvider
import com.cyrofen.skinlibrary.bean.config.Center
import com.cyrofen.skinlibrary.bean.config.Entrance
import com.cyrofen.skinlibrary.bean.config.Left
import com.cyrofen.skinlibrary.bean.config.Module
import com.cyrofen.skinlibrary.bean.config.Right
import com.miterix.utilslibrary.ResUtils

object TabModuleFactory {

    fun createDefaultCommunityModule(): Module {
        val module = Module()
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")

        val left = Left()
        left.left_option = 100
        module.left = left

        val center = Center()
        center.center_option = 2
        // A freshly built Module is checked the same way, so any tab_name it starts with becomes
        // the title.
        if (!TextUtils.isEmpty(module.tab_name)) {
            center.title = module.tab_name
        } else {
            center.title = "社区"
        }
        center.title_color = "#333333"
        module.center = center

        val right = Right()
        val entrances = arrayListOf<Entrance>()
        val entrance = Entrance()
        entrance.direct = "qianfanyidong://forumpublish?need_login=true" //右上角发帖入口，需要登录
        entrance.icon = "icon_forum_publish"
        entrance.tintColor = "#000000"
        entrances.add(entrance)
        right.flat_entrances = entrances
        module.right = right

        return module
    }

    /**
     * 获取社区tab模块
     */
    fun getCommunityModule(context: Context): Module {
        var module: Module? = null;

        val remoteModule = ConfigProvider.getInstance(context).getModuleByType("community")
        if (remoteModule != null) {
            // Edits go to the clone rather than to the object the provider returned.
            module = remoteModule.clone()
        }

        if (module == null) {
            module = Module()
        }
        // Bar colors are forced to white even when the remote module defines its own.
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")

        val left = Left()
        left.left_option = 100
        module.left = left

        val center = Center()
        center.center_option = 2
        // The remote tab name wins; the fixed title is used only when the name is null or empty.
        if (!TextUtils.isEmpty(module.tab_name)) {
            center.title = module.tab_name
        } else {
            center.title = "社区"
        }
        center.title_color = "#333333"
        module.center = center

        val right = Right()
        val entrances = arrayListOf<Entrance>()
        val entrance = Entrance()
        entrance.direct = "qianfanyidong://forumpublish?need_login=true" //右上角发帖入口，需要登录
        entrance.icon = "icon_forum_publish"
        entrance.tintColor = "#000000"
        entrances.add(entrance)
        right.flat_entrances = entrances
        module.right = right

        return module
    }

    /**
     * 创建我的tab
     */
    fun createMyModule(
        context: Context,
        titleColor:Function1<Boolean,Unit>):Module{
        val module = Module()
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
        module.center = Center().setCenter_option(2)
            .setTitle("我")
            .setTitle_color("#333333")

        val entrances = ArrayList<Entrance>()
        val entrance = Entrance().setIcon("icon_my_set")
            .setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://setting")
        entrances.add(entrance)
        module.right = Right().setFlat_entrances(entrances)
        module.statusbar_icon_color = "black"
        val left = Left().setLeft_option(100)
        module.left = left
        // The check reads the value set just above, so the callback receives true here.
        if ("black" == module.statusbar_icon_color) {
            titleColor.invoke(true)
        } else {
            titleColor.invoke(false)
            module.left.back_color = "#ffffff"
        }
        return module
    }


    fun createTabModule(context: Context, tabType:String,tabName:String): Module {
        var module: Module? = null;

        val remoteModule = ConfigProvider.getInstance(context).getModuleByType(tabType)
        if (remoteModule != null) {
            module = remoteModule.clone()
        }

        if (module == null) {
            module = Module()
        }
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")

        val left = Left()
        left.left_option = 100
        module.left = left

        val center = Center()
        center.center_option = 2
        center.title_color = "#333333"
        // Without a remote tab_name, the caller's tabName is used as the title.
        if (!TextUtils.isEmpty(module.tab_name)) {
            center.title = module.tab_name
        } else {
            center.title = tabName
        }
        module.center = center
        // An empty Right replaces any right-side entrances the remote module had.
        module.right=Right()
        return module
    }
}
