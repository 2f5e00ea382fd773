package net.melsatia

/**
 * A deferred action, run when its receiver is ready.
 */
interface ActionCallback {
    fun onAction()
}
