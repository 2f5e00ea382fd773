/*
 * Holds one replaceable LogSink that warn writes to. The sink starts as NoOpLogSink, which
 * discards messages, and resetSink restores it. setSink accepts null, after which warn and the
 * file-level log do nothing.
 */
package app.log

object AppLogger {
    interface LogSink {
        fun log(msg: String)
    }

    object NoOpLogSink : LogSink {
        const val TAG = "RecyclerViewDivider"
        override fun log(msg: String) {
        }
    }

    private var sink: LogSink? = NoOpLogSink
    @JvmStatic
    fun resetSink() {
        sink=NoOpLogSink
    }

    @JvmStatic
    fun setSink(logger: LogSink?) {
        sink = logger
    }

    fun getSink(): LogSink? {
        return sink
    }

    /** The app's log (memory and log file); callers write to it through AppLogger.getInstance(). */
    @JvmStatic
    fun getInstance(): com.cyrofen.base.util.DebugLogger = com.cyrofen.base.util.DebugLogger.getInstance()

    @JvmStatic
    fun getLogger(): AppLogger = this

    fun warn(msg: String) {
        sink?.log(msg)
    }

}
