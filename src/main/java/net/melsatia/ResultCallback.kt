/*
 * Receives start, complete, success and error events; in T makes it contravariant.
 */
package net.melsatia

interface ResultCallback<in T> {
    fun onStart()
    fun onComplete()
    fun onSuccess(result: T)
    fun onError(t: Throwable)
}
