/*
 * Collects a name and an 18-character ID number, asks the server which phones are linked to that
 * identity, and then submits face authentication. The submit button's label acts as the mode
 * switch. While it reads "确定", a press validates input and calls getLinkedPhone. When that
 * response (status 2 or -1, with no message) relabels the button and locks the inputs, the next
 * press goes to commitInfo. The linked-phone response also stores faceAction and faceActionStr,
 * which commitInfo and the face-recognition launch read later. The screen registers on the app
 * event bus in init and unregisters in onDestroy; both onEvent handlers can close it, and onResume
 * repeats the phone-binding check.
 */
package com.zallalix.forum.activity.My.identification

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.adapter.FaceLinkedPhoneAdapter
import com.zallalix.forum.databinding.ActivityIdentificationBinding
import com.zallalix.forum.wedgit.dialog.OneButtonDialog
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.my.LinkedPhoneEntity
import com.zallalix.forum.activity.My.BindPhoneActivity
import com.cyrofen.base.util.BindPhoneUtils
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog
import com.miterix.utilslibrary.ActivityStackUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.MainHandler
import com.zallalix.forum.util.LoginNavigator
import com.miterix.utilslibrary.LayoutUtils

import app.dialog.CommonDialog
import app.dialog.ProgressDialogFactory
import callback.ApiCallback
import app.permission.PermissionDialogManager
import app.api.UserApi
import app.live.LiveRoomDialogs
import state.StatusHolder

import network.ApiClient
import permission.PermissionCallback
import permission.PermissionRequest2
import retrofit2.Call

class IdentificationInfoActivity : BaseActivity() {


    /**
     * 提交按钮闪烁动画
     */
    lateinit var animation: Animation
    /**
     * Created on the first response that carries a message, then reused. Its confirm listener is
     * reattached on every response so that it reads the latest response.
     */
    var cusDialog: Custom2btnDialog? = null
    /**
     * Built on the first permission denial and reused for later denials.
     */
    var permissionDialog: Custom2btnDialog? = null
    /**
     * Built once by checkBindPhone. Both of its buttons finish this screen.
     */
    private var bindPhoneDialog: CommonDialog? = null

    /**
     * Assigned in init. showPhones and the itemCount checks rely on init having run first.
     */
    lateinit var adapter: FaceLinkedPhoneAdapter
    /**
     * Spinner shown while the linked-phone request runs. The onAfter of both requests dismisses
     * it.
     */
    var dialog: ProgressDialog? = null

