/*
 * Keeps one registered IPrineVoProvider for the process, with a no-op stub as the fallback.
 */
package app.prinevo

import com.cyrofen.base.prinevo.IPrineVoProvider

object PrineVoHolder {
    private var provider: IPrineVoProvider? = null

    private var defaultProvider: PrineVoProviderStub? = null

    /**
     * While no provider is registered, each call returns a new PrineVoProviderStub.
     */
    @JvmStatic
    fun getProviderOrDefault(): IPrineVoProvider =
        provider ?: PrineVoProviderStub()

    @JvmStatic
    fun registerProvider(provider: IPrineVoProvider) {
        this.provider = provider
    }
}
