/*
 * Implements the cookie contract by forwarding each call unchanged to Android's WebView
 * CookieManager singleton, fetched again on every call; a null URL and a null result pass straight
 * through.
 */
package com.zallalix.forum.js.system.cookie

import android.webkit.CookieManager

object SystemCookieManager: AbstractCookieManager() {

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
