/*
 * Holds one optional IQuavomexProvider in a process-wide object and hands callers either that
 * provider or a new no-op EmptyQuavomexProvider. Registration and lookup through Resolver both go
 * to the object's private provider field. When AppConstants.enableWatermark is true, the
 * registered provider is bypassed.
 */
package app.quavomex

import app.config2.AppConstants
import com.cyrofen.base.quavomex.videoandarticle.IQuavomexProvider

object ContentFragmentProvider {
    private var provider: IQuavomexProvider? = null

    private var fallbackProvider: EmptyQuavomexProvider? = null

    fun getProvider(): IQuavomexProvider? = provider

    fun setProvider(provider: IQuavomexProvider) {
        this.provider = provider
    }

    @JvmField
    val resolver = Resolver()

    @JvmStatic
    fun getProviderOrDefault(): IQuavomexProvider = resolver.resolveProvider()

    @JvmStatic
    fun updateProvider(provider: IQuavomexProvider) {
        resolver.setProvider(provider)
    }

    class Resolver {
        // Returns a new empty provider when the flag is set or no provider was registered.
        fun resolveProvider(): IQuavomexProvider {
            if (AppConstants.enableWatermark) {
                return EmptyQuavomexProvider()
            }
            // With nothing registered, each call creates a separate EmptyQuavomexProvider, so two
            // calls never return the same instance.
            return getProvider() ?: EmptyQuavomexProvider()
        }

        fun setProvider(provider: IQuavomexProvider) {
            ContentFragmentProvider.setProvider(provider)
        }
    }
}
