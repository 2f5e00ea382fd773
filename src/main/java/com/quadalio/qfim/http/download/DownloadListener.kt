/*
 * Callbacks for one download: start, integer progress, then either success with a path or failure
 * with a reason.
 */
package com.quadalio.qfim.http.download

interface DownloadListener {

    fun onStart()
    /**
     * 下载中，progress 为整数进度
     */
    fun onProgress(progress: Int)

    /**
     * 下载成功
     */
    fun onSuccess(path: String)

    /**
     * 下载失败
     */
    fun onFailure(reason: String)

}
