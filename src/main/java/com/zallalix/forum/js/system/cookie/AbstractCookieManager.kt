/*
 * Common contract for a cookie store: read a URL's cookie string, set one, and flush pending
 * writes.
 */
package com.zallalix.forum.js.system.cookie

abstract class AbstractCookieManager {

    abstract fun getCookie(url: String?): String?

    abstract fun setCookie(url: String, value: String)

    abstract fun flush()

}
