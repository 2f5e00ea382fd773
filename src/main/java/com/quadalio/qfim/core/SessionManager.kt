package com.quadalio.qfim.core

/**
 * The signed-in IM session: the token the server gave for the account.
 */
object SessionManager {
    var account: String = ""
    var token: String = ""

    fun isActive(): Boolean = token.isNotEmpty()

    fun clear() {
        account = ""
        token = ""
    }
}
