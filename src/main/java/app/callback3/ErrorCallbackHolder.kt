/*
 * Process-wide slot holding one ResultListener; either setter replaces it, and the notify methods
 * forward a result or an error, with its url, to whichever listener is current.
 */
package app.callback3

object ErrorCallbackHolder {

    private var listener: ResultListener? = null

    fun setListener(resultListener: ResultListener?) {
        listener = resultListener
    }

    fun notifyResult(ret: Int, text: String,url:String) {
       listener?.onResult(ret, text,url)
    }

    fun notifyError(error: String,url:String) {
        // Requires a registered listener; unlike notifyResult, nothing skips this call when none
        // is set.
        listener!!.onError(error,url)
    }

    fun setTempListener(retrofitTempListener: ResultListener) {
        listener = retrofitTempListener;
    }

    fun getListener():ResultListener?{
        return listener;
    }

    interface ResultListener {
        fun onResult(ret: Int, text: String,url:String)
        fun onError(error: String,url:String)
    }

}
