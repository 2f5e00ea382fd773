package app.provider

class ProviderHolder {
    companion object {
        private var provider: AppProvider? = null
        private var fallbackProvider: NoOpAppProvider? = null

        // Falls back to a new no-op provider when none has been set.
        @JvmStatic
        fun getProvider(): AppProvider {
            // A fresh no-op instance is returned on each call while no provider is set, so calls
            // are silently ignored.
            return provider ?: NoOpAppProvider()
        }

        /**
         * Replaces any previous provider; the old one is not released here.
         */
        @JvmStatic
        fun setProvider(provider: AppProvider) {
            Companion.provider = provider
        }

    }
}
