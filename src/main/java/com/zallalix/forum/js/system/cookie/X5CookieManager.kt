/*
 * Implements the same cookie contract on the com.tencent.smtt.sdk CookieManager singleton, passing
 * each call through unchanged, so code holding the abstract type can use either store.
 */
package com.zallalix.forum.js.system.cookie

import com.tencent.smtt.sdk.CookieManager

object X5CookieManager : AbstractCookieManager() {
    override fun getCookie(url: String?): String? {
        return CookieManager.getInstance().getCookie(url)
    }

    override fun setCookie(url: String, value: String) {
        CookieManager.getInstance().setCookie(url, value)
    }

    override fun flush() {
        CookieManager.getInstance().flush()
    }
}
