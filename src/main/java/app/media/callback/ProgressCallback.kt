/*
 * Reports progress as a current and total value, then completion.
 */
package app.media.callback

interface ProgressCallback {
    fun onProgress(progressValue: Long, totalValue: Long)
    fun onFinish()
}
