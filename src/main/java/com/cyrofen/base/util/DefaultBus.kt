/*
 * Forwards event-bus calls to one process-wide EventBusListener stored in the companion object, so
 * callers depend only on this class and not on a bus implementation. Until a listener is
 * installed, or after it is cleared, post, postSticky, register and unregister do nothing and
 * raise no error.
 */
package com.cyrofen.base.util

class DefaultBus {

    companion object {
        private var listener: EventBusListener? = null

        fun getListener(): EventBusListener? {
            return listener
        }

        fun setListener(eventBusListener: EventBusListener) {
            DefaultBus.listener = eventBusListener
        }

        @JvmStatic
        fun post(event: Any) {
            getListener()?.post(event)
        }

        @JvmStatic
        fun postSticky(event: Any) {
            getListener()?.postSticky(event)
        }

        @JvmStatic
        fun register(subscriber: Any) {
            getListener()?.register(subscriber)
        }

        /**
         * Accepts null, unlike setListener, so passing null detaches the bus and turns every
         * forwarding call into a no-op.
         */
        fun resetListener(listener: EventBusListener?) {
            DefaultBus.listener = listener
        }

        @JvmStatic
        fun unregister(subscriber: Any) {
            getListener()?.unregister(subscriber)
        }
    }

    interface EventBusListener {
        fun post(event: Any)
        fun postSticky(event: Any)
        fun register(subscriber: Any)
        fun unregister(subscriber: Any)
    }

}
