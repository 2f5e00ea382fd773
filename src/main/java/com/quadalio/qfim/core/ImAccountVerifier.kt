/*
 * fetchToken sends the credentials, ImCore.accessKey and the login scene through a Retrofit
 * ImService, and TokenCallback handles the answer on ImCore.mainHandler. On success it stores the
 * account and token in SessionManager and tells the listeners. It then points ImMessageCache at
 * the account, reloads ImMessageStore and opens ImWebSocketConnector with the token. isLoggedIn
 * becomes true only in onConnected and false only in reset. A bad response or a network failure
 * reports onGetTokenFailure and then onLoginFailure to each listener.
 */
package com.quadalio.qfim.core

import com.quadalio.qfim.entity.TokenEntity
import com.quadalio.qfim.http.ImService
import com.quadalio.qfim.http.converter.FastJsonConverterFactory
import im.cache.ImMessageCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Signs the IM account in: asks the server (user_access at ImCore.host) for a token, then opens
 * the chat socket with it. The login is done when the socket is open.
 */
object ImAccountVerifier {
    const val SCENE_LOGIN = "login"

    private var autoLogin = true
    var isLoggedIn = false
        private set

    /**
     * This is a getter, so each access builds a new Retrofit and ImService from the current
     * ImCore.host, and a changed host takes effect on the next call.
     */
    val service: ImService
        get() = Retrofit.Builder().baseUrl(ImCore.host)
            .addConverterFactory(FastJsonConverterFactory.create())
            .build().create(ImService::class.java)

    fun setAutoLogin(autoLogin: Boolean) {
        this.autoLogin = autoLogin
    }

    fun isAutoLogin(): Boolean = autoLogin

    fun login(username: String, password: String) {
        setAutoLogin(true)
        fetchToken(username, password)
    }

    /** Fetches the IM token again for the signed-in account (ImCore.currentUser). */
    fun fetchToken() {
        fetchToken(ImCore.currentUser.account, ImCore.currentUser.password)
    }

    fun fetchToken(username: String, password: String) {
        service.getToken(username, password, ImCore.accessKey, SCENE_LOGIN).enqueue(TokenCallback(username))
    }

    fun reset() {
        isLoggedIn = false
    }

    /** The socket opened with the session's token. */
    fun onConnected() {
        isLoggedIn = true
        for (e in ImCore.eventListeners) e.onLoginSuccess()
    }

    class TokenCallback(private val account: String) : Callback<TokenEntity> {
        override fun onResponse(call: Call<TokenEntity>, response: Response<TokenEntity>) {
            ImCore.mainHandler.post {
                val body = response.body()
                val token = body?.token
                // A null body, a non-zero code or an empty token all count as failure, and the
                // reason prefers the body's message over the HTTP status message.
                if (body == null || body.code != 0 || token.isNullOrEmpty()) {
                    val reason = body?.message ?: response.message()
                    for (e in ImCore.eventListeners) e.onGetTokenFailure(reason, ImCore.accountProvider.username, account)
                    for (e in ImCore.eventListeners) e.onLoginFailure(reason)
                    return@post
                }
                SessionManager.account = account
                SessionManager.token = token
                for (e in ImCore.eventListeners) e.onSendToken(token)
                // the store of this account
                ImMessageCache.updateImId(account)
                // Runs after updateImId, so load reads the conversations of the new account rather
                // than those of the previous one.
                ImMessageStore.load()
                ImWebSocketConnector.connect(token)
            }
        }

        override fun onFailure(call: Call<TokenEntity>, t: Throwable) {
            ImCore.mainHandler.post {
                val reason = t.message ?: t.toString()
                for (e in ImCore.eventListeners) e.onGetTokenFailure(reason, ImCore.accountProvider.username, account)
                for (e in ImCore.eventListeners) e.onLoginFailure(reason)
            }
        }
    }
}
