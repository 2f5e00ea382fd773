/*
 * Shows a conflict screen when a phone number or third-party account being bound already belongs
 * to another account, built from the BindInfoEntity passed in the intent under "beanData". init
 * fills the screen and wires four buttons: close, log in to that other account, unbind it
 * (relieveBind, either directly or after a confirmation dialog), and bind (bind for a phone,
 * bindThird for a third-party account). A successful unbind enables the bind button and disables
 * itself, while a successful bind updates local account data, posts a bus event and finishes.
 * finish reports the outcome either as a webview event on the bus or as result code 109, and any
 * LoginEvent received through the bus also closes the screen.
 */
package com.zallalix.forum.activity.login

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.graphics.toColorInt
import app.api.UserApi
import callback.ApiCallback
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.LoginActivity
import com.zallalix.forum.databinding.ActivityBindExceptionBinding
import com.zallalix.forum.entity.login.v5_0.BindInfoEntity
import com.zallalix.forum.js.system.SystemCookieUtil
import com.zallalix.forum.util.AccountManager
import com.zallalix.forum.wedgit.dialog.CustomViewDialog
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.LoginEvent
import com.cyrofen.base.entity.event.webview.QfH5_JumpBindMobileEvent
import com.cyrofen.base.util.basesetting.BaseSettingUtils
import com.miterix.utilslibrary.DensityUtils
import com.miterix.utilslibrary.LayoutUtils
import com.miterix.utilslibrary.StringUtils
import database.DaoSessionManager
import app.dialog.ProgressDialogFactory
import app.entity.EmptyBeanE
import app.entity.Payload
import imageloader.ImageLoader
import imageloader.ImageOptions
import network.ApiClient
import retrofit2.Call
import app.api.ThirdPartyBinder
import user.UserManager
import java.util.HashMap

class BindExceptionActivity : BaseActivity() {

    //实体
    var infoEntity: BindInfoEntity? = null

    //确认弹窗
    var confirmDialog: CustomViewDialog? = null

    //进度弹窗
    var progressDialog: ProgressDialog? = null

    //绑定状态
    var bindPhoneStatus: Int = 0

    //覆盖总次数
    var maxNum = 0

    //覆盖剩余次数
    var overNum = 0

