/*
 * Keeps one process-wide listener in a singleton and forwards failure and network-error reports to
 * it. A second registration replaces the first, and reports sent before any registration are lost.
 */
package com.cyrofen.base.retrofit

object RetrofitTemp {

    var listener: RetrofitTempListener? = null

    interface RetrofitTempListener {
        fun handleFailure(error: String, url: String)
        fun netErrorHandler(ret: Int, text: String, url: String)
    }

    fun registerListener(retrofitTempListener: RetrofitTempListener) {
        this.listener = retrofitTempListener
    }

    fun notifyFailure(error: String, url: String) {
        // Like notifyNetError, silently drops the event when no listener is set.
        listener?.handleFailure(error, url)
    }

    fun notifyNetError(ret: Int, text: String, url: String) {
        listener?.netErrorHandler(ret, text, url)
    }
}
