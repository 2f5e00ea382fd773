/*
 * Presents a bottom-anchored sheet with block, report and cancel actions for one user id. Block
 * and report first check login: a logged-out user is sent to login instead, and the dialog closes
 * in either case. Blocking goes through an asynchronous API call whose callback acts only on
 * success.
 */
package com.zallalix.forum.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.zallalix.forum.R
import com.zallalix.forum.util.NavigationUtils
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.ChatUtil
import com.miterix.utilslibrary.DensityUtils
import network.ApiClient
import api.DatingApi
import callback.ApiCallback
import retrofit2.Call
import user.UserManager

class ReportShieldDialog(context: Context, userid: Int) : Dialog(context, R.style.transparent_dialog) {

    var hostContext: Context = context
    var userId: Int = userid

    lateinit var shieldTv: TextView
    lateinit var cancleTv: TextView
    lateinit var reportTv: TextView

    init {
        initView()
    }

    private fun blockUser() {
        // enqueue is asynchronous and dismiss follows right after blockUser, so the dialog is
        // already closed when the callback fires. That is why the toast uses hostContext. The ?.
        // skips the request when addToBlackList returns null.
        ApiClient.getInstance().create(DatingApi::class.java).addToBlackList(userId)?.enqueue(object :ApiCallback<BaseEntity<Any>>(

        ){
            override fun onSuc(response: BaseEntity<Any>?) {
                ToastHelper.showToast(hostContext, R.string.block_success, hostContext, 0)
            }

            // Failure, other return codes and completion are left empty, so the user gets feedback
            // only when the block succeeds.
            override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {

            }

            override fun onAfter() {

            }

            override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

            }
        })
    }

    private fun initView() {
        setContentView(R.layout.dialog_report_shield)
        shieldTv = findViewById(R.id.tv_shield_dialog)
        reportTv = findViewById(R.id.tv_report_dialog)
        cancleTv = findViewById(R.id.tv_dialog_report_shield)
        this.setCanceledOnTouchOutside(false)
        // Full screen width together with bottom gravity makes the dialog span the bottom edge of
        // the screen.
        window?.setLayout( DensityUtils.getScreenWidth(hostContext), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        shieldTv.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                NavigationUtils.openLogin()
            } else {
                blockUser() //屏蔽
            }
            this.dismiss()
        }
        reportTv.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                NavigationUtils.openLogin()
            } else {
                ChatUtil.openReport(hostContext, userId)
            }
            this.dismiss()
        }
        cancleTv.setOnClickListener {
            this.dismiss()
        }
    }
}
