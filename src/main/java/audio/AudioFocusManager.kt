/*
 * Asks for transient audio focus only when some player is already playing music, and releases it
 * on request. The singleton keeps the system AudioManager and one listener across calls.
 * abandonFocus releases focus with the listener kept by requestFocus and then drops that listener,
 * so the next request creates a new one.
 */
package audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager

// 获取短时音频焦点
@SuppressLint("StaticFieldLeak")
object AudioFocusManager {
    private var appContext: Context? = null
    private var audioManager: AudioManager? = null
    private var focusListener: SilentAudioFocusListener? = null

    fun requestFocus(mContext: Context) {
        // Any exception from the service lookup or the focus request is swallowed, so on failure
        // focus is simply not requested and the caller gets no signal.
        try {
            // 获取AudioManager
            if (audioManager == null) {
                audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            // 创建焦点监听器
            if (focusListener == null) {
                focusListener = SilentAudioFocusListener()
            }
            audioManager?.let {
                // 检查其他播放器是否在播放音频
                if (it.isMusicActive) {
                    // 请求音频焦点（短时聚焦）
                    it.requestAudioFocus(
                        focusListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
            }
        } catch (ignore: Exception) {
        }
    }

    // 释放音频焦点
    fun abandonFocus() {
        audioManager?.abandonAudioFocus(focusListener)// 释放焦点
        // Clearing the listener after releasing focus keeps a later abandonFocus from releasing
        // again with the same listener.
        focusListener = null
    }
}
