package com.cyrofen.base.base.kt

import com.cyrofen.base.entity.BaseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetKits {

    /**
     * Runs a suspend service call on an io thread and maps its answer to a Result; an exception
     * becomes Result.Error.
     */
    suspend fun <T> request(block: suspend () -> BaseEntity<T>): Result<T> {
        return withContext(Dispatchers.IO) {
            try {
                val entity = block()
                when {
                    entity.ret != 0 -> Result.Failure(entity.ret, entity.text)
                    entity.data == null -> Result.EmptySuccess
                    else -> Result.Success(entity.data)
                }
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }
}
