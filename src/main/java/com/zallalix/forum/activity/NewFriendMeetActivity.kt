/*
 * Shows candidate users as a swipeable card stack and reports each choice on a card to the server.
 * A card action reaches this class either from the adapter callback, as an action code 0 to 3, or
 * from a swipe through CardSwipeCallback. Both paths push the card onto likedList, send
 * requestPairChoice, and call showEmptyLayout. showEmptyLayout either fetches another page or
 * shows the empty layout. Paging state (page, lastUserId, hasMore, isLoading, loadMore) is shared
 * between getIsMoreData and the click handlers, and is reset before each full reload. The event
 * bus is registered in init and unregistered in onDestroy, so the onEvent handlers only run while
 * the activity is alive.
 */
package com.zallalix.forum.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import com.zallalix.forum.MyApplication
import com.zallalix.forum.R
import com.zallalix.forum.activity.My.EditPersonInfoActivity
import com.zallalix.forum.activity.My.PayMakeFriendsActivity
import com.zallalix.forum.activity.adapter.NewFriendMeetAdapter
import com.zallalix.forum.databinding.ActivityNewfriendmeetBinding
import com.zallalix.forum.entity.pai.PaiFriendChooseEntity
import com.zallalix.forum.entity.pai.PaiFriendMeetEntity
import com.zallalix.forum.meet.CardSwipeCallback
import com.zallalix.forum.meet.CardSwipeLayoutManager
import com.zallalix.forum.meet.SwipeItemAnimator
import com.zallalix.forum.util.DatingHiUtil
import com.zallalix.forum.util.PermissionUtil
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog
import com.zallalix.forum.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.event.LoginEvent
import com.cyrofen.base.entity.event.pai.PaiGreetEvent
import com.cyrofen.base.entity.event.pai.RewardSuccessEvent
import com.cyrofen.base.map.IMapServiceProvider
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog
import api.PaiFriendApi
import network.ApiClient
import callback.ApiCallback
import retrofit2.Call
import user.UserManager
import location.LocationManager2

