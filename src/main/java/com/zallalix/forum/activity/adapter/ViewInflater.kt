/*
 * Inflates a layout through LayoutInflater and turns a null result into a NullPointerException
 * whose message starts with the given key.
 */
package com.zallalix.forum.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewInflater {
    // 加载布局；key 描述此次加载，加载结果为空时用于异常信息
    @JvmStatic
    fun inflate(context: Context, layoutId: Int, parent: ViewGroup?, attachToRoot: Boolean, key: String): View {
        return LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot)
            ?: throw NullPointerException("$key must not be null")
    }
}