    //视图绑定
    val binding: ActivityBindExceptionBinding by lazy {
        // Inflating also calls setContentView, so the first access to binding, at the top of init,
        // is what puts the layout on screen; every later access reuses the same instance.
        ActivityBindExceptionBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // This registration is what lets onEvent(LoginEvent) reach this screen; it is paired with
        // the unregister in onDestroy.
        MyApplication.getBus().register(this)
        //render绑定按钮
        LayoutUtils.setRoundBackground(
            binding.bindBtBindexception,
            "#884B8DFF".toColorInt(),
            DensityUtils.dpToPx(mContext, 22.5f)
        )

        //render数据
        infoEntity = intent.getSerializableExtra("beanData") as BindInfoEntity?
        if (infoEntity == null) {
            // Nothing can be shown without the entity, so the screen closes at once; finish still
            // runs its override, and with a null entity it takes the branch that sets result 109.
            Toast.makeText(this.mContext, "数据不能为空", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // An empty thirdPartyType means the conflict is about a phone number and any non-empty
        // value means a third-party account; the same test later picks the tip wording, the
        // stored-data handling in relieveBind and whether onBindClick calls bind or bindThird.
        if (TextUtils.isEmpty(infoEntity?.thirdPartyType)) {
            binding.titleBindexception.text = "当前手机号  ${StringUtils.formatPhone("${infoEntity?.phone}")}  已绑定其他账号"
        } else {
            if (TextUtils.isEmpty(infoEntity?.nickname)) {
                binding.titleBindexception.text = "当前三方账号已绑定其他账号"
            } else {
                binding.titleBindexception.text = "当前三方账号  ${infoEntity?.nickname}  已绑定其他账号"
            }
        }
        ImageLoader.loadUrlWith(
            binding.avatarBindexception, infoEntity?.avatar ?: "",
            ImageOptions.centerCropBuilder().placeholder(R.mipmap.ic_default_icon)
                .placeholderDrawable(null).error(R.mipmap.ic_default_icon)
                .errorDrawable(null).build()
        )

        binding.usernameBindexception.text = infoEntity?.username ?: ""
        // These values are put into string templates as they are, so a null field appears on
        // screen as the text "null".
        binding.loginTimeBindexception.text = "上次登录 ${infoEntity?.login_time} "
        binding.threadNumBindexception.text = "帖子: ${infoEntity?.thread_num} "
        binding.sideNumBindexception.text = "圈子: ${infoEntity?.side_num} "
        binding.fenleiNumBindexception.text = "分类信息: ${infoEntity?.fenlei_num} "
        binding.cashBindexception.text = "余额: ${infoEntity?.cash} "
        binding.encourageBindexception.text = "奖励金: ${infoEntity?.encourage} "
        binding.regTimeBindexception.text = "注册时间：${infoEntity?.reg_time} "

        //渲染提示语
        //配置参数
        maxNum = infoEntity?.unbind_max_num ?: 0
        // Remaining overrides are the allowed total minus those already used, clamped at zero; for
        // example unbind_max_num 3 and unbind_num 1 give maxNum 3 and overNum 2, while unbind_num
        // 5 would give -2 and be clamped to 0.
        overNum = maxNum - (infoEntity?.unbind_num ?: 0)
        if (overNum < 0) overNum = 0
        //配置提示语
        binding.tipBindexception.text =
            if (TextUtils.isEmpty(infoEntity?.thirdPartyType ?: "")) Html.fromHtml(
                "<font color='#999999'>每个手机号仅可覆盖绑定</font>" + "<font color='#4B8DFF'>${maxNum}</font>" + "<font color='#999999'>次，剩余</font>" + "<font color='#4B8DFF'>${overNum}</font>" + "<font color='#999999'>次</font>"
            ) else Html.fromHtml(
                "<font color='#999999'>每个三方账号仅可覆盖绑定</font>" + "<font color='#4B8DFF'>${maxNum}</font>" + "<font color='#999999'>次，剩余</font>" + "<font color='#4B8DFF'>${overNum}</font>" + "<font color='#999999'>次</font>"
            )
        //剩余次数为0
        if (overNum == 0) {
            // With no overrides left, the unbind button is disabled and painted the translucent
            // blue (#4B8DFF at 0x88 alpha) that the bind button gets at the top of init and that
            // relieveBind gives this button after success.
            binding.relieveBindexception.isEnabled = false
            LayoutUtils.setRoundBackground(
                binding.relieveBindexception,
                "#884B8DFF".toColorInt(),
                DensityUtils.dpToPx(mContext, 22.5f)
            )
        }

        //绑定事件
        binding.closeBindexception.setOnClickListener { v: View -> this.onCloseClick(v) }
        binding.loginBindexception.setOnClickListener { v: View -> this.onLoginClick(v) }
        // Because the button is disabled when overNum was 0 at init, unbinding can only start when
        // at least one override remains.
        binding.relieveBindexception.setOnClickListener { v: View -> this.onRelieveClick(v) }
        binding.bindBtBindexception.setOnClickListener { v: View -> this.onBindClick(v) }

        //初始化基础控件
        if (progressDialog == null) {
            // Created once and shared by bind and relieveBind, which each set their own message
            // before showing it.
            progressDialog = ProgressDialogFactory.createProgressDialog(this.mContext)
        }
    }

    private fun onCloseClick(view: View) {
        this.finish()
    }

    //立即登录
    private fun onLoginClick(view: View) {
        // Branch order matters: a non-empty umeng_record_id wins over thirdPartyType, and only
        // when both are empty does the SMS login screen open, prefilled with the entity's phone.
        if (!TextUtils.isEmpty(infoEntity?.getUmeng_record_id() ?: "")) { //一键登录
            var intent = Intent(this.mContext, LoginActivity::class.java)
            intent.putExtra("fill_account", false)
            intent.putExtra("check_login", false)
            intent.putExtra("isOneClick", true)//一键登录
            startActivity(intent)
        } else if (!TextUtils.isEmpty(infoEntity?.getThirdPartyType() ?: "")) { //三方快捷登录
            val thirdPartyType = infoEntity?.getThirdPartyType() ?: ""
            val intent = Intent(this.mContext, LoginActivity::class.java)
            intent.putExtra("fill_account", false)
            intent.putExtra("check_login", false)
            // Only the exact value "wechat" sets the isWx flag; every other third-party type falls
            // back to the isPwd flag.
            if (thirdPartyType == "wechat") {
                intent.putExtra("isWx", true)
            } else {
                intent.putExtra("isPwd", true)
            }
            startActivity(intent)
        } else {//其他登录
            var intent = Intent(this.mContext, LoginSmsActivity::class.java)
            intent.putExtra("phone", infoEntity?.getPhone() ?: "")
            intent.putExtra("fill_account", false)
            startActivity(intent)
        }
    }

    //解绑其他账号覆盖绑定
    private fun onRelieveClick(view: View) {
        // A value of 1 unbinds without asking; any other value, including a null entity or field,
        // first shows the warning dialog, whose confirm button leads to the same relieveBind.
        if (infoEntity?.getHas_other_login() == 1) {
            relieveBind()
        } else {
            showConfirmDialog()
        }
    }

    //立即绑定
    private fun onBindClick(view: View) {
        var thirdPartyType = infoEntity?.getThirdPartyType() ?: ""
        if (TextUtils.isEmpty(thirdPartyType)) {
            bind()
        } else {
            bindThird()
        }
    }

    private fun onCancelConfirm(view: View) {
        confirmDialog?.dismiss()
    }

    /**
     * The unbind request runs on its own with its own progress dialog, so the confirmation dialog
     * can be dismissed right after starting it.
     */
    private fun onOverrideConfirm(view: View) {
        relieveBind()
        confirmDialog?.dismiss()
    }

    /**
     * Binds the entity's phone to the current account through changeMobile; it is only reached
     * when thirdPartyType is empty, and the progress dialog shown here is dismissed in onAfter.
     */
    fun bind() {
        this.progressDialog?.setMessage("绑定中...")
        this.progressDialog?.show()

        val params: MutableMap<String, Any> = HashMap()
        params["code"] = infoEntity?.getPhone_code() ?: ""
        params["type"] = infoEntity?.getBindType() ?: 3
        // A phone value containing '*' is not sent, so the request then carries only code, type
        // and umeng_record_id.
        if (!(infoEntity?.getPhone() ?: "").contains("*")){
            params["phone"] = infoEntity?.getPhone() ?: ""
        }
        params["umeng_record_id"] = infoEntity?.getUmeng_record_id() ?: ""

        ApiClient.getInstance().create(UserApi::class.java)
            .changeMobile(params)
            .enqueue(object : ApiCallback<BaseEntity<String>>() {

                override fun onFail(
                    call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int
                ) {

                }

                override fun onOtherRet(
                    response: BaseEntity<String>?, ret: Int
                ) {

                }

                override fun onAfter() {
                    progressDialog?.dismiss()
                }

                override fun onSuc(response: BaseEntity<String>?) {
                    //保存手机号
                    val dataEntity = UserManager.getInstance().getUserDataEntity()
                    dataEntity.setPhone(infoEntity?.getPhone() ?: "")

                    // For an international number, country and prefix come from the entity;
                    // otherwise both are cleared so values from an earlier number do not stay
                    // attached to the new one.
                    if (infoEntity?.getOpen_national() == true) { //国际化手机号
                        dataEntity.setCountry(infoEntity?.getCountry() ?: "")
                        dataEntity.setIntelcode(infoEntity?.getPhonePrefix() ?: "")
                    } else {
                        dataEntity.setCountry("")
                        dataEntity.setIntelcode("")
                    }
                    DaoSessionManager.getInstance().save(dataEntity) //保存

                    //清除登录重置信息
                    BaseSettingUtils.getInstance().clearUserInfo()
                    // Cached settings and cookies are cleared only after the updated user record
                    // has been saved; the EmptyBeanE(0) event is posted after that.
                    SystemCookieUtil.removeCookie()

                    //发射事件
                    MyApplication.getBus().post(EmptyBeanE(0))
                    //吐司提示
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show()
                    // Setting status 1 before finish is what makes finish report bindSuccess true
                    // to a webview caller.
                    bindPhoneStatus = 1

                    finish()
                }

            })
    }

    /**
     * Binds the third-party identity (type, bind type, openId, unionId, nickname) through
     * ThirdPartyBinder; unlike bind it shows no progress dialog and leaves the stored phone alone,
     * and on success it clears the account and posts a Payload with the nickname and type.
     */
    fun bindThird() {
        var thirdPartyType = infoEntity?.thirdPartyType ?: ""
        val thirdPartyBinder = ThirdPartyBinder(0)
        thirdPartyBinder.bindThirdParty(
            thirdPartyType,
            infoEntity?.thirdBindType ?: 0,
            infoEntity?.openId ?: "",
            infoEntity?.unionId ?: "",
            infoEntity?.nickname ?: "",
            object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    AccountManager.clearAccount()
                    MyApplication.getBus().post(
                        Payload(
                            infoEntity?.nickname ?: "", thirdPartyType
                        )
                    )
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onFail(call: Call<BaseEntity<String>>?, t: Throwable, httpCode: Int) {
                }

                override fun onAfter() {
                }

                override fun onOtherRet(
                    response: BaseEntity<String>?,
                    ret: Int
                ) {
                }
            }
        )
    }

    //关闭调用此方法，相关刷新

    override fun finish() {
        // Runs on every exit path, including the close button, success callbacks and LoginEvent.
        // When the flow came from a webview, the result is posted as an event on the bus and no
        // activity result is set. Otherwise result code 109 is returned, set before super.finish()
        // hands the result to the caller.
        if (infoEntity?.getWebview_bind_phone() == true) {
            val event = QfH5_JumpBindMobileEvent(infoEntity?.getTag() ?: "")
            // bindPhoneStatus is only ever set to 1, in bind's success callback, so the event
            // reports true after a phone bind and false on every other exit, including a
            // successful bindThird.
            if (bindPhoneStatus == 1) {
                event.setBindSuccess(true)
            } else if (bindPhoneStatus == 0) {
                event.setBindSuccess(false)
            }
            event.setFunctionName(infoEntity?.getFunctionName() ?: "")
            MyApplication.getBus().post(event)
        } else {
            setResult(109)
        }
        super.finish()
    }

    /**
     * Called for any LoginEvent posted on the bus while this screen is registered; it goes through
     * the overridden finish, so the result is still reported.
     */
    fun onEvent(event: LoginEvent) {
        this.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * 解绑其他账号
     */
    fun relieveBind() {
        // Every identifying field is sent at once, with each null turned into an empty string, so
        // the same request serves both phone and third-party conflicts.
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        params["user_id"] = infoEntity?.user_id ?: ""
        params["thirdPartyType"] = infoEntity?.thirdPartyType ?: ""
        params["openId"] = infoEntity?.openId ?: ""
        params["unionId"] = infoEntity?.unionId ?: ""
        params["phone"] = infoEntity?.phone ?: ""
        params["phone_code"] = infoEntity?.phone_code ?: ""
        params["umeng_record_id"] = infoEntity?.umeng_record_id ?: ""
        this.progressDialog?.setMessage("解绑中...")
        this.progressDialog?.show()

        ApiClient.getInstance().create(UserApi::class.java)
            .changePlatformUnbind(params)
            .enqueue(object : ApiCallback<BaseEntity<String>>() {

                override fun onFail(
                    call: Call<BaseEntity<String>>?, t: Throwable?, httpCode: Int
                ) {

                }

                override fun onOtherRet(
                    response: BaseEntity<String>?, ret: Int
                ) {

                }

                override fun onAfter() {
                    progressDialog?.dismiss()
                }

                override fun onSuc(response: BaseEntity<String>?) {
                    // For a phone conflict, the locally stored phone, country and prefix are also
                    // cleared and saved; a third-party conflict leaves them as they are.
                    AccountManager.clearAccount()
                    if (TextUtils.isEmpty(infoEntity?.getThirdPartyType())) {
                        //清除手机号
                        val dataEntity = UserManager.getInstance().getUserDataEntity()
                        dataEntity.setPhone("")
                        dataEntity.setCountry("")
                        dataEntity.setIntelcode("")
                        DaoSessionManager.getInstance().save(dataEntity) //保存
                    }

                    //按钮样式变化
                    binding.bindBtBindexception.isEnabled = true
                    LayoutUtils.setRoundBackground(
                        binding.bindBtBindexception, "#4B8DFF".toColorInt(),
                        DensityUtils.dpToPx(mContext, 22.5f)
                    )
                    binding.relieveBindexception.isEnabled = false
                    LayoutUtils.setRoundBackground(
                        binding.relieveBindexception, "#884B8DFF".toColorInt(),
                        DensityUtils.dpToPx(mContext, 22.5f)
                    )
                    Toast.makeText(
                        mContext,
                        "解绑成功，点击下方按钮即可绑定账号~",
                        Toast.LENGTH_LONG
                    ).show()

                    //更新提示语
                    if (overNum > 0) {
                        binding.tipBindexception.text =
                            if (TextUtils.isEmpty(infoEntity?.getThirdPartyType() ?: "")) Html.fromHtml(
                                "<font color='#999999'>每个手机号仅可覆盖绑定</font>" + "<font color='#4B8DFF'>${maxNum}</font>" + "<font color='#999999'>次，剩余</font>" + "<font color='#4B8DFF'>${overNum - 1}</font>" + "<font color='#999999'>次</font>"
                            ) else Html.fromHtml(
                                "<font color='#999999'>每个三方账号仅可覆盖绑定</font>" + "<font color='#4B8DFF'>${maxNum}</font>" + "<font color='#999999'>次，剩余</font>" + "<font color='#4B8DFF'>${overNum - 1}</font>" + "<font color='#999999'>次</font>"
                            )
                    }

                }

            })
    }

    fun showConfirmDialog() {
        // Built on first use and then reused, so the username in its text is the one read at that
        // time; setCancelable(false) means only its two buttons close it.
        if (null == this.confirmDialog) {
            this.confirmDialog =
                CustomViewDialog.Builder(this.mContext).inflateContent(R.layout.dialog_custom)
                    .setThemeResId(R.style.DialogTheme)
                    .setScrollableStyledText(
                        R.id.content,
                        "账号  ${infoEntity?.username}  已无其他相关账号绑定，若无账号密码将无法登录，请谨慎操作！",
                        17,
                        Color.parseColor("#222222"),
                        false
                    )
                    .setCancelable(false)
                    .setStyledText(
                        R.id.cancel,
                        "我再想想",
                        17,
                        "#222222".toColorInt(),
                        false
                    ) { v: View -> this.onCancelConfirm(v) }
                    .setStyledTextWithListener(
                        R.id.ok,
                        "确认覆盖",
                        17,
                        "#4B8DFF".toColorInt(),
                        false
                    ) { v: View -> this.onOverrideConfirm(v) }
                    .create()
        }
        // The cancel button only dismisses the dialog, while the confirm button runs relieveBind
        // and then dismisses it.
        this.confirmDialog?.show()
    }

}
