/*
 * Starts dating-related Retrofit requests through ApiClient: the hi list, a check on whether the
 * dating nickname must change, and sending a hi. Each request is enqueued, so results arrive later
 * in an ApiCallback subclass. The nickname and hi flows capture the current activity before
 * enqueuing and show their dialogs, toast or next screen on it. The preference needChangeMeetName
 * links checkMeetNameChange with NameChangeCallback.
 */
package com.zallalix.forum.util

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import api.DatingApi
import api.PaiFriendApi
import callback.ApiCallback
import app.chat.ChatSender
import com.zallalix.forum.R
import com.zallalix.forum.activity.My.EditDatingNameActivity
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.zallalix.forum.entity.home.NameInfoEntity
import com.zallalix.forum.entity.pai.PaiHiEntity
import com.zallalix.forum.wedgit.dialog.MakeFriendDialog
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.db.dbhelper.model.im.QfMessage
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.pai.PaiChatEntity
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.StringUtils
import network.ApiClient
import preference.PreferenceHelper
import retrofit2.Call

object DatingHiUtil {
    /**
     * Exposes the object to Java callers as a static DatingHiUtil.instance field.
     */
    @JvmField
    val instance: DatingHiUtil = this

    /**
     * Creates the PaiFriendApi service on each call; results reach successResult only through
     * PaiHiCallback.
     */
    fun loadPaiHi(mUid: Int, successResult: (response: BaseEntity<List<PaiHiEntity.PaiHiData>>?,statusCode : Int) -> Unit ) {
        ApiClient.getInstance().create(PaiFriendApi::class.java).getHiList(mUid).enqueue(PaiHiCallback(successResult))
    }

    /**
     * 检查是否需要修該昵稱
     */
    fun checkMeetNameChange() {
        if (BaseSettingUtils.getInstance().openJiaoyouAdvanced == 1) {//打開交友配置才走校驗
            // Defaults to true, so the check runs until a dialog button stores false.
            if (!PreferenceHelper.getInstance().getBoolean("needChangeMeetName", true)) {
                return  //如果當前設置為不在提醒則不需要繼續
            }
            // The activity is captured now, so the dialog appears on whichever activity was
            // current at call time.
            val activity = ActivityStackUtils.getCurrentActivity()
            val call = ApiClient.getInstance().create(DatingApi::class.java).getNicknameInfo()
            // If getNicknameInfo returns null, nothing is requested.
            call?.enqueue(NameChangeCallback(activity))
        }
    }

    /**
     * On success this may show a top-up dialog and may forward the chat message, and it always
     * shows the success toast.
     */
    fun sayHi(uid: Int, notifytext_id: Int) {
        val mContext = ActivityStackUtils.getCurrentActivity()
        ApiClient.getInstance().create(PaiFriendApi::class.java).sayHi(uid, notifytext_id, 1).enqueue(object : ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            override fun onAfter() {}
            override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
                // A non-empty say_hi_alert shows MakeFriendDialog type 3 with that text; its
                // action opens PayMakeFriendsActivity.
                val say_hi_alert = response?.data?.say_hi_alert ?: ""
                if (!StringUtils.isEmpty(say_hi_alert)) {
                    val dialog = MakeFriendDialog(mContext, 3, say_hi_alert)
                    {//下一步去充值
                        mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                    }
                    dialog.show()
                }
                if (BaseSettingUtils.getInstance().openJiaoyouAdvanced != 1) { //不是高级版才需要发消息
                    val chatData = response?.data
                    // Forwards only when the response carries a non-empty message; the listener
                    // ignores send results.
                    if (chatData != null && !chatData.message.isNullOrEmpty()) {
                        ChatSender.sendPaiChatMessage(chatData, object : ImCore.ImSendMessageStatusListener {
                            override fun sendSuccess(message: QfMessage) {}
                            override fun sendFailure(message: QfMessage, code: Int, reason: String) {}
                        })
                    }
                }
                // Shown on every success, even when the alert dialog appeared or nothing was sent.
                Toast.makeText(mContext, mContext.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
            }

            // Other ret values and failures end silently, without a toast.
            override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {
            }

            override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?, t: Throwable?, httpCode: Int) {

            }
        })
    }

    /**
     * 校验是否需要修改昵称的回调
     */
    class NameChangeCallback(private val activity: Activity) : ApiCallback<BaseEntity<NameInfoEntity>>() {
        override fun onAfter() {}
        /**
         * The prompt appears only when need_change is exactly 1; a null entity, null data or any
         * other value does nothing.
         */
        override fun onSuc(entity: BaseEntity<NameInfoEntity>?) {
            if (entity == null) return
            val data = entity.data
            if (data != null) {
                val needChange = data.need_change
                if (needChange != null && needChange == 1) { //有值且等於1表示需要修改

                    val dialog = Custom2btnDialog(activity)
                    dialog.showInfoWithTitle(activity.getString(R.string.attention), activity.getString(R.string.change_desc), activity.getString(R.string.go_change), activity.getString(R.string.countinue_use))
                    // Both buttons store needChangeMeetName as false, so checkMeetNameChange stops
                    // asking; confirm also opens the edit screen.
                    dialog.confirmButton.setOnClickListener { v -> openEditNameActivity(dialog, activity, entity, v) }
                    dialog.cancelButton.setOnClickListener { v -> dismissDialog(dialog, v) }
                }
            }
        }

        override fun onOtherRet(entity: BaseEntity<NameInfoEntity>?, ret: Int) {}
        override fun onFail(call: Call<BaseEntity<NameInfoEntity>>?, t: Throwable?, httpCode: Int) {}
        private fun openEditNameActivity(dialog: Custom2btnDialog, activity: Activity, entity: BaseEntity<NameInfoEntity>?, v: View) {
            PreferenceHelper.getInstance().putBoolean("needChangeMeetName", false)
            dialog.dismiss()
            val intent = Intent(activity, EditDatingNameActivity::class.java)
            // Passes nickname under "name" and the returned list under "list"; both are null when
            // data is missing.
            intent.putExtra("name", entity?.data?.nickname)
            intent.putStringArrayListExtra("list", entity?.data?.list as ArrayList<String?>?)
            activity.startActivity(intent)
        }

        private fun dismissDialog(dialog: Custom2btnDialog, v: View) {
            PreferenceHelper.getInstance().putBoolean("needChangeMeetName", false)
            dialog.dismiss()
        }
    }

    /**
     * Maps the three ApiCallback outcomes onto one lambda: 0 with the entity on success, 1 with
     * the entity for another ret, and 2 with null on failure.
     */
    class PaiHiCallback(private val successResult: (response: BaseEntity<List<PaiHiEntity.PaiHiData>>?,statusCode : Int) -> Unit )
        : ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>(){
        override fun onAfter() {

        }

        override fun onSuc(entity: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
            successResult.invoke(entity,0)
        }

        override fun onOtherRet(entity: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
            successResult.invoke(entity,1)
        }

        override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?, t: Throwable?, httpCode: Int) {
            successResult.invoke(null,2)
        }
    }

}
