package router

import android.content.Context
import app.config2.AppConstants

class RouterBuilder(host: String) {
    var host: String? = host
    /**
     * Stays null until a parameter is first added; being a HashMap, its entries appear in the URL
     * in hash order, not insertion order.
     */
    var params: HashMap<String, Any>? = null
    fun withParam(key: String, value: Any): RouterBuilder {
        if (params == null) {
            params = HashMap()
        }
        // A repeated key overwrites its earlier value.
        params?.put(key, value)
        return this
    }

    companion object RouterBuilderFactory {
        @JvmStatic
        fun create(host: String): RouterBuilder {
            return RouterBuilder(host)
        }
    }


    fun start(context: Context) {
        val sb = java.lang.StringBuilder()
        sb.append(AppConstants.scheme + "://" + host)
        params?.let {
            if (it.isNotEmpty()) {
                sb.append("?")
                it.entries.forEachIndexed { index, entry ->
                    sb.append(entry.key).append("=").append(entry.value.toString())
                    if (index != it.size - 1) {
                        sb.append("&")
                    }
                }
            }
        }
        // The login flag is always false here; a login requirement travels only as the need_login
        // query parameter.
        Router.jumpWithLogin(context,sb.toString(),false)

    }

    fun withNeedLogin(needLogin: Boolean): RouterBuilder {
        if (params == null) {
            params = HashMap()
        }
        // Becomes "need_login=true" or "need_login=false" in the URL.
        params?.put("need_login", needLogin)
        return this
    }
    fun withNewTask(newTask: Boolean): RouterBuilder {
        if (params == null) {
            params = HashMap()
        }
        params?.put("new_task", newTask)
        return this
    }
}
