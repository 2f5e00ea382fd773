package app.router

import android.content.Context
import app.config2.AppConstants

class RouteBuilder(host: String) {
    var host: String? = null
    var params: HashMap<String, Any>? = null
    fun withParam(key: String, value: Any): RouteBuilder {
        if (params == null) {
            params = HashMap<String, Any>()
        }
        params?.put(key, value)
        return this
    }
    fun withNewTask(ifStartOtherTask: Boolean): RouteBuilder {
        if (params == null) {
            params = HashMap<String, Any>()
        }
        // Stored as an ordinary query param, so start writes it as "new_task=true" or
        // "new_task=false".
        params?.put("new_task", ifStartOtherTask)
        return this
    }
    fun withLoginRequired(ifNeedLogin: Boolean): RouteBuilder {
        if (params == null) {
            params = HashMap<String, Any>()
        }
        // start always jumps with the login flag false. This value only travels inside the URI as
        // need_login.
        params?.put("need_login", ifNeedLogin)
        return this
    }
    fun start(context: Context) {
        val uri = StringBuilder(AppConstants.scheme+"://" + host)
        if (params != null && !params!!.isEmpty()) {
            uri.append("?")
            val set = params!!.entries
            var index = 0
            // HashMap order is unspecified, so params may not appear in insertion order. Values
            // are appended via toString without URL encoding. For example, {a=1, b=x} gives
            // "?a=1&b=x" or "?b=x&a=1".
            for ((key, value) in set) {
                uri.append(key)
                uri.append("=")
                uri.append(value.toString())
                // Skips the "&" after the last entry, so the URI has no trailing separator.
                if (index != params!!.size - 1) {
                    uri.append("&")
                }
                index++
            }
        }
        Router.jumpWithLogin(context, uri.toString(),false)
    }

    companion object {
        @JvmStatic
        fun forHost(host: String): RouteBuilder {
            return RouteBuilder(host)
        }
    }

    /**
     * Runs after the host = null initializer above it. Moving this block before that declaration
     * would let null overwrite the argument.
     */
    init {
        this.host = host
    }
}
