/*
 * The top-level log passes msg to AppLogger's current sink, or drops it when the sink is null.
 */
@file:JvmName("LogDispatcher")

package app.log

fun log(msg: String) {
    AppLogger.getSink()?.log(msg)
}
