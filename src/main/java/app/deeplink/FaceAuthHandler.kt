/*
 * Handles the user_face_authentication host by querying the face-authentication result instead of
 * building an intent directly. A logged-out user is sent to the login page. Otherwise faceResult
 * is enqueued, and FaceAuthCallback picks the next screen once the response arrives, so
 * resolveIntent returns null in both paths.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zallalix.forum.activity.My.identification.IdentificationInfoActivity
import com.zallalix.forum.activity.My.identification.VerifiedResultActivity
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.wedgit.dialog.OneButtonDialog
import com.zallalix.forum.R
import com.cyrofen.base.apiservice.UserService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.FaceAuthResultEntity
import com.miterix.utilslibrary.ActivityStackUtils
import network.ApiClient
import callback.ApiCallback
import deeplink.DeepLinkHandler
import retrofit2.Call
import user.UserManager

/**
 * # user_face_authentication
 * */
class FaceAuthHandler : DeepLinkHandler() {
    override fun canHandleHost(context: Context, host: String): Boolean {
        return "user_face_authentication" == host
    }

    override fun resolveIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLoginPage(context)
            return null
        }
        // The request is asynchronous, and the callback keeps the passed context so it can start
        // activities later.
        ApiClient.getInstance().create(UserService::class.java).faceResult(0)
            .enqueue(FaceAuthCallback(context))
        return null
    }

    class FaceAuthCallback(val context: Context) : ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
        override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
            // Branching on data.status: -1 opens IdentificationInfoActivity, 1 shows a one-button
            // dialog, and any other value goes to VerifiedResultActivity. A null response or null
            // data also yields null here, so it falls through to VerifiedResultActivity.
            if (response?.data?.status == -1) {
                context.startActivity(Intent(context, IdentificationInfoActivity::class.java))
            } else {
                if (response?.data?.status == 1) {
                    // The dialog is built on the top activity from the stack rather than on the
                    // stored context, and its OK button only dismisses it.
                    val dialog =
                        OneButtonDialog.create(ActivityStackUtils.getTopActivity())
                    dialog.setTitleText("提醒")
                        .setContentText("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                        .setOkText("好的")
                        .setOkTextColor(
                            context.resources.getColor(R.color.color_4B8DFF)
                        )
                        .setOkClickListener({
                            dialog.dismiss()
                        })
                    dialog.show()
                } else {
                    context.startActivity(Intent(context, VerifiedResultActivity::class.java))
                }
            }
        }

        override fun onOtherRet(
            response: BaseEntity<FaceAuthResultEntity>?,
            ret: Int
        ) {

        }

        override fun onFail(
            call: Call<BaseEntity<FaceAuthResultEntity>>?,
            t: Throwable?,
            httpCode: Int
        ) {

        }

        override fun onAfter() {

        }

    }
}
