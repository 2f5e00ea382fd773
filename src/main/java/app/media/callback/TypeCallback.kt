/*
 * Single-method callback notified when a type changes, given as an integer.
 */
package app.media.callback

interface TypeCallback {
    fun onTypeChanged(type: Int)
}
