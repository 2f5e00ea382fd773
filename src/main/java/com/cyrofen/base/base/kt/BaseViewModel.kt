/*
 * Reports a service call's progress through loadState: Loading before the call, then Complete,
 * Empty or Error from NetKits.request's Result, then Finish.
 */
package com.cyrofen.base.base.kt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyrofen.base.entity.BaseEntity
import network.ApiClient

/**
 * The base of the view models: request calls a service through ApiClient and reports each step
 * in loadState.
 */
open class BaseViewModel : ViewModel() {
    val loadState = MutableLiveData<LoadState>()

    suspend fun <S, T> request(service: Class<S>, block: suspend S.() -> BaseEntity<T>): Result<T> {
        loadState.value = LoadState.Loading
        val result = NetKits.request { ApiClient.getInstance().create(service).block() }
        // A thrown exception becomes Error with code -1 and the exception's message, which may be
        // null.
        loadState.value = when (result) {
            is Result.Success -> LoadState.Complete
            is Result.EmptySuccess -> LoadState.Empty
            is Result.Failure -> LoadState.Error(result.ret, result.text)
            is Result.Error -> LoadState.Error(-1, result.exception.message)
        }
        // Set on the main thread, as LiveData needs; an observer that is inactive at this moment
        // sees only Finish.
        loadState.value = LoadState.Finish
        return result
    }
}
