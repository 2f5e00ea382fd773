package app.ui.ext

import kotlinx.android.extensions.CacheImplementation

/**
 * Selects the cache implementation to use.
 */
annotation class CacheStrategy(val cache: CacheImplementation = CacheImplementation.HASH_MAP)
