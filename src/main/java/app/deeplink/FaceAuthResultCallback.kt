/*
 * Handles the reply to a face authentication status request by choosing what to show: status -1
 * opens the identity information screen, status 1 shows a one-button reminder dialog, and any
 * other outcome opens the verification result screen. Screens start from the context given at
 * construction, while the dialog is built on the top activity of the stack.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.view.View
import callback.ApiCallback
import com.zallalix.forum.activity.My.identification.IdentificationInfoActivity
import com.zallalix.forum.activity.My.identification.VerifiedResultActivity
import com.zallalix.forum.wedgit.dialog.OneButtonDialog
import com.zallalix.forum.R
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.FaceAuthResultEntity
import com.miterix.utilslibrary.ActivityStackUtils
import retrofit2.Call

/**
 * 人脸认证结果回调
 */
class FaceAuthResultCallback(
    private val context: Context
) : ApiCallback<BaseEntity<FaceAuthResultEntity>>() {

    override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
        // Because of the safe calls, a null response or null data matches neither status check and
        // falls into the else branch, which opens the result screen.
        if (response?.data?.status == -1) {
            // 未认证，跳转身份信息页面
            context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
        } else if (response?.data?.status == 1) {
            // 已认证
            val dialog = OneButtonDialog.create(ActivityStackUtils.getTopActivity())
            // The OK button only closes the dialog through dismissDialog; it starts no further
            // navigation.
            dialog.setTitleText("提醒").setContentText("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                .setOkText("好的").setOkTextColor(context.resources.getColor(R.color.color_4B8DFF))
                .setOkClickListener { dismissDialog(dialog, it) }
            dialog.show()
        } else {
            // 其他状态，跳转结果页面
            context.startActivity(Intent(context, VerifiedResultActivity::class.java))
        }
    }

    /**
     * Failures and other return codes produce no navigation and no message.
     */
    override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, httpCode: Int) {
    }

    override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {
    }

    override fun onAfter() {
    }

    companion object {
        @JvmStatic
        fun dismissDialog(dialog: OneButtonDialog, view: View) {
            dialog.dismiss()
        }
    }
}
