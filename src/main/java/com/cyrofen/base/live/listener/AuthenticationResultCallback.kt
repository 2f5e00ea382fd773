package com.cyrofen.base.live.listener

/**
 * The result of the live SDK's authentication.
 */
interface AuthenticationResultCallback {
    fun authenticationResult(status: Int)
}
