/*
 * Holds the process-wide ICollectProvider, falling back to a no-op provider until one is set.
 */
package collect

import com.cyrofen.base.collect.ICollectProvider

class CollectHolder {

    companion object {
        private var rawProvider: ICollectProvider? = null
        private var defaultProvider: NoopCollectProvider? = null

        /**
         * When nothing has been set, each read returns a new NoopCollectProvider instance.
         */
        @JvmStatic
        var provider: ICollectProvider
            get() = rawProvider ?: NoopCollectProvider()
            set(value) {
                rawProvider = value
            }
    }
}
