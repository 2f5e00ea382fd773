/*
 * Shows another user's profile in a RecyclerView laid out by a VirtualLayoutManager, with a bottom
 * bar for chat, gifts and greetings. init reads the "user_id" extra, sets up the adapter and
 * listeners, then calls getData. Each successful fetch replaces extItem, which goChat, sendGift
 * and unlockOption all read, so those actions do nothing useful or fall back to 0 ids until the
 * first load finishes. The activity is registered on the app bus for its whole life: reward, gift,
 * "unlock_img" and greeting events start a refetch, an unlock prompt or a sayHi call.
 */
package com.zallalix.forum.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.DatingApi
import callback.ApiCallback
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.Chat.ChatActivity
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.zallalix.forum.activity.adapter.DatingHomeAdapter
import com.zallalix.forum.databinding.ActivityDatinghomeBinding
import com.zallalix.forum.entity.home.DataEntity
import com.zallalix.forum.entity.home.DatingHomeHeaderEntity
import com.zallalix.forum.entity.home.ExtItemEntity
import com.zallalix.forum.util.DatingHiUtil
import com.zallalix.forum.util.NavigationUtils
import com.zallalix.forum.wedgit.dialog.MakeFriendDialog
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.gift.GiftResultEvent
import com.cyrofen.base.entity.event.pai.PaiGreetEvent
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent
import com.cyrofen.base.entity.gift.GiftSourceEntity
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import com.cyrofen.base.wedgit.dialog.gift.GiftDialog
import com.miterix.utilslibrary.ColorUtils
import network.ApiClient
import retrofit2.Call
import ui.StatusBarHelper
import user.UserManager

/**
 * 资料详情
 */
class DatingHomeActivity : BaseActivity() {
    /**
     * The first access inflates the layout, calls initExtraViews and sets the content view, so the
     * first use of binding in init is what puts the screen on display.
     */
    private val binding by lazy { ActivityDatinghomeBinding.inflate(layoutInflater).also { initExtraViews(); setContentView(it.root) } }
    private var giftDialog: GiftDialog? = null

    private var extItem: ExtItemEntity? = null

    /**
     * Both are assigned in init before addListener runs, and the scroll listener and the click
     * handlers read them.
     */
    private lateinit var mVirtualLayoutManager: VirtualLayoutManager
    private lateinit var mAdapter: DatingHomeAdapter

