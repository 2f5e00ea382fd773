package com.cyrofen.base.quavomex.novel

/**
 * Hands the novels the provider loaded back to the screen.
 */
interface GetNovelDataListener<T> {
    fun getNovelData(data: T)
}
