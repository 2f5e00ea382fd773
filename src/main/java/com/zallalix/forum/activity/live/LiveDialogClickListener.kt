/*
 * Dismisses the two-button dialog on click, then acts on the type string: both stop cases set
 * isClosing before calling stopLive, and any unrecognised type only dismisses.
 */
package com.zallalix.forum.activity.live

import android.content.Intent
import android.view.View
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog

class LiveDialogClickListener(
    private val dialog: Custom2btnDialog,
    private val type: String,
    private val activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (type) {
            "living" -> {
                activity.isClosing = true
                // "living" passes true to stopLive and "closelive" passes false.
                activity.stopLive(true)
            }
            "closelive" -> {
                activity.isClosing = true
                activity.stopLive(false)
            }
            "location" -> activity.startActivity(Intent("android.settings.SETTINGS"))
        }
    }
}
