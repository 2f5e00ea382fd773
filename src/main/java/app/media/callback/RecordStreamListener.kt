package app.media.callback

/**
 * 推流状态回调
 */
interface RecordStreamListener {
    /**
     * 录制音频失败
     */
    fun onRecordAudioFailedHandled(code: Int)

    /**
     * 重启推流
     */
    fun onRestartStreamingHandled(code: Int)
}
