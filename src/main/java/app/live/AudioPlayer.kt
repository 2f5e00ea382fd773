/*
 * Keeps one lazily created, looping MediaPlayer in a singleton. prepare builds it on first use and
 * starts background preparation, and start, pause, seekTo and setVolume forward to it. destroy and
 * release both stop and release it, then clear the reference. With no player, the getters return 0
 * or false and the other calls do nothing.
 */
package app.live

import android.media.MediaPlayer

object AudioPlayer {
    private var mediaPlayer: MediaPlayer? = null

    // 获取当前播放器的总时长（毫秒）
    fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    // 获取当前播放进度（毫秒）
    fun getCurrentPosition(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    // 准备音频文件（异步）
    fun prepare(audioPath: String) {
        // An existing player is reused, so a second prepare sets a new source on the same
        // instance.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer().apply {
                isLooping = true // 默认循环播放
            }
        }
        mediaPlayer?.apply {
            setDataSource(audioPath)
            // prepareAsync returns at once, and the player is ready only after preparation
            // completes in the background.
            prepareAsync()
            setOnPreparedListener { }
        }
    }

    // 播放
    fun start() {
        mediaPlayer?.start()
    }

    // 暂停
    fun pause() {
        mediaPlayer?.pause()
    }

    // 销毁播放器
    fun destroy() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        // Clearing the reference makes the next prepare build a fresh player.
        mediaPlayer = null
    }

    // 检查播放器是否正在播放
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    // 释放资源
    fun release() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }

    // 跳转到指定位置（毫秒）
    fun seekTo(msc: Int) {
        mediaPlayer?.seekTo(msc)
    }

    // 设置音量（0.0 到 1.0）
    fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }
}