    /**
     * Filled from the ext chat_info user_id after each load and 0 before that or when it is
     * absent; it hides the bottom bar on one's own profile and is the greeting target.
     */
    private var targetUid = 0
    private var userId: String = ""
    private var avatar: String? = null
    private var username: String? = null
    private var isVip = false //是否在会员期内
    /**
     * A one-shot flag set from the "isShowGift" extra and consumed by the first successful load.
     */
    private var showGiftOnLoad = false
    fun addListener() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (getScollYDistance() <= 0) {
                    binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvTitle.visibility = View.GONE
                } else if (getScollYDistance() > 0 && getScollYDistance() <= 450) {
                    // Fades the toolbar in over the first 450 px; for example, a 225 px scroll
                    // gives an alpha of 0.5 for both the background and the title.
                    val alpha: Float = getScollYDistance().toFloat() / 450
                    binding.toolbar.setBackgroundColor(ColorUtils.withAlpha(ContextCompat.getColor(mContext, R.color.white), alpha))
                    binding.tvTitle.setTextColor(ColorUtils.withAlpha(ContextCompat.getColor(mContext, R.color.color_222222), alpha))
                    binding.tvTitle.visibility = View.VISIBLE
                } else {
                    binding.toolbar.setBackgroundColor(Color.WHITE)
                    binding.tvTitle.visibility = View.VISIBLE
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        binding.btnChat.setOnClickListener {
            // Type 1 means a non-member without an unlock is offered MakeFriendDialog rather than
            // the generic pay prompt.
            unlockOption(true, 1)
        }
        binding.btnGift.setOnClickListener {
            sendGift()
        }
        binding.btnHi.setOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                NavigationUtils.openLogin()
                return@setOnClickListener
            }
            // The header values are taken at click time from the adapter's current data and passed
            // to the greeting dialog.
            avatar = mAdapter.topHeaderEntity?.avatar
            username = mAdapter.topHeaderEntity?.username
            isVip = mAdapter?.topHeaderEntity?.is_vip == 1
            getHiData()
        }
    }

    fun getData() {
        val apiClient = ApiClient.getInstance()
        val apiCall = apiClient.create(DatingApi::class.java)
                .getProfile("$userId")
        apiCall?.enqueue(object : ApiCallback<BaseEntity<DataEntity>>() {
            override fun onSuc(response: BaseEntity<DataEntity>?) {
                mLoadingView.dismissLoadingView()
                // This is replaced on every load, with null when the response carries no data, and
                // the bottom-bar actions read it later.
                extItem = response?.data?.ext
                mAdapter.refreshData(response?.data)
                // The title comes from the first top item's header entity, and any failure there
                // leaves the title unchanged.
                try {
                    val username = BaseQfDelegateAdapter.getInfoFlowEntity(response?.data?.top?.get(0)?.data!!, DatingHomeHeaderEntity::class.java).username
                    binding.tvTitle.text = username
                } catch (e: Exception) {

                }
                targetUid = extItem?.chat_info?.user_id?.toInt() ?: 0
                //自己不需要点亮按钮
                if (UserManager.getInstance().getUid() == targetUid) {
                    binding.bottomLayout.visibility = View.GONE
                } else {
                    binding.bottomLayout.visibility = View.VISIBLE
                }
                // The flag is cleared before the dialog opens, so reloads after a gift or reward
                // do not open it again.
                if (showGiftOnLoad) {
                    showGiftOnLoad = false
                    sendGift()
                }
            }

            override fun onFail(call: Call<BaseEntity<DataEntity>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<DataEntity>?, ret: Int) {
                showFail(ret, response?.text)
            }

            override fun onAfter() {

            }
        })
    }

    fun getHiData() {
        DatingHiUtil.instance.loadPaiHi(targetUid) { data, type ->
            if (type == 0) {
                if (data?.data?.size ?: 0 > 0) {
                    PaiGreetDialog(mContext, "DatingHomeActivity").showGreetDialog(targetUid, data?.data, avatar, username, isVip)
                } else {
                    Toast.makeText(mContext, "" + data?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun goChat() {
        // It is reached only through unlockOption, after that method's check that chat_info is not
        // null.
        val intent = Intent(mContext, ChatActivity::class.java)
        intent.putExtra("isShowMeetTips", true)
        intent.putExtra("uid", "${extItem?.chat_info?.user_id}")
        intent.putExtra("nickname", extItem?.chat_info?.username)
        intent.putExtra("headimagename", extItem?.chat_info?.avatar)
        mContext.startActivity(intent)
    }

    override fun init(savedInstanceState: Bundle?) {

        // This is paired with the unregister in onDestroy, so the onEvent handlers only run while
        // the activity exists.
        MyApplication.getBus().register(this)
        userId = intent.getStringExtra("user_id") ?: ""
        // Sets the spacer view's height to the system status bar height so the toolbar sits below
        // it.
        val layoutParams = binding.statusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = StatusBarHelper.getStatusBarHeight(this)
        binding.statusBar.layoutParams = layoutParams
        mVirtualLayoutManager = VirtualLayoutManager(this)

        binding.recyclerView.layoutManager = mVirtualLayoutManager
        val viewPool = binding.recyclerView.recycledViewPool
        mAdapter = DatingHomeAdapter(this, viewPool, mVirtualLayoutManager, 0)
        binding.recyclerView.adapter = mAdapter
        addListener()
        mLoadingView.showLoading(false)
        getData()
        // The gift dialog opens once the profile arrives, so its target uid is known.
        val respond = intent.getBooleanExtra("isShowGift", false)
        if (respond) {
            showGiftOnLoad = true
        }
    }

    /**
     * Estimates the scroll as position times the height of the first visible item, minus its top.
     * For example, position 2 with a height of 300 and a top of -50 gives 650, which makes the
     * toolbar opaque. It returns 0 when no view is found.
     */
    fun getScollYDistance(): Int {
        val position: Int = mVirtualLayoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView: View = mVirtualLayoutManager.findViewByPosition(position) ?: return 0
        val itemHeight: Int = firstVisiableChildView.height
        return position * itemHeight - firstVisiableChildView.top
    }

    override fun setAppTheme() {

    }

    /**
     * Server text takes priority over the numeric code, and tapping the failed view retries
     * getData.
     */
    fun showFail(code: Int, txt: String? = null) {
        if (!TextUtils.isEmpty(txt)) {
            mLoadingView.showFailedMessage(true, txt)
        } else {
            mLoadingView.showFailed(true, code)
        }
        mLoadingView.setOnFailedClickListener { getData() }
    }

    /**
     * Spends an unlock card for this profile. Success refetches so chat_unlock reflects the new
     * state, while the failure callbacks are empty and show nothing.
     */
    fun unlock() {
        val apiClient = ApiClient.getInstance()
        val apiCall = apiClient.create(DatingApi::class.java)
                .unlockChat(userId.toInt())
        apiCall?.enqueue(object : ApiCallback<BaseEntity<Any>>() {
            override fun onSuc(response: BaseEntity<Any>?) {
                Toast.makeText(mContext, "解锁成功", Toast.LENGTH_SHORT).show()
                getData()
            }

            override fun onFail(call: Call<BaseEntity<Any>>?, t: Throwable?, httpCode: Int) {

            }

            override fun onOtherRet(response: BaseEntity<Any>?, ret: Int) {

            }

            override fun onAfter() {

            }
        })
    }

    fun sendGift() {
        if (UserManager.getInstance().isLogin()) {
            // A new dialog is made on each call, because the field is set back to null right after
            // showing.
            if (giftDialog == null) {
                giftDialog = GiftDialog()
            }
            val gEntity = GiftSourceEntity().apply {
                // Both ids fall back to 0 when the chat info has not loaded yet.
                type = 7
                toUid = extItem?.chat_info?.user_id?.toInt() ?: 0
                targetId = extItem?.chat_info?.user_id?.toInt() ?: 0
            }
            giftDialog?.showGift(supportFragmentManager, gEntity)
            //释放
            giftDialog = null
        } else {
            NavigationUtils.openLogin()
        }
    }

    /**
     * Finishes directly instead of calling the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * 解锁操作
     */
    fun unlockOption(needChat: Boolean, type: Int) {
        // Returns without feedback until a load has supplied chat_info.
        if (extItem?.chat_info == null) return
        if (!UserManager.getInstance().isLogin()) {
            NavigationUtils.openLogin()
            return
        }
        // 是否是vip  0不是 1是
        if (extItem?.login_vip == 0) {
            //是否是解锁聊天  0不是 1是
            if (extItem?.chat_unlock == 1) {
                //跳消息
                if (needChat) {
                    goChat()
                }
                return
            } else if (extItem?.chat_unlock == 0) {
                //解锁卡数量
                if (extItem?.chat_unlock_card ?: 0 > 0) {
                    val dialog = Custom2btnDialog(mContext)
                    dialog.showInfo(resources.getString(R.string.unlock_desc) + "${extItem?.chat_unlock_card}" +
                            resources.getString(R.string.unlock_des),
                            resources.getString(R.string.unlock), resources.getString(R.string.cancel))
                    dialog.positiveButton.setOnClickListener {
                        unlock()//去解锁
                        dialog.dismiss()
                    }
                    dialog.negativeButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    return
                }
            }
            //去开通
            if (type == 1) {
                val mContext = mContext
                MakeFriendDialog(mContext, 1, btClickListener = {
                    mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                }).show()
                return
            } else {
                val dialog = Custom2btnDialog(mContext)
                dialog.showInfo(resources.getString(R.string.view_info_tips),
                        resources.getString(R.string.go_open), resources.getString(R.string.cancel))
                dialog.positiveButton.setOnClickListener {
                    mContext.startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                    dialog.dismiss()
                }
                dialog.negativeButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
        if (needChat) {
            goChat()
        }
    }

    //打赏成功回调
    fun onEvent(event: RewardSuccessEvent?) {
        // Refetches so the profile shows the state after a reward.
        getData()
    }


    //解锁图片
    fun onEvent(event: String?) {
        // Only the exact string "unlock_img" triggers the gate, with needChat false and type 2.
        if ("unlock_img" == event) {
            unlockOption(false, 2)
        }
    }

    //送礼物成功回调
    fun onEvent(event: GiftResultEvent?) {
        // Reloads only when isSuccess equals 1.
        if (event != null && event.isSuccess == 1) {
            getData()
        }
    }
    //打招呼回调
    fun onEvent(event: PaiGreetEvent) {
        // The tag filter ignores greeting events that come from dialogs opened by other screens.
        if (event.tag == "DatingHomeActivity") {
            DatingHiUtil.instance.sayHi(event.uid, event.notifytext_id)
        }
    }

    /**
     * Unregistering here stops bus events from reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }
}