class NewFriendMeetActivity : BaseActivity() {
    /**
     * The first access inflates the layout, runs initExtraViews and calls setContentView, so the
     * first use of binding in init is what puts the layout on screen.
     */
    private val binding: ActivityNewfriendmeetBinding by lazy {
        ActivityNewfriendmeetBinding.inflate(layoutInflater).also { initExtraViews(); setContentView(it.root) }
    }
    /**
     * Set only when the activity was opened with an ACTION_VIEW intent; onBackPressed uses it to
     * choose between finishAndGoToMain and a plain finish.
     */
    private var isTaskRoot = false
    private lateinit var meetAdapter: NewFriendMeetAdapter
    /**
     * Set to true by tvSwitch; nothing shown here resets it. It makes getIsMoreData call
     * getMeetViewAgain and makes requestPairChoice send where = 2.
     */
    private var loadMore: Boolean = false
    /**
     * Cursor sent with getMeetView: the user_id of the last card in the latest non-empty page, or
     * 0 after a reset.
     */
    private var lastUserId: Int = 0
    /**
     * Page 1 replaces the adapter data and later pages append to it; the value goes up by one
     * after each non-empty page.
     */
    private var page = 1
    private var hasMore: Boolean = true
    /**
     * True from enqueue until onAfter, so showEmptyLayout does not start a second fetch while one
     * is running.
     */
    private var isLoading: Boolean = false
    /**
     * Taken from is_full == 0 on each successful fetch; it picks which prompt the empty layout
     * shows.
     */
    private var isNotFull: Boolean = true //是否完善匹配资料
    /**
     * userId, userAvatar, userName and isVip are filled by action code 3 just before getHiData,
     * which reads them.
     */
    private var userId: Int = 0
    private var userAvatar: String? = null
    private var userName: String? = null
    private var isVip: Boolean = false
    /**
     * Set from login_vip on each fetch, and set to 1 by RewardSuccessEvent; the value 1 enables
     * the undo action (code 2).
     */
    private var loginVip: Int = 0 //是否是Vip
    /**
     * Stack of acted-on cards for undo; cards with both choice types 0 and 1 are pushed here, and
     * the last one is popped first.
     */
    private var likedList = mutableListOf<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList>()
    var mapServiceProvider: IMapServiceProvider? = null
    var loginDialog: Custom2btnDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)
        if (intent != null && Intent.ACTION_VIEW == intent.action) {
            this.isTaskRoot = isTaskRoot()
        }
        // Stack configuration is initialised before the layout manager that uses it is created.
        CardSwipeLayoutManager.StackConfig.initConfig(applicationContext)
        binding.rvContent.layoutManager = CardSwipeLayoutManager()
        // The first lambda argument is handled as an action code: 0 sends choice type 1, 1 sends
        // type 0, 2 undoes, and 3 greets.
        meetAdapter = NewFriendMeetAdapter(mContext) { position, it ->
            when (position) {
                0 -> {
                    // A logged-out user's card is put back on top so the action is not lost. The
                    // early return also skips showEmptyLayout.
                    if (!UserManager.getInstance().isLogin()) {
                        meetAdapter.addItemToTop(it!!)
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    }
                    likedList.add(it!!)
                    requestPairChoice(1, it.user_id)
                }
                1 -> {
                    if (!UserManager.getInstance().isLogin()) {
                        meetAdapter.addItemToTop(it!!)
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    }
                    likedList.add(it!!)
                    requestPairChoice(0, it.user_id)
                }
                3 -> {
                    if (!UserManager.getInstance().isLogin()) {
                        showLoginDialog()
                        return@NewFriendMeetAdapter
                    }
                    userId = it?.user_id ?: 0
                    userAvatar = it?.user_avatar
                    userName = it?.user_name
                    isVip = it?.is_vip == 1
                    getHiData()
                }
                2 -> {
                    // Undo example: with likedList [A, B], B goes back on top and likedList
                    // becomes [A]. Only the local deck changes; nothing is sent to the server.
                    if (loginVip == 1) {
                        if (likedList.size > 0) {
                            val index = likedList.size - 1
                            meetAdapter.addItemToTop(likedList[index])
                            likedList.removeAt(index)
                        } else {
                            Toast.makeText(mContext,
                                resources.getString(R.string.no_other),
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Users who are not VIP get a dialog that leads to PayMakeFriendsActivity
                        // instead of an undo.
                        val dialog = Custom2btnDialog(mContext)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.showInfo(resources.getString(R.string.tip_meet),
                            resources.getString(R.string.go_to_vip),
                            resources.getString(R.string.no_thanks))
                        dialog.btnConfirm?.setOnClickListener {
                            dialog.dismiss()
                            startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                        }
                        dialog.btnCancel?.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            }
            // Runs after every action that was not stopped by the login check, so the deck is
            // refilled or the empty state is shown.
            showEmptyLayout()
        }
        binding.rvContent.adapter = meetAdapter
        binding.rvContent.itemAnimator = SwipeItemAnimator()
        // Swipe direction maps to the choice type: position 1 sends type 0 and any other value
        // sends type 1. Here showEmptyLayout runs before the choice request is made.
        val swipeListener = CardSwipeCallback.SwipeListener { position, paiFriendMeetList ->
            if (!UserManager.getInstance().isLogin()) {
                meetAdapter.addItemToTop(paiFriendMeetList!!)
                showLoginDialog()
                return@SwipeListener
            }
            showEmptyLayout()
            if (position == 1) {
                likedList.add(paiFriendMeetList)
                requestPairChoice(0, paiFriendMeetList.user_id)
            } else {
                likedList.add(paiFriendMeetList)
                requestPairChoice(1, paiFriendMeetList.user_id)
            }
        }
        val callback = CardSwipeCallback(applicationContext, meetAdapter, swipeListener)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.rvContent)
        binding.ftitleBack.setOnClickListener { finish() }
        binding.tvMeet.setOnClickListener {
            // The button text is set by showEmptyLayout: go_open leads to the pay page, while the
            // other prompt opens profile editing with type 2.
            if (binding.tvMeet.text == getString(R.string.go_open)) {
                startActivity(Intent(mContext, PayMakeFriendsActivity::class.java))
                return@setOnClickListener
            }
            if (!UserManager.getInstance().isLogin()) {
                showLoginDialog()
                return@setOnClickListener
            }
            val intent = Intent(mContext, EditPersonInfoActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("refresh", true)
            // SINGLE_TOP reuses an EditPersonInfoActivity that is already on top instead of
            // stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
        binding.tvSwitch.setOnClickListener {
            // Restarts paging from page 1 with no cursor; because loadMore is now true, this and
            // all later fetches use getMeetViewAgain.
            loadMore = true
            lastUserId = 0
            page = 1
            getData()
        }
        binding.ivClose.setOnClickListener { finish() }
        // Dismissed in onSuc, or replaced by the failure view in showFail.
        mLoadingView.showLoading(true)
        getData()
        DatingHiUtil.checkMeetNameChange()
    }

    /**
     * The location lookup and the list fetch are both started here; getIsMoreData is called at
     * once and does not wait for a location result.
     */
    fun getData() {
        mapServiceProvider = LocationManager2.getMapServiceProvider()
        PermissionUtil.checkLocationPermission(this, "交友匹配提供位置信息", object : PermissionUtil.PermissionCallback {
            override fun hasPermission() {
                mapServiceProvider?.getLocation(mContext,
                    NewFriendLocationListener(this@NewFriendMeetActivity))
            }

            override fun noPermission() {
                getGpsData("", "")
            }
        })
        getIsMoreData(loadMore)
    }

    fun getGpsData(longitude: String, latitude: String) {}

    override fun onBackPressed() {
        if (isTaskRoot) {
            finishAndGoToMain()
        } else {
            finish()
        }
    }

    /**
     * Reads the target saved by action code 3. The greeting dialog is tagged
     * "NewFriendMeetActivity", which must match the tag checked in onEvent(PaiGreetEvent).
     */
    fun getHiData() {
        DatingHiUtil.loadPaiHi(userId) { baseEntity, type ->
            if (type == 0) {
                val list = baseEntity?.data
                // Type 0 with a non-empty list opens the greeting dialog; an empty or missing list
                // shows the entity's text as a toast instead.
                if (list != null && list.size > 0) {
                    PaiGreetDialog(mContext, "NewFriendMeetActivity").showGreetDialog(userId,
                        list,
                        userAvatar,
                        userName,
                        isVip)
                } else {
                    Toast.makeText(mContext, StringBuilder("").append(baseEntity?.text).toString(),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * After a login, clears the undo stack and the cards, then reloads from page 1. loadMore keeps
     * its value, so the same endpoint is used again.
     */
    fun onEvent(event: LoginEvent?) {
        mLoadingView?.showLoading(true)
        likedList.clear()
        meetAdapter.items?.clear()
        meetAdapter.notifyDataSetChanged()
        lastUserId = 0
        page = 1
        getData()
    }

    /**
     * isMore chooses getMeetViewAgain(page) or getMeetView(page, lastUserId); isLoading stays true
     * until onAfter.
     */
    fun getIsMoreData(isMore: Boolean) {
        var call: Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData?>>? = null
        if (isMore) {
            call = ApiClient.getInstance().create(PaiFriendApi::class.java).getMeetViewAgain(page)
        } else {
            call = ApiClient.getInstance().create(PaiFriendApi::class.java).getMeetView(page, lastUserId)
        }
        isLoading = true
        call.enqueue(object : ApiCallback<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData?>?>() {
            public override fun onOtherRet(
                response: BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData?>?,
                ret: Int,
            ) {
                // Both a non-success ret and a transport failure show the failure view; its retry
                // click calls getData again.
                showFail(1, ret)
            }

            public override fun onFail(
                call: Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData?>?>?,
                t: Throwable?,
                httpCode: Int,
            ) {
                showFail(1, httpCode)
            }

            public override fun onSuc(response: BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData?>?) {
                mLoadingView?.dismissLoadingView()
                try {
                    // loginVip is updated before the meet_allow check, so VIP state applies even
                    // when matching is not allowed. In that case the layout, hasMore and isNotFull
                    // stay unchanged.
                    loginVip = response?.data?.login_vip ?: 0
                    if (response?.data?.meet_allow == 0) { //不允许匹配时直接返回
                        return
                    }
                    binding.llEmpty.visibility = View.GONE
                    binding.flContent.visibility = View.VISIBLE
                    val list: List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList>? =
                        response?.data?.list
                    if (list != null && list.size >= 1) {
                        // Example: a page holding users 5, 9 and 12 on page 1 sets lastUserId to
                        // 12 and page to 2, so the next call is getMeetView(2, 12).
                        lastUserId = list[list.size - 1]?.user_id ?: 0
                        if (page == 1) {
                            meetAdapter.setNewData(list.toMutableList())
                        } else {
                            meetAdapter.addData(list.toMutableList())
                        }
                        page++
                    } else {
                        // An empty first page shows the empty layout; an empty later page leaves
                        // the current cards in place.
                        if (page == 1) {
                            showFail(0, 0)
                        }
                    }
                    hasMore = response?.data?.have_more == 1
                    isNotFull =
                        response?.data?.is_full == 0 //是否完善匹配资料，完善资料，已经开通，没有完善资料显示立即完善；否则显示马上开通
                } catch (_: Exception) {
                }
            }

            override fun onAfter() {
                isLoading = false
            }
        })
    }

    /**
     * With hasMore true this refetches unless a fetch is already in flight, even when cards
     * remain; the empty layout is only decided once hasMore is false.
     */
    fun showEmptyLayout() {
        if (hasMore) {
            if (!isLoading) {
                getData()
            }
        } else {
            // Only reached once hasMore is false. With no cards left, isNotFull picks between the
            // complete-profile prompt and the VIP prompt; only the VIP prompt shows tvSwitch.
            if (meetAdapter.items == null || meetAdapter.items?.size == 0) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.flContent.visibility = View.GONE
                if (isNotFull) {
                    binding.tvContent.text = getString(R.string.complete_meet_info)
                    binding.tvTime.text = getString(R.string.complete_meet_info_tip)
                    binding.tvMeet.text = getString(R.string.now_go)
                    binding.tvSwitch.visibility = View.GONE
                } else {
                    binding.tvContent.text = getString(R.string.vip_nolimit_meet)
                    binding.tvTime.text = getString(R.string.meet_to_limit)
                    binding.tvMeet.text = getString(R.string.go_open)
                    binding.tvSwitch.visibility = View.VISIBLE
                }
            } else {
                binding.llEmpty.visibility = View.GONE
                binding.flContent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Type 0 only switches to the empty layout. Any other type shows the loading view's failure
     * state, with ret as its code and getData as its retry.
     */
    fun showFail(type: Int, ret: Int) {
        if (type == 0) {
            binding.llEmpty.visibility = View.VISIBLE
            binding.flContent.visibility = View.GONE
        } else {
            mLoadingView.showFailed(ret)
            mLoadingView.setOnFailedClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    getData()
                }
            })
        }
    }

    fun onEvent(event: PaiGreetEvent) {
        // The tag filter only acts on greetings from dialogs opened by this screen.
        if (event.tag == "NewFriendMeetActivity") {
            DatingHiUtil.sayHi(event.uid, event.notifytext_id)
        }
    }

    fun onEvent(event: RewardSuccessEvent) {
        // When the empty layout is showing, the deck is reloaded; otherwise only loginVip is
        // raised, which enables undo without a refetch.
        if (binding.llEmpty.visibility == View.VISIBLE) {
            getData()
        } else {
            loginVip = 1
        }
    }

    fun requestPairChoice(type: Int, user_id: Int) {
        // where is 1 for normal paging and 2 after tvSwitch; the third argument to chooseMeet is
        // always 1.
        var where = 1
        if (loadMore) {
            where = 2
        }
        ApiClient.getInstance().create(PaiFriendApi::class.java).chooseMeet(user_id, type, 1, where)
            .enqueue(object : ApiCallback<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData?>?>() {
                override fun onOtherRet(
                    response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData?>?,
                    ret: Int,
                ) {
                }

                override fun onFail(
                    call: Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData?>?>?,
                    t: Throwable?,
                    httpCode: Int,
                ) {
                }

                override fun onSuc(response: BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData?>?) {
                    val data: PaiFriendChooseEntity.PaiFriendChooseData? = response?.data
                    if (data != null) {
                        // Opens PairSuccessActivity only when like_yet is 1, is_like_both is 0 and
                        // like_name is not empty. Failures and other results are ignored.
                        if (data.like_yet == 1 && data.is_like_both == 0 && !TextUtils.isEmpty(data.like_name)) {
                            val intent = Intent(mContext, PairSuccessActivity::class.java)
                            intent.putExtra("uid", data.uid)
                            intent.putExtra("name", data.like_name)
                            intent.putExtra("avatar", data.user_icon)
                            intent.putExtra("isJoin", data.is_join)
                            intent.putExtra("age", data.age)
                            intent.putExtra("distance", data.distance)
                            intent.putExtra("height", data.height)
                            startActivity(intent)
                        }
                    }
                }

                override fun onAfter() {
                }
            })
    }

    override fun setAppTheme() {}

    /**
     * Dismisses the shared dialog before opening LoginActivity; the LoginEvent handler then
     * reloads the deck.
     */
    fun onLoginClick(view: View?) {
        loginDialog?.dismiss()
        startActivity(Intent(mContext, LoginActivity::class.java))
    }

    fun onCancelClick(view: View?) {
        loginDialog?.dismiss()
    }

    /**
     * One dialog instance is created lazily and reused; its texts and both click listeners are set
     * again on every call.
     */
    private fun showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = Custom2btnDialog(mContext)
        }
        loginDialog?.setCanceledOnTouchOutside(false)
        loginDialog?.showInfo(resources.getString(R.string.tip_login),
            resources.getString(R.string.immediately_login),
            resources.getString(R.string.cruel_refusal))
        loginDialog?.confirmButton?.setOnClickListener {
            onLoginClick(it)
        }
        loginDialog?.cancelButton?.setOnClickListener {
            onCancelClick(it)
        }
    }
}
