/*
 * Submits account registration requests and completes the sign-in that follows. Each register
 * method builds a parameter map and passes it to submitRegister. submitRegister shows a progress
 * dialog and enqueues the register call with a RegisterCallback. When the response has ret 0, the
 * callback reports the register event and then finishes sign-in: if a user is already logged in,
 * it first runs AccountUtil.syncLogin. In either case it saves the returned user data, calls
 * LoginActivity.getImAccount and notifies the listener. submitRegister and onAfter share the
 * single progressDialog field, so onAfter dismisses whichever dialog was created last.
 */
package com.zallalix.forum.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import callback.ApiCallback
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import app.dialog.ProgressDialogFactory
import network.ApiClient
import user.UserManager
import api.login.UserAccountApi
import com.zallalix.forum.activity.LoginActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.AdStatisticsUtils
import com.miterix.dbhelper.model.UserDataEntity
import retrofit2.Call
import java.util.HashMap

/**
 * title: 注册流程工具类
 */
object RegisterManager {

    var progressDialog: ProgressDialog? = null

    interface RegisterListener {
        fun onSuccess()

        fun onFailure(msg: String)
    }

    /* 注册方式是否为类型2 */
    val isAccountTypeTwo: Boolean
        get() = (BaseSettingUtils.getInstance().getRegisterType() == 2)

    /**
     * 通过友盟记录id注册
     *
     * @param context 上下文
     */
    fun registerWithUmengPhone(
        context: Context,
        umengRecordId: String,
        verifier: String,
        listener: RegisterListener
    ) {
        val params = HashMap<String, Any?>()
        // The verifier argument is sent under the phone key, next to umengRecordId.
        params["umeng_record_id"] = umengRecordId
        params["phone"] = verifier

        submitRegister(context, params, "phone", listener)
    }

    /**
     * 手机号注册
     *
     * @param context     上下文
     * @param phoneNumber 手机号
     */
    fun registerByPhone(context: Context, phoneNumber: String, listener: RegisterListener) {
        val params = HashMap<String, Any?>()
        params["phone"] = phoneNumber
        params["encode"] = 1

        submitRegister(context, params, "phone", listener)
    }

    /**
     * 注册第三方登录（qq，wechat等）
     *
     * @param context           上下文
     * @param gender            性别
     * @param loginType         第三方登录类型
     * @param openId            第三方登录的openId
     * @param unionId           第三方登录的unionId
     * @param umengRecordId              友盟记录id
     * @param verifier          手机号
     */
    fun registerThirdParty(
        context: Context, gender: String, loginType: String,
        openId: String, unionId: String, umengRecordId: String,
        verifier: String, listener: RegisterListener
    ) {
        val params = HashMap<String, Any?>()
        params["needBindThird"] = 1
        params["gender"] = gender
        params["thirdPartyType"] = loginType
        params["openId"] = openId
        params["unionId"] = unionId
        params["umeng_record_id"] = umengRecordId
        params["phone"] = verifier
        // Maps the third-party type to the register type passed to
        // AdStatisticsUtils.reportRegister. For example, sinaweibo becomes sina, and any type not
        // listed leaves an empty string.
        var registerType = ""
        when (loginType) {
            "qq" -> registerType = "qq"
            "wechat" -> registerType = "wechat"
            "sinaweibo" -> registerType = "sina"
        }
        submitRegister(context, params, registerType, listener)
    }

    /**
     * 注册
     *
     * @param context    上下文
     * @param registerType 注册方式
     */
    fun submitRegister(
        context: Context, params: MutableMap<String, Any?>, registerType: String,
        listener: RegisterListener
    ) {
        // Each submit creates a new dialog and stores it in the shared field.
        // RegisterCallback.onAfter later dismisses it through that field.
        progressDialog = ProgressDialogFactory.createProgressDialog(context)
        progressDialog?.setMessage("正在注册中")
        progressDialog?.show()
        ApiClient.getInstance().create(UserAccountApi::class.java).register(params)
            .enqueue(RegisterCallback(context, registerType, listener))
    }


    class RegisterCallback(
        private val context: Context,
        private val registerType: String,
        private val listener: RegisterListener
    ) : ApiCallback<BaseEntity<UserDataEntity>>() {
        override fun onFail(
            call: Call<BaseEntity<UserDataEntity>>?,
            t: Throwable,
            httpCode: Int
        ) {
            // Network or HTTP failure. Prefixing an empty string turns a null message into the
            // text null.
            listener.onFailure("" + t.message)
        }

        /**
         * The server answered with a non-success ret. Its text is passed to the listener as the
         * failure message.
         */
        override fun onOtherRet(response: BaseEntity<UserDataEntity>?, ret: Int) {
            val msg = response!!.text
            listener.onFailure(msg)
        }

        override fun onSuc(response: BaseEntity<UserDataEntity>?) {
            if (response != null) {
                // Only ret 0 is handled as success. Any other ret reaches the listener as a
                // failure carrying the server's text.
                if (response.ret == 0) {
                    val userDataEntity = response.data
                    AdStatisticsUtils.reportRegister(context, userDataEntity, registerType)
                    // When someone is already logged in, the new account's data is saved only
                    // after syncLogin reports back through LoginSyncCallback. Otherwise it is
                    // saved at once.
                    if (UserManager.getInstance().isLogin()) {
                        AccountUtil.syncLogin(LoginSyncCallback(userDataEntity, listener))
                    } else {
                        AccountUtil.saveUserData(userDataEntity)
                        LoginActivity.getImAccount(false, userDataEntity.user_id)
                        listener.onSuccess()
                    }
                } else {
                    val msg = response.text
                    listener.onFailure(msg)
                }
            } else {
                listener.onFailure("response为空")
            }
        }

        /**
         * Skips the dismissal when the context is an activity that is already destroyed. Otherwise
         * it dismisses the shared dialog if it is still showing.
         */
        override fun onAfter() {
            progressDialog?.let {
                if (context is Activity && context.isDestroyed) {
                    return
                }
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }

        class LoginSyncCallback(
            private val userDataEntity: UserDataEntity,
            private val listener: RegisterListener
        ) :
            AccountUtil.LoginCallback {
            override fun onStart() {

            }

            override fun onSuccess() {
                AccountUtil.saveUserData(userDataEntity)
                LoginActivity.getImAccount(false, userDataEntity.user_id)
                listener.onSuccess()
            }

            /**
             * A failed sync still saves the new user's data and calls getImAccount before
             * reporting failure, so the registered account is stored either way.
             */
            override fun onFailure(msg: String) {
                AccountUtil.saveUserData(userDataEntity)
                LoginActivity.getImAccount(false, userDataEntity.user_id)
                listener.onFailure(msg)
            }
        }
    }
}
