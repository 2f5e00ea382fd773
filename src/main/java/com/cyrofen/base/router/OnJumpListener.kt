/*
 * Declares jump entry points driven by a path string, plus lookups that turn a path or a router
 * class into an Intent or a Class.
 */
package com.cyrofen.base.router

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cyrofen.base.business.newforum.GetDataListener
import com.cyrofen.base.entity.MapAddressResultData

interface OnJumpListener {

    /**
     * ifLogin is nullable and defaults to false, so callers may omit it or pass null.
     */
    fun onJump(context: Context, path: String?, ifLogin: Boolean? = false): Int

    /**
     * This overload takes ifLogin as an Int plus tid and returns nothing, so a call that passes an
     * Int flag resolves to it rather than to the Boolean form.
     */
    fun onJump(
        context: Context,
        path: String?,
        ifLogin: Int,
        tid: Int
    )

    /**
     * The return type is nullable, so callers must handle getting no Class back.
     */
    fun onGetClass(className: QfRouterClass): Class<Any>?

    fun onGetIntent(context: Context, path: String?, bundle: Bundle?): Intent?

    fun startWithCallBackForNavigate(
        context: Context,
        latitude: String?,
        lontitude: String?,
        address: String?,
        closeChooseDialog: Boolean,
        scene: String = "",
        callBack: GetDataListener<MapAddressResultData>
    )

    /**
     * Only url may be null here, and skip is an Int alongside toType.
     */
    fun toTypeIntent(
        context: Context,
        toType: Int,
        toId: String,
        title: String,
        url: String?,
        skip: Int,
        directUrl: String
    )

}
