/*
 * A transparent dialog pinned to the top end corner of the screen shows a close image and stays up
 * until that image is tapped. The init block sets the content and window options in one pass, and
 * the click on the image is the only path to dismiss().
 */
package app.ad

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.zallalix.forum.R

class CloseAdDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {
  init {
    // Back presses and outside taps do not close the dialog.
    setCancelable(false)
    setContentView(R.layout.dialog_close_ad)
    window?.run {
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      setGravity(Gravity.TOP or Gravity.END)
      addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
      // Touches outside the dialog's bounds pass to the window behind.
      setFlags(
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
          WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
      // Keeps the content behind from being dimmed.
      clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      decorView.apply {
        // Hides the navigation bar for this dialog; a swipe shows it again for a short time.
        systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
      }
      // The safe call skips the listener if the layout has no imv_close.
      findViewById<ImageView>(R.id.imv_close)?.setOnClickListener { dismissDialog(it) }
    }
  }

  private fun dismissDialog(view: View) {
    this.dismiss()
  }
}
