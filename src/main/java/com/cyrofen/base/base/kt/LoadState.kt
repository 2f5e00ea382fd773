package com.cyrofen.base.base.kt

/**
 * What a screen shows while its view model loads: Loading, then Complete, Empty or Error, then
 * Finish once the request has ended either way. Not sealed: each screen handles only the states
 * it shows.
 */
abstract class LoadState {
    object Loading : LoadState()

    object Complete : LoadState()

    object Empty : LoadState()

    data class Error(val code: Int, val message: String?) : LoadState()

    object Finish : LoadState()
}
