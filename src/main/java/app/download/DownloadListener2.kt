package app.download

/**
 * FileDownloader posts start, progress, success and most failures to the main thread.
 */
interface DownloadListener2 {
    /**
     /下载开始/
     */
    fun onStart()

    /**
     /下载进度/
     * @param progress         当前的下载进度
     */
    fun onProgress(progress: Int)

    /**
     /下载成功/
     * @param path          下载后的文件的绝对路径
     */
    fun onSuccess(path: String)

    /**
     /下载失败/如果出现异常，在该回调中传回异常
     * @param reason          异常信息
     */
    fun onFailure(reason: String)
}
