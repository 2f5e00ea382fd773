/*
 * Handles the newgroup host by asking ChatGroupApi.canCreateGroup whether a group may be created
 * before opening NewGroupActivity. resolveIntent only starts this check and returns null, with a
 * progress dialog showing while the request runs. NewGroupCheckCallback dismisses the dialog in
 * onAfter and onFail. On a usable response it stores an empty string under tempGroupAvatar and
 * starts NewGroupActivity with the limit, max and now values.
 */
package app.deeplink

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.login.ChatGroupApi
import app.dialog.ProgressDialogFactory
import callback.ApiCallback
import com.zallalix.forum.activity.Chat.NewGroupActivity
import com.zallalix.forum.entity.chat.GroupCanCreateEntity
import com.cyrofen.base.entity.BaseEntity
import deeplink.DeepLinkHandler
import network.ApiClient
import preference.PreferenceHelper
import retrofit2.Call

class NewGroupRouteHandler : DeepLinkHandler() {
    override fun resolveIntent(
        context: Context,
        url: String,
     parameters: Bundle?
    ): Intent? {
        checkCanCreateGroup(context)
        return null
    }

    override fun canHandleHost(context: Context, host: String): Boolean {
        return "newgroup" == host
    }

    /**
     * 创建群之前，询问是否可以创建群聊
     */
    fun checkCanCreateGroup(mContext: Context) {
        val progressDialog =
            ProgressDialogFactory.createProgressDialog(mContext)!!
        progressDialog.setMessage("正在加载中")
        progressDialog.show()
        val call = ApiClient.getInstance().create(ChatGroupApi::class.java)
            .canCreateGroup()
        // enqueue runs the call asynchronously, so this method returns while the dialog is still
        // showing.
        call.enqueue(NewGroupCheckCallback(mContext, progressDialog))
    }

    /**
     * Holds the Context and the dialog from checkCanCreateGroup, so the asynchronous result can
     * dismiss the dialog and start the next screen.
     */
    class NewGroupCheckCallback(
        private val context: Context,
        private val progressDialog: ProgressDialog
    ) : ApiCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {
        override fun onAfter() {
            progressDialog.dismiss()
        }

        override fun onFail(
            call: Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>?,
            t: Throwable?,
            httpCode: Int
        ) {
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        override fun onOtherRet(
            response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?,
            ret: Int
        ) {
        }

        override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {
            // A null response or null data ends here without navigation.
            if (response == null || response.data == null) {
                return
            }
            // Exceptions raised while building or starting the Intent are caught, so the callback
            // returns normally.
            try {
                PreferenceHelper.getInstance().putString("tempGroupAvatar", "")
                val intent = Intent(context, NewGroupActivity::class.java)
                intent.putExtra("limit", response.data!!.limit)
                intent.putExtra("max", response.data!!.max)
                intent.putExtra("now", response.data!!.now)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
}
