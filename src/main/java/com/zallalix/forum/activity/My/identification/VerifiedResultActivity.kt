/*
 * Shows the result of the user's real-name identity check. init shows a spinner, asks
 * UserService.faceResult(1) for the current status, and onSuc then sets the icon, title, reason
 * texts and action button for that status. The status is kept in authStatus, and onActionClick
 * reads it later to choose between opening IdentificationInfoActivity and closing. The activity is
 * on the application event bus from init until onDestroy, and any AuthStatusEvent posted in that
 * time closes it.
 */
package com.zallalix.forum.activity.My.identification

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.databinding.ActivityVerifiedResultBinding
import com.cyrofen.base.apiservice.UserService
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.FaceAuthResultEntity
import network.ApiClient
import callback.ApiCallback
import status.holder.AuthStatusEvent
import app.dialog.ProgressDialogFactory
import retrofit2.Call

class VerifiedResultActivity : BaseActivity() {

    /**
     * Spinner for the status request; init creates and shows it, and onAfter dismisses it.
     */
    var dialog: ProgressDialog? = null
    /**
     * Last status from the server: 0 under review, 1 passed, 2 rejected, 4 banned, and any other
     * value means not yet verified. It starts at 2, and onSuc falls back to 2 when data is
     * missing, so until a status arrives a tap on the button opens the form.
     */
    var authStatus: Int = 2

    /**
     * Reading binding the first time inflates the layout and also calls setContentView. In init,
     * that first read happens when the click listeners are attached.
     */
    val binding by lazy {
        ActivityVerifiedResultBinding.inflate(layoutInflater).apply {
            initExtraViews()
        }.also {
            setContentView(it.root)
        }
    }

    fun onBackClick(view: View) { // 返回
        finish()
    }

    fun onActionClick(view: View) {
        // Disabled at once so a double tap cannot start two screens; it is enabled again only on
        // the path that opens the form, because every other status finishes this screen.
        binding.btVerifiedResult.setEnabled(false)
        // Statuses 0, 1 and 4 only close the screen, while 2 and any other value open the identity
        // form. For example, authStatus 3 opens the form.
        if (authStatus != 0 && authStatus != 1 && authStatus != 4) {
            startActivity(Intent(mContext, IdentificationInfoActivity::class.java))
            binding.btVerifiedResult.setEnabled(true)
        } else {
            finish()
        }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        dialog = ProgressDialogFactory.createProgressDialog(this)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog?.setMessage("加载中...")
        dialog?.show()

        // enqueue does not wait for the response, so the listeners below are attached before onSuc
        // runs.
        ApiClient.getInstance().create(UserService::class.java).faceResult(1)
            .enqueue(object : ApiCallback<BaseEntity<FaceAuthResultEntity>?>() {
                // Does nothing, so authStatus keeps its value and the layout stays as inflated.
                override fun onOtherRet(
                    response: BaseEntity<FaceAuthResultEntity>?,
                    ret: Int
                ) {

                }

                override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
                    // A missing response, data or status all become 2, the rejected case.
                    authStatus = response?.getData()?.status ?: 2
                    if (authStatus == 0) {
                        binding.statusVerifiedResult.setImageResource(R.mipmap.ic_auth_check)
                        binding.resultVerifiedResult.setText("实名认证审核中")
                        binding.tvFailVerifiedResult.setVisibility(View.GONE)
                        binding.tvForbidVerifiedResult.setVisibility(View.VISIBLE)
                        binding.tvVerifiedResult.setVisibility(View.GONE)
                        val reason: String? = response?.getData()?.reason

                        // An empty or null reason from the server falls back to the built-in
                        // "under review, please wait" message.
                        if (TextUtils.isEmpty(reason)) {
                            binding.tvForbidVerifiedResult.setText("您的身份信息已经上传，工作人员正在审核，请耐心等待结果~")
                        } else {
                            binding.tvForbidVerifiedResult.setText(reason)
                        }
                        binding.btVerifiedResult.setText("知道了")

                    } else if (authStatus == 1) {
                        binding.statusVerifiedResult.setImageResource(R.mipmap.icon_authed)
                        binding.resultVerifiedResult.setText("身份验证已通过")
                        binding.tvFailVerifiedResult.setVisibility(View.GONE)
                        binding.tvForbidVerifiedResult.setVisibility(View.GONE)
                        binding.tvVerifiedResult.setVisibility(View.GONE)
                        binding.btVerifiedResult.setText("知道了")

                    } else if (authStatus == 2) {
                        binding.statusVerifiedResult.setImageResource(R.mipmap.ic_auth_fail)
                        binding.resultVerifiedResult.setText("抱歉，身份验证不通过")
                        binding.tvFailVerifiedResult.setVisibility(View.VISIBLE)
                        binding.tvForbidVerifiedResult.setVisibility(View.GONE)
                        binding.tvVerifiedResult.setVisibility(View.VISIBLE)
                        binding.btVerifiedResult.setText("重新认证")
                        binding.tvFailVerifiedResult.setText("理由：")
                        val reason: String? = response?.getData()?.reason
                        if (!TextUtils.isEmpty(reason)) {
                            binding.tvVerifiedResult.setText(reason.toString())
                        } else {
                            binding.tvVerifiedResult.setText("提交的身份信息有误，请重新提交。")
                        }

                    } else if (authStatus == 4) {
                        binding.statusVerifiedResult.setImageResource(R.mipmap.ic_auth_forbid)
                        binding.resultVerifiedResult.setText("很遗憾，已禁止认证")
                        binding.tvFailVerifiedResult.setVisibility(View.GONE)
                        binding.tvVerifiedResult.setVisibility(View.GONE)
                        binding.tvForbidVerifiedResult.setVisibility(View.VISIBLE)
                        val reason: String? = response?.getData()?.reason
                        if (TextUtils.isEmpty(reason)) {
                            binding.tvForbidVerifiedResult.setText("您的实名认证次数已用尽，账号已处于受限状态，将无法支付、提现、发布等操作。")
                        } else {
                            binding.tvForbidVerifiedResult.setText(reason)
                        }
                        binding.btVerifiedResult.setText("知道了")

                    } else {
                        binding.resultVerifiedResult.setText("您尚未进行实名认证")
                        binding.btVerifiedResult.setText("立即认证")
                        binding.tvFailVerifiedResult.setVisibility(View.GONE)
                        binding.tvVerifiedResult.setVisibility(View.GONE)
                        binding.tvForbidVerifiedResult.setVisibility(View.GONE)
                    }
                }

                // A network failure changes nothing here, so the screen keeps its inflated layout
                // and authStatus its value.
                override fun onFail(
                    call: Call<BaseEntity<FaceAuthResultEntity>?>?,
                    t: Throwable?,
                    httpCode: Int
                ) {

                }

                override fun onAfter() {
                    dialog?.dismiss()
                }
            })

        binding.backVerifiedResult.setOnClickListener {
            onBackClick(it)
        }
        binding.btVerifiedResult.setOnClickListener {
            onActionClick(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    // 结束掉这个页面
    fun onEvent(event: AuthStatusEvent?) {
        // Any AuthStatusEvent on the bus closes this screen, whatever status it is showing.
        finish()
    }
}
