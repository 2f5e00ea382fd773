/*
 * Shows a one-button notice saying that, after publishing, the original content and its comments
 * are forwarded to AppConfig.FORWARD_TARGET; the button only dismisses it.
 */
package app.dialog

import android.content.Context
import app.config.AppConfig
import com.zallalix.forum.wedgit.dialog.OneButtonDialog

class ForwardNoticeDialog(context: Context) : OneButtonDialog(context){
    init {
        titleText.text = "提示"
        contentText.text = "发布成功后，原内容及评论转发至${AppConfig.FORWARD_TARGET}"
        okButton.text = "确定"
        okButton.setOnClickListener {
            dismiss()
        }
    }
}
