package com.cyrofen.base.listener

/**
 * Told when a page has finished loading.
 */
interface OnLoadingFinishListener {
    fun onLoadingFinish()
}
