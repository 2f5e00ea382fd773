/*
 * Handles the "newgroup" host by asking the server whether the user may create a chat group before
 * opening NewGroupActivity. createIntent starts the request and returns null at once, and a
 * progress dialog stays on screen until NewGroupCallback gets a reply. When the reply carries
 * data, the callback clears the stored temporary group avatar. It then starts NewGroupActivity
 * with the limit, max and now values from the response.
 */
package app.deeplink

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.login.ChatGroupApi
import callback.ApiCallback
import app.dialog.ProgressDialogFactory
import app.route.HostRouteHandler
import com.zallalix.forum.activity.Chat.NewGroupActivity
import com.zallalix.forum.entity.chat.GroupCanCreateEntity.GroupCanCreateData
import com.cyrofen.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call
import preference.PreferenceHelper

class NewGroupRoute : HostRouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        requestCreateGroup(context)
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean = host == "newgroup"

    /**
     * The dialog is shown before the request is enqueued, because from then on only the callback
     * dismisses it, in onAfter or onFail.
     */
    fun requestCreateGroup(mContext: Context) {
        val dialog = ProgressDialogFactory.createProgressDialog(mContext)!!
        dialog.setMessage("正在加载中")
        dialog.show()
        ApiClient.getInstance()
            .create(ChatGroupApi::class.java)
            .canCreateGroup()
            .enqueue(NewGroupCallback(mContext, dialog))
    }

    class NewGroupCallback(
        private val context: Context,
        private val dialog: ProgressDialog
    ) : ApiCallback<BaseEntity<GroupCanCreateData>>() {
        /**
         * A response without data starts nothing. Any exception from building or starting the
         * intent is caught and only printed.
         */
        override fun onSuc(entity: BaseEntity<GroupCanCreateData>?) {
            try {
                if (entity?.data != null) {
                    // This value is cleared before each launch of the creation screen.
                    PreferenceHelper.getInstance().putString("tempGroupAvatar", "")
                    val intent = Intent(context, NewGroupActivity::class.java)
                    intent.putExtra("limit", entity.data!!.limit)
                    intent.putExtra("max", entity.data!!.max)
                    intent.putExtra("now", entity.data!!.now)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAfter() {
            dialog.dismiss()
        }

        override fun onFail(
            call: Call<BaseEntity<GroupCanCreateData>>?,
            t: Throwable?,
            httpCode: Int
        ) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        override fun onOtherRet(entity: BaseEntity<GroupCanCreateData>?, ret: Int) {}
    }
}
