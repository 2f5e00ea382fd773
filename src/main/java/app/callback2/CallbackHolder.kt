/*
 * Process-wide slot for one optional String callback; setting null clears it.
 */
package app.callback2

object CallbackHolder {

    private var callback: ((String) -> Unit)? = null

    fun setCallback(block: ((String) -> Unit)?) {
        callback = block
    }

    fun getCallback(): ((String) -> Unit)? {
        return callback
    }

}
