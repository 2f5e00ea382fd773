/*
 * Builds the title-bar skin modules for the community page, the my page and the other tab pages.
 * getCommunityModule and createTabModule start from a clone of the module that ConfigProvider
 * holds for a type, or an empty Module when there is none. They then overwrite the bar colors and
 * the left, center and right sections with fixed values. Only the module's tab_name is kept, as
 * the title. createDefaultModule and createMyModule always start from a new Module. Every builder
 * here sets the same three white bar colors, left option 100 and center option 2.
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
import java.util.ArrayList

object ForumSkinConfig {

    /**
     * 默认社区配置
     */
    fun createDefaultModule(): Module {
        val module = Module()
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
        module.left = Left().apply {
            setLeft_option(100)
        }
        module.center = Center().apply {
            setCenter_option(2)
            // This module was created just above, so tab_name is non-empty only if a new Module
            // starts with one. Otherwise the title falls back to 社区.
            if (!TextUtils.isEmpty(module.tab_name)) {
                setTitle(module.tab_name)
            } else {
                setTitle("社区")
            }
            setTitle_color("#333333")
        }
        module.right = Right().apply {
            setFlat_entrances(ArrayList<Entrance>().apply {
                add(Entrance().apply {
                    // The publish entrance is a deep link carrying need_login=true.
                    // getCommunityModule sets the same entrance with the same icon and tint.
                    setDirect("qianfanyidong://forumpublish?need_login=true")
                    setIcon("icon_forum_publish")
                    setTintColor("#000000")
                })
            })
        }
        return module
    }

    /**
     * 创建tab config
     */
    fun getCommunityModule(context: Context): Module {
        val configProvider = ConfigProvider.getInstance(context)
        // getModuleByType returns null when the provider has no community module. An empty Module
        // is then used, and the title falls back to 社区.
        var module = configProvider.getModuleByType("community")?.clone()
        if (module == null) {
            module = Module()
        }
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
        module.left = Left().apply {
            setLeft_option(100)
        }
        module.center = Center().apply {
            setCenter_option(2)
            // From the provider's module only tab_name survives. Its bar colors, left, center and
            // right are all replaced by the fixed values set here.
            if (!TextUtils.isEmpty(module.tab_name)) {
                setTitle(module.tab_name)
            } else {
                setTitle("社区")
            }
            setTitle_color("#333333")
        }
        module.right = Right().apply {
            setFlat_entrances(ArrayList<Entrance>().apply {
                add(Entrance().apply {
                    setDirect("qianfanyidong://forumpublish?need_login=true")
                    setIcon("icon_forum_publish")
                    setTintColor("#000000")
                })
            })
        }
        return module
    }

    /**
     * 动态生成我的配置
     *
     * @param context    上下文
     * @param titleColor 字体颜色改变后的监听
     * @return config
     */
    fun createMyModule(context: Context, titleColor: (isBlack: Boolean) -> Unit): Module {
        val module = Module()
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
        module.center = Center()
            .setCenter_option(2)
            .setTitle("我")
            .setTitle_color("#333333")
        module.right = Right().setFlat_entrances(
            ArrayList<Entrance>().apply {
                add(
                    Entrance().setIcon("icon_my_set")
                        .setDirect(ResUtils.getString(R.string.app_name_pinyin) + "://setting")
                )
            })
        module.statusbar_icon_color = "black"
        module.left = Left().setLeft_option(100)
        // statusbar_icon_color is set to black just above, so this branch is the one taken.
        // titleColor receives true and the left back color stays unset.
        if ("black" == module.statusbar_icon_color) {
            titleColor.invoke(true)
        } else {
            titleColor.invoke(false)
            module.left.setBack_color("#ffffff")
        }
        return module
    }

    /**
     * 创建tab
     *
     * @param context      上下文
     * @param moduleType   标签类型
     * @param defaultTitle 默认标题
     * @return config
     */
    fun createTabModule(
        context: Context,
        moduleType: String,
        defaultTitle: String
    ): Module {
        val configProvider = ConfigProvider.getInstance(context)
        // moduleType chooses which provider module is cloned. When that module is missing or has
        // an empty tab_name, defaultTitle becomes the title.
        var module = configProvider.getModuleByType(moduleType)?.clone()
        if (module == null) {
            module = Module()
        }
        module.bar_color = arrayOf("#ffffff", "#ffffff", "#ffffff")
        module.left = Left().apply {
            setLeft_option(100)
        }
        // This Center replaces whatever center the module had.
        module.center = Center().apply {
            setCenter_option(2)
            setTitle_color("#333333")
            if (!TextUtils.isEmpty(module.tab_name)) {
                setTitle(module.tab_name)
            } else {
                setTitle(defaultTitle)
            }
        }
        // An empty Right replaces any entrances the provider's module carried, so no right-side
        // entrances are configured for these tabs.
        module.right = Right()
        return module
    }
}
