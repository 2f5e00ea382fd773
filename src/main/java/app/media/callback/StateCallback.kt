/*
 * Single-method callback that delivers a state change as an integer.
 */
package app.media.callback

interface StateCallback {
    fun onState(state: Int)
}