    /**
     * Checked as one set by goNext and requested by requestPermissions. The face-recognition
     * screen opens only when every entry is granted.
     */
    var permission = arrayOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,

    )

    /**
     * Defaults that are overwritten only in the no-message branch of status 2 or -1. A null action
     * or action_str in that response falls back to these same values.
     */
    var faceAction = 1
    var faceActionStr = "请眨眼"
    /**
     * Shared by commitInfo and getLinkedPhone and built only once. Whichever method creates it
     * first fixes its OK behaviour: from getLinkedPhone, OK only finishes; from commitInfo, OK
     * also posts StatusHolder(1).
     */
    var authedDialog: OneButtonDialog? = null

    /**
     * Inflated on first access and cast to the binding type. Every view access below goes through
     * this one instance.
     */
    val binding: ActivityIdentificationBinding by lazy { IdentificationInfoActivityBindingInflater(this)() as ActivityIdentificationBinding }

    override fun init(savedInstanceState: Bundle?) {

        // Pans the window instead of resizing it, so the keyboard does not reflow the form.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // 注册事件总线，接收关闭界面的事件
        MyApplication.getBus().register(this)
        // Created up front so the request callbacks can dismiss it whether or not it was ever
        // shown.
        dialog = ProgressDialogFactory.createProgressDialog(this@IdentificationInfoActivity)
        dialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog?.setMessage("加载中...")

        // 初始化动画
        animation = AlphaAnimation(1.0f, 0.0f)
        // Fades from 1 to 0 over 500 ms and then reverses, forever. The 1000 ms clearAnimation
        // calls below stop it after one fade out and back in, which is a single blink.
        animation.duration = 500
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        // White rounded background with a 6 dp corner radius, converted to pixels for this
        // screen's density.
        LayoutUtils.setRoundBackground(binding.infoLayout, Color.WHITE, DensityUtils.dp2px(mContext, 6f))
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The list's own size is not expected to change when its items change, so RecyclerView can
        // skip re-measuring it.
        binding.recyclerView.setHasFixedSize(true)
        adapter = FaceLinkedPhoneAdapter(mContext)
        binding.recyclerView.adapter = adapter
        binding.backImage.setOnClickListener {
            finish()
        }
        binding.submitButton.setOnClickListener {
            val userName = binding.nameEdit.text.toString()
            val userIdNumber = binding.idCardEdit.text.toString()
            // Any label other than "确定", such as the "提交认证信息" set in getLinkedPhone, submits
            // through commitInfo without validating again.
            if ("确定" == binding.submitButton.text) {
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(mContext, "请输入姓名", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(userIdNumber)) {
                    Toast.makeText(mContext, "请输入身份证号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Only the length is checked. For example, a 17-character entry is rejected, while
                // 18 characters of any kind pass.
                if (userIdNumber.length != 18) {
                    Toast.makeText(mContext, "请输入正确的身份证号", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                getLinkedPhone(userName, userIdNumber)
            } else {
                commitInfo()
            }
        }

        // Queries the face-auth status as soon as the screen starts; FaceAuthCallback handles the
        // reply.
        ApiClient.getInstance().create(UserApi::class.java).getFaceAuthStatus(1).enqueue(FaceAuthCallback())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in init so the bus stops delivering events to a destroyed
        // screen.
        MyApplication.getBus().unregister(this)
    }

    /**
     * Returns false and shows the bind-phone prompt whenever BindPhoneUtils.isPhoneBindRequired(4)
     * returns false; otherwise returns true. onResume calls it, so the check repeats each time the
     * screen comes back, while the dialog itself is built only once.
     */
    fun checkBindPhone(): Boolean {
        if (!BindPhoneUtils.isPhoneBindRequired(4)) {
            if (bindPhoneDialog == null) {
                bindPhoneDialog = CommonDialog(mContext)
                bindPhoneDialog!!.setCanceledOnTouchOutside(false)
                bindPhoneDialog?.setInfo(
                    mContext.getString(R.string.bind_phone_num), mContext.getString(R.string.bing_phone_msg),
                    mContext.getString(R.string.go_bing_phone_msg), mContext.getString(R.string.no_bind)
                )
                bindPhoneDialog?.getConfirmView()?.setOnClickListener {
                    startActivity(Intent(mContext, BindPhoneActivity::class.java))
                    bindPhoneDialog?.dismiss()
                    // Finishes this screen after opening the binding screen, so returning from
                    // binding does not land back here.
                    finish()
                }
                bindPhoneDialog?.getCancelView()?.setOnClickListener {
                    bindPhoneDialog?.dismiss()
                    finish()
                }
            }
            if (bindPhoneDialog == null || !bindPhoneDialog!!.isShowing) {
                bindPhoneDialog?.show()
            }
            return false
        }
        return true
    }

    /**
     * 提交认证数据
     */
    fun commitInfo() {
        // Reads the fields at submit time. By then getLinkedPhone's no-message branch has disabled
        // them, so they still hold the values that were checked.
        val userName = binding.nameEdit.text.toString()
        val userIdNumber = binding.idCardEdit.text.toString()
        // Sends the faceAction taken from the linked-phone response, plus an empty fourth
        // argument.
        val baseEntityCall = ApiClient.getInstance().create(UserApi::class.java).faceAuth(
            userName,
            userIdNumber, faceAction, ""
        )
        // If the call is null, nothing is sent and no callback runs.
        baseEntityCall?.enqueue(object : ApiCallback<BaseEntity<LinkedPhoneEntity>>() {
            override fun onAfter() {
                dialog?.dismiss()

            }

            override fun onSuc(response: BaseEntity<LinkedPhoneEntity>?) {
                // is_auth() equal to 1 means the identity is already authenticated, so a reminder
                // is shown instead of moving on.
                if (response?.data != null && response.data?.is_auth() == 1) {
                    if (authedDialog == null) {
                        authedDialog = OneButtonDialog.create(mContext)
                            .setTitleText("提醒").setOkText("好的").setOkTextColor(resources.getColor(R.color.color_4B8DFF))
                            .setOkClickListener({
                                authedDialog?.dismiss()
                                // Broadcasts StatusHolder(1) on the app bus before closing, so
                                // other screens registered for that event are told.
                                MyApplication.getBus().post(StatusHolder(1))
                                finish()
                            })
                    }
                    authedDialog?.setContentText(response.data?.message)
                    authedDialog?.show()
                } else {
                    // Any other result opens the finish screen and leaves this one on the stack.
                    startActivity(
                        Intent(
                            mContext,
                            IdentificationFinishActivity::class.java
                        )
                    )
                }

            }

            override fun onFail(call: Call<BaseEntity<LinkedPhoneEntity>>?, t: Throwable?, httpCode: Int) {
            }

            override fun onOtherRet(response: BaseEntity<LinkedPhoneEntity>?, ret: Int) {
            }

        })
    }

    /**
     * 绑定手机信息接口
     */
    fun getLinkedPhone(name: String, identification: String) {
        // Shows the spinner and disables the button to block repeat presses; onAfter undoes both.
        dialog?.show()
        binding.submitButton.isEnabled = false
        val baseEntityCall = ApiClient.getInstance().create(UserApi::class.java).linkFaceAuthPhone(name, identification)
        baseEntityCall?.enqueue(object : ApiCallback<BaseEntity<LinkedPhoneEntity>>() {
            override fun onAfter() {
                dialog?.dismiss()
                binding.submitButton.isEnabled = true
            }

            override fun onSuc(response: BaseEntity<LinkedPhoneEntity>?) {

                var phones: List<String>? = null
                // A status of 0 or 4 leads to the result screen; 1 shows a reminder; 2 or -1 shows
                // linked phones. Any other value, including a null response, changes nothing.
                when (response?.data?.auth_status) {
                    0, 4 -> {
                        startActivity(Intent(mContext, VerifiedResultActivity::class.java))
                        // Finishes so that back from the result screen skips this form.
                        finish()
                    }
                    //显示认证提醒
                    1 -> {
                        if (authedDialog == null) {
                            authedDialog = OneButtonDialog.create(mContext)
                                .setTitleText("提醒").setOkText("好的").setOkTextColor(resources.getColor(R.color.color_4B8DFF))
                                .setOkClickListener({
                                    authedDialog?.dismiss()
                                    // This OK path only closes the screen and posts no bus event.
                                    finish()
                                })
                        }
                        authedDialog?.setContentText(response?.data?.message)
                        authedDialog?.show()
                    }
                    2, -1 -> {
                        //如果有提示文字，则先弹出提示
                        if (!TextUtils.isEmpty(response?.data?.message)) {
                            if (null == cusDialog) {
                                cusDialog = Custom2btnDialog(mContext)
                                cusDialog?.setCanceledOnTouchOutside(false)
                                // These styling calls run only when the dialog is created; later
                                // responses change only its text and its confirm listener.
                                cusDialog?.messageView?.gravity = Gravity.CENTER
                                cusDialog?.messageView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                                cusDialog?.getConfirmView()?.setTextColor(resources.getColor(R.color.color_4B8DFF))
                                cusDialog?.getCancelView()?.setTextColor(resources.getColor(R.color.color_4B8DFF))
                                cusDialog?.getCancelView()?.setOnClickListener {
                                    cusDialog?.dismiss()
                                    // The cancel button is relabelled "联系客服" and opens the admin
                                    // chat.
                                    LiveRoomDialogs.openAdminChat(mContext)
                                }
                            }
                            cusDialog?.setInfo(response?.data?.message, "确定", "联系客服")
                            cusDialog?.show()

                            // Set after show() on every response, so the listener reads this
                            // response's phones rather than those from the first one.
                            cusDialog?.getConfirmView()?.setOnClickListener {
                                cusDialog?.dismiss()
                                val phone = response?.data?.phones
                                if (!TextUtils.isEmpty(phone)) {
                                    // The phones come as one newline-separated string. For
                                    // example, "a\nb" gives two list rows.
                                    phones = response?.data?.phones?.split("\n")
                                    showPhones(phones)
                                } else {
                                    // Clears a list left over from an earlier lookup; an empty
                                    // adapter is left alone.
                                    if (adapter.itemCount > 0) {
                                        showPhones(null)
                                    }
                                    binding.noLinkPhoneText.visibility = View.VISIBLE
                                }
                            }

                        } else {
                            //没有提示文字时直接显示关联的手机号
                            binding.submitButton.text = "提交认证信息"
                            binding.nameEdit.isEnabled = false
                            binding.idCardEdit.isEnabled = false

                            val phone = response?.data?.phones
                            if (!TextUtils.isEmpty(phone)) {
                                phones = response?.data?.phones?.split("\n")

                                if (phones != null && phones!!.size > 0) {
                                    showPhones(phones)
                                } else {
                                    binding.noLinkPhoneText.visibility = View.VISIBLE
                                    // Blinks the submit button once to point the user at the next
                                    // step.
                                    binding.submitButton.startAnimation(animation);
                                    MainHandler.getInstance().postDelayed({
                                        binding.submitButton.clearAnimation()
                                    }, 1000)
                                }
                            } else {
                                if (adapter.itemCount > 0) {
                                    showPhones(null)
                                }
                                binding.noLinkPhoneText.visibility = View.VISIBLE
                                binding.submitButton.startAnimation(animation);
                                MainHandler.getInstance().postDelayed({
                                    binding.submitButton.clearAnimation()
                                }, 1000)
                            }
                            // Stored for commitInfo and for the extras passed to the
                            // face-recognition screen.
                            faceAction = response?.data?.action ?: 1
                            faceActionStr = response?.data?.action_str ?: "请眨眼"
                        }
                    }
                }

            }

            override fun onFail(call: Call<BaseEntity<LinkedPhoneEntity>>?, t: Throwable?, httpCode: Int) {

            }

            override fun onOtherRet(response: BaseEntity<LinkedPhoneEntity>?, ret: Int) {

            }

        })
    }

    /**
     * Reads the fields when called, shows the storage-purpose notice and requests every entry in
     * permission from the top activity.
     */
    fun requestPermissions() {

        val userName = binding.nameEdit.text.toString()
        val userIdNumber = binding.idCardEdit.text.toString()

        PermissionDialogManager.requestStoragePermission("保存图片/视频到本地相册")

        PermissionRequest2(ActivityStackUtils.getTopActivity())
            .permissions(permission)
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    PermissionDialogManager.dismissDialog()
                    // Partial grants only dismiss the notice and do not open the next screen.
                    if (allGranted) {
                        //传递数据到人脸验证界面上
                        val intent = Intent(mContext, MyFaceRecognitionActivity::class.java)
                        // The extra keys "username", "idcard", "action" and "actionStr" must match
                        // what MyFaceRecognitionActivity reads.
                        intent.putExtra("username", userName)
                        intent.putExtra("idcard", userIdNumber)
                        intent.putExtra("action", faceAction)
                        intent.putExtra("actionStr", faceActionStr)

                        startActivity(intent)
                    }
                }

                // The dialog is reconfigured and shown only if it is not already showing, so
                // repeated denials do not stack dialogs.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    PermissionDialogManager.dismissDialog()
                    if (permissionDialog == null) {
                        permissionDialog = Custom2btnDialog(mContext)
                    }
                    if (permissionDialog == null || !permissionDialog!!.isShowing) {
                        permissionDialog?.setCanceledOnTouchOutside(false)
                        permissionDialog?.messageView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        permissionDialog?.setInfo(
                            "拍摄需要先打开摄像头和录音权限哦~",
                            "去设置", "取消"
                        )
                        permissionDialog?.getConfirmView()?.setOnClickListener {
                            LoginNavigator(mContext).openAppSettings()
                            permissionDialog?.dismiss()
                        }
                        permissionDialog?.getCancelView()?.setOnClickListener {
                            permissionDialog?.dismiss()
                            // Declining to open settings closes the whole screen.
                            finish()
                        }
                        permissionDialog?.show()
                    }
                }
            })
    }

    //请求权限
    fun goNext() {
        // When everything is already granted, the explainer is skipped and the request goes
        // straight through. Otherwise the explainer's confirm continues to the request, and cancel
        // just dismisses it.
        if (PermissionRequest2.isGranted(mContext, *permission)) {
            requestPermissions()
        } else {
            val storagePermissionDialog = StoragePermissionDialog(mContext, "")
            storagePermissionDialog.setCanceledOnTouchOutside(false)
            storagePermissionDialog.getConfirmView()?.setTextColor(resources.getColor(R.color.color_4B8DFF))
            storagePermissionDialog.getCancelView()?.setTextColor(resources.getColor(R.color.color_4B8DFF))
            storagePermissionDialog.show()
            storagePermissionDialog.getCancelView().setOnClickListener {
                storagePermissionDialog.dismiss()
            }
            storagePermissionDialog.getConfirmView().setOnClickListener {
                storagePermissionDialog.dismiss()
                requestPermissions()
            }
        }
    }


    /**
     * Any StatusHolder closes the screen, whatever value it holds, including the one commitInfo
     * posts.
     */
    fun onEvent(statusHolder: StatusHolder?) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The return value is not used here; the dialog itself blocks the user.
        checkBindPhone()
    }

    override fun setAppTheme() {
    }

    /**
     * A null or empty list hides the whole linked-phone section, shows the no-link text and clears
     * the adapter.
     */
    fun showPhones(phones: List<String>?) {
        if (phones != null && phones!!.size > 0) {
            binding.linkPhoneText.visibility = View.VISIBLE
            binding.dottedLine.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE

            binding.noLinkPhoneText.visibility = View.GONE
            adapter.updateData(phones)
        } else {
            binding.linkPhoneText.visibility = View.GONE
            binding.dottedLine.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.noLinkPhoneText.visibility = View.VISIBLE
            adapter.updateData(null)
        }
    }

    //处理关闭界面的事件
    fun onEvent(message: String?) {
        // Only the exact message "auth_close" closes the screen; other strings and null are
        // ignored.
        if ("auth_close" == message) {
            finish()
        }
    }

}
