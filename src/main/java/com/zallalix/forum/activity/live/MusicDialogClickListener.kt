/*
 * Handles the confirm button of a two-button dialog. It always dismisses the dialog first. For
 * "music" it stops the music player and the session's background music, and for "living" it
 * finishes the activity.
 */
package com.zallalix.forum.activity.live

import android.view.View
import android.widget.Toast
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import livekit.LiveMusicPlayer
import livekit.LiveSession

class MusicDialogClickListener(
    private val dialog: Custom2btnDialog,
    private val type: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (type == "music") {
            LiveMusicPlayer.stop()
            // The music views are hidden, the flags updated and the stored name and URL cleared
            // only when stopBackgroundMusic reports success; otherwise a short failure toast
            // appears and the state is kept.
            if (LiveSession.stopBackgroundMusic()) {
                activity.musicEnabled = false
                activity.musicClosed = true
                activity.binding.musicLayout.visibility = View.GONE
                activity.binding.musicIcon.visibility = View.GONE
                activity.musicName = null
                activity.musicUrl = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if (type == "living") {
            activity.finish()
        }
    }
}
