/*
 * Shows a full-width bottom dialog that offers to block or report one user, or to cancel. The init
 * block builds the views and wires the three click handlers. Block and report first check the
 * login state and open the login page if the user is not logged in. Blocking sends an asynchronous
 * request for the stored user id and gives feedback only on success. Every choice dismisses the
 * dialog right after its action starts, so the network callback can run after the dialog is gone,
 * still using the kept context.
 */
package com.zallalix.forum.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.zallalix.forum.R
import com.zallalix.forum.util.NavigationUtils
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.util.ChatUtil
import com.miterix.utilslibrary.DensityUtils
import user.UserManager
import callback.ApiCallback
import api.MeetApi
import network.ApiClient
import retrofit2.Call

class BlockReportDialog(context: Context, userid: Int) :
    Dialog(context, R.style.transparent_dialog) {

    lateinit var cancleTv: TextView
    lateinit var shieldTv: TextView
    lateinit var reportTv: TextView
    /**
     * The constructor context is kept for navigation, the screen-width lookup and the success
     * toast, which may fire after dismissal.
     */
    var dialogContext: Context = context
    var userId: Int = userid

    init {
        initView()
    }

    private fun onShieldClick(it: View) {
        if (UserManager.getInstance().isLogin) {
            blockUser()
        } else {
            NavigationUtils.openLoginPage(dialogContext)
        }
        // Dismissal happens on both branches, and before any block request has finished.
        dismiss()
    }

    private fun onReportClick(it: View) {
        if (UserManager.getInstance().isLogin) {
            ChatUtil.openReport(dialogContext, userId)
        } else {
            NavigationUtils.openLoginPage(dialogContext)
        }
        dismiss()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    /**
     * If addToBlackList returns null, the let block is skipped and no request is sent.
     */
    private fun blockUser() {
        ApiClient.getInstance().create(MeetApi::class.java)
            .addToBlackList(userId)?.let {
                it.enqueue(object : ApiCallback<BaseEntity<Any>>() {
                    // Failure, other return codes and onAfter are left empty, so in those cases
                    // the user gets no feedback.
                    override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {

                    }

                    override fun onSuc(response: BaseEntity<Any>?) {
                        Toast.makeText(
                            dialogContext,
                            dialogContext.getString(R.string.block_success), Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

                    }

                    override fun onAfter() {

                    }
                })
            }

    }


    private fun initView() {
        setContentView(R.layout.dialog_report_shield)
        shieldTv = findViewById(R.id.tv_shield_dialog)
        reportTv = findViewById(R.id.tv_report_dialog)
        cancleTv = findViewById(R.id.tv_dialog_report_shield)

        // Outside touches do not close the dialog, but the back key still can, because
        // setCancelable is left at the platform default.
        setCanceledOnTouchOutside(false)
        // The window is stretched to the full screen width with wrapped height, and is pinned to
        // the bottom by the gravity set next.
        window?.setLayout(
            DensityUtils.getScreenWidth(dialogContext),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        shieldTv.setOnClickListener {
            onShieldClick(it)
        }
        reportTv.setOnClickListener {
            onReportClick(it)
        }
        cancleTv.setOnClickListener {
            onCancelClick(it)
        }
    }
}
